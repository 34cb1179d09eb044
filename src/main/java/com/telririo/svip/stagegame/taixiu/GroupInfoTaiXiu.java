package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.dialog.BaseGroup;
import com.telririo.svip.items.MyImage;

public class GroupInfoTaiXiu extends BaseGroup {

    public Table table;
    public ScrollPane scrollPane;
    MyImage bkgXH;
    /**
     * Both regions are looked up when the group is constructed and reused for every row.
     */
    TextureRegion bgBXH1 = ResourceManager.shared().atlasSvip.findRegion("line_lsTo1");
    TextureRegion bgBXH2 = ResourceManager.shared().atlasSvip.findRegion("line_lsTo2");

    MyImage khungInfo;

    public GroupInfoTaiXiu(MainGame mainGame, BaseDialog baseDialog) {
        super(mainGame, baseDialog);
    }

    @Override
    public void initGroup() {

        Image bkg_alert = new Image(ResourceManager.shared().bkg_alert);
        khungInfo = new MyImage("ls_to");
        Image bkgContent = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        bkgContent.setSize(756, 245);

        addActor(bkg_alert);
        addActor(bkgContent);
        addActor(khungInfo);


        bkg_alert.setSize(780, 380);
        bkgContent.setPosition(12, 10);

        // The group is 30 pixels taller than the 780x380 background, giving 780x410, and the
        // scroll pane below is 410 - 200 = 210 pixels high.
        setSize(bkg_alert.getWidth(),bkg_alert.getHeight() + 30);
        setOrigin(getWidth()/2,getHeight()/2);


        Label title = new Label("LỊCH SỬ", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
        title.setColor(Color.WHITE);
        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        title.setPosition(bkg_alert.getX(Align.center) - title.getWidth()/2, bkg_alert.getY(Align.top) - title.getPrefHeight() - 30);

         addActor(title);

        khungInfo.setWidth(756);
        // The header strip sits 167 pixels below the background's top, and the column-title label
        // is placed 7 pixels above the strip's bottom.
        khungInfo.setPosition(12, bkg_alert.getY(Align.top) - 167);


        // The column titles are a single label spaced out with blanks, so their line-up with the
        // row columns set in addInfo depends on this spacing.
        Label lb = new Label("Thời gian                  Cửa đặt            Kết quả              Đặt           Trả lại                             Nhận", FontManager.getInstance().lblFont_Dialog_Content());

        lb.setColor(Color.WHITE);
        lb.setWidth(getWidth());
        lb.setPosition(bkg_alert.getX() + 60, khungInfo.getY() + 7);
        addActor(lb);

        table = new Table();
        table.align(Align.top | Align.left);

        scrollPane = new ScrollPane(table);

        scrollPane.setSize(756, getHeight() - 200);
        scrollPane.setPosition(bkg_alert.getX() + 12, 5);
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);
    }


    public void addInfo(InfoTaiXiu info, int index){

        // Row parity picks the stripe: indexes 0, 2 and 4 get line_lsTo1, while 1 and 3 get
        // line_lsTo2. bkgXH is overwritten for each row, so afterwards it holds only the last
        // row's background.
        if(index % 2 == 0)
            bkgXH = new MyImage(bgBXH1);
        else
            bkgXH = new MyImage(bgBXH2);

        // This width is replaced when setSize(756, 50) runs further down.
        bkgXH.setWidth(bkgXH.getWidth() - 10);

        Group group = new Group();
        group.setSize(getWidth(), 50);

        Label time = new Label(info.time,ResourceManager.shared().lblStyleTahoma14);
        Label taiXiu = new Label("Xỉu", ResourceManager.shared().lblStyleTahoma18);

        // Only a cua_dat of 1 shows "Tài"; any other value shows "Xỉu".
        if(info.cua_dat == 1)
            taiXiu.setText("Tài");
        else
            taiXiu.setText("Xỉu");

        Label ketqua = new Label("" + (int) info.ketqua, ResourceManager.shared().lblStyleTahoma18);
        Label moneyCuoc = new Label(BaseInfo.formatMoney(info.moneyCuoc), ResourceManager.shared().lblStyleTahoma18);
        Label moneyTralai = new Label(BaseInfo.formatMoney(info.moneyTralai), ResourceManager.shared().lblStyleTahoma18);
        Label moneyAn = new Label(BaseInfo.formatMoney(info.moneyAn), ResourceManager.shared().lblStyleTahoma18);

        time.setColor(Color.WHITE);
        taiXiu.setColor(Color.WHITE);
        ketqua.setColor(Color.WHITE);
        moneyCuoc.setColor(Color.WHITE);
        moneyTralai.setColor(Color.WHITE);
        moneyAn.setColor(Color.WHITE);



        // Every label sits at y = 15 inside the 50-pixel row, and the x offsets 10, 210, 340, 430,
        // 530 and 670 form the six columns.
        time.setPosition(10, 15);
        taiXiu.setPosition(210, time.getY());
        ketqua.setPosition(340, time.getY());
        moneyCuoc.setPosition(430, time.getY());
        moneyTralai.setPosition(530, time.getY());
        moneyAn.setPosition(670, time.getY());

        group.addActor(bkgXH);
        bkgXH.setSize(756, 50);
        bkgXH.setPosition(0,5);

        group.addActor(time);
        group.addActor(taiXiu);
        group.addActor(ketqua);
        group.addActor(moneyCuoc);
        group.addActor(moneyTralai);
        group.addActor(moneyAn);

        // Calling row() before add puts each group on its own line, so rows stack downward in the
        // top-left aligned table.
        table.row();
        table.add(group);
    }


    public void removeAll(){
        table.clear();
    }

}
