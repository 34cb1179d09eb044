/*
 * Holds one instance of every game stage, mini-game overlay stage and dialog, all built once in
 * the constructor, and switches which game stage is current. Each frame, update() advances the
 * current stage, the mini-game stages, the dialog stage and the keyboard stage. draw() then
 * renders them in a layered order chosen by Res.MINIGAME_POSITION, with dialogs and keyboard
 * always drawn last so they sit on top. setStage(StateGame) records the previous state, hides
 * dialogs and overlays as each state needs, and installs a new InputMultiplexer whose order
 * decides which stage sees input first; setInput reorders that chain to put one mini-game in
 * front. setCasino maps a numeric game ID to a state, keeps the resulting stage as curentCasino
 * and sets the card type.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.Keyboard;
import com.telririo.svip.actor.Keyboard2;
import com.telririo.svip.actor.Toast;
import com.telririo.svip.actor.Toast2;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.DialogAvatar;
import com.telririo.svip.dialog.DialogBXH;
import com.telririo.svip.dialog.DialogChangePass;
import com.telririo.svip.dialog.DialogConfirm;
import com.telririo.svip.dialog.DialogConfirm3;
import com.telririo.svip.dialog.DialogDatCuoc;
import com.telririo.svip.dialog.DialogDatTen;
import com.telririo.svip.dialog.DialogDocEvent;
import com.telririo.svip.dialog.DialogDocThu;
import com.telririo.svip.dialog.DialogDoiThuong;
import com.telririo.svip.dialog.DialogForgetPass;
import com.telririo.svip.dialog.DialogGiftMoney;
import com.telririo.svip.dialog.DialogHomThu;
import com.telririo.svip.dialog.DialogHuongDan;
import com.telririo.svip.dialog.DialogInAppPurchase;
import com.telririo.svip.dialog.DialogMoiBan;
import com.telririo.svip.dialog.DialogNapTien;
import com.telririo.svip.dialog.DialogNhapSDT;
import com.telririo.svip.dialog.DialogRutTien;
import com.telririo.svip.dialog.DialogSetting;
import com.telririo.svip.dialog.DialogTaoBan;
import com.telririo.svip.dialog.DialogTaoTkPhu;
import com.telririo.svip.dialog.DialogThongBao;
import com.telririo.svip.dialog.DialogThongTin;
import com.telririo.svip.dialog.DialogToiban;
import com.telririo.svip.dialog.DialogVipLevelUp;
import com.telririo.svip.dialog.DialogWaiting;
import com.telririo.svip.dialog.baucua.DialogHistoryBauCua;
import com.telririo.svip.dialog.pokermini.DialogHelperPoker;
import com.telririo.svip.dialog.pokermini.DialogHistoryPoker;
import com.telririo.svip.gamemini.GameMiniSelect;
import com.telririo.svip.stagegame.FitSelectGame;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.stagegame.MenuStage;
import com.telririo.svip.stagegame.RoomStage;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.stagegame.TrongSuot;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.stagegame.baucuatomca.BauCuaStage;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.TLMNSoloStage;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.chan.ChanStage;
import com.telririo.svip.stagegame.daphu.DapHuStage;
import com.telririo.svip.stagegame.pokermini.PokerMiniStage;
import com.telririo.svip.stagegame.taixiu.DialogHuongDanTaiXiu;
import com.telririo.svip.stagegame.taixiu.DialogInfoTaiXiu;
import com.telririo.svip.stagegame.taixiu.DialogLSTaiXiu;
import com.telririo.svip.stagegame.taixiu.DialogTopNgay;
import com.telririo.svip.stagegame.taixiu.TaiXiuStage;
import com.telririo.svip.stagegame.vongquaymayman.VongQuayStage;
import com.telririo.svip.stagegame.xocdia.XocDiaStage;
import com.telririo.svip.statics.Res;

/**
 * Implements InputProcessor so it can sit first in every input chain built below. Its handlers all
 * return false, so it never consumes an event and each one passes on to the next processor.
 */
public class MainScreen extends DefaultScreen implements InputProcessor {
    public static int igame = 0;

    /**
     * Each value selects the stage that setStage(StateGame) installs. XENGHOAQUA and TAIXIU have
     * no case in that switch, so they only update stateGame and backState.
     */
    public enum StateGame {
        LOGIN, MENU, ROOM, TLMN, PHOM, POKER5, XITO, LIENG5, BACAY5, MAUBINH, SAM, XOCDIA, TRONGSUOT, XENGHOAQUA,TAIXIU, TLMNSL, CHAN,VIPFREE,
    }

    /**
     * One reusable instance per dialog kind, created in initDialog and shown or hidden in place
     * rather than rebuilt. These stay null until initDialog runs, and disableAllDialog calls
     * onHide on them directly.
     */
    public DialogWaiting dialogWaitting;
    public DialogHelperPoker dialogHelperPoker;
    public DialogHistoryPoker dialogHistoryPoker;
    public DialogHistoryBauCua dialogHistoryBauCua;
    public DialogTopNgay dialogTopNgay;
    public DialogConfirm dialogConfirm;
    public DialogConfirm3 dialogConfirm3;
    public DialogInAppPurchase dialogInAppPurchase;
    public DialogBXH dialogXH;
    public DialogDocThu dialogDocThu;
    public DialogDocEvent dialogDocEvent;
    public DialogHomThu dialogHomThu;
    public DialogAvatar dialogAvatar;
    public DialogHuongDan dialogHuongDan;
    public DialogSetting dialogSetting;
    public DialogThongBao dialogThongBao;
    public DialogMoiBan dialogMoiBan;
    public DialogTaoBan dialogTaoBan;
    public DialogNhapSDT dialogNhapSDT;
    public DialogForgetPass dialogForgetPass;
    public DialogThongTin dialogThongTin;
    public DialogChangePass dialogChangePass;
    public DialogTaoTkPhu dialogTaoTkPhu;
    public DialogNapTien dialogNapTien;
    public DialogRutTien dialogRutTien;
    public DialogGiftMoney dialogGiftMoney;
    public DialogDoiThuong dialogDoiThuong;
    public DialogToiban dialogToiban;
    public DialogDatCuoc dialogDatCuoc;
    public DialogDatTen dialogDatTen;
    public DialogVipLevelUp dialogVipLevelUp;

    /**
     * Both toasts are added to stageDialog in initDialog, so they draw and take input together
     * with the dialogs, above every game stage.
     */
    public Toast toast;
    public Toast2 toast2;

    public DialogHuongDanTaiXiu dialogHuongDanTaiXiu;
    public DialogInfoTaiXiu dialogInfoTaiXiu;
    public DialogLSTaiXiu dialogLSTaiXiu;
    /**
     * The game stage that is drawn first and acted each frame. It is assigned only through the
     * private setStage overloads, which also call openStage on it and rebuild the input chain
     * around it.
     */
    public GameStage currenStage;
    /**
     * State in force before the most recent setStage(StateGame) call. It is null after the first
     * call from the constructor, because stateGame starts out null.
     */
    public StateGame backState;
    public StateGame stateGame;

    /**
     * Both stages are built on the viewport inherited from DefaultScreen. They are drawn after all
     * game and mini-game stages, and they come right after this screen in every input chain, so
     * dialogs and the keyboard get touches before any game.
     */
    public Stage stageDialog;
    public Stage stageKeyboard;
    public LoginStage login;
    public TrongSuot trongsuot;
    public MenuStage menu;
    public RoomStage room;
    public TLMNStage tlmnStage;
    public PhomStage phomStage;
    public PokerStage5 pokerStage5;
    public XiToStage xitoStage;
    public LiengStage5 liengStage5;
    public BaCayStage5 bacayStage5;
    public MauBinhStage maubinhStage;
    public XamStage xamStage;
    public XocDiaStage xocDiaStage;
    public TaiXiuStage taiXiuStage;
    public DapHuStage dapHuStage;
    public VongQuayStage vongQuayStage;
    public FitSelectGame fitSelectGame;
    public GameMiniSelect gameMiniSelect;
    public PokerMiniStage pokerMiniStage;
    public BauCuaStage bauCuaStage;
    public TLMNSoloStage tlmnSoloStage;
    public ChanStage chanStage;
    public SelectGameStage selectGameStage;
    /**
     * Casino stage of the last game opened through setCasino. It starts as tlmnStage so it is
     * never null before a casino table is entered.
     */
    public CasinoStage curentCasino;

    public Keyboard keyboard;
    public Keyboard2 keyboard2;
    /**
     * When true, disableAllDialog leaves dialogThongBao open. disableAllDialog2 never hides that
     * dialog, whatever this flag holds.
     */
    public boolean isDuoi = false;

    public MainScreen(final MainGame game) {
        super(game);
        // The stages must exist before setStage runs at the end of this constructor, because it
        // reads them to build the input chain and to set visibility.
        stageDialog = new Stage(viewport);
        stageKeyboard = new Stage(viewport);

        login = new LoginStage(this);
        trongsuot = new TrongSuot(this);
        menu = new MenuStage(this);
        room = new RoomStage(this);
        tlmnStage = new TLMNStage(this);
        phomStage = new PhomStage(this);
        pokerStage5 = new PokerStage5(this);
        xitoStage = new XiToStage(this);
        liengStage5 = new LiengStage5(this);
        bacayStage5 = new BaCayStage5(this);
        maubinhStage = new MauBinhStage(this);
        xamStage = new XamStage(this);
        xocDiaStage = new XocDiaStage(this);
        // The mini-game stages receive the shared viewport, while the full-screen game stages
        // above receive only this screen.
        taiXiuStage = new TaiXiuStage(this,viewport);
        dapHuStage = new DapHuStage(this,viewport);
        vongQuayStage = new VongQuayStage(this,viewport);
        fitSelectGame =new FitSelectGame(this,viewport);
        gameMiniSelect = new GameMiniSelect(this,viewport);
        pokerMiniStage=new PokerMiniStage(this,viewport);
        bauCuaStage=new BauCuaStage(this,viewport);

        tlmnSoloStage = new TLMNSoloStage(this);
        chanStage = new ChanStage(this);
        selectGameStage=new SelectGameStage(this);

        // Default so curentCasino is non-null until setCasino replaces it.
        curentCasino = tlmnStage;

        // The dialogs must be built before setStage(TRONGSUOT), because that case calls
        // disableAllDialog, which calls onHide on every dialog field. Reversing these two calls
        // would throw a NullPointerException.
        initDialog();
        setStage(StateGame.TRONGSUOT);

        // Both keyboards take the game object, not this screen, and are created after the first
        // stage switch.
        keyboard=new Keyboard(game);
        keyboard2 = new Keyboard2(game);
    }


    private void initDialog() {
        // One shared style for every dialog: the 18-point Tahoma font from ResourceManager as the
        // title font, white title colour, and no background drawable.
        final Window.WindowStyle windowStyle = new Window.WindowStyle(ResourceManager.shared().fonttahoma18, Color.WHITE, null);

        dialogWaitting = new DialogWaiting(windowStyle,this.game);
        dialogThongBao = new DialogThongBao(windowStyle,this.game);
        dialogHuongDan = new DialogHuongDan(windowStyle,this.game);
        dialogSetting = new DialogSetting(windowStyle,this.game);
        dialogConfirm = new DialogConfirm(windowStyle,this.game);
        dialogNapTien = new DialogNapTien(windowStyle,this.game);
        dialogGiftMoney = new DialogGiftMoney(windowStyle,this.game);
        dialogDoiThuong = new DialogDoiThuong(windowStyle,this.game);
        dialogHomThu = new DialogHomThu(windowStyle,this.game);
        dialogDocThu = new DialogDocThu(windowStyle,this.game);
        dialogDocEvent = new DialogDocEvent(windowStyle,this.game);

        dialogHuongDanTaiXiu = new DialogHuongDanTaiXiu(windowStyle,this.game);
        dialogInfoTaiXiu = new DialogInfoTaiXiu(windowStyle,this.game);
        dialogLSTaiXiu = new DialogLSTaiXiu(windowStyle,this.game);

        dialogDatTen = new DialogDatTen(windowStyle,this.game);
        dialogThongTin = new DialogThongTin(windowStyle,this.game);
        dialogChangePass = new DialogChangePass(windowStyle,this.game);
        dialogTaoTkPhu = new DialogTaoTkPhu(windowStyle,this.game);
        dialogAvatar = new DialogAvatar(windowStyle,this.game);
        dialogXH = new DialogBXH(windowStyle,this.game);
        dialogInAppPurchase = new DialogInAppPurchase(windowStyle,this.game);
        dialogForgetPass = new DialogForgetPass(windowStyle,this.game);
        dialogNhapSDT = new DialogNhapSDT(windowStyle,this.game);
        dialogToiban = new DialogToiban(windowStyle,this.game);
        dialogTaoBan = new DialogTaoBan(windowStyle,this.game);
        dialogRutTien = new DialogRutTien(windowStyle,this.game);
        dialogDatCuoc = new DialogDatCuoc(windowStyle,this.game);
        dialogConfirm3 = new DialogConfirm3(windowStyle,this.game);
        dialogMoiBan = new DialogMoiBan(windowStyle,this.game);
        dialogVipLevelUp = new DialogVipLevelUp(windowStyle,this.game);
        dialogTopNgay = new DialogTopNgay(windowStyle,this.game);
        dialogHelperPoker= new DialogHelperPoker(windowStyle,this.game);
        dialogHistoryPoker= new DialogHistoryPoker(windowStyle,this.game);

        dialogHistoryBauCua= new DialogHistoryBauCua(windowStyle,this.game);
        // Toast gets a reference to this screen, Toast2 gets none. Both are attached to
        // stageDialog so they render and act with it.
        toast = new Toast(this);
        stageDialog.addActor(toast);

        toast2 = new Toast2();
        stageDialog.addActor(toast2);
    }
    /**
     * Only delegates to DefaultScreen. No stage is resized here, so the stages built on the
     * inherited viewport follow whatever that call does to it.
     */
    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void pause() {
        // Sets the turnOffScreen flag on the shared BaseInfo instance while the app is paused.
        // resume clears it again, so other code can read it to tell whether the screen is
        // currently in the background.
        BaseInfo.gI().turnOffScreen=true;
    }

    @Override
    public void resume() {
        BaseInfo.gI().turnOffScreen=false;
    }

    @Override
    protected void draw(float delta) {
        // All rendering is delegated to stageCheckIndex, which picks the layering order.
        stageCheckIndex();
    }

    // Draw order of the mini-game stages depends on which one is in front
    private void stageCheckIndex(){
        // Every branch draws currenStage, fitSelectGame and gameMiniSelect first and stageDialog
        // and stageKeyboard last. Only the order of the mini-game stages in between differs, and a
        // stage drawn later appears above earlier ones. Values 0 and 1 give the same order, with
        // dapHuStage on top of the mini-games. Any value other than 0 to 3 draws nothing at all.
        if (Res.MINIGAME_POSITION == 0) {
            // Each stage applies its own viewport just before drawing, so its camera and GL
            // viewport are set for it rather than left from the previously drawn stage.
            currenStage.getViewport().apply();
            currenStage.draw();

            fitSelectGame.getViewport().apply();
            fitSelectGame.draw();

            gameMiniSelect.getViewport().apply();
            gameMiniSelect.draw();

            bauCuaStage.getViewport().apply();
            bauCuaStage.draw();

            pokerMiniStage.getViewport().apply();
            pokerMiniStage.draw();

            taiXiuStage.getViewport().apply();
            taiXiuStage.draw();

            vongQuayStage.getViewport().apply();
            vongQuayStage.draw();

            dapHuStage.getViewport().apply();
            dapHuStage.draw();

            stageDialog.getViewport().apply();
            stageDialog.draw();

            stageKeyboard.getViewport().apply();
            stageKeyboard.draw();
        }
        else if (Res.MINIGAME_POSITION == 1){
            currenStage.getViewport().apply();
            currenStage.draw();

            fitSelectGame.getViewport().apply();
            fitSelectGame.draw();

            gameMiniSelect.getViewport().apply();
            gameMiniSelect.draw();

            bauCuaStage.getViewport().apply();
            bauCuaStage.draw();

            pokerMiniStage.getViewport().apply();
            pokerMiniStage.draw();

            taiXiuStage.getViewport().apply();
            taiXiuStage.draw();

            vongQuayStage.getViewport().apply();
            vongQuayStage.draw();

            dapHuStage.getViewport().apply();
            dapHuStage.draw();

            stageDialog.getViewport().apply();
            stageDialog.draw();

            stageKeyboard.getViewport().apply();
            stageKeyboard.draw();
        }
        else if (Res.MINIGAME_POSITION == 2){
            // Position 2 moves pokerMiniStage last among the mini-games, so it covers the other
            // overlays.
            currenStage.getViewport().apply();
            currenStage.draw();

            fitSelectGame.getViewport().apply();
            fitSelectGame.draw();

            gameMiniSelect.getViewport().apply();
            gameMiniSelect.draw();

            bauCuaStage.getViewport().apply();
            bauCuaStage.draw();

            taiXiuStage.getViewport().apply();
            taiXiuStage.draw();

            vongQuayStage.getViewport().apply();
            vongQuayStage.draw();

            dapHuStage.getViewport().apply();
            dapHuStage.draw();

            pokerMiniStage.getViewport().apply();
            pokerMiniStage.draw();

            stageDialog.getViewport().apply();
            stageDialog.draw();

            stageKeyboard.getViewport().apply();
            stageKeyboard.draw();
        }
        else if (Res.MINIGAME_POSITION == 3){
            // Position 3 moves bauCuaStage last, with pokerMiniStage just below it.
            currenStage.getViewport().apply();
            currenStage.draw();

            fitSelectGame.getViewport().apply();
            fitSelectGame.draw();

            gameMiniSelect.getViewport().apply();
            gameMiniSelect.draw();


            taiXiuStage.getViewport().apply();
            taiXiuStage.draw();

            vongQuayStage.getViewport().apply();
            vongQuayStage.draw();

            dapHuStage.getViewport().apply();
            dapHuStage.draw();

            pokerMiniStage.getViewport().apply();
            pokerMiniStage.draw();

            bauCuaStage.getViewport().apply();
            bauCuaStage.draw();

            stageDialog.getViewport().apply();
            stageDialog.draw();

            stageKeyboard.getViewport().apply();
            stageKeyboard.draw();
        }
    }

    @Override
    protected void update(float delta) {
        // Acts the same stages that draw renders, so overlays keep animating whether or not they
        // are visible. dapHuStage is the one stage here that gets the no-argument act call.
        super.update(delta);
        currenStage.act(delta);
        fitSelectGame.act(delta);
        gameMiniSelect.act(delta);
        taiXiuStage.act(delta);
        vongQuayStage.act(delta);
        dapHuStage.act();
        pokerMiniStage.act(delta);
        bauCuaStage.act(delta);
        stageDialog.act(delta);
        stageKeyboard.act(delta);
    }

    /**
     * Makes the given stage current and opens it, then rebuilds the input chain. An
     * InputMultiplexer passes each event through its processors in order until one returns true.
     * Here that means this screen, then the keyboard, dialogs and mini-game stages with dapHuStage
     * first, then gameMiniSelect, the current stage, and fitSelectGame last. A touch that a
     * mini-game handles therefore never reaches the game table beneath it.
     */
    private void setStage(final GameStage currenStage) {
        this.currenStage = currenStage;
        this.currenStage.openStage();
        InputMultiplexer inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog,dapHuStage,taiXiuStage, vongQuayStage, pokerMiniStage, bauCuaStage, gameMiniSelect, this.currenStage, fitSelectGame);
        Gdx.input.setInputProcessor(inputMultiplexer);
        // Catching the back key routes the Android back button through the processors instead of
        // letting the system close the app. Hiding the on-screen keyboard on every switch stops a
        // keyboard opened on the old stage from staying up.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    // Same as setStage(GameStage) but without fitSelectGame in the input chain
    private void setStage(final GameStage currenStage,int i) {
        // The int is never read and only selects this overload. The only difference from the
        // one-argument version is that fitSelectGame is left out of the input chain, so it
        // receives no input while this stage is current.
        this.currenStage = currenStage;
        this.currenStage.openStage();
        InputMultiplexer inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog,dapHuStage, taiXiuStage, vongQuayStage, pokerMiniStage, bauCuaStage, gameMiniSelect, this.currenStage);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    // Puts the given mini-game processor ahead of the other stages
    public void setInput(final InputProcessor inputProcessor) {
        // Moves the given processor to just after stageDialog and keeps the other mini-game stages
        // behind it, leaving its own type out of its usual slot. For example, passing taiXiuStage
        // yields this, keyboard, dialogs, taiXiuStage, dapHuStage, and so on. currenStage is not
        // changed, and the next setStage call rebuilds the default order, undoing this. Unlike
        // setStage(GameStage, int), each branch keeps fitSelectGame at the end.
        InputMultiplexer inputMultiplexer=null;
        if (inputProcessor instanceof TaiXiuStage) inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog, inputProcessor, dapHuStage, vongQuayStage, pokerMiniStage,bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
        else if (inputProcessor instanceof PokerMiniStage) inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog, inputProcessor, dapHuStage, taiXiuStage, vongQuayStage, bauCuaStage,gameMiniSelect, currenStage, fitSelectGame);
        else if (inputProcessor instanceof BauCuaStage) inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog, inputProcessor, dapHuStage, taiXiuStage, vongQuayStage,pokerMiniStage, gameMiniSelect, currenStage, fitSelectGame);
        else if (inputProcessor instanceof VongQuayStage) inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog, inputProcessor, dapHuStage, taiXiuStage, pokerMiniStage,bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
        else if (inputProcessor instanceof DapHuStage) inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog, inputProcessor, vongQuayStage, taiXiuStage, pokerMiniStage,bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
        else  inputMultiplexer = new InputMultiplexer(this, stageKeyboard, stageDialog, inputProcessor, dapHuStage, taiXiuStage, vongQuayStage, pokerMiniStage,bauCuaStage, gameMiniSelect, currenStage, fitSelectGame);
        Gdx.input.setInputProcessor(inputMultiplexer);
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setOnscreenKeyboardVisible(false);
    }

    /**
     * Records the outgoing state before switching; going from MENU to ROOM leaves backState as
     * MENU. Each case then sets overlay visibility and picks one of the two setStage overloads for
     * its stage.
     */
    public void setStage(final StateGame stateGame) {
        this.backState = this.stateGame;
        this.stateGame = stateGame;
        switch (this.stateGame) {
            case LOGIN:
                // Entering LOGIN clears the isInvite flag on the shared BaseInfo.
                BaseInfo.gI().isInvite = false;
                disableAllDialog();

                // LOGIN and TRONGSUOT hide the selection pane, gameMiniSelect and the groups of
                // four mini-game stages, leaving only the plain screen. dapHuStage is not touched
                // here.
                fitSelectGame.pane.setVisible(false);

                gameMiniSelect.setVisible(false);
                taiXiuStage.group.setVisible(false);
                vongQuayStage.group.setVisible(false);
                pokerMiniStage.group.setVisible(false);
                bauCuaStage.group.setVisible(false);

                this.setStage(this.login,1);
                // The menu buttons are set up while still on LOGIN, so the menu is already
                // configured when it is opened later. When isDoiThuong is 0, only the play-now
                // button shows and the notice gets a fixed text. Otherwise all three buttons and
                // the notice are shown, and the notice text is left as it was.
                if(BaseInfo.gI().isDoiThuong==0){
                    menu.btn_playNow.setVisible(true);
                    menu.btn_voteGame.setVisible(false);
                    menu.btn_claimGift.setVisible(false);
                    menu.textNoti.setText("Chào Mừng Bạn đã đến với Game Bài Uy Tín!");
                }else {
                    menu.btn_voteGame.setVisible(true);
                    menu.btn_claimGift.setVisible(true);
                    menu.btn_playNow.setVisible(true);
                    menu.textNoti.setVisible(true);
                }
                break;
            case TRONGSUOT:
                disableAllDialog();

                fitSelectGame.pane.setVisible(false);

                gameMiniSelect.setVisible(false);
                taiXiuStage.group.setVisible(false);
                vongQuayStage.group.setVisible(false);
                pokerMiniStage.group.setVisible(false);
                bauCuaStage.group.setVisible(false);

                this.setStage(this.trongsuot,1);
                break;
            case MENU:
                disableAllDialog();
                // MENU and LIENG5 are the only cases that use the overload keeping fitSelectGame
                // in the input chain, which matches the pane being made visible here.
                this.setStage(this.menu);
                fitSelectGame.pane.setVisible(true);
                vongQuayStage.group.setVisible(false);
                // This visibility is provisional: the branch below decides it. When isDoiThuong is
                // 0, gameMiniSelect ends up hidden.
                gameMiniSelect.setVisible(true);

                if(BaseInfo.gI().isDoiThuong==0){
                    menu.btn_playNow.setVisible(true);
                    menu.btn_voteGame.setVisible(false);
                    menu.btn_claimGift.setVisible(false);
                    gameMiniSelect.setVisible(false);
                    menu.textNoti.setText("Chào Mừng Bạn đã đến với Game Bài Uy Tín!");
                }else {
                    gameMiniSelect.setVisible(true);
                    menu.btn_voteGame.setVisible(true);
                    menu.btn_claimGift.setVisible(true);
                    menu.btn_playNow.setVisible(true);
                    menu.textNoti.setVisible(true);
                }
                break;
            // ROOM closes all dialogs. The game-table cases below do not call disableAllDialog, so
            // a dialog that is open when a table starts stays open.
            case ROOM:
                disableAllDialog();

                fitSelectGame.pane.setVisible(false);

                this.setStage(this.room,1);
                break;
            // Game-table cases only hide the selection pane. The mini-game overlays keep whatever
            // visibility they had, so a mini-game can stay open over a table.
            case TLMN:
                fitSelectGame.pane.setVisible(false);

                this.setStage(this.tlmnStage,1);
                break;
            case PHOM:
                fitSelectGame.pane.setVisible(false);

                this.setStage(this.phomStage,1);
                break;
            case POKER5:

                fitSelectGame.pane.setVisible(false);
                this.setStage(this.pokerStage5,1);
                break;
            case XITO:
                fitSelectGame.pane.setVisible(false);

                this.setStage(this.xitoStage,1);
                break;
            case LIENG5:
                fitSelectGame.pane.setVisible(false);

                this.setStage(this.liengStage5);
                break;
            case BACAY5:
                fitSelectGame.pane.setVisible(false);

                this.setStage(this.bacayStage5,1);
                break;
            case MAUBINH:
                fitSelectGame.pane.setVisible(false);

                this.setStage(this.maubinhStage,1);
                break;
            case SAM:
                fitSelectGame.pane.setVisible(false);

                this.setStage(this.xamStage,1);
                break;
            case XOCDIA:
                fitSelectGame.pane.setVisible(false);

                this.setStage(this.xocDiaStage,1);
                break;
            case TLMNSL:
                fitSelectGame.pane.setVisible(false);
                this.setStage(this.tlmnSoloStage,1);
                break;
            case CHAN:
                fitSelectGame.pane.setVisible(false);
                this.setStage(this.chanStage,1);
                break;
            // VIPFREE opens selectGameStage, again without fitSelectGame in the input chain.
            case VIPFREE:
                fitSelectGame.pane.setVisible(false);
                this.setStage(this.selectGameStage,1);
                break;
            // States with no case change only stateGame and backState; the current stage and input
            // chain stay as they were.
            default:
                break;
        }
    }

    /**
     * Maps a game ID to its table state, then takes the newly current stage as curentCasino. The
     * cast relies on each stage reached here being a CasinoStage. For example, gameID 8 switches
     * to POKER5, so pokerStage5 becomes both currenStage and curentCasino, and initCardType(8)
     * sets card type 1. An unmatched ID such as 7 leaves the stage and curentCasino unchanged.
     */
    public void setCasino(final int gameID, final int mode) {
        switch (gameID) {
            case 2:
                this.setStage(StateGame.XITO);
                curentCasino = (CasinoStage)currenStage;
                break;
            case 13:
                this.setStage(StateGame.CHAN);
                curentCasino = (CasinoStage)currenStage;
                break;
            case 5:
                this.setStage(StateGame.LIENG5);
                curentCasino = (CasinoStage)currenStage;
                break;
            case 4:
                this.setStage(StateGame.BACAY5);
                curentCasino = (CasinoStage)currenStage;
                break;
            case 3:
                this.setStage(StateGame.MAUBINH);
                curentCasino = (CasinoStage)currenStage;
                break;
            case 8:
                this.setStage(StateGame.POKER5);
                curentCasino = (CasinoStage)currenStage;
                break;
            case 0:
                this.setStage(StateGame.PHOM);
                curentCasino = (CasinoStage)currenStage;
                break;
            case 1:
                this.setStage(StateGame.TLMN);
                curentCasino = (CasinoStage)currenStage;
                break;
            case 6:
                this.setStage(StateGame.SAM);
                curentCasino = (CasinoStage)currenStage;
                break;
            case 11:
                this.setStage(StateGame.TLMNSL);
                curentCasino = (CasinoStage)currenStage;
                break;
            case 9:
                this.setStage(StateGame.XOCDIA);
                curentCasino = (CasinoStage)currenStage;
                break;
            default:
                break;
        }
        // This runs for every gameID, including ones the switch above does not match.
        this.initCardType(gameID);
    }

    /**
     * IDs 2, 5, 4 and 0 select card type 0. Every other ID selects type 1; the explicit 6, 8 and
     * 11 case gives the same result as the default. For example, gameID 9 falls to the default and
     * gets type 1.
     */
    private void initCardType(final int gameId) {
        switch (gameId) {
            case 6:
            case 8:
            case 11:
            {
                Card.setCardType(1);
                break;
            }
            case 2:
            case 5:
            case 4:
            case 0: {
                Card.setCardType(0);
                break;
            }
            default: {
                Card.setCardType(1);
                break;
            }
        }
    }

    /**
     * Calls onHide on every dialog field, including the three Tai Xiu dialogs. The one exception
     * is dialogThongBao, which is skipped while isDuoi is true, so a notice can survive a stage
     * switch. The toasts are not affected. Because there is no null or exception handling, a
     * dialog throwing in onHide stops the ones after it from being hidden.
     */
    public void disableAllDialog() {
        dialogVipLevelUp.onHide();
        dialogTopNgay.onHide();
        dialogHelperPoker.onHide();
        dialogHistoryPoker.onHide();
        dialogHistoryBauCua.onHide();
        dialogWaitting.onHide();
        if(!isDuoi) dialogThongBao.onHide();
        dialogHuongDan.onHide();
        dialogSetting.onHide();
        dialogConfirm.onHide();
        dialogNapTien.onHide();
        dialogGiftMoney.onHide();
        dialogDoiThuong.onHide();
        dialogHomThu.onHide();
        dialogDocThu.onHide();
        dialogDocEvent.onHide();
        dialogDatTen.onHide();
        dialogThongTin.onHide();
        dialogChangePass.onHide();
        dialogTaoTkPhu.onHide();
        dialogXH.onHide();
        dialogAvatar.onHide();
        dialogInAppPurchase.onHide();
        dialogForgetPass.onHide();
        dialogNhapSDT.onHide();
        dialogToiban.onHide();
        dialogTaoBan.onHide();
        dialogRutTien.onHide();
        dialogDatCuoc.onHide();
        dialogConfirm3.onHide();
        dialogMoiBan.onHide();

        dialogHuongDanTaiXiu.onHide();
        dialogInfoTaiXiu.onHide();
        dialogLSTaiXiu.onHide();
    }

    /**
     * Hides the same dialogs as disableAllDialog, except that dialogThongBao and the three Tai Xiu
     * dialogs are left as they are. An exception from any onHide is caught and printed, which
     * skips the remaining dialogs in the list instead of propagating to the caller.
     */
    public void disableAllDialog2() {
        try {
            dialogVipLevelUp.onHide();
            dialogTopNgay.onHide();
            dialogHelperPoker.onHide();
            dialogHistoryPoker.onHide();
            dialogHistoryBauCua.onHide();
            dialogWaitting.onHide();
            dialogHuongDan.onHide();
            dialogSetting.onHide();
            dialogConfirm.onHide();
            dialogNapTien.onHide();
            dialogGiftMoney.onHide();
            dialogDoiThuong.onHide();
            dialogHomThu.onHide();
            dialogDocThu.onHide();
            dialogDocEvent.onHide();
            dialogDatTen.onHide();
            dialogThongTin.onHide();
            dialogChangePass.onHide();
            dialogTaoTkPhu.onHide();
            dialogXH.onHide();
            dialogAvatar.onHide();
            dialogInAppPurchase.onHide();
            dialogForgetPass.onHide();
            dialogNhapSDT.onHide();
            dialogToiban.onHide();
            dialogTaoBan.onHide();
            dialogRutTien.onHide();
            dialogDatCuoc.onHide();
            dialogConfirm3.onHide();
            dialogMoiBan.onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Screen lifecycle hooks that do nothing here; hide, show and dispose leave the stages and
     * input chain as they are.
     */
    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }

    @Override
    public void dispose() {
    }

    /**
     * All InputProcessor handlers below return false. Since this screen is first in every
     * multiplexer, each event passes on to stageKeyboard and the rest of the chain.
     */
    @Override
    public boolean scrolled(final float amountX, final float amountY) {
        return false;
    }

    /**
     * Returning false here also applies to the back key, which is caught by setCatchBackKey(true),
     * so back presses reach the stages after this one.
     */
    @Override
    public boolean keyDown(final int keyCode) {
        return false;
    }

    @Override
    public boolean touchDragged(final int x, final int y, final int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(final int screenX, final int screenY) {
        return false;
    }

    @Override
    public boolean keyTyped(final char c) {
        return false;
    }

    @Override
    public boolean keyUp(final int keyCode) {
        return false;
    }

    /**
     * Touches are never consumed here, so they reach the keyboard, dialog and game stages in chain
     * order.
     */
    @Override
    public boolean touchDown(final int x, final int y, final int pointer, final int button) {
        return false;
    }

    @Override
    public boolean touchUp(final int x, final int y, final int pointer, final int button) {
        return false;
    }

    /**
     * Cancelled touches also pass through to the stages, so they can reset any touch state they
     * hold.
     */
    @Override
    public boolean touchCancelled(final int x, final int y, final int pointer, final int button) {
        return false;
    }
}
