package com.telririo.svip.stubs.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in game server: the betting rounds that Liêng, Poker and Xì Tố share (the client's
 * CasinoToStage), and those three games. The turn (22) carries what the player must put in to
 * follow; a player follows or checks (60), raises (59) or folds (48), and the table sees each
 * move with the next turn and what that player must put in. Bots follow. The chips each seat put
 * in make the pots, shared at the showdown (32 cards, -101 winners, 69 money, 33 the end). The
 * seats play with the money they brought to the table (Seat.stack).
 */
abstract class CasinoTo extends Casino {

	/** A person's time to move, a little over the 20 s the client counts. */
	static final long TURN = 22000;

	long[] put;
	boolean[] folded, acted;
	int turn = -1, button = -1;

	/** After a betting round: the next card(s) and round, or the showdown. */
	abstract void street(Table t) throws IOException;

	/** What a hand still in is worth at the showdown. */
	abstract long value(int pos);

	/** The kind of hand (0..8) the client labels, or -1. */
	int kind(int pos) {
		return -1;
	}

	/** The cards listed for a player at the showdown (-101). */
	int[] result(int pos) {
		return new int[0];
	}

	/** A new hand: the seats, a moved button and no chips yet. */
	@Override
	void seat(Table t) {
		super.seat(t);
		put = new long[t.size];
		folded = new boolean[t.size];
		acted = new boolean[t.size];
		turn = -1;
		button = after(button, p -> true);
	}

	/** The money a seat has left to bet. */
	long left(int p) {
		return in[p].money() - put[p];
	}

	@Override
	long shown(Table.Seat s) {
		return left(s.pos);
	}

	boolean live(int p) {
		return in[p] != null && !folded[p];
	}

	long most() {
		return Arrays.stream(put).max().orElse(0);
	}

	long call(int p) {
		return p < 0 ? 0 : Math.min(most() - put[p], left(p));
	}

	long pot() {
		return Arrays.stream(put).sum();
	}

	/** The first seat after pos (in seat order, round the table) that passes the test, or -1. */
	int after(int pos, java.util.function.IntPredicate test) {
		for (int i = 1; i <= in.length; i++) {
			int p = Math.floorMod(pos + i, in.length);
			if (in[p] != null && test.test(p))
				return p;
		}
		return -1;
	}

	String nick(int p) {
		return p < 0 ? "" : in[p].user.name;
	}

	/** Ante, blind: chips put in outside a move. */
	void ante(int p, long x) {
		put[p] += Math.min(x, left(p));
	}

	/** The players still in the hand. */
	int alive() {
		int n = 0;
		for (int p = 0; p < in.length; p++)
			n += live(p) ? 1 : 0;
		return n;
	}

	/** Who moves next after p in this round: -1 when the round is over or one player is left. */
	int next(int p) {
		return alive() < 2 ? -1 : after(p, q -> live(q) && left(q) > 0 && (!acted[q] || put[q] < most()));
	}

	/** A betting round from the first player after pos who can still bet. */
	void round(Table t, int pos) throws IOException {
		Arrays.fill(acted, false);
		turn = next(pos);
		if (turn >= 0 && call(turn) == 0 && after(turn, q -> live(q) && left(q) > 0) == turn)
			turn = -1; // nobody left to bet against
		if (turn < 0) {
			street(t);
			return;
		}
		turn(t);
	}

	/** 22: whose turn it is and what that player must put in to follow. */
	void turn(Table t) {
		t.send(22, o -> {
			o.writeUTF(nick(turn));
			o.writeLong(call(turn));
		}, null);
		expect(t);
	}

	/**
	 * A bot moves after a moment (the system property svip.bot.ms, 800 ms); a person who does not
	 * move in time checks or folds.
	 */
	void expect(Table t) {
		int m = moves, p = turn;
		boolean bot = in[p].bot();
		t.later(bot ? Long.getLong("svip.bot.ms", 800) : TURN, () -> {
			if (moves == m && turn == p && !over)
				act(t, p, bot || call(p) == 0 ? 60 : 48, 0);
		});
	}

	@Override
	public void move(Table t, Table.Seat s, int cmd, DataInputStream data) throws IOException {
		if (over || in.length <= s.pos || in[s.pos] != s)
			return;
		if (cmd == 59 && s.pos == turn) {
			data.readInt();
			act(t, s.pos, 59, data.readLong());
		} else if ((cmd == 48 || cmd == 60) && s.pos == turn)
			act(t, s.pos, cmd, 0);
		else if (cmd == -94)
			choose(t, s.pos, data.readByte());
	}

	/** Xì Tố: the card a player shows. */
	void choose(Table t, int p, int index) throws IOException {
	}

	/** A move of the player whose turn it is: 48 fold, 60 follow or check, 59 raise by raise. */
	void act(Table t, int p, int cmd, long raise) throws IOException {
		moves++;
		acted[p] = true;
		long call = call(p), x = 0;
		if (cmd == 48)
			folded[p] = true;
		else if (cmd == 59 && raise > 0 && left(p) > call) {
			x = Math.min(left(p), call + raise);
			Arrays.fill(acted, false);
			acted[p] = true;
		} else {
			cmd = 60;
			x = call;
		}
		put[p] += x;
		int n = turn = next(p);
		long pay = x, toCall = call(n);
		if (cmd == 48)
			t.send(48, o -> {
				o.writeUTF(nick(p));
				o.writeUTF(nick(n));
				o.writeLong(toCall);
			}, null);
		else if (cmd == 60)
			t.send(60, o -> {
				o.writeLong(pay);
				o.writeUTF(nick(p));
				o.writeUTF(nick(n));
				o.writeLong(toCall);
			}, null);
		else
			t.send(59, o -> {
				o.writeLong(pot());
				o.writeLong(pay - call);
				o.writeLong(pay);
				o.writeUTF(nick(p));
				o.writeUTF(nick(n));
				o.writeLong(toCall);
			}, null);
		if (x > 0)
			money(t, null);
		if (alive() < 2)
			showdown(t);
		else if (n < 0)
			street(t);
		else
			expect(t);
	}

	/** A player who leaves during the hand folds; the chips put in stay in the pot. */
	@Override
	public void left(Table t, Table.Seat s) {
		int p = s.pos;
		if (in.length <= p || in[p] != s)
			return;
		if (s.stack >= 0)
			s.user.add(-put[p]); // the seat's stack went back whole
		folded[p] = true;
		in[p] = null;
		try {
			if (over)
				return;
			if (alive() < 2)
				showdown(t);
			else if (turn == p && (turn = next(p)) < 0)
				street(t);
			else if (turn >= 0 && in[turn] != null && turn == next(p))
				turn(t); // the turn passed on from the player who left
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The pots, from the smallest stake up, each to the best hands still in that put that much;
	 * the cards shown (32), the winners (-101), the money (69) and, a moment later, the end (33).
	 */
	void showdown(Table t) throws IOException {
		over = true;
		turn = -1;
		List<Integer> live = new ArrayList<>();
		for (int p = 0; p < in.length; p++)
			if (live(p))
				live.add(p);
		long[] won = new long[in.length], net = new long[in.length];
		long prev = 0;
		for (long level : Arrays.stream(put).distinct().sorted().toArray()) {
			long pot = 0, best = -1;
			for (long x : put)
				pot += Math.min(x, level) - Math.min(x, prev);
			List<Integer> winners = new ArrayList<>();
			for (int p : live)
				if (put[p] >= level || live.size() == 1) {
					long v = live.size() == 1 ? 0 : value(p);
					if (v > best)
						winners.clear();
					if (v >= best) {
						best = v;
						winners.add(p);
					}
				}
			if (winners.isEmpty())
				winners = live;
			for (int i = 0; i < winners.size(); i++)
				won[winners.get(i)] += pot / winners.size() + (i == 0 ? pot % winners.size() : 0);
			prev = level;
		}
		for (int p = 0; p < in.length; p++)
			net[p] = won[p] - put[p];
		live.sort((a, b) -> Long.compare(won[b], won[a]));
		boolean shown = live.size() > 1;
		if (shown)
			for (int p : live)
				show(t, in[p], cards[p]);
		t.send(-101, o -> {
			o.writeByte(live.size());
			for (int p : live) {
				int[] c = shown ? result(p) : new int[0];
				o.writeUTF(nick(p));
				o.writeLong(won[p]);
				o.writeByte(0);
				o.writeByte(shown ? kind(p) : -1);
				o.writeByte(c.length);
				for (int x : c)
					o.writeByte(x);
			}
		}, null);
		pay(net);
		Arrays.fill(put, 0);
		money(t, net);
		t.later(3000, () -> end(t, net, null));
	}

	/**
	 * Liêng (game 5): everyone puts in the table's bet and gets three cards; one betting round;
	 * the best hand (Hands.lieng) takes the pot. The client shows the cards turned over (32).
	 */
	static class Lieng extends CasinoTo {
		@Override
		public void start(Table t) throws IOException {
			seat(t);
			List<Integer> deck = Hands.deck(0, r -> true);
			for (Table.Seat s : hand()) {
				cards[s.pos] = Hands.draw(deck, 3);
				ante(s.pos, t.bet);
			}
			deal(t, null);
			money(t, null);
			round(t, button);
		}

		@Override
		void street(Table t) throws IOException {
			showdown(t);
		}

		@Override
		long value(int p) {
			return Hands.lieng(cards[p]);
		}
	}

	/**
	 * Poker (game 8), Texas hold'em: two cards each, the blinds (-109: small, big, both), a round
	 * before the flop, then the board (-106, all its cards each time: 3, 4, 5) and a round after
	 * each; the best five of seven win.
	 */
	static class Poker extends CasinoTo {
		int[] board;
		List<Integer> deck;

		@Override
		public void start(Table t) throws IOException {
			seat(t);
			deck = Hands.deck(1, r -> true);
			board = new int[0];
			for (Table.Seat s : hand())
				cards[s.pos] = Hands.draw(deck, 2);
			int small = after(button, p -> true), big = after(small, p -> true);
			ante(small, t.bet);
			ante(big, t.bet * 2);
			deal(t, null);
			t.send(-109, o -> {
				o.writeUTF(nick(small));
				o.writeUTF(nick(big));
				o.writeLong(t.bet * 3);
			}, null);
			money(t, null);
			round(t, big);
		}

		@Override
		void street(Table t) throws IOException {
			if (board.length == 5) {
				showdown(t);
				return;
			}
			int[] more = Hands.draw(deck, board.length == 0 ? 3 : 1);
			board = Arrays.copyOf(board, board.length + more.length);
			System.arraycopy(more, 0, board, board.length - more.length, more.length);
			t.send(-106, o -> {
				o.writeInt(board.length);
				for (int c : board)
					o.writeByte(c);
			}, null);
			round(t, button);
		}

		int[] seven(int p) {
			int[] all = Arrays.copyOf(cards[p], 2 + board.length);
			System.arraycopy(board, 0, all, 2, board.length);
			return all;
		}

		@Override
		long value(int p) {
			return Hands.value(Hands.best(seven(p), 1), 1);
		}

		@Override
		int kind(int p) {
			return Hands.kind(value(p));
		}

		/** The two cards, then the best five (which the client lights up). */
		@Override
		int[] result(int p) {
			int[] r = Arrays.copyOf(cards[p], 7);
			System.arraycopy(Hands.best(seven(p), 1), 0, r, 2, 5);
			return r;
		}
	}

	/**
	 * Xì Tố (game 2), with the 32 cards from 7 to A: everyone puts in the table's bet and gets
	 * two cards, and chooses the one to show (-95 asks, -94 tells the chooser; the others see it
	 * as a card given, 5); a round, then one more card shown to each (5) and a round, up to five
	 * cards; the best five win.
	 */
	static class XiTo extends CasinoTo {
		static final int CHOOSE = 10;
		List<Integer> deck;
		boolean choosing;

		@Override
		public void start(Table t) throws IOException {
			seat(t);
			deck = Hands.deck(0, r -> r >= 7);
			for (Table.Seat s : hand()) {
				cards[s.pos] = Hands.draw(deck, 2);
				ante(s.pos, t.bet);
			}
			deal(t, null);
			money(t, null);
			choosing = true;
			for (Table.Seat s : hand())
				if (s.bot())
					acted[s.pos] = true; // shows its second card
				else
					Lobby.send(s.session, -95, o -> o.writeByte(CHOOSE));
			t.later(CHOOSE * 1000 + 1000, () -> shown(t));
		}

		/** -94: a player shows card index (0 or 1); the shown card is kept second. */
		@Override
		void choose(Table t, int p, int index) throws IOException {
			if (!choosing || acted[p] || index < 0 || index > 1)
				return;
			pick(p, index);
			for (Table.Seat s : hand())
				if (!acted[s.pos])
					return;
			shown(t);
		}

		void pick(int p, int index) {
			acted[p] = true;
			if (index == 0) {
				int c = cards[p][0];
				cards[p][0] = cards[p][1];
				cards[p][1] = c;
			}
			Lobby.send(in[p].session, -94, o -> o.writeByte(index));
		}

		/** The cards chosen (or the first, for whom did not choose) go to the others (5). */
		void shown(Table t) throws IOException {
			if (!choosing)
				return;
			for (Table.Seat s : hand())
				if (!acted[s.pos])
					pick(s.pos, 0); // the first card shows
			choosing = false;
			for (Table.Seat s : hand())
				give(t, s.pos, s.session);
			round(t, button);
		}

		/** 5: the last card of p, shown to the table (but not to except). */
		void give(Table t, int p, Session except) {
			int c = cards[p][cards[p].length - 1];
			t.send(5, o -> {
				o.writeByte(c);
				o.writeUTF(nick(p));
			}, except);
		}

		@Override
		void street(Table t) throws IOException {
			if (cards[after(-1, this::live)].length == 5) {
				showdown(t);
				return;
			}
			for (int p = 0; p < in.length; p++)
				if (live(p)) {
					cards[p] = Arrays.copyOf(cards[p], cards[p].length + 1);
					cards[p][cards[p].length - 1] = Hands.draw(deck, 1)[0];
					give(t, p, null);
				}
			round(t, button);
		}

		@Override
		long value(int p) {
			return Hands.value(cards[p], 0);
		}

		@Override
		int kind(int p) {
			return Hands.kind(value(p));
		}

		@Override
		int[] result(int p) {
			return cards[p];
		}
	}
}
