/*
 * Runs a nine-seat three-card casino table, reacting to server messages as a round moves through
 * its phases: auto-start countdown, the betting phase (onBeginRiseBacay), each bet (onCuoc3Cay),
 * the deal (startTableOk or onStartForView) and the result (onFinishGame). Each phase relabels the
 * shared timer clock and restarts its countdown. The static tongMoney and cuoc hold the pot total
 * and the bet count across these handlers; onFinishGame zeroes the pot. showButtonCuoc sets
 * maxCuoc, and the bet button then uses it to bound the slider in the gr_datcuoc popup. Each
 * handler reads its message fields in a fixed order.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ChipChuBan;
import com.telririo.svip.actor.GroupTimerClock;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.player.BacayPlayer5;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.CasinoStage;

public class BaCayStage5 extends CasinoStage{

	/**
	 * Countdown length in seconds for the current phase: 10 at the deal, or read from the message
	 * when betting starts.
	 */
	int turntimeBC;
	/**
	 * Set to System.currentTimeMillis() each time a countdown is started.
	 */
	long timeReceiveTurnBC;
	/**
	 * Set to true by onTimeAuToStart; cleared when betting begins or cards are dealt.
	 */
	public boolean isAutoStart;
	// phần đặt cược vốn, hình ảnh , label slider
	private Image imgDatcuoc;
	private Label lblDatcuoc,currentMoney;
	private Slider slider;
	private Image bkgLabelTo;
	private MyButton btnChon;
	private Group gr_datcuoc;
	private GroupTimerClock groupTimerClock;
	/**
	 * tiencuoc is the amount picked on the slider; maxCuoc is the betting ceiling that
	 * showButtonCuoc computes.
	 */
	private long tiencuoc, maxCuoc;
	public BaCayStage5(MainScreen mainScreen) {
		super(mainScreen);
		// Pot chip, created with both chip images and the money background hidden, then placed
		// near the middle of the 960-wide layout.
		chip_tong = new ChipChuBan();
		chip_tong.setMoneyChip(0);
		chip_tong.setVisible(false);
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false);
		chip_tong.bgTien.setVisible(false);
		chip_tong.setPosition(480, 240);
		addActor(chip_tong);

		// nút thử giao diện, không được thêm vào stage
		new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn")) {
			@Override
			public void precessClicked() {
				int[] cardPLaySample = new int[] { 43,34,11};
				for (int i = 0; i < players.length; i++) {
					players[i].img_Avatar.setVisible(true);
					players[i].cardHand.setArrCard(cardPLaySample);
					players[i].chip.setMoneyChip(123456);
					players[i].setMoney(999999);
					moneyFly2[i].setVisible(true);
					addTweenFlyMoney(players[i]);
					players[i].lbl_sodiem.setVisible(true);
					players[i].lbl_sodiem.setText("9 Điểm");
				}

			}
		};

		// setRun(0) leaves the clock idle until a phase starts a countdown; it is centred on x 480
		// and then shifted 4 px left.
		groupTimerClock = new GroupTimerClock();
		groupTimerClock.setRun(0);
		addActor(groupTimerClock);
		groupTimerClock.setPosition(480 - groupTimerClock.getWidth() / 2 - 4, 270);

		tiencuoc = 0;
		maxCuoc = 0;
		createDatcuoc();
		// The popup stays hidden until the bet button opens it.
		gr_datcuoc.setVisible(false);

		// Places the help button directly under the exit button.
		btn_help.setPosition(btnExit.getX(), btnExit.getY()-btn_help.getHeight());
	
	}
	
	

	@Override
	public void resetData() {
		super.resetData();
		// Back to the waiting text with no countdown running.
		groupTimerClock.setText("Xin chờ");
		groupTimerClock.setRun(0);
	}

	/**
	 * Creates the bet buttons, then nine seats; seat 0, the one that gets the real cards, is drawn
	 * at 0.9 scale and also has its cardHand3Cay scaled, while the others use 0.8.
	 */
	public void initPlayer() {
		addButton();
		nUsers = 9;
		initPosRaiseGame();
		players = new BacayPlayer5[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new BacayPlayer5(i, this);
			if (i == 0) {
				players[i].cardHand.setScale(0.9f);
				players[i].cardHand3Cay.setScale(0.9f);
			} else {
				players[i].cardHand.setScale(0.8f);
			}
			addActor(players[i]);
		}

	}	
	/**
	 * Result message: a byte count, then for each player a nick, a rank byte, the money won as a
	 * long and a score int.
	 */
	public void onFinishGame(Message data) {

	
		// Seat 0's cards and hand are cleared before the money animations begin.
		players[0].cardHand.removeAllCard();
		((BacayPlayer5) players[0]).hand.setVisible(false);
		
		flyMoney();
		try {
			isPlaying = false;
			prevPlayer = -1;
			preCard = -1;
			isStart = false;
			byte nUser = data.reader().readByte();
			BaseInfo.gI().infoWin.clear();
			for (int i = 0; i < nUser; i++) {
				String _nick = data.reader().readUTF();
				// When the local user's nick appears in the results, that user is marked as no
				// longer playing.
				if (_nick.equals(BaseInfo.gI().mainInfo.nick)) {
					MainInfo.setPlayingUser(false);
				}
				byte rank = data.reader().readByte();
				long moneyThang = data.reader().readLong();
				int diem = data.reader().readInt();
				players[getPlayer(_nick)].flyMoney_Thang(moneyThang, this);
				// Scores 100 and 99 get fixed text labels; any other score is shown as its number.
				if (diem == 100)
					players[getPlayer(_nick)].setInfo(false, false, true, "Sáp");
				else if (diem == 99)
					players[getPlayer(_nick)].setInfo(false, false, true, "10 Át rô");
				else
					players[getPlayer(_nick)].setInfo(false, false, true, diem);

				// Result rows are numbered from 1 in message order; the flag marks the row for
				// seat 0.
				if (getPlayer(_nick) == 0) {
					BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", _nick, moneyThang, true));
				} else {
					BaseInfo.gI().infoWin.add(new InfoWin((i + 1) + ". ", _nick, moneyThang, false));
				}
				nickFire = "";
				// The rank goes only to the first seat that is both playing and has that nick.
				for (int j = 0; j < nUsers; j++) {
					if (players[j].isPlaying() && players[j].getName().equals(_nick)) {
						players[j].setRank(rank);
						break;
					}
				}
			}

			disableAllBtnTable();

			// Seated players go back to not playing and not ready, and every seat loses its turn.
			for (int i = 0; i < nUsers; i++) {

				if (players[i].isSit()) {
					players[i].setPlaying(false);
					players[i].setReady(false);
				}

				players[i].setTurn(false, 0);
			}

			BaseInfo.gI().media_countdown.pause();
			isPlay = false;
			isStart = false;
		} catch (Exception e) {
			e.printStackTrace();
		}

		tongMoney = 0;
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false);

		chip_tong.setMoneyChip(tongMoney);
	}
	/**
	 * Static, so it is shared by every instance; each bet adds twice its amount, and the finish
	 * resets it to 0.
	 */
	public static long tongMoney;
	/**
	 * Bet count since the last deal; its parity decides whether the second pot chip image is
	 * shown.
	 */
	private static int cuoc;

	public void startTableOk(int[] cards, Message message, String[] cardPlayers) {
		super.startTableOk(cards, message, cardPlayers);
		hideThanhcuoc();
		cuoc = 0;
		
		// Seat 0 shows three cards of value 52 in cardHand, and its real cards go into
		// cardHand3Cay.
		players[0].setCardHand(new int[] { 52, 52, 52 },true,false, false);
		players[0].cardHand3Cay.setArrCard(cards,true,false, false);
		
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				players[i].setCardHand(new int[] { 52, 52, 52 },true,false, false);
			}
		}
		// The hand is shown only when seat 0 is the logged-in user.
		if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
			((BacayPlayer5) players[0]).hand.setVisible(true);
		}

		// The pot chip appears only when bets have been added to the pot.
		if (tongMoney != 0) {
			chip_tong.setMoneyChip(tongMoney);
			chip_tong.setVisible(true);
		}
		isAutoStart =false;
		// Dealing starts a fixed 10-second countdown labelled "Nặn bài".
		turntime = 0;
		turntimeBC = 10;
		groupTimerClock.setText("Nặn bài");
		groupTimerClock.setRun(turntimeBC);
		timeReceiveTurnBC = System.currentTimeMillis();
		BaseInfo.gI().startTineCountAudio();
		
	}

	byte time;

	/**
	 * Stores the delay, blanks the pot chip and each seat's chip, counts down the given seconds,
	 * and disables every table button until betting opens.
	 */
	public void onTimeAuToStart(byte time) {
		super.onTimeAuToStart(time);
		this.time = time;
		
		chip_tong.setMoneyChip(0);
		isAutoStart = true;
		for (int i = 0; i < players.length; i++) {
			players[i].chip.setVisible(false);
		}
		groupTimerClock.setText("Xin chờ");
		groupTimerClock.setRun(time);

		disableAllBtnTable();

	}
	@Override
	public void removePlayer(String nick) {
		super.removePlayer(nick);
		// After the removal, each seat that is not playing is reset, not only the seat that was
		// removed.
		for (int i = 0; i < players.length; i++) {
			if (!players[i].isPlaying()) {
				players[i].resetData();
			}
		}

	}

	
	/**
	 * Spectator deal: playing seats get value-52 cards with no real hand, and the countdown
	 * matches startTableOk.
	 */
	public void onStartForView(String[] cardPlayers, Message data) {
		super.onStartForView(cardPlayers, data);
		for (int i = 0; i < players.length; i++) {
			if (players[i].isPlaying())
				players[i].setCardHand(new int[] { 52, 52, 52 },true,false, false);
		}
		turntime = 0;
		turntimeBC = 10;
		
		groupTimerClock.setText("Nặn bài");
		groupTimerClock.setRun(turntimeBC);
		timeReceiveTurnBC = System.currentTimeMillis();
	}

	public void InfoCardPlayerInTbl(Message data, String nicks, int timeCount, byte nPlaying) {
		super.InfoCardPlayerInTbl(data, nicks, timeCount, nPlaying);
		try {

			// Reads nPlaying records, each a nick and a raise amount; a negative amount leaves the
			// seat's chip unchanged.
			for (int i = 0; i < nPlaying; i++) {
				String nick = data.reader().readUTF();
				long moneyRaise = data.reader().readLong();
				players[getPlayer(nick)].setPlaying(true);
				players[getPlayer(nick)].cardHand.setArrCard(new int[] {52, 52, 52},false,false,false);
				if (moneyRaise >= 0) {
					players[getPlayer(nick)].setMoneyChip(moneyRaise);
				}
			}

			// Reached only if every record was read; a failed read skips setTurn.
			setTurn(nicks, timeCount);
		} catch (Exception e) {

		}

	}

	// phần đặt cược vốn, button
	private MyButton btnBocuoc, btnDatcuoc;

	/**
	 * Puts the two bet buttons in the bottom-right corner of the 960-wide layout, 5 px apart, both
	 * disabled until showButtonCuoc(true).
	 */
	public void addButton() {
		super.addButton();
		btnBocuoc = new MyButton("BỎ CƯỢC", "btn_default_svip2", "btn_default_svip", 14) {
			public void precessClicked() {
				// A bet of 0 is sent as the choice to drop the bet.
				SendData.onSendCuocBC(0L);
			
				btnBocuoc.setDisabled(false);
				btnDatcuoc.setDisabled(false);
			}
		};

		btnDatcuoc = new MyButton("ĐẶT CƯỢC", "btn_default_svip2", "btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				// The slider starts at twice the table bet, or at maxCuoc when that is lower, and
				// tops out at ten times the table bet, or lower when maxCuoc is lower. Example:
				// table bet 100 and maxCuoc 3,000 gives a range of 200 to 1,000.
				if (maxCuoc > BaseInfo.gI().betMoney * 10) {
					showDatcuoc(BaseInfo.gI().betMoney * 2, BaseInfo.gI().betMoney * 10);
					// Brings the popup above the pot chip, but only in this branch.
					if (chip_tong.isVisible())
						gr_datcuoc.toFront();
				} else {
					showDatcuoc(Math.min(BaseInfo.gI().betMoney * 2, maxCuoc), maxCuoc);
				}
			}
		};
		btnBocuoc.setPosition(960 - btnBocuoc.getWidth() - 5, 0);
		btnDatcuoc.setPosition(btnBocuoc.getX() - btnDatcuoc.getWidth() - 5, 0);
		btnDatcuoc.setDisabled(true);
		btnBocuoc.setDisabled(true);
		addActor(btnBocuoc);
		addActor(btnDatcuoc);
	}

	/**
	 * Enables or disables both bet buttons and closes the popup when disabling. Each call
	 * recomputes maxCuoc as the smaller of seat 0's and the master's getFolowMoney; for example,
	 * 5,000 and 3,000 give 3,000.
	 */
	private void showButtonCuoc(boolean istrue) {
		btnBocuoc.setDisabled(!istrue);
		btnDatcuoc.setDisabled(!istrue);
		if (!istrue) {
			hideThanhcuoc();
		
			

		}

		long mbMT = players[0].getFolowMoney();
		long maxMbCa = players[getPlayer(masterID)].getFolowMoney();
		maxCuoc = mbMT > maxMbCa ? maxMbCa : mbMT;

		
		
	}

	/**
	 * Also locks the two bet buttons.
	 */
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		btnDatcuoc.setDisabled(true);
		btnBocuoc.setDisabled(true);
	}

	// Tạo phần đặt cược vốn
	private void createDatcuoc() {
		// Group.addActor detaches an actor from its current parent, so bkgLabelTo and btnChon,
		// first added to the stage, end up inside gr_datcuoc.
		gr_datcuoc = new Group();
		addActor(gr_datcuoc);

		Image bgNg = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting"));
		bgNg.setSize(1060, 640);
		bgNg.setColor(bgNg.getColor().r, bgNg.getColor().g, bgNg.getColor().b, 0.9f);

		// Tapping the dimmed area outside the panel closes the popup without sending a bet.
		bgNg.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				gr_datcuoc.setVisible(false);
			}
		});
		gr_datcuoc.addActor(bgNg);
		imgDatcuoc = new Image(ResourceManager.shared().bkg_noti);
		// The panel is widened by 50 px beyond its texture.
		imgDatcuoc.setSize(imgDatcuoc.getWidth() + 50, imgDatcuoc.getHeight());

		gr_datcuoc.setSize(imgDatcuoc.getWidth(), imgDatcuoc.getHeight());

		// Centres the group on (480, 270). bgNg is offset by the negative of the group's position,
		// so it starts at the stage origin and its 1060x640 size covers the whole view.
		gr_datcuoc.setPosition(480 - gr_datcuoc.getWidth() / 2,
				270 - gr_datcuoc.getHeight() / 2);
		bgNg.setPosition(-480 + gr_datcuoc.getWidth() / 2, -270 + gr_datcuoc.getHeight() / 2);

		bkgLabelTo = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_moneycuoc"));
		bkgLabelTo.setSize(200, 50);
		bkgLabelTo.setPosition(imgDatcuoc.getX() + imgDatcuoc.getWidth() / 2 - bkgLabelTo.getWidth() / 2,
				imgDatcuoc.getY() + imgDatcuoc.getHeight() / 2 -5);

		addActor(bkgLabelTo);

		lblDatcuoc = new Label("ĐẶT XU CƯỢC", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));

		lblDatcuoc.setWidth(bkgLabelTo.getWidth());
		lblDatcuoc.setAlignment(Align.center);
		lblDatcuoc.setPosition(imgDatcuoc.getX(Align.center) - lblDatcuoc.getWidth() / 2,
				imgDatcuoc.getY() + imgDatcuoc.getHeight() - 40);

		
	
		
		// Placeholder text; showDatcuoc replaces it with the slider minimum.
		currentMoney = new Label("1000", ResourceManager.shared().lblStyleTahoma20);
		currentMoney.setColor(Color.WHITE);
		currentMoney.setSize(150, 35);
		currentMoney.setAlignment(Align.center);
		currentMoney.setPosition(bkgLabelTo.getX(Align.center) - currentMoney.getWidth() / 2,
				bkgLabelTo.getY(Align.center) - currentMoney.getHeight() / 2);

		// A bet is sent only if it reaches the table bet. The popup always closes and the buttons
		// are disabled, so there is one choice per turn.
		btnChon = new MyButton("OK", "btn_dialog1", FontManager.getInstance().font_notoSans20) {
			@Override
			public void precessClicked() {
				if (chip_tong.isVisible()) {
					chip_tong.toBack();
				}
			
				
				if (tiencuoc >= BaseInfo.gI().betMoney)
					SendData.onSendCuocBC(tiencuoc);

				hideThanhcuoc();
				showButtonCuoc(false);
			}
		};
		// Placeholder range 0 to 1000; showDatcuoc sets the real range.
		slider = new Slider(0, 1000, 0.1f, false, ResourceManager.shared().skinSvip, "taoban-horizontal");

		slider.setWidth(350);
		slider.setHeight(110);

		imgDatcuoc.setPosition(0, 0);
		slider.setPosition(imgDatcuoc.getX() + imgDatcuoc.getWidth() / 2 - slider.getWidth() / 2,
				currentMoney.getY() - slider.getHeight());
		btnChon.setPosition(bkgLabelTo.getX(Align.center) - btnChon.getWidth() / 2, imgDatcuoc.getY() + 15);

		addActor(btnChon);
		// nhấn chon cho cược tiền , hiện tiền lên đến cái lable

		slider.addListener(new ChangeListener() {

			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				try {
					// The float value is truncated, so 250.7 becomes a bet of 250.
					tiencuoc = (long) slider.getValue();
					currentMoney.setText(BaseInfo.formatMoney((long)slider.getValue()));					
				} catch (Exception e) {
				}
			}
		});

		gr_datcuoc.addActor(imgDatcuoc);
		gr_datcuoc.addActor(bkgLabelTo);
		gr_datcuoc.addActor(lblDatcuoc);
		gr_datcuoc.addActor(currentMoney);
		gr_datcuoc.addActor(slider);
		gr_datcuoc.addActor(btnChon);
	}

	// hiện đặt cược chỗ <-- >

	
	private void showDatcuoc(float min, float max) {
		// The slider starts at its minimum, and tiencuoc matches it even if the user never drags.
		// The label is set in a posted runnable, which runs on the next frame.
		slider.setRange(min, max);
		slider.setValue(min);
		tiencuoc = (int) min;
		final float _min = min;
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {				
				currentMoney.setText("" + (int) _min);
			}
		});
		
		gr_datcuoc.setVisible(true);
	}

	private void hideThanhcuoc() {
		gr_datcuoc.setVisible(false);
	}

	/**
	 * The first byte is the countdown. A value of -1 means seat 0 sits out this round, and a
	 * second byte gives the real countdown. Any other value puts seat 0 in play, and bet buttons
	 * appear unless seat 0 is the master.
	 */
	public void onBeginRiseBacay(Message data) {
		super.onBeginRiseBacay(data);
		isAutoStart = false;
		try {
			// The master's chip is cleared at the start of each betting phase.
			players[getPlayer(masterID)].setMoneyChip(0);
			BaseInfo.gI().startTineCountAudio();
			turntimeBC = data.reader().readByte();
			System.out.println("turntimeBC = "+turntimeBC);
		
			groupTimerClock.setText("Đặt cược");
			groupTimerClock.setRun(turntimeBC);

			for (int i = 0; i < nUsers; i++) {
				// Only seats with a name get their info reset, and their score label is hidden.
				if (players[i].getName().length() > 0) {
					players[i].setInfo(true, false, false, 0);
					players[i].lbl_sodiem.setVisible(false);
				}

			}
			// Every seat, empty or not, is then reset.
			for (int i = 0; i < players.length; i++) {

				players[i].resetData();
			}
			if (turntimeBC == -1) {
				turntimeBC = data.reader().readByte();
				groupTimerClock.setText("Đặt cược");
				groupTimerClock.setRun(turntimeBC);
				players[0].setPlaying(false);
				if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
					MainInfo.setPlayingUser(false);
				}
				showButtonCuoc(false);

			} else {

				players[0].setPlaying(true);
				if (players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
					MainInfo.setPlayingUser(true);
				}

				timeReceiveTurnBC = System.currentTimeMillis();
				if (!players[0].isMaster()) {
					showButtonCuoc(true);
				}
			}

		} catch (Exception e) {
		}
	}

	
	/**
	 * A first byte of 1 means a bet arrived: a nick and an amount. The pot grows by twice the bet;
	 * for example, a pot of 1,000 plus a 500 bet becomes 2,000. Any other value carries a nick
	 * that is read and discarded, and the bet buttons are enabled again.
	 */
	public void onCuoc3Cay(Message data) {
		super.onCuoc3Cay(data);
		try {
			byte tc = data.reader().readByte();
			if (tc == 1) {
				String nick = data.reader().readUTF();
				long moneySend= data.reader().readLong();
				players[getPlayer(nick)].setMoneyChip(moneySend);				
				tongMoney = tongMoney + moneySend*2;
				cuoc++;
				
				players[getPlayer(nick)].onBay(moneySend);
				
					addAction(Actions.sequence(Actions.delay(1),new Action() {
					
					@Override
					public boolean act(float delta) {
						// After a 1-second delay the first chip image always shows; the second
						// shows only on an even bet count.
						chip_tong.image_chip1.setVisible(true);
						if (cuoc % 2 == 0) {
							chip_tong.image_chip2.setVisible(true);
						}
						return true;
					}
				}));
				addActionClicked(chip_tong,tongMoney);
			} else {
				data.reader().readUTF();			
				showButtonCuoc(true);
			}

		} catch (Exception e) {
		}
	}
	/**
	 * After a 1-second delay, writes the total onto the pot chip, then scales the given group to
	 * 1.4 over 0.3 s and back to 1 with a pow3Out ease.
	 */
	public void addActionClicked(Group a,final long money){
		ScaleToAction undo = Actions.scaleTo(1f, 1f, .3f);
		undo.setInterpolation(Interpolation.pow3Out);
		a.addAction(Actions.sequence(Actions.delay(1),new Action() {
			
			@Override
			public boolean act(float delta) {
				chip_tong.setMoneyChip(money);
				return true;
			}
		},Actions.scaleTo(1.4f, 1.4f,0.3f), undo));
	}
	

	/**
	 * Local seat state: a byte of 1 is followed by a countdown byte and an int raise, and bet
	 * buttons appear unless seat 0 is the master. Any other value is followed by a countdown byte,
	 * a card count byte and the card bytes, which are shown in cardHand3Cay.
	 */
	public void onInfome(Message message) {
		try {
			isStart = true;
			players[0].setPlaying(true);
			byte isplay = message.reader().readByte();
			if (isplay == 1) {
				turntimeBC = message.reader().readByte();
				int iMoneyRaise = message.reader().readInt();
				if (iMoneyRaise >= 0) {
					players[0].setMoneyChip(iMoneyRaise);
				}
				timeReceiveTurnBC = System.currentTimeMillis();
				if (!players[0].isMaster()) {
					showButtonCuoc(true);
				}

			} else {
				turntimeBC = message.reader().readByte();
				timeReceiveTurnBC = System.currentTimeMillis();

				// SET BÀI HAND_CARD
				byte nCard = message.reader().readByte();
				byte[] arrCard = new byte[nCard];
				message.reader().read(arrCard, 0, nCard);

				// Mảng card nhận về
				int[] c = new int[arrCard.length];
				for (int i = 0; i < arrCard.length; i++) {
					// Each card byte is widened to int, keeping its sign.
					c[i] = arrCard[i];
				}

				// Set số bài lên view
				players[0].setCardHand(new int[] { 52, 52, 52 },true,false,false);
				players[0].cardHand3Cay.setArrCard(c,true,false,false);

			}

		} catch (Exception e) {

		}
	}

	@Override
	public void openStage() {
		// Fades the stage in to full opacity over 0.3 s.
		addAction(Actions.alpha(1f, 0.3f));
		
	}

	
	

	
}
