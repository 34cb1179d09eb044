package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;

public class GroupHuongDanTaiXiu extends BaseGroup {

    private Label lblContent;
    private Label title;

    public GroupHuongDanTaiXiu(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {

        Image bkg_alert = new Image(ResourceManager.shared().bkg_alert);
        addActor(bkg_alert);

        Image imgContent = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        addActor(imgContent);
        imgContent.setPosition(10,10);
        imgContent.setSize(610, 270);


        bkg_alert.setSize(bkg_alert.getWidth(),bkg_alert.getHeight());
        // The group takes the background's natural size, and its origin is centred so any scaling
        // or rotation of the group pivots around its middle.
        setSize(bkg_alert.getWidth(),bkg_alert.getHeight());
        setOrigin(getWidth()/2,getHeight()/2);

        title = new Label("HƯỚNG DẪN TÀI XỈU", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        // Centres the title horizontally with a 5-pixel nudge left, and puts its top 30 pixels
        // below the background's top edge.
        title.setPosition(bkg_alert.getX(Align.center) - title.getWidth()/2 - 5, bkg_alert.getY(Align.top) - title.getPrefHeight() - 30);

        addActor(title);


        String strCH = "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\n" +
                "Bước 2: Nhập số  muốn dự đoán\n" +
                "Bước 3: Chọn nút Đồng ý để xác nhận**\n" +
                "Bước 4: Theo dõi kết quả để biết Thắng hay Thua***\n" +
                "\n" +
                "(*)Tài  =>11 điểm, Xỉu=<10 điểm\n" +
                "(**)Cách chơi game:\n" +
                "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n" +
                "+ Khi kết thúc thời gian lựa chọn, nếu số  hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n" +
                "+Người chơi dự đoán tối thiểu là 50 và tối đa là số dư tài khoản\n" +
                "(***)Trả xu khi có kết quả \n" +
                "+ Hệ thống tính phí 5% số  dựa trên xu thắng\n" +
                "+ Có thể chọn nút (!) để xem lịch sử giao dịch\n" +
                "VD: Khi game có 1000  bên Tài  - 900  bên Xỉu A chọn 200  bên Xỉu, sau đó B chọn 200  bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200  cho bên B, 100  cho bên A (để tổng  hai bên đạt 1000  ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x5%) = 195)\n";

        lblContent = new Label(strCH, ResourceManager.shared().lblStyleTahoma18);

        ScrollPane scrollPane = new ScrollPane(lblContent);
        scrollPane.setSize(getWidth() - 200, 260);
        scrollPane.setPosition(getWidth()/2 - scrollPane.getWidth()/2 + 5, 10);
        // Horizontal scrolling is off and vertical scrolling is on, so long text has to wrap to
        // fit the width instead of scrolling sideways.
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);

        lblContent.setSize(scrollPane.getWidth() + 40, scrollPane.getHeight());
        // Top-left alignment for both the label and its lines keeps short text pinned to the top
        // of the pane instead of centred in it.
        lblContent.setAlignment(Align.left | Align.top, Align.left | Align.top);
        lblContent.setColor(Color.WHITE);
        lblContent.setWrap(true);


    }

    /**
     * Replaces both texts in place; the scroll pane, wrapping and alignment set up in initGroup
     * carry over to the new body text.
     */
    public void onShowWithText(String cnt, String title_){
        lblContent.setText(cnt);
        title.setText(title_);
    }
}
