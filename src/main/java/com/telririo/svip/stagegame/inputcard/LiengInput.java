/*
 * Drag handler for one card of the local player's three-card hand. touchDown stores the grab
 * offset that touchDragged subtracts, so a drag reuses the offset from its own press. While
 * dragged, the card follows the pointer vertically inside a band of one third of a card height
 * above or below its row; a drag past that band hides it. When all three positions of arrayCard
 * are hidden, SendData.onFlip3Cay is called.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class LiengInput extends ClickListener {
	/**
	 * Vertical offset between the press point and the card row's parent, taken in stage
	 * coordinates.
	 */
	public float yTouch;
	private ArrayCard arrayCard;
	private Card card;
	ABSUser player;


	public LiengInput(ABSUser player, ArrayCard arrayCard, Card card) {

		this.arrayCard = arrayCard;
		this.card = card;
		this.player = player;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			// Stage Y minus the parent's Y makes the offset relative to the hand's container, the
			// same frame touchDragged uses.
			yTouch = event.getStageY() - arrayCard.getParent().getY();
		}

		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
	}

	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		super.touchDragged(event, x, y, pointer);
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			// Cards whose id is between 0 and 51 are not moved at all.
			if ( card.getId() >= 0 &&  card.getId() < 52) return;
			// New card Y inside the parent, keeping the original grab offset under the pointer.
			float yCard = event.getStageY() - yTouch - arrayCard.getParent().getY();
			// With a card height of 90, for example, the card follows the pointer for Y between
			// -30 and 30 and is hidden once it goes past either limit.
			if (yCard > -Card._H() / 3f && yCard < Card._H() / 3f) {
				card.setY(yCard);
			} else if (card.isVisible()) {
				card.setVisible(false);
				card.setVisible(false);
				// Counts the hidden cards among the first three positions; the flip call is sent
				// only when all three are hidden.
				int a = 0;
				for (int i = 0; i < 3; i++) {
					if (!arrayCard.getCardbyPos(i).isVisible()) a++;
				}
				if (a == 3) SendData.onFlip3Cay();
			}
		}
	}


}
