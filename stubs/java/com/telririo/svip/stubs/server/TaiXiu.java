package com.telririo.svip.stubs.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in game server: Tài Xỉu, one table for everyone. A round takes bets for BET seconds; then
 * three dice are thrown (11 or more is Tài, side 1, less is Xỉu, side 2), the house pays winners
 * twice their stake, and WAIT seconds pass before the next round. Each player bets on one side.
 * The day's top (command 100) is the lobby's, from what {@link User#win} counts.
 */
final class TaiXiu {

	/** Round lengths in seconds; the system properties svip.taixiu.bet and .wait (over 3) shorten them, for tests. */
	static final int BET = Integer.getInteger("svip.taixiu.bet", 45), WAIT = Integer.getInteger("svip.taixiu.wait", 15);
	static final int SHOWN = 12, KEPT = 100, LOG = 30;

	/** One bet as placed. */
	static final class Bet {
		final Session session;
		final User user;
		final byte side;
		final long amount;
		/** The hour only: the round's list has no room for the date, which the round shows. */
		final String time = MiniGames.now().substring(0, 8);

		Bet(Session session, User user, byte side, long amount) {
			this.session = session;
			this.user = user;
			this.side = side;
			this.amount = amount;
		}
	}

	/** One round: its bets, then its dice. */
	static final class Round {
		final int id;
		final List<Bet> bets = new ArrayList<Bet>();
		int[] dice;
		String time;

		Round(int id) {
			this.id = id;
		}

		byte side() {
			return (byte) (dice[0] + dice[1] + dice[2] >= 11 ? 1 : 2);
		}

		long total(int side, User u) {
			long t = 0;
			for (Bet b : bets)
				if (b.side == side && (u == null || b.user == u))
					t += b.amount;
			return t;
		}

		int players(int side) {
			Set<User> s = new HashSet<User>();
			for (Bet b : bets)
				if (b.side == side)
					s.add(b.user);
			return s.size();
		}
	}

	/** A player's line in his bet log. */
	static final class Log {
		final String time;
		final byte side, points;
		final long stake, won;

		Log(String time, byte side, byte points, long stake, long won) {
			this.time = time;
			this.side = side;
			this.points = points;
			this.stake = stake;
			this.won = won;
		}
	}

	private final GameServer server;
	private final Set<Session> joined = new LinkedHashSet<Session>();
	/** Finished rounds, newest first. */
	private final Deque<Round> history = new ArrayDeque<Round>();
	private final Map<String, Deque<Log>> logs = new HashMap<String, Deque<Log>>();
	private Round round;
	private boolean betting;
	private int left;

	TaiXiu(GameServer server, ScheduledExecutorService timer) {
		this.server = server;
		// -45 carries the table (one byte); there is one table.
		MiniGames.on(server, -45, (s, cmd, in) -> join(s));
		MiniGames.on(server, -41, (s, cmd, in) -> joined.remove(s));
		// -47: side, amount, then the kind of money (a byte), which is left unread.
		MiniGames.on(server, -47, (s, cmd, in) -> bet(s, in.readByte(), in.readLong()));
		// -39: round number, then the room (a byte), left unread.
		MiniGames.on(server, -39, (s, cmd, in) -> showRound(s, in.readInt()));
		start();
		MiniGames.everySecond(server, timer, this::tick);
	}

	private void join(Session s) {
		joined.add(s);
		User u = s.user;
		List<Round> shown = new ArrayList<Round>();
		for (Round r : history)
			if (shown.size() < SHOWN)
				shown.add(0, r);
		Round r = round;
		MiniGames.send(s, -45, out -> {
			out.writeBoolean(betting);
			out.writeInt(left);
			out.writeLong(r.total(1, null));
			out.writeLong(r.total(2, null));
			out.writeLong(r.total(1, u));
			out.writeLong(r.total(2, u));
			out.writeInt(shown.size());
			for (Round h : shown) {
				out.writeByte(h.side());
				out.writeInt(h.id);
			}
			out.writeInt(r.players(1));
			out.writeInt(r.players(2));
			out.writeInt(r.id);
		});
		sendLog(s, u);
	}

	private void bet(Session s, byte side, long amount) {
		User u = s.user;
		String refused = !betting ? "Đã hết thời gian đặt cược, xin chờ phiên sau."
				: side != 1 && side != 2 || amount <= 0 ? "Mức cược không hợp lệ."
				: round.total(3 - side, u) > 0 ? "Mỗi phiên chỉ được đặt một cửa."
				: !MiniGames.take(u, amount) ? "Bạn không đủ tiền để đặt cược." : null;
		if (refused != null) {
			Lobby.tell(s, refused);
			return;
		}
		joined.add(s);
		round.bets.add(new Bet(s, u, side, amount));
		long total = round.total(side, null), mine = round.total(side, u);
		int players = round.players(side);
		MiniGames.sendAll(server, joined, -47, out -> {
			out.writeUTF(u.name);
			out.writeLong(total);
			out.writeLong(mine);
			out.writeByte(side);
			out.writeInt(players);
		});
		sendMoney(s, u);
	}

	private void tick() {
		if (--left > 0) {
			// The waiting countdown follows the result once the client's dice have settled.
			if (!betting && left == WAIT - 3) {
				int time = left;
				MiniGames.sendAll(server, joined, -43, out -> out.writeByte(time));
			}
		} else if (betting)
			finish();
		else
			start();
	}

	private void start() {
		round = new Round(round == null ? 1 : round.id + 1);
		betting = true;
		left = BET;
		int id = round.id;
		MiniGames.sendAll(server, joined, -42, out -> {
			out.writeByte(BET);
			out.writeInt(id);
		});
	}

	private void finish() {
		Round r = round;
		r.dice = new int[] { 1 + MiniGames.RANDOM.nextInt(6), 1 + MiniGames.RANDOM.nextInt(6), 1 + MiniGames.RANDOM.nextInt(6) };
		r.time = MiniGames.now();
		betting = false;
		left = WAIT;
		history.addFirst(r);
		if (history.size() > KEPT)
			history.removeLast();
		byte side = r.side();
		MiniGames.sendAll(server, joined, -46, out -> {
			out.writeInt(r.id);
			for (int d : r.dice)
				out.writeInt(d);
			out.writeInt(side);
			out.writeInt(r.id);
			out.writeLong(r.total(1, null));
			out.writeLong(r.total(2, null));
		});
		Map<User, Session> bettors = new LinkedHashMap<User, Session>();
		for (Bet b : r.bets)
			bettors.put(b.user, b.session);
		for (Map.Entry<User, Session> e : bettors.entrySet()) {
			User u = e.getKey();
			byte mine = r.total(1, u) > 0 ? (byte) 1 : 2;
			long stake = r.total(mine, u), won = mine == side ? stake : 0;
			MiniGames.settle(u, stake, won > 0 ? stake + won : 0);
			if (won > 0)
				sendMoney(e.getValue(), u);
			Deque<Log> log = logs.computeIfAbsent(u.name, k -> new ArrayDeque<Log>());
			log.addFirst(new Log(r.time, mine, (byte) (r.dice[0] + r.dice[1] + r.dice[2]), stake, won));
			if (log.size() > LOG)
				log.removeLast();
			if (joined.contains(e.getValue()))
				sendLog(e.getValue(), u);
		}
	}

	/** The bet log of the info dialog: newest first. Nothing is refunded, the house takes every bet. */
	private void sendLog(Session s, User u) {
		List<Log> log = new ArrayList<Log>(logs.getOrDefault(u.name, new ArrayDeque<Log>()));
		MiniGames.send(s, -44, out -> {
			out.writeShort(log.size());
			for (Log l : log) {
				out.writeUTF(l.time);
				out.writeByte(l.side);
				out.writeByte(l.points);
				out.writeLong(l.stake);
				out.writeLong(0);
				out.writeLong(l.won);
			}
		});
	}

	private void sendMoney(Session s, User u) {
		long money = u.xu;
		MiniGames.send(s, -40, out -> out.writeLong(money));
	}

	/** One finished round's dice and bets, for the history dialog. */
	private void showRound(Session s, int id) {
		Round found = null;
		for (Round r : history)
			if (r.id == id)
				found = r;
		if (found == null) {
			// A first die of 0 would make the client ask again for another round.
			Lobby.tell(s, "Phiên #" + id + " chưa có kết quả.");
			return;
		}
		Round r = found;
		MiniGames.send(s, -39, out -> {
			for (int d : r.dice)
				out.writeByte(d);
			out.writeUTF(r.time.substring(9)); // the day only: the title row has room for "Ngày 9 -05-2016"
			out.writeLong(r.total(1, null));
			out.writeLong(0);
			out.writeLong(r.total(2, null));
			out.writeLong(0);
			for (int side = 1; side <= 2; side++) {
				List<Bet> bets = new ArrayList<Bet>();
				for (Bet b : r.bets)
					if (b.side == side)
						bets.add(b);
				out.writeInt(bets.size());
				for (Bet b : bets) {
					out.writeUTF(b.time);
					out.writeUTF(b.user.name);
					out.writeLong(b.amount);
					out.writeLong(0);
				}
			}
		});
	}
}
