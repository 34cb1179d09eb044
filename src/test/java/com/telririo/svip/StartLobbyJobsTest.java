package com.telririo.svip;

import static com.telririo.svip.Client.click;
import static com.telririo.svip.Client.field;
import static com.telririo.svip.Client.onRender;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.screens.MainScreen.StateGame;

/** Jobs 1, 2 and 5: the start, logging in, and a game's room list. */
class StartLobbyJobsTest {

	/** Types into the login form and presses its button. */
	static void typeLogin(String user, String pass) throws Exception {
		Object stage = Client.game.mainScreen.login;
		onRender(() -> {
			((MyTextField) field(stage, "txtUsername")).setText(user);
			((MyTextField) field(stage, "txtPassword")).setText(pass);
			return null;
		});
		click((Actor) field(stage, "btnLogin"));
	}

	@Test
	void startThenLoginRefusedAndAccepted() throws Exception {
		MainScreen s = Client.start().mainScreen;
		typeLogin("demo01", "");
		Client.await(() -> s.dialogThongBao.isShowing && Client.shows(s.dialogThongBao, "Bạn chưa nhập tên đăng nhập hoặc mật khẩu"), "the empty-field notice");
		s.dialogThongBao.onHide();
		typeLogin("demo01", "sai-mat-khau");
		Client.await(() -> s.dialogConfirm.isShowing && Client.shows(s.dialogConfirm, "Tài khoản hoặc mật khẩu không đúng"), "the server's refusal");
		assertEquals(StateGame.LOGIN, s.stateGame);
		s.dialogConfirm.onHide();
		Client.login("demo01", "123456");
		assertEquals("demo01", BaseInfo.gI().mainInfo.nick);
		assertTrue(Client.shows(s.menu.getRoot(), "demo01"));
	}

	@Test
	void chooseGameShowsTheServersTables() throws Exception {
		Client.login("demo01", "123456");
		MainScreen s = Client.game.mainScreen;
		int[] ids = (int[]) field(s.fitSelectGame, "gameID");
		click(s.fitSelectGame.listIcon.get(3));
		Client.await(() -> s.stateGame == StateGame.ROOM && Client.game.gameID == ids[3], "the room list");
		Table table = (Table) field(s.room, "table");
		Client.await(() -> table.getChildren().size > 0, "the server's tables in the list");
	}
}
