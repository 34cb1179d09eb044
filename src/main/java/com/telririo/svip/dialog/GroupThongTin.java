/*
 * Builds and refreshes a profile panel inside a dialog. initGroup lays out three groups: a
 * personal-info area, a per-game win/loss list and a gift-history list. onShow fills them from a
 * MainInfo and from shared BaseInfo state, so initGroup must run first, because onShow writes to
 * labels, buttons and groups that only initGroup creates. On each onShow both scroll lists are
 * rebuilt. The inner InfoThangthua parser turns comma- and dash-separated win/loss strings into
 * rows and adds up the totals. Buttons hide this dialog and open sibling dialogs on the main
 * screen.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.object.HistoryGift;
import com.telririo.svip.object.LevelVip;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;

/**
 * The actors in these fields are created once in initGroup and its helpers, then reused and
 * retexted by every onShow call.
 */
public class GroupThongTin extends BaseGroup {

	public Image bgMoney;

	public Image bgthang, bgThua, bgGT;

	public Label lblThang, lblThua, lblXu, lblGT, lblEmail;

	private Group gr_canhan;

	public Label lblName;
	public Image avata;
	public Image khung_avata;

	private MyButton btnDoiten;
	private MyButton btnSuaAnh;
	private MyButton btnChangPass;
	public Label lblQuyenloi;

	private Label lblBaner;
	private Image bg_thongtin;
	private Image bg_history;
	private Image bg_nen;
	private Image bg_nen2;
	private Image light_1;
	private Image light_2;

	public Label lblID;
	public Label lblXephang;

	public Image bg_id;
	public Image bg_money;

	private ScrollPane scrollThangthua;
	private ScrollPane scrollGetGiftHistory;

	public Label lblTitleHistory;
	private MyButton btn_muaxu;
	public Label lbl_dukien;
	public Label lbl_dukien2;

	private MyButton btn_game_history;
	private MyButton btn_trade_history;
	private MyButton btn_close;

	private Group gr_game_history;
	private Group gr_trade_history;

	private Group gr_xu;
	private Group gr_id;

	private Image bkg;
	/**
	 * A star display set from the logged-in user's VIP level in BaseInfo, not from the MainInfo
	 * passed to onShow.
	 */
	LevelVip levelVip;

	private Label lblActive;
	private MyButton btnActive;
	public Label lblMoney;

	public GroupThongTin(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}

	/**
	 * Shows the three groups, sets the edit buttons for the current screen state and loads the
	 * avatar. Then it writes the text fields and rebuilds both lists from mi and BaseInfo.
	 */
	public void onShow(MainInfo mi) {
		gr_canhan.setVisible(true);
		gr_game_history.setVisible(true);
		gr_trade_history.setVisible(true);
		// The trade-history group stays hidden whenever isDoiThuong is 0, even though it was just
		// made visible above.
		if (BaseInfo.gI().isDoiThuong == 0) {
			gr_trade_history.setVisible(false);

		}
		// Rename, avatar and password buttons appear only in the MENU, ROOM and VIPFREE states.
		// The activation button also follows BaseInfo's showActive flag in these states and is
		// left untouched in any other state.
		if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM || mainGame.mainScreen.stateGame == MainScreen.StateGame.VIPFREE) {
			btnDoiten.setVisible(true);
			btnSuaAnh.setVisible(true);
			btnActive.setVisible(BaseInfo.gI().showActive);
			// A login type of 2 hides the change-password button; any other value shows it.
			if (mainGame.myPref.getTypeLogin() != 2) {
				btnChangPass.setVisible(true);
			} else {
				btnChangPass.setVisible(false);
			}
		} else {
			btnDoiten.setVisible(false);
			btnChangPass.setVisible(false);
			btnSuaAnh.setVisible(false);
		}
		if (mi.nick.equals(BaseInfo.gI().mainInfo.nick)) {
			lblEmail.setVisible(false);

		} else {
			lblEmail.setVisible(false);
		}
		// With a non-empty link, the bundled avatar chosen by idAvata is set first, then the image
		// and link are handed to HttpImage. With an empty link, only the bundled avatar is used.
		if (!mi.link_Avatar.equals("")) {
			try {
				avata.setVisible(true);
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mi.idAvata]));
				new HttpImage(avata, mi.link_Avatar);
			} catch (Exception e) {
				avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mi.idAvata]));
				e.printStackTrace();
			}
		} else {
			avata.setVisible(true);
			avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[mi.idAvata]));
		}
		// Names longer than 9 characters are cut to their first 9 plus "...". For example,
		// "abcdefghijkl" becomes "abcdefghi...", while a 9-character name is shown unchanged.
		String name = mi.displayname.length() > 9 ? (mi.displayname.substring(0, 9) + "...") : mi.displayname;
		lblName.setText("" + name);
		lblID.setText("ID: " + mi.userID);
		// This call must precede createScrollGetGiftHistory, which positions its pane from
		// scrollThangthua's y and would fail if that pane did not exist yet.
		createScollThangthua(mi.soLanThang, mi.soLanThua);
		createScrollGetGiftHistory();
		lblXu.setText("  " + BaseInfo.formatMoney(mi.money));
		lblQuyenloi.setText("Quyền lợi: ");
		lblXephang.setText("Xếp hạng: ");
		lblMoney.setText("Số xu lớn nhất: " + BaseInfo.formatMoney(mi.soTienMax));
		// The phone number comes from the logged-in user in BaseInfo, not from mi.
		lblEmail.setText("SĐT : " + BaseInfo.gI().mainInfo.phoneNumber);
		lblGT.setText(mi.dangnhapgannhat);
		levelVip.setNumStar(BaseInfo.gI().mainInfo.level_vip);
		if (Res.NOTI_ACTIVE.length() <= 0 && BaseInfo.gI().isDoiThuong != 0) {
			lblActive.setText("");
			lblActive.clearListeners();
		} else {
			lblActive.setText("");
			lblActive.clearListeners();
		}
	}

	/**
	 * Builds every actor once. The group takes the size of the background enlarged by 50 by 80,
	 * and its origin is centered so scaling pivots on the middle.
	 */
	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setSize(bkg.getWidth() + 50, bkg.getHeight() + 80);
		addActor(bkg);
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		bg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_tt"));
		addActor(bg_nen);
		// The x position uses the region's natural width, because the resize to 640 by 210 happens
		// after it.
		bg_nen.setPosition(bkg.getX(Align.center) - bg_nen.getWidth() / 2, 100);
		bg_nen.setSize(640, 210);
		Label lblTitle = new Label("THÔNG TIN CÁ NHÂN", FontManager.getInstance().lblStyleNotoSans22(MainGame.color_default));
		lblTitle.setWidth(bkg.getWidth());
		lblTitle.setTouchable(Touchable.disabled);
		lblTitle.setAlignment(Align.center);
		lblTitle.setColor(Color.WHITE);
		lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2 - 5, bkg.getY(Align.top) - 55);
		addActor(lblTitle);
		// Closing hides the owning dialog passed to the constructor.
		btn_close = new MyButton("thoat") {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		btn_close.setPosition(bkg.getX(Align.right) - 38, bkg.getY(Align.top) - lblTitle.getPrefHeight() - 50);

		gr_canhan = new Group();
		gr_xu = new Group();
		gr_id = new Group();
		gr_game_history = new Group();
		gr_trade_history = new Group();
		gr_game_history.setVisible(true);
		gr_trade_history.setVisible(true);
		// With childrenOnly, the group's empty area ignores touches while its children still
		// receive them.
		gr_trade_history.setTouchable(Touchable.childrenOnly);

		// Adding order sets drawing order. The close button is added last, below, so it draws
		// above all three groups and is hit first.
		addActor(gr_canhan);
		addActor(gr_game_history);
		addActor(gr_trade_history);

		bg_thongtin = new Image(ResourceManager.shared().atlasSvip.findRegion("gr_thongtin"));
		bg_history = new Image(ResourceManager.shared().atlasSvip.findRegion("archivement"));
		light_1 = new Image(ResourceManager.shared().atlasSvip.findRegion("light_info"));
		light_2 = new Image(ResourceManager.shared().atlasSvip.findRegion("light_info"));
		light_1.setPosition(light_1.getWidth(), light_1.getY() + 5);
		light_2.setPosition(light_1.getX(), light_1.getY(Align.top) - 95);
		initGroupCanhan();
		initGroupGameHistory();
		initGroupTradeHistory();
		addActor(btn_close);
	}

	/**
	 * Lays out the avatar, name, money and ID rows and the button row inside gr_canhan, in the
	 * coordinate space of the background.
	 */
	private void initGroupCanhan() {
		gr_canhan.setSize(bkg.getWidth(), bkg.getHeight() - 50);
		gr_canhan.setPosition(bkg.getX(), bkg.getY() + 5);
		avata = new Image(ResourceManager.shared().avatars[0]);
		khung_avata = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_avata"));
		khung_avata.setTouchable(Touchable.disabled);
		lblName = new Label("", new Label.LabelStyle(FontManager.getInstance().font_button_game, MainGame.color_default));
		lblName.setSize(100, 25);
		// Tapping the name opens the rename dialog only in MENU or ROOM and then hides this
		// dialog. The isShowing check avoids reopening a dialog that is already up.
		lblName.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
					if (!mainGame.mainScreen.dialogDatTen.isShowing) {
						mainGame.mainScreen.dialogDatTen.onShow();
					}
					dialog.onHide();
				}

			}
		});
		btnDoiten = new MyButton("ĐỔI TÊN", "btn_dialog1", FontManager.getInstance().font_button_game, MainGame.color_default) {
			@Override
			public void precessClicked() {
				// Hides this dialog through the main screen's dialogThongTin reference rather than
				// the dialog field.
				mainGame.mainScreen.dialogThongTin.onHide();
				if (!mainGame.mainScreen.dialogDatTen.isShowing)
					mainGame.mainScreen.dialogDatTen.onShow();
			}
		};
		btnDoiten.setColorText(Color.WHITE);
		btnActive = new MyButton("KÍCH HOẠT", "btn_dialog2", FontManager.getInstance().font_button_game, MainGame.color_default) {
			@Override
			public void precessClicked() {
				// Opens a confirmation with two listeners. The first sends the activation SMS when
				// Res.onClickOk is set. The second marks Res.IS_ACTIVE true when Res.onClickOk is
				// not set.
				mainGame.mainScreen.dialogConfirm.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
						}
					}
				}, new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (!Res.onClickOk)
							if (!Res.IS_ACTIVE) {
								Res.IS_ACTIVE = true;
							}
					}
				});
			}
		};
		btnActive.setColorText(Color.BLUE);
		// Hidden until onShow or showActive turns it on.
		btnActive.setVisible(false);
		lblXu = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
		lblXu.setColor(Color.WHITE);
		btnChangPass = new MyButton("ĐỔI MK", "btn_dialog1", FontManager.getInstance().font_button_game, MainGame.color_default) {
			@Override
			public void precessClicked() {
				mainGame.mainScreen.dialogThongTin.onHide();
				if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM)
					mainGame.mainScreen.dialogChangePass.onShow();
			}
		};
		btnChangPass.setColorText(Color.WHITE);
		btnSuaAnh = new MyButton("ĐỔI AVATAR", "btn_dialog1", FontManager.getInstance().font_button_game, MainGame.color_default) {
			@Override
			public void precessClicked() {
				if (mainGame.mainScreen.stateGame == MainScreen.StateGame.MENU || mainGame.mainScreen.stateGame == MainScreen.StateGame.ROOM) {
					if (!mainGame.mainScreen.dialogAvatar.isShowing) {
						mainGame.mainScreen.dialogAvatar.onShow();
						dialog.onHide();
					}
				}

			}
		};
		btnSuaAnh.setColorText(Color.WHITE);

		levelVip = new LevelVip(15, 15);
		levelVip.setTouchable(Touchable.disabled);
		// setScale leaves getWidth unchanged, so the centering below multiplies by 1.6 itself. For
		// example, a width of 100 draws 160 wide, so the offset is 80.
		levelVip.setScale(1.6f);

		lblID = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
		lblID.setColor(Color.WHITE);
		lblXephang = new Label("", ResourceManager.shared().lblFontNew20);
		lblXephang.setColor(Color.WHITE);
		lblQuyenloi = new Label("", ResourceManager.shared().lblFontNew20);
		lblQuyenloi.setColor(Color.WHITE);
		lblThang = new Label("Số lần thắng:", ResourceManager.shared().lblFontNew20);
		lblThua = new Label("Số lần thua:", ResourceManager.shared().lblFontNew20);
		lblMoney = new Label("Số xu lớn nhất:", ResourceManager.shared().lblFontNew20);
		lblGT = new Label("Giới tính:", ResourceManager.shared().lblFontNew20);
		lblEmail = new Label("Email: ", ResourceManager.shared().lblFontNew20);
		lblEmail.setWidth(300);
		lblEmail.setAlignment(Align.left);
		lblEmail.setWrap(true);
		bgthang = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
		bgThua = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
		bgGT = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
		bgMoney = new Image(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin"));
		bgthang.setWidth(276);
		bgThua.setWidth(bgthang.getWidth());
		bgGT.setWidth(bgthang.getWidth());
		bgMoney.setWidth(bgthang.getWidth());
		avata.setSize(75, 75);
		khung_avata.setSize(avata.getWidth(), avata.getHeight());
		khung_avata.setVisible(true);
		khung_avata.setPosition(bkg.getX(Align.center) - khung_avata.getWidth() / 2, bkg.getY(Align.top) - khung_avata.getHeight() / 2 - 100);
		avata.setPosition(khung_avata.getX(Align.center) - avata.getWidth() / 2, khung_avata.getY(Align.center) - avata.getHeight() / 2);
		levelVip.setPosition(avata.getX(Align.center) - levelVip.getWidth() * 1.6f / 2, avata.getY() - 40);
		// Only the y of 35 from these three calls survives, because the x values are replaced
		// further down once btnDoiten's width is known.
		btnDoiten.setPosition(bkg.getWidth() / 2 - btnDoiten.getWidth() / 2, 35);
		btnSuaAnh.setPosition(bkg.getWidth() / 2 + 85, 35);
		btnChangPass.setPosition(bkg.getWidth() / 2 - btnChangPass.getWidth() - 85, 35);
		lblName.setPosition(bkg.getWidth() / 2 - lblName.getWidth() / 2, bkg.getY(Align.top) - khung_avata.getHeight() / 2 - 120);
		lblXephang.setPosition(lblID.getX(), lblID.getY() - 25);
		lblEmail.setPosition(lblID.getX(), lblXu.getY(Align.center) - 45);
		lblQuyenloi.setPosition(lblXephang.getX(), lblXephang.getY() - 105);
		bgThua.setPosition(gr_canhan.getX(Align.center) - bgThua.getWidth() - 20, 40);
		bgMoney.setPosition(gr_canhan.getX(Align.center) + 20, 40);
		bgthang.setPosition(gr_canhan.getX(Align.center) - bgThua.getWidth() - 20, bgThua.getY(Align.top) + 10);
		bgGT.setPosition(bgMoney.getX(), bgthang.getY());
		lblThang.setPosition(bgthang.getX() + 18, bgthang.getY(Align.center) - lblThang.getHeight() / 2 + 5);
		lblThua.setPosition(bgThua.getX() + 18, bgThua.getY(Align.center) - lblThua.getHeight() / 2 + 5);
		lblGT.setPosition(bgGT.getX() + 18, bgGT.getY(Align.center) - lblGT.getHeight() / 2 + 5);
		lblMoney.setPosition(bgMoney.getX() + 18, bgMoney.getY(Align.center) - lblMoney.getHeight() / 2 + 5);
		bg_money = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_money"));
		bg_id = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_id"));
		// Opens the top-up dialog on the card tab, unless it is already showing.
		btn_muaxu = new MyButton("", "btn_muaxu", -1, FontManager.getInstance().font_notoSans18) {
			@Override
			public void precessClicked() {
				mainGame.mainScreen.dialogThongTin.onHide();
				if (!mainGame.mainScreen.dialogNapTien.isShowing) {
					mainGame.mainScreen.dialogNapTien.onShow(GroupNapTien2.TAB_NAPTHE);
				}
			}
		};
		// This runs before lblXu is moved on the next line, so it reads lblXu's position at that
		// moment.
		btn_muaxu.setPosition(lblXu.getX(Align.center) + 150, bg_money.getY() + 2);
		// bg_money sits at 0,0 inside gr_xu, so the coin label lands 40 right and 23 up within
		// that group.
		lblXu.setPosition(bg_money.getX() + 40, bg_money.getY() + 23);
		gr_xu.addActor(bg_money);
		gr_xu.addActor(lblXu);
		gr_xu.addActor(btn_muaxu);
		gr_xu.setSize(50, 200);
		// gr_xu is placed 80 to the right of the avatar's left edge and vertically aligned with
		// the lower half of the frame.
		gr_xu.setPosition(avata.getX(Align.left) + 80, khung_avata.getY(Align.center) - avata.getHeight() / 2 - 3);

		// These coordinates end up in gr_canhan space, because lblID's final parent is gr_canhan,
		// added last below.
		lblID.setPosition(avata.getX(Align.right) - 190, khung_avata.getY(Align.center) - avata.getHeight() / 2 + 22);
		gr_id.addActor(bg_id);
		gr_id.addActor(lblID);
		gr_id.setSize(50, 200);
		gr_id.setPosition(avata.getX(Align.right) - 230, khung_avata.getY(Align.center) - avata.getHeight() / 2);

		// Final button row: rename centered on the background, change-password 20 to its left,
		// avatar 20 to its right, and activation directly under rename with a 5 gap.
		btnDoiten.setX(bkg.getX(Align.center) - btnDoiten.getWidth() / 2);
		btnChangPass.setX(btnDoiten.getX() - btnChangPass.getWidth() - 20);
		btnSuaAnh.setX(btnDoiten.getX(Align.right) + 20);
		btnActive.setPosition(btnDoiten.getX(), btnDoiten.getY() - btnActive.getHeight() - 5);

		gr_canhan.addActor(gr_xu);
		gr_canhan.addActor(gr_id);
		// The avatar is added after gr_xu and gr_id so it draws over them.
		gr_canhan.addActor(avata);
		gr_canhan.addActor(lblName);

		gr_canhan.addActor(btnChangPass);
		gr_canhan.addActor(btnSuaAnh);
		gr_canhan.addActor(btnDoiten);
		gr_canhan.addActor(btnActive);

		// In libGDX, addActor removes an actor from its previous parent, so this moves lblID out
		// of gr_id and into gr_canhan.
		gr_canhan.addActor(lblID);
	}

	/**
	 * Children use negative x values because createScollThangthua later moves this group to
	 * 310,75. The header at -285 therefore lands 25 from the panel's left edge.
	 */
	private void initGroupGameHistory() {
		gr_game_history.setSize(bkg.getWidth() - 350, bkg.getHeight() - 200);
		lblBaner = new Label("Game         Thắng / Thua      ", new Label.LabelStyle(FontManager.getInstance().font_button_game, MainGame.color_default));
		lblBaner.setAlignment(Align.center);
		lblBaner.setColor(Color.WHITE);
		lblBaner.setWidth(gr_game_history.getWidth());
		lblBaner.setPosition(-285, gr_game_history.getHeight() - 100);
		lblActive = new Label("User chưa kích hoạt! Kích hoạt ngay?", ResourceManager.shared().lblFontNew18);
		lblActive.setColor(MainGame.color_default);
		lblActive.setPosition(-290, gr_game_history.getHeight() - 115);
		// Tapping the prompt opens the same confirmation as the activation button, and sends the
		// SMS when Res.onClickOk is set.
		lblActive.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.dialogConfirm.onShow(Res.NOTI_ACTIVE, "", new ChildScrListener() {
					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							mainGame.ui.onSendSMS(Res.SMS_ACTIVE, Res.PHONE_ACTIVE);
						}
					}
				});
			}
		});
		gr_game_history.addActor(lblBaner);
		gr_game_history.addActor(lblActive);
		// childrenOnly keeps the group's empty area from blocking touches meant for actors beneath
		// it.
		gr_game_history.setTouchable(Touchable.childrenOnly);
		gr_game_history.toFront();
	}

	/**
	 * Gives the trade-history group the same size as the game-history group and adds only its
	 * column header.
	 */
	private void initGroupTradeHistory() {
		gr_trade_history.setSize(gr_game_history.getWidth(), gr_game_history.getHeight());
		lblTitleHistory = new Label("Ngày                   Vật Phẩm", new Label.LabelStyle(FontManager.getInstance().font_button_game, MainGame.color_default));
		lblTitleHistory.setWidth(gr_trade_history.getWidth());
		lblTitleHistory.setPosition(110, gr_game_history.getHeight() - 100);
		lbl_dukien = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
		lbl_dukien.setColor(Color.WHITE);
		lbl_dukien.setWidth(lbl_dukien.getPrefWidth());
		lbl_dukien2 = new Label("" + BaseInfo.gI().theDuKien, FontManager.getInstance().lblFont_Dialog_Content());
		lbl_dukien.setPosition(10, gr_game_history.getHeight() - 120);
		lbl_dukien2.setPosition(25, gr_game_history.getHeight() - 145);

		gr_trade_history.addActor(lblTitleHistory);
		byte isDoiThuong = BaseInfo.gI().isDoiThuong;
	}

	/**
	 * Rebuilds the win/loss list from two comma-separated strings whose entries must line up by
	 * position: entry i of the win string and entry i of the lose string describe the same game.
	 * If the lose string has fewer entries, arrgameLose[i] throws, the catch stops the loop, and
	 * the two summary labels are reset to their captions without numbers, since totals are set
	 * only after a complete pass.
	 */
	private void createScollThangthua(String strThang, String strThua) {
		mainGame.removeActor(scrollThangthua);
		String[] arrgameWin = strThang.split(",");
		String[] arrgameLose = strThua.split(",");
		Table tbl = new Table();
		// Rows get no padding, expand vertically and are spaced 2 apart.
		tbl.pad(0).defaults().expandY().space(2);
		InfoThangthua thangThua = null;
		int sumWin = 0;
		int sumLose = 0;
		try {
			// The win string sets the row count. Java's split drops trailing empty entries, so
			// "0-3,1-2," gives two rows. An empty string gives one empty entry, whose parse throws
			// and falls into the catch.
			for (int i = 0; i < arrgameWin.length; i++) {
				thangThua = new InfoThangthua();
				// For example, "1-5" with "1-3" gives a Tiến lên row reading "5 / 3", and the
				// totals grow by 5 and by 3.
				thangThua.setInfo(arrgameWin[i], arrgameLose[i]);
				sumWin += thangThua.thangNumber;
				sumLose += thangThua.thuaNumber;
				tbl.row();
				Group group = new Group();
				Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("thong_tin_nguoi_choi"));
				// The shrunken image only sets the row's size through group.setSize and is not
				// itself added to the row.
				img.setSize(img.getWidth() - 10, img.getHeight() - 20);
				Label label = new Label("TLMN", FontManager.getInstance().lblStyleNotoSans16(MainGame.color_default));
				Label label1 = new Label("1/1", FontManager.getInstance().lblStyleNotoSans16(MainGame.color_default));
				label1.setWidth(150);
				label1.setAlignment(Align.center);
				label1.setColor(Color.WHITE);
				label.setText(thangThua.namegame);
				label.setColor(Color.WHITE);
				label1.setText(thangThua.infoThangthua);
				label.setPosition(190, 5);
				// The row at index 4 has its score shifted 5 left of the other rows.
				if (i == 4)
					label1.setPosition(275, 5);
				else
					label1.setPosition(280, 5);
				group.addActor(label);
				group.addActor(label1);
				group.setSize(img.getWidth(), img.getHeight());
				tbl.add(group);
			}
			// Totals are shown only after every row parsed; any bad entry resets these labels
			// to their captions without numbers.
			lblThang.setText("Số lần thắng: " + sumWin);
			lblThua.setText("Số lần thua: " + sumLose);
		} catch (Exception e) {
			lblThang.setText("Số lần thắng:");
			lblThua.setText("Số lần thua:");
			e.printStackTrace();
		}

		// The pane is built even after a parse failure, holding the rows added before the bad
		// entry.
		scrollThangthua = new ScrollPane(tbl, ResourceManager.shared().skinSvip);
		scrollThangthua.setScrollingDisabled(true, false);
		scrollThangthua.setSize(gr_game_history.getWidth() - 10, gr_game_history.getHeight() - 150);
		// In the group's space, -305 plus the group's x of 310 puts the pane 5 from the panel's
		// left edge.
		scrollThangthua.setPosition(-305, 45);
		gr_game_history.addActor(scrollThangthua);
		gr_game_history.setPosition(310, 75);
	}

	/**
	 * Rebuilds the gift list from BaseInfo's arrayGiftHistory, one 50-high row per entry parsed by
	 * HistoryGift.setHistory. Each row holds the date at x 40 and the name 155 further right.
	 */
	private void createScrollGetGiftHistory() {
		mainGame.removeActor(scrollGetGiftHistory);
		Table tbl = new Table();
		HistoryGift historyGift;
		try {
			for (int i = 0; i < BaseInfo.gI().arrayGiftHistory.size(); i++) {
				historyGift = new HistoryGift();
				historyGift.setHistory(BaseInfo.gI().arrayGiftHistory.get(i));
				tbl.row();
				Group group = new Group();
				Label lbln = new Label(i + "", FontManager.getInstance().lblFont_Dialog_Content());
				Label lblName = new Label(historyGift.name, FontManager.getInstance().lblStyleNotoSans16(Color.YELLOW));
				Label lblitem = new Label(historyGift.status, FontManager.getInstance().lblFont_Dialog_Content());
				Label lblDate = new Label(historyGift.date, FontManager.getInstance().lblStyleNotoSans16(Color.YELLOW));
				group.addActor(lblName);
				group.addActor(lblDate);
				lblDate.setX(40);
				lblName.setX(lblDate.getX() + 155);
				lbln.setWidth(150);
				lblName.setWidth(250);
				lblitem.setWidth(250);
				lblDate.setWidth(250);
				group.setSize(gr_trade_history.getWidth(), 50);
				tbl.add(group);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		scrollGetGiftHistory = new ScrollPane(tbl, ResourceManager.shared().skinSvip);
		scrollGetGiftHistory.setScrollingDisabled(true, false);
		scrollGetGiftHistory.setSize(gr_trade_history.getWidth() + 60, gr_trade_history.getHeight() - 145);
		// The y is scrollThangthua's y plus 30, giving 75 with that pane at 45.
		scrollGetGiftHistory.setPosition(20, scrollThangthua.getY() + 30);
		scrollGetGiftHistory.debug();
		gr_trade_history.addActor(scrollGetGiftHistory);
		gr_trade_history.setPosition(310, 80);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	/**
	 * Lets callers show or hide the activation button after onShow has set it.
	 */
	public void showActive(boolean active) {
		btnActive.setVisible(active);
	}

	/**
	 * Parses one matching pair of "type-count" entries, from the win string and the lose string,
	 * into a game name, a display string and two counts.
	 */
	class InfoThangthua {
		String namegame;
		String infoThangthua;
		int thangNumber;
		int thuaNumber;

		public InfoThangthua() {
		}

		/**
		 * The game type comes only from the win entry; the type part of the lose entry is ignored.
		 * Unknown types keep the name "Game".
		 */
		public void setInfo(String strThang, String strThua) {
			int type = Integer.parseInt(strThang.split("-")[0]);
			namegame = "Game";
			switch (type) {
			case 0:
				namegame = "Phỏm";
				break;
			case 1:
				namegame = "Tiến lên";
				break;
			case 2:
				namegame = "Xì tố";
				break;
			case 3:
				namegame = "Mậu binh";
				break;
			case 4:
				namegame = "Ba cây";
				infoThangthua = " " + strThang.split("-")[1] + " / " + strThua.split("-")[1];
				break;
			case 5:
				namegame = "Liêng";
				break;
			case 6:
				namegame = "Sâm";
				break;
			case 8:
				namegame = "Poker";
				break;
			case 13:
				namegame = "chắn";
				break;
			default:
				break;
			}

			// Type 4 gets two leading spaces. For example, "4-7" with "4-2" gives "  7 / 2", while
			// other types give "7 / 2".
			if (type == 4)
				infoThangthua = "  " + strThang.split("-")[1] + " / " + strThua.split("-")[1];
			else
				infoThangthua = strThang.split("-")[1] + " / " + strThua.split("-")[1];
			thangNumber = Integer.parseInt(strThang.split("-")[1].trim());
			thuaNumber = Integer.parseInt(strThua.split("-")[1].trim());
		}
	}
}
