/*
 * Shows the leaderboard of richest players from mainGame.topXu as a vertically scrolling list
 * inside a 600 by 400 background. The list is rebuilt through createPaneBXH both at construction
 * and on each show, so it reflects whatever topXu holds at that moment. Each entry is an
 * ItemTableBXH row with an alternating background, a medal for the first three places or the
 * player id for later ones, the avatar, a shortened display name and the formatted money.
 * createPaneBXH depends on tableBXH, gr_bxh and bkg, which initGroup creates.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.object.TopGame;

import java.util.ArrayList;

public class GroupBXH extends BaseGroup {
    private Image bkg;

    private Group gr_bxh;
    private Table tableBXH;
    private ScrollPane scrollPaneBXH;
    private Label lbl_TopDaiGia;
    private Label lbl_avatar;
    private Label lbl_name;
    private Label lbl_money;
    private MyImage imgTop;

    /**
     * Texture regions for the two alternating row backgrounds and the three medal icons, looked up
     * once per group when its fields are initialised.
     */
    TextureRegion bgBXH1 = ResourceManager.shared().atlasSvip.findRegion("BXH1");
    TextureRegion bgBXH2 = ResourceManager.shared().atlasSvip.findRegion("BXH2");
    TextureRegion top1 = ResourceManager.shared().atlasSvip.findRegion("top1");
    TextureRegion top2 = ResourceManager.shared().atlasSvip.findRegion("top2");
    TextureRegion top3 = ResourceManager.shared().atlasSvip.findRegion("top3");

    public GroupBXH(final MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
        // Fills the list right away with the ranking that topXu holds at construction time.
        createPaneBXH(this.mainGame.topXu);
    }

    @Override
    public void show() {
        super.show();
        // Rebuilds the list on every show so the latest ranking data is displayed.
        createPaneBXH(mainGame.topXu);
    }

    @Override
    public void initGroup() {
        bkg = new Image(ResourceManager.shared().bkg_alert);
        bkg.setWidth(600);
        bkg.setHeight(400);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        tableBXH = new Table();
        gr_bxh = new Group();

        lbl_TopDaiGia = new Label("TOP ĐẠI GIA", ResourceManager.shared().lblFontNew18);
        lbl_TopDaiGia.setAlignment(Align.center);
        lbl_TopDaiGia.setPosition(bkg.getX(Align.center) - lbl_TopDaiGia.getWidth() / 2, bkg.getY(Align.top) - 35);
        addActor(lbl_TopDaiGia);

        imgTop = new MyImage("imgTop");
        imgTop.setSize(imgTop.getWidth() + 20, imgTop.getHeight() + 30);
        imgTop.setPosition(bkg.getWidth() / 2 - imgTop.getWidth() / 2, bkg.getY(Align.top) - 40 - imgTop.getHeight());

        lbl_avatar = new Label("AVATAR", ResourceManager.shared().lblStyleTahoma24);
        lbl_avatar.setAlignment(Align.center);
        lbl_avatar.setPosition(70, bkg.getY(Align.top) - lbl_avatar.getHeight() - 25);

        lbl_name = new Label("NAME", ResourceManager.shared().lblStyleTahoma24);
        lbl_name.setAlignment(Align.center);
        lbl_name.setPosition(230, lbl_avatar.getY());

        lbl_money = new Label("XU", ResourceManager.shared().lblStyleTahoma24);
        lbl_money.setAlignment(Align.center);
        lbl_money.setPosition(400, lbl_avatar.getY());
    }

    /**
     * Clears the old rows and builds one ItemTableBXH per entry in list order, so index 0 gets the
     * first medal; an empty list gives an empty scroll pane. A fresh ScrollPane is made on every
     * call, as wide as the background and 300 units high.
     */
    public void createPaneBXH(final ArrayList<TopGame> topGames) {
        tableBXH.clearChildren();
        if (scrollPaneBXH != null) {
            removeActor(scrollPaneBXH);
        }
        for (int i = 0; i < topGames.size(); i++) {
            ItemTableBXH itemTableBXH = new ItemTableBXH(topGames.get(i), i);
            // Each row is padded 10 units from the one above and followed by row(), so entries
            // stack vertically.
            tableBXH.add(itemTableBXH).padTop(10);
            tableBXH.row();
        }

        scrollPaneBXH = new ScrollPane(tableBXH);
        scrollPaneBXH.setScrollingDisabled(true, false);
        scrollPaneBXH.setSize(bkg.getWidth(), 300);
        scrollPaneBXH.setPosition(15, 20);

        gr_bxh.addActor(scrollPaneBXH);
        // Shifts the whole list 5 units to the right.
        gr_bxh.setX(5);
        gr_bxh.toFront();
        addActor(gr_bxh);
    }

    /**
     * One leaderboard entry, 540 by 100, whose look depends on its zero-based position pos.
     */
    class ItemTableBXH extends Group {
        MyImage bkgXH;
        MyImage avatarBXH;
        MyImage top;
        Label id;
        Label name;
        Label money;

        public ItemTableBXH(TopGame topGame, int pos) {
            // Even positions use BXH1 and odd ones BXH2, giving alternating stripes.
            if (pos % 2 == 0) {
                bkgXH = new MyImage(bgBXH1);
            } else
                bkgXH = new MyImage(bgBXH2);
            addActor(bkgXH);
            // topGame.idAvata indexes the avatars array directly, so it must be in range or this
            // throws ArrayIndexOutOfBoundsException.
            avatarBXH = new MyImage(ResourceManager.shared().avatars[topGame.idAvata]);
            top = new MyImage(top1);
            addActor(avatarBXH);
            addActor(top);

            avatarBXH.setSize(80, 80);
            avatarBXH.setPosition(80, 7);

            // Positions 0, 1 and 2 get the top1, top2 and top3 medals at 49 by 49; every later
            // position hides the medal.
            switch (pos) {
                case 0:
                    top.setDrawable(new TextureRegionDrawable(top1));
                    top.setSize(49, 49);
                    break;
                case 1:
                    top.setDrawable(new TextureRegionDrawable(top2));
                    top.setSize(49, 49);
                    break;
                case 2:
                    top.setDrawable(new TextureRegionDrawable(top3));
                    top.setSize(49, 49);
                    break;
                default:
                    top.setVisible(false);
                    break;
            }

            setSize(540, 100);
            bkgXH.setSize(500, 100);
            bkgXH.setPosition(0, 0);

            id = new Label(topGame.id + "", ResourceManager.shared().style_font_vang);
            addActor(id);
            // The player id shows only from position 3 on, where no medal takes that spot.
            if (pos <= 2) {
                id.setVisible(false);
            } else id.setVisible(true);
            id.setFontScale(0.8f);
            money = new Label(" " + BaseInfo.formatmoney(topGame.money), ResourceManager.shared().lblStyleMoneyYellow);
            addActor(money);
            id.setSize(45, 40);
            id.setAlignment(Align.center);
            id.setPosition(20, 48);
            id.setColor(Color.WHITE);

            // With id at (20, 48) and 40 units high, the medal lands at (25, 25).
            top.setPosition(id.getX() + 5, id.getHeight() - 15);
            String name_display = topGame.displayname;
            // Names longer than 10 characters are cut to their first 10 plus an ellipsis, so a
            // 13-character name shows as 10 characters followed by "...".
            if (name_display.length() > 10) {
                name_display = name_display.substring(0, 10) + "...";
            }
            name = new Label(name_display + "", ResourceManager.shared().lblStyleTahoma24);
            name.setWidth(185);
            name.setAlignment(Align.center);
            // The avatar spans x 80 to 160, so the name starts at 165 and, being 185 wide, ends at
            // 350.
            name.setPosition(avatarBXH.getX(Align.right) + 5, 40);
            name.setColor(Color.WHITE);
            addActor(name);
            money.setAlignment(Align.left);
            money.setFontScale(0.5f);
            // Placed 10 units past the name's right edge at x 360, drawn at half font scale.
            money.setPosition(name.getX(Align.right) + 10, 13);
            money.setColor(Color.WHITE);
            addActor(money);
        }
    }
}
