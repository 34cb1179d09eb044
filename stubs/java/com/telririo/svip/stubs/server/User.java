package com.telririo.svip.stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in game server: one account and what the server keeps of it in memory (password, money,
 * profile, mail, wins and losses). Nothing is saved; accounts live until the server stops.
 */
public class User {

	/** Accounts by lower-case user name. */
	static final Map<String, User> ALL = new LinkedHashMap<>();
	/** Xu given to a new account. */
	static final long START_XU = 1000000;
	/** Total top-up (VND) from which each VIP level starts. */
	static final long[] VIP = { 0, 50000, 200000, 500000, 1000000, 5000000 };
	private static long nextId = 100001;
	private static int nextMail = 1;

	/** One letter of the mailbox. */
	static class Mail {
		final int id = nextMail++;
		final String from, time = now(), text;
		boolean read;

		Mail(String from, String text) {
			this.from = from;
			this.text = text;
		}
	}

	public final String name;
	public final long id = nextId++;
	/** True for guest and Facebook accounts, which sign in without a password. */
	final boolean external;
	final String created = now();
	public String pass, displayName, phone = "", lastLogin = "", avatarLink = "";
	public int avatar;
	public byte gender;
	/** The main money (xu) and the second one (chip). */
	public long xu = START_XU, chip;
	/** Top-ups in VND, the highest xu held, money won (the day's top) and gift exchanges. */
	public long charged, maxXu = START_XU, won;
	public int trades;
	/** Hands won and lost by game id. */
	public final int[] wins = new int[14], losses = new int[14];
	final List<Mail> mail = new ArrayList<>();
	/** Gift exchanges: gift, state, time. */
	final List<String[]> gifts = new ArrayList<>();
	final boolean[] missionPaid = new boolean[4];
	String freeDay = "";
	/** The session this account is signed in on, or null. */
	public Session session;

	User(String name, String pass, boolean external) {
		this.name = name;
		this.pass = pass;
		this.external = external;
		displayName = external ? "Khach" + id : name;
		mail.add(new Mail("Hệ thống", "Chào mừng " + displayName + "! Bạn được tặng " + START_XU + " xu khi đăng ký."));
		ALL.put(name.toLowerCase(), this);
	}

	static User get(String name) {
		return ALL.get(name.toLowerCase());
	}

	static User byId(long id) {
		for (User u : ALL.values())
			if (u.id == id)
				return u;
		return null;
	}

	/** Adds (or with a negative amount takes) xu. */
	public void add(long d) {
		xu += d;
		maxXu = Math.max(maxXu, xu);
	}

	/** Money won or lost in a game: also counts toward the day's top (command 100). */
	public void win(long d) {
		add(d);
		won += Math.max(d, 0);
	}

	public byte vip() {
		byte v = 0;
		while (v + 1 < VIP.length && charged >= VIP[v + 1])
			v++;
		return v;
	}

	int unread() {
		int n = 0;
		for (Mail m : mail)
			n += m.read ? 0 : 1;
		return n;
	}

	/** Wins or losses as the client reads them: "game-count" pairs joined by commas. */
	static String counts(int[] c) {
		StringBuilder b = new StringBuilder();
		for (int g : Table.GAMES)
			b.append(b.length() > 0 ? "," : "").append(g).append('-').append(c[g]);
		return b.toString();
	}

	static String now() {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
	}
}
