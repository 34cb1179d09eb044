/*
 * Click handler that toggles whether one card of the local player's hand is chosen and widens the
 * choice automatically. A new card whose rank is not equal or next to the rank of the first or
 * last chosen card clears the old choice. With tableArrCard set, a first pick while the table
 * holds cards asks TLMNChooseCard for the positions to add. Without a table, choosing a second
 * card asks TLMNChooseCard to extend the pair. Unchoosing a card from a larger choice clears it
 * and every card after it.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.utils.RTL;
import com.telririo.svip.utils.TLMNChooseCard;

public class TLMNInput extends ClickListener {
	private TLMNStage tlmnStage;
	private ArrayCard arrayCard;
	private Card card;
	ABSUser player;

	public TLMNInput(ABSUser player, TLMNStage tlmnStage, ArrayCard arrayCard, Card card) {
		this.arrayCard = arrayCard;
		this.card = card;
		this.tlmnStage = tlmnStage;
		this.player = player;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.clicked(event, x, y);
			if (arrayCard == null) return;
			// Number of cards chosen before this click; the later branches depend on it being zero
			// or not.
			int selected = 0;
			if (arrayCard.getArrCardChoose() != null) selected = arrayCard.getArrCardChoose().length;
			// Rank is element 1 of RTL.getCardInfo. For example, if the last chosen card has rank
			// 5, a new card of rank 4, 5 or 6 keeps the choice, while rank 9 clears it, unless it
			// matches the first chosen card in the same way.
			if (selected != 0 && !card.isChoose && RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard.getArrCardChoose()[selected - 1])[1] && RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard.getArrCardChoose()[selected - 1])[1] + 1 &&
					RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard.getArrCardChoose()[selected - 1])[1] - 1 && RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard.getArrCardChoose()[0])[1] &&
					RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard.getArrCardChoose()[0])[1] + 1 && RTL.getCardInfo(card.getId())[1] != RTL.getCardInfo(arrayCard.getArrCardChoose()[0])[1] - 1) {
				for (int i = 0; i < arrayCard.getSize(); i++) {
					arrayCard.getCardbyPos(i).setChoose(false);
				}
			}
			card.setChoose(!card.isChoose);

			if (tlmnStage != null && tlmnStage.tableArrCard != null) {
				// Runs only on a first pick against a non-empty table, with exactly one card now
				// chosen.
				if (tlmnStage.tableArrCard.length > 0 && selected == 0) {
					if (arrayCard.getArrCardChoose() == null) return;
					if (arrayCard.getArrCardChoose().length == 1) {
						int index = -1;
						// Looks up the clicked card's index in the hand's ids, keeping the last
						// match; that index is later used as a card position.
						for (int i = 0; i < arrayCard.getArrayCardAllTrue().length; i++) {
							if (arrayCard.getArrayCardAllTrue()[i] == card.getId()) index = i;
						}
						if (index != -1) {
							int[] arrayIndex = TLMNChooseCard.getArrIndexCardNhac(index, arrayCard.getArrayCardAllTrue(), tlmnStage.tableArrCard);
							if (arrayIndex != null) {
								for (int i = 0; i < arrayIndex.length; i++) {
									Card c = arrayCard.getCardbyPos(arrayIndex[i]);
									if (c != null) c.setChoose(true);
								}
							}
						}
					}
				}
			} else {
				if (arrayCard.getArrCardChoose() == null) return;
				// With exactly two cards chosen after choosing this one, TLMNChooseCard returns
				// positions to add to the choice.
				if (arrayCard.getArrCardChoose().length == 2 && card.isChoose) {
					int[] arrayIndex = TLMNChooseCard.getArrIndexCardNhac(arrayCard.getArrCardChoose(), arrayCard.getArrayCardAllTrue());
					if (arrayIndex != null) {
						for (int i = 0; i < arrayIndex.length; i++) {
							Card c = arrayCard.getCardbyPos(arrayIndex[i]);
							if (c != null) c.setChoose(true);
						}
					}
				} else if (arrayCard.getArrCardChoose().length >= 2 && (!card.isChoose)) {
					int index = -1;
					for (int i = 0; i < arrayCard.getArrayCardAllTrue().length; i++) {
						if (arrayCard.getArrayCardAllTrue()[i] == card.getId()) index = i;
					}
					if (index != -1 && card.getId() != 0) {
						for (int j = index; j < arrayCard.getArrayCardAllTrue().length; j++) {
							arrayCard.getCardbyPos(j).setChoose(false);
						}
					}
				}
			}

		}
	}
}
