/*
 * Draws one card face as a scene2d group. The card lifts by up to 20 units while it is chosen, and
 * when setMo(true) is set the "cardmo" region is drawn over it. setId passes a card id through the
 * static cardPaint table to get an index into ResourceManager's card array. setCardType must run
 * before any setId, because cardPaint starts null.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class Card extends Group {
    /**
     * Shared by every Card. Changing the type affects only cards whose setId runs afterwards,
     * because regionCard is looked up once per setId.
     */
    public static int[] cardPaint;
    /**
     * Identity table: id n shows card[n].
     */
    static int[] pNumber = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
            12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
            23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33,
            34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44,
            45, 46, 47, 48, 49, 50, 51, 52
    };
    /**
     * Index table used when the type is not 0; entry 52 maps to 52.
     */
    public static int[] aNumber = {2, 3, 4, 5, 6, 7, 8, 9, 10, 11,
            12, 0, 1, 15, 16, 17, 18, 19, 20, 21, 22,
            23, 24, 25, 13, 14, 28, 29, 30, 31, 32,
            33, 34, 35, 36, 37, 38, 26, 27, 41, 42,
            43, 44, 45, 46, 47, 48, 49, 50, 51, 39,
            40, 52};

    /**
     * Type 0 selects the identity table, and any other value selects aNumber.
     */
    public static void setCardType(int type) {
        if (type == 0) {
            cardPaint = pNumber;
        } else {
            cardPaint = aNumber;
        }
    }

    public static float _H() {
        return ResourceManager.shared().card[0].getRegionHeight();
    }

    public static float _W() {
        return ResourceManager.shared().card[0].getRegionWidth();
    }

    private int id;
    private TextureRegion regionCardMo = ResourceManager.shared().atlasSvip.findRegion("cardmo");
    /**
     * Until setId runs, every card shows card[51], and the constructor takes its size from that
     * region.
     */
    private TextureRegion regionCard = ResourceManager.shared().card[51];
    public boolean isChoose;
    float deltaY = 0;
    boolean isMove = false;
    boolean onlyCLick = false;
    private boolean isCardMo = false;

    public Card() {
        setWidth(regionCard.getRegionWidth());
        setHeight(regionCard.getRegionHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        // di chuyen len xuong chon bai
        if (isChoose) {
            // Each frame moves deltaY toward 20 by half the gap times the parent alpha. With alpha
            // 1 it goes 0, 10, 15, 17.5 and so on.
            if (deltaY < 20) {
                deltaY += (20 - deltaY) * alpha / 2;
            } else {
                deltaY = 20;
            }
        } else {
            if (deltaY > 0) {
                deltaY += (0 - deltaY) * alpha / 2;
            } else {
                deltaY = 0;
            }
        }
        batch.setColor(getColor());
        batch.draw(regionCard, getX(), getY() + deltaY, getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        // The overlay uses the same position, lift and transform, so it stays exactly on the card.
        if (isCardMo) {
            batch.draw(regionCardMo, getX(), getY() + deltaY, getOriginX(), getOriginY(),
                    getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        }
    }

    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
        isMove = false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        // Ids out of range on either side become 52, so -1 and 60 both show the same face as id
        // 52.
        if (id > 52) {
            id = 52;
        }
        if (id < 0) {
            id = 52;
        }
        this.id = id;
        regionCard = ResourceManager.shared().card[cardPaint[id]];
        // A new id always starts lowered and not chosen, with no leftover slide.
        isChoose = false;
        deltaY = 0;
    }

    public void setMo(boolean isCardMo) {
        this.isCardMo = isCardMo;
    }

    public boolean isMo() {
        return isCardMo;
    }


}
