package com.telririo.svip.stagegame.chan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.telririo.svip.Client;

/**
 * Chắn: arranging a hand puts chắn (two or four of one card, id / 4) first, then cạ (leftovers of
 * one rank, id % 32 / 4), then què, each part from high to low; and the chosen card to play. The
 * cards need the program's art, so the program runs.
 */
class SapXepCardChanTest {

	static int[] arranged(ArrayCardChan row, int... ids) {
		// Clearing the row first keeps the previous hand out of this one.
		row.removeAllCard();
		row.setArrCard(ids);
		row.sortingCardByID();
		int[] result = new int[row.getSizeArrCard()];
		for (int i = 0; i < result.length; i++)
			result[i] = row.getCardByPos(i).getId();
		return result;
	}

	@Test
	void chanThenCaThenQue() throws Exception {
		Client.start();
		// The cards are built and arranged on the render thread.
		Client.onRender(() -> {
			ArrayCardChan row = new ArrayCardChan();
			// Chắn 20/21 and 40..43; of three copies 48..50 the two highest stay chắn and 48 joins
			// the cạ of rank 4 with 16; 12 and 44 are a cạ of rank 3; 28 and 88 are què.
			assertArrayEquals(new int[] { 50, 49, 43, 42, 41, 40, 21, 20, 16, 48, 12, 44, 88, 28 },
					arranged(row, 12, 20, 28, 40, 41, 42, 43, 44, 48, 49, 50, 88, 21, 16));
			// The next hand on the same row is arranged on its own.
			assertArrayEquals(new int[] { 9, 8, 1, 33, 60 }, arranged(row, 1, 60, 8, 33, 9));
			return null;
		});
	}

	/** The card to play: none when none is chosen, the last in the row when several are. */
	@Test
	void theLastChosenCardIsPlayed() throws Exception {
		Client.start();
		Client.onRender(() -> {
			ArrayCardChan row = new ArrayCardChan();
			row.setArrCard(new int[] { 9, 8, 1, 33, 60 });
			assertNull(row.getCardChooser());
			row.getCardByPos(1).setChoose(true);
			row.getCardByPos(3).setChoose(true);
			// Positions 1 and 3 hold 8 and 33, and the later one, 33, is the card to play.
			assertEquals(33, row.getCardChooser().getId());
			// The position of the card returned is kept in a static field, so it is shared by
			// every row.
			assertEquals(3, ArrayCardChan.cardChoosedIndex);
			return null;
		});
	}
}
