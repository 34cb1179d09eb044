/*
 * Builds and drives one seat at a card table as a scene2d Group: avatar and frame, name and money
 * labels, a circular turn timer, master and ready markers, the hand of cards, a chip stack and
 * popup buttons. The four constructors build different subsets of these actors (a full seat, a
 * Chan seat, a minimal seat fixed at pos 0 and a compact seat), so a method that touches an actor
 * works only on seats whose constructor created it. Callers such as CreateInfoPlayer, setTurn,
 * setMoney, setCardHand, setRank and setExit change fields at once and post label text through
 * Gdx.app.postRunnable, while act() advances the turn countdown every frame. The popup buttons,
 * the click-catching backdrop and the flying chip bays sit outside the group, on the dialog stage
 * or the table stage, and are placed in those coordinates. Game stages extend the seat through
 * overridable hooks such as initPlayer, setCardPhom and setShit, which do nothing here.
 */
package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.Chip;
import com.telririo.svip.actor.ChipBay;
import com.telririo.svip.actor.GroupChat;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.LevelVip;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.object.ProgressCircle;
import com.telririo.svip.object.SitDown;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.base.CasinoToStage;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.TLMNSoloStage;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.chan.ArrayCardChan;
import com.telririo.svip.stagegame.chan.ChanAnBai;
import com.telririo.svip.stagegame.chan.ChanDanhBai;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;
import com.telririo.svip.utils.RTL;

/**
 * Children are drawn in the order the constructors add them, so later additions such as cards,
 * chip and action images cover the avatar; the group origin is the avatar centre, because
 * initKhungAvatar puts the 90x90 frame and avatar at (-45, -45).
 */
public class ABSUser extends Group {
    public Card cardMauBinhTouch;
    public Image ani_thangtrang;
    public ArrayCard[] cardPhom;
    public int[] allCardPhom;
    public ArrayCard[] cardMauBinh;
    public ChanAnBai chanAnBai;
    public ChanDanhBai chanDanhBai;
    public ArrayCardChan cardChan;
    public boolean isHaveCard, isSit, isBaiCai;
    public int[] card_win = new int[3];
    public Vector2[] posChixep, posCardXong, posCardXep;
    public Vector2[] posXepxong;
    public ArrayCard cardHand, cardHand3Cay;
    public int idAvata = -1, numBai;
    public byte gender;
    public String displayname = "", name = "";
    public boolean isUserXepbai = false;
    public Card cardMauBinhfocus1, cardMauBinhfocus2;
    public int[][] cardhand_xepbai = null;
    public int id_xepbai = 0;
    /**
     * serverPos holds the seat index reported in PlayerInfo.posServer, while pos is the on-screen
     * slot used to index casinoStage.positionPlayer; the two need not match.
     */
    public int diem = 0, serverPos;
    public String diemLieng = "";
    public int num_shit = 0;
    protected HttpImageNew http = new HttpImageNew();
    /**
     * Maximum display-name length before CreateInfoPlayer truncates it; both stage branches there
     * set it back to 6.
     */
    public int len_name = 6;
    /**
     * Shared one-shot action queued by the five-argument setInfo after a 5 second delay; it
     * returns true so it finishes on its first act call, swapping the score label back to the name
     * label.
     */
    Action actionName = new Action() {
        @Override
        public boolean act(float delta) {
            lbl_sodiem.setVisible(false);
            lbl_Name.setVisible(true);
            return true;
        }
    };
    /**
     * Seconds elapsed in the current turn; act adds each frame's delta and setTurn resets it to
     * zero.
     */
    private float dura = 0.0f;
    /**
     * Turn length in whole seconds; act ends the turn once dura exceeds it, so 0 ends a turn on
     * its first frame.
     */
    private int time_run = 0;
    /**
     * Guards the voice line in act so at most one plays per turn; setTurn clears it.
     */
    boolean isTalk = false;
    public boolean isChan;
    public CasinoStage casinoStage;
    public int pos;
    public Image bkgFull;
    public ChipBay bay1, bay2, bay3;
    public Label lbl_Name;
    public Label lbl_money;
    public LevelVip levelVip;
    public ProgressCircle timer;
    public Image img_Master;
    public Image img_Ready;
    public Label lbl_sansang;
    public Image img_Boluot, img_Xoay;
    public Label lbl_SoBai;
    public Image bkg_sobai;
    public Image img_Avatar;
    public MyButton btn_Invite;
    public MyButton btn_Duoi;
    public MyButton btn_Info;
    public SitDown sitDown;
    public Image img_vaoban;
    public MyButton btn_sitdown;
    public Image imgUpbo;
    public GroupChat groupChat;
    public Chip chip;
    public Image khung_avata;
    protected boolean isAllCardMo;
    public Image sp_typeCard;  //hình loại bài cở
    public Image sapLang; // báo sập làng
    public Image sap3chi; // báo sập 3 chi
    /**
     * Signed, formatted change from the last setMoney call, or the amount from setMoneyMB, kept
     * for callers to display; setMoney stores an empty string when nothing changed.
     */
    public String moneyFly;
    protected boolean isTurn, isPlaying, isReady;
    /**
     * Chip resting position in this group's coordinates, captured after setPosition places the
     * chip; flyMoney_Thang animates the chip back to this point.
     */
    protected float xChip, yChip;
    public boolean isUpdate_Avatar;
    protected Image action;
    public Image img_xepxong;
    public Image img_dangxep;
    public Label lbl_sodiem;
    /**
     * Last balance passed to setMoney or loaded by CreateInfoPlayer; setMoney measures the change
     * against it before replacing it.
     */
    public long folowMoney;
    public Image ani_thang;
    public boolean isFailed;
    public Image[] chan_bao;
    /**
     * Mirrors whether btn_Info was last shown by setVisibleDuoi; click handlers pass !isTouch, so
     * a first tap shows the popup and a second hides it.
     */
    public boolean isTouch;

    /**
     * Full seat for the standard games: builds every shared actor, lets initPlayer add
     * game-specific ones, then places everything with setPosition(pos).
     */
    public ABSUser(int pos, CasinoStage casinoStage) {
        isChan = false;
        num_shit = 0;
        this.casinoStage = casinoStage;
        this.pos = pos;
        // Screen-sized backdrop added to the table stage rather than this group; while a popup is
        // open it takes any tap outside the buttons and closes both the popup and itself.
        bkgFull = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));
        bkgFull.setSize(960, 540);
        bkgFull.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setVisibleDuoi(false, false, false);
                bkgFull.setVisible(false);
            }
        });
        casinoStage.addActor(bkgFull);
        bkgFull.setVisible(false);

        // Three chip images that onBay flies to the pot; their amount backgrounds start hidden and
        // each bay stays hidden until onBay shows it.
        bay1 = new ChipBay();
        bay2 = new ChipBay();
        bay3 = new ChipBay();

        bay1.bgTien.setVisible(false);
        bay1.lb_sochip.setVisible(false);
        bay2.bgTien.setVisible(false);
        bay2.lb_sochip.setVisible(false);
        bay3.bgTien.setVisible(false);
        bay3.lb_sochip.setVisible(false);

        bay1.setVisible(false);
        bay2.setVisible(false);
        bay3.setVisible(false);
        // initKhungAvatar must run before the labels and timer below, because their sizes and
        // positions are read from img_Avatar.
        initKhungAvatar();
        lbl_Name = new Label("", FontManager.getInstance().lbl_game_name());
        lbl_money = new Label("", FontManager.getInstance().lbl_game_name());
        lbl_money.setColor(Color.YELLOW);
        lbl_Name.setSize(img_Avatar.getWidth(), 20);
        lbl_money.setSize(img_Avatar.getWidth(), 20);
        levelVip = new LevelVip(15, 15);
        levelVip.setTouchable(Touchable.disabled);
        levelVip.setPosition(img_Avatar.getX(Align.center) - levelVip.getWidth() / 2,
                img_Avatar.getY() + 5);
        lbl_Name.setPosition(img_Avatar.getX(Align.center) - lbl_Name.getWidth() / 2,
                img_Avatar.getY() - lbl_Name.getHeight() - 0);
        lbl_money.setPosition(lbl_Name.getX(),
                lbl_Name.getY() - lbl_money.getHeight() + 2);
        // The timer ring is 10 pixels larger than the avatar each way, so centring it on the group
        // origin in setPosition leaves a 5 pixel rim around the 90x90 avatar.
        timer = new ProgressCircle(ResourceManager.shared().atlasSvip.findRegion("timer_circle"), new PolygonSpriteBatch());
        // Avatar tap: the local seat opens its own info dialog; another seat first hides every
        // player's info button, then toggles its own popup, and a viewer only gets the info
        // button.
        img_Avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (!BaseInfo.gI().isView) {
                    if (ABSUser.this.pos == 0) {
                        casinoStage.screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
                    } else {
                        // Closing the other seats' info buttons first keeps at most one seat's
                        // popup visible; only the first casinoStage.nUsers seats are visited.
                        for (int i = 0; i < casinoStage.nUsers; i++) {
                            casinoStage.players[i].btn_Info.setVisible(false);
                        }
                        // The kick button is requested only at tables of four or fewer users
                        // outside gameID 3; setVisibleDuoi still drops it unless the local player
                        // is the room master.
                        if ((casinoStage.nUsers <= 4  && casinoStage.screen.game.gameID != 3)
                        ) {
                            setVisibleDuoi(!isTouch, !isTouch, !isTouch);
                        } else {
                            setVisibleDuoi(false, !isTouch, !isTouch);
                        }
                    }
                } else {
                    // In view mode the avatar tap can show only the info button, never the kick
                    // button.
                    setVisibleDuoi(false, !isTouch, false);
                }
            }
        });
        timer.setTouchable(Touchable.disabled);
        timer.setColor(Color.valueOf("00ff48"));
        timer.setSize(img_Avatar.getWidth() + 10, img_Avatar.getHeight() + 10);
        img_Master = new Image(ResourceManager.shared().atlasSvip.findRegion("chuphong"));
        img_Ready = new Image(ResourceManager.shared().atlasSvip.findRegion("ready"));
        lbl_Name.setAlignment(Align.center);
        lbl_Name.setTouchable(Touchable.disabled);
        // Score label reused for points and other short result text; it starts hidden and shrinks
        // the font to 0.6 scale to fit above the hand.
        this.lbl_sodiem = new Label("", ResourceManager.shared().style_font_vang);
        this.lbl_sodiem.setSize(img_Avatar.getWidth(), 20);
        this.lbl_sodiem.setColor(Color.YELLOW);
        this.lbl_sodiem.setAlignment(Align.center);
        this.lbl_sodiem.setTouchable(Touchable.disabled);
        this.lbl_sodiem.setFontScale(0.6f);
        this.lbl_sodiem.setOrigin(Align.center);
        this.lbl_sodiem.setVisible(false);

        lbl_sansang = new Label("Sẵn Sàng", ResourceManager.shared().lblStyleTahoma18Bold);
        lbl_sansang.setSize(img_Avatar.getWidth(), img_Avatar.getHeight());
        lbl_sansang.setAlignment(Align.center);
        lbl_sansang.setTouchable(Touchable.disabled);
        lbl_sansang.setVisible(false);
        lbl_sansang.setColor(Color.YELLOW);
        lbl_sansang.setOrigin(Align.center);

        lbl_money.setAlignment(Align.center);
        lbl_money.setTouchable(Touchable.disabled);
        initCardHand();
        img_Boluot = new Image(ResourceManager.shared().actionRegions[0][1]);
        img_Boluot.setTouchable(Touchable.disabled);

        this.img_Xoay = new Image(ResourceManager.shared().atlasSvip.findRegion("xoay"));
        // 3600 degrees over 30 seconds is 120 degrees per second, repeated forever; the origin set
        // next makes it spin around its own centre.
        this.img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
        img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
        img_Xoay.setTouchable(Touchable.disabled);

        lbl_SoBai = new Label("", ResourceManager.shared().style_font_vang);
        lbl_SoBai.setTouchable(Touchable.disabled);
        lbl_SoBai.setAlignment(Align.center);
        lbl_SoBai.setColor(Color.YELLOW);
        lbl_SoBai.setFontScale(0.6f);
        this.bkg_sobai = new Image(ResourceManager.shared().atlasSvip.findRegion("bkg_sobai"));
        bkg_sobai.setSize(bkg_sobai.getWidth() * 0.9f, bkg_sobai.getHeight() * 0.9f);
        this.bkg_sobai.setVisible(false);
        this.bkg_sobai.setTouchable(Touchable.disabled);

        // Invite button shown on an empty seat: opens the waiting dialog and asks the server for
        // the invite list.
        this.btn_Invite = new MyButton("Moi_choi", "Moi_choi2", 1) {
            @Override
            public void precessClicked() {
                casinoStage.screen.dialogWaitting.onShow();
                SendData.onGetListInvite();
            }
        };
        btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight() / 2);

        // Sends a kick for this seat's player by nick through getName, then recomputes the popup
        // state with the same table-size rule as the avatar tap.
        btn_Duoi = new MyButton("Kích", ResourceManager.shared().atlasSvip
                .findRegion("Buton_mau_xanh2"), ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                SendData.onKick(ABSUser.this.getName());
                if ((casinoStage.nUsers <= 4  && casinoStage.screen.game.gameID != 3)
                ) {
                    setVisibleDuoi(!isTouch, !isTouch, !isTouch);
                } else {
                    setVisibleDuoi(false, !isTouch, !isTouch);
                }
            }
        };
        btn_Duoi.setSize(100, 40);
        btn_Duoi.setVisible(false);

        // Requests this seat's player info by nick, then toggles the popup the same way as the
        // avatar tap.
        btn_Info = new MyButton("Thông tin", ResourceManager.shared().atlasSvip
                .findRegion("Buton_mau_xanh2"), ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                SendData.onViewInfoFriend(ABSUser.this.getName());
                if ((casinoStage.nUsers <= 4 && casinoStage.screen.game.gameID != 3)
                ) {
                    setVisibleDuoi(!isTouch, !isTouch, !isTouch);
                } else {
                    setVisibleDuoi(false, !isTouch, !isTouch);
                }
            }
        };
        btn_Info.setSize(100, 40);
        btn_Info.setVisible(false);

        sitDown = new SitDown();
        sitDown.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();
            }
        });
        sitDown.setVisible(false);
        img_vaoban = new Image(new TextureRegion(ResourceManager.shared().atlasSvip
                .findRegion("img_sitdown")));
        img_vaoban.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();
            }
        });
        this.btn_sitdown = new MyButton("Moi_choi", "Moi_choi2", 1) {
            @Override
            public void precessClicked() {
                SendData.onSitDown();
            }
        };
        btn_sitdown.setOrigin(btn_sitdown.getWidth() / 2, btn_sitdown.getHeight() / 2);

        imgUpbo = new Image(ResourceManager.shared().actionRegions[1][2]);
        imgUpbo.setVisible(false);
        groupChat = new GroupChat();
        groupChat.setVisible(false);
        // xChip and yChip are set again at the end of setPosition, after the chip has been placed
        // for this slot.
        chip = new Chip();
        xChip = chip.getX();
        yChip = chip.getY();
        // These three actors live on the dialog stage, so they draw above the table and are
        // positioned from this group's getX and getY rather than in local coordinates.
        casinoStage.screen.stageDialog.addActor(btn_Info);
        casinoStage.screen.stageDialog.addActor(btn_Duoi);
        casinoStage.screen.stageDialog.addActor(groupChat);

        this.ani_thang = new Image(ResourceManager.shared().thangRegions[0][1]);
        ani_thang.setTouchable(Touchable.disabled);
        ani_thang.setSize(97, 97);
        ani_thang.setPosition(img_Avatar.getX(Align.center)
                        - ani_thang.getWidth() / 2,
                img_Avatar.getY(Align.center)
                        - ani_thang.getHeight() / 2);
        // Pulses between 0.85 and full scale, one second per cycle; setRank later replaces this
        // with the same pulse after setting the origin.
        ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f),
                Actions.scaleTo(1, 1, 0.5f))));

        action = new Image(ResourceManager.shared().actionRegions[0][0]);
        action.setTouchable(Touchable.disabled);

        this.img_xepxong = new Image(new TextureRegion(ResourceManager.shared().atlasSvip
                .findRegion("img_xepxong")));
        this.img_dangxep = new Image(new TextureRegion(ResourceManager.shared().atlasSvip
                .findRegion("img_dangxep")));
        this.img_dangxep.setSize(img_xepxong.getWidth(), img_xepxong.getHeight());

        // Add order is draw order: the timer ring goes first so the avatar covers its centre, and
        // the name, score and money labels come after the avatar so they stay on top.
        addActor(timer);
        addActor(btn_Invite);
        addActor(sitDown);
        addActor(img_vaoban);
        addActor(btn_sitdown);
        addActor(img_Xoay);
        img_Xoay.setVisible(false);
        addActor(img_Avatar);
        addActor(lbl_Name);
        addActor(lbl_sansang);
        addActor(lbl_sodiem);
        addActor(lbl_money);
        addActor(img_Master);
        // Only these four stage types put the bays on the table stage; other stages still create
        // the bays, and onBay animates actors that have no stage there.
        if (casinoStage instanceof PokerStage5 || casinoStage instanceof LiengStage5 || casinoStage instanceof XiToStage) {
            casinoStage.addActor(bay1);
            casinoStage.addActor(bay2);
            casinoStage.addActor(bay3);
        } else if (casinoStage instanceof BaCayStage5) {
            casinoStage.addActor(bay1);
            casinoStage.addActor(bay2);
            casinoStage.addActor(bay3);
        }
        // initPlayer runs from inside this constructor, so a subclass override executes before
        // that subclass's own field initializers and constructor body.
        initPlayer();
        addActor(cardHand);
        addActor(bkg_sobai);
        addActor(lbl_SoBai);
        lbl_SoBai.setVisible(false);
        addActor(img_Boluot);
        img_Boluot.setVisible(false);
        addActor(chip);
        addActor(ani_thang);
        addActor(action);
        // setEnablePlayer(false) shows the empty-seat controls; setPosition must come last because
        // it reads cardHand, chip and every label created above.
        setEnablePlayer(false);
        setPosition(pos);
        // Applied after setPosition because setPosition rewrites lbl_sodiem; with lbl_Name at
        // (-45, -65) the label moves from (-25, 5) to (-65, 40).
        if (casinoStage instanceof BaCayStage5) {
            lbl_sodiem.setY(lbl_sodiem.getY() + 35);
            lbl_sodiem.setX(lbl_sodiem.getX() - 40);
        }
    }

    //Chan
    public ABSUser(int pos, CasinoStage casinoStage, boolean isChan) {
        // Seat for the Chan table: builds its card groups through initCardHandChan and overlays
        // chan_bao, but creates no score label, hand, chip, bays or action image, and is placed
        // with setPositionChan.
        this.pos = pos;
        this.isChan = isChan;
        this.isFailed = false;
        // The hook fills cardChan, chanDanhBai and chanAnBai, which are added as the first
        // children, so they draw beneath the frame and avatar added after them.
        initCardHandChan();
        addActor(cardChan);
        addActor(chanDanhBai);
        addActor(chanAnBai);
        num_shit = 0;
        this.casinoStage = casinoStage;
        bkgFull = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));
        bkgFull.setSize(960, 540);
        bkgFull.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                setVisibleDuoi(false, false, false);
                bkgFull.setVisible(false);
            }
        });
        casinoStage.addActor(bkgFull);
        bkgFull.setVisible(false);
        initKhungAvatar();
        lbl_Name = new Label("", ResourceManager.shared().lblStyleTahoma18Bold);
        lbl_money = new Label("", ResourceManager.shared().lblStyleTahoma18Bold);
        lbl_money.setColor(Color.YELLOW);
        lbl_Name.setSize(img_Avatar.getWidth(), 20);
        lbl_money.setSize(img_Avatar.getWidth(), 20);
        levelVip = new LevelVip(15, 15);
        levelVip.setTouchable(Touchable.disabled);
        levelVip.setPosition(img_Avatar.getX(Align.center) - levelVip.getWidth() / 2,
                img_Avatar.getY() + 5);
        // getY(2) is the avatar's top edge (Align.top), so the name sits 2 pixels above the avatar
        // and the money label sits just below it.
        lbl_Name.setPosition(img_Avatar.getX(Align.center) - lbl_Name.getWidth() / 2,
                img_Avatar.getY(2) + 2);
        lbl_money.setPosition(lbl_Name.getX(),
                img_Avatar.getY() - lbl_money.getHeight() - 1);

        // These stages lift the name one pixel more, 3 pixels above the avatar; the money position
        // is unchanged.
        if (casinoStage instanceof LiengStage5 || casinoStage instanceof PokerStage5
                || casinoStage instanceof XiToStage || casinoStage instanceof BaCayStage5) {
            lbl_Name.setPosition(img_Avatar.getX(Align.center) - lbl_Name.getWidth() / 2,
                    img_Avatar.getY(2) + 3);
            lbl_money.setPosition(lbl_Name.getX(),
                    img_Avatar.getY() - lbl_money.getHeight() - 1);
        }
        timer = new ProgressCircle(ResourceManager.shared().atlasSvip.findRegion("timer_circle"), new PolygonSpriteBatch());
        img_Avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (!BaseInfo.gI().isView) {
                    if (ABSUser.this.pos == 0) {
                        casinoStage.screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
                    } else {
                        for (int i = 0; i < casinoStage.nUsers; i++) {
                            casinoStage.players[i].btn_Info.setVisible(false);
                        }
                        if ((casinoStage.nUsers <= 4   && casinoStage.screen.game.gameID != 3)
                        ) {
                            setVisibleDuoi(!isTouch, !isTouch, !isTouch);
                        } else {
                            setVisibleDuoi(false, !isTouch, !isTouch);
                        }
                    }
                } else {
                    setVisibleDuoi(false, !isTouch, false);
                }
            }
        });
        timer.setTouchable(Touchable.disabled);
        timer.setColor(Color.valueOf("00ff48"));
        timer.setSize(img_Avatar.getWidth() + 10, img_Avatar.getHeight() + 10);
        img_Master = new Image(ResourceManager.shared().atlasSvip.findRegion("chuphong"));
        img_Ready = new Image(ResourceManager.shared().atlasSvip.findRegion("ready"));
        lbl_Name.setAlignment(Align.center);
        lbl_Name.setTouchable(Touchable.disabled);
        lbl_sansang = new Label("Sẵn Sàng", ResourceManager.shared().lblStyleTahoma18Bold);
        lbl_sansang.setSize(img_Avatar.getWidth(), img_Avatar.getHeight());
        lbl_sansang.setAlignment(Align.center);
        lbl_sansang.setTouchable(Touchable.disabled);
        lbl_sansang.setVisible(false);
        lbl_sansang.setColor(Color.YELLOW);
        lbl_sansang.setOrigin(Align.center);
        lbl_money.setAlignment(Align.center);
        lbl_money.setTouchable(Touchable.disabled);
        this.img_Xoay = new Image(ResourceManager.shared().atlasSvip.findRegion("xoay"));
        this.img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
        img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
        img_Xoay.setTouchable(Touchable.disabled);
        this.btn_Invite = new MyButton("Moi_choi", "Moi_choi2", 1) {
            @Override
            public void precessClicked() {
                casinoStage.screen.dialogWaitting.onShow();
                SendData.onGetListInvite();
            }
        };
        btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight() / 2);
        btn_Duoi = new MyButton("Kích", ResourceManager.shared().atlasSvip
                .findRegion("Buton_mau_xanh2"), ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                SendData.onKick(ABSUser.this.getName());
                if ((casinoStage.nUsers <= 4  && casinoStage.screen.game.gameID != 3)
                ) {
                    setVisibleDuoi(!isTouch, !isTouch, !isTouch);
                } else {
                    setVisibleDuoi(false, !isTouch, !isTouch);
                }
            }
        };
        btn_Duoi.setSize(100, 40);
        btn_Duoi.setVisible(false);
        btn_Info = new MyButton("Thông tin", ResourceManager.shared().atlasSvip
                .findRegion("Buton_mau_xanh2"), ResourceManager.shared().fonttahoma18, Color.WHITE) {

            @Override
            public void precessClicked() {
                SendData.onViewInfoFriend(ABSUser.this.getName());
                if ((casinoStage.nUsers <= 4  && casinoStage.screen.game.gameID != 3)
                ) {
                    setVisibleDuoi(!isTouch, !isTouch, !isTouch);
                } else {
                    setVisibleDuoi(false, !isTouch, !isTouch);
                }
            }
        };
        btn_Info.setSize(100, 40);
        btn_Info.setVisible(false);
        sitDown = new SitDown();
        sitDown.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();
            }
        });
        sitDown.setVisible(false);
        img_vaoban = new Image(new TextureRegion(ResourceManager.shared().atlasSvip
                .findRegion("img_sitdown")));
        img_vaoban.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();
            }
        });
        // Unlike the full seat, this btn_sitdown opens the invite dialog and requests the invite
        // list instead of sending a sit-down request.
        this.btn_sitdown = new MyButton("Moi_choi", "Moi_choi2", 1) {
            @Override
            public void precessClicked() {
                casinoStage.screen.dialogWaitting.onShow();
                SendData.onGetListInvite();
            }
        };
        btn_sitdown.setOrigin(btn_sitdown.getWidth() / 2, btn_sitdown.getHeight() / 2);
        // Two overlays covering exactly the avatar bounds, both hidden until the Chan game shows
        // one.
        this.chan_bao = new Image[2];
        this.chan_bao[0] = new Image(ResourceManager.shared().atlasSvip
                .findRegion("chan_player_u"));
        this.chan_bao[1] = new Image(ResourceManager.shared().atlasSvip
                .findRegion("chan_player_bao"));

        groupChat = new GroupChat();
        groupChat.setVisible(false);
        casinoStage.screen.stageDialog.addActor(btn_Info);
        casinoStage.screen.stageDialog.addActor(btn_Duoi);
        casinoStage.screen.stageDialog.addActor(groupChat);
        addActor(timer);
        addActor(btn_Invite);
        addActor(sitDown);
        addActor(img_vaoban);
        addActor(btn_sitdown);
        addActor(img_Avatar);
        addActor(lbl_Name);
        addActor(lbl_sansang);
        addActor(lbl_money);
        addActor(img_Master);
        img_Master.setVisible(false);
        addActor(chan_bao[0]);
        addActor(chan_bao[1]);
        chan_bao[0].setPosition(img_Avatar.getX(), img_Avatar.getY());
        chan_bao[1].setPosition(img_Avatar.getX(), img_Avatar.getY());
        chan_bao[0].setSize(img_Avatar.getWidth(), img_Avatar.getHeight());
        chan_bao[1].setSize(img_Avatar.getWidth(), img_Avatar.getHeight());
        chan_bao[0].setVisible(false);
        chan_bao[1].setVisible(false);
        initPlayer();
        setEnablePlayer(false);
        // setPositionChan is used because the full setPosition reads lbl_sodiem, cardHand and
        // chip, which this constructor never creates.
        setPositionChan(pos);
    }

    /**
     * Minimal seat fixed at slot 0 with only a spinner, frame, avatar and two labels; its avatar
     * tap always opens the local player's own info dialog.
     */
    public ABSUser(CasinoStage casinoStage) {
        isChan = false;
        this.casinoStage = casinoStage;
        this.pos = 0;
        this.img_Xoay = new Image(ResourceManager.shared().atlasSvip.findRegion("xoay"));
        this.img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
        img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
        img_Xoay.setPosition(-img_Xoay.getWidth() / 2, -img_Xoay.getHeight() / 2);
        img_Xoay.setTouchable(Touchable.disabled);
        img_Xoay.setVisible(false);
        addActor(img_Xoay);
        initKhungAvatar();
        this.img_Avatar.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                casinoStage.screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);

            }
        });
        addActor(img_Avatar);
        // Placeholder name and amount texts, left-aligned, until real data replaces them.
        this.lbl_Name = new Label("NgocTrinh", FontManager.getInstance().lbl_game_name());
        this.lbl_Name.setAlignment(Align.left);
        this.lbl_Name.setPosition(
                img_Avatar.getX(Align.center) - lbl_Name.getWidth() / 2,
                img_Avatar.getY() - lbl_Name.getHeight() - 3);
        addActor(lbl_Name);
        this.lbl_money = new Label("160.000", FontManager.getInstance().lbl_game_name());
        lbl_money.setColor(Color.YELLOW);
        this.lbl_money.setAlignment(Align.left);
        this.lbl_money.setPosition(lbl_Name.getX(),
                lbl_Name.getY() - lbl_money.getHeight() - 3);
        levelVip = new LevelVip(15, 15);
        levelVip.setTouchable(Touchable.disabled);
        levelVip.setPosition(img_Avatar.getX(Align.center) - levelVip.getWidth() / 2,
                img_Avatar.getY() + 5);
        addActor(lbl_money);
        levelVip.toFront();
        // The base setPosition(int) reaches btn_Info and other actors this constructor never
        // builds; TaiXiuPlayer, built with it, overrides setPosition(int) to place the group only.
        setPosition(pos);
    }

    /**
     * Compact seat whose whole group, not just the avatar, reacts to taps; labels span the avatar
     * width and are centred below it with 5 pixel gaps.
     */
    public ABSUser(CasinoStage casinoStage, int pos) {
        isChan = false;
        this.casinoStage = casinoStage;
        this.pos = pos;
        this.img_Xoay = new Image(ResourceManager.shared().atlasSvip.findRegion("xoay"));
        this.img_Xoay.addAction(Actions.forever(Actions.rotateBy(3600, 30)));
        img_Xoay.setOrigin(img_Xoay.getWidth() / 2, img_Xoay.getHeight() / 2);
        img_Xoay.setTouchable(Touchable.disabled);
        img_Xoay.setVisible(false);
        addActor(img_Xoay);
        initKhungAvatar();
        addActor(img_Avatar);
        this.lbl_Name = new Label("NgocTrinh", FontManager.getInstance().lbl_game_name());
        this.lbl_Name.setWidth(img_Avatar.getWidth());
        this.lbl_Name.setAlignment(Align.center);
        this.lbl_Name.setPosition(
                img_Avatar.getX(Align.center) - this.lbl_Name.getWidth() / 2,
                img_Avatar.getY() - lbl_Name.getHeight() - 5);
        addActor(lbl_Name);
        // Sets the group bounds to the avatar's 90x90 size.
        setSize(img_Avatar.getWidth(), img_Avatar.getHeight());
        this.lbl_money = new Label("160.000", FontManager.getInstance().lbl_game_name());
        this.lbl_money.setWidth(img_Avatar.getWidth());
        this.lbl_money.setColor(Color.YELLOW);
        this.lbl_money.setAlignment(Align.center);
        this.lbl_money.setPosition(lbl_Name.getX(),
                lbl_Name.getY() - lbl_money.getHeight() - 5);
        addActor(lbl_money);
        img_Master = new Image(ResourceManager.shared().atlasSvip.findRegion("chuphong"));
        img_Master.setVisible(false);
        // Non-viewers tapping the local seat open their own info dialog; tapping another seat
        // requests that player's info by nick; viewers get nothing.
        this.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (!BaseInfo.gI().isView) {
                    if (ABSUser.this.pos == 0) {
                        casinoStage.screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
                    } else {
                        SendData.onViewInfoFriend(getName());
                    }
                }
            }
        });
        this.btn_Invite = new MyButton("Moi_choi", "Moi_choi2", 1) {
            @Override
            public void precessClicked() {
                casinoStage.screen.dialogWaitting.onShow();
                SendData.onGetListInvite();
            }
        };
        this.sitDown = new SitDown();
        this.sitDown.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();
            }
        });
        this.sitDown.setPosition(-sitDown.getWidth() / 2, -sitDown.getHeight() / 2
                + 45);
        btn_Invite.setOrigin(btn_Invite.getWidth() / 2, btn_Invite.getHeight() / 2);
        addActor(btn_Invite);
        addActor(sitDown);
        sitDown.setVisible(false);
        img_vaoban = new Image(new TextureRegion(ResourceManager.shared().atlasSvip
                .findRegion("img_sitdown")));
        img_vaoban.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SendData.onSitDown();
            }
        });
        this.btn_sitdown = new MyButton("Moi_choi", "Moi_choi2", 1) {

            @Override
            public void precessClicked() {
                SendData.onSitDown();
            }
        };
        btn_sitdown.setOrigin(btn_sitdown.getWidth() / 2, btn_sitdown.getHeight() / 2);
        addActor(img_vaoban);
        addActor(btn_sitdown);
        addActor(img_Master);

        levelVip = new LevelVip(15, 15);
        levelVip.setTouchable(Touchable.disabled);
        levelVip.setPosition(img_Avatar.getX(Align.center) - levelVip.getWidth() / 2,
                img_Avatar.getY() + 5);
        setPosition(pos);
    }

    /**
     * The local seat (pos 0) builds its hand with the sixth ArrayCard flag set to true and every
     * other seat with it false; the remaining arguments are the same.
     */
    protected void initCardHand() {
        if (pos == 0) {
            cardHand = new ArrayCard(1, 550, false, 13, false, true, casinoStage.screen.game);
        } else {
            cardHand = new ArrayCard(1, 550, false, 13, false, false, casinoStage.screen.game);
        }
    }

    /**
     * Returns the player's nick rather than the scene2d actor name, so kick and info requests are
     * addressed by nick; it is empty before CreateInfoPlayer and after setExit.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * The balance change is computed and stored synchronously, while the label text is posted to
     * the render thread.
     */
    public void setMoney(final long money) {
        // Example: folowMoney 1000 and money 1500 gives len 500 and moneyFly "+" plus
        // formatMoney(500); money 800 gives len -200 and a minus sign before formatMoney(200).
        final long len = money - folowMoney;
        if (len == 0) {
            moneyFly = "";
        } else if (len > 0) {
            moneyFly = "+" + BaseInfo.formatMoney(len);
        } else {
            moneyFly = "-" + BaseInfo.formatMoney(-len);
        }
        // Updated before the post runs, so a second call in the same frame measures its change
        // from this new balance.
        this.folowMoney = money;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl_money.setText(BaseInfo.formatMoney(money) + "");
            }
        });
    }

    /**
     * Only fills moneyFly from a signed amount; unlike setMoney it writes "+0" for zero and leaves
     * folowMoney and the money label as they are.
     */
    public void setMoneyMB(final long money) {
        if (money == 0) {
            moneyFly = "+0";
        } else if (money > 0) {
            moneyFly = "+" + BaseInfo.formatMoney(money);
        } else {
            moneyFly = "-" + BaseInfo.formatMoney(-money);
        }
    }

    public long getFolowMoney() {
        return folowMoney;
    }

    public void setPlaying(boolean isPlaing) {
        isPlaying = isPlaing;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Starts or ends a turn: clears elapsed time, percent and the voice flag, stores the length,
     * and shows the timer only while the turn is active.
     */
    public void setTurn(boolean isTurn, int time_run) {
        this.isTurn = isTurn;
        dura = 0.0F;
        percent = 0;
        this.time_run = time_run;
        timer.setVisible(isTurn);
        isTalk = false;
    }

    public boolean isTurn() {
        return isTurn;
    }

    /**
     * Slots 0 to 8 move the group to casinoStage.positionPlayer[pos]; any other value keeps the
     * current group position but still lays out all child actors below.
     */
    public void setPosition(int pos) {
        switch (pos) {
            case 0:
                setPosition(casinoStage.positionPlayer[0].x, casinoStage.positionPlayer[0].y);
                break;
            case 1:
                setPosition(casinoStage.positionPlayer[1].x, casinoStage.positionPlayer[1].y);
                break;
            case 2:
                setPosition(casinoStage.positionPlayer[2].x, casinoStage.positionPlayer[2].y);
                break;
            case 3:
                setPosition(casinoStage.positionPlayer[3].x, casinoStage.positionPlayer[3].y);
                break;
            case 4:
                setPosition(casinoStage.positionPlayer[4].x, casinoStage.positionPlayer[4].y);
                break;
            case 5:
                setPosition(casinoStage.positionPlayer[5].x, casinoStage.positionPlayer[5].y);
                break;
            case 6:
                setPosition(casinoStage.positionPlayer[6].x, casinoStage.positionPlayer[6].y);
                break;
            case 7:
                setPosition(casinoStage.positionPlayer[7].x, casinoStage.positionPlayer[7].y);
                break;
            case 8:
                setPosition(casinoStage.positionPlayer[8].x, casinoStage.positionPlayer[8].y);
                break;

            default:
                break;
        }
        // Stage coordinates for the dialog-stage buttons: with the avatar at x -45 and a 100x40
        // button, info lands at (getX() - 50, getY() + 20) and kick 80 pixels below it.
        this.btn_Info.setPosition(this.getX() + img_Avatar.getX()
                        + img_Avatar.getWidth() / 2 - btn_Info.getWidth() / 2,
                this.getY() + btn_Info.getHeight() / 2);
        this.btn_Duoi.setPosition(btn_Info.getX(), btn_Info.getY()
                - btn_Duoi.getHeight() * 2);
        // Computed from the avatar's size only, not its position, so the marker offset does not
        // follow img_Avatar if the avatar is moved.
        img_Master.setPosition(img_Avatar.getWidth() / 2 - img_Master.getWidth()
                / 2 - 4, img_Avatar.getHeight() / 2 - img_Master.getHeight() / 2 - 4);
        // Placed relative to lbl_Name, so lbl_Name must already be positioned; the BaCay
        // constructor shifts it again afterwards.
        lbl_sodiem.setPosition(lbl_Name.getX() + 20, lbl_Name.getY() + 70);
        lbl_sansang.setPosition(img_Avatar.getX(), img_Avatar.getY());
        img_Ready.setPosition(img_Master.getX() - img_Ready.getWidth() / 2 + 10,
                img_Master.getY() - img_Ready.getHeight() / 2);
        img_Xoay.setPosition(img_Avatar.getX(Align.center)
                        - img_Xoay.getWidth() / 2,
                img_Avatar.getY(Align.center)
                        - img_Xoay.getWidth() / 2);
        img_Boluot.setPosition(-img_Boluot.getWidth() / 2, 0);
        // Half-transparent card-count badge centred on the first card slot of cardHand and lowered
        // 5 pixels; the count label is centred on the badge and raised 10.
        bkg_sobai.setColor(1, 1, 1, 0.5f);
        bkg_sobai.setPosition(cardHand.getX() + Card._W() / 2
                        - bkg_sobai.getWidth() / 2,
                cardHand.getY() + Card._H() / 2
                        - bkg_sobai.getHeight() / 2 - 5);
        lbl_SoBai.setPosition(bkg_sobai.getX(Align.center),
                bkg_sobai.getY(Align.center)
                        - lbl_SoBai.getHeight() / 2
                        + 10);
        btn_Invite.setPosition(-btn_Invite.getWidth() / 2,
                -btn_Invite.getHeight() / 2);
        sitDown.setPosition(-sitDown.getWidth() / 2, -sitDown.getHeight() / 2
                + 45);
        img_vaoban.setPosition(btn_Invite.getX() + btn_Invite.getWidth() / 2
                - img_vaoban.getWidth() / 2, btn_Invite.getY() - 20);
        btn_sitdown.setPosition(btn_Invite.getX(), btn_Invite.getY());
        // Placed from this group's own position rather than at local offsets, unlike the child
        // actors around it.
        imgUpbo.setPosition(getX() - imgUpbo.getWidth() / 2, getY());
        action.setPosition(-action.getWidth() / 2, -action.getHeight() / 2);
        // Centres the timer ring on the group origin, which is also the avatar centre.
        timer.setPosition(0, 0, Align.center);
        if (casinoStage instanceof TLMNStage) {
            if (casinoStage instanceof TLMNSoloStage) {

            }
        } else if (casinoStage instanceof PhomStage) {

        } else if (casinoStage instanceof MauBinhStage) {

        } else if (casinoStage instanceof XamStage) {

        } else if (casinoStage instanceof PokerStage5 || casinoStage instanceof LiengStage5 || casinoStage instanceof XiToStage) {

        } else if (casinoStage instanceof BaCayStage5) {

        }
        // Chip slot for the first five positions: 0 above the avatar, 1 and 2 to the right of the
        // hand, 3 and 4 to its left; slots 5 and up keep the chip where it was.
        switch (pos) {
            case 0:
                chip.setPosition(cardHand.getX(),
                        img_Avatar.getY() + img_Avatar.getHeight() + 10);
                break;
            case 1:
                chip.setPoslblMoney();
                chip.setPosition(cardHand.getX() + 112,
                        img_Avatar.getY() + img_Avatar.getHeight());
                break;
            case 2:
                chip.setPoslblMoney();
                chip.setPosition(cardHand.getX() + 112,
                        img_Avatar.getY() - img_Avatar.getHeight() / 2);
                break;
            case 3:
                chip.setPosition(cardHand.getX() - 30,
                        img_Avatar.getY() - img_Avatar.getHeight() / 2);
                break;
            case 4:
                chip.setPosition(cardHand.getX() - 30,
                        img_Avatar.getY() + img_Avatar.getHeight());
                break;
            default:
                break;
        }

        // Captured here so flyMoney_Thang returns the chip to this slot-specific point.
        xChip = chip.getX();
        yChip = chip.getY();
    }

    /**
     * Chan counterpart of setPosition: the same group placement and popup layout, without the
     * score label, hand badge or chip, which the Chan constructor does not build.
     */
    public void setPositionChan(int pos) {
        switch (pos) {
            case 0:
                setPosition(casinoStage.positionPlayer[0].x, casinoStage.positionPlayer[0].y);
                break;
            case 1:
                setPosition(casinoStage.positionPlayer[1].x, casinoStage.positionPlayer[1].y);
                break;
            case 2:
                setPosition(casinoStage.positionPlayer[2].x, casinoStage.positionPlayer[2].y);
                break;
            case 3:
                setPosition(casinoStage.positionPlayer[3].x, casinoStage.positionPlayer[3].y);
                break;
            case 4:
                setPosition(casinoStage.positionPlayer[4].x, casinoStage.positionPlayer[4].y);
                break;
            case 5:
                setPosition(casinoStage.positionPlayer[5].x, casinoStage.positionPlayer[5].y);
                break;
            case 6:
                setPosition(casinoStage.positionPlayer[6].x, casinoStage.positionPlayer[6].y);
                break;
            case 7:
                setPosition(casinoStage.positionPlayer[7].x, casinoStage.positionPlayer[7].y);
                break;
            case 8:
                setPosition(casinoStage.positionPlayer[8].x, casinoStage.positionPlayer[8].y);
                break;

            default:
                break;
        }
        btn_Info.setPosition(getX() + img_Avatar.getX()
                        + img_Avatar.getWidth() / 2 - btn_Info.getWidth() / 2,
                getY() + btn_Info.getHeight() / 2);
        btn_Duoi.setPosition(btn_Info.getX(), btn_Info.getY()
                - btn_Duoi.getHeight() * 2);
        img_Master.setPosition(img_Avatar.getWidth() / 2 - img_Master.getWidth()
                        / 2 - 4,
                img_Avatar.getHeight() / 2 - img_Master.getHeight()
                        / 2 - 4);
        lbl_sansang.setPosition(img_Avatar.getX(), img_Avatar.getY());
        img_Ready.setPosition(img_Master.getX() - img_Ready.getWidth() / 2 + 10,
                img_Master.getY() - img_Ready.getHeight() / 2);
        img_Xoay.setPosition(-img_Xoay.getWidth() / 2, -img_Xoay.getHeight() / 2);
        btn_Invite.setPosition(-btn_Invite.getWidth() / 2,
                -btn_Invite.getHeight() / 2);
        btn_sitdown.setPosition(btn_Invite.getX(), btn_Invite.getY());
        // The sit-down control is raised 25 pixels here against 45 in setPosition.
        sitDown.setPosition(-sitDown.getWidth() / 2, -sitDown.getHeight() / 2 + 25);
        img_vaoban.setPosition(btn_Invite.getX() + btn_Invite.getWidth() / 2
                - img_vaoban.getWidth() / 2, btn_Invite.getY() - 20);
        btn_sitdown.setPosition(btn_Invite.getX(), btn_Invite.getY());
        timer.setPosition(0, 0, Align.center);
    }

    /**
     * Last computed share of the turn elapsed, 0 to 100, fed to the timer ring.
     */
    float percent;

    /**
     * Shows or hides this seat's kick and info popup; the middle argument drives btn_Info and is
     * also stored in the isTouch field for the next toggle.
     */
    public void setVisibleDuoi(boolean showKick, boolean isTouch, boolean showInfoBtn) {
        // The kick button is forced off unless the local nick equals casinoStage.masterID and the
        // client is not only viewing.
        if (!BaseInfo.gI().mainInfo.nick.equals(casinoStage.masterID) || BaseInfo.gI().isView) {
            showKick = false;
        }
        // The backdrop opens with any popup button so a tap elsewhere can close it.
        if (showKick || isTouch || showInfoBtn) {
            bkgFull.setVisible(true);
        } else if (bkgFull != null) {
            bkgFull.setVisible(false);
        }
        // With kick shown, info sits 5 pixels above the group's y and kick 5 pixels below info;
        // with info alone it is centred on the group origin, (getX() - 50, getY() - 20) for a
        // 100x40 button.
        if (showKick) {
            btn_Info.setPosition(getX() + img_Avatar.getX()
                            + img_Avatar.getWidth() / 2 - btn_Info.getWidth() / 2,
                    getY() + 5);
            btn_Duoi.setPosition(btn_Info.getX(), btn_Info.getY()
                    - btn_Duoi.getHeight() - 5);
        } else if (isTouch) {
            btn_Info.setPosition(getX() + -btn_Info.getWidth() / 2,
                    getY() - btn_Info.getHeight() / 2);
        }
        // Any failure here is printed and swallowed, and the isTouch field is then left at its
        // previous value.
        try {
            btn_Duoi.setVisible(showKick);
            btn_Info.setVisible(isTouch);
            this.isTouch = isTouch;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zero clears the hand immediately and hides the count badge on the render thread; any other
     * value shows the badge and label with that number.
     */
    public void setSobai(final int soBai) {
        if (soBai == 0) {
            cardHand.removeAllCard();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    lbl_SoBai.setVisible(false);
                    lbl_SoBai.setText("");
                    bkg_sobai.setVisible(false);
                }
            });
        } else {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    lbl_SoBai.setText(soBai + "");
                    bkg_sobai.setVisible(true);
                    lbl_SoBai.setVisible(true);
                }
            });
        }
    }

    private boolean isMaster;

    public boolean isMaster() {
        return isMaster;
    }

    /**
     * The marker image follows the flag, so img_Master must exist on every seat that calls this.
     */
    public void setMaster(boolean isMaster) {
        this.img_Master.setVisible(isMaster);
        this.isMaster = isMaster;
    }

    /**
     * Fills a seat from PlayerInfo: enables its actors, sets avatar, name, money, stars, master
     * and ready state, then clears the hand and round visuals.
     */
    public void CreateInfoPlayer(final PlayerInfo pl) {
        setEnablePlayer(true);
        setShit(pl.num_shit);
        this.gender = pl.gender;
        try {
            // A stock avatar from avatars[pl.idAvata] is set first, so something shows while
            // HttpImage is handed the link; the shown image is what HttpImage leaves in
            // img_Avatar.
            if (!pl.link_avatar.equals("")) {
                try {
                    this.img_Avatar.setDrawable(new TextureRegionDrawable(
                            ResourceManager.shared().avatars[pl.idAvata]));
                    new HttpImage(img_Avatar, pl.link_avatar);
                    isUpdate_Avatar = true;
                    // toBack puts the avatar behind the frame and other children, then the spinner
                    // behind the avatar, so the frame draws over the loaded picture.
                    this.img_Avatar.toBack();
                    this.img_Xoay.toBack();
                } catch (Exception e) {
                    this.img_Avatar.setDrawable(new TextureRegionDrawable(
                            ResourceManager.shared().avatars[pl.idAvata]));
                    e.printStackTrace();
                }
            } else {
                this.isUpdate_Avatar = true;
                this.img_Avatar.setDrawable(new TextureRegionDrawable(
                        ResourceManager.shared().avatars[pl.idAvata]));
            }
        } catch (Exception e1) {
            // Reached if link_avatar is null or the stock avatar index fails, including a failure
            // of the same lookup in the inner catch; the avatar then keeps its previous drawable.
            e1.printStackTrace();
        }
        // Fields are set synchronously so getName works at once, while the label text is posted
        // below.
        displayname = pl.displayname;
        name = pl.nick;
        if (casinoStage instanceof MauBinhStage) {
            len_name = 6;
        } else {
            len_name = 6;
        }
        // A display name longer than len_name shows its first len_name - 1 characters plus "...",
        // so with 6 "abcdefgh" becomes "abcde..."; otherwise the nick is used.
        if (!pl.displayname.equals("")) {
            if (pl.displayname.length() > len_name) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(pl.displayname.substring(0, len_name - 1)
                                + "...");
                    }
                });
            } else {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(pl.displayname);
                    }
                });
            }
        } else {
            if (pl.nick.length() <= len_name) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(pl.nick);
                    }
                });
            } else {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        lbl_Name.setText(pl.nick.substring(0, len_name + 1)
                                + "...");
                    }
                });
            }
        }
        // Sets the baseline that the next setMoney measures its change against.
        folowMoney = pl.folowMoney;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl_money.setText(BaseInfo.formatMoney(folowMoney) + "");
            }
        });

        // setReady also shows or hides the ready label and hides the score label through setInfo.
        levelVip.setNumStar(pl.level_vip);
        setMaster(pl.isMaster);
        setReady(pl.isReady);
        this.serverPos = pl.posServer;
        // Clears the hand and badge and marks the seat occupied but not yet playing.
        cardHand.removeAllCard();
        setSobai(0);
        isSit = true;
        isPlaying = false;
        ani_thang.setVisible(false);
        action.setVisible(false);
    }

    /**
     * Shows the ready image and label together; passing false hides both and hides the score
     * label.
     */
    public void setReady(boolean isready) {
        img_Ready.setVisible(isready);
        isReady = isready;
        setInfo(!isready, isready, false, 0);
    }

    /**
     * Changes only the flag, with no visual change.
     */
    public void setReady2(boolean isready) {
        isReady = isready;
    }

    public boolean isReady() {
        return isReady;
    }

    /**
     * Visibility changes at once, but the text is written on the render thread, where the 555
     * value overrides isScore and hides the label.
     */
    public void setInfo(boolean isPlay, boolean isReady, boolean isScore,
            final int sodiem) {
        lbl_sansang.setVisible(isReady);
        this.isReady = isReady;
        // Chan seats never create lbl_sodiem, so this check lets setReady run for them.
        if (lbl_sodiem != null) {
            lbl_sodiem.setVisible(isScore);
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // 555 means no score to show
                    if (sodiem == 555) {
                        lbl_sodiem.setVisible(false);
                    } else {
                        lbl_sodiem.setText(sodiem + " điểm");
                    }
                }
            });
        }
    }

    /**
     * Text-based version for games whose score is a string; it has no null check, so it needs
     * lbl_sodiem.
     */
    public void setInfo(boolean isPlay, boolean isReady, boolean isScore,
            final String diemLieng) {
        lbl_sansang.setVisible(isReady);
        this.isReady = isReady;
        lbl_sodiem.setVisible(isScore);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl_sodiem.setText(diemLieng);
            }
        });
    }

    /**
     * With reset true, the label text is set and 5 seconds later actionName hides it and brings
     * the name back.
     */
    public void setInfo(boolean isPlay, boolean isReady, boolean isScore,
            final String diemLieng, final boolean reset) {
        lbl_sansang.setVisible(isReady);
        this.isReady = isReady;
        lbl_sodiem.setVisible(isScore);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl_sodiem.setText(diemLieng);
                if (reset) {
                    addAction(Actions.sequence(Actions.delay(5), actionName));
                }
            }
        });
    }

    /**
     * Clears round visuals for a new hand; all steps share one try, so an exception at any step
     * skips every later step in the block without a trace.
     */
    public void resetData() {
        try {
            setVisibleDuoi(false, false, false);
            isAllCardMo = false;
            lbl_SoBai.setVisible(false);
            bkg_sobai.setVisible(false);
            lbl_sansang.setVisible(false);
            lbl_sodiem.setVisible(false);
            lbl_Name.setVisible(true);
            imgUpbo.setVisible(false);
            ani_thang.setVisible(false);
            img_Xoay.setVisible(false);
            cardHand.reSet();
            cardHand.setAllMo(false);
            cardHand.removeAllCard();
            cardHand3Cay.setAllMo(false);
            cardHand3Cay.removeAllCard();
            bay1.clearActions();
            bay1.setVisible(false);
            bay2.clearActions();
            bay2.setVisible(false);
            bay3.clearActions();
            bay3.setVisible(false);
            action.setVisible(false);
        } catch (Exception e) {
        }
        if (sp_typeCard != null) {
            sp_typeCard.setVisible(false);
        }
    }

    /**
     * Immediate clean-up plus a delayed one: after time seconds the spinner, win animation and
     * score label are hidden, e.g. time 3 keeps them showing three seconds; Chan seats skip the
     * non-Chan part.
     */
    public void resetData(float time) {
        setVisibleDuoi(false, false, false);
        if (!isChan) {
            isAllCardMo = false;
            lbl_SoBai.setVisible(false);
            bkg_sobai.setVisible(false);
            imgUpbo.setVisible(false);
            action.setVisible(false);
            final RunnableAction actionReset = Actions.run(new Runnable() {
                @Override
                public void run() {
                    img_Xoay.setVisible(false);
                    ani_thang.setVisible(false);
                    lbl_sodiem.setVisible(false);
                }
            });
            addAction(Actions.sequence(Actions.delay(time), actionReset));
        }
        // The three-card hand is cleared in its own try, so a failure there does not affect the
        // steps before or after it.
        lbl_sansang.setVisible(false);
        try {
            cardHand3Cay.setAllMo(false);
            cardHand3Cay.removeAllCard();
        } catch (Exception e) {
        }
        if (sp_typeCard != null) {
            sp_typeCard.setVisible(false);
        }
    }

    /**
     * Plays the end-of-hand result for this seat: the rank picks an image, sound and card state,
     * and both the spinner and the win image are hidden 6 seconds later.
     */
    public void setRank(int rank) {
        int rankAniType = 0;
        switch (rank) {
            // Rank 0 sets a separate image, calls setAllMo(true) on the hand and keeps the image
            // shown; the sound plays only for the local non-viewer seat.
            case 0:
                this.ani_thang.setDrawable(new TextureRegionDrawable(
                        ResourceManager.shared().thangRegions[1][0]));
                rankAniType = 3;
                if (this.pos == 0 && !BaseInfo.gI().isView) {
                    BaseInfo.gI().startMomAudio();
                }
                this.cardHand.setAllMo(true);
                break;
            // Rank 1 shows the spinner with the image, plays the win sound for the local seat and
            // calls setAllMo(false).
            case 1:
                this.ani_thang.setDrawable(new TextureRegionDrawable(
                        ResourceManager.shared().thangRegions[0][1]));
                this.img_Xoay.setVisible(true);
                if (this.pos == 0 && !BaseInfo.gI().isView) {
                    BaseInfo.gI().startWinAudio();
                }
                this.cardHand.setAllMo(false);
                rankAniType = 1;
                break;
            // Ranks 2 and 3 only play a sound for the local seat; -1 skips the image.
            case 2:
            case 3:
                if (this.pos == 0 && !BaseInfo.gI().isView) {
                    BaseInfo.gI().startBaAudio();
                }
                rankAniType = -1;
                break;
            // Rank 4 plays a sound for the local seat and calls setAllMo(true), with no image.
            case 4:
                if (this.pos == 0 && !BaseInfo.gI().isView) {
                    BaseInfo.gI().startLostAudio();
                }
                cardHand.setAllMo(true);
                rankAniType = -1;
                break;
            case 5: // U
                this.ani_thang.setDrawable(new TextureRegionDrawable(
                        ResourceManager.shared().thangRegions[0][0]));
                this.img_Xoay.setVisible(true);
                // This rank checks the seat's nick against the local nick instead of pos 0 and the
                // view flag.
                if (this.getName().equals(BaseInfo.gI().mainInfo.nick)) {
                    BaseInfo.gI().startUAudio();
                }
                break;

            default:
                rankAniType = -1;
                break;
        }
        // Every rank that keeps a non-negative type resizes the image to 97x97, centres it on the
        // avatar and restarts the pulse around its centre.
        if (rankAniType >= 0) {
            this.ani_thang.setSize(97, 97);
            this.ani_thang.setOrigin(ani_thang.getWidth() / 2,
                    ani_thang.getHeight() / 2);
            this.ani_thang.setPosition(img_Avatar.getX(Align.center)
                            - ani_thang.getWidth() / 2,
                    img_Avatar.getY(Align.center)
                            - ani_thang.getHeight() / 2);
            // Clearing here also drops a hide still pending from an earlier setRank, so only the
            // new 6 second timer applies to the image.
            this.ani_thang.clearActions();
            this.ani_thang.addAction(Actions.forever(Actions
                    .sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f),
                            Actions.scaleTo(1, 1, 0.5f))));
            this.ani_thang.setVisible(true);
        }
        // Both hides are queued on every call, even for ranks that did not show these images.
        img_Xoay.addAction(Actions.sequence(Actions.delay(6), Actions.run(new Runnable() {
            @Override
            public void run() {
                img_Xoay.setVisible(false);
            }
        })));
        ani_thang.addAction(Actions.sequence(Actions.delay(6), Actions.run(new Runnable() {
            @Override
            public void run() {
                ani_thang.setVisible(false);
            }
        })));
    }

    /**
     * Flies the amount on this seat's chip to the pot through onBay, only while the chip is
     * visible; the amount is read on the render thread when the post runs.
     */
    public void flyMoney() {
        if (chip.isVisible()) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    long value = getMoneyChip();
                    onBay(value);
                }
            });
        }
    }

    /**
     * Same flight as flyMoney, with the amount again read from the chip, and the chip hidden after
     * the bays start.
     */
    public void flyMoney(long money) {
        if (chip.isVisible()) {
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    long value = getMoneyChip();
                    onBay(value);
                    chip.setVisible(false);
                }
            });
        }
    }

    /**
     * Turns the seat back into an empty slot: hides player actors, clears identity, cards and
     * round visuals, and zeroes the chip.
     */
    public void setExit() {
        setEnablePlayer(false);
        displayname = "";
        name = "";
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                lbl_Name.setText("");
                lbl_sodiem.setText("");
            }
        });
        cardHand.removeAllCard();
        cardHand.setAllMo(false);
        cardHand.removeAllCard();
        // Phom seats keep extra card groups in cardPhom; each is cleared the same way as the main
        // hand.
        if (cardPhom != null) {
            for (int i = 0; i < cardPhom.length; i++) {
                cardPhom[i].setAllMo(false);
                cardPhom[i].removeAllCard();
            }
        }
        // resetData runs after the hands are cleared; setReady(false) then hides the ready image
        // and label.
        resetData();
        numBai = 0;
        isPlaying = false;
        setMaster(false);
        setReady(false);
        isTurn = false;
        ani_thang.setVisible(false);
        img_Xoay.setVisible(false);
        action.setVisible(false);
        setMoneyChip(0);
    }

    /**
     * Thin wrappers over chip, which holds the amount in front of the seat.
     */
    public void setMoneyChip(long money) {
        chip.setMoneyChip(money);
    }

    public long getMoneyChip() {
        return chip.getMoneyChip();
    }

    public void setSoChip(long value) {
        chip.setSoChip(value);
    }

    /**
     * Shows the player actors when enabled; when disabled, viewers see the sit-down controls and
     * an untappable invite button, while seated players see only a tappable invite button.
     */
    public void setEnablePlayer(boolean enable) {
        if (!enable) {
            if (BaseInfo.gI().isView) {
                sitDown.setVisible(!enable);
                img_vaoban.setVisible(!enable);
                btn_sitdown.setVisible(!enable);
                btn_Invite.setVisible(!enable);
                btn_Invite.setTouchable(Touchable.disabled);
            } else {
                sitDown.setVisible(enable);
                img_vaoban.setVisible(enable);
                btn_sitdown.setVisible(enable);
                btn_Invite.setVisible(!enable);
                btn_Invite.setTouchable(Touchable.enabled);
            }
        } else {
            sitDown.setVisible(!enable);
            btn_sitdown.setVisible(!enable);
            img_vaoban.setVisible(!enable);
            btn_Invite.setVisible(!enable);
        }

        // Avatar, frame, stars, name and money follow the flag in every case.
        img_Avatar.setVisible(enable);
        if (khung_avata != null) {
            khung_avata.setVisible(enable);
        }
        levelVip.setVisible(enable);

        lbl_Name.setVisible(enable);
        lbl_money.setVisible(enable);
    }

    public boolean isSit() {
        return isSit;
    }

    public void setSit(boolean isSit) {
        this.isSit = isSit;
    }

    /**
     * Drives the turn timer every frame: tracks elapsed seconds, colours the ring and handles
     * countdown sounds for the local seat.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (isTurn) {
            dura += delta;
            // Past time_run the turn ends through setTurn(false, 0), which also hides the ring.
            if (dura > time_run) {
                setTurn(false, 0);
            } else {
                // Example: time_run 20 and dura 16 give percent 80, which turns the ring red.
                percent = dura * 100 / time_run;
                // Above 75 the ring is red; for the local seat in a started game the countdown
                // sound is started on every such frame.
                if (percent > 75) {
                    timer.setColor(Color.RED);
                    if (pos == 0 && casinoStage.isStart) {
                        BaseInfo.gI().startCountDownAudio();
                        // While (int) percent is 80, each frame rolls 0 to 2: 0 or 1 plays one
                        // voice line and sets isTalk, while 2 plays nothing and a later frame in
                        // the same window rolls again.
                        int random = MathUtils.random(0, 2);
                        if ((int) percent == 80) {
                            switch (random) {
                                case 0:
                                    if (!isTalk) {
                                        BaseInfo.gI().ledi();
                                        isTalk = true;
                                    }
                                    break;
                                case 1:
                                    if (!isTalk) {
                                        BaseInfo.gI().laubaco();
                                        isTalk = true;
                                    }
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                } else if (percent > 55 && percent < 75) {
                    // Between 55 and 75 the ring is yellow; the exact values 55 and 75 fall to the
                    // green branch.
                    timer.setColor(Color.YELLOW);
                    if (pos == 0) {
                        BaseInfo.gI().media_countdown.pause();
                    }
                } else {
                    // The local seat pauses the countdown sound whenever the ring is not red.
                    timer.setColor(Color.GREEN);
                    if (pos == 0) {
                        BaseInfo.gI().media_countdown.pause();
                    }
                }
                timer.setPercentage(percent);
            }
        } else {
            // Outside a turn this runs every frame, keeping dura at zero and the ring hidden.
            setTurn(false, 0);
            if (pos == 0) {
                BaseInfo.gI().media_countdown.pause();
            }
        }
    }

    /**
     * Runs on the render thread and only for a seated player: lays out the final hand, then flies
     * each card from the hand's origin to its laid-out spot.
     */
    public void setCardHandInFinishGame(final int[] arrayCard) {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Stops card animations still running before the hand is replaced.
                if (isSit) {
                    final Vector2[] vec = new Vector2[arrayCard.length];
                    for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
                        cardHand.getCardbyPos(i).clearActions();
                    }
                    cardHand.setArrCard(arrayCard, false, false, false);
                    lbl_SoBai.setVisible(false);
                    bkg_sobai.setVisible(false);
                    // Records each card's laid-out position first; a missing id gets (0, 0), and
                    // the move loop leaves that card alone.
                    for (int i = 0; i < arrayCard.length; i++) {
                        if (cardHand.getCardbyID(arrayCard[i]) != null) {
                            vec[i] = new Vector2(cardHand.getCardbyID(arrayCard[i])
                                    .getX(), cardHand.getCardbyID(arrayCard[i]).getY());
                        } else {
                            vec[i] = new Vector2(0, 0);
                        }
                    }
                    // Each found card jumps to (0, 0) and moves back to its recorded slot in 0.3
                    // seconds.
                    for (int i = 0; i < arrayCard.length; i++) {
                        if (cardHand.getCardbyID(arrayCard[i]) != null) {
                            cardHand.getCardbyID(arrayCard[i]).setPosition(0, 0);
                            cardHand.getCardbyID(arrayCard[i]).addAction(
                                    Actions.moveTo(vec[i].x, vec[i].y, 0.3f));
                        }
                    }
                }

            }
        });
    }

    /**
     * With showSobai the count label is hidden; otherwise mo_sobai shows the count text, e.g. "13"
     * for 13 ids, while its badge stays hidden.
     */
    public void setCardHand(int[] id_bai, boolean showSobai, boolean mo_sobai,
            boolean isAllMo) {
        if (showSobai) {
            lbl_SoBai.setVisible(false);
            bkg_sobai.setVisible(false);
        } else {
            if (!mo_sobai) {
                lbl_SoBai.setVisible(false);
                bkg_sobai.setVisible(false);
            } else {
                lbl_SoBai.setVisible(true);
                bkg_sobai.setVisible(false);
                lbl_SoBai.setText("" + id_bai.length);
            }
        }
        cardHand.setArrCard(id_bai, showSobai, mo_sobai, isAllMo);
    }

    /**
     * Same as the other setCardHand, also passing id_bai_reset through to cardHand.setArrCard.
     */
    public void setCardHand(int[] id_bai, int[] id_bai_reset, boolean showSobai,
            boolean mo_sobai, boolean isAllMo) {
        if (showSobai) {
            lbl_SoBai.setVisible(false);
            bkg_sobai.setVisible(false);
        } else {
            if (!mo_sobai) {
                lbl_SoBai.setVisible(false);
                bkg_sobai.setVisible(false);
            } else {
                lbl_SoBai.setVisible(true);
                bkg_sobai.setVisible(false);
                lbl_SoBai.setText("" + id_bai.length);
            }
        }
        cardHand.setArrCard(id_bai, id_bai_reset, showSobai, mo_sobai, isAllMo);
    }

    public void setCardChan(int[] id_bai) {
        cardChan.setArrCard(id_bai);
    }

    /**
     * True shows the win image and spinner; false hides both and calls setAllMo(false) on the
     * hand.
     */
    public void setVisibleRank(boolean visible) {
        ani_thang.setVisible(visible);
        img_Xoay.setVisible(visible);
        if (!visible) {
            this.ani_thang.setVisible(false);
            img_Xoay.setVisible(false);
            cardHand.setAllMo(false);
        }
    }

    /**
     * Adds one card id to arrC and, with isAni, deals it from the screen centre back to its slot;
     * sort reorders the whole main hand, and only the local seat applies the new order.
     */
    public void addToCard(final ArrayCard arrC, final int idTo, boolean isAni,
            boolean isXung, final boolean sort) {
        final Card card, fCard;
        arrC.addCard(idTo);
        if (sort) {
            final int[] tmp = RTL.sort(cardHand.getArrCardAll());
            if (pos == 0) {
                cardHand.setArrCard(tmp);
            }
        }

        // If the id is not found after adding, the last card of arrC is used instead.
        card = arrC.getCardbyID(idTo);
        Card tmpCard = null;
        if (card == null) {
            tmpCard = arrC.getCardbyPos(arrC.getSize() - 1);
        } else {
            tmpCard = card;
        }
        fCard = tmpCard;
        fCard.setVisible(true);
        if (isAni) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    BaseInfo.gI().startchiabaiAudio();
                    fCard.clearActions();
                    // Example: a parent at (100, 50) and a 60x80 card start at (350, 180); the
                    // card then slides to its saved x and y over Res.speedCard seconds, and
                    // reAddAllCard runs when it lands.
                    float x = fCard.getX();
                    float y = fCard.getY();
                    // deal animation starts from the screen centre
                    fCard.setPosition(480
                                    - fCard.getWidth() / 2 - arrC.getParent().getX(),
                            270
                                    - fCard.getHeight() / 2 - arrC.getParent().getY());
                    fCard.addAction(Actions.sequence(Actions.moveTo(x, y,
                            Res.speedCard), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            arrC.reAddAllCard();
                        }
                    })));
                }
            });
        } else {
            // This branch shows the same card chosen above.
            fCard.setVisible(true);
        }
    }

    /**
     * Shows one of nine action images: values 0 to 8 index a 3x3 grid by row i / 3 and column i %
     * 3, so 7 uses actionRegions[2][1]; any other value is ignored.
     */
    public void setAction(final int i) {
        if (i < 0 || i > 8) {
            return;
        }
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (i < 3) {
                    action.setDrawable(new TextureRegionDrawable(
                            ResourceManager.shared().actionRegions[0][i]));
                } else if (i < 6) {
                    action.setDrawable(new TextureRegionDrawable(
                            ResourceManager.shared().actionRegions[1][i - 3]));
                } else {
                    action.setDrawable(new TextureRegionDrawable(
                            ResourceManager.shared().actionRegions[2][i - 6]));
                }
                // Clearing cancels an earlier action still running so the new one restarts from y
                // 20.
                action.clearActions();
                action.setVisible(true);
                action.setOrigin(Align.center);
                action.setPosition(-action.getWidth() / 2, 20);
                // Drops to y -25 in 0.5 seconds, shrinks to 0.8 and grows back in 0.5 seconds
                // each, waits 0.5 seconds, then hides, about 2 seconds in all.
                action.addAction(Actions.sequence(Actions.moveTo(action.getX(),
                                -25,
                                0.5f), Actions.scaleTo(.8f,
                                .8f, 0.5f), Actions.scaleTo(1, 1,
                        0.5f), Actions.delay(.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        action.setVisible(false);
                    }
                })));
            }
        });
    }

    /**
     * Only raises isTurn; dura, time_run and the ring's visibility stay as they were, unlike
     * setTurn.
     */
    public void setReceiveTurnTime(long turnTime) {
        isTurn = true;
    }

    /**
     * Moves one card id from one card group to another and animates it from its old place to its
     * new slot.
     */
    public void addToCardFromCard(final ArrayCard arrCFrom, ArrayCard addToArrC,
            final int idTo, boolean isAni) {
        Card card = null, fCard = null;
        card = arrCFrom.getCardbyID(idTo);
        // An empty source group ends the call before any change; if the id is missing, the first
        // source card gives the start point.
        if (arrCFrom.getSize() == 0) {
            return;
        }
        if (card == null) {
            fCard = arrCFrom.getCardbyPos(0);
        } else {
            fCard = card;
        }

        // Start point: this group's position plus the source card's local position; example group
        // (200, 100) and card (30, 0) give (230, 100).
        float x1 = getX() + fCard.getX();
        float y1 = getY() + fCard.getY();
        arrCFrom.removeCardByID(idTo);
        addToArrC.addCard(idTo);
        card = addToArrC.getCardbyID(idTo);
        if (card == null) {
            fCard = addToArrC.getCardbyPos(addToArrC.getSize() - 1);
        } else {
            fCard = card;
        }
        // Shifting by the target card's parent turns the start point into that parent's
        // coordinates, e.g. (230, 100) minus (150, 20) gives (80, 80) before the slide to the
        // slot.
        x1 = x1 - fCard.getParent().getX();
        y1 = y1 - fCard.getParent().getY();
        float x = fCard.getX();
        float y = fCard.getY();
        fCard.setPosition(x1, y1);
        fCard.addAction(Actions.moveTo(x, y, Res.speedCard));
    }

    /**
     * Status 0 hides both badges; 1 shows the in-progress badge and 2 the finished badge; the
     * in-progress badge is never touched for the local seat under 1 or 2.
     */
    public void setXepXong(int status) {
        switch (status) {
            case 0:
                img_xepxong.setVisible(false);
                img_dangxep.setVisible(false);
                break;
            case 1:
                img_xepxong.setVisible(false);
                if (pos != 0) {
                    img_dangxep.setVisible(true);
                }
                break;
            case 2:
                img_xepxong.setVisible(true);
                if (pos != 0) {
                    img_dangxep.setVisible(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Game-specific hooks that do nothing in this class; subclasses for each game override the
     * ones they need.
     */
    public void addCardPhom(int[] allCardPhom) {
    }

    public void setPoschi(byte poschi) {
    }

    public void setCardPhom(int[] id_cardPhom) {
    }

    public void onEatCard(int card) {
    }

    public void addToCardHand(int id, boolean isAni) {
    }

    /**
     * Both getters return null here, so a caller on a seat that does not override them has to
     * handle null.
     */
    public int[] getEatCard() {
        return null;
    }

    public int[] getAllCardPhom() {
        return null;
    }

    /**
     * Called from the first two constructors before their own layout code, so an override runs
     * before the subclass's field initializers.
     */
    protected void initPlayer() {
    }

    /**
     * Expected to fill cardChan, chanDanhBai and chanAnBai, which the Chan constructor adds right
     * after calling it.
     */
    protected void initCardHandChan() {
    }

    public void setSap3chi(boolean visible) {
    }

    public void setSapLang(boolean visible) {
    }

    public void setLoaiBai(int type) {
    }

    public void setShit(int num) {
    }

    public void setThangTrang(int type) {
    }


    /**
     * Flies three copies of the chip amount from this seat's chip to the pot, staggered at 0.3,
     * 0.5 and 0.7 seconds, each hiding 0.08 seconds after it lands.
     */
    public void onBay(long money) {
        try {
            bay1.setMoneyChip(money);
            bay2.setMoneyChip(money);
            bay3.setMoneyChip(money);
            // The amount is written to the bays even for zero or less, but then they are neither
            // shown nor moved.
            if (money <= 0) {
                return;
            }
            bay1.toFront();
            bay2.toFront();
            bay3.toFront();
            // Bringing the pot chip to the front after the bays keeps the pot drawn above them.
            if (casinoStage instanceof CasinoToStage) {
                CasinoToStage s = (CasinoToStage) casinoStage;
                s.chip_tong.toFront();
            } else if (casinoStage instanceof BaCayStage5) {
                BaCayStage5 s = (BaCayStage5) casinoStage;
                s.chip_tong.toFront();
            }

            bay1.clearActions();
            bay2.clearActions();
            bay3.clearActions();
            // Bays live on the table stage, so their start point is this group's position plus the
            // chip's local position.
            bay1.setPosition(getX() + chip.getX(), getY()
                    + chip.getY());
            bay2.setPosition(getX() + chip.getX(), getY()
                    + chip.getY());
            bay3.setPosition(getX() + chip.getX(), getY()
                    + chip.getY());

            bay1.setVisible(true);
            bay2.setVisible(true);
            bay3.setVisible(true);
            // Clearing actions above lets a new flight replace one still in progress instead of
            // adding a second move.
            bay1.addAction(Actions.sequence(
                    Actions.moveTo(casinoStage.chip_tong.getX(),
                            casinoStage.chip_tong.getY() + 5, 0.3f),
                    Actions.delay(0.08f), new Action() {
                        @Override
                        public boolean act(float delta) {
                            bay1.setVisible(false);
                            return true;
                        }
                    }));

            bay2.addAction(Actions.sequence(
                    Actions.moveTo(casinoStage.chip_tong.getX() - 2,
                            casinoStage.chip_tong.getY() + 5, 0.5f),
                    Actions.delay(0.08f), new Action() {

                        @Override
                        public boolean act(float delta) {
                            bay2.setVisible(false);
                            return true;
                        }
                    }));

            bay3.addAction(Actions.sequence(
                    Actions.moveTo(casinoStage.chip_tong.getX() - 2,
                            casinoStage.chip_tong.getY() + 5, 0.7f),
                    Actions.delay(0.08f), new Action() {

                        @Override
                        public boolean act(float delta) {
                            bay3.setVisible(false);
                            return true;
                        }
                    }));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Brings winnings back: for a positive amount the chip takes the amount, jumps to the pot and
     * slides home in 0.8 seconds, then empties; zero or less does nothing.
     */
    public void flyMoney_Thang(long money, final CasinoStage stage) {
        if (money > 0) {
            setMoneyChip(money);
            // Pot position turned into this group's coordinates: a pot at (470, 300) with the
            // group at (100, 50) starts the chip at (368, 255).
            chip.setPosition(casinoStage.chip_tong.getX() - 2 - getX(),
                    casinoStage.chip_tong.getY() + 5 - getY());
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    chip.clearActions();
                    // On landing the chip is snapped to its slot and zeroed.
                    chip.addAction(Actions.sequence(
                            Actions.moveTo(xChip, yChip, 0.8f), Actions
                                    .run(new Runnable() {
                                        @Override
                                        public void run() {
                                            chip.setPosition(xChip, yChip);
                                            setMoneyChip(0);
                                        }
                                    })));
                }
            });

        }
    }

    /**
     * Shows or hides the Chan seat's player actors together; the master marker follows isMaster
     * regardless of the flag.
     */
    public void hidePlayerChan(boolean visible) {
        img_Avatar.setVisible(visible);
        khung_avata.setVisible(visible);
        if (isMaster) {
            img_Master.setVisible(true);
        } else {
            img_Master.setVisible(false);
        }

        lbl_Name.setVisible(visible);
        lbl_money.setVisible(visible);
        timer.setVisible(visible);
        levelVip.setVisible(visible);
    }

    /**
     * Builds the frame and a random stock avatar once; later calls do nothing because khung_avata
     * is already set.
     */
    public void initKhungAvatar() {
        if (khung_avata == null) {
            khung_avata = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_avata"));
            khung_avata.setSize(90, 90);
            khung_avata.setTouchable(Touchable.disabled);
            khung_avata.setOrigin(khung_avata.getWidth() / 2, khung_avata.getHeight() / 2);
            // The frame is centred on the group origin at (-45, -45), which makes the origin the
            // avatar centre used throughout the layout.
            khung_avata.setPosition(-khung_avata.getWidth() / 2, -khung_avata.getHeight() / 2);

            // MathUtils.random(0, 13) includes both ends, so one of avatars 0 to 13 is used until
            // CreateInfoPlayer sets the real one.
            img_Avatar = new Image(ResourceManager.shared().avatars[MathUtils.random(0, 13)]);
            img_Avatar.setSize(90, 90);
            img_Avatar.setPosition(khung_avata.getX(Align.center) - img_Avatar.getWidth() / 2,
                    khung_avata.getY(Align.center) - img_Avatar.getHeight() / 2);
            // Only the frame is added here; each constructor adds img_Avatar itself, after the
            // frame, so the avatar draws on top until CreateInfoPlayer moves it back.
            addActor(khung_avata);
        }
    }
}
