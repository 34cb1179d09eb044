/*
 * Click handler for one card of the local player's three-card hand. A click hides that card in
 * arrayCard and grows its counterpart card2, which sits in arrayCard2, from a tenth of its size to
 * full size. Once all three positions of arrayCard are hidden, it builds a score label from
 * arrayCard2's card ids, hands the label to player.setInfo and calls SendData.onFlip3Cay. Clicks
 * on a listener whose player is not the logged-in nick do nothing.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.player.BacayPlayer5;
import com.telririo.svip.stagegame.casino.LiengStage5;

public class BacayInput extends ClickListener {


	private ArrayCard arrayCard, arrayCard2;
	private Card card, card2;
	ABSUser player;


	/**
	 * arrayCard holds the cards that get hidden and arrayCard2 the cards that get revealed; card
	 * and card2 are the matching pair for this listener.
	 */
	public BacayInput(ArrayCard arrayCard, Card card, ArrayCard arrayCard2, Card card2, ABSUser player){
		this.arrayCard = arrayCard;
		this.arrayCard2 = arrayCard2;
		this.card = card;
		this.card2 = card2;
		this.player = player;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Only the local player's own cards react, matched by name against the logged-in nick.
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.clicked(event, x, y);
			((BacayPlayer5) player).hand.setVisible(false);
			card.setVisible(false);
			// Scaling to 0.1 first makes the 0.2 second scaleTo read as the card popping in.
			card2.setScale(0.1f);
			card2.addAction(Actions.sequence(Actions.scaleTo(1f, 1f, 0.2f)));
			// Counts the hidden positions among the first three; only when all three are hidden is
			// the hand treated as fully flipped, so the score and server call happen once.
			int a = 0;
			for (int i = 0; i < 3; i++) {
				if (!arrayCard.getCardbyPos(i).isVisible()) a++;
			}
			if (a == 3) {
				player.setInfo(false, false, true, getScoreFinal(arrayCard2.getArrCardAll()));
				SendData.onFlip3Cay();
			}
		}
	}

	/**
	 * Returns an empty string for a null array and the isSap label when LiengStage5.isSap accepts
	 * the ids. Otherwise each card scores its value, with values above 10 scoring 0, and the label
	 * shows the last digit of the total. For example, ids 0, 9 and 11 give values 1, 10 and 12,
	 * which score 1 + 10 + 0 = 11 and produce "1 điểm".
	 */
	public String getScoreFinal(int[] arrayCard) {
		if (arrayCard == null) return "";
		if (LiengStage5.isSap(arrayCard)) return "Sáp";
		int result = 0;
		for (int i = 0; i < arrayCard.length; i++) {

			result += getValue(arrayCard[i]) > 10 ? 0 : getValue(arrayCard[i]);
		}
		// A total ending in 0, such as 20, is shown as "10 điểm" rather than 0.
		String str = result % 10 == 0 ? "10 điểm" : (result % 10) + " điểm";
		return str;
	}

	/**
	 * Maps an id to a value from 1 to 13 by its position within a block of 13 ids; id 25 gives 25
	 * % 13 + 1 = 13.
	 */
	public int getValue(int cardId) {
		return cardId % 13 + 1;
	}
}
