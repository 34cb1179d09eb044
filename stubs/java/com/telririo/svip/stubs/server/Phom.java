package com.telririo.svip.stubs.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in game server: Phỏm (game 0). Cards are numbered as RTL reads them: suit * 13
 * + rank, rank 0 the ace up to 12 the king. The leader gets 10 cards and the others 9; the deck
 * keeps four a player less one. In turn a player draws (5) or eats the card just fired (6), then
 * fires one (4); at the turn after their fourth fired card (one eaten counts too, so that no one
 * draws a fifth card: the client keeps another seat's draws as backs, 13 at most) they lay down
 * their melds (7), which the client's RTL checks. When all have laid down the lowest points left
 * in hand win: second place pays one bet, third two, fourth three, and one who laid no meld (móm)
 * four.
 */
class Phom extends CardTurns {

	/** The cards each seat fired (eaten ones too), ate, and laid down. */
	final Map<Table.Seat, List<Integer>> fired = new HashMap<>(), eaten = new HashMap<>(), laid = new HashMap<>();
	final Set<Table.Seat> done = new HashSet<>();
	/** The card just fired, and by whom (-1: none to eat). */
	int lastCard = -1;
	Table.Seat lastSeat;

	static void register(GameServer server) {
		Table.RULES.put(0, Phom::new);
		Lobby.move(server, 4, 5, 6, 7);
	}

	@Override
	public void start(Table t) {
		begin(t);
		fired.clear();
		eaten.clear();
		laid.clear();
		done.clear();
		lastCard = -1;
		Table.Seat first = leader(s -> true);
		for (Table.Seat s : in) {
			give(s, s == first ? 10 : 9);
			for (Map<Table.Seat, List<Integer>> m : java.util.Arrays.asList(fired, eaten, laid))
				m.put(s, new ArrayList<>());
		}
		deck = new ArrayList<>(deck.subList(0, in.size() * 4 - 1));
		sendStart();
		begin(first);
	}

	@Override
	boolean plays(Table.Seat s) {
		return !done.contains(s);
	}

	/** Time to lay down: four cards fired (or nothing left to draw). */
	boolean laying(Table.Seat s) {
		return fired.get(s).size() >= 4 || deck.isEmpty() && hands.get(s).size() < 10;
	}

	/** Gives the turn (22); a player who is to lay down has their melds marked first. */
	void begin(Table.Seat s) {
		hint(s);
		announce(s);
	}

	/** -60: the melds the client marks in the hand of a player who is to lay down. */
	void hint(Table.Seat s) {
		if (laying(s))
			Lobby.send(s.session, -60, o -> {
				List<List<Integer>> m = melds(hands.get(s));
				o.writeInt(m.size());
				for (List<Integer> g : m) {
					o.writeInt(g.size());
					for (int c : g)
						o.writeInt(c);
				}
			});
	}

	@Override
	public void move(Table t, Table.Seat s, int cmd, DataInputStream in) throws IOException {
		int flag = in.readShort();
		if (cmd == 4)
			fire(s, in.readByte());
		else if (cmd == 5)
			draw(s);
		else if (cmd == 6)
			eat(s);
		else {
			List<List<Integer>> groups = new ArrayList<>();
			for (int n = flag == 1 ? in.readByte() : 0; n > 0; n--) {
				List<Integer> g = new ArrayList<>();
				for (int k = in.readInt(); k > 0; k--)
					g.add((int) in.readByte());
				groups.add(g);
			}
			layDown(s, groups);
		}
	}

	/** Can draw or eat: the seat's turn, before its card is fired, not laying down. */
	boolean taking(Table.Seat s) {
		return s == turn && hands.get(s).size() < 10 && !laying(s);
	}

	/** 5: a card from the deck; the drawer sees it, the others only that a card was drawn. */
	void draw(Table.Seat s) {
		if (!taking(s)) {
			Lobby.send(s.session, 5, o -> o.writeByte(-1));
			return;
		}
		int c = deck.remove(deck.size() - 1);
		hands.get(s).add(c);
		for (Table.Seat q : in)
			Lobby.send(q.session, 5, o -> {
				o.writeByte(q == s ? c : 52);
				o.writeUTF(s.user.name);
			});
		for (Session w : new ArrayList<>(t.watchers))
			Lobby.send(w, 5, o -> {
				o.writeByte(52);
				o.writeUTF(s.user.name);
			});
		turn(s);
	}

	/** 6: eating the card just fired (the client's RTL shows when it makes a meld). */
	void eat(Table.Seat s) {
		if (!taking(s) || lastCard < 0) {
			Lobby.send(s.session, 6, o -> o.writeByte(-1));
			return;
		}
		int c = lastCard;
		Table.Seat from = lastSeat;
		lastCard = -1;
		hands.get(s).add(c);
		eaten.get(s).add(c);
		t.send(6, o -> {
			o.writeByte(c);
			o.writeUTF(s.user.name);
			o.writeUTF(from.user.name);
		}, null);
		turn(s);
	}

	/** 4: the card fired, by whom, and whose turn is next. */
	void fire(Table.Seat s, int c) {
		List<Integer> h = hands.get(s);
		if (s != turn || h.size() < 10 || !h.remove((Integer) c)) {
			Lobby.send(s.session, 4, o -> o.writeByte(-1));
			return;
		}
		fired.get(s).add(c);
		lastCard = c;
		lastSeat = s;
		Table.Seat n = next(s, this::plays);
		hint(n);
		t.send(4, o -> {
			o.writeByte(c);
			o.writeUTF(s.user.name);
			o.writeUTF(n.user.name);
		}, null);
		turn(n);
	}

	/** 7: the melds laid down (none: móm), shown to all; then the next to lay down or play. */
	void layDown(Table.Seat s, List<List<Integer>> groups) {
		List<Integer> cards = new ArrayList<>(), h = hands.get(s);
		for (List<Integer> g : groups)
			cards.addAll(g);
		if (s != turn || !laying(s) || !h.containsAll(cards)) {
			Lobby.send(s.session, 7, o -> o.writeByte(0));
			return;
		}
		h.removeAll(cards);
		laid.get(s).addAll(cards);
		done.add(s);
		lastCard = -1;
		t.send(7, o -> {
			o.writeByte(1);
			o.writeUTF(s.user.name);
			bytes(o, cards);
		}, null);
		Table.Seat n = next(s, this::plays);
		if (n == null)
			over();
		else
			begin(n);
	}

	/** Draws; lays down the melds found; else fires the highest card outside them. */
	@Override
	void auto(Table.Seat s) {
		List<Integer> h = hands.get(s);
		List<List<Integer>> m = melds(h);
		if (laying(s))
			layDown(s, m);
		else if (h.size() < 10)
			draw(s);
		else {
			List<Integer> loose = new ArrayList<>(h);
			m.forEach(loose::removeAll);
			loose.removeAll(eaten.get(s));
			if (loose.isEmpty())
				loose = h;
			fire(s, loose.stream().max(Comparator.comparing(c -> c % 13)).get());
		}
	}

	/** Sets (3 or 4 of a rank) first, then runs of 3 or more in a suit, ace low. */
	static List<List<Integer>> melds(List<Integer> hand) {
		List<Integer> left = new ArrayList<>(hand);
		List<List<Integer>> out = new ArrayList<>();
		for (int r = 0; r < 13; r++) {
			List<Integer> g = new ArrayList<>();
			for (int c : left)
				if (c % 13 == r)
					g.add(c);
			if (g.size() >= 3)
				out.add(g);
		}
		out.forEach(left::removeAll);
		for (int c = 0; c < 52; c++) {
			List<Integer> g = new ArrayList<>();
			for (int d = c; left.contains(d) && d / 13 == c / 13; d++)
				g.add(d);
			if (g.size() >= 3) {
				out.add(g);
				left.removeAll(g);
			}
		}
		return out;
	}

	/** Points: the cards left in hand, the ace 1 up to the king 13. */
	int points(Table.Seat s) {
		return hands.get(s).stream().mapToInt(c -> c % 13 + 1).sum();
	}

	/** All have laid down: ranked by points, a móm seat (no meld) after the others and ranked 0. */
	@Override
	void over() {
		boolean anyMeld = in.stream().anyMatch(s -> !laid.get(s).isEmpty());
		List<Table.Seat> order = new ArrayList<>(in);
		order.sort(Comparator.comparing((Table.Seat s) -> anyMeld && laid.get(s).isEmpty()).thenComparing(this::points));
		Map<Table.Seat, Integer> rank = new HashMap<>();
		Map<Table.Seat, Long> pays = new HashMap<>();
		for (int i = 0; i < order.size(); i++) {
			Table.Seat s = order.get(i);
			boolean mom = i > 0 && anyMeld && laid.get(s).isEmpty();
			rank.put(s, mom ? 0 : i + 1);
			pays.put(s, (mom ? 4 : i) * t.bet);
		}
		finish(rank, settle(rank, pays));
	}
}
