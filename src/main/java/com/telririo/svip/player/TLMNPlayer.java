/*
 * Shows one seat in a game of thirteen-card hands. initPlayer lays out the hand by seat and, for
 * seat 0, attaches a TLMNInput to each card, so casinoStage must be a TLMNStage. Incoming cards
 * are sorted by rank and then by suit, using id % 13 and id / 13, before they reach the hand.
 * setRank draws its own timed overlay when the hand holds 13 cards, and setCardHandInFinishGame
 * reveals cards by sliding them out from the hand's origin.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.inputcard.TLMNInput;

public class TLMNPlayer extends ABSUser {

	public TLMNPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		switch (pos) {
		case 0:
			// The local hand's width grows with BaseInfo.screenX; it is placed right of the avatar
			// by half of 13 card widths.
			cardHand.setTypeCard(0, (int) BaseInfo.screenX * 2 + 820, false);
			cardHand.setPosition(img_Avatar.getWidth() / 2 + 13 * Card._W() / 2, -40);

			// Listeners are attached only to cards existing at this point; the cast throws if the
			// stage is not a TLMNStage.
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				cardHand.getCardbyPos(i).addListener(new TLMNInput(this, (TLMNStage) casinoStage, cardHand,
						cardHand.getCardbyPos(i)));
			}
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
			break;
		case 1:
			// Seat 1 uses layout type 2 to the avatar's left; seats 2 and 3 use type 1 to its
			// right.
			cardHand.setTypeCard(2, 280, false);
			cardHand.setPosition(-img_Avatar.getWidth() / 2 - 4 * Card._W() / 3 + 5, -Card._W() / 2 - 15);
			break;
		case 2:
			cardHand.setTypeCard(1, 280, false);
			cardHand.setPosition(img_Avatar.getWidth() / 2 + Card._W() / 3 - 5, -Card._W() / 2 - 15);
			break;
		case 3:
			cardHand.setTypeCard(1, 280, false);
			cardHand.setPosition(img_Avatar.getWidth() / 2 + Card._W() / 3 - 5, -Card._W() / 2 - 15);
			break;
		}
	}

	/**
	 * Selection sort in place, returning the same array: the key is rank (id % 13) first, then
	 * suit (id / 13). Despite its name, maxIdx holds the smallest key found. Example: {14, 1, 13}
	 * becomes {13, 1, 14}, since 13 has rank 0 and 1 beats 14 on suit within rank 1.
	 */
	public static int[] sort(int[] list) {
		int firstIdx, currentIdx;
		int temp;
		for (firstIdx = 0; firstIdx < list.length - 1; firstIdx++) {
			int maxIdx = firstIdx;
			for (currentIdx = firstIdx + 1; currentIdx < list.length; currentIdx++) {
				if (getCardInfo(list[currentIdx])[1] < getCardInfo(list[maxIdx])[1]
						|| (getCardInfo(list[currentIdx])[0] < getCardInfo(list[maxIdx])[0]
								&& getCardInfo(list[currentIdx])[1] == getCardInfo(list[maxIdx])[1]))
					maxIdx = currentIdx;
			}
			temp = list[firstIdx];
			list[firstIdx] = list[maxIdx];
			list[maxIdx] = temp;
		}
		return list;
	}

	public static int[] getCardInfo(int id) {
		// Example: id 27 gives {2, 1}.
		return new int[] { id / 13, id % 13 };
	}

	@Override
	public void setCardHand(int[] arrCard, boolean isOnHand, boolean isAnime, boolean isNotSort) {
		// The count badge shows only for cards not on hand that arrive animated, and then shows
		// the number of cards.
		if (isOnHand == true) {
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
		} else if (!isAnime) {
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
		} else {
			lbl_SoBai.setVisible(true);
			bkg_sobai.setVisible(true);
			lbl_SoBai.setText(arrCard.length + "");
		}
		// sort reorders the caller's array itself before the hand receives it.
		cardHand.setArrCard(sort(arrCard), isOnHand, isAnime, isNotSort);
	}

	@Override
	public void setRank(int rank) {
		// The custom overlay applies only to a full 13-card hand; any other size falls back to the
		// base setRank.
		if (cardHand.getSize() == 13) {
			if (rank == 1) {

				// Rank 1 takes a different region and leaves the cards unmarked (setAllMo(false));
				// other ranks mark them all.
				TextureRegionDrawable tr = new TextureRegionDrawable(
						ResourceManager.shared().thangRegions[0][2]);
				ani_thang.setDrawable(tr);
				// Fixed 97 by 97 and centred on the actor, so the scale pulse keeps it in place.
				ani_thang.setSize(97, 97);
				ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
				ani_thang.setPosition(-ani_thang.getWidth() / 2, -ani_thang.getHeight() / 2);
				ani_thang.clearActions();
				ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f),
						Actions.scaleTo(1, 1, 0.5f))));
				ani_thang.setVisible(true);
				img_Xoay.setVisible(true);
				if (pos == 0)
					BaseInfo.gI().startWinAudio();
				cardHand.setAllMo(false);
			} else {
				TextureRegionDrawable tr = new TextureRegionDrawable(
						ResourceManager.shared().thangRegions[1][1]);
				ani_thang.setDrawable(tr);
				ani_thang.setSize(97, 97);
				ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
				ani_thang.setPosition(-ani_thang.getWidth() / 2, -ani_thang.getHeight() / 2);
				ani_thang.clearActions();
				ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f),
						Actions.scaleTo(1, 1, 0.5f))));
				ani_thang.setVisible(true);
				cardHand.setAllMo(true);
				if (pos == 0)
					BaseInfo.gI().startLostAudio();
			}
			// Both overlays hide after 6 s; the img_Xoay timer is added for losing ranks too,
			// where it was never made visible.
			img_Xoay.addAction(Actions.sequence(Actions.delay(6f), Actions.run(new Runnable() {

				@Override
				public void run() {
					img_Xoay.setVisible(false);
				}
			})));
			ani_thang.addAction(Actions.sequence(Actions.delay(6f), Actions.run(new Runnable() {

				@Override
				public void run() {
					ani_thang.setVisible(false);
				}
			})));
		} else
			super.setRank(rank);
	}

	@Override
	public void setCardHandInFinishGame(final int[] arrayCard) {
		// An empty array changes nothing, leaving the current hand on show.
		if (arrayCard.length == 0)
			return;

		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (isSit()) {
					// Positions are gathered after setArrCard has laid the cards out, then each
					// card jumps to (0, 0) and slides back over 0.3 s.
					Vector2[] vt = new Vector2[arrayCard.length];
					for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
						cardHand.getCardbyPos(i).clearActions();
					}
					cardHand.setArrCard(arrayCard, false, false, false);
					lbl_SoBai.setVisible(false);
					bkg_sobai.setVisible(false);
					for(int i = 0; i< arrayCard.length; i++){
						// An id missing from the hand gets a (0, 0) entry and is skipped in the
						// move loop.
						if(cardHand.getCardbyID(arrayCard[i]) != null)
							vt[i] = new Vector2(cardHand.getCardbyID(arrayCard[i]).getX(), cardHand.getCardbyID(arrayCard[i]).getY());
						else
							vt[i] = new Vector2(0,0);
						
					}
					for (int i = 0; i < arrayCard.length; i++) {
						if(cardHand.getCardbyID(arrayCard[i]) != null){
							cardHand.getCardbyID(arrayCard[i]).setPosition(0, 0.0f);
							cardHand.getCardbyID(arrayCard[i]).addAction(Actions.moveTo(vt[i].x, vt[i].y, 0.3f));
						}
					}
				}

			}
		});

	}

}
