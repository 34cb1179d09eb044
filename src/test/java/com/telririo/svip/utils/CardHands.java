package com.telririo.svip.utils;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import com.telririo.svip.actor.Card;

/**
 * For the card rule tests: Tiến lên, Sâm, Mậu Binh and Poker deal ids in the card type 1 order (3
 * up to king, ace, 2 in each suit), and hands are written as face and suit pairs.
 */
abstract class CardHands {

	static int[] shown;

	@BeforeEach
	void cardType1() {
		// setCardType changes the shared card order, so the previous one is kept and put back
		// after each test.
		shown = Card.cardPaint;
		Card.setCardType(1);
	}

	/** Leaves the card type as the program had it. */
	@AfterEach
	void restore() {
		Card.cardPaint = shown;
	}

	/** Card ids from face (1 = ace, 2 .. 13) and suit (0 .. 3, higher wins a tie) pairs. */
	static int[] h(int... faceSuit) {
		// A trailing face without a suit is dropped.
		int[] cards = new int[faceSuit.length / 2];
		for (int i = 0; i < cards.length; i++)
			cards[i] = faceSuit[2 * i + 1] * 13 + (faceSuit[2 * i] + 10) % 13;
		return cards;
	}

	static final int[] THREE_PAIRS = h(5, 0, 5, 1, 6, 0, 6, 1, 7, 0, 7, 1);
	static final int[] FOUR_KIND = h(9, 0, 9, 1, 9, 2, 9, 3);
	static final int[] FOUR_PAIRS = h(5, 0, 5, 1, 6, 0, 6, 1, 7, 0, 7, 1, 8, 0, 8, 1);
}
