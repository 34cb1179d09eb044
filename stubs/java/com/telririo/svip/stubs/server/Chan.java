package com.telririo.svip.stubs.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the stand-in game server: Chắn (game 13), as ChanStage and ChanHandler read it. 100
 * cards numbered as CardChan draws them: card / 4 is one of 25 faces (0..23: three suits of eight,
 * nhị to cửu; 24: chi chi) and card % 32 / 4 its rank, so two cards of a rank make a pair (a chắn
 * when of one face, else a cạ). The chooser picks the nọc (-16) and a pile (-15), and the cái card
 * counted from the chooser makes the dealer, who gets 20 cards (the others 19) and discards first;
 * 23 cards are the nọc to draw from. A turn eats the card on the mat (-30) or draws one (5), eats
 * it or passes it on (48); after eating, the player discards (4). Anyone holding three of the
 * mat's face may chíu it (-29), then discards into the owner's row (-31). Ù (-18) needs every
 * rank in pairs and six chắn; then the kinds declared (-14) are checked, and each other player
 * pays the bet times the points. A false ù pays everyone; an empty nọc ends the hand even.
 * Bots draw and pass, the dealer discards its lowest card, and they declare ù when they have it;
 * they move after svip.bot.ms (1200 ms). svip.cards.seed, when set, makes every deal the same.
 */
final class Chan implements Table.Game {

	static final int POOL = 23, HAND = 19, CHOOSE_S = 15, TURN_S = 20, XUONG_S = 20;
	/** The client's deal animation before the choice, its cards flying to the seats, a person's grace. */
	static final long SHUFFLE_MS = 7500, DEAL_MS = 3500, SLACK_MS = 2000;
	/** What the hand waits for. */
	static final int NOC = 0, CAI = 1, DEAL = 2, START = 3, DRAWN = 4, DISCARD = 5, CHIU = 6, XUONG = 7, OVER = 8;
	static final String[] KINDS = { "Ù Xuông", "Ù Thông", "Chì", "Thiên Ù", "Địa Ù", "Có Chíu", "Chíu Ù", "Có Bòn",
			"Ù Bòn", "Thiên Khai", "Bạch Thủ", "Bạch Thủ Chi", "Thập Thành", "Bạch Định", "Tám Đỏ", "Kinh Tứ Chi", "Lèo",
			"Tôm", "Hoa Rơi Cửa Phật", "Nhà Lầu Xe Hơi", "Cá Lội Sân Đình", "Ngư Ông Bắt Cá" };
	static final Random RND = new Random();

	Table t;
	final List<Table.Seat> in = new ArrayList<>();
	final Map<Table.Seat, List<Integer>> hand = new HashMap<>(), eaten = new HashMap<>(), dealt = new HashMap<>();
	final Map<Table.Seat, Integer> chius = new HashMap<>(), moves = new HashMap<>();
	List<Integer> pool = new ArrayList<>();
	Table.Seat chooser, dealer, turn, owner, chiuFrom, winner;
	/** The card on the mat (-1: none), whether its owner drew it, and how a chíu'd card came. */
	int state = OVER, noc, mat = -1, chiuKind, seq, uCard = -1;
	boolean drawn;
	String last = "";

	static void register(GameServer server) {
		Table.RULES.put(13, Chan::new);
		Lobby.move(server, 4, 5, 48, -16, -15, -30, -29, -18, -14);
	}

	@Override
	public int bots(Table t) {
		return t.size - 1;
	}

	static int face(int c) {
		return c / 4;
	}

	static int rank(int c) {
		return c % 32 / 4;
	}

	/** -17: everyone is in; the chooser (the last winner, else the master) picks the nọc. */
	@Override
	public void start(Table t) {
		this.t = t;
		in.clear();
		for (Table.Seat s : t.seats)
			if (s != null)
				in.add(s);
		chooser = t.master;
		for (Table.Seat s : in)
			if (s.user.name.equals(last))
				chooser = s;
		hand.clear();
		eaten.clear();
		dealt.clear();
		chius.clear();
		moves.clear();
		mat = uCard = -1;
		state = NOC;
		t.send(-17, o -> {
			o.writeByte(CHOOSE_S);
			o.writeByte(TURN_S);
			o.writeUTF(chooser.user.name);
		}, null);
		wait(SHUFFLE_MS + (chooser.bot() ? 0 : CHOOSE_S * 1000), () -> noc(1 + RND.nextInt(5)));
	}

	static long botMs() {
		return Long.getLong("svip.bot.ms", 1200);
	}

	/** -16 to all: where the nọc is; then the chooser picks a pile. */
	void noc(int pos) {
		noc = pos;
		state = CAI;
		t.send(-16, o -> o.writeInt(pos), null);
		wait(chooser.bot() ? botMs() : CHOOSE_S * 1000, () -> cai(pos % 5 + 1));
	}

	/** -15: the cái card, counted round from the chooser, makes the dealer; then the deal (15). */
	void cai(int pos) {
		List<Integer> deck = new ArrayList<>();
		for (int c = 0; c < 100; c++)
			deck.add(c);
		Long seed = Long.getLong("svip.cards.seed");
		Collections.shuffle(deck, seed == null ? RND : new Random(seed));
		int cai = deck.remove(0), count = face(cai) == 24 ? 1 : rank(cai) + 2;
		dealer = in.get((in.indexOf(chooser) + count - 1) % in.size());
		for (Table.Seat s : in) {
			List<Integer> h = new ArrayList<>(deck.subList(0, HAND));
			deck.subList(0, HAND).clear();
			if (s == dealer)
				h.add(cai);
			hand.put(s, h);
			dealt.put(s, new ArrayList<>(h));
			eaten.put(s, new ArrayList<>());
			chius.put(s, 0);
			moves.put(s, 0);
		}
		pool = new ArrayList<>(deck.subList(0, POOL));
		state = DEAL;
		t.send(-15, o -> {
			o.writeUTF(dealer.user.name);
			o.writeInt(pos);
			o.writeInt(cai);
		}, null);
		wait(DEAL_MS, this::deal);
	}

	/** 15: each player's cards, who plays and the nọc's size; the dealer discards first (22). */
	void deal() {
		Session.Body names = o -> {
			o.writeByte(in.size());
			for (Table.Seat s : in)
				o.writeUTF(s.user.name);
		};
		for (Table.Seat s : in)
			if (!s.bot())
				Lobby.send(s.session, 15, o -> {
					o.writeByte(1);
					o.writeInt(hand.get(s).size());
					for (int c : hand.get(s))
						o.writeByte(c);
					names.write(o);
					o.writeByte(pool.size());
				});
		for (Session w : new ArrayList<>(t.watchers))
			Lobby.send(w, 15, o -> {
				o.writeByte(2);
				names.write(o);
			});
		announce(dealer, DISCARD);
	}

	/** 22: the seat's turn, to everyone. */
	void announce(Table.Seat s, int st) {
		t.send(22, o -> o.writeUTF(s.user.name), null);
		go(s, st);
	}

	/** The seat plays next, in the given state; a bot (or a person out of time) is moved for. */
	void go(Table.Seat s, int st) {
		turn = s;
		state = st;
		wait(s.bot() ? botMs() : TURN_S * 1000 + SLACK_MS, () -> auto(s));
	}

	/** Runs the step after ms unless the hand moved on meanwhile. */
	void wait(long ms, Table.Step step) {
		int k = ++seq;
		t.later(ms, () -> {
			if (seq == k)
				step.run();
		});
	}

	Table.Seat next(Table.Seat s) {
		return in.get((in.indexOf(s) + 1) % in.size());
	}

	/** The plain move: ù when a bot can, else draw and pass, or discard the lowest card. */
	void auto(Table.Seat s) throws IOException {
		if (s.bot() && state != XUONG && ok(s))
			u(s);
		else if (state == START) {
			draw(s);
			if (!s.bot() && state == DRAWN)
				skip(s);
		} else if (state == DRAWN)
			skip(s);
		else if (state == DISCARD || state == CHIU)
			fire(s, Collections.min(hand.get(s)));
	}

	@Override
	public void move(Table t, Table.Seat s, int cmd, DataInputStream in) throws IOException {
		if (state == OVER || !this.in.contains(s))
			return;
		switch (cmd) {
		case -16:
		case -15:
			int pos = in.readInt();
			if (s == chooser && pos >= 1 && pos <= 5 && (state == NOC || state == CAI && pos != noc)) {
				if (state == NOC)
					noc(pos);
				else
					cai(pos);
			}
			break;
		case 4:
			in.readShort();
			int c = in.readByte();
			if (s == turn && (state == DISCARD || state == CHIU) && hand.get(s).contains(c))
				fire(s, c);
			else
				Lobby.send(s.session, 4, o -> o.writeByte(-1));
			break;
		case 5:
			if (s == turn && state == START)
				draw(s);
			else
				Lobby.send(s.session, 5, o -> o.writeByte(-1));
			break;
		case 48:
			if (s == turn && state == DRAWN)
				skip(s);
			break;
		case -30:
			eat(s, in.readByte());
			break;
		case -29:
			chiu(s, in.readByte());
			break;
		case -18:
			if (state >= START && state <= CHIU)
				u(s);
			break;
		case -14:
			int n = in.readByte();
			int[][] said = new int[Math.max(n, 0)][];
			for (int i = 0; i < said.length; i++)
				said[i] = new int[] { in.readByte(), in.readByte() };
			if (s == winner && state == XUONG)
				xuong(s, said);
			break;
		default:
			break;
		}
	}

	/** 5: a card from the nọc to the mat, the drawer's; none left ends the hand even. */
	void draw(Table.Seat s) throws IOException {
		if (pool.isEmpty()) {
			t.send(-19, o -> o.writeUTF("Hòa cả làng"), null);
			end("Hết nọc, hòa cả làng!", new HashMap<>(), null);
			return;
		}
		int c = pool.remove(0);
		put(c, s, true);
		moves.merge(s, 1, Integer::sum);
		t.send(5, o -> {
			o.writeByte(c);
			o.writeUTF(s.user.name);
		}, null);
		go(s, DRAWN);
	}

	void put(int c, Table.Seat s, boolean drew) {
		mat = c;
		owner = s;
		drawn = drew;
	}

	/** 48: the drawn card stays for the next seat, whose turn it is. */
	void skip(Table.Seat s) {
		Table.Seat n = next(s);
		t.send(48, o -> {
			o.writeUTF(s.user.name);
			o.writeUTF(n.user.name);
		}, null);
		go(n, START);
	}

	/**
	 * 4: a discard, and the next seat's turn; after a chíu, -31: the card goes to the row of the
	 * one whose card was taken, and the turn to the seat after that one (22).
	 */
	void fire(Table.Seat s, int c) {
		hand.get(s).remove((Integer) c);
		if (state == CHIU) {
			put(c, chiuFrom, chiuKind == 1);
			t.send(-31, o -> {
				o.writeByte(c);
				o.writeByte(chiuKind);
				o.writeUTF(s.user.name);
				o.writeUTF(chiuFrom.user.name);
			}, null);
			announce(next(chiuFrom), START);
			return;
		}
		put(c, s, false);
		moves.merge(s, 1, Integer::sum);
		Table.Seat n = next(s);
		t.send(4, o -> {
			o.writeByte(c);
			o.writeUTF(s.user.name);
			o.writeUTF(n.user.name);
		}, null);
		go(n, START);
	}

	/** -30: the turn's seat eats the mat card with a card of its rank, then discards. */
	void eat(Table.Seat s, int h) {
		boolean may = s == turn && mat >= 0 && (state == START && owner != s || state == DRAWN);
		if (!may || !hand.get(s).contains(h) || rank(h) != rank(mat)) {
			Lobby.tell(s.session, "Không ăn được quân này.");
			return;
		}
		int m = mat;
		Table.Seat from = owner;
		hand.get(s).remove((Integer) h);
		eaten.get(s).addAll(java.util.Arrays.asList(m, h));
		mat = -1;
		t.send(-30, o -> {
			o.writeByte(m);
			o.writeByte(h);
			o.writeUTF(s.user.name);
			o.writeUTF(from.user.name);
		}, null);
		go(s, DISCARD);
	}

	/** -29: three of the mat's face take it, out of turn too; the chíu-er then discards (22). */
	void chiu(Table.Seat s, int c) {
		List<Integer> three = new ArrayList<>();
		if (mat >= 0 && owner != s && (state == START || state == DRAWN) && face(c) == face(mat))
			for (int h : hand.get(s))
				if (face(h) == face(mat) && three.size() < 3)
					three.add(h);
		if (three.size() < 3) {
			Lobby.tell(s.session, "Không chíu được quân này.");
			return;
		}
		int m = mat;
		chiuFrom = owner;
		chiuKind = drawn ? 1 : 2;
		hand.get(s).removeAll(three);
		eaten.get(s).add(m);
		eaten.get(s).addAll(three);
		chius.merge(s, 1, Integer::sum);
		mat = -1;
		t.send(-29, o -> {
			o.writeByte(m);
			o.writeUTF(s.user.name);
			o.writeUTF(chiuFrom.user.name);
			o.writeInt(three.size());
			for (int h : three)
				o.writeByte(h);
		}, null);
		announce(s, CHIU);
	}

	/** The seat's cards for an ù: hand and eaten, with the mat card when the hand lacks one. */
	List<Integer> all(Table.Seat s, boolean withMat) {
		List<Integer> a = new ArrayList<>(hand.get(s));
		if (withMat)
			a.add(mat);
		a.addAll(eaten.get(s));
		return a;
	}

	/** Whether the mat card may complete the seat's hand (not its own discard). */
	boolean usesMat(Table.Seat s) {
		return hand.get(s).size() % 2 == 1 && mat >= 0 && !(owner == s && !drawn);
	}

	/** Ù: every rank an even count (all in pairs) and at least six chắn. */
	boolean ok(Table.Seat s) {
		if (hand.get(s).size() % 2 == 1 && !usesMat(s))
			return false;
		List<Integer> a = all(s, usesMat(s));
		int[] ranks = new int[8], faces = new int[25];
		for (int c : a) {
			ranks[rank(c)]++;
			faces[face(c)]++;
		}
		int chan = 0;
		for (int f : faces)
			chan += f / 2;
		for (int r : ranks)
			if (r % 2 == 1)
				return false;
		return chan >= 6;
	}

	/** -18: a true ù waits for the kinds to be declared; a false one (-11) pays everyone. */
	void u(Table.Seat s) throws IOException {
		if (!ok(s)) {
			t.send(-11, o -> {
				o.writeUTF(s.user.name);
				o.writeUTF("ù láo, bị báo!");
			}, null);
			Map<Table.Seat, Long> net = new HashMap<>();
			for (Table.Seat q : in)
				if (q != s)
					pay(net, s, q, t.bet);
			end(s.user.displayName + " ù láo, đền làng.", net, null);
			return;
		}
		winner = s;
		uCard = usesMat(s) ? mat : -1;
		if (uCard < 0)
			owner = null;
		t.send(-18, o -> {
			o.writeUTF(s.user.name);
			o.writeUTF(s.user.displayName + " ù!");
			o.writeByte(XUONG_S);
		}, null);
		turn = s;
		state = XUONG;
		wait(s.bot() ? botMs() : XUONG_S * 1000 + SLACK_MS, () -> xuong(s, s.bot() ? have(s) : new int[][] { { 0, 1 } }));
	}

	/** The kinds this stand-in can tell, and how many of each the winner has (0: none). */
	Map<Integer, Integer> kinds(Table.Seat s) {
		List<Integer> a = all(s, uCard >= 0);
		int[] faces = new int[25], first = new int[25];
		for (int c : a)
			faces[face(c)]++;
		for (int c : dealt.get(s))
			first[face(c)]++;
		int bon = 0, khai = 0, odd = 0, three = 0;
		for (int f = 0; f < 25; f++) {
			bon += faces[f] == 4 ? 1 : 0;
			khai += first[f] == 4 ? 1 : 0;
			odd += faces[f] % 2;
		}
		if (uCard >= 0)
			for (int c : hand.get(s))
				three += face(c) == face(uCard) ? 1 : 0;
		Map<Integer, Integer> k = new LinkedHashMap<>();
		k.put(0, 1);
		k.put(1, s.user.name.equals(last) ? 1 : 0);
		k.put(2, pool.isEmpty() && drawn && uCard >= 0 ? 1 : 0);
		k.put(3, s == dealer && moves.get(s) == 0 && uCard < 0 ? 1 : 0);
		k.put(4, s != dealer && moves.get(s) == 0 && uCard >= 0 ? 1 : 0);
		k.put(5, chius.get(s));
		k.put(6, three == 3 ? 1 : 0);
		k.put(7, bon);
		k.put(8, uCard >= 0 && faces[face(uCard)] == 4 ? 1 : 0);
		k.put(9, khai);
		k.put(12, odd == 0 ? 1 : 0);
		return k;
	}

	/** What a bot declares: every kind it has. */
	int[][] have(Table.Seat s) {
		List<int[]> l = new ArrayList<>();
		for (Map.Entry<Integer, Integer> e : kinds(s).entrySet())
			if (e.getValue() > 0)
				l.add(new int[] { e.getKey(), e.getValue() });
		return l.toArray(new int[0][]);
	}

	/**
	 * -14: the kinds declared, checked: each one held counts its number of points on top of the
	 * ù's one; a kind declared but not held is a false declaration, which pays everyone. Kinds
	 * this stand-in cannot tell are named and not counted. Then -13 shows the winning cards.
	 */
	void xuong(Table.Seat s, int[][] said) throws IOException {
		Map<Integer, Integer> has = kinds(s);
		int points = 1;
		boolean wrong = false;
		StringBuilder b = new StringBuilder(KINDS[0]);
		for (int[] k : said)
			if (k[0] > 0 && k[0] < KINDS.length && k[1] > 0) {
				Integer h = has.get(k[0]);
				b.append(", ").append(KINDS[k[0]]).append(k[1] > 1 ? " " + k[1] : "");
				if (h == null)
					b.append(" (không tính)");
				else if (h < k[1])
					wrong = true;
				else
					points += k[1];
			}
		String text = (wrong ? "xướng sai: " : "xướng: ") + b + (wrong ? "" : " - " + points + " điểm");
		t.send(-14, o -> {
			o.writeUTF(s.user.name);
			o.writeUTF(text);
		}, null);
		Map<Table.Seat, Long> net = new HashMap<>();
		for (Table.Seat q : in)
			if (q != s)
				if (wrong)
					pay(net, s, q, t.bet);
				else
					pay(net, q, s, t.bet * points);
		List<Integer> a = all(s, uCard >= 0);
		Table.Seat from = owner;
		t.send(-13, o -> {
			o.writeUTF(s.user.name);
			o.writeUTF(from == null ? "" : from.user.name);
			o.writeByte(uCard);
			o.writeInt(a.size());
			for (int c : a)
				o.writeByte(c);
		}, null);
		end(s.user.displayName + (wrong ? " xướng sai, đền làng." : " ù " + points + " điểm!"), net, wrong ? null : s);
	}

	/** The payer gives the payee up to what it has. */
	static void pay(Map<Table.Seat, Long> net, Table.Seat from, Table.Seat to, long amount) {
		long m = Math.min(amount, Math.max(from.money() + net.getOrDefault(from, 0L), 0));
		net.merge(from, -m, Long::sum);
		net.merge(to, m, Long::sum);
	}

	/**
	 * The end: the money applied and shown (-12 with the text, 69 the money), the hand's wins and
	 * losses counted; the next hand's chooser is the winner. No 33: the Chắn seats have no chip
	 * or hand of the other games, which CasinoStage.onFinishGame sets.
	 */
	void end(String text, Map<Table.Seat, Long> net, Table.Seat won) {
		state = OVER;
		seq++;
		last = won == null ? last : won.user.name;
		for (Table.Seat s : in) {
			long d = net.getOrDefault(s, 0L);
			s.win(d);
			if (d != 0)
				(d > 0 ? s.user.wins : s.user.losses)[t.game]++;
		}
		t.send(-12, o -> {
			o.writeUTF(text);
			o.writeByte(in.size());
			for (Table.Seat s : in) {
				o.writeUTF(s.user.displayName);
				o.writeLong(net.getOrDefault(s, 0L));
			}
		}, null);
		money(t, in, net);
		t.endGame();
	}

	/** 69: the seats' money now (an account's xu first, then the money shown at the seat). */
	static void money(Table t, List<Table.Seat> seats, Map<Table.Seat, Long> net) {
		List<Table.Seat> here = new ArrayList<>();
		for (Table.Seat s : seats)
			if (t.seats[s.pos] == s)
				here.add(s);
		t.send(69, o -> {
			o.writeByte(here.size());
			for (Table.Seat s : here) {
				o.writeUTF(s.user.name);
				o.writeLong(s.user.xu);
				o.writeLong(s.money());
				o.writeBoolean(net.getOrDefault(s, 0L) >= 0);
			}
		}, null);
	}

	/** A player gone mid-hand cancels it (-10). */
	@Override
	public void left(Table t, Table.Seat s) {
		if (state == OVER || !in.contains(s))
			return;
		state = OVER;
		seq++;
		t.send(-10, o -> o.writeUTF(s.user.displayName + " đã rời bàn, ván bị hủy."), null);
		t.endGame();
	}
}
