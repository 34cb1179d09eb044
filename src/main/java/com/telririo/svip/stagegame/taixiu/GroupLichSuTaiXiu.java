/*
 * Builds and updates the Tài Xỉu session history panel. The panel is an 810 by 450 frame holding a
 * title, three tilted dice, labels for score, session and date, two side-by-side tables of bet
 * rows and four total labels. initGroup must run first, because every other method works on the
 * actors it creates. Each row method appends to its own table. setHeight sizes both tables to the
 * longer list and wraps them in a new scroll pane, and removeAll detaches that pane again.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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

/**
 * Lịch sử phiên
 */

public class GroupLichSuTaiXiu extends BaseGroup {
    MyImage bkgXH1, bkgXHX1;
    private Image bgHistoryTai, bgHistoryXiu;
    /**
     * Stripe regions for alternating rows; addInfoXIU picks one of the P pair by the parity of the
     * row index.
     */
    TextureRegion bgBXH1T = ResourceManager.shared().atlasSvip.findRegion("line_lsBe1T");
    TextureRegion bgBXH2T = ResourceManager.shared().atlasSvip.findRegion("line_lsBe2T");
    TextureRegion bgBXH1P = ResourceManager.shared().atlasSvip.findRegion("line_lsBe1P");
    TextureRegion bgBXH2P = ResourceManager.shared().atlasSvip.findRegion("line_lsBe2P");
    Image img_TONGTAI_XIU;
    Label lblVALUE_DAT_TAI, lblVALUE_DAT_XIU, lblVALUE_HOAN_TAI, lblVALUE_HOAN_XIU;
    Label lblTONG_DAT_TAI, lblTONG_DAT_XIU;
    Group gr_table, gr_title;

    /**
     * Six die faces taken from the first row of xucXacRegions; ketqua maps a face value v in 1..6
     * to mat[v - 1].
     */
    TextureRegion[] mat;
    Image xx1, xx2, xx3;
    Label lbl_DIEM, lbl_phien, lbl_DATE, title_Tai, title_Xiu;
    public ScrollPane scrollPane;

    public GroupLichSuTaiXiu(final MainGame ma, BaseDialog di) {
        super(ma, di);
    }

    Image img_title1, img_title2;

    @Override
    public void initGroup() {
        Image bkgAlert = new Image(ResourceManager.shared().bkg_alert);

        img_TONGTAI_XIU = new Image(ResourceManager.shared().atlasSvip.findRegion("TONG_TX"));
        img_title1 = new Image(ResourceManager.shared().atlasSvip.findRegion("ls_beT"));
        img_title2 = new Image(ResourceManager.shared().atlasSvip.findRegion("ls_beP"));
        bgHistoryTai = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_khung_lichsu"));
        bgHistoryXiu = new Image(ResourceManager.shared().atlasSvip.findRegion("taixiu_khung_lichsu"));

        // Actors draw in the order they are added, so the alert background goes first, under the
        // three images.
        addActor(bkgAlert);
        addActor(img_TONGTAI_XIU);
        addActor(img_title1);
        addActor(img_title2);
        img_TONGTAI_XIU.setSize(680, 30);
        bkgAlert.setSize(810, 450);
        // The group takes the background's 810 by 450 size, and the origin goes to its centre
        // (405, 225), so scaling or rotating the panel pivots there.
        setSize(bkgAlert.getWidth(), bkgAlert.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        mat = new TextureRegion[6];
        gr_title = new Group();
        // The dice and labels are display only, and disabling touch keeps this group and its
        // children from taking input over the panel.
        gr_title.setTouchable(Touchable.disabled);
        for (int j = 0; j < mat.length; ++j) {
            mat[j] = ResourceManager.shared().xucXacRegions[0][j];
        }
        // Faces 1, 3 and 6 are shown until ketqua sets the real roll.
        xx1 = new Image(mat[0]);
        xx2 = new Image(mat[2]);
        xx3 = new Image(mat[5]);

        xx1.setSize(40, 40);
        xx2.setSize(40, 40);
        xx3.setSize(40, 40);

        gr_title.addActor(xx1);
        gr_title.addActor(xx2);
        gr_title.addActor(xx3);

        xx1.setOrigin(Align.center);
        xx2.setOrigin(Align.center);
        xx3.setOrigin(Align.center);

        // The middle die is centred at x = 810 / 2 - 40 / 2 = 385. The left die ends 15 px before
        // it (x = 330), and the right die starts 14 px after its right edge (x = 439).
        xx2.setPosition(getWidth() / 2 - xx2.getWidth() / 2, 10);
        xx1.setPosition(xx2.getX(Align.left) - xx1.getWidth() - 15, xx2.getY());

        xx3.setPosition(xx2.getX(Align.right) + 14, xx1.getY());

        // With each origin at the die's centre, the -45 degree tilt turns every die in place
        // rather than around a corner.
        xx1.setRotation(-45);
        xx2.setRotation(-45);
        xx3.setRotation(-45);
        Label title = new Label("LỊCH SỬ PHIÊN", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));

        title.setWidth(getWidth());
        title.setAlignment(Align.center);
        title.setPosition(bkgAlert.getX(Align.center) - title.getWidth() / 2, bkgAlert.getY(Align.top) - title.getPrefHeight() - 30);
        addActor(title);
        lbl_DIEM = new Label("0", FontManager.getInstance().lblFont_Dialog_Title());
        lbl_DIEM.setColor(Color.WHITE);
        lbl_phien = new Label("Phiên 123", FontManager.getInstance().lblFont_Dialog_Title());
        lbl_DATE = new Label("Ngày 9 -05-2016", FontManager.getInstance().lblFont_Dialog_Title());
        lbl_DATE.setColor(Color.WHITE);

        lblTONG_DAT_TAI = new Label("TỔNG HOÀN/ĐẶT", ResourceManager.shared().lblFontNew18);
        lblTONG_DAT_XIU = new Label("TỔNG ĐẶT/HOÀN", ResourceManager.shared().lblFontNew18);

        lblVALUE_DAT_TAI = new Label("10000K", ResourceManager.shared().lblFontNew14);
        lblVALUE_DAT_XIU = new Label("10000K", ResourceManager.shared().lblFontNew14);
        lblVALUE_HOAN_TAI = new Label("10000K", ResourceManager.shared().lblFontNew14);
        lblVALUE_HOAN_XIU = new Label("10000K", ResourceManager.shared().lblFontNew14);

        lblVALUE_DAT_XIU.setColor(Color.YELLOW);
        lblVALUE_DAT_TAI.setColor(Color.YELLOW);
        lblVALUE_HOAN_XIU.setColor(Color.YELLOW);
        lblVALUE_HOAN_TAI.setColor(Color.YELLOW);


        title_Tai = new Label("TÀI", FontManager.getInstance().lblFont_Dialog_Title());
        title_Tai.setColor(Color.RED);
        title_Xiu = new Label("XỈU", FontManager.getInstance().lblFont_Dialog_Title());

        gr_title.addActor(title_Tai);
        gr_title.addActor(title_Xiu);
        gr_title.addActor(lbl_DIEM);
        gr_title.addActor(lbl_DATE);
        gr_title.addActor(lbl_phien);
        // These y values are negative, so the points, session and date labels sit below the
        // group's own origin, under the dice row.
        lbl_DIEM.setPosition(xx3.getX(Align.right) + 75, -20);
        lbl_phien.setPosition((getWidth() / 2 - lbl_phien.getWidth() / 2) + 10, -15);
        lbl_DATE.setPosition(xx1.getX() - lbl_DATE.getWidth() - 20, -20);

        title_Tai.setPosition(190, 10);
        title_Tai.setSize(26, 26);
        title_Xiu.setPosition(570, 10);
        addActor(gr_title);
        // The group sits 140 px below the background's top, at y = 310, which puts the dice and
        // labels beneath the title.
        gr_title.setPosition(bkgAlert.getX(), bkgAlert.getY() + bkgAlert.getHeight() - 140);

        img_title1.setSize(380, 320);
        img_title2.setSize(img_title1.getWidth(), img_title1.getHeight());

        img_title1.setPosition(bkgAlert.getX() + 30, 28);
        // The second title image starts at the first one's right edge (30 + 380 = 410), which
        // gives two 380 px halves.
        img_title2.setPosition(img_title1.getX(Align.right), img_title1.getY());

        Label lbl_TG_TAI = new Label("\t\t         TG \t\t             Tên\t\t           Hoàn\t\t          Đặt     \t\t\t\t      Đặt\t\t          Hoàn \t\t         Tên\t\t               TG", ResourceManager.shared().lblFontNew18);
        lbl_TG_TAI.setWidth(getWidth() + 40);
        lbl_TG_TAI.setPosition(bkgAlert.getX(), img_title1.getY(Align.top) - lbl_TG_TAI.getHeight() - 80);

        tableTai = new Table();
        // Alignment 10 is Align.top | Align.left (2 | 8), so rows stack from the top-left corner
        // of each table.
        tableTai.align(10);

        tableXiu = new Table();
        tableXiu.align(10);

        gr_table = new Group();
        // The table area is 320 - 57 = 263 px high here; setHeight later replaces this size.
        gr_table.setSize(770, img_title1.getHeight() - (57));
        gr_table.addActor(tableTai);
        gr_table.addActor(tableXiu);
        tableTai.setSize(380, img_title1.getHeight() - (57));
        tableXiu.setSize(380, img_title1.getHeight() - (57));
        tableXiu.setX(340);


        scrollPane = new ScrollPane(gr_table);
        scrollPane.setSize(getWidth() - 100, img_title1.getHeight() - (150));

        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 0);
        // Horizontal scrolling is off, so the two tables scroll only vertically.
        scrollPane.setScrollingDisabled(true, false);

        img_TONGTAI_XIU.setPosition(getWidth() / 2 - img_TONGTAI_XIU.getWidth() / 2 + 5, 36);


        addActor(scrollPane);

        lblTONG_DAT_TAI.setPosition(40, 65);
        lblTONG_DAT_XIU.setPosition(600, lblTONG_DAT_TAI.getY());

        lblVALUE_HOAN_TAI.setPosition(260, lblTONG_DAT_TAI.getY());
        lblVALUE_DAT_TAI.setPosition(330, lblTONG_DAT_TAI.getY());


        lblVALUE_DAT_XIU.setPosition(670, lblTONG_DAT_TAI.getY());
        lblVALUE_HOAN_XIU.setPosition(600, lblTONG_DAT_TAI.getY());

        // Both history frames grow 30 px in each direction. The Xỉu frame copies the enlarged Tài
        // size and sits 15 px to its right.
        bgHistoryTai.setSize(bgHistoryTai.getWidth() + 30, bgHistoryTai.getHeight() + 30);
        bgHistoryXiu.setSize(bgHistoryTai.getWidth(), bgHistoryTai.getHeight());


        bgHistoryTai.setPosition(62, 60);
        bgHistoryXiu.setPosition(bgHistoryTai.getX(Align.right) + 15, bgHistoryTai.getY());

        addActor(bgHistoryTai);
        addActor(bgHistoryXiu);

        addActor(lblVALUE_DAT_TAI);
        addActor(lblVALUE_DAT_XIU);
        addActor(lblVALUE_HOAN_TAI);
        addActor(lblVALUE_HOAN_XIU);

    }

    public Table tableTai, tableXiu;

    /**
     * Empties both tables and detaches them and the scroll pane, so nothing scrolls until
     * setHeight wraps the same tables in a fresh group and pane. The null check covers a call made
     * before any pane exists.
     */
    public void removeAll() {
        tableTai.clearChildren();
        tableXiu.clearChildren();

        gr_table.clearChildren();
        if (scrollPane != null) {
            scrollPane.clearChildren();
            removeActor(scrollPane);
        }
    }

    //xuc sac
    public void ketqua(int x1, int x2, int x3) {
        // Each die value must be in 1..6, because any other value falls outside mat. Each die gets
        // a new drawable over its face region.
        xx1.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[x1 - 1])));
        xx2.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[x2 - 1])));
        xx3.setDrawable(new TextureRegionDrawable(new TextureRegion(mat[x3 - 1])));

        // The sum, 3..18, decides the side: 11 or more lights Tài and 10 or less lights Xỉu. For
        // example, 3 + 4 + 5 = 12 gives Tài and 2 + 3 + 5 = 10 gives Xỉu.
        int diem = x1 + x2 + x3;


        lbl_DIEM.setText("Điểm " + diem);
        // Old pulse actions are cleared and the colours reset to red Tài and white Xỉu first, so
        // after repeated calls only the latest winning side animates.
        title_Tai.clearActions();
        title_Xiu.clearActions();

        title_Tai.setColor(1, 0, 0, 1);

        title_Xiu.setColor(1, 1, 1, 1);

        //Tai
        if (diem > 10) {

            // Tài pulses forever. The scale goes to 0.75 and back in 0.2 s while alpha dips to 0.5
            // and back in 0.4 s. The parallel action ends when its longer branch does, so each
            // loop lasts 0.4 s.
            title_Tai.addAction(Actions.forever(Actions.parallel(
                    Actions.sequence(
                            Actions.scaleTo(0.75f, 0.75f, 0.1f),
                            Actions.scaleTo(1f, 1f, 0.1f)
                    ),
                    Actions.sequence(Actions.alpha(0.5f, 0.2f), Actions.alpha(1f, 0.2f))

            )));

        }
        //Xiu
        else {

            // Xỉu uses 0.2 s scale steps, so its scale and alpha cycles both take 0.4 s.
            title_Xiu.addAction(Actions.forever(Actions.parallel(
                    Actions.sequence(
                            Actions.scaleTo(0.75f, 0.75f, 0.2f),
                            Actions.scaleTo(1f, 1f, 0.2f)
                    ),
                    Actions.sequence(Actions.alpha(0.5f, 0.2f), Actions.alpha(1f, 0.2f))

            )));
        }
    }

    /**
     * Builds one 40 px high row of time, name, refund and stake labels and appends it on a new
     * line of tableTai. The row's x and x.name must be non-null, because the name's length is
     * read.
     */
    public void addInfoTAI(InfoLSTaiXiu x, int index) {
        Group gr_info = new Group();
        gr_info.setSize(getWidth(), 40);

        Label lbl_time = new Label(x.time, ResourceManager.shared().lblFontNew12);
        String name = x.name;
        // A name longer than 8 characters keeps its first 7 and gets "..." appended, so
        // "abcdefghij" becomes "abcdefg...". An 8-character name stays whole.
        if (x.name.length() > 8) {
            name = x.name.substring(0, 7) + "...";
        }

        Label lbl_name = new Label(name, ResourceManager.shared().lblFontNew14);
        // A row whose name matches the current player's display name shows that name in yellow.
        if (x.name.equals(BaseInfo.gI().mainInfo.displayname)) {
            lbl_name.setColor(Color.valueOf("ffff00"));
        }
        Label lbl_tralai = new Label(BaseInfo.formatMoney(x.tralai), ResourceManager.shared().lblFontNew14);
        Label lbl_muccuoc = new Label(BaseInfo.formatMoney(x.muccuoc), ResourceManager.shared().lblFontNew14);
        lbl_time.setPosition(2, 10);
        lbl_name.setPosition(70, 10);
        lbl_tralai.setPosition(190, 10);
        lbl_muccuoc.setPosition(250, 10);

        gr_info.addActor(lbl_time);
        gr_info.addActor(lbl_name);
        gr_info.addActor(lbl_tralai);
        gr_info.addActor(lbl_muccuoc);
        tableTai.row();

        tableTai.add(gr_info);
    }


    /**
     * Same row layout as addInfoTAI, with slightly shifted x positions, appended to tableXiu.
     */
    public void addInfoXIU(InfoLSTaiXiu x, int index) {

        // Even indexes take the first stripe region and odd ones take the second.
        if (index % 2 == 0) {
            bkgXHX1 = new MyImage(bgBXH1P);
        } else {
            bkgXHX1 = new MyImage(bgBXH2P);
        }

        Group gr_info = new Group();
        gr_info.setSize(getWidth(), 40);

        Label lbl_time = new Label(x.time, ResourceManager.shared().lblFontNew12);
        String name = x.name;
        if (x.name.length() > 8) {
            name = x.name.substring(0, 7) + "...";
        }
        Label lbl_name = new Label(name, ResourceManager.shared().lblFontNew14);
        if (x.name.equals(BaseInfo.gI().mainInfo.displayname)) {
            lbl_name.setColor(Color.valueOf("ffff00"));
        }
        Label lbl_tralai = new Label(BaseInfo.formatMoney(x.tralai), ResourceManager.shared().lblFontNew14);
        Label lbl_muccuoc = new Label(BaseInfo.formatMoney(x.muccuoc), ResourceManager.shared().lblFontNew14);

        lbl_time.setPosition(5, 10);
        lbl_name.setPosition(80, 10);
        lbl_tralai.setPosition(200, 10);
        lbl_muccuoc.setPosition(255, 10);

        gr_info.addActor(lbl_time);
        gr_info.addActor(lbl_name);
        gr_info.addActor(lbl_tralai);
        gr_info.addActor(lbl_muccuoc);

        tableXiu.row();
        tableXiu.add(gr_info);
    }

    public void setPhien(String x) {
        lbl_phien.setText("Phiên " + x);

    }

    public void addInfoDATE(String x) {
        lbl_DATE.setText("Ngày " + x);

    }

    /**
     * The arguments are row counts, not pixels. When both sides have at most 6 rows, the height is
     * fixed at 320 - 85 = 235 px. Otherwise it is 40 px per row of the longer list, so 10 Tài rows
     * and 4 Xỉu rows give 400 px for both tables. Every call builds a new group and scroll pane
     * around the existing tables.
     */
    public void setHeight(int heightTai, int heightXiu) {

        gr_table = new Group();
        gr_table.setSize(770, img_title1.getHeight() - (57));

        if (heightTai <= 6 && heightXiu <= 6) {
            tableTai.setHeight(img_title1.getHeight() - (85));
            tableXiu.setHeight(img_title1.getHeight() - (85));
            gr_table.setHeight(img_title1.getHeight() - (85));
        } else {
            if (heightTai >= heightXiu) {
                tableTai.setHeight(heightTai * 40);
                tableXiu.setHeight(heightTai * 40);
                gr_table.setHeight(heightTai * 40);
            } else {
                tableTai.setHeight(heightXiu * 40);
                tableXiu.setHeight(heightXiu * 40);
                gr_table.setHeight(heightXiu * 40);
            }

            scrollPane.updateVisualScroll();
        }
        gr_table.addActor(tableTai);
        gr_table.addActor(tableXiu);

        scrollPane = new ScrollPane(gr_table);
        // The new pane is 810 - 100 = 710 px wide and 320 - 175 = 145 px high. It is centred, then
        // shifted 25 px right (x = 75) and raised to y = 100.
        scrollPane.setSize(getWidth() - 100, img_title1.getHeight() - (175));
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 25, 100);
        scrollPane.setScrollingDisabled(true, false);


        addActor(scrollPane);
    }


    /**
     * Each total is formatted by BaseInfo.formatMoney into its own label. The argument order is
     * stake then refund for Tài, then the same for Xỉu, while on screen the refund label sits left
     * of the stake label on each side (260/330 and 600/670).
     */
    public void setTONG_HOAN(long tong_dat_tai, long tong_hoan_tai, long tong_dat_xiu,
                             long tong_hoan_xiu) {

        lblVALUE_HOAN_TAI.setText(BaseInfo.formatMoney(tong_hoan_tai));
        lblVALUE_DAT_TAI.setText(BaseInfo.formatMoney(tong_dat_tai));
        lblVALUE_DAT_XIU.setText(BaseInfo.formatMoney(tong_dat_xiu));
        lblVALUE_HOAN_XIU.setText(BaseInfo.formatMoney(tong_hoan_xiu));
    }
}
