/*
 * Click handler that toggles whether one card of the local player's hand is chosen. Unless the
 * stage's isHaphom flag is set, it clears every other chosen card first, so at most one card stays
 * chosen; with the flag set, clicks add to the choice.
 */
package com.telririo.svip.stagegame.inputcard;

import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.stagegame.casino.PhomStage;

public class PhomInput extends ClickListener {
	private PhomStage phomStage;
	private ArrayCard arrayCard;
	private Card card;
	ABSUser player;


	public PhomInput( ABSUser player, PhomStage phomStage, ArrayCard arrayCard, Card card){
		this.arrayCard = arrayCard;
		this.card = card;
		this.phomStage = phomStage;
		this.player = player;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (player.getName().equals(BaseInfo.gI().mainInfo.nick)) {
			super.clicked(event, x, y);
			// The state is read before the loop, because the loop also clears this card. A chosen
			// card therefore ends up unchosen instead of being chosen again.
			boolean t = card.isChoose;
			if (!phomStage.isHaphom) {
				for (int i = 0; i < arrayCard.getSize(); i++) {
					if (arrayCard.getCardbyPos(i).isChoose) {
						arrayCard.getCardbyPos(i).setChoose(false);
					}
				}
			}
			card.setChoose(!t);
		}
	}
}
