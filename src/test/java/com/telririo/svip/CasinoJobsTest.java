package com.telririo.svip;

import static com.telririo.svip.Client.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.screens.MainScreen.StateGame;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.XiToStage;

/**
 * Jobs 12, 14, 15, 16 and 17: Mậu Binh, Ba Cây, Liêng, Poker and Xì Tố, each chosen in the game
 * list and played at a table of the stand-in with its bots (the tables deal by themselves), to
 * the other seats' moves, the result and the money.
 */
class CasinoJobsTest extends CardTables {

	@BeforeAll
	static void quick() {
		CardTables.quick("150");
	}

	/**
	 * Chooses the game's icon in the game list and the room's first table, buying in when the
	 * table asks; the bots sit down.
	 */
	static <T extends CasinoStage> T sit(int icon, Class<T> type) throws Exception {
		Group rows = room(icon);
		click(onRender(() -> find(rows, MyImage.class, i -> true)));
		// The tables of icons 0, 6 and 7 ask for a buy-in first.
		if (icon == 0 || icon == 6 || icon == 7) {
			await(() -> screen.dialogRutTien.isShowing && screen.dialogRutTien.groupDialog.getActions().size == 0, "the buy-in");
			click((Actor) field(screen.dialogRutTien.groupDialog, "btnRut"));
		}
		// Three named seats: the player and two bots.
		await(() -> type.isInstance(screen.curentCasino) && screen.currenStage == screen.curentCasino
				&& seated(screen.curentCasino) == 3, "the table with its bots");
		return type.cast(screen.curentCasino);
	}

	static int seated(CasinoStage st) {
		int n = 0;
		for (ABSUser p : st.players)
			n += p.getName().isEmpty() ? 0 : 1;
		return n;
	}

	/** The hand's end: the money moved between the seats only, and the player's changed. */
	static void result(CasinoStage st, long[] before) throws Exception {
		await(() -> !st.isPlaying, "the end of the hand");
		long[] after = money(st);
		// Money only moves between the seats, so the sum is unchanged.
		assertEquals(before[st.nUsers], after[st.nUsers], "the money lost is the money won");
		assertNotEquals(before[0], after[0], "the player's money changed");
	}

	/** Back in the game list from a buy-in table: the account's money, with what was brought back. */
	static void lobbyMoney() throws Exception {
		long xu = AccountScreensJobsTest.account(ME).xu;
		await(() -> BaseInfo.gI().mainInfo.money == xu && screen.menu.lblXu.getText().toString().equals(BaseInfo.formatMoney(xu)),
				"the account's money in the game list");
	}

	/** Whether every card of the seat is face up (no back, 52). */
	static boolean open(ArrayCard cards) {
		int[] ids = cards.getArrCardAll();
		for (int id : ids)
			if (id == 52)
				return false;
		// An empty hand counts as not face up.
		return ids.length > 0;
	}

	/** The bots' hands are shown at the end. */
	static void shown(CasinoStage st) throws Exception {
		assertTrue(onRender(() -> {
			for (int i = 1; i < st.nUsers; i++)
				if (!st.players[i].getName().isEmpty() && !open(st.players[i].cardHand))
					return false;
			return true;
		}), "the bots' cards turned over");
	}

	/** A move on the player's turn at a betting table; null when there is nothing to do. */
	interface Move {
		String make() throws Exception;
	}

	/** Plays the betting hand to its end by the rule; returns the moves made. */
	static Set<String> bet(CasinoStage st, Move move) throws Exception {
		Set<String> made = new HashSet<>();
		// A hand that lasts past 90 s fails the test.
		long end = System.currentTimeMillis() + 90000;
		while (onRender(() -> st.isPlaying)) {
			assertTrue(System.currentTimeMillis() < end, "the hand ends");
			// A move is made only on the player's turn with the fold button enabled.
			String m = onRender(() -> ME.equals(get(st, "turnName")) && enabled(st, "btn_bo")) ? move.make() : null;
			if (m == null)
				Thread.sleep(40);
			else {
				made.add(m);
				// Waits until the fold button goes off or the hand ends, so the same turn is not
				// played twice.
				await(() -> !enabled(st, "btn_bo") || !st.isPlaying, m + " sent");
			}
		}
		return made;
	}

	/** Clicks the button and says so. */
	static String press(CasinoStage st, String button, String what) throws Exception {
		click((Actor) get(st, button));
		return what;
	}

	/** Raises: the raise panel, its slider at the least or the most, and OK. */
	static String raise(CasinoStage st, boolean all) throws Exception {
		click((Actor) get(st, "btn_to"));
		await(() -> get(st, "slider") != null && ((Slider) get(st, "slider")).getStage() != null, "the raise panel");
		if (all)
			onRender(() -> ((Slider) get(st, "slider")).setValue(((Slider) get(st, "slider")).getMaxValue()));
		click((Actor) get(st, "btn_OK"));
		return all ? "all-in" : "raise";
	}

	@Test
	void poker() throws Exception {
		PokerStage5 st = sit(0, PokerStage5.class);
		long[] before = money(st);
		await(() -> st.isPlaying && st.players[0].cardHand.getSize() == 2, "two cards dealt");
		// Calls before the flop, checks on it, goes all in on the turn.
		Set<String> made = bet(st, () -> {
			// The board has 0 cards before the flop, 3 on the flop, and 4 or 5 afterwards; the
			// last case gets the all-in.
			int board = onRender(() -> st.cardTable.getSize());
			// With nothing to call, btn_theo is off and the check button is used instead.
			if (board == 0)
				return press(st, enabled(st, "btn_theo") ? "btn_theo" : "btn_xem", "call");
			if (board == 3)
				return press(st, "btn_xem", "check");
			return raise(st, true);
		});
		assertTrue(made.contains("all-in"), "moves " + made);
		result(st, before);
		assertEquals(5, st.cardTable.getSize(), "the board");
		shown(st);
		leave(st, true);
		lobbyMoney();
	}

	@Test
	void lieng() throws Exception {
		LiengStage5 st = sit(7, LiengStage5.class);
		long[] before = money(st);
		await(() -> st.isPlaying && open(st.players[0].cardHand) && st.players[0].cardHand.getSize() == 3, "three cards");
		Set<String> made = bet(st, () -> raise(st, false));
		assertEquals(new HashSet<>(Arrays.asList("raise")), made);
		result(st, before);
		// The bots followed the raise: each loser lost as much as the others, more than the bet.
		long[] after = money(st);
		Set<Long> lost = new HashSet<>();
		// Only the first three seats, the ones taken before demo02 came.
		for (int i = 0; i < 3; i++)
			if (after[i] < before[i])
				lost.add(before[i] - after[i]);
		assertEquals(1, lost.size(), "the losers' losses " + lost);
		assertTrue(lost.iterator().next() > BaseInfo.gI().betMoney, "more than the bet");
		shown(st);
		// Another player sits down and leaves; the seats are cleared 5 s later, before the next
		// hand, which the player folds.
		try (AccountLobbyJobsTest.Peer p = new AccountLobbyJobsTest.Peer("demo02")) {
			p.send(96, o -> { o.writeShort(BaseInfo.gI().idTable); o.writeUTF(""); o.writeLong(-1); });
			await(() -> seated(st) == 4, "demo02 seated");
			p.send(16, o -> {});
			await(() -> seated(st) == 3, "demo02 gone");
		}
		await(() -> st.isPlaying && st.players[0].cardHand.getSize() == 3, "the next hand");
		bet(st, () -> press(st, "btn_bo", "fold"));
		leave(st, true);
		lobbyMoney();
	}

	@Test
	void xiTo() throws Exception {
		XiToStage st = sit(6, XiToStage.class);
		long[] before = money(st);
		// Waiting until the first card has no actions means the deal's animation is over before
		// the click.
		await(() -> st.isPlaying && st.isChooseCard && st.players[0].cardHand.getSize() == 2
				&& !st.players[0].cardHand.getCardbyPos(0).hasActions(), "two cards dealt to choose from");
		int shownCard = onRender(() -> st.players[0].cardHand.getCardbyPos(0).getId());
		click(onRender(() -> st.players[0].cardHand.getCardbyPos(0)));
		// The chosen card goes face up to the right; the bots' chosen cards show beside their backs.
		await(() -> st.players[0].cardHand.getCardbyPos(1).getId() == shownCard && st.players[1].cardHand.getSize() == 2
				&& st.players[1].cardHand.getCardbyPos(1).getId() != 52, "the cards shown");
		// Follows while a card comes each round, folds on the fourth.
		Set<String> made = bet(st, () -> st.players[0].cardHand.getSize() < 4
				? press(st, enabled(st, "btn_xem") ? "btn_xem" : "btn_theo", "follow") : press(st, "btn_bo", "fold"));
		// Under four cards the player follows, checking when btn_xem is on, so exactly these two
		// moves are made.
		assertEquals(new HashSet<>(Arrays.asList("follow", "fold")), made);
		result(st, before);
		assertTrue(money(st)[0] < before[0], "the player lost what they put in");
		shown(st);
		leave(st, true);
		lobbyMoney();
	}

	@Test
	void baCay() throws Exception {
		BaCayStage5 st = sit(8, BaCayStage5.class);
		long[] before = money(st);
		// A bot is the banker; the player bets the least, a bot bets too.
		await(() -> enabled(st, "btnDatcuoc") && !ME.equals(st.masterID), "the bets");
		// With less than twice the bet left, as after losses, the stake slider offers what is left.
		long had = onRender(st.players[0]::getFolowMoney), little = BaseInfo.gI().betMoney;
		// had keeps the seat's money so that it can be put back after this check.
		betsWith(st, little);
		click((Actor) get(st, "btnDatcuoc"));
		// With only the bet itself left, the slider's maximum is that bet.
		assertEquals(little, onRender(() -> (long) ((Slider) get(st, "slider")).getMaxValue()), "the stake at most");
		click(st.getRoot(), 5, 5); // a tap beside the panel closes it
		betsWith(st, had);
		click((Actor) get(st, "btnDatcuoc"));
		click((Actor) get(st, "btnChon"));
		// The stake expected on the player's seat and on one bot's seat.
		long bet = 2 * BaseInfo.gI().betMoney;
		await(() -> st.players[0].getMoneyChip() == bet && (st.players[1].getMoneyChip() == bet || st.players[2].getMoneyChip() == bet),
				"the bets shown");
		// Three cards each, face down; the player turns them over one by one.
		await(() -> st.players[0].cardHand3Cay.getSize() == 3 && open(st.players[0].cardHand3Cay), "the cards");
		// Each click turns the first card that is still visible.
		for (int i = 0; i < 3; i++)
			click(onRender(() -> {
				for (int k = 0; k < 3; k++)
					if (st.players[0].cardHand.getCardbyPos(k).isVisible())
						return st.players[0].cardHand.getCardbyPos(k);
				return null;
			}));
		assertTrue(onRender(() -> st.players[0].lbl_sodiem.getText().toString().matches("\\d+ điểm|Sáp")), "the points");
		result(st, before);
		assertEquals(money(st)[0], BaseInfo.gI().mainInfo.money, "the account's money");
		// The hand moves exactly the stake, one way or the other.
		assertEquals(bet, Math.abs(money(st)[0] - before[0]), "the bet won or lost");
		shown(st);
		leave(st, true);
	}

	/** The seat's money set, the bet buttons offered again, as a turn of bets offers them. */
	static void betsWith(BaCayStage5 st, long money) throws Exception {
		onRender(() -> {
			st.players[0].setMoney(money);
			// The private showButtonCuoc is called by reflection, on the render thread.
			java.lang.reflect.Method offer = BaCayStage5.class.getDeclaredMethod("showButtonCuoc", boolean.class);
			offer.setAccessible(true);
			return offer.invoke(st, true);
		});
	}

	@Test
	void mauBinh() throws Exception {
		MauBinhStage st = sit(9, MauBinhStage.class);
		long[] before = money(st);
		// Thirteen cards; the bots are done arranging at once.
		await(() -> st.isPlaying && open(st.players[0].cardMauBinh[0]) && st.players[1].img_xepxong.isVisible()
				&& st.players[2].img_xepxong.isVisible() && enabled(st, "btn_Goiy"), "thirteen cards, the bots done");
		// The suggested arrangement, then done: the three hands are compared one by one.
		click((Actor) get(st, "btn_Goiy"));
		await(() -> enabled(st, "btn_xong") && st.players[0].cardMauBinh[0].getSize() == 3
				&& st.players[0].cardMauBinh[0].getCardbyPos(2).isVisible(), "arranged");
		assertTrue(onRender(() -> { // the hand-type guide: each row's picture, the hand's types unlike the rest
			Set<String> marked = new HashSet<>(), other = new HashSet<>();
			for (Object row : (List<?>) get(st.mauBinhHuongDan, "arrayItems")) {
				Actor image = (Actor) get(row, "image");
				if (image.getStage() == null)
					return false;
				((Boolean) get(row, "isActive") ? marked : other).add(image.getColor().toString());
			}
			return !marked.isEmpty() && !other.isEmpty() && java.util.Collections.disjoint(marked, other);
		}), "the guide's rows, the hand's types marked");
		click((Actor) get(st, "btn_xong"));
		await(() -> ((Actor) get(st, "ani_chi")).isVisible(), "the hands compared");
		result(st, before);
		long change = money(st)[0] - before[0];
		// The flying text is a sign and the formatted amount: a loss of 3000 shows "-" plus
		// formatMoney(3000); result() has already ruled out a zero change.
		assertEquals((change > 0 ? "+" : "-") + BaseInfo.formatMoney(Math.abs(change)), onRender(() -> st.players[0].moneyFly), "the change shown");
		assertEquals(money(st)[0], BaseInfo.gI().mainInfo.money, "the account's money");
		await(() -> open(st.players[1].cardMauBinh[2]) && open(st.players[2].cardMauBinh[0]), "the bots' hands shown");
		leave(st, true);
	}
}
