package com.telririo.svip;

import static com.telririo.svip.Client.await;
import static com.telririo.svip.Client.click;
import static com.telririo.svip.Client.onRender;
import static com.telririo.svip.Client.shows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.actor.SlideButton;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.object.MessInfo;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.screens.MainScreen.StateGame;
import com.telririo.svip.stubs.server.User;

/**
 * Jobs 24 to 31 of shared/jobs.md, the account screens, each driven as a user does on the
 * program started by {@link Client} against the stand-in server.
 */
public class AccountScreensJobsTest {

	/** Job 24: own and another player's profile, win/loss and the new display name and avatar. */
	@Test
	void profile() throws Exception {
		ready("demo01");
		MainScreen s = s();
		Object g = open(s.menu.avatar, s.dialogThongTin);
		assertEquals("ID: " + BaseInfo.gI().mainInfo.userID, text(f(g, "lblID")));
		assertEquals(BaseInfo.formatMoney(account("demo01").xu), text(f(g, "lblXu")).trim());
		assertTrue(text(f(g, "lblThang")).startsWith("Số lần thắng: ") && shows((Group) g, "Tiến lên"));
		// "Ten" plus at most five digits is at most 8 characters, so this name is shown whole.
		String name = "Ten" + (System.nanoTime() % 100000);
		Object d = open((Actor) f(g, "btnDoiten"), s.dialogDatTen);
		type(d, "txtnewName", name);
		click((Actor) f(d, "btnOk"));
		notice("Đổi tên thành công.");
		await(() -> text(s.menu.lblName).equals(name) && account("demo01").displayName.equals(name), "the new name");
		// The next avatar, wrapping round: with n avatars, index n-1 goes to 0.
		int avatar = (BaseInfo.gI().mainInfo.idAvata + 1) % ResourceManager.shared().avatars.length;
		open((Actor) f(open(s.menu.avatar, s.dialogThongTin), "btnSuaAnh"), s.dialogAvatar);
		click(find(s.dialogAvatar, MyButton.class, b -> ("" + avatar).equals(b.getName())));
		notice("Đổi ảnh đại diện thành công.");
		await(() -> region(s.menu.avatar) == ResourceManager.shared().avatars[avatar] && account("demo01").avatar == avatar,
				"the new avatar");
		// another player's profile, from the seat of a stand-in player at a Tiến lên table
		table(1);
		// Takes the first visible, named seat other than the player's own seat 0, or null when no
		// other seat is taken.
		ABSUser other = onRender(() -> {
			for (ABSUser p : s.curentCasino.players)
				if (p != s.curentCasino.players[0] && p.getName() != null && !p.getName().isEmpty() && p.isVisible())
					return p;
			return null;
		});
		click(other); // its seat offers the player's info (and a kick, to the table's master)
		Actor info = (Actor) f(other, "btn_Info");
		await(() -> info.isVisible(), "the seat's Thông tin button");
		click(info);
		assertFalse(onRender(() -> other.bkgFull.isVisible()), "the seat's backdrop, gone with its menu");
		shown(s.dialogThongTin);
		String shown = other.displayname;
		// The profile cuts a name longer than 9 characters: an 11-character name shows as its
		// first 9 and "...".
		String cut = shown.length() > 9 ? shown.substring(0, 9) + "..." : shown;
		await(() -> text(f(s.dialogThongTin.groupDialog, "lblName")).equals(cut), "the other player's name in the profile");
		close(s.dialogThongTin, "btn_close");
		leaveTable();
		// back to the old name, which other tests may look for
		open((Actor) f(open(s.menu.avatar, s.dialogThongTin), "btnDoiten"), s.dialogDatTen);
		type(s.dialogDatTen.groupDialog, "txtnewName", "demo01");
		click((Actor) f(s.dialogDatTen.groupDialog, "btnOk"));
		notice("Đổi tên thành công.");
	}

	/**
	 * Job 25: the password change is refused with a wrong old password and otherwise goes to the
	 * phone's SMS (a stand-in that only reports). The sub-account form has no way in (see report).
	 */
	@Test
	void changePassword() throws Exception {
		ready("demo01");
		MainScreen s = s();
		Object g = open((Actor) f(open(s.menu.avatar, s.dialogThongTin), "btnChangPass"), s.dialogChangePass);
		type(g, "txtOldPass", "000000");
		type(g, "txtNewPass", "654321");
		type(g, "txtConfirm", "654321");
		click((Actor) f(g, "btnOK"));
		notice("Mật khẩu cũ không đúng!");
		open((Actor) f(open(s.menu.avatar, s.dialogThongTin), "btnChangPass"), s.dialogChangePass);
		type(g, "txtOldPass", "123456");
		type(g, "txtNewPass", "654321");
		type(g, "txtConfirm", "654321");
		click((Actor) f(g, "btnOK"));
		assertTrue(confirm("Bạn muốn gửi tin nhắn để đổi mật khẩu?")
				.contains("stand-in SMS: asked to send \"SV MK " + account("demo01").id + " 123456 654321\" to 8079"));
		// The change goes only by SMS, so the server's password stays the old one.
		assertEquals("123456", account("demo01").pass);
	}

	/** Job 26: feedback to the admin comes back as a letter, which is listed, read and deleted. */
	@Test
	void mailbox() throws Exception {
		ready("demo01");
		MainScreen s = s();
		String text = "Góp ý số " + (System.nanoTime() % 100000);
		Object g = open(s.menu.btn_chat, s.dialogHomThu);
		// The feedback box is a TextArea, not the MyTextField that type() casts to, so it is set
		// here on the render thread.
		onRender(() -> {
			((TextArea) f(g, "txtToAdmin")).setText(text);
			return null;
		});
		click((Actor) f(g, "btnSend"));
		notice("Cảm ơn bạn đã góp ý!");
		// The newest letter is at index 0.
		await(() -> BaseInfo.gI().allMess.size() > 0 && BaseInfo.gI().allMess.get(0).noiDung.contains(text), "the answer in the mailbox");
		// the answer is unread: at the next login the program offers to read it, on the letters' tab
		fresh("demo01");
		confirm("tin nhắn chưa đọc. Bạn có muốn đọc bây giờ không?");
		shown(s.dialogHomThu);
		int letters = BaseInfo.gI().allMess.size();
		// letters counts every letter, the welcome letter included.
		await(() -> rows(g).size() == letters && content(g).startsWith("Từ:  Quản trị") && content(g).contains(text), "the letter, read");
		// The last row holds the oldest letter.
		click(rows(g).get(letters - 1));
		await(() -> content(g).contains("Chào mừng"), "the oldest letter, read");
		click(rows(g).get(0));
		click((Actor) f(g, "btnDelete"));
		confirm("Bạn muốn xóa tin nhắn này?");
		shown(s.dialogHomThu);
		// Deleting row 0, the answer, leaves one row fewer and shows another letter.
		await(() -> rows(g).size() == letters - 1 && !content(g).contains(text), "the list without the deleted letter");
		// The letter is gone from the server's copy of the mailbox too.
		assertFalse(mailOf("demo01").contains(text));
		close(s.dialogHomThu, "btn_close");
	}

	/** Job 27: the leaderboard (GroupBXH) and the day's top of Tài Xỉu (GroupTopNgay). */
	@Test
	void leaderboards() throws Exception {
		ready("demo01");
		// The new login refills the lists, and the second ready closes the unread-mail question
		// this login may bring.
		fresh("demo01"); // the login's lists, fresh
		ready("demo01");
		MainScreen s = s();
		Object g = open(s.menu.btn_top, s.dialogXH);
		// The name is the third label of a leaderboard row, cut with "...", and the second label
		// in the day's top, cut with nothing.
		assertEquals(top(false, "..."), names((Group) f(g, "tableBXH"), 2));
		// This dialog is hidden by onHide directly, not through a close button.
		s.dialogXH.onHide();
		hidden(s.dialogXH);
		Object mini = mini("btn_taixiu");
		await(() -> s.taiXiuStage.group.isVisible(), "Tài Xỉu");
		Object t = open((Actor) f(s.taiXiuStage, "btnTop"), s.dialogTopNgay);
		assertEquals(top(false, ""), onRender(() -> names((Table) f(t, "table"), 1)), "the richest in the top");
		click((Actor) f(t, "btn_topChip"));
		await(() -> names((Table) f(t, "table"), 1).equals(top(true, "")), "the day's winners in the top");
		close(s.dialogTopNgay, "btn_close");
		click((Actor) f(s.taiXiuStage, "btn_close"));
		await(() -> !s.taiXiuStage.group.isVisible(), "Tài Xỉu closed");
	}

	/** Job 28: the server's notice, the events in the mailbox, and the VIP level a top-up brings. */
	@Test
	void eventsAndNotices() throws Exception {
		ready("demo01");
		MainScreen s = s();
		assertEquals("Chào mừng " + account("demo01").displayName + " đến với game bài!", text(f(s.menu.textNoti, "lb_thongbao")));
		Object g = open(s.menu.btn_mail, s.dialogHomThu);
		click((Actor) f(g, "btn_event"));
		await(() -> rows(g).size() == 3 && content(g).startsWith("Thẻ từ 50000 VNĐ được thêm 5% xu"), "the events");
		click(rows(g).get(1));
		await(() -> content(g).equals("Tài khoản mới được tặng 1000000 xu."), "the second event, read");
		close(s.dialogHomThu, "btn_close");
		// The level before the top-up, so that its rise can be checked.
		byte vip = account("demo01").vip();
		topUpCard(50000);
		// the new level's picture comes over the top-up's notice; a tap beside it closes it
		Object up = shown(s.dialogVipLevelUp);
		assertTrue(account("demo01").vip() > vip);
		Texture[] images = (Texture[]) f(up, "vip");
		// Level v's picture is vip[v - 1], so level 1 shows the first texture.
		assertTrue(((TextureRegionDrawable) ((Image) f(up, "background")).getDrawable()).getRegion().getTexture() == images[account("demo01").vip() - 1]);
		Client.click(s.dialogVipLevelUp, 5, 5);
		hidden(s.dialogVipLevelUp);
		// The event's 5% on cards from 50000: 50000 + 2500 = 52500 xu.
		notice("+52500 xu");
		close(s.dialogNapTien, "btn_close");
	}

	/**
	 * Job 29: a scratch card, SMS and 9029 (the phone's SMS, a stand-in that only reports), an
	 * in-app purchase (the billing stand-in answers unpaid) and xu moved to another nick.
	 */
	@Test
	void topUp() throws Exception {
		ready("demo01");
		MainScreen s = s();
		long money = account("demo01").xu;
		Object g = topUpCard(20000);
		notice("Nạp thẻ 20000: +20000 xu.");
		await(() -> BaseInfo.gI().mainInfo.money == money + 20000, "the money with the card's xu");
		assertEquals(BaseInfo.formatMoney(money + 20000), onRender(() -> text(s.menu.lblXu)));
		click((Actor) f(f(g, "tabNapThe"), "btn_megacard")); // the fourth carrier
		assertEquals(5, f(f(g, "tabNapThe"), "typeCard"));
		click((Actor) f(g, "btn_sms"));
		click((Actor) f(f(f(g, "tabSMS"), "sms10k"), "btn_sms"));
		// The text must match exactly, the two spaces included.
		assertTrue(confirm("Nhắn tin để nạp " + BaseInfo.formatMoney(8000) + "  (phí 10k)?")
				.contains("stand-in SMS: asked to send \"SV NAP10 " + BaseInfo.gI().mainInfo.userID + "\" to 8600"));
		click((Actor) f(g, "btn_sms9029"));
		Table sms9029 = (Table) f(f(g, "tab9029"), "table");
		assertEquals(3, sms9029.getChildren().size);
		click((Actor) f(sms9029.getChildren().get(1), "btn_sms"));
		assertTrue(confirm("Nhắn tin để nạp " + BaseInfo.formatMoney(20000) + " (phí " + BaseInfo.formatMoney(20000) + ")?")
				.contains("stand-in SMS: asked to send \"SV 9029 20\" to 9029"));
		// The IAP tab's button lies out of view in the tabs' scroll pane until it is scrolled to.
		reveal(g, "btn_iap");
		click((Actor) f(g, "btn_iap"));
		assertTrue(reports(find((Group) f(g, "tabIAP"), com.telririo.svip.dialog.InAppItems.class, i -> i.isVisible() && i.getParent() instanceof Table))
				.contains("stand-in billing: asked to buy qkgameinapp1, answered unpaid"));
		notice("Giao dịch không thành công!");
		long other = account("demo02").xu, mine = account("demo01").xu;
		reveal(g, "btn_chuyenxu");
		click((Actor) f(g, "btn_chuyenxu"));
		type(f(g, "tabChuyenXu"), "textbox_1", "10000");
		type(f(g, "tabChuyenXu"), "textbox_2", "" + account("demo02").id);
		click((Actor) f(f(g, "tabChuyenXu"), "btn_accept"));
		// The sender pays the full 10000, and the 20% fee leaves the receiver 10000 - 2000 = 8000.
		notice("Đã chuyển 10000 xu cho demo02 (phí 20%).");
		assertEquals(mine - 10000, BaseInfo.gI().mainInfo.money);
		assertEquals(other + 8000, account("demo02").xu);
		close(s.dialogNapTien, "btn_close");
	}

	/**
	 * Job 30: xu brought to a Poker table (GroupRutTien), a gift for xu (GroupDoiThuong) that the
	 * profile lists, and the day's free money for a poor player (GroupGiftMoney).
	 */
	@Test
	void cashOutAndGifts() throws Exception {
		ready("demo01");
		MainScreen s = s();
		chooseGame(8);
		click(rows(f(s.room, "table")).get(0));
		Object r = shown(s.dialogRutTien);
		long bring = onRender(() -> {
			Slider slider = (Slider) f(r, "slider");
			// The value is read back because the slider may round what was set; bring is what the
			// seat must then show.
			slider.setValue(slider.getMinValue() + 1000);
			return (long) slider.getValue();
		});
		click((Actor) f(r, "btnRut"));
		await(() -> s.stateGame == StateGame.POKER5 && s.curentCasino.players[0].getFolowMoney() == bring, "the Poker table with the xu brought");
		assertTrue(onRender(() -> ((com.telririo.svip.stagegame.base.CasinoToStage) s.curentCasino).btn_ruttien.getStage() != null), "the withdraw button (Rút Xu) at the table");
		leaveTable();
		long money = account("demo01").xu;
		click(s.menu.btn_claimGift);
		await(() -> BaseInfo.gI().giftTheCao.size() > 0, "the gifts");
		// The gift list is awaited first, so the dialog's scroll pane holds a button to tap.
		Object g = open(s.menu.btn_claimGift, s.dialogDoiThuong);
		// Takes the first MyButton found, whichever gift it stands for.
		click(find((Group) f(g, "scrollPane"), MyButton.class, b -> true));
		confirm("Bạn có muốn đổi thưởng không ?");
		notice("Đổi thưởng thành công: Thẻ Viettel 10.000. Xem hộp thư.");
		assertEquals(money - 12000, BaseInfo.gI().mainInfo.money);
		close(s.dialogDoiThuong, "btn_close");
		Object p = open(s.menu.avatar, s.dialogThongTin);
		assertTrue(shows((Group) f(p, "gr_trade_history"), "Thẻ Viettel 10.000"));
		close(s.dialogThongTin, "btn_close");
		// free money: a player with under 10000 xu gets it at login, once a day
		User poor = account("demo02");
		long kept = poor.xu;
		// Written straight into the server's account before the login, and the finally block puts
		// the old amount back for the other tests.
		poor.xu = 5000;
		try {
			Client.login("demo02", "123456");
			Object m = shown(s.dialogGiftMoney);
			assertEquals("+ " + BaseInfo.formatMoney(20000), text(f(m, "lbl_money")));
			click((Actor) f(m, "nhanthuong"));
			// The 5000 set above plus the day's 20000 gives 25000.
			await(() -> BaseInfo.gI().mainInfo.money == 25000 && text(s.menu.lblXu).equals(BaseInfo.formatMoney(25000)), "the free money");
			assertEquals(25000, poor.xu);
			hidden(s.dialogGiftMoney);
		} finally {
			poor.xu = kept;
		}
		// The client is logged in as demo02 at this point, so this logs the next tests in as
		// demo01 again.
		ready("demo01");
	}

	/** Job 31: the settings' four switches, and the help pages of the menu, tables and mini games. */
	@Test
	void settingsAndHelp() throws Exception {
		ready("demo01");
		MainScreen s = s();
		BaseInfo b = BaseInfo.gI();
		boolean[] before = { b.isAmThanh, b.isRung, b.isNhanLoiMoiChoi, b.isAutoReady };
		String[] names = { "btnAmthanh", "btnRung", "btnNhanLoiMoi", "btnAutoReady" };
		for (int round = 0; round < 2; round++) {
			Object g = open(s.menu.btn_setting, s.dialogSetting);
			for (int i = 0; i < 4; i++) {
				// Since == binds tighter than ^, this reads before[i] ^ (round == 1): round 0
				// expects the saved states and round 1 their opposites, so round 1's clicks leave
				// all four switches as they were.
				assertEquals(before[i] ^ round == 1, ((SlideButton) f(g, names[i])).isOn(), names[i] + " shown, round " + round);
				click((Actor) f(g, names[i]));
			}
			// After round 0's clicks every switch is flipped, and after round 1's they are back,
			// so on is true only in round 0.
			boolean on = round == 0;
			assertTrue(b.isAmThanh == (before[0] ^ on) && b.isRung == (before[1] ^ on) && b.isNhanLoiMoiChoi == (before[2] ^ on)
					&& b.isAutoReady == (before[3] ^ on));
			assertEquals(b.isAmThanh, Client.game.myPref.getAmthanh());
			assertEquals(b.isRung, Client.game.myPref.getRung());
			close(s.dialogSetting, "btn_close");
		}
		Object h = open(s.menu.btn_rule, s.dialogHuongDan);
		click(((MyButton[]) f(h, "mybtn"))[2]);
		await(() -> text(f(h, "lblContent")).startsWith("* Rác : là những lá bài riêng lẻ"), "Tiến lên's rules");
		close(s.dialogHuongDan, "btn_close");
		Object mini = mini("btn_taixiu");
		await(() -> s.taiXiuStage.group.isVisible(), "Tài Xỉu");
		// a new round closes this help (TaiXiuStage.resetData), so it is opened again if one began
		BaseDialog help = s.dialogHuongDanTaiXiu;
		// At most three tries, a second apart, because a round that starts meanwhile closes the
		// help.
		for (int i = 0; i < 3 && !onRender(() -> help.isShowing && shows(help, "Bước 1")); i++) {
			click((Actor) f(s.taiXiuStage, "btnHelp"));
			Thread.sleep(1000);
		}
		assertTrue(onRender(() -> help.isShowing && shows(help, "Bước 1")), "Tài Xỉu's help");
		s.dialogHuongDanTaiXiu.onHide();
		hidden(s.dialogHuongDanTaiXiu);
		click((Actor) f(s.taiXiuStage, "btn_close"));
		mini("btn_pokermini");
		await(() -> s.pokerMiniStage.group.isVisible(), "Poker mini");
		open((Actor) f(s.pokerMiniStage, "btn_help"), s.dialogHelperPoker);
		s.dialogHelperPoker.onHide();
		hidden(s.dialogHelperPoker);
		click((Actor) f(s.pokerMiniStage, "btn_close"));
		await(() -> !s.pokerMiniStage.group.isVisible(), "Poker mini closed");
		table(3);
		Group mb = s.maubinhStage.mauBinhHuongDan;
		await(() -> mb.getStage() == s.maubinhStage && mb.isVisible() && shows(mb, "BỘ BÀI"), "Mậu Binh's hand types");
		click(s.curentCasino.btn_help);
		await(() -> s.curentCasino.groupHelpMB.isShow(), "the hands' help");
		leaveTable();
		chooseGame(5);
		click(rows(f(s.room, "table")).get(0));
		// This table asks for a buy-in, which is taken at the slider's default.
		click((Actor) f(shown(s.dialogRutTien), "btnRut"));
		await(() -> s.stateGame == StateGame.LIENG5, "a Liêng table");
		click(s.curentCasino.btn_help);
		await(() -> (Boolean) ((com.telririo.svip.dialog.GroupHelpLieng) f(s.curentCasino, "groupHelpLieng")).isShow(), "Liêng's help");
		leaveTable();
	}

	// ---- helpers ----

	static MainScreen s() {
		return Client.game.mainScreen;
	}

	/**
	 * Logged in as the user, at the game list, with no dialog open (the unread-mail question
	 * closed). A client left elsewhere (at a table, after a failed test) logs in afresh.
	 */
	static void ready(String user) throws Exception {
		Client.login(user, "123456");
		// Away from the game list (at a table or in a room), a new login alone does not bring the
		// client back.
		if (onRender(() -> s().stateGame != StateGame.MENU))
			fresh(user);
		Thread.sleep(500); // the login's last messages
		if (onRender(() -> s().dialogConfirm.isShowing)) {
			shown(s().dialogConfirm);
			click((Actor) f(s().dialogConfirm.groupDialog, "btnCancel"));
		}
		// Closes any dialog the login left open, on the render thread.
		onRender(() -> {
			s().disableAllDialog();
			return null;
		});
		hidden(s().dialogConfirm);
		hidden(s().dialogWaitting);
	}

	/** Drops the connection (the server takes the user from any table) and logs in again. */
	static void fresh(String user) throws Exception {
		// The close and the stage change run on the render thread, before the new login.
		onRender(() -> {
			com.telririo.svip.network.NetworkUtil.GI().close();
			s().setStage(StateGame.LOGIN);
			return null;
		});
		Client.login(user, "123456");
	}

	/** Clicks the opener and waits until the dialog has popped in; gives the dialog's group. */
	static Object open(Actor opener, BaseDialog dialog) throws Exception {
		click(opener);
		return shown(dialog);
	}

	static Object shown(BaseDialog d) throws Exception {
		// With no pending actions on the dialog or its group, the pop-in has finished, so clicks
		// land where the buttons end up.
		await(() -> d.isShowing && d.getStage() != null && d.groupDialog.getActions().size == 0 && d.getActions().size == 0, "the dialog " + d);
		for (int i = 0; i < 3; i++) // whole frames more (act and draw), for the layout of its lists
			onRender(() -> null);
		return d.groupDialog;
	}

	static void hidden(BaseDialog d) throws Exception {
		await(() -> !d.isShowing && d.getStage() == null, "the dialog closed: " + d);
	}

	static void close(BaseDialog d, String button) throws Exception {
		click((Actor) f(d.groupDialog, button));
		hidden(d);
	}

	/** Waits for the notice that shows the text, and closes it with its button. */
	static void notice(String text) throws Exception {
		BaseDialog d = s().dialogThongBao;
		// Matched with contains, so a notice that holds more text also passes.
		await(() -> d.isShowing && d.getStage() != null && text(f(d.groupDialog, "lblConttent")).contains(text), "the notice " + text);
		shown(d);
		click((Actor) f(d.groupDialog, "btnOK"));
		hidden(d);
	}

	/** Waits for the question and answers it with Đồng ý; gives what the answer printed. */
	static String confirm(String question) throws Exception {
		BaseDialog d = s().dialogConfirm;
		shown(d);
		assertTrue(shows(d, question), question);
		// Captures what the answer prints, since the SMS and billing print there during the click.
		String printed = reports((Actor) f(d.groupDialog, "btnOK"));
		hidden(d);
		return printed;
	}

	/**
	 * Clicks, and gives what the program printed meanwhile: the phone's SMS and the billing are
	 * stand-ins that only report there (on the render thread, within the click).
	 */
	static String reports(Actor actor) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Everything printed during the click goes to the buffer, and finally restores System.out
		// even if the click throws.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			click(actor);
		} finally {
			System.setOut(out);
		}
		String printed = bytes.toString("UTF-8");
		// Printed again to the real stream so that the run's output still shows it.
		out.print(printed);
		return printed;
	}

	static void type(Object owner, String name, String text) throws Exception {
		onRender(() -> {
			((MyTextField) f(owner, name)).setText(text);
			return null;
		});
	}

	static String text(Object label) {
		return ((Label) label).getText().toString();
	}

	static Object region(Image image) {
		return ((TextureRegionDrawable) image.getDrawable()).getRegion();
	}

	static <T extends Actor> T find(Group root, Class<T> type, java.util.function.Predicate<T> test) throws Exception {
		T found = onRender(() -> Client.find(root, type, test));
		assertTrue(found != null, "a " + type.getSimpleName() + " under " + root);
		return found;
	}

	/** The rows of a list: the first actor of each cell of its table. */
	static List<Actor> rows(Object group) {
		// Accepts either a Table or an owner that has a "table" field.
		Table table = group instanceof Table ? (Table) group : (Table) f(group, "table");
		List<Actor> list = new ArrayList<>();
		// A cell that is an empty Group, or not a Group at all, counts as its own row.
		for (Actor a : table.getChildren())
			list.add(a instanceof Group && ((Group) a).getChildren().size > 0 ? ((Group) a).getChildren().get(0) : a);
		return list;
	}

	/** A field of the object (of the class, when it is one), private or not. */
	static Object f(Object owner, String name) {
		try {
			// A Class owner means a static field, read with get(null).
			if (owner instanceof Class) {
				java.lang.reflect.Field f = ((Class<?>) owner).getDeclaredField(name);
				f.setAccessible(true);
				return f.get(null);
			}
			return Client.field(owner, name);
		} catch (Exception e) {
			// Wrapped as unchecked so that f can be used inside the lambdas given to onRender and
			// await.
			throw new RuntimeException(e);
		}
	}

	static String content(Object homThu) {
		return text(f(homThu, "lblContent"));
	}

	/** Each row's name label (the label at that index among the row's labels), as shown. */
	static List<String> names(Group table, int index) {
		List<String> list = new ArrayList<>();
		for (Actor row : table.getChildren()) {
			List<Label> labels = new ArrayList<>();
			// Labels are gathered depth-first in child order; a row with no more than index labels
			// throws.
			collect((Group) row, labels);
			list.add(labels.get(index).getText().toString());
		}
		return list;
	}

	static void collect(Group g, List<Label> labels) {
		for (Actor a : g.getChildren())
			if (a instanceof Label)
				labels.add((Label) a);
			else if (a instanceof Group)
				collect((Group) a, labels);
	}

	/** The stand-in's account (the oracle for what the screens show, and a test's precondition). */
	@SuppressWarnings("unchecked")
	static User account(String name) {
		// Keys are lower case, so any capitalisation of the name finds the same account.
		return ((Map<String, User>) f(User.class, "ALL")).get(name.toLowerCase());
	}

	static String mailOf(String name) {
		StringBuilder b = new StringBuilder();
		for (Object m : (List<?>) f(account(name), "mail"))
			b.append(f(m, "text")).append('\n');
		return b.toString();
	}

	/** The server's top ten as the lists show them: names, cut to 10, by xu or by the day's winnings. */
	@SuppressWarnings("unchecked")
	static List<String> top(boolean won, String cut) {
		List<User> all = new ArrayList<>(((Map<String, User>) f(User.class, "ALL")).values());
		// Sorted in descending order, by the day's winnings when won is true and by xu otherwise.
		all.sort((a, b) -> Long.compare(won ? b.won : b.xu, won ? a.won : a.xu));
		List<String> names = new ArrayList<>();
		// A name over 10 characters becomes its first 10 plus cut, for example "..." on the
		// leaderboard.
		for (User u : all.subList(0, Math.min(10, all.size())))
			names.add(u.displayName.length() > 10 ? u.displayName.substring(0, 10) + cut : u.displayName);
		return names;
	}

	/** Opens the mini games' ring (unless it is open) and taps that game's button; gives the ring. */
	static Object mini(String button) throws Exception {
		Object mini = s().gameMiniSelect;
		if (!onRender(() -> ((Actor) f(mini, "groupGameMini")).isVisible()))
			click((Actor) f(mini, "ic_selectGame"));
		click((Actor) f(mini, button));
		return mini;
	}

	/** Scrolls the top-up's list of tabs to the tab's button, as a user drags it into view. */
	static void reveal(Object napTien, String button) throws Exception {
		onRender(() -> {
			com.badlogic.gdx.scenes.scene2d.ui.ScrollPane pane = (com.badlogic.gdx.scenes.scene2d.ui.ScrollPane) f(napTien, "scrollPane");
			Actor b = (Actor) f(napTien, button);
			// Validated first so that the button has its laid-out position; updateVisualScroll
			// skips the smooth scroll, so the button is in place at once.
			pane.validate();
			pane.scrollTo(b.getX(), b.getY(), b.getWidth(), b.getHeight());
			pane.updateVisualScroll();
			pane.invalidate();
			pane.validate();
			return null;
		});
	}

	/** Opens the scratch-card tab and tops up with a new card of that value; gives GroupNapTien2. */
	static Object topUpCard(int value) throws Exception {
		Object g = open(s().menu.btn_napxu, s().dialogNapTien);
		Object tab = f(g, "tabNapThe");
		int row = 0;
		// Finds the exchange-rate row with that face value; a value missing from list_tygia runs
		// past the end of the list and throws.
		while (((com.telririo.svip.object.TyGia) BaseInfo.gI().list_tygia.get(row)).menhgia != value)
			row++;
		Actor group = ((Table) f(tab, "table")).getChildren().get(row);
		click(group);
		long n = System.nanoTime();
		// Numbers of 13 and 12 digits, zero-padded and taken from the clock (n % 10^13 and (n / 7)
		// % 10^12), so calls made at different times send different cards.
		type(tab, "txtMaThe", String.format("%013d", n % 10000000000000L));
		type(tab, "txtSeri", String.format("%012d", (n / 7) % 1000000000000L));
		click((Actor) f(tab, "btn_napthe"));
		return g;
	}

	/** From the game list: the game's room list. */
	static void chooseGame(int gameId) throws Exception {
		MainScreen s = s();
		// gameId is looked up among the game list's IDs, and the icon at that index is clicked.
		int[] ids = (int[]) f(s.fitSelectGame, "gameID");
		int i = 0;
		while (ids[i] != gameId)
			i++;
		click(s.fitSelectGame.listIcon.get(i));
		await(() -> s.stateGame == StateGame.ROOM && Client.game.gameID == gameId && ((Table) f(s.room, "table")).getChildren().size > 0,
				"the room list of game " + gameId);
	}

	/** From the game list: sits at the first table of a game without a buy-in. */
	static void table(int gameId) throws Exception {
		chooseGame(gameId);
		click(rows(f(s().room, "table")).get(0));
		// Counts as seated once seat 0 carries the player's own nick.
		await(() -> s().stateGame != StateGame.ROOM && s().curentCasino.players[0].getName() != null
				&& s().curentCasino.players[0].getName().equals(BaseInfo.gI().mainInfo.nick), "a table of game " + gameId);
		hidden(s().dialogWaitting);
	}

	/**
	 * Leaves the table by its exit and the room list by its own: back at the game list. A tap may
	 * first close a seat's menu; during a hand the leave is registered and done at its end.
	 */
	static void leaveTable() throws Exception {
		MainScreen s = s();
		// Up to three taps, because the first may only close a seat's menu.
		for (int i = 0; i < 3 && !onRender(() -> s.curentCasino.groupExit.isVisible()); i++)
			click(s.curentCasino.btnExit);
		click((Actor) f(s.curentCasino, "btn_back"));
		long end = System.currentTimeMillis() + 3000;
		// The leave confirm does not always come, so it is awaited for 3 s at most.
		while (System.currentTimeMillis() < end && !onRender(() -> s.dialogConfirm.isShowing))
			Thread.sleep(100);
		if (onRender(() -> s.dialogConfirm.isShowing))
			confirm("Bạn có muốn rời bàn không?");
		// Allows up to 10 s for a hand in play to end.
		for (int i = 0; i < 10 && !onRender(() -> s.stateGame == StateGame.ROOM); i++)
			Thread.sleep(1000); // a hand being played ends first
		if (onRender(() -> s.stateGame == StateGame.ROOM)) {
			click(s.room.btn_exit);
			await(() -> s.stateGame == StateGame.MENU, "the game list");
		} else // a long hand (Mậu Binh's arranging): the server seats nobody who went away
			fresh(BaseInfo.gI().username);
		ready(BaseInfo.gI().username);
	}
}
