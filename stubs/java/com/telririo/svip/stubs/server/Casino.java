package com.telririo.svip.stubs.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in game server: what the casino tables share (Mậu Binh, Ba Cây, Liêng, Poker, Xì Tố).
 * Their client stages have no start button: a table with a person and someone to play against
 * deals by itself, after a countdown (-96), a few seconds after the last hand. Here are the seats
 * dealt in and their cards, the deal (15), the cards shown at the end (32), the money (69) and
 * the end of the hand (33).
 */
abstract class Casino implements Table.Game {

	static final int COUNTDOWN = 3;
	/** Pause after a hand, so that its result stays on the screen. */
	static final long REST = 5000;

	/** The seats dealt in, by position (null: not in this hand, or left it), and their cards. */
	Table.Seat[] in = new Table.Seat[0];
	int[][] cards;
	/** Moves made in this hand: a timeout acts only when none came since it was set. */
	int moves;
	/** The hand is being settled: moves are no longer taken. */
	boolean over;
	private long startAt, endedAt;

	static void register(GameServer server) {
		Table.RULES.put(2, CasinoTo.XiTo::new);
		Table.RULES.put(3, MauBinh::new);
		Table.RULES.put(4, BaCay::new);
		Table.RULES.put(5, CasinoTo.Lieng::new);
		Table.RULES.put(8, CasinoTo.Poker::new);
		Lobby.move(server, 48, 59, 60, -94, -86, -91, 37);
		Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "casino start");
			t.setDaemon(true);
			return t;
		}).scheduleWithFixedDelay(() -> {
			synchronized (server) {
				for (Table t : new ArrayList<>(Table.ALL))
					if (t.rules instanceof Casino)
						try {
							((Casino) t.rules).tick(t);
						} catch (Exception e) {
							e.printStackTrace();
						}
			}
		}, 1, 1, TimeUnit.SECONDS);
	}

	/** Once a second: counts down (-96) and deals at a table where a person has someone to play. */
	void tick(Table t) throws IOException {
		long now = System.currentTimeMillis();
		if (t.playing || t.humans() == 0 || can(t).size() < 2 || now < endedAt + REST) {
			startAt = 0;
			return;
		}
		if (startAt == 0) {
			startAt = now + COUNTDOWN * 1000;
			t.send(-96, o -> o.writeByte(COUNTDOWN), null);
		} else if (now >= startAt) {
			startAt = 0;
			t.playing = true;
			start(t);
		}
	}

	/** The seats with the money to be dealt in (twice the table's bet). */
	static List<Table.Seat> can(Table t) {
		List<Table.Seat> list = new ArrayList<>();
		for (Table.Seat s : t.seats)
			if (s != null && s.money() >= t.bet * 2)
				list.add(s);
		return list;
	}

	/** A new hand: the seats that can pay are in it; moves, cards and flags are cleared. */
	void seat(Table t) {
		in = new Table.Seat[t.size];
		cards = new int[t.size][];
		for (Table.Seat s : can(t))
			in[s.pos] = s;
		moves = 0;
		over = false;
	}

	/** The seats of the hand, in seat order. */
	List<Table.Seat> hand() {
		List<Table.Seat> list = new ArrayList<>();
		for (Table.Seat s : in)
			if (s != null)
				list.add(s);
		return list;
	}

	/**
	 * 15: the deal. Each player of the hand reads 1, its own cards, the names of the hand and
	 * the game's extra data; the other seats and the watchers read 2 and the names.
	 */
	void deal(Table t, Session.Body extra) {
		List<Table.Seat> hand = hand();
		Session.Body names = o -> {
			o.writeByte(hand.size());
			for (Table.Seat s : hand)
				o.writeUTF(s.user.name);
		};
		for (Table.Seat s : t.seats)
			if (s != null && in[s.pos] == s)
				Lobby.send(s.session, 15, o -> {
					o.writeByte(1);
					o.writeInt(cards[s.pos].length);
					for (int c : cards[s.pos])
						o.writeByte(c);
					names.write(o);
					if (extra != null)
						extra.write(o);
				});
			else if (s != null)
				Lobby.send(s.session, 15, o -> {
					o.writeByte(2);
					names.write(o);
				});
		for (Session w : new ArrayList<>(t.watchers))
			Lobby.send(w, 15, o -> {
				o.writeByte(2);
				names.write(o);
			});
	}

	/** 32: a player's cards shown to the table. */
	static void show(Table t, Table.Seat s, int[] cards) {
		t.send(32, o -> {
			o.writeUTF(s.user.name);
			o.writeInt(cards.length);
			for (int c : cards)
				o.writeByte(c);
		}, null);
	}

	/** 69: the money of the hand's players; won tells who gains (no money flies from them). */
	void money(Table t, long[] won) {
		List<Table.Seat> list = hand();
		t.send(69, o -> {
			o.writeByte(list.size());
			for (Table.Seat s : list) {
				o.writeUTF(s.user.name);
				o.writeLong(s.user.xu);
				o.writeLong(shown(s));
				o.writeBoolean(won == null || won[s.pos] >= 0);
			}
		}, null);
	}

	/** The money a seat shows while a hand is played. */
	long shown(Table.Seat s) {
		return s.money();
	}

	/**
	 * 33: the end of the hand, each player's name, rank (1 won, 4 lost, 2 even), money and the
	 * game's extra data; the wins and losses are counted and the table is free again.
	 */
	void end(Table t, long[] net, Extra extra) {
		List<Table.Seat> hand = hand();
		for (Table.Seat s : hand)
			if (net[s.pos] > 0)
				s.user.wins[t.game]++;
			else if (net[s.pos] < 0)
				s.user.losses[t.game]++;
		t.send(33, o -> {
			o.writeByte(hand.size());
			for (Table.Seat s : hand) {
				o.writeUTF(s.user.name);
				o.writeByte(net[s.pos] > 0 ? 1 : net[s.pos] < 0 ? 4 : 2);
				o.writeLong(net[s.pos]);
				if (extra != null)
					extra.write(o, s);
			}
		}, null);
		over = true;
		endedAt = System.currentTimeMillis();
		t.endGame();
	}

	/** Writes a game's own fields of a player's line. */
	interface Extra {
		void write(java.io.DataOutputStream o, Table.Seat s) throws IOException;
	}

	/** Pays out: each player of the hand wins (or loses) its share. */
	void pay(long[] net) {
		for (Table.Seat s : hand())
			s.win(net[s.pos]);
	}
}
