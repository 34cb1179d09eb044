package com.telririo.svip.stubs.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.List;

/**
 * Stand-in game server: Ba Cây (game 4), the others against the banker. The banker is the
 * table's master, or a bot when one person plays with bots (so that the person bets); the client
 * learns it by 67. First the bets (-87 with the time, 59 a bet, -85 each bet shown; bots bet the
 * least the client offers, twice the table's bet), then three cards each from the 36 of A to 9
 * (15), a few seconds to squeeze them (-86 when a player has turned all three), and the result:
 * the cards (32), points and money (33), money (69). A bet wins its amount from the banker when
 * its hand is better (Hands.baCayValue), else loses it to the banker.
 */
class BaCay extends Casino {

	static final int BET_TIME = 15, SQUEEZE = 10;

	Table.Seat banker;
	long[] bet;
	boolean[] flipped;
	boolean betting;

	@Override
	public void start(Table t) throws IOException {
		seat(t);
		bet = new long[t.size];
		flipped = new boolean[t.size];
		banker = t.master != null && in[t.master.pos] == t.master && t.humans() > 1 ? t.master : null;
		for (Table.Seat s : hand())
			if (banker == null && s.bot())
				banker = s;
		if (banker == null)
			banker = hand().get(0);
		t.send(67, o -> o.writeUTF(banker.user.name), null);
		betting = true;
		for (Table.Seat s : t.seats)
			if (s != null && in[s.pos] == s)
				Lobby.send(s.session, -87, o -> o.writeByte(BET_TIME));
			else if (s != null)
				Lobby.send(s.session, -87, o -> {
					o.writeByte(-1);
					o.writeByte(BET_TIME);
				});
		for (Table.Seat s : hand())
			if (s.bot() && s != banker)
				t.later(Long.getLong("svip.bot.ms", 800), () -> bet(t, s, t.bet * 2));
		t.later(BET_TIME * 1000, () -> deal(t));
	}

	@Override
	public void move(Table t, Table.Seat s, int cmd, DataInputStream data) throws IOException {
		if (over || in.length <= s.pos || in[s.pos] != s)
			return;
		if (cmd == 59 && betting)
			bet(t, s, data.readLong());
		else if (cmd == -86 && !betting) {
			flipped[s.pos] = true;
			for (Table.Seat p : hand())
				if (!flipped[p.pos])
					return;
			t.later(1000, () -> result(t));
		}
	}

	/**
	 * 59: a bet (0 sits the hand out), at least the table's bet and at most what the player and
	 * the banker have; -85 shows it. The cards come once everyone has bet.
	 */
	void bet(Table t, Table.Seat s, long x) throws IOException {
		if (!betting || s == banker || bet[s.pos] != 0)
			return;
		long most = Math.min(s.money(), banker.money());
		long b = bet[s.pos] = x <= 0 ? -1 : Math.max(t.bet, Math.min(x, most));
		t.send(-85, o -> {
			o.writeByte(1);
			o.writeUTF(s.user.name);
			o.writeLong(Math.max(b, 0));
		}, null);
		for (Table.Seat p : hand())
			if (p != banker && bet[p.pos] == 0)
				return;
		deal(t);
	}

	/** 15: three cards to the banker and each who bet; the others sit this hand out. */
	void deal(Table t) throws IOException {
		if (!betting)
			return;
		betting = false;
		for (Table.Seat s : hand())
			if (s != banker && bet[s.pos] <= 0)
				in[s.pos] = null;
		if (hand().size() < 2) {
			finish(t, new long[t.size]);
			return;
		}
		List<Integer> deck = Hands.deck(0, r -> r <= 9 || r == 14);
		for (Table.Seat s : hand()) {
			cards[s.pos] = Hands.draw(deck, 3);
			flipped[s.pos] = s.bot();
		}
		deal(t, null);
		t.later(SQUEEZE * 1000 + 1000, () -> result(t));
	}

	/** Each bet against the banker: the cards shown, the points and the money. */
	void result(Table t) throws IOException {
		if (over)
			return;
		over = true;
		long[] net = new long[t.size];
		long bank = Hands.baCayValue(cards[banker.pos]);
		for (Table.Seat s : hand())
			if (s != banker) {
				long x = Hands.baCayValue(cards[s.pos]) > bank ? bet[s.pos] : -bet[s.pos];
				net[s.pos] += x;
				net[banker.pos] -= x;
			}
		for (Table.Seat s : hand())
			show(t, s, cards[s.pos]);
		finish(t, net);
	}

	void finish(Table t, long[] net) {
		pay(net);
		money(t, net);
		end(t, net, (o, s) -> o.writeInt(cards[s.pos] == null ? 0 : Hands.baCay(cards[s.pos])));
		t.send(67, o -> o.writeUTF(t.masterNick()), null);
	}

	/** The banker leaving ends the hand with no money moved; a bet left behind is lost to it. */
	@Override
	public void left(Table t, Table.Seat s) {
		if (in.length <= s.pos || in[s.pos] != s || over)
			return;
		in[s.pos] = null;
		try {
			if (s == banker || hand().size() < 2) {
				for (Table.Seat p : hand())
					cards[p.pos] = null;
				finish(t, new long[t.size]);
			} else if (bet[s.pos] > 0) {
				s.user.win(-bet[s.pos]);
				banker.win(bet[s.pos]);
				bet[s.pos] = -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
