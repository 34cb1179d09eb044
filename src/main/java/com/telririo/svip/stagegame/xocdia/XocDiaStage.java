/*
 * Runs the client side of a betting table with a plate and a bowl, holding six betting areas:
 * codes 0 and 1 are buttonCHAN and buttonLE, and codes 2 to 5 are cuocTiLe.item1 to item4. Server
 * messages reach the on* handlers, which read Message fields in a fixed order, update the area
 * totals and the seats, and move pooled MoveMoney chips held in six lists, one per area code. The
 * handlers step isDatcuoc, DAYCUNGBAT and the six buttons through the round: the wait countdown,
 * the shake, the betting window, betting stopped, the bowl opening and the settlement. Each frame,
 * act() clamps the bowl and runs the local timers, and draw() advances, draws and prunes the
 * chips. The field master holds the banker nick, or "" when there is none, and it decides whether
 * chips are collected at and paid from the plate centre or the banker's seat.
 */
package com.telririo.svip.stagegame.xocdia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.Toast2;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.player.XocDiaPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;

public class XocDiaStage extends CasinoStage {
	/**
	 * Static, so the pool is shared by every XocDiaStage; each chip animation in this class
	 * obtains its MoveMoney from it.
	 */
	public static Pool<MoveMoney>poolMoney=Pools.get(MoveMoney.class);

	/**
	 * Gates area clicks. It is set true by onBeGinXocDia_timedatcuoc and by onInfome phase 2, and
	 * set false by onTimeAuToStart and onBeGinXocDia_mobat.
	 */
	private boolean isDatcuoc;
	/**
	 * Stake sent with each area click. onNhanCacMucCuocXD sets it to the first level, and
	 * checkSetTienCuoc replaces it with the whole balance.
	 */
	private long muctiencuoc;
	/**
	 * Chips lying on area 0. Each of the six lists matches one area code, the same code used by
	 * creat_action_dattien, getListMoney and getRandomPosCua.
	 */
	private ArrayList<MoveMoney> arrMoveMoneysCUA0=new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA1=new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA2=new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA3=new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA4=new ArrayList<MoveMoney>();
	private ArrayList<MoveMoney> arrMoveMoneysCUA5=new ArrayList<MoveMoney>();
    
	/**
	 * While true, act() keeps the bowl from rising above its resting place on the plate.
	 * onBeGinXocDia_mobat clears it so that the bowl can lift.
	 */
	public boolean DAYCUNGBAT = true;

	/**
	 * Compared by value with player nicks throughout the class; an empty string means the table
	 * has no banker.
	 */
	public String master = "";
	/**
	 * Counts only this client's confirmed doubles in the current round. It returns to 0 at the
	 * wait countdown, at the start of the shake and on a bet cancel.
	 */
	private int solangapdoi = 0;
	/**
	 * Once solangapdoi reaches this value, the X2 button is disabled, both locally and when the
	 * server confirms a double.
	 */
	private final int SOLANDUOCDATGAPDOI = 4; 
	/**
	 * Absolute per-area totals from the last onUpdateCUA, indexed by area code 0..5; tiencuaminh
	 * holds this client's share in the same layout.
	 */
	private long[] tongtien = new long[6];
	private long[] tiencuaminh = new long[6];
	private Batch batch;
	public ChonMucCuoc chonMucCuoc;
	public DatCuocTiLe cuocTiLe;
	public ButtonCHAN buttonCHAN;
	public ButtonLE buttonLE;
	PositionPlayer[] pos_player;
	GroupDIA dia;
	/**
	 * Limits how many existing chips of one area onXocDia_datgapdoi scans for copying.
	 */
	private final int SIZE_CHIP=20;
	MyButton btnDatGapDoi, btnDatLai, btnHuyCuoc, btnLamCai,btnHuyCuaChan,btnHuyCuaLe;
	Toast2 toast;
	BangLichSu bangLichSu;
	/**
	 * Lays out a 960x540 design space: the table is centred and raised 20 units, and the stake
	 * chooser, the odds areas and both big areas are placed relative to the table. addActor order
	 * sets the draw order of the widgets.
	 */
	public XocDiaStage(MainScreen screen) {
		super(screen);
		batch = this.getBatch();
		background = new Sprite(ResourceManager.shared().bgGame);
		table = new Sprite(ResourceManager.shared().atlasSvip.findRegion("table_to"));
		// For a table width w, x = 480 - w/2; y is the vertical centre plus 20.
		table.setPosition(960 / 2 - table.getWidth() / 2, 540 / 2 - table.getHeight() / 2+20);
		this.bangLichSu = new BangLichSu();
		bangLichSu.setPosition(480- bangLichSu.getWidth()/2, 0);
		chonMucCuoc = new ChonMucCuoc(this);
		chonMucCuoc.setPosition(table.getX() + table.getWidth() / 2 - chonMucCuoc.getWidth() / 2,110);
		cuocTiLe = new DatCuocTiLe(this);
		cuocTiLe.setPosition(table.getX() + table.getWidth() / 2 - cuocTiLe.getWidth() / 2+35,
				table.getY()  + 70);
		
		// Area 0 click: it acts only inside the betting window, and the banker cannot bet. With
		// tattay selected, the stake is first replaced by the full balance, and the true flag goes
		// out with the request.
		buttonCHAN = new ButtonCHAN() {

			@Override
			public void click() {
				if (isDatcuoc()) {
					if(BaseInfo.gI().mainInfo.nick.equals(master)) return;
					if(screen.toast.isVisible()) screen.toast.hide();
					if (chonMucCuoc.tattay.isSelected) {
						// The change to muctiencuoc persists, so later clicks keep the
						// full-balance stake until a new level is chosen.
						checkSetTienCuoc();
						SendData.onsendXocDiaDatCuoc((byte) 0, getSoTienCuoc(), true);
					} else {
						SendData.onsendXocDiaDatCuoc((byte) 0, getSoTienCuoc(), false);
					}
				}else{
					screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			}

		};
		buttonCHAN.setPosition(table.getX() + 50, table.getY() + 165);

		// Same rules as buttonCHAN, but it sends area byte 1.
		buttonLE = new ButtonLE() {

			@Override
			public void click() {
				if (isDatcuoc()) {
					if(BaseInfo.gI().mainInfo.nick.equals(master)) return;
					if(screen.toast.isVisible()) screen.toast.hide();
					if (chonMucCuoc.tattay.isSelected) {
						checkSetTienCuoc();
						SendData.onsendXocDiaDatCuoc((byte) 1, getSoTienCuoc(), true);
					} else {
						SendData.onsendXocDiaDatCuoc((byte) 1, getSoTienCuoc(), false);
					}
				}else{
					screen.toast.showToast("Chưa đến thời gian đặt cược !");
				}
			}
		};
		buttonLE.setPosition(table.getX() + table.getWidth() - 60 - buttonLE.getWidth(), buttonCHAN.getY());

		// Nine fixed decoration seats, placed from the PositionPlayer coordinate tables.
		pos_player = new PositionPlayer[9];
		for (int i = 0; i < pos_player.length; i++) {
			pos_player[i] = new PositionPlayer();
			pos_player[i].setPosition(PositionPlayer.posX[i], PositionPlayer.posY[i]);
		}
		dia = new GroupDIA(this);
		dia.setPosition(480 - dia.getWidth() / 2-2, 270 - dia.getHeight() / 3 + 45);
		// Parks the bowl timer actor off screen at -100, -100.
		dia.bat.timer .setPosition(-100, -100);
		// Checks the local double counter before sending. The counter is only raised when the
		// server echoes the double in onXocDia_datgapdoi.
		btnDatGapDoi = new MyButton("ĐẶT X2", "btn_default_svip2", "btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				if(BaseInfo.gI().mainInfo.nick.equals(master)) return;
				if(solangapdoi<SOLANDUOCDATGAPDOI){
					SendData.onsendGapDoi();
				}else{
					btnDatGapDoi.setDisabled(true);
				}
				
			}
		};
		btnDatLai = new MyButton("ĐẶT LẠI", "btn_default_svip2", "btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendDatLai();
			}
		};
		btnHuyCuoc = new MyButton("HỦY CƯỢC", "btn_default_svip2", "btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendHuyCuoc();
			}
		};
		btnLamCai = new MyButton("LÀM CÁI", "btn_default_svip2", "btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendLamCai();
			}
		};
		btnLamCai.setPosition(0, 5);
		btnDatGapDoi.setPosition(btnLamCai.getX() + btnLamCai.getWidth() + 5, btnLamCai.getY());
		btnDatLai.setPosition(960 - btnDatLai.getWidth(), btnLamCai.getY());
		btnHuyCuoc.setPosition(btnDatLai.getX() - btnHuyCuoc.getWidth() - 5, btnLamCai.getY());
		
		// Banker action on area 0: it sends code 2 and disables itself at once, so it can fire
		// once per window. onXocDia_huycua_lamcai maps code 2 back to area 0.
		btnHuyCuaChan=new MyButton("HỦY CHẴN", "btn_default_svip2", "btn_default_svip", 14)  {
			
			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendChucNangCai((byte) 2);
				btnHuyCuaChan.setDisabled(true);
			}
		};
		btnHuyCuaChan.setPosition(btnHuyCuoc.getX(), btnHuyCuoc.getY());
		
		// Sends code 1, which onXocDia_huycua_lamcai maps to area 1.
		btnHuyCuaLe=new MyButton("HỦY LẺ", "btn_default_svip2", "btn_default_svip", 14) {
			
			@Override
			public void precessClicked() {
				BaseInfo.gI().click();
				SendData.onsendChucNangCai((byte) 1);
				btnHuyCuaLe.setDisabled(true);
			}
		};
		btnHuyCuaLe.setPosition(btnDatLai.getX(), btnDatLai.getY());
		// Removes the inherited exit button from screen.game before replacing it, so that the old
		// one does not stay on screen.
		if(btnExit!=null){
			screen.game.removeActor(btnExit);
		}
		btnExit = new MyButton("btnQuayLai") {

			@Override
			public void precessClicked() {
				// A seated player gets the exit group brought to the front. A viewer first closes
				// an open chat; otherwise a confirm dialog asks, and OK sends the view-exit or the
				// leave-table request.
				if (!BaseInfo.gI().isView) {
					groupExit.toFront();
					groupExit.setVisible(true);
				} else {
					if(chat.isShow) chat.onHide();
					else screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?", "", new ChildScrListener() {
                        @Override
                        public void onChildScrDismiss() {
                            if(Res.onClickOk){
                                screen.dialogWaitting.onShow();
                                if(BaseInfo.gI().isView) SendData.onExitforView();
                                else SendData.onOutTable();
                            }
                        }
                    });
				}
			}

		};
		btnExit.setPosition(10, 540 - btnExit.getHeight() - 10);
		addActor(btnExit);

		addActor(bangLichSu);
		addActor(chonMucCuoc);
		addActor(cuocTiLe);
		addActor(buttonCHAN);
		addActor(buttonLE);

		addActor(btnDatGapDoi);
		addActor(btnDatLai);
		addActor(btnHuyCuoc);
		addActor(btnLamCai);
		
		addActor(btnHuyCuaChan);
		addActor(btnHuyCuaLe);
		toast = new Toast2();
		addActor(toast);
		
		// Hides the inherited chat button and network indicator on this table.
		btnChat.setVisible(false);
		network.setVisible(false);
		
	}

	/**
	 * Stakes the whole current balance from mainInfo.money.
	 */
	private void checkSetTienCuoc() {
		setSoTienCuoc(BaseInfo.gI().mainInfo.money);
	}

	@Override
	public void onJoinTablePlaySuccess(Message arg0) {
		img_dangxem.setVisible(false);
		BaseInfo.gI().isView = false;
		BaseInfo.gI().isOutTable = false;
		BaseInfo.gI().startVaobanAudio();
		String name;
		byte nUsers;
		long position, money, folowMoney;
		boolean isReady;
		try {
			chonMucCuoc.setVisible(true);
			bangLichSu.setVisible(true);
			resetData();
			// Clears every seat before filling them, so that nobody from a previous table remains.
			for (int i = 0; i < players.length; i++) {
				players[i].setExit();
			}
			rule = arg0.reader().readByte();
			this.setLuatChoi(rule);
			masterID = arg0.reader().readUTF();
			nUsers = arg0.reader().readByte();
			BaseInfo.gI().timerTurnTable = arg0.reader().readInt();
			isPlaying = arg0.reader().readBoolean();
			PlayerInfo[] infos = new PlayerInfo[nUsers];
			// Each user record is nick, display name, avatar link, avatar id, seat byte, money
			// long, ready flag and follow-money long.
			for (int i = 0; i < nUsers; i++) {
				name = arg0.reader().readUTF();
				String dname = arg0.reader().readUTF(); 
				String linkAvatar = arg0.reader().readUTF();
				int idAva = arg0.reader().readInt();
				position = arg0.reader().readByte();
				money = arg0.reader().readLong();
				isReady = arg0.reader().readBoolean();
				folowMoney = arg0.reader().readLong();
				infos[i] = new PlayerInfo();
				infos[i].nick = name;								
				infos[i].posServer = (byte) position;
				infos[i].money = money;
				infos[i].folowMoney = folowMoney;
				infos[i].displayname = dname;
				infos[i].link_avatar = linkAvatar;
				infos[i].idAvata = idAva;
				// The banker is flagged as master, and the invite control is shown only if the
				// banker is this client. Other users keep their ready flag, but a game already in
				// play clears it for everyone.
				if (infos[i].nick.equals(masterID)) {
					infos[i].isMaster = true;
					infos[i].isVisibleInvite = (infos[i].nick.equals(BaseInfo.gI().mainInfo.nick)) ? true : false;
				} else {
					infos[i].isReady = isReady;
				}
				if (isPlaying) {
					infos[i].isReady = false;
				}
			}
			// Puts this client's own record in local seat 0 and keeps its server seat in mePos, so
			// that the others can be rotated around it.
			int mePos = 0;
			for (int i = 0; i < nUsers; i++) {
				if (infos[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
					infos[i].isVisibleInvite = false;
					players[0].CreateInfoPlayer(infos[i]);
					mePos = infos[i].posServer;
				}
			}

			// isView was set false above, so other users go through setPlayerInfo relative to
			// mePos. The own record is skipped so that seat 0 is not written twice.
			if (BaseInfo.gI().isView == false) {
				for (int i = 0; i < nUsers; i++) {
					if (infos[i].posServer != mePos) {
						setPlayerInfo(infos[i], mePos);
					}
				}
			} else {
				for (int i = 0; i < nUsers; i++) {
					setPlayerInfo(infos[i], mePos);
				}
			}
			// Applies the banker nick to the seats and the buttons.
			onJoinTableSuccess(masterID);
			try {
				setTableName("Phòng ");
			} catch (Exception e) {
				setTableName("Phòng ");
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onJoinTableSuccess(String nick) {
		super.onJoinTableSuccess(nick);
		master = nick;
		btnLamCai.setDisabled(false);
		for (int i = 0; i < players.length; i++) {
			players[i].setMaster(false);
		}
		if (nick.equals("")) {
			showButton(false);
			btnLamCai.setText("LÀM CÁI");
			btnDatGapDoi.setDisabled(false);
		} else {
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				showButton(false);
				btnDatGapDoi.setDisabled(true);
				btnLamCai.setText("HỦY CÁI");
			} else {
				showButton(true);
				btnDatGapDoi.setDisabled(false);
			}
			// Only the seat whose name equals nick is marked as master; every other seat is
			// cleared.
			for (int i = 0; i < players.length; i++) {
				if (players[i].getName().equals(nick)) {
					players[i].setMaster(true);
				} else {
					players[i].setMaster(false);
				}
			}
		}

	}

	@Override
	public void onJoinView(Message arg0) {
		super.onJoinView(arg0);
		chonMucCuoc.setVisible(false);
		bangLichSu.setVisible(false);		
			btnLamCai.setDisabled(true);
			btnDatGapDoi.setDisabled(true);
			btnDatLai.setDisabled(true);
			btnHuyCuoc.setDisabled(true);
			btnHuyCuaChan.setDisabled(true);
			btnHuyCuaLe.setDisabled(true);
	}

	@Override
	public void setMaster(String nick) {
		onJoinTableSuccess(nick);
	}

	@Override
	public void onTimeAuToStart(byte second) {
		// MathUtils.random(0, 2) is inclusive and yields 0, 1 or 2, so the waiting sound plays
		// about one time in three.
		if(MathUtils.random(0, 2)==2) BaseInfo.gI().thoigiancho();
		toast.showToast("Chờ bắt đầu ván mới", second);
		dia.bat.setrun(second);
		dia.bat.timer.setVisible(false);
		dia.daybat(); 

		// Arms the act() timer, which calls resetvan once more than 8 seconds have passed.
		isResetvan=false;
		time_resetvan=0;
		setDatcuoc(false);
		// The arguments are, in order: cancel area 0, cancel area 1, X2, ĐẶT LẠI, HỦY CƯỢC and LÀM
		// CÁI.
		setEnableButton(false, false, false, false, false, true);
		solangapdoi=0;
	}

	@Override
	public void onBeGinXocDia(int id) {
		super.onBeGinXocDia(id);
		BaseInfo.gI().Vibrate(id*10000);
		DAYCUNGBAT = true;
		toast.showToast("Nhà cái bắt đầu xóc", id);
		dia.bat.setrun(0);
		dia.lacdia(id);
		btnLamCai.setDisabled(true);
		solangapdoi=0;
		BaseInfo.gI().xocdia();
	}

	@Override
	public void onXocDia_datcuoc(String nick, byte cua, long monney,int soLan) {
		BaseInfo.gI().cuopcnhieuxu();
		// A nick with no seat draws no chip, but the totals below are still raised.
		for (int i = 0; i < players.length; i++) {
			if (players[i].getName().equals(nick)) {
				creat_action_dattien((XocDiaPlayer) players[i],getRandomPosCua(cua),cua,soLan);
			}
		}
		switch (cua) {
		case 0:
			buttonCHAN.set_Tang_tongsotiencuoc(monney);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				buttonCHAN.set_Tang_sotiencuoc_cuaminh(monney);
			}
			break;
		case 1:
			buttonLE.set_Tang_tongsotiencuoc(monney);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				buttonLE.set_Tang_sotiencuoc_cuaminh(monney);
			}
			break;
		case 2:
			cuocTiLe.item1.set_Tang_tongsotiencuoc(monney);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item1.set_Tang_sotiencuoc_cuaminh(monney);
			}
			break;
		case 3:
			cuocTiLe.item2.set_Tang_tongsotiencuoc(monney);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item2.set_Tang_sotiencuoc_cuaminh(monney);
			}
			break;
		case 4:
			cuocTiLe.item3.set_Tang_tongsotiencuoc(monney);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item3.set_Tang_sotiencuoc_cuaminh(monney);
			}
			break;
		case 5:
			cuocTiLe.item4.set_Tang_tongsotiencuoc(monney);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				cuocTiLe.item4.set_Tang_sotiencuoc_cuaminh(monney);
			}
			break;

		// An area code outside 0..5 changes no total.
		default:
			break;
		}

	}

	@Override
	public void onXocDia_datgapdoi(Message m) {
		super.onXocDia_datgapdoi(m);
		BaseInfo.gI().money();

		String nname;
		try {
			
			nname = m.reader().readUTF();
			// Only this client's own doubles count toward the limit of 4. The X2 button is
			// re-enabled while the count stays below the limit.
			if (BaseInfo.gI().mainInfo.nick.equals(nname)) {
				solangapdoi++;
			}
			if(solangapdoi>=SOLANDUOCDATGAPDOI){
				btnDatGapDoi.setDisabled(true);
			}else{
				btnDatGapDoi.setDisabled(false);
			}
			byte size = m.reader().readByte();
			ArrayList<MoveMoney> list=new ArrayList<MoveMoney>();
			for (int i = 0; i < size; i++) {

				byte type_area = m.reader().readByte();
				switch (type_area) {
				case 0:
					// Example: with 25 chips on area 0, only indexes 0..19 are checked; if 3 of
					// them belong to nick, 3 chips are added and the list grows to 28.
					int temp=arrMoveMoneysCUA0.size();
					if(temp>SIZE_CHIP) temp=SIZE_CHIP;
					for(int j=0;j<temp;j++){
						if (arrMoveMoneysCUA0.get(j).getUserDatCuoc().getName().equals(nname)) {
							MoveMoney mo=poolMoney.obtain();
							mo.set(arrMoveMoneysCUA0.get(j).getUserDatCuoc(),getRandomPosCua(type_area),type_area, arrMoveMoneysCUA0.get(j).type_chip,this);
							mo.dat_cua();
							list.add(mo);
						}
					}
					// New chips are appended only after the scan. This keeps the copies out of the
					// same pass, and list.clear() readies the scratch list for the next area.
					arrMoveMoneysCUA0.addAll(list);
					list.clear();
					break;
				case 1:
					temp=arrMoveMoneysCUA1.size();
					if(temp>SIZE_CHIP) temp=SIZE_CHIP;
					for(int j=0;j<temp;j++){
						if (arrMoveMoneysCUA1.get(j).getUserDatCuoc().getName().equals(nname)) {
							MoveMoney mo=poolMoney.obtain();
							mo.set(arrMoveMoneysCUA1.get(j).getUserDatCuoc(),getRandomPosCua(type_area),type_area, arrMoveMoneysCUA1.get(j).type_chip,this);
							mo.dat_cua();
							list.add(mo);
						}
					}
					arrMoveMoneysCUA1.addAll(list);
					list.clear();
					break;
				case 2:
					temp=arrMoveMoneysCUA2.size();
					if(temp>SIZE_CHIP) temp=SIZE_CHIP;
					for(int j=0;j<temp;j++){
						if (arrMoveMoneysCUA2.get(j).getUserDatCuoc().getName().equals(nname)) {
							MoveMoney mo=poolMoney.obtain();
							mo.set(arrMoveMoneysCUA2.get(j).getUserDatCuoc(),getRandomPosCua(type_area),type_area, arrMoveMoneysCUA2.get(j).type_chip,this);
							mo.dat_cua();
							list.add(mo);
						}
					}
					arrMoveMoneysCUA2.addAll(list);
					list.clear();
					break;
				case 3:
					temp=arrMoveMoneysCUA3.size();
					if(temp>SIZE_CHIP) temp=SIZE_CHIP;
					for(int j=0;j<temp;j++){
						if (arrMoveMoneysCUA3.get(j).getUserDatCuoc().getName().equals(nname)) {
							MoveMoney mo=poolMoney.obtain();
							mo.set(arrMoveMoneysCUA3.get(j).getUserDatCuoc(),getRandomPosCua(type_area),type_area, arrMoveMoneysCUA3.get(j).type_chip,this);
							mo.dat_cua();
							list.add(mo);
						}
					}
					arrMoveMoneysCUA3.addAll(list);
					list.clear();
					break;
				case 4:
					temp=arrMoveMoneysCUA4.size();
					if(temp>SIZE_CHIP) temp=SIZE_CHIP;
					for(int j=0;j<temp;j++){
						if (arrMoveMoneysCUA4.get(j).getUserDatCuoc().getName().equals(nname)) {
							MoveMoney mo=poolMoney.obtain();
							mo.set(arrMoveMoneysCUA4.get(j).getUserDatCuoc(),getRandomPosCua(type_area),type_area, arrMoveMoneysCUA4.get(j).type_chip,this);
							mo.dat_cua();
							list.add(mo);
						}
					}
					arrMoveMoneysCUA4.addAll(list);
					list.clear();
					break;
				case 5:
					temp=arrMoveMoneysCUA5.size();
					if(temp>SIZE_CHIP) temp=SIZE_CHIP;
					for(int j=0;j<temp;j++){
						if (arrMoveMoneysCUA5.get(j).getUserDatCuoc().getName().equals(nname)) {
							MoveMoney mo=poolMoney.obtain();
							mo.set(arrMoveMoneysCUA5.get(j).getUserDatCuoc(),getRandomPosCua(type_area),type_area, arrMoveMoneysCUA5.get(j).type_chip,this);
							mo.dat_cua();
							list.add(mo);
						}
					}
					arrMoveMoneysCUA5.addAll(list);
					list.clear();
					break;

				default:
					break;
				} 

			}

		} catch (Exception e) {
		}
	}

	@Override
	public void onXocDia_datlai(Message msg) {
		String nick;
		byte numberUser, type, sizeArea;
		int sizeChip;
		try {
			BaseInfo.gI().money();
			nick = msg.reader().readUTF();
			numberUser = msg.reader().readByte();
			for (int i = 0; i < numberUser; i++) {
				type = msg.reader().readByte();
				byte res_num_chip = msg.reader().readByte();
				if (res_num_chip == 1) {
					sizeArea = msg.reader().readByte();
					for (int j = 0; j < sizeArea; j++) {
						byte type_chip = msg.reader().readByte();
						sizeChip = msg.reader().readInt();
						for (int k = 0; k < sizeChip; k++) {

							// getPlayer returns 0 for an unknown nick, so such chips start from
							// seat 0, this client's own seat.
							creat_action_dattien((XocDiaPlayer) players[getPlayer(nick)], getRandomPosCua(type),
									type, type_chip);

						}
					}
				}
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onBeGinXocDia_timedatcuoc(int second_turnTime) {
		super.onBeGinXocDia_timedatcuoc(second_turnTime);
		setDatcuoc(true);
		DAYCUNGBAT = true;
		toast.showToast("Đặt cược", second_turnTime);
		dia.bat.setrun(second_turnTime);
		if (master.equals(BaseInfo.gI().mainInfo.nick)) {
			showButton(false);
			setEnableButton(false, false, false, false, false, true);
		} else {
			showButton(true);
			setEnableButton(false, false, true, true, true, false);
		}
		// With no banker, a local countdown starts, and act() turns it into the bowl-opening toast
		// at zero.
		if (master.equals("")) {
			isTimeDatCuoc = true;
			timeDatCuoc = second_turnTime;
		}
	}

	@Override
	public void onXocDia_timeDungCuoc(Message m) {
		super.onXocDia_timeDungCuoc(m);
		DAYCUNGBAT = true;
		setEnableButton(false, false, false, false, false, false);
		if(master.equals(BaseInfo.gI().mainInfo.nick)){
		btnHuyCuaLe.setDisabled(false);
		btnHuyCuaChan.setDisabled(false);
		}
		try {
			byte second=m.reader().readByte();
			toast.showToast("Nhà Cái Ngừng Nhận Cược",second);
			dia.bat.setrun(second);
			isTimeDatCuoc = true;
			timeDatCuoc = second;
		} catch (Exception e) {
		}

	}

	@Override
	public void onBeGinXocDia_mobat(int id) {
		super.onBeGinXocDia_mobat(id);
		setDatcuoc(false);
		DAYCUNGBAT = false;
		dia.bat.timer.setRun(0);
		dia.action_mobat();
		dia.set_quan(id);
		setEnableButton(false, false, false, false, false, false);
	}

	@Override
	public void onFinishGame(Message msg) {
		byte dot_cuaChan, dot_cuaLe;
		byte res_numberUser;
		try {
			dot_cuaChan = msg.reader().readByte();
			dot_cuaLe = msg.reader().readByte();
			set_anim_cuato(dot_cuaChan);
			set_anim_cuanho(dot_cuaLe);
			res_numberUser = msg.reader().readByte();
			for (int i = 0; i < res_numberUser; i++) {
				String _nick = msg.reader().readUTF();
				long money = msg.reader().readLong();
				if (money > 0) {
					players[getPlayer(_nick)].img_Xoay.setVisible(true);
					BaseInfo.gI().startWinAudio();
				} else {
					if (money < 0){
						BaseInfo.gI().startLostAudio();
					}
					players[getPlayer(_nick)].img_Xoay.setVisible(false);
				}
				addTweenFlyMoney(players[getPlayer(_nick)], money);
			}
			movemoneyFinishGame(dot_cuaChan, dot_cuaLe);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Three steps, each after a 0.5 s delay: losing chips are collected, winning areas receive
	 * payout chips, and every chip on the winning areas goes back to its owner. Step 3 must follow
	 * step 2 so that payouts return together with the stakes.
	 */
	private void movemoneyFinishGame(final int cua1, final int cua2) {

		addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {

			@Override
			public void run() {
				actionlaytien(cua1,cua2);

			}
		}), Actions.delay(0.5f), Actions.run(new Runnable() {

			@Override
			public void run() {
				actiontratien(cua1,cua2);

			}
		}), Actions.delay(0.5f), Actions.run(new Runnable() {

			@Override
			public void run() {
				actiontratiennguoichoi(cua1, cua2);

			}
		})));
	}

	private void actiontratiennguoichoi(int cua1, int cua2) {
		// A cua1 of 0 returns area 0; any other value returns area 1.
		if (cua1 == 0) {
			for (int i = 0; i < arrMoveMoneysCUA0.size(); i++) {
				arrMoveMoneysCUA0.get(i).tra_tien();
			}
		} else {
			for (int i = 0; i < arrMoveMoneysCUA1.size(); i++) {
				arrMoveMoneysCUA1.get(i).tra_tien();
			}
		}

		// Only codes 2..5 have chips returned; any other code returns none of the small areas.
		switch (cua2) {
		case 2:
			for (int i = 0; i < arrMoveMoneysCUA2.size(); i++) {
				arrMoveMoneysCUA2.get(i).tra_tien();
			}
			break;
		case 3:
			for (int i = 0; i < arrMoveMoneysCUA3.size(); i++) {
				arrMoveMoneysCUA3.get(i).tra_tien();
			}
			break;
		case 4:
			for (int i = 0; i < arrMoveMoneysCUA4.size(); i++) {
				arrMoveMoneysCUA4.get(i).tra_tien();
			}
			break;
		case 5:
			for (int i = 0; i < arrMoveMoneysCUA5.size(); i++) {
				arrMoveMoneysCUA5.get(i).tra_tien();
			}
			break;

		default:
			break;
		}

	}

	private void actionlaytien(int cua1, int cua2) {
		// The losing big area is the one opposite cua1. For the small areas, every code in 2..5
		// except cua2 is collected, and the default case collects all four.
		if (cua1 == 0) {
			laytienCuathua(arrMoveMoneysCUA1);
		} else {
			laytienCuathua(arrMoveMoneysCUA0);
		}
		switch (cua2) {
		case 2:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 3:
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 4:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		case 5:
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA2);
			break;

		default:
			laytienCuathua(arrMoveMoneysCUA2);
			laytienCuathua(arrMoveMoneysCUA3);
			laytienCuathua(arrMoveMoneysCUA4);
			laytienCuathua(arrMoveMoneysCUA5);
			break;
		}

	}


	private void actiontratien(int cua1, int cua2) {
		// Pays the winning big area and, when cua2 is 2..5, the winning small area. The type
		// argument decides where the payout chips land.
		if (cua1 == 0) {
			tratienCuathang(arrMoveMoneysCUA0, cua1);
		} else {
			tratienCuathang(arrMoveMoneysCUA1, cua1);
		}
		switch (cua2) {
		case 2:
			tratienCuathang(arrMoveMoneysCUA2, cua2);
			break;
		case 3:
			tratienCuathang(arrMoveMoneysCUA3, cua2);
			break;
		case 4:
			tratienCuathang(arrMoveMoneysCUA4, cua2);
			break;
		case 5:
			tratienCuathang(arrMoveMoneysCUA5, cua2);
			break;

		default:
			break;
		}
	} 

	/**
	 * Sends every chip on a losing list to the plate centre when there is no banker, or to the
	 * banker seat's x, y position otherwise.
	 */
	private void laytienCuathua(ArrayList<MoveMoney> arr) {
		if (master.equals("")) {
			for (int i = 0; i < arr.size(); i++) {
				arr.get(i).moveRemove(new Vector2(dia.getX() + dia.getWidth() / 2, dia.getY() + dia.getHeight() / 2));
			}
		} else {
			for (int i = 0; i < arr.size(); i++) {
				arr.get(i).moveRemove(
						new Vector2(players[getPlayer(master)].getX(), players[getPlayer(master)].getY()));
			}
		}
	}

	/**
	 * The size is taken before the loop, so the payout chips appended here are not copied again.
	 * Each existing chip gets one chip of the same owner and type, flown from the plate centre or
	 * the banker seat to a random point in the area. Example: 4 chips make the list 8.
	 */
	private void tratienCuathang(ArrayList<MoveMoney> arr, int type) {
		int size = arr.size();
		for (int i = 0; i < size; i++) {
			if (master.equals("")) {

				MoveMoney mo=poolMoney.obtain();
				mo.set(arr.get(i).getUserDatCuoc(),new Vector2(0,0),  type,arr.get(i).type_chip,this);
				mo.move(  new Vector2(dia.getX() +dia.getWidth() / 2, dia.getY() + dia.getHeight() / 2),getRandomPosCua(type));
				arr.add(mo);

			} else {

				MoveMoney mo=poolMoney.obtain();
				mo.set(arr.get(i).getUserDatCuoc(),new Vector2(0,0),  type,arr.get(i).type_chip,this);
				mo.move( new Vector2(players[getPlayer(master)].getX(), players[getPlayer(master)].getY()) , getRandomPosCua(type));
				arr.add(mo);
			}

		}

	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		nUsers = 9;
		players = new XocDiaPlayer[nUsers];
		initPos();
		for (int i = 0; i < nUsers; i++) {
			players[i] = new XocDiaPlayer(this, i);
			addActor(players[i]);
		}
	}

	@Override
	public void initPos() {
		for (int i = 0; i < players.length; i++) {
			positionPlayer[i] = new Vector2(PositionPlayer.posXXD[i], PositionPlayer.posY[i]);
		}
	}

	@Override
	public int getPlayer(String nick) {
		for (int i = 0; i < nUsers; i++) {
			if (players[i].getName().length() > 0) {
				if (players[i].getName().equals(nick))
					return i;
			}
		}
		return 0;
	}

	@Override
	public void onUpdateMoneyTbl(Message m) {

		try {
			byte numberUser;
			byte id = 0;
			numberUser = m.reader().readByte();
			for (int i = 0; i < numberUser; i++) {
				String nick = m.reader().readUTF();
				long money = m.reader().readLong();
				long folowMoney = m.reader().readLong();
				boolean isviewer = m.reader().readBoolean();
				id = (byte) getPlayer(nick);
				players[id].setMoney(folowMoney);
				if (isviewer == false) {
					addTweenFlyMoney(players[id]);
				}
				if (id == 0 && BaseInfo.gI().isView == false) {
					BaseInfo.gI().mainInfo.money = money;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onUpdateCUA(Message m) {
		super.onUpdateCUA(m);
		String nick;
		try {
			nick = m.reader().readUTF();
			for (int i = 0; i < 6; i++) {
				tongtien[i] = m.reader().readLong();
				tiencuaminh[i] = m.reader().readLong();
			}

			buttonCHAN.set_tongsotiencuoc(tongtien[0]);
			buttonLE.set_tongsotiencuoc(tongtien[1]);
			cuocTiLe.item1.set_tongsotiencuoc(tongtien[2]);
			cuocTiLe.item2.set_tongsotiencuoc(tongtien[3]);
			cuocTiLe.item3.set_tongsotiencuoc(tongtien[4]);
			cuocTiLe.item4.set_tongsotiencuoc(tongtien[5]);
			if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
				buttonCHAN.set_sotiencuoc_cuaminh(tiencuaminh[0]);
				buttonLE.set_sotiencuoc_cuaminh(tiencuaminh[1]);
				cuocTiLe.item1.set_sotiencuoc_cuaminh(tiencuaminh[2]);
				cuocTiLe.item2.set_sotiencuoc_cuaminh(tiencuaminh[3]);
				cuocTiLe.item3.set_sotiencuoc_cuaminh(tiencuaminh[4]);
				cuocTiLe.item4.set_sotiencuoc_cuaminh(tiencuaminh[5]);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onXocDia_huycuoc(Message msg) {
		super.onXocDia_huycuoc(msg);
		String nick;
		long res_money_1, res_money_2, res_money_3, res_money_4, res_money_5, res_money_6;
		try {
			solangapdoi=0;
			btnDatGapDoi.setDisabled(false);
			nick = msg.reader().readUTF();
			res_money_1 = msg.reader().readLong();
			res_money_2 = msg.reader().readLong();
			res_money_3 = msg.reader().readLong();
			res_money_4 = msg.reader().readLong();
			res_money_5 = msg.reader().readLong();
			res_money_6 = msg.reader().readLong();
			action_tratien_huycuoc(res_money_1, res_money_2, res_money_3, res_money_4, res_money_5, res_money_6, nick);

		} catch (Exception e) {
		}
	}

	private void action_tratien_huycuoc(long money1, long money2, long money3, long money4, long money5, long money6,
			String nick) {

		ArrayList<MoveMoney> mofm = new ArrayList<MoveMoney>();
		for (MoveMoney mom : arrMoveMoneysCUA0) {
			if (mom.getUserDatCuoc().getName().equals(nick)) {
				mom.tra_tien();
				mofm.add(mom);
			}
		}
		mofm.clear();
		for (MoveMoney mom : arrMoveMoneysCUA1) {
			if (mom.getUserDatCuoc().getName().equals(nick)) {
				mom.tra_tien();
				mofm.add(mom);
			}
		}
		mofm.clear();
		for (MoveMoney mom : arrMoveMoneysCUA2) {
			if (mom.getUserDatCuoc().getName().equals(nick)) {
				mom.tra_tien();
				mofm.add(mom);
			}
		}
		mofm.clear();
		for (MoveMoney mom : arrMoveMoneysCUA3) {
			if (mom.getUserDatCuoc().getName().equals(nick)) {
				mom.tra_tien();
				mofm.add(mom);
			}
		}
		arrMoveMoneysCUA3.removeAll(mofm);
		mofm.clear();
		for (MoveMoney mom : arrMoveMoneysCUA4) {
			if (mom.getUserDatCuoc().getName().equals(nick)) {
				mom.tra_tien();
				mofm.add(mom);
			}
		}
		mofm.clear();
		for (MoveMoney mom : arrMoveMoneysCUA5) {
			if (mom.getUserDatCuoc().getName().equals(nick)) {
				mom.tra_tien();
				mofm.add(mom);
			}
		}
		mofm.clear();

	}

	public void userExitTable() {
	}

	/**
	 * Leaving the table clears the area totals, the chip lists and the highlights.
	 */
	public void isMeExitTable() {
		resetvan();
	}

	@Override
	public void onNhanCacMucCuocXD(Message msg) {
		super.onNhanCacMucCuocXD(msg);
		long muc1, muc2, muc3, muc4;
		try {
			muc1 = msg.reader().readLong();
			muc2 = msg.reader().readLong();
			muc3 = msg.reader().readLong();
			muc4 = msg.reader().readLong();
			chonMucCuoc.muc1.setSotienCuoc(muc1);
			chonMucCuoc.muc2.setSotienCuoc(muc2);
			chonMucCuoc.muc3.setSotienCuoc(muc3);
			chonMucCuoc.muc4.setSotienCuoc(muc4);
			setSoTienCuoc(muc1);
			chonMucCuoc.xoay(chonMucCuoc.muc1);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onXocDia_lichsu(Message msg) {
		super.onXocDia_lichsu(msg);
		int soQuanChan = 0, soQuanLe = 0;
		String listQua;
		String cut[];
		try {
			listQua = msg.reader().readUTF();
			// An empty string resets the board and leaves the count labels as they were.
			if(listQua.length()==0){
				bangLichSu.reset();
			}else{
				cut = listQua.split(",");
			if (cut.length > 0) {
				for (int i = 0; i < 32; i++) {
					if (i < cut.length) {
						// A non-numeric entry throws NumberFormatException, which the catch below
						// reports; the count labels are then not updated.
						if (Integer.parseInt(cut[i]) == 0) {
							bangLichSu.quan[i].setDrawable(quando);
							soQuanChan++;
						} else {
							bangLichSu.quan[i].setDrawable(quantrang);
							soQuanLe++;
						}
						bangLichSu.quan[i].setVisible(true);
					}else{
						bangLichSu.quan[i].setVisible(false);
					}

				}
			}
			bangLichSu.chan.setText(soQuanChan + "");
			bangLichSu.le.setText(soQuanLe + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Both drawables are built once per stage, during construction, and shared by all history
	 * slots.
	 */
	TextureRegionDrawable quando = new TextureRegionDrawable(ResourceManager.shared().txt_den);
	TextureRegionDrawable quantrang = new TextureRegionDrawable(ResourceManager.shared().txt_trang);

	/**
	 * Obtains a pooled chip, starts its flight from player to endpos and files it in the list for
	 * area type. draw() only renders chips kept in the six lists.
	 */
	public void creat_action_dattien(XocDiaPlayer player, Vector2 endpos, int type,int num) {
		MoveMoney mo=poolMoney.obtain();
		mo.set(player, endpos, type,num, this);
		mo.dat_cua();
		switch (type) {
		case 0:
			arrMoveMoneysCUA0.add(mo);
			break;
		case 1:
			arrMoveMoneysCUA1.add(mo);
			break;
		case 2:
			arrMoveMoneysCUA2.add(mo);
			break;
		case 3:
			arrMoveMoneysCUA3.add(mo);
			break;
		case 4:
			arrMoveMoneysCUA4.add(mo);
			break;
		case 5:
			arrMoveMoneysCUA5.add(mo);
			break;

		default:
			break;
		}

	}

	/**************
	 * Hieu ung cua lon: 0 ==> cua chan thang, 1 ==> cua le thang,
	 * con lai ==> khong cua nao thang
	 */
	private void set_anim_cuato(int c_d) {
		switch (c_d) {
	
		case 0:
			buttonCHAN.setWin(true);
			buttonLE.setWin(false);
			break;
		case 1:
			buttonCHAN.setWin(false);
			buttonLE.setWin(true);
			break;
		// reset_hieuung passes 2 to reach this branch and clear both highlights.
		default:
			buttonCHAN.setWin(false);
			buttonLE.setWin(false);
			break;
		}
	}

	/**************
	 * Hieu ung cua nho
	 * 
	 * @param c_d
	 *            : cua 2..5 ==> o ti le 1..4, con lai ==> tat hieu ung
	 */
	private void set_anim_cuanho(int c_d) {
		// Small area codes 2..5 map to odds items 1..4, so the index is code - 1; 0 clears the
		// highlight.
		switch (c_d) {
		case 2:
			cuocTiLe.set_animWin(1);
			break;
		case 3:
			cuocTiLe.set_animWin(2);
			break;
		case 4:
			cuocTiLe.set_animWin(3);
			break;
		case 5:
			cuocTiLe.set_animWin(4);
			break;
		default:
			cuocTiLe.set_animWin(0);
			break;
		}

	}

	public long getSoTienCuoc() {
		return this.muctiencuoc;
	}

	public void setSoTienCuoc(long val) {
		this.muctiencuoc = val;
	}

	@Override
	public void onXocDia_huycua_lamcai(Message msg) {
		byte cua;
		try {
			cua = msg.reader().readByte();
			switch (cua) {
			case 1:
				for (MoveMoney mo : arrMoveMoneysCUA1) {
					mo.tra_tien();
				}
				arrMoveMoneysCUA1.clear();
				screen.toast.showToast("Nhà cái hủy của lẻ");
				break;

			case 2:
				for (MoveMoney mo : arrMoveMoneysCUA0) {
					mo.tra_tien();
				}
				screen.toast.showToast("Nhà cái hủy của chẵn");
				arrMoveMoneysCUA0.clear();
				break;

			default:
				break;
			}
			btnHuyCuaChan.setDisabled(true);
			btnHuyCuaLe.setDisabled(true);
		} catch (Exception e) {
		}

	}

	/**************
	 * Lấy random pos trong từng loại
	 * 
	 * @param i
	 * 
	 */
	public Vector2 getRandomPosCua(int i) {

		if (i == 0) {
			return new Vector2(
					MathUtils.random(buttonCHAN.getX() + 20, buttonCHAN.getX() + buttonCHAN.getWidth() - 35),
					MathUtils.random(buttonCHAN.getY() + 5, buttonCHAN.getY() + buttonCHAN.getHeight() - 50));
		} else if (i == 1) {
			return new Vector2(
					MathUtils.random(buttonLE.getX() + 10, buttonLE.getX() + buttonLE.getWidth() - 60),
					MathUtils.random(buttonLE.getY() + 5, buttonLE.getY() + buttonLE.getHeight() - 50));
		} else if (i == 2) {
			return new Vector2(
					MathUtils.random(cuocTiLe.getX() + cuocTiLe.item1.getX() + 25,
							cuocTiLe.getX() + cuocTiLe.item1.getX() + cuocTiLe.item1.getWidth() - 30),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item1.getY() + 10,
							cuocTiLe.getY() + cuocTiLe.item1.getY()+cuocTiLe.item1.getHeight()-50));
		} else if (i == 3) {
			return new Vector2(
					MathUtils.random(cuocTiLe.getX() + cuocTiLe.item2.getX() + 25,
							cuocTiLe.getX() + cuocTiLe.item2.getX() + cuocTiLe.item2.getWidth() - 30),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item2.getY() + 10,
							cuocTiLe.getY() + cuocTiLe.item2.getY()+cuocTiLe.item2.getHeight()-50));
		} else if (i == 4) {
			return new Vector2(
					MathUtils.random(cuocTiLe.getX() + cuocTiLe.item3.getX() + 25,
							cuocTiLe.getX() + cuocTiLe.item3.getX() + cuocTiLe.item3.getWidth() - 30),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item3.getY() + 10,
							cuocTiLe.getY() + cuocTiLe.item3.getY()+cuocTiLe.item3.getHeight()-50));
		} else if (i == 5) {
			return new Vector2(
					MathUtils.random(cuocTiLe.getX() + cuocTiLe.item4.getX() + 5,
							cuocTiLe.getX() + cuocTiLe.item4.getX() + cuocTiLe.item4.getWidth() - 40),
					MathUtils.random(cuocTiLe.getY() + cuocTiLe.item4.getY() + 10,
							cuocTiLe.getY() + cuocTiLe.item4.getY()+cuocTiLe.item4.getHeight()-50));
		}

		return null;
	}

	@Override
	public void resetData() {
		super.resetData();
		resetvan();
		reset_hieuung();
	}

	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
	}

	/**
	 * Each argument enables its button when true.
	 */
	private void setEnableButton(boolean _CaiHuychan, boolean _CaiHuyle, boolean datgapdoi, boolean datlai,
			boolean huycuoc, boolean lamcai) {
		btnLamCai.setDisabled(!lamcai);
		btnDatGapDoi.setDisabled(!datgapdoi);
		btnDatLai.setDisabled(!datlai);
		btnHuyCuoc.setDisabled(!huycuoc);
		
		btnHuyCuaChan.setDisabled(!_CaiHuychan);
		btnHuyCuaLe.setDisabled(!_CaiHuyle);
	}

	/**
	 * Seconds since the wait countdown began; act() adds to it only while isResetvan is false.
	 */
	private float time_resetvan=0;
	private boolean isResetvan=true;
	/**
	 * Zeroes the displayed totals of all six areas, then clears the chips and highlights.
	 */
	public void resetvan() {

		buttonCHAN.reset();
		buttonLE.reset();
		cuocTiLe.item1.reset();
		cuocTiLe.item2.reset();
		cuocTiLe.item3.reset();
		cuocTiLe.item4.reset();
		
		reset_hieuung();
	}
	/**
	 * Hides every seat's img_Xoay, empties the six chip lists so that draw() stops rendering them,
	 * and turns off both area highlights.
	 */
	public void reset_hieuung(){
		for (int i = 0; i < players.length; i++) {
			players[i].img_Xoay.setVisible(false);
		}
		arrMoveMoneysCUA0.clear();
		arrMoveMoneysCUA1.clear();
		arrMoveMoneysCUA2.clear();
		arrMoveMoneysCUA3.clear();
		arrMoveMoneysCUA4.clear();
		arrMoveMoneysCUA5.clear(); 
		set_anim_cuanho(0);
		set_anim_cuato(2);
	}

	/**
	 * Local betting countdown, armed by onBeGinXocDia_timedatcuoc (with no banker) and by
	 * onXocDia_timeDungCuoc.
	 */
	private boolean isTimeDatCuoc = false;
	private float timeDatCuoc;

	@Override
	public void act(float delta) {
		super.act(delta);
		if(DAYCUNGBAT){
			// The resting y is the plate's vertical centre minus half the bowl height; any higher
			// y is pulled back down.
			if(dia.bat.y>dia.getY() + dia.getHeight() / 2- dia.bat.getHeight()/2){
				dia.bat.y = dia.getY() + dia.getHeight() / 2- dia.bat.getHeight()/2;
			}
		}
		if(isResetvan==false) time_resetvan+=delta;
		// Fires once more than 8 seconds after onTimeAuToStart; isResetvan then stops further
		// accumulation.
		if(time_resetvan>8){
			resetvan();
			isResetvan=true;
			time_resetvan=0;
		}
		if (isTimeDatCuoc) {
			// Decremented by the frame's delta time. At zero the bowl timer stops and the toast
			// shows for 5 seconds.
			timeDatCuoc -= Gdx.graphics.getDeltaTime();

			if (timeDatCuoc <= 0) {
				dia.bat.setrun(0);
				isTimeDatCuoc = false;
				toast.showToast("Mở Bát", 5);
			}
		}

	}
 
	public boolean isDatcuoc() {
		return isDatcuoc;
	}

	public void setDatcuoc(boolean isDatcuoc) {
		this.isDatcuoc = isDatcuoc;
	}

	@Override
	public void setPlayerInfo(PlayerInfo info, int mainPos) {
		if (players != null) {
			int pos = info.posServer - mainPos;
			if (pos < 0) {
				pos = pos + 9;
			}
			players[pos].CreateInfoPlayer(info);
		}
	}

	/**
	 * Returns the live list for an area, so callers' changes affect what draw() renders; other
	 * codes return null.
	 */
	public ArrayList<MoveMoney> getListMoney(int type) {
		switch (type) {
		case 0:
			return arrMoveMoneysCUA0;
		case 1:
			return arrMoveMoneysCUA1;
		case 2:
			return arrMoveMoneysCUA2;
		case 3:
			return arrMoveMoneysCUA3;
		case 4:
			return arrMoveMoneysCUA4;
		case 5:
			return arrMoveMoneysCUA5;

		default:
			break;
		}
		return null;
	}
	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void act() {
		super.act();
	}

	@Override
	public void draw() {
		super.draw();
		dia.update(Gdx.graphics.getDeltaTime());
		batch.begin();
		dia.draw(batch);
		for (int i = 0; i < arrMoveMoneysCUA0.size(); i++) {//xuly xoa
			if(arrMoveMoneysCUA0.get(i).xoa_thoi){
				arr.add(arrMoveMoneysCUA0.get(i));
				
			}else{
				arrMoveMoneysCUA0.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA0.get(i).draw(batch);
			}
		}
			if(arr.size()>0){
				arrMoveMoneysCUA0.removeAll(arr);
				arr.clear();
				
			}
		for (int i = 0; i < arrMoveMoneysCUA1.size(); i++) {//xuly xoa
			if(arrMoveMoneysCUA1.get(i).xoa_thoi){
				arr.add(arrMoveMoneysCUA1.get(i));
				
			}else{
				arrMoveMoneysCUA1.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA1.get(i).draw(batch);
			}
		}
			if(arr.size()>0){
				arrMoveMoneysCUA1.removeAll(arr);
				arr.clear();
			}
		for (int i = 0; i < arrMoveMoneysCUA2.size(); i++) {//xuly xoa
			if(arrMoveMoneysCUA2.get(i).xoa_thoi){
				arr.add(arrMoveMoneysCUA2.get(i));
				
			}else{
				arrMoveMoneysCUA2.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA2.get(i).draw(batch);
			}
		}
			if(arr.size()>0){
				arrMoveMoneysCUA2.removeAll(arr);
				arr.clear();
			}
		for (int i = 0; i < arrMoveMoneysCUA3.size(); i++) {//xuly xoa
			if(arrMoveMoneysCUA3.get(i).xoa_thoi){
				arr.add(arrMoveMoneysCUA3.get(i));
				
			}else{
				arrMoveMoneysCUA3.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA3.get(i).draw(batch);
			}
		}
			if(arr.size()>0){
				arrMoveMoneysCUA3.removeAll(arr);
				arr.clear();
			}
		for (int i = 0; i < arrMoveMoneysCUA4.size(); i++) {//xuly xoa
			if(arrMoveMoneysCUA4.get(i).xoa_thoi){
				arr.add(arrMoveMoneysCUA4.get(i));
				
			}else{
				arrMoveMoneysCUA4.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA4.get(i).draw(batch);
			}
		}
			if(arr.size()>0){
				arrMoveMoneysCUA4.removeAll(arr);
				arr.clear();
			}
		for (int i = 0; i < arrMoveMoneysCUA5.size(); i++) {//xuly xoa
			if(arrMoveMoneysCUA5.get(i).xoa_thoi){
				arr.add(arrMoveMoneysCUA5.get(i));
				
			}else{
				arrMoveMoneysCUA5.get(i).update(Gdx.graphics.getDeltaTime());
				arrMoveMoneysCUA5.get(i).draw(batch);
			}
		}
			if(arr.size()>0){
				arrMoveMoneysCUA5.removeAll(arr);
				arr.clear(); 
			}
		batch.end();
	}
	/**
	 * Scratch list reused by draw() for each area, and cleared after every removal.
	 */
	private ArrayList<MoveMoney> arr=new ArrayList<MoveMoney>();
	@Override
	public void setTableName(String tname) {
		super.setTableName(tname);
	}

	/**
	 * The flag works in reverse: true hides the two cancel-area buttons, and false shows them.
	 */
	public void showButton(boolean show) {
		if (show) {
			btnHuyCuaChan.setVisible(false);
			btnHuyCuaLe.setVisible(false);
		}else{
			btnHuyCuaLe.setVisible(true);
			btnHuyCuaChan.setVisible(true);
		}
	}

	@Override
	public void onInfome(Message m) {
		try {
			// id1 =1 ==> nha cai bat dau xoc
			// id1 =2 ==> bat dau dat cuoc
			// id1 =3 ==> nha cai dung cuoc
			byte id1 = m.reader().readByte();
			int second = m.reader().readInt();
			if (id1 == 1) {
				toast.showToast("Nhà cái bắt đầu xóc", second);
				dia.bat.setrun(0);
				dia.lacdia(second);
			}
			if (id1 == 2) {
				setDatcuoc(true);
				toast.showToast("Đặt cược", second);
				dia.bat.setrun(second);
				setEnableButton(true, true, true, true, true, false);

			}
			if (id1 == 3) {
				toast.showToast("Nhà cái dừng cược", second);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
