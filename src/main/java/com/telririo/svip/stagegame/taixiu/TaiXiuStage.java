/*
 * Builds a draggable scene2d table for the tai/xiu minigame and keeps it in step with server
 * messages. The constructor and initBan place every actor relative to the table image, bgCountdown
 * or an actor placed earlier, so the order of statements matters. Each on… handler reads one
 * message's fields in a fixed order and pushes them into labels, the two countdowns, the dice view
 * and the history and info dialogs. resetData returns all of this to an idle state between rounds.
 * The bet-choice fields are public and reset by the two bet icons, and ChonMucCuoc and XocXucXac
 * receive this stage in their constructors.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.text.DecimalFormat;

public class TaiXiuStage extends GameStage {
    /**
     * Current session number, written by onjoinTaiXiu and onAutostartTaiXiu and read by
     * oninfoLSTheoPhienTaiXiu; it is static, so every instance shares one value.
     */
    static int _PHIEN;
    /**
     * The trailing K is a literal suffix and # drops trailing zeros, so 12.5 formats as "12.5K"
     * and 12.0 as "12K".
     */
    public static DecimalFormat formatmoney = new DecimalFormat("###.#K");
    private Label lblPlayerTai;
    private Label lblPlayerXiu;
    /**
     * Text on the tai bet icon; clicking an icon sets the chosen side's label to "" and the other
     * side's to "0".
     */
    public Label lblDatTai;
    public Label lblDatXiu;
    // tổng tiền người chơi đặt
    private Label lblMoneyTai;
    private Label lblMoneyXiu;
    // tổng tiền mọi người đặt
    private Label lblTotalMoneyTai;
    private Label lblTotalMoneyXiu;

    Image tai;
    Image xiu;
    Image img_Xoay_TAI;
    Image img_Xoay_XIU;
    /**
     * Selected side: 1 after a click on the tai icon, 2 after a click on the xiu icon.
     */
    public int chon = 1;
    /**
     * Amount of the pending bet, with strTiendat as its text; both are zeroed on every bet-icon
     * click and in resetData.
     */
    public long tiendat = 0;
    /**
     * Player's own stake per side, replaced by each matching onCuocTaiXiu; actionThang calls the
     * win method only when the stake on the winning side is above zero.
     */
    public long tiendatTai = 0;
    public long tiendatXiu = 0;
    /**
     * Side totals for all players, set by onCuocTaiXiu and onGameoverTaixiu.
     */
    public long tongTienTai = 0;
    public long tongTienXiu = 0;
    public String strTiendat = "";
    /**
     * Point handed to moneyFly.onFly on every balance update; moneyFly is a child of group, so
     * this point moves with the table.
     */
    private float moneyFly_y = 150;
    private float moneyFly_x = 170;
    /**
     * Parent of every table actor, so dragging or hiding it moves or hides them all together.
     */
    public Group group;
    Image table;
    Image bg_logo;
    Image bgCountdown;
    private XocXucXac xocXucXac;
    private CountDown countDown;
    public KetQuaTaiXiu ketQuaTaiXiu;
    public GroupSoDiem groupSoDiem;
    private ChonMucCuoc chonMucCuoc;
    public LichSuTaiXiu lichSuTaiXiu;
    private Label lblPhien;
    private MyButton btnHelp;
    private MyButton btnInfo;
    private MyButton btnTop;
    private MyButton btn_close;
    /**
     * Replaced by a new array on each oninfoTaiXiu.
     */
    private InfoTaiXiu[] infoTaiXiu;
    private MoneyFly moneyFly;

    public TaiXiuStage(MainScreen mainScreen, Viewport viewport) {
        super(mainScreen, viewport);
        chon = 1;

        group = new Group();

        // The table is added first and stays at the group origin; later positions come from its
        // size and edges.
        table = new Image(ResourceManager.shared().atlasSvip.findRegion("table_taixiu"));
        group.addActor(table);

        bg_logo = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_logo"));
        group.addActor(bg_logo);
        // Centred over the table and raised 10 px above its top; at the origin the table's top Y
        // equals its height.
        bg_logo.setPosition(table.getWidth() / 2 - bg_logo.getWidth() / 2, table.getY(Align.top) + 10);


        bgCountdown = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_bgTime"));
        group.addActor(bgCountdown);
        // Centred on the table, 15 px above its middle; the dice, countdown and result view are
        // all placed from this image.
        bgCountdown.setPosition(table.getX(Align.center), table.getY(Align.center) + 15, Align.center);

        xocXucXac = new XocXucXac(this);
        group.addActor(xocXucXac);
        xocXucXac.setPosition(bgCountdown.getX(Align.center), bgCountdown.getY(Align.center), Align.center);
        // Runs the same finish call that resetData uses between rounds, then starts the first
        // die's animation.
        xocXucXac.finish();
        xocXucXac.xucxac1.startAnimation();

        countDown = new CountDown(table.getWidth(), table.getHeight(), ResourceManager.shared().lblStyle_TaiXiu);
        countDown.setPosition(bgCountdown.getX(Align.center) + 85, bgCountdown.getY(Align.center) + 90, Align.center);
        countDown.setScale(0.6f);
        group.addActor(countDown);
        // set gameover
        ketQuaTaiXiu = new KetQuaTaiXiu();
        // Aligned to the countdown background's lower-left corner and hidden until
        // onGameoverTaixiu fills it; resetData hides it again.
        ketQuaTaiXiu.setPosition(bgCountdown.getX(), bgCountdown.getY());
        ketQuaTaiXiu.setVisible(false);
        group.addActor(ketQuaTaiXiu);

        // set sốc điểm
        groupSoDiem = new GroupSoDiem();
        groupSoDiem.setVisible(false);
        group.addActor(groupSoDiem);
        // Centred on the table and flush with its top edge: its Y is the table height minus the
        // group's own height.
        groupSoDiem.setPosition(table.getX() + table.getWidth() / 2 - groupSoDiem.getWidth() / 2, table.getY() + table.getHeight() - groupSoDiem.getHeight());

        chonMucCuoc = new ChonMucCuoc(this);
        chonMucCuoc.setVisible(false);
        group.addActor(chonMucCuoc);


        // The history strip is placed before the bet chooser because the chooser's position is
        // taken from it.
        lichSuTaiXiu = new LichSuTaiXiu(mainScreen);
        group.addActor(lichSuTaiXiu);
        lichSuTaiXiu.setPosition(table.getX() + table.getWidth() / 2 - lichSuTaiXiu.getWidth() / 2, table.getY() + 15);
        // Puts the chooser 50 px below the strip, which itself sits 15 px above the table bottom,
        // so the chooser lands at a negative Y, below the table.
        chonMucCuoc.setPosition(lichSuTaiXiu.getX(), lichSuTaiXiu.getY() - chonMucCuoc.getHeight() - 50);
        // bảng hướng dẫn
        btnHelp = new MyButton(ResourceManager.shared().atlasSvip.findRegion("helppoker")) {
            @Override
            public void precessClicked() {
                mainScreen.dialogHuongDanTaiXiu.onShow();
            }
        };
        group.addActor(btnHelp);
        // thông tin tài xỉu
        btnInfo = new MyButton(ResourceManager.shared().atlasSvip.findRegion("infotaixiu")) {
            @Override
            public void precessClicked() {
                mainScreen.dialogInfoTaiXiu.onShow();
            }
        };
        group.addActor(btnInfo);
        // the day's top (GroupTopNgay), which nothing else opens
        btnTop = new MyButton(ResourceManager.shared().atlasSvip.findRegion("cup_top")) {
            @Override
            public void precessClicked() {
                mainScreen.dialogTopNgay.initFirstTime();
                mainScreen.dialogTopNgay.onShow();
            }
        };
        btnTop.setSize(60, 60);
        group.addActor(btnTop);
        // The three side buttons sit at X = -55, outside the table's left edge, stacked info (50),
        // help (145), top (240).
        btnHelp.setPosition(-55, 145);
        btnInfo.setPosition(-55, 50);
        btnTop.setPosition(-55, 240);
        // ban
        initBan();

        // The group is added only once all children are built; it starts hidden, as set at the end
        // of the constructor.
        addActor(group);
        // kéo thả group
        group.addListener(new DragListener() {

            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                super.dragStart(event, x, y, pointer);
                // A drag start routes input to this stage through setInput and stores 1 in
                // Res.MINIGAME_POSITION.
                mainScreen.setInput(TaiXiuStage.this);
                Res.MINIGAME_POSITION = 1;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
                // x and y are local to the group, so subtracting half the table size moves the
                // table's centre under the pointer; a 600x400 table dragged at local (350, 220)
                // shifts the group by (50, 20).
                group.moveBy(x - table.getWidth() / 2, y - table.getHeight() / 2);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
            }

            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer) {
                super.dragStop(event, x, y, pointer);
            }
        });

        // Added after the table actors so it draws above them; it ignores touches so it does not
        // cover the bet icons.
        moneyFly = new MoneyFly();
        moneyFly.setTouchable(Touchable.disabled);
        group.addActor(moneyFly);
        MyButton btn_fly = new MyButton("btn_fanpage") {
            @Override
            public void precessClicked() {
                moneyFly.onFly(moneyFly_x, moneyFly_y, 100000);
            }
        };
        // Hidden at (100, 150) on the stage until something shows the group.
        group.setVisible(false);
        group.setPosition(100, 150);
    }


    /**
     * Builds the betting area: the tai and xiu images with their spinning highlights, player-count
     * and session labels, both bet icons with three money labels each, and the close button.
     */
    protected void initBan() {

        img_Xoay_TAI = new Image(ResourceManager.shared().atlasSvip.findRegion("xoay"));
        img_Xoay_TAI.setTouchable(Touchable.disabled);
        img_Xoay_TAI.setOrigin(Align.center);
        group.addActor(img_Xoay_TAI);
        img_Xoay_XIU = new Image(ResourceManager.shared().atlasSvip.findRegion("xoay"));
        img_Xoay_XIU.setTouchable(Touchable.disabled);
        img_Xoay_XIU.setOrigin(Align.center);
        // Each highlight turns ten full rotations every 30 s, 120 degrees per second, without end;
        // the Align.center origin keeps it spinning in place.
        img_Xoay_TAI.addAction(Actions.forever(Actions.rotateBy(360 * 10, 30f)));
        img_Xoay_XIU.addAction(Actions.forever(Actions.rotateBy(360 * 10, 30f)));

        img_Xoay_XIU.setVisible(false);
        img_Xoay_TAI.setVisible(false);
        // Adding img_Xoay_TAI a second time moves it to the end of the child list; both highlights
        // go in before tai and xiu, so those images draw over them.
        group.addActor(img_Xoay_TAI);
        group.addActor(img_Xoay_XIU);
        tai = new Image(ResourceManager.shared().atlasSvip.findRegion("tai"));
        tai.setTouchable(Touchable.disabled);
        tai.setOrigin(Align.center);
        group.addActor(tai);
        // tai sits 20 px inside the table's left edge and 10 px below its top.
        tai.setPosition(table.getX(Align.left) + 20, table.getY(Align.top) - tai.getHeight() - 10);

        // Centres the highlight on tai so the rotation appears around the image's centre.
        img_Xoay_TAI.setPosition(tai.getX() + tai.getWidth() / 2 - img_Xoay_TAI.getWidth() / 2, tai.getY() + tai.getHeight() / 2 - img_Xoay_TAI.getHeight() / 2);

        xiu = new Image(ResourceManager.shared().atlasSvip.findRegion("xiu"));
        xiu.setTouchable(Touchable.disabled);
        group.addActor(xiu);

        xiu.setOrigin(Align.center);
        // xiu sits 150 px in from the table's right edge, at the same height as tai.
        xiu.setPosition(table.getX(Align.right) - 150, table.getY(Align.top) - xiu.getHeight() - 10);
        img_Xoay_XIU.setPosition(xiu.getX() + xiu.getWidth() / 2 - img_Xoay_XIU.getWidth() / 2, xiu.getY() + xiu.getHeight() / 2 - img_Xoay_XIU.getHeight() / 2);

        Image label_taiPlayer = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_player"));
        label_taiPlayer.setTouchable(Touchable.disabled);
        label_taiPlayer.setPosition(tai.getX() + 10, tai.getY(Align.center) - label_taiPlayer.getHeight() - 35);
        group.addActor(label_taiPlayer);

        Image label_xiuPlayer = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_player"));
        label_xiuPlayer.setTouchable(Touchable.disabled);
        // The xiu player icon starts 10 px past xiu's right edge and shares the tai icon's Y.
        label_xiuPlayer.setPosition(xiu.getX(Align.right) - 10, label_taiPlayer.getY());
        group.addActor(label_xiuPlayer);

        // The text is a placeholder; resetData and onjoinTaiXiu overwrite it.
        lblPlayerTai = new Label("(12345)", ResourceManager.shared().lblStyle_TaiXiu12);
        lblPlayerTai.setTouchable(Touchable.disabled);
        lblPlayerTai.setAlignment(Align.left);
        lblPlayerTai.setPosition(label_taiPlayer.getX(Align.right) + 10, label_taiPlayer.getY() + 5);
        group.addActor(lblPlayerTai);

        lblPlayerXiu = new Label("(54321)", ResourceManager.shared().lblStyle_TaiXiu12);
        lblPlayerXiu.setTouchable(Touchable.disabled);
        lblPlayerXiu.setWidth(5);
        lblPlayerXiu.setAlignment(Align.right);

        // With width 5 and right alignment the text grows leftward, so its right edge stays 10 px
        // left of the xiu player icon whatever the count.
        lblPlayerXiu.setPosition(label_xiuPlayer.getX() - 10 - lblPlayerXiu.getWidth(), label_xiuPlayer.getY() + 5);
        group.addActor(lblPlayerXiu);

        lblPhien = new Label("(#12345)", ResourceManager.shared().lblStyle_TaiXiu12);
        lblPhien.setTouchable(Touchable.disabled);
        lblPhien.setAlignment(Align.left);
        // Centred using the placeholder's width; with left alignment, later session text starts
        // from this same X.
        lblPhien.setPosition(table.getX(Align.center) - lblPhien.getWidth() / 2, table.getY(Align.top) - 30);
        group.addActor(lblPhien);

        Image icon_tai = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"));
        // Widened by 15 px, and icon_xiu copies this width so both bet areas match.
        icon_tai.setWidth(icon_tai.getWidth() + 15);
        icon_tai.setPosition(bgCountdown.getX() - icon_tai.getWidth() - 5, table.getY() + 80);
        // A click opens the chooser for tai: chon becomes 1, the pending amount is cleared, and
        // the tai label is blanked while the xiu label shows 0, which marks the selected side.
        icon_tai.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                chonMucCuoc.setVisible(true);
                chon = 1;
                lblDatTai.setText("");
                lblDatXiu.setText("0");
                tiendat = 0;
                strTiendat = "";
                super.clicked(event, x, y);
            }
        });

        group.addActor(icon_tai);

        Image icon_xiu = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"));

        // Mirrors icon_tai: 5 px past the countdown background's right edge at the same Y.
        icon_xiu.setPosition(bgCountdown.getX(Align.right) + 5, icon_tai.getY());
        icon_xiu.setWidth(icon_tai.getWidth());
        icon_xiu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                chonMucCuoc.setVisible(true);
                chon = 2;
                lblDatTai.setText("0");
                lblDatXiu.setText("");
                tiendat = 0;
                strTiendat = "";
                super.clicked(event, x, y);
            }
        });
        group.addActor(icon_xiu);


        lblTotalMoneyTai = new Label("" + BaseInfo.formatMoney(0), ResourceManager.shared().lblStyleDam);
        lblTotalMoneyTai.setColor(Color.BLACK);
        lblTotalMoneyTai.setTouchable(Touchable.disabled);

        lblTotalMoneyTai.setSize(icon_tai.getWidth(), icon_tai.getHeight());
        lblTotalMoneyTai.setAlignment(Align.center);
        // Each total sits on top of its bet icon, because its Y is the icon's top edge, and shares
        // the icon's size.
        lblTotalMoneyTai.setPosition(icon_tai.getX(), icon_tai.getY(Align.top));
        group.addActor(lblTotalMoneyTai);

        lblTotalMoneyXiu = new Label("" + BaseInfo.formatMoney(0), ResourceManager.shared().lblStyleDam);
        lblTotalMoneyXiu.setColor(Color.BLACK);
        lblTotalMoneyXiu.setTouchable(Touchable.disabled);

        lblTotalMoneyXiu.setSize(icon_tai.getWidth(), icon_tai.getHeight());
        lblTotalMoneyXiu.setAlignment(Align.center);
        lblTotalMoneyXiu.setPosition(icon_xiu.getX(), icon_xiu.getY(Align.top));
        group.addActor(lblTotalMoneyXiu);

        lblDatTai = new Label("0", ResourceManager.shared().lblStyleDam);
        lblDatTai.setColor(Color.BLACK);
        lblDatTai.setTouchable(Touchable.disabled);

        lblDatTai.setSize(icon_tai.getWidth(), icon_tai.getHeight());
        lblDatTai.setAlignment(Align.center);
        // The bet label is centred on its icon, and the player's stake label below is stacked one
        // label height under it.
        lblDatTai.setPosition(icon_tai.getX(Align.center), icon_tai.getY(Align.center), Align.center);
        group.addActor(lblDatTai);

        lblDatXiu = new Label("0", ResourceManager.shared().lblStyleDam);
        lblDatXiu.setColor(Color.BLACK);
        lblDatXiu.setTouchable(Touchable.disabled);

        lblDatXiu.setSize(lblDatTai.getWidth(), lblDatTai.getHeight());
        lblDatXiu.setAlignment(Align.center);
        lblDatXiu.setPosition(icon_xiu.getX(Align.center), icon_xiu.getY(Align.center), Align.center);
        group.addActor(lblDatXiu);

        lblMoneyTai = new Label("0", ResourceManager.shared().lblStyleDam);
        lblMoneyTai.setTouchable(Touchable.disabled);

        lblMoneyTai.setSize(lblDatTai.getWidth(), lblDatTai.getHeight());
        lblMoneyTai.setAlignment(Align.center);
        lblMoneyTai.setPosition(lblDatTai.getX(), lblDatTai.getY() - lblDatTai.getHeight());
        group.addActor(lblMoneyTai);

        lblMoneyXiu = new Label("0", ResourceManager.shared().lblStyleDam);
        lblMoneyXiu.setTouchable(Touchable.disabled);

        lblMoneyXiu.setSize(lblDatXiu.getWidth(), lblDatXiu.getHeight());
        lblMoneyXiu.setAlignment(Align.center);
        lblMoneyXiu.setPosition(lblDatXiu.getX(), lblDatXiu.getY() - lblDatXiu.getHeight());
        group.addActor(lblMoneyXiu);
        btn_close = new MyButton("close_taixiu") {
            @Override
            public void precessClicked() {
                // Acts through screen.taiXiuStage rather than this; the button is inside the
                // group, so it can only be clicked while the group is visible, and the toggle then
                // hides it before SendData.onExitTaiXiu is called.
                screen.taiXiuStage.group.setVisible(!screen.taiXiuStage.group.isVisible());
                SendData.onExitTaiXiu();
            }
        };
        group.addActor(btn_close);
        btn_close.setPosition(table.getX(Align.right) - 40, table.getY() + table.getHeight() - 30);

    }

    /**
     * Zero and negative amounts return "0" without reaching BaseInfo.formatMoney;
     * formatMoney(-500) gives "0".
     */
    public static String formatMoney(long money) {
        if (money <= 0) return "0";
        return BaseInfo.formatMoney(money);
    }

    /**
     * Applies the full state on joining, reading in this order: start flag, seconds, four money
     * totals, history entries, two player counts, session number. resetData runs first so bets and
     * animations from an earlier visit are cleared.
     */
    public void onjoinTaiXiu(Message msg) {
        try {
            resetData();
            boolean isStart = msg.reader().readBoolean();
            int timeStart_Stop = msg.reader().readInt();
            // Positive seconds with isStart true drive the main countdown; with isStart false they
            // are a wait shown in groupSoDiem with the points text hidden. Zero or less clears
            // both countdowns.
            if (timeStart_Stop > 0) {
                // nếu đang chờ
                if (isStart) {
                    countDown.setCountDown(timeStart_Stop);
                } else {
                    groupSoDiem.setVisible(true);
                    groupSoDiem.sodiem.setVisible(false);
                    groupSoDiem.countDown.setCountDown(timeStart_Stop);
                }
            } else {
                countDown.setCountDown(0);
                groupSoDiem.setVisible(false);
                groupSoDiem.sodiem.setVisible(false);
                groupSoDiem.countDown.setCountDown(0);
            }
            // The four longs are, in order: tai total, xiu total, player's tai stake, player's xiu
            // stake; they change only labels, not the long fields.
            lblTotalMoneyTai.setText("" + formatMoney(msg.reader().readLong()));
            lblTotalMoneyXiu.setText("" + formatMoney(msg.reader().readLong()));
            lblMoneyTai.setText("" + formatMoney(msg.reader().readLong()));
            lblMoneyXiu.setText("" + formatMoney(msg.reader().readLong()));
            screen.dialogWaitting.onHide();
            int sizelichSu = msg.reader().readInt();
            // History is cleared and its index set to -1 before each entry, a byte then an int, is
            // fed through update in message order.
            lichSuTaiXiu.reset_lichSu();
            lichSuTaiXiu.index = -1;
            for (int i = 0; i < sizelichSu; i++) {
                byte iTaixiu = msg.reader().readByte();
                int Dice = msg.reader().readInt();
                lichSuTaiXiu.update(iTaixiu, Dice);
            }
            screen.dialogInfoTaiXiu.removeAll();
            int pLayerTai = msg.reader().readInt();
            int pLayerXiu = msg.reader().readInt();
            lblPlayerTai.setText(pLayerTai + "");
            lblPlayerXiu.setText(pLayerXiu + "");
            // The session number comes last in the message; the history dialog reads it from
            // _PHIEN.
            _PHIEN = msg.reader().readInt();
            lblPhien.setText("#" + _PHIEN);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the wait shown by groupSoDiem; the whole payload is one byte of seconds, and the
     * points text stays hidden.
     */
    public void onTimestartTaixiu(Message msg) {
        try {
            groupSoDiem.setVisible(true);
            groupSoDiem.sodiem.setVisible(false);
            groupSoDiem.countDown.setCountDown(msg.reader().readByte());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new betting round: resetData clears the last one, a byte of seconds starts the main
     * countdown, and an int replaces _PHIEN. Here the seconds are a byte, so only values from -128
     * to 127 fit.
     */
    public void onAutostartTaixiu(Message msg) {
        try {
            resetData();
            int time_start = msg.reader().readByte();
            // timeStart
            countDown.setCountDown(time_start);
            _PHIEN = msg.reader().readInt();
            groupSoDiem.setVisible(false);
            ketQuaTaiXiu.setVisible(false);
            lblPhien.setText("#" + _PHIEN);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads, in order, one leading int, the three dice, the winning side, the session and both
     * totals; the totals are kept in tongTienTai and tongTienXiu as well as shown.
     */
    public void onGameoverTaixiu(Message msg) {
        try {
            // Read only to move the stream past it.
            msg.reader().readInt();
            int x1 = msg.reader().readInt();
            int x2 = msg.reader().readInt();
            int x3 = msg.reader().readInt();
            int xuc_xac_A = msg.reader().readInt();
            int phien = msg.reader().readInt();
            tongTienTai = msg.reader().readLong();
            tongTienXiu = msg.reader().readLong();
            lblTotalMoneyTai.setText(formatMoney(tongTienTai));
            lblTotalMoneyXiu.setText(formatMoney(tongTienXiu));
            // xuc_xac_A is the side value that actionThang compares with 1 to pick tai.
            xocXucXac.xoc(xuc_xac_A, phien);
            // The points text is the plain sum: dice 3, 5 and 6 give "14 Điểm".
            groupSoDiem.sodiem.setText((x1 + x2 + x3) + " Điểm");
            ketQuaTaiXiu.ketqua(x1, x2, x3);

            // Shows the session from this message without changing _PHIEN.
            lblPhien.setText("#" + phien);
            BaseInfo.gI().xocdia();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the winning side, with 1 choosing tai and any other value xiu. Both images are
     * first stopped and restored to full alpha and scale so pulses from an earlier call never pile
     * up.
     */
    public void actionThang(int xuc_xac_A) {
        tai.clearActions();
        xiu.clearActions();
        tai.getColor().a = 1f;
        tai.setScale(1f);
        xiu.getColor().a = 1f;
        xiu.setScale(1f);
        if (xuc_xac_A == 1) {
            img_Xoay_TAI.setVisible(true);
            if (tiendatTai > 0) {
                BaseInfo.gI().wintaisiu();
            }
            // One pulse lasts 0.2 s, scaling 1 to 0.85 to 1 while alpha goes 1 to 0.5 to 1, and
            // repeats until resetData or the next actionThang clears actions.
            tai.addAction(Actions.forever(
                    Actions.parallel(
                            Actions.sequence(
                                    Actions.scaleTo(0.85f, 0.85f, 0.1f)
                                    , Actions.scaleTo(1f, 1f, 0.1f)
                            ),
                            Actions.sequence(
                                    Actions.alpha(0.5f, 0.1f)
                                    , Actions.alpha(1f, 0.1f)
                            )))
            );

        } else {
            img_Xoay_XIU.setVisible(true);
            if (tiendatXiu > 0) {

                BaseInfo.gI().wintaisiu();
            }
            xiu.addAction(Actions.forever(
                    Actions.parallel(
                            Actions.sequence(
                                    Actions.scaleTo(0.85f, 0.85f, 0.1f)
                                    , Actions.scaleTo(1f, 1f, 0.1f)
                            ),
                            Actions.sequence(
                                    Actions.alpha(0.5f, 0.1f)
                                    , Actions.alpha(1f, 0.1f)
                            )))
            );
        }
    }

    /**
     * Clears labels, bet amounts, countdowns, the result view, dice and win highlights, and hides
     * the help dialog; any exception is caught and printed, so callers go on with their own reads.
     */
    public void resetData() {
        try {
            lblPlayerTai.setText("0");
            lblPlayerXiu.setText("0");
            lblTotalMoneyTai.setText("0");
            lblTotalMoneyXiu.setText("0");
            lblMoneyTai.setText("0");
            lblMoneyXiu.setText("0");
            lblDatTai.setText("0");
            lblDatXiu.setText("0");
            tiendat = 0;
            strTiendat = "";
            tiendatTai = 0;
            tiendatXiu = 0;
            tongTienTai = 0;
            tongTienXiu = 0;


            countDown.setCountDown(0);
            groupSoDiem.setVisible(false);
            groupSoDiem.countDown.setCountDown(0);
            ketQuaTaiXiu.setVisible(false);

            xocXucXac.finish();
            tai.clearActions();
            xiu.clearActions();
            img_Xoay_TAI.setVisible(false);
            img_Xoay_XIU.setVisible(false);
            tai.getColor().a = 1f;
            tai.setScale(1f);
            xiu.getColor().a = 1f;
            xiu.setScale(1f);

            screen.dialogHuongDanTaiXiu.onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles one bet message: nick, new side total, bettor's amount, side byte (1 is tai,
     * anything else xiu) and player count. Only the local player's nick updates the own-stake
     * label, and every message updates that side's total and count.
     */
    public void onCuocTaiXiu(Message msg) {
        try {
            String nick = msg.reader().readUTF();
            long tongTien_Duoc_Cuoc = msg.reader().readLong();
            long tienDat = msg.reader().readLong();
            byte cua = msg.reader().readByte();
            int soNguoi = msg.reader().readInt();

            if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
                if (cua == 1) {
                    // The read amount replaces the stored stake instead of being added to it.
                    tiendatTai = tienDat;
                    lblMoneyTai.setText(formatMoney(tiendatTai));
                    lblPlayerTai.setText(soNguoi + "");
                } else {
                    tiendatXiu = tienDat;
                    lblMoneyXiu.setText(formatMoney(tiendatXiu));
                    lblPlayerXiu.setText(soNguoi + "");
                }
            }
            if (cua == 1) {
                tongTienTai = tongTien_Duoc_Cuoc;
                lblTotalMoneyTai.setText(formatMoney(tongTienTai));
                lblPlayerTai.setText(soNguoi + "");
            } else {
                tongTienXiu = tongTien_Duoc_Cuoc;
                lblTotalMoneyXiu.setText(formatMoney(tongTienXiu));
                lblPlayerXiu.setText(soNguoi + "");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onupdatemoneyTaiXiu(Message msg) {
        try {
            long moneyupdate = msg.reader().readLong();
            // The flying amount is the new balance minus the old, taken before the balance is
            // overwritten: old 1,000,000 and new 1,250,000 fly 250,000, and a drop flies a
            // negative amount.
            long moneyFly_ = moneyupdate - BaseInfo.gI().mainInfo.money;
            BaseInfo.gI().mainInfo.money = moneyupdate;
            moneyFly.onFly(moneyFly_x, moneyFly_y, moneyFly_);
            screen.selectGameStage.updateMoney();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the bet-info dialog from a short count; each row holds a time string, side byte,
     * result byte and three longs read into moneyCuoc, moneyTralai and moneyAn, and is added as
     * soon as it is read.
     */
    public void oninfoTaiXiu(Message msg) {
        try {
            screen.dialogInfoTaiXiu.removeAll();
            short sizeConut = msg.reader().readShort();
            infoTaiXiu = new InfoTaiXiu[sizeConut];
            for (int i = 0; i < sizeConut; i++) {
                infoTaiXiu[i] = new InfoTaiXiu();
                infoTaiXiu[i].time = msg.reader().readUTF();
                infoTaiXiu[i].cua_dat = msg.reader().readByte();
                infoTaiXiu[i].ketqua = msg.reader().readByte();
                infoTaiXiu[i].moneyCuoc = msg.reader().readLong();
                infoTaiXiu[i].moneyTralai = msg.reader().readLong();
                infoTaiXiu[i].moneyAn = msg.reader().readLong();
                screen.dialogInfoTaiXiu.addInfo(infoTaiXiu[i], infoTaiXiu[i].ketqua);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads three dice bytes first; when the first is zero or less, only a new request for the
     * session before _PHIEN is sent, e.g. 1199 when _PHIEN is 1200, and the rest of the message is
     * left unread.
     */
    public void oninfoLSTheoPhienTaiXiu(Message msg) {
        try {
            int[] xucxac = new int[3];
            for (int i = 0; i < xucxac.length; i++) {
                xucxac[i] = msg.reader().readByte();
            }
            // chưa có kết quả thì xem phiên trước
            if (xucxac[0] <= 0) {
                SendData.onXemLSTaiXiu(_PHIEN - 1);

            } else {

                // After the dice come a time string, four totals, then the tai list and the xiu
                // list, each a count followed by time, name, stake and refund per row.
                String time = msg.reader().readUTF();
                long tongHoan1 = msg.reader().readLong();
                long tongHoan2 = msg.reader().readLong();

                long tongHoan3 = msg.reader().readLong();
                long tongHoan4 = msg.reader().readLong();

                int conut_tai = msg.reader().readInt();
                InfoLSTaiXiu[] infoLich_su1 = new InfoLSTaiXiu[conut_tai];
                // The dialog is emptied before any row is read, so a read error partway leaves it
                // empty rather than half filled.
                screen.dialogLSTaiXiu.removeAll();

                for (int i = 0; i < conut_tai; i++) {
                    infoLich_su1[i] = new InfoLSTaiXiu();
                    infoLich_su1[i].time = msg.reader().readUTF();
                    infoLich_su1[i].name = msg.reader().readUTF();
                    infoLich_su1[i].muccuoc = msg.reader().readLong();
                    infoLich_su1[i].tralai = msg.reader().readLong();
                }
                int conut_xiu = msg.reader().readInt();
                InfoLSTaiXiu[] infoLich_su2 = new InfoLSTaiXiu[conut_xiu];
                for (int i = 0; i < conut_xiu; i++) {
                    infoLich_su2[i] = new InfoLSTaiXiu();
                    infoLich_su2[i] = new InfoLSTaiXiu();
                    infoLich_su2[i].time = msg.reader().readUTF();
                    infoLich_su2[i].name = msg.reader().readUTF();
                    infoLich_su2[i].muccuoc = msg.reader().readLong();
                    infoLich_su2[i].tralai = msg.reader().readLong();
                }
                // Fill order is date, dice, tai rows, xiu rows with their index, totals, then the
                // height from both row counts before onShow.
                screen.dialogLSTaiXiu.addInfoDATE(time);
                screen.dialogLSTaiXiu.setKetQua(xucxac[0], xucxac[1], xucxac[2]);

                for (int i = 0; i < infoLich_su1.length; i++) {
                    screen.dialogLSTaiXiu.addInfoTAI(infoLich_su1[i], i);
                }
                for (int i = 0; i < infoLich_su2.length; i++) {
                    screen.dialogLSTaiXiu.addInfoXIU(infoLich_su2[i], i);
                }
                screen.dialogLSTaiXiu.setTONG_HOAN(tongHoan1, tongHoan2, tongHoan3, tongHoan4);

                screen.dialogLSTaiXiu.setHeight(infoLich_su1.length, infoLich_su2.length);
                screen.dialogLSTaiXiu.setPhien(_PHIEN);
                screen.dialogLSTaiXiu.onShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
