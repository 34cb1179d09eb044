/*
 * Runs the client side of a four-seat card table: it seats four XamPlayer actors, shows two rows
 * of table cards, and shows or hides the action buttons as server callbacks arrive. Callbacks such
 * as startTableOk, InfoCardPlayerInTbl, onInfome, setTurn, onFireCard, onHoiBaoXam, onNickBaoXam,
 * onFinishTurn and onFinishGame each call the base class first and then adjust this stage. Several
 * pieces of state are shared across those callbacks. tableArrCard holds the cards that must be
 * beaten, or null, and decides whether the skip button may appear. The TimerXam countdown decides
 * whether the declare buttons or the play buttons are shown. nickFire and turnName together detect
 * when a round is over.
 */
package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.TimerXam;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.player.XamPlayer;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.HasMasterStage;
import com.telririo.svip.utils.TLMNChooseCard;

/**
 * Seat 0 holds this client's own hand when not viewing. The other seats show face-down counts, and
 * all positions assume a 960-wide layout centred on x 480.
 */
public class XamStage extends HasMasterStage {
	MyButton btn_danhbai, btn_boluot;
	MyButton btn_baoxam, btn_khongbaoxam;
	TimerXam image_baoxam;
	/**
	 * Centre spot for the declare timer, at (480, 270) less half its size; addButton computes it
	 * and later calls reuse it.
	 */
	private Vector2 posBaoXam;
	/**
	 * Records whether skip was visible when a fire request was sent, so onFireCardFail can put it
	 * back.
	 */
	boolean boluot;
	/**
	 * Set when any nick declares; cleared by a new deal and by resetData.
	 */
	public boolean isBaoxam = false;
	MyButton btnDatCuoc;
	public XamStage(MainScreen screen) {
		super(screen);
		// The lock button starts hidden below the exit button; setMaster and onJoinTableSuccess
		// show it for this client only.
		btnkhoa.setVisible(false);
		btnkhoa.toBack();
		btnkhoa.setPosition(btnExit.getX()+1, btnExit.getY()-btnkhoa.getHeight()-5);
		addActor(btnkhoa);
	}
	


	@Override
	protected void initCardTable() {
		// Builds two stacked table rows: row 1 sits at y 255 and row 2 at y 195. tableArrCard is
		// set to null, which means there is nothing to beat yet.
		super.initCardTable();
		tableArrCard1 = new com.telririo.svip.actor.ArrayCard(0,320, false,
				10, false, false, screen.game);
		// Offsets left from the 480 centre line by half of 0.8 card widths plus 5 pixels.
		tableArrCard1.setPosition(480 - Card._W() * 0.8f / 2 - 5, 255);
		tableArrCard2 = new com.telririo.svip.actor.ArrayCard(0,320, false,
				10, false, false, screen.game);
		tableArrCard = null;
		tableArrCard2
				.setPosition(480 - Card._W() * 0.8f / 2 - 5, 195);
		addActor(tableArrCard1);
		addActor(tableArrCard2);
		tableArrCard1.setAllMo(true);
		tableArrCard2.setAllMo(false);
	}

	@Override
	public void initPlayer() {
		super.initPlayer();
		// nUsers must be set before initPos and before the array is sized.
		nUsers = 4;
		initPos();
		players = new com.telririo.svip.player.XamPlayer[nUsers];
		for (int i = 0; i < nUsers; i++) {
			
			players[i] = new com.telririo.svip.player.XamPlayer(i, this);
			
			addActor(players[i]);
		}		
	}

	@Override
	public void initPos() {
		// Seat 0 is bottom-left, seat 1 right, seat 2 top centre and seat 3 left.
		positionPlayer[0] = new Vector2(110 + 28, 108);
		positionPlayer[1] = new Vector2(810 + 86, 140 + 120);
		positionPlayer[2] = new Vector2(480, 435);
		positionPlayer[3] = new Vector2(30 + 28, 140 + 120);
	}
	@Override
	public void startTableOk(int[] cards, Message msg, String[] pls) {
		// Clears both rows and gives every other playing seat 10 hidden cards. A viewer gets 10
		// hidden cards for seat 0 as well instead of real cards.
		super.startTableOk(cards, msg, pls);
		isBaoxam = false;
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		tableArrCard1.removeAllCard();
		tableArrCard2.removeAllCard();
		tableArrCard = null;
		if (!BaseInfo.gI().isView) {
			players[0].setCardHand(cards, true, false,false);
			for (int i = 1; i < players.length; i++) {
				if (players[i].isPlaying()) {
					addCardHandOtherPlayer(10, i);
				}
			}
		} else {
			for (int i = 0; i < players.length; i++) {
				if (players[i].isPlaying()) {
					addCardHandOtherPlayer(10, i);
				}
			}
		}
		// The master's start and bet buttons go away once dealing has begun.
		if (players[0].isMaster()) {
			btn_batdau.setVisible(false);
			btnDatCuoc.setVisible(false);
		}
	}

	@Override
	public void addButton() {
		super.addButton();
		btn_danhbai = new MyButton("ĐÁNH BÀI", "btn_default_svip2",
				"btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				// A null selection stops the send, so nothing is hidden and the player can choose
				// again.
				int[] arr = players[0].cardHand.getArrCardChoose();
				if (arr == null) {
					screen.toast.showToast("Chưa chọn bài!");
					return;
				}
				SendData.onFireCardTL(arr);
				// Saves skip visibility before hiding it, for restoration on a rejected play.
				boluot = btn_boluot.isVisible();
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);
			}
		};
		btn_danhbai.setVisible(false);
		addActor(btn_danhbai);
		btn_boluot = new MyButton("BỎ LƯỢT", "btn_default_svip2",
				"btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				SendData.onSendSkipTurn();
				btn_boluot.setVisible(false);
				btn_danhbai.setVisible(false);
			}
		};
		btn_boluot.setVisible(false);
		boluot = btn_boluot.isVisible();
		addActor(btn_boluot);

		btn_baoxam = new MyButton("BÁO SÂM", "btn_default_svip2",
				"btn_default_svip", 14) {
			@Override
			public void precessClicked() {
				// Viewers cannot declare; the click is ignored for them.
				if (!BaseInfo.gI().isView) {
					SendData.baoxam(1);
					btn_baoxam.setVisible(false);
					btn_khongbaoxam.setVisible(false);
					image_baoxam.setDeActive();
				}
			}
		};
		btn_baoxam.setVisible(false);
		addActor(btn_baoxam);
		btn_khongbaoxam = new MyButton("BỎ QUA", "btn_default_svip2",
				"btn_default_svip", 14) {

			@Override
			public void precessClicked() {
				// Declining does not deactivate the timer here; setTurn later finds it active and
				// shrinks the icon.
				SendData.baoxam(0);
				btn_baoxam.setVisible(false);
				btn_khongbaoxam.setVisible(false);
			}
		};
		btn_khongbaoxam.setVisible(false);
		addActor(btn_khongbaoxam);
		btn_sansang = new MyButton("SẴN SÀNG", "btn_default_svip2",
				"btn_default_svip", 14) {
			@Override
			public void precessClicked() {
				btn_sansang.setVisible(false);
				SendData.onReady(1);
			}
		};
		btn_sansang.setWidth(btn_sansang.getWidth());
		addActor(btn_sansang);
		//dam cuoc
		btnDatCuoc = new MyButton("ĐẶT CƯỢC", "btn_default_svip2",
				"btn_default_svip", 14) {
			
			@Override
			public void precessClicked() {
					screen.dialogDatCuoc.onShow();
			}
		};
		btnDatCuoc.setVisible(false);
		addActor(btnDatCuoc);
		image_baoxam = new TimerXam(this) {
			@Override
			public void click() {
				// Only acts when seat 0 is playing and carries this client's own nick.
				if (!players[0].isPlaying()
						|| !players[0].getName().equals(
								BaseInfo.gI().mainInfo.nick))
					return;
				SendData.baoxam(1);
				btn_baoxam.setVisible(false);
				btn_khongbaoxam.setVisible(false);
				image_baoxam.setDeActive();
			}
		};
		// The centre is computed after the timer exists, because its width and height are needed.
		posBaoXam = new Vector2(480 - image_baoxam.getWidth() / 2, 270
				- image_baoxam.getHeight() / 2);
		image_baoxam.setVisible(false);
		image_baoxam.setOrigin(image_baoxam.getWidth() / 2,
				image_baoxam.getHeight() / 2);
		image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
		addActor(image_baoxam);
		// Buttons share two slots on one row: the left slot at x 200 and the right slot at 170
		// pixels in from the right edge, both at btn_baoxam's default y.
		btn_batdau.setPosition(960 - btn_batdau.getWidth() - 170, btn_baoxam.getY());
		btnDatCuoc.setPosition(200, btn_batdau.getY());
		btn_danhbai.setPosition(btn_batdau.getX(), btn_batdau.getY());
		btn_boluot.setPosition(btnDatCuoc.getX(), btnDatCuoc.getY());
		btn_sansang.setPosition(btn_batdau.getX(), btnDatCuoc.getY());
		btn_baoxam.setPosition(btnDatCuoc.getX(), btnDatCuoc.getY());
		btn_khongbaoxam.setPosition(btn_batdau.getX(), btn_batdau.getY());
		MyButton test = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn")) {
			@Override
			public void precessClicked() {
				int[] a = { 1 };
				int[]b={0,3,4,5,11,12};
				int[]c={1,2,3,4,5,6,7,8,9,10,11,12,13};
				int[]d={0,11,12};
				int[]e={25};
				for (int i = 0; i < 4; i++) {
					players[i].cardHand.setArrCard(a);
					players[i].lbl_SoBai.setVisible(true);
					players[i].setEnablePlayer(true);
					((XamPlayer)players[i]).bao.setVisible(true);
					players[i].ani_thang.setVisible(true);
				}
				setBaoXamToPlayer(0, true);
				players[0].cardHand.setArrCard(b);
				tableArrCard1.setArrCard(e);
				tableArrCard2.setArrCard(d);
				tableArrCard = d;
				
				btnDatCuoc.setVisible(true);
				btn_batdau.setVisible(false);
				btn_sansang.setVisible(true);
			}
		};
	}

	@Override
	public void setTurn(String nick, Message msg) {
		super.setTurn(nick, msg);
		try {
			if (nick.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
				btn_danhbai.setVisible(true);
				btn_boluot.setVisible(true);
				if (tableArrCard != null) {
					if (tableArrCard.length > 0) {
						btn_boluot.setVisible(true);
					} else {
						btn_boluot.setVisible(false);
					}
				} else {
					btn_boluot.setVisible(false);
				}
			} else {
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);
			}
			this.turnName = nick;
			if (turnName.equals(nickFire)) {
				finishTurn = true;
				tableArrCard1.setArrCard(new int[0],false,false,false);
				tableArrCard2.setArrCard(new int[0],false,false,false);
				tableArrCard = null;
				btn_boluot.setVisible(false);
				for (int i = 0; i < players.length; i++) {
					players[i].cardHand.setAllMo(false);
				}
			}

		} catch (Exception ex) {

			ex.printStackTrace();
		}

		// Any turn change while the declare countdown runs ends the declare phase and shrinks the
		// icon away.
		if (image_baoxam.isActive()) {
			image_baoxam.setDeActive();
			btn_baoxam.setVisible(false);
			btn_khongbaoxam.setVisible(false);
			setKhongBaoXam();
		}
	}

	
	@Override
	public void onStartForView(String[] pls, Message msg) {
		// Seat 0 is skipped here, unlike the viewer branch of startTableOk.
		super.onStartForView(pls, msg);
		tableArrCard1.removeAllCard();
		tableArrCard2.removeAllCard();
		tableArrCard = null;
		for (int i = 1; i < players.length; i++) {
			if (players[i].isPlaying()) {
				addCardHandOtherPlayer(10, i);
			}
		}
	}

	@Override
	public void onFireCard(String nick, String turn, int[] value) {
		super.onFireCard(nick, turn, value);
		if (players[0].cardHand.getArrCardChoose() != null)
			if (!TLMNChooseCard.compareCard(
					players[0].cardHand.getArrCardChoose(), value))
				players[0].cardHand.reAddAllCard();
		// set animation
		if (value.length == 3) {
			// Three cards of rank 2 play one effect and stop. Any other triple of equal rank plays
			// another effect and stops. Other plays fall through, so a pair of 2s triggers both
			// the pair effect and the random one.
			if (laydu(value[0]) == 2 && laydu(value[1]) == 2
					&& laydu(value[2]) == 2) {
				BaseInfo.gI().start_ThuaDiCung();
				return;
			}
			if (laydu(value[0]) == laydu(value[1])
					&& laydu(value[1]) == laydu(value[2])) {
				BaseInfo.gI().start_DODI();
				return;
			}
		}
		if (value.length == 2 && laydu(value[0]) == 2 && laydu(value[1]) == 2) {
			BaseInfo.gI().start_MAYHABUOI();
		}
		if (value.length == 1 && laydu(value[0]) == 2) {
			BaseInfo.gI().start_HAINE();
		}
		if (value.length >= 2)
			BaseInfo.gI().start_random();
	}

	/**
	 * Converts a card id to a rank from 1 to 13 through Card.aNumber. For example, an aNumber
	 * value of 14 gives 14 % 13 + 1 = 2.
	 */
	private int laydu(int idcard) {
		return (Card.aNumber[idcard] % 13) + 1;
	}

	@Override
	public void resetData() {

		// Returns the timer to the centre at full scale so the next declare phase starts there.
		super.resetData();
		isBaoxam = false;

		tableArrCard1.removeAllCard();
		tableArrCard2.removeAllCard();
		tableArrCard = null;
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);

		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		image_baoxam.setDeActive();
		image_baoxam.setVisible(false);
		image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
		image_baoxam.setScale(1);
	}

	@Override
	public void onNickSkip(String nick, String turn) {

		// Routes through setTurn with no message, so the round-over check and the button rules run
		// on every skip.
		super.onNickSkip(nick, turn);
		setTurn(turn, null);
	}

	@Override
	public void onFinishGame(Message msg) {

		super.onFinishGame(msg);
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);

		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		image_baoxam.setDeActive();
		image_baoxam.setVisible(false);
		for(int i = 0; i < players.length; i++){
			((XamPlayer)players[i]).bao.setVisible(false);
		}	
	}

	@Override
	public void InfoCardPlayerInTbl(Message msg, String turn, int time,
			byte numPl) {
		// Reads, for each player, a nick and a card count, then the turn, then the declarer nick
		// (empty when none), then a timer byte. The reads must stay in this order. A parsing error
		// is printed and stops the remaining steps.
		super.InfoCardPlayerInTbl(msg, turn, time, numPl);

		try {
			String[] pl = new String[numPl];
			for (int i = 0; i < numPl; i++) {
				pl[i] = msg.reader().readUTF();
				players[getPlayer(pl[i])].setPlaying(true);
				byte num = msg.reader().readByte();
				int[] card = new int[num];
				for (int j = 0; j < card.length; j++)
					card[j] = 52;
				players[getPlayer(pl[i])].cardHand.setArrCard(card, false, true,
								false);
				players[getPlayer(pl[i])].lbl_SoBai.setVisible(true);
				players[getPlayer(pl[i])].bkg_sobai.setVisible(true);
				players[getPlayer(pl[i])].setSobai(num);
			}
			setTurn(turn, time);
			String nick = msg.reader().readUTF();
			if (!nick.equals(""))
				setBaoXamToPlayer(getPlayer(nick), false);
			byte time_baoXam = msg.reader().readByte();
			// A positive byte means a declare phase is still running, so its countdown is resumed
			// at the centre.
			if (time_baoXam > 0) {
				image_baoxam.setActive(time_baoXam);
				image_baoxam.setVisible(true);
				image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
				image_baoxam.setScale(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFireCardFail() {
		super.onFireCardFail();
		// Example: if skip was hidden because the table was empty, it stays hidden after the
		// rejection.
		btn_boluot.setVisible(boluot);
		btn_danhbai.setVisible(true);
	}

	@Override
	public void onInfome(Message msg) {
		// Reads bytes in this order: own card count and cards, table card count and cards, turn
		// nick, int time, and the last firer. Table cards go only to row 2. Errors are swallowed,
		// which can leave buttons half set.
		try {
			BaseInfo.gI().isView = false;
			BaseInfo.gI().timerTurnTable = 20;
			isStart = true;
			players[0].setPlaying(true);
			// posbx starts at 0 and is otherwise set by setBaoXamToPlayer; when the timer is idle
			// it is moved near seat 0.
			if (posbx == 0 )
				if (!image_baoxam.isActive())
					image_baoxam.setPosition(
							players[0].getX() - image_baoxam.getWidth() / 2,
							players[0].getY() - image_baoxam.getHeight() / 4);
			disableAllBtnTable();
			byte numCard = msg.reader().readByte();
			int[] cards = new int[numCard];
			for (int i = 0; i < numCard; i++) {
				cards[i] = (int) msg.reader().readByte();
			}
			players[0].setCardHand(cards, false,false,false);
			numCard = msg.reader().readByte();
			if (numCard > 0) {
				int[] cardTable = new int[numCard];
				for (int i = 0; i < numCard; i++) {
					cardTable[i] = (int) msg.reader().readByte();
				}
				tableArrCard = cardTable;
				tableArrCard2.setArrCard(tableArrCard);
			}

			String timename = msg.reader().readUTF();
			int time = msg.reader().readInt();
			// nickFire must be known before setTurn so that setTurn can detect a round that is
			// already complete.
			nickFire = msg.reader().readUTF();

			setTurn(timename, time);
			if (timename.toLowerCase().equals(BaseInfo.gI().mainInfo.nick.toLowerCase())) {
				btn_danhbai.setVisible(true);
				if (tableArrCard != null) {
					if (tableArrCard.length > 0) {
						btn_boluot.setVisible(true);
					} else {
						btn_boluot.setVisible(false);
					}
				} else {
					btn_boluot.setVisible(false);
				}
			} else {
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);
			}

			// kiem tra bao xam
			if (image_baoxam.isActive()) {
				btn_baoxam.setVisible(true);
				if (!BaseInfo.gI().isView)
					btn_khongbaoxam.setVisible(true);
				btn_danhbai.setVisible(false);
				btn_boluot.setVisible(false);
			}
		} catch (Exception ex) {

		}
	}
	

	@Override
	public void onHoiBaoXam(byte time) {
		super.onHoiBaoXam(time);
		// Only this client's own playing seat gets the buttons; the countdown itself is shown to
		// everyone.
		if (players[0].isPlaying()
				&& players[0].getName().equals(BaseInfo.gI().mainInfo.nick)) {
			btn_baoxam.setVisible(true);
			if (!BaseInfo.gI().isView)
				btn_khongbaoxam.setVisible(true);
		}
		image_baoxam.setActive(time);
		image_baoxam.setVisible(true);
		image_baoxam.setPosition(posBaoXam.x, posBaoXam.y);
		image_baoxam.setScale(1);
	}



	@Override
	public void onNickBaoXam(String nick) {
		super.onNickBaoXam(nick);
		isBaoxam = true;
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		// Deactivating must come before setTurn. Otherwise setTurn would see an active timer and
		// shrink away the icon that was just assigned to the declarer.
		image_baoxam.setDeActive();
		int p = getPlayer(nick);
		setBaoXamToPlayer(p, true);
		// The declarer is given the turn.
		setTurn(nick, null);
	}

	float x;
	float y;
	int posbx;

	/**
	 * Targets half scale near seat p. Seats 0, 1 and 3 drop 40 pixels and seat 2 shifts 70 pixels
	 * left. For example, for seat 2 at (480, 435): x = 480 - w/2 - 70, y = 435 - h/4 + 10. The
	 * active case animates on the render thread and reads the x and y fields when it runs, so a
	 * second call before then retargets it.
	 */
	private void setBaoXamToPlayer(final int p, final boolean active) {
		posbx = p;
		x = players[p].getX() - image_baoxam.getWidth() / 2;
		y = players[p].getY() - image_baoxam.getHeight() / 4 + 10;
		switch (p) {
		case 0:
		case 1:
		case 3:
			y -= 40;
			break;
		case 2:
			x -= 70;
			break;
		}
		if (active) {
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					image_baoxam.setVisible(true);
					ScaleToAction scaleAction = Actions.scaleTo(0.5f, 0.5f,
							0.5f);
					MoveToAction moveToAction = Actions.moveTo(x, y, 0.5f);
					image_baoxam.addAction(Actions.parallel(scaleAction,
							moveToAction));
				}
			});
		} else {
			// Used when restoring a state that is already in play: the icon is placed immediately.
			image_baoxam.setScale(0.5f);
			image_baoxam.setVisible(true);
			image_baoxam.setPosition(x, y);
		}
	}

	private void setKhongBaoXam() {
		// Clears actions so an unfinished move or scale cannot fight the shrink. It then scales to
		// 0 over 0.2 seconds before hiding.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				ScaleToAction scaleAction = Actions.scaleTo(0, 0, 0.2f);

				RunnableAction runnableAction = Actions
						.run(new Runnable() {

							@Override
							public void run() {
								image_baoxam.setVisible(false);
							}
						});
				image_baoxam.clearActions();
				image_baoxam.addAction(Actions.sequence(scaleAction, runnableAction));
			}
		});
	}

	/**
	 * Hides the declare choices and the icon but leaves the timer's active flag untouched.
	 */
	public void hetGioBaoXam() {
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
		setKhongBaoXam();
	}
	@Override
	public void onFinishTurn() {
		// Applies the same clearing as the round-over branch of setTurn.
		super.onFinishTurn();
		finishTurn = true;
		tableArrCard1.setArrCard(new int[0],false, false,false);
		tableArrCard2.setArrCard(new int[0],false, false,false);
		tableArrCard = null;
		btn_boluot.setVisible(false);
		for (int i = 0; i < players.length; i++) {
			players[i].cardHand.setAllMo(false);
		}
	}
	@Override
	public void onJoinTableSuccess(String nick) {
		super.onJoinTableSuccess(nick);
		// When the joining nick is this client, the start, bet and lock buttons are shown.
		// Otherwise the ready button is shown unless viewing.
		if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
			btn_batdau.setVisible(true);
			btnDatCuoc.setVisible(true);
			btn_sansang.setVisible(false);
			btnkhoa.setVisible(true);
		} else {
			btnkhoa.setVisible(false);
			if(!BaseInfo.gI().isView){
				btn_sansang.setVisible(true);	
			}else{
				btn_sansang.setVisible(false);	
			}
			
			btn_batdau.setVisible(false);
			btnDatCuoc.setVisible(false);
		}
		btn_sansang.setText("SẴN SÀNG");
	}
	@Override
	public void disableAllBtnTable() {
		super.disableAllBtnTable();
		btn_sansang.setVisible(false);
		btn_batdau.setVisible(false);
		btnDatCuoc.setVisible(false);
		btn_danhbai.setVisible(false);
		btn_boluot.setVisible(false);
		btn_baoxam.setVisible(false);
		btn_khongbaoxam.setVisible(false);
	}
	@Override
	public void onJoinTableSuccess(Message msg) {
		// The stage is cleared before the base class parses the message, so the restored state
		// lands on an empty table.
		resetData();
		super.onJoinTableSuccess(msg);
		if (isPlaying) {
			btn_sansang.setText("XIN CHỜ...");
		} else {
			btn_sansang.setText("SẴN SÀNG");
		}
		btn_boluot.setVisible(false);
		btn_danhbai.setVisible(false);
	}

	@Override
	public void onJoinTablePlaySuccess(Message msg) {
		super.onJoinTablePlaySuccess(msg);

		if (players[0].getName().equals(
				BaseInfo.gI().mainInfo.nick)) {
			if (isPlaying) {
				btn_sansang.setText("XIN CHỜ...");
			} else {
				btn_sansang.setText("SẴN SÀNG");
			}
		}
		if (isPlaying) {
		} else {
			// In the lobby, the master gets start and bet. A non-master gets ready unless
			// auto-ready is on.
			if (masterID.equals(BaseInfo.gI().mainInfo.nick)) {
				btnDatCuoc.setVisible(true);
				btn_batdau.setVisible(true);
				btn_sansang.setVisible(false);
			} else {
				if(!BaseInfo.gI().isAutoReady){
					btnDatCuoc.setVisible(false);
					btn_batdau.setVisible(false);
					btn_sansang.setVisible(true);	
				}
			}
		}
		btn_boluot.setVisible(false);
		btn_danhbai.setVisible(false);
	}
	@Override
	public void setMaster(String mid) {
		// Does not call the base class. Only the nick that matches is marked master and has its
		// ready flag cleared. The lobby buttons change only before a game starts.
		masterID = mid;
		if (players != null)
			for (int idx = 0; idx < nUsers; idx++) {
				if (players[idx] != null) {
					if (players[idx].getName().equals(mid)) {
						players[idx].setMaster(true);
						if (players[idx].getName().equals(BaseInfo.gI().mainInfo.nick)) {
							btnkhoa.setVisible(true);
						} else
							btnkhoa.setVisible(false);
						players[idx].setReady(false);
						if(!isStart){
							if (mid.equals(BaseInfo.gI().mainInfo.nick)) {
								btn_batdau.setVisible(true);
								btnDatCuoc.setVisible(true);
								btn_sansang.setVisible(false);
							} else {
								btn_batdau.setVisible(false);
								btnDatCuoc.setVisible(false);
								// A seat 0 that is already ready keeps ready hidden, and viewers
								// never get it.
								if(players[0].isReady()){
									btn_sansang.setVisible(false);
								}else if(!BaseInfo.gI().isView){
									btn_sansang.setVisible(true);
									
								}
							}	
						}
					} else
						players[idx].setMaster(false);
				}
			}
	}
	@Override
	public void openStage() {
		// Fades the stage in over 0.2 seconds without the base behaviour.
		addAction(Actions.alpha(1, 0.2f));
	}
	@Override
	public void onJoinView(Message msg) {
		super.onJoinView(msg);
		// Start and bet are hidden whenever checkFullPlayer returns false.
		if (!checkFullPlayer()) {
			btn_batdau.setVisible(false);
			btnDatCuoc.setVisible(false);
		}
	}
	
	@Override
	public void setPlayerInfoView(PlayerInfo pl, int p) {
		super.setPlayerInfoView(pl, p);
		// Applies that check only when another player's info arrives.
		if(!pl.nick.equals(BaseInfo.gI().mainInfo.nick)){
			if (!checkFullPlayer()) {
				btn_batdau.setVisible(false);
				btnDatCuoc.setVisible(false);
			}
		}
		
	}

}
