/*
 * Shows one of three carrier lists of SMS top-up packages in a table that scrolls only vertically,
 * with a row of three carrier buttons acting as a single-choice selector. A carrier click marks
 * that button, records typeCard and rebuilds the table from the matching list held by the parent's
 * mainGame. onShow resets both the table and the selector to the first carrier. Each package tile
 * opens a confirmation dialog, and if the dialog was accepted it asks the UI layer to send the
 * package's syntax to its port.
 */
package com.telririo.svip.dialog.naptien.tab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.dialog.naptien.Object.SmsItem;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class Tab9029 extends Group{
    private MyButton btn_viettel;
    private MyButton btn_mobifone;
    private MyButton btn_vinaphone;

    private Image bkg_nen;
    private Label lbl_warn1;
    private Label lbl_warn11;
    private Label lbl_warn2;
    private HttpImageNew httpImageNew;

    private Table table;
    private ScrollPane scrollPane;

    private ArrayList<MyButton> listButton;
    // 0 = Viettel, 1 = Mobifone, 2 = Vinaphone
    private int typeCard = 0;

    public Tab9029(final GroupNapTien2 groupNapTien) {
        // The size must be set first, because initButton places the carrier buttons from
        // getHeight() and initLabel sizes the warnings from getWidth().
        setSize(600, 350);
        
        httpImageNew = new HttpImageNew();
        
        table = new Table();
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off and vertical scrolling is on, so a long package list scrolls
        // up and down inside the 210-high window that starts at y 65.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setWidth(getWidth());
        scrollPane.setHeight(210);
        scrollPane.setX(-30);
        scrollPane.setY(65);
        addActor(scrollPane);

        // The table stays empty here. It is filled only by a carrier click or by onShow.
        initLabel();
        initButton(groupNapTien);
    }

    private void initButton(final GroupNapTien2 groupNapTien) {
        listButton = new ArrayList<MyButton>();
        btn_viettel = new MyButton("btnDefault") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                // The button is marked before the table is rebuilt. typeCard records which list is
                // showing: 0, 1 or 2, in the order the buttons sit in listButton.
                typeCard = 0;
                initSms9029(groupNapTien,groupNapTien.mainGame.listSms9029_viettel);
            }
        };
        // The atlas region is installed as the disabled drawable before getImageDisable is handed
        // to the image request below.
        btn_viettel.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault")));
        httpImageNew.requestGift("http://item.game.example/viettel2.png", btn_viettel.getImage());
        httpImageNew.requestGift("http://item.game.example/viettel1.png", btn_viettel.getImageDisable());
        btn_viettel.setSize(120, 70);

        btn_mobifone = new MyButton("btnDefault") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 1;
                initSms9029(groupNapTien,groupNapTien.mainGame.listSms9029_mobi);
            }
        };
        btn_mobifone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault")));
        httpImageNew.requestGift("http://item.game.example/mobi1.png", btn_mobifone.getImage());
        httpImageNew.requestGift("http://item.game.example/mobi2.png", btn_mobifone.getImageDisable());
        btn_mobifone.setSize(120, 70);

        btn_vinaphone = new MyButton("btnDefault") {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                typeCard = 2;
                initSms9029(groupNapTien,groupNapTien.mainGame.listSms9029_vina);
            }
        };
        btn_vinaphone.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btnDefault")));
        httpImageNew.requestGift("http://item.game.example/vinaphone1.png", btn_vinaphone.getImage());
        httpImageNew.requestGift("http://item.game.example/vinaphone2.png", btn_vinaphone.getImageDisable());
        btn_vinaphone.setSize(120, 70);

        listButton.add(btn_viettel);
        listButton.add(btn_mobifone);
        listButton.add(btn_vinaphone);

        // The first button starts in the selected (disabled) state and the others start enabled,
        // matching the list the table shows after onShow.
        listButton.get(0).setDisabled(true, false);
        for (int i = 1; i < listButton.size(); i++) {
            listButton.get(i).addAction(Actions.alpha(1.0f, 1.0f));
            listButton.get(i).setDisabled(false, true);
        }

        // With a height of 70 the row sits at y 350 - 70 + 10 = 290. The x positions are 60, then
        // 60 + 120 + 25 = 205, then 205 + 120 + 25 = 350.
        btn_viettel.setPosition(60, getHeight() - btn_viettel.getHeight()+10);
        btn_mobifone.setPosition(btn_viettel.getX(Align.right) + 25, btn_viettel.getY());
        btn_vinaphone.setPosition(btn_mobifone.getX(Align.right) + 25, btn_viettel.getY());
    }

    private void initSms9029(final GroupNapTien2 groupNapTien2, final ArrayList<SMS9029> list9029) {
        // Clearing removes the previous tiles, so switching carriers replaces them rather than
        // appending. An empty list leaves the table empty.
        table.clear();

        for (int i=0;i<list9029.size();i++) {

            // Each tile's listener keeps the list and this index, not the element, so it reads
            // whatever sits at position x at the moment of the click.
            final int x = i;
            // The name field is parsed as the first number and money as the second. A non-numeric
            // name throws NumberFormatException, which stops the loop before the remaining items.
            final SmsItem o = new SmsItem(Integer.parseInt(list9029.get(i).name), (int) list9029.get(i).money) {
                @Override
                public void onClick() {
                    groupNapTien2.mainGame.mainScreen.dialogConfirm.onShow("Nhắn tin để nạp " + BaseInfo.formatMoney(list9029.get(x).money) +
                                    " (phí " + BaseInfo.formatMoney(Long.parseLong(list9029.get(x).name)) + ")?", "", new ChildScrListener() {

                        @Override
                        public void onChildScrDismiss() {
                            // Res.onClickOk is read when the dialog closes, so the SMS is sent
                            // only if the confirm dialog recorded an OK.
                            if (Res.onClickOk) {
                                // The int cast drops any fractional part of port, so the string
                                // carries only its whole number.
                                groupNapTien2.mainGame.ui.onSendSMS9029(list9029.get(x).syntax, "" + (int) list9029.get(x).port);
                            }
                        }
                    });
                }
            };
            // Rows break after items 2, 5 and 10. The first two rows therefore hold three tiles
            // each, the third holds five (indices 6 to 10), and every tile after index 10 stays on
            // one row.
            if(i == 2 || i == 5 || i == 10){
                table.add(o).padLeft(10);
                // padTop here sets the table's own top padding, not the cell's. Later breaks set
                // it again to the same 20.
                table.padTop(20).row();
            }
            else {
                table.add(o).padLeft(10);
            }



        }
    }

    private void initLabel() {
        lbl_warn1 = new Label("BAN QUẢN TRỊ KHUYẾN NGHỊ GAMER", FontManager.getInstance().lblStyleNotoSans20(Color.YELLOW));
        lbl_warn11 = new Label("Nạp xu bằng thẻ cào sẽ nhận được nhiều xu\n\t Hơn thay vì nạp SMS. \n Xin cám ơn", FontManager.getInstance().lblStyleNotoSans16(Color.YELLOW));
        lbl_warn2 = new Label("Quy định mỗi ngày các Gamer chỉ được nạp SMS tối đa 500.000 VNĐ", FontManager.getInstance().lblStyleNotoSans16(Color.YELLOW));

        addActor(lbl_warn1);
        addActor(lbl_warn11);
        addActor(lbl_warn2);

        lbl_warn1.setWidth(getWidth());
        lbl_warn11.setWidth(getWidth());
        lbl_warn2.setWidth(getWidth());
        lbl_warn1.setAlignment(Align.center);
        lbl_warn11.setAlignment(Align.center);
        lbl_warn2.setAlignment(Align.center);
        lbl_warn1.setWrap(true);
        lbl_warn11.setWrap(true);
        lbl_warn2.setWrap(true);
        // The first two warnings sit near the top at y 355 and 290. The daily-limit warning sits
        // at y 35, below the scroll pane that starts at 65.
        lbl_warn1.setPosition(-20, 355);
        lbl_warn11.setPosition(-20, 290);
        lbl_warn2.setX(-10);
        lbl_warn2.setY(35);
    }

    /**
     * Rebuilds the first carrier's list and restores the selector to its initial state, so
     * reopening always shows the first carrier whatever was chosen last.
     */
    public void onShow(final GroupNapTien2 groupNapTien2) {
        initSms9029(groupNapTien2,groupNapTien2.mainGame.listSms9029_viettel);

        listButton.get(0).setDisabled(true, false);
        typeCard = 0;
        for (int i = 1; i < listButton.size(); i++) {
            listButton.get(i).addAction(Actions.alpha(1.0f, 1.0f));
            listButton.get(i).setDisabled(false, true);
        }
    }

    /**
     * Compares each button with equals. The match is disabled as the selected one and the others
     * are enabled, and every button also gets a one-second fade to full opacity.
     */
    private void checkButtonClick(MyButton btn) {
        for (int i = 0; i < listButton.size(); i++) {
            if (listButton.get(i).equals(btn)) {
                listButton.get(i).setDisabled(true, false);
                listButton.get(i).addAction(Actions.alpha(1.0f, 1.0f));
            } else {
                listButton.get(i).setDisabled(false, true);
                listButton.get(i).addAction(Actions.alpha(1.0f, 1.0f));
            }
        }
    }
}
