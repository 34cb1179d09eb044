package com.telririo.svip;

import static com.telririo.svip.Client.*;

import org.junit.jupiter.api.BeforeEach;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.screens.MainScreen.StateGame;
import com.telririo.svip.stagegame.base.CasinoStage;

/**
 * For the card-table job tests: the player at the game list before each test, quick bots and the
 * same deal every hand (so that each run plays the same game), the room a game's icon opens, the
 * way out of a table and the money of the seats.
 */
abstract class CardTables {

	/**
	 * Set before each test for the static helpers to use.
	 */
	static MainScreen screen;
	static final String ME = "demo01";

	/** The bots' delay in ms, the deal's seed 7, and any further settings, as name and value pairs. */
	static void quick(String botMs, String... more) {
		String[] props = { "svip.bot.ms", botMs, "svip.cards.seed", "7" };
		// Only unset properties are set, so values given on the command line win; more must hold
		// name and value pairs, because an odd length runs past its end.
		for (String[] p : new String[][] { props, more })
			for (int i = 0; i < p.length; i += 2)
				if (System.getProperty(p[i]) == null)
					System.setProperty(p[i], p[i + 1]);
	}

	@BeforeEach
	void lobby() throws Exception {
		login(ME, "123456");
		screen = game.mainScreen;
	}

	/** Chooses the game's icon in the game list; returns the room's list once it shows its tables. */
	static Group room(int icon) throws Exception {
		click(screen.fitSelectGame.listIcon.get(icon));
		Group rows = (Group) field(screen.room, "scrollPane");
		// Table images in the scroll pane show that the list has arrived.
		await(() -> screen.stateGame == StateGame.ROOM && find(rows, MyImage.class, i -> true) != null, "the room's tables");
		return rows;
	}

	/**
	 * Leaves the table (after the confirm, unless the client still counts the player in a hand
	 * and sends the leave at once) and the room, back to the game list.
	 */
	static void leave(CasinoStage st, boolean panel) throws Exception {
		click(st.btnExit);
		if (panel)
			click(st.btn_back);
		// Either the room comes back at once, when the leave went straight out, or the confirm has
		// finished popping in.
		await(() -> screen.stateGame == StateGame.ROOM
				|| screen.dialogConfirm.isShowing && screen.dialogConfirm.groupDialog.getActions().size == 0, "asked to leave");
		if (screen.stateGame != StateGame.ROOM)
			click((Actor) field(screen.dialogConfirm.groupDialog, "btnOK"));
		await(() -> screen.stateGame == StateGame.ROOM, "the room again");
		click(screen.room.btn_exit);
		await(() -> screen.stateGame == StateGame.MENU, "the game list again");
	}

	/** The money each seat shows, and their sum last. */
	static long[] money(CasinoStage st) throws Exception {
		return onRender(() -> {
			long[] m = new long[st.nUsers + 1];
			for (int i = 0; i < st.nUsers; i++) {
				// An empty seat counts as 0; the sum in the last slot is what the end of the hand
				// checks is kept.
				m[i] = st.players[i].getName().isEmpty() ? 0 : st.players[i].getFolowMoney();
				m[st.nUsers] += m[i];
			}
			return m;
		});
	}
}
