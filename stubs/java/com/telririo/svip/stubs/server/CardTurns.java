package com.telririo.svip.stubs.server;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Part of the stand-in game server: what the turn-by-turn card games (Tiến lên, Sâm, Phỏm) share.
 * The seats dealt in and their cards from a shuffled deck, the turn (a bot's plain move is made
 * for it after a moment, and so is a player's who lets the time run out), and the end of the hand
 * with each seat's cards, rank and money.
 */
abstract class CardTurns implements Table.Game {

	/**
	 * A bot moves after svip.bot.ms (900 ms); a player who waits 25 s (the client counts down 20)
	 * has the plain move made for them. svip.cards.seed, when set, makes every deal the same.
	 */
	static final long WAIT_MS = 25000;
	Table t;
	/** The seats dealt in, in seat order, and the cards each holds. */
	final List<Table.Seat> in = new ArrayList<>();
	final Map<Table.Seat, List<Integer>> hands = new HashMap<>();
	/** The rest of the shuffled deck (52 cards, numbered as the game's client reads them). */
	List<Integer> deck;
	Table.Seat turn;
	/** The last hand's winner, who leads the next one. */
	String winner = "";
	private int turns;

	/** The plain move for the seat whose turn it is (a bot, or a player out of time). */
	abstract void auto(Table.Seat s) throws IOException;

	/** Whether the seat still takes turns in this hand. */
	boolean plays(Table.Seat s) {
		return true;
	}

	/** The hand ends when no seat takes turns any more (Phỏm: all have laid down). */
	void over() {
	}

	/** A new hand: every seated player is in it, with a fresh shuffled deck. */
	void begin(Table t) {
		this.t = t;
		in.clear();
		hands.clear();
		turn = null;
		for (Table.Seat s : t.seats)
			if (s != null) {
				in.add(s);
				hands.put(s, new ArrayList<>());
			}
		deck = new ArrayList<>();
		for (int c = 0; c < 52; c++)
			deck.add(c);
		Long seed = Long.getLong("svip.cards.seed");
		Collections.shuffle(deck, seed == null ? new Random() : new Random(seed));
	}

	/** Deals n cards from the deck to the seat. */
	void give(Table.Seat s, int n) {
		for (int i = 0; i < n; i++)
			hands.get(s).add(deck.remove(deck.size() - 1));
	}

	/** 15: each player gets their cards and who plays; watchers only who plays. */
	void sendStart() {
		for (Table.Seat s : in)
			Lobby.send(s.session, 15, o -> {
				o.writeByte(1);
				bytes(o, hands.get(s));
				names(o);
			});
		for (Session w : new ArrayList<>(t.watchers))
			Lobby.send(w, 15, o -> {
				o.writeByte(2);
				names(o);
			});
	}

	private void names(DataOutputStream o) throws IOException {
		o.writeByte(in.size());
		for (Table.Seat s : in)
			o.writeUTF(s.user.name);
	}

	/** Cards as the client reads them: an int count, then one byte each. */
	static void bytes(DataOutputStream o, List<Integer> cards) throws IOException {
		o.writeInt(cards.size());
		for (int c : cards)
			o.writeByte(c);
	}

	/** The last winner if dealt in, else the first seat that passes the test. */
	Table.Seat leader(Predicate<Table.Seat> test) {
		for (Table.Seat s : in)
			if (s.user.name.equals(winner))
				return s;
		for (Table.Seat s : in)
			if (test.test(s))
				return s;
		return in.get(0);
	}

	/** The first seat after s, going round, that passes the test (s itself last), or null. */
	Table.Seat next(Table.Seat s, Predicate<Table.Seat> test) {
		int i = in.indexOf(s);
		for (int k = 1; k <= in.size(); k++) {
			Table.Seat q = in.get(Math.floorMod(i + k, in.size()));
			if (test.test(q))
				return q;
		}
		return null;
	}

	/** Gives the seat the turn; its plain move is made for it if it waits (a bot, shortly). */
	void turn(Table.Seat s) {
		turn = s;
		int k = ++turns;
		t.later(s.bot() ? Long.getLong("svip.bot.ms", 900) : WAIT_MS, () -> {
			if (turns == k && in.contains(s))
				auto(s);
		});
	}

	/** 22: whose turn it is, to everyone, and the turn given. */
	void announce(Table.Seat s) {
		t.send(22, o -> o.writeUTF(s.user.name), null);
		turn(s);
	}

	/**
	 * Losers pay the winner: each payer's amount (capped at what they have) goes to the seat
	 * ranked 1. Returns the money each seat won (negative: lost).
	 */
	Map<Table.Seat, Long> settle(Map<Table.Seat, Integer> rank, Map<Table.Seat, Long> pays) {
		Map<Table.Seat, Long> won = new HashMap<>();
		Table.Seat first = null;
		long pot = 0;
		for (Table.Seat s : in) {
			long p = Math.min(pays.getOrDefault(s, 0L), s.money());
			won.put(s, -p);
			pot += p;
			if (rank.get(s) == 1)
				first = s;
		}
		won.merge(first, pot, Long::sum);
		return won;
	}

	/**
	 * Ends the hand: each seat's cards left (32), ranks and money (33), the money applied to the
	 * accounts and shown (69); then the table is free for the next hand.
	 */
	void finish(Map<Table.Seat, Integer> rank, Map<Table.Seat, Long> won) {
		turn = null;
		for (Table.Seat s : in) {
			List<Integer> h = hands.get(s);
			if (!h.isEmpty())
				t.send(32, o -> {
					o.writeUTF(s.user.name);
					bytes(o, h);
				}, null);
		}
		t.send(33, o -> {
			o.writeByte(in.size());
			for (Table.Seat s : in) {
				o.writeUTF(s.user.name);
				o.writeByte(rank.get(s));
				o.writeLong(won.get(s));
			}
		}, null);
		for (Table.Seat s : in) {
			s.win(won.get(s));
			(rank.get(s) == 1 ? s.user.wins : s.user.losses)[t.game]++;
			if (rank.get(s) == 1)
				winner = s.user.name;
		}
		t.send(69, o -> {
			o.writeByte(in.size());
			for (Table.Seat s : in) {
				o.writeUTF(s.user.name);
				o.writeLong(s.user.xu);
				o.writeLong(s.money());
				o.writeBoolean(won.get(s) > 0);
			}
		}, null);
		t.endGame();
	}

	/** A player gone mid-hand leaves it; a lone player left wins it, without money. */
	@Override
	public void left(Table t, Table.Seat s) {
		boolean had = turn == s;
		Table.Seat n = next(s, q -> q != s && plays(q));
		in.remove(s);
		hands.remove(s);
		if (in.size() == 1) {
			Map<Table.Seat, Integer> rank = new HashMap<>();
			Map<Table.Seat, Long> won = new HashMap<>();
			rank.put(in.get(0), 1);
			won.put(in.get(0), 0L);
			finish(rank, won);
		} else if (had && n == null)
			over();
		else if (had)
			announce(n);
	}
}
