package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

/**
 * Source Class dùng chung cho thẻ bài Chắn
 * -> có thể sử dụng đối với mọi thao tác của thẻ : di chuyển, xoay nghiêng
 **/
public class CardChan extends Group {

    private Image regionCard;
    /**
     * index tượng thể thẻ bài -> dùng cho việc sorting thẻ
     **/
    private int id;
    /**
     * giá trị bài
     **/
    public int idRegion;
    /**
     * bài đang được chọn
     **/
    public boolean isChoose;
    /**
     * biến để lưu giá trị tọa độ y, dùng để khi user chọn bài thì vị trí y của thẻ bài sẽ nhảy lên 20px
     **/
    float deltaY = 0;
    /**
     * kiểm tra bài bốc
     **/
    public boolean isBaiBoc = false;
    /**
     * kiểm tra bài di chuyển
     **/
    public boolean isMoveToPlayer = false;
    /**
     * kiểm tra bài chiu
     **/
    public boolean isBaiChiu = false;
    /**
     * kiểm tra bài đang đợi
     **/
    public boolean isTimer = false;
    /**
     * vị trí bài đang được căn cứ
     **/
    public int position;

    public boolean isBaiCai;

    /**
     * contructor defaut
     **/
    public CardChan() {
        regionCard = new Image(ResourceManager.shared().atlasSvip.findRegion("chan", 25));
        setWidth(regionCard.getWidth() * 0.6f);
        setHeight(regionCard.getHeight() * 0.6f);
        // The pivot sits 30 px below the card, so a rotation swings the card around a point
        // beneath it, as in a fanned hand.
        setOrigin(getWidth() * 0.5f, -30);

        addActor(regionCard);
    }

    /**
     * contructor cho bài bốc
     **/
    public CardChan(boolean isBaiBoc) {
        this.isBaiBoc = isBaiBoc;
        regionCard = new Image(ResourceManager.shared().atlasSvip.findRegion("chan", 25));
        setWidth(regionCard.getWidth() * 0.6f);
        setHeight(regionCard.getHeight() * 0.6f);
        setOrigin(getWidth() * 0.5f, -30);

        addActor(regionCard);
        checkBaiBoc();
    }

    /**
     * Face-down card drawn at full region size, then halved by scale instead of by width and
     * height like the other constructors.
     */
    public CardChan(boolean isBaiCai, int position) {
        this.position = position;
        this.isBaiCai = isBaiCai;
        regionCard = new Image(ResourceManager.shared().atlasSvip.findRegion("chanbaiup"));
        setWidth(regionCard.getWidth());
        setHeight(regionCard.getHeight());
        setOrigin(getWidth() * 0.5f, 0);

        addActor(regionCard);
        setScale(0.5f);

    }

    private void checkBaiBoc() {
        // Drawn cards are tinted gray so they differ from played ones.
        if (isBaiBoc) regionCard.setColor(Color.GRAY);
    }

    /**
     * cập nhật vị trí y theo việc user có chọn thẻ hay không
     * ( logic : nếu user click vô 1 thẻ -> vị trí của thẻ sẽ di chuyển lên 20px và ngược lại.
     **/
    @Override
    public void act(float delta) {
        super.act(delta);

        // -> user chọn bài thì tăng y
        if (isChoose) {
            // While chosen, the card rises about 100 px per second until it reaches 20 px, then is
            // clamped there; the raw frame time is used, not the delta passed to act.
            if (deltaY < 20) {
                deltaY += Gdx.app.getGraphics().getDeltaTime() * 100;
            } else {
                deltaY = 20;
            }
            // user chưa chọn bài
        } else {
            // When unchosen it sinks back at the same rate and is clamped at 0, so a toggle
            // mid-flight reverses smoothly from the current height.
            if (deltaY > 0) {
                deltaY -= Gdx.app.getGraphics().getDeltaTime() * 100;
            } else {
                deltaY = 0;
            }
        }
        regionCard.setPosition(0, deltaY);
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setId(int id) {
        this.id = id;
        // Four ids share one face: ids 0-3 give idRegion 0 and atlas frame 1, ids 4-7 give
        // idRegion 1 and frame 2.
        idRegion = id / 4;

        regionCard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("chan", idRegion + 1)));
        regionCard.setPosition(0, 0);
        regionCard.setSize(getWidth(), getHeight());
        isChoose = false;
        // Setting an id resets the lift, so a reused card always starts flat and unchosen.
        deltaY = 0;
    }

    public int getId() {
        return id;
    }

    public void setCardDrawable(String regionCard) {
        this.regionCard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion(regionCard)));
    }

    public void setCardDrawableWithIndex(String nameRegion, int index) {
        this.regionCard.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion(nameRegion, index)));
    }

    public void addActionNhapNhay() {
        regionCard.addAction(Actions.forever(Actions.sequence(
                Actions.alpha(0.5f, 0.5f),
                Actions.alpha(1, 0.5f)
        )));

        // The blinking is stopped after 15 seconds by clearing every action on the image,
        // including any others added to it.
        this.addAction(Actions.delay(15, Actions.run(new Runnable() {
            @Override
            public void run() {
                regionCard.clearActions();
            }
        })));

    }
}
