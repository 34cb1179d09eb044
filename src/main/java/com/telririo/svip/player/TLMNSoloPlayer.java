/*
 * Two-seat variant of TLMNPlayer that replaces, not extends, its seat layout: super.initPlayer()
 * is not called. Seat 0 sits lower and 30 further right and wires TLMNInput through a
 * TLMNSoloStage cast; seat 1 uses layout type 1 to the avatar's right.
 */
package com.telririo.svip.player;

import com.telririo.svip.actor.Card;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.TLMNSoloStage;
import com.telririo.svip.stagegame.inputcard.TLMNInput;

public class TLMNSoloPlayer extends TLMNPlayer {

	public TLMNSoloPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
	}

	@Override
	protected void initPlayer() {
		switch (pos) {
		case 0:
			cardHand.setTypeCard(0, (int) BaseInfo.screenX * 2 + 820, false);
			cardHand.setPosition(img_Avatar.getWidth() / 2 + 13 * Card._W() / 2 + 30, -Card._W() + 20);

			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				cardHand.getCardbyPos(i).addListener(new TLMNInput(this, (TLMNSoloStage) casinoStage, cardHand,
						cardHand.getCardbyPos(i)));
			}
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);
			break;
		case 1:
			cardHand.setTypeCard(1, 280, false);
			cardHand.setPosition(img_Avatar.getWidth() / 2 + Card._W() / 3 - 5, -Card._W() / 2 - 15);
			break;
		}
	}

}
