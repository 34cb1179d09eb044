/*
 * Runs the account, lobby and table jobs end to end through the client's screens, acting only by
 * pressing uncovered actors and filling visible text fields. Each test first reaches a known state
 * with menu() or toLogin(). It then checks both what the screens show and the server's own User
 * and Table records, which are read by reflection. A second player is a Peer socket that writes
 * frames in the client's format and queues the frames it receives. Most tests end by leaving the
 * table and going back to the game list, and menu() can also recover from a test left at a table.
 */
package com.telririo.svip;

import static com.telririo.svip.Client.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.screens.LoadingScreen;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.screens.MainScreen.StateGame;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stubs.server.Session;
import com.telririo.svip.stubs.server.Table;
import com.telririo.svip.stubs.server.User;

/**
 * Jobs 1 to 8 (start, account, lobby, table, invitations, chat), each as a user does it on the
 * program's screens against the stand-in server; another player is a plain second connection.
 */
class AccountLobbyJobsTest {

	/**
	 * These index fitSelectGame.listIcon for chooseGame, while server-side calls such as
	 * serverBets and Peer.create take the game numbers instead.
	 */
	static final int TLMN = 3, SAM = 5; // icons of FitSelectGame: games 1 and 6

	@Test
	void job1_startConnectsAndShowsLogin() throws Exception {
		start();
		// The real port is kept so the finally block can restore it. free is a port found by
		// binding port 0 and closing the socket again, so nothing listens there until the relay
		// opens it.
		int port = Integer.getInteger("svip.port"), free;
		try (ServerSocket s = new ServerSocket(0)) {
			free = s.getLocalPort();
		}
		// Closing the current connection and pointing svip.port at the empty port first makes the
		// new loading screen connect from scratch.
		LoadingScreen loading = onRender(() -> {
			NetworkUtil.GI().close();
			System.setProperty("svip.port", "" + free);
			LoadingScreen l = new LoadingScreen(game);
			game.setScreen(l);
			return l;
		});
		try {
			Thread.sleep(2500); // no server at that port: the loading screen stays and retries
			// The loading screen must still be current and unconnected, with its progress bar
			// drawn, which shows it is waiting rather than stuck before loading.
			assertTrue(onRender(() -> game.getScreen() == loading && !NetworkUtil.GI().connected && LoadingScreen.m_loaded.getWidth() > 0));
			// The relay binds that same port, accepts one connection, opens one to the real server
			// and copies bytes both ways on two threads. Closing the relay after the login screen
			// appears does not cut the connection it already accepted.
			try (ServerSocket relay = new ServerSocket(free)) { // the server comes up there
				daemon(() -> {
					try (Socket a = relay.accept(); Socket b = new Socket("127.0.0.1", port)) {
						daemon(() -> pipe(b, a));
						pipe(a, b);
					}
				});
				await(() -> game.getScreen() == game.mainScreen && ms().stateGame == StateGame.LOGIN && ms().currenStage == ms().login
						&& ms().login.logInGroup.isVisible(), "the login screen once connected");
			}
		} finally {
			// Done even when the test fails, so later tests connect straight to the real port; the
			// relayed connection is closed too.
			System.setProperty("svip.port", "" + port);
			onRender(() -> {
				NetworkUtil.GI().close();
				return null;
			});
		}
		login("demo01", "123456");
	}

	@Test
	void job2_loginRefusalsThenGameList() throws Exception {
		toLogin();
		Object ls = ms().login;
		type(ls, "txtUsername", "demo02");
		type(ls, "txtPassword", "");
		press(ls, "btnLogin");
		// The empty password is turned down with this notice before any login is attempted.
		awaitNotice("Bạn chưa nhập tên đăng nhập hoặc mật khẩu");
		dismiss();
		type(ls, "txtPassword", "sai999");
		press(ls, "btnLogin");
		// A wrong password instead opens the confirm prompt, and the client stays on the login
		// screen.
		awaitShown(ms().dialogConfirm);
		assertEquals("Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu không?", text(ms().dialogConfirm.groupDialog, "lbl"));
		assertEquals(StateGame.LOGIN, ms().stateGame);
		dismiss();
		type(ls, "txtPassword", "123456");
		press(ls, "btnLogin");
		// The balance must equal the server's record for demo02, formatted the same way the game
		// list formats it.
		await(() -> ms().stateGame == StateGame.MENU && ms().menu.lblName.getText().toString().equals("demo02")
				&& ms().menu.lblXu.getText().toString().equals(BaseInfo.formatMoney(user("demo02").xu)), "demo02's name and money on the game list");
		login("demo01", "123456");
	}

	@Test
	void job3_facebookForgottenPasswordGuestRegisterFirstLogin() throws Exception {
		toLogin();
		Object ls = ms().login;
		// On desktop the Facebook button only shows this notice.
		press(ls, "btnLoginFB");
		awaitNotice("Không thể đăng nhập Facebook trên máy tính. Vui lòng đăng nhập bằng tài khoản hoặc chơi ngay.");
		dismiss();
		press(ls, "btnForgotPass");
		awaitShown(ms().dialogForgetPass);
		type(ms().dialogForgetPass.groupDialog, "txtUsername", "demo02");
		press(ms().dialogForgetPass.groupDialog, "btnOK");
		awaitShown(ms().dialogConfirm); // the server's SMS for demo02, offered to be sent
		assertTrue(text(ms().dialogConfirm.groupDialog, "lbl").startsWith("Chương trình sẽ gửi tin nhắn để lấy lại mật khẩu"));
		press(ms().dialogConfirm.groupDialog, "btnOK");
		// The guest login leaves the game list showing a name that starts with "Khach".
		press(ls, "btnChoiNgay");
		await(() -> ms().stateGame == StateGame.MENU && ms().menu.lblName.getText().toString().startsWith("Khach"), "a guest on the game list");
		dismiss();
		signOut();
		press(ls, "btnOpenRegGroup");
		// The name is "r" plus seven digits from nanoTime, so each run registers an account that
		// does not exist yet. The shown name is built the same way but from a second nanoTime
		// call, so its digits can differ.
		String name = String.format("r%07d", System.nanoTime() % 10000000L), shown = String.format("Ban%07d", System.nanoTime() % 10000000L);
		type(ls, "txtUsernameReg", name);
		type(ls, "txtPasswordReg", "abc123");
		type(ls, "txtPassword2Reg", "abc123");
		press(ls, "btnReg");
		await(() -> ms().stateGame == StateGame.MENU && ms().menu.lblName.getText().toString().equals(name), "the new account signed in");
		awaitShown(ms().dialogNhapSDT); // its first login asks for phone and name
		Object form = ms().dialogNhapSDT.groupDialog;
		type(form, "txtSDT", "0912345678");
		type(form, "txtName", shown);
		press(form, "btnOk");
		await(() -> !open(ms().dialogNhapSDT) && ms().menu.lblName.getText().toString().equals(shown), "the chosen name on the game list");
		// The phone number typed in the form must be the one stored on the server's record for the
		// new account.
		assertEquals("0912345678", user(name).phone);
		dismiss();
		login("demo01", "123456");
	}

	@Test
	void job4_logoutThenDroppedConnection() throws Exception {
		menu();
		press(ms().menu, "btn_exit");
		awaitShown(ms().dialogConfirm);
		assertEquals("Bạn có muốn thoát game ?", text(ms().dialogConfirm.groupDialog, "lbl"));
		press(ms().dialogConfirm.groupDialog, "btnOK");
		// Signing out must also clear the server-side session of demo01.
		await(() -> ms().stateGame == StateGame.LOGIN && user("demo01").session == null, "the login screen, signed out");
		menu();
		Session s = user("demo01").session;
		// Session.close is reached by reflection with setAccessible, so it can be called whatever
		// its visibility, and the connection is closed from the server's end.
		java.lang.reflect.Method close = Session.class.getDeclaredMethod("close");
		close.setAccessible(true);
		close.invoke(s); // the server drops the connection
		awaitNotice("Mất kết nối!");
		press(ms().dialogThongBao.groupDialog, "btnOK");
		await(() -> ms().stateGame == StateGame.LOGIN && !NetworkUtil.GI().connected, "the login screen after the drop");
		// Leaves demo01 signed in again, which the next test expects.
		menu();
	}

	@Test
	void job5_chooseGameRoomListRefreshPlayNow() throws Exception {
		menu();
		chooseGame(TLMN);
		List<String> bets = serverBets(1);
		// rowBets keeps each bet level once, so this compares the levels in the order they appear,
		// not the individual rows.
		await(() -> rowBets().equals(bets), "the server's bet levels " + bets + " in rising order");
		press(ms().room, "btn_sort_muccuoc"); // the list again, sorted by falling bet
		// The expected list is reversed in place to match the falling order after the sort press.
		java.util.Collections.reverse(bets);
		await(() -> rowBets().equals(bets) && !open(ms().dialogWaitting), "the list refreshed in falling order");
		assertTrue(onRender(() -> { // the number to type into Tới Bàn
			for (Actor row : ((Group) get(ms().room, "table")).getChildren()) {
				// Child 1 of each row is the label with the table number; every number shown must
				// be the id of one of the server's game-1 tables.
				String n = ((Label) ((Group) row).getChild(1)).getText().toString().trim();
				if (tables().stream().noneMatch(t -> t.game == 1 && ("" + t.id).equals(n)))
					return false;
			}
			return true;
		}), "each row numbered with its table's id");
		answerFirst(-112, () -> { press(ms().room.btn_playNow); return null; });
		// The player's own seat is always expected at players[0].
		await(() -> ms().stateGame == StateGame.TLMN && seat("demo01") == ms().curentCasino.players[0], "a seat at a table");
		// The time is taken only after the seat appears, so the 5000 ms bound measures how long
		// the spinner lingers after that.
		long seated = System.currentTimeMillis();
		await(() -> !open(ms().dialogWaitting), "the spinner gone");
		assertTrue(System.currentTimeMillis() - seated < 5000, "the spinner hidden by the join's answer, not by its own timeout");
		Table t = table(BaseInfo.gI().idTable);
		assertTrue(t.game == 1 && t.seat(user("demo01").session) != null);
		leaveTable();
		backToMenu();
	}

	@Test
	void job6_createBetLockKickStandSitLeaveJoinById() throws Exception {
		menu();
		chooseGame(SAM);
		press(ms().room, "btn_createTable");
		awaitShown(ms().dialogTaoBan);
		type(ms().dialogTaoBan.groupDialog, "txtMatkhau", "pw6");
		press(ms().dialogTaoBan.groupDialog, "btnTaoban");
		await(() -> ms().stateGame == StateGame.SAM && seat("demo01") != null && seat("demo01").isMaster(), "the new table, its master");
		Table t = table(BaseInfo.gI().idTable);
		assertSame(user("demo01"), t.master.user);
		// The server's own table record must name demo01 as master and hold the password that was
		// typed.
		assertEquals("pw6", t.password, "the table locked with the password typed");
		dismiss();
		CasinoStage xam = ms().curentCasino;
		press(xam, "btnDatCuoc");
		awaitShown(ms().dialogDatCuoc);
		Slider slider = (Slider) field(ms().dialogDatCuoc.groupDialog, "slider");
		onRender(() -> slider.setValue(20000)); // the second step: 1,000
		press(ms().dialogDatCuoc.groupDialog, "btn_OK");
		awaitNotice("Mức cược của bàn là 1000 xu.");
		// The label text ends in a space, which the expected string has to include.
		assertEquals("Cược: " + BaseInfo.formatmoney(1000) + " ", field(xam, "strMucCuoc"));
		assertEquals(1000L, t.bet);
		dismiss();
		press(xam, "btnkhoa"); // locks the table with the code's password
		await(() -> t.password.equals("khoa"), "the table's password set");
		try (Peer p = new Peer("demo02")) {
			// The frame carries the table id, an empty password and -1; the server answers on
			// command 101 with the wrong-password text, which expect reads back.
			p.send(96, o -> { o.writeShort(t.id); o.writeUTF(""); o.writeLong(-1); });
			assertEquals("Sai mật khẩu bàn.", p.expect(101).readUTF());
			p.send(96, o -> { o.writeShort(t.id); o.writeUTF("khoa"); o.writeLong(-1); });
			await(() -> seat("demo02") != null, "demo02 seated at the locked table");
			ABSUser other = seat("demo02");
			// Pressing the avatar opens that seat's buttons, and the kick button sits among them;
			// demo02 then receives the master's message on 101.
			press(other.img_Avatar);
			press(other.btn_Duoi);
			assertEquals("Chủ bàn đã đuổi bạn ra khỏi bàn!", p.expect(101).readUTF());
			await(() -> seat("demo02") == null, "demo02's seat emptied");
			// The backdrop can stay up after the kick and would cover later presses, so it is
			// pressed to close it.
			if (other.bkgFull.isVisible())
				press(other.bkgFull); // the dimmed backdrop of the seat's buttons
		}
		press(xam, "btnExit");
		// btnExit opens the buttons that include standing up.
		press(xam, "btn_standUp");
		await(() -> BaseInfo.gI().isView && xam.img_dangxem.isVisible() && seat("demo01") == null, "watching the table");
		ABSUser free = null;
		// Picks the last seat that offers sitDown; if there is none, free stays null and press
		// fails in uncovered's assertNotNull.
		for (ABSUser u : xam.players)
			free = u.sitDown.isVisible() ? u : free;
		press(free.sitDown);
		// After sitting down again, the player's own seat is back at players[0].
		await(() -> !BaseInfo.gI().isView && seat("demo01") == xam.players[0], "seated again");
		leaveTable();
		try (Peer p = new Peer("demo02")) { // demo02's own locked table, joined by its number
			short id = p.create(6, "pw77");
			// The wrong password is tried first and produces the notice; the right one joins the
			// table.
			for (String pass : new String[] { "sai", "pw77" }) {
				press(ms().room, "btn_toiban");
				awaitShown(ms().dialogToiban);
				type(ms().dialogToiban.groupDialog, "txt_tenban", "" + id);
				type(ms().dialogToiban.groupDialog, "txt_matkhau", pass);
				press(ms().dialogToiban.groupDialog, "btnOk");
				if (pass.equals("sai")) {
					awaitNotice("Sai mật khẩu bàn.");
					dismiss();
				}
			}
			await(() -> ms().stateGame == StateGame.SAM && BaseInfo.gI().idTable == id && seat("demo02") != null && seat("demo02").isMaster(),
					"demo02's table, joined");
			leaveTable();
		}
		backToMenu();
	}

	@Test
	void job7_acceptThenInvite() throws Exception {
		toLogin(); // a fresh login takes invitations
		menu();
		try (Peer p = new Peer("demo02")) {
			short id = p.create(1, "");
			// demo02 invites demo01 by name, and demo01 gets the confirm with the bet of 100 that
			// create used.
			p.send(34, o -> o.writeUTF("demo01"));
			awaitShown(ms().dialogConfirm3);
			assertEquals("demo02 mời bạn chơi Game Tiến Lên Miền Nam, mức cược là 100, bạn có đồng ý không?", text(ms().dialogConfirm3.groupDialog, "lbl"));
			press(ms().dialogConfirm3.groupDialog, "btnOK");
			await(() -> ms().stateGame == StateGame.TLMN && BaseInfo.gI().idTable == id && seat("demo02") != null && seat("demo02").isMaster(),
					"demo02's table, joined by the invitation");
			p.send(16, o -> {}); // demo02 leaves; demo01 invites it back
			await(() -> seat("demo02") == null, "demo02 gone");
			ABSUser free = null;
			// Picks the last seat that shows the invite button.
			for (ABSUser u : ms().curentCasino.players)
				free = u.btn_Invite.isVisible() ? u : free;
			press(free.btn_Invite);
			awaitShown(ms().dialogMoiBan);
			// A row in the invite list is a group of three children whose middle child is the name
			// label; its first child is the button that gets pressed.
			press(find(ms().dialogMoiBan.groupDialog, Group.class,
					g -> g.getChildren().size == 3 && g.getChild(1) instanceof Label && ((Label) g.getChild(1)).getText().toString().equals("demo02")).getChild(0));
			// The frame demo02 receives holds, in this order, a byte 1, the inviter's name, a
			// string that is skipped, another byte 1 and the table id.
			DataInputStream in = p.expect(34);
			assertEquals(1, in.readByte());
			assertEquals("demo01", in.readUTF());
			in.readUTF();
			assertEquals(1, in.readByte());
			assertEquals(id, in.readShort());
			// demo02's reply repeats the table id, which is what brings it back to the table.
			p.send(35, o -> { o.writeByte(1); o.writeShort(id); o.writeLong(-1); o.writeByte(2); });
			await(() -> seat("demo02") != null, "demo02 back at the table");
			leaveTable();
		}
		backToMenu();
	}

	@Test
	void job8_chatAndEmoticons() throws Exception {
		menu();
		try (Peer p = new Peer("demo02")) {
			short id = p.create(1, "");
			chooseGame(TLMN); // its table in the list
			// This is the table's index in game.listTable, and the room list's rows are taken to
			// be in the same order. If the table is missing, -1 makes getChild fail.
			int row = onRender(() -> {
				for (int i = 0; i < game.listTable.size(); i++)
					if (game.listTable.get(i).id == id)
						return i;
				return -1;
			});
			press(((Group) ((Group) get(ms().room, "table")).getChild(row)).getChild(0));
			await(() -> ms().stateGame == StateGame.TLMN && BaseInfo.gI().idTable == id && seat("demo02") != null, "demo02's table");
			CasinoStage c = ms().curentCasino;
			press(c, "btnChat");
			press(c.chat, "txtChat"); // the on-screen keyboard opens for it
			type(c.chat, "txtChat", "Chào cả bàn");
			press(ms().keyboard, "btnAction"); // its Send key
			// The chat list shows "name :text", and the same text appears in the speaker's bubble
			// over their seat.
			await(() -> chatShows("demo01 :Chào cả bàn") && text(seat("demo01").groupChat, "lblContent").equals("Chào cả bàn"), "the message at the table");
			DataInputStream in = p.expect(24);
			assertEquals("demo01", in.readUTF());
			assertEquals("Chào cả bàn", in.readUTF());
			press(c, "btnChat");
			press(c.chat, "btn_emo");
			Object smile = ResourceManager.shared().atlasSvip.findRegion("a1"); // the :( emoticon
			// The emoticon button is found by identity: its image's region must be the very object
			// the atlas returned.
			press(find(c.chat, com.telririo.svip.actor.MyButton.class, b -> region(get(b, "image")) == smile));
			await(() -> region(get(seat("demo01").groupChat, "smileys")) == smile, "the emoticon at demo01's seat");
			in = p.expect(24);
			in.readUTF();
			// The emoticon travels to the other player as plain chat text.
			assertEquals(":(", in.readUTF());
			// demo02 sends a chat frame (a short 1 and the text), which the client must show as
			// demo02's message.
			p.send(24, o -> { o.writeShort(1); o.writeUTF("Chào demo01"); });
			await(() -> chatShows("demo02 :Chào demo01") && text(seat("demo02").groupChat, "lblContent").equals("Chào demo01"), "demo02's message");
			leaveTable();
		}
		backToMenu();
	}

	// ---- the screens, as a user works them

	static MainScreen ms() {
		return game.mainScreen;
	}

	/** Logged in as demo01 at the game list, no notice open. */
	static void menu() throws Exception {
		start();
		// menu() always logs in again afterwards, so calling it from any state leaves demo01 on
		// the game list.
		if (ms().stateGame != StateGame.MENU) // e.g. left at a table by a failed test
			signOut();
		login("demo01", "123456");
		dismiss();
		assertEquals(StateGame.MENU, ms().stateGame);
	}

	/** The login screen, once the server's settings came with a login. */
	static void toLogin() throws Exception {
		// Reaching the login screen through menu() means a login has already succeeded before the
		// sign-out.
		menu();
		signOut();
	}

	static void signOut() throws Exception {
		// The connection is closed and the login stage is set directly, without going through the
		// exit prompt; dismiss then closes any notice this raises.
		onRender(() -> {
			NetworkUtil.GI().close();
			ms().setStage(StateGame.LOGIN);
			return null;
		});
		dismiss();
	}

	static void backToMenu() throws Exception {
		press(ms().room, "btn_exit");
		await(() -> ms().stateGame == StateGame.MENU, "the game list");
	}

	static void chooseGame(int icon) throws Exception {
		Actor i = ms().fitSelectGame.listIcon.get(icon);
		onRender(() -> { // the carousel dragged to the game
			// The horizontal scroll is centred on the icon, and updateVisualScroll skips the
			// animation so the icon is in place before press waits for it to be uncovered.
			ms().fitSelectGame.pane.scrollTo(i.getX(), i.getY(), i.getWidth(), i.getHeight(), true, false);
			ms().fitSelectGame.pane.updateVisualScroll();
			return null;
		});
		press(i);
		// Waits until the list has rows and the spinner is gone, so rowBets sees the full list.
		await(() -> ms().stateGame == StateGame.ROOM && !rowBets().isEmpty() && !open(ms().dialogWaitting), "the room list");
	}

	static void leaveTable() throws Exception {
		CasinoStage c = ms().curentCasino;
		press(c, "btnExit");
		// A seated player has to press btn_back after btnExit to reach the confirm, while a
		// watcher gets the confirm straight away.
		if (!BaseInfo.gI().isView)
			press(c, "btn_back");
		awaitShown(ms().dialogConfirm);
		press(ms().dialogConfirm.groupDialog, "btnOK");
		// The server must also show demo01's session with no table.
		await(() -> ms().stateGame == StateGame.ROOM && !open(ms().dialogWaitting) && user("demo01").session.table == null, "the room list again");
	}

	/** Types the text into the field, which must be on screen for the user to reach it. */
	static void type(Object owner, String name, String text) throws Exception {
		TextField f = (TextField) field(owner, name);
		// setText does not go through the keyboard, so the check that the field is on screen is
		// what keeps this close to what a user can do.
		assertTrue(onRender(() -> shown(f)), "on screen: " + name);
		onRender(() -> {
			f.setText(text);
			return null;
		});
	}

	static void press(Object owner, String name) throws Exception {
		press((Actor) field(owner, name));
	}

	/** Clicks the actor at a point of it that nothing covers (its centre if it can). */
	static void press(Actor a) throws Exception {
		Vector2 at = uncovered(a);
		click(a, at.x, at.y);
	}

	/** A point of the actor (its own coordinates) on screen with nothing over it, once there is. */
	static Vector2 uncovered(Actor a) throws Exception {
		assertNotNull(a);
		// These are the centre first, then points a quarter of the way in on each side; for a 100
		// × 40 actor that gives (50,20), (50,10), (50,30), (25,20) and (75,20).
		float[][] points = { { .5f, .5f }, { .5f, .25f }, { .5f, .75f }, { .25f, .5f }, { .75f, .5f } };
		Vector2[] free = new Vector2[1];
		await(() -> {
			if (!shown(a))
				return false;
			// Validating each layout up the chain puts the actors at their current positions
			// before the hit test.
			for (Actor p = a; p != null; p = p.getParent())
				if (p instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout)
					((com.badlogic.gdx.scenes.scene2d.utils.Layout) p).validate();
			for (float[] f : points) {
				Vector2 at = a.localToStageCoordinates(new Vector2(a.getWidth() * f[0], a.getHeight() * f[1]));
				// hit returns the topmost touchable actor at that point. The point counts when a
				// is that actor or one of its ancestors, so a press that lands on a's own child
				// still reaches a.
				for (Actor p = a.getStage().hit(at.x, at.y, true); p != null; p = p.getParent())
					if (p == a) {
						free[0] = new Vector2(a.getWidth() * f[0], a.getHeight() * f[1]);
						return true;
					}
			}
			return false;
		}, "on screen, uncovered: " + a);
		// The point is returned in a's own coordinates, not the stage's.
		return free[0];
	}

	static boolean shown(Actor a) {
		// An actor counts as shown only if it and every ancestor are visible and it is attached to
		// a stage.
		for (Actor p = a; p != null; p = p.getParent())
			if (!p.isVisible())
				return false;
		return a.getStage() != null;
	}

	static boolean open(BaseDialog d) {
		// isShowing alone is not enough: the dialog must still have a parent.
		return d.isShowing && d.hasParent();
	}

	static void awaitShown(BaseDialog d) throws Exception {
		// With no actions left, the opening animation has finished and the buttons are at their
		// final place.
		await(() -> open(d) && d.groupDialog.getActions().size == 0, "the dialog " + d.getClass().getSimpleName());
	}

	static void awaitNotice(String text) throws Exception {
		await(() -> open(ms().dialogThongBao) && text(ms().dialogThongBao.groupDialog, "lblConttent").equals(text), "the notice: " + text);
	}

	/** Closes the notices and prompts that are open, topmost first, as a user closes them. */
	static void dismiss() throws Exception {
		// The pause gives a dialog opened by the last step time to appear before the search.
		Thread.sleep(300);
		for (BaseDialog d; (d = onRender(() -> {
			BaseDialog top = null;
			for (Actor a : ms().stageDialog.getActors())
				if (a instanceof BaseDialog && open((BaseDialog) a) && !(a instanceof com.telririo.svip.dialog.DialogWaiting))
					top = (BaseDialog) a;
			return top;
		})) != null;) {
			BaseDialog top = d;
			await(() -> !open(top) || top.groupDialog.getActions().size == 0, "the dialog shown or gone");
			// The notice, the confirm and the phone form are closed with their own buttons; any
			// other dialog is hidden through onHide.
			String close = top == ms().dialogThongBao ? "btnOK" : top == ms().dialogConfirm ? "btn_close" : top == ms().dialogNhapSDT ? "btnCancel" : null;
			if (onRender(() -> open(top)))
				if (close != null)
					press(top.groupDialog, close);
				else // left open by a failed test
					onRender(() -> { top.onHide(); return null; });
			// The loop repeats until no open dialog other than the spinner is left.
			await(() -> !open(top), "the dialog closed");
		}
	}

	static Actor get(Object owner, String name) {
		try {
			return (Actor) field(owner, name);
		} catch (Exception e) {
			// Reflection errors are rethrown unchecked, so get can be used inside the lambdas
			// given to await and find.
			throw new IllegalStateException(e);
		}
	}

	static String text(Object owner, String label) {
		return ((Label) get(owner, label)).getText().toString();
	}

	/** The seat showing this player at the current table, or null. */
	static ABSUser seat(String nick) {
		// Returns the first seat whose name matches, or null; this assumes a current table.
		for (ABSUser u : ms().curentCasino.players)
			if (u.getName().equals(nick))
				return u;
		return null;
	}

	/** The bets the room list shows, each level once, in the order shown. */
	static List<String> rowBets() {
		List<String> bets = new ArrayList<>();
		for (Actor row : ((Group) get(ms().room, "table")).getChildren()) {
			// Child 2 of a row is the bet label, and a level is added only when it differs from
			// the one before. For example, rows of 100, 100 and 500 give [100, 500].
			String b = ((Label) ((Group) row).getChild(2)).getText().toString().trim();
			if (bets.isEmpty() || !bets.get(bets.size() - 1).equals(b))
				bets.add(b);
		}
		return bets;
	}

	static boolean chatShows(String line) {
		return find((Group) get(ms().curentCasino.chat, "tblChat"), Label.class, l -> l.getText().toString().equals(line)) != null;
	}

	static Object region(Actor image) {
		return ((TextureRegionDrawable) ((com.badlogic.gdx.scenes.scene2d.ui.Image) image).getDrawable()).getRegion();
	}

	// ---- the stand-in server's side

	@SuppressWarnings("unchecked")
	static User user(String name) {
		try {
			java.lang.reflect.Field f = User.class.getDeclaredField("ALL");
			f.setAccessible(true);
			// The server's User.ALL map is keyed by lowercase name, so the lookup lowercases the
			// name too.
			return ((Map<String, User>) f.get(null)).get(name.toLowerCase());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@SuppressWarnings("unchecked")
	static List<Table> tables() throws Exception {
		java.lang.reflect.Field f = Table.class.getDeclaredField("ALL");
		f.setAccessible(true);
		// The copy is made while holding the server object's monitor, and callers iterate only
		// over the copy.
		synchronized (server) {
			return new ArrayList<>((List<Table>) f.get(null));
		}
	}

	static Table table(int id) throws Exception {
		for (Table t : tables())
			if (t.id == id)
				return t;
		return null;
	}

	/** The bet levels of a game's tables in room 2, rising, formatted as the list shows them. */
	static List<String> serverBets(int game) throws Exception {
		List<String> bets = new ArrayList<>();
		// Each level is kept once and sorted rising, so bets of 500, 100 and 500 become [100,
		// 500], each formatted as the list formats it.
		tables().stream().filter(t -> t.game == game && t.room == 2).mapToLong(t -> t.bet).distinct().sorted()
				.forEach(b -> bets.add(BaseInfo.formatMoney(b)));
		return bets;
	}

	/** Another player: a plain connection to the server, signed in, in the client's frames. */
	static final class Peer implements AutoCloseable {
		interface Body {
			void write(DataOutputStream o) throws IOException;
		}

		final Socket socket;
		final BlockingQueue<Message> got = new LinkedBlockingQueue<>();

		Peer(String user) throws Exception {
			socket = new Socket("127.0.0.1", Integer.getInteger("svip.port"));
			DataInputStream in = new DataInputStream(socket.getInputStream());
			// Each frame is a command byte, an unsigned short length and that many data bytes, and
			// each one is queued whole; the thread ends when the socket closes.
			daemon(() -> {
				while (true) {
					byte cmd = in.readByte();
					byte[] data = new byte[in.readUnsignedShort()];
					in.readFully(data);
					got.add(new Message(cmd, data));
				}
			});
			// Construction sends the sign-in frame and blocks until a frame of command 0 arrives.
			send(-81, o -> { o.writeByte(0); o.writeUTF(user); o.writeUTF("123456"); });
			expect(0);
		}

		void send(int cmd, Body body) throws IOException {
			Message m = new Message((byte) cmd);
			body.write(m.writer());
			// The whole frame is written in one call.
			socket.getOutputStream().write(m.toByteArray());
		}

		/** Makes a table of the game (bet 100, four seats) with the password; its id. */
		short create(int game, String pass) throws Exception {
			// The reply on command 3 starts with a byte that is skipped, followed by the new
			// table's id.
			send(-77, o -> { o.writeInt(game); o.writeInt(2); o.writeLong(100); o.writeInt(4); o.writeInt(0); o.writeUTF(pass); });
			DataInputStream in = expect(3);
			in.readByte();
			return in.readShort();
		}

		/** The data of the next frame of this command (others are passed over). */
		DataInputStream expect(int cmd) throws Exception {
			// Each wait lasts at most 10 seconds. Frames of other commands are taken off the
			// queue, so a later expect can no longer see them.
			for (Message m; (m = got.poll(10, TimeUnit.SECONDS)) != null;)
				if (m.command == cmd)
					return m.reader();
			throw new AssertionError("no message " + cmd + " came to the other player");
		}

		public void close() throws IOException {
			socket.close();
		}
	}

	interface Run {
		void run() throws Exception;
	}

	static void daemon(Run r) {
		// The thread is a daemon, so it never keeps the JVM alive. Its exceptions are swallowed,
		// which is how a connection ending stops the loop without an error.
		Thread t = new Thread(() -> {
			try {
				r.run();
			} catch (Exception e) {
				// the connection ended
			}
		});
		t.setDaemon(true);
		t.start();
	}

	static void pipe(Socket from, Socket to) throws IOException {
		// transferTo copies until the input stream ends.
		from.getInputStream().transferTo(to.getOutputStream());
	}
}
