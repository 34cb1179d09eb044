package com.telririo.svip.stubs.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in game server: Bầu Cua, one table for everyone. Faces and doors are numbered 0 to 5 (bầu,
 * cua, tôm, cá, gà, hươu). A round takes bets for BET seconds, with one door secretly given a
 * multiplier of 1, 2 or 3; then three dice are thrown and a door showing on c dice pays its stake
 * back plus c times it (times the multiplier on that door). WAIT seconds pass before the next.
 */
final class BauCua {

	/**
	 * Round lengths in seconds; the system properties svip.baucua.bet (10 or more: under 10 the
	 * client takes the bets as closed) and .wait (7 or more: the client clears the doors 6.4 s after
	 * the dice) shorten them, for tests.
	 */
	static final int BET = Integer.getInteger("svip.baucua.bet", 30), WAIT = Integer.getInteger("svip.baucua.wait", 10);
	static final int SHOWN = 20, KEPT = 30;
	/** The five chip values. */
	static final int[] CHIPS = { 100, 500, 1000, 5000, 10000 };

	/** A line of a user's own history. */
	static final class Record {
		final String time = MiniGames.now();
		final long stake, paid;
		final int[] dice;

		Record(long stake, long paid, int[] dice) {
			this.stake = stake;
			this.paid = paid;
			this.dice = dice;
		}
	}

	private final GameServer server;
	private final Set<Session> joined = new LinkedHashSet<Session>();
	/** This round's stakes by user and door, and the session each user bet from. */
	private final Map<User, long[]> bets = new LinkedHashMap<User, long[]>();
	private final Map<User, Session> from = new HashMap<User, Session>();
	/** Past dice, newest first. */
	private final Deque<int[]> results = new ArrayDeque<int[]>();
	private final Map<String, Deque<Record>> records = new HashMap<String, Deque<Record>>();
	private boolean betting;
	private int left, door, times;

	BauCua(GameServer server, ScheduledExecutorService timer) {
		this.server = server;
		MiniGames.on(server, -9, (s, cmd, in) -> join(s));
		MiniGames.on(server, -8, (s, cmd, in) -> {
			// The six doors' totals as the client wants them to be, with no count before them.
			long[] want = new long[6];
			for (int i = 0; i < 6; i++)
				want[i] = in.readLong();
			bet(s, want);
		});
		MiniGames.on(server, -2, (s, cmd, in) -> history(s));
		MiniGames.on(server, -4, (s, cmd, in) -> exit(s));
		start();
		MiniGames.everySecond(server, timer, this::tick);
	}

	/** Joining, and also the client's "Huỷ Cược": its unconfirmed clicks give way to the bets held here. */
	private void join(Session s) {
		joined.add(s);
		long[] mine = bets.getOrDefault(s.user, new long[6]), table = table();
		MiniGames.send(s, -3, out -> {
			for (int chip : CHIPS)
				out.writeInt(chip);
		});
		int time = left;
		MiniGames.send(s, -9, out -> {
			out.writeBoolean(false);
			out.writeInt(time);
			for (int i = 0; i < 6; i++) {
				out.writeLong(mine[i]);
				out.writeLong(table[i]);
			}
		});
		sendResults(s);
	}

	private void exit(Session s) {
		joined.remove(s);
		MiniGames.send(s, -4, null);
	}

	private void bet(Session s, long[] want) {
		User u = s.user;
		long[] mine = bets.getOrDefault(u, new long[6]);
		long add = 0;
		for (int i = 0; i < 6; i++)
			add += Math.max(0, want[i] - mine[i]);
		String refused = !betting ? "Đã hết thời gian đặt cược, xin chờ ván sau."
				: add == 0 ? "Hãy chọn mức cược rồi bấm vào cửa muốn đặt."
				: !MiniGames.take(u, add) ? "Bạn không đủ tiền để đặt cược." : null;
		if (refused != null) {
			Lobby.tell(s, refused);
			return;
		}
		for (int i = 0; i < 6; i++)
			mine[i] = Math.max(mine[i], want[i]);
		bets.put(u, mine);
		from.put(u, s);
		joined.add(s);
		long[] table = table();
		MiniGames.sendAll(server, joined, -8, out -> {
			out.writeUTF(u.name);
			for (int i = 0; i < 6; i++) {
				out.writeLong(mine[i]);
				out.writeLong(table[i]);
			}
		});
		sendMoney(s, u);
	}

	private long[] table() {
		long[] table = new long[6];
		for (long[] b : bets.values())
			for (int i = 0; i < 6; i++)
				table[i] += b[i];
		return table;
	}

	private void tick() {
		if (--left > 0) {
			// Under ten seconds the client closes the bets and clears the doors a little later,
			// so this waits until the result has been seen.
			if (!betting && left == WAIT - 3) {
				int time = left;
				MiniGames.sendAll(server, joined, -1, out -> out.writeByte(time));
			}
		} else if (betting)
			finish();
		else
			start();
	}

	private void start() {
		bets.clear();
		from.clear();
		door = MiniGames.RANDOM.nextInt(6);
		int draw = MiniGames.RANDOM.nextInt(20);
		times = draw < 10 ? 1 : draw < 17 ? 2 : 3;
		betting = true;
		left = BET;
		MiniGames.sendAll(server, joined, -7, out -> out.writeByte(BET));
	}

	private void finish() {
		int[] dice = { MiniGames.RANDOM.nextInt(6), MiniGames.RANDOM.nextInt(6), MiniGames.RANDOM.nextInt(6) };
		int[] count = new int[6];
		for (int d : dice)
			count[d]++;
		betting = false;
		left = WAIT;
		// The badge on the multiplied door shows what it pays: its multiplier times its dice.
		int badge = times * Math.max(1, count[door]), shownDoor = door;
		MiniGames.sendAll(server, joined, -6, out -> {
			for (int d : dice)
				out.writeInt(d);
			out.writeInt(shownDoor);
			out.writeInt(badge);
		});
		for (Map.Entry<User, long[]> e : bets.entrySet()) {
			User u = e.getKey();
			long stake = 0, paid = 0;
			for (int i = 0; i < 6; i++) {
				long b = e.getValue()[i];
				stake += b;
				if (b > 0 && count[i] > 0)
					paid += b + b * count[i] * (i == door ? times : 1);
			}
			MiniGames.settle(u, stake, paid);
			if (paid > 0)
				sendMoney(from.get(u), u);
			Deque<Record> mine = records.computeIfAbsent(u.name, k -> new ArrayDeque<Record>());
			mine.addFirst(new Record(stake, paid, dice));
			if (mine.size() > KEPT)
				mine.removeLast();
		}
		results.addFirst(dice);
		if (results.size() > SHOWN)
			results.removeLast();
		sendResults(null);
	}

	/** The table's past dice, newest first, to one session or (null) to all that joined. */
	private void sendResults(Session only) {
		List<int[]> shown = new ArrayList<int[]>(results);
		Session.Body body = out -> {
			out.writeInt(shown.size());
			for (int[] dice : shown)
				for (int d : dice)
					out.writeInt(d);
		};
		if (only != null)
			MiniGames.send(only, -37, body);
		else
			MiniGames.sendAll(server, joined, -37, body);
	}

	/** The user's own rounds, newest first: time, stake, what came back, the dice. */
	private void history(Session s) {
		List<Record> mine = new ArrayList<Record>(records.getOrDefault(s.user.name, new ArrayDeque<Record>()));
		MiniGames.send(s, -2, out -> {
			out.writeInt(mine.size());
			for (Record r : mine) {
				out.writeUTF(r.time);
				out.writeLong(r.stake);
				out.writeLong(r.paid);
				for (int d : r.dice)
					out.writeInt(d);
			}
		});
	}

	private void sendMoney(Session s, User u) {
		long money = u.xu;
		MiniGames.send(s, -5, out -> out.writeLong(money));
	}
}
