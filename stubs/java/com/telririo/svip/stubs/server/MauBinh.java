package com.telririo.svip.stubs.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in game server: Mậu Binh (game 3). Thirteen cards each (15, with the seconds to arrange
 * them); a player sends its three hands (-91: chi 1 of five, chi 2 of five, chi 3 of three) and
 * the table sees who is done (-91 with the name); bots arrange at once (the best five, the best
 * five of the rest, the last three). When all are done (or the time is up) the hands are
 * compared: the mis-set ones first (-90, 5: binh lủng, losing every chi), then chi 1, 2 and 3
 * (-90, one every few seconds: each player's kind of hand, money and cards); each chi won from a
 * player wins the table's bet from it. Then the cards (32), the end (33) and the money (69). A
 * player may instead declare a special hand (37); when it is one (see special) the table sees it
 * (-89) and the player wins its worth from each of the others at once.
 */
class MauBinh extends Casino {

	static final int TIME = 60;
	static final long CHI = 2500;
	/** What each special hand wins, in table bets from each player, by its number. */
	static final int[] WORTH = { 78, 39, 18, 18, 10, 10 };

	int[][] arranged;

	@Override
	public void start(Table t) throws IOException {
		seat(t);
		arranged = new int[t.size][];
		List<Integer> deck = Hands.deck(1, r -> true);
		for (Table.Seat s : hand())
			cards[s.pos] = Hands.draw(deck, 13);
		deal(t, o -> o.writeByte(TIME));
		for (Table.Seat s : hand())
			if (s.bot())
				set(t, s, arrange(cards[s.pos]));
		t.later((TIME + 3) * 1000, () -> compare(t));
	}

	@Override
	public void move(Table t, Table.Seat s, int cmd, DataInputStream data) throws IOException {
		if (over || in.length <= s.pos || in[s.pos] != s || cmd != -91 && cmd != 37)
			return;
		int[] c = new int[data.readInt()];
		for (int i = 0; i < c.length; i++)
			c[i] = data.readByte();
		if (!Hands.same(c, cards[s.pos]))
			return;
		if (cmd == -91)
			set(t, s, c);
		else if (special(c) < 0)
			Lobby.tell(s.session, "Bài của bạn không phải Mậu Binh.");
		else
			special(t, s, special(c));
		for (Table.Seat p : hand())
			if (arranged[p.pos] == null)
				return;
		t.later(1000, () -> compare(t));
	}

	/** -91: the player's hands are set (and may be set again until they are compared). */
	void set(Table t, Table.Seat s, int[] c) {
		arranged[s.pos] = c;
		t.send(-91, o -> o.writeUTF(s.user.name), null);
	}

	/** A bot's hands: the best five, the best five of the rest, the last three. */
	static int[] arrange(int[] c) {
		int[] one = Hands.best(c, 1), rest = Hands.minus(c, one), two = Hands.best(rest, 1);
		int[] a = Arrays.copyOf(one, 13);
		System.arraycopy(two, 0, a, 5, 5);
		System.arraycopy(Hands.minus(rest, two), 0, a, 10, 3);
		return a;
	}

	static int[] chi(int[] a, int k) {
		return Arrays.copyOfRange(a, k * 5, k == 2 ? 13 : k * 5 + 5);
	}

	/**
	 * The special hand of thirteen, as the client's help lists them (and its thangTrang images):
	 * 0 rồng cuốn (A to 2 of one suit), 1 sảnh rồng (A to 2), 2 five pairs and three of a kind, 3
	 * six pairs, 4 three flushes, 5 three straights; -1 when none.
	 */
	static int special(int[] a) {
		int[] count = new int[15];
		int pairs = 0, twos = 0, threes = 0, ranks = 0, flushes = 0, runs = 0;
		for (int c : a)
			count[Hands.rank(c, 1)]++;
		for (int n : count) {
			pairs += n / 2;
			twos += n == 2 ? 1 : 0;
			threes += n == 3 ? 1 : 0;
			ranks += n > 0 ? 1 : 0;
		}
		for (int k = 0; k < 3; k++) {
			int[] h = chi(a, k);
			long v = Hands.value(h, 1);
			boolean flush = true;
			for (int c : h)
				flush &= c / 13 == h[0] / 13;
			int[] r = { Hands.rank(h[0], 1), Hands.rank(h[1], 1), Hands.rank(h[2], 1) };
			Arrays.sort(r);
			flushes += flush ? 1 : 0;
			runs += k < 2 ? (Hands.kind(v) == 4 || Hands.kind(v) == 8 ? 1 : 0)
					: r[0] + 1 == r[1] && r[1] + 1 == r[2] ? 1 : 0;
		}
		return ranks == 13 ? (flushes == 3 ? 0 : 1) : twos == 5 && threes == 1 ? 2 : pairs == 6 ? 3
				: flushes == 3 ? 4 : runs == 3 ? 5 : -1;
	}

	/** 37 with a special hand: shown (-89) and paid by each of the others; the hand ends. */
	void special(Table t, Table.Seat s, int kind) throws IOException {
		over = true;
		t.send(-89, o -> {
			o.writeUTF(s.user.name);
			o.writeByte(kind);
		}, null);
		long[] net = new long[t.size];
		for (Table.Seat p : hand())
			if (p != s) {
				net[p.pos] -= WORTH[kind] * t.bet;
				net[s.pos] += WORTH[kind] * t.bet;
			}
		arranged[s.pos] = cards[s.pos];
		t.later(CHI, () -> settle(t, net));
	}

	/** The hands compared chi by chi, a few seconds apart, then settled. */
	void compare(Table t) throws IOException {
		if (over)
			return;
		over = true;
		List<Table.Seat> hand = hand();
		if (hand.size() < 2) {
			settle(t, new long[t.size]);
			return;
		}
		long[][] v = new long[t.size][3];
		boolean[] lung = new boolean[t.size];
		for (Table.Seat s : hand) {
			int p = s.pos;
			if (arranged[p] == null)
				arranged[p] = cards[p];
			for (int k = 0; k < 3; k++)
				v[p][k] = Hands.value(chi(arranged[p], k), 1);
			lung[p] = v[p][0] < v[p][1] || v[p][1] < v[p][2];
		}
		long[][] won = new long[3][t.size];
		long[] net = new long[t.size];
		for (int k = 0; k < 3; k++)
			for (Table.Seat s : hand)
				for (Table.Seat q : hand) {
					int p = s.pos, o = q.pos;
					int sign = lung[p] && lung[o] ? 0 : lung[p] ? -1 : lung[o] ? 1 : Long.compare(v[p][k], v[o][k]);
					won[k][p] += sign * t.bet;
					net[p] += sign * t.bet;
				}
		int lungs = (int) hand.stream().filter(s -> lung[s.pos]).count();
		if (lungs > 0)
			t.send(-90, o -> {
				o.writeByte(5);
				o.writeByte(lungs);
				for (Table.Seat s : hand)
					if (lung[s.pos]) {
						o.writeUTF(s.user.name);
						o.writeLong(net[s.pos]);
					}
			}, null);
		for (int i = 0; i < 3; i++) {
			int k = i;
			t.later(CHI * k, () -> t.send(-90, o -> {
				o.writeByte(k + 1);
				o.writeByte(hand.size());
				for (Table.Seat s : hand) {
					int[] h = chi(arranged[s.pos], k);
					o.writeUTF(s.user.name);
					o.writeByte(Hands.kind(v[s.pos][k]));
					o.writeLong(won[k][s.pos]);
					o.writeByte(h.length);
					for (int c : h)
						o.writeByte(c);
				}
			}, null));
		}
		t.later(CHI * 3, () -> settle(t, net));
	}

	/** Everyone's cards (32), the money paid and shown (69), the end (33). */
	void settle(Table t, long[] net) {
		for (Table.Seat s : hand())
			if (arranged[s.pos] != null)
				show(t, s, arranged[s.pos]);
		pay(net);
		money(t, net);
		end(t, net, null);
	}

	/** A player who leaves is out of the comparison. */
	@Override
	public void left(Table t, Table.Seat s) {
		if (in.length <= s.pos || in[s.pos] != s || over)
			return;
		in[s.pos] = null;
		try {
			for (Table.Seat p : hand())
				if (arranged[p.pos] == null && hand().size() > 1)
					return;
			compare(t);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
