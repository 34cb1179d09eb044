/*
 * Builds the create-table dialog content: a background, a title, player-count and password text
 * fields, a bet slider, and accept and cancel buttons. initGroup lays out the fixed widgets once.
 * onShow must run before each display, because it resets the fields for the current
 * mainGame.gameID, reloads the bets from ListBetMoney and rebuilds the slider with its band table
 * delta. Each slider move is mapped through getBet to one entry of listBet, which is stored in
 * money and shown in lbl_tiencuoc. Accept runs processTaoban, which checks the player count and
 * the balance before calling SendData.onCreateTable.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ListBetMoney;

import java.util.ArrayList;

public class GroupTaoBan extends BaseGroup {
    private Slider slider_tiencuoc;
    private Label lbl_tiencuoc;
    private MyButton btnTaoban;
    private MyButton btnHuy;
    private Label lbl_taoban;
    private Label lbl_muccuoc;
    private Label lbl_songuoi, lbl_matkhau;
    private MyTextField txtSonguoi, txtMatkhau;
    /**
     * Player count parsed from txtSonguoi; 0 stands for empty input and blocks creation.
     */
    private int maxplayer;
    /**
     * Bet that will be sent; onShow sets it to the first bet and every slider change replaces it.
     */
    private long money;
    /**
     * Bets the slider can pick, ordered from the slider's left end to its right end; refilled by
     * each onShow.
     */
    ArrayList<Long> listBet = new ArrayList<Long>();
    /**
     * Upper slider value (exclusive) of each bet's band, index-aligned with listBet; rebuilt by
     * onShow.
     */
    ArrayList<Integer> delta = new ArrayList<Integer>();

    public GroupTaoBan(MainGame mainGame, BaseDialog basedialog) {
        super(mainGame, basedialog);
    }

    @Override
    public void initGroup() {
        maxplayer = 0;
        money = 500;
        //tao background
        Image image_nen = new Image(ResourceManager.shared().bkg_noti);
        image_nen.setSize(520, 350);
        addActor(image_nen);
        // The group takes the background's 520x350 size, so the centered positions below are
        // relative to it.
        setSize(image_nen.getWidth(), image_nen.getHeight());
        setOrigin(getWidth()/2,getHeight()/2);
        image_nen.setPosition(getWidth()/2-image_nen.getWidth()/2,getHeight()/2-image_nen.getHeight()/2);

        //tao tieu de
        lbl_taoban = new Label("TẠO BÀN", FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lbl_taoban.setWidth(getWidth());
        lbl_taoban.setColor(Color.WHITE);
        lbl_taoban.setAlignment(Align.center);
        // Centers the title horizontally and puts it 25 px below the background's top edge.
        lbl_taoban.setPosition(image_nen.getX(Align.center) - lbl_taoban.getWidth()/2, image_nen.getY(Align.top) - lbl_taoban.getPrefHeight() - 25);
        addActor(lbl_taoban);

        // MyButton calls precessClicked when pressed.
        btnTaoban = new MyButton("Đồng ý","btn_default", -1,FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {
                processTaoban();
            }
        };

        btnHuy = new MyButton("Hủy","btn_default_disable", -1,FontManager.getInstance().font_notoSans18) {
            @Override
            public void precessClicked() {

                // Cancel restores the default player count for these two game groups, clears the
                // password and moves the slider back to its minimum before hiding. Other game IDs
                // keep whatever count was typed.
                if (mainGame.gameID == 1 || mainGame.gameID == 0 || mainGame.gameID == 3 ||  mainGame.gameID == 6) {
                    txtSonguoi.setText("4");
                } else if (mainGame.gameID == 8 || mainGame.gameID == 2 || mainGame.gameID == 5 || mainGame.gameID == 4) {
                    txtSonguoi.setText("5");
                }
                txtMatkhau.setText("");
                if(slider_tiencuoc != null){
                    slider_tiencuoc.setValue(slider_tiencuoc.getMinValue());
                }
                dialog.onHide();
            }
        };

        txtMatkhau = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
        txtMatkhau.setPasswordMode(true);
        txtMatkhau.setPasswordCharacter('*');
        txtMatkhau.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The on-screen keyboard must be attached, bound to the field, and only then
                // shown, in this order.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtMatkhau,true,"");
                mainGame.mainScreen.keyboard.onShow("Done",true, GroupTaoBan.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });
        // tao textfield nhap so nguoi
        txtSonguoi = new MyTextField("", ResourceManager.shared().txtStyleNapTheCao);
        txtSonguoi.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtSonguoi,true,"");
                mainGame.mainScreen.keyboard.onShow("Done",true, GroupTaoBan.this, 1, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                    }
                });
            }
        });

        // tao nhan muc cuoc


        lbl_tiencuoc = new Label("1000000",  ResourceManager.shared().lblFontNew20);
        lbl_tiencuoc.setColor(Color.valueOf("733609"));
        lbl_songuoi = new Label("Số người", ResourceManager.shared().lblFontNew20);
        lbl_songuoi.setColor(Color.valueOf("733609"));
        lbl_matkhau = new Label("Mật khẩu", ResourceManager.shared().lblFontNew20);

        lbl_muccuoc = new Label("", ResourceManager.shared().lblFontNew20);
        //set size cho posion cho cac nhan
        btnTaoban.setSize(btnTaoban.getWidth()+10, btnTaoban.getHeight()+5);
        btnHuy.setSize(btnHuy.getWidth()+10, btnHuy.getHeight()+5);
        // Accept's right edge sits on the background's center and Cancel starts 10 px to its
        // right, both 25 px above the bottom.
        btnTaoban.setPosition(image_nen.getX(Align.center)-btnTaoban.getWidth(),25);
        btnHuy.setPosition(btnTaoban.getX(Align.right)+10,25);
        txtMatkhau.setWidth(200);
        txtSonguoi.setWidth(100);
        lbl_tiencuoc.setWidth(250);
        txtMatkhau.setPosition(image_nen.getX(Align.center)-lbl_muccuoc.getWidth()/2,image_nen.getY()+90);
        lbl_matkhau.setPosition(txtMatkhau.getX()-100, txtMatkhau.getY()+txtMatkhau.getHeight()/2-lbl_matkhau.getHeight()/2);
        txtSonguoi.setPosition(txtMatkhau.getX()+10,txtMatkhau.getY()+ txtSonguoi.getHeight() - 5 );
        lbl_songuoi.setPosition(txtSonguoi.getX()-100,txtSonguoi.getY()+txtSonguoi.getHeight()/2-lbl_songuoi.getHeight()/2-5);
        lbl_muccuoc.setPosition(lbl_songuoi.getX(), txtSonguoi.getY()+txtSonguoi.getHeight()+100);
        lbl_tiencuoc.setPosition(image_nen.getX(Align.center)/2+lbl_tiencuoc.getWidth()/2-10, lbl_muccuoc.getY()-30);
        Image imageEdit = new Image(ResourceManager.shared().atlasSvip.findRegion("edit_the"));
        imageEdit.setSize(260, imageEdit.getHeight()+10);
        addActor(imageEdit);
        imageEdit.setPosition(txtSonguoi.getX() - imageEdit.getWidth() / 2, lbl_tiencuoc.getY() - 10);
        addActor(btnTaoban);
        addActor(txtSonguoi);
        addActor(lbl_songuoi);
        addActor(txtMatkhau);
        addActor(lbl_matkhau);
        addActor(lbl_tiencuoc);
        addActor(lbl_muccuoc);
        addActor(btnHuy);

    }

    public void onShow() {
        if (listBet != null) {
            listBet.clear();
        } else {
            listBet = new ArrayList<Long>();
        }
        // Asks mainGame to remove the slider built by the previous onShow. On the first show
        // slider_tiencuoc is still null.
        mainGame.removeActor(slider_tiencuoc);
        // Default player count per game ID. IDs 9 and 11 get exactly the counts processTaoban
        // demands.
        if(mainGame.gameID == 1 || mainGame.gameID == 0 || mainGame.gameID == 3 ||  mainGame.gameID == 6){
            txtSonguoi.setText("4");
        }else if(mainGame.gameID == 8 || mainGame.gameID == 2 || mainGame.gameID == 5 || mainGame.gameID == 4){
            txtSonguoi.setText("5");
        }else if(mainGame.gameID == 9){
            txtSonguoi.setText("9");
        }else if(mainGame.gameID == 11){
            txtSonguoi.setText("2");
        }
          txtMatkhau.setText("");
        // Works on a copy, so clearing listBet on the next show leaves ListBetMoney's list as it
        // was.
        listBet = (ArrayList<Long>) ListBetMoney.gI().getBet().clone();
        if (listBet == null) {
            listBet = new ArrayList<Long>();
            listBet.add((long) 1000);
            listBet.add((long) 10000);
            listBet.add((long) 100000);
            listBet.add((long) 1000000);
        }
        lbl_tiencuoc.setText(""+ BaseInfo.formatMoney(listBet.get(0)));


        // Horizontal slider from 1000 to 100000 in steps of 1. getBet turns its position into a
        // bet.
        slider_tiencuoc = new Slider(1000, 100000, 1, false, ResourceManager.shared().skinSvip, "taoban-horizontal");
        slider_tiencuoc.getStyle().knob.setLeftWidth(100);
        slider_tiencuoc.setWidth(lbl_muccuoc.getWidth()+280);
        slider_tiencuoc.setPosition(lbl_songuoi.getX()-40,txtSonguoi.getY()+(lbl_muccuoc.getY()-txtSonguoi.getY())/2-slider_tiencuoc.getHeight()/4-10);
        // Accepting without moving the slider uses the first bet, which matches the label set
        // above.
        money = listBet.get(0);
        // xy dung van toc slider

        int reach = listBet.size();
        if (delta != null) {
            delta.clear();
        } else {
            delta = new ArrayList<Integer>();
        }
        // Splits 0..max into reach equal bands. With 4 bets and max 100000, delta becomes 25000,
        // 50000, 75000 and then 100000 from the line below. The slider minimum of 1000 therefore
        // falls in the first band.
        for (int i = 0; i < reach - 1; i++) {
            delta.add((int)((i+1)*slider_tiencuoc.getMaxValue()/reach));
        }

        // The last boundary is the maximum itself. getBet treats value == max separately because
        // no band contains it.
        delta.add((int) slider_tiencuoc.getMaxValue());
        slider_tiencuoc.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                long value = (long) slider_tiencuoc.getValue();
                money = getBet(value);
                lbl_tiencuoc.setText(BaseInfo.formatMoney(money));
            }
        });
        addActor(slider_tiencuoc);
    }



    private void processTaoban() {

        // A rejected text stops here. Empty text passes to the next branch and becomes 0.
        if (!BaseInfo.gI().checkNumber(txtSonguoi.getText())) {
            mainGame.mainScreen.dialogThongBao.onShow("Nhập sai!");
            return;
        } else if(txtSonguoi.getText().length() <= 0){
            maxplayer=0;
        } else {
            maxplayer = Integer.parseInt(txtSonguoi.getText());
        }

        // A zero count, or a zero money from getBet, ends with the incomplete-information notice.
        if (maxplayer ==0 || money == 0) {
            mainGame.mainScreen.dialogThongBao.onShow("Bạn chưa điền đủ thông tin!");
            return;
        }else{
            String text ="";
            boolean check = false;
            // Game IDs 0, 1, 3, 6 and 13 allow 2 to 4 players; 2, 4, 5 and 8 allow 2 to 5; 9
            // requires exactly 9; 11 requires exactly 2. For any other ID check stays false and
            // text stays empty.
            if(mainGame.gameID == 1 || mainGame.gameID == 0 || mainGame.gameID == 3 ||  mainGame.gameID == 6 || mainGame.gameID == 13){
                if(maxplayer>4 || maxplayer<2){
                    text="Số người phải lớn hơn 1 và nhỏ hơn 5";
                }else{
                    check = true;
                }

            }else if(mainGame.gameID == 8 || mainGame.gameID == 2 || mainGame.gameID == 5 || mainGame.gameID == 4){
                if(maxplayer>5 || maxplayer<2){
                    text="Số người phải lớn hơn 1 và nhỏ hơn 6";
                }else{
                    check = true;
                }

            }else if(mainGame.gameID == 9 ){
                if(maxplayer!=9){
                    text="Số người phải bằng 9";
                }else{
                    check = true;
                }

            }else if(mainGame.gameID == 11){
                if(maxplayer!=2){
                    text="Số người phải bằng 2";
                }else{
                    check = true;
                }
            }
           if(check){
               // The balance must cover 15 times the bet. For example, a 10000 bet needs a
               // mainInfo.money of at least 150000.
               if(money*15>BaseInfo.gI().mainInfo.money){
                   // Skips the notice while one is already showing, so repeated clicks do not
                   // stack messages.
                   if(!mainGame.mainScreen.dialogThongBao.isShowing){
                       mainGame.mainScreen.dialogThongBao.onShow("Không đủ xu để tạo bàn!");
                   }
               }else{
                   // Sends the request with the room from BaseInfo and the typed password, then
                   // hides. The dialog closes only when a request was sent.
                   SendData.onCreateTable(mainGame.gameID, BaseInfo.gI().roomId, money,maxplayer,0,txtMatkhau.getText());
                   dialog.onHide();
               }
           }else{
               if(!mainGame.mainScreen.dialogThongBao.isShowing) {
                   mainGame.mainScreen.dialogThongBao.onShow(text);
               }
           }
        }

    }


    /**
     * Returns the bet whose band contains value, where band i ends just below delta[i]. With 4
     * bets and max 100000, a value of 30000 fails the test 30000 < 25000, passes 30000 < 50000,
     * and returns listBet[1]. A value of 100000 passes no band and falls through to the last bet.
     * It returns 0 only when delta is empty or value lies beyond max.
     */
    public long getBet(long value) {
        if (delta != null && delta.size() > 0) {
            for (int i = 0; i < delta.size(); i++) {
                if (value < delta.get(i)) {
                    return listBet.get(i);
                }
            }
            if (value == slider_tiencuoc.getMaxValue()) {
                return listBet.get(listBet.size() - 1);
            }
        }
        return 0;
    }
}
