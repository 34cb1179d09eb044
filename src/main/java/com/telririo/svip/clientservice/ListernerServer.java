/*
 * Turns decoded server messages into client state and screen changes by implementing the
 * IChatListener callbacks. initConnect registers ProcessHandler with NetworkUtil and makes this
 * object the listener of it and of the per-game handlers; onGameID later sets ProcessHandler's
 * second handler to the one matching the game id. Callbacks that receive a Message read its fields
 * in the fixed order the server wrote them, store the results in the BaseInfo singleton, Res
 * statics or lists held by MainGame, and then drive dialogs and the current casino stage through
 * mainGame.mainScreen. A successful login sends a chain of SendData requests whose replies come
 * back here as later callbacks. Table lists are filtered and re-sorted here before the room stage
 * is rebuilt on the render thread.
 */
package com.telririo.svip.clientservice;

import com.badlogic.gdx.Gdx;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.IChatListener;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.items.ItemInfo;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.BetMoney;
import com.telririo.svip.object.EventInfo;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.object.HistoryGift;
import com.telririo.svip.object.InProfile;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.ListBetMoney;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.object.NhiemVu;
import com.telririo.svip.object.Notify;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.RoomInfo;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.object.TopGame;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.LoginStage;
import com.telririo.svip.stagegame.MenuStage;
import com.telririo.svip.stagegame.RoomStage;
import com.telririo.svip.stagegame.base.HasMasterStage;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.pokermini.object.HistoryPokerMini;
import com.telririo.svip.stagegame.vongquaymayman.VongQuayMuaLuotInfo;
import com.telririo.svip.stagegame.vongquaymayman.VongQuaySlot;
import com.telririo.svip.statics.Res;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Implements every IChatListener callback; several have empty bodies, so those messages are
 * accepted without any client reaction or any read from the message.
 */
public class ListernerServer implements IChatListener{

	/**
	 * Root game object through which every handler reaches screens, dialogs and shared lists; it
	 * is set by the constructor and must be in place before any message is dispatched here.
	 */
	MainGame mainGame;
	/**
	 * Last unread-mail count from onUnReadMessage, forced to 0 when isDoiThuong is 0 and copied
	 * into BaseInfo.soTinNhan.
	 */
	int nMail;
	/**
	 * Badge count built by onListEvent: the server's event total plus soTinNhan, or 0 when
	 * isDoiThuong is 0.
	 */
	int total;
	/**
	 * Wires the network side to this listener: the ProcessHandler singleton is registered with
	 * NetworkUtil, then this object is set as the listener of ProcessHandler and of the four
	 * per-game handlers, so whichever handler decodes a message calls back into this class.
	 */
	public void initConnect() {
		NetworkUtil.GI().registerHandler(ProcessHandler.getInstance());
		ProcessHandler.setListenner(this);
		PHandler.setListenner(this);
		TLMNHandler.setListenner(this);
		XiToHandler.setListenner(this);
		ChanHandler.setListenner(this);
		
	}
	/**
	 * Stores the game root; initConnect must still be called separately to hook this object into
	 * the handlers.
	 */
	public ListernerServer(MainGame mainGame) {
		this.mainGame=mainGame;
	}

	/**
	 * Reads exactly len single bytes from the message reader into a new array. A negative len
	 * raises IOException, which every caller already catches. The initial buffer is capped at 1024
	 * so a huge declared length does not allocate up front; the stream grows only as bytes are
	 * actually read, and a message shorter than len fails inside readByte. Example: len 3 gives
	 * three readByte calls and a 3-byte array.
	 */
	private static byte[] readBytes(Message msg, int len) throws IOException {
		if (len < 0)
			throw new IOException("Invalid length: " + len);
		// Capacity is only a starting size; ByteArrayOutputStream grows itself past it.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, 1024));
		for (int i = 0; i < len; i++)
			out.write(msg.reader().readByte());
		return out.toByteArray();
	}

	/**
	 * Reads len ints into an array that starts at most 1024 long and doubles on demand, capped at
	 * len. Example: len 3000 starts at 1024, grows to 2048 at index 1024, then to min(3000, 4096)
	 * = 3000 at index 2048, so the returned array has exactly len entries. A negative len raises
	 * IOException.
	 */
	private static int[] readInts(Message msg, int len) throws IOException {
		if (len < 0)
			throw new IOException("Invalid length: " + len);
		int[] values = new int[Math.min(len, 1024)];
		for (int i = 0; i < len; i++) {
			// Grows only when the next index equals the current length; the doubling is done in
			// long arithmetic and clamped to len, so the new size cannot overflow int or exceed
			// len.
			if (i == values.length)
				values = Arrays.copyOf(values, (int) Math.min((long) len, values.length * 2L));
			values[i] = msg.reader().readInt();
		}
		return values;
	}
	/**
	 * Hides the waiting dialog and shows a disconnection notice; all cleanup is deferred to the
	 * dismiss callback, so it runs only after the user closes the notice.
	 */
	@Override
	public void onDisConnect() {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogThongBao.onShow("Mất kết nối!", false, new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
				// Teardown order: close dialogs, stop the countdown sound, reset the casino and
				// each player slot, switch to the login stage, set DAYCUNGBAT on the xoc dia
				// stage, and close the network connection last.
				mainGame.mainScreen.disableAllDialog();
				BaseInfo.gI().media_countdown.stop();
				mainGame.mainScreen.disableAllDialog();
				mainGame.mainScreen.curentCasino.resetCasino();
				// Resets every entry of the current casino's players array, whatever seat count
				// that stage uses.
				for (int i = 0; i < mainGame.mainScreen.curentCasino.players.length; i++) {
					mainGame.mainScreen.curentCasino.players[i].resetData();
				}
				mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				mainGame.mainScreen.xocDiaStage.DAYCUNGBAT=true;
				NetworkUtil.GI().close();
			}
		});
		
	}

	/**
	 * Runs when the server accepts the login: resets per-session UI state, reads four trailing
	 * fields, sends the follow-up requests whose answers arrive as other callbacks here, switches
	 * to the menu, and toggles reward buttons by isDoiThuong.
	 */
	@Override
	public void onLoginSuccess(Message msg) {
		// Clears the activation notice text before the badge refresh, so a stale notice from an
		// earlier session is not counted.
		Res.NOTI_ACTIVE = "";
		mainGame.ui.set_num_notification();
		BaseInfo.gI().isNhanLoiMoiChoi = true;
		BaseInfo.gI().sort_giam_dan_muccuoc = false;
		// type_sort 2 with both descending flags false makes onListTable and onUpdateRoom order
		// tables by bet money, smallest first.
		BaseInfo.gI().type_sort = 2;
		BaseInfo.gI().sort_giam_dan_bancuoc = false;
		mainGame.myPref.setLoginFirts(true);
		// The login type is saved only when this login came from a button click, not from any
		// other path that ends here.
		if (mainGame.mainScreen.login.isClickLogin) 
			mainGame.myPref.setTypeLogin(mainGame.mainScreen.login.typeLogin);
		// Any failure while reading these four fields is swallowed, so login continues with
		// whatever values those fields held before.
		try {
			Res.linkForum=msg.reader().readUTF();
			BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX = msg.reader().readUTF();
			BaseInfo.gI().SMS_CHANGE_PASS_NUMBER = msg.reader().readUTF();
			BaseInfo.gI().isDoiThuong=msg.reader().readByte();
		} catch (Exception e) {
		}
		// Each request below is answered asynchronously; for example the top list returns through
		// onTop and the SMS syntax through onInfoSMS.
		SendData.onSendSmsSyntax();
		SendData.onGetTopGame();
		// The SMS list request is sent only for a nonzero TELCO_CODE; its reply fills the three
		// lists in onSMS9029.
		if (BaseInfo.gI().TELCO_CODE != 0)
			SendData.onSendSms9029(BaseInfo.gI().TELCO_CODE);
		mainGame.mainScreen.dialogWaitting.onHide();
		// Room id 2 is the room that onListRoom joins unless onGameID replaces roomId from a -99
		// header.
		BaseInfo.gI().roomId = 2;
		if (BaseInfo.gI().firebase_id.length() < 5) {
			SendData.onSendFireBaseId(BaseInfo.gI().firebase_id);
		}
		SendData.onUpdateVersionNew((byte)10);
		// The menu stage is switched before the reward-button visibility is set below, so the
		// buttons change on the already shown menu.
		mainGame.mainScreen.setStage(MainScreen.StateGame.MENU);
		
		// With isDoiThuong 0 the unread count is zeroed as well, so the unread-message prompt
		// below is skipped and the room's charge button is hidden too.
		if(BaseInfo.gI().isDoiThuong==0){
			BaseInfo.gI().soTinNhan=0;
			mainGame.mainScreen.menu.btn_claimGift.setVisible(false);
			mainGame.mainScreen.room.btn_claimGift.setVisible(false);
			mainGame.mainScreen.room.btn_charger.setVisible(false);
		}else{
			mainGame.mainScreen.menu.btn_claimGift.setVisible(true);
			mainGame.mainScreen.room.btn_claimGift.setVisible(true);
		}
		
		// soTinNhan here is the count stored by onUnReadMessage if that reply came before this
		// one.
		if (BaseInfo.gI().soTinNhan > 0) {
			mainGame.mainScreen.dialogConfirm.onShow("Bạn có " + BaseInfo.gI().soTinNhan + " tin nhắn chưa đọc. Bạn có muốn đọc bây giờ không?", "", new ChildScrListener() {
				@Override
				public void onChildScrDismiss() {
					// Res.onClickOk is the static flag the confirm dialog sets before dismissing;
					// it tells OK from cancel.
					if (Res.onClickOk) {
						mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 0); 
					}
				}
			});
		}
	}

	/**
	 * Error code 0 means bad credentials and offers password recovery; code 2 only hides the
	 * waiting dialog; any other code changes nothing, so the waiting dialog stays up.
	 */
	@Override
	public void onLoginFail(int nError, String err) {
		switch (nError) {
		case 0:
			mainGame.mainScreen.dialogWaitting.onHide();
			mainGame.mainScreen.dialogConfirm.onShow("Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?", "ĐĂNG NHẬP THẤT BẠI", new ChildScrListener() {
				@Override
				public void onChildScrDismiss() {
					if (Res.onClickOk) {
						mainGame.mainScreen.dialogForgetPass.onShow();
					}
				}
			});
			break;
		case 2:
			mainGame.mainScreen.dialogWaitting.onHide();
			break;

		default:
			break;
		}
	}

	/**
	 * The message starts with a byte room count followed by that many room records; each record is
	 * read field by field so the reader reaches the trailing int stored in typetableLogin, after
	 * which the client joins BaseInfo.roomId.
	 */
	@Override
	public void onListRoom(Message msg) {
		try {
			// nRoom is a signed byte, so a count above 127 reads as negative and the loop body
			// does not run.
			byte nRoom = msg.reader().readByte();
			for (int i = 0; i < nRoom; i++) {
				RoomInfo rInfo = new RoomInfo();
				rInfo.setName(msg.reader().readUTF());
				rInfo.setId(msg.reader().readByte());
				rInfo.setMoney(msg.reader().readLong());
				rInfo.setNeedMoney(msg.reader().readLong());
				rInfo.setnUser(msg.reader().readShort());
				rInfo.setLevel(msg.reader().readByte());
				
			}
			BaseInfo.gI().typetableLogin=msg.reader().readInt();
			// Joins roomId as set by onLoginSuccess (2) or by onGameID when the message carried a
			// -99 header.
			SendData.onJoinRoom(BaseInfo.gI().roomId);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Rebuilds the table list. The first nTable records go to listTable for filtering, the
	 * following unsigned-short count of waiting records go straight into listSort, so waiting
	 * tables come first and are kept unfiltered. Filtered tables are appended after them, then the
	 * user's chosen sort is applied and the room stage is rebuilt on the render thread.
	 */
	@Override
	public void onListTable(int nTable, Message msg) {
		// listTable is shared with the room stage, so it is cleared and refilled here rather than
		// replaced.
		mainGame.listTable.clear();
		ArrayList<TableItem> listSort = new ArrayList<TableItem>();
		for (int i = 0; i < nTable; i++) {
			try {
				TableItem tbinfo = new TableItem();
				tbinfo.id = msg.reader().readShort();
				tbinfo.status = msg.reader().readByte();
				tbinfo.nUser = msg.reader().readByte();
				tbinfo.lock = msg.reader().readByte();
				tbinfo.money = msg.reader().readLong();
				tbinfo.needMoney = msg.reader().readLong();
				tbinfo.maxMoney = msg.reader().readLong();
				tbinfo.maxUser = msg.reader().readByte();
				mainGame.listTable.add(tbinfo);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			// Read as unsigned, so counts from 0 to 65535 are accepted.
			int nWaiting = msg.reader().readUnsignedShort();
			for (int i = 0; i < nWaiting; i++) {
				TableItem tbinfo = new TableItem();
				tbinfo.id = msg.reader().readShort();
				tbinfo.status = msg.reader().readByte();
				tbinfo.nUser = msg.reader().readByte();
				tbinfo.lock = msg.reader().readByte();
				tbinfo.money = msg.reader().readLong();
				tbinfo.needMoney = msg.reader().readLong();
				tbinfo.maxMoney = msg.reader().readLong();
				tbinfo.maxUser = msg.reader().readByte();
				listSort.add(tbinfo);
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
		// Sorting by bet first groups tables of the same bet level together, which the single pass
		// below relies on: maxMony tracks the current level and the counters reset when it
		// changes.
		Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
		// Starting at the first table's bet means the first table never counts as a level change.
		long maxMony = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;
        // j counts empty tables with fewer than 9 seats kept at the current bet level, k counts
        // empty 9-seat tables kept there.
        int j=0;
        int k=0;
		// keep every table with players, and only one empty table of each size per bet level
		for (int i = 0; i < mainGame.listTable.size(); i++) {
			try {
				// Trace with sorted tables (bet, players, seats): (100,0,4) kept with j=1;
				// (100,0,4) makes j=2 and is dropped; (100,0,9) skips the j test and makes k=1,
				// kept; (200,1,4) has players, kept, and resets j and k; (200,0,4) makes j=1,
				// kept. Four of five survive.
				if (mainGame.listTable.get(i).nUser != 0) {
					listSort.add(mainGame.listTable.get(i));
					if(mainGame.listTable.get(i).money != maxMony){
                        j=0;
                        k=0;
                    }
                    maxMony = mainGame.listTable.get(i).money;
				} else if (mainGame.listTable.get(i).money == maxMony && mainGame.listTable.get(i).maxUser < 9 && ++j <= 1) {
					listSort.add(mainGame.listTable.get(i));
					maxMony = mainGame.listTable.get(i).money;
				} else if (mainGame.listTable.get(i).money == maxMony && mainGame.listTable.get(i).maxUser == 9 && ++k <= 1) {
                    listSort.add(mainGame.listTable.get(i));
                    maxMony = mainGame.listTable.get(i).money;
                } else if (mainGame.listTable.get(i).money != maxMony) {
                    j = 0;
					try {
						if (mainGame.listTable.get(i).maxUser < 9) {
							listSort.add(mainGame.listTable.get(i));
							maxMony = mainGame.listTable.get(i).money;
							j=1;
                            k=0;
						}else if(mainGame.listTable.get(i).maxUser == 9)
						{
							k=1;
							listSort.add(mainGame.listTable.get(i));
							maxMony = mainGame.listTable.get(i).money;
							k=1;
							j=0;
						}
						else {
							j = 0;
                            k=0;
                            maxMony = mainGame.listTable.get(i).money;
						}
					} catch (Exception e) {
						k = 0;
					}
				}
			} catch (Exception e) {
			}

		}
		// listTable ends up as waiting tables followed by the kept tables in filter order, before
		// any user sort.
		mainGame.listTable.clear();
		mainGame.listTable.addAll(listSort);

		// type_sort 1 orders by table id, 2 by bet money, 3 by player count; each descending flag
		// picks the direction, and any other value keeps the filter order.
		switch (BaseInfo.gI().type_sort) {
		case 1:
			if (BaseInfo.gI().sort_giam_dan_bancuoc) {
				Collections.sort(mainGame.listTable, sort_giam_dan_bancuoc);
			} else {
				Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
			}
			break;
		case 2:
			if (BaseInfo.gI().sort_giam_dan_muccuoc) {
				Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
			} else {
				Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
			}
			break;
		case 3:
			if (BaseInfo.gI().sort_giam_dan_nguoichoi) {
				Collections.sort(mainGame.listTable, sort_giam_dan_songuoi);
			} else {
				Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
			}
			break;

		default:
			break;
		}
		mainGame.mainScreen.dialogWaitting.onHide();
		// Stage switch and scroll pane rebuild are posted to the libGDX render thread, so they run
		// after this handler returns and see the final listTable.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				mainGame.mainScreen.setStage(MainScreen.StateGame.ROOM);
				mainGame.mainScreen.room.createScollPane(mainGame.listTable);
			}
		});
	}

	/**
	 * Resets the table sort to bet ascending, then decodes the same message twice in a row:
	 * onGameID must run first because it consumes the leading game id bytes and picks the handler,
	 * leaving the reader at the room list that onListRoom expects.
	 */
	@Override
	public void onJoinGame(Message msg) {
		BaseInfo.gI().sort_giam_dan_muccuoc = false;
		BaseInfo.gI().type_sort = 2;
		BaseInfo.gI().sort_giam_dan_bancuoc = false;
		onGameID(msg);
		onListRoom(msg);
	}

	/**
	 * Builds a PlayerInfo from the already decoded fields; pos and posServer both start as the
	 * server seat. A player at the table passes slot 0's server position to setPlayerInfo, while a
	 * spectator passes the joining player's own server seat to setPlayerInfoView.
	 */
	@Override
	public void onUserJoinTable(int nid, String nick, String displayname, String link_avatar, int idavatar, byte pos, long money, long folowMoney) {
		PlayerInfo inf = new PlayerInfo();
		inf.nick = nick;
		inf.displayname = displayname;
		inf.link_avatar = link_avatar;
		inf.idAvata = idavatar;
		inf.money = money;
		inf.posServer = pos;
		inf.pos = pos;
		inf.folowMoney = folowMoney;

		BaseInfo.gI().startVaobanAudio();
		if (!BaseInfo.gI().isView) {
			mainGame.mainScreen.curentCasino.setPlayerInfo(inf, mainGame.mainScreen.curentCasino.players[0].serverPos);
		} else {
			mainGame.mainScreen.curentCasino.setPlayerInfoView(inf, inf.posServer);
		}
	}

	/**
	 * When the leaving nick is the local player's, the table state is torn down and the screen
	 * returns to backState; otherwise only that player is removed and the master is updated. The
	 * nick comparison relies on mainInfo.nick having been filled by onProfile.
	 */
	@Override
	public void onUserExitTable(int id, final String master, final String nick) {

		if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
			BaseInfo.gI().isMauBinh = false;
			mainGame.mainScreen.curentCasino.isExit = true;
			mainGame.mainScreen.curentCasino.resetData();
			mainGame.mainScreen.curentCasino.resetGameChan();
			mainGame.mainScreen.dialogWaitting.onHide();
			mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
			if (mainGame.mainScreen.curentCasino.chat.isShow) {
				mainGame.mainScreen.curentCasino.chat.onHide();
			}
			MainInfo.setAutoOutTable(false);
			BaseInfo.gI().isView = false;
		} else {
			try {
				// Player removal and the master change are posted to the render thread, so they
				// run after this callback returns.
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						System.out.println("vao day");
						mainGame.mainScreen.curentCasino.removePlayer(nick);
						mainGame.mainScreen.curentCasino.masterID = master;
						mainGame.mainScreen.curentCasino.setMaster(master);
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same teardown as the local player's exit in onUserExitTable, also clearing isView so later
	 * joins are treated as seated play.
	 */
	@Override
	public void onExitForView() {
		mainGame.mainScreen.curentCasino.isExit = true;
		mainGame.mainScreen.curentCasino.resetData();
		BaseInfo.gI().isMauBinh = false;
		BaseInfo.gI().isView = false;
		mainGame.mainScreen.curentCasino.resetGameChan();
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
		if (mainGame.mainScreen.curentCasino.chat.isShow) {
			mainGame.mainScreen.curentCasino.chat.onHide();
		}
		MainInfo.setAutoOutTable(false);
	}

	/**
	 * Records the joined room id and closes open dialogs through disableAllDialog2.
	 */
	@Override
	public void onJoinRoom(byte id) {
		mainGame.mainScreen.dialogWaitting.onHide();
		BaseInfo.gI().roomId = id;
		mainGame.mainScreen.disableAllDialog2();
	}

	/**
	 * A numberPlayer of 9 selects casino layout 1, any other count layout 0; the stage must exist
	 * before chat is reset and the join message is parsed into it.
	 */
	@Override
	public void onJoinTableSuccess(Message message) {
		switch (BaseInfo.gI().numberPlayer) {
		case 9:
			mainGame.mainScreen.setCasino(mainGame.gameID, 1);
			break;
		default:
			mainGame.mainScreen.setCasino(mainGame.gameID, 0);
			break;
		}
		mainGame.mainScreen.disableAllDialog2();
		mainGame.mainScreen.curentCasino.chat.resetChat();
		mainGame.mainScreen.curentCasino.onJoinTablePlaySuccess(message);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * Whatever button closes the prompt, the dismiss callback sends an exit-for-view request.
	 */
	@Override
	public void onJoinTableFail(String mess) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogConfirm.onShow(mess + ". Bạn có muốn nạp thêm xu không?", "", new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
				SendData.onExitforView();
			}
		});
	}

	/**
	 * Reads the local player's profile in wire order into BaseInfo.mainInfo, derives last login
	 * and win/loss totals, refreshes the three stages' player panels and reports the user id for
	 * login tracking, then reads three more fields.
	 */
	@Override
	public void onProfile(Message message) {
		try {
			BaseInfo.gI().mainInfo.nick = message.reader().readUTF();
			BaseInfo.gI().mainInfo.userID = message.reader().readLong();
			BaseInfo.gI().mainInfo.money = message.reader().readLong();
			BaseInfo.gI().mainInfo.displayname = message.reader().readUTF();
			BaseInfo.gI().mainInfo.link_Avatar = message.reader().readUTF();
			BaseInfo.gI().mainInfo.idAvata = message.reader().readInt();
			BaseInfo.gI().mainInfo.exp = message.reader().readLong();
			BaseInfo.gI().mainInfo.score_vip = message.reader().readLong();
			BaseInfo.gI().mainInfo.total_money_charging = message.reader().readLong();
			BaseInfo.gI().mainInfo.total_time_play = message.reader().readLong();
			BaseInfo.gI().mainInfo.soLanThang = message.reader().readUTF();
			BaseInfo.gI().mainInfo.soLanThua = message.reader().readUTF();
			BaseInfo.gI().mainInfo.soTienMax = message.reader().readLong();
			BaseInfo.gI().mainInfo.soGDThanhCong = message.reader().readInt();
			String email_sdt = message.reader().readUTF();
            System.out.println("email sdt "+email_sdt);
			BaseInfo.gI().mainInfo.gioitinh = message.reader().readByte();
			BaseInfo.gI().mainInfo.phoneNumber = message.reader().readUTF();
			BaseInfo.gI().mainInfo.level_vip = message.reader().readByte();
			
			// email_sdt is split on '*'; only the first piece is stored, as dangnhapgannhat.
			String []tmp = email_sdt.split("\\*");
				BaseInfo.gI().mainInfo.dangnhapgannhat = tmp[0];
			
			// soLanThang is a comma list of dash pairs; the number after each dash is summed.
			// Example: "0-3,1-5" gives 3 + 5 = 8. A pair without a dash or with a non-numeric
			// count throws an unchecked exception that the IOException catch does not handle.
			String []arr = BaseInfo.gI().mainInfo.soLanThang.split(",");
		
			int tongThang = 0;
			for (int i = 0; i < arr.length; i++) {
				tongThang += Integer.parseInt( arr[i].split("-")[1]);
			}
			
			BaseInfo.gI().mainInfo.tongvanthang = tongThang;
			
			
			// Same parsing as the win counts, applied to soLanThua.
			arr = BaseInfo.gI().mainInfo.soLanThua.split(",");
			int tongThua = 0;
			for (int i = 0; i < arr.length; i++) {
				tongThua+= Integer.parseInt( arr[i].split("-")[1]);
			}
			BaseInfo.gI().mainInfo.tongvanthua = tongThua;
			
			// The last three fields follow in the message after this refresh, so the init calls
			// here run before create_at, ip_address and email_address are updated.
			mainGame.mainScreen.room.initInfoPlayer();
			mainGame.mainScreen.menu.initInfoPlayer();
			mainGame.mainScreen.selectGameStage.initInfoPlayer();
			mainGame.ui.trackLogin(BaseInfo.gI().mainInfo.userID);
			
			BaseInfo.gI().mainInfo.create_at = message.reader().readUTF();
			BaseInfo.gI().mainInfo.ip_address = message.reader().readUTF();
			BaseInfo.gI().mainInfo.email_address = message.reader().readUTF();
			
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows the server's reason and, only on stages with a master, makes the start button visible
	 * again so the start can be retried.
	 */
	@Override
	public void onStartFail(String message) {
		mainGame.mainScreen.dialogThongBao.onShow(message);
		if (mainGame.mainScreen.curentCasino instanceof HasMasterStage) {
			((HasMasterStage) mainGame.mainScreen.curentCasino).btn_batdau.setVisible(true);
		}
	}

	/**
	 * Reads an int count of card bytes, widens them to ints (sign kept, so byte -1 becomes -1),
	 * then a byte count of strings; a negative count raises IOException. Example: bytes [5, 12,
	 * -1] become ints [5, 12, -1]. The stage receives the remaining message and the start flags
	 * are set only after startTableOk returns.
	 */
	@Override
	public void onStartSuccess(Message message) {
		try {
			int len = message.reader().readInt();
			byte[] arr = readBytes(message, len);
			int[] arrByte = new int[arr.length];
			for (int i = 0; i < arr.length; i++)
				arrByte[i] = arr[i];
			byte size = message.reader().readByte();
			if (size < 0)
				throw new IOException("Invalid size: " + size);
			String[] arrStr = new String[size];
			for (int i = 0; i < size; i++) {
				arrStr[i] = message.reader().readUTF();
			}
			mainGame.mainScreen.curentCasino.startTableOk(arrByte, message, arrStr);
			mainGame.mainScreen.curentCasino.isStart = true;
			mainGame.mainScreen.curentCasino.isPlaying = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A spectator's start notice: a byte count of strings, then the rest of the message goes to
	 * the stage; a negative count makes the array allocation throw and the whole callback is
	 * skipped silently.
	 */
	@Override
	public void onStartForView(Message msg) {
		try {
			byte len = msg.reader().readByte();
			String[] arrStr = new String[len];
			for (int i = 0; i < len; i++) {
				arrStr[i] = msg.reader().readUTF();
			}
			mainGame.mainScreen.curentCasino.onStartForView(arrStr, msg);
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the nick whose turn it is and leaves the rest of the message for the stage.
	 */
	@Override
	public void onSetTurn(Message msg) {
		try {
			String str = msg.reader().readUTF();
			mainGame.mainScreen.curentCasino.setTurn(str, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The card callbacks below receive values the handlers already decoded and pass them unchanged
	 * to the current casino stage.
	 */
	@Override
	public void onFireCard(String nick, String cardIDpart, int[] card) {
		mainGame.mainScreen.curentCasino.onFireCard(nick, cardIDpart, card);
	}

	@Override
	public void onFireCardFail() {
		mainGame.mainScreen.curentCasino.onFireCardFail();
	}

	@Override
	public void onGetCardNocSuccess(String nick, int idCardNoc) {
		mainGame.mainScreen.curentCasino.onGetCardNocSuccess(nick, idCardNoc);
	}

	@Override
	public void onEatCardSuccess(String nick, String guest, int idcardNoc) {
		mainGame.mainScreen.curentCasino.onEatCardSuccess(nick, guest, idcardNoc);
	}

	@Override
	public void onBalanceCard(String nickAt, String guest, int point) {
		mainGame.mainScreen.curentCasino.onBalanceCard(nickAt, guest, point);
	}

	/**
	 * A first short of -1 means the table's bet changed and the player cannot afford it: a notice
	 * is shown and, on dismiss, the client exits as spectator or leaves the table. Otherwise a
	 * byte count of nick and ready-flag pairs follows.
	 */
	@Override
	public void onReady(Message msg) {
		try {
			short money = msg.reader().readShort();
			if (money == -1) {
				mainGame.mainScreen.dialogThongBao.onShow("Mức cược bàn đã thay đổi. Bạn không đủ xu để tiếp tục chơi. Vui lòng nạp thêm xu.", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						mainGame.mainScreen.dialogWaitting.onShow();
						if (BaseInfo.gI().isView)
							SendData.onExitforView();
						else
							SendData.onOutTable();

					}
				});
				return;
			} else {
				byte num = msg.reader().readByte();
				for (int i = 0; i < num; i++) {
					String nick = msg.reader().readUTF();
					boolean isReady = msg.reader().readBoolean();
					// getPlayer returns -1 for a nick not seated on this stage; that pair is still
					// fully read so the reader stays aligned for the next pair.
					int id = mainGame.mainScreen.curentCasino.getPlayer(nick);
					if (id != -1) {
						if (isReady)
							mainGame.mainScreen.curentCasino.players[id].resetData(3f);
						mainGame.mainScreen.curentCasino.players[id].setReady(isReady);
					}
					if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
						if (!isReady) {
							// Game ids 0, 1, 6 and 11 are the ones onInvite labels Phỏm, Tiến Lên
							// Miền Nam, Sâm and Tiến Lên Miền Nam solo; only they get the ready
							// button back when the local player is not ready.
							if (mainGame.gameID == 0 || mainGame.gameID == 1 || mainGame.gameID == 6 || mainGame.gameID == 11) {
								mainGame.mainScreen.curentCasino.btn_sansang.setVisible(true);
								mainGame.mainScreen.disableAllDialog();
							}
						} else {
							mainGame.mainScreen.curentCasino.disableAllBtnTable();
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAttachCard(String nick, String otherNick, int[] cardType, int[] cardList) {
		mainGame.mainScreen.curentCasino.onAttachCard(nick, otherNick, cardType, cardList);
	}

	/**
	 * Reads the finishing player's nick, an int byte count and the cards, widening each byte to
	 * int before passing them to the stage.
	 */
	@Override
	public void onAllCardPlayerFinish(Message msg) {
		try {
			String str = msg.reader().readUTF();
			int len = msg.reader().readInt();
			byte[] listCard = readBytes(msg, len);
			int[] arr = new int[listCard.length];
			for (int i = 0; i < arr.length; i++) {
				arr[i] = listCard[i];
			}
			mainGame.mainScreen.curentCasino.allCardFinish(str, arr);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFinishGame(Message msg) {
		mainGame.mainScreen.curentCasino.onFinishGame(msg);
	}
	@Override
	public void onDropPhomFail() {
		
	}
	@Override
	public void onDropPhomSuccess(String gui, int[] arr) {
		mainGame.mainScreen.curentCasino.onDropPhomSuccess(gui, arr);
	}

	/**
	 * Maps gameid to a label using the same ids onGameID switches on; unknown ids give an empty
	 * label. The prompt appears only while invites are accepted and neither the top-up dialog nor
	 * confirm3 is visible, yet roomIdFromInvite is stored even when the prompt is suppressed.
	 */
	@Override
	public void onInvite(String nick, final String displayName, final byte gameid, final short tblid, final long money, final long minMoney, final long maxMoney, byte roomIdFromInvite) {
		String gameType;
		switch (gameid) {
		case 0:
			gameType="Game Phỏm";
			break;
		case 1:
			gameType="Game Tiến Lên Miền Nam";
			break;	
        case 2:
        	gameType="Game Xito";
            break;
        case 3:
        	gameType="Game Mậu Binh";
            break;
        case 4:
        	gameType="Game Ba Cây";
            break;
        case 5:
        	gameType="Game Liêng";
            break;
        case 6:
        	gameType="Game Sâm";
            break;
        case 8:
        	gameType="Game Poker";
            break;
        case 9:
        	gameType="Game Xóc Đĩa";
            break;
        case 11:
        	gameType="Game Tiến Lên Miền Nam solo";
            break;
        case 13:
        	gameType="Game Chắn";
            break;
		default:
			gameType="";
			break;
		}	
		if (BaseInfo.gI().isNhanLoiMoiChoi && !mainGame.mainScreen.dialogNapTien.isShowing && !mainGame.mainScreen.dialogConfirm3.isShowing) {
			// An empty display name falls back to the nick in the prompt text.
			mainGame.mainScreen.dialogConfirm3.onShow((displayName.equals("") ? nick : displayName) + " mời bạn chơi " + gameType + ", mức cược là " + money + "" + ", bạn có đồng ý không?",
					new ChildScrListener() {
						@Override
						public void onChildScrDismiss() {
							if (Res.onClickOk) {
								// On OK the table's minimum is saved; ids 8, 2 and 5 (Poker, Xito,
								// Liêng) first open the withdraw dialog with the table's min and
								// max, id 3 (Mậu Binh) is refused while isPKMN is set, and any
								// other id sends the accept request with -1L and shows the waiting
								// dialog.
								BaseInfo.gI().moneyNeedTable = minMoney;
								if (gameid == 8 || gameid == 2 || gameid == 5) {
									mainGame.mainScreen.dialogRutTien.onShow(minMoney, maxMoney, 1, tblid, gameid, 0, money);
								} else {
									if(gameid == 3 && BaseInfo.gI().isPKMN == true)
	                  					mainGame.mainScreen.dialogThongBao.onShow("Không thể chơi Mậu Binh khi đang chơi PokerMini");
									else {
										SendData.onAcceptInviteFriend(gameid, tblid,-1L);
										mainGame.mainScreen.dialogWaitting.onShow();	
										mainGame.mainScreen.dialogConfirm3.onHide();
									}
																	
								}
							}
						}
					});
		}
		BaseInfo.gI().roomIdFromInvite = roomIdFromInvite;
	}

	/**
	 * The callbacks with empty bodies below leave their messages unread.
	 */
	@Override
	public void onJoinVQMM(Message msg) {
	}

	@Override
	public void onStartVQMM(Message msg) {
	}

	@Override
	public void onCuocQuaySo(Message msg) {
	}

	@Override
	public void onStartQuaySo(Message msg) {
	}

	@Override
	public void onReceiveCapcha(byte code) {
	}

	/**
	 * On successful registration the account is saved, dialogs are closed and a login is started
	 * with the saved account, so onLoginSuccess or onLoginFail follows.
	 */
	@Override
	public void onRegSuccess() {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.toast2.showToast("Chúc Mừng Bạn đã đăng ký thành công !", 3);

		mainGame.mainScreen.login.SaveAcc();
		mainGame.mainScreen.disableAllDialog();
		mainGame.mainScreen.login.Login();
	}

	@Override
	public void onRegFail(String mess) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogThongBao.onShow(mess);
	}

	@Override
	public void onKickFail() {
	}

	/**
	 * Any current notice is hidden first so the kick notice replaces it.
	 */
	@Override
	public void onKickOK() {
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogThongBao.onShow("Bạn bị đuổi khỏi bàn chơi!");
	}

	/**
	 * Hides any open confirm first, then offers top-up; on OK the top-up dialog is hidden and
	 * reopened on the card tab.
	 */
	@Override
	public void onSysKick() {
		mainGame.mainScreen.dialogConfirm.onHide();
		mainGame.mainScreen.dialogConfirm.onShow("Tài khoản của bạn không đủ xu để chơi tiếp.\n Bạn có muốn nạp thêm xu?", "", new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
				if (Res.onClickOk) {
					mainGame.mainScreen.dialogNapTien.onHide();
					if (BaseInfo.gI().checkHettien()) {
						mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
					} else {
						mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
					}
				}
			}
		});
	}

	@Override
	public void onChatMessage(String srcName, String displayName, boolean isServer, String content) {
		mainGame.mainScreen.curentCasino.onMsgChat(srcName, displayName, content);
	}

	@Override
	public void onMsgChat(String srcName, String content) {
	}

	@Override
	public void onReceiveImageAvatar(Message msg) {
	}

	/**
	 * Two listeners: the first sends the buy request, the second only hides the confirm dialog.
	 */
	@Override
	public void onMuaLieng(final String message) {
		mainGame.mainScreen.dialogConfirm.onShow(message, "Mua Liêng", new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
				SendData.onMuaLieng();
			}
		}, new ChildScrListener() {

			@Override
			public void onChildScrDismiss() {
				mainGame.mainScreen.dialogConfirm.onHide();
			}
		});
	}

	@Override
	public void onNickCuocFail() {
	}

	@Override
	public void onRequestAddFriend(Message msg) {
	}

	@Override
	public void onResponeAddFriend(Message msg) {
	}

	/**
	 * Shows a fixed success notice for the profile update.
	 */
	@Override
	public void onUpdateProfile(int typeUpdate, String replymessage) {
		mainGame.mainScreen.dialogThongBao.onShow("Cập nhật thông tin cá nhân thành công");
	}

	/**
	 * The first byte is the result: 0 asks for phone and name, -1 shows a failure notice, 1 reads
	 * avatar id, display name, gender and phone into mainInfo, refreshes room and menu panels and
	 * closes the phone dialog; other values only hide the waiting dialog.
	 */
	@Override
	public void onLoginfirst(Message msg) {
		try {
			byte result = msg.reader().readByte();
			mainGame.mainScreen.dialogWaitting.onHide();
			switch (result) {
			case 0:
				// The account's first login: the server asks for its phone and display name.
				mainGame.mainScreen.dialogNhapSDT.onShow();
				break;
			case -1:
				mainGame.mainScreen.dialogThongBao.onShow("Không thành công");
				break;
			case 1:
				BaseInfo.gI().mainInfo.idAvata = msg.reader().readInt();
				BaseInfo.gI().mainInfo.displayname = msg.reader().readUTF();
				BaseInfo.gI().mainInfo.gioitinh = msg.reader().readByte();
				BaseInfo.gI().mainInfo.phoneNumber = msg.reader().readUTF();
				mainGame.mainScreen.room.initInfoPlayer();
				mainGame.mainScreen.menu.initInfoPlayer();
				mainGame.mainScreen.dialogNhapSDT.onHide();
				break;

			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRankUser(String err, int nLevel) {

	}

	/**
	 * Reads an int count of inbox entries (id, sender, time, content, read flag). sizeMessage
	 * keeps the server's count, while allMess is emptied and refilled only when isDoiThuong is 1,
	 * so with 0 it stays empty.
	 */
	@Override
	public void onInboxMessage(Message msg) {
		try {
			ArrayList<MessInfo> vect = new ArrayList<>();
			int size = msg.reader().readInt();
			BaseInfo.gI().sizeMessage = size;
			for (int i = 0; i < size; i++) {
				MessInfo messInfo = new MessInfo();
				messInfo.id = msg.reader().readInt();
				messInfo.guitu = msg.reader().readUTF();
				messInfo.guiLuc = msg.reader().readUTF();
				messInfo.noiDung = msg.reader().readUTF();
				messInfo.isread = msg.reader().readByte();
				vect.add(messInfo);
			}
			BaseInfo.gI().allMess.clear();
			if(BaseInfo.gI().isDoiThuong==1)
				BaseInfo.gI().allMess.addAll(vect);

			mainGame.mainScreen.dialogWaitting.onHide();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decrements the unread count, never below 0; the message body is not read.
	 */
	@Override
	public void onReadMessage(Message msg) {
		if (BaseInfo.gI().soTinNhan > 0) {
			BaseInfo.gI().soTinNhan--;
		}
	}

	@Override
	public void onDelMessage(Message msg) {

	}

	/**
	 * Stores the server's unread count in nMail and soTinNhan, replaced by 0 when isDoiThuong is
	 * 0.
	 */
	@Override
	public void onUnReadMessage(Message msg) {
		try {
			nMail = msg.reader().readInt();
			if(BaseInfo.gI().isDoiThuong==0) nMail=0;
			BaseInfo.gI().soTinNhan = nMail;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSendMessage(Message msg) {

	}

	@Override
	public void onPostGoogle(Message msg) {
	}

	/**
	 * Reads the game id; -99 is a header after which the real id, a string that is skipped and a
	 * room id follow. Read failures are swallowed and the switch still runs with whatever gameID
	 * holds. Each case sets the card type and ProcessHandler's second handler: 0 uses PHandler; 1,
	 * 4, 6 and 11 TLMNHandler; 2, 5 and 8 XiToHandler; 13 ChanHandler.
	 */
	@Override
	public void onGameID(Message msg) {
		try {
			mainGame.gameID = msg.reader().readByte();
			if (mainGame.gameID == -99) {
				mainGame.gameID = msg.reader().readByte();
				msg.reader().readUTF();
				BaseInfo.gI().roomId = msg.reader().readByte();
			}
		} catch (Exception e) {
		}
		switch (mainGame.gameID) {
		case 0:
			Card.setCardType(0);
			ProcessHandler.setSecondHandler(PHandler.getInstance());
			break;
		case 1:
			Card.setCardType(1);
			ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
			break;
        case 2:
        	Card.setCardType(0);
            ProcessHandler.setSecondHandler(XiToHandler.getInstance());
            break;
        // Id 3 only sets the card type; setSecondHandler is not called for it, nor for ids outside
        // the switch.
        case 3:
        	Card.setCardType(1);
            break;
        case 4:
        	Card.setCardType(0);
            ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
            break;
        case 5:
        	Card.setCardType(0);
            ProcessHandler.setSecondHandler(XiToHandler.getInstance());
            break;
        case 6:
        	Card.setCardType(1);
            ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
            break;
        case 8:
        	Card.setCardType(1);
            ProcessHandler.setSecondHandler(XiToHandler.getInstance());
            break;
        case 11:
        	Card.setCardType(1);
            ProcessHandler.setSecondHandler(TLMNHandler.getInstance());
            break;
        case 13:
            ProcessHandler.setSecondHandler(ChanHandler.getInstance());
            break;
		default:
			break;
		}
	}

	/**
	 * Hides the notice and waiting dialogs, then shows the server text. Substring checks add side
	 * effects: a kick phrase sets isDuoi (cleared again in onUpdateRoom), the exact
	 * bad-credentials text returns to login unless the login stage is current, and an activation
	 * phrase opens the info dialog's activation view.
	 */
	@Override
	public void onMessageServer(String message) {
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogWaitting.onHide();
		if (message.contains("đã đuổi")) {
			mainGame.mainScreen.isDuoi = true;
		}
		mainGame.mainScreen.dialogThongBao.onShow(message);
		if (message.equals("Tài khoản hoặc mật khẩu không đúng"))

			if (!(mainGame.mainScreen.currenStage instanceof LoginStage)) {
				mainGame.mainScreen.setStage(MainScreen.StateGame.LOGIN);
			}

		if(message.contains("tiền kích hoạt tài khoản!"))
		{
			mainGame.mainScreen.dialogThongTin.showActive(false);
		}
	}

	/**
	 * Clears other dialogs so the free-money dialog with the amount and time is the only one
	 * showing.
	 */
	@Override
	public void onMoneyFree(long money, byte time) {
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogGiftMoney.onShow(money, time);
	}

	/**
	 * Stores the activation notice text, SMS body and number in Res, sets showActive and
	 * isShowEvent, and may show a confirm whose OK sends the SMS through the platform UI.
	 */
	@Override
	public void onActive(Message msg) {
		try {
			Res.NOTI_ACTIVE = msg.reader().readUTF();
			Res.SMS_ACTIVE = msg.reader().readUTF();
			Res.PHONE_ACTIVE = msg.reader().readUTF();
			BaseInfo.gI().showActive = true;
			BaseInfo.gI().isShowEvent = true;
			if (!Res.PHONE_ACTIVE.equals("") && mainGame.updateType != 0 || mainGame.updateType != 1
					&& mainGame.mainScreen.currenStage instanceof MenuStage
					&& mainGame.mainScreen.currenStage instanceof RoomStage) {
				mainGame.mainScreen.dialogConfirm.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
							BaseInfo.gI().isShowEvent = false;
						}
					}
				}, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						// The inbox opens on cancel only while Res.IS_ACTIVE is false; setting it
						// true here makes that happen once for the process.
						if (!Res.onClickOk && !Res.IS_ACTIVE) {
							mainGame.mainScreen.dialogHomThu.onShow(BaseInfo.gI().allMess, BaseInfo.gI().allEvent, 1);
							Res.IS_ACTIVE = true;
							BaseInfo.gI().isShowEvent = false;
						}
					}
				});
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onInfoMom(String amf) {

	}

	@Override
	public void onInfoU(String info) {
	}

	@Override
	public void onViewFail() {
	}

	@Override
	public void onEatCard(int addCardID) {
		
	}

	@Override
	public void onEatCardFail() {
		
	}

	@Override
	public void onGetCard(int CARDID) {
		
	}

	@Override
	public void onGetCardNocFail() {
		
	}

	@Override
	public void onJoinRoomSuccess(String message) {
		
	}

	@Override
	public void onFightCaro(Message msg) {
		
	}

	@Override
	public void onStoreAvatar(Message msg) {
		
	}

	@Override
	public void onListAvatar(Message msg) {
		
	}

	@Override
	public void onBuyAvatarSuccess(int idAva) {
		
	}

	@Override
	public void onBuyAvatarFail(String mess) {
		
	}

	@Override
	public void onUpdateVersion(String ver, String link, String mess) {
		
	}

	@Override
	public void onResponseInviteOK(String nick) {
		
	}

	@Override
	public void onResponseRefusetInvite(String nick) {
		
	}

	@Override
	public void onNotInvite(String nick) {
		
	}

	@Override
	public void onListUserInRoom(Message msg) {
		
	}

	@Override
	public void onUserExitRoom(int nid, String nick) {
	}

	@Override
	public void onPass() {
		
	}

	@Override
	public void onDelItem(int index) {
		
	}

	@Override
	public void onUseItem(int index) {
		
	}

	@Override
	public void onThongKe(Message msg) {
		
	}

	@Override
	public void onTopPlayer(Message msg) {
		
	}

	@Override
	public void onBaoBinh(Message msg) {
		
	}

	@Override
	public void onAvatarMe(String nick, int idAvatar) {

	}

	@Override
	public void onConnectionFail() {

	}

	@Override
	public void onFireCT(String nick, int[] cards) {

	}

	@Override
	public void onReceiveAddNickChat(Message msg) {

	}

	@Override
	public void onUpdateRank(Message msg) {

	}

	@Override
	public void onUpdateWaittingRoom(int nTable, Message msg) {

	}

	@Override
	public void onSetMoneyTable(long m) {
		mainGame.mainScreen.curentCasino.onSetMoneyTable(m);

	}

	/**
	 * Reads another player's profile into a fresh MainInfo; the field order differs from
	 * onProfile, so each read sequence matches its own message type. The info dialog is hidden
	 * then shown so it reloads with the new data.
	 */
	@Override
	public void onDetailUser(Message message) {
		try {
			MainInfo info = new MainInfo();
			info.nick = message.reader().readUTF();
			info.userID = message.reader().readLong();
			info.money = message.reader().readLong();
			info.displayname = message.reader().readUTF();
			info.exp = message.reader().readLong();
			info.score_vip = message.reader().readLong();
			info.total_money_charging = message.reader().readLong();
			info.total_time_play = message.reader().readLong();
			info.soLanThang = message.reader().readUTF();
			info.soLanThua = message.reader().readUTF();
			info.soTienMax = message.reader().readLong();
			info.soGDThanhCong = message.reader().readInt();
			info.dangnhapgannhat = message.reader().readUTF();
			info.link_Avatar = message.reader().readUTF();
			info.idAvata = message.reader().readInt();
			info.gioitinh = message.reader().readByte();
			info.level_vip = message.reader().readByte();
			info.create_at =  message.reader().readUTF();
			info.ip_address = message.reader().readUTF();
			mainGame.mainScreen.dialogThongTin.onHide();
			mainGame.mainScreen.dialogThongTin.onShow(info);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onAddNickSucCess(String des) {
		
	}

	@Override
	public void onAddNickFail(String des) {
		
	}

	/**
	 * The list is cleared first, so a zero count leaves it empty and a read failure leaves only
	 * the entries read before it.
	 */
	@Override
	public void onPopupNotify(Message message) {
		try {
			BaseInfo.gI().notifies.clear();
			int len = message.reader().readInt();
			if (len != 0) {
				for (int i = 0; i < len; i++) {
					Notify noti = new Notify();
					noti.id = message.reader().readInt();
					noti.type = message.reader().readInt();
					noti.title = message.reader().readUTF();
					noti.content = message.reader().readUTF();
					BaseInfo.gI().notifies.add(noti);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the charging flag, then two entries of a skipped string, a syntax and a short port.
	 * The hundreds digit of port % 1000 picks the slot: 6 goes to syntax10/port10, 7 to
	 * syntax15/port15, anything else by position. Example: port 8677 gives 677 / 100 = 6, so the
	 * 10 slot; port 8500 gives 5, so entry 0 fills 10 and entry 1 fills 15.
	 */
	@Override
	public void onInfoSMS(Message message) {
		try {
			byte isCharge = message.reader().readByte();
			BaseInfo.gI().isCharging = isCharge;
			for (int i = 0; i < 2; i++) {
				message.reader().readUTF();
				String str = message.reader().readUTF();
				short port = message.reader().readShort();
				int temp = ((port % 1000) / 100);
				if (temp == 6) {
					BaseInfo.gI().syntax10 = str;
					BaseInfo.gI().port10 = port + "";
				} else if (temp == 7) {
					BaseInfo.gI().syntax15 = str;
					BaseInfo.gI().port15 = port + "";
				} else {
					if (i == 0) {
						BaseInfo.gI().syntax10 = str;
						BaseInfo.gI().port10 = port +"";
					} else {
						BaseInfo.gI().syntax15 = str;
						BaseInfo.gI().port15 = port +"";
					}
				}
			}
			// The trailing string and int are read and dropped, consuming the rest of the message.
			message.reader().readUTF();
			message.reader().readInt();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bet and turn callbacks below forward decoded values or the remaining message to the current
	 * casino stage.
	 */
	@Override
	public void onSetNewMaster(String nick) {
		mainGame.mainScreen.curentCasino.setMaster(nick);
	}

	@Override
	public void onNickCuoc(long mucCuoc, long gtMin, long gtMax, String nickTurn, Message msg) {
		mainGame.mainScreen.curentCasino.onNickCuoc(mucCuoc, gtMin, gtMax, nickTurn, msg);
	}

	@Override
	public void onNickTheo(long mucCuoc, String nickTurn, Message message) {
		mainGame.mainScreen.curentCasino.onHaveNickTheo(mucCuoc, nickTurn, message);
	}

	@Override
	public void onNickSkip(String mucCuoc, String nickTurn) {
		mainGame.mainScreen.curentCasino.onNickSkip(mucCuoc, nickTurn);
	}

	@Override
    public void onNickSkip(String nick, Message message) {
        mainGame.mainScreen.curentCasino.onNickSkip(nick, message);
    }
	
	

	/**
	 * Stores the value as the local player's balance.
	 */
	@Override
	public void onUpdateMoneyMessage(String nick, long money) {
		BaseInfo.gI().mainInfo.money = money;
	}


	@Override
	public void onAddMoreMoney(String gtCuoc, long gtMin, long gtMax) {
	}

	/**
	 * Stores the update type, link and text. Type 0 shows a confirm that opens the link only on
	 * OK; any other type shows a notice whose dismiss opens the link, then a render-thread task
	 * closes the network, disposes fonts and the asset manager, and exits the app.
	 */
	@Override
	public void onUpdateVersion(Message message) {
		try {
			BaseInfo.gI().isUpdate = true;
			mainGame.updateType = message.reader().readByte();
			mainGame.linkUpdate = message.reader().readUTF();
			mainGame.mess = message.reader().readUTF();
			if (mainGame.updateType == 0) {
				mainGame.mainScreen.dialogConfirm.onShow(mainGame.mess, "", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk)
							Gdx.net.openURI(mainGame.linkUpdate);
					}
				});
			} else if (mainGame.updateType != 0) {
				mainGame.mainScreen.dialogThongBao.onShow(mainGame.mess, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						Gdx.net.openURI(mainGame.linkUpdate);
						Gdx.app.postRunnable(new Runnable() {
							public void run() {
								NetworkUtil.GI().close();
								if(mainGame != null)
									{	
										FontManager.getInstance().disposeAll();
										mainGame.manager.dispose();
									}
								Gdx.app.exit();
							}
						});
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads two strings captured by the listener; on OK the first is passed as the SMS body and
	 * the second as its target to the platform SMS call.
	 */
	@Override
	public void onGetPass(Message message) {
		try {
			mainGame.mainScreen.dialogWaitting.onHide();
			final String sms = message.reader().readUTF();
			final String syntax = message.reader().readUTF();
			mainGame.mainScreen.dialogConfirm.onShow("Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu (phí 1500đ), bạn có đồng ý không?", "", new ChildScrListener() {
				@Override
				public void onChildScrDismiss() {
					if (Res.onClickOk) {
						mainGame.ui.onSendSMS(sms, syntax);
					}
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A short count: 0 shows the all-busy notice, a positive count builds one InProfile per entry
	 * with formatted money plus a space and opens the invite dialog, a negative count shows
	 * nothing beyond hiding the waiting dialog.
	 */
	@Override
	public void onListInvite(Message message) {
		try {
			short size = message.reader().readShort();
			ArrayList<InProfile> listUserInvite = new ArrayList<>();
			mainGame.mainScreen.dialogWaitting.onHide();
			if (size == 0) {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Tất cả người chơi đều đang bận!", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
					}
				});
				return;
			} else if (size > 0) {
				for (int i = 0; i < size; i++) {
					String nick = message.reader().readUTF();
					String displayName = message.reader().readUTF();
					long money = message.reader().readLong();
					InProfile user = new InProfile(nick, displayName, BaseInfo.formatMoney(money) + " ", 0, false);
					listUserInvite.add(user);
				}
				mainGame.mainScreen.dialogMoiBan.onShow(listUserInvite);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onInfoPockerTbale(Message msg) {
		mainGame.mainScreen.curentCasino.onInfo(msg);
	}

	@Override
	public void onAddCardTbl(Message message) {
		mainGame.mainScreen.curentCasino.onAddCardTbl(message);
	}

	@Override
	public void onChangeRuleTbl(byte message) {
		mainGame.mainScreen.curentCasino.setLuatChoi(message);

	}

	@Override
	public void onUpdateMoneyTbl(Message message) {
		mainGame.mainScreen.curentCasino.onUpdateMoneyTbl(message);
	}

	/**
	 * Bet-ascending order: the long difference of the two bets is cast to int and its sign
	 * decides.
	 */
	Comparator<TableItem> sort_tang_dan_muccuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem lhs, TableItem rhs) {
			return (int) (lhs.money - rhs.money);
		}
	};
	/**
	 * Bet-descending order, the same cast with the operands swapped.
	 */
	Comparator<TableItem> sort_giam_dan_muccuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem lhs, TableItem rhs) {
			return (int) (rhs.money - lhs.money);
		}
	};
	/**
	 * Table id ascending, using the int difference of the ids.
	 */
	Comparator<TableItem> sort_tang_dan_bancuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem lhs, TableItem rhs) {
			return lhs.id - rhs.id;
		}
	};
	Comparator<TableItem> sort_giam_dan_bancuoc = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem lhs, TableItem rhs) {
			return rhs.id - lhs.id;
		}
	};
	/**
	 * Player-count ascending; sort_giam_dan_songuoi below is the same with operands swapped.
	 */
	Comparator<TableItem> sort_tang_dan_songuoi = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem lhs, TableItem rhs) {
			return lhs.nUser - rhs.nUser;
		}
	};
	Comparator<TableItem> sort_giam_dan_songuoi = new Comparator<TableItem>() {
		@Override
		public int compare(TableItem lhs, TableItem rhs) {
			return rhs.nUser - lhs.nUser;
		}
	};
	@Override
	public void onFinishTurnTLMN(Message message) {
		mainGame.mainScreen.curentCasino.onFinishTurn();
	}

	/**
	 * Same parsing, filtering and sorting as onListTable, except that up to t empty tables per
	 * size class are kept at each bet level, and the posted task also clears isDuoi before the
	 * room pane is rebuilt.
	 */
	@Override
	public void onUpdateRoom(int nTable, Message msg) {

		mainGame.listTable.clear();
		ArrayList<TableItem> listSort = new ArrayList<TableItem>();
		for (int i = 0; i < nTable; i++) {
			try {
				TableItem tbinfo = new TableItem();
				tbinfo.id = msg.reader().readShort();
				tbinfo.status = msg.reader().readByte();
				tbinfo.nUser = msg.reader().readByte();
				tbinfo.lock = msg.reader().readByte();
				tbinfo.money = msg.reader().readLong();
				tbinfo.needMoney = msg.reader().readLong();
				tbinfo.maxMoney = msg.reader().readLong();
				tbinfo.maxUser = msg.reader().readByte();
				mainGame.listTable.add(tbinfo);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			int nWaiting = msg.reader().readUnsignedShort();
			for (int i = 0; i < nWaiting; i++) {
				TableItem tbinfo = new TableItem();
				tbinfo.id = msg.reader().readShort();
				tbinfo.status = msg.reader().readByte();
				tbinfo.nUser = msg.reader().readByte();
				tbinfo.lock = msg.reader().readByte();
				tbinfo.money = msg.reader().readLong();
				tbinfo.needMoney = msg.reader().readLong();
				tbinfo.maxMoney = msg.reader().readLong();
				tbinfo.maxUser = msg.reader().readByte();
				listSort.add(tbinfo);
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
		Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
		 // t is 2 for game ids 0, 1, 2, 3 and 6 and 1 otherwise. Example with t = 2: three empty
		 // 4-seat tables at bet 100 give j = 1 and 2 for the first two, both kept, and j = 3 for
		 // the third, dropped.
		 int t=1;
         if (mainGame.gameID == 1 || mainGame.gameID == 0 || mainGame.gameID == 2 || mainGame.gameID == 3)
             t=2;
         else if (mainGame.gameID == 6)
             t=2;
		long maxMony = mainGame.listTable.isEmpty() ? 0 : mainGame.listTable.get(0).money;
         int j=0;
         int k=0;
		// keep every table with players, and only t empty tables of each size per bet level
		for (int i = 0; i < mainGame.listTable.size(); i++) {
			try {
				if (mainGame.listTable.get(i).nUser != 0) {
					listSort.add(mainGame.listTable.get(i));
					if(mainGame.listTable.get(i).money != maxMony){
                         j=0;
                         k=0;
                     }
					maxMony = mainGame.listTable.get(i).money;
				} else if (mainGame.listTable.get(i).money == maxMony && mainGame.listTable.get(i).maxUser < 9 && ++j <= t) {
					listSort.add(mainGame.listTable.get(i));
					maxMony = mainGame.listTable.get(i).money;
				} else if (mainGame.listTable.get(i).money == maxMony && mainGame.listTable.get(i).maxUser == 9 && ++k <= t) {
                     listSort.add(mainGame.listTable.get(i));
                     maxMony = mainGame.listTable.get(i).money;
                 } else if (mainGame.listTable.get(i).money != maxMony) {
                     j = 0;
					try {
						if (mainGame.listTable.get(i).maxUser < 9) {
							listSort.add(mainGame.listTable.get(i));
							maxMony = mainGame.listTable.get(i).money;
							j=1;
							k=0;
						}else if(mainGame.listTable.get(i).maxUser == 9)
						{
							// 1 <= t holds for both values t takes here, so an empty 9-seat table
							// at a new bet level is kept with k = 1.
							if(1 <= t)
							{
								listSort.add(mainGame.listTable.get(i));
								k=1;
								maxMony = mainGame.listTable.get(i).money;
								j=0;
							}
						}else {
							j = 0;
                             k=0;
                             maxMony = mainGame.listTable.get(i).money;
						}
					} catch (Exception e) {
						k = 0;
					}
				}
			} catch (Exception e) {
			}

		}
		mainGame.listTable.clear();
		mainGame.listTable.addAll(listSort);

		switch (BaseInfo.gI().type_sort) {
		case 1:
			if (BaseInfo.gI().sort_giam_dan_bancuoc) {
				Collections.sort(mainGame.listTable, sort_giam_dan_bancuoc);
			} else {
				Collections.sort(mainGame.listTable, sort_tang_dan_bancuoc);
			}
			break;
		case 2:
			if (BaseInfo.gI().sort_giam_dan_muccuoc) {
				Collections.sort(mainGame.listTable, sort_giam_dan_muccuoc);
			} else {
				Collections.sort(mainGame.listTable, sort_tang_dan_muccuoc);
			}
			break;
		case 3:
			if (BaseInfo.gI().sort_giam_dan_nguoichoi) {
				Collections.sort(mainGame.listTable, sort_giam_dan_songuoi);
			} else {
				Collections.sort(mainGame.listTable, sort_tang_dan_songuoi);
			}
			break;

		default:
			break;
		}
		mainGame.mainScreen.dialogWaitting.onHide();
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				mainGame.mainScreen.setStage(MainScreen.StateGame.ROOM);
				mainGame.mainScreen.isDuoi = false;
				mainGame.mainScreen.room.createScollPane(mainGame.listTable);
			}
		});
	
	}

	/**
	 * Reads a comma-joined contact string, the more-games link, then isDoiThuong and the provision
	 * link. Split pieces fill phone, second phone, two mail addresses, page name and page id in
	 * that order; missing trailing pieces keep the previous Res values. Example: "a,b" sets only
	 * the two phones. All six values are then saved to preferences.
	 */
	@Override
	public void onGetPhoneCSKH(Message msg) {
		try {
			String combine = msg.reader().readUTF();
            Res.moreGameLink = msg.reader().readUTF();
			String[] parts = combine.split(",");
			Res.TXT_PhoneNumber = parts[0];
			if (parts.length > 1) {
				Res.TXT_PhoneNumber2 = parts[1];
			}
			if (parts.length > 2) {
				Res.TXT_EmailDoiThuong = parts[2];
			}
			if (parts.length > 3) {
				Res.TXT_EmailnapTien = parts[3];
			}
			if (parts.length > 4) {
				Res.TXT_Fanpage = parts[4];
			}
			if (parts.length > 5) {
				Res.TXT_ID_Fanpage = parts[5];
			}
			mainGame.myPref.putPhone(Res.TXT_PhoneNumber);
			mainGame.myPref.putPhone2(Res.TXT_PhoneNumber2);
			mainGame.myPref.putMailDT(Res.TXT_EmailDoiThuong);
			mainGame.myPref.putMailNT(Res.TXT_EmailnapTien);
			mainGame.myPref.putFBfanpage(Res.TXT_Fanpage);
			mainGame.myPref.putIDFBfanpage(Res.TXT_ID_Fanpage);
			BaseInfo.gI().isDoiThuong=msg.reader().readByte();
			Res.LINK_PROVISION=msg.reader().readUTF();
        } catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * An empty text keeps the previous Res.TXT_Noti; with isDoiThuong 0 the three banners show a
	 * fixed welcome instead of the server text.
	 */
	@Override
	public void onGetAlertLink(Message msg) {
		try {
			String textNoti = msg.reader().readUTF();
			if (!textNoti.equals(""))
				Res.TXT_Noti = textNoti;
			if(BaseInfo.gI().isDoiThuong == 0)
			{
				mainGame.mainScreen.menu.textNoti.setText("Chào Mừng Bạn đã đến với game bài  Uy Tín !");
				mainGame.mainScreen.room.textNoti.setText("Chào Mừng Bạn đã đến với game bài  Uy Tín !");
				mainGame.mainScreen.selectGameStage.textNoti.setText("Chào Mừng Bạn đã đến với game bài Uy Tín !");
			}else
			{
				mainGame.mainScreen.menu.textNoti.setText(Res.TXT_Noti);
				mainGame.mainScreen.room.textNoti.setText(Res.TXT_Noti);
				mainGame.mainScreen.selectGameStage.textNoti.setText(Res.TXT_Noti);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads a byte count of results: name, money, type, card type, a byte card count and the
	 * cards. Rank starts as position plus one; entries with positive money also go to the winners
	 * list, where a new winner whose last up to five cards each match, by value modulo 13, the
	 * card at the same index of the previous winner takes that winner's rank.
	 */
	@Override
	public void infoWinPlayer(Message msg) {
		try {
			byte size = msg.reader().readByte();
			Vector<InfoWinTo> arrList = new Vector<>();
			Vector<InfoWinTo> arrList2 = new Vector<>();
			for (int i = 0; i < size; i++) {
				InfoWinTo infoWinTo = new InfoWinTo();
				infoWinTo.name = msg.reader().readUTF();
				infoWinTo.rank = i + 1;
				infoWinTo.money = msg.reader().readLong();
				infoWinTo.type = msg.reader().readByte();
				infoWinTo.typeCard = msg.reader().readByte();
				byte mLength = msg.reader().readByte();
				infoWinTo.arrCard = readBytes(msg, mLength);
				arrList.add(infoWinTo);
				if (infoWinTo.money > 0) {
					arrList2.add(infoWinTo);
					int length = arrList2.size();
					int max = length - 1;
					boolean check = true;
					// winners with the same last five card ranks share a rank
					if (arrList2.get(max).arrCard.length > 0 && length > 1) {
						int startIndex = Math.max(0, infoWinTo.arrCard.length - 5);
						for (int j = startIndex; j < infoWinTo.arrCard.length; j++) {
							// Example: previous cards [1, 14, 27, 3, 16] and new [14, 1, 40, 16,
							// 29] give 1, 1, 1, 3, 3 on both sides, so check stays true and the
							// ranks are shared.
							if (j >= arrList2.get(max - 1).arrCard.length || arrList2.get(max).arrCard[j] % 13 != arrList2.get(max - 1).arrCard[j] % 13) {
								check = false;
								break;
							}
						}
						if (check) {
							arrList2.get(max).rank = arrList2.get(max - 1).rank;
						}
					}

				}

			}
			mainGame.mainScreen.curentCasino.onInfoWinPlayer(arrList2, arrList);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void InfoCardPlayerInTbl(Message msg) {
		
		mainGame.mainScreen.curentCasino.InfoCardPlayerInTbl(msg);
	}

	/**
	 * With auto-withdraw on, sends the smaller of the balance and soTienRut. Example: balance 500
	 * and soTienRut 1000 send 500. Otherwise checkHettien chooses between a top-up prompt and a
	 * withdraw dialog filled with the table's current min, max and bet.
	 */
	@Override
	public void onGetMoney() {
		if(BaseInfo.gI().tuDongRutTien)
		{
			if(BaseInfo.gI().mainInfo.money < BaseInfo.gI().soTienRut)
				SendData.onSendGetMoney(BaseInfo.gI().mainInfo.money);
			else
				SendData.onSendGetMoney(BaseInfo.gI().soTienRut);
		}
		else
		{
			if(BaseInfo.gI().checkHettien())
			{
				mainGame.mainScreen.dialogConfirm.onHide();
				mainGame.mainScreen.dialogConfirm.onShow("Không đủ xu để rút, bạn có muốn nạp thêm?", "", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							mainGame.mainScreen.dialogNapTien.onHide();
							mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
						}
					}
				});
			}
			else{
				mainGame.mainScreen.dialogConfirm.onHide();
				mainGame.mainScreen.dialogConfirm.onShow("Không đủ xu, bạn có muốn lấy\n thêm để tiếp tục chơi?", "", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							mainGame.mainScreen.dialogRutTien.onShow(BaseInfo.gI().currentMinMoney, BaseInfo.gI().currentMaxMoney, 2, 0, 0, 1, BaseInfo.gI().betMoney);
						}
					}
				});
			}
		}

	}

	/**
	 * Reads one byte for the stage's auto-start countdown; failures are ignored.
	 */
	@Override
	public void onTimeAuToStart(Message msg) {
		try {
			mainGame.mainScreen.curentCasino.onTimeAuToStart(msg.reader().readByte());
		} catch (Exception e) {
		}
	}

	/**
	 * The current time in milliseconds is passed with the flip byte so the stage can time the flip
	 * from this moment.
	 */
	@Override
	public void startFlip(Message msg){
		try {
			mainGame.mainScreen.curentCasino.startFlip(msg.reader().readByte(),System.currentTimeMillis());
		} catch (Exception e) {
		}
	}

	@Override
	public void onCardFlip(Message message) {
		try {
			mainGame.mainScreen.curentCasino.onCardFlip(message.reader().readByte());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Reply to the onUpdateVersionNew request sent at login: the string goes to Res.linkGame and
	 * the platform badge is refreshed.
	 */
	@Override
	public void onUpdateVersionNew(String ver) {
		Res.linkGame= ver;
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.ui.setShortcutBadge();
	}

	/**
	 * On OK sends an SMS whose body is the text and link joined by a newline, with an empty target
	 * number.
	 */
	@Override
	public void onIntroduceFriend(final String mess, final String link) {
		mainGame.mainScreen.dialogConfirm.onShow("Nhập số điện thoại, bạn có đồng ý không?", "", new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
				if (Res.onClickOk) {
					mainGame.ui.onSendSMS(mess+"\n"+ link, "");
				}
			}
		});
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * Mậu Binh and Ba Cây callbacks below hand the message or decoded values to the current stage.
	 */
	@Override
	public void onRankMauBinh(Message message) {
		mainGame.mainScreen.curentCasino.onRankMauBinh(message);
	}

	@Override
	public void onFinalMauBinh(String message) {

		mainGame.mainScreen.curentCasino.onFinalMauBinh(message);

	}

	@Override
	public void onWinMauBinh(String message, byte mau) {
		mainGame.mainScreen.curentCasino.onWinMauBinh(message,mau);
	}

	@Override
	public void onInfoMe(Message message) {
		
		mainGame.mainScreen.curentCasino.onInfome(message);
	}

	//Bacay
	@Override
	public void onBeginRiseBacay(Message msg){
		mainGame.mainScreen.curentCasino.onBeginRiseBacay(msg);
	}
	@Override
	public void onFlip3Cay(Message msg){
		mainGame.mainScreen.curentCasino.onFlip3Cay(msg);
	}
	@Override
	public void onCuoc3Cay(Message msg){
		mainGame.mainScreen.curentCasino.onCuoc3Cay(msg);
	}
	
	@Override
	public void onSoiCau(Message msg) {
		
	}

	/**
	 * Builds the casino stage and lets it parse the spectator message; for Poker, Xito and Liêng
	 * stages any open withdraw dialog and confirm dialog are then closed.
	 */
	@Override
	public void onJoinView(Message message) {
		switch (BaseInfo.gI().numberPlayer) {
		case 9:
			mainGame.mainScreen.setCasino(mainGame.gameID, 0);
			break;
		default:
			mainGame.mainScreen.setCasino(mainGame.gameID, 0);
			break;
		}
		mainGame.mainScreen.curentCasino.onJoinView(message);
		mainGame.mainScreen.dialogWaitting.onHide();
		if(mainGame.mainScreen.curentCasino instanceof PokerStage5 ||mainGame.mainScreen.curentCasino instanceof XiToStage ||mainGame.mainScreen.curentCasino instanceof LiengStage5){
			if(mainGame.mainScreen.dialogRutTien.isVisible())
			{
				mainGame.mainScreen.dialogRutTien.hide();
			}
			if(mainGame.mainScreen.dialogConfirm.isShowing)
			{
				mainGame.mainScreen.dialogConfirm.onHide();
			}
		}
	}
	/**
	 * Leaves spectator mode: resets the stage, returns to backState and clears isView and
	 * auto-leave.
	 */
	@Override
	public void onExitView(Message message) {
		mainGame.mainScreen.curentCasino.resetData();
		mainGame.mainScreen.setStage(mainGame.mainScreen.backState);
		BaseInfo.gI().isView = false; 
		MainInfo.setAutoOutTable(false);
		mainGame.mainScreen.dialogWaitting.onHide();
	}
	
	@Override
	public void onCapNhatXSFail(Message message) {
	
	}

	@Override
	public void onGetListXS(Message message) {
	
	}

	@Override
	public void onGetListInfoXS(Message message) {
	
	}

	/**
	 * A status byte of 1 means the name change succeeded, and only then is the new display name
	 * read after the message text and pushed to the room and menu panels.
	 */
	@Override
	public void onChangeName(Message message) {
		try {
			byte isSuccess = message.reader().readByte();
			String mess = message.reader().readUTF();
			if(isSuccess == 1)
			{
				BaseInfo.gI().mainInfo.displayname = message.reader().readUTF();
				mainGame.mainScreen.room.initInfoPlayer();
				mainGame.mainScreen.menu.initInfoPlayer();
			}
			mainGame.mainScreen.dialogThongBao.onShow(mess);
				
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The status byte is read and dropped and the text shown; the panels refresh outside the try,
	 * so they run even if reading failed.
	 */
	@Override
	public void onUpdataAvata(Message message) {
		try {
			message.reader().readByte();
			String mess = message.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(mess);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mainGame.mainScreen.room.initInfoPlayer();
		mainGame.mainScreen.menu.initInfoPlayer();
	}

	@Override
	public void onStartPokerMini(Message message) {
	
	}
	/**
	 * A result of 1 shows a success notice with a 2.0F argument whose dismiss closes the
	 * create-table dialog if shown; any other result shows a failure notice.
	 */
	@Override
	public void onCreateTable(Message message) {
		
		try {
			byte result = message.reader().readByte();
			if (result == 1) {
				mainGame.mainScreen.dialogThongBao.onShow("Tạo bàn thành công", 2.0F, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (mainGame.mainScreen.dialogTaoBan.isShowing) {
							mainGame.mainScreen.dialogTaoBan.onHide();
						}
					}
				});
			} else {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Tạo bàn thất bại");
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends the received items to listItems without clearing it first, so a repeated message
	 * adds the entries again.
	 */
	@Override
	public void onListItem(Message message) {
		 try {
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				ItemInfo itemInfo = new ItemInfo();
				itemInfo.id= message.reader().readInt();
				itemInfo.name= message.reader().readUTF();
				itemInfo.price= message.reader().readInt();
				mainGame.listItems.add(itemInfo);
			}
		
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Here 0 means success: item id, sender nick and receiver nick are read in that order, because
	 * Java evaluates call arguments left to right.
	 */
	@Override
	public void onBuyItem(Message message) {
		try {
			byte result = message.reader().readByte();
			if (result == 0) {
				mainGame.mainScreen.curentCasino.onNemDaocu(message.reader().readInt(), message.reader().readUTF(),message.reader().readUTF());
			} else {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Không ném được đạo cụ!");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A result of 1 adds the received amount to the local balance before showing it; any other
	 * result shows the not-eligible notice.
	 */
	@Override
	public void onReceiveFreeMoney(Message message) {
		try {
			byte result = message.reader().readByte();
			if (result == 1) {
				long money = message.reader().readLong();
				BaseInfo.gI().mainInfo.money += money;
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Bạn đã được cộng " + money + " xu free");
			} else {
				mainGame.mainScreen.dialogThongBao.onHide();
				mainGame.mainScreen.dialogThongBao.onShow("Bạn không đủ điều kiện nhận xu free");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads an int count of (f, t) rate pairs, four ints for SMS values and conversion ratios,
	 * then a second count of entries whose second int is the bonus for the rate at the same index.
	 */
	@Override
	public void onRateScratchCard(Message message) {
		if(BaseInfo.gI().list_tygia!=null)BaseInfo.gI().list_tygia.clear();
		try {
			int len = message.reader().readInt();
			for (int i = 0; i < len; i++) {
				int f = message.reader().readInt();
				int t = message.reader().readInt();
				TyGia price = new TyGia(f, t);
				BaseInfo.gI().list_tygia.add(price);
			}
			BaseInfo.gI().sms10=message.reader().readInt();
			BaseInfo.gI().sms15=message.reader().readInt();
			BaseInfo.gI().tyle_xu_sang_chip=message.reader().readInt();
			BaseInfo.gI().tyle_chip_sang_xu=message.reader().readInt();
			
			len = message.reader().readInt();
			for (int i = 0; i < len; i++) {
				message.reader().readInt();
				int khuyenmai = message.reader().readInt();
				BaseInfo.gI().list_tygia.get(i).setKhuyenmai(khuyenmai);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A result of 1 adds the transferred amount to the balance; the server text is shown for any
	 * result.
	 */
	@Override
	public void onXuToNick(Message message) {
		try {
			byte result = message.reader().readByte();
			if (result == 1) {
				long money = message.reader().readLong();
				BaseInfo.gI().mainInfo.money += money;
			} 
			String content = message.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(content);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A result of 1 subtracts the converted amount from the balance and skips the second long;
	 * dialogs are closed before the server text is shown.
	 */
	@Override
	public void onXuToChip(Message message) {
		try {
			byte result = message.reader().readByte();
			if (result == 1) {
				long xuDoi = message.reader().readLong();
				message.reader().readLong();
				BaseInfo.gI().mainInfo.money -= xuDoi;
			} 
			String content = message.reader().readUTF();
			mainGame.mainScreen.disableAllDialog();
			mainGame.mainScreen.dialogThongBao.onShow(content);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads an int count of events (id, title, content, read flag) and keeps only those with
	 * non-empty content. The badge total is the server count plus soTinNhan, not the kept count.
	 * Example: 3 events and 2 unread messages show 5. With isDoiThuong 0 the list stays empty and
	 * the total becomes 0, hiding the badge.
	 */
	@Override
	public void onListEvent(Message message) {
		try {
			ArrayList<EventInfo> vect = new ArrayList<EventInfo>();
			total = message.reader().readInt();
			BaseInfo.gI().sizeEvent=total;
			int size = total;
				for (int i = 0; i < size; i++) {
					EventInfo eventInfo = new EventInfo();
					eventInfo.id = message.reader().readInt();
					eventInfo.title = message.reader().readUTF();
					eventInfo.content = message.reader().readUTF();
					eventInfo.isRead = message.reader().readBoolean();
					
					if(eventInfo.content.length() > 0)
						vect.add(eventInfo);
				}
				BaseInfo.gI().allEvent.clear();
				total = total +BaseInfo.gI().soTinNhan;
				if(BaseInfo.gI().isDoiThuong==1)
					BaseInfo.gI().allEvent.addAll(vect);
				else
					total=0;
					mainGame.mainScreen.dialogWaitting.onHide();
                        if(total > 0)
                        {
                        	mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
                        	mainGame.mainScreen.selectGameStage.lblUnread.setText(total+"");
                        	mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);
                        	
                        	
                        }
                        else{
                        	mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);
                        	mainGame.mainScreen.selectGameStage.iconUnread.setVisible(false);
                        }
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	@Override
	public void onReadEvent(int ID_EVENT) {
	}

	/**
	 * Stores the new table bet; a positive amount also renames the table label before the server
	 * text is shown.
	 */
	@Override
	public void onChangeBetMoney(Message message) {
		try {
			long money = message.reader().readLong();
			String content = message.reader().readUTF();
			BaseInfo.gI().betMoney=money;
			if(money>0)
				mainGame.mainScreen.curentCasino.setTableName("Phòng ");
			mainGame.mainScreen.dialogThongBao.onShow(content);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Updates gift code and done flag on every task in listNV whose id matches; an unknown id
	 * changes nothing.
	 */
	@Override
	public void onUpdateNhiemvu(Message message) {
		try {
			
			byte id=message.reader().readByte();
			String code=message.reader().readUTF();
			boolean isCheck=message.reader().readBoolean();
			for (int i = 0; i < mainGame.listNV.size(); i++) {
				if(id==mainGame.listNV.get(i).id)
				{
					mainGame.listNV.get(i).giftcode=code;
					mainGame.listNV.get(i).check=isCheck;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * A result of 1 adds the first long to the balance and skips the second; the server text is
	 * shown for any result.
	 */
	@Override
	public void onChipToXu(Message message) {
		try {
			byte result = message.reader().readByte();
			if (result == 1) {
				long chip = message.reader().readLong();
				message.reader().readLong();
				BaseInfo.gI().mainInfo.money += chip;
			} 
			String content = message.reader().readUTF();
			mainGame.mainScreen.dialogThongBao.onShow(content);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds topGift from a byte count, numbering entries 1, 2, 3 in received order, then tells
	 * the top dialog to load it.
	 */
	@Override
	public void onTopGift(Message message) {
		try{
			mainGame.topGift.clear();
			byte size = message.reader().readByte();
			System.out.println("size = "+size);
			for (int i = 0; i < size; i++) {
				TopGame topXu = new TopGame();
				topXu.displayname = message.reader().readUTF();
				topXu.idAvata = message.reader().readInt();
				topXu.money = message.reader().readLong();
				topXu.id = i+1;
				mainGame.topGift.add(topXu);
			}
			mainGame.mainScreen.dialogTopNgay.getTopGift();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same steps as onJoinTableSuccess: layout chosen by numberPlayer, dialogs closed, chat reset,
	 * message parsed by the stage.
	 */
	@Override
	public void onJoinTablePlaySuccess(Message message) {
		switch (BaseInfo.gI().numberPlayer) {
		case 9:
			mainGame.mainScreen.setCasino(mainGame.gameID, 1);
			break;
		default:
			mainGame.mainScreen.setCasino(mainGame.gameID, 0);
			break;
		}
		mainGame.mainScreen.disableAllDialog2();
		mainGame.mainScreen.curentCasino.chat.resetChat();
		mainGame.mainScreen.curentCasino.onJoinTablePlaySuccess(message);
		mainGame.mainScreen.dialogWaitting.onHide();
	}

	/**
	 * Whatever button closes the prompt, the top-up dialog opens on the card tab.
	 */
	@Override
	public void onJoinTablePlayFail(String mess) {
		mainGame.mainScreen.dialogWaitting.onHide();
		mainGame.mainScreen.dialogConfirm.onShow(mess + ". Bạn có muốn nạp thêm xu không?", "", new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
				mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
			}
		});
		
	}

	/**
	 * Replaces the VIP bet list with a short count of long bet values.
	 */
	@Override
	public void onListBetMoney(Message message) {
		try {
			ListBetMoney.gI().listBetVip.clear();
			short size = message.reader().readShort();
			for (int i = 0; i < size; i++) {
				BetMoney money = new BetMoney();
				money.setListBet(message.reader().readLong());
				ListBetMoney.gI().listBetVip.add(money);
			}
		}catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDeleteFriend(Message message) {
	}

	@Override
	public void onFriendList(Message message) {
	}

	@Override
	public void onGetListFriend(Message message) {
	}

	@Override
	public void onChatFriend(Message message) {
	}

	/**
	 * Clears and refills the three SMS lists, each preceded by its own byte count and holding
	 * name, syntax, short port and amount; each list is then sorted by amount, smallest first.
	 */
	@Override
	public void onSMS9029(Message message) {
        try {
        	mainGame.listSms9029_viettel.clear();
        	mainGame.listSms9029_mobi.clear();
        	mainGame.listSms9029_vina.clear();
        	byte sizeviettel = message.reader().readByte();
        	for (int i = 0; i < sizeviettel; i++) {
        		SMS9029 sms9029 = new SMS9029();
        		sms9029.name = message.reader().readUTF();
        		sms9029.syntax = message.reader().readUTF();
        		sms9029.port = message.reader().readShort();
        		sms9029.money = message.reader().readLong();
        		mainGame.listSms9029_viettel.add(sms9029);
        	}
        	
        	byte sizemobi = message.reader().readByte();
        	for (int i = 0; i < sizemobi; i++) {
        		SMS9029 sms9029 = new SMS9029();
        		sms9029.name = message.reader().readUTF();
        		sms9029.syntax = message.reader().readUTF();
        		sms9029.port = message.reader().readShort();
        		sms9029.money = message.reader().readLong();
        		mainGame.listSms9029_mobi.add(sms9029);
        	}
        	
        	byte sizevina = message.reader().readByte();
        	for (int i = 0; i < sizevina; i++) {
        		SMS9029 sms9029 = new SMS9029();
        		sms9029.name = message.reader().readUTF();
        		sms9029.syntax = message.reader().readUTF();
        		sms9029.port = message.reader().readShort();
        		sms9029.money = message.reader().readLong();
        		mainGame.listSms9029_vina.add(sms9029);
        	}
        	Collections.sort(mainGame.listSms9029_viettel, sort_sms9029);Collections.sort(mainGame.listSms9029_vina, sort_sms9029);Collections.sort(mainGame.listSms9029_mobi, sort_sms9029);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Orders bet entries by maxMoney ascending, casting the long difference to int.
	 */
	Comparator<BetMoney> sort_bet = new Comparator<BetMoney>() {
		@Override
		public int compare(BetMoney lhs, BetMoney rhs) {
			return (int) (lhs.maxMoney - rhs.maxMoney);
		}
	};

	Comparator<SMS9029> sort_sms9029 = new Comparator<SMS9029>() {
		@Override
		public int compare(SMS9029 lhs, SMS9029 rhs) {
			return (int) (lhs.money - rhs.money);
		}
	};

    /**
     * Rebuilds topXu from a byte count with ranks 1 to size in received order, then initialises
     * the top dialog.
     */
    @Override
	public void onTop(Message message) {
		try{
			mainGame.topXu.clear();mainGame.topChip.clear();
			byte size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				TopGame topXu = new TopGame();
				topXu.displayname = message.reader().readUTF();
				topXu.idAvata = message.reader().readInt();
				topXu.money = message.reader().readLong();
				topXu.id = i+1;
				mainGame.topXu.add(topXu);
			}
			mainGame.mainScreen.dialogTopNgay.initFirstTime();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces listNV with a byte count of tasks: id, description, bonus, gift code and done flag;
	 * onUpdateNhiemvu later edits these entries by id.
	 */
	@Override
	public void onInfoNhiemvu(Message message) {
		try{
			mainGame.listNV.clear();
			byte size = message.reader().readByte();
			for (int i = 0; i < size; i++) {
				NhiemVu vu=new NhiemVu();
				vu.id=message.reader().readByte();
				vu.des=message.reader().readUTF();
				vu.xuBonus=message.reader().readInt();
				vu.giftcode=message.reader().readUTF();
				vu.check=message.reader().readBoolean();
				mainGame.listNV.add(vu);
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onGetBoxGift(Message message) {
	
	}

	@Override
	public void onPhomha(Message msg) {
		mainGame.mainScreen.curentCasino.onPhomha(msg);
	}

	/**
	 * Replaces listProductIDs with an int count of product id, price and xu entries.
	 */
	@Override
	public void onListProduct(Message msg) {
		mainGame.listProductIDs.clear();
		try {
			int size= msg.reader().readInt();
			for (int i = 0; i < size; i++) {
				ProductID id=new ProductID();
				id.productid= msg.reader().readUTF();
				id.price= msg.reader().readInt();
				id.xu= msg.reader().readInt();
				mainGame.listProductIDs.add(id);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

    /**
     * First byte 0 carries a yes/no byte for the stage's question; 1 carries the nick that
     * declared; other values read nothing more.
     */
    @Override
    public void onBaosam(Message msg) {
        try{
            byte isRead = msg.reader().readByte();
			if(isRead==0){
				byte isBaoxam = msg.reader().readByte();
				mainGame.mainScreen.curentCasino.onHoiBaoXam(isBaoxam);
			}
			else if(isRead==1)
			{
				String nick= msg.reader().readUTF();
				mainGame.mainScreen.curentCasino.onNickBaoXam(nick);
			}
        }catch(Exception e){
            e.printStackTrace();
        }
    }

	/**
	 * Reads a success byte and an int type. On success the item id and both nicks follow; type 1
	 * reads a message only when the local player is the sender, other types animate the throw. On
	 * failure types 1 and 0 read and show a message.
	 */
	@Override
	public void onShit(Message msg) {
		try {
			byte isNem= msg.reader().readByte();
			int typeNem=msg.reader().readInt();
			if(isNem==1)
			{
				int id=msg.reader().readInt();
				String sendNick=msg.reader().readUTF();
				String getNick=msg.reader().readUTF();
				if(typeNem==1)
				{
					if(sendNick.equals(BaseInfo.gI().mainInfo.nick))
					{
						String mess= msg.reader().readUTF();
						mainGame.mainScreen.dialogThongBao.onShow(mess);
					}
				}else
				{
					mainGame.mainScreen.curentCasino.onNemDaocu(id,sendNick, getNick);
				}
				
			}else
			{
				if(typeNem==1)
				{
					String mess= msg.reader().readUTF();
					mainGame.mainScreen.dialogThongBao.onShow(mess);
				}
				else if(typeNem==0){
					String mess= msg.reader().readUTF();
					mainGame.mainScreen.dialogThongBao.onShow(mess);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits gifts by type: 1 goes to giftTheCao, anything else to giftPhanQua; the rules text
	 * follows the list. Failures are swallowed, so the waiting dialog stays if reading stops
	 * early.
	 */
	@Override
	public void InfoGift2(Message message) {
		try {
			BaseInfo.gI().giftTheCao.clear();
			BaseInfo.gI().giftPhanQua.clear();
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				GiftInfo giftInfo = new GiftInfo();
				giftInfo.id = message.reader().readInt();
				giftInfo.type = message.reader().readInt();
				giftInfo.name = message.reader().readUTF();
				giftInfo.cost = message.reader().readLong();
				giftInfo.telco = message.reader().readUTF();
				giftInfo.price = message.reader().readLong();
				giftInfo.balance = message.reader().readLong();
				giftInfo.des = message.reader().readUTF();
				giftInfo.links = message.reader().readUTF();
				if (giftInfo.type == 1) {
					BaseInfo.gI().giftTheCao.add(giftInfo);
				} else {
					BaseInfo.gI().giftPhanQua.add(giftInfo);
				}
			}
			BaseInfo.gI().txtLuatDoiThuong = message.reader().readUTF();
			mainGame.mainScreen.dialogWaitting.onHide();
		} catch (Exception e) {
		}
	}

	/**
	 * Reads an int count of card bytes, widens them to ints and hands them to the stage.
	 */
	@Override
	public void onCardXepMB(Message message) {
	    try {
				int num = message.reader().readInt();
				byte []arr= readBytes(message, num);
				int []cards= new int[arr.length];
		        for (int i = 0; i < arr.length; i++)
		        	cards[i]=arr[i];
		    	mainGame.mainScreen.curentCasino.onCardXepMB(cards);
		} catch (IOException e) {
				e.printStackTrace();
		}
	}

	/**
	 * Xoc dia phase callbacks read one byte each and pass it to the matching stage method.
	 */
	@Override
	public void onBeGinXocDia(Message msg) {
		try {
			byte id=msg.reader().readByte();
	    	mainGame.mainScreen.curentCasino.onBeGinXocDia(id);
		} catch (IOException e) {
				e.printStackTrace();
		}
	}
	@Override
	public void onBeGinXocDia_timedatcuoc(Message msg) {
		try {
			byte id=msg.reader().readByte();
	    	mainGame.mainScreen.curentCasino.onBeGinXocDia_timedatcuoc(id);
		} catch (IOException e) {
				e.printStackTrace();
		}
	}
	@Override
	public void onBeGinXocDia_mobat(Message msg) {
		try {
			byte id=msg.reader().readByte();
	    	mainGame.mainScreen.curentCasino.onBeGinXocDia_mobat(id);
		} catch (IOException e) {
				e.printStackTrace();
		}
	}
	
	/**
	 * Reads nick, bet door byte, amount and ratio byte in wire order for one placed bet.
	 */
	@Override
	public void onXocDia_datcuoc(Message msg) {
		try {
			try {
				String nick=msg.reader().readUTF();
				byte id=msg.reader().readByte();
				long money= msg.reader().readLong();
				byte tyle=msg.reader().readByte();
		    	mainGame.mainScreen.curentCasino.onXocDia_datcuoc(nick,id,money,tyle);
			} catch (IOException e) {
					e.printStackTrace();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onXocDia_cac_mucuoc(Message msg) {
		mainGame.mainScreen.curentCasino.onNhanCacMucCuocXD(msg);
		
	}
	@Override
	public void onXocDia_updateCUA(Message msg) {
		mainGame.mainScreen.curentCasino.onUpdateCUA(msg);
	}

	@Override
	public void onXocDia_huycuoc(Message msg) {
		mainGame.mainScreen.curentCasino.onXocDia_huycuoc(msg);
	}

	@Override
	public void onXocDia_lichsu(Message msg) {
		mainGame.mainScreen.curentCasino.onXocDia_lichsu(msg);
	}

	@Override
	public void onXocDia_huycua_lamcai(Message msg) {
		mainGame.mainScreen.curentCasino.onXocDia_huycua_lamcai(msg);
	}

	@Override
	public void onXocDia_timeDungCuoc(Message msg) {
		mainGame.mainScreen.curentCasino.onXocDia_timeDungCuoc(msg);
	}

	@Override
	public void onXocDia_datgapdoi(Message msg) {
		mainGame.mainScreen.curentCasino.onXocDia_datgapdoi(msg);
	}

	@Override
	public void onXocDia_datlai(Message msg) {
		mainGame.mainScreen.curentCasino.onXocDia_datlai(msg);
	}

	/**
	 * Tai xiu callbacks go to the dedicated tai xiu stage rather than the current casino; joining
	 * also makes its group visible.
	 */
	@Override
	public void onjoinTaiXiu(Message message) {
		mainGame.mainScreen.taiXiuStage.onjoinTaiXiu(message);
		if(!mainGame.mainScreen.taiXiuStage.group.isVisible())
			mainGame.mainScreen.taiXiuStage.group.setVisible(true);
	}

	@Override
	public void onTimestartTaixiu(Message message) {
		mainGame.mainScreen.taiXiuStage.onTimestartTaixiu(message);
		
	}

	@Override
	public void onAutostartTaixiu(Message message) {
		mainGame.mainScreen.taiXiuStage.onAutostartTaixiu(message);
	}

	@Override
	public void onGameoverTaixiu(Message message) {
		mainGame.mainScreen.taiXiuStage.onGameoverTaixiu(message);
		
	}

	@Override
	public void onCuocTaiXiu(Message message) {
		mainGame.mainScreen.taiXiuStage.onCuocTaiXiu(message);
	}

	@Override
	public void oninfoTaiXiu(Message message) {
		mainGame.mainScreen.taiXiuStage.oninfoTaiXiu(message);
	}

	@Override
	public void onupdatemoneyTaiXiu(Message message) {
		mainGame.mainScreen.taiXiuStage.onupdatemoneyTaiXiu(message);
	}
	
	@Override
	public void oninfoLSTheoPhienTaiXiu(Message message) {
		mainGame.mainScreen.taiXiuStage.oninfoLSTheoPhienTaiXiu(message);
	}

	/**
	 * Forwards amount and type to the platform UI's payment tracking.
	 */
	@Override
	public void trackPayment(final int gross, final int type) {
		mainGame.ui.trackPayment(gross,type);
		
	}

	/**
	 * Shows or hides the unread badge from soTinNhan on the select-game stage, setting it through
	 * both mainScreen and mainScreen.game.mainScreen, then closes dialogs and switches to the
	 * VIPFREE stage.
	 */
	@Override
	public void onExitRoom() {
		mainGame.mainScreen.dialogWaitting.onHide();
		
		if(BaseInfo.gI().soTinNhan > 0){
			mainGame.mainScreen.selectGameStage.lblUnread.setText(BaseInfo.gI().soTinNhan +"");
			mainGame.mainScreen.selectGameStage.iconUnread.setVisible(true);
			mainGame.mainScreen.selectGameStage.lblUnread.setVisible(true);
			mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread.setText(BaseInfo.gI().soTinNhan +"");
			mainGame.mainScreen.game.mainScreen.selectGameStage.iconUnread.setVisible(true);
			mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread.setVisible(true);
			
		}
			else {
			mainGame.mainScreen.selectGameStage.lblUnread.setText(BaseInfo.gI().soTinNhan +"");
			mainGame.mainScreen.selectGameStage.iconUnread.setVisible(false);
			mainGame.mainScreen.selectGameStage.lblUnread.setVisible(false);
			
			mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread.setText(BaseInfo.gI().soTinNhan +"");
			mainGame.mainScreen.game.mainScreen.selectGameStage.iconUnread.setVisible(false);
			mainGame.mainScreen.game.mainScreen.selectGameStage.lblUnread.setVisible(false);
		}
		
		mainGame.mainScreen.disableAllDialog();
		mainGame.mainScreen.setStage(MainScreen.StateGame.VIPFREE);
	}
	//chan
	@Override
	public void onChanStart(Message msg) {

		// Chắn callbacks below forward the message or decoded values to the current casino stage.
		mainGame.mainScreen.curentCasino.onChanStart(msg);
	}

	@Override
	public void onChonBaiNoc(Message msg) {
		mainGame.mainScreen.curentCasino.onChanChonBaiNoc(msg);

	}

	@Override
	public void onChonBaiCai(Message msg) {
		mainGame.mainScreen.curentCasino.onChanChonBaiCai(msg);
		
	}

	@Override
	public void onEatCardChan(byte eat, byte apply, String srcNick, String destNick) {
		mainGame.mainScreen.curentCasino.onEatCardChan(eat, apply, srcNick, destNick);
	}

	@Override
	public void onChanHoaCaLang(Message msg) {
		mainGame.mainScreen.curentCasino.onChanHoaCaLang(msg);
	}

	@Override
	public void onChanU(Message msg) {
		mainGame.mainScreen.curentCasino.onChanU(msg);
	}

	@Override
	public void onChanGameOver(Message msg) {

		mainGame.mainScreen.curentCasino.onChanGameOver(msg);
	
	}

	@Override
	public void onChanBiBao(String srcNick, String destNick) {
		mainGame.mainScreen.curentCasino.onChanBiBao(srcNick, destNick);
	}

	@Override
	public void onXuongChan(String srcNick, String destNick) {
		mainGame.mainScreen.curentCasino.onXuongChan(srcNick, destNick);
	}

	@Override
	public void onChanAllCardFinished(Message msg) {
		mainGame.mainScreen.curentCasino.onChanAllCardFinished(msg);
	}

	@Override
	public void onChanChiu(Message msg) {
		mainGame.mainScreen.curentCasino.onChanChiu(msg);
	}

	@Override
	public void onChanTraCua(Message msg) {
		mainGame.mainScreen.curentCasino.onChanTraCua(msg);
	}

	@Override
	public void onChanHuyBanChoi(String chanNick) {
		mainGame.mainScreen.curentCasino.onChanHuyBanChoi(chanNick);
		
	}

	@Override
	public void onChanWaitingU(String chanNick) {
		mainGame.mainScreen.curentCasino.onChanWaitingU(chanNick);
	}

	@Override
	public void onVipLevelUp(byte level) {
		mainGame.mainScreen.dialogVipLevelUp.onShow(level);
	}

    /**
     * Appends entries of three strings to arrayGiftHistory without clearing it, then stores and
     * shows the expected-card text.
     */
    @Override
    public void onHistoryGetGift(Message message) {
	    try {
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				HistoryGift historyGift = new HistoryGift(message.reader().readUTF(), message.reader().readUTF(), message.reader().readUTF());
				BaseInfo.gI().arrayGiftHistory.add(historyGift);
			}
			BaseInfo.gI().theDuKien = message.reader().readUTF();
			mainGame.mainScreen.dialogThongTin.setTextTheDuKien(BaseInfo.gI().theDuKien);
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

	/**
	 * Replaces the balance with the server value and refreshes the select-game money label.
	 */
	@Override
	public void onUpdateMoneyXeng(Message message) {
		try {
			long newMoney = message.reader().readLong();
			long oldMonrey = BaseInfo.gI().mainInfo.money;
			BaseInfo.gI().mainInfo.money = newMoney;
			mainGame.mainScreen.selectGameStage.updateMoney();

		} catch (IOException e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * On OK re-sends registration with the stored Res username, password and IMEI and a true flag;
	 * the other listener only hides the waiting dialog.
	 */
	@Override
	public void onRegWarning(String warning){
		mainGame.mainScreen.dialogConfirm.onShow(warning, "Cảnh Báo", new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
				if (Res.onClickOk) {
					SendData.onRegister(Res.USERNAME, Res.PASSWORD, Res.IMEI, true);
				}
			}
		},new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
				mainGame.mainScreen.dialogWaitting.onHide();
			}
		});
	}
	
	/**
	 * isPKMN set here makes onInvite refuse Mậu Binh invites until onExitPokerMini clears it.
	 */
	@Override
	public void onJoinPokerMini(long initMoneyHu) {
		BaseInfo.gI().isPKMN = true;
		mainGame.mainScreen.pokerMiniStage.group.setVisible(true);
		mainGame.mainScreen.pokerMiniStage.onJoinPokerMini(initMoneyHu);
	}

	@Override
	public void onUpdateMoneyHu(Message message) {
		try {
			mainGame.mainScreen.pokerMiniStage.updateMoneyHu(message.reader().readLong());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A failed read leaves moneyHu at 0, and the jackpot display is still updated with that 0.
	 */
	@Override
	public void onChooseBetMonetPKMN(Message message) {
		long moneyHu = 0;
		try {
			 moneyHu = message.reader().readLong();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mainGame.mainScreen.pokerMiniStage.updateMoneyHu(moneyHu);
	}

	@Override
	public void onExitPokerMini() {
		BaseInfo.gI().isPKMN = false;
		mainGame.mainScreen.pokerMiniStage.group.setVisible(false);
		mainGame.mainScreen.pokerMiniStage.resetPokerMini();
		
	}

	/**
	 * Reads a result type, an int count and that many ints via readInts; onResult runs only if
	 * every read succeeded.
	 */
	@Override
	public void onGameOverPokerMini(Message message) {
		int resultType = 0;
		int[] moneys = null;
		int moneysSize = 0;
		
		try {
			resultType = message.reader().readInt();
			
			moneysSize = message.reader().readInt();
			moneys = readInts(message, moneysSize);
			
			mainGame.mainScreen.pokerMiniStage.onResult(moneys, resultType);
			
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Passes the change and the new balance. Example: old 1000 and new 1500 give +500 and 1500.
	 */
	@Override
	public void onUpdateMoneyPokerMini(Message message) {
		try {
			long newMoney = message.reader().readLong();
			
			long oldMoney = BaseInfo.gI().mainInfo.money;
			BaseInfo.gI().mainInfo.money = newMoney;
			mainGame.mainScreen.pokerMiniStage.updatePlayerMoney(newMoney- oldMoney, newMoney);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Reads three odds ints, then size, then 3 × size floats grouped by list: all floats for list
	 * 1, then list 2, then list 3. Example: size 2 means six floats, the first two for list 1.
	 */
	@Override
	public void onGetBetOdds(Message message) {
		BaseInfo.gI().poker_bet_1.clear();
        BaseInfo.gI().poker_bet_2.clear();
        BaseInfo.gI().poker_bet_3.clear();
        try {
        	BaseInfo.gI().tile_bet_1 = message.reader().readInt();
            BaseInfo.gI().tile_bet_2 = message.reader().readInt();
            BaseInfo.gI().tile_bet_3 = message.reader().readInt();
            mainGame.mainScreen.pokerMiniStage.setMoneyBetOdds(BaseInfo.gI().tile_bet_1, BaseInfo.gI().tile_bet_2, BaseInfo.gI().tile_bet_3);
            
            int size = message.reader().readInt();
            for (int i = 0; i < 3; i++) {
            	for (int j = 0; j < size; j++) {
            		if(i == 0) {
            			BaseInfo.gI().poker_bet_1.add(message.reader().readFloat());
            		}
            		else if(i == 1) {
            			BaseInfo.gI().poker_bet_2.add(message.reader().readFloat());
            		}
            		else {
            			BaseInfo.gI().poker_bet_3.add(message.reader().readFloat());
            		}
            	}
			}
            
        } catch (IOException e) {
	        e.printStackTrace();
        }
	}

	/**
	 * Each entry is time, bet, earned money, an int count and that many ints. An empty history
	 * shows a notice chosen by roomIdPokerMini: 2 gives the Xu wording, anything else the Chip
	 * wording.
	 */
	@Override
	public void onGetHistory(Message message) {
		BaseInfo.gI().historyPokermini.clear();
		try {
			int size = message.reader().readInt();
			if(size != 0) {
				for (int i = 0; i < size; i++) {
					String timeString = message.reader().readUTF();
					int bet = message.reader().readInt();
					long earnMoney = message.reader().readLong();
					int length = message.reader().readInt();
					int[] moneys = readInts(message, length);
		            HistoryPokerMini historyPokerMini = new HistoryPokerMini(moneys);
		            historyPokerMini.setTime(timeString);
		            historyPokerMini.setBet(bet);
		            historyPokerMini.setEarnMoney(earnMoney);
		            BaseInfo.gI().historyPokermini.add(historyPokerMini);
				}
				mainGame.mainScreen.dialogHistoryPoker.onShowHistory();
			}
			else if(BaseInfo.gI().roomIdPokerMini == 2)
				mainGame.mainScreen.dialogThongBao.onShow("Bạn không có lịch sử chơi Poker Mini bằng Xu.");
			else
				mainGame.mainScreen.dialogThongBao.onShow("Bạn không có lịch sử chơi Poker Mini bằng Chip.");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bầu Cua callbacks below go to the dedicated Bầu Cua stage.
	 */
	@Override
	public void onJoinBauCua(Message message) {
		mainGame.mainScreen.bauCuaStage.group.setVisible(true);
		mainGame.mainScreen.bauCuaStage.onJoinGame(message);
	}

	@Override
	public void onExitBauCua() {
		mainGame.mainScreen.bauCuaStage.group.setVisible(false);
	}

	/**
	 * Reads five bet amounts into BaseInfo and passes them in order to the stage.
	 */
	@Override
	public void onBauCuaGetBetInfo(Message message) {
		try {
			BaseInfo.gI().bc_bet_1 = message.reader().readInt();
			BaseInfo.gI().bc_bet_2 = message.reader().readInt();
			BaseInfo.gI().bc_bet_3 = message.reader().readInt();
			BaseInfo.gI().bc_bet_4 = message.reader().readInt();
			BaseInfo.gI().bc_bet_5 = message.reader().readInt();
			mainGame.mainScreen.bauCuaStage.setMoneyBetOdd(new int[] {BaseInfo.gI().bc_bet_1, BaseInfo.gI().bc_bet_2, BaseInfo.gI().bc_bet_3, BaseInfo.gI().bc_bet_4, BaseInfo.gI().bc_bet_5});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCuocBauCua(Message message) {
		mainGame.mainScreen.bauCuaStage.onCuocBauCua(message);
	}

	@Override
	public void onGameOverBauCua(Message message) {
		mainGame.mainScreen.bauCuaStage.onGameOver(message);
	}

	@Override
	public void onStartBauCua(Message message) {
		try {
			mainGame.mainScreen.bauCuaStage.setTimeCountDown(message.reader().readByte());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onWaitForStartBauCua(Message message) {
		try {
			mainGame.mainScreen.bauCuaStage.setTimeCountDown(message.reader().readByte());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpdateMoneyBauCua(Message message) {
		mainGame.mainScreen.bauCuaStage.onUpdateMoney(message);
	}

	/**
	 * Each entry is time, bet, earned money and three result ints; an empty history shows a notice
	 * instead of the history dialog.
	 */
	@Override
	public void onGetHistoryBauCua(Message message) {
		
		BaseInfo.gI().historyBauCua.clear();
		try {
			int size = message.reader().readInt();
			if(size != 0) {
				for (int i = 0; i < size; i++) {
					String timeString = message.reader().readUTF();
					long money = message.reader().readLong();
					long earnMoney = message.reader().readLong();
					int result_1 = message.reader().readInt();
					int result_2 = message.reader().readInt();
					int result_3 = message.reader().readInt();
					HistoryBauCua historyBauCua = new HistoryBauCua();
		            historyBauCua.time = timeString;
		            historyBauCua.moneyCuoc = money;
		            historyBauCua.earnMoney = earnMoney;
		            historyBauCua.result_1 = result_1;
		            historyBauCua.result_2 = result_2;
		            historyBauCua.result_3 = result_3;
		            BaseInfo.gI().historyBauCua.add(historyBauCua);
				}
				mainGame.mainScreen.dialogHistoryBauCua.onShowHistory();
				
			} else {
				int roomId = BaseInfo.gI().roomIdBauCua;
				mainGame.mainScreen.dialogThongBao.onShow( "Bạn chưa có lịch sử chơi game Bầu Cua");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces the shared history with entries of three result ints and hands the list to the
	 * stage.
	 */
	@Override
	public void onGetHistoryAllBauCua(Message message) {
		try {
			BaseInfo.gI().historyBauCuaAll.clear();
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				HistoryBauCua historyBauCua =  new HistoryBauCua();
				historyBauCua.result_1 = message.reader().readInt();
				historyBauCua.result_2 = message.reader().readInt();
				historyBauCua.result_3 = message.reader().readInt();
				BaseInfo.gI().historyBauCuaAll.add(historyBauCua);
			}
			mainGame.mainScreen.bauCuaStage.onGetHistoryAll(BaseInfo.gI().historyBauCuaAll);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends slot entries (int, long) to vongQuaySlots without clearing, then reads exactly three
	 * purchase options of two ints each; left-to-right argument evaluation keeps the constructor
	 * reads in wire order.
	 */
	@Override
	public void onGetInfoVongQuay(Message message) {
		try {
			int size = message.reader().readInt();
			for (int i = 0; i < size; i++) {
				VongQuaySlot vongQuaySlot = new VongQuaySlot(message.reader().readInt(), message.reader().readLong());
				BaseInfo.gI().vongQuaySlots.add(vongQuaySlot);
			}
			size = 3;
			for (int i = 0; i < size; i++) {
				VongQuayMuaLuotInfo vongQuayMuaLuotInfo = new VongQuayMuaLuotInfo(message.reader().readInt(),message.reader().readInt());
				BaseInfo.gI().vongQuayMuaLuotInfos.add(vongQuayMuaLuotInfo);
			}
			
			mainGame.mainScreen.vongQuayStage.setGift();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onJoinVongQuay(Message message) {
		mainGame.mainScreen.vongQuayStage.onJoinVongQuay(message);
	}

	@Override
	public void onGameOverVongQuay(Message message) {
		mainGame.mainScreen.vongQuayStage.onGameOver(message);
	}

	@Override
	public void onExitVongQuay(Message message) {
		mainGame.mainScreen.vongQuayStage.onExit();
	}

	/**
	 * A failed read passes whatever was read before it, or the 0 defaults, to the stage.
	 */
	@Override
	public void onMuaVongQuay(Message message) {
		int luot = 0;
		long tienConLai = 0;
		try {
			luot = message.reader().readInt();
			tienConLai = message.reader().readLong();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		mainGame.mainScreen.vongQuayStage.omMuaVongQuay(luot, tienConLai);
	}

	/**
	 * Hides other dialogs, then offers top-up; on OK the top-up dialog is hidden and reopened on
	 * the card tab.
	 */
	@Override
	public void onMessageHetTien(Message message) {
		mainGame.mainScreen.dialogThongBao.onHide();
		mainGame.mainScreen.dialogConfirm.onHide();
		mainGame.mainScreen.dialogConfirm.onShow("Tài khoản của bạn không đủ xu để ngồi chơi.\n Bạn có muốn nạp thêm xu?", "", new ChildScrListener() {
			@Override
			public void onChildScrDismiss() {
				if (Res.onClickOk) {
					mainGame.mainScreen.dialogNapTien.onHide();
					if (BaseInfo.gI().checkHettien()) {
						mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
					} else {
						mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
					}
				}
			}
		});
	}

	/**
	 * Replaces the local balance with the server value without refreshing any stage.
	 */
	@Override
	public void onUpdateMoneySlot(Message message) {
		try {
			long newMoney = message.reader().readLong();
			BaseInfo.gI().mainInfo.money = newMoney;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
