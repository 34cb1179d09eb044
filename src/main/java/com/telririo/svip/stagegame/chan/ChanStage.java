/*
 * Runs the client side of a four-seat Chan card table on a libGDX scene2d stage. Server events
 * arrive through overridden callbacks such as start, deal, fire, eat, draw, chiu, tra cua, U and
 * game over. Those that carry a Message read its fields in a fixed order, then update the
 * ChanPlayer seats and the static flags in ChanChiaBai and ChanConfig, and most finish by calling
 * gameStatus to redo button visibility. Button clicks go the other way, either as SendData
 * requests or into seat 0's chanDanhBai and chanAnBai helpers. resetBanChoi and resetCasino clear
 * round state between games.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.ProgressCircle;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.taixiu.CountDown;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Seat index 0 is treated as the local player: only its hand (cardChan) gets touch listeners and
 * re-sorting, and the action buttons are laid out around it.
 */
public class ChanStage extends CasinoStage {

    /**
     * Visibility and disabled state of these buttons are set mainly by gameStatus,
     * onJoinTablePlaySuccess and setMaster, not by the buttons themselves.
     */
    private MyButton btn_danh, btn_duoi, btn_start, btn_eat, btn_chiu, btn_uChan;
    /**
     * Set to a nonzero time only by onChanU; the end of the deal and onXuongChan both set it back
     * to 0.
     */
    public CountDown timeCountDown;

    private ChanXuongCuoc chanXuongCuoc;
    /**
     * Cached copy of ChanConfig.COUNT_BAI_NOC, refreshed each time countBaiBoc() is called.
     */
    private int countBaiBoc;
    private ChanChiaBai chanChiaBai;
    private ChanFinished chanFinished;
    /**
     * Child of chanChiaBai.btn_bocBai showing the remaining draw-pile count, so it moves and hides
     * together with that button.
     */
    private Label lblcountBaiBoc;
    private ChanToast chanToast;

    /**
     * One reusable card actor for the tra cua fly animation; it stays hidden except while a move
     * is running.
     */
    private CardChan cardTraCuaEffect;
    private ProgressCircle timer;

    /**
     * initStage dereferences btn_danh, btn_duoi, btn_eat, btn_uChan, btnkhoa and btn_Setting, so
     * these must already exist when super(mScreen) returns.
     */
    public ChanStage(MainScreen mScreen) {
        super(mScreen);
        initStage();
        test();
    }

    private void test() {
        new MyButton("Test", ResourceManager.shared().button_xanh, Color.WHITE) {
            @Override
            public void precessClicked() {
                chanXuongCuoc.onShow();
                timeCountDown.setCountDown(100);
            }
        };
    }

    /**
     * Actors are added in draw order, so later ones such as chanToast and cardTraCuaEffect draw
     * above the deal overlay and the betting panel.
     */
    private void initStage() {
        timer = new ProgressCircle(ResourceManager.shared().atlasSvip.findRegion("timer_circle"), new PolygonSpriteBatch());
        background = new Sprite(ResourceManager.shared().atlasSvip.findRegion("chan_chieu"));
        chanChiaBai = new ChanChiaBai(this);
        addActor(chanChiaBai);
        chanChiaBai.setVisible(false);
        chanXuongCuoc = new ChanXuongCuoc();
        addActor(chanXuongCuoc);
        chanFinished = new ChanFinished();
        addActor(chanFinished);
        chanToast = new ChanToast();
        addActor(chanToast);
        cardTraCuaEffect = new CardChan();
        addActor(cardTraCuaEffect);
        cardTraCuaEffect.setVisible(false);

        lblcountBaiBoc = new Label("999", ResourceManager.shared().lblFontNew20);
        // With touch disabled, taps on the number fall through to btn_bocBai underneath.
        lblcountBaiBoc.setTouchable(Touchable.disabled);
        lblcountBaiBoc.setColor(Color.YELLOW);
        chanChiaBai.btn_bocBai.addActor(lblcountBaiBoc);
        lblcountBaiBoc.setAlignment(Align.center);
        lblcountBaiBoc.setSize(chanChiaBai.btn_bocBai.getWidth(), chanChiaBai.btn_bocBai.getHeight());
        lblcountBaiBoc.setY(12);
        // coundown
        timeCountDown = new CountDown(ResourceManager.shared().lblFontNew24, true);
        timeCountDown.setCountDown(0);
        // Centres the countdown on (480, 270), then shifts it 90 left and 55 down; onChanU moves
        // it back to this same spot.
        timeCountDown.setPosition(480 - timeCountDown.getWidth() / 2 - 90, 270 - timeCountDown.getHeight() / 2 - 55);
        addActor(timeCountDown);

        btnkhoa.toFront();
        // addActor re-appends btnkhoa at the end of the root's children, so it draws above
        // everything added before it.
        addActor(btnkhoa);
        btnkhoa.setVisible(false);
        // Places the lock button directly below the exit button, with a 5-pixel gap.
        btnkhoa.setPosition(btnExit.getX() + 1, btnExit.getY() - btnkhoa.getHeight() - 5);

        btnChat.setVisible(true);
        network.setVisible(false);
        // Puts the chat button 5 pixels to the left of the settings button and raises it 11
        // pixels.
        btnChat.setPosition(btn_Setting.getX() - 5 - btnChat.getWidth(), btn_Setting.getY() + 11);
        btn_danh.setVisible(true);
        btn_duoi.setVisible(true);
        btn_eat.setVisible(true);
        btn_uChan.setVisible(true);
    }


    @Override
    public void startTableOk(int[] arrCardID, Message m, String[] listPlayer) {
        super.startTableOk(arrCardID, m, listPlayer);
        ChanConfig.isEffectChiaBai = true;
        isStart = true;
        try {
            // Draw-pile size for the round; onGetCardNocSuccess decrements it and lblcountBaiBoc
            // shows it.
            ChanConfig.COUNT_BAI_NOC = m.reader().readByte();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With an empty hand array, the local seat's hand is left hidden.
        if (arrCardID.length != 0) {
            players[0].hidePlayerChan(false);
        }
        // Actions.addAction without a target adds the inner sequence to the actor that runs it,
        // here the stage root. The two steps then run in order: first the deal effect is closed
        // and the pile set, then the hand is built.
        addAction(Actions.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                chanChiaBai.hideEffectVaSetBaiNoc();
            }
        }), Actions.run(new Runnable() {
            @Override
            public void run() {
                players[0].setCardChan(arrCardID);
                players[0].cardChan.sortingCardByID();
                // Listeners are attached only after the hand exists and is sorted, because
                // addEventCardPlayer walks the cards that cardChan holds at this moment.
                addEventCardPlayer();
                // Status 4 shows fire, eat and chiu only if it is already the local player's turn.
                gameStatus(4);
                ChanConfig.isEffectChiaBai = false;
                chanChiaBai.btn_bocBai.setVisible(true);
                timeCountDown.setCountDown(0);
                btn_start.setVisible(false);
            }
        }))));
    }


    @Override
    public void onJoinTableSuccess(Message m) {
        // resetData runs before the base handler, so whatever super.onJoinTableSuccess sets up
        // from m is not wiped by the reset.
        resetData();
        super.onJoinTableSuccess(m);
    }

    /**
     * Adds one new ChanInput to each card now in the local hand. Calling it again on the same
     * cards stacks a second listener on each, because every call creates fresh instances.
     */
    private void addEventCardPlayer() {
        for (int i = 0; i < players[0].cardChan.getSizeArrCard(); i++) {
            players[0].cardChan.getCardByPos(i).addListener(new ChanInput(players[0].cardChan, players[0].cardChan.getCardByPos(i), players[0]));
        }
    }

    @Override
    public void onChanStart(Message m) {
        super.onChanStart(m);
        chanChiaBai.setVisible(true);
        chanChiaBai.Start();
        btn_sansang.setVisible(false);
        btn_start.setVisible(false);
        try {
            ChanConfig.TIME_CHON_BAI_NOC = m.reader().readByte();
            ChanConfig.TIME_CARD_TREN_CHIEU = m.reader().readByte();
            ChanConfig.ALERT_PLAYER_CHON_BAI = players[getPlayer(m.reader().readUTF())].displayname;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChanChonBaiNoc(Message m) {
        super.onChanChonBaiNoc(m);
        chanChiaBai.setEffectCardNoc(m);
    }

    @Override
    public void onChanChonBaiCai(Message m) {
        super.onChanChonBaiCai(m);
        chanChiaBai.setEffectBaiCai(m);
    }

    @Override
    public void addButton() {
        super.addButton();
        btn_danh = new MyButton("btn_chan_danh") {
            @Override
            public void precessClicked() {
                try {
                    // Any exception from danhBai is only printed, so a failed fire leaves the
                    // buttons as they were.
                    players[0].chanDanhBai.danhBai();
                } catch (Exception e) {
                    System.out.println("Ko danh dc");
                }
            }
        };
        addActor(btn_danh);
        btn_danh.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_chan_danh_disable")));

        btn_start = new MyButton("btn_chan_start") {
            @Override
            public void precessClicked() {
                SendData.onStartGame();
                // Fades chanToast to fully transparent over 1.4 s after sending the start request.
                chanToast.addAction(Actions.alpha(0, 1.4f, Interpolation.pow2Out));
            }
        };
        addActor(btn_start);
        btn_start.setPosition(480 - btn_start.getWidth() / 2, 270 - btn_start.getHeight() / 2);

        btn_sansang = new MyButton("btn_chan_ready") {
            @Override
            public void precessClicked() {
                SendData.onReady(1);
                chanToast.addAction(Actions.alpha(0, 1.4f, Interpolation.pow2Out));
            }
        };
        addActor(btn_sansang);
        // Shares btn_start's position; the join, master and status code shows at most one of the
        // two at a time.
        btn_sansang.setPosition(btn_start.getX(), btn_start.getY());

        btn_duoi = new MyButton("btn_chan_duoi") {
            @Override
            public void precessClicked() {
                // Only sends the skip request; the turn change and button update come back through
                // onNickSkip.
                SendData.onSendSkipTurn();
            }
        };
        addActor(btn_duoi);
        btn_duoi.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_chan_duoi_disable")));

        btn_eat = new MyButton("btn_chan_an") {
            @Override
            public void precessClicked() {
                try {
                    players[0].chanAnBai.anBai();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        addActor(btn_eat);
        btn_eat.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_chan_an_disable")));

        btn_uChan = new MyButton("btn_chan_u") {
            @Override
            public void precessClicked() {
                SendData.onUChan();
            }
        };

        btn_chiu = new MyButton("btn_chan_chiu") {
            @Override
            public void precessClicked() {
                try {
                    players[0].chanAnBai.chiuBai();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        btn_chiu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_chan_chiu_disable")));

        addActor(btn_chiu);
        addActor(btn_uChan);

        addActor(timer);
        // Sizes and places timer exactly over btn_uChan, so the progress ring frames that button.
        timer.setSize(btn_uChan.getWidth(), btn_uChan.getHeight());
        btn_uChan.setPosition(players[0].getX(Align.center) - btn_uChan.getWidth() / 2, 0);
        timer.setPosition(btn_uChan.getX(), btn_uChan.getY());


        btn_duoi.setPosition(btn_uChan.getX(Align.right) - 45, btn_uChan.getY());
        btn_eat.setPosition(btn_uChan.getX(Align.center) - btn_eat.getWidth() / 2, btn_uChan.getY(Align.top) - 25);
        // btn_danh takes btn_duoi's place; gameStatus(3) shows one and hides the other after a
        // draw or an eat.
        btn_danh.setPosition(btn_duoi.getX(), btn_duoi.getY());
        btn_chiu.setPosition(btn_uChan.getX() - btn_chiu.getWidth() + 45, btn_uChan.getY());
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        nUsers = 4;
        players = new ChanPlayer[nUsers];
        initPos();
        for (int i = 0; i < nUsers; i++) {
            players[i] = new ChanPlayer(i, this, true);
            players[i].setPosition(positionPlayer[i].x, positionPlayer[i].y);
            addActor(players[i]);
        }
        // Seat 0 draws above the others, and seats 1 and 2 go behind everything else on the root;
        // seat 3 keeps its place.
        players[0].toFront();
        players[1].toBack();
        players[2].toBack();

        timer = players[0].timer;
    }

    @Override
    public void initPos() {
        // By these coordinates, with y growing upward, seat 0 is at the bottom, 1 on the right, 2
        // at the top and 3 on the left.
        positionPlayer[0] = new Vector2(490, 84);
        positionPlayer[1] = new Vector2(896, 280);
        positionPlayer[2] = new Vector2(490, 480);
        positionPlayer[3] = new Vector2(58, 280);
    }

    @Override
    public void onFireCard(String nickFire, String nickNext, int[] arrCardId) {
        BaseInfo.gI().startchiabaiAudio();
        this.nickFire = nickFire;
        finishTurn = false;
        players[getPlayer(nickFire)].chanDanhBai.handlingCard(arrCardId[0]);
        players[getPlayer(nickFire)].chanDanhBai.addToarrayCardDanhByID(arrCardId[0], true, false);
        players[getPlayer(nickFire)].setTurn(false, 0);
        sortingCardInTurn(nickFire);
        setTurn(nickNext, null);
        gameStatus(3);
    }

    /**
     * Does nothing unless nickFire names seat 0; other seats' hands are never re-sorted here.
     */
    private void sortingCardInTurn(String nickFire) {
        if (players[0].getName().equals(nickFire)) {
            players[0].cardChan.sortingCardByID();
        }
    }

    @Override
    public void onEatCardChan(byte cardIdDanh, byte cardIdAn, String nickAn, String nickDanh) {
        BaseInfo.gI().startAnbairacAudio();
        ChanChiaBai._isBocBai = false;
        ChanChiaBai._isAnbai = true;
        players[getPlayer(nickAn)].chanAnBai.handlingEatCard(cardIdAn);
        int posNickDanh = players[getPlayer(nickDanh)].pos;
        boolean isSame = nickAn.equals(nickDanh);
        // isBaiBoc must be read before removeCardById below, because after removal getCardbyID can
        // no longer reach that card.
        boolean isAnbaiboc = players[getPlayer(nickDanh)].chanDanhBai.arrayCardDanh.getCardbyID(cardIdDanh).isBaiBoc;
        players[getPlayer(nickAn)].chanAnBai.addToarrayCardAnByID(cardIdDanh, cardIdAn, false, posNickDanh, isSame, isAnbaiboc);
        players[getPlayer(nickDanh)].chanDanhBai.arrayCardDanh.removeCardById(cardIdDanh);
        sortingCardInTurn(nickAn);
        gameStatus(3);
        lblcountBaiBoc.setText("" + countBaiBoc());
    }

    @Override
    public void onGetCardNocSuccess(String nick, int idCard) {
        BaseInfo.gI().startchiabaiAudio();
        ChanChiaBai._isBocBai = true;
        ChanChiaBai._isAnbai = false;
        players[getPlayer(nick)].chanDanhBai.addCardBoc(idCard, false, true);
        gameStatus(3);
        // Decrement before the refresh: a pile of 23 shows 22 after this draw.
        ChanConfig.COUNT_BAI_NOC--;
        lblcountBaiBoc.setText("" + countBaiBoc());
    }

    @Override
    public void onFinishGame(Message m) {
        super.onFinishGame(m);
        gameStatus(2);
    }

    @Override
    public void onJoinTablePlaySuccess(Message m) {
        super.onJoinTablePlaySuccess(m);
        BaseInfo.gI().startVaobanAudio();
        if (players[0].isMaster() && !isPlaying) {
            btn_start.setVisible(true);
            btnkhoa.setVisible(true);
            btn_sansang.setVisible(false);
            btn_danh.setVisible(false);
            btn_eat.setVisible(false);
            btn_duoi.setVisible(false);
            btn_uChan.setVisible(false);
            btn_chiu.setVisible(false);
        } else if (!players[0].isMaster() && isPlaying) {
            btnkhoa.setVisible(false);
            btn_start.setVisible(false);
            btn_sansang.setVisible(false);
            btn_danh.setVisible(false);
            btn_eat.setVisible(false);
            btn_duoi.setVisible(false);
            btn_uChan.setVisible(false);
            btn_chiu.setVisible(false);
        } else {
            btnkhoa.setVisible(false);
            btn_start.setVisible(false);
            btn_sansang.setVisible(true);
            btn_danh.setVisible(false);
            btn_eat.setVisible(false);
            btn_duoi.setVisible(false);
            btn_uChan.setVisible(false);
            btn_chiu.setVisible(false);
        }
    }

    @Override
    public void onNickSkip(String nickSkip, String nickNext) {
        players[getPlayer(nickSkip)].setTurn(false, 0);
        setTurn(nickNext, null);
        // Stops the turn countdown sound; setTurn below starts the next player's turn.
        BaseInfo.gI().media_countdown.pause();
        gameStatus(3);
    }

    @Override
    public void onChanHoaCaLang(Message m) {
        for (int i = 0; i < players.length; i++) {
            players[i].setTurn(false, 0);
        }
        addAction(Actions.delay(3, Actions.run(new Runnable() {
            @Override
            public void run() {
                resetBanChoi();
            }
        })));
    }

    @Override
    public void setTurn(String nick, Message m) {
        super.setTurn(nick, m);
        ChanChiaBai._isBocBai = false;
        ChanChiaBai._isAnbai = false;
        gameStatus(3);
        lblcountBaiBoc.setText("" + countBaiBoc());
    }

    @Override
    public void setTurn(String nick, int time) {
        super.setTurn(nick, time);
        lblcountBaiBoc.setText("" + countBaiBoc());
    }

    /**
     * Copies the static pile count into the field and returns it, so the label always shows
     * ChanConfig.COUNT_BAI_NOC.
     */
    private int countBaiBoc() {
        countBaiBoc = ChanConfig.COUNT_BAI_NOC;
        return countBaiBoc;
    }

    @Override
    public void onChanU(Message m) {
        BaseInfo.gI().startUAudio();
        try {
            String nick = m.reader().readUTF();
            players[getPlayer(nick)].chan_bao[0].setVisible(true);
            screen.toast.showToast(m.reader().readUTF());
            screen.toast.setHeightToastIncrese(50);
            byte timeRemain = m.reader().readByte();
            timeCountDown.setCountDown(timeRemain);
            // The betting panel opens only when time remains and the U player is the local one; a
            // time of 0 just clears the countdown.
            if (timeRemain != 0) {
                if (players[0].name.equals(nick)) {
                    chanXuongCuoc.onShow();
                    chanXuongCuoc.toFront();
                    timeCountDown.toFront();
                    timeCountDown.setPosition(480 - timeCountDown.getWidth() / 2 - 90, 270 - timeCountDown.getHeight() / 2 - 55);
                }
            }
            for (int i = 0; i < players.length; i++) {
                players[i].setTurn(false, 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    // Trạng thái trò chơi
    public void gameStatus(int status) {
        switch (status) {
            case 1:
                if (players[0].isMaster() && !isStart) {
                    btn_start.setVisible(true);
                    btn_sansang.setVisible(false);
                    btn_danh.setVisible(false);
                    btn_eat.setVisible(false);
                    btn_duoi.setVisible(false);
                    btn_uChan.setVisible(false);
                    btn_chiu.setVisible(false);
                } else {
                    btn_start.setVisible(false);
                    btn_sansang.setVisible(true);
                    btn_danh.setVisible(false);
                    btn_eat.setVisible(false);
                    btn_duoi.setVisible(false);
                    btn_uChan.setVisible(false);
                    btn_chiu.setVisible(false);
                }

                break;
            case 2:
                btn_start.setVisible(false);
                btn_sansang.setVisible(false);
                btn_danh.setVisible(false);
                btn_eat.setVisible(false);
                btn_duoi.setVisible(false);
                btn_uChan.setVisible(false);
                btn_chiu.setVisible(false);

                if (!isStart) {
                    gameStatus(1);
                }
                break;
            case 3:
                // On the local turn, chiu is enabled and the draw pile can be tapped. After a
                // draw, eat is enabled, skip shown and fire hidden. After an eat, fire is shown,
                // eat disabled and skip hidden. With neither flag, fire, U, eat and chiu are
                // shown, with fire and eat enabled.
                if (players[0].isTurn()) {
                    btn_chiu.setDisabled(false);
                    chanChiaBai.btn_bocBai.setTouchable(Touchable.enabled);
                    if (ChanChiaBai._isBocBai) {
                        btn_eat.setDisabled(false);
                        btn_duoi.setVisible(true);
                        btn_danh.setVisible(false);
                    } else if (ChanChiaBai._isAnbai) {
                        btn_danh.setVisible(true);
                        btn_eat.setDisabled(true);
                        btn_duoi.setVisible(false);
                    } else {
                        btn_danh.setVisible(true);
                        btn_uChan.setVisible(true);
                        btn_eat.setVisible(true);
                        btn_chiu.setVisible(true);
                        btn_danh.setDisabled(false);
                        btn_eat.setDisabled(false);
                    }
                    btn_uChan.setVisible(true);
                } else if (players[0].isPlaying()) {
                    chanChiaBai.btn_bocBai.setTouchable(Touchable.disabled);
                    btn_danh.setVisible(true);
                    btn_danh.setDisabled(true);
                    btn_eat.setVisible(true);
                    btn_eat.setDisabled(true);
                    btn_duoi.setVisible(false);

                    btn_uChan.setVisible(true);
                    btn_chiu.setVisible(true);
                } else {
                    chanChiaBai.btn_bocBai.setTouchable(Touchable.disabled);
                    btn_danh.setVisible(false);
                    btn_eat.setVisible(false);
                    btn_duoi.setVisible(false);
                    btn_uChan.setVisible(false);
                    btn_chiu.setVisible(false);
                }
                break;
            case 4:
                // Only acts on the local turn; otherwise the buttons keep whatever state they had.
                if (players[0].isTurn()) {
                    btn_duoi.setVisible(false);
                    btn_danh.setVisible(true);
                    btn_eat.setVisible(true);
                    btn_chiu.setVisible(true);
                }
                break;
        }
    }

    /**
     * Game flags are cleared before gameStatus(2), so isStart is false and the call falls through
     * to status 1: start for a master, ready for anyone else.
     */
    private void resetBanChoi() {
        ChanChiaBai._isBocBai = false;
        ChanChiaBai._isAnbai = false;
        ChanChiaBai._START = false;
        ChanConfig.isEffectChiaBai = false;
        isPlay = isStart = isPlaying = false;
        gameStatus(2);
        players[0].cardChan.removeAllCard();
        // The loop bound of 4 matches nUsers set in initPlayer.
        for (int i = 0; i < 4; i++) {
            players[i].chanAnBai.reset();
            players[i].chanDanhBai.reset();
            players[i].isFailed = false;
            players[i].setTurn(false, 0);
            players[i].isHaveCard = false;
            // Index 0 is the U marker set in onChanU; index 1 is the marker set in onChanBiBao.
            players[i].chan_bao[0].setVisible(false);
            players[i].chan_bao[1].setVisible(false);
        }
        // Actions.addAction only builds an action, added to no actor, so this never runs: status 1
        // already follows from gameStatus(2) above, and ChanChiaBai.Start() resets the deal when
        // the next one begins.
        Actions.addAction(Actions.delay(3, Actions.run(new Runnable() {
            @Override
            public void run() {
                gameStatus(1);
                chanChiaBai.resetAll();
            }
        })));

        chanXuongCuoc.setVisible(false);
        chanFinished.reset();
        players[0].hidePlayerChan(true);
        chanChiaBai.setVisible(false);
        chanChiaBai.btn_bocBai.setVisible(false);
        // Resets the shared CardChanTimer instance, so no turn timer carries over into the next
        // round.
        CardChanTimer.getInstance().reset();
    }

    @Override
    public void resetCasino() {
        for (int i = 0; i < 4; i++) {
            players[i].chanAnBai.reset();
            players[i].chanDanhBai.reset();
            players[i].setTurn(false, 0);
        }
        chanChiaBai.resetAll();
        chanChiaBai.setVisible(false);
        chanFinished.reset();
    }

    @Override
    public void onChanGameOver(Message m) {
        chanToast.onShowGameOver(m);
        addAction(Actions.delay(5, Actions.run(new Runnable() {
            @Override
            public void run() {
                resetBanChoi();
                resetCasino();
            }
        })));
    }

    @Override
    public void onChanBiBao(String nick, String reason) {
        players[getPlayer(nick)].isFailed = true;
        if (!players[0].name.equals(nick)) {
            players[getPlayer(nick)].chan_bao[1].setVisible(true);
        }
        screen.toast.showToast(nick + " " + reason);
        screen.toast.setHeightToastIncrese(40);

    }

    @Override
    public void onXuongChan(String nick, String htt) {
        BaseInfo.gI().startWinAudio();
        timeCountDown.setCountDown(0);
        timeCountDown.toFront();
        screen.toast.showToast(nick + " " + htt);
        chanXuongCuoc.onHide();
    }

    @Override
    public void disableAllBtnTable() {
        btn_sansang.setVisible(false);
    }

    @Override
    public void setMaster(String Nick) {
        super.setMaster(Nick);
        if (Nick.equals(BaseInfo.gI().mainInfo.nick) && !isPlaying && !ChanChiaBai._START) {
            btn_sansang.setVisible(false);
            btn_start.setVisible(true);
            btnkhoa.setVisible(true);
        } else {
            btn_start.setVisible(false);
            btnkhoa.setVisible(false);
        }
    }

    @Override
    public void onChanAllCardFinished(Message m) {
        chanFinished.onShowBaiU(m, players);
    }

    @Override
    public void onChanChiu(Message m) {
        try {
            byte cardIdDanh = m.reader().readByte();
            String nickAn = m.reader().readUTF();
            String nickDanh = m.reader().readUTF();
            // Read before the discard is removed on the next line, for the same reason as in
            // onEatCardChan.
            boolean isAnbaiboc = players[getPlayer(nickDanh)].chanDanhBai.arrayCardDanh.getCardbyID(cardIdDanh).isBaiBoc;
            players[getPlayer(nickDanh)].chanDanhBai.removeCardById(cardIdDanh);
            int[] idCards = new int[3];
            int sizeArray = m.reader().readInt();
            for (int i = 0; i < sizeArray; i++) {
                idCards[i] = m.reader().readByte();
                // Hand cards are removed only when the eater is the local player, since other
                // seats have no visible hand to change.
                if (nickAn.equals(BaseInfo.gI().mainInfo.nick)) {
                    players[getPlayer(nickAn)].cardChan.removeCardById(idCards[i]);
                }
            }
            if (nickAn.equals(BaseInfo.gI().mainInfo.nick)) {
                players[getPlayer(nickAn)].cardChan.sortingCardbyRotation(false);
            }
            sortingCardInTurn(nickAn);
            // The eater's own seat is passed as the source position, unlike onEatCardChan, which
            // passes the firer's seat.
            int posNickFire = players[getPlayer(nickAn)].pos;
            players[getPlayer(nickAn)].chanAnBai.addToarrayCardAnByID(cardIdDanh, idCards[0], true, posNickFire, false, isAnbaiboc);
            // After a chiu, the local eater must fire next: fire is enabled and skip hidden.
            if (nickAn.equals(BaseInfo.gI().mainInfo.nick)) {
                btn_danh.setVisible(true);
                btn_danh.setDisabled(false);
                btn_duoi.setVisible(false);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChanTraCua(Message m) {
        try {
            byte cardId = m.reader().readByte();
            byte type = m.reader().readByte();
            System.out.println("check=== Bai===Boc: " + type);
            String myNick = m.reader().readUTF();
            String nickDanh = m.reader().readUTF();
            nickFire = myNick;
            finishTurn = false;
            players[getPlayer(nickDanh)].chanDanhBai.handlingCard(cardId);
            if (type == 2)
                players[getPlayer(nickDanh)].chanDanhBai.addToarrayCardDanhByID(cardId, false, false);
            else
                players[getPlayer(nickDanh)].chanDanhBai.addCardBoc(cardId, false, false);
            // Starts the animation after the card is added, so the effect's final step can reveal
            // the receiver's last card.
            effectCardTraCua(players[getPlayer(myNick)], players[getPlayer(nickDanh)], cardId);
            players[getPlayer(myNick)].setTurn(false, 0);
            if (myNick.equals(BaseInfo.gI().mainInfo.nick)) {
                players[getPlayer(myNick)].cardChan.removeCardById(cardId);
            }
            if (myNick.equals(BaseInfo.gI().mainInfo.nick)) {
                players[getPlayer(myNick)].cardChan.sortingCardbyRotation(false);
            }
            sortingCardInTurn(myNick);
            gameStatus(3);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The card jumps to the giver's seat, then moves over 0.25 s to an offset chosen by the
     * receiver's seat. Example: seat 1 at (896, 280) gives (796, 215), and seat 0 at (490, 84)
     * gives (740, 34). Any seat number outside 0 to 3 leaves the target at (0, 0).
     */
    private void effectCardTraCua(final ABSUser nickTra, final ABSUser nickNhan, int cardId) {
        cardTraCuaEffect.setPosition(nickTra.getX(), nickTra.getY());
        cardTraCuaEffect.setId(cardId);
        float x = 0, y = 0;
        switch (nickNhan.pos) {
            case 0:
                x = 250 + nickNhan.getX();
                y = nickNhan.getY() - 50;
                break;
            case 1:
                x = nickNhan.getX() - 100;
                y = nickNhan.getY() - 65;
                break;
            case 2:
                x = nickNhan.getX() - 100;
                y = nickNhan.getY() - 85;
                break;
            case 3:
                x = nickNhan.getX() + 100;
                y = nickNhan.getY() - 65;
                break;
        }
        cardTraCuaEffect.setVisible(true);
        cardTraCuaEffect.addAction(Actions.sequence(Actions.moveTo(x, y, 0.25f, Interpolation.pow2Out), Actions.run(new Runnable() {
            @Override
            public void run() {
                cardTraCuaEffect.setVisible(false);
                // When the move ends, the flying copy is hidden and the last card in the
                // receiver's arrayCardDanh is made visible in its place.
                nickNhan.chanDanhBai.arrayCardDanh.getCardByPos(nickNhan.chanDanhBai.arrayCardDanh.getSizeArrCard() - 1).setVisible(true);
            }
        })));
    }

    @Override
    public void onChanHuyBanChoi(String msg) {
        screen.toast.showToast(msg);
        screen.toast.setHeightToastIncrese(20);
        resetBanChoi();
        resetCasino();
    }

    @Override
    public void InfoCardPlayerInTbl(Message m, String nick, int time, byte sizeArrPlayer) {
        for (int i = 0; i < sizeArrPlayer; i++) {
            try {
                String myNick = m.reader().readUTF();
                players[getPlayer(myNick)].chanAnBai.reset();
                players[getPlayer(myNick)].chanDanhBai.reset();
                byte sizeCardAn = m.reader().readByte();
                int[] arrCardAn = new int[sizeCardAn];
                for (int j = 0; j < sizeCardAn; j++) {
                    arrCardAn[j] = m.reader().readByte();
                }
                players[getPlayer(myNick)].chanAnBai.setCardAnInfo(arrCardAn);

                byte sizeCardBoc = m.reader().readByte();
                ArrayList<Integer> arrCardBoc = new ArrayList<>();
                for (int j = 0; j < sizeCardBoc; j++) {
                    arrCardBoc.add(Integer.valueOf(m.reader().readByte()));
                }

                byte sizeCardDanh = m.reader().readByte();
                ArrayList<Integer> arrCardDanh = new ArrayList<Integer>();
                for (int j = 0; j < sizeCardDanh; j++) {
                    arrCardDanh.add(Integer.valueOf(m.reader().readByte()));
                }
                players[getPlayer(myNick)].chanDanhBai.setCardDanhInfo(arrCardBoc, arrCardDanh);
                // Runs once per player read, each time with the same nick and time.
                setTurn(nick, time);
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    @Override
    public void onInfome(Message m) {
        chanFinished.reset();
        try {
            players[0].cardChan.removeAllCard();
            players[0].chanDanhBai.reset();
            players[0].chanAnBai.reset();
            byte sizeCardPLayer = m.reader().readByte();
            int[] arrCardPLayer = new int[sizeCardPLayer];
            for (int i = 0; i < sizeCardPLayer; i++) {
                arrCardPLayer[i] = m.reader().readByte();
                // cho len bair
                players[0].cardChan.addCard(arrCardPLayer[i]);
            }
            players[0].cardChan.sortingCardbyRotation(false);
            // The hand is sorted before addEventCardPlayer runs, so each listener is bound to a
            // card that is already in its final order.
            players[0].cardChan.sortingCardByID();
            byte sizeCardDanh = m.reader().readByte();
            ArrayList<Integer> arrCardDanh = new ArrayList<>();
            for (int i = 0; i < sizeCardDanh; i++) {
                arrCardDanh.add(Integer.valueOf(m.reader().readByte()));
            }

            byte sizeCardAn = m.reader().readByte();
            int[] arracrdAn = new int[sizeCardAn];
            for (int i = 0; i < sizeCardAn; i++) {
                arracrdAn[i] = m.reader().readByte();
            }
            players[0].chanAnBai.setCardAnInfo(arracrdAn);

            byte sizeCardBoc = m.reader().readByte();
            ArrayList<Integer> arrCardBoc = new ArrayList<>();
            for (int i = 0; i < sizeCardBoc; i++) {
                arrCardBoc.add(Integer.valueOf(m.reader().readByte()));
            }
            players[0].chanDanhBai.setCardDanhInfo(arrCardDanh, arrCardBoc);
            addEventCardPlayer();
            players[0].hidePlayerChan(false);
            btn_sansang.setVisible(false);
            btn_start.setVisible(false);
            chanChiaBai.btn_bocBai.setVisible(true);
            // The nick must be read before the int: the two reads are evaluated left to right,
            // matching the order of fields in the message.
            setTurn(m.reader().readUTF(), m.reader().readInt());

            // The local seat counts as playing only if it holds at least one card, which lets
            // gameStatus(3) choose between the waiting buttons and the all-hidden branch.
            if (players[0].cardChan.getSizeArrCard() > 0) {
                players[0].setPlaying(true);
            }
            gameStatus(3);
            // The pile count is set last, so the label written by setTurn above shows the old
            // count until the next line rewrites it.
            ChanConfig.COUNT_BAI_NOC = m.reader().readInt();
            lblcountBaiBoc.setText(ChanConfig.COUNT_BAI_NOC + "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetGameChan() {
        resetBanChoi();
    }

    @Override
    public void onChanWaitingU(String htt) {
        screen.toast.showToast(htt);
        screen.toast.setHeightToastIncrese(30);
    }

    @Override
    protected void drawBan(Batch ba) {
    }
}
