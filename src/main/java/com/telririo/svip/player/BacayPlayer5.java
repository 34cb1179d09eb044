/*
 * Represents one seat in a three-card table game and places its hand, chip and animations by seat
 * index 0–8. Seat 0 builds a second hand, cardHand3Cay, and each card of the main hand gets a
 * BacayInput listener that also holds the matching card of that second hand. The constructor adds
 * three ChipBay actors to the casino stage. flyMoney_Thang moves them from the stage's chip_tong
 * to this player's avatar, and resetData stops and hides them. setPosition places the bet chip
 * from the hand's x and the avatar's y, then caches that spot in xChip/yChip.
 */
package com.telririo.svip.player;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.ChipBay;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.inputcard.BacayInput;

public class BacayPlayer5 extends ABSUser {
	/**
	 * Hidden, untouchable hint image; the constructor centres its origin so the endless scale loop
	 * pulses in place: 0.8 over 0.5s, back to 1 over 0.5s, one cycle per second.
	 */
	public Image hand = new Image(
			ResourceManager.shared().atlasSvip.findRegion("hand"));
	/**
	 * These three chips are added to the casino stage, not to this group, which is why
	 * flyMoney_Thang aims them at this player's getX/getY plus the avatar's offset.
	 */
	private ChipBay subChip;
	private ChipBay subChip1;
	private ChipBay subChip2;

	public BacayPlayer5(int position, CasinoStage stage) {
		super(position, stage);

		hand.setOrigin(Align.center);
		hand.setVisible(false);
		addActor(hand);
		hand.addAction(forever(sequence(scaleTo(0.8f, 0.8f, 0.5f),
				scaleTo(1f, 1f, 0.5f))));
		// Centres the image on this group's size at construction time, then shifts it 150 to the
		// right.
		hand.setPosition(getWidth() / 2 - hand.getWidth() / 2 + 150,
				getHeight() / 2 - hand.getHeight() / 2);

		hand.setTouchable(Touchable.disabled);
		subChip = new ChipBay();
		subChip1 = new ChipBay();
		subChip2 = new ChipBay();
		stage.addActor(subChip);
		stage.addActor(subChip1);
		stage.addActor(subChip2);

	}

	@Override
	protected void initCardHand() {
		// Both seat-0 hands are built with three cards, and the loop pairs card i of cardHand with
		// card i of cardHand3Cay, so their sizes must stay equal; cardHand3Cay joins this actor
		// only in initPlayer.
		if (pos == 0) {
			cardHand = new ArrayCard(0, 180, false, 3, false, true,
					casinoStage.screen.game);
			cardHand3Cay = new ArrayCard(0, 180, false, 3, false, false,
					casinoStage.screen.game);
			cardHand3Cay.setTypeCard(0, 180, false);
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				cardHand.getCardbyPos(i).addListener(
						new BacayInput(cardHand, cardHand.getCardbyPos(i),
								cardHand3Cay, cardHand3Cay.getCardbyPos(i), this));
			}
			cardHand.setTypeCard(0, 160, false);
		} else {
			cardHand = new ArrayCard(0, 160, false, 3, false, false,
					casinoStage.screen.game);
			cardHand.setTypeCard(0, 160, false);
		}

		// Seats 1–4 use x offset -140 and seats 5–8 use 90; any other pos leaves the hand where
		// ArrayCard put it.
		switch (pos) {
		case 0:
			cardHand.setPosition(110, -40);
			break;
		case 1:
		case 2:
		case 3:
		case 4:
			cardHand.setPosition(-140, -25);
			break;
		case 5:
		case 6:
		case 7:
		case 8:
			cardHand.setPosition(90, -25);
			break;

		}
	}

	@Override
	protected void initPlayer() {
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		// Seat 0 uses card size 200 for both hands and stacks cardHand3Cay exactly on cardHand;
		// every other seat uses 110.
		switch (pos) {
		case 0:
			addActor(cardHand3Cay);
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
			cardHand.setTypeCard(0, 200, false);
			cardHand3Cay.setTypeCard(0, 200, false);
			cardHand3Cay.setPosition(cardHand.getX(), cardHand.getY());
			break;
		case 1:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 2:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 3:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 4:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 5:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 6:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 7:
			cardHand.setTypeCard(0, 110, false);
			break;
		case 8:
			cardHand.setTypeCard(0, 110, false);
			break;
		}
	}

	@Override
	public void setRank(int rank) {
		// Ranks 0 and 2–4 play the lose sound on seat 0 and call setAllMo(true). Rank 1 shows
		// img_Xoay, plays the win sound and calls setAllMo(false). Rank 5 does the same as 1 but
		// leaves setAllMo untouched; any other rank only schedules the hide below.
		switch (rank) {
		case 0:
			if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
			cardHand.setAllMo(true);
			break;
		case 1:
			img_Xoay.setVisible(true);
			if (pos == 0) {
				BaseInfo.gI().startWinAudio();
			}
			cardHand.setAllMo(false);
			break;
		case 2:
		case 3:
		case 4:
			if (pos == 0) {
				BaseInfo.gI().startLostAudio();
			}
			cardHand.setAllMo(true);
			break;
		case 5:
			img_Xoay.setVisible(true);
			if (pos == 0) {
				BaseInfo.gI().startWinAudio();
			}
			break;
		}
		// Runs for every rank, so img_Xoay is hidden 10 seconds after each call.
		img_Xoay.addAction(sequence(delay(10), run(new Runnable() {
			@Override
			public void run() {
				img_Xoay.setVisible(false);

			}
		})));
	}

	@Override
	public void setReady(boolean isReady) {
		img_Ready.setVisible(isReady);
		this.isReady = isReady;
		// setInfo is called only when turning ready, with false and true; turning unready just
		// hides img_Ready and clears the flag.
		if (isReady) {
			setInfo(!isReady, isReady, false, 0);
		}
	}

	@Override
	public void flyMoney_Thang(long money, final CasinoStage stage) {
		// Zero or negative winnings do nothing; casinoStage must be a BaCayStage5, or the casts
		// below throw ClassCastException.
		if (money <= 0)
			return;

		((BaCayStage5) casinoStage).chip_tong.setVisible(false);
		// The background and amount label are hidden so that only the chip graphic flies.
		subChip.bgTien.setVisible(false);
		subChip.lb_sochip.setVisible(false);

		subChip1.bgTien.setVisible(false);
		subChip1.lb_sochip.setVisible(false);

		subChip2.bgTien.setVisible(false);
		subChip2.lb_sochip.setVisible(false);

		subChip.toFront();
		subChip1.toFront();
		subChip2.toFront();

		subChip.setMoneyChip(money);
		subChip1.setMoneyChip(money);
		subChip2.setMoneyChip(money);

		subChip.toFront();
		subChip1.toFront();
		subChip2.toFront();

		// All three chips start on chip_tong, the stage's pot chip, hidden above.
		subChip.setPosition(((BaCayStage5) casinoStage).chip_tong.getX(),
				((BaCayStage5) casinoStage).chip_tong.getY());
		subChip1.setPosition(((BaCayStage5) casinoStage).chip_tong.getX(),
				((BaCayStage5) casinoStage).chip_tong.getY());
		subChip2.setPosition(((BaCayStage5) casinoStage).chip_tong.getX(),
				((BaCayStage5) casinoStage).chip_tong.getY());

		// Same target, durations 0.5, 0.7 and 0.9 seconds, so the chips arrive one after another
		// and each hides itself on arrival; getX(1)/getY(1) use Align.center of the avatar.
		subChip.addAction(sequence(
				moveTo(getX() + img_Avatar.getX(1),
						getY() + img_Avatar.getY(1), 0.5f), run(new Runnable() {

					@Override
					public void run() {
						subChip.setVisible(false);
					}
				})));
		subChip1.addAction(sequence(
				moveTo(getX() + img_Avatar.getX(1),
						getY() + img_Avatar.getY(1), 0.7f), run(new Runnable() {

					@Override
					public void run() {
						subChip1.setVisible(false);
					}
				})));
		subChip2.addAction(sequence(
				moveTo(getX() + img_Avatar.getX(1),
						getY() + img_Avatar.getY(1), 0.9f), run(new Runnable() {

					@Override
					public void run() {
						subChip2.setVisible(false);
					}
				})));
	}

	@Override
	public void setPosition(int position) {
		super.setPosition(position);
		// Seats 1–4 also call setPoslblMoney; seat 0 takes the avatar's top edge (getY(2)), the
		// rest sit 25–30 below its bottom.
		switch (position) {
		case 0: {
			chip.setPosition(cardHand.getX() - 50, img_Avatar.getY(2));
		}
			break;
		case 1: {
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 112, img_Avatar.getY() - 30);
		}
			break;
		case 2: {
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 50, img_Avatar.getY() - 25);
		}
			break;
		case 3: {
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 70, img_Avatar.getY() - 30);
		}
			break;
		case 4: {
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 110, img_Avatar.getY() - 30);
		}
			break;
		case 5: {
			chip.setPosition(cardHand.getX(), img_Avatar.getY() - 30);
		}
			break;
		case 6:
		case 7:
		case 8: {
			chip.setPosition(cardHand.getX(), img_Avatar.getY() - 30);

		}
			break;
		}
		// Cached after the switch, so a position outside 0–8 stores the chip's unchanged spot.
		xChip = chip.getX();
		yChip = chip.getY();

	}

	@Override
	public void resetData() {
		super.resetData();
		// This clears every action on the chips' parent, not only theirs; then each chip's own
		// moveTo is cancelled before its hide step runs, so all three are hidden here.
		subChip.getParent().clearActions();
		subChip1.getParent().clearActions();
		subChip2.getParent().clearActions();
		subChip1.clearActions();
		subChip2.clearActions();
		subChip.clearActions();
		subChip1.setVisible(false);
		subChip2.setVisible(false);
		subChip.setVisible(false);
	}

}
