/*
 * Shows the local player's seat in the Tai Xiu stage. It fills the inherited avatar, name, VIP
 * stars and money label from BaseInfo.gI().mainInfo. The seat is always placed at the stage's
 * first player position. Label text is set through Gdx.app.postRunnable, so those changes run
 * later on the render thread.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.utils.HttpImage;

public class TaiXiuPlayer extends ABSUser {

    public TaiXiuPlayer(CasinoStage casinoStage) {
        super(casinoStage);
    }

    @Override
    public void setPosition(int playerIndex) {
        // Ignores playerIndex and always uses positionPlayer[0], because this seat only represents
        // the local player.
        setPosition(casinoStage.positionPlayer[0].x, casinoStage.positionPlayer[0].y);
    }

    @Override
    public void setTurn(boolean myTurn, int timeTurn) {

    }

    public void CreateInfoPlayer(byte type) {
        try {
            // The local avatar for idAvata is set first. When link_Avatar is not empty, HttpImage
            // then receives the image and the link. If that throws, the local avatar is set again.
            if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
                isUpdate_Avatar = true;
                try {
                    img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager
                            .shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                    new HttpImage(img_Avatar, BaseInfo.gI().mainInfo.link_Avatar);
                } catch (Exception e) {
                    img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager
                            .shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                    e.printStackTrace();
                }
            } else {
                isUpdate_Avatar = true;
                img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager
                        .shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        displayname = BaseInfo.gI().mainInfo.displayname;
        name = BaseInfo.gI().mainInfo.nick;
        // Names longer than 12 characters are cut to 12 characters plus "...". For example, a
        // 15-character name shows its first 12 characters followed by "...".
        len_name = 12;
        levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);
        // displayname is used when it is not empty. Otherwise the name falls back to nick.
        if (!BaseInfo.gI().mainInfo.displayname.equals("")) {
            if (BaseInfo.gI().mainInfo.displayname.length() > len_name) {
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        // The runnable reads mainInfo again when it runs, so the label shows the
                        // value at that moment, not the one checked above.
                        lbl_Name.setText(BaseInfo.gI().mainInfo.displayname.substring(0, len_name) + "...");
                    }
                };
                Gdx.app.postRunnable(runnable);
            } else {
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        lbl_Name.setText(BaseInfo.gI().mainInfo.displayname);
                    }
                };
                Gdx.app.postRunnable(runnable);
            }
        } else {
            if (BaseInfo.gI().mainInfo.nick.length() <= len_name) {
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        lbl_Name.setText(BaseInfo.gI().mainInfo.nick);
                    }
                };
                Gdx.app.postRunnable(runnable);
            } else {
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        lbl_Name.setText(BaseInfo.gI().mainInfo.nick.substring(0, len_name) + "...");
                    }
                };
                Gdx.app.postRunnable(runnable);
            }
        }

        // folowMoney is reloaded from mainInfo only when type is 2. For any other type, the value
        // already stored is what gets formatted.
        if (type == 2) {
            folowMoney = BaseInfo.gI().mainInfo.money;
        }

        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                lbl_money.setText(BaseInfo.formatMoney(folowMoney) + "");
            }
        };
        Gdx.app.postRunnable(runnable);
    }

}
