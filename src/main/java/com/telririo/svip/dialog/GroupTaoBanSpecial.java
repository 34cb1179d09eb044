/*
 * Builds a simplified create-table dialog that has only a bet slider and create and cancel
 * buttons. initGroup lays out the fixed widgets once. onShow reloads the bets from ListBetMoney,
 * rebuilds the slider and its band table delta, and resets money to the first bet. Slider changes
 * map through getBet into money and lbl_tiencuoc. Create runs processTaoban, which checks the
 * balance and sends a fixed two-player table with an empty password.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ListBetMoney;

import java.util.ArrayList;

public class GroupTaoBanSpecial extends BaseGroup {
    private Slider slider_tiencuoc;
    private Label lbl_tiencuoc;
    private MyButton btnTaoban;
    private MyButton btnHuy;
    private Label lbl_taoban;
    private Label lbl_muccuoc;

    /**
     * Bet that will be sent; set to the first bet by onShow and replaced on every slider change.
     */
    private long money;
    ArrayList<Long> listBet = new ArrayList<Long>();
    /**
     * Exclusive upper slider values of each bet's band, index-aligned with listBet.
     */
    ArrayList<Integer> delta = new ArrayList<Integer>();

    public GroupTaoBanSpecial(MainGame mainGame, BaseDialog basedialog) {
        super(mainGame, basedialog);
    }

    @Override
    public void initGroup() {
        money = 500;
        //tao background

        Image image_nen = new Image(ResourceManager.shared().bkg_alert);
        image_nen.setSize(482, 368);
        addActor(image_nen);
        // The group adopts the 482x368 background size, so the centering below is relative to it.
        setSize(image_nen.getWidth(), image_nen.getHeight());
        setOrigin(getWidth()/2,getHeight()/2);
        image_nen.setPosition(getWidth()/2-image_nen.getWidth()/2,getHeight()/2-image_nen.getHeight()/2);

        //tao tieu de
        lbl_taoban = new Label("Tạo Bàn Solo", ResourceManager.shared().style_font_vang);
        lbl_taoban.setWidth(getWidth());
        lbl_taoban.setAlignment(Align.center);
        lbl_taoban.setPosition(image_nen.getX(Align.center) - lbl_taoban.getWidth()/2+2, image_nen.getY(Align.top) - lbl_taoban.getHeight()/2-20);

        //tao nutdong y
        btnTaoban = new MyButton("Tạo bàn", ResourceManager.shared().button_cam, ResourceManager.shared().fonttahoma22, Color.WHITE) {
            @Override
            public void precessClicked() {
                System.out.println("money ------------   "+money);
                processTaoban();
            }
        };

        // tao nut huy

        btnHuy = new MyButton("Hủy", ResourceManager.shared().button_xanh, ResourceManager.shared().fonttahoma22, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Cancel moves the slider back to its minimum before hiding, so the next display
                // starts at the first band.
                if(slider_tiencuoc != null){
                    slider_tiencuoc.setValue(slider_tiencuoc.getMinValue());
                }
                dialog.onHide();
            }
        };

        // tao nhan muc cuoc


        lbl_tiencuoc = new Label("1000000", ResourceManager.shared().lblStyleTahoma20);
        lbl_muccuoc = new Label("Mức cược", ResourceManager.shared().lblStyleTahoma20);
        //set size cho posion cho cac nhan

        btnTaoban.setPosition(image_nen.getX() +image_nen.getWidth()/2- btnTaoban.getWidth() -15, image_nen.getY()+30);
        btnHuy.setPosition(btnTaoban.getX()+btnTaoban.getWidth()+40,btnTaoban.getY());
        lbl_muccuoc.setPosition(image_nen.getX( Align.center) - lbl_muccuoc.getWidth()/2, image_nen.getY()+250);
        lbl_tiencuoc.setWidth(180);
        lbl_tiencuoc.setPosition(lbl_muccuoc.getX( Align.center) - lbl_tiencuoc.getWidth()/2+50, lbl_muccuoc.getY() - 140);
        Image imageEdit = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
        imageEdit.setSize(200, imageEdit.getHeight());
        addActor(imageEdit);
        imageEdit.setPosition(lbl_tiencuoc.getX() - 50, lbl_tiencuoc.getY() - 15);
        addActor(btnTaoban);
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
        mainGame.removeActor(slider_tiencuoc);

        // Copies the shared bet list, so the clear on the next show does not touch ListBetMoney's
        // data.
        listBet = (ArrayList<Long>) ListBetMoney.gI().getBet().clone();
        if (listBet == null) {
            listBet = new ArrayList<Long>();
            listBet.add((long) 1000);
            listBet.add((long) 10000);
            listBet.add((long) 100000);
            listBet.add((long) 1000000);
        }
        lbl_tiencuoc.setText(""+ BaseInfo.formatMoney(listBet.get(0)));


        slider_tiencuoc = new Slider(1000, 100000, 1, false, ResourceManager.shared().skinSvip, "taoban-horizontal");
        slider_tiencuoc.setWidth(lbl_muccuoc.getWidth()+300);
        // Centers the slider under the "Mức cược" label, 40 px below it.
        slider_tiencuoc.setPosition(lbl_muccuoc.getX(Align.center)-slider_tiencuoc.getWidth()/2,lbl_muccuoc.getY()-slider_tiencuoc.getHeight()-40);
        // Without a slider move, Create sends the first bet shown in the label.
        money = listBet.get(0);
        // xy dung van toc slider

        int reach = listBet.size();
        if (delta != null) {
            delta.clear();
        } else {
            delta = new ArrayList<Integer>();
        }
        // Equal bands over 0..max. With 5 bets and max 100000, delta becomes 20000, 40000, 60000,
        // 80000 and then 100000.
        for (int i = 0; i < reach - 1; i++) {
            delta.add((int)((i+1)*slider_tiencuoc.getMaxValue()/reach));
        }

        delta.add((int) slider_tiencuoc.getMaxValue());
        slider_tiencuoc.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                long value = (long) slider_tiencuoc.getValue();
                money = getBet(value);
                lbl_tiencuoc.setText(BaseInfo.formatMoney(money));
                System.out.println("lbltien cuoc "+ lbl_tiencuoc.getText());
            }
        });
        addActor(slider_tiencuoc);
    }



    private void processTaoban() {

            // The balance must be at least 15 times the bet, so a 1000 bet needs 15000. The notice
            // is skipped if one is already open.
            if(money*15> BaseInfo.gI().mainInfo.money){
                if(!mainGame.mainScreen.dialogThongBao.isShowing){
                    mainGame.mainScreen.dialogThongBao.onShow("Không đủ xu để tạo bàn!");
                }
            }else{
                // Passes a fixed 2 where GroupTaoBan passes BaseInfo's roomId, along with two
                // players and an empty password. The dialog hides only after sending.
                SendData.onCreateTable(mainGame.gameID, 2, money,2,0,"");
                dialog.onHide();
            }

    }

    /**
     * Maps a slider value to listBet[i] for the first delta[i] above it. The maximum value maps to
     * the last bet, and the result is 0 only when delta is empty or the value lies past max.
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
