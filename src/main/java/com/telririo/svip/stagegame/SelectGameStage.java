/*
 * Builds the lobby screen shown after login: a background, a header row (exit, settings, mail with
 * an unread badge, vote, a scrolling notice) and a bottom row (play now, chat, top-up, gift
 * exchange, rules), plus a player panel with avatar, name, ID and coin balance. The constructor
 * builds and places the bottom buttons, then calls initHeader and then initInfoPlayerComponent.
 * initInfoPlayerComponent places the player panel relative to btn_exit, so btn_exit must already
 * be positioned by initHeader. Most buttons only open dialogs owned by the MainScreen or send
 * requests through SendData. BaseInfo.gI() holds the player, message and gift state that these
 * handlers read. Each frame, act drives a 0.3 s timer and refreshes the coin and ID labels from
 * BaseInfo.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.TextNoti;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TopButton;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;

import java.util.ArrayList;

public class SelectGameStage extends GameStage {

    public Image avatar, khung_avata, bg_money;
    public Label lblName, lblID, lblXu;
    public MyButton btn_mail, btn_setting, btn_voteGame, btn_inviteFb, btn_napxu;
    public Image bgNoti, iconUnread;
    public TextNoti textNoti;
    public Label lblUnread;
    /**
     * Money value last written to lblXu by initInfoPlayer. act compares it with the live money to
     * decide whether the label needs rewriting.
     */
    private long xu;

    /**
     * Set by the first changeEffect call, so the two button images are requested from the server
     * only once per stage instance.
     */
    private boolean isRequestImage = false;
    public boolean isEffect = false;

    /**
     * Seconds accumulated since changeEffect last ran; act resets it after each tick.
     */
    float time = 0;

    public Image background = new Image(ResourceManager.shared().login_bg);
    public Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
    public Image back_nen;

    private HttpImageNew httpImageNew;

    public TopButton btn_top;
    public MyButton btn_exit;
    public MyButton btn_playNow, btn_chat, btn_charger, btn_claimGift, btn_changeAvatar, btn_rule;
    public Group groupInfo, groupXu;

    public SelectGameStage(MainScreen screen) {
        super(screen);

        // Sized larger than the 960x540 layout and centred on (480, 270), so it overhangs every
        // edge by 50 px. Alpha 0.5 makes it a dimming layer, but it is hidden below and drawn
        // under the background anyway.
        img.setSize(1060, 640);
        img.setColor(img.getColor().r, img.getColor().g, img.getColor().b, 0.5f);
        img.setPosition(480 - img.getWidth() / 2, 270 - img.getHeight() / 2);
        addActor(img);
        back_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_nen_button"));

        // Actors are drawn in the order they are added. The background therefore covers img, and
        // back_nen is drawn on top of the background.
        addActor(background);
        addActor(back_nen);
        img.setVisible(false);
        // Centres the button strip horizontally across the background's width and pins it to the
        // bottom edge.
        back_nen.setPosition(background.getWidth() / 2 - back_nen.getWidth() / 2, 0);

        httpImageNew = new HttpImageNew();

        btn_top = new TopButton(screen);
        btn_exit = new MyButton("btnQuayLai") {

            @Override
            public void precessClicked() {

                screen.dialogConfirm.onShow("Bạn có muốn thoát game ?", "THOÁT GAME", new ChildScrListener() {

                    @Override
                    public void onChildScrDismiss() {
                        // Res.onClickOk is read when the confirm dialog closes; it tells a confirm
                        // apart from a cancel. On confirm the connection is closed and dialogs are
                        // cleared before returning to the login stage.
                        if (Res.onClickOk) {
                            NetworkUtil.GI().close();
                            screen.disableAllDialog();
                            screen.setStage(MainScreen.StateGame.LOGIN);
                        }
                    }
                });

            }
        };

        final TextureRegion txtchoingay1, txtchoingay2;
        txtchoingay1 = ResourceManager.shared().atlasSvip.findRegion("btnchoingay1");
        txtchoingay2 = ResourceManager.shared().atlasSvip.findRegion("btnchoingay2");

        btn_playNow = new MyButton("btnchoingay1") {

            @Override
            public void precessClicked() {
                // Showing the waiting dialog doubles as a lock: repeated taps while it is visible
                // send nothing more.
                if (!screen.dialogWaitting.isShowing) {
                    screen.dialogWaitting.onShow();

                    // The request depends on which stage MainScreen reports as current: auto-join
                    // a table when it is a RoomStage, otherwise the generic play-now request.
                    if (screen.currenStage instanceof RoomStage) {
                        SendData.onAutoJoinTable();
                    } else {
                        SendData.onChoiNgay();
                    }
                }
            }

        };

        // Each half waits 0.3 s and then swaps the region, so the button alternates between the
        // two textures on a 0.6 s cycle for as long as the actor lives.
        btn_playNow.addAction(Actions.forever(Actions.sequence(Actions.delay(0.3f, Actions.run(new Runnable() {

            @Override
            public void run() {

                btn_playNow.changeImgTextureRegion(txtchoingay2);
            }
        })), Actions.delay(0.3f, Actions.run(new Runnable() {

            @Override
            public void run() {
                btn_playNow.changeImgTextureRegion(txtchoingay1);
            }
        })))));

        btn_chat = new MyButton("btn_chat_admin") {

            @Override
            public void precessClicked() {
                screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 2);
            }
        };

        btn_charger = new MyButton("btnDefault") {

            @Override
            public void precessClicked() {

                // isDoiThuong == 0 selects the purchase tab; any other value opens the card top-up
                // tab. When isCharging is 10, the purchase tab opens only if a purchase request
                // was already made and the purchase list is non-empty. Otherwise a waiting dialog
                // is shown while the platform purchase UI is invoked.
                if (BaseInfo.gI().isDoiThuong == 0) {
                    if (BaseInfo.gI().isCharging != 10) {
                        screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                    } else {
                        if (BaseInfo.isRequestIapp > 0 && BaseInfo.gI().listPurchaseIOS.size() > 0) {
                            screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                        } else {
                            screen.dialogWaitting.onShow();
                            screen.game.ui.onShowInAppPurchase();
                        }
                    }
                } else {
                    screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }

            }

        };

        // Replaces the default button image with a remotely fetched one. changeEffect requests
        // this same image again on its first call.
        httpImageNew.requestGift("http://item.gameportal.example/napxusvip68.png", btn_charger.getImage());

        btn_claimGift = new MyButton("btnDefault") {

            @Override
            public void precessClicked() {

                // While play-now is disabled or the keyboard is open, the tap gives feedback and a
                // notice and then returns before any gift logic runs.
                if (btn_playNow.getdisable() || MainGame.isShowKeyboard) {
                    BaseInfo.gI().startClickButtonAudio();

                    BaseInfo.gI().Vibrate();
                    screen.dialogThongBao.onShow("Nhân viên bán hàng đang ngủ. Giờ mở cửa 7h sáng.");
                    return;
                }

                BaseInfo.gI().startClickButtonAudio();

                BaseInfo.gI().Vibrate();
                // Gift data is treated as loaded only when both gift lists are non-empty.
                // Otherwise it is fetched from the server and this dialog is not opened here.
                if (BaseInfo.gI().giftPhanQua.size() > 0 && BaseInfo.gI().giftTheCao.size() > 0) {
                    screen.dialogDoiThuong.onShow();
                    screen.dialogWaitting.onHide();

                } else {
                    SendData.onGetInfoGift();
                }

            }

        };

        btn_changeAvatar = new MyButton("btn_changeAvatar") {

            @Override
            public void precessClicked() {
                screen.dialogAvatar.onShow();
            }
        };

        btn_changeAvatar.setVisible(false);

        btn_rule = new MyButton("btn_luatchoi") {

            @Override
            public void precessClicked() {
                screen.dialogHuongDan.onShow1();
            }
        };

        this.addActor(btn_exit);
        this.addActor(btn_chat);
        this.addActor(btn_charger);
        this.addActor(btn_playNow);
        this.addActor(btn_claimGift);
        this.addActor(btn_changeAvatar);
        this.addActor(btn_rule);
        this.addActor(btn_top);

        btn_top.setPosition(5, 390);
        btn_chat.setPosition(80, 5);
        // Fixed sizes for the two remotely imaged buttons. With width 99, claimGift lands at x =
        // 960 - 99 - 230 = 631, and the hidden avatar button shares that x.
        btn_claimGift.setSize(99, 86);
        btn_charger.setSize(67, 85);
        btn_playNow.setPosition(480 - btn_playNow.getWidth() / 2, 5);
        btn_charger.setPosition(250, 5);
        btn_claimGift.setPosition(960 - btn_claimGift.getWidth() - 230, 5);
        btn_changeAvatar.setPosition(btn_claimGift.getX(), 5);
        btn_rule.setPosition(100, 5);
        // Order matters: initHeader positions btn_exit, and initInfoPlayerComponent reads
        // btn_exit's position to place the player panel.
        initHeader();
        initInfoPlayerComponent();

    }

    /**
     * Refreshes the player panel from BaseInfo's mainInfo; the labels and avatar must already
     * exist from initInfoPlayerComponent.
     */
    public void initInfoPlayer() {
        avatar.setDrawable(new TextureRegionDrawable(new TextureRegion(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata])));

        // Names longer than 10 characters are cut to their first 10 and given "..." (a
        // 13-character name shows 10 characters plus the dots). A name of exactly 10 is shown
        // whole.
        if (BaseInfo.gI().mainInfo.displayname.length() > 10) {
            lblName.setText(BaseInfo.gI().mainInfo.displayname.substring(0, 10) + "...");
        } else {
            lblName.setText(BaseInfo.gI().mainInfo.displayname);
        }

        // Caches the money shown so act can tell when it changes.
        xu = BaseInfo.gI().mainInfo.money;
        lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu");
        // An empty link_Avatar keeps the built-in avatar picked by idAvata. Otherwise the built-in
        // one is set first and HttpImage is given the avatar image and link; if that throws, the
        // built-in avatar is restored.
        if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
            try {
                avatar.setVisible(true);
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                new HttpImage(avatar, BaseInfo.gI().mainInfo.link_Avatar);
            } catch (Exception e) {
                avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            avatar.setVisible(true);
            avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        }
    }

    /**
     * Creates the player panel. groupXu is nested inside groupInfo, so its position is relative to
     * groupInfo, not the stage.
     */
    public void initInfoPlayerComponent() {

        groupInfo = new Group();
        groupXu = new Group();

        avatar = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        // Tapping the avatar opens the player info dialog for the current mainInfo.
        avatar.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogThongTin.onShow(BaseInfo.gI().mainInfo);
            }
        });
        khung_avata = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_avata"));
        lblName = new Label(BaseInfo.gI().mainInfo.displayname, FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblName.setFontScale(0.7f, 0.8f);
        lblID = new Label("ID : " + BaseInfo.gI().mainInfo.userID, FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblID.setFontScale(0.7f, 0.8f);
        lblXu = new Label(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + " Xu", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lblXu.setFontScale(0.7f, 0.8f);
        // The coin label ignores touches so taps on it do not reach the label.
        lblXu.setTouchable(Touchable.disabled);
        lblXu.setColor(Color.WHITE);
        bg_money = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money"));
        btn_napxu = new MyButton("", "btn_muaxu", -1, FontManager.getInstance().font_notoSans18) {

            @Override
            public void precessClicked() {
                // Same branching as btn_charger: the purchase tab, the platform purchase flow or
                // the card tab, chosen by isDoiThuong, isCharging and the purchase state.
                if (BaseInfo.gI().isDoiThuong == 0) {
                    if (BaseInfo.gI().isCharging != 10) {
                        screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                    } else {
                        if (BaseInfo.isRequestIapp > 0 && BaseInfo.gI().listPurchaseIOS.size() > 0) {
                            screen.dialogNapTien.onShow(GroupNapTien2.TAB_IAP);
                        } else {
                            screen.dialogWaitting.onShow();
                            screen.game.ui.onShowInAppPurchase();
                        }
                    }
                } else {
                    screen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
                }

            }
        };

        // Runs before lblXu is moved to (40, 5), so lblXu still sits at x = 0 and this x is half
        // the label's width plus 125. bg_money has not been moved either, so y is 3.
        btn_napxu.setPosition(lblXu.getX(Align.center) + 125, bg_money.getY() + 3);
        lblXu.setPosition(40, 5);
        groupInfo.addActor(khung_avata);
        groupInfo.addActor(avatar);
        groupInfo.addActor(lblName);
        groupInfo.addActor(lblID);
        groupXu.addActor(bg_money);
        groupXu.addActor(btn_napxu);
        groupXu.addActor(lblXu);
        groupInfo.addActor(groupXu);
        addActor(groupInfo);
        khung_avata.setSize(70, 70);
        avatar.setSize(70, 70);
        groupXu.setSize(50, 200);
        lblName.setWidth(200);
        lblID.setWidth(200);
        lblName.setPosition(avatar.getX() + avatar.getWidth() + 10, avatar.getY() + avatar.getHeight() / 2);
        lblID.setPosition(lblName.getX(), avatar.getY());
        // Assumes btn_exit is already placed. With btn_exit at x = 2 the panel starts at x = 92,
        // 10 px below the exit button's y.
        groupInfo.setPosition(btn_exit.getX() + 90, btn_exit.getY() - 10);
        // groupInfo's x is added to a child-relative position. With groupInfo at 92, groupXu sits
        // at 92 + 50 + 70 = 212 inside groupInfo.
        groupXu.setPosition(groupInfo.getX() + groupXu.getWidth() + 70, 5);

    }

    /**
     * Builds the top row and the unread-mail badge, and positions btn_exit, which the constructor
     * adds but does not place.
     */
    public void initHeader() {

        btn_setting = new MyButton("caidat") {

            @Override
            public void precessClicked() {
                screen.dialogSetting.onShow();
            }
        };
        btn_mail = new MyButton("mail") {

            @Override
            public void precessClicked() {
                // Syncs the badge with soTinNhan on this stage and on the lobby stage held by
                // mainScreen. A count of 0 hides both badges, while the label text is still set to
                // "0".
                if (BaseInfo.gI().soTinNhan > 0) {
                    lblUnread.setText(BaseInfo.gI().soTinNhan + "");

                    iconUnread.setVisible(true);
                    lblUnread.setVisible(true);

                    screen.game.mainScreen.selectGameStage.lblUnread.setText(BaseInfo.gI().soTinNhan + "");

                    screen.game.mainScreen.selectGameStage.iconUnread.setVisible(true);
                    screen.game.mainScreen.selectGameStage.lblUnread.setVisible(true);

                } else {
                    lblUnread.setText(BaseInfo.gI().soTinNhan + "");

                    iconUnread.setVisible(false);
                    lblUnread.setVisible(false);

                    screen.game.mainScreen.selectGameStage.lblUnread.setText(BaseInfo.gI().soTinNhan + "");

                    screen.game.mainScreen.selectGameStage.iconUnread.setVisible(false);
                    screen.game.mainScreen.selectGameStage.lblUnread.setVisible(false);
                }

                // The inbox opens on tab 0 when there are more messages than events, and on tab 1
                // otherwise, ties included. The chat button opens tab 2.
                if (BaseInfo.gI().allMess.size() > BaseInfo.gI().allEvent.size()) {
                    screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 0);
                } else {
                    screen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 1);
                }
            }
        };

        bgNoti = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_notice"));
        // Raw-typed list passed to the invite call; nothing in this stage adds to it.
        final ArrayList invitables = new ArrayList<>();

        btn_inviteFb = new MyButton("inviteFB") {

            @Override
            public void precessClicked() {
                // The invite flag is set before handing off to the platform UI, so BaseInfo
                // already reflects the invite when that call runs.
                BaseInfo.gI().isInvite = true;
                screen.game.ui.moibanbechoi(invitables);
            }
        };
        btn_voteGame = new MyButton("btn_vote") {
            @Override
            public void precessClicked() {
                // On desktop the fan page details are shown as a notice; on other platforms the
                // game link is opened with the system handler.
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    screen.dialogThongBao.onShow(screen.game.myPref.getFBfanpage() + " " + screen.game.myPref.getIDFBfanpage() + " " + Res.TXT_Noti);
                } else {
                    Gdx.net.openURI(Res.linkGame);
                }
            }
        };
        textNoti = new TextNoti(this);
        iconUnread = new MyImage("icon_sothu");
        iconUnread.setTouchable(Touchable.disabled);

        lblUnread = new Label("", ResourceManager.shared().lblStyleTahoma14);
        // Sized to the badge and centred so the count sits over the icon. Both stay hidden until
        // the mail handler shows them.
        lblUnread.setSize(iconUnread.getWidth(), iconUnread.getHeight());
        lblUnread.setAlignment(Align.center);
        lblUnread.setVisible(false);
        iconUnread.setVisible(false);
        this.addActor(btn_setting);
        this.addActor(btn_mail);
        this.addActor(bgNoti);
        this.addActor(btn_voteGame);
        this.addActor(textNoti);

        this.addActor(iconUnread);
        this.addActor(lblUnread);

        bgNoti.setWidth(580);
        bgNoti.setPosition(480 - bgNoti.getWidth() / 2 - 10, 420);
        textNoti.setPosition(bgNoti.getX() + 75, bgNoti.getY() + 5);
        // Anchors the header: 8 px below the top of the 540-high layout. Settings, mail, invite
        // and vote are placed from this y and from right to left off the 960 width.
        btn_exit.setPosition(2, 540 - btn_exit.getHeight() - 8);
        btn_setting.setPosition(960 - btn_setting.getWidth() - 5, btn_exit.getY() - 10);
        btn_mail.setPosition(btn_setting.getX() - btn_setting.getWidth() - 25, btn_exit.getY() - 8);
        // Aligns the badge's right edge with the mail button's right edge and its top 2 px above
        // the button's top.
        iconUnread.setPosition(btn_mail.getX(Align.right) - iconUnread.getWidth(), btn_mail.getY(Align.top) - iconUnread.getHeight() + 2);
        lblUnread.setPosition(iconUnread.getX(), iconUnread.getY());
        btn_inviteFb.setPosition(btn_mail.getX() - btn_mail.getWidth() - 10, btn_exit.getY() - 10);
        btn_voteGame.setPosition(btn_inviteFb.getX(), btn_exit.getY() - 10);
    }

    /**
     * Writes the formatted balance without the " Xu" suffix and leaves xu unchanged.
     */
    public void updateMoney() {
        lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + "");
    }

    /**
     * Flips isEffect on every timer tick. Only the first call requests both button images from the
     * server.
     */
    public void changeEffect() {
        isEffect = !isEffect;

        if (!isRequestImage) {
            httpImageNew.requestGift("http://item.gameportal.example/napxusvip68.png", btn_charger.getImage());
            httpImageNew.requestGift("http://item.gameportal.example/doithuongsvip68.png", btn_claimGift.getImage());
            isRequestImage = true;
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Accumulates frame time; once it passes 0.3 s changeEffect runs and the timer restarts at
        // 0, dropping any overshoot.
        time += delta;
        if (time > 0.3f) {
            changeEffect();
            time = 0;
        }

        // Compares against the value cached by initInfoPlayer. As long as money differs from it,
        // the label is rewritten and relaid every frame, without the " Xu" suffix.
        if (BaseInfo.gI().mainInfo.money != xu) {
            lblXu.setText(BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money) + "");
            lblXu.layout();
        }

        // The ID label is rebuilt every frame, so a changed userID shows up without calling
        // initInfoPlayer.
        lblID.setText("ID : " + BaseInfo.gI().mainInfo.userID);
    }

}
