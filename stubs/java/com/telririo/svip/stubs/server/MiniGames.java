package com.telririo.svip.stubs.server;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in game server: the mini games, Tài Xỉu, Poker mini, Bầu Cua and Vòng quay (a class each),
 * and what they share: the user's money (the lobby's {@link User}, signed in), the timer thread
 * that runs the rounds, and sending to the sessions that joined. Every draw comes from one
 * java.util.Random. Handlers and timer steps run under the server's lock.
 */
final class MiniGames {

	static final Random RANDOM = new Random();

	private MiniGames() {
	}

	static void register(GameServer server) {
		ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "mini games");
			t.setDaemon(true);
			return t;
		});
		new TaiXiu(server, timer);
		new BauCua(server, timer);
		new PokerMini(server);
		new VongQuay(server);
	}

	/** Registers a handler that answers only a signed-in session (the games play with its user). */
	static void on(GameServer server, int cmd, GameServer.Handler handler) {
		Lobby.signed(server, cmd, handler);
	}

	/** Takes a stake from the user if he has it. */
	static boolean take(User u, long amount) {
		if (amount <= 0 || u.xu < amount)
			return false;
		u.add(-amount);
		return true;
	}

	/** Pays what a stake (taken at the bet) brought back; the gain counts toward the day's top. */
	static void settle(User u, long stake, long paid) {
		u.add(stake);
		u.win(paid - stake);
	}

	/** Sends one frame; false when the session has gone. */
	static boolean send(Session s, int cmd, Session.Body body) {
		try {
			s.send(cmd, body);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** Sends to every session in to, dropping those that have gone. */
	static void sendAll(GameServer server, Collection<Session> to, int cmd, Session.Body body) {
		for (Session s : new ArrayList<Session>(to))
			if (!server.sessions.contains(s) || !send(s, cmd, body))
				to.remove(s);
	}

	static String now() {
		return new SimpleDateFormat("HH:mm:ss dd/MM/yyyy").format(new Date());
	}

	/**
	 * Runs step every second on the timer, under the server's lock like the handlers; what it
	 * throws is printed and the timer goes on.
	 */
	static void everySecond(GameServer server, ScheduledExecutorService timer, Runnable step) {
		timer.scheduleAtFixedRate(() -> {
			try {
				synchronized (server) {
					step.run();
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}, 1, 1, TimeUnit.SECONDS);
	}
}
