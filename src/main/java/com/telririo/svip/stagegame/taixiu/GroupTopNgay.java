/*
 * Builds a daily leaderboard panel with a background, title, close button and a vertically
 * scrolling table of ranked rows, and switches that table between two lists held on MainGame.
 * initGroup creates every actor, so it must run before initFirstTime, getTopGift or any tab click.
 * initFirstTime and the first tab button fill the table from mainGame.topXu. getTopGift fills it
 * from mainGame.topGift; the second tab button does not fill anything itself but only calls
 * SendData.onGetTopGift. Each refill sets the static isTopXu flag first, because every TopItem
 * constructor reads that flag while the rows are being built.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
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
import com.telririo.svip.object.TopGame;

import java.util.ArrayList;

public class GroupTopNgay extends BaseGroup {
    private Table table;
    private ScrollPane scrollPane;
    private Label title;

    private MyButton btn_close, btn_topXu, btn_topChip;
    /**
     * Static, so it is shared by every instance and is read by TopItem's constructor. Each caller
     * sets it before createScrollTop builds the rows.
     */
    public static boolean isTopXu;

    public GroupTopNgay(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {
        // Fetches the "tab1" region and discards the result; nothing in this method uses it.
        ResourceManager.shared().atlasSvip.findRegion("tab1");
        // ảnh main
        Image alert = new Image(ResourceManager.shared().bkg_alert);
        addActor(alert);
        alert.setSize(720, 480);
        setSize(alert.getWidth(), alert.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        // title
        title = new Label("TOP ĐẠI GIA", FontManager.getInstance()
                .lblStyleNotoSans22(Color.YELLOW));
        title.setFontScale(1.1f);
        title.setWidth(getWidth());
        title.setColor(Color.WHITE);
        title.setAlignment(Align.center);
        // Centres the title horizontally, shifted 5 units left, and places it 30 units below the
        // top edge of the panel.
        title.setPosition(
                alert.getX(Align.center) - title.getWidth() / 2 - 5,
                alert.getY(Align.top) - title.getPrefHeight() - 30);
        addActor(title);
        // btn_close
        btn_close = new MyButton("thoat") {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btn_close);
        // Anchored 38 units in from the right edge and 35 units lower than the title.
        btn_close.setPosition(alert.getX(Align.right) - 38, alert.getY(Align.top) - title.getPrefHeight() - 65);

        Image vongsang = new Image(ResourceManager.shared().atlasSvip.findRegion("top_effect"));
        vongsang.setSize(200, 200);
        vongsang.setOrigin(Align.center);
        // Spins 1400 degrees every 10 seconds, which is 140 degrees per second, and repeats
        // forever.
        vongsang.addAction(Actions.forever(Actions.rotateBy(-1400, 10)));
        Image cup = new Image(ResourceManager.shared().atlasSvip.findRegion("cup_top"));
        cup.setSize(70, 70);
        Image ground = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
        ground.setPosition(15, 12);
        ground.setSize(690, 315);
        // The getX(1) and getY(2) calls use Align constants (centre and top). These offsets place
        // the 200-unit glow and the 70-unit cup around the top centre of the ground panel.
        vongsang.setPosition(ground.getX(1) - 110, ground.getY(2) - 110);
        cup.setPosition(ground.getX(1) - 50, ground.getY(2) - 5);
        addActor(ground);

        // group table topxu
        btn_topXu = new MyButton("ĐẠI GIA", ResourceManager.shared().atlasSvip.findRegion("btn_default_disable"),
                FontManager.getInstance().font_button_game, Color.WHITE) {
            @Override
            public void precessClicked() {
                // The flag has to be set before createScrollTop, because each TopItem it builds
                // reads isTopXu.
                isTopXu = true;
                title.setText("TOP");

                createScrollTop(mainGame.topXu);
                // Marks this tab as the selected one by disabling it. The disabled image was set
                // to "btn_default", so the selected tab draws with that region and the other tab
                // draws with "btn_default_disable".
                btn_topChip.setDisabled(false, false);
                btn_topXu.setDisabled(true, false);
            }
        };
        btn_topXu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip
                .findRegion("btn_default")));

        // group table topchip
        btn_topChip = new MyButton("ĐỔI THƯỞNG", ResourceManager.shared().atlasSvip.findRegion("btn_default_disable"),
                FontManager.getInstance().font_button_game, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Only requests the list from the server. The table and tab state change later,
                // through getTopGift.
                SendData.onGetTopGift();
            }
        };
        btn_topChip.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip
                .findRegion("btn_default")));
        addActor(btn_topXu);
        addActor(btn_topChip);
        // The two tabs sit 120 units either side of the panel's centre line and 32 units below the
        // title.
        btn_topXu.setPosition(getWidth() / 2 - btn_topXu.getWidth() - 120,
                title.getY() - btn_topXu.getHeight() - 32);
        btn_topChip.setPosition(getWidth() / 2 + 120, btn_topXu.getY());

        table = new Table();
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off and vertical scrolling stays on. The pane is 15 units
        // shorter than the ground and raised by 12 so it fits inside the ground image.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(ground.getWidth(), ground.getHeight() - 15);
        scrollPane.setPosition(ground.getX(), ground.getY() + 12);
        addActor(scrollPane);

        // Hidden until initFirstTime or createScrollTop checks BaseInfo.isDoiThuong.
        btn_topChip.setVisible(false);
    }


    /**
     * Does the same tab switch as the first button's click, but for mainGame.topGift. It clears
     * isTopXu before the rows are rebuilt.
     */
    public void getTopGift() {
        isTopXu = false;
        createScrollTop(mainGame.topGift);
        btn_topChip.setDisabled(true, false);
        btn_topXu.setDisabled(false, false);
        title.setText("TOP");
    }

    /**
     * Sets the first tab as selected and the second as enabled, then loads mainGame.topXu.
     * Requires initGroup to have run, because it touches the buttons, the title and the table.
     */
    public void initFirstTime() {
        btn_topXu.setDisabled(true, false);
        btn_topChip.setDisabled(false, true);
        isTopXu = true;
        createScrollTop(mainGame.topXu);
        title.setText("TOP");

        // An isDoiThuong value of 0 hides the second tab. Any other value shows it.
        if (BaseInfo.gI().isDoiThuong == 0) {
            btn_topChip.setVisible(false);
        } else {
            btn_topChip.setVisible(true);
        }
    }

    /**
     * Rebuilds the whole table from the list. The second tab's visibility is checked again here,
     * so a later change to isDoiThuong is applied on every refill.
     */
    private void createScrollTop(ArrayList<TopGame> list) {
        if (BaseInfo.gI().isDoiThuong == 0) {
            btn_topChip.setVisible(false);
        } else {
            btn_topChip.setVisible(true);
        }
        // Clears the previous rows, so switching tabs replaces the content instead of appending to
        // it.
        table.clear();
        for (int i = 0, size = list.size(); i < size; i++) {
            // Each entry is copied into a new TopGame because TopItem shortens displayname in
            // place. Copying leaves the lists in mainGame unchanged. An empty list leaves the
            // table empty.
            TopGame topGame = new TopGame();
            topGame.id = list.get(i).id;
            topGame.displayname = list.get(i).displayname;
            topGame.idAvata = list.get(i).idAvata;
            topGame.money = list.get(i).money;
            TopItem topItem = new TopItem(topGame);
            topItem.setSize(scrollPane.getWidth(), 60);

            Group group = new Group();
            // The wrapper is 20 units taller than the 60-unit row, which puts spacing between the
            // rows in the table.
            group.setSize(topItem.getWidth(), topItem.getHeight() + 20);
            group.addActor(topItem);
            table.add(group);
            table.row();
        }
    }

    /**
     * Draws one leaderboard row: a rank badge or number, an avatar, a name, a coin icon and a
     * formatted money amount. It is laid out left to right from fixed offsets.
     */
    public class TopItem extends Group {
        private TopGame topGame;
        private Label lblId;
        private Label lblName, lblMoney;
        private Image img_avata, img_king, img_id;
        private String xuChip;
        private Image img_coin;

        public TopItem(TopGame topGame2) {
            this.topGame = topGame2;
            // Both branches currently pick the same suffix and icon, so isTopXu does not change
            // how a row looks.
            if (!isTopXu) {
                xuChip = " Xu";
                img_coin = new Image(ResourceManager.shared().atlasSvip.findRegion("chipMenu"));
            } else {
                xuChip = " Xu";
                img_coin = new Image(ResourceManager.shared().atlasSvip.findRegion("chipMenu"));
            }

            // Names longer than 10 characters are cut to their first 10. For example, a
            // 14-character name shows only its first 10 characters. This edits the TopGame passed
            // in.
            if (this.topGame.displayname.length() > 10) {
                this.topGame.displayname = topGame.displayname.substring(0, 10);
            }

            lblId = new Label(topGame.id + "", FontManager.getInstance().lblFont_Dialog_Title());
            lblId.setFontScale(1.5f, 1.5f);
            lblName = new Label(this.topGame.displayname + "", ResourceManager
                    .shared().lbl_font_game);
            lblName.setColor(Color.YELLOW);
            lblMoney = new Label(BaseInfo.formatMoney(topGame.money) + xuChip, ResourceManager
                    .shared().lbl_font_game);
            lblMoney.setColor(Color.YELLOW);

            // idAvata indexes ResourceManager.avatars directly, so it must be a valid index into
            // that array.
            img_avata = new Image(ResourceManager.shared().avatars[topGame.idAvata]);
            img_king = new Image(ResourceManager.shared().atlasSvip.findRegion("top_one_king"));
            img_id = new Image(ResourceManager.shared().atlasSvip.findRegion("top1"));

            lblId.setAlignment(Align.center);
            lblName.setAlignment(Align.left);
            lblMoney.setAlignment(Align.center);

            // The number label gets the badge image's size, so ranks above 3 appear where the
            // badge would be.
            lblId.setSize(img_id.getWidth(), img_id.getHeight());
            img_avata.setSize(65, 65);
            lblName.setWidth(130);
            lblName.setHeight(img_avata.getHeight());
            lblMoney.setHeight(img_avata.getHeight());
            img_coin.setSize(35, 35);

            addActor(lblId);
            addActor(img_avata);
            addActor(img_id);
            addActor(lblName);
            addActor(lblMoney);
            addActor(img_coin);

            // Layout chain: the badge starts at x 50, the avatar starts 90 units right of the
            // badge, the name starts 30 units right of the avatar and is 130 units wide, the coin
            // icon starts 90 units right of the name, and the money label starts 10 units right of
            // the coin.
            img_avata.setPosition(img_id.getX(Align.right) + 90, 5);
            img_king.setPosition(img_avata.getX() + 35, img_avata.getY(Align.top) - 20);
            lblName.setPosition(img_avata.getX(Align.right) + 30, 8);
            img_coin.setPosition(lblName.getX(Align.right) + 90, img_avata.getHeight() / 2 - img_coin.getHeight() / 2 + 5);
            lblMoney.setPosition(img_coin.getX(Align.right) + 10, 3);
            img_id.setPosition(50, img_avata.getHeight() / 2 - img_king.getHeight() / 2 + 10);
            lblId.setPosition(img_id.getX(), img_id.getY() - 5);

            // Runs last because it changes the visibility and images of actors created above.
            checkTop();
        }

        private void checkTop() {
            // topGame.id is used as the rank. Ranks 1 to 3 hide the number and show their own
            // badge and crown regions. Every other id shows the plain number instead. For example,
            // id 2 shows "top2" and "top_two_king", and id 7 shows the label "7".
            switch (topGame.id) {
                case 1:
                    lblId.setVisible(false);
                    img_id.setVisible(true);
                    img_king.setVisible(true);
                    img_id.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip
                            .findRegion("top1")));
                    img_king.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip
                            .findRegion("top_one_king")));
                    break;
                case 2:
                    lblId.setVisible(false);
                    img_id.setVisible(true);
                    img_king.setVisible(true);
                    img_id.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip
                            .findRegion("top2")));
                    img_king.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip
                            .findRegion("top_two_king")));
                    break;
                case 3:
                    lblId.setVisible(false);
                    img_id.setVisible(true);
                    img_king.setVisible(true);
                    img_id.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip
                            .findRegion("top3")));
                    img_king.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip
                            .findRegion("top_three_king")));
                    break;
                default:
                    lblId.setVisible(true);
                    img_king.setVisible(false);
                    img_id.setVisible(false);
                    break;
            }
        }
    }
}
