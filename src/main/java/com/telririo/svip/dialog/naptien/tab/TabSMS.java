/*
 * Builds the SMS top-up tab from two SmsItem tiles, one for the 10k fee and one for the 15k fee.
 * Each tile asks for confirmation and, if OK was pressed, sends a text made of the configured
 * syntax and the player's userID to the matching port. initSms must run before initLabel, because
 * the top warning is placed from groupSms and sms15k. onShow refreshes both tiles from BaseInfo.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.dialog.naptien.Object.SmsItem;
import com.telririo.svip.statics.Res;

public class TabSMS extends Group {

    private Group groupSms;
    private SmsItem sms10k, sms15k;


    private Label lbl_warn1, lbl_warn2;

    public TabSMS(GroupNapTien2 groupNapTien) {
        setSize(600, 350);
        initSms(groupNapTien);
        initLabel();

    }

    private void initSms(GroupNapTien2 groupNapTien2) {
        groupSms = new Group();
        // The confirm dialog reports its result through the shared Res.onClickOk flag, read inside
        // the dismiss callback. The text sent is syntax10, a space, then userID, to port10.
        sms10k = new SmsItem(BaseInfo.gI().sms10, 10000) {
            @Override
            public void onClick() {
                groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(BaseInfo.gI().sms10) + "  (phí 10k)?", "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            groupNapTien2.mainGame.ui.onSendSMS(BaseInfo.gI().syntax10 + " " + BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port10);
                        }
                    }
                });
            }
        };
        sms15k = new SmsItem(BaseInfo.gI().sms15, 15000) {
            @Override
            public void onClick() {
                groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(BaseInfo.gI().sms15) + "  (phí 15k)?", "", new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        if (Res.onClickOk) {
                            groupNapTien2.mainGame.ui.onSendSMS(BaseInfo.gI().syntax15 + " " + BaseInfo.gI().mainInfo.userID, BaseInfo.gI().port15);
                        }
                    }
                });
            }
        };
        // The 15k tile starts 100 units right of the 10k tile's right edge. The pair then sits at
        // (150, 100) inside the tab.
        sms15k.setX(sms10k.getX(Align.right) + 100);
        groupSms.addActor(sms10k);
        groupSms.addActor(sms15k);
        addActor(groupSms);
        groupSms.setPosition(150, 100);

    }

    private void initLabel() {
        lbl_warn1 = new Label("Ban Quản Trị khuyến nghị Gamer nạp xu bằng thẻ cào sẽ nhận được nhiều XU hơn thay vì nạp SMS!", ResourceManager.shared().lblFontNew20);
        lbl_warn2 = new Label("Quy định mỗi ngày các Gamer chỉ được nạp tối đa 10 SMS", ResourceManager.shared().lblFontNew20);
        addActor(lbl_warn1);
        addActor(lbl_warn2);
        lbl_warn1.setWidth(getWidth());
        lbl_warn2.setWidth(getWidth());
        lbl_warn1.setAlignment(Align.center);
        lbl_warn2.setAlignment(Align.center);
        lbl_warn1.setWrap(true);
        lbl_warn2.setWrap(true);
        // groupSms keeps the default Group size of 0, so its top edge is its y of 100. The first
        // warning therefore sits at 100 plus one tile height plus 60, for example 310 for a
        // 150-high tile. Both warnings wrap to the tab's 600 width.
        lbl_warn1.setPosition(0, groupSms.getY(Align.top) + sms15k.getHeight() + 60);
        lbl_warn2.setY(40);
        lbl_warn1.setColor(Color.YELLOW);
        lbl_warn2.setColor(Color.YELLOW);
    }

    /**
     * Resets both tiles with their fixed fee and the current BaseInfo amounts, so call it after
     * those values change.
     */
    public void onShow() {
        sms10k.setDefault(10000, BaseInfo.gI().sms10);
        sms15k.setDefault(15000, BaseInfo.gI().sms15);
    }
}
