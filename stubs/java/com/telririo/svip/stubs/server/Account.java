package com.telririo.svip.stubs.server;

import static com.telririo.svip.stubs.server.Lobby.send;
import static com.telririo.svip.stubs.server.Lobby.signed;
import static com.telririo.svip.stubs.server.Lobby.tell;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in game server: the account screens. What login sends, profile, name, avatar, mailbox and
 * feedback, top lists, events, notices and missions, top-up (scratch card; of SMS and 9029 only
 * the syntaxes, which the phone sends as SMS; in-app purchases stay unpaid), moving xu to chip and
 * to another nick, bringing xu to a table, and exchanging xu for gifts.
 */
class Account {

	/** The SMS that changes a password: "SV MK userID old new"; "SV MK name" makes a new one. */
	static final String PASS_SYNTAX = "SV MK", PASS_NUMBER = "8079";
	/** SMS top-ups: syntax, number, VND, xu (the 10 and 15 thousand messages, then 9029's). */
	static final Object[][] SMS = { { "SV NAP10", "8600", 10000, 8000 }, { "SV NAP15", "8700", 15000, 12000 },
			{ "SV 9029 10", "9029", 10000, 10000 }, { "SV 9029 20", "9029", 20000, 20000 },
			{ "SV 9029 50", "9029", 50000, 50000 } };
	/** Scratch cards: value in VND (xu are the same) and the bonus in percent. */
	static final int[] CARD = { 10000, 20000, 50000, 100000, 200000, 500000 }, BONUS = { 0, 0, 5, 5, 10, 10 };
	/** Xu to chip and chip to xu, per thousand. */
	static final int XU_TO_CHIP = 1000, CHIP_TO_XU = 1000;
	/** Gifts: id, type (1 a scratch card), name, value, telco, price in xu, stock. */
	static final Object[][] GIFTS = { { 1, 1, "Thẻ Viettel 10.000", 10000L, "Viettel", 12000L, 100 },
			{ 2, 1, "Thẻ Mobifone 20.000", 20000L, "Mobifone", 24000L, 100 },
			{ 3, 1, "Thẻ Viettel 50.000", 50000L, "Viettel", 60000L, 100 },
			{ 4, 2, "Điện thoại", 5000000L, "", 6000000L, 5 } };
	/** Missions: id, text, reward. */
	static final Object[][] MISSIONS = { { 1, "Đăng nhập hôm nay", 1000 }, { 2, "Nạp thẻ lần đầu", 10000 },
			{ 3, "Thắng 5 ván bài", 5000 } };
	static final Set<String> USED_CARDS = new HashSet<>();
	static final List<String> FEEDBACK = new ArrayList<>();
	static final Random RANDOM = new Random();

	static void register(GameServer server) {
		server.on(111, (s, c, in) -> {
			in.readByte();
			String name = in.readUTF();
			if (User.get(name) == null)
				tell(s, "Tài khoản không tồn tại.");
			else
				send(s, 111, o -> {
					o.writeUTF(PASS_SYNTAX + " " + name);
					o.writeUTF(PASS_NUMBER);
				});
		});
		server.on(-104, (s, c, in) -> send(s, -104, o -> {
			o.writeUTF("0900000000,0900000001,support@mail.example,support@mail.example,https://fanpage.example/page,0");
			o.writeUTF("");
			o.writeByte(1);
			o.writeUTF("https://fanpage.example/page");
		}));
		// 107 asks the SMS syntaxes.
		server.on(107, (s, c, in) -> send(s, 107, o -> {
			o.writeByte(1);
			for (int i = 0; i < 2; i++) {
				o.writeUTF("");
				o.writeUTF((String) SMS[i][0]);
				o.writeShort(Integer.parseInt((String) SMS[i][1]));
			}
			o.writeUTF("");
			o.writeInt(0);
		}));
		signed(server, -53, (s, c, in) -> send(s, -53, o -> {
			for (int telco = 0; telco < 3; telco++) {
				o.writeByte(SMS.length - 2);
				for (int i = 2; i < SMS.length; i++) {
					o.writeUTF("" + SMS[i][2]); // Tab9029 reads the name as the fee in VND (parseInt)
					o.writeUTF((String) SMS[i][0]);
					o.writeShort(Integer.parseInt((String) SMS[i][1]));
					o.writeLong((Integer) SMS[i][2]);
				}
			}
		}));
		signed(server, -93, (s, c, in) -> send(s, -93, o -> o.writeUTF("")));
		signed(server, -71, (s, c, in) -> top(s, -71, false));
		signed(server, 100, (s, c, in) -> top(s, 100, true));
		signed(server, 104, (s, c, in) -> {
			User u = seated(s, in.readUTF());
			if (u == null)
				tell(s, "Không có người chơi này.");
			else
				send(s, 104, o -> {
					o.writeUTF(u.name);
					o.writeLong(u.id);
					o.writeLong(u.xu);
					o.writeUTF(u.displayName);
					record(o, u);
					o.writeUTF(u.lastLogin);
					o.writeUTF(u.avatarLink);
					o.writeInt(u.avatar);
					o.writeByte(u.gender);
					o.writeByte(u.vip());
					o.writeUTF(u.created);
					o.writeUTF("");
				});
		});
		signed(server, -78, (s, c, in) -> {
			int a = in.readInt();
			boolean ok = a >= 0 && a < 100;
			if (ok)
				s.user.avatar = a;
			send(s, -78, o -> {
				o.writeByte(ok ? 1 : 0);
				o.writeUTF(ok ? "Đổi ảnh đại diện thành công." : "Ảnh đại diện không có.");
			});
		});
		signed(server, -80, (s, c, in) -> {
			String name = in.readUTF().trim();
			boolean taken = false;
			for (User u : User.ALL.values())
				taken |= u != s.user && u.displayName.equalsIgnoreCase(name);
			String why = !name.matches("[A-Za-z0-9]{4,20}") ? "Tên gồm 4 đến 20 chữ cái hoặc số."
					: taken ? "Tên này đã có người dùng." : null;
			if (why == null)
				s.user.displayName = name;
			send(s, -80, o -> {
				o.writeByte(why == null ? 1 : 0);
				o.writeUTF(why == null ? "Đổi tên thành công." : why);
				if (why == null)
					o.writeUTF(name);
			});
		});
		signed(server, 13, (s, c, in) -> {
			String phone = in.readUTF(), name = in.readUTF().trim();
			byte gender = in.readByte();
			in.readUTF();
			int avatar = in.readInt();
			User u = s.user;
			boolean ok = phone.matches("[0-9]{10,11}") && name.length() >= 4 && name.length() <= 20;
			if (ok) {
				u.phone = phone;
				u.displayName = name;
				u.gender = gender;
				u.avatar = avatar;
			}
			send(s, 13, o -> {
				o.writeByte(ok ? 1 : -1);
				if (ok) {
					o.writeInt(u.avatar);
					o.writeUTF(u.displayName);
					o.writeByte(u.gender);
					o.writeUTF(u.phone);
				}
			});
		});
		signed(server, 51, (s, c, in) -> inbox(s));
		signed(server, 52, (s, c, in) -> {
			User u = User.get(in.readUTF());
			String title = in.readUTF(), text = in.readUTF();
			if (u == null)
				tell(s, "Không có người chơi này.");
			else {
				mail(u, s.user.displayName, title + ": " + text);
				tell(s, "Đã gửi thư cho " + u.displayName + ".");
			}
		});
		signed(server, 53, (s, c, in) -> {
			int id = in.readInt();
			s.user.mail.removeIf(m -> m.id == id);
			unread(s);
		});
		signed(server, 54, (s, c, in) -> {
			int id = in.readInt();
			for (User.Mail m : s.user.mail)
				m.read |= m.id == id;
			unread(s);
		});
		signed(server, 103, (s, c, in) -> {
			String text = in.readUTF();
			FEEDBACK.add(s.user.name + ": " + text);
			mail(s.user, "Quản trị", "Cảm ơn bạn đã góp ý: \"" + text + "\". Chúng tôi sẽ trả lời sớm.");
			tell(s, "Cảm ơn bạn đã góp ý!");
		});
		signed(server, -69, (s, c, in) -> events(s));
		signed(server, -115, (s, c, in) -> claim(s, in.readByte()));
		signed(server, 108, (s, c, in) -> card(s, in));
		signed(server, -73, (s, c, in) -> {
			long xu = in.readLong();
			User u = s.user;
			boolean ok = xu > 0 && xu <= u.xu;
			long chip = xu * XU_TO_CHIP / 1000;
			if (ok) {
				u.add(-xu);
				u.chip += chip;
			}
			send(s, -73, o -> {
				o.writeByte(ok ? 1 : 0);
				if (ok) {
					o.writeLong(xu);
					o.writeLong(chip);
				}
				o.writeUTF(ok ? "Đã đổi " + xu + " xu lấy " + chip + " chip." : "Số xu không hợp lệ.");
			});
		});
		signed(server, -67, (s, c, in) -> {
			long chip = in.readLong();
			User u = s.user;
			boolean ok = chip > 0 && chip <= u.chip;
			long xu = chip * CHIP_TO_XU / 1000;
			if (ok) {
				u.chip -= chip;
				u.add(xu);
			}
			send(s, -67, o -> {
				o.writeByte(ok ? 1 : 0);
				if (ok) {
					o.writeLong(xu);
					o.writeLong(chip);
				}
				o.writeUTF(ok ? "Đã đổi " + chip + " chip lấy " + xu + " xu." : "Số chip không hợp lệ.");
			});
		});
		signed(server, -72, (s, c, in) -> transfer(s, in.readLong(), in.readLong()));
		signed(server, -97, (s, c, in) -> bringIn(s, in.readLong()));
		signed(server, -58, (s, c, in) -> send(s, -58, o -> {
			o.writeInt(GIFTS.length);
			for (Object[] g : GIFTS) {
				o.writeInt((Integer) g[0]);
				o.writeInt((Integer) g[1]);
				o.writeUTF((String) g[2]);
				o.writeLong((Long) g[3]);
				o.writeUTF((String) g[4]);
				o.writeLong((Long) g[5]);
				o.writeLong((Integer) g[6]);
				o.writeUTF("Đổi " + g[5] + " xu lấy " + g[2]);
				o.writeUTF("");
			}
			o.writeUTF("Xu được trừ ngay khi đổi; mã thẻ được gửi vào hộp thư.");
		}));
		signed(server, -57, (s, c, in) -> gift(s, in.readInt()));
		signed(server, -64, (s, c, in) -> tell(s, "Giao dịch " + in.readUTF() + " chưa được thanh toán."));
	}

	/**
	 * After a good login: the unread count first (the client offers to read them on login), then
	 * command 0, the profile, and what the menus and dialogs read.
	 */
	static void welcome(Session s) {
		User u = s.user;
		unread(s);
		send(s, 0, o -> {
			o.writeByte(1);
			o.writeUTF("https://fanpage.example/page");
			o.writeUTF(PASS_SYNTAX);
			o.writeUTF(PASS_NUMBER);
			o.writeByte(1);
		});
		send(s, 12, o -> {
			o.writeUTF(u.name);
			o.writeLong(u.id);
			o.writeLong(u.xu);
			o.writeUTF(u.displayName);
			o.writeUTF(u.avatarLink);
			o.writeInt(u.avatar);
			record(o, u);
			o.writeUTF(u.lastLogin + "*" + u.phone);
			o.writeByte(u.gender);
			o.writeUTF(u.phone);
			o.writeByte(u.vip());
			o.writeUTF(u.created);
			o.writeUTF("");
			o.writeUTF("");
		});
		// Which top-up tabs show: xu to nick, 9029, SMS, scratch card, in-app.
		send(s, -63, o -> {
			for (int i = 0; i < 5; i++)
				o.writeBoolean(true);
		});
		send(s, -62, o -> {
			o.writeShort(Table.BETS.length);
			for (long b : Table.BETS)
				o.writeLong(b);
		});
		send(s, -70, o -> {
			o.writeInt(CARD.length);
			for (int v : CARD) {
				o.writeInt(v);
				o.writeInt(v);
			}
			o.writeInt((Integer) SMS[0][3]);
			o.writeInt((Integer) SMS[1][3]);
			o.writeInt(XU_TO_CHIP);
			o.writeInt(CHIP_TO_XU);
			o.writeInt(CARD.length);
			for (int i = 0; i < CARD.length; i++) {
				o.writeInt(i);
				o.writeInt(BONUS[i]);
			}
		});
		send(s, -59, o -> {
			o.writeInt(4);
			for (int i = 1; i <= 4; i++) {
				o.writeUTF("qkgameinapp" + i);
				o.writeInt(22000 * i);
				o.writeInt(20000 * i);
			}
		});
		inbox(s);
		events(s);
		send(s, -61, o -> {
			o.writeInt(1);
			o.writeInt(1);
			o.writeInt(0);
			o.writeUTF("Thông báo");
			o.writeUTF("Chào " + u.displayName + ", bạn có " + u.unread() + " thư chưa đọc.");
		});
		missions(s);
		send(s, 39, o -> {
			o.writeInt(u.gifts.size());
			for (String[] g : u.gifts)
				for (String f : g)
					o.writeUTF(f);
			o.writeUTF(expected(u));
		});
		send(s, -103, o -> o.writeUTF("Chào mừng " + u.displayName + " đến với game bài!"));
		String today = User.now().substring(0, 10);
		if (u.xu < 10000 && !today.equals(u.freeDay)) {
			u.freeDay = today;
			u.add(20000);
			// Type 2: the client adds the money when the user claims it (GroupGiftMoney).
			send(s, 9, o -> {
				o.writeLong(20000);
				o.writeByte(2);
			});
		}
	}

	static long hands(User u) {
		long n = 0;
		for (int g = 0; g < u.wins.length; g++)
			n += u.wins[g] + u.losses[g];
		return n;
	}

	static long exp(User u) {
		long n = 0;
		for (int w : u.wins)
			n += 10L * w;
		return n + hands(u);
	}

	/** 51 and 55: the letters, newest first, and how many are unread. */
	static void inbox(Session s) {
		List<User.Mail> mail = s.user.mail;
		send(s, 51, o -> {
			o.writeInt(mail.size());
			for (int i = mail.size() - 1; i >= 0; i--) {
				User.Mail m = mail.get(i);
				o.writeInt(m.id);
				o.writeUTF(m.from);
				o.writeUTF(m.time);
				o.writeUTF(m.text);
				o.writeByte(m.read ? 1 : 0);
			}
		});
		unread(s);
	}

	static void unread(Session s) {
		send(s, 55, o -> o.writeInt(s.user.unread()));
	}

	/** A new letter; an online reader gets the fresh mailbox. */
	static void mail(User u, String from, String text) {
		u.mail.add(new User.Mail(from, text));
		if (u.session != null)
			inbox(u.session);
	}

	/** -71 (richest) or 100 (most won): the top ten. */
	static void top(Session s, int cmd, boolean byWins) {
		List<User> list = new ArrayList<>(User.ALL.values());
		list.sort((a, b) -> Long.compare(byWins ? b.won : b.xu, byWins ? a.won : a.xu));
		List<User> top = list.subList(0, Math.min(10, list.size()));
		send(s, cmd, o -> {
			o.writeByte(top.size());
			for (User u : top) {
				o.writeUTF(u.displayName);
				o.writeInt(u.avatar);
				o.writeLong(byWins ? u.won : u.xu);
			}
		});
	}

	/** -69: the events, written from the server's own rates, gifts and welcome money. */
	static void events(Session s) {
		StringBuilder gifts = new StringBuilder();
		for (Object[] g : GIFTS)
			gifts.append("\n").append(g[2]).append(": ").append(g[5]).append(" xu");
		String[][] ev = { { "Khuyến mãi nạp thẻ", "Thẻ từ " + CARD[2] + " VNĐ được thêm " + BONUS[2] + "% xu, từ "
				+ CARD[4] + " VNĐ thêm " + BONUS[4] + "%." },
				{ "Quà tân thủ", "Tài khoản mới được tặng " + User.START_XU + " xu." },
				{ "Đổi thưởng", "Đổi xu lấy quà:" + gifts } };
		send(s, -69, o -> {
			o.writeInt(ev.length);
			for (int i = 0; i < ev.length; i++) {
				o.writeInt(i + 1);
				o.writeUTF(ev[i][0]);
				o.writeUTF(ev[i][1]);
				o.writeBoolean(false);
			}
		});
	}

	static boolean done(User u, int id) {
		return id == 1 || id == 2 && u.charged > 0 || id == 3 && java.util.Arrays.stream(u.wins).sum() >= 5;
	}

	/** -113: the missions; one done and not yet paid can be claimed. */
	static void missions(Session s) {
		User u = s.user;
		send(s, -113, o -> {
			o.writeByte(MISSIONS.length);
			for (Object[] m : MISSIONS) {
				int id = (Integer) m[0];
				o.writeByte(id);
				o.writeUTF((String) m[1]);
				o.writeInt((Integer) m[2]);
				o.writeUTF(u.missionPaid[id] ? "Đã nhận" : "");
				o.writeBoolean(done(u, id) && !u.missionPaid[id]);
			}
		});
	}

	/** -115: the reward of a finished mission, paid once (-114 marks it). */
	static void claim(Session s, int id) {
		User u = s.user;
		if (id < 1 || id > MISSIONS.length || !done(u, id) || u.missionPaid[id]) {
			tell(s, "Nhiệm vụ chưa hoàn thành hoặc đã nhận thưởng.");
			return;
		}
		u.missionPaid[id] = true;
		int xu = (Integer) MISSIONS[id - 1][2];
		u.add(xu);
		money(s, "Nhiệm vụ");
		send(s, -114, o -> {
			o.writeByte(id);
			o.writeUTF("Đã nhận");
			o.writeBoolean(false);
		});
		tell(s, "Bạn nhận được " + xu + " xu.");
	}

	/** The user's record as the info replies (12, 104) carry it, from experience to trades. */
	static void record(java.io.DataOutputStream o, User u) throws IOException {
		o.writeLong(exp(u));
		o.writeLong(u.charged / 1000);
		o.writeLong(u.charged);
		o.writeLong(hands(u));
		o.writeUTF(User.counts(u.wins));
		o.writeUTF(User.counts(u.losses));
		o.writeLong(u.maxXu);
		o.writeInt(u.trades);
	}

	/** 109: the user's money now. */
	static void money(Session s, String why) {
		send(s, 109, o -> {
			o.writeUTF(why);
			o.writeLong(s.user.xu);
		});
	}

	/** A paid top-up: xu, the VIP level (-125 when it rises), the money and a notice. */
	static void credit(User u, long vnd, long xu, String what) {
		byte vip = u.vip();
		u.add(xu);
		u.charged += vnd;
		u.trades++;
		if (u.session == null)
			return;
		money(u.session, what);
		tell(u.session, what + ": +" + xu + " xu.");
		if (u.vip() > vip)
			send(u.session, -125, o -> o.writeByte(u.vip()));
	}

	/**
	 * 108: a scratch card (nick, type, code, serial and, from TabNapThe, its value). The answer
	 * comes a moment later, as after the carrier's check: TabNapThe puts up its own notice ("Hệ
	 * thống đang xử lý!") only after the send, and would cover an answer that came before it.
	 */
	static void card(Session s, DataInputStream in) throws IOException {
		in.readUTF();
		short type = in.readShort();
		String code = in.readUTF().trim(), serial = in.readUTF().trim();
		int value = in.available() >= 4 ? in.readInt() : 0, i = 0;
		while (i < CARD.length && CARD[i] != value)
			i++;
		// Only the code's and serial's form, the amount and reuse within this run are checked, and
		// no carrier is asked. So any well-formed, unused code is credited, where a real top-up is
		// credited only after the carrier accepts the card.
		String why = !code.matches("[0-9]{12,15}") || !serial.matches("[0-9]{10,15}") ? "Mã thẻ hoặc số seri không đúng."
				: i == CARD.length ? "Mệnh giá thẻ không hợp lệ."
				: !USED_CARDS.add(type + ":" + code) ? "Thẻ đã được sử dụng." : null;
		User u = s.user;
		long xu = why != null ? 0 : value + (long) value * BONUS[i] / 100;
		Table.TIMER.schedule(() -> {
			synchronized (s.server) {
				if (why != null) {
					tell(s, why);
					return;
				}
				credit(u, value, xu, "Nạp thẻ " + value);
				send(s, 108, o -> o.writeInt(value));
			}
		}, 300, TimeUnit.MILLISECONDS);
	}

	/** -72: xu to another player by user id; he gets 80% (the fee is 20%). */
	static void transfer(Session s, long to, long xu) {
		User u = s.user, r = User.byId(to);
		String why = r == null || r == u ? "Không có User ID " + to + "."
				: xu <= 0 || xu > u.xu ? "Số xu không hợp lệ." : null;
		if (why == null) {
			u.add(-xu);
			r.add(xu * 8 / 10);
			mail(r, u.displayName, "Bạn nhận được " + xu * 8 / 10 + " xu từ " + u.displayName + ".");
			if (r.session != null)
				money(r.session, "Chuyển xu");
		}
		send(s, -72, o -> {
			o.writeByte(why == null ? 1 : 0);
			if (why == null)
				o.writeLong(-xu);
			o.writeUTF(why == null ? "Đã chuyển " + xu + " xu cho " + r.displayName + " (phí 20%)." : why);
		});
	}

	/** -97: more xu from the account to the player's money at a buy-in table (69). */
	static void bringIn(Session s, long xu) {
		Table t = s.table;
		Table.Seat p = t == null ? null : t.seat(s);
		long add = p == null || p.stack < 0 ? 0 : Math.min(Math.min(xu, s.user.xu), t.max() - p.stack);
		if (add <= 0) {
			tell(s, "Không rút thêm xu vào bàn được.");
			return;
		}
		s.user.add(-add);
		p.stack += add;
		t.send(69, o -> {
			o.writeByte(1);
			o.writeUTF(s.user.name);
			o.writeLong(s.user.xu);
			o.writeLong(p.stack);
			o.writeBoolean(true);
		}, null);
	}

	/** The account of that name, or the stand-in player of that name at the session's table. */
	static User seated(Session s, String name) {
		User u = User.get(name);
		if (u == null && s.table != null)
			for (Table.Seat p : s.table.seats)
				if (p != null && p.user.name.equalsIgnoreCase(name))
					u = p.user;
		return u;
	}

	/** The dearest card the user's xu can buy (the profile's "thẻ dự kiến"). */
	static String expected(User u) {
		String best = "Chưa đủ xu";
		for (Object[] g : GIFTS)
			if ((Integer) g[1] == 1 && (Long) g[5] <= u.xu)
				best = (String) g[2];
		return best;
	}

	/** -57: a gift for xu; a card's code arrives by mail, the history by 39. */
	static void gift(Session s, int id) {
		User u = s.user;
		Object[] g = null;
		for (Object[] x : GIFTS)
			if ((Integer) x[0] == id)
				g = x;
		String why = g == null ? "Không có quà này." : (Integer) g[6] <= 0 ? "Quà đã hết."
				: (Long) g[5] > u.xu ? "Bạn không đủ xu để đổi quà này." : null;
		if (why != null) {
			tell(s, why);
			return;
		}
		g[6] = (Integer) g[6] - 1;
		u.add(-(Long) g[5]);
		String[] h = { (String) g[2], "Thành công", User.now() }; // HistoryGift reads name, status, date
		u.gifts.add(h);
		money(s, "Đổi thưởng");
		// The card code is a random 12-digit number from 100000000000 to 999999999999. It is not a
		// card any carrier issued.
		mail(u, "Đổi thưởng", g[2] + ((Integer) g[1] == 1
				? ": mã thẻ " + (100000000000L + (long) (RANDOM.nextDouble() * 899999999999L)) : ": chúng tôi sẽ liên hệ giao quà."));
		send(s, 39, o -> {
			o.writeInt(1);
			for (String f : h)
				o.writeUTF(f);
			o.writeUTF(expected(u));
		});
		tell(s, "Đổi thưởng thành công: " + g[2] + ". Xem hộp thư.");
	}
}
