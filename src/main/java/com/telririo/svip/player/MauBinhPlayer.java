/*
 * Builds and drives one seat's on-screen pieces for a game where thirteen cards are laid out in
 * three rows of three, five and five, with every placement chosen by the seat index 0 to 3. The
 * constructor creates the pulsing overlay images and places them per seat, and initPlayer lays out
 * the three rows. Only seat 0 gets preset rows, touch listeners, two recorded layouts per card and
 * three hidden helper cards; seats 1 to 3 get plain rows. The remaining overrides react to game
 * events by swapping drawables, moving overlays and showing them for a time with timed actions.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.inputcard.MauBinhInput;

public class MauBinhPlayer extends ABSUser {
    /**
     * Step by which each card's x in posCardXong is pulled toward the middle of its row: one step
     * for the outer cards of the three-card row, two for the outer cards of a five-card row.
     */
    private static float deltaX = 14;
    /**
     * Used only for seat 0 when computing the row y positions in posXepxong: twice for the top
     * row, once for the middle row.
     */
    private static float deltaY = 30;

    /**
     * The switch covers seats 0 to 3; any other value leaves the overlays at their default
     * positions, and img_xepxong keeps (110, -10).
     */
    public MauBinhPlayer(int _pos, CasinoStage _stage) {
        super(_pos, _stage);
        // Starts with region 0 and hidden; setThangTrang later swaps in the chosen region, resizes
        // it and shows it.
        ani_thangtrang = new Image(ResourceManager.shared().thangTrangRegions[0]);
        ani_thangtrang.setVisible(false);
        ani_thangtrang.setOrigin(ani_thangtrang.getWidth() / 2, ani_thangtrang.getHeight() / 2);
        // Endless pulse, shrinking to 0.75 then growing to 0.9 with half a second for each step.
        ani_thangtrang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.75f, 0.75f, 0.5f), Actions.scaleTo(0.9f, 0.9f, 0.5f))));
        addActor(ani_thangtrang);
        sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
        sp_typeCard.setVisible(false);
        addActor(sp_typeCard);
        sap3chi = new Image(ResourceManager.shared().atlasSvip.findRegion("sapchi"));
        sap3chi.setOrigin(ani_thangtrang.getWidth() / 2, ani_thangtrang.getHeight() / 2);
        sap3chi.setScale(0.8f);
        sap3chi.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.6f, 0.6f, 0.5f), Actions.scaleTo(0.8f, 0.8f, 0.5f))));
        sapLang = new Image(ResourceManager.shared().atlasSvip.findRegion("saplang"));
        sapLang.setOrigin(ani_thangtrang.getWidth() / 2, ani_thangtrang.getHeight() / 2);
        sapLang.setScale(0.8f);
        sapLang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.6f, 0.6f, 0.5f), Actions.scaleTo(0.8f, 0.8f, 0.5f))));
        img_xepxong.setPosition(110, -10);
        img_xepxong.setVisible(false);
        img_dangxep.setVisible(false);
        switch (_pos) {
            case 0:
                ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2, -10);
                sap3chi.setPosition(-sap3chi.getWidth() / 2 + 15, -50);
                sapLang.setPosition(sap3chi.getX(), sap3chi.getY());
                break;
            case 1:
                ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2 - 150, -80);
                sap3chi.setPosition(-sap3chi.getWidth() / 2 - 135, -50);
                sapLang.setPosition(sap3chi.getX(), sap3chi.getY());
                img_xepxong.setPosition(-img_xepxong.getWidth() - 30, 0);
                break;
            case 2:
                ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2 - 150, -80);
                sap3chi.setPosition(-sap3chi.getWidth() / 2 - 135, -70);
                sapLang.setPosition(sap3chi.getX(), sap3chi.getY());
                img_xepxong.setPosition(-img_xepxong.getWidth() - 30, -45);
                break;
            case 3:
                ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2 + 150, -80);
                sap3chi.setPosition(-sap3chi.getWidth() / 2 + 165, -50);
                sapLang.setPosition(sap3chi.getX(), sap3chi.getY());
                img_xepxong.setPosition(50, 0);
                break;
        }
        // Must follow the switch so the second label picks up the seat-specific position of
        // img_xepxong rather than its default.
        img_dangxep.setPosition(img_xepxong.getX(), img_xepxong.getY());
        sap3chi.setVisible(false);
        sapLang.setVisible(false);
        // Added after img_xepxong and img_dangxep are placed, yet before them in draw order; the
        // overrides call toFront when a label must appear on top.
        addActor(sap3chi);
        addActor(sapLang);
        addActor(img_xepxong);
        addActor(img_dangxep);
    }

    @Override
    protected void initCardHand() {
        // The seat's hand; setRank later flips all of its cards through setAllMo.
        cardHand = new ArrayCard(0, 200, false, 0, false, false, casinoStage.screen.game);
    }

    @Override
    protected void initPlayer() {
        // Base setup runs first; the row layout below reads img_Avatar's size.
        super.initPlayer();
        // Per-row anchors for two layouts, plus one slot per card (indices 0–2 top row, 3–7
        // middle, 8–12 bottom). Only seat 0 fills the per-card slots; other seats leave every
        // Vector2 at zero.
        posChixep = new Vector2[3];
        posXepxong = new Vector2[3];
        for (int i = 0; i < 3; i++) {
            posChixep[i] = new Vector2();
            posXepxong[i] = new Vector2();
        }
        posCardXep = new Vector2[13];
        posCardXong = new Vector2[13];
        for (int i = 0; i < 13; i++) {
            posCardXep[i] = new Vector2();
            posCardXong[i] = new Vector2();
        }
        cardMauBinh = new ArrayCard[3];
        switch (pos) {
            case 0:
                for (int i = 0; i < 3; i++) {
                    if (i == 0) {
                        cardMauBinh[i] = new ArrayCard(3, 140, false, 3, false, true, casinoStage.screen.game);
                        // Filling the row lets getCardbyPos(j) return card actors whose local
                        // coordinates are copied into the per-card slots below.
                        cardMauBinh[i].setArrCard(new int[]{1, 2, 3});
                        posXepxong[i].x = posChixep[i].x = img_Avatar.getWidth() / 2 + 30 + Card._W() * 2;
                        // Worked example: the top row's arranging y is 2H − 105 and its finished y
                        // (next line) is 2H − 110, with H = Card._H() and deltaY = 30.
                        posChixep[i].y = Card._H() * 2 + 5 - Card._H() * i - 95 - 15;
                        posXepxong[i].y = Card._H() * 2 + 5 - Card._H() * i - 55 - deltaY * 2;
                        int j = 0;
                        // With deltaX = 14 the finished layout shifts card 0 right by 14, keeps
                        // card 1 and shifts card 2 left by 14, so the row tightens by 28 in total
                        // while y stays the same.
                        for (j = 0; j < 3; j++) {
                            posCardXep[j].x = cardMauBinh[i].getCardbyPos(j).getX();
                            switch (j) {
                                case 0:
                                    posCardXong[j].x = posCardXep[j].x + deltaX;
                                    break;
                                case 1:
                                    posCardXong[j].x = posCardXep[j].x;
                                    break;
                                case 2:
                                    posCardXong[j].x = posCardXep[j].x - deltaX;
                                    break;
                            }
                            posCardXong[j].y = posCardXep[j].y = cardMauBinh[i].getCardbyPos(j).getY();
                        }
                    } else {
                        cardMauBinh[i] = new ArrayCard(4, 230, false, 5, false, true, casinoStage.screen.game);
                        cardMauBinh[i].setArrCard(new int[]{1, 2, 3, 4, 5});
                        posXepxong[i].x = posChixep[i].x = img_Avatar.getWidth() / 2 + 50;
                        if (i == 1) {
                            posChixep[i].y = Card._H() - 77 - 15;
                            // Worked example: arranging y is H − 92 and finished y is 2H + 5 − H −
                            // 50 − 30 − 12 = H − 87.
                            posXepxong[i].y = Card._H() * 2 + 5 - i * Card._H() - 50 - deltaY - 12;
                            int j = 0;
                            // Indices 3 to 7 map to row positions 0 to 4 through j − 3, and the
                            // shifts run +28, +14, 0, −14, −28.
                            for (j = 3; j < 8; j++) {
                                posCardXep[j].x = cardMauBinh[i].getCardbyPos(j - 3).getX();
                                posCardXong[j].y = posCardXep[j].y = cardMauBinh[i].getCardbyPos(j - 3).getY();
                                switch (j) {
                                    case 3:
                                        posCardXong[j].x = posCardXep[j].x + deltaX * 2;
                                        break;
                                    case 4:
                                        posCardXong[j].x = posCardXep[j].x + deltaX;
                                        break;
                                    case 5:
                                        posCardXong[j].x = posCardXep[j].x;
                                        break;
                                    case 6:
                                        posCardXong[j].x = posCardXep[j].x - deltaX;
                                        break;
                                    case 7:
                                        posCardXong[j].x = posCardXep[j].x - deltaX * 2;
                                        break;
                                }
                            }
                        } else if (i == 2) {
                            // The bottom row keeps the same y, −77, in both layouts, so only its
                            // cards move horizontally.
                            posChixep[i].y = posXepxong[i].y = -77;
                            int j = 8;
                            // Same pattern as the middle row with j − 8: the outer cards move 28
                            // toward the centre and the next ones move 14.
                            for (j = 8; j < 13; j++) {
                                posCardXep[j].x = cardMauBinh[i].getCardbyPos(j - 8).getX();
                                posCardXong[j].y = posCardXep[j].y = cardMauBinh[i].getCardbyPos(j - 8).getY();
                                switch (j) {
                                    case 8:
                                        posCardXong[j].x = posCardXep[j].x + deltaX * 2;
                                        break;
                                    case 9:
                                        posCardXong[j].x = posCardXep[j].x + deltaX;
                                        break;
                                    case 10:
                                        posCardXong[j].x = posCardXep[j].x;
                                        break;
                                    case 11:
                                        posCardXong[j].x = posCardXep[j].x - deltaX;
                                        break;
                                    case 12:
                                        posCardXong[j].x = posCardXep[j].x - deltaX * 2;
                                        break;
                                }
                            }
                        }
                    }
                    // Each row starts at its arranging anchor; posXepxong holds the alternative
                    // anchor for the finished layout.
                    cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
                    addActor(cardMauBinh[i]);
                    for(int j = 0; j < cardMauBinh[i].getSizeArrayCard(); j++) {
                        // Each card in the seat-0 rows gets its own listener. The cast needs
                        // casinoStage to be a MauBinhStage, otherwise a ClassCastException is
                        // thrown here.
                        cardMauBinh[i].getCardbyPos(j).addListener(new MauBinhInput(this, cardMauBinh[i].getCardbyPos(j), (MauBinhStage) casinoStage));
                    }
                }
                // Three hidden helper cards, each with its own listener, are added after the rows
                // so they draw above them. The touch card is enlarged to 1.2 and all three are
                // drawn at 70% alpha.
                cardMauBinhTouch = new Card();
                cardMauBinhTouch.setVisible(false);
                cardMauBinhTouch.setScale(1.2f);
                cardMauBinhTouch.setColor(cardMauBinhTouch.getColor().r, cardMauBinhTouch.getColor().g, cardMauBinhTouch.getColor().b, 0.7f);
                cardMauBinhTouch.addListener(new MauBinhInput(this, cardMauBinhTouch, (MauBinhStage) casinoStage));
                addActor(cardMauBinhTouch);
                cardMauBinhTouch.setColor(cardMauBinhTouch.getColor().r, cardMauBinhTouch.getColor().g, cardMauBinhTouch.getColor().b, 0.7f);
                cardMauBinhfocus1 = new Card();
                cardMauBinhfocus1.setVisible(false);
                cardMauBinhfocus1.setColor(cardMauBinhfocus1.getColor().r, cardMauBinhfocus1.getColor().g, cardMauBinhfocus1.getColor().b, 0.7f);
                cardMauBinhfocus1.addListener(new MauBinhInput(this, cardMauBinhfocus1, (MauBinhStage) casinoStage));
                addActor(cardMauBinhfocus1);
                cardMauBinhfocus2 = new Card();
                cardMauBinhfocus2.setVisible(false);
                cardMauBinhfocus2.setColor(cardMauBinhfocus2.getColor().r, cardMauBinhfocus2.getColor().g, cardMauBinhfocus2.getColor().b, 0.7f);
                cardMauBinhfocus2.addListener(new MauBinhInput(this, cardMauBinhfocus2, (MauBinhStage) casinoStage));
                addActor(cardMauBinhfocus2);
                break;
            case 1:
                // Seats 1 to 3 only build the rows and place them; no listeners are attached, so
                // these rows are display only.
                for (int i = 0; i < 3; i++) {
                    posChixep[i].x = -175;
                    if (i == 0) {
                        cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false, false, casinoStage.screen.game);
                        // Worked example: the top row sits at avatar height − 45. Row i of the
                        // five-card rows sits i × (H/2 + 6) lower, so the middle row is at avatar
                        // height − H/2 − 51.
                        posChixep[i].y = img_Avatar.getHeight() - i * (Card._H() / 2 - 7) - 45;
                    } else {
                        cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false, false, casinoStage.screen.game);
                        posChixep[i].y = img_Avatar.getHeight() - i * (Card._H() / 2 + 6) - 45;
                    }
                    cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
                    addActor(cardMauBinh[i]);
                }
                break;
            case 2:
                for (int i = 0; i < 3; i++) {
                    posChixep[i].x = -175;
                    if (i == 0) {
                        cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false, false, casinoStage.screen.game);
                        // Seat 2 uses the seat-1 formula shifted a further 45 down (−90 instead of
                        // −45).
                        posChixep[i].y = img_Avatar.getHeight() - i * (Card._H() / 2 - 7) - 90;
                    } else {
                        cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false, false, casinoStage.screen.game);
                        posChixep[i].y = img_Avatar.getHeight() - i * (Card._H() / 2 + 6) - 90;
                    }
                    cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
                    addActor(cardMauBinh[i]);
                }
                break;
            case 3:
                for (int i = 0; i < 3; i++) {
                    // Seat 3 places its rows to the right of the avatar, at x = 120, where seats 1
                    // and 2 use −175.
                    posChixep[i].x = 120;
                    if (i == 0) {
                        cardMauBinh[i] = new ArrayCard(0, 108, true, 3, false, false, casinoStage.screen.game);
                        posChixep[i].y = img_Avatar.getHeight() - i * (Card._H() / 2 - 7) - 45;
                    } else {
                        cardMauBinh[i] = new ArrayCard(0, 180, true, 5, false, false, casinoStage.screen.game);
                        posChixep[i].y = img_Avatar.getHeight() - i * (Card._H() / 2 + 6) - 45;
                    }
                    cardMauBinh[i].setPosition(posChixep[i].x, posChixep[i].y);
                    addActor(cardMauBinh[i]);
                }
                break;
        }
    }

    @Override
    public void setExit() {
        super.setExit();
        // Clearing indexes all three rows, so initPlayer must have created them, which it does
        // only for seats 0 to 3.
        cardMauBinh[0].removeAllCard();
        cardMauBinh[1].removeAllCard();
        cardMauBinh[2].removeAllCard();
    }

    @Override
    public void resetData() {
        super.resetData();
        // The overlays are null-checked but the rows are not; the rows need the same condition as
        // in setExit.
        if (ani_thangtrang != null)
            ani_thangtrang.setVisible(false);
        if (sap3chi != null)
            sap3chi.setVisible(false);
        if (sapLang != null)
            sapLang.setVisible(false);
        cardMauBinh[0].removeAllCard();
        cardMauBinh[1].removeAllCard();
        cardMauBinh[2].removeAllCard();
    }

    @Override
    public void setThangTrang(int _loaithangtrang) {
        // Only values 0 to 6 index thangTrangRegions; anything else is ignored without sound or
        // change.
        if (_loaithangtrang >= 0 && _loaithangtrang <= 6) {
            BaseInfo.gI().startMaubinhAudio();
            TextureRegionDrawable d = new TextureRegionDrawable(ResourceManager.shared().thangTrangRegions[_loaithangtrang]);
            ani_thangtrang.setDrawable(d);
            // Resizing to the new region before setting the origin keeps the pulse centred on the
            // new image. The x then centres it on the seat and replaces the constructor's
            // seat-specific position.
            ani_thangtrang.setSize(d.getRegion().getRegionWidth(), d.getRegion().getRegionHeight());
            ani_thangtrang.setOrigin(ani_thangtrang.getWidth() / 2, ani_thangtrang.getHeight() / 2);
            ani_thangtrang.setPosition(-ani_thangtrang.getWidth() / 2, -35);
            // Another endless pulse, between 0.6 and 0.5, is added on every call.
            ani_thangtrang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.6f, 0.6f, 0.5f), Actions.scaleTo(0.5f, 0.5f, 0.5f))));
            ani_thangtrang.setVisible(true);
        }
    }

    @Override
    public void setLoaiBai(int type) {
        super.setLoaiBai(type);
        // −1 shows ani_thang with a fixed region, centred at y −65 and raised above the other
        // children. It also shrinks both three-row overlays to 0.6.
        if (type == -1) {
            TextureRegionDrawable drawable = new TextureRegionDrawable(ResourceManager.shared().thangRegions[1][2]);
            ani_thang.setDrawable(drawable);
            ani_thang.setSize(drawable.getRegion().getRegionWidth(), drawable.getRegion().getRegionHeight());
            sap3chi.setScale(0.6f);
            sapLang.setScale(0.6f);
            ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
            ani_thang.setPosition(-ani_thang.getWidth() / 2, -65);
            ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.6f, 0.6f, 0.5f), Actions.scaleTo(0.5f, 0.5f, 0.5f))));
            ani_thang.setVisible(true);
            ani_thang.toFront();
        }
        // 0 to 8 index typecardRegions. Any other value except −1 is handled only by the base
        // method.
        if (type >= 0 && type <= 8) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // Cancelling earlier actions drops a pending hide from a previous call, so
                    // each new label gets its full two seconds.
                    sp_typeCard.clearActions();
                    sp_typeCard.setVisible(true);
                    TextureRegionDrawable d = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[type][0]);
                    sp_typeCard.setDrawable(d);
                    sp_typeCard.setSize(d.getRegion().getRegionWidth(), d.getRegion().getRegionHeight());
                    sp_typeCard.setOrigin(sp_typeCard.getWidth() / 2, sp_typeCard.getHeight() / 2);
                    sp_typeCard.addAction(Actions.sequence(Actions.delay(2), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            sp_typeCard.setVisible(false);
                        }
                    })));
                }
            });
            sp_typeCard.toFront();
        }
    }

    @Override
    public void setPoschi(byte posChi) {
        super.setPoschi(posChi);
        // Only the size is taken from region [1][0]; the drawable itself is left as it is until
        // setLoaiBai sets it.
        TextureRegionDrawable d = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[1][0]);
        sp_typeCard.setSize(d.getRegion().getRegionWidth(), d.getRegion().getRegionHeight());
        // The row number 1 to 3 picks the label height beside that row. Worked example for seat 0:
        // row 1 is at (120, −55), row 2 at (120, −5), row 3 at (120, 55). Other values leave the
        // position unchanged.
        switch (posChi) {
            case 1:
                switch (pos) {
                    case 0:
                        sp_typeCard.setPosition(120, -55);
                        break;
                    case 1:
                        sp_typeCard.setPosition(-250, -30);
                        break;
                    case 2:
                        sp_typeCard.setPosition(-250, -70);
                        break;
                    case 3:
                        sp_typeCard.setPosition(47, -30);
                        break;
                }
                break;
            case 2:
                switch (pos) {
                    case 0:
                        sp_typeCard.setPosition(120, -5);
                        break;
                    case 1:
                        sp_typeCard.setPosition(-250, 10);
                        break;
                    case 2:
                        sp_typeCard.setPosition(-250, -30);
                        break;
                    case 3:
                        sp_typeCard.setPosition(47, 10);
                        break;
                }
                break;
            case 3:
                switch (pos) {
                    case 0:
                        sp_typeCard.setPosition(120, 55);
                        break;
                    case 1:
                        sp_typeCard.setPosition(-250, 60);
                        break;
                    case 2:
                        sp_typeCard.setPosition(-250, 20);
                        break;
                    case 3:
                        sp_typeCard.setPosition(47, 60);
                        break;
                }
                break;
        }
        sp_typeCard.toFront();
    }

    @Override
    public void setRank(int rank) {
        // Ranks 0 and 2 to 4 play the losing sound and pass true to setAllMo. Rank 1 shows
        // img_Xoay, plays the winning sound and passes false. Rank 5 shows img_Xoay and plays the
        // winning sound without touching the hand. Other ranks change nothing here.
        switch (rank) {
            case 0:
                // Sounds play only for seat 0 and only when BaseInfo's isView flag is false.
                if (this.pos == 0)
                    if (!BaseInfo.gI().isView) {
                        BaseInfo.gI().startLostAudio();
                    }
                cardHand.setAllMo(true);
                break;
            case 1:
                img_Xoay.setVisible(true);
                if (this.pos == 0)
                    if (!BaseInfo.gI().isView) {
                        BaseInfo.gI().startWinAudio();
                    }
                cardHand.setAllMo(false);
                break;
            case 2:
            case 3:
            case 4:
                if (this.pos == 0)
                    if (!BaseInfo.gI().isView) {
                        BaseInfo.gI().startLostAudio();
                    }
                cardHand.setAllMo(true);
                break;
            case 5:
                img_Xoay.setVisible(true);
                if (this.pos == 0)
                    if (!BaseInfo.gI().isView) {
                        BaseInfo.gI().startWinAudio();
                    }
                break;
        }
        // Queued for every rank, including those that never showed img_Xoay: after ten seconds it
        // is hidden.
        img_Xoay.addAction(Actions.sequence(Actions.delay(10), Actions.run(new Runnable() {
            @Override
            public void run() {
                img_Xoay.setVisible(false);
            }
        })));
    }

    @Override
    public void setMaster(boolean crmaster) {
        // The argument is ignored and the master marker is always hidden for this seat.
        img_Master.setVisible(false);
    }

    @Override
    public void setSap3chi(boolean sap) {
        sap3chi.setVisible(sap);
        // A hide is queued after three seconds even when sap is false. The custom Action returns
        // true, so it finishes after its first call.
        sap3chi.addAction(Actions.sequence(Actions.delay(3f), new Action() {
            @Override
            public boolean act(float v) {
                sap3chi.setVisible(false);
                return true;
            }
        }));
    }

    @Override
    public void setSapLang(boolean sap) {
        sapLang.setVisible(sap);
        // Same timing as setSap3chi: the overlay is shown or hidden by the flag, then hidden after
        // three seconds.
        sapLang.addAction(Actions.sequence(Actions.delay(3f), new Action() {
            @Override
            public boolean act(float v) {
                sapLang.setVisible(false);
                return true;
            }
        }));
    }

    @Override
    public void setXepXong(int type) {
        super.setXepXong(type);
        img_xepxong.toFront();
        // Only type 2 on seat 0, for a player who is not a viewer, re-enables touch on every card
        // of the three rows. Other types only get the base handling and the label raised to the
        // front.
        if(type == 2 && pos == 0){
            if(!BaseInfo.gI().isView) {
                for (int i = 0; i < cardMauBinh[0].getSizeArrayCard(); i++) {
                    cardMauBinh[0].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
                for (int i = 0; i < cardMauBinh[1].getSizeArrayCard(); i++) {
                    cardMauBinh[1].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
                for (int i = 0; i < cardMauBinh[2].getSizeArrayCard(); i++) {
                    cardMauBinh[2].getCardbyPos(i).setTouchable(Touchable.enabled);
                }
            }
        }
    }
}
