package com.telririo.svip.stubs.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in game server: Tiến lên miền Nam (game 1), Tiến lên solo (11) and Sâm (6).
 * Cards are numbered as TLMNChooseCard reads them: suit * 13 + strength, strength 0 the three up
 * to 11 the ace and 12 the two. The client's rules decide what may be played; this checks only
 * the turn and that the cards are in the hand. A round ends when all others have skipped; the
 * first seat out of cards wins and each other pays the bet times its place. In Sâm the players
 * are first asked to declare (-56): the declarer leads, and wins ten bets from each when nobody
 * beats a play of theirs; the first who does wins ten bets from the declarer.
 */
class TienLen extends CardTurns {

	/** Seconds to declare Sâm. */
	static final int ASK = 10;
	final boolean sam;
	/** The cards to beat (empty: a new round), who played them, who skipped this round. */
	List<Integer> table = new ArrayList<>();
	Table.Seat last, declarer;
	final Set<Table.Seat> passed = new HashSet<>(), answered = new HashSet<>();
	boolean asking;

	TienLen(boolean sam) {
		this.sam = sam;
	}

	static void register(GameServer server) {
		Table.RULES.put(1, () -> new TienLen(false));
		Table.RULES.put(11, () -> new TienLen(false));
		Table.RULES.put(6, () -> new TienLen(true));
		Lobby.move(server, 4, 48, -56);
	}

	/** A card's strength with its suit: the order the client compares in. */
	static int key(int c) {
		return c % 13 * 4 + c / 13;
	}

	@Override
	public void start(Table t) {
		begin(t);
		table = new ArrayList<>();
		last = declarer = null;
		passed.clear();
		answered.clear();
		for (Table.Seat s : in) {
			give(s, sam ? 10 : 13);
			hands.get(s).sort(Comparator.comparing(TienLen::key));
		}
		sendStart();
		if (!sam) {
			lead();
			return;
		}
		asking = true;
		t.send(-56, o -> {
			o.writeByte(0);
			o.writeByte(ASK);
		}, null);
		for (Table.Seat s : in)
			if (s.bot())
				answered.add(s);
		t.later(ASK * 1000L, this::lead);
	}

	/** The first turn: the last winner, or whoever holds the lowest card. */
	void lead() {
		if (sam && !asking)
			return;
		asking = false;
		int low = 99;
		for (List<Integer> h : hands.values())
			low = Math.min(low, key(h.get(0)));
		int l = low;
		announce(leader(s -> key(hands.get(s).get(0)) == l));
	}

	@Override
	public void move(Table t, Table.Seat s, int cmd, DataInputStream in) throws IOException {
		if (cmd == -56) {
			if (sam)
				declare(s, in.readByte() == 1);
			return;
		}
		in.readShort();
		if (cmd == 48) {
			skip(s);
			return;
		}
		List<Integer> cards = new ArrayList<>();
		for (int n = in.readInt(); n > 0; n--)
			cards.add((int) in.readByte());
		fire(s, cards);
	}

	/** -56 from a player: declaring Sâm (yes) or not; the first to declare leads. */
	void declare(Table.Seat s, boolean yes) {
		if (!asking || !answered.add(s))
			return;
		if (yes) {
			declarer = s;
			asking = false;
			t.send(-56, o -> {
				o.writeByte(1);
				o.writeUTF(s.user.name);
			}, null);
			turn(s);
		} else if (answered.containsAll(in))
			lead();
	}

	/** Leads the lowest card; a bot beats a single card with the lowest that can; else skips. */
	@Override
	void auto(Table.Seat s) {
		List<Integer> h = hands.get(s);
		Integer c = h.get(0);
		if (!table.isEmpty()) {
			int top = table.size() == 1 && s.bot() ? key(table.get(0)) : 99;
			c = h.stream().filter(x -> key(x) > top).findFirst().orElse(null);
		}
		if (c == null)
			skip(s);
		else
			fire(s, new ArrayList<>(Collections.singletonList(c)));
	}

	/** 4: the cards played, by whom, and who is next; -1 to the player alone when refused. */
	void fire(Table.Seat s, List<Integer> cards) {
		List<Integer> h = hands.get(s);
		if (s != turn || asking || cards.isEmpty() || !h.containsAll(cards) || new HashSet<>(cards).size() < cards.size()) {
			Lobby.send(s.session, 4, o -> o.writeInt(-1));
			return;
		}
		h.removeAll(cards);
		cards.sort(Comparator.comparing(TienLen::key));
		table = cards;
		last = s;
		boolean beaten = declarer != null && s != declarer;
		Table.Seat n = h.isEmpty() || beaten ? null : following(s);
		t.send(4, o -> {
			o.writeInt(h.size());
			o.writeUTF(s.user.name);
			bytes(o, cards);
			o.writeUTF(n == null ? "" : n.user.name);
		}, null);
		if (n != null)
			turn(n);
		else
			end(s);
	}

	/** 48: a player skips this round; who is next (the round's last player starts a new one). */
	void skip(Table.Seat s) {
		if (s != turn || asking || table.isEmpty())
			return;
		passed.add(s);
		Table.Seat n = following(s);
		t.send(48, o -> {
			o.writeUTF(s.user.name);
			o.writeUTF(n.user.name);
		}, null);
		turn(n);
	}

	/** The next seat that has not skipped; back at the last player the round starts over. */
	Table.Seat following(Table.Seat s) {
		Table.Seat n = next(s, q -> !passed.contains(q));
		if (n == null || n == last) {
			passed.clear();
			table = new ArrayList<>();
		}
		return n == null ? next(s, q -> true) : n;
	}

	/** The hand is over: the winner first, then by cards left (a beaten declarer last). */
	void end(Table.Seat first) {
		List<Table.Seat> order = new ArrayList<>(in);
		order.sort(Comparator.comparing((Table.Seat q) -> q != first).thenComparing(q -> q == declarer)
				.thenComparing(q -> hands.get(q).size()));
		Map<Table.Seat, Integer> rank = new HashMap<>();
		Map<Table.Seat, Long> pays = new HashMap<>();
		for (int i = 0; i < order.size(); i++) {
			Table.Seat q = order.get(i);
			rank.put(q, i + 1);
			pays.put(q, i == 0 ? 0 : declarer == null ? i * t.bet : first == declarer || q == declarer ? 10 * t.bet : 0);
		}
		finish(rank, settle(rank, pays));
	}

	@Override
	public void left(Table t, Table.Seat s) {
		if (s == last)
			last = null;
		if (s == declarer)
			declarer = null;
		passed.remove(s);
		answered.remove(s);
		super.left(t, s);
		if (t.playing && asking && answered.containsAll(in))
			lead();
	}
}
