/*
 * Chan version of a seat. initCardHandChan creates the hand, the played-card row and the ChanAnBai
 * area, and initPlayer lays them out by seat. CreateInfoPlayer fills the seat from a PlayerInfo
 * and setExit empties it. Label text changes are queued with Gdx.app.postRunnable so they run on
 * the render thread.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.utils.HttpImage;

public class ChanPlayer extends ABSUser {

    public ChanPlayer(int s, CasinoStage stage, boolean main) {
        super(s, stage, main);
    }

    @Override
    protected void initCardHandChan() {
        // These three objects must exist before initPlayer, which scales and positions them after
        // super.initPlayer.
        cardChan = new ArrayCardChan();
        chanDanhBai = new ChanDanhBai(this);
        chanAnBai = new ChanAnBai(this);
    }


    @Override
    protected void initPlayer() {
        super.initPlayer();

        cardChan.setScale(1.4f);
        // Only seat 0 moves the hand. Seats 1 and 2 shift the played-card row left by its full
        // width so that its right edge sits at the seat's origin.
        switch (pos) {
            case 0:
                cardChan.setPosition(-20, 40);
                chanAnBai.setPosition(-480, -70);
                chanDanhBai.setPosition(20, -50);
                break;

            case 1:
                chanDanhBai.setPosition(-chanDanhBai.getWidth(), -65);
                chanAnBai.setPosition(-chanAnBai.getWidth() + 50, 50);
                break;

            case 2:
                chanDanhBai.setPosition(-chanDanhBai.getWidth(), -85);
                chanAnBai.setPosition(50, -85);
                break;

            case 3:
                chanDanhBai.setPosition(0, -65);
                chanAnBai.setPosition(-50, 50);
                break;
        }
    }

    @Override
    public void setExit() {
        setEnablePlayer(false);
        displayname = "";
        name = "";

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl_Name.setText("");
            }
        });

        resetData();
        isPlaying = false;
        setMaster(false);
        setReady(false);
        isTurn = false;
        img_Xoay.setVisible(false);
    }

    @Override
    public void CreateInfoPlayer(final PlayerInfo pl) {
        setEnablePlayer(true);
        setShit(pl.num_shit);

        gender = pl.gender;
        try {
            // With a link, the preset avatar for idAvata is shown first and HttpImage loads the
            // link into the same image. If that setup throws, the preset is set again. An empty
            // link only sets the preset.
            if (!pl.link_avatar.equals("")) {
                try {
                    img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
                    new HttpImage(img_Avatar, pl.link_avatar);
                    isUpdate_Avatar = true;
                    img_Avatar.toBack();
                    khung_avata.setVisible(true);
                } catch (Exception e) {
                    img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
                    e.printStackTrace();
                }
            } else {
                isUpdate_Avatar = true;
                img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        displayname = pl.displayname;
        name = pl.nick;
        if (casinoStage instanceof MauBinhStage)
            len_name = 6;
        else
            len_name = 6;
        // displayname is preferred and nick is used only when displayname is empty. Names longer
        // than len_name are cut and get "...": "Alexander" (9 > 6) shows as "Alexa...".
        if (!pl.displayname.equals("")) {
            if (pl.displayname.length() > len_name) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(pl.displayname.substring(0, len_name - 1) + "...");
                    }
                });
            } else
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(pl.displayname);
                    }
                });
        } else {
            if (pl.nick.length() > len_name) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(pl.nick.substring(0, len_name + 1) + "...");
                    }
                });
            } else
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(pl.nick);
                    }
                });
        }


        // The money text is formatted with BaseInfo.formatMoney and set on the render thread.
        folowMoney = pl.folowMoney;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl_money.setText(BaseInfo.formatMoney(folowMoney) + "");
            }
        });

        levelVip.setNumStar(pl.level_vip);
        setMaster(pl.isMaster);

        setReady(pl.isReady);
        serverPos = pl.posServer;
        setSobai(0);
        isSit = true;
        isPlaying = false;
    }

    @Override
    public void resetData() {
        setVisibleDuoi(false, false, false);
        isAllCardMo = false;
        lbl_sansang.setVisible(false);
        lbl_Name.setVisible(true);

        img_Xoay.setVisible(false);
        cardChan.removeAllCard();
        chanAnBai.reset();
        chanDanhBai.reset();
        chan_bao[0].setVisible(false);
        chan_bao[1].setVisible(false);
        if (sp_typeCard != null)
            sp_typeCard.setVisible(false);
    }

    @Override
    public void setSobai(int sobai) {
    }
}
