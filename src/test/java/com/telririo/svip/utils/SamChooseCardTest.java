package com.telririo.svip.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Sâm: what a played set is, what beats it, and which cards a tap suggests. */
class SamChooseCardTest extends CardHands {

	static int type(int[] cards) {
		return SamChooseCard.getTypeOfListCardFire(cards);
	}

	@Test
	void classifiesPlayedSets() {
		assertEquals(1, type(h(2, 0)));
		assertEquals(0, type(h(9, 0)));
		assertEquals(2, type(h(9, 0, 9, 1)));
		assertEquals(10, type(h(2, 0, 2, 1)));
		assertEquals(0, type(h(9, 0, 10, 0)));
		assertEquals(3, type(h(9, 0, 9, 1, 9, 2)));
		assertEquals(6, type(FOUR_KIND));
		assertEquals(5, type(THREE_PAIRS));
		assertEquals(7, type(FOUR_PAIRS));
		// Pairs chop only when their ranks run on.
		assertEquals(0, type(h(5, 0, 5, 1, 7, 0, 7, 1, 9, 0, 9, 1)));
		assertEquals(0, type(h(5, 0, 5, 1, 6, 0, 6, 1, 7, 0, 7, 1, 9, 0, 9, 1)));
		// In hand order a straight may end on the ace, or wrap round as A-2-3 and 2-3-4.
		assertEquals(4, type(h(12, 0, 13, 1, 1, 2)));
		assertEquals(4, type(h(3, 0, 1, 1, 2, 2)));
		assertEquals(4, type(h(3, 0, 4, 1, 2, 2)));
		// K-A-3-4 lacks the 2: no straight.
		assertEquals(0, type(h(3, 0, 4, 1, 13, 2, 1, 3)));
		for (int len = 3; len <= 11; len++) {
			int[] run = new int[len], gapped = new int[len];
			for (int i = 0; i < len; i++) {
				run[i] = h(3 + i, i % 4)[0];
				gapped[i] = h(3 + 2 * i > 13 ? 1 : 3 + 2 * i, 0)[0];
			}
			assertEquals(4, type(run), "run of " + len);
			assertEquals(0, type(gapped), "gapped " + len);
		}
	}

	/** Sets of one size: the top card decides, its suit on a tie; 2 over ace over king. */
	@Test
	void sameSizeSetsCompareByTopRank() {
		assertTrue(SamChooseCard.compareCard(h(9, 0), h(8, 3)));
		assertFalse(SamChooseCard.compareCard(h(8, 3), h(9, 0)));
		assertTrue(SamChooseCard.compareCard(h(9, 3), h(9, 0)));
		assertFalse(SamChooseCard.compareCard(h(9, 0), h(9, 3)));
		assertTrue(SamChooseCard.compareCard(h(2, 0), h(1, 3)));
		assertFalse(SamChooseCard.compareCard(h(1, 3), h(2, 0)));
		assertTrue(SamChooseCard.compareCard(h(1, 0), h(13, 3)));
		assertFalse(SamChooseCard.compareCard(h(13, 3), h(1, 0)));
	}

	/** Chops: three pairs, four of a kind and four pairs on a 2, on a pair of 2s and on each other. */
	@Test
	void chopsBeatTwosAndEachOther() {
		assertTrue(SamChooseCard.compareCard(THREE_PAIRS, h(2, 3)));
		assertTrue(SamChooseCard.compareCard(FOUR_KIND, h(2, 3)));
		assertTrue(SamChooseCard.compareCard(FOUR_PAIRS, h(2, 3)));
		assertFalse(SamChooseCard.compareCard(THREE_PAIRS, h(2, 2, 2, 3)));
		assertTrue(SamChooseCard.compareCard(FOUR_KIND, h(2, 2, 2, 3)));
		assertTrue(SamChooseCard.compareCard(FOUR_PAIRS, h(2, 2, 2, 3)));
		assertTrue(SamChooseCard.compareCard(FOUR_KIND, THREE_PAIRS));
		assertTrue(SamChooseCard.compareCard(FOUR_PAIRS, THREE_PAIRS));
		assertTrue(SamChooseCard.compareCard(FOUR_PAIRS, FOUR_KIND));
		assertFalse(SamChooseCard.compareCard(THREE_PAIRS, FOUR_KIND));
		assertFalse(SamChooseCard.compareCard(FOUR_KIND, h(1, 3)));
	}

	/** One tap, with cards on the table: the indices of a set from the hand that beats them. */
	@Test
	void aTapSuggestsASetThatBeatsTheTable() {
		// A single 2: three pairs from the tapped card, else four of its rank.
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 },
				SamChooseCard.getArrIndexCardNhac(1, h(3, 0, 5, 0, 5, 1, 6, 0, 6, 2, 7, 1, 7, 3, 9, 0, 2, 1), h(2, 0)));
		assertArrayEquals(new int[] { 1, 2, 3, 4 }, SamChooseCard.getArrIndexCardNhac(1, h(3, 0, 8, 0, 8, 1, 8, 2, 8, 3, 9, 0, 2, 1), h(2, 0)));
		// A straight upward from the tapped card, wrapping from the 2 to the hand's start.
		int[] run = h(3, 0, 4, 1, 6, 0, 7, 2, 8, 1, 1, 2, 2, 3);
		assertArrayEquals(new int[] { 2, 3, 4 }, SamChooseCard.getArrIndexCardNhac(2, run, h(5, 1, 6, 1, 7, 1)));
		assertArrayEquals(new int[] { 6, 0, 1 }, SamChooseCard.getArrIndexCardNhac(6, run, h(1, 0, 2, 0, 3, 1)));
		assertNull(SamChooseCard.getArrIndexCardNhac(0, run, h(6, 1, 7, 1, 8, 0)));
		// Any straight above the table's, upward or else downward from the tapped card.
		assertArrayEquals(new int[] { 0, 1, 2 }, SamChooseCard.getArrIndexCardNhac(0, h(6, 1, 7, 1, 8, 1, 12, 0), h(5, 0, 6, 0, 7, 0)));
		assertArrayEquals(new int[] { 0, 1, 2 }, SamChooseCard.getArrIndexCardNhac(2, h(6, 1, 7, 1, 8, 1), h(5, 0, 6, 0, 7, 0)));
		assertArrayEquals(new int[] { 1, 2, 3 }, SamChooseCard.getArrIndexCardNhac(3, h(11, 0, 12, 0, 13, 0, 1, 0), h(10, 1, 11, 1, 12, 1)));
		// A pair: the partner only, the left neighbour first, and only when it wins.
		int[] triple = h(4, 0, 9, 0, 9, 1, 9, 2, 13, 1);
		int[] twoPairs = h(4, 0, 9, 0, 9, 2, 13, 1, 13, 3);
		assertArrayEquals(new int[] { 1 }, SamChooseCard.getArrIndexCardNhac(2, triple, h(8, 1, 8, 3)));
		assertArrayEquals(new int[] { 4 }, SamChooseCard.getArrIndexCardNhac(3, twoPairs, h(8, 1, 8, 3)));
		assertNull(SamChooseCard.getArrIndexCardNhac(1, twoPairs, h(9, 1, 9, 3)));
		// A triple, and a four of a kind answered by a higher one or else by four pairs.
		assertArrayEquals(new int[] { 1, 2, 3 }, SamChooseCard.getArrIndexCardNhac(2, triple, h(8, 0, 8, 1, 8, 2)));
		assertNull(SamChooseCard.getArrIndexCardNhac(2, triple, h(10, 0, 10, 1, 10, 2)));
		int[] big = h(4, 0, 4, 1, 5, 0, 5, 1, 6, 0, 6, 1, 7, 0, 7, 1, 9, 0, 9, 1, 9, 2, 9, 3);
		assertArrayEquals(new int[] { 8, 9, 10, 11 }, SamChooseCard.getArrIndexCardNhac(9, big, h(8, 0, 8, 1, 8, 2, 8, 3)));
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7 }, SamChooseCard.getArrIndexCardNhac(0, big, h(10, 0, 10, 1, 10, 2, 10, 3)));
		// A pair of 2s: a tapped 2 finds a higher 2, another card only four of a kind.
		assertArrayEquals(new int[] { 2 }, SamChooseCard.getArrIndexCardNhac(1, h(4, 0, 2, 2, 2, 3), h(2, 0, 2, 1)));
		assertArrayEquals(new int[] { 8, 9, 10, 11 }, SamChooseCard.getArrIndexCardNhac(8, big, h(2, 0, 2, 1)));
		assertNull(SamChooseCard.getArrIndexCardNhac(0, big, h(2, 0, 2, 1)));
	}

	/** Two cards chosen on an empty table: a pair grows into a chop, a step into a straight. */
	@Test
	void twoChosenCardsFillASet() {
		int[] hand = h(3, 0, 5, 0, 5, 1, 6, 0, 6, 2, 7, 1, 7, 3, 9, 0, 2, 1);
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 }, SamChooseCard.getArrIndexCardNhac(h(5, 0, 5, 1), hand));
		assertArrayEquals(new int[] { 1, 2, 3, 4 }, SamChooseCard.getArrIndexCardNhac(h(8, 0, 8, 1), h(3, 0, 8, 0, 8, 1, 8, 2, 8, 3, 9, 0)));
		assertArrayEquals(new int[] { 1, 2, 3 }, SamChooseCard.getArrIndexCardNhac(h(9, 0, 9, 1), h(4, 0, 9, 0, 9, 1, 9, 2, 13, 1)));
		// The straight runs on from the second card past doubles, and from a 2 round to the 3.
		assertArrayEquals(new int[] { 3, 5 }, SamChooseCard.getArrIndexCardNhac(h(5, 1, 6, 0), hand));
		assertArrayEquals(new int[] { 5, 0, 1, 2 }, SamChooseCard.getArrIndexCardNhac(h(1, 2, 2, 3), h(3, 0, 4, 1, 5, 0, 9, 0, 1, 2, 2, 3)));
		assertNull(SamChooseCard.getArrIndexCardNhac(h(3, 0, 9, 0), hand));
	}
}
