/*
 * Builds the bau cua table layout: the table image, logo, dice area, chip-value bet panel,
 * bet-type panel, countdown, notice, history overlay and five buttons. Each piece is placed
 * relative to the table image or at a fixed offset. The components are public fields, so
 * BauCuaStage and BauCuaDiceController update them directly. The buttons send requests through
 * SendData, except help, which opens the screen's help dialog with BAUCUA_HELP. The group takes
 * the table image's size, and the later positions that use getWidth or alignment rely on that.
 */
package com.telririo.svip.stagegame.baucuatomca;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaBet;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaBetType;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaHistoryAll;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaNoti;
import com.telririo.svip.stagegame.baucuatomca.component.BauCuaTimeCountDown;

public class BauCuaTable extends Group {
    /**
     * Rules text shown by btn_help. It is static and non-final, so any reassignment changes the
     * text for every table.
     */
    public static String BAUCUA_HELP = "Cách chơi\n" +
            "•\tBước 1: chọn bàn và mệnh giá chơi. Bàn xu chọn mệnh giá xu, bàn chip chọn mệnh giá chip. " +
            "người chơi có thể chơi nhiều cửa tại một thời điểm.\n" +
            "•\tBước 2: chọn cửa đặt\n" +
            "•\tBước 3: click button xác nhận để gửi giao dịch. Sau khi gửi xác nhận người " +
            "chơi có thể tiếp tục đặt cửa. Sau khi đặt thêm click button xác nhận để gửi.\n" +
            "•\tBước 4: chờ kết quả và nhận xu. Trong thời gian chờ, " +
            "người chơi không thể chuyển bàn.\n" +
            "Trả xu\n" +
            "Hệ thống mở bát, dựa vào kết quả 3 mặt của " +
            "3 xúc xắc để phân định thắng thua. " +
            "Người chơi đặt cửa có kết quả giống với " +
            "mặt xúc xắc sẽ thắng:\n" +
            "•\tXúc xắc về một biểu tượng: " +
            "người chơi ăn được một lần tổng đặt \n" +
            "•\tXúc xắc về hai biểu tượng: người chơi ăn được " +
            "hai lần tổng đặt\n" +
            "•\tXúc xắc về ba biểu tượng: người chơi ăn được " +
            "ba lần tổng đặt\n" +
            "•\tĐặc biệt người chơi có cơ hội nhận được 9 lần " +
            "tổng đặt nếu giá trị nhân về x3 và kết quả ba biểu tượng.\n" +
            "luật X2,X3:  Trước khi gieo xúc xắc hệ thống sẽ chọn ngẫu " +
            "nhiên giá trị x1,x2,x3 cho một cửa bất kì. " +
            "Người chơi chọn đúng cửa được nhân lên theo số mặt xúc xắc trả về.\n";

    public BauCuaBet bauCuaBet;
    public BauCuaBetType bauCuaBetType;
    public BauCuaTimeCountDown timeCountDown;
    public BauCuaDiceController bauCuaDiceController;
    public BauCuaNoti bauCuaNoti;
    public BauCuaHistoryAll bauCuaHistoryAll;

    public Image table;
    public Image bg_logo;
    public Image table_square;
    public Image bkg_baucuabet;

    private BauCuaStage bauCuaStage;
    public MyButton btn_reset;
    public MyButton btn_start;
    public MyButton btn_exit;
    public MyButton btn_history;
    public MyButton btn_help;

    public BauCuaTable(BauCuaStage bauCuaStage) {
        this.bauCuaStage = bauCuaStage;
        initTable();
    }


    /**
     * Order matters here. Scene2d draws children in the order they are added, so the table image
     * sits underneath everything else. table_square must exist before the dice controller is
     * centred on it, and bauCuaBet must exist before bauCuaBetType takes it and positions itself
     * from it.
     */
    private void initTable() {
        table = new Image(ResourceManager.shared().atlasSvip.findRegion("bantaixiu"));
        addActor(table);
        setSize(table.getWidth(),table.getHeight());

        bg_logo = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_logo"));
        addActor(bg_logo);
        // Align.top (2) is passed to getY, so the logo is centred horizontally and sits 10 units
        // above the table's top edge.
        bg_logo.setPosition(table.getWidth()/2 - bg_logo.getWidth()/2,table.getY(2) + 10);

        table_square = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_table"));
        addActor(table_square);
        // Align.left (8) and Align.center (1) are used here: the square sits 10 units in from the
        // left edge and is vertically centred, shifted 5 units down.
        table_square.setPosition(table.getX(8) + 10, table.getY(1) - table_square.getHeight()/2 - 5);

        bauCuaDiceController = new BauCuaDiceController(this);
        addActor(bauCuaDiceController);
        // Align.center places the controller's centre on the square's centre.
        bauCuaDiceController.setPosition(table_square.getX(1),table_square.getY(1),Align.center);

        bkg_baucuabet = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_card"));
        addActor(bkg_baucuabet);
        // A negative y puts the card below the table's bottom edge.
        bkg_baucuabet.setPosition(190,-60);

        bauCuaBet = new BauCuaBet(5);
        addActor(bauCuaBet);
        // Five chip values match the five odds that onJoinGame passes in. Shrinking the panel by
        // 10 and offsetting it by 5 from the card insets it 5 units inside on the left and bottom.
        bauCuaBet.setSize(bauCuaBet.getWidth() - 10,bauCuaBet.getHeight() - 10);
        bauCuaBet.setPosition(195,-55);

        bauCuaBetType = new BauCuaBetType(bauCuaBet,this);
        addActor(bauCuaBetType);
        bauCuaBetType.setPosition(bauCuaBet.getX() + 30 ,165);

        timeCountDown = new BauCuaTimeCountDown(0,0, ResourceManager.shared().lblFontNew18);
        addActor(timeCountDown);
        // Align.right (16) places the countdown at the table's right edge, 55 units below the
        // square's top.
        timeCountDown.setPosition(table.getX(16),table_square.getY(2) - 55);

        bauCuaNoti = new BauCuaNoti();
        addActor(bauCuaNoti);
        bauCuaNoti.setPosition(15,-40);

        bauCuaHistoryAll = new BauCuaHistoryAll();
        // The history is added after the square at the square's bottom-left corner, so it draws
        // over the square when visible.
        bauCuaHistoryAll.setPosition(table_square.getX(),table_square.getY());
        addActor(bauCuaHistoryAll);

        // Buttons are positioned from getWidth, which is already fixed by the table image at this
        // point.
        initButton();
    }

    private void initButton() {
        btn_reset = new MyButton("Huỷ Cược","baucua_ocean_button", FontManager.getInstance().font_notoSans14, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Cancelling bets reuses the join request rather than a separate message.
                SendData.onJoinBauCua();
            }
        };

        btn_start = new MyButton("Đặt cược","baucua_orange_button", FontManager.getInstance().font_notoSans14, Color.WHITE) {
            @Override
            public void precessClicked() {
                // Sends the bets currently held by the bet-type panel.
                SendData.onStartBauCua(bauCuaBetType.getListOurBet());
            }
        };

        btn_exit = new MyButton("close_taixiu") {
            @Override
            public void precessClicked() {
                SendData.onExitBauCua();
            }
        };

        btn_history = new MyButton("infotaixiu") {
            @Override
            public void precessClicked() {
                SendData.onHistoryBauCua();
            }
        };

        btn_help = new MyButton("helppoker") {
            @Override
            public void precessClicked() {
                // The dialog is reached through the owning stage's screen, which the constructor
                // requires to be set.
                bauCuaStage.screen.dialogHuongDanTaiXiu.onShowWithText(BAUCUA_HELP,"HƯỚNG DẪN BẦU CUA");
            }
        };

        addActor(btn_reset);
        addActor(btn_start);
        addActor(btn_exit);
        addActor(btn_history);
        addActor(btn_help);

        // The start button straddles the right edge. For example, with a width of 800 and a
        // 100-wide button, x = 800 - 50 + 40 = 790.
        btn_start.setPosition(getWidth() - btn_start.getWidth()/2 + 40,35);
        // Align.top makes reset sit directly on top of the start button.
        btn_reset.setPosition(btn_start.getX(), btn_start.getY(2));

        // Exit sits 40 units left of the right edge and 30 units below the top.
        btn_exit.setPosition(table.getX(16) - 40, table.getY() + table.getHeight() - 30);

        // Negative x places history and help to the left of the table, stacked vertically.
        btn_history.setPosition(-55,40);
        btn_help.setPosition(-55,135);

    }
}
