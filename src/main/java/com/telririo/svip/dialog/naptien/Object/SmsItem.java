/*
 * A clickable tile with an enlarged button and two centered green labels: the lower one shows the
 * first amount followed by "VNĐ", the upper one the second amount followed by "Xu". Subclasses
 * supply onClick, and the button's click handler forwards to it.
 */
package com.telririo.svip.dialog.naptien.Object;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public abstract class SmsItem extends Group {
    private MyButton btn_sms = new MyButton("item_sms") {
        @Override
        public void precessClicked() {
            SmsItem.this.onClick();
        }
    };
    private Label lbl_money;
    private Label lbl_xu;

    public SmsItem(int money, int xu) {
        // Grows the button by 20 in width and 30 in height before anything reads its size, because
        // both label widths and the group's own size are copied from it.
        btn_sms.setSize(btn_sms.getWidth() + 20, btn_sms.getHeight() + 30);
        lbl_money = new Label(BaseInfo.formatMoney(money) + " VNĐ", ResourceManager.shared().lblFontNew16);
        lbl_xu = new Label(BaseInfo.formatMoney(xu) + " Xu", ResourceManager.shared().lblFontNew16);
        lbl_money.setWidth(btn_sms.getWidth());
        lbl_xu.setWidth(btn_sms.getWidth());
        setSize(btn_sms.getWidth(), btn_sms.getHeight());

        lbl_money.setAlignment(Align.center);
        lbl_xu.setAlignment(Align.center);
        lbl_money.setColor(Color.valueOf("006600"));
        lbl_xu.setColor(Color.valueOf("006600"));


        lbl_money.setY(5);
        // The first label sits 5 above the group's base. The second sits 3 below the button's top
        // edge: with a button 100 tall and a label 20 high, it lands at y 77.
        lbl_xu.setY(btn_sms.getY(Align.top) - lbl_money.getPrefHeight() - 3);

        addActor(btn_sms);
        addActor(lbl_money);
        addActor(lbl_xu);
    }

    /**
     * Updates the texts in place without rebuilding actors. The second label gets only the
     * formatted number.
     */
    public void setDefault(int money, int xu) {
        lbl_money.setText(BaseInfo.formatMoney(money) + " VNĐ");
        lbl_xu.setText("" + BaseInfo.formatMoney(xu));
    }

    public abstract void onClick();

}
