/*
 * Builds the shop dialog content: a titled background, the player's avatar, ID and balance, a
 * vertical scroll list of method buttons and one content tab per method, all tabs anchored near
 * the same spot. A method button's click runs checkButtonClick, which disables that button and
 * makes only the tab at the same list index visible, then calls that tab's onShow. onShowDialog
 * refreshes the player info, rebuilds which buttons and tabs exist from the BaseInfo flags, and
 * then selects the requested tab. listButton and listTab must keep the same order, because a
 * button's index picks the tab.
 */
package com.telririo.svip.dialog.naptien;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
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
import com.telririo.svip.dialog.naptien.tab.Tab9029;
import com.telririo.svip.dialog.naptien.tab.TabChuyenXu;
import com.telririo.svip.dialog.naptien.tab.TabIAP;
import com.telririo.svip.dialog.naptien.tab.TabNapThe;
import com.telririo.svip.dialog.naptien.tab.TabSMS;
import com.telririo.svip.utils.HttpImage;

import java.util.ArrayList;

public class GroupNapTien2 extends BaseGroup {

    private Label lbl_id, lbl_xu, lbl_name;

    /**
     * Tab codes taken by onShowDialog; onShowTabSelected acts only on 0, 1, 2, 3 and 6, so
     * TAB_DOICHIP and TAP_DOIXU keep the earlier selection.
     */
    public static int TAB_NAPTHE = 0;
    public static int TAB_SMS = 1;
    public static int TAB_9029 = 2;
    public static int TAB_CHUYENXU = 3;
    public static int TAB_DOICHIP = 4;
    public static int TAP_DOIXU = 5;
    public static int TAB_IAP = 6;

    private Image background, icon_chip, icon_xu, avata, khung_avata, bkg_nen;

    private MyButton btn_napthe, btn_sms, btn_sms9029, btn_iap, btn_chuyenxu, btn_close;

    /**
     * Content tabs currently added, in the same order as listButton; checkTabSelected indexes this
     * list with a button's index.
     */
    private ArrayList<Group> listTab;

    //scroll tab
    private Table table;
    private ScrollPane scrollPane;

    // Content
    private TabNapThe tabNapThe;
    private TabSMS tabSMS;
    private Tab9029 tab9029;
    private TabChuyenXu tabChuyenXu;
    private TabIAP tabIAP;

    /**
     * Method buttons currently in the scroll table, rebuilt by checkStatusNapThe on every
     * onShowDialog.
     */
    private ArrayList<MyButton> listButton;

    public GroupNapTien2(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    public void initGroup() {
        background = new Image(ResourceManager.shared().bkg_alert);
        addActor(background);
        bkg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen_sms"));
        addActor(bkg_nen);
        bkg_nen.setSize(808, 265);
        bkg_nen.setPosition(30, 42);
        // background is resized after bkg_nen was placed; bkg_nen keeps its fixed 808 by 265 area
        // at (30, 42).
        background.setSize(860, 500);

        // The group size follows background, so the group becomes 860 by 500 with its origin at
        // the centre.
        setSize(background.getWidth(), background.getHeight());
        setOrigin(Align.center);

        //init scroller
        table = new Table();
        // The table starts empty; initTabButton fills it and checkStatusNapThe later rebuilds it.
        scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
        scrollPane.setScrollingDisabled(true, false);
        addActor(scrollPane);


        Label ll = new Label("CỬA HÀNG", FontManager.getInstance().lblStyleNotoSans22(MainGame.color_default));
        ll.setFontScale(1.2f);
        ll.setWidth(background.getWidth());
        ll.setColor(Color.YELLOW);
        ll.setPosition(background.getX(Align.center) - ll.getWidth() / 2, background.getY(Align.top) - ll.getPrefHeight() - 20);
        ll.setAlignment(Align.center);
        ll.setTouchable(Touchable.disabled);
        addActor(ll);

        // initInfoPlayer must run before initTabButton, which places the scroll pane relative to
        // khung_avata; the click handlers use the tab fields that initTab sets afterwards.
        initInfoPlayer();
        initTabButton();
        initTab();
    }

    public void initTabButton() {
        listButton = new ArrayList<MyButton>();
        // btn_sukien is each button's disabled image and btn_sukien_disable its normal one, so the
        // selected, disabled button shows btn_sukien.
        TextureAtlas.AtlasRegion region_btn = ResourceManager.shared().atlasSvip.findRegion("btn_sukien");
        btn_napthe = new MyButton("   Thẻ Cào", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                // checkButtonClick reveals tabNapThe only if this button is in listButton, but
                // onShow is called either way.
                checkButtonClick(this);
                tabNapThe.onShow();
            }
        };
        btn_napthe.setColor(Color.WHITE);
        btn_napthe.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));

        btn_sms = new MyButton("   SMS", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabSMS.onShow();
            }
        };
        btn_sms.setImgDisable(new TextureRegionDrawable(region_btn));

        btn_sms9029 = new MyButton("   SMS 9029", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                // Tab9029.onShow is the only tab onShow here that receives this group.
                tab9029.onShow(GroupNapTien2.this);
            }
        };
        btn_sms9029.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));

        btn_iap = new MyButton("   IAP", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                // With no product IDs loaded, mainGame.ui.onShowInAppPurchase runs instead of
                // tabIAP.onShow, though checkButtonClick has already made the tab visible.
                if (mainGame.listProductIDs.size() > 0)
                    tabIAP.onShow();
                else
                    mainGame.ui.onShowInAppPurchase();
            }
        };
        btn_iap.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));

        btn_chuyenxu = new MyButton("Chuyển Xu", ResourceManager.shared().atlasSvip.findRegion("btn_sukien_disable"), FontManager.getInstance().font_notoSans20, Color.WHITE) {
            @Override
            public void precessClicked() {
                checkButtonClick(this);
                tabChuyenXu.onShow();
            }
        };
        btn_chuyenxu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("btn_sukien")));

        // btn_napthe is widened by 62 and made 15 taller first; the other four copy its final
        // size, so all five match.
        btn_napthe.setSize(btn_napthe.getWidth() + 62, btn_napthe.getHeight() + 15);
        btn_sms.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());
        btn_sms9029.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());
        btn_chuyenxu.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());
        btn_iap.setSize(btn_napthe.getWidth(), btn_napthe.getHeight());

        table.add(btn_napthe).row();
        table.add(btn_sms).row();
        table.add(btn_sms9029).row();
        table.add(btn_chuyenxu).row();
        table.add(btn_iap).row();

        // Same order as listTab in initTab, so index 0 is the card button and tab through index 4
        // for IAP.
        listButton.add(btn_napthe);
        listButton.add(btn_sms);
        listButton.add(btn_sms9029);
        listButton.add(btn_chuyenxu);
        listButton.add(btn_iap);

        // The pane is one button wide and 250 high, placed 45 pixels left of and 280 below the
        // avatar frame's corner.
        scrollPane.setSize(btn_chuyenxu.getWidth(), 250);
        scrollPane.setPosition(khung_avata.getX() - 45, khung_avata.getY() - 280);

        //button close
        btn_close = new MyButton("thoat") {
            @Override
            public void precessClicked() {
                // Closing goes through the owning dialog rather than removing this group.
                dialog.onHide();
            }
        };

        addActor(btn_close);
        btn_close.setPosition(960 - btn_close.getWidth() - 75, 540 - btn_close.getHeight() * 2 - 20);
    }

    public void initInfoPlayer() {

        lbl_id = new Label("ID: " + BaseInfo.gI().mainInfo.userID, ResourceManager.shared().lblFontNew16);
        // setInfoPlayer replaces this text with the display name passed through formatString each
        // time the dialog opens.
        lbl_name = new Label("guest" + BaseInfo.gI().mainInfo.displayname, FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
        lbl_xu = new Label("Xu: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money), ResourceManager.shared().lblFontNew16);

        icon_chip = new Image(ResourceManager.shared().atlasSvip.findRegion("chipFreeMenu"));
        icon_xu = new Image(ResourceManager.shared().atlasSvip.findRegion("chipMenu"));
        // idAvata indexes the bundled avatars array, so it must lie within that array's bounds.
        avata = new Image(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]);
        khung_avata = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_avata"));
        khung_avata.setTouchable(Touchable.disabled);

        addActor(lbl_name);
        addActor(avata);
        avata.setSize(90, 90);
        // The frame is placed first; the avatar, the name and the ID row are all positioned from
        // it.
        khung_avata.setPosition(75, 335);
        khung_avata.setSize(avata.getWidth() + 2, avata.getHeight() + 2);
        // Centres the 90 by 90 avatar in the 92 by 92 frame at (75, 335), putting it at (76, 336)
        // with a 1-pixel border on each side.
        avata.setPosition(khung_avata.getX(Align.center) - avata.getWidth() / 2, khung_avata.getY(Align.center) - avata.getHeight() / 2);
        lbl_name.setAlignment(Align.center);
        lbl_name.setWidth(khung_avata.getWidth());
        // The name label spans the frame width and sits 25 pixels below the frame's bottom.
        lbl_name.setPosition(khung_avata.getX(Align.center) - lbl_name.getWidth() / 2, khung_avata.getY() - 25);
        lbl_name.setColor(Color.YELLOW);

        // ID, coin icon, balance and chip icon form one row, each placed from the previous item's
        // x.
        lbl_id.setPosition(khung_avata.getX() + 200, khung_avata.getY(Align.top) - lbl_id.getPrefHeight());
        icon_xu.setPosition(lbl_id.getX() + 160, lbl_id.getY());
        lbl_xu.setPosition(icon_xu.getX(Align.right) + 2, icon_xu.getY());
        icon_chip.setPosition(lbl_xu.getX() + 160, lbl_xu.getY());
    }

    private void initTab() {

        listTab = new ArrayList<Group>();

        tabNapThe = new TabNapThe(this);
        // Every tab is anchored at (255, 20), except SMS and IAP, which sit 15 pixels further
        // left.
        tabNapThe.setPosition(255, 20);

        tabSMS = new TabSMS(this);
        tabSMS.setPosition(tabNapThe.getX() - 15, tabNapThe.getY());

        tab9029 = new Tab9029(this);
        tab9029.setPosition(tabNapThe.getX(), tabNapThe.getY());

        tabChuyenXu = new TabChuyenXu(this);
        tabChuyenXu.setPosition(tabNapThe.getX(), tabNapThe.getY());

        tabIAP = new TabIAP(this);
        tabIAP.setPosition(tabNapThe.getX() - 15, tabNapThe.getY());

        // All tabs start out added; checkStatusNapThe later removes them and re-adds only the
        // enabled ones.
        addActor(tabNapThe);
        addActor(tabSMS);
        addActor(tab9029);
        addActor(tabChuyenXu);
        addActor(tabIAP);

        listTab.add(tabNapThe);
        listTab.add(tabSMS);
        listTab.add(tab9029);
        listTab.add(tabChuyenXu);
        listTab.add(tabIAP);
    }

    public void onShowDialog(int tab) {

        setInfoPlayer();
        // Buttons and tabs are rebuilt before any click is simulated, so the following clicks see
        // the current lists.
        checkStatusNapThe();
        // Selects the card method as a default, which onShowTabSelected may then replace; if
        // btn_napthe was left out, no tab visibility changes here, but tabNapThe.onShow still
        // runs.
        btn_napthe.precessClicked();
        onShowTabSelected(tab);
    }

    private void checkStatusNapThe() {
        // Clears the table, the buttons and the tabs so the rebuild starts from nothing; removing
        // each tab actor keeps a disabled method's tab off the screen.
        table.clear();
        listButton.clear();
        for (int i = 0; i < listTab.size(); i++) {
            removeActor(listTab.get(i));
        }
        listTab.clear();

        boolean smsStatus = BaseInfo.gI().smsStatus;
        boolean isHide9029 = BaseInfo.gI().isHide9029;
        boolean chargingStatus = BaseInfo.gI().chargingStatus;
        boolean IAPStatus = BaseInfo.gI().inAppStatus;
        boolean isHideXuToNick = BaseInfo.gI().isHideXuToNick;

        // 1 : auto doi Thuong 0: Iap
        if (BaseInfo.gI().isDoiThuong == 1) {
            // Each enabled method adds its button and its tab in one step and in a fixed order,
            // which keeps the two lists paired; with charging off and SMS on, btn_sms and tabSMS
            // both land at index 0.
            if (chargingStatus) {
                table.add(btn_napthe).row();
                listButton.add(btn_napthe);
                addActor(tabNapThe);
                listTab.add(tabNapThe);
            }
            if (smsStatus) {
                table.add(btn_sms).row();
                listButton.add(btn_sms);
                addActor(tabSMS);
                listTab.add(tabSMS);
            }
            // The 9029 method is listed when isHide9029 is true.
            if (isHide9029) {
                table.add(btn_sms9029).row();
                listButton.add(btn_sms9029);
                addActor(tab9029);
                listTab.add(tab9029);
            }
            // The Chuyển Xu method is listed when isHideXuToNick is true.
            if (isHideXuToNick) {
                table.add(btn_chuyenxu).row();
                listButton.add(btn_chuyenxu);
                addActor(tabChuyenXu);
                listTab.add(tabChuyenXu);
            }
            if (IAPStatus) {
                table.add(btn_iap).row();
                listButton.add(btn_iap);
                addActor(tabIAP);
                listTab.add(tabIAP);
            }
        } else {
            table.add(btn_iap).row();
            listButton.add(btn_iap);
            addActor(tabIAP);
            listTab.add(tabIAP);
        }
    }

    private void onShowTabSelected(int tab) {

        // A nonzero isDoiThuong honours the requested tab; zero always selects IAP, the only
        // method then listed.
        if (BaseInfo.gI().isDoiThuong != 0) {
            switch (tab) {
                // Codes with no case, such as 4 or 5, leave the card selection made by
                // onShowDialog.
                case 0:
                    btn_napthe.precessClicked();
                    break;
                case 1:
                    btn_sms.precessClicked();
                    break;
                case 2:
                    btn_sms9029.precessClicked();
                    break;
                case 3:
                    btn_chuyenxu.precessClicked();
                    break;
                case 6:
                    btn_iap.precessClicked();
                    break;
            }
        } else {
            btn_iap.precessClicked();
        }
    }

    private void setInfoPlayer() {
        lbl_id.setText("ID: " + BaseInfo.gI().mainInfo.userID);

        String name = BaseInfo.gI().mainInfo.displayname;
        // The display name passes through BaseInfo.formatString with a limit of 10 before it is
        // shown.
        lbl_name.setText(BaseInfo.formatString(name, 10));
        lbl_xu.setText("Xu: " + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));

        // With a link, the bundled avatar is set first and HttpImage then gets avata and the link;
        // if this throws, the bundled avatar is set again and the stack trace printed.
        if (!BaseInfo.gI().mainInfo.link_Avatar.equals("")) {
            try {
                avata.setVisible(true);
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                new HttpImage(avata, BaseInfo.gI().mainInfo.link_Avatar);
            } catch (Exception e) {
                avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
                e.printStackTrace();
            }
        } else {
            // Without a link, only the bundled avatar is shown.
            avata.setVisible(true);
            avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[BaseInfo.gI().mainInfo.idAvata]));
        }
    }

    /**
     * Matches buttons with equals: the clicked one is disabled with white and all others enabled,
     * and every button fades to full alpha over one second.
     */
    private void checkButtonClick(MyButton btn) {
        int size = listButton.size();
        for (int i = 0; i < size; i++) {
            if (listButton.get(i).equals(btn)) {
                listButton.get(i).setDisabled(true, Color.WHITE);
                listButton.get(i).addAction(Actions.alpha(1, 1));
                // i is the button's index in listButton, used directly as the index into listTab.
                checkTabSelected(i);
            } else {
                listButton.get(i).setDisabled(false);
                listButton.get(i).addAction(Actions.alpha(1, 1));
            }
        }
    }

    /**
     * Makes only listTab at index tab visible and hides every other tab; an out-of-range index
     * hides them all.
     */
    private void checkTabSelected(int tab) {
        int size = listTab.size();
        for (int i = 0; i < size; i++) {
            if (i == tab) {
                listTab.get(i).setVisible(true);
            } else {
                listTab.get(i).setVisible(false);
            }
        }
    }
}
