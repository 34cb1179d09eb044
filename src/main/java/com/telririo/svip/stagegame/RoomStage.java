/*
 * Stage that lists the tables of a room, built on SelectGameStage. The constructor sets a
 * full-screen background and a centred bg_room panel, and adds column sort buttons, rule,
 * create-table and go-to-table buttons, and an empty vertically scrolling Table. createScollPane
 * fills that Table with one row per TableItem and replaces the rows on each call. Each sort button
 * flips a descending flag in BaseInfo, sets type_sort, shows the waiting dialog and asks the
 * server for an updated room. Tapping an unlocked row stores its limits in BaseInfo and then, by
 * screen.game.gameID, opens dialogRutTien, refuses, or sends a join request.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.NumberPlayer;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.screens.MainScreen;

import java.util.ArrayList;

public class RoomStage extends SelectGameStage {
    private long moneyVip = -1000;
    /**
     * Row backgrounds: even rows use room2 and odd rows room1, which gives alternating stripes.
     */
    TextureRegionDrawable room1 = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("room1"));
    TextureRegionDrawable room2 = new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("room2"));

    private Image bg_room;
    private Table table;
    private MyButton btn_sort_muccuoc;
    private MyButton btn_sort_bancuoc;
    private MyButton btn_sort_songuoi;
    private MyButton btn_status;
    private MyButton btn_rule_room;
    private MyButton btn_createTable, btn_toiban;
    private ScrollPane scrollPane;

    public RoomStage(final MainScreen screen) {
        super(screen);
        Texture texture = new Texture(Gdx.files.internal("data/loading.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Replaces the inherited background's drawable; bg_room below is centred on that
        // background's size.
        background.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
        bg_room = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_room"));
        // Centres bg_room on the background, then drops it 10 px lower.
        bg_room.setPosition((background.getWidth() / 2) - (bg_room.getWidth() / 2), (background.getHeight() / 2) - (bg_room.getHeight() / 2) - 10);
        addActor(bg_room);

        table = new Table();

        btn_chat.setVisible(false);
        btn_rule.setVisible(false);
        btn_voteGame.setVisible(false);
        btn_inviteFb.setVisible(true);
        img.setVisible(true);
        btn_mail.setVisible(true);
        btn_sort_muccuoc = new MyButton("", "btn_muc_cuoc", -1, FontManager.getInstance().font_notoSans18) {

            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                // Each press flips the direction, so pressing twice restores the first order.
                // type_sort records which button was pressed last: 2 here, 1 for btn_sort_bancuoc,
                // and 3 for btn_sort_songuoi and btn_status.
                BaseInfo.gI().sort_giam_dan_muccuoc = !BaseInfo.gI().sort_giam_dan_muccuoc;
                BaseInfo.gI().type_sort = 2;
                SendData.onUpdateRoom();
            }
        };
        btn_sort_bancuoc = new MyButton("", "btn_name_table", -1, FontManager.getInstance().font_notoSans18) {

            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_bancuoc = !BaseInfo.gI().sort_giam_dan_bancuoc;
                BaseInfo.gI().type_sort = 1;
                SendData.onUpdateRoom();
            }
        };
        btn_sort_songuoi = new MyButton("", "btn_player", -1, FontManager.getInstance().font_notoSans18) {

            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
                BaseInfo.gI().type_sort = 3;
                SendData.onUpdateRoom();
            }
        };
        btn_status = new MyButton("", "btn_status", -1, FontManager.getInstance().font_notoSans18) {

            @Override
            public void precessClicked() {
                screen.dialogWaitting.onShow();
                // Uses the same flag and type_sort as btn_sort_songuoi, so pressing either button
                // flips one shared order.
                BaseInfo.gI().sort_giam_dan_nguoichoi = !BaseInfo.gI().sort_giam_dan_nguoichoi;
                BaseInfo.gI().type_sort = 3;
                SendData.onUpdateRoom();
            }

        };
        btn_rule_room = new MyButton("btn_luatchoi") {
            @Override
            public void precessClicked() {
                // Map the current game id to its rules page
                switch (screen.game.gameID) {
                    case 2:
                        screen.dialogHuongDan.onshow(8);
                        break;
                    case 4:
                        screen.dialogHuongDan.onshow(9);
                        break;
                    case 6:
                        screen.dialogHuongDan.onshow(3);
                        break;
                    case 5:
                        screen.dialogHuongDan.onshow(6);
                        break;
                    case 0:
                        screen.dialogHuongDan.onshow(5);
                        break;
                    case 1:
                        screen.dialogHuongDan.onshow(2);
                        break;
                    case 3:
                        screen.dialogHuongDan.onshow(4);
                        break;
                    case 8:
                        screen.dialogHuongDan.onshow(7);
                        break;
                    case 9:
                        screen.dialogHuongDan.onshow(1);
                        break;
                    case 13:
                        screen.dialogHuongDan.onshow(10);
                        break;
                    case 11:
                        screen.dialogHuongDan.onshow(2);
                        break;
                    // Ids with no case, such as 7 or 10, leave the rules dialog closed, and ids 1
                    // and 11 both open page 2.
                    default:
                        break;
                }
            }
        };
        btn_top.setPosition(5, 390);

        // Replaces the inherited exit behaviour: here the button goes back to the MENU stage with
        // no confirmation.
        btn_exit.clearListeners();
        btn_exit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                screen.setStage(MainScreen.StateGame.MENU);
            }
        });
        btn_sort_bancuoc.setPosition(170, 387);
        // Each sort button starts at the previous one's right edge plus a gap of 100, 80 and 70 px
        // in turn, and this one sits 5 px lower than the first. Example: with btn_sort_bancuoc 120
        // px wide, btn_sort_muccuoc starts at 170 + 120 + 100 = 390.
        btn_sort_muccuoc.setPosition(btn_sort_bancuoc.getX(Align.right) + 100, btn_sort_bancuoc.getY() - 5);
        btn_sort_songuoi.setPosition(btn_sort_muccuoc.getX(Align.right) + 80, btn_sort_muccuoc.getY());
        btn_status.setPosition(btn_sort_songuoi.getX(Align.right) + 70, btn_sort_songuoi.getY());

        btn_sort_bancuoc.setSize(btn_sort_bancuoc.getWidth(), btn_sort_bancuoc.getHeight());
        btn_sort_muccuoc.setSize(btn_sort_muccuoc.getWidth(), btn_sort_muccuoc.getHeight());
        btn_sort_songuoi.setSize(btn_sort_songuoi.getWidth(), btn_sort_songuoi.getHeight());
        btn_status.setSize(btn_status.getWidth(), btn_status.getHeight());

        btn_claimGift.setVisible(true);
        btn_changeAvatar.setVisible(false);
        btn_charger.setVisible(true);
        btn_createTable = new MyButton("btn_createTB") {
            @Override
            public void precessClicked() {
                // The isShowing check keeps a second tap from reopening the dialog while it is
                // already up.
                if (!screen.dialogTaoBan.isShowing) {
                    screen.dialogTaoBan.onShow();
                }
            }

        };
        // Borrows the size of the hidden btn_rule so that the two bottom buttons match.
        btn_createTable.setSize(btn_rule.getWidth(),btn_rule.getHeight());
        btn_createTable.setPosition(80, 5);
        // Mirrors btn_createTable, with an 80 px margin measured from x 960 instead of from 0.
        btn_rule_room.setPosition(960- btn_rule.getWidth()-80, 5);
        addActor(btn_createTable);
        // Joins a table by its number and password (GroupToiban), such as a friend's locked one.
        btn_toiban = new MyButton("btnDefault", "Tới Bàn") {
            @Override
            public void precessClicked() {
                screen.dialogToiban.onShow();
            }
        };
        // Places the button's right edge 80 px left of the mail button, on the same y.
        btn_toiban.setPosition(btn_mail.getX() - btn_toiban.getWidth() - 80, btn_mail.getY());
        addActor(btn_toiban);
        addActor(btn_rule_room);
        addActor(btn_sort_bancuoc);
        addActor(btn_sort_muccuoc);
        addActor(btn_sort_songuoi);
        addActor(btn_status);
        // Raises the notice bar and its text together by 10 px so they stay aligned.
        bgNoti.setY(bgNoti.getY() + 10);
        textNoti.setY(textNoti.getY() + 10);
        scrollPane = new ScrollPane(table);
        // Vertical scrolling only; the pane covers 860 by 255 px starting at (50, 115).
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(860, 255);
        scrollPane.setPosition(50, 115);
        addActor(scrollPane);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (BaseInfo.gI().mainInfo.money != moneyVip) {
            lblXu.setText("" + BaseInfo.formatMoney(BaseInfo.gI().mainInfo.money));
            lblXu.layout();
        }
    }

    public void createScollPane(ArrayList<TableItem> listTable) {
        // Clears the old rows first, so each call shows only the given list, and an empty list
        // leaves the pane empty.
        table.clear();
        int size = listTable.size();
        for (int i = 0; i < size; i++) {
            // Any exception while building a row prints the trace and returns, keeping the rows
            // already added and skipping the rest.
            try {
                final TableItem tableItem = listTable.get(i);
                Group road = new Group();
                final MyImage image = new MyImage(room1);
                image.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        // lock 0 means open; any other value only shows the locked-table notice
                        // and sends nothing.
                        if (tableItem.lock == 0) {

                            // Stores the table's limits and id in BaseInfo before any dialog or
                            // request, so code that runs after this click reads the chosen table;
                            // numberPlayer and maxUser both receive maxUser.
                            BaseInfo.gI().needMoney = tableItem.needMoney;
                            BaseInfo.gI().maxUser =tableItem.maxUser;
                            BaseInfo.gI().maxMoney = tableItem.maxMoney;
                            BaseInfo.gI().idTable = (short) tableItem.id;
                            long tienhienco = BaseInfo.gI().mainInfo.money;
                            BaseInfo.gI().numberPlayer = BaseInfo.gI().maxUser =tableItem.maxUser;
                            // Games 8, 2 and 5 open dialogRutTien with the table's limits, id and
                            // money; game 3 is refused while isPKMN is set; every other game shows
                            // the waiting dialog and joins at once, with an empty string and -1.
                            if(screen.game.gameID == 8 || screen.game.gameID == 2 || screen.game.gameID ==5){
                                screen.dialogRutTien.onShow(tableItem.needMoney, tableItem.maxMoney,
                                        0, tableItem.id,2,0,tableItem.money);
                            }else if(screen.game.gameID == 3 && BaseInfo.gI().isPKMN){
                                screen.dialogThongBao.onShow("Không thể chơi Mậu Binh khi đang chơi PokerMini");
                            }else{
                                screen.dialogWaitting.onShow();
                                SendData.onJoinTablePlay( BaseInfo.gI().mainInfo.nick, tableItem.id,"",-1L);
                            }
                        } else {
                            screen.dialogThongBao.onShow("Bàn hiện tại đang khóa");
                        }
                    }
                });
                // Rows 0, 2 and 4 take room2, while rows 1, 3 and 5 keep room1.
                if (i % 2 == 0) {
                    image.setDrawable(room2);
                }
                Label lable_soban = new Label(" " + tableItem.id, ResourceManager.shared().lblFontNew18);
                // The labels and the lock ignore touches, so a tap anywhere on the row reaches the
                // image's listener.
                lable_soban.setTouchable(Touchable.disabled);
                lable_soban.setHeight(image.getHeight());
                lable_soban.setAlignment(Align.center);
                lable_soban.setWidth(150);
                // Columns in row coordinates: the table number spans 20 to 170 and the money 190
                // to 390, the player counter starts at 410 with y 10, and the lock sits at 660.
                lable_soban.setPosition((image.getX() + 20), 0);
                String moneyX =BaseInfo.formatMoney(tableItem.money);
                if(BaseInfo.gI().roomId ==2){
                }
                Label lable_money = new Label( moneyX+ " ", ResourceManager.shared().lblFontNew18);
                lable_money.setTouchable(Touchable.disabled);
                lable_money.setHeight(image.getHeight());
                lable_money.setWidth(200);
                lable_money.setAlignment(Align.center);
                lable_money.setPosition(lable_soban.getX(Align.right) + 20, 0);

                Label lable_needmoney = new Label( BaseInfo.formatMoney(tableItem.needMoney)+ " ", ResourceManager.shared().lblStyleTahoma18);

                lable_needmoney.setTouchable(Touchable.disabled);
                lable_needmoney.setHeight(image.getHeight());
                lable_needmoney.setAlignment(Align.center);
                lable_needmoney.setWidth(157);
                lable_needmoney.setPosition(lable_money.getX(Align.right), 0);

                Label lable_price = new Label(tableItem.nUser + "/" + tableItem.maxUser, ResourceManager.shared().lblStyleTahoma18);

                lable_price.setTouchable(Touchable.disabled);
                lable_price.setWidth(180);
                lable_price.setHeight(image.getHeight());
                lable_price.setAlignment(Align.center);
                lable_price.setPosition(lable_money.getX(Align.right), 0);

                NumberPlayer numplay = new NumberPlayer(tableItem.nUser, tableItem.maxUser);
                numplay.setPosition(lable_money.getX(Align.right) + 20, 10);

                Image lock = new Image(ResourceManager.shared().atlasSvip.findRegion("lock"));
                lock.setTouchable(Touchable.disabled);
                lock.setPosition(660, 6);
                // The lock icon shows for any lock value other than 0, which matches the check in
                // the click listener.
                if (tableItem.lock == 0) {
                    lock.setVisible(false);
                } else {
                    lock.setVisible(true);

                }
                road.addActor(image);
                road.addActor(lable_soban);
                road.addActor(lable_money);
                road.addActor(numplay);
                road.addActor(lock);
                // Sizing the group to the image gives the Table a cell size for it, and row() puts
                // the next table on its own line.
                road.setSize(image.getWidth(), image.getHeight());
                table.add(road);
                table.row();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    @Override
    public void openStage() {
        super.openStage();
    }
}
