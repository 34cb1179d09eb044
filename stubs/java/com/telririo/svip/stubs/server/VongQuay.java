package com.telririo.svip.stubs.server;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in game server: Vòng quay, the lucky wheel. Turns are bought with money; a spin stops on
 * one of twelve slots, by id 1 to 12: id 1 gives the turn back, id 2 loses it, the others pay
 * PRIZES. The odds of each slot are WEIGHTS out of their sum.
 */
final class VongQuay {

	static final long[] PRIZES = { 0, 0, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 50000 };
	static final int[] WEIGHTS = { 200, 250, 250, 120, 70, 50, 30, 15, 8, 4, 2, 1 };
	/** What can be bought: price, then turns. */
	static final int[][] OFFERS = { { 200, 1 }, { 900, 5 }, { 1800, 10 } };

	private final Map<String, Integer> turns = new HashMap<String, Integer>();
	/** The sessions that have had the wheel's slots and offers (the client adds them up). */
	private final Set<Session> told = Collections.newSetFromMap(new WeakHashMap<Session, Boolean>());

	VongQuay(GameServer server) {
		MiniGames.on(server, -34, (s, cmd, in) -> join(s));
		MiniGames.on(server, -33, (s, cmd, in) -> buy(s, in.readInt()));
		MiniGames.on(server, -32, (s, cmd, in) -> spin(s));
		MiniGames.on(server, -35, (s, cmd, in) -> MiniGames.send(s, -35, null));
	}

	private void join(Session s) {
		if (told.add(s))
			MiniGames.send(s, 102, out -> {
				out.writeInt(PRIZES.length);
				for (int i = 0; i < PRIZES.length; i++) {
					out.writeInt(i + 1);
					out.writeLong(PRIZES[i]);
				}
				for (int[] offer : OFFERS) {
					out.writeInt(offer[0]);
					out.writeInt(offer[1]);
				}
			});
		int mine = turns.getOrDefault(s.user.name, 0);
		MiniGames.send(s, -34, out -> out.writeInt(mine));
	}

	/** Buys offer 1, 2 or 3. */
	private void buy(Session s, int offer) {
		User u = s.user;
		if (offer < 1 || offer > OFFERS.length || !MiniGames.take(u, OFFERS[offer - 1][0])) {
			Lobby.tell(s, "Bạn không đủ tiền để mua lượt quay.");
			return;
		}
		int mine = turns.merge(u.name, OFFERS[offer - 1][1], Integer::sum);
		long money = u.xu;
		MiniGames.send(s, -33, out -> {
			out.writeInt(mine);
			out.writeLong(money);
		});
	}

	private void spin(Session s) {
		User u = s.user;
		int mine = turns.getOrDefault(u.name, 0);
		if (mine <= 0) {
			Lobby.tell(s, "Bạn đã hết lượt quay, hãy mua thêm lượt.");
			return;
		}
		int draw = MiniGames.RANDOM.nextInt(Arrays.stream(WEIGHTS).sum()), id = 0;
		while (draw >= WEIGHTS[id])
			draw -= WEIGHTS[id++];
		int slot = id + 1, left = mine - (slot == 1 ? 0 : 1);
		long prize = PRIZES[id];
		turns.put(u.name, left);
		u.win(prize);
		MiniGames.send(s, -36, out -> {
			out.writeInt(slot);
			out.writeLong(prize);
			out.writeInt(left);
		});
		// The wheel's own answer leaves the balance alone; 94 sets it.
		if (prize > 0) {
			long money = u.xu;
			MiniGames.send(s, 94, out -> out.writeLong(money));
		}
	}
}
