/*
 * Builds one fixed-size history row: a striped backdrop, three centred text labels and a strip of
 * card actors. The constructor lays everything out once; the setters only change label text, and
 * setArrayCard rebuilds the cards on each call, so the same row can be refilled.
 */
package com.telririo.svip.stagegame.pokermini.component;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.CardPoker;
import com.telririo.svip.controller.ResourceManager;

/**
 * One row of the poker mini history: time, bet, money received and the five cards dealt. Columns
 * sit under GroupHistoryPoker's headers (centres 100, 220, 330 and 470).
 */
public class HistoryComponent extends Group {
	private static final float CARD_W = 26, CARD_H = 36;

	private Image tab;
	private Label lblTime, lblBet, lblWon;
	private Group groupCard;

	public HistoryComponent(int number) {
		// Even numbers get the plain tab and odd ones the black tab, so rows alternate by
		// position; a negative odd number gives -1 here and also gets the black tab.
		if (number % 2 == 0) {
			tab = new Image(ResourceManager.shared().atlasSvip.findRegion("poker_mini_tab"));
		} else {
			tab = new Image(ResourceManager.shared().atlasSvip.findRegion("poker_mini_tab_black"));
		}
		// The row is 36 + 8 = 44 tall, which leaves 4 above and 4 below the cards.
		tab.setSize(545, CARD_H + 8);
		addActor(tab);
		setSize(tab.getWidth(), tab.getHeight());

		// Each label takes getHeight() for its own height, so the labels must be made after
		// setSize above.
		lblTime = newLabel(35, 130);
		lblBet = newLabel(170, 100);
		lblWon = newLabel(280, 100);

		groupCard = new Group();
		groupCard.setSize(5 * CARD_W, CARD_H);
		// Worked example: the width is 5 × 26 = 130, so x = 470 − 65 = 405 and y = 22 − 18 = 4.
		groupCard.setPosition(470 - groupCard.getWidth() / 2, getHeight() / 2 - CARD_H / 2);
		addActor(groupCard);
		setTouchable(Touchable.disabled);
	}

	private Label newLabel(float x, float width) {
		Label label = new Label("", ResourceManager.shared().lblFontNew14);
		label.setAlignment(Align.center);
		label.setSize(width, getHeight());
		label.setX(x);
		addActor(label);
		return label;
	}

	/** Card ids as the poker mini table deals them (card type 0). */
	public void setArrayCard(int[] cards) {
		// Clearing first keeps a refilled row from stacking new cards on top of old ones; a null
		// array leaves the strip empty.
		groupCard.clearChildren();
		if (cards == null) return;
		// The card type is set on CardPoker itself, before any card of this row is made.
		CardPoker.setCardType(0);
		for (int i = 0; i < cards.length; i++) {
			CardPoker card = new CardPoker();
			card.setId(cards[i]);
			card.setSize(CARD_W, CARD_H);
			card.setTouchable(Touchable.disabled);
			// Cards sit edge to edge; with more than five they run past the group's 130 width.
			card.setPosition(i * CARD_W, 0);
			groupCard.addActor(card);
		}
	}

	public void setTime(String time) {
		lblTime.setText(time);
	}

	public void setBet(String bet) {
		lblBet.setText(bet);
	}

	public void setWon(String won) {
		lblWon.setText(won);
	}
}
