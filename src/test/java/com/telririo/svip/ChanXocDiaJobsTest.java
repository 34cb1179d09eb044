package com.telririo.svip;

import static com.telririo.svip.Client.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.screens.MainScreen.StateGame;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.chan.ArrayCardChan;
import com.telririo.svip.stagegame.chan.CardChan;
import com.telririo.svip.stagegame.chan.ChanChiaBai;
import com.telririo.svip.stagegame.chan.ChanDanhBai;
import com.telririo.svip.stagegame.chan.ChanStage;
import com.telririo.svip.stagegame.xocdia.BangLichSu;
import com.telririo.svip.stagegame.xocdia.XocDiaStage;

/**
 * Jobs 18 and 19: Chắn and Xóc Đĩa, each chosen in the game list and played at a table of the
 * stand-in with its bots, to the result and the money.
 */
class ChanXocDiaJobsTest extends CardTables {

	/**
	 * Runs once before any test of the class. The game's Xóc Đĩa phase lengths come from these
	 * properties, so they must be set before the tables start.
	 */
	@BeforeAll
	static void quick() {
		// Short Xóc Đĩa rounds (seconds) too.
		CardTables.quick("120", "svip.xocdia.wait", "4", "svip.xocdia.shake", "5", "svip.xocdia.bet", "5", "svip.xocdia.stop", "1",
				"svip.xocdia.open", "2");
	}

	/** Chooses the game's icon in the game list, then the first table of the room; the bots sit. */
	static CasinoStage sit(int icon, Class<? extends CasinoStage> type, int bots) throws Exception {
		Group rows = room(icon);
		// The first image found, depth first, is the first table of the room.
		click(onRender(() -> find(rows, MyImage.class, i -> true)));
		await(() -> {
			// Both checks are needed: the right stage type, and that stage also shown as the
			// current one.
			if (!type.isInstance(screen.curentCasino) || screen.currenStage != screen.curentCasino)
				return false;
			int n = 0;
			// Seat 0 is the player's own, so only seats from 1 are counted. A seat with an empty
			// name is empty.
			for (int i = 1; i < screen.curentCasino.nUsers; i++)
				n += screen.curentCasino.players[i].getName().isEmpty() ? 0 : 1;
			// Waits for the exact number of bots, so play starts only with every bot seated.
			return n == bots;
		}, "the table with its bots");
		return screen.curentCasino;
	}

	/** Chooses the card in the Chắn hand: a click on a part of it that the fan and the rows leave uncovered. */
	static void choose(ChanStage st, int id) throws Exception {
		// Up to three tries, since a click can fall on a card of the fan laid over this one. Fails
		// after the third.
		for (int tries = 0; tries < 3; tries++) {
			CardChan c = onRender(() -> st.players[0].cardChan.getCardbyID(id));
			float[] at = onRender(() -> {
				// Probes nine points, top rows first, because neighbouring cards and rows cover
				// the lower part. The point is kept in the card's own coordinates, where the hit
				// test gives the card or one of its children.
				for (float y : new float[] { c.getHeight() - 8, c.getHeight() * 0.75f, c.getHeight() / 2 })
					for (float x : new float[] { 4, c.getWidth() / 2, c.getWidth() - 4 }) {
						Vector2 v = c.localToStageCoordinates(new Vector2(x, y));
						Actor hit = c.getStage().hit(v.x, v.y, true);
						if (hit != null && hit.isDescendantOf(c))
							return new float[] { x, y };
					}
				return null;
			});
			assertNotNull(at, "a part of card " + id + " in sight");
			// A card already chosen is not clicked again; the check after the pause decides.
			if (!onRender(() -> c.isChoose))
				click(c, at[0], at[1]);
			Thread.sleep(100);
			CardChan chosen = onRender(() -> st.players[0].cardChan.getCardChooser());
			if (chosen != null && chosen.getId() == id)
				return;
		}
		fail("card " + id + " chosen");
	}

	static List<CardChan> hand(ChanStage st) throws Exception {
		// Copied on the render thread, so the caller can iterate it while the game changes the
		// hand.
		return onRender(() -> new java.util.ArrayList<>(st.players[0].cardChan.arrCard));
	}

	/** Chooses the lowest card and discards it; it leaves the hand. */
	static void discard(ChanStage st) throws Exception {
		// Throws when the hand is empty, so a discard needs at least one card.
		int low = onRender(() -> st.players[0].cardChan.arrCard.stream().mapToInt(CardChan::getId).min().getAsInt());
		// Read before choosing, so the wait below can see the hand shrink by one.
		int size = hand(st).size();
		choose(st, low);
		click((Actor) get(st, "btn_danh"));
		await(() -> st.players[0].cardChan.getSizeArrCard() == size - 1 && st.players[0].cardChan.getCardbyID(low) == null, "the card discarded");
	}

	/**
	 * The player's turn: discards when the hand is even (the dealer's first move, or after
	 * eating); else draws, eats the drawn card with a card of its rank when the hand has one (then
	 * discards), or passes it on.
	 */
	static void turn(ChanStage st) throws Exception {
		// An even hand is owed a discard; an odd one draws first.
		if (hand(st).size() % 2 == 0) {
			discard(st);
			return;
		}
		ArrayCardChan row = st.players[0].chanDanhBai.arrayCardDanh;
		// Taken before the draw, so the drawn card shows up as the row's new last position.
		int rowSize = onRender(row::getSizeArrCard);
		click(((ChanChiaBai) get(st, "chanChiaBai")).btn_bocBai);
		// Drawn, and laid in the player's row once it has flown there.
		await(() -> row.getSizeArrCard() == rowSize + 1 && enabled(st, "btn_duoi") && row.getCardByPos(rowSize).isVisible(), "a card drawn");
		int drawn = onRender(() -> row.getCardByPos(row.getSizeArrCard() - 1).getId());
		CardChan pair = null;
		for (CardChan c : hand(st))
			if (c.getId() % 32 / 4 == drawn % 32 / 4)
				pair = c;
		if (pair == null) {
			click((Actor) get(st, "btn_duoi"));
			// The pass is done once the turn moves on, or once the hand ends.
			await(() -> !st.players[0].isTurn() || !st.isPlaying, "passed on");
			return;
		}
		int size = hand(st).size();
		choose(st, pair.getId());
		// The top of the eat button: the ù button, added later, covers its lower part.
		Actor eat = (Actor) get(st, "btn_eat");
		// Aims 4 px below the button's top edge.
		click(eat, eat.getWidth() / 2, eat.getHeight() - 4);
		// Eating takes the paired card out of the hand, so the hand shrinks by one before the
		// discard.
		await(() -> st.players[0].cardChan.getSizeArrCard() == size - 1 && enabled(st, "btn_danh"), "the drawn card eaten");
		discard(st);
	}

	@Test
	void chan() throws Exception {
		ChanStage st = (ChanStage) sit(10, ChanStage.class, 3);
		// The player owns the table, so the player starts the hand and makes the deal choice.
		assertEquals(ME, st.masterID);
		ChanChiaBai deal = (ChanChiaBai) get(st, "chanChiaBai");
		click((Actor) get(st, "btn_start"));
		// The deal choice: the player picks the nọc, then a pile; the cái card makes the dealer.
		await(() -> ChanChiaBai._isCHONNOC, "asked to pick the nọc");
		click((Actor) get(deal, "cardLeft_1"));
		await(() -> !ChanChiaBai._isCHONNOC && !((Actor) get(deal, "cardLeft_1")).isVisible(), "the nọc picked");
		click((Actor) get(deal, "cardRight_1"));
		// At least 19 cards in the player's hand means the deal has reached it.
		await(() -> st.isPlaying && st.players[0].cardChan.getSizeArrCard() >= 19, "the cards dealt");
		// Read once the deal is over, so the hand's result is the only later change.
		long mine = BaseInfo.gI().mainInfo.money;
		long[] before = money(st);
		// Two turns of the player's, and the bots' draws and discards in their rows.
		for (int turns = 0; turns < 2 && onRender(() -> st.isPlaying);)
			if (onRender(() -> st.players[0].isTurn() && (enabled(st, "btn_danh") || deal.btn_bocBai.isTouchable()))) {
				turn(st);
				turns++;
			} else
				Thread.sleep(50);
		assertTrue(onRender(() -> st.players[1].chanDanhBai.arrayCardDanh.getSizeArrCard()
				+ st.players[2].chanDanhBai.arrayCardDanh.getSizeArrCard() + st.players[3].chanDanhBai.arrayCardDanh.getSizeArrCard() > 0),
				"the bots' cards on the mat");
		// The player declares ù: a true one is followed by the kind (Ù Xuông); a false one pays.
		if (onRender(() -> st.isPlaying)) {
			click((Actor) get(st, "btn_uChan"));
			Actor panel = (Actor) get(st, "chanXuongCuoc");
			await(() -> !st.isPlaying || panel.isVisible(), "the ù answered");
			// Still playing means the ù held and the kind panel is waiting for the player.
			if (onRender(() -> st.isPlaying))
				click((Actor) get(panel, "btnXuong"));
		}
		await(() -> !st.isPlaying, "the hand's end");
		assertTrue(onRender(() -> ((Label) get(get(st, "chanToast"), "txtContent")).getText().toString().contains(ME + ": ")), "the result shown");
		long[] after = money(st);
		// Index 4 must come out equal before and after the hand.
		assertEquals(before[4], after[4], "the money lost is the money won");
		assertNotEquals(before[0], after[0], "the player's money changed");
		// The player's change at the table must match the account's change.
		assertEquals(after[0] - before[0], BaseInfo.gI().mainInfo.money - mine, "the account's money");
		leave(st, false);
	}

	/**
	 * A drawn card eaten while it still flies to the row, as a quick eat's reply comes right after
	 * the draw's: the flight ends without it.
	 */
	@Test
	void chanEatWhileTheDrawFlies() throws Exception {
		ChanStage st = (ChanStage) sit(10, ChanStage.class, 3);
		ChanDanhBai row = st.players[0].chanDanhBai;
		onRender(() -> {
			// Both steps run in one render-thread call, so the card leaves the row before any
			// frame moves the flight.
			st.onGetCardNocSuccess(ME, 12);
			// what onEatCardChan does last to the discarder's row
			row.arrayCardDanh.removeCardById(12);
			return null;
		});
		await(() -> !((Actor) get(row, "cardEffect")).isVisible(), "the flight's end");
		leave(st, false);
	}

	@Test
	void xocDia() throws Exception {
		XocDiaStage st = (XocDiaStage) sit(1, XocDiaStage.class, 2);
		// An empty master name means the house banks.
		assertEquals("", st.master);
		await(() -> st.chonMucCuoc.muc1.getSotienCuoc() > 0, "the bet levels");
		long level = st.chonMucCuoc.muc1.getSotienCuoc();
		// Bets: chẵn, doubled, cancelled; then lẻ.
		await(st::isDatcuoc, "betting time");
		long start = BaseInfo.gI().mainInfo.money;
		click(st.chonMucCuoc.muc1);
		click(st.buttonCHAN);
		await(() -> (long) get(st.buttonCHAN, "sotiencuoc_cuaminh") == level, "a bet on chẵn");
		click((Actor) get(st, "btnDatGapDoi"));
		// A doubled bet takes a second stake, so the player is 2 × level down from the start.
		await(() -> (long) get(st.buttonCHAN, "sotiencuoc_cuaminh") == 2 * level && BaseInfo.gI().mainInfo.money == start - 2 * level, "the bet doubled");
		click((Actor) get(st, "btnHuyCuoc"));
		// Cancelling returns the whole stake.
		await(() -> (long) get(st.buttonCHAN, "sotiencuoc_cuaminh") == 0 && BaseInfo.gI().mainInfo.money == start, "the bet cancelled");
		click(st.buttonLE);
		await(() -> (long) get(st.buttonLE, "sotiencuoc_cuaminh") == level && BaseInfo.gI().mainInfo.money == start - level, "a bet on lẻ");
		// The bowl opens and the round is logged: lẻ wins on an odd count of red pieces, paying 1:1.
		BangLichSu log = (BangLichSu) get(st, "bangLichSu");
		// The history counts chẵn and lẻ rounds; their sum grows by one when a round ends.
		int rounds = onRender(() -> Integer.parseInt(log.chan.getText().toString()) + Integer.parseInt(log.le.getText().toString()));
		await(() -> Integer.parseInt(log.chan.getText().toString()) + Integer.parseInt(log.le.getText().toString()) == rounds + 1, "the result in the history");
		int reds = onRender(() -> (Integer) get(get(st, "dia"), "so_con_do"));
		// Example with a level of 1,000: 3 reds is odd, so the player ends at start + 1,000; 2
		// reds ends at start − 1,000.
		assertEquals(start + (reds % 2 == 1 ? level : -level), BaseInfo.gI().mainInfo.money, "the money after " + reds + " red");
		// Between rounds the player takes the bank and gives it up.
		await(() -> enabled(st, "btnLamCai"), "the bank offered");
		click((Actor) get(st, "btnLamCai"));
		await(() -> ME.equals(st.master), "the player banks");
		click((Actor) get(st, "btnLamCai"));
		await(() -> "".equals(st.master), "the house banks");
		// The next round: the last round's bet repeated.
		await(st::isDatcuoc, "betting time again");
		// This repeats the previous round's last bet, which was lẻ at one level.
		click((Actor) get(st, "btnDatLai"));
		await(() -> (long) get(st.buttonLE, "sotiencuoc_cuaminh") == level, "the bet repeated");
		long now = BaseInfo.gI().mainInfo.money;
		click((Actor) get(st, "btnHuyCuoc"));
		// The cancel must refund the stake before the table is left.
		await(() -> BaseInfo.gI().mainInfo.money == now + level, "the bet cancelled before leaving");
		leave(st, true);
	}
}
