package com.telririo.svip.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * Phỏm melds in RTL, through the calls PhomStage and PhomPlayer make: finding melds (getPhom3,
 * getPhom3Minh), laying down (checkPhom), eating (getCardFromPlayer), arranging the hand (sortPhom,
 * sortPhom1, getPhomHa) and the end score.
 */
class RTLTest {

	/** Cards from rank (1 = ace .. 13 = king) and suit (0 bích, 1 chuồn, 2 rô, 3 cơ) pairs. */
	static int[] h(int... rankSuit) {
		// The length is halved rounding down, so an odd last number is dropped.
		int[] cards = new int[rankSuit.length / 2];
		for (int i = 0; i < cards.length; i++)
			cards[i] = c(rankSuit[2 * i], rankSuit[2 * i + 1]);
		return cards;
	}

	static int c(int rank, int suit) {
		// Cards run 0..51, each suit's ranks together: c(9, 2) = 2 * 13 + 9 - 1 = 34.
		return suit * 13 + rank - 1;
	}

	static int[][] rows(int[]... rows) {
		return rows;
	}

	/** A trip is three or more of a rank; a straight three or more in a row of one suit, ace low. */
	@Test
	void findsTripsAndSameSuitStraights() {
		assertArrayEquals(rows(h(2, 0, 2, 1, 2, 3), h(9, 0, 9, 2, 9, 3)),
				RTL.getPhom3(h(9, 0, 2, 1, 9, 2, 9, 3, 2, 0, 2, 3, 11, 1), null));
		// Q-K of chuồn do not run on into the ace of rô; Q-K-A of one suit and 5-6-7 of mixed suits
		// are no straights.
		assertArrayEquals(rows(h(1, 2, 2, 2, 3, 2)), RTL.getPhom3(h(12, 1, 13, 1, 1, 2, 2, 2, 3, 2, 7, 0), null));
		assertNull(RTL.getPhom3(h(12, 1, 13, 1, 1, 1, 5, 0, 6, 1, 7, 0), null));
	}

	/** One trip and one straight that share a card. */
	@Test
	void aTripAndAStraightShareOneCard() {
		int[] hand = h(5, 0, 5, 1, 5, 2, 4, 0, 6, 0, 9, 3);
		// A three-card trip cannot spare the card: the straight wins, unless the trip holds an eaten card.
		assertArrayEquals(rows(h(4, 0, 5, 0, 6, 0)), RTL.getPhom3(hand.clone(), null));
		// The eaten 5 of chuồn keeps the trip; the 4 and 6 of bích alone make no straight.
		assertArrayEquals(rows(h(5, 0, 5, 1, 5, 2)), RTL.getPhom3(hand.clone(), h(5, 1)));
		// A four-card trip gives the shared card up and both stay.
		assertArrayEquals(rows(h(5, 1, 5, 2, 5, 3), h(4, 0, 5, 0, 6, 0)),
				RTL.getPhom3(h(5, 0, 5, 1, 5, 2, 5, 3, 4, 0, 6, 0, 9, 3), null));
	}

	/** Two trips and one straight: no card may end up in two melds. */
	@Test
	void twoTripsAndAStraightKeepEveryCardInOneMeld() {
		// Four 5s, four 6s and 4-5-6-7 of bích, three eaten cards: every card is laid down once.
		int[] hand = h(5, 0, 5, 1, 5, 2, 5, 3, 6, 0, 6, 1, 6, 2, 6, 3, 4, 0, 7, 0);
		int[][] melds = rows(h(6, 1, 6, 2, 6, 3), h(5, 1, 5, 2, 5, 3), h(4, 0, 5, 0, 6, 0, 7, 0));
		// getPhom3 and checkPhom agree: the 6s, the 5s, then the straight, one eaten card in each.
		assertArrayEquals(melds, RTL.getPhom3(hand.clone(), h(4, 0, 5, 1, 6, 1)));
		assertArrayEquals(melds, RTL.checkPhom(hand.clone(), h(4, 0, 5, 1, 6, 1)));
		// Both trips stay whole when the straight, less their cards, is still one.
		int[][] kept = rows(h(4, 0, 4, 1, 4, 2), h(8, 0, 8, 1, 8, 2), h(5, 1, 6, 1, 7, 1));
		// The straight 4-8 of chuồn gives its 4 and 8 to the trips and keeps 5-6-7.
		assertArrayEquals(kept, RTL.getPhom3(h(4, 1, 5, 1, 6, 1, 7, 1, 8, 1, 4, 0, 4, 2, 8, 0, 8, 2), h(8, 1)));
		assertArrayEquals(kept, RTL.selectPhomTrip(rows(h(4, 0, 4, 1, 4, 2), h(8, 0, 8, 1, 8, 2)),
				h(4, 1, 5, 1, 6, 1, 7, 1, 8, 1), h(4, 1)));
	}

	/** Two trips and two straights, each trip sharing a card with each straight. */
	@Test
	void twoTripsAndTwoStraightsKeepEveryCardInOneMeld() {
		// Four 5s and four 6s: the straight that holds both eaten cards stays whole.
		assertArrayEquals(rows(h(5, 0, 5, 2, 5, 3), h(6, 0, 6, 2, 6, 3), h(4, 1, 5, 1, 6, 1)),
				RTL.getPhom3(h(5, 0, 5, 1, 5, 2, 5, 3, 6, 0, 6, 1, 6, 2, 6, 3, 4, 0, 4, 1), h(4, 1, 6, 1)));
		// Three 5s and four 6s: the four-card trip gives up its card in the straight kept whole.
		assertArrayEquals(rows(h(3, 1, 4, 1, 5, 1), h(4, 0, 5, 0, 6, 0), h(6, 1, 6, 2, 6, 3)),
				RTL.getPhom3(h(5, 0, 5, 1, 5, 2, 6, 0, 6, 1, 6, 2, 6, 3, 4, 0, 3, 1, 4, 1), new int[0]));
		// Four 5s and three 6s: one straight kept whole, or else the three 6s kept whole.
		assertArrayEquals(rows(h(6, 0, 7, 0, 8, 0), h(4, 1, 5, 1, 6, 1), h(5, 0, 5, 2, 5, 3)),
				RTL.getPhom3(h(5, 0, 5, 1, 5, 2, 5, 3, 6, 0, 6, 1, 6, 2, 7, 0, 8, 0, 4, 1), new int[0]));
		// 4-5-6 of bích would break the three 6s, so 3-4-5 of chuồn takes its 5 from the four 5s.
		assertArrayEquals(rows(h(3, 1, 4, 1, 5, 1), h(6, 0, 6, 1, 6, 2), h(5, 0, 5, 2, 5, 3)),
				RTL.getPhom3(h(5, 0, 5, 1, 5, 2, 5, 3, 6, 0, 6, 1, 6, 2, 4, 0, 3, 1, 4, 1), new int[0]));
		// Three 5s, four 7s and an eaten 7: the four-card trip gives its card to the straight.
		assertArrayEquals(rows(h(7, 1, 7, 2, 7, 3), h(4, 1, 5, 1, 6, 1), h(5, 0, 6, 0, 7, 0)),
				RTL.getPhom3(h(7, 0, 6, 1, 5, 0, 7, 1, 4, 1, 5, 1, 7, 3, 7, 2, 5, 3, 6, 0), h(7, 0)));
	}

	/** getPhom3Minh, for the arranging button, gives the melds in reverse order. */
	@Test
	void minhListsTheMeldsInReverse() {
		int[] hand = h(12, 2, 9, 0, 2, 0, 9, 1, 3, 0, 9, 3, 4, 0, 7, 1);
		assertArrayEquals(rows(h(2, 0, 3, 0, 4, 0), h(9, 0, 9, 1, 9, 3)), RTL.getPhom3Minh(hand, new int[0]));
	}

	/** Laying down with eaten cards: every chosen card in a meld, each eaten card placed by the rules. */
	@Test
	void layingDownChecksTheCardsAndTheEatenOnes() {
		int[] hand = h(9, 0, 9, 1, 9, 3, 2, 0, 3, 0, 4, 0);
		assertArrayEquals(rows(h(9, 0, 9, 1, 9, 3), h(2, 0, 3, 0, 4, 0)), RTL.checkPhom(hand, h(9, 3)));
		// A chosen card outside every meld, or an eaten card outside every meld.
		assertNull(RTL.checkPhom(h(9, 0, 9, 1, 9, 3, 2, 0, 3, 0, 4, 0, 12, 2), h(9, 3)));
		assertNull(RTL.checkPhom(hand, h(12, 2)));
		// Two eaten cards in one trip, or in one straight shorter than six.
		assertNull(RTL.checkPhom(hand, h(9, 3, 9, 1)));
		assertNull(RTL.checkPhom(hand, h(2, 0, 4, 0)));
	}

	/** Eaten cards in a long straight must fall in different groups of three. */
	@Test
	void layingDownALongStraightSplitsItsEatenCards() {
		int[] six = h(2, 2, 3, 2, 4, 2, 5, 2, 6, 2, 7, 2);
		// Six cards split only as 2-3-4 and 5-6-7, and the 2 and 4 share the first.
		assertNull(RTL.checkPhom(six, h(2, 2, 4, 2)));
		assertArrayEquals(rows(six), RTL.checkPhom(six, h(2, 2, 7, 2)));
		assertNull(RTL.checkPhom(six, h(2, 2, 5, 2, 7, 2)));
		int[] seven = h(2, 2, 3, 2, 4, 2, 5, 2, 6, 2, 7, 2, 8, 2);
		// Seven cards split 3+4 or 4+3, and the 6 and 8 share the last group either way.
		assertNull(RTL.checkPhom(seven, h(6, 2, 8, 2)));
		assertArrayEquals(rows(seven), RTL.checkPhom(seven, h(5, 2, 8, 2)));
		int[] nine = h(2, 2, 3, 2, 4, 2, 5, 2, 6, 2, 7, 2, 8, 2, 9, 2, 10, 2);
		assertArrayEquals(rows(nine), RTL.checkPhom(nine, h(2, 2, 5, 2, 8, 2)));
		// Parting the 5 from the 6 needs 2-3-4-5 first, which holds both the 2 and the 5.
		assertNull(RTL.checkPhom(nine, h(2, 2, 5, 2, 6, 2)));
		// Eight cards cannot make three groups of three.
		assertNull(RTL.checkPhom(h(2, 2, 3, 2, 4, 2, 5, 2, 6, 2, 7, 2, 8, 2, 9, 2), h(2, 2, 5, 2, 8, 2)));
	}

	/** Eating a discard: it must make a meld, and the melds must still place every eaten card. */
	@Test
	void eatingNeedsAMeldThatKeepsTheEatenCardsApart() {
		// The last argument is the discard, and it comes back in the meld it completes.
		assertArrayEquals(rows(h(9, 0, 9, 1, 9, 2)), RTL.getCardFromPlayer(h(9, 0, 9, 1, 2, 0, 12, 2), null, c(9, 2)));
		assertNull(RTL.getCardFromPlayer(h(9, 0, 8, 1, 2, 0, 12, 2), null, c(9, 2)));
		// A second eaten card in the trip that holds the first, or breaking that trip, is refused.
		assertNull(RTL.getCardFromPlayer(h(9, 0, 9, 1, 9, 3, 12, 2), h(9, 3), c(9, 2)));
		// 8-9-10 of bích takes the 9 of bích, leaving the eaten 9 of cơ in a pair only.
		assertNull(RTL.getCardFromPlayer(h(9, 0, 9, 1, 9, 3, 8, 0, 12, 2), h(9, 3), c(10, 0)));
		assertArrayEquals(rows(h(9, 0, 9, 1, 9, 3), h(2, 0, 3, 0, 4, 0)),
				RTL.getCardFromPlayer(h(9, 0, 9, 1, 9, 3, 2, 0, 3, 0, 12, 2), h(9, 3), c(4, 0)));
		// Into a straight of six the second eaten card must land in the other half.
		assertArrayEquals(rows(h(2, 2, 3, 2, 4, 2, 5, 2, 6, 2, 7, 2)),
				RTL.getCardFromPlayer(h(2, 2, 3, 2, 4, 2, 5, 2, 7, 2, 12, 1), h(2, 2), c(6, 2)));
		assertNull(RTL.getCardFromPlayer(h(2, 2, 4, 2, 5, 2, 6, 2, 7, 2, 12, 1), h(2, 2), c(3, 2)));
		// Parting the new 5 from the eaten 7 leaves 6-7, too short.
		assertNull(RTL.getCardFromPlayer(h(2, 2, 3, 2, 4, 2, 6, 2, 7, 2, 12, 1), h(7, 2), c(5, 2)));
	}

	/** The hand as shown: melds first, then the other cards in the order given. */
	@Test
	void sortPhomPutsTheMeldsFirst() {
		int[] hand = h(12, 2, 9, 0, 2, 0, 9, 1, 3, 0, 9, 3, 4, 0, 7, 1);
		assertArrayEquals(h(9, 0, 9, 1, 9, 3, 2, 0, 3, 0, 4, 0, 12, 2, 7, 1),
				RTL.sortPhom(hand.clone(), RTL.getPhom3(hand.clone(), new int[0])));
	}

	/**
	 * The layouts the arranging button cycles through: without melds the hand as it is, then same
	 * ranks first, then same-suit neighbours first, repeated layouts dropped; a trip and a straight
	 * that share a card each lead a layout of their own.
	 */
	@Test
	void sortPhom1OffersDistinctLayouts() {
		// As given, then the 9s first, then the 7 and 9 of chuồn first.
		assertArrayEquals(rows(h(2, 3, 7, 1, 9, 0, 9, 1, 12, 2), h(9, 0, 9, 1, 2, 3, 7, 1, 12, 2), h(7, 1, 9, 1, 2, 3, 9, 0, 12, 2)),
				RTL.sortPhom1(h(2, 3, 7, 1, 9, 0, 9, 1, 12, 2), null, null));
		// No two cards share a rank or suit, so only the hand as given is left.
		assertEquals(1, RTL.sortPhom1(h(2, 0, 5, 1, 9, 2, 12, 3), null, null).length);
		int[] hand = h(5, 0, 5, 1, 5, 2, 4, 0, 6, 0, 9, 3, 12, 1);
		// The straight leads one layout and the trip of 5s the other.
		assertArrayEquals(rows(h(4, 0, 5, 0, 6, 0, 5, 1, 5, 2, 9, 3, 12, 1), h(5, 0, 5, 1, 5, 2, 4, 0, 6, 0, 9, 3, 12, 1)),
				RTL.sortPhom1(hand.clone(), RTL.getPhom3Minh(hand.clone(), new int[0]), new int[0]));
	}

	/**
	 * Melds read back from a laid-out hand in their order, a straight as long as it runs; a
	 * four-card trip next to a straight holding a card of its rank keeps that card unless two eaten
	 * cards of one rank ask for the three-card trip.
	 */
	@Test
	void getPhomHaReadsMeldsFromTheLayout() {
		assertArrayEquals(rows(h(9, 0, 9, 1, 9, 3), h(2, 0, 3, 0, 4, 0, 5, 0, 6, 0)),
				RTL.getPhomHa(h(9, 0, 9, 1, 9, 3, 2, 0, 3, 0, 4, 0, 5, 0, 6, 0), null));
		assertArrayEquals(rows(h(2, 0, 3, 0, 4, 0), h(9, 0, 9, 1, 9, 3)), RTL.getPhomHa(h(2, 0, 3, 0, 4, 0, 9, 0, 9, 1, 9, 3), null));
		int[] shared = h(5, 1, 5, 2, 5, 3, 5, 0, 6, 0, 7, 0, 8, 0);
		// The eaten cards sit in different melds, so the four 5s stay whole.
		assertArrayEquals(rows(h(5, 1, 5, 2, 5, 3, 5, 0), h(6, 0, 7, 0, 8, 0)), RTL.getPhomHa(shared, h(5, 1, 7, 0)));
		// Two eaten 5s may not share a trip, so the 5 of bích goes to the straight.
		assertArrayEquals(rows(h(5, 1, 5, 2, 5, 3), h(5, 0, 6, 0, 7, 0, 8, 0)), RTL.getPhomHa(shared, h(5, 1, 5, 2)));
		int[] before = h(2, 0, 3, 0, 4, 0, 5, 0, 5, 1, 5, 2, 5, 3);
		assertArrayEquals(rows(h(2, 0, 3, 0, 4, 0), h(5, 0, 5, 1, 5, 2, 5, 3)), RTL.getPhomHa(before, null));
		assertArrayEquals(rows(h(2, 0, 3, 0, 4, 0, 5, 0), h(5, 1, 5, 2, 5, 3)), RTL.getPhomHa(before, h(5, 1, 5, 2)));
		assertNull(RTL.getPhomHa(h(2, 0, 5, 1, 9, 0, 12, 3), null));
	}

	/** The end score counts ace as 1 up to king as 13. */
	@Test
	void scoreCountsAceLowKingHigh() {
		// The rank values sum to 29; the suits add nothing.
		assertEquals(1 + 13 + 13 + 2, RTL.getScoreFinal(h(1, 0, 13, 0, 13, 1, 2, 2)));
	}
}
