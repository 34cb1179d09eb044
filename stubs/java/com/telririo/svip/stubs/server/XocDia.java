package com.telririo.svip.stubs.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Part of the stand-in game server: Xóc Đĩa (game 9), as XocDiaStage reads it. While a person is
 * at a table its rounds run on a timer: a wait (-96), the bowl shaken (-102), bets taken (-105),
 * bets stopped (-107, when the banker may cancel chẵn or lẻ), the bowl opened (-122: how many of
 * the four pieces are red), then the result (33), the money (69) and the history (-120). Doors:
 * 0 chẵn and 1 lẻ pay 1:1, 2 four red and 3 four white 1:10, 4 three red and 5 one red 1:3. A
 * stake leaves the account when placed (-108, doubled -124, repeated from the last round -119,
 * cancelled -117). The house banks unless a player takes the bank (-116, between rounds; the
 * banker is the table's master, told with 67), who then pays and collects. Bots may bet the
 * lowest level on chẵn or lẻ. The phase lengths (seconds) are the system properties
 * svip.xocdia.wait, shake, bet, stop and open.
 */
final class XocDia implements Table.Game {

	static final int IDLE = 0, WAIT = 1, SHAKE = 2, BET = 3, STOP = 4, OPEN = 5, RESULT = 6;
	static final int[] PAYS = { 1, 1, 10, 10, 3, 3 };
	static final Random RND = new Random();

	int phase = IDLE, reds;
	long until;
	Table.Seat banker;
	boolean bankerQuits;
	/** This round's stakes by seat and door, and the chips placed: door, amount, chip level. */
	final Map<Table.Seat, long[]> stakes = new LinkedHashMap<>();
	final Map<Table.Seat, List<long[]>> chips = new HashMap<>();
	final Map<User, List<long[]>> lastChips = new HashMap<>();
	final List<String> history = new ArrayList<>();
	final Set<Session> known = new HashSet<>();

	static void register(GameServer server) {
		Table.RULES.put(9, XocDia::new);
		Lobby.move(server, -108, -124, -119, -117, -116, -121);
		Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "xoc dia");
			t.setDaemon(true);
			return t;
		}).scheduleWithFixedDelay(() -> {
			synchronized (server) {
				for (Table t : new ArrayList<>(Table.ALL))
					if (t.rules instanceof XocDia)
						try {
							((XocDia) t.rules).tick(t);
						} catch (Exception e) {
							e.printStackTrace();
						}
			}
		}, 500, 500, TimeUnit.MILLISECONDS);
	}

	static int secs(String phase, int d) {
		return Integer.getInteger("svip.xocdia." + phase, d);
	}

	/** The table's master is the banker: none when the house banks. */
	@Override
	public int bots(Table t) {
		t.master = banker;
		return Math.min(2, t.size - 1);
	}

	/** The rounds run by themselves; a start asked for changes nothing. */
	@Override
	public void start(Table t) {
		t.playing = false;
	}

	/** The bet levels (-110): the table's bet times 1, 5, 10 and 50. */
	static long[] levels(Table t) {
		return new long[] { t.bet, t.bet * 5, t.bet * 10, t.bet * 50 };
	}

	/** Twice a second: newcomers are told the state, and the round moves on when its time is up. */
	void tick(Table t) throws IOException {
		if (t.humans() == 0) {
			for (Map.Entry<Table.Seat, long[]> e : stakes.entrySet())
				e.getKey().win(sum(e.getValue()));
			stakes.clear();
			chips.clear();
			known.clear();
			banker = null;
			phase = IDLE;
			return;
		}
		if (banker != null && t.seats[banker.pos] != banker)
			banker = null;
		if (t.master != banker) {
			t.master = banker;
			t.send(67, o -> o.writeUTF(name(banker)), null);
		}
		List<Session> here = new ArrayList<>(t.watchers);
		for (Table.Seat s : t.seats)
			if (s != null && !s.bot())
				here.add(s.session);
		known.retainAll(here);
		for (Session s : here)
			if (known.add(s))
				welcome(t, s);
		long now = System.currentTimeMillis();
		if (phase == BET)
			for (Table.Seat s : t.seats)
				if (s != null && s.bot() && !stakes.containsKey(s) && RND.nextInt(6) == 0)
					bet(t, s, RND.nextInt(2), t.bet, true);
		if (now < until)
			return;
		switch (phase) {
		case IDLE:
		case RESULT:
			next(t, WAIT, -96, secs("wait", 5));
			break;
		case WAIT:
			next(t, SHAKE, -102, secs("shake", 4));
			break;
		case SHAKE:
			next(t, BET, -105, secs("bet", 15));
			break;
		case BET:
			next(t, STOP, -107, secs("stop", 3));
			break;
		case STOP:
			reds = 0;
			for (int i = 0; i < 4; i++)
				reds += RND.nextInt(2);
			next(t, OPEN, -122, reds);
			until = now + 2000;
			break;
		default:
			result(t);
			until = now + secs("open", 4) * 1000L;
			break;
		}
	}

	/** The next phase, told to the table with its length in seconds (or the result). */
	void next(Table t, int phase, int cmd, int secs) {
		this.phase = phase;
		until = System.currentTimeMillis() + secs * 1000L;
		t.send(cmd, o -> o.writeByte(secs), null);
	}

	static String name(Table.Seat s) {
		return s == null ? "" : s.user.name;
	}

	static long sum(long[] a) {
		long n = 0;
		for (long v : a)
			n += v;
		return n;
	}

	/** A newcomer: the banker (67), bet levels (-110), history (-120), stakes (-123), phase. */
	void welcome(Table t, Session s) {
		Lobby.send(s, 67, o -> o.writeUTF(name(banker)));
		Lobby.send(s, -110, o -> {
			for (long l : levels(t))
				o.writeLong(l);
		});
		Lobby.send(s, -120, o -> o.writeUTF(String.join(",", history)));
		doors(t, s);
		int left = (int) Math.max(0, (until - System.currentTimeMillis()) / 1000);
		if (phase == WAIT)
			Lobby.send(s, -96, o -> o.writeByte(left));
		else if (phase >= SHAKE && phase <= STOP)
			Lobby.send(s, -88, o -> {
				o.writeByte(phase - 1);
				o.writeInt(left);
			});
	}

	/** -123 to a session: each door's total and the session's own stake on it. */
	void doors(Table t, Session to) {
		long[] mine = new long[6], all = new long[6];
		for (Map.Entry<Table.Seat, long[]> e : stakes.entrySet())
			for (int d = 0; d < 6; d++) {
				all[d] += e.getValue()[d];
				if (e.getKey().session == to)
					mine[d] += e.getValue()[d];
			}
		Lobby.send(to, -123, o -> {
			o.writeUTF(to.user.name);
			for (int d = 0; d < 6; d++) {
				o.writeLong(all[d]);
				o.writeLong(mine[d]);
			}
		});
	}

	/** -123 to everyone at the table, and the money (69) of the seats named. */
	void update(Table t, List<Table.Seat> seats) {
		for (Session s : known)
			doors(t, s);
		Chan.money(t, seats, Collections.emptyMap());
	}

	/**
	 * Places a stake, or says why not: in betting time, not the banker, money for it. Told to
	 * all (-108, 69) unless it is part of a double or repeat, which is told as one.
	 */
	String bet(Table t, Table.Seat s, int door, long amount, boolean tell) {
		long total = 0;
		for (long[] v : stakes.values())
			total += sum(v);
		String why = phase != BET ? "Chưa đến thời gian đặt cược!" : s == banker ? "Nhà cái không đặt cược."
				: door < 0 || door > 5 || amount <= 0 ? "Mức cược không hợp lệ."
				: amount > s.money() ? "Bạn không đủ xu để đặt cược."
				: banker != null && banker.money() < (total + amount) * 10 ? "Nhà cái không đủ xu nhận thêm cược." : null;
		if (why != null)
			return why;
		long[] levels = levels(t);
		int chip = 0;
		while (chip < 3 && levels[chip + 1] <= amount)
			chip++;
		int c = chip;
		s.win(-amount);
		stakes.computeIfAbsent(s, k -> new long[6])[door] += amount;
		chips.computeIfAbsent(s, k -> new ArrayList<>()).add(new long[] { door, amount, chip });
		if (tell)
			t.send(-108, o -> {
			o.writeUTF(s.user.name);
			o.writeByte(door);
			o.writeLong(amount);
			o.writeByte(c);
		}, null);
		if (tell)
			Chan.money(t, Collections.singletonList(s), Collections.emptyMap());
		return null;
	}

	@Override
	public void move(Table t, Table.Seat s, int cmd, DataInputStream in) throws IOException {
		String why = null;
		List<long[]> mine = chips.get(s);
		switch (cmd) {
		case -108:
			int door = in.readByte();
			long amount = in.readLong();
			why = bet(t, s, door, in.readBoolean() ? s.money() : amount, true);
			break;
		case -124:
		case -119:
			List<long[]> again = cmd == -124 ? mine : lastChips.get(s.user);
			long need = 0;
			for (long[] c : again == null ? new ArrayList<long[]>() : again)
				need += c[1];
			why = phase != BET ? "Chưa đến thời gian đặt cược!" : need == 0 ? "Bạn chưa có cược để đặt lại."
					: need > s.money() ? "Bạn không đủ xu." : null;
			if (why == null)
				again(t, s, new ArrayList<>(again), cmd);
			break;
		case -117:
			why = phase != BET || mine == null ? "Bạn không có cược để hủy." : null;
			if (why == null) {
				long[] back = stakes.remove(s);
				chips.remove(s);
				s.win(sum(back));
				t.send(-117, o -> {
					o.writeUTF(s.user.name);
					for (long v : back)
						o.writeLong(v);
				}, null);
				update(t, Collections.singletonList(s));
			}
			break;
		case -116:
			why = bank(t, s);
			break;
		case -121:
			int code = in.readByte(), d = code == 2 ? 0 : code == 1 ? 1 : -1;
			why = s != banker || phase != STOP || d < 0 ? "Chỉ nhà cái được hủy cửa khi đã ngừng cược." : null;
			if (why == null)
				cancel(t, code, d);
			break;
		default:
			break;
		}
		if (why != null && !s.bot())
			Lobby.tell(s.session, why);
	}

	/** Doubles this round's chips (-124) or repeats the last round's (-119), told to all. */
	void again(Table t, Table.Seat s, List<long[]> list, int cmd) {
		Map<Integer, Map<Integer, Integer>> byDoor = new LinkedHashMap<>();
		for (long[] c : list)
			if (bet(t, s, (int) c[0], c[1], false) == null)
				byDoor.computeIfAbsent((int) c[0], k -> new LinkedHashMap<>()).merge((int) c[2], 1, Integer::sum);
		t.send(cmd, o -> {
			o.writeUTF(s.user.name);
			o.writeByte(byDoor.size());
			for (Map.Entry<Integer, Map<Integer, Integer>> e : byDoor.entrySet()) {
				o.writeByte(e.getKey());
				if (cmd == -119) {
					o.writeByte(1);
					o.writeByte(e.getValue().size());
					for (Map.Entry<Integer, Integer> c : e.getValue().entrySet()) {
						o.writeByte(c.getKey());
						o.writeInt(c.getValue());
					}
				}
			}
		}, null);
		update(t, Collections.singletonList(s));
	}

	/** -116: takes the bank between rounds, or gives it up (at the round's end if it is on). */
	String bank(Table t, Table.Seat s) {
		boolean between = phase == IDLE || phase == WAIT || phase == RESULT;
		if (s == banker && !between) {
			bankerQuits = true;
			return "Bạn sẽ thôi làm cái sau ván này.";
		}
		if (s != banker && banker != null)
			return "Bàn đã có nhà cái.";
		if (!between)
			return "Chỉ nhận làm cái giữa hai ván.";
		if (s != banker && s.money() < t.bet * 100)
			return "Cần ít nhất " + t.bet * 100 + " xu để làm cái.";
		banker = s == banker ? null : s;
		t.master = banker;
		t.send(67, o -> o.writeUTF(name(banker)), null);
		return null;
	}

	/** -121: the banker cancels chẵn (code 2) or lẻ (1): its stakes go back. */
	void cancel(Table t, int code, int door) {
		List<Table.Seat> back = new ArrayList<>();
		for (Map.Entry<Table.Seat, long[]> e : stakes.entrySet())
			if (e.getValue()[door] > 0) {
				e.getKey().win(e.getValue()[door]);
				e.getValue()[door] = 0;
				chips.get(e.getKey()).removeIf(c -> c[0] == door);
				back.add(e.getKey());
			}
		t.send(-121, o -> o.writeByte(code), null);
		update(t, back);
	}

	/**
	 * The result: the winning big door (chẵn on an even count of red) and small door, each
	 * player's money won or lost and the banker's (33), paid out (69), and the history (-120).
	 */
	void result(Table t) {
		phase = RESULT;
		int big = reds % 2, small = reds == 4 ? 2 : reds == 0 ? 3 : reds == 3 ? 4 : reds == 1 ? 5 : -1;
		Map<Table.Seat, Long> net = new LinkedHashMap<>();
		long bank = 0;
		for (Map.Entry<Table.Seat, long[]> e : stakes.entrySet()) {
			long[] v = e.getValue(), paid = new long[1];
			for (int d : new int[] { big, small })
				if (d >= 0)
					paid[0] += v[d] * (PAYS[d] + 1);
			e.getKey().win(paid[0]);
			net.put(e.getKey(), paid[0] - sum(v));
			bank -= paid[0] - sum(v);
		}
		if (banker != null) {
			banker.win(bank);
			net.merge(banker, bank, Long::sum);
		}
		for (Map.Entry<Table.Seat, Long> e : net.entrySet())
			if (e.getValue() != 0)
				(e.getValue() > 0 ? e.getKey().user.wins : e.getKey().user.losses)[t.game]++;
		t.send(33, o -> {
			o.writeByte(big);
			o.writeByte(small);
			o.writeByte(net.size());
			for (Map.Entry<Table.Seat, Long> e : net.entrySet()) {
				o.writeUTF(e.getKey().user.name);
				o.writeLong(e.getValue());
			}
		}, null);
		Chan.money(t, new ArrayList<>(net.keySet()), Collections.emptyMap());
		history.add("" + big);
		if (history.size() > 32)
			history.remove(0);
		t.send(-120, o -> o.writeUTF(String.join(",", history)), null);
		for (Map.Entry<Table.Seat, List<long[]>> e : chips.entrySet())
			lastChips.put(e.getKey().user, e.getValue());
		stakes.clear();
		chips.clear();
		if (bankerQuits) {
			bankerQuits = false;
			banker = null;
			t.master = null;
			t.send(67, o -> o.writeUTF(""), null);
		}
	}
}
