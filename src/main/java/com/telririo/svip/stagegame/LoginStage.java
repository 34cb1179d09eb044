/*
 * Builds the pre-game stage where a player signs in, registers, plays as a guest or uses Facebook,
 * along with exit, hotline, fanpage and version widgets. Two groups of the same size at the same
 * origin hold the login and registration forms, and the code moves between them only by swapping
 * their visibility. Submitting either form first checks the terms tick box and the field lengths,
 * then shows the waiting dialog and hands the credentials to screen.game.ui. The constructor must
 * build the login group before the registration group, because the registration layout reads the
 * login widgets' sizes and positions.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.TickBox;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

/**
 * Lays everything out in absolute stage coordinates, centred horizontally on x = 480, with the top
 * edge at y = 540.
 */
public class LoginStage extends GameStage {

    /**
     * Each button is an anonymous MyButton subclass, and its precessClicked override holds the
     * click action.
     */
    private MyButton btnLogin, btnReg, btnOpenRegGroup, btnChoiNgay,
            btnSavePass, btnForgotPass, btnLoginFB, btnCancelReg;
    private TickBox tickBoxLogin, tickBoxReg;
    private Image tit_log, tit_reg, ef_choingay;

    /**
     * Records which sign-in path was started last: 0 until a button sets it, 1 for account login
     * or registration, and 2 for Facebook.
     */
    public int typeLogin = 0;

    /**
     * Becomes true only when a registration request is sent; nothing in this class sets it back to
     * false.
     */
    public boolean isClickLogin = false;

    private MyImage bg = new MyImage(ResourceManager.shared().login_bg);
    /**
     * The title's position anchors the login text fields, which are placed below it.
     */
    private Image img_title = new Image(ResourceManager.shared().atlasSvip.findRegion("sino"));
    private MyTextField txtUsername, txtPassword, txtUsernameReg, txtPasswordReg,
            txtPassword2Reg;

    /**
     * The login fields in order; each field's index matches its position in this list, and the
     * list is handed to the on-screen keyboard along with the active field.
     */
    ArrayList<MyTextField> araMTlogin = new ArrayList<>();
    /**
     * The registration fields in order, with indices 0 to 2 matching their positions in the list.
     */
    ArrayList<MyTextField> arayMTSignin = new ArrayList<>();

    /**
     * Both groups sit at (0, 0), so the coordinates given to their children are also stage
     * coordinates.
     */
    public Group regGroup = new Group(),
            logInGroup = new Group();

    public LoginStage(MainScreen screen) {
        super(screen);

        regGroup.setSize(400, 300);
        logInGroup.setSize(400, 300);
        logInGroup.setPosition(0, 0);

        // Keeps the registration panel on top of the login panel, so coordinates copied from the
        // login fields land in the same screen spots.
        regGroup.setPosition(logInGroup.getX(), logInGroup.getY());

        // Loads the vibration and sound flags from preferences into the BaseInfo singleton before
        // any widget is built.
        BaseInfo.gI().isRung = screen.game.myPref.getRung();
        BaseInfo.gI().isAmThanh = screen.game.myPref.getAmthanh();


        // The background is added first, so every actor added later draws over it.
        addActor(bg);
        // Centres the title on x = 480 with its top 5 units below y = 540; for example, a title
        // 200 wide lands at x = 380.
        img_title.setPosition(480 - img_title.getWidth() / 2, 540 - img_title.getHeight() - 5);

        // The order is required: initRegGroup reads txtUsername, txtPassword, btnLogin and
        // tit_log, so the login group must exist first.
        initLoginGroup(screen);
        initRegGroup(screen);

        // Asks the platform to open a tel: URI for the configured hotline number and also prints
        // that number to stdout.
        btnHotline = new MyButton("hotline") {
            @Override
            public void precessClicked() {

                System.out.println("hot: " + Res.TXT_PhoneNumber);
                Gdx.net.openURI("tel:" + Res.TXT_PhoneNumber);
            }
        };



        // The label is 10 units wider and 5 taller than the hotline button, and tapping it dials
        // the same number.
        lblHotline = new Label(Res.TXT_PhoneNumber, ResourceManager.shared().lblFontNew14);
        lblHotline.setAlignment(Align.center);
        lblHotline.setSize(btnHotline.getWidth() + 10, btnHotline.getHeight() + 5);
        lblHotline.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.net.openURI("tel:" + Res.TXT_PhoneNumber);
            }
        });


        btnHotline.setPosition(170, 10);
        // Places the label 15 units right of the button; its y is the button's y minus half the
        // button's height plus 20, so a 40-high button at y = 10 gives 10 - 20 + 20 = 10.
        lblHotline.setPosition(btnHotline.getX() + btnHotline.getWidth() + 15,
                btnHotline.getY() - btnHotline.getHeight() / 2 + 20);


        // Opens a confirmation dialog, and Res.onClickOk decides on dismissal whether to quit.
        // Quitting closes the network connection, disposes the fonts and, when the game exists,
        // its asset manager, and only then requests the application exit.
        btn_exit = new MyButton("btnQuayLai") {
            @Override
            public void precessClicked() {
               screen.dialogConfirm.onShow("Bạn có thoát game không ?", "THOÁT GAME", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            NetworkUtil.GI().close();
                            FontManager.getInstance().disposeAll();
                            if (screen.game != null) {
                                screen.game.manager.dispose();
                            }

                            Gdx.app.exit();
                        }

                    }
                });

            }
        };

        addActor(btn_exit);
        // Puts the exit button in the top-left corner, 10 units in from the left edge and from the
        // top.
        btn_exit.setPosition(10, 540 - btn_exit.getHeight() - 10);

        lblVersion = new Label("Phiên bản: " + Res.version, ResourceManager.shared().lblFontNew18);
        // Places the version label just right of the exit button and centres it vertically using
        // its preferred height, since no size was set on the label.
        lblVersion.setPosition(btn_exit.getX(Align.right) + 10, btn_exit.getY(Align.center) -
                lblVersion.getPrefHeight() / 2);
        addActor(lblVersion);

        btnFanpage = new MyButton("btn_fanpage") {
            @Override
            public void precessClicked() {
                // On desktop the fanpage address and id are only shown in a notice dialog; on
                // other platforms the link is opened through ui.OpenFBLink.
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    screen.dialogThongBao.onShow(screen.game.myPref.getFBfanpage() + screen.game.myPref.getIDFBfanpage() + " " + Res.TXT_Noti);

                } else {
                    screen.game.ui.OpenFBLink(screen.game.myPref.getFBfanpage(),
                            screen.game.myPref.getIDFBfanpage());
                }
            }
        };
        addActor(btnFanpage);

        lblfb = new Label("Mygamepage", ResourceManager.shared().lblFontNew14);
        lblfb.setAlignment(Align.center);
        lblfb.setSize(btnFanpage.getWidth() + 10, btnFanpage.getHeight() + 5);
        addActor(lblfb);

        // Puts the fanpage button in the bottom-left corner, and places its label with the same
        // offsets the hotline label uses.
        btnFanpage.setPosition(10, 10);
        lblfb.setPosition(btnFanpage.getX() + btnFanpage.getWidth() + 15,
                btnFanpage.getY() - btnFanpage.getHeight() / 2 + 20);
    }

    /**
     * Copies the registration username and password into BaseInfo and preferences, pre-fills the
     * login fields with them, clears all three registration fields and returns to the login panel.
     * It sends no request itself.
     */
    public void SaveAcc() {
        BaseInfo.gI().username = txtUsernameReg.getText();
        BaseInfo.gI().pass = txtPasswordReg.getText();

        screen.game.myPref.putUsername(txtUsernameReg.getText());
        screen.game.myPref.putPassword(txtPasswordReg.getText());

        txtUsername.setText(BaseInfo.gI().username);
        txtPassword.setText(BaseInfo.gI().pass);

        txtUsernameReg.setText("");
        txtPasswordReg.setText("");
        txtPassword2Reg.setText("");

        logInGroup.setVisible(true);
        regGroup.setVisible(false);

    }

    /**
     * The back key opens the same exit confirmation as the exit button. Returning false means the
     * key event is not reported as handled.
     */
    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            //exit game
            screen.dialogConfirm.onShow("Bạn có muốn thoát game?", "THOÁT GAME", new ChildScrListener() {
                @Override
                public void onChildScrDismiss() {
                    if (Res.onClickOk) {
                        NetworkUtil.GI().close();
                        FontManager.getInstance().disposeAll();
                        if (screen.game != null) {
                            screen.game.manager.dispose();
                        }

                        Gdx.app.exit();

                    }
                }
            });

        }
        return false;
    }

    /**
     * Sends a login with no tick-box, emptiness or length checks. It shows the waiting dialog,
     * stores the field text in BaseInfo, calls onLogin with type (byte) 0 and an empty string, and
     * then saves both values to preferences.
     */
    public void Login() {
        screen.dialogWaitting.onShow();
        BaseInfo.gI().username = txtUsername.getText();
        BaseInfo.gI().pass = txtPassword.getText();
        screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 0, "");
        screen.game.myPref.putUsername(txtUsername.getText());
        screen.game.myPref.putPassword(txtPassword.getText());
    }


    /**
     * Creates the login fields and buttons and adds them to logInGroup, and only then sets their
     * sizes and positions. Each position is derived from the widget above it, so moving
     * txtUsername moves the whole form.
     */
    public void initLoginGroup(final MainScreen screen) {

        txtUsername = new MyTextField("", ResourceManager.shared().txtStyleUsername, araMTlogin);
        txtUsername.setMessageText("  Tên đăng nhập");
        // Pre-fills the field only when a non-empty name is stored; an empty name leaves the hint
        // text showing.
        if (screen.game.myPref.getUsername().length() > 0) {
            txtUsername.setText(screen.game.myPref.getUsername());
        }

        txtUsername.setAlignment(Align.center);
        txtUsername.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Each tap attaches the keyboard, binds it to this field with its hint, and shows
                // it with "Next" for logInGroup; the dismiss callback does nothing.
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtUsername, true, "  Tên đăng nhập");
                screen.keyboard.onShow("Next", false, logInGroup, true,
                        new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {


                            }
                        }, araMTlogin);
            }
        });

        txtPassword = new MyTextField("", ResourceManager.shared().txtStyleUsername, araMTlogin);
        // Masks the typed characters with '*'.
        txtPassword.setPasswordCharacter('*');
        txtPassword.setPasswordMode(true);
        txtPassword.setMessageText("  Mật khẩu");
        txtPassword.setAlignment(Align.center);
        if (screen.game.myPref.getPassword().length() > 0) {
            txtPassword.setText(screen.game.myPref.getPassword());
        }

        txtPassword.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPassword, true, "  Mật khẩu");
                // The password is the last login field, so the keyboard shows "Done" and gets true
                // where the username field passes false.
                screen.keyboard.onShow("Done", true, logInGroup, true,
                        new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {

                            }
                        }, araMTlogin);
            }
        });

        btnLogin = new MyButton("btn_login") {
            @Override
            public void precessClicked() {
                // Checks in this order: the terms tick box, then both fields non-empty, then a
                // username of at least 6 characters. For example, "abc12" (5 characters) is
                // rejected and "abc123" is accepted; the password only needs one character.
                // typeLogin and the Facebook flag are set before validation, so they change even
                // when the login is rejected.
                if (tickBoxLogin.isCheck) {
                    typeLogin = 1;

                    BaseInfo.isLoginFB = false;

                    if (txtUsername.getText().length() > 0 && txtPassword.getText().length() > 0) {
                        if (txtUsername.getText().length() < 6) {
                            screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự", null);
                        } else {
                            screen.dialogWaitting.onShow();
                            BaseInfo.gI().username = txtUsername.getText();
                            BaseInfo.gI().pass = txtPassword.getText();
                            // The request goes out before the credentials are written to
                            // preferences, and the raw field text is what gets stored.
                            screen.game.ui.onLogin(BaseInfo.gI().username, BaseInfo.gI().pass, (byte) 0, "");
                            screen.game.myPref.putUsername(txtUsername.getText());
                            screen.game.myPref.putPassword(txtPassword.getText());
                        }
                    } else
                        screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);

                } else {
                    screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
                }

            }
        };

        // Shows the registration panel and hides the login panel; btnCancelReg does the reverse.
        btnOpenRegGroup = new MyButton("btn_reg") {
            @Override
            public void precessClicked() {
                logInGroup.setVisible(false);
                regGroup.setVisible(true);
            }
        };

        btnSavePass = new MyButton("uncheckRemem") {
            @Override
            public void precessClicked() {
                if (screen.game.myPref.getSavePas()) {
                    btnSavePass.changeImage("checkRemem");
                    screen.game.myPref.putSavePas(false);

                } else {
                    btnSavePass.changeImage("uncheckRemem");
                    btnSavePass.setDisabled(false);
                    screen.game.myPref.putSavePas(true);
                }


            }
        };

        btnForgotPass = new MyButton("forgot_pass") {
            @Override
            public void precessClicked() {
                screen.dialogForgetPass.onShow();
            }
        };

        // The Facebook path also needs the terms ticked. It sets the Facebook flag and typeLogin =
        // 2 before handing off, and shows no waiting dialog.
        btnLoginFB = new MyButton("btn_login_fb") {
            @Override
            public void precessClicked() {
                if (tickBoxLogin.isCheck) {
                    BaseInfo.isLoginFB = true;
                    typeLogin = 2;
                    screen.game.ui.onLoginFacebook();
                } else {
                    screen.dialogThongBao.onShow(Res.WARNING_PROVISION);

                }
            }
        };

        tit_log = new Image(ResourceManager.shared().atlasSvip.findRegion("tit_log"));
        final Label lblSavePass = new Label("Lưu mật khẩu?", ResourceManager.shared().lblFontNew12);
        // Squeezes the label text horizontally to 90% width.
        lblSavePass.setFontScaleX(0.9f);

        lblForgetPass = new Label("Quên mật khẩu?", ResourceManager.shared().lblFontNew12);
        lblForgetPass.setAlignment(Align.center);

        lblForgetPass.setFontScaleX(0.9f);
        // Gives the label the username field's width and makes it open the same forgot-password
        // dialog as btnForgotPass.
        lblForgetPass.setWidth(txtUsername.getWidth());
        lblForgetPass.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogForgetPass.onShow();

            }
        });

        // The list order and each field's index must agree, because both describe the field's
        // position in the form.
        araMTlogin.add(txtUsername);
        araMTlogin.add(txtPassword);

        txtUsername.index = 0;
        txtPassword.index = 1;


        // Guest play skips the terms check; it shows the waiting dialog and then starts the guest
        // login.
        btnChoiNgay = new MyButton("btnLoginChoiNgay") {
            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                screen.game.ui.onLoginDuKhach();
            }
        };

        tickBoxLogin = new TickBox(true, "Tôi đồng ý với điều khoản!") {
            @Override
            public void onClickLabel() {
                Gdx.net.openURI(Res.LINK_PROVISION);
            }
        };

        // Blinks the overlay: it is hidden after 0.3 s and shown after another 0.3 s, repeating
        // forever, which gives a 0.6 s cycle. Touch is disabled because the overlay is added after
        // btnChoiNgay and would otherwise catch taps meant for that button.
        ef_choingay = new Image(ResourceManager.shared().atlasSvip.findRegion("ef_choingay"));
        ef_choingay.setTouchable(Touchable.disabled);
        ef_choingay.addAction(Actions.forever(Actions.sequence(
                Actions.delay(0.3f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ef_choingay.setVisible(false);
                    }
                })),
                Actions.delay(0.3f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        ef_choingay.setVisible(true);
                    }
                }))
        )));

        logInGroup.addActor(txtUsername);
        logInGroup.addActor(txtPassword);
        logInGroup.addActor(btnLogin);
        logInGroup.addActor(btnOpenRegGroup);
        logInGroup.addActor(btnSavePass);

        logInGroup.addActor(btnForgotPass);
        logInGroup.addActor(btnLoginFB);
        logInGroup.addActor(btnChoiNgay);
        logInGroup.addActor(ef_choingay);

        // tit_log is added last in the group, so it draws above the other login actors.
        logInGroup.addActor(tit_log);
        addActor(logInGroup);

        // The fields are 260 by 52. With that width the x is 480 - 130 = 350, and the top sits 5
        // units below the title.
        txtUsername.setSize(260, 52);
        txtPassword.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        txtUsername.setPosition(480 - txtUsername.getWidth() / 2,
                img_title.getY() - txtUsername.getHeight() - 5);

        // Centres the login title on the username field, 10 units above the field's top edge.
        tit_log.setPosition(txtUsername.getX(Align.center) - tit_log.getWidth() / 2,
                txtUsername.getY(Align.top) + 10);

        // The password field sits 62 units below the username field: its 52 height plus a 10-unit
        // gap.
        txtPassword.setPosition(txtUsername.getX(), txtUsername.getY() - txtPassword.getHeight() - 10);

        tickBoxLogin.setPosition(txtPassword.getX() + 30, txtPassword.getY() - 30);

        btnSavePass.setPosition(txtPassword.getX(Align.center) - btnSavePass.getWidth() + 10,
                txtPassword.getY() - btnSavePass.getY() - 45);

        // The forgot-password button starts 30 units right of the password field's centre, on the
        // same row as btnSavePass.
        btnForgotPass.setPosition(txtPassword.getX(Align.center) + 30, btnSavePass.getY());


        lblSavePass.setPosition(btnSavePass.getX() + btnSavePass.getWidth() + 5, btnSavePass.getY());
        lblForgetPass.setPosition(btnForgotPass.getX() - lblForgetPass.getWidth() + 15, lblSavePass.getY());

        // The login and register buttons straddle the password field's centre with a 10-unit gap:
        // the login button's right edge is at centre - 5 and the register button starts at centre
        // + 5.
        btnLogin.setPosition(txtPassword.getX(Align.center) - btnLogin.getWidth() - 5,
                btnSavePass.getY() - btnLogin.getHeight() - 5);

        btnOpenRegGroup.setPosition(txtPassword.getX(Align.center) + 5,
                btnLogin.getY());

        // Widens the guest and Facebook buttons to the field width of 260 before centring them
        // under the password field.
        btnChoiNgay.setWidth(txtPassword.getWidth());
        btnLoginFB.setWidth(txtPassword.getWidth());

        btnChoiNgay.setPosition(txtPassword.getX(Align.center) - btnChoiNgay.getWidth() / 2,
                btnLogin.getY() - btnChoiNgay.getHeight() - 5);


        // Centres the blinking overlay on the guest button.
        ef_choingay.setPosition(btnChoiNgay.getX(Align.center) - ef_choingay.getWidth() / 2,
                btnChoiNgay.getY(Align.center) - ef_choingay.getHeight() / 2);

        btnLoginFB.setPosition(txtPassword.getX(Align.center) - btnLoginFB.getWidth() / 2,
                btnChoiNgay.getY() - btnLoginFB.getHeight() - 5);


    }

    /**
     * Builds the registration form in regGroup and hides it before adding it to the stage. Every
     * size and position is taken from the already built login widgets.
     */
    public void initRegGroup(final MainScreen screen) {

        txtUsernameReg = new MyTextField("", ResourceManager.shared().txtStyleUsername, arayMTSignin);
        txtUsernameReg.setMessageText("  Tên đăng nhập");
        // Sets white text and hint colours on the username and password fields; the confirm field
        // sets no colour.
        txtUsernameReg.getStyle().fontColor = Color.WHITE;
        txtUsernameReg.getStyle().messageFontColor = Color.WHITE;
        txtUsernameReg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtUsernameReg, true, "  Tên đăng nhập");
                screen.keyboard.onShow("Next", false, regGroup, true,
                        new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {


                            }
                        }, arayMTSignin);
            }
        });

        txtPasswordReg = new MyTextField("", ResourceManager.shared().txtStyleUsername, arayMTSignin);
        txtPasswordReg.setPasswordCharacter('*');
        txtPasswordReg.setPasswordMode(true);
        txtPasswordReg.setMessageText("  Mật khẩu");
        txtPasswordReg.getStyle().fontColor = Color.WHITE;
        txtPasswordReg.getStyle().messageFontColor = Color.WHITE;

        txtPasswordReg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPasswordReg, true, "  Mật khẩu");
                // The middle field shows "Next" with false, while the confirm field below uses
                // "Done" with true, as the last field.
                screen.keyboard.onShow("Next", false, regGroup, true,
                        new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {

                            }
                        }, arayMTSignin);
            }
        });


        txtPassword2Reg = new MyTextField("", ResourceManager.shared().txtStyleUsername, arayMTSignin);
        txtPassword2Reg.setPasswordCharacter('*');
        txtPassword2Reg.setPasswordMode(true);
        txtPassword2Reg.setMessageText("  Mật khẩu");

        txtPassword2Reg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                screen.keyboard.onAddKeyBoard();
                screen.keyboard.onSetTextField(txtPassword2Reg, true, "  Mật khẩu");
                screen.keyboard.onShow("Done", true, regGroup, true,
                        new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {

                            }
                        }, arayMTSignin);
            }
        });

        btnCancelReg = new MyButton("btn_login_back") {
            @Override
            public void precessClicked() {
                regGroup.setVisible(false);
                logInGroup.setVisible(true);
            }
        };

        btnReg = new MyButton("btn_reg") {
            @Override
            public void precessClicked() {
                // Checks in this order: the terms tick box, the username field's visibility, both
                // fields non-empty, a username of at least 6 characters, and an exact,
                // case-sensitive match of the two passwords. A blank confirm field with a typed
                // password gets the mismatch message. Only when every check passes does it set
                // typeLogin = 1 and isClickLogin, show the waiting dialog and call onRegister.
                if (tickBoxReg.isCheck) {
                    if (txtUsernameReg.isVisible()) {

                        if (txtUsernameReg.getText().length() > 0 && txtPasswordReg.getText().length() > 0) {
                            if (txtUsernameReg.getText().length() < 6) {
                                screen.dialogThongBao.onShow("Tên đăng nhập phải lớn hơn 5 ký tự", null);

                            } else if (!txtPasswordReg.getText().equals(txtPassword2Reg.getText())) {
                                screen.dialogThongBao.onShow("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!", null);
                            } else {
                                typeLogin = 1;
                                isClickLogin = true;

                                screen.dialogWaitting.onShow();
                                screen.game.ui.onRegister(txtUsernameReg.getText(), txtPasswordReg.getText());
                            }

                        } else
                            screen.dialogThongBao.onShow("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
                    }

                } else {
                    screen.dialogThongBao.onShow(Res.WARNING_PROVISION);
                }

            }
        };

        tickBoxReg = new TickBox(true, "Tôi đồng ý với điều khoản!") {
            @Override
            public void onClickLabel() {
                Gdx.net.openURI(Res.LINK_PROVISION);
            }
        };

        tit_reg = new Image(ResourceManager.shared().atlasSvip.findRegion("tit_reg"));


        arayMTSignin.add(txtUsernameReg);
        arayMTSignin.add(txtPasswordReg);
        arayMTSignin.add(txtPassword2Reg);

        txtUsernameReg.index = 0;
        txtPasswordReg.index = 1;
        txtPassword2Reg.index = 2;

        regGroup.addActor(txtUsernameReg);
        regGroup.addActor(txtPasswordReg);
        regGroup.addActor(txtPassword2Reg);
        regGroup.addActor(btnReg);
        regGroup.addActor(tit_reg);
        regGroup.addActor(btnCancelReg);
        regGroup.addActor(tickBoxReg);

        // Hidden before it is added, so only the login panel shows when the stage first appears.
        regGroup.setVisible(false);
        addActor(regGroup);

        txtUsernameReg.setSize(txtUsername.getWidth(), txtUsername.getHeight());
        txtPasswordReg.setSize(txtUsernameReg.getWidth(), txtUsernameReg.getHeight());
        txtPassword2Reg.setSize(txtUsernameReg.getWidth(), txtUsernameReg.getHeight());

        txtUsernameReg.setAlignment(Align.center);
        txtPasswordReg.setAlignment(Align.center);
        txtPassword2Reg.setAlignment(Align.center);

        // The first registration field sits 15 units below the login username field, and each next
        // field is its height plus 25 lower, which is 77 units with the 52-high fields.
        txtUsernameReg.setPosition(txtUsername.getX(), txtUsername.getY() - 15);
        txtPasswordReg.setPosition(txtUsernameReg.getX(), txtUsernameReg.getY() - txtPasswordReg.getHeight() - 25);
        txtPassword2Reg.setPosition(txtPasswordReg.getX(), txtPasswordReg.getY() - txtPasswordReg.getHeight() - 25);


        // Reuses the login title's spot, since the two panels are never visible together.
        tit_reg.setPosition(tit_log.getX(), tit_log.getY());
        tickBoxReg.setPosition(txtPassword2Reg.getX() + 10, txtPassword2Reg.getY() - 60);

        // The register button lines up with the password field's left edge, 120 units below the
        // login button, and the cancel button is right-aligned to the same field on that row.
        btnReg.setPosition(txtPassword.getX(), btnLogin.getY() - 120);
        btnCancelReg.setPosition(txtPassword.getX(Align.right) - btnCancelReg.getWidth(), btnReg.getY());


    }


    @Override
    public void act(float delta) {
        // Runs the base act first, so actor actions such as the overlay blink advance every frame.
        super.act(delta);

        if (lblHotline.getText().equals(Res.TXT_PhoneNumber)) {
            lblHotline.setText(Res.TXT_PhoneNumber);

        }
    }


    /**
     * Public, so these labels can be reached from outside the stage.
     */
    public Label lblForgetPass, lblfb, lblHotline, lblVersion;
    private MyButton btnFanpage, btnHotline, btn_exit;

    /**
     * The argument is the visibility applied to four widgets: the fanpage button, its label, the
     * forgot-password button and its label.
     */
    public void hideLogin(boolean isCheck) {
        if (isCheck) {
            btnFanpage.setVisible(true);
            lblfb.setVisible(true);
            btnForgotPass.setVisible(true);
            lblForgetPass.setVisible(true);
        } else {
            btnFanpage.setVisible(false);
            lblfb.setVisible(false);
            btnForgotPass.setVisible(false);
            lblForgetPass.setVisible(false);
        }
    }


    @Override
    public void openStage() {
        super.openStage();
        Res.IS_ACTIVE=false;
        // Shows those four widgets only when isDoiThuong is non-zero; for example, 0 hides them
        // and 1 shows them. Res.IS_ACTIVE is cleared first on every opening.
        if (BaseInfo.gI().isDoiThuong == 0) {
            hideLogin(false);
        } else {
            hideLogin(true);

        }

    }
}
