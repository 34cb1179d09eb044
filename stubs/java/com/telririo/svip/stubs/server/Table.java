package com.telririo.svip.stubs.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Stand-in game server: one table of a game's room, with its seats (master, who is ready), its
 * watchers, bet and password. A card game's rules plug in as a {@link Game} put in {@link #RULES}.
 */
public class Table {

	/** The rules of one card game at a table. */
	public interface Game {
		/** The master started a hand (command 15); the table is marked playing beforehand. */
		void start(Table t) throws IOException;

		/** A game command from a seated player (see Lobby.move), its data still unread. */
		void move(Table t, Seat s, int cmd, DataInputStream in) throws IOException;

		/** A player left (or was disconnected) during a hand; the seat is already empty. */
		default void left(Table t, Seat s) {
		}

		/** How many stand-in seats (bots) join a lone player, so that one person can play. */
		default int bots(Table t) {
			return Math.min(2, t.size - 1);
		}
	}

	/** A step of a hand run later (see {@link #later}). */
	public interface Step {
		void run() throws IOException;
	}

	/** Rules by game id; each new table takes a fresh Game from here. */
	public static final Map<Integer, Supplier<Game>> RULES = new HashMap<>();
	/** The client's card games (FitSelectGame). */
	static final int[] GAMES = { 0, 1, 2, 3, 4, 5, 6, 8, 9, 11, 13 };
	/** Seats of a new table and the most a created one may have, by game id. */
	static final int[] SEATS = { 4, 4, 5, 4, 5, 5, 4, 0, 5, 9, 0, 2, 0, 4 };
	/** The bet levels (command -62); the rooms are seeded with the first six. */
	static final long[] BETS = { 100, 500, 1000, 2000, 5000, 10000, 20000, 50000, 100000 };
	static final List<Table> ALL = new ArrayList<>();
	private static int nextId = 1, nextBot = 1;
	/** The stand-in's timer: hands' later steps, and the scratch cards' answers (Account). */
	static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "table timer");
		t.setDaemon(true);
		return t;
	});

	/** One seated player. */
	public static class Seat {
		public final Session session;
		public final User user;
		public final int pos;
		public boolean ready, leaving;
		/** Money brought to the table in the games with a buy-in (2, 5, 8); -1: the account's xu. */
		public long stack = -1;

		Seat(Session session, User user, int pos) {
			this.session = session;
			this.user = user;
			this.pos = pos;
		}

		/** A stand-in seat: no socket, always ready; the rules make its moves. */
		public boolean bot() {
			return session == null;
		}

		public long money() {
			return stack < 0 ? user.xu : stack;
		}

		/** Money won (or lost, when negative) at this table. */
		public void win(long d) {
			if (stack >= 0) {
				stack += d;
				user.won += Math.max(d, 0);
			} else
				user.win(d);
		}
	}

	public final int id, game, room, size;
	public long bet;
	public String password = "";
	public boolean playing;
	/** Made by a player (-77): dropped once nobody is left at it. */
	boolean made;
	public final Seat[] seats;
	public final List<Session> watchers = new ArrayList<>();
	public Seat master;
	/** This table's rules, or null when no module plays this game yet. */
	public final Game rules;
	/** Counts hands: a step scheduled with {@link #later} runs only within the same hand. */
	public int hand;
	/** The server's lock (taken from the first session seated), held while a later step runs. */
	private Object lock = this;

	Table(int game, int room, long bet, int size) {
		this.id = nextId++;
		this.game = game;
		this.room = room;
		this.bet = bet;
		this.size = size;
		seats = new Seat[size];
		Supplier<Game> r = RULES.get(game);
		rules = r == null ? null : r.get();
		ALL.add(this);
	}

	/**
	 * The tables of a game's room; an unseen room gets two empty tables at each low bet. Tables
	 * that players made and left are dropped.
	 */
	static List<Table> of(int game, int room) {
		ALL.removeIf(t -> t.made && t.players() + t.watchers.size() == 0);
		List<Table> list = new ArrayList<>();
		for (Table t : ALL)
			if (t.game == game && t.room == room)
				list.add(t);
		if (list.isEmpty() && game >= 0 && game < SEATS.length && SEATS[game] > 0)
			for (int i = 0; i < 12; i++)
				list.add(new Table(game, room, BETS[i / 2], SEATS[game]));
		return list;
	}

	static Table byId(int id) {
		for (Table t : ALL)
			if (t.id == id)
				return t;
		return null;
	}

	/** The least xu to sit down, and the most brought to a buy-in table. */
	public long need() {
		return bet * 10;
	}

	public long max() {
		return bet * 200;
	}

	boolean buyIn() {
		return game == 2 || game == 5 || game == 8;
	}

	public int players() {
		int n = 0;
		for (Seat s : seats)
			n += s == null ? 0 : 1;
		return n;
	}

	public Seat seat(Session s) {
		for (Seat p : seats)
			if (p != null && p.session == s)
				return p;
		return null;
	}

	/** Seats the session at the first free place (null when full); the first player is master. */
	Seat sit(Session s, long buy) {
		for (int i = 0; i < size; i++)
			if (seats[i] == null) {
				Seat p = seats[i] = new Seat(s, s == null ? bot() : s.user, i);
				if (buyIn()) {
					p.stack = Math.min(buy > 0 ? Math.max(buy, need()) : max(), Math.min(max(), p.user.xu));
					p.user.add(-p.stack);
				}
				if (s == null)
					p.ready = true;
				else {
					lock = s.server;
					if (master == null || master.bot())
						master = p;
					watchers.remove(s);
				}
				return p;
			}
		return null;
	}

	/** A fresh stand-in account, not listed among the users. */
	private User bot() {
		int n = nextBot++;
		User u = new User("bot" + n, "", true);
		User.ALL.remove(u.name);
		u.displayName = "Máy " + n;
		u.xu = Math.max(u.xu, need() * 20);
		return u;
	}

	/**
	 * Seats the rules' number of bots beside the player who just sat down when nobody else is
	 * playing here; returns them, to be announced (command 19).
	 */
	List<Seat> addBots() {
		List<Seat> list = new ArrayList<>();
		if (rules != null && !playing && humans() == 1)
			for (int n = rules.bots(this); n > 0 && players() < size; n--)
				list.add(sit(null, -1));
		return list;
	}

	/** Takes a bot off its seat, between hands, and tells the table (16); false when none. */
	boolean dropBot(Seat b) {
		if (b == null || !b.bot() || playing)
			return false;
		seats[b.pos] = null;
		send(16, o -> {
			o.writeShort(id);
			o.writeUTF(masterNick());
			o.writeUTF(b.user.name);
		}, null);
		return true;
	}

	/** The first bot seated here, or null. */
	Seat aBot() {
		for (Seat s : seats)
			if (s != null && s.bot())
				return s;
		return null;
	}

	/** The seated players who are people, not bots. */
	public int humans() {
		int n = 0;
		for (Seat s : seats)
			n += s != null && !s.bot() ? 1 : 0;
		return n;
	}

	/**
	 * Runs the step after the delay under the server's lock, if the hand it belongs to is still
	 * being played: for bots' moves and timeouts.
	 */
	public void later(long ms, Step step) {
		int h = hand;
		TIMER.schedule(() -> {
			synchronized (lock) {
				if (playing && hand == h)
					try {
						step.run();
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		}, ms, TimeUnit.MILLISECONDS);
	}

	/**
	 * Takes the session off its seat or the watchers; a leaving master passes the table on. Money
	 * brought to the table goes back to the account, and the client is told (109).
	 */
	void remove(Session s) {
		watchers.remove(s);
		Seat p = seat(s);
		if (p == null)
			return;
		seats[p.pos] = null;
		if (p.stack > 0) {
			p.user.add(p.stack);
			Account.money(s, "Rời bàn");
		}
		if (master == p) {
			master = null;
			for (Seat o : seats)
				if (o != null && !o.bot() && master == null)
					master = o;
		}
		if (master != null)
			master.ready = false;
		if (playing && rules != null)
			rules.left(this, p);
		if (humans() == 0) {
			// The bots go with the last player, ending any hand.
			playing = false;
			hand++;
			for (Seat b; (b = aBot()) != null;)
				dropBot(b);
		}
	}

	/** Called by the rules when a hand ends: players who asked to leave go, the rest unready. */
	public void endGame() {
		playing = false;
		hand++;
		for (Seat s : seats)
			if (s != null) {
				s.ready = s.bot();
				if (s.bot() && s.money() < need())
					s.win(need() * 20);
				if (s.leaving)
					Lobby.leave(s.session, true);
			}
		if (aBot() != null)
			sendReady();
	}

	/** 25: who is ready, to everyone at the table (the master is never). */
	void sendReady() {
		send(25, o -> {
			o.writeShort(0);
			o.writeByte(players() - (master == null ? 0 : 1));
			for (Seat q : seats)
				if (q != null && q != master) {
					o.writeUTF(q.user.name);
					o.writeBoolean(q.ready);
				}
		}, null);
	}

	public String masterNick() {
		return master == null ? "" : master.user.name;
	}

	/** Sends to every seated player and watcher but one (which may be null). */
	public void send(int cmd, Session.Body body, Session except) {
		for (Seat s : seats)
			if (s != null && !s.bot() && s.session != except)
				Lobby.send(s.session, cmd, body);
		for (Session w : new ArrayList<>(watchers))
			if (w != except)
				Lobby.send(w, cmd, body);
	}

	/** One row of the table list (commands 2 and 44). */
	void item(DataOutputStream out) throws IOException {
		out.writeShort(id);
		out.writeByte(playing ? 1 : 0);
		out.writeByte(players());
		out.writeByte(password.isEmpty() ? 0 : 1);
		out.writeLong(bet);
		out.writeLong(need());
		out.writeLong(max());
		out.writeByte(size);
	}

	/** What a player (command 3) or watcher (-83) reads after the header: master and seats. */
	void body(DataOutputStream out) throws IOException {
		out.writeByte(0);
		out.writeUTF(masterNick());
		out.writeByte(players());
		out.writeInt(20);
		out.writeBoolean(playing);
		for (Seat s : seats)
			if (s != null) {
				out.writeUTF(s.user.name);
				out.writeUTF(s.user.displayName);
				out.writeUTF(s.user.avatarLink);
				out.writeInt(s.user.avatar);
				out.writeByte(s.pos);
				out.writeLong(s.money());
				out.writeBoolean(s.ready);
				out.writeLong(s.money()); // the money the seat shows (PlayerInfo.folowMoney)
			}
	}
}
