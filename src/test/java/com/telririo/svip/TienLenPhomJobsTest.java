package com.telririo.svip;

import static com.telririo.svip.Client.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.screens.MainScreen.StateGame;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.casino.TLMNSoloStage;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.casino.XamStage;

/**
 * Jobs 9, 10, 11 and 13: Tiến lên, Tiến lên solo, Phỏm and Sâm, each chosen in the game list and
 * played at a table of the stand-in with its bots, to the result and the money.
 */
class TienLenPhomJobsTest extends CardTables {

	@BeforeAll
	static void quick() {
		CardTables.quick("120");
	}

	@AfterAll
	static void usual() {
		// These clear the bot delay and the deal seed so that later test classes run with the
		// program's usual values. The seed is set only by the Phỏm test.
		System.clearProperty("svip.bot.ms");
		System.clearProperty("svip.cards.seed");
	}

	/**
	 * Chooses the game's icon in the game list, then in the room the first table (or a new one,
	 * made with the create dialog's defaults); the bots sit beside the player.
	 */
	static CasinoStage sit(int icon, Class<? extends CasinoStage> type, boolean create) throws Exception {
		Group rows = room(icon);
		if (create) {
			click((Actor) field(screen.room, "btn_createTable"));
			// Waits until the dialog's opening actions are done, so the click lands on the button
			// where it comes to rest.
			await(() -> screen.dialogTaoBan.isShowing && screen.dialogTaoBan.groupDialog.getActions().size == 0, "the create dialog");
			click((Actor) field(screen.dialogTaoBan.groupDialog, "btnTaoban"));
		} else
			click(onRender(() -> find(rows, MyImage.class, i -> true)));
		// A name at seat 1 means the bots have sat. The stage must also be the one shown, or
		// clicks would go to the room.
		await(() -> type.isInstance(screen.curentCasino) && screen.currenStage == screen.curentCasino
				&& !screen.curentCasino.players[1].getName().isEmpty(), "the table with its bots");
		return screen.curentCasino;
	}

	/** The master starts; the hand is dealt. */
	static void start(CasinoStage st, int cards) throws Exception {
		// Only the master sees the start button, so each table used here must be one where the
		// player is master.
		assertEquals(ME, st.masterID);
		click(((com.telririo.svip.stagegame.base.HasMasterStage) st).btn_batdau);
		await(() -> st.isPlaying && st.players[0].cardHand.getSize() == cards, cards + " cards dealt");
	}

	/** Clicks the card's uncovered left edge in the hand (again if that unchose it); its id. */
	static int pick(ArrayCard hand, int id) throws Exception {
		Card c = onRender(() -> hand.getCardbyID(id));
		// Cards in the hand overlap and only a strip at each card's left stays uncovered, so the
		// click is 6 pixels in from that edge. A card chosen before the first click is unchosen by
		// it, so a second click chooses it again.
		click(c, 6, c.getHeight() / 2);
		if (!onRender(() -> c.isChoose))
			click(c, 6, c.getHeight() / 2);
		return id;
	}

	/** The lowest card in the hand, as the client orders them. */
	static int lowest(CasinoStage st) throws Exception {
		// Index 0 is the lowest because the hand is kept sorted.
		return onRender(() -> st.players[0].cardHand.getArrCardAll()[0]);
	}

	/** A move of the player's, made when it is their turn; false when there is nothing to do. */
	interface Move {
		boolean make() throws Exception;
	}

	/**
	 * Plays the hand to its end, the player moving by the given rule on their turn; returns who
	 * was seen moving. Then the result: each seat's money moved by what the others lost or won,
	 * the player's own money too, and a rank shown.
	 */
	static Set<String> play(CasinoStage st, Move move) throws Exception {
		long[] before = money(st);
		long mine = BaseInfo.gI().mainInfo.money;
		Set<String> movers = new HashSet<>();
		// The whole hand must end within 90 seconds, bots included.
		long end = System.currentTimeMillis() + 90000;
		while (onRender(() -> st.isPlaying)) {
			assertTrue(System.currentTimeMillis() < end, "the hand ends");
			// The player who last fired is read on every poll. It is the empty string before
			// anyone fires, so callers drop that entry.
			movers.add(onRender(() -> (String) get(st, "nickFire")));
			// When the player has nothing to do, this waits 40 ms before polling again instead of
			// spinning.
			if (!move.make())
				Thread.sleep(40);
		}
		long[] after = money(st);
		// The slot after the last seat must be equal before and after the hand, so money only
		// moved between seats.
		assertEquals(before[st.nUsers], after[st.nUsers], "the money lost is the money won");
		assertNotEquals(before[0], after[0], "the player's money changed");
		assertEquals(after[0] - before[0], BaseInfo.gI().mainInfo.money - mine, "the account's money");
		assertTrue(onRender(() -> {
			for (int i = 0; i < st.nUsers; i++)
				if (st.players[i].ani_thang.isVisible())
					return true;
			return false;
		}), "a rank shown");
		return movers;
	}

	/** Tiến lên: on their turn the player skips when they can, else fires their lowest card. */
	static Move tienLen(CasinoStage st) {
		return () -> {
			// This acts only on the player's turn with the fire button enabled; otherwise it
			// reports no move.
			if (!onRender(() -> ME.equals(get(st, "turnName")) && enabled(st, "btn_danhbai")))
				return false;
			// The player skips whenever allowed. The skip is not offered on a lead, so a lead
			// always fires the lowest card.
			if (onRender(() -> enabled(st, "btn_boluot")))
				click((Actor) get(st, "btn_boluot"));
			else {
				pick(st.players[0].cardHand, lowest(st));
				click((Actor) get(st, "btn_danhbai"));
			}
			// Waiting for the fire button to go off keeps the next poll from sending the same move
			// twice.
			await(() -> !enabled(st, "btn_danhbai") || !st.isPlaying, "the move sent");
			return true;
		};
	}

	/** The highest card not eaten, one with no card of its rank or near it in its suit first. */
	static int loose(int[] hand, int[] eaten) {
		// Ids are suit * 13 + rank. With an empty hand this returns -1.
		int best = -1;
		boolean bestFree = false;
		for (int c : hand) {
			boolean free = true;
			for (int d : hand)
				free &= d == c || d % 13 != c % 13 && !(d / 13 == c / 13 && Math.abs(d - c) <= 2);
			for (int e : eaten)
				free &= e != c;
			// A free card beats a card that is not free. Among equally free cards the higher rank
			// wins, and on equal rank the first seen stays.
			if (best < 0 || free && !bestFree || free == bestFree && c % 13 > best % 13) {
				best = c;
				bestFree = free;
			}
		}
		return best;
	}

	/** Phỏm: on their turn the player lays down, eats, draws, or fires their highest free card. */
	static Move phom(CasinoStage st, int[] eats) {
		ArrayCard hand = st.players[0].cardHand;
		return () -> {
			String[] button = { "btn_ha_phom", "btn_an", "btn_bocbai", "btn_danhbai" };
			int b = onRender(() -> {
				for (int i = 0; i < button.length; i++)
					if (ME.equals(get(st, "turnName")) && enabled(st, button[i]) && (i < 3 || hand.getSize() == 10))
						return i;
				return -1;
			});
			if (b < 0)
				return false;
			if (b == 3)
				pick(hand, onRender(() -> loose(hand.getArrCardAll(), st.players[0].getEatCard())));
			// Each of the four moves changes the hand's size, so the size before the click tells
			// when the move is done.
			int size = onRender(hand::getSize);
			click((Actor) get(st, button[b]));
			eats[0] += b == 1 ? 1 : 0;
			await(() -> hand.getSize() != size || !st.isPlaying, button[b] + " done");
			return true;
		};
	}

	@Test
	void tienLen() throws Exception {
		CasinoStage st = sit(3, TLMNStage.class, false);
		// The bet button must be on the stage and visible through all its parents, which is how
		// the master sees it.
		assertTrue(onRender(() -> ((Actor) get(st, "btnDatCuoc")).ascendantsVisible() && ((Actor) get(st, "btnDatCuoc")).getStage() != null), "the master's table bet");
		start(st, 13);
		// The player leads: fires the lowest card; it leaves the hand and lies on the table.
		await(() -> ME.equals(get(st, "turnName")) && enabled(st, "btn_danhbai") && !enabled(st, "btn_boluot"), "the player's lead");
		int low = pick(st.players[0].cardHand, lowest(st));
		click((Actor) get(st, "btn_danhbai"));
		await(() -> st.players[0].cardHand.getSize() == 12 && st.players[0].cardHand.getCardbyID(low) == null, "the card fired");
		Set<String> movers = play(st, tienLen(st));
		// Without the player and the empty name, what is left are the bots seen firing.
		movers.remove(ME);
		movers.remove("");
		assertFalse(movers.isEmpty(), "the bots fired " + movers);
		leave(st, true);
	}

	@Test
	void tienLenSolo() throws Exception {
		CasinoStage st = sit(4, TLMNSoloStage.class, false);
		assertEquals(2, st.nUsers);
		start(st, 13);
		Set<String> movers = play(st, tienLen(st));
		assertTrue(movers.contains(ME) && movers.contains(st.players[1].getName()), "both fired " + movers);
		leave(st, true);
	}

	@Test
	void sam() throws Exception {
		XamStage st = (XamStage) sit(5, XamStage.class, false);
		start(st, 10);
		// Asked to declare: the player declares Sâm and leads.
		await(() -> enabled(st, "btn_baoxam"), "asked to declare Sâm");
		click((Actor) get(st, "btn_baoxam"));
		await(() -> st.isBaoxam && ME.equals(get(st, "turnName")) && enabled(st, "btn_danhbai"), "Sâm declared, the player's lead");
		long before = BaseInfo.gI().mainInfo.money;
		Set<String> movers = play(st, tienLen(st));
		assertTrue(movers.contains(ME), "the player fired");
		long won = BaseInfo.gI().mainInfo.money - before;
		// Whether the Sâm declaration won or lost, the account moves by a multiple of ten table
		// bets.
		assertEquals(0, won % (10 * BaseInfo.gI().betMoney), "Sâm won or lost at ten bets: " + won);
		leave(st, true);
	}

	@Test
	void phom() throws Exception {
		// A deal in which the player can eat, at a new table where the player leads.
		System.setProperty("svip.cards.seed", "15");
		// A new table, made with the create dialog's defaults, seats the player as master.
		CasinoStage st = sit(2, PhomStage.class, true);
		assertTrue(onRender(() -> ((Actor) get(st, "btnDatCuoc")).ascendantsVisible() && ((Actor) get(st, "btnDatCuoc")).getStage() != null), "the master's table bet");
		start(st, 10);
		int[] eats = { 0 }, most = { 0 };
		Move mine = phom(st, eats);
		Set<String> movers = play(st, () -> {
			// The largest hand held by any other seat is sampled on every poll, before the
			// player's move.
			onRender(() -> {
				for (int i = 1; i < st.nUsers; i++)
					most[0] = Math.max(most[0], st.players[i].cardHand.getSize());
				return null;
			});
			return mine.make();
		});
		// Another seat's draws are kept as backs: no one draws a fifth card, past the hand's 13.
		assertTrue(most[0] <= 13, "another seat's hand held " + most[0]);
		assertTrue(movers.size() >= 3, "all fired " + movers);
		assertTrue(eats[0] > 0, "the player ate");
		assertTrue(onRender(() -> st.players[0].cardPhom[0].getSize() >= 3), "the player's melds laid down");
		leave(st, true);
	}
}
