/*
 * Drag-and-drop for arranging the local player's hand into rows of 3, 5 and 5 cards held in
 * cardMauBinh[0], [1] and [2]. dragStart snapshots every card id into chi3, chi2 and chi1, hides
 * the dragged card and shows a floating card, cardMauBinhTouch, in its place. drag moves that
 * floating card and flags with setMo the card under its centre. dragStop swaps the ids of the
 * dragged card and the flagged card, animates the floating card onto the dragged card's slot and
 * refreshes the hand labels through setLoaiBai. It then keeps the new rows if their sizes are
 * still 3, 5 and 5, and otherwise restores the snapshot.
 */
package com.telririo.svip.stagegame.inputcard;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.utils.PokerCard;

public class MauBinhInput extends DragListener {
	/**
	 * Offset from the press point to the floating card's origin, set in dragStart so that drag
	 * keeps the same grab point under the pointer.
	 */
	public float xTouch, yTouch;
	/**
	 * The card being dragged; it stays hidden while the floating card stands in for it and is the
	 * slot whose id is swapped on drop.
	 */
	public Card tempCard;
	MauBinhStage maubinhStage;
	ABSUser player;

	Card card;
	/**
	 * Snapshot of the ids before the drag: chi1 holds row 2, chi2 row 1 and chi3 row 0. dragStop
	 * writes them back when a drop leaves the rows at the wrong sizes.
	 */
	int[] chi1, chi2, chi3;

	public MauBinhInput(ABSUser player, Card card, MauBinhStage maubinhStage) {

		this.card = card;
		this.maubinhStage = maubinhStage;
		this.player = player;
		// Every slot starts at 52 until the first dragStart overwrites it.
		chi1 = new int[5];
		chi2 = new int[5];
		chi3 = new int[3];
		for (int i = 0; i < 5; i++) {
			chi1[i] = 52;
			chi2[i] = 52;
		}
		for (int i = 0; i < 3; i++) {
			chi3[i] = 52;
		}
	}

	@Override
	public void dragStart(InputEvent event, float x, float y, int pointer) {
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			// Every card in all rows is made visible before any guard, so a card hidden by an
			// earlier drag reappears even when this drag is refused.
			for (int i = 0; i < maubinhStage.players[0].cardMauBinh.length; i++) {
				for (int j = 0; j < maubinhStage.players[0].cardMauBinh[i].getSize(); j++) {
					Card c = maubinhStage.players[0].cardMauBinh[i].getCardbyPos(j);
					c.setVisible(true);
				}
			}

			// A drag starts only with a full 5-card row 2, the btn_xong button visible and the
			// first pointer; otherwise no snapshot is taken.
			if (maubinhStage.players[0].cardMauBinh[2].getSize() < 5) return;
			if (!maubinhStage.btn_xong.isVisible()) return;
			if (pointer > 0) return;
			// Copies five ids from row 2, five from row 1 and three from row 0, which needs every
			// row at full size.
			for (int j = 0; j < 5; j++) {
				chi1[j] = maubinhStage.players[0].cardMauBinh[2].getCardbyPos(j).getId();
			}

			for (int j = 0; j < 5; j++) {
				chi2[j] = maubinhStage.players[0].cardMauBinh[1].getCardbyPos(j).getId();
			}
			for (int j = 0; j < 3; j++) {
				chi3[j] = maubinhStage.players[0].cardMauBinh[0].getCardbyPos(j).getId();
			}

			maubinhStage.players[0].cardMauBinhTouch.clearActions();

			// Puts the floating card over the dragged card in the parent's frame by adding the
			// parent's offset to the card's position.
			maubinhStage.players[0].cardMauBinhTouch.setPosition(card.getX() + card.getParent().getX(), card.getY() + card.getParent().getY());
			yTouch = y - maubinhStage.players[0].cardMauBinhTouch.getY();
			xTouch = x - maubinhStage.players[0].cardMauBinhTouch.getX();
			maubinhStage.players[0].cardMauBinhTouch.setId(card.getId());
			maubinhStage.players[0].cardMauBinhTouch.setVisible(true);
			tempCard = card;
			tempCard.setVisible(false);
			// The base class is told about the drag only when the drag was accepted above.
			super.dragStart(event, x, y, pointer);
		}
	}

	@Override
	public void dragStop(InputEvent event, float x, float y, int pointer) {
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.dragStop(event, x, y, pointer);
			// Bails out for extra pointers, a short row 0, a hidden btn_xong or when no drag has
			// started, leaving the hand unchanged.
			if (pointer > 0) return;
			if (maubinhStage.players[0].cardMauBinh[0].getSize() < 3) return;
			if (!maubinhStage.btn_xong.isVisible()) return;
			if (tempCard == null) return;
			// The dragged card is shown again before the search, so a drop onto no flagged card
			// simply puts it back.
			tempCard.setVisible(true);
			if (maubinhStage.players[0].cardMauBinhTouch == null) return;
			maubinhStage.players[0].cardMauBinhTouch.setVisible(false);

			// Finds the first card flagged by drag; only that card is swapped, and the break stops
			// after one swap.
			for (int i = 0; i < maubinhStage.players[0].cardMauBinh.length; i++) {
				for (int j = 0; j < maubinhStage.players[0].cardMauBinh[i].getSize(); j++) {
					Card c = maubinhStage.players[0].cardMauBinh[i].getCardbyPos(j);
					if (!c.isMo()) continue;
					c.setMo(false);
					int idCardChuyen = c.getId();
					// The floating card still carries the dragged card's id. The dragged slot
					// takes the target's id and the target takes the dragged id, which swaps the
					// two cards.
					int idCardTemp = maubinhStage.players[0].cardMauBinhTouch.getId();


					tempCard.setId(idCardChuyen);
					c.setId(idCardTemp);
					// The floating card now shows the target's id while it flies onto the dragged
					// card's slot.
					maubinhStage.players[0].cardMauBinhTouch.setId(idCardChuyen);


					BaseInfo.gI().startchiabaiAudio();
					maubinhStage.players[0].cardMauBinhTouch.clearActions();
					maubinhStage.players[0].cardMauBinhTouch.setVisible(true);
					tempCard.setVisible(false);
					// The move target is the dragged card's slot in the parent's frame. The run
					// action then hides the floating card and reveals the slot once the 0.15
					// second move ends.
					MoveToAction move = Actions.moveTo(tempCard.getX() + tempCard.getParent().getX(), tempCard.getY() + tempCard.getParent().getY(), 0.15f);
					RunnableAction run = Actions.run(new Runnable() {
						@Override
						public void run() {
							maubinhStage.players[0].cardMauBinhTouch.setVisible(false);
							tempCard.setVisible(true);
						}
					});
					maubinhStage.players[0].cardMauBinhTouch.addAction(Actions.sequence(move, run));
					// Recomputes the hand labels and flag from the rows after the swap.
					setLoaiBai();
					break;
				}
			}
			// Clears every setMo flag so the next drag starts with no card flagged.
			if (maubinhStage.players[0].cardMauBinhTouch != null) maubinhStage.players[0].cardMauBinhTouch.setMo(false);
			if (tempCard != null) tempCard.setMo(false);
			maubinhStage.players[0].cardMauBinh[0].setAllMo(false);
			maubinhStage.players[0].cardMauBinh[1].setAllMo(false);
			maubinhStage.players[0].cardMauBinh[2].setAllMo(false);

			// Keeps the new arrangement only when rows 0, 1 and 2 report 3, 5 and 5 cards through
			// getArrayCardAllTrue; otherwise the else branch restores the snapshot from dragStart.
			if (maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue().length == 3 && maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue().length == 5 && maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue().length == 5) {
				maubinhStage.players[0].cardMauBinh[0].setArrCard(maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue());
				maubinhStage.players[0].cardMauBinh[1].setArrCard(maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue());
				maubinhStage.players[0].cardMauBinh[2].setArrCard(maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue());
				if (maubinhStage.players[0].cardMauBinhTouch != null)
					maubinhStage.players[0].cardMauBinhTouch.setVisible(false);
			} else {
				// chi3 goes back to row 0 and chi1 to row 2, the reverse of their numbering,
				// matching how dragStart filled them.
				maubinhStage.players[0].cardMauBinh[0].setArrCard(chi3);
				maubinhStage.players[0].cardMauBinh[1].setArrCard(chi2);
				maubinhStage.players[0].cardMauBinh[2].setArrCard(chi1);
				if (maubinhStage.players[0].cardMauBinhTouch != null)
					maubinhStage.players[0].cardMauBinhTouch.setVisible(false);
			}
		}
	}

	@Override
	public void drag(InputEvent event, float x, float y, int pointer) {
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.drag(event, x, y, pointer);
			if (pointer > 0) return;
			if (maubinhStage.players[0].cardMauBinh[2].getSize() < 5) return;
			if (!maubinhStage.btn_xong.isVisible()) return;
			// Moves the floating card so the press offset from dragStart stays under the pointer.
			maubinhStage.players[0].cardMauBinhTouch.setPosition(x - xTouch, y - yTouch);
			for (int i = 0; i < maubinhStage.players[0].cardMauBinh.length; i++) {
				for (int j = 0; j < maubinhStage.players[0].cardMauBinh[i].getSize(); j++) {
					Card c = maubinhStage.players[0].cardMauBinh[i].getCardbyPos(j);
					// These locals shadow the xTouch and yTouch fields and hold the floating
					// card's centre.
					float xTouch = maubinhStage.players[0].cardMauBinhTouch.getX(Align.center);
					float yTouch = maubinhStage.players[0].cardMauBinhTouch.getY(Align.center);

					float xCard = c.getParent().getX() + c.getX();
					float yCard = c.getParent().getY() + c.getY();
					// A card is flagged when the floating card's centre lies strictly inside its
					// box, one card width by one card height from its corner in the parent's
					// frame; every other card is unflagged.
					if (xTouch > xCard && xTouch < xCard + Card._W() && yTouch > yCard && yTouch < yCard + Card._H()) {
						c.setMo(true);
					} else {
						c.setMo(false);
					}
				}
			}


		}
	}

	/**
	 * Sends the hand types of rows 2, 1 and 0 to label slots 1, 2 and 3. It calls setLung(true)
	 * when isBiggerArray accepts row 1 over row 2, row 0 over row 1 or row 0 over row 2, and
	 * setLung(false) when none of them is accepted.
	 */
	public void setLoaiBai() {
		maubinhStage.setLoaiBai(1, PokerCard.getTypeOfCardsPoker(maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue()));
		maubinhStage.setLoaiBai(2, PokerCard.getTypeOfCardsPoker(maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue()));
		maubinhStage.setLoaiBai(3, PokerCard.getTypeOfCardsPoker(maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue()));
		if (!(PokerCard.isBiggerArray(maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue(), maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue()) || PokerCard.isBiggerArray(maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue(), maubinhStage.players[0].cardMauBinh[1].getArrayCardAllTrue()) || PokerCard.isBiggerArray(maubinhStage.players[0].cardMauBinh[0].getArrayCardAllTrue(), maubinhStage.players[0].cardMauBinh[2].getArrayCardAllTrue()))) {
			maubinhStage.setLung(false);
		} else maubinhStage.setLung(true);
		// Activates the stage's mauBinhHuongDan after every recompute.
		maubinhStage.mauBinhHuongDan.setActive();
	}
}
