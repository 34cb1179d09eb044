/*
 * Represents one seat at the LiengStage5 table and sets its three-card hand by seat index. Seat
 * 0's cards each get a LiengInput listener. Seat 0 uses card size 150 and every other seat 110,
 * with x offsets shared by groups of seats. setPosition places the bet chip as the other seat
 * classes do. At the end of a game it works out diemLieng with LiengStage5.tinhDiem.
 */
package com.telririo.svip.player;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.inputcard.LiengInput;

public class LiengPlayer5 extends ABSUser {

	public LiengPlayer5(int position, CasinoStage stage) {
		super(position, stage);
	}

	@Override
	protected void initCardHand() {
		if (pos == 0) {
			cardHand = new ArrayCard(0, 180, false, 3, false, true,
					casinoStage.screen.game);
			
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				cardHand.getCardbyPos(i).addListener(new LiengInput(this, cardHand, cardHand.getCardbyPos(i)));
			}
		} else {
			cardHand = new ArrayCard(0, 160, false, 3, false, false,
					casinoStage.screen.game);
		}
		// Every seat first gets 150, then non-zero seats are changed to 110, so only seat 0 keeps
		// 150.
		cardHand.setTypeCard(0, 150, false);
		if (pos != 0) {
			cardHand.setTypeCard(0, 110, false);
		}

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
	// Only the card-count label and its background are hidden; no other per-seat setup is done
	// here.
	lbl_SoBai.setVisible(false);
	bkg_sobai.setVisible(false);
	}

	@Override
	public void setPosition(int position) {
		super.setPosition(position);
		// Seats 1–4 also call setPoslblMoney; the final chip spot is cached in xChip/yChip for
		// later use.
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
		xChip = chip.getX();
		yChip = chip.getY();
		
	}
	
	@Override
	public void setCardHandInFinishGame(int[] cards) {
		// The local player is matched by name against mainInfo.nick. Other players first receive
		// the revealed cards through super and are scored from them. The local player keeps the
		// current hand and is scored from getArrayCardAllTrue.
		if (!getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.setCardHandInFinishGame(cards);
			diemLieng = LiengStage5.tinhDiem(cards);
		}else{
			// the local player's score comes from the cards already in hand
			diemLieng = LiengStage5.tinhDiem(cardHand.getArrayCardAllTrue());
		}
	}

}
