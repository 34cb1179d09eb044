/*
 * Extends CasinoStage with a start button for the table host. On click the button checks the other
 * occupied seats for readiness. If all of them are ready, it sends the start request through
 * SendData at once; otherwise it first asks for confirmation in the screen's dialog. The button is
 * created hidden, and disableAllBtnTable hides it again.
 */
package com.telririo.svip.stagegame.base;

import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;

public class HasMasterStage extends CasinoStage {

    public HasMasterStage(MainScreen screen) {
        super(screen);
    }

    public MyButton btn_batdau;


    /**
     * The base buttons are added first, so this button is added after them and draws above them.
     */
    public void addButton(){
        super.addButton();

        btn_batdau = new MyButton("BẮT ĐẦU","btn_default_svip2","btn_default_svip",14) {
            @Override
            public void precessClicked() {
                // Seat 0 is skipped, and a seat with an empty name counts as empty. For example,
                // names ["me","a",""] with "a" not ready set isNotReady and lead to the
                // confirmation dialog.
                boolean isNotReady = false;
                for (int i = 1; i < players.length; i++){
                    if (players[i].getName().length() > 0) {
                        if (!players[i].isReady()) {
                            isNotReady = true;
                            break;
                        }
                    }
                }

                if (!isNotReady) {
                    SendData.onStartGame();
                    // After the start request is sent, the rank display is hidden for seats 0
                    // through nUsers-1.
                    for (int i = 0; i < nUsers; i ++) {
                        players[i].setVisibleRank(false);
                    }
                } else {
                    screen.dialogConfirm.onShow("Còn người chưa sẵn sàng.\nBạn có muốn bắt đầu không?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            // Res.onClickOk is checked only when the dialog closes, so the start
                            // request goes out only if that flag is true at that moment.
                            if (Res.onClickOk) {
                                SendData.onStartGame();
                                for (int i = 0; i < nUsers; i ++) {
                                    players[i].setVisibleRank(false);
                                }
                            }
                        }
                    });
                }
            }
        };

        btn_batdau.setVisible(false);
        addActor(btn_batdau);
    }

    /**
     * Keeps the start button hidden whenever the base class disables the table buttons.
     */
    @Override
    public void disableAllBtnTable() {
        super.disableAllBtnTable();
        btn_batdau.setVisible(false);
    }
}
