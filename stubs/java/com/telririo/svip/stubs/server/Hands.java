package com.telririo.svip.stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.IntPredicate;

/**
 * Stand-in game server: the cards of the casino tables (Mậu Binh, Ba Cây, Liêng, Poker, Xì Tố):
 * shuffled decks and what a hand is worth. A card is an id 0..51 whose suit is id / 13 (♠ ♣ ♦ ♥
 * in the client's card sheet). Its rank depends on the game's numbering (the card type that
 * ListernerServer.onGameID picks): in numbering 0 (Xì Tố, Ba Cây, Liêng) id % 13 = 0 .. 12 is
 * A, 2 .. K; in numbering 1 (Mậu Binh, Poker) it is 3 .. K, A, 2.
 */
final class Hands {

	private Hands() {
	}

	/**
	 * The ids whose rank (2..14, ace high) passes keep, shuffled; the same each time when the
	 * system property svip.cards.seed is set (for tests).
	 */
	static List<Integer> deck(int numbering, IntPredicate keep) {
		List<Integer> d = new ArrayList<>();
		for (int c = 0; c < 52; c++)
			if (keep.test(rank(c, numbering)))
				d.add(c);
		Long seed = Long.getLong("svip.cards.seed");
		Collections.shuffle(d, seed == null ? new Random() : new Random(seed));
		return d;
	}

	/** Takes n cards off the deck. */
	static int[] draw(List<Integer> deck, int n) {
		int[] h = new int[n];
		for (int i = 0; i < n; i++)
			h[i] = deck.remove(deck.size() - 1);
		return h;
	}

	/** Rank 2..14, the ace high. */
	static int rank(int card, int numbering) {
		int r = card % 13;
		return numbering == 0 ? (r == 0 ? 14 : r + 1) : (r == 12 ? 2 : r + 3);
	}

	/** The kind of hand of a value: 0 high card .. 8 straight flush, as PokerCard numbers them. */
	static int kind(long value) {
		return (int) (value >> 20);
	}

	/**
	 * What a poker hand of up to five cards is worth: its kind, then the ranks that break ties
	 * (by how many of each, then rank), four bits each. Straights and flushes need five cards.
	 */
	static long value(int[] cards, int numbering) {
		int[] count = new int[15];
		for (int c : cards)
			count[rank(c, numbering)]++;
		List<Integer> order = new ArrayList<>();
		for (int r = 14; r >= 2; r--)
			if (count[r] > 0)
				order.add(r);
		order.sort((a, b) -> count[b] - count[a]);
		boolean five = cards.length == 5, flush = five, straight = five && order.size() == 5;
		for (int c : cards)
			flush &= c / 13 == cards[0] / 13;
		int top = order.get(0);
		if (straight && order.get(0) == 14 && order.get(1) == 5)
			top = 5; // A 2 3 4 5
		else if (straight)
			straight = order.get(0) - order.get(4) == 4;
		int a = count[order.get(0)], b = order.size() > 1 ? count[order.get(1)] : 0;
		int kind = straight && flush ? 8 : a == 4 ? 7 : a == 3 && b == 2 ? 6 : flush ? 5 : straight ? 4
				: a == 3 ? 3 : a == 2 && b == 2 ? 2 : a == 2 ? 1 : 0;
		long v = kind;
		for (int i = 0; i < 5; i++)
			v = v << 4 | (straight ? (i == 0 ? top : 0) : i < order.size() ? order.get(i) : 0);
		return v;
	}

	/** The best five of the cards (all of them when five or fewer). */
	static int[] best(int[] cards, int numbering) {
		if (cards.length <= 5)
			return cards;
		int[] best = null;
		long bestValue = -1;
		for (int m = 0; m < 1 << cards.length; m++)
			if (Integer.bitCount(m) == 5) {
				int[] h = new int[5];
				for (int i = 0, k = 0; i < cards.length; i++)
					if ((m >> i & 1) != 0)
						h[k++] = cards[i];
				long v = value(h, numbering);
				if (v > bestValue) {
					bestValue = v;
					best = h;
				}
			}
		return best;
	}

	/** Cards without the given ones (each taken once). */
	static int[] minus(int[] cards, int[] taken) {
		List<Integer> rest = new ArrayList<>();
		for (int c : cards)
			rest.add(c);
		for (int c : taken)
			rest.remove((Integer) c);
		return rest.stream().mapToInt(Integer::intValue).toArray();
	}

	/** The same cards, in any order. */
	static boolean same(int[] a, int[] b) {
		return a.length == b.length && minus(a, b).length == 0;
	}

	/**
	 * A Liêng hand of three (numbering 0): sáp (three of a rank) over liêng (a run, A 2 3 the
	 * lowest and Q K A the highest) over ảnh (three faces) over points (the sum, faces counting 0,
	 * modulo 10); then the best card.
	 */
	static long lieng(int[] c) {
		int[] r = { rank(c[0], 0), rank(c[1], 0), rank(c[2], 0) };
		java.util.Arrays.sort(r);
		int kind, main = 0, points = 0;
		for (int x : r)
			points += x == 14 ? 1 : x > 10 ? 0 : x;
		if (r[0] == r[2]) {
			kind = 3;
			main = r[0];
		} else if (r[0] + 1 == r[1] && r[1] + 1 == r[2] || r[0] == 2 && r[1] == 3 && r[2] == 14) {
			kind = 2;
			main = r[2] == 14 && r[0] == 2 ? 3 : r[2];
		} else if (r[0] > 10 && r[2] < 14) {
			kind = 1;
		} else {
			kind = 0;
			main = points % 10;
		}
		return (long) kind << 16 | main << 8 | best(c);
	}

	/**
	 * Ba Cây points of three (numbering 0, A to 9): 100 for sáp, else the sum modulo 10, a 0
	 * counting 10; 99 stands for 10 with the A♦ (the client's "10 Át rô").
	 */
	static int baCay(int[] c) {
		if (c[0] % 13 == c[1] % 13 && c[1] % 13 == c[2] % 13)
			return 100;
		int sum = 0;
		boolean aceDiamonds = false;
		for (int x : c) {
			sum += x % 13 + 1;
			aceDiamonds |= x == 26;
		}
		return sum % 10 != 0 ? sum % 10 : aceDiamonds ? 99 : 10;
	}

	/** Ba Cây: points, then the best card by suit (♦ ♥ ♣ ♠) and then its number (A high). */
	static long baCayValue(int[] c) {
		return (long) baCay(c) << 8 | best(c);
	}

	/** The best single card of three by suit ♦ ♥ ♣ ♠, then rank (numbering 0). */
	private static int best(int[] c) {
		int best = 0;
		for (int x : c)
			best = Math.max(best, new int[] { 0, 1, 3, 2 }[x / 13] << 4 | rank(x, 0));
		return best;
	}
}
