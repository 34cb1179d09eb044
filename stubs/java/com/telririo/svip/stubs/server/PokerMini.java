package com.telririo.svip.stubs.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in game server: Poker mini. A spin deals five cards from a shuffled deck (a card's id is 13
 * times its suit plus its rank, rank 0 the ace to 12 the king) and pays the stake times PAYS of the
 * hand's type: 0 high card, 1 pair, 2 two pairs, 3 three of a kind, 4 straight, 5 flush, 6 full
 * house, 7 four of a kind, 8 straight flush. A royal flush, type 10, wins the pot of its bet level;
 * each stake puts a fiftieth into its level's pot.
 */
final class PokerMini {

	static final int[] LEVELS = { 100, 1000, 10000 };
	static final float[] PAYS = { 0, 1, 4, 8, 15, 20, 30, 80, 500 };
	static final int JACKPOT = 10, SEED = 1000, SHARE = 50, KEPT = 30;

	/** One spin, for the history. */
	static final class Spin {
		final String time = MiniGames.now();
		final int bet;
		final long won;
		final int[] cards;

		Spin(int bet, long won, int[] cards) {
			this.bet = bet;
			this.won = won;
			this.cards = cards;
		}
	}

	/** The pot of each bet level. */
	private final long[] pots = new long[LEVELS.length];
	/** The sessions that joined, and the bet level (1 to 3) each has chosen. */
	private final Map<Session, Integer> joined = new HashMap<Session, Integer>();
	private final Map<String, Deque<Spin>> history = new HashMap<String, Deque<Spin>>();

	PokerMini(GameServer server) {
		for (int i = 0; i < pots.length; i++)
			pots[i] = (long) LEVELS[i] * SEED;
		// -25 carries the table (one byte); there is one.
		MiniGames.on(server, -25, (s, cmd, in) -> join(s));
		MiniGames.on(server, 98, (s, cmd, in) -> choose(s, in.readInt()));
		MiniGames.on(server, -26, (s, cmd, in) -> spin(s, in.readInt()));
		// -22 carries the room (an int); there is one.
		MiniGames.on(server, -22, (s, cmd, in) -> history(s));
		MiniGames.on(server, -24, (s, cmd, in) -> exit(s));
	}

	private static int level(int chosen) {
		return Math.max(1, Math.min(LEVELS.length, chosen));
	}

	/** The bet levels and the pay table (a row per hand type, a column per level), then the pot. */
	private void join(Session s) {
		joined.put(s, 1);
		MiniGames.send(s, -23, out -> {
			for (int bet : LEVELS)
				out.writeInt(bet);
			out.writeInt(PAYS.length);
			for (int level = 0; level < LEVELS.length; level++)
				for (float pay : PAYS)
					out.writeFloat(pay);
		});
		long pot = pots[0];
		MiniGames.send(s, -25, out -> out.writeLong(pot));
	}

	private void choose(Session s, int chosen) {
		int level = level(chosen);
		joined.put(s, level);
		long pot = pots[level - 1];
		MiniGames.send(s, 98, out -> out.writeLong(pot));
	}

	private void spin(Session s, int chosen) {
		int level = level(chosen), bet = LEVELS[level - 1];
		User u = s.user;
		if (!MiniGames.take(u, bet)) {
			Lobby.tell(s, "Bạn không đủ tiền để quay.");
			return;
		}
		pots[level - 1] += bet / SHARE;
		int[] cards = deal();
		int type = type(cards);
		long won = type == JACKPOT ? pots[level - 1] : (long) (bet * PAYS[type]);
		if (type == JACKPOT)
			pots[level - 1] = (long) bet * SEED;
		MiniGames.settle(u, bet, won);
		Deque<Spin> mine = history.computeIfAbsent(u.name, k -> new ArrayDeque<Spin>());
		mine.addFirst(new Spin(bet, won, cards));
		if (mine.size() > KEPT)
			mine.removeLast();
		// The money comes first: the client shows it when the cards stop turning.
		long money = u.xu, pot = pots[level - 1];
		MiniGames.send(s, -28, out -> out.writeLong(money));
		MiniGames.send(s, -27, out -> {
			out.writeInt(type);
			out.writeInt(cards.length);
			for (int c : cards)
				out.writeInt(c);
		});
		for (Map.Entry<Session, Integer> e : new ArrayList<Map.Entry<Session, Integer>>(joined.entrySet()))
			if (e.getValue() == level && !MiniGames.send(e.getKey(), -48, out -> out.writeLong(pot)))
				joined.remove(e.getKey());
	}

	private void history(Session s) {
		List<Spin> mine = new ArrayList<Spin>(history.getOrDefault(s.user.name, new ArrayDeque<Spin>()));
		MiniGames.send(s, -22, out -> {
			out.writeInt(mine.size());
			for (Spin spin : mine) {
				out.writeUTF(spin.time);
				out.writeInt(spin.bet);
				out.writeLong(spin.won);
				out.writeInt(spin.cards.length);
				for (int c : spin.cards)
					out.writeInt(c);
			}
		});
	}

	private void exit(Session s) {
		joined.remove(s);
		MiniGames.send(s, -24, null);
	}

	/** Five cards off the top of a shuffled deck. */
	static int[] deal() {
		List<Integer> deck = new ArrayList<Integer>();
		for (int c = 0; c < 52; c++)
			deck.add(c);
		Collections.shuffle(deck, MiniGames.RANDOM);
		int[] cards = new int[5];
		for (int i = 0; i < 5; i++)
			cards[i] = deck.get(i);
		return cards;
	}

	/** The hand's type, as in the class comment. */
	static int type(int[] cards) {
		int[] count = new int[15];
		boolean flush = true;
		for (int c : cards) {
			// Values 2 to 14, the ace high.
			count[c % 13 == 0 ? 14 : c % 13 + 1]++;
			flush &= c / 13 == cards[0] / 13;
		}
		int pairs = 0, most = 0, low = 0, high = 0;
		for (int v = 2; v <= 14; v++) {
			if (count[v] == 2)
				pairs++;
			most = Math.max(most, count[v]);
			if (count[v] > 0) {
				low = low == 0 ? v : low;
				high = v;
			}
		}
		boolean wheel = count[14] + count[2] + count[3] + count[4] + count[5] == 5 && most == 1;
		boolean straight = most == 1 && (high - low == 4 || wheel);
		if (straight && flush)
			return low == 10 ? JACKPOT : 8;
		if (most == 4)
			return 7;
		if (most == 3)
			return pairs == 1 ? 6 : 3;
		if (flush)
			return 5;
		if (straight)
			return 4;
		return pairs;
	}
}
