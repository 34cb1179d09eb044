/*
 * Plays the dealing animation that opens a round, then relays the two card picks that follow it.
 * Start resets every actor and runs a timed sequence: two deck cards sweep around five right and
 * five left slots while act reveals and restyles the slot cards as the sweep lands on them; the
 * spare cards then fold onto the five kept in cardForPlayer, and the noc pick opens with a
 * countdown and click listeners. Server messages then drive setEffectCardNoc, which removes the
 * picked card and switches the listeners to the bai cai pick, and setEffectBaiCai, which marks the
 * picking player and sends at most one card to each eligible player. Progress lives in static
 * flags and counters, so every instance shares them, and ChanChiaBaiInput reads _isCHONNOC from
 * them.
 */
package com.telririo.svip.stagegame.chan;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.network.Message;

import java.io.IOException;
import java.util.ArrayList;

public class ChanChiaBai extends Group {
	public ChanStage chanStage;
	/**
	 * Paired by index, slot i of the right fan is at (X_RIGHT[i], Y_RIGHT[i]); cardRight_1 to
	 * cardRight_5 take slots 0 to 4, and cardChia_1 visits them in that order while dealing.
	 */
	private float[] X_RIGHT = { 600, 530, 500, 650, 680 };
	private float[] Y_RIGHT = { 210, 310, 400, 420, 320 };

	/**
	 * The left fan works the same way for cardLeft_1 to cardLeft_5, and cardChia_2 sweeps these
	 * slots.
	 */
	private float[] X_LEFT = { 270, 340, 370, 250, 220 };
	private float[] Y_LEFT = { 330, 240, 140, 140, 240 };

	private CardChan cardLeft_1, cardLeft_2, cardLeft_3, cardLeft_4, cardLeft_5;
	private CardChan cardRight_1, cardRight_2, cardRight_3, cardRight_4, cardRight_5;
	private CardChan cardChia_1, cardChia_2;
	public CardChan cardBaiCai;

	public MyButton btn_bocBai;

	public static boolean _isCHONNOC, _isBocBai, _isAnbai;
	/**
	 * Each counter counts the frames in which act found cardChia_1 resting on right slot 1 to 5;
	 * setEffect reads them.
	 */
	private static int _COUNT, _COUNT_2, _COUNT_3, _COUNT_4, _COUNT_5;
	public static int _IDBAICAI;
	/**
	 * The last card number read from the server, in the 1 to 5 numbering mapped in
	 * setEffectCardNoc.
	 */
	private static int _POS_BAINOC;

	private String userBaiCai;
	public static boolean _START;

	/**
	 * Duration in seconds of each single move; at 0.3 the deal takes 4 laps × 5 hops × 0.3 = 6 s,
	 * which the 6.5 s delay in Start outlasts.
	 */
	public static float _SPEED = 0.3f;

	/**
	 * The five cards left after the deal, in the order left_1, left_2, right_1, right_2, right_3;
	 * checkUserBaiCai hands them out in this order.
	 */
	public ArrayList<CardChan> cardForPlayer;

	public ChanChiaBai(ChanStage chanStage) {
		this.chanStage = chanStage;

		setSize(960, 540);
		initClass();
		initCardRight();
		initCardLeft();
		// initCard must run after both fans exist, because initArrayCard copies their references
		// into cardForPlayer; called earlier, it would store nulls.
		initCard();
		setTouchable(Touchable.childrenOnly);

	}

	private void initClass() {
		btn_bocBai = new MyButton("chan_bat") {
			@Override
			public void precessClicked() {
				SendData.onGetCardNoc();
			}
		};
		// The button is added to chanStage rather than to this group, so it sits outside this
		// group's layout, and it starts hidden.
		chanStage.addActor(btn_bocBai);
		btn_bocBai.setVisible(false);
		btn_bocBai.setSize(100, 100);
		// The size is set first because the position uses it: x = 480 − 50 = 430 and y = 270 − 50
		// + 70 = 290, which puts the button 70 px above the centre of a 960×540 screen.
		btn_bocBai.setPosition(480 - btn_bocBai.getWidth() / 2, 270 - btn_bocBai.getHeight() / 2 + 70);
	}

	private void initCard() {
		cardForPlayer = new ArrayList<CardChan>();
		cardChia_1 = new CardChan(true, 0);
		cardChia_2 = new CardChan(true, 0);
		cardBaiCai = new CardChan(true, 0);
		cardBaiCai.setRotation(-65);
		cardBaiCai.setVisible(false);
		addActor(cardChia_1);
		addActor(cardChia_2);
		addActor(cardBaiCai);

		initPosCardChia();
		initArrayCard();
	}

	private void initArrayCard() {
		cardForPlayer.add(cardLeft_1);
		cardForPlayer.add(cardLeft_2);
		cardForPlayer.add(cardRight_1);
		cardForPlayer.add(cardRight_2);
		cardForPlayer.add(cardRight_3);
	}

	private void initPosCardChia() {
		// Both deck cards start stacked at x = 480 − card width + 30, y = 270.
		cardChia_1.setPosition(getWidth() / 2 - cardChia_1.getWidth() + 30, getHeight() / 2);
		cardChia_2.setPosition(cardChia_1.getX(), cardChia_1.getY());

	}

	private void initCardRight() {

		cardRight_1 = new CardChan(false, 3);
		cardRight_2 = new CardChan(false, 4);
		cardRight_3 = new CardChan(false, 5);
		cardRight_4 = new CardChan(false, 0);
		cardRight_5 = new CardChan(false, 0);

		addActor(cardRight_1);
		addActor(cardRight_2);
		addActor(cardRight_3);
		addActor(cardRight_4);
		addActor(cardRight_5);
		initPosCardRight();
		// The right fan starts hidden, and act reveals each card when the deal reaches its slot.
		setCardVisible(false, false);

	
	}

	private void initPosCardRight() {
		cardRight_1.setRotation(-65);
		cardRight_2.setRotation(-65);
		cardRight_3.setRotation(-65);
		cardRight_4.setRotation(-65);
		cardRight_5.setRotation(-65);

		cardRight_1.setPosition(X_RIGHT[0], Y_RIGHT[0]);
		cardRight_2.setPosition(X_RIGHT[1], Y_RIGHT[1]);
		cardRight_3.setPosition(X_RIGHT[2], Y_RIGHT[2]);
		cardRight_4.setPosition(X_RIGHT[3], Y_RIGHT[3]);
		cardRight_5.setPosition(X_RIGHT[4], Y_RIGHT[4]);
	}

	private void initCardLeft() {
		cardLeft_1 = new CardChan(false, 1);
		cardLeft_2 = new CardChan(false, 2);
		cardLeft_3 = new CardChan(false, 0);
		cardLeft_4 = new CardChan(false, 0);
		cardLeft_5 = new CardChan(false, 0);
		addActor(cardLeft_1);
		addActor(cardLeft_2);
		addActor(cardLeft_3);
		addActor(cardLeft_4);
		addActor(cardLeft_5);
		initPosCardLeft();
		setCardVisible(true, false);
	
	}

	private void initPosCardLeft() {
		cardLeft_1.setRotation(-65);
		cardLeft_2.setRotation(-65);
		cardLeft_3.setRotation(-65);
		cardLeft_4.setRotation(-65);
		cardLeft_5.setRotation(-65);

		cardLeft_1.setPosition(X_LEFT[0], Y_LEFT[0]);
		cardLeft_2.setPosition(X_LEFT[1], Y_LEFT[1]);
		cardLeft_3.setPosition(X_LEFT[2], Y_LEFT[2]);
		cardLeft_4.setPosition(X_LEFT[3], Y_LEFT[3]);
		cardLeft_5.setPosition(X_LEFT[4], Y_LEFT[4]);
	}

	private void createAction() {
		// Turns the deck card to the fan angle in 0.5 s while it runs four laps over the right
		// slots; each landing is what act detects.
		cardChia_1.addAction(parallel(
				Actions.rotateTo(-65, 0.5f),
				repeat(
						4,
						sequence(moveTo(X_RIGHT[0], Y_RIGHT[0], _SPEED, Interpolation.pow2Out), moveTo(X_RIGHT[1], Y_RIGHT[1], _SPEED,
								Interpolation.pow2Out), moveTo(X_RIGHT[2], Y_RIGHT[2], _SPEED, Interpolation.pow2Out), moveTo(X_RIGHT[3],
								Y_RIGHT[3], _SPEED, Interpolation.pow2Out), moveTo(X_RIGHT[4], Y_RIGHT[4], _SPEED, Interpolation.pow2Out)))));
		// cardChia_2 makes the same laps over the left slots, but act watches only cardChia_1, so
		// each left card is revealed along with its right partner.
		cardChia_2.addAction(parallel(
				Actions.rotateTo(-65, 0.5f),
				repeat(
						4,
						sequence(moveTo(X_LEFT[0], Y_LEFT[0], _SPEED, Interpolation.pow2Out), moveTo(X_LEFT[1], Y_LEFT[1], _SPEED,
								Interpolation.pow2Out), moveTo(X_LEFT[2], Y_LEFT[2], _SPEED, Interpolation.pow2Out), moveTo(X_LEFT[3],
								Y_LEFT[3], _SPEED, Interpolation.pow2Out), moveTo(X_LEFT[4], Y_LEFT[4], _SPEED, Interpolation.pow2Out)))));
	}

	/**
	 * Folds the spare cards onto the kept ones: right 4 and 5 go to left 1 and 2, left 3 to 5 go
	 * to right 1 to 3, and both deck cards gather at (960/2 − 70, 540/2 + 65) = (410, 335).
	 */
	private void createAction_2() {
		cardRight_4.addAction(Actions.moveTo(cardLeft_1.getX(), cardLeft_1.getY(), _SPEED, Interpolation.pow2Out));
		cardRight_5.addAction(Actions.moveTo(cardLeft_2.getX(), cardLeft_2.getY(), _SPEED, Interpolation.pow2Out));
		cardLeft_3.addAction(Actions.moveTo(cardRight_1.getX(), cardRight_1.getY(), _SPEED, Interpolation.pow2Out));
		cardLeft_4.addAction(Actions.moveTo(cardRight_2.getX(), cardRight_2.getY(), _SPEED, Interpolation.pow2Out));
		cardLeft_5.addAction(Actions.moveTo(cardRight_3.getX(), cardRight_3.getY(), _SPEED, Interpolation.pow2Out));

		cardChia_1.addAction(Actions.moveTo(getWidth() / 2 - 70, getHeight() / 2 + 65, _SPEED, Interpolation.pow2Out));
		cardChia_2.addAction(Actions.moveTo(getWidth() / 2 - 70, getHeight() / 2 + 65, _SPEED, Interpolation.pow2Out));

	}

	public void Start() {
		// resetAll runs before the new sequence is added, because it calls clearActions on this
		// group and would cancel that sequence.
		resetAll();

		_START = true;

		// The deal starts at 0 s and the fold at 6.5 s; 0.5 s later the folded cards are hidden
		// and the noc pick opens, by which time the _SPEED-long fold moves have ended.
		addAction(sequence(Actions.run(new Runnable() {

			@Override
			public void run() {
				createAction();
			}
		}), delay(6.5f, Actions.run(new Runnable() {

			@Override
			public void run() {
				createAction_2();
			}
		})), delay(0.5f, Actions.run(new Runnable() {

			@Override
			public void run() {
				resetAfterEffect();
				chonNoc();
				chanStage.screen.toast.showToast("Chờ " + ChanConfig.ALERT_PLAYER_CHON_BAI + " bốc cái và chọn nọc !");
				chanStage.screen.toast.setHeightToastIncrese(15);
			}
		}))));
	}

	/**
	 * Centres the countdown and sets _isCHONNOC, so a click on any of the five kept cards sends a
	 * noc pick through ChanChiaBaiInput.
	 */
	private void chonNoc() {
		chanStage.timeCountDown.setCountDown(ChanConfig.TIME_CHON_BAI_NOC);
		chanStage.timeCountDown.setPosition(480 - chanStage.timeCountDown.getWidth() / 2, 270
				- chanStage.timeCountDown.getHeight() / 2);
		_isCHONNOC = true;
		cardRight_1.addListener(new ChanChiaBaiInput(cardRight_1));
		cardRight_2.addListener(new ChanChiaBaiInput(cardRight_2));
		cardRight_3.addListener(new ChanChiaBaiInput(cardRight_3));
		cardLeft_1.addListener(new ChanChiaBaiInput(cardLeft_1));
		cardLeft_2.addListener(new ChanChiaBaiInput(cardLeft_2));

	}

	/**
	 * With _isCHONNOC now false, these listeners send the bai cai pick. effectCardNoc clears the
	 * old listeners first; without that, each card would hold two listeners and one click would
	 * send two requests.
	 */
	public void chonBaiCai() {
		cardRight_1.addListener(new ChanChiaBaiInput(cardRight_1));
		cardRight_2.addListener(new ChanChiaBaiInput(cardRight_2));
		cardRight_3.addListener(new ChanChiaBaiInput(cardRight_3));
		cardLeft_1.addListener(new ChanChiaBaiInput(cardLeft_1));
		cardLeft_2.addListener(new ChanChiaBaiInput(cardLeft_2));

	}

	/**
	 * Returns every actor, static counter and flag to its pre-deal state so Start can replay;
	 * positions are rebuilt from the slot arrays because the fold and the pick animations move the
	 * cards away.
	 */
	public void resetAll() {
		_START = false;
		_COUNT = 0;
		_COUNT_2 = 0;
		_COUNT_3 = 0;
		_COUNT_4 = 0;
		_COUNT_5 = 0;
		_IDBAICAI = 0;
		_isCHONNOC = false;

		cardLeft_1.setCardDrawable("chanbaiup");
		cardLeft_2.setCardDrawable("chanbaiup");
		cardLeft_3.setCardDrawable("chanbaiup");
		cardLeft_4.setCardDrawable("chanbaiup");
		cardLeft_5.setCardDrawable("chanbaiup");

		cardRight_1.setCardDrawable("chanbaiup");
		cardRight_2.setCardDrawable("chanbaiup");
		cardRight_3.setCardDrawable("chanbaiup");
		cardRight_4.setCardDrawable("chanbaiup");
		cardRight_5.setCardDrawable("chanbaiup");

		cardChia_1.setRotation(0);
		cardChia_2.setRotation(0);

		cardChia_1.setVisible(true);
		cardChia_2.setVisible(true);
		cardBaiCai.setVisible(false);

		cardBaiCai.setRotation(-65);

		btn_bocBai.setVisible(false);
		initPosCardLeft();
		initPosCardRight();
		initPosCardChia();

		// Hides the right fan, then the left fan; the deal reveals them again.
		setCardVisible(false, false);
		setCardVisible(true, false);

		// Clearing these flags lets checkUserBaiCai hand each card out again in the next round.
		for (CardChan chan : cardForPlayer) {
			chan.isMoveToPlayer = false;
			chan.isBaiCai = false;
		}

		for (ABSUser user : chanStage.players) {
			user.isBaiCai = false;
			user.isHaveCard = false;
		}

		cardChia_1.clearActions();
		cardChia_2.clearActions();
		cardBaiCai.clearActions();
		cardLeft_1.clearActions();
		cardLeft_2.clearActions();
		cardLeft_3.clearActions();
		cardLeft_4.clearActions();
		cardLeft_5.clearActions();
		cardRight_1.clearActions();
		cardRight_2.clearActions();
		cardRight_3.clearActions();
		cardRight_4.clearActions();
		cardRight_5.clearActions();
		
		// This also cancels any sequence from an earlier Start that is still pending on this
		// group.
		clearActions();
	}

	/**
	 * Hides the five cards moved by createAction_2, leaving only the cardForPlayer cards on the
	 * table.
	 */
	private void resetAfterEffect() {
		cardLeft_3.setVisible(false);
		cardLeft_4.setVisible(false);
		cardLeft_5.setVisible(false);
		cardRight_5.setVisible(false);
		cardRight_4.setVisible(false);
	}

	/**
	 * Removes all listeners from the five kept cards, including the ChanChiaBaiInput ones.
	 */
	public void removeListener() {
		cardRight_1.clearListeners();
		cardRight_2.clearListeners();
		cardRight_3.clearListeners();
		cardLeft_1.clearListeners();
		cardLeft_2.clearListeners();

	}

	private void setCardVisible(boolean isLeftCard, boolean isVisible) {
		if (isLeftCard) {
			cardLeft_1.setVisible(isVisible);
			cardLeft_2.setVisible(isVisible);
			cardLeft_3.setVisible(isVisible);
			cardLeft_4.setVisible(isVisible);
			cardLeft_5.setVisible(isVisible);
		} else {
			cardRight_1.setVisible(isVisible);
			cardRight_2.setVisible(isVisible);
			cardRight_3.setVisible(isVisible);
			cardRight_4.setVisible(isVisible);
			cardRight_5.setVisible(isVisible);
		}

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// While a deal runs, act checks each frame whether cardChia_1 sits exactly on a right
		// slot, which holds once a moveTo has finished at its target. The first match bumps that
		// slot's counter and restyles the right card and its left partner with the same index.
		if (_START) {
			if (cardChia_1.getX() == cardRight_1.getX() && cardChia_1.getY() == cardRight_1.getY()) {
				_COUNT++;
				setEffect(cardRight_1, _COUNT);
				setEffect(cardLeft_1, _COUNT);
			} else if (cardChia_1.getX() == cardRight_2.getX() && cardChia_1.getY() == cardRight_2.getY()) {
				_COUNT_2++;
				setEffect(cardRight_2, _COUNT_2);
				setEffect(cardLeft_2, _COUNT_2);
			} else if (cardChia_1.getX() == cardRight_3.getX() && cardChia_1.getY() == cardRight_3.getY()) {
				_COUNT_3++;
				setEffect(cardRight_3, _COUNT_3);
				setEffect(cardLeft_3, _COUNT_3);
			} else if (cardChia_1.getX() == cardRight_4.getX() && cardChia_1.getY() == cardRight_4.getY()) {
				_COUNT_4++;
				setEffect(cardRight_4, _COUNT_4);
				setEffect(cardLeft_4, _COUNT_4);
			} else if (cardChia_1.getX() == cardRight_5.getX() && cardChia_1.getY() == cardRight_5.getY()) {
				_COUNT_5++;
				setEffect(cardRight_5, _COUNT_5);
				setEffect(cardLeft_5, _COUNT_5);
			}
		}
	}

	/**
	 * A count of 1 shows the card; 2 and 3 switch it to frame 2 or 3 of the "cardchiachan" art. A
	 * count of 4 or more, reached when the card stays on a slot for several frames or over later
	 * laps, changes nothing.
	 */
	private void setEffect(CardChan card, int count) {
		if (count == 1) {
			card.setVisible(true);
		} else if (count == 2) {
			card.setCardDrawableWithIndex("cardchiachan", 2);
		} else if (count == 3) {
			card.setCardDrawableWithIndex("cardchiachan", 3);
		}

	}

	public void setEffectCardNoc(Message msg) {

		try {
			// On an IOException the trace is printed and _POS_BAINOC keeps its previous value,
			// which the switch below then uses.
			_POS_BAINOC = msg.reader().readInt();
		} catch (IOException e) {

			e.printStackTrace();
		}

		// Numbers 1 to 5 map to left_1, left_2, right_1, right_2 and right_3, the same numbers
		// passed as each card's second constructor argument; any other value animates nothing.
		switch (_POS_BAINOC) {
		case 1:
			effectCardNoc(cardLeft_1);
			break;
		case 2:
			effectCardNoc(cardLeft_2);
			break;
		case 3:
			effectCardNoc(cardRight_1);
			break;
		case 4:
			effectCardNoc(cardRight_2);
			break;
		case 5:
			effectCardNoc(cardRight_3);
			break;
		}
	}

	/**
	 * Slides the picked card onto cardChia_1 in _SPEED seconds, then hides it, clears _isCHONNOC
	 * and swaps the listeners for the bai cai pick. Because the card is hidden, checkUserBaiCai
	 * skips it when handing out cards.
	 */
	private void effectCardNoc(final CardChan cardLeftRight) {

		cardLeftRight.addAction(sequence(moveTo(cardChia_1.getX(), cardChia_1.getY(), _SPEED), Actions.run(new Runnable() {

			@Override
			public void run() {
				_isCHONNOC = false;
				cardLeftRight.setVisible(false);
				removeListener();
				chonBaiCai();
				for (CardChan cardChan : cardForPlayer) {
					if (cardChan.equals(cardLeftRight)) {
						cardChan.setVisible(false);
					}
				}
			}
		}), Actions.run(new Runnable() {

			@Override
			public void run() {
				// cardChia_2 is hidden only after the preceding step has run.
				cardChia_2.setVisible(false);
			}
		})));
	}

	public void setEffectBaiCai(Message msg) {

		try {
			// Fields are read in this order: picking player's name, card number, bai cai card id.
			// An IOException leaves the fields not yet read at their previous values.
			userBaiCai = msg.reader().readUTF();
			_POS_BAINOC = msg.reader().readInt();
			_IDBAICAI = msg.reader().readInt();
		} catch (IOException e) {

			e.printStackTrace();
		}

		// The picking player must be flagged before the hand-out, because checkUserBaiCai(ABSUser)
		// branches on isBaiCai.
		checkUserBaiCai();

		switch (_POS_BAINOC) {
		case 1:
			effectBaiCai(cardLeft_1);
			break;
		case 2:
			effectBaiCai(cardLeft_2);
			break;
		case 3:
			effectBaiCai(cardRight_1);
			break;
		case 4:
			effectBaiCai(cardRight_2);
			break;
		case 5:
			effectBaiCai(cardRight_3);
			break;
		}

	}

	/**
	 * Flags the picked card, places cardBaiCai on it with the server's id, ends picking by
	 * clearing the listeners, then hands out the cards to all players in array order.
	 */
	public void effectBaiCai(CardChan cardLeftRight) {
		cardLeftRight.isBaiCai = true;
		cardBaiCai.setId(_IDBAICAI);
		cardBaiCai.setPosition(cardLeftRight.getX(), cardLeftRight.getY());
		cardBaiCai.setVisible(true);
		removeListener();
		moveBaiToPlayer(chanStage.players);

	}

	private void moveBaiToPlayer(ABSUser[] players) {

		for (ABSUser absUser : players) {
			checkUserBaiCai(absUser);
		}
	}

	private void checkUserBaiCai(ABSUser absUser) {

		// The picking player receives the flagged card 30 px below itself and cardBaiCai on
		// itself. Both start after a 2 s delay and move and turn upright over 1 s.
		if (absUser.isBaiCai) {
			for (CardChan cardChan : cardForPlayer) {
				if (cardChan.isBaiCai) {
					cardChan.addAction(delay(2, parallel(moveTo(absUser.getX(), absUser.getY() - 30, 1f, Interpolation.pow2Out),
							Actions.rotateTo(0, 1f))));
					cardBaiCai.addAction(delay(2,
							parallel(moveTo(absUser.getX(), absUser.getY(), 1f, Interpolation.pow2Out), Actions.rotateTo(0, 1f))));
					cardChan.isMoveToPlayer = true;
					absUser.isHaveCard = true;
				}
			}
		} else {
			// Each other player takes the first card that is unflagged, not yet sent and visible,
			// so the noc card is excluded, if the player has no card, a name other than the empty
			// string, and is ready or the master; setting isHaveCard stops a second card. Example:
			// noc 3 and bai cai 1 leave left_2, right_2 and right_3 for the next three eligible
			// players.
			for (CardChan cardChan : cardForPlayer) {
				if (!cardChan.isBaiCai && !cardChan.isMoveToPlayer && cardChan.isVisible() && !absUser.isHaveCard && !absUser.name.equals("") && (absUser.isReady() || absUser.isMaster())) {
					cardChan.addAction(delay(2, parallel(moveTo(absUser.getX(), absUser.getY() - 30, 1f), Actions.rotateTo(0, 1f))));
					cardChan.isMoveToPlayer = true;
					absUser.isHaveCard = true;
				}
			}
		}
	}

	/**
	 * Hides the five kept cards, cardBaiCai and cardChia_1; cardChia_2 is hidden by effectCardNoc
	 * instead.
	 */
	public void hideEffectVaSetBaiNoc() {
		cardRight_1.setVisible(false);
		cardRight_2.setVisible(false);
		cardRight_3.setVisible(false);
		cardLeft_1.setVisible(false);
		cardLeft_2.setVisible(false);
		cardBaiCai.setVisible(false);
		cardChia_1.setVisible(false);
	}

	/**
	 * Sets isBaiCai on each player whose name equals the name read from the message and clears it
	 * on all others, so no flag from an earlier round remains.
	 */
	private void checkUserBaiCai() {
		for (int i = 0; i < chanStage.players.length; i++) {
			chanStage.players[i].isBaiCai = chanStage.players[i].name.equals(userBaiCai) ? true : false;
		}

	}
}
