package com.telririo.svip.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Tiến lên: what a played set is, what beats it, and which cards a tap suggests. */
class TLMNChooseCardTest extends CardHands {

	@Test
	void classifiesPlayedSets() {
		assertEquals(1, TLMNChooseCard.getTypeOfListCardFire(h(2, 0)));
		assertEquals(0, TLMNChooseCard.getTypeOfListCardFire(h(9, 0)));
		assertEquals(2, TLMNChooseCard.getTypeOfListCardFire(h(9, 0, 9, 1)));
		assertEquals(10, TLMNChooseCard.getTypeOfListCardFire(h(2, 0, 2, 1)));
		assertEquals(0, TLMNChooseCard.getTypeOfListCardFire(h(9, 0, 10, 1)));
		assertEquals(3, TLMNChooseCard.getTypeOfListCardFire(h(9, 0, 9, 1, 9, 2)));
		assertEquals(4, TLMNChooseCard.getTypeOfListCardFire(h(12, 0, 13, 1, 1, 2)));
		assertEquals(6, TLMNChooseCard.getTypeOfListCardFire(FOUR_KIND));
		assertEquals(5, TLMNChooseCard.getTypeOfListCardFire(THREE_PAIRS));
		// Two pairs and two singles are neither three pairs nor a straight.
		assertEquals(0, TLMNChooseCard.getTypeOfListCardFire(h(5, 0, 5, 1, 6, 0, 6, 1, 7, 0, 8, 0)));
		assertEquals(7, TLMNChooseCard.getTypeOfListCardFire(FOUR_PAIRS));
		// A 2 is never in a straight, and pairs chop only when their ranks run on.
		assertEquals(0, TLMNChooseCard.getTypeOfListCardFire(h(13, 0, 1, 1, 2, 2)));
		assertEquals(0, TLMNChooseCard.getTypeOfListCardFire(h(5, 0, 5, 1, 7, 0, 7, 1, 9, 0, 9, 1)));
		assertEquals(0, TLMNChooseCard.getTypeOfListCardFire(h(5, 0, 5, 1, 6, 0, 6, 1, 7, 0, 7, 1, 9, 0, 9, 1)));
		// Each length from 3 to 11 takes a run of ranks and refuses a gapped one.
		for (int len = 3; len <= 11; len++) {
			int[] run = new int[len], gapped = new int[len];
			for (int i = 0; i < len; i++) {
				// Ranks from the 3 upward with suits cycling; 11 cards reach the king.
				run[i] = h(3 + i, i % 4)[0];
				gapped[i] = h(3 + 2 * i > 13 ? 1 : 3 + 2 * i, 0)[0];
			}
			assertEquals(4, TLMNChooseCard.getTypeOfListCardFire(run), "run of " + len);
			assertEquals(0, TLMNChooseCard.getTypeOfListCardFire(gapped), "gapped " + len);
		}
	}

	/** Sets of one size: the top card decides, its suit on a tie; 2 over ace over king. */
	@Test
	void sameSizeSetsCompareByTopCard() {
		assertTrue(TLMNChooseCard.compareCard(h(9, 0), h(8, 3)));
		assertFalse(TLMNChooseCard.compareCard(h(8, 3), h(9, 0)));
		// On an equal rank the higher suit wins: chuồn over bích.
		assertTrue(TLMNChooseCard.compareCard(h(9, 1), h(9, 0)));
		assertFalse(TLMNChooseCard.compareCard(h(9, 0), h(9, 1)));
		assertTrue(TLMNChooseCard.compareCard(h(2, 0), h(1, 3)));
		assertFalse(TLMNChooseCard.compareCard(h(1, 3), h(2, 0)));
		assertTrue(TLMNChooseCard.compareCard(h(1, 0), h(13, 3)));
		assertFalse(TLMNChooseCard.compareCard(h(13, 3), h(1, 0)));
		// A pair of 2s beats a pair of aces, whatever the suits.
		assertTrue(TLMNChooseCard.compareCard(h(2, 0, 2, 1), h(1, 2, 1, 3)));
		// The top rank decides before the suit: the ace of bích beats the king of cơ.
		assertTrue(TLMNChooseCard.compareCard(h(12, 0, 13, 0, 1, 0), h(11, 3, 12, 3, 13, 3)));
		// 4-5-6 tops at 6 and loses to a 7, even though cơ is the higher suit.
		assertFalse(TLMNChooseCard.compareCard(h(4, 3, 5, 3, 6, 3), h(5, 0, 6, 0, 7, 0)));
	}

	/** Chops: three pairs, four of a kind and four pairs on a 2, on a pair of 2s and on each other. */
	@Test
	void chopsBeatTwosAndEachOther() {
		assertTrue(TLMNChooseCard.compareCard(THREE_PAIRS, h(2, 3)));
		assertTrue(TLMNChooseCard.compareCard(FOUR_KIND, h(2, 3)));
		assertTrue(TLMNChooseCard.compareCard(FOUR_PAIRS, h(2, 3)));
		assertFalse(TLMNChooseCard.compareCard(THREE_PAIRS, h(2, 2, 2, 3)));
		assertTrue(TLMNChooseCard.compareCard(FOUR_KIND, h(2, 2, 2, 3)));
		assertTrue(TLMNChooseCard.compareCard(FOUR_PAIRS, h(2, 2, 2, 3)));
		assertTrue(TLMNChooseCard.compareCard(FOUR_KIND, THREE_PAIRS));
		assertTrue(TLMNChooseCard.compareCard(FOUR_PAIRS, THREE_PAIRS));
		assertTrue(TLMNChooseCard.compareCard(FOUR_PAIRS, FOUR_KIND));
		assertFalse(TLMNChooseCard.compareCard(THREE_PAIRS, FOUR_KIND));
		assertFalse(TLMNChooseCard.compareCard(FOUR_KIND, h(1, 3)));
		// A pair cannot answer a single, because the sizes differ.
		assertFalse(TLMNChooseCard.compareCard(h(9, 0, 9, 1), h(9, 3)));
	}

	/** One tap, with cards on the table: the indices of a set from the hand that beats them. */
	@Test
	void aTapSuggestsASetThatBeatsTheTable() {
		int[] pairs = h(3, 0, 5, 0, 5, 1, 6, 0, 6, 2, 7, 1, 7, 3, 9, 0, 2, 1);
		int[] quad = h(3, 0, 8, 0, 8, 1, 8, 2, 8, 3, 9, 0, 2, 1);
		// A single 2: three pairs from the tapped card, else four of its rank, else nothing.
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 }, TLMNChooseCard.getArrIndexCardNhac(1, pairs, h(2, 0)));
		assertArrayEquals(new int[] { 1, 2, 3, 4 }, TLMNChooseCard.getArrIndexCardNhac(1, quad, h(2, 0)));
		// The tapped 3 has no pairs to run on and no four of its rank, so nothing comes back.
		assertNull(TLMNChooseCard.getArrIndexCardNhac(0, quad, h(2, 0)));
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7 }, TLMNChooseCard.getArrIndexCardNhac(0, FOUR_PAIRS, h(2, 0)));
		// A straight upward from the tapped card; a tie on top moves to the higher suit's copy.
		int[] run = h(4, 0, 5, 0, 6, 1, 7, 0, 7, 2, 9, 0);
		// With the 7 of bích, 5-6-7 ties the 7 of chuồn on rank and loses on suit, so the 7 of rô
		// at index 4 is taken.
		assertArrayEquals(new int[] { 1, 2, 4 }, TLMNChooseCard.getArrIndexCardNhac(1, run, h(5, 1, 6, 0, 7, 1)));
		// Upward from the 4 of bích, 4-5-6 is the only three-card straight, and it is lower than
		// 6-7-8.
		assertNull(TLMNChooseCard.getArrIndexCardNhac(0, run, h(6, 1, 7, 1, 8, 0)));
		// Downward from the tapped card when nothing runs on above it.
		assertArrayEquals(new int[] { 0, 1, 2 }, TLMNChooseCard.getArrIndexCardNhac(2, h(6, 1, 7, 1, 8, 1), h(5, 0, 6, 0, 7, 0)));
		assertArrayEquals(new int[] { 1, 2, 3 }, TLMNChooseCard.getArrIndexCardNhac(3, h(11, 0, 12, 0, 13, 0, 1, 0), h(10, 1, 11, 1, 12, 1)));
		// A pair: the partner only, the left neighbour first, and only when it wins.
		int[] triple = h(4, 0, 9, 0, 9, 1, 9, 2, 13, 1);
		int[] twoPairs = h(4, 0, 9, 0, 9, 2, 13, 1, 13, 3);
		assertArrayEquals(new int[] { 1 }, TLMNChooseCard.getArrIndexCardNhac(2, triple, h(8, 1, 8, 3)));
		assertArrayEquals(new int[] { 4 }, TLMNChooseCard.getArrIndexCardNhac(3, twoPairs, h(8, 1, 8, 3)));
		// Both top cards are 9s; the 9 of rô is below the 9 of cơ, so no pair wins.
		assertNull(TLMNChooseCard.getArrIndexCardNhac(1, twoPairs, h(9, 1, 9, 3)));
		// A triple, and a four of a kind answered by a higher one or else by four pairs.
		assertArrayEquals(new int[] { 1, 2, 3 }, TLMNChooseCard.getArrIndexCardNhac(2, triple, h(8, 0, 8, 1, 8, 2)));
		assertNull(TLMNChooseCard.getArrIndexCardNhac(2, triple, h(10, 0, 10, 1, 10, 2)));
		int[] big = h(4, 0, 4, 1, 5, 0, 5, 1, 6, 0, 6, 1, 7, 0, 7, 1, 9, 0, 9, 1, 9, 2, 9, 3);
		assertArrayEquals(new int[] { 8, 9, 10, 11 }, TLMNChooseCard.getArrIndexCardNhac(9, big, h(8, 0, 8, 1, 8, 2, 8, 3)));
		// With no higher four of a kind, the four pairs 4-7 answer the four 10s.
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7 },
				TLMNChooseCard.getArrIndexCardNhac(0, big, h(10, 0, 10, 1, 10, 2, 10, 3)));
		// A pair of 2s: a tapped 2 finds a higher 2; another card four pairs, else four of a kind.
		assertArrayEquals(new int[] { 2 }, TLMNChooseCard.getArrIndexCardNhac(1, h(4, 0, 2, 2, 2, 3), h(2, 0, 2, 1)));
		// The tapped 4 prefers the four pairs 4-7 over the four 9s.
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7 }, TLMNChooseCard.getArrIndexCardNhac(0, big, h(2, 0, 2, 1)));
		// No four pairs run on from the tapped 9, so the four 9s answer.
		assertArrayEquals(new int[] { 8, 9, 10, 11 }, TLMNChooseCard.getArrIndexCardNhac(8, big, h(2, 0, 2, 1)));
		// Three pairs and four pairs on the table.
		assertArrayEquals(new int[] { 2, 3, 4, 5, 6, 7 }, TLMNChooseCard.getArrIndexCardNhac(2, big, h(3, 0, 3, 1, 4, 2, 4, 3, 5, 2, 5, 3)));
		assertNull(TLMNChooseCard.getArrIndexCardNhac(0, h(3, 0, 3, 1, 4, 0, 4, 1, 5, 2, 5, 3, 9, 0), THREE_PAIRS));
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7 },
				TLMNChooseCard.getArrIndexCardNhac(0, h(6, 0, 6, 1, 7, 0, 7, 1, 8, 0, 8, 1, 9, 0, 9, 1, 12, 2), FOUR_PAIRS));
		assertNull(TLMNChooseCard.getArrIndexCardNhac(0, h(4, 0, 4, 1, 5, 2, 5, 3, 6, 2, 6, 3, 7, 2, 7, 3), FOUR_PAIRS));
	}

	/** Two cards chosen on an empty table: a pair grows into a chop or triple, a step into a straight. */
	@Test
	void twoChosenCardsFillASet() {
		int[] hand = h(3, 0, 5, 0, 5, 1, 6, 0, 6, 2, 7, 1, 7, 3, 9, 0, 2, 1);
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5, 6 }, TLMNChooseCard.getArrIndexCardNhac(h(5, 0, 5, 1), hand));
		assertArrayEquals(new int[] { 1, 2, 3, 4 }, TLMNChooseCard.getArrIndexCardNhac(h(8, 0, 8, 1), h(3, 0, 8, 0, 8, 1, 8, 2, 8, 3, 9, 0)));
		assertArrayEquals(new int[] { 1, 2, 3 }, TLMNChooseCard.getArrIndexCardNhac(h(9, 0, 9, 1), h(4, 0, 9, 0, 9, 1, 9, 2, 13, 1)));
		// The straight runs on from the second card, past doubles, up to the ace but not the 2.
		assertArrayEquals(new int[] { 3, 5 }, TLMNChooseCard.getArrIndexCardNhac(h(5, 1, 6, 0), hand));
		// The king and ace at indices 2-3 come back; the 2 of rô after them is never part of a
		// straight.
		assertArrayEquals(new int[] { 2, 3 }, TLMNChooseCard.getArrIndexCardNhac(h(12, 0, 13, 1), h(11, 0, 12, 0, 13, 1, 1, 2, 2, 2)));
		assertNull(TLMNChooseCard.getArrIndexCardNhac(h(3, 0, 9, 0), hand));
	}
}
