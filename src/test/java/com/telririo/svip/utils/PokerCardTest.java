package com.telririo.svip.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Poker hands as Poker, Xì tố and Mậu Binh read them: the hand type, which of two hands is
 * bigger, and the Mậu Binh order of the three rows (chi) that a "binh lủng" breaks.
 */
class PokerCardTest extends CardHands {

	static int type(int[] cards) {
		return PokerCard.getTypeOfCardsPoker(cards);
	}

	static boolean bigger(int[] a, int[] b) {
		return PokerCard.isBiggerArray(a, b);
	}

	/** 0 high card .. 8 straight flush, from five cards or from the seven of Poker. */
	@Test
	void ranksHandTypes() {
		assertEquals(0, type(h(2, 0, 5, 1, 9, 2, 11, 3, 13, 0)));
		assertEquals(1, type(h(2, 0, 2, 1, 9, 2, 11, 3, 13, 0)));
		assertEquals(2, type(h(2, 0, 2, 1, 9, 2, 9, 3, 13, 0)));
		assertEquals(3, type(h(2, 0, 2, 1, 2, 2, 11, 3, 13, 0)));
		// A straight is 4, below the flush at 5, as in the usual poker order.
		assertEquals(4, type(h(9, 0, 10, 1, 11, 2, 12, 3, 13, 0)));
		for (int suit = 0; suit < 4; suit++)
			assertEquals(5, type(h(2, suit, 5, suit, 9, suit, 11, suit, 13, suit)), "suit " + suit);
		assertEquals(6, type(h(2, 0, 2, 1, 2, 2, 13, 3, 13, 0)));
		assertEquals(7, type(h(2, 0, 2, 1, 2, 2, 2, 3, 13, 0)));
		assertEquals(8, type(h(9, 0, 10, 0, 11, 0, 12, 0, 13, 0)));
		// The ace ends 10-J-Q-K-A and starts A-2-3-4-5, but Q-K-A-2-3 does not wrap.
		assertEquals(4, type(h(10, 0, 11, 1, 12, 2, 13, 3, 1, 0)));
		assertEquals(4, type(h(1, 0, 2, 1, 3, 2, 4, 3, 5, 0)));
		// Q-K-A-2-3 has no wrap, so it is only a high card.
		assertEquals(0, type(h(12, 0, 13, 1, 1, 2, 2, 3, 3, 0)));
		// Seven cards: a pair inside the run; a run of two starts afresh, a run of three that breaks
		// ends the search; three pairs; two trips.
		assertEquals(4, type(h(3, 0, 4, 1, 5, 2, 5, 3, 6, 0, 7, 1, 12, 2)));
		assertEquals(0, type(h(2, 0, 3, 1, 5, 2, 6, 3, 7, 0, 8, 1, 13, 2)));
		assertEquals(0, type(h(2, 0, 3, 1, 4, 2, 6, 0, 7, 1, 8, 2, 12, 3)));
		// Three pairs still count as two pairs.
		assertEquals(2, type(h(2, 0, 2, 1, 5, 0, 5, 1, 9, 0, 9, 1, 13, 2)));
		// Two trips count as a full house.
		assertEquals(6, type(h(2, 0, 2, 1, 2, 2, 5, 0, 5, 1, 5, 2, 13, 2)));
		// A flush whose straight needs an off-suit card is a flush; five of the suit in a row are not.
		assertEquals(5, type(h(2, 0, 4, 0, 6, 0, 8, 0, 9, 0, 10, 1, 7, 2)));
		assertEquals(8, type(h(2, 0, 3, 0, 4, 0, 5, 0, 6, 0, 9, 1, 13, 2)));
	}

	/** A higher type wins; within a type the tie-breaks of each. */
	@Test
	void comparesHandsByTypeThenTieBreak() {
		int[] pair = h(2, 0, 2, 1, 9, 2, 11, 3, 13, 0);
		int[] aceHigh = h(3, 0, 5, 1, 9, 2, 11, 3, 1, 0);
		assertTrue(bigger(pair, aceHigh));
		assertFalse(bigger(aceHigh, pair));
		// High card and flush: card by card from the top, ace first; equal hands are not bigger.
		int[] kingHigh = h(3, 1, 5, 2, 9, 3, 11, 0, 13, 1);
		assertTrue(bigger(aceHigh, kingHigh));
		assertFalse(bigger(kingHigh, aceHigh));
		// These hands are equal down to the fourth card, where 6 beats 5.
		assertTrue(bigger(h(3, 0, 6, 1, 9, 2, 11, 3, 13, 0), kingHigh));
		// The ranks are equal card for card, so a different suit does not make the hand bigger.
		assertFalse(bigger(h(3, 0, 5, 1, 9, 2, 11, 3, 13, 0), kingHigh));
		// Both hands are flushes, and the ace beats the king at the top.
		assertTrue(bigger(h(2, 0, 5, 0, 9, 0, 11, 0, 1, 0), h(2, 1, 5, 1, 9, 1, 11, 1, 13, 1)));
		// Pairs, trips and quads by the rank of the group, aces highest, then the kickers.
		assertTrue(bigger(h(1, 0, 1, 1, 3, 2, 4, 3, 5, 0), h(13, 0, 13, 1, 12, 2, 11, 3, 9, 0)));
		assertFalse(bigger(h(13, 0, 13, 1, 12, 2, 11, 3, 9, 0), h(1, 0, 1, 1, 3, 2, 4, 3, 5, 0)));
		assertTrue(bigger(h(9, 0, 9, 1, 3, 2, 4, 3, 5, 0), h(8, 0, 8, 1, 12, 2, 11, 3, 10, 0)));
		// The pair of 9s is equal, so the king kicker beats the queen.
		assertTrue(bigger(h(9, 0, 9, 1, 3, 2, 4, 3, 13, 0), h(9, 2, 9, 3, 12, 2, 11, 3, 10, 0)));
		assertTrue(bigger(h(9, 0, 9, 1, 9, 2, 9, 3, 3, 0), h(8, 0, 8, 1, 8, 2, 8, 3, 13, 0)));
		// Two pairs by the higher pair; a full house by its three.
		assertTrue(bigger(h(9, 0, 9, 1, 3, 2, 3, 3, 5, 0), h(8, 0, 8, 1, 7, 2, 7, 3, 13, 0)));
		assertFalse(bigger(h(8, 0, 8, 1, 7, 2, 7, 3, 13, 0), h(9, 0, 9, 1, 3, 2, 3, 3, 5, 0)));
		// Aces up beat kings up, because the ace counts as the highest rank.
		assertTrue(bigger(h(1, 0, 1, 1, 3, 2, 3, 3, 5, 0), h(13, 0, 13, 1, 12, 2, 12, 3, 5, 1)));
		// Equal higher pairs: the second pair decides before the kicker (Mậu Binh binh lủng).
		assertTrue(bigger(h(9, 0, 9, 1, 4, 2, 4, 3, 2, 0), h(9, 2, 9, 3, 3, 0, 3, 1, 5, 0)));
		assertFalse(bigger(h(9, 2, 9, 3, 3, 0, 3, 1, 5, 0), h(9, 0, 9, 1, 4, 2, 4, 3, 2, 0)));
		// The three 9s decide; the pair of kings under the 8s does not.
		assertTrue(bigger(h(9, 0, 9, 1, 9, 2, 3, 3, 3, 0), h(8, 0, 8, 1, 8, 2, 13, 3, 13, 0)));
		assertFalse(bigger(h(8, 0, 8, 1, 8, 2, 13, 3, 13, 0), h(9, 0, 9, 1, 9, 2, 3, 3, 3, 0)));
		assertTrue(bigger(h(1, 0, 1, 1, 1, 2, 3, 3, 3, 0), h(13, 0, 13, 1, 13, 2, 12, 3, 12, 0)));
	}

	/** Straights: 10-J-Q-K-A on top, A-2-3-4-5 at the bottom, the rest by the top card. */
	@Test
	void comparesStraights() {
		int[] broadway = h(10, 0, 11, 1, 12, 2, 13, 3, 1, 0);
		int[] kingHigh = h(9, 0, 10, 1, 11, 2, 12, 3, 13, 0);
		int[] wheel = h(1, 0, 2, 1, 3, 2, 4, 3, 5, 0);
		int[] sixHigh = h(2, 0, 3, 1, 4, 2, 5, 3, 6, 0);
		assertTrue(bigger(broadway, kingHigh));
		assertFalse(bigger(kingHigh, broadway));
		// Straights of the same ranks tie whatever their suits, so neither is bigger.
		assertFalse(bigger(broadway, h(10, 1, 11, 2, 12, 3, 13, 0, 1, 1)));
		assertTrue(bigger(sixHigh, wheel));
		assertFalse(bigger(wheel, sixHigh));
		// Two wheels are equal as well.
		assertFalse(bigger(wheel, h(1, 1, 2, 2, 3, 3, 4, 0, 5, 1)));
		assertTrue(bigger(h(3, 0, 4, 1, 5, 2, 6, 3, 7, 0), sixHigh));
	}

	/**
	 * Mậu Binh: the three-card front row must not beat a five-card row (binh lủng). Three cards
	 * count only trips and pairs, and high cards are compared over the three.
	 */
	@Test
	void mauBinhFrontRowAgainstAFiveCardRow() {
		assertEquals(3, type(h(4, 0, 4, 1, 4, 2)));
		assertEquals(1, type(h(9, 0, 9, 1, 3, 2)));
		// Three cards in a row are not a straight.
		assertEquals(0, type(h(9, 0, 10, 1, 11, 2)));
		// Trips in the front row beat the two pairs of a five-card row, which is a binh lủng.
		assertTrue(bigger(h(4, 0, 4, 1, 4, 2), h(9, 0, 9, 1, 3, 2, 3, 3, 5, 0)));
		assertTrue(bigger(h(1, 0, 1, 1, 3, 2), h(13, 0, 13, 1, 12, 2, 11, 3, 9, 0)));
		// The third cards decide: 3 against 9, so the front row is not bigger.
		assertFalse(bigger(h(1, 0, 13, 1, 3, 2), h(1, 1, 13, 2, 9, 3, 8, 0, 4, 0)));
		assertTrue(bigger(h(1, 1, 13, 2, 9, 3, 8, 0, 4, 0), h(1, 0, 13, 1, 3, 2)));
	}

	/** The orders the rows are shown and sent in: high first with aces first, and the reverse. */
	@Test
	void sortsHighFirstAndLowFirst() {
		int[] values = new int[5];
		// sortCaoThap puts the ace first, then the rest from high to low.
		int[] high = PokerCard.sortCaoThap(h(2, 0, 9, 1, 1, 2, 13, 3, 9, 0));
		for (int i = 0; i < 5; i++)
			values[i] = PokerCard.getValue(high[i]);
		assertArrayEquals(new int[] { 1, 13, 9, 9, 2 }, values);
		// sortValue gives the reverse order, with the ace last.
		int[] low = PokerCard.sortValue(h(2, 0, 9, 1, 1, 2, 13, 3, 9, 0));
		for (int i = 0; i < 5; i++)
			values[i] = PokerCard.getValue(low[i]);
		assertArrayEquals(new int[] { 2, 9, 9, 13, 1 }, values);
	}
}
