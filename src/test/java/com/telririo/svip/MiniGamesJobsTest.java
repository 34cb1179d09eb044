/*
 * End-to-end UI tests that drive the running client through its lobby's mini-game menu. Each test
 * logs in, opens one game by clicking its menu button, waits for widgets to reach a state, places
 * bets by clicking, and checks the shown money, labels and history dialogs against the balance in
 * BaseInfo, and in some tests against the account record read through AccountScreensJobsTest.
 * Private widgets are reached by reflection through field. UI state is read inside onRender and
 * conditions are polled with await, all statically imported from Client. The shared screen is set
 * before each test, and the menu is folded after it if it was left open.
 */
package com.telririo.svip;

import static com.telririo.svip.Client.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.CardPoker;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.baucuatomca.BauCuaTable;
import com.telririo.svip.stagegame.pokermini.PokerMiniStage;
import com.telririo.svip.stagegame.pokermini.PokerMiniTable;
import com.telririo.svip.stagegame.taixiu.ItemLichSu;
import com.telririo.svip.stagegame.taixiu.TaiXiuStage;
import com.telririo.svip.stagegame.vongquaymayman.VongQuayStage;

/**
 * Jobs 20 to 23, the mini games: each opened from the lobby's mini-game menu, played a round
 * against the stand-in (whose rounds Client shortens) and closed.
 */
class MiniGamesJobsTest {

	/**
	 * Set by lobby before every test; static so the static helpers open and dialog can reach the
	 * menu and the dialogs.
	 */
	static MainScreen screen;

	@BeforeEach
	void lobby() throws Exception {
		login("demo01", "123456");
		screen = game.mainScreen;
	}

	@AfterEach
	void foldMenu() throws Exception {
		// The same ic_selectGame button both opens and folds the menu, so it is clicked only while
		// the group shows; otherwise the click would reopen it for the next test.
		if (onRender(((Group) field(screen.gameMiniSelect, "groupGameMini"))::isVisible))
			click((Actor) field(screen.gameMiniSelect, "ic_selectGame"));
	}

	/**
	 * Wraps field's checked exception in a RuntimeException, so the await conditions below can
	 * read private fields inline.
	 */
	static Object get(Object owner, String name) {
		try {
			return field(owner, name);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static long money() {
		return BaseInfo.gI().mainInfo.money;
	}

	static String text(Object label) {
		return ((Label) label).getText().toString();
	}

	/**
	 * Assumes the Image draws a TextureRegionDrawable and throws ClassCastException otherwise; the
	 * tests use it to tell which atlas frame an image shows.
	 */
	static TextureRegion region(Object image) {
		return ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion();
	}

	/** Opens the mini-game menu (the lobby's floating button) and clicks the game's button there. */
	static void open(String button) throws Exception {
		// The toggle is clicked only when the menu is hidden, so calling open with the menu
		// already shown does not fold it.
		if (!onRender(((Group) field(screen.gameMiniSelect, "groupGameMini"))::isVisible))
			click((Actor) field(screen.gameMiniSelect, "ic_selectGame"));
		Actor b = (Actor) field(screen.gameMiniSelect, button);
		// Checks that the button and every parent of it are visible, so the click cannot land on a
		// hidden actor.
		assertTrue(onRender(b::ascendantsVisible), "the menu's " + button);
		click(b);
	}

	/** The texts of the visible labels under rows, once the dialog shows; then a tap beside it closes it. */
	static List<String> dialog(BaseDialog dialog, Group rows, String what) throws Exception {
		// The dialog counts as shown once it has a stage, and as closed once it has none.
		await(() -> dialog.getStage() != null, what);
		List<String> shown = onRender(() -> {
			List<String> all = new ArrayList<String>();
			// The predicate always ends in false, so no label is ever reported as a match; each
			// visible label's text is gathered as a side effect, in the order find visits them.
			find(rows, Label.class, l -> l.isVisible() && all.add(text(l)) && false);
			return all;
		});
		click(dialog, 5, 5);
		// Waiting for the dialog to leave the stage keeps the next click from landing on a dialog
		// that is still closing.
		await(() -> dialog.getStage() == null, what + " closed");
		return shown;
	}

	@Test
	void taiXiu() throws Exception {
		TaiXiuStage tx = screen.taiXiuStage;
		// These helper objects are read before the game opens; their fields are polled later.
		Object countDown = field(tx, "countDown"), amounts = field(tx, "chonMucCuoc");
		open("btn_taixiu");
		// The clicks below need more than 3 s left on the countdown, so they land before bets
		// close.
		await(() -> tx.group.isVisible() && (float) get(countDown, "totalTime") > 3, "Tài Xỉu, its bets open for 3 s more");
		long before = money();
		click(tx.lblDatTai); // the Tài box, under its label
		click((Actor) field(amounts, "btn10k")); // the amounts' upper row lies under the history strip
		click((Actor) field(amounts, "btnDongY"));
		Label mine = (Label) field(tx, "lblMoneyTai");
		await(() -> text(mine).equals("10,000") && money() == before - 10000, "the bet of 10,000 on Tài, paid");
		// The round is captured now so the history entry and the bet log can be matched to it.
		int round = (Integer) field(tx, "_PHIEN");

		await(tx.ketQuaTaiXiu::isVisible, "the dice of round " + round);
		int points = Integer.parseInt(onRender(() -> text(tx.groupSoDiem.sodiem)).replace(" Điểm", ""));
		// Tài means 11 points or more. The bet pays back 20,000, the stake and an equal win: 12
		// points gives before + 10,000, and 9 points gives before − 10,000.
		boolean tai = points >= 11;
		// The client's balance must equal both the expected sum and the xu of the account record.
		await(() -> money() == before - 10000 + (tai ? 20000 : 0) && money() == AccountScreensJobsTest.account("demo01").xu,
				"the money after " + points + " points, the server's too");
		assertTrue(text(screen.selectGameStage.lblXu).startsWith(BaseInfo.formatMoney(money())), "the lobby's money");
		// The history's index field points at its newest slot in itemLS.
		ItemLichSu newest = ((ItemLichSu[]) field(tx.lichSuTaiXiu, "itemLS"))[tx.lichSuTaiXiu.index];
		assertEquals(round, newest.number_phien, "the history's newest round");
		// In the history, v is 0 for a Tài round and 1 for a Xỉu round.
		assertEquals(tai ? 0 : 1, newest.v, "the history's newest side");

		click((Actor) field(tx, "btnInfo"));
		List<String> log = dialog(screen.dialogInfoTaiXiu, (Group) field(screen.dialogInfoTaiXiu.groupDialog, "table"), "the bet log");
		// After the first label, the log row reads side, points, stake, 0, and the winnings of
		// 10,000 or 0.
		assertEquals(Arrays.asList("Tài", "" + points, "10,000", "0", tai ? "10,000" : "0"), log.subList(1, 6), "the bet log " + log);
		click(newest);
		Group ls = screen.dialogLSTaiXiu.groupDialog;
		// The backdrop is the group's first child, so it is drawn beneath the rest, and it spans
		// the group's full width.
		assertEquals(ls.getWidth(), ls.getChildren().first().getWidth(), "the backdrop first, under the totals and the panels");
		List<String> bets = dialog(screen.dialogLSTaiXiu, screen.dialogLSTaiXiu.groupDialog, "round " + round + "'s bets");
		assertTrue(bets.contains("Phiên " + round) && bets.contains("demo01") && bets.contains("10,000"), "round " + round + "'s bets " + bets);

		click((Actor) field(tx, "btn_close"));
		await(() -> !tx.group.isVisible(), "Tài Xỉu closed");
	}

	@Test
	void pokerMini() throws Exception {
		PokerMiniStage pk = screen.pokerMiniStage;
		PokerMiniTable t = pk.pokerMiniTable;
		open("btn_pokermini");
		// The table opens at the 100 bet, and the jackpot label is filled in before any change of
		// bet.
		await(() -> pk.group.isVisible() && t.pokerMiniBet.odds_Selected == 100 && !text(t.lbl_money_nohu).isEmpty(), "Poker mini at 100");
		// Both widgets must have non-negative stage coordinates, that is, not be pushed off the
		// screen's bottom or left edge.
		assertTrue(onRender(() -> t.pokerMiniBet.listButton.get(0).localToStageCoordinates(new Vector2()).y >= 0
				&& pk.btn_help.localToStageCoordinates(new Vector2()).x >= 0), "the bets and the help on the screen");
		click(t.pokerMiniBet.listButton.get(1));
		await(() -> t.pokerMiniBet.odds_Selected == 1000 && text(t.lbl_money_nohu).equals("1,000K"), "the 1,000 bet and its jackpot");
		// a balance over a million, which shows in whole thousands
		long before = AccountScreensJobsTest.account("demo01").xu += 1234567;
		click((Actor) field(t, "btn_start"));
		Image hand = (Image) field(t, "typeCard");
		await(hand::isVisible, "the hand after the spin");
		TextureRegion[][] hands = ResourceManager.shared().typecardRegions;
		int type = 0;
		// Finds the hand type by matching the shown frame's x and y against the first frame of
		// each typecardRegions row; if no row matches, the index runs past the array and the test
		// fails.
		while (region(hand).getRegionX() != hands[type][0].getRegionX() || region(hand).getRegionY() != hands[type][0].getRegionY())
			type++;
		// The win is the 1,000 stake times the factor poker_bet_2 holds for that hand type; for
		// example, a factor of 2.5 gives 2,500.
		long won = (long) (1000 * BaseInfo.gI().poker_bet_2.get(type));
		// before already includes the 1,234,567 added to the account, so this checks stake and win
		// on a balance above a million.
		assertEquals(before - 1000 + won, money(), "the money after hand " + type);
		assertEquals(BaseInfo.formatMoney(money()), text(field(t.pokerMiniMoney, "lbl_money")), "the table's money");
		List<Integer> dealt = new ArrayList<Integer>(), listed = new ArrayList<Integer>();
		for (int i = 1; i <= 5; i++) {
			// The last card in each reel's listCard is taken as the card the reel stopped on.
			List<?> reel = (List<?>) field(field(t, "card_0" + i), "listCard");
			dealt.add(((CardPoker) reel.get(reel.size() - 1)).getId());
		}

		click(pk.btn_history);
		Group rows = (Group) field(screen.dialogHistoryPoker.groupDialog, "table");
		await(rows::hasChildren, "the history");
		// The newest spin is the history table's first row.
		Group newest = (Group) rows.getChildren().first();
		find(newest, CardPoker.class, c -> listed.add(c.getId()) && false);
		assertEquals(dealt, listed, "the history's cards");
		assertEquals(Arrays.asList("1,000", BaseInfo.formatMoney(won)), dialog(screen.dialogHistoryPoker, newest, "the history").subList(1, 3));
		click(pk.btn_help);
		List<String> help = dialog(screen.dialogHelperPoker, screen.dialogHelperPoker.groupDialog, "the help");
		assertTrue(help.containsAll(Arrays.asList("100", "1000", "10000")), "the help's bets " + help);

		click(pk.btn_close);
		await(() -> !pk.group.isVisible(), "Poker mini closed");
	}

	/** Auto spin turned off while a result shows: the spin it had queued for 3 s later is not sent. */
	@Test
	void pokerMiniAutoOff() throws Exception {
		PokerMiniStage pk = screen.pokerMiniStage;
		PokerMiniTable t = pk.pokerMiniTable;
		open("btn_pokermini");
		await(pk.group::isVisible, "Poker mini");
		MyButton start = (MyButton) field(t, "btn_start");
		Actor auto = (Actor) field(t, "btn_auto");
		click(auto);
		// While a spin runs, the start button is disabled.
		await(() -> t.isAuto && start.getdisable(), "auto on, a spin");
		await(() -> !start.getdisable(), "its result");
		click(auto);
		long after = money();
		// Sleeps half a second past the 3 s delay, so a queued spin would already have changed the
		// money or disabled start.
		Thread.sleep(3500);
		assertTrue(onRender(() -> !t.isAuto && !start.getdisable()) && money() == after, "no spin after auto was turned off");
		click(pk.btn_close);
		await(() -> !pk.group.isVisible(), "Poker mini closed");
	}

	/** A royal flush (type 10) has no hand picture: the jackpot's effect shows in its place. */
	@Test
	void pokerMiniJackpot() throws Exception {
		PokerMiniStage pk = screen.pokerMiniStage;
		open("btn_pokermini");
		await(pk.group::isVisible, "Poker mini");
		onRender(() -> {
			// Delivers a result directly on the render thread, with no spin or server round trip.
			pk.onResult(new int[] { 9, 10, 11, 12, 0 }, 10);
			return null;
		});
		await(pk.pokerMiniTable.effectNoHu::isVisible, "the jackpot's effect");
		assertFalse(((Image) field(pk.pokerMiniTable, "typeCard")).isVisible(), "a hand picture");
		click(pk.btn_close);
		await(() -> !pk.group.isVisible(), "Poker mini closed");
	}

	@Test
	void bauCua() throws Exception {
		BauCuaTable t = (BauCuaTable) field(screen.bauCuaStage, "bauCuaTable");
		// These are the table's notice text and the label that shows the amount won.
		Label notice = (Label) field(t.bauCuaNoti, "lbl_text"), flown = (Label) field(screen.bauCuaStage.moneyFly, "lblMoneyWin");
		open("btn_baucua");
		assertTrue(onRender(() -> t.bauCuaBet.listButton.get(0).localToStageCoordinates(new Vector2()).y >= 0
				&& t.btn_help.localToStageCoordinates(new Vector2()).x >= 0), "the chips and the help on the screen");
		// A join asks for bets even between rounds, but the past results, hidden by a join or by the
		// dice, show again 4.5 s later: while they show, the notice is the round's.
		await(() -> screen.bauCuaStage.group.isVisible() && t.bauCuaHistoryAll.isVisible() && text(notice).equals("Xin Mời Đặt Cược")
				&& (float) get(t.timeCountDown, "totalTime") > 3, "Bầu Cua, its bets open for 3 s more");
		// "Huỷ Cược" joins again, which takes off the past results that the placeholder art lays over the doors.
		click(t.btn_reset);
		// Waits until the past results are hidden and the stage root runs actions, so the doors
		// can take clicks.
		await(() -> !t.bauCuaHistoryAll.isVisible() && screen.bauCuaStage.getRoot().hasActions(), "the doors uncovered, the join read");
		long before = money();
		click(t.bauCuaBet.listButton.get(4)); // the 10,000 chip; the notice bar lies over the others
		List<?> doors = (List<?>) field(t.bauCuaBetType, "listBetType");
		// One click per door stakes the selected 10,000 on each of the six faces, 60,000 in all.
		for (Object door : doors)
			click((Actor) door);
		click(t.btn_start);
		await(() -> text(notice).equals("Cược Thành Công!") && money() == before - 60000, "the bets of 10,000 on the six faces, paid");
		assertEquals("10K", text(field(doors.get(5), "lblBet")));

		Actor dice = (Actor) field(t.bauCuaDiceController, "bauCuaDiceResult");
		// Waits for the old dice to hide and then show again, so the faces read below are the new
		// throw.
		await(() -> !dice.isVisible(), "the dice thrown"); // the last round's go
		await(dice::isVisible, "the dice");
		int[] count = new int[6];
		int faces = 0;
		for (int i = 1; i <= 3; i++)
			faces += count[((AtlasRegion) region(field(dice, "dice_" + i))).index]++ == 0 ? 1 : 0;
		// A face shown pays its stake back and the stake per die; the door with the badge pays the
		// badge (its multiplier times its dice) times the stake instead.
		long paid = 10000 * (faces + 3);
		// With faces 2, paid is 10,000 × (2 + 3) = 50,000.
		for (int i = 0; i < 6; i++) {
			Image badge = (Image) field(doors.get(i), "tile");
			// The digits after the badge name's first four characters give its total multiplier,
			// which replaces the count[i] stakes already added. For a badge of 5 on a face shown
			// twice, paid rises by 30,000.
			if (badge.isVisible() && count[i] > 0)
				paid += 10000 * (Integer.parseInt(((AtlasRegion) region(badge)).name.substring(4)) - count[i]);
			assertEquals(count[i] > 0, ((Actor) field(doors.get(i), "img_won")).isVisible(), "door " + i + "'s win mark");
		}
		// A copy that is effectively final, so the lambda below can use it.
		long back = paid;
		await(() -> money() == before - 60000 + back && text(flown).equals("+" + BaseInfo.formatMoney(back)),
				"the money after the dice " + Arrays.toString(count));

		click(t.btn_history);
		List<String> row = dialog(screen.dialogHistoryBauCua, (Group) field(screen.dialogHistoryBauCua.groupDialog, "table"), "the history");
		// Fields 0, 2 and 3 of the row are compared; the win uses formatmoney, the other formatter
		// in BaseInfo.
		assertEquals(Arrays.asList("1", "60K", BaseInfo.formatmoney(paid)), Arrays.asList(row.get(0), row.get(2), row.get(3)), "the history " + row);

		click(t.btn_exit);
		await(() -> !screen.bauCuaStage.group.isVisible(), "Bầu Cua closed");
	}

	@Test
	void vongQuay() throws Exception {
		VongQuayStage vq = screen.vongQuayStage;
		Label turns = (Label) field(vq, "lbl_soluotquay");
		open("btn_xeng");
		await(() -> vq.group.isVisible() && text(get(get(vq, "mua2"), "lbl")).equals("900 Xu : 5 lượt"), "Vòng quay and its offers");
		// The turn count is the number after the label's fixed prefix.
		int had = Integer.parseInt(text(turns).replace("SỐ LƯỢT QUAY : ", ""));
		long before = money();
		click((Actor) field(vq, "mua1"));
		await(() -> text(turns).equals("SỐ LƯỢT QUAY : " + (had + 1)) && money() == before - 200, "a turn bought for 200");
		assertTrue(dialog(screen.dialogThongBao, screen.dialogThongBao.groupDialog, "the notice").contains("Bạn đã mua thành công 1 vòng quay "));

		answerFirst(-32, () -> { click((Actor) field(vq, "btn_quay")); return null; }); // the count the answer sets stays
		Actor fly = (Actor) field(vq, "moneyFly"), again = (Actor) field(vq, "img_themluot"), lost = (Actor) field(vq, "img_matluot");
		Label won = (Label) field(fly, "lblMoneyWin");
		// The && binds first: a money prize counts once its label shows a "+"; an extra turn or a
		// lost turn counts as soon as its picture shows.
		await(() -> fly.isVisible() && text(won).startsWith("+") || again.isVisible() || lost.isVisible(), "the wheel's prize");
		// Strips the plus sign and the commas, so "+1,000" becomes 1000; the other two outcomes
		// pay nothing.
		long prize = fly.isVisible() ? Long.parseLong(text(won).replaceAll("[+,]", "")) : 0;
		assertEquals(before - 200 + prize, money(), "the money after the prize");
		// The spin uses the bought turn, so the count returns to had, or to had + 1 when an extra
		// turn was won.
		assertEquals("SỐ LƯỢT QUAY : " + (had + (again.isVisible() ? 1 : 0)), text(turns));
		if (prize > 0)
			assertTrue(shows(vq.group, BaseInfo.formatMoney(prize) + " XU"), "the prize " + prize + " on the wheel");

		click((Actor) field(vq, "btn_close"));
		await(() -> !vq.group.isVisible(), "Vòng quay closed");
	}
}
