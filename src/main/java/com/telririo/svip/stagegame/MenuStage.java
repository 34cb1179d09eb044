/*
 * Main menu stage built on SelectGameStage that asks for confirmation before leaving and keeps the
 * coin label current. The exit button and the Android back key both open dialogConfirm; on
 * confirmation they close the network link, disable every dialog and switch the screen to the
 * LOGIN state. openStage shows or hides the chat and gift buttons by BaseInfo's isDoiThuong flag
 * and moves the rule button to match.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Input;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;

public class MenuStage extends SelectGameStage {
    private long moneyVip = -1;
    private int thang = -1;
    private int thua = -1;
    private int unread = -1;
    public MenuStage(MainScreen screen) {
        super(screen);
        // Drops the listeners inherited from SelectGameStage, so a click only opens this
        // confirmation.
        btn_exit.clearListeners();
        btn_exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.dialogConfirm.onShow("Bạn có muốn thoát game ?", "THOÁT GAME",
                        new ChildScrListener() {
                            @Override
                            public void onChildScrDismiss() {
                                // GroupConfirm calls this from its OK button alone, after it
                                // sets Res.onClickOk.
                                if (Res.onClickOk) {
                                    NetworkUtil.GI().close();
                                    screen.disableAllDialog();
                                    screen.setStage(MainScreen.StateGame.LOGIN);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);
            // Rewrites the coin label on every frame, with no check for a change in money.
            lblXu.setText("" + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
            lblXu.layout();

        // thang and thua start at -1, so the first act always copies the current totals.
        if (thang != BaseInfo.gI().mainInfo.tongvanthang) {
            thang = BaseInfo.gI().mainInfo.tongvanthang;
        }
        if (thua != BaseInfo.gI().mainInfo.tongvanthua) {
            thua = BaseInfo.gI().mainInfo.tongvanthua;
        }
    }

    @Override
    public void openStage() {
        super.openStage();
        // With isDoiThuong 0, the rule button takes the hidden gift button's x; otherwise its
        // right edge sits 80 px left of x 960.
        if(BaseInfo.gI().isDoiThuong==0){
            btn_chat.setVisible(false);
            btn_claimGift.setVisible(false);
            btn_rule.setX(btn_claimGift.getX());
        }else{
            btn_chat.setVisible(true);
            btn_claimGift.setVisible(true);
            btn_rule.setX(960-btn_rule.getWidth() -80);
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            screen.dialogConfirm.onShow("Bạn có muốn đăng xuất và quay lại màn hình đăng nhập?", "ĐĂNG XUẤT",
                    new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            // GroupConfirm calls this from its OK button alone, so it needs
                            // no check of Res.onClickOk.
                            NetworkUtil.GI().close();
                            screen.disableAllDialog();
                            screen.setStage(MainScreen.StateGame.LOGIN);
                        }
                    });

        }
        // Returning false reports the key as not handled, even after the dialog is shown, so input
        // processors after this stage may still receive it.
        return false;
    }
}
