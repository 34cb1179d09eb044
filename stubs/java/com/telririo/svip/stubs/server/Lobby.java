package com.telririo.svip.stubs.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in game server: start, sign-in and lobby messages. Login, registration, guest sign-in,
 * the game, room and table lists, joining, watching and leaving tables, standing up and sitting
 * down, invitations, chat, kick, the table's bet and password, ready and start. The account
 * screens (profile, mail, money, top lists) are in {@link Account}.
 */
class Lobby {

	static void register(GameServer server) {
		// The seeded accounts count as signed in before: no first-login form for them.
		new User("demo01", "123456", false).lastLogin = User.now();
		new User("demo02", "123456", false).lastLogin = User.now();
		// The ping (46) is answered with a ping; the client reads nothing from it.
		server.on(46, (s, c, in) -> s.send(46, null));
		server.on(-81, (s, c, in) -> login(s, in));
		server.on(38, (s, c, in) -> register(s, in));
		// The device's push ids (-66, and -92) need no answer.
		server.on(-66, (s, c, in) -> {
		});
		server.on(-92, (s, c, in) -> {
		});
		signed(server, 8, (s, c, in) -> rooms(s, in.readByte()));
		signed(server, 2, (s, c, in) -> {
			s.room = in.readByte();
			tables(s, 2);
		});
		signed(server, 44, (s, c, in) -> tables(s, 44));
		signed(server, -112, (s, c, in) -> playNow(s, s.game));
		signed(server, 14, (s, c, in) -> playNow(s, busiestGame()));
		signed(server, -77, (s, c, in) -> create(s, in));
		signed(server, 96, (s, c, in) -> {
			Table t = Table.byId(in.readShort());
			String pass = in.readUTF();
			if (t == null)
				tell(s, "Không có bàn này.");
			else
				join(s, t, pass, in.readLong());
		});
		// GroupRutTien sends the table's bet where the id belongs: a table of that bet is taken.
		signed(server, 3, (s, c, in) -> {
			int v = in.readInt();
			Table t = best(s, s.game, v);
			join(s, t != null ? t : Table.byId(v), "", in.readLong());
		});
		signed(server, 35, (s, c, in) -> {
			in.readByte();
			Table t = Table.byId(in.readShort());
			if (t == null)
				tell(s, "Bàn không còn nữa.");
			else
				join(s, t, null, in.readLong());
		});
		signed(server, 16, (s, c, in) -> out(s));
		signed(server, 99, (s, c, in) -> {
			if (s.table == null)
				send(s, 99, null);
			else
				leave(s, true);
		});
		signed(server, -65, (s, c, in) -> standUp(s));
		signed(server, -82, (s, c, in) -> sitDown(s));
		signed(server, 41, (s, c, in) -> kick(s, in.readUTF()));
		signed(server, -68, (s, c, in) -> bet(s, in.readLong()));
		signed(server, 66, (s, c, in) -> {
			in.readShort();
			Table t = s.table;
			if (t != null && t.master != null && t.master.session == s)
				t.password = in.readUTF();
		});
		signed(server, 114, (s, c, in) -> invitable(s));
		signed(server, 34, (s, c, in) -> invite(s, in.readUTF()));
		signed(server, 24, (s, c, in) -> {
			in.readShort();
			String text = in.readUTF().trim();
			Table t = s.table;
			if (t != null && !text.isEmpty())
				t.send(24, o -> {
					o.writeUTF(s.user.displayName);
					o.writeUTF(text.length() > 200 ? text.substring(0, 200) : text);
					o.writeBoolean(false);
					o.writeUTF(s.user.name);
				}, null);
		});
		signed(server, 25, (s, c, in) -> {
			in.readShort();
			ready(s, in.readByte() == 1);
		});
		signed(server, 15, (s, c, in) -> start(s));
		server.closers.add(s -> {
			if (s.user != null) {
				leave(s, false);
				if (s.user.session == s)
					s.user.session = null;
			}
		});
		Account.register(server);
	}

	/** Registers a handler that answers only a signed-in session. */
	static void signed(GameServer server, int cmd, GameServer.Handler h) {
		server.on(cmd, (s, c, in) -> {
			if (s.user != null)
				h.handle(s, c, in);
		});
	}

	/**
	 * Passes the given game commands, from a seated player, to the rules of the player's table
	 * (Table.Game.move). For the card-game module, e.g. move(server, 4, 5, 6, 7, 48).
	 */
	static void move(GameServer server, int... cmds) {
		for (int cmd : cmds)
			signed(server, cmd, (s, c, in) -> {
				Table t = s.table;
				Table.Seat p = t == null ? null : t.seat(s);
				if (p != null && t.rules != null)
					t.rules.move(t, p, c, in);
			});
	}

	/** Sends one frame; a session that has gone is closed. */
	static void send(Session s, int cmd, Session.Body body) {
		if (s == null) // a bot's seat
			return;
		try {
			s.send(cmd, body);
		} catch (IOException e) {
			s.close();
		}
	}

	/** A notice that the client shows in a dialog (command 101). */
	static void tell(Session s, String text) {
		send(s, 101, o -> o.writeUTF(text));
	}

	/**
	 * -81: mode 0 signs in with the password; any other mode (guest, Facebook) signs in by the
	 * name alone, making the account on first use. A wrong password is refused with command 0.
	 */
	static void login(Session s, DataInputStream in) throws IOException {
		byte mode = in.readByte();
		String name = in.readUTF().trim(), pass = in.readUTF();
		User u = User.get(name);
		if (u == null && mode != 0 && !name.isEmpty())
			u = new User(name, pass, true);
		if (u == null || !(mode != 0 && u.external) && !u.pass.equals(pass)) {
			send(s, 0, o -> {
				o.writeByte(0);
				o.writeUTF("Tài khoản hoặc mật khẩu không đúng");
			});
			return;
		}
		if (u.session != null && u.session != s) {
			tell(u.session, "Tài khoản của bạn vừa đăng nhập ở nơi khác.");
			leave(u.session, false);
			u.session.user = null;
		}
		if (s.user != null && s.user != u) {
			leave(s, false);
			s.user.session = null;
		}
		s.user = u;
		u.session = s;
		boolean first = u.lastLogin.isEmpty();
		u.lastLogin = User.now();
		Account.welcome(s);
		// An account's first login asks for its phone and display name (13, answered with 13).
		if (first && u.phone.isEmpty())
			send(s, 13, o -> o.writeByte(0));
	}

	/** 38: registration; 1 is success, 0 a refusal with its reason. */
	static void register(Session s, DataInputStream in) throws IOException {
		in.readInt();
		String name = in.readUTF().trim(), pass = in.readUTF();
		String why = !name.matches("[A-Za-z0-9_]{6,20}") ? "Tên đăng nhập gồm 6 đến 20 chữ cái hoặc số"
				: User.get(name) != null ? "Tên đăng nhập đã có người dùng"
				: pass.length() < 6 ? "Mật khẩu phải có ít nhất 6 ký tự" : null;
		if (why == null)
			new User(name, pass, false);
		send(s, 38, o -> {
			o.writeByte(why == null ? 1 : 0);
			if (why != null)
				o.writeUTF(why);
		});
	}

	/** 8: the chosen game's rooms; the client then asks for room 2's tables. */
	static void rooms(Session s, int game) {
		s.game = game;
		send(s, 8, o -> {
			o.writeByte(game);
			o.writeByte(2);
			for (int r = 1; r <= 2; r++) {
				int users = 0;
				for (Table t : Table.of(game, r))
					users += t.players() + t.watchers.size();
				o.writeUTF(r == 1 ? "Phòng thường" : "Phòng VIP");
				o.writeByte(r);
				o.writeLong(Table.BETS[0]);
				o.writeLong(Table.BETS[0] * 10);
				o.writeShort(users);
				o.writeByte(r);
			}
			o.writeInt(0);
		});
	}

	/** 2 or 44: the tables of the session's game and room (the client needs at least one). */
	static void tables(Session s, int cmd) {
		List<Table> list = Table.of(s.game, s.room);
		if (list.isEmpty()) {
			tell(s, "Hãy chọn một trò chơi.");
			return;
		}
		send(s, cmd, o -> {
			o.writeShort(list.size());
			for (Table t : list)
				t.item(o);
			o.writeShort(0);
		});
	}

	/** The game whose tables have the most players (Tiến lên when all are empty). */
	static int busiestGame() {
		int best = 1, most = 0;
		for (Table t : Table.ALL)
			if (t.players() > most) {
				most = t.players();
				best = t.game;
			}
		return best;
	}

	/** A table of the game (and bet, when positive) with a free seat that the user can pay for. */
	static Table best(Session s, int game, long bet) {
		Table best = null;
		for (Table t : Table.of(game, s.room))
			if (t.players() < t.size && t.password.isEmpty() && t.need() <= s.user.xu && (bet <= 0 || t.bet == bet)
					&& (best == null || t.players() > best.players()
							|| t.players() == best.players() && t.bet < best.bet))
				best = t;
		return best;
	}

	static void playNow(Session s, int game) {
		Table t = best(s, game, 0);
		if (t == null)
			tell(s, "Không có bàn phù hợp với số xu của bạn.");
		else
			join(s, t, "", -1);
	}

	/** -77: creating a table; the creator sits at it as master. */
	static void create(Session s, DataInputStream in) throws IOException {
		int game = in.readInt(), room = in.readInt();
		long bet = in.readLong();
		int size = in.readInt();
		in.readInt();
		String pass = in.readUTF();
		boolean ok = game >= 0 && game < Table.SEATS.length && size >= 2 && size <= Table.SEATS[game]
				&& java.util.Arrays.stream(Table.BETS).anyMatch(b -> b == bet) && s.user.xu >= bet * 15;
		send(s, -77, o -> o.writeByte(ok ? 1 : 0));
		if (ok) {
			Table t = new Table(game, room, bet, size);
			t.password = pass;
			t.made = true;
			join(s, t, null, -1);
		}
	}

	/**
	 * Seats the session (pass null skips the password, as for an invitation), or makes it a
	 * watcher when the table is full. The others at the table see the new player (19).
	 */
	static void join(Session s, Table t, String pass, long buy) {
		if (t == null) {
			tell(s, "Không có bàn này.");
			return;
		}
		if (t.seat(s) != null)
			return;
		if (t.players() >= t.size && (t.aBot() == null || t.playing)) {
			watch(s, t);
			return;
		}
		if (pass != null && !t.password.isEmpty() && !t.password.equals(pass)) {
			tell(s, "Sai mật khẩu bàn.");
			return;
		}
		if (s.user.xu < t.need()) {
			tell(s, "Bạn cần ít nhất " + t.need() + " xu để vào bàn này.");
			return;
		}
		leave(s, false);
		if (t.players() >= t.size) // a bot makes room
			t.dropBot(t.aBot());
		Table.Seat p = t.sit(s, buy);
		List<Table.Seat> bots = t.addBots();
		at(s, t);
		send(s, 3, o -> {
			o.writeByte(t.size);
			o.writeShort(t.id);
			o.writeLong(t.bet);
			o.writeLong(t.need());
			o.writeLong(t.max());
			t.body(o);
		});
		joined(t, p, p.session);
		for (Table.Seat b : bots) // the player saw them in 3
			joined(t, b, s);
	}

	/** Puts the session at the table and tells its client the game (57, with the room). */
	static void at(Session s, Table t) {
		s.table = t;
		s.game = t.game;
		s.room = t.room;
		send(s, 57, o -> {
			o.writeByte(-99);
			o.writeByte(t.game);
			o.writeUTF("");
			o.writeByte(t.room);
		});
	}

	/** 19 to the others at the table (all but except): a player sat down. */
	static void joined(Table t, Table.Seat p, Session except) {
		t.send(19, o -> {
			o.writeShort(t.id);
			o.writeUTF(p.user.name);
			o.writeUTF(p.user.displayName);
			o.writeUTF(p.user.avatarLink);
			o.writeInt(p.user.avatar);
			o.writeByte(p.pos);
			o.writeLong(p.money());
			o.writeLong(p.money()); // shown at the seat
		}, except);
	}

	/** -83: the session watches the table. */
	static void watch(Session s, Table t) {
		if (s.table != t)
			leave(s, false);
		if (!t.watchers.contains(s))
			t.watchers.add(s);
		at(s, t);
		send(s, -83, o -> {
			o.writeByte(t.size);
			o.writeShort(t.id);
			o.writeLong(t.bet);
			t.body(o);
		});
	}

	/**
	 * Takes the session from its table; the others see a seat emptied (16). When the client asked
	 * (self), it is told too: 16 and the fresh table list for a player, 99 for a watcher.
	 */
	static void leave(Session s, boolean self) {
		Table t = s.table;
		if (t == null)
			return;
		boolean seated = t.seat(s) != null;
		t.remove(s);
		s.table = null;
		if (seated)
			t.send(16, gone(t, s), null);
		if (self && seated) {
			send(s, 16, gone(t, s));
			tables(s, 44);
		} else if (self)
			send(s, 99, null);
	}

	/** 16's data: the table, its master and who left. */
	static Session.Body gone(Table t, Session s) {
		return o -> {
			o.writeShort(t.id);
			o.writeUTF(t.masterNick());
			o.writeUTF(s.user.name);
		};
	}

	/** 16: leaving; during a hand it (un)registers leaving once the hand ends. */
	static void out(Session s) {
		Table t = s.table;
		Table.Seat p = t == null ? null : t.seat(s);
		if (p != null && t.playing)
			p.leaving = !p.leaving;
		else if (p != null)
			leave(s, true);
		else {
			leave(s, false);
			send(s, 16, o -> {
				o.writeShort(0);
				o.writeUTF("");
				o.writeUTF(s.user.name);
			});
		}
	}

	/** -65: a seated player becomes a watcher of the same table. */
	static void standUp(Session s) {
		Table t = s.table;
		Table.Seat p = t == null ? null : t.seat(s);
		if (p == null || t.playing) {
			tell(s, "Bạn không thể đứng dậy lúc này.");
			return;
		}
		t.remove(s);
		t.send(16, gone(t, s), null);
		watch(s, t);
	}

	/** -82: a watcher takes a free seat. */
	static void sitDown(Session s) {
		Table t = s.table;
		if (t == null || t.seat(s) != null)
			return;
		if (t.players() >= t.size)
			tell(s, "Bàn đã đủ người.");
		else
			join(s, t, null, -1);
	}

	/** 41: the master, between hands, sends a player away. */
	static void kick(Session s, String nick) {
		Table t = s.table;
		Table.Seat p = null;
		for (Table.Seat o : t == null ? new Table.Seat[0] : t.seats)
			if (o != null && o.user.name.equals(nick))
				p = o;
		if (p == null || t.playing || t.master == null || t.master.session != s || p.session == s) {
			tell(s, "Chỉ chủ bàn được mời người khác ra khi bàn chưa chơi.");
			return;
		}
		if (t.dropBot(p))
			return;
		// "đã đuổi" keeps the notice on the kicked client's screen while it goes back to the list.
		tell(p.session, "Chủ bàn đã đuổi bạn ra khỏi bàn!");
		leave(p.session, true);
	}

	/** -68: the master changes the bet; players who can no longer pay are told (25, -1). */
	static void bet(Session s, long bet) {
		Table t = s.table;
		boolean ok = t != null && t.master != null && t.master.session == s && !t.playing
				&& java.util.Arrays.stream(Table.BETS).anyMatch(b -> b == bet) && t.master.money() >= bet * 10;
		if (!ok) {
			long now = t == null ? 0 : t.bet;
			send(s, -68, o -> {
				o.writeLong(now);
				o.writeUTF("Không đổi được mức cược.");
			});
			return;
		}
		t.bet = bet;
		t.send(-68, o -> {
			o.writeLong(bet);
			o.writeUTF("Mức cược của bàn là " + bet + " xu.");
		}, null);
		for (Table.Seat p : t.seats)
			if (p != null && p.money() < t.need())
				send(p.session, 25, o -> o.writeShort(-1));
	}

	/** 25: a player is (not) ready; everyone at the table sees who is (the master is never). */
	static void ready(Session s, boolean ready) {
		Table t = s.table;
		Table.Seat p = t == null ? null : t.seat(s);
		if (p == null || p == t.master || t.playing)
			return;
		p.ready = ready;
		t.sendReady();
	}

	/** 15: the master starts a hand once the others are ready; the rules take over. */
	static void start(Session s) throws IOException {
		Table t = s.table;
		if (t != null && t.master != null && t.master.session == s && !t.playing && t.players() < 2)
			for (Table.Seat b : t.addBots()) // left alone: bots sit down again
				joined(t, b, null);
		String why = t == null || t.master == null || t.master.session != s ? "Chỉ chủ bàn được bắt đầu."
				: t.playing ? "Bàn đang chơi." : t.players() < 2 ? "Cần ít nhất 2 người chơi." : null;
		if (why == null)
			for (Table.Seat p : t.seats)
				if (p != null && p != t.master && !p.ready)
					why = p.user.displayName + " chưa sẵn sàng.";
		if (why == null && t.rules == null)
			why = "Trò chơi này chưa có trên máy chủ thử.";
		if (why != null) {
			String w = why;
			send(s, 15, o -> {
				o.writeByte(0);
				o.writeUTF(w);
			});
			return;
		}
		t.playing = true;
		t.rules.start(t);
	}

	/** 114: players who are free to invite (online, at no table, with the table's money). */
	static void invitable(Session s) {
		Table t = s.table;
		List<User> free = new ArrayList<>();
		for (User u : User.ALL.values())
			if (t != null && u.session != null && u.session.table == null && u != s.user && u.xu >= t.need()
					&& free.size() < 30)
				free.add(u);
		send(s, 114, o -> {
			o.writeShort(free.size());
			for (User u : free) {
				o.writeUTF(u.name);
				o.writeUTF(u.displayName);
				o.writeLong(u.xu);
			}
		});
	}

	/** 34: the invitation reaches the player, who accepts with 35. */
	static void invite(Session s, String nick) {
		Table t = s.table;
		User u = User.get(nick);
		if (t == null || u == null || u.session == null || u.session.table != null) {
			tell(s, nick + " hiện không nhận được lời mời.");
			return;
		}
		send(u.session, 34, o -> {
			o.writeByte(1);
			o.writeUTF(s.user.name);
			o.writeUTF(s.user.displayName);
			o.writeByte(t.game);
			o.writeShort(t.id);
			o.writeLong(t.bet);
			o.writeLong(t.need());
			o.writeLong(t.max());
			o.writeByte(t.room);
		});
	}
}
