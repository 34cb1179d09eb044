/*
 * Builds a libGDX scene2d panel with a strip of tab buttons and one content group per payment way.
 * The content groups are a card form that sends network message 108, two SMS lists that hand a
 * syntax and port to mainGame.ui, an IAP group, and one shared form that either sends xu to
 * another user ID or exchanges xu for chip through SendData. initGroup must run first, since it
 * creates every button, group, text field and the slider that onShow, hideTab and resetButton
 * touch. onShow fills isTab from BaseInfo flags, rebuilds the card and SMS content, lets hideTab
 * lay out the tab strip, and ends with resetButton, which hides every panel and shows one;
 * currentIndex and isDoixu carry the chosen tab and the shared form's mode between these calls.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.actor.TextNoti2;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TyGia;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class GroupNapTien extends BaseGroup {
	/**
	 * The TAB_ constants are the values onShow's switch accepts. resetButton, next and back use
	 * another numbering (0 card, 1 SMS, 2 transfer or exchange form, 3 IAP, 4 SMS9029), and isTab
	 * uses a third, so a value from one scheme must not be passed to another.
	 */
	public static final int TAB_THE_CAO = 1;
	public static final int TAB_SMS = 2;
	public static final int TAB_CHUYEN_XU = 3;
	public static final int TAB_IAP = 4;
	public static final int TAB_DOI_XU = 5;
	/**
	 * Counts initThecao calls. Only while it is still 0 does initThecao enlarge bkg_menhgia, so
	 * showing the dialog again does not grow the rate background by another 90 by 88.
	 */
	private int count = 0;
	/**
	 * Text fields handed to the on-screen keyboard; the card code and serial fields are added
	 * here, and their index fields, 0 and 1, give their order.
	 */
	ArrayList<MyTextField> araMytexfiled;
	private MyButton btn_thecao, btn_napSMS, btnDoiXu;
	private Group gr_napSMS, gr_thecao, gr_napSMS9029;
	private SelectBox<String> dropdown;
	private Label the_10k, the_20k, the_50k,lblMenhGia,
			the_100k;
	private Label the_200k, the_300k, the_1tr, the_500k, the_2tr, the_5tr,
			the_Mega1tr, lbl9029;
	private Table tableMG, tableSMS;
	Table table;
	private Image bkg_menhgia;
	private ScrollPane scrollPaneMG, scrollPaneSMS, scrollSMS9029, scrollTab;
	private Group gr_menh_gia;
	public GroupInapp groupInapp;
	private MyButton btn_inapp,btn_9029;
	private Label note;
	private Label noteChuyenXu;
	private Label lblID, lblSoXuchuyennickkhac;
	private Label lbl_NapTien;
	private Image bkg,
	lineD1, lineD2, lineD3,lineD4,lineD5, lineNoSel;
	private MyButton btnBack, btnNext, btnChuyenXu, btnNapxu_nickkhac,
			btn_tuchoi_napnickkhac;
	private Group gr_nap_nick_khac;
	private Slider slide_xu_chuyenChoNguoiKhac;
	public MyTextField txtID, txtsoXu;
	MyTextField txtMaThe, txtSeri;
	/**
	 * Card network index copied from dropdown.getSelectedIndex() and written as a short into
	 * message 108. It starts at 0, the first dropdown entry, so a card can be sent without
	 * touching the dropdown.
	 */
	private int type = 0;
	/**
	 * Background region for every ItemsSMS tile. ItemsSMS reads it in a field initializer, so
	 * initGroup assigns it before anything else, ahead of any tile being built.
	 */
	TextureRegion regionnnnnnn;
	public TextNoti2 textNoti2;
	/**
	 * Mode of the shared gr_nap_nick_khac form. It is false when the transfer tab opened it: txtID
	 * is then the receiving user ID and txtsoXu the xu amount. It is true when the exchange tab
	 * opened it: txtID is then the xu amount and txtsoXu the resulting chip value.
	 */
	private boolean isDoixu;
	/**
	 * Starts with slots 2 to 5 on. In country 0, onShow overwrites slots 0, 1, 2 and 6 and leaves
	 * 3, 4 and 5 as they were; otherwise it overwrites slots 0 to 6. Slot 7 matches no case in
	 * hideTab.
	 */
	public boolean[] isTab = {false, false, true, true, true, true, false, false};

	public GroupNapTien(MainGame mainGame, BaseDialog baseDialog) {
		super(mainGame, baseDialog);

	}
	
	

	@Override
	public void initGroup() {
		regionnnnnnn = ResourceManager.shared().atlasSvip.findRegion("tab_chon_mang");
		araMytexfiled = new ArrayList<MyTextField>();
		ResourceManager.shared().atlasSvip.findRegion("bgUnderButton");
		bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setSize(780f, 480f);

		lbl_NapTien = new Label("N\u1EA0P XU", ResourceManager.shared().lblFontNew22);
		lbl_NapTien.setColor(Color.WHITE);
		lineNoSel = new Image(ResourceManager.shared().atlasSvip.findRegion("bgUnderButton"));
		lineD1 = new Image(ResourceManager.shared().atlasSvip.findRegion("lineD"));
		lineD2 = new Image(ResourceManager.shared().atlasSvip.findRegion("lineD"));
		lineD3 = new Image(ResourceManager.shared().atlasSvip.findRegion("lineD"));
		lineD4 = new Image(ResourceManager.shared().atlasSvip.findRegion("lineD"));
		lineD5 = new Image(ResourceManager.shared().atlasSvip.findRegion("lineD"));
		setOrigin(Align.center);
		// bkg ends up 780 by 510 and the group 780 by 540. bkg then sits at x 0, y 0, so bkg
		// coordinates equal group coordinates, and the extra 30 units lie above it.
		bkg.setHeight(bkg.getHeight() + 30);
		this.setSize(bkg.getWidth(), bkg.getHeight() + 30);
		this.setOrigin(Align.center);
		bkg.setPosition(this.getWidth() / 2f - bkg.getWidth() / 2f, 0);
		lbl_NapTien.setWidth(this.getWidth());
		lbl_NapTien.setAlignment(Align.center);
		// The title spans the whole group width with centred text, so its x works out to bkg's
		// centre minus half of 780, which is 0. It sits 20 units below bkg's top edge.
		lbl_NapTien.setPosition(bkg.getX(Align.center) - lbl_NapTien.getWidth() / 2f,
				+bkg.getY(Align.top) - lbl_NapTien.getPrefHeight() - 20f);
		lbl_NapTien.setTouchable(Touchable.disabled);
		addActor(bkg);
		addActor(lbl_NapTien);

		// lineNoSel ends 730 wide; the card and SMS groups take their 710 width from it by
		// subtracting 20.
		lineNoSel.setWidth(bkg.getWidth() - 50f);
		lineNoSel.setPosition(30, bkg.getHeight() - 65f);

		note = new Label("(L\u01B0u \u00FD: N\u1EA1p qua th\u1EBB c\u00E0o s\u1EBD \u0111\u01B0\u1EE3c nhi\u1EC1u  h\u01A1n)",
				ResourceManager.shared().lblStyleArial18);
		note.setPosition(480 - note.getWidth() / 2f, bkg.getY(Align.top) + 2f);
		textNoti2 = new TextNoti2();
		textNoti2.setText("");
		// textNoti2 starts empty at (100, 0) and is changed later only through settextNoti.
		textNoti2.setPosition(100, 0);
		addActor(textNoti2);

		// Each tab button resets the other buttons' selected look and hides the other panels.
		// Because resetButton first hides every panel, whichever visibility calls run after the
		// resetButton call in a listener decide what stays on screen.
		btn_napSMS = new MyButton("SMS", ResourceManager.shared().atlasSvip.findRegion("tab2"), Color.WHITE) {

			@Override
			public void precessClicked() {
				gr_thecao.setVisible(false);
				// isCharging 0 or 5 hides the SMS panel here, but resetButton(1) at the end of
				// this listener replaces that choice. With isCharging 0, for example, it shows the
				// card panel instead.
				if (BaseInfo.gI().isCharging == 0 || BaseInfo.gI().isCharging == 5) {
					gr_napSMS.setVisible(false);
				} else {
					gr_napSMS.setVisible(true);
				}

				btn_napSMS.setDisabled(true, true);
				btn_thecao.setDisabled(false, true);
				btnChuyenXu.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
				gr_nap_nick_khac.setVisible(false);
				btnDoiXu.setDisabled(false, true);
				// resetButton runs last in this listener, so its choice of panel overrides the
				// visibility set above.
				resetButton(1);
			}
		};
		btn_napSMS.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("tab1")));
		btn_9029 = new MyButton("SMS9029", ResourceManager.shared().atlasSvip.findRegion("tab2"), FontManager.getInstance().font_notoSans22, Color.WHITE) {

			@Override
			public void precessClicked() {
				// resetButton(4) runs first here. The lines after it still hide or show
				// gr_napSMS9029 by isCharging, even when resetButton has just shown it for a
				// non-empty 9029 list.
				resetButton(4);
				if (BaseInfo.gI().isCharging == 0 || BaseInfo.gI().isCharging == 5) {
					gr_napSMS9029.setVisible(false);
				} else {
					gr_napSMS9029.setVisible(true);
				}
				gr_napSMS.setVisible(false);
				gr_thecao.setVisible(false);
				btn_9029.setDisabled(true, true);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btnChuyenXu.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
			
				gr_nap_nick_khac.setVisible(false);
				btnDoiXu.setDisabled(false, true);
			}
		};
		btn_9029.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("tab1")));

		btn_thecao = new MyButton("Th\u1EBB C\u00E0o", ResourceManager.shared().atlasSvip.findRegion("tab2"), Color.WHITE) {

			@Override
			public void precessClicked() {
				// resetButton(1) runs first, so what remains is the card visibility set just below
				// and the SMS panel hidden after it. With isCharging 2, for example, resetButton
				// shows SMS, then the card panel is shown and SMS is hidden again.
				resetButton(1);
				if (BaseInfo.gI().isCharging == 3 || BaseInfo.gI().isCharging == 5) {
					gr_thecao.setVisible(false);
				} else {
					gr_thecao.setVisible(true);
				}
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(true, true);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);

				gr_nap_nick_khac.setVisible(false);

				btnChuyenXu.setDisabled(false, true);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
				btnDoiXu.setDisabled(false, true);
			}
		};
		btn_thecao.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("tab1")));

		btn_inapp = new MyButton("IAP", ResourceManager.shared().atlasSvip.findRegion("tab2"), Color.WHITE) {

			@Override
			public void precessClicked() {
				// resetButton(3) already shows the IAP group and disables its button; the calls
				// below restate that choice.
				resetButton(3);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_inapp.setDisabled(true, true);
				groupInapp.setVisible(true);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);
				gr_nap_nick_khac.setVisible(false);
				btnChuyenXu.setDisabled(false, true);
				btnDoiXu.setDisabled(false, true);
			}
		};
		btn_inapp.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("tab1")));

		btnChuyenXu = new MyButton("Chuy\u1EC3n XU", ResourceManager.shared().atlasSvip.findRegion("tab2"), Color.WHITE) {

			@Override
			public void precessClicked() {
				// The transfer and exchange tabs open the same gr_nap_nick_khac form. isDoixu
				// tells the form's confirm button, keyboard handlers and slider listener which
				// meaning the two fields carry.
				isDoixu = false;
				// resetButton(2) decides by isHideXuToChip, while the branch below decides by
				// isHideXuToNick. When isHideXuToNick is set, the branch clears the form through
				// initChuyenXu before showing it.
				resetButton(2);
				
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				btnChuyenXu.setDisabled(true, true);
				btnDoiXu.setDisabled(false, true);
				groupInapp.setVisible(false);
				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);

				if (!BaseInfo.gI().isHideXuToNick) {
					mainGame.mainScreen.dialogThongBao.onShow("Hi\u1EC7n t\u1EA1i b\u1EA1n ch\u01B0a \u0111\u01B0\u1EE3c k\u00EDch ho\u1EA1t ch\u1EE9c n\u0103ng n\u00E0y !");
				} else {
					initChuyenXu();
					gr_nap_nick_khac.setVisible(true);
				}

			}
		};
		btnChuyenXu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("tab1")));

		btnDoiXu = new MyButton("\u0110\u1ed5i Xu -> Chip", ResourceManager.shared().atlasSvip.findRegion("tab2"), Color.WHITE) {

			@Override
			public void precessClicked() {
				// Exchange mode keeps the form's current field texts and labels. Only
				// resetButton(2) decides whether the form shows.
				isDoixu = true;
				resetButton(2);
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_inapp.setDisabled(false, true);
				btnChuyenXu.setDisabled(false, true);
				btnDoiXu.setDisabled(true, true);

				groupInapp.setVisible(false);

				gr_napSMS9029.setVisible(false);
				btn_9029.setDisabled(false, true);

			}
		};
		btnDoiXu.setImgDisable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("tab1")));

		// The SMS group ends up 710 by 360 at (43, 50) and the SMS9029 group 710 by 390 at (43,
		// 40), both measured from lineNoSel and bkg.
		gr_thecao = new Group();
		gr_napSMS = new Group();
		gr_napSMS9029 = new Group();
		gr_napSMS.setSize((float)lineNoSel.getWidth()-20f, (float)bkg.getHeight() -150);
		gr_napSMS.setPosition(bkg.getX() + 43, bkg.getY() + 50);
		gr_napSMS9029.setSize((float)lineNoSel.getWidth()-20f, (float)bkg.getHeight() -120f);
		gr_napSMS9029.setPosition(bkg.getX() + 43, bkg.getY() + 40);
		gr_menh_gia = new Group();
		gr_nap_nick_khac = new Group();
		
		gr_thecao.setVisible(false);
		// Built here without a rate list, so the rate labels keep their constructed text until
		// onShow passes BaseInfo.gI().list_tygia.
		initThecao(null);
		initNapnickkhac();
		groupInapp = new GroupInapp(mainGame);
		addActor(groupInapp);
		groupInapp.setVisible(false);
		groupInapp.setPosition(bkg.getX() + bkg.getWidth() / 2 - groupInapp.getWidth() / 2, bkg.getY() + 5);
		addActor(gr_napSMS);
		addActor(gr_napSMS9029);
		addActor(gr_thecao);
		addActor(gr_nap_nick_khac);
		// btnBack and btnNext shift the tab strip by 100 units and step currentIndex through
		// resetButton's indices, 0 to 4.
		btnBack = new MyButton("back") {
			@Override
			public void precessClicked() {
				scrollTab.setScrollX(scrollTab.getScrollX() - 100f);
				back();

			}
		};
		btnNext = new MyButton("next") {
			@Override
			public void precessClicked() {
				scrollTab.setScrollX(scrollTab.getScrollX() + 100f);
				next();

			}
		};

		btnBack.setPosition(bkg.getX() + 25f, bkg.getY(Align.top) - btnBack.getHeight() - 22);
		// bkg.getX(16) is bkg's right edge, since 16 is Align.right. btnNext therefore sits 22
		// units inside that edge, level with btnBack.
		btnNext.setPosition(bkg.getX(16) - btnNext.getWidth() - 22f, btnBack.getY());
	}
	
	/**
	 * Builds or refreshes the card form inside gr_thecao: a rate list on the left, and the network
	 * dropdown, code and serial fields and two buttons on the right. Labels and fields that
	 * already exist are reused, so onShow can call it every time. A non-null list must hold at
	 * least seven TyGia entries, because entries 0 to 6 are read without a size check.
	 */
	private void initThecao(ArrayList<TyGia> list) {
		mainGame.removeActor(scrollPaneMG);
 		tableMG = new Table();
 		
 		if(txtSeri== null)
		txtSeri = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
 		if(txtMaThe== null)
		txtMaThe = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);
		gr_thecao.setSize(lineNoSel.getWidth() - 20, bkg.getHeight() - 150);
		gr_thecao.setPosition(bkg.getX() + 15f, bkg.getY() + 20f);
		gr_menh_gia.setPosition(50f, 20f);
		gr_thecao.addActor(gr_menh_gia);

		if(bkg_menhgia == null)
		bkg_menhgia = new Image(ResourceManager.shared().atlasSvip.findRegion("bkg_menh_gia_the_cao"));
		if(lblMenhGia == null)
		{
		lblMenhGia =new Label("M\u1EC6NH GI\u00C1 TH\u1EBA C\u00C0O", ResourceManager.shared().lblFontNew20);
		lblMenhGia.setColor(Color.WHITE);
		}
		if(the_10k == null)
		the_10k = new Label("N\u1EA1p 10.000 vn\u0111 = 500.000", ResourceManager.shared().lblFontNew18);
		
		if(the_20k == null)
		the_20k = new Label("N\u1EA1p 20.000 vn\u0111 = 500.000", ResourceManager.shared().lblFontNew18);
		
		if(the_50k == null)
		the_50k = new Label("N\u1EA1p 50.000 vn\u0111 = 500.000", ResourceManager.shared().lblFontNew18);
		
		if(the_100k == null)
		the_100k = new Label("N\u1EA1p 100.000 vn\u0111 = 500.000", ResourceManager.shared().lblFontNew18);
		
		if(the_200k == null)
		the_200k = new Label("N\u1EA1p 200.000 vn\u0111 = 500.000", ResourceManager.shared().lblFontNew18);
		
		if(the_300k == null)
		the_300k = new Label("N\u1EA1p 300.000 vn\u0111 = 500.000", ResourceManager.shared().lblFontNew18);
		
		if(the_500k == null)
		the_500k = new Label("N\u1EA1p 500.000 vn\u0111 = 500.000", ResourceManager.shared().lblFontNew18);
		
		if(the_1tr == null)
		{
		the_1tr = new Label("N\u1EA1p 1000.000 vn\u0111 = 1000.000", ResourceManager.shared().lblFontNew16);
		the_2tr = new Label("N\u1EA1p 1000.000 vn\u0111 = 1000.000", ResourceManager.shared().lblFontNew16);
		the_5tr = new Label("N\u1EA1p 1000.000 vn\u0111 = 1000.000", ResourceManager.shared().lblFontNew16);
		}
		the_Mega1tr = new Label("(Ch\u1EC9 \u00E1p d\u1EE5ng v\u1EDBi Mega Card)",
		ResourceManager.shared().lblFontNew16);
		// Each rate label becomes the formatted menhgia, the currency text and the formatted xu of
		// its entry. Only a list of exactly eight entries also sets the_1tr from entry 7 and fixed
		// texts on the_2tr and the_5tr.
		if (list != null) {
			the_10k.setText(BaseInfo.formatMoney(list.get(0).menhgia) + " VN\u0110 = " + BaseInfo.formatMoney(list.get(0).xu) + " ");
			the_20k.setText(BaseInfo.formatMoney(list.get(1).menhgia) + " VN\u0110 = " + BaseInfo.formatMoney(list.get(1).xu) + " ");
			the_50k.setText(BaseInfo.formatMoney(list.get(2).menhgia) + " VN\u0110 = " + BaseInfo.formatMoney(list.get(2).xu) + " ");
			the_100k.setText(BaseInfo.formatMoney(list.get(3).menhgia) + " VN\u0110 = " + BaseInfo.formatMoney(list.get(3).xu) + " ");
			the_200k.setText(BaseInfo.formatMoney(list.get(4).menhgia) + " VN\u0110 = " + BaseInfo.formatMoney(list.get(4).xu) + " ");
			the_300k.setText(BaseInfo.formatMoney(list.get(5).menhgia) + " VN\u0110 = " + BaseInfo.formatMoney(list.get(5).xu) + " ");
			the_500k.setText(BaseInfo.formatMoney(list.get(6).menhgia) + " VN\u0110 = " + BaseInfo.formatMoney(list.get(6).xu) + " ");
			the_1tr.setText(BaseInfo.formatMoney(list.get(6).menhgia) + " VN\u0110 = " + BaseInfo.formatMoney(list.get(6).xu) + " ");
			if(list.size() ==8)
			{
			the_1tr.setText(BaseInfo.formatMoney(list.get(7).menhgia) + " VN\u0110 = " + BaseInfo.formatMoney(list.get(7).xu) + " ");
			the_2tr.setText("2,000K VN\u0110 = 2,000K ");
			the_5tr.setText("5,000K VN\u0110 = 5,000K ");
			}
			
		}
		// The rate background grows by 90 by 88 only on the first call; gr_menh_gia copies the
		// background's current size on every call.
		if(count==0)
		{
		bkg_menhgia.setSize(bkg_menhgia.getWidth() + 90f, bkg_menhgia.getHeight() + 88f);
		}
		gr_menh_gia.setSize(bkg_menhgia.getWidth(), bkg_menhgia.getHeight());
		count++;
		// The heading is as wide as the rate background, centred, and placed 17 units below the
		// background's top.
		lblMenhGia.setWidth(bkg_menhgia.getWidth());
		lblMenhGia.setAlignment(Align.center);
		lblMenhGia.setPosition(bkg_menhgia.getX(),
				bkg_menhgia.getY(Align.top) - lblMenhGia.getPrefHeight() - 17f);
		// Only the first seven rate labels go into the table, 25 units per row, so together they
		// take 175 units. They scroll inside a pane 45 units shorter than gr_menh_gia, which
		// leaves the top free for the heading.
		tableMG.add(the_10k).height(25f).row();
		tableMG.add(the_20k).height(25f).row();
		tableMG.add(the_50k).height(25f).row();
		tableMG.add(the_100k).height(25f).row();
		tableMG.add(the_200k).height(25f).row();
		tableMG.add(the_300k).height(25f).row();
		tableMG.add(the_500k).height(25f).row();
		scrollPaneMG = new ScrollPane(tableMG);
		scrollPaneMG.setSize(gr_menh_gia.getWidth(), gr_menh_gia.getHeight() - 45f);
		gr_menh_gia.addActor(bkg_menhgia);
		gr_menh_gia.addActor(lblMenhGia);
		gr_menh_gia.addActor(scrollPaneMG);

		// These labels use fixed coordinates in gr_thecao. The code and serial labels stack
		// downward from the network label by their preferred heights plus 35 and 30 units.
		Label lbl_chon_mang = new Label("Ch\u1ECDn m\u1EA1ng", ResourceManager.shared().lblFontNew20);
		lbl_chon_mang.setPosition(375f, 220f);
		gr_thecao.addActor(lbl_chon_mang);

		Label lbl_mathe = new Label("M\u00E3 th\u1EBB", ResourceManager.shared().lblFontNew20);
		lbl_mathe.setPosition(lbl_chon_mang.getX(), lbl_chon_mang.getY() - lbl_mathe.getPrefHeight() - 35f);
		gr_thecao.addActor(lbl_mathe);

		Label lbl_Seri = new Label("S\u1ed1 Seri", ResourceManager.shared().lblFontNew20);
		lbl_Seri.setPosition(lbl_chon_mang.getX(), lbl_mathe.getY() - lbl_Seri.getPrefHeight() - 30f);
		gr_thecao.addActor(lbl_Seri);

		// createSelectBox puts the dropdown at (500, 210). The code field is placed 60 units below
		// it, and the serial field 60 units below the code field.
		createSelectBox(gr_thecao);
		txtMaThe.setSize(240f, 40);
		txtMaThe.setPosition(dropdown.getX(), dropdown.getY() - 60f);
		// Tapping a card field binds it to the shared on-screen keyboard. The code field's
		// keyboard shows "Next" and the serial field's shows "Done"; both calls pass
		// araMytexfiled.
		txtMaThe.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtMaThe, false, "");
				mainGame.mainScreen.keyboard.onShow("Next", true, GroupNapTien.this, 1, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				}, araMytexfiled);

			}
		});
		gr_thecao.addActor(txtMaThe);
		txtSeri.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSeri, false, "");
				mainGame.mainScreen.keyboard.onShow("Done", false, GroupNapTien.this, true, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

					}
				}, araMytexfiled);
			}
		});
		txtSeri.setSize(txtMaThe.getWidth(), txtMaThe.getHeight());
		txtSeri.setPosition(txtMaThe.getX(), txtMaThe.getY() - 60f);
		gr_thecao.addActor(txtSeri);
		araMytexfiled.add(txtMaThe);
		araMytexfiled.add(txtSeri);

		// These indexes give the two fields' positions within araMytexfiled: code first, serial
		// second.
		txtMaThe.index = 0;
		txtSeri.index = 1;

		MyButton btn_napthe = new MyButton("N\u1EA1p Th\u1EBB", "btn_default", 2,
				FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {
				// A card code is accepted only when non-blank; anything else shows the
				// invalid-code message.
				if (txtMaThe.getText().toString() != null && !txtMaThe.getText().toString().trim().equals("")) {
					// The checks run in order: blank serial, then a negative type. Each failure
					// shows its message and returns before any message is sent. libGDX's
					// getSelectedIndex gives -1 when the dropdown has no selection, which the type
					// check catches.
					if (txtSeri.getText().toString().trim().equals("")) {
						mainGame.mainScreen.dialogThongBao.onShow("B\u1EA1n h\u00E3y nh\u1EADp v\u00E0o s\u1ED1 Serial", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {

							}
						});
						return;
					}
					if (type < 0) {
						mainGame.mainScreen.dialogThongBao.onShow("Lo\u1EA1i th\u1EBB kh\u00F4ng h\u1EE3p l\u1EC7!", new ChildScrListener() {
							
							@Override
							public void onChildScrDismiss() {
							
							}
						});

						return;
					}

					// The confirmation dialog opens right after the send, without waiting for any
					// reply here.
					doRequestChargeMoneySimCard(BaseInfo.gI().mainInfo.nick, type, txtMaThe.getText().toString(),
							txtSeri.getText().toString());
					mainGame.mainScreen.dialogThongBao.onShow("H\u1EC7 th\u1ED1ng \u0111ang x\u1EED l\u00FD!", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});
				} else {
					mainGame.mainScreen.dialogThongBao.onShow("M\u00E3 s\u1ED1 th\u1EBB kh\u00F4ng h\u1EE3p l\u1EC7!", new ChildScrListener() {

						@Override
						public void onChildScrDismiss() {

						}
					});

				}
			}
		};
		gr_thecao.addActor(btn_napthe);
		MyButton btn_huy = new MyButton("H\u1EE7y", "btn_default", 2, FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {
				// Cancel clears only the two fields; the dropdown keeps its choice and type keeps
				// its value.
				txtMaThe.setText("");
				txtSeri.setText("");

			}
		};
		gr_thecao.addActor(btn_huy);

		btn_napthe.setPosition(lbl_chon_mang.getX(Align.center) - 20, 30f);
		btn_huy.setPosition(btn_napthe.getX(Align.right) + 5f, btn_napthe.getY());

	}

	public void settextNoti(String noti_text) {
		textNoti2.setText(noti_text);
	}

	/**
	 * Writes message 108 in a fixed order: nick, the network type narrowed to a 16-bit short, card
	 * code, then serial, and sends it through NetworkUtil. Any exception while writing or sending
	 * is caught with nothing done, so the caller gets no sign of failure.
	 */
	private void doRequestChargeMoneySimCard(String userName, int pointerCury, String cardCode, String serialCode) {
		Message m = new Message((byte) 108);
		try {
			m.writer().writeUTF(userName);
			m.writer().writeShort((short) pointerCury);
			System.out.println("Type: ===" + pointerCury);
			m.writer().writeUTF(cardCode);
			m.writer().writeUTF(serialCode);
			NetworkUtil.GI().sendMessage(m);
		} catch (Exception e) {
		}
	}

	/**
	 * Creates the network dropdown once, with a change listener that copies the selected index
	 * into type; later calls only reset its four items. Entries map to type in list order, 0 to 3,
	 * so reordering them changes what message 108 carries. Every call adds a new arrow image 40
	 * units inside the dropdown's right edge at y 390.
	 */
	private void createSelectBox(Group gr_thecao2) {
		Image imgDownselect = new MyImage("btnChonMang");
		imgDownselect.setTouchable(Touchable.disabled);
		ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bkg_chon_mang")), null,
				null, null, null);
		List.ListStyle listStyle = new List.ListStyle(ResourceManager.shared().fonttahoma18, Color.BLACK, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("tab_homthu1")));
		SelectBox.SelectBoxStyle selectBoxStyle = new SelectBox.SelectBoxStyle(ResourceManager.shared().fonttahoma18, Color.WHITE,
				new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("tab_chon_mang")),
				scrollPaneStyle, listStyle);

		if (dropdown == null) {
			dropdown = new SelectBox<String>(selectBoxStyle);
			dropdown.setPosition(500f, 210f);
			dropdown.setSize(200f, 41f);
			dropdown.setItems(new String[]{"\t\tMobifone", "\t\tVinaphone", "\t\tViettel", "\t\tMegaCard"});
			// A maximum list count of 4 lets the open list show all four entries at once.
			dropdown.setMaxListCount(4);
			dropdown.addListener(new ChangeListener() {

				@Override
				public void changed(ChangeListener.ChangeEvent event, Actor actor) {

					type = dropdown.getSelectedIndex();
					System.err.println("dropdown.getSelectedIndex()" + dropdown.getSelectedIndex());

				}
			});
			gr_thecao2.addActor(dropdown);
			dropdown.setVisible(true);
		} else {
			dropdown.setItems(new String[]{"\t\tMobifone", "\t\tVinaphone", "\t\tViettel", "\t\tMegaCard"});
		}

		imgDownselect.setPosition(dropdown.getX() + dropdown.getWidth() - 40f, 390f);
		gr_thecao2.addActor(imgDownselect);
	}

	/**
	 * Abstract tappable tile used by both SMS lists: a background, an amount label and a price
	 * label, with click() left to each list to decide what a tap does. The tile is as wide as its
	 * background and twice as tall. Its origin is the centre, so the 1.1 scale on touchDown grows
	 * it about its middle, and touchUp restores 1.0.
	 */
	abstract class ItemsSMS extends Group {
		Image bg = new Image(regionnnnnnn);
		public Label coin;
		public Label price;

		public ItemsSMS(String l, String p) {
			// The background is narrowed by 30 before the tile takes its size, so the tile's width
			// follows the narrowed background.
			bg.setWidth(bg.getWidth() - 30f);
			addActor(bg);
			this.setSize(bg.getWidth(), bg.getHeight() * 2);
			this.setOrigin(Align.center);
			// Positions use this.getX(Align.center) while the tile still sits at (0, 0), which is
			// half the tile's width. If the background is 200 wide, for example, it becomes 170
			// and is centred at x 85. Labels are centred by their preferred widths around that
			// same x.
			bg.setPosition(this.getX(Align.center), this.getY(Align.center), Align.center);
			coin = new Label("" + l, ResourceManager.shared().lblFontNew18);
			
			coin.setPosition(this.getX(Align.center) - coin.getPrefWidth() / 2f, -coin.getPrefHeight() / 2f +7f);
			addActor(coin);
			coin.setColor(Color.WHITE);
			price = new Label(p + " VND", ResourceManager.shared().lblFontNew18);
			price.setColor(Color.GOLD);
			price.setPosition(this.getX(Align.center) - price.getPrefWidth() / 2f, price.getPrefHeight()*1.2f);

			addActor(price);

			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					click();
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					setScale(1.1f);
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					setScale(1.0f);
				}

			});

		}

		public abstract void click();
	}

	/**
	 * Builds the fixed two-entry SMS list in a new table and scroll pane inside gr_napSMS. Each
	 * tile opens dialogConfirm. On dismiss, only when Res.onClickOk is set does it call
	 * mainGame.ui.onSendSMS with the configured syntax, a space and the user ID, to the matching
	 * port. The shown amounts read BaseInfo when the tile is built; the confirm text and the send
	 * read them again at tap time.
	 */
	private void initNapSMS() {
		Label lbl_note = new Label("M\u1ED7i ng\u00E0y ch\u1EC9 \u0111\u01B0\u1EE3c ph\u00E9p n\u1EA1p t\u1ED1i \u0111a 10 tin nh\u1EAFn", ResourceManager.shared().lblFontNew22);
		lbl_note.setColor(Color.YELLOW);
		tableSMS = new Table();
			mainGame.removeActor(scrollPaneSMS);
		ItemsSMS itemSMS_10 = new ItemsSMS("= " + BaseInfo.formatMoney(BaseInfo.gI().sms10) + " ", " N\u1EA1p : 10.000") {

			@Override
			public void click() {
				mainGame.mainScreen.dialogConfirm.onShow(
						"Nh\u1EAFn tin \u0111\u1EC3 n\u1EA1p " + BaseInfo.formatMoney(BaseInfo.gI().sms10) + "  (ph\u00ed 10k)?",
						"", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
								if (Res.onClickOk) {
									mainGame.ui.onSendSMS(BaseInfo.gI().syntax10 + " " + BaseInfo.gI().mainInfo.userID,
											BaseInfo.gI().port10);
								}
							}
						});
			}
		};
		tableSMS.add(itemSMS_10);
		tableSMS.row();
		ItemsSMS itemSMS_15 = new ItemsSMS("= " + BaseInfo.formatMoney(BaseInfo.gI().sms15) + " ", " N\u1EA1p : 15.000") {

			@Override
			public void click() {
				mainGame.mainScreen.dialogConfirm.onShow(
						"Nh\u1EAFn tin \u0111\u1EC3 n\u1EA1p " + BaseInfo.formatMoney(BaseInfo.gI().sms15) + "  (ph\u00ed 15k)?",
						"", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
								if (Res.onClickOk) {
									mainGame.ui.onSendSMS(BaseInfo.gI().syntax15 + " " + BaseInfo.gI().mainInfo.userID,
											BaseInfo.gI().port15);
								}
							}
						});
			}
		};
		tableSMS.add(itemSMS_15);
		tableSMS.row();
		tableSMS.center().top();
		scrollPaneSMS = new ScrollPane(tableSMS);
		// The pane is 60 units shorter than gr_napSMS, 710 by 300, at x 0 and y 0. The note spans
		// the group width, centred, 10 units above the pane's bottom.
		scrollPaneSMS.setSize((float)gr_napSMS.getWidth(), (float)gr_napSMS.getHeight()-60f);
		lbl_note.setWidth(gr_napSMS.getWidth());
		lbl_note.setPosition(0, scrollPaneSMS.getY()+10f);
		lbl_note.setAlignment(Align.center);
		scrollPaneSMS.setX(0);
		gr_napSMS.addActor(scrollPaneSMS);
		gr_napSMS.addActor(lbl_note);

	}

	/**
	 * Rebuilds the whole dialog for the requested tab. isTab decides which tab buttons hideTab
	 * puts in the strip: slot 0 card, 1 SMS, 2 SMS9029, 3 transfer, 5 IAP, 6 exchange; slot 4 is
	 * set but never placed by hideTab.
	 */
	public void onShow(int tab) {
		// In country 0, isCharging 3 or 5 removes the card tab, 0 or 5 removes the SMS tab, and an
		// empty SMS9029 list in mainGame removes the SMS9029 tab. The exchange tab follows
		// isHideXuToChip.
		if (mainGame.ui.getcountry() == 0) {
			isTab[0] = BaseInfo.gI().isCharging == 3 || BaseInfo.gI().isCharging == 5 ? false : true;
			isTab[1] = BaseInfo.gI().isCharging == 0 || BaseInfo.gI().isCharging == 5 ? false : true;
			isTab[2] = mainGame.listSms9029_viettel.size() == 0 ? false : true;
			isTab[6] = BaseInfo.gI().isHideXuToChip;
			// The switch sets panels and button looks for the requested tab. resetButton(3) below
			// then hides every panel again and shows IAP, so after onShow the IAP panel is what
			// shows, unless the iOS branch picks the card index.
			switch (tab) {
			case TAB_THE_CAO:
				
				if (BaseInfo.gI().isCharging == 3 || BaseInfo.gI().isCharging == 5) {
					gr_thecao.setVisible(false);
					btn_thecao.setVisible(false);
					groupInapp.setVisible(true);
					btn_inapp.setDisabled(true, true);

				} else {
					gr_thecao.setVisible(true);
					btn_thecao.setVisible(true);
					groupInapp.setVisible(false);
					btn_inapp.setDisabled(false, true);
				}
				gr_napSMS.setVisible(false);
				gr_nap_nick_khac.setVisible(false);
				btn_thecao.setDisabled(true, true);
				btn_napSMS.setDisabled(false, true);
				btnChuyenXu.setDisabled(false, true);
				btn_9029.setDisabled(false, true);
				gr_napSMS9029.setVisible(false);
				
				break;

			case TAB_SMS:
				gr_thecao.setVisible(false);
				if (BaseInfo.gI().isCharging == 0 || BaseInfo.gI().isCharging == 5) {
					gr_napSMS.setVisible(false);
					btn_napSMS.setVisible(false);
					isTab[1] = false;
					groupInapp.setVisible(true);
					btn_inapp.setDisabled(true, true);
				} else {
					gr_napSMS.setVisible(true);
					btn_napSMS.setVisible(true);
					isTab[1] = true;
					groupInapp.setVisible(false);
					btn_inapp.setDisabled(false, true);
				}

				btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(true, true);
				gr_nap_nick_khac.setVisible(false);
				btnChuyenXu.setDisabled(false, true);
				btn_9029.setDisabled(false, true);
				gr_napSMS9029.setVisible(false);
				
				
				break;
			case TAB_CHUYEN_XU:
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				gr_nap_nick_khac.setVisible(true);
				groupInapp.setVisible(false);
				btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(false, true);
				btnChuyenXu.setDisabled(true, true);
				btn_inapp.setDisabled(false, true);
				btn_9029.setDisabled(false, true);
				gr_napSMS9029.setVisible(false);
				break;
			case TAB_IAP:
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				btn_napSMS.setDisabled(false, true);
				btn_thecao.setDisabled(false, true);
				btn_inapp.setDisabled(true, true);
				btnChuyenXu.setDisabled(false, true);
				groupInapp.setVisible(true);
				gr_nap_nick_khac.setVisible(false);
				btn_9029.setDisabled(false, true);
				gr_napSMS9029.setVisible(false);
				btnDoiXu.setDisabled(false, true);
				break;
			case TAB_DOI_XU:
				gr_thecao.setVisible(false);
				gr_napSMS.setVisible(false);
				
				gr_nap_nick_khac.setVisible(true);
				groupInapp.setVisible(false);
				
				btn_thecao.setDisabled(false, true);
				btn_napSMS.setDisabled(false, true);
				btnChuyenXu.setDisabled(false, true);
				btnDoiXu.setDisabled(true, true);
				btn_inapp.setDisabled(false, true);
				btn_9029.setDisabled(false, true);
				gr_napSMS9029.setVisible(false);
				break;
			default:
				break;
			}

			// Rebuilds the card rates from BaseInfo and the SMS list, then clears the card fields.
			// hideTab comes after the isTab updates above so the strip matches them.
			initThecao(BaseInfo.gI().list_tygia);
			initNapSMS();
			txtMaThe.setText("");
			txtSeri.setText("");
			 hideTab();
			// The slider range becomes 0 to the player's current money, replacing the 1000 to
			// 100000 set in initNapnickkhac.
			slide_xu_chuyenChoNguoiKhac.setRange(0, BaseInfo.gI().mainInfo.money);
			slide_xu_chuyenChoNguoiKhac.setValue(0);
			
			currentIndex = 3;
			resetButton(3);

			// Nap tien hideButton
			if (Gdx.app.getType() == Application.ApplicationType.iOS) {
				groupInapp.setVisible(false);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_inapp.setDisabled(false, true);
				btn_thecao.setDisabled(true, true);
				gr_thecao.setVisible(true);
				currentIndex = 0;
				resetButton(0);
			}
		} else {
			// Outside country 0, only slot 5, IAP, stays on, so the strip shows just the IAP
			// button. On iOS hideTab leaves IAP out, so the strip is empty while resetButton(0)
			// still picks a panel.
			isTab[0] = false;
			isTab[1] = false;
			isTab[2] = false;
			isTab[3] = false;
			isTab[4] = false;
			isTab[5] = true;
			isTab[6] = false;
			hideTab();
			gr_thecao.setVisible(false);
			gr_napSMS.setVisible(false);
			gr_napSMS9029.setVisible(false);
			groupInapp.setVisible(true);
			gr_nap_nick_khac.setVisible(false);
			btn_thecao.setDisabled(false, true);		
			btn_9029.setDisabled(false, true);
			btn_napSMS.setDisabled(false, true);
			btn_inapp.setDisabled(true, true);
			currentIndex = 3;
			resetButton(3);
			// Nap tien hideButton
			if (Gdx.app.getType() == Application.ApplicationType.iOS) {
				groupInapp.setVisible(false);
				btn_inapp.setDisabled(false, true);
				groupInapp.setVisible(false);
				btn_inapp.setDisabled(false, true);
				btn_thecao.setDisabled(true, true);
				gr_thecao.setVisible(true);
				currentIndex = 0;
				resetButton(0);
			}
		}

	}

	/**
	 * Sets each tab button's visibility from isTab, then replaces the strip: the old scrollTab is
	 * removed, and a new left-aligned table receives the enabled buttons in slot order. The pane
	 * is five tab widths wide, one tab high and centred on bkg at y 370. It scrolls only sideways,
	 * which is what btnBack and btnNext adjust by 100 units.
	 */
	public void hideTab() {
		btn_thecao.setVisible(isTab[0]);
		btn_napSMS.setVisible(isTab[1]);
		btnChuyenXu.setVisible(isTab[3]);
		btn_inapp.setVisible(isTab[5]);
		btnDoiXu.setVisible(isTab[6]);
		btn_9029.setVisible(isTab[2]);
		if(scrollTab!= null)
		scrollTab.remove();
		table = new Table();
		table.align(Align.topLeft);
		for (int i = 0; i < isTab.length; i++) {
			if (isTab[i]) {
				switch (i) {
				case 0:
					table.add(btn_thecao);
					break;
				case 1:
					// A right padding of -140 pulls the next cell 140 units to the left, so the
					// button after SMS overlaps it.
					table.add(btn_napSMS).padRight(-140f);
					break;
				case 2:
					table.add(btn_9029);
					break;
				case 3:
					table.add(btnChuyenXu);
					break;
				case 5:
					// IAP is left out on iOS even when its slot is on.
					if (Gdx.app.getType() != Application.ApplicationType.iOS) {
						table.add(btn_inapp);

					}
					break;
				case 6:
					table.add(btnDoiXu);
					break;
				default:
					break;
				}
			}

		}

		scrollTab = new ScrollPane(table, ResourceManager.shared().skinSvip);
		scrollTab.setSize(btn_thecao.getWidth()*5, btn_thecao.getHeight());
		scrollTab.setPosition(bkg.getX(Align.center) - scrollTab.getWidth() / 2f, bkg.getHeight() - 140);
		scrollTab.setScrollingDisabled(false, true);
		addActor(scrollTab);

	}

	/**
	 * Replaces the SMS9029 list with one tile per entry, two per row. Each tile shows the entry's
	 * money and a price parsed from its name with Long.parseLong, so a name that is not a whole
	 * number throws NumberFormatException while the list is built. After confirmation,
	 * mainGame.ui.onSendSMS9029 receives the entry's syntax and its port cast to int, as a string.
	 */
	public void initSMS9029(final ArrayList<SMS9029> listSms9029) {
		Label lbl_note = new Label(
				"M\u1ED7i ng\u00E0y ch\u1EC9 \u0111\u01B0\u1EE3c ph\u00E9p n\u1EA1p t\u1ED1i \u0111a 500.000 VN\u0110",
				ResourceManager.shared().lblStyleArial18);
		lbl_note.setColor(Color.YELLOW);
		if (scrollSMS9029 != null) {
			gr_napSMS9029.removeActor(scrollSMS9029);
			gr_napSMS9029.removeActor(lbl9029);
		}
		lbl9029 = new Label("N\u1EA1p SMS9029", ResourceManager.shared().lblStyleTahoma20);

		Table tableSMS_9029 = new Table();
		tableSMS_9029.align(Align.center);
		// row() runs before items 0, 2, 4 and so on, so five entries give rows of two, two and
		// one.
		for (int i = 0; i < listSms9029.size(); i++) {
			if (i % 2 == 0)
				tableSMS_9029.row();
			// The loop index is copied into a final local so each tile's listener reads its own
			// entry.
			final int index = i;
			tableSMS_9029.add(new ItemsSMS("N\u1EA1p : " + BaseInfo.formatMoney(listSms9029.get(i).money) + " ",
					" Gi\u00E1 : " + BaseInfo.formatMoney(Long.parseLong(listSms9029.get(i).name))) {

				@Override
				public void click() {
					mainGame.mainScreen.dialogConfirm.onShow(
							"Nh\u1EAFn tin \u0111\u1EC3 n\u1EA1p "
									+ BaseInfo.formatMoney(listSms9029.get(index).money) + " (ph\u00ed "
									+ BaseInfo.formatMoney(Long.parseLong(listSms9029.get(index).name))
									+ ")?",
							"", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk) {
										mainGame.ui.onSendSMS9029(listSms9029.get(index).syntax,
												"" + (int) listSms9029.get(index).port);
									}
								}
							});
				}
			}).width(220f);
		}
		scrollSMS9029 = new ScrollPane(tableSMS_9029);
		scrollSMS9029.setScrollingDisabled(true, false);
		// The pane takes gr_napSMS's height, 360, rather than this group's 390. The note sits
		// directly above the pane's top, at y 360, inside the 390-high group.
		scrollSMS9029.setSize(gr_napSMS9029.getWidth(), gr_napSMS.getHeight());
		lbl9029.setWidth(scrollSMS9029.getWidth());
		lbl9029.setAlignment(Align.center);
		lbl9029.setPosition(scrollSMS9029.getX(), scrollSMS9029.getY(Align.top) - lbl9029.getPrefHeight());
		gr_napSMS9029.addActor(scrollSMS9029);
		lbl_note.setWidth(gr_napSMS9029.getWidth());
		lbl_note.setPosition(0, scrollSMS9029.getY() + scrollSMS9029.getHeight());
		lbl_note.setAlignment(Align.center);
		gr_napSMS9029.addActor(lbl_note);

	}

	/**
	 * Restores the transfer form's label and button texts and empties both fields. The rule text
	 * embeds Res.MAX_MONEY_TRANFER formatted by BaseInfo.formatMoney.
	 */
	private void initChuyenXu() {

		noteChuyenXu.setText("QUY \u0110\u1ECANH CHUY\u1EC2N XU " + "* \u0110\u00E3 n\u1EA1p xu "
				+ "*S\u1ED1 xu chuy\u1EC3n l\u1EDBn h\u01A1n " + BaseInfo.formatMoney(Res.MAX_MONEY_TRANFER) + " XU "
				+ "\n               *M\u1ED7i ng\u00E0y ch\u1EC9 \u0111\u01B0\u1EE3c chuy\u1EC3n XU 1 l\u1EA7n "
				+ "* Ph\u1EBF chuy\u1EC3n 20%");
		lblID.setText("UserID");
		lblSoXuchuyennickkhac.setText("S\u1ED1  chuy\u1EC3n");
		btnNapxu_nickkhac.setText("Chuy\u1EC3n Xu");
		txtID.setText("");
		txtsoXu.setText("");
	}

	/**
	 * Builds the shared transfer and exchange form once: two numeric fields, a slider, confirm and
	 * reject buttons, and the rule note. Listeners on the fields and the slider keep them in step.
	 * Every handler reads isDoixu when it runs, not when it was built, so a tab click can switch
	 * the form's meaning without rebuilding it.
	 */
	private void initNapnickkhac() {
		noteChuyenXu = new Label(
				"QUY \u0110\u1ECANH CHUY\u1EC2N XU " + "* \u0110\u00E3 n\u1EA1p xu "
						+ "*S\u1ED1 xu chuy\u1EC3n l\u1EDBn h\u01A1n "
						+ BaseInfo.formatMoney(Res.MAX_MONEY_TRANFER) + " XU "
						+ "\n               *M\u1ED7i ng\u00E0y ch\u1EC9 \u0111\u01B0\u1EE3c chuy\u1EC3n XU 1 l\u1EA7n "
						+ "* Ph\u1EBF chuy\u1EC3n 20%",
				ResourceManager.shared().lblFontNew12);

		noteChuyenXu.setWidth(bkg.getWidth() - 30f);
		noteChuyenXu.setWrap(true);
		// The form is 590 by 280, centred on bkg, 20 units above its bottom.
		gr_nap_nick_khac.setSize(bkg.getWidth() - 190f, 280f);
		gr_nap_nick_khac.setPosition(bkg.getX(Align.center) - gr_nap_nick_khac.getWidth() / 2f, bkg.getY() + 20f);
		lblID = new Label("UserID", ResourceManager.shared().lblFontNew20);
		lblID.setColor(Color.ORANGE);
		lblSoXuchuyennickkhac = new Label("S\u1ed1  chuy\u1EC3n", ResourceManager.shared().lblFontNew20);
		lblSoXuchuyennickkhac.setColor(Color.ORANGE);

		btnNapxu_nickkhac = new MyButton("Chuy\u1EC3n Xu", "btn_default", 2,
				FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {

				// Transfer mode sends only after several checks: the amount passes checkNumber,
				// both fields are non-empty, the amount is above zero, and the player holds at
				// least 500000. Only then is SendData.onXuToNick called with the ID and the
				// amount.
				if (!isDoixu) {
					if (!BaseInfo.gI().checkNumber(txtsoXu.getText())) {
						mainGame.mainScreen.dialogThongBao.onShow("Nh\u1EADp sai!", new ChildScrListener() {

							@Override
							public void onChildScrDismiss() {
							}
						});
						return;
					}

					// The || order means parseLong runs only after both length checks pass, so an
					// empty amount field never reaches it.
					if (txtID.getText().length() <= 0 || txtsoXu.getText().length() <= 0
							|| Long.parseLong(txtsoXu.getText().trim()) <= 0) {
						mainGame.mainScreen.dialogThongBao.onShow(
								"Vui l\u00F2ng nh\u1EADp \u0111\u1EA7y \u0111\u1EE7 th\u00F4ng tin!");
					} else {
						if (500000 > BaseInfo.gI().mainInfo.money) {
							mainGame.mainScreen.dialogThongBao
									.onShow(" c\u1EE7a b\u1EA1n ph\u1EA3i l\u1EDBn h\u01A1n 500k !");
						} else {
							// An ID that is not a number, or too long for a long, makes
							// Long.parseLong throw before the send; the catch then shows the
							// message asking for the correct UserID.
							try {
								SendData.onXuToNick(Long.parseLong(txtID.getText().trim()),
										Long.parseLong(txtsoXu.getText().trim()));

								// The slider's new top is the remaining money rounded down to a
								// multiple of 10 by integer division. For example, money 1,234,567
								// and amount 100,005 give 1,134,562 / 10 * 10 = 1,134,560.
								slide_xu_chuyenChoNguoiKhac.setRange(0,
										(BaseInfo.gI().mainInfo.money
												- Long.parseLong(txtsoXu.getText().toString())) / 10 * 10);
								slide_xu_chuyenChoNguoiKhac.setValue(0);
							} catch (Exception e) {
								mainGame.mainScreen.dialogThongBao.onShow(
										"Vui l\u00F2ng nh\u1EADp \u0111\u00FAng UserID c\u1EA7n chuy\u1EC3n \u0111\u1EBFn, xem UserID trong ph\u1EA7n th\u00F4ng tin c\u00E1 nh\u00E2n!",
										new ChildScrListener() {

											@Override
											public void onChildScrDismiss() {
											}
										});

							}
						}
					}

				} else// doi xu -> chip
				{
					// Exchange mode sends only txtID, which holds the xu amount. txtsoXu, the
					// computed chip value, is only checked to be non-empty and positive, and there
					// is no 500000 minimum here.
					if (txtID.getText().length() <= 0 || txtsoXu.getText().length() <= 0
							|| Long.parseLong(txtsoXu.getText().trim()) <= 0) {
						mainGame.mainScreen.dialogThongBao
								.onShow("Vui l\u00F2ng nh\u1EADp \u0111\u1EA7y \u0111\u1EE7 th\u00F4ng tin!");
					} else {
						SendData.onXuToChip(Long.parseLong(txtID.getText()));
					}
				}

			}
		};
		btn_tuchoi_napnickkhac = new MyButton("T\u1EEB Ch\u1ED1i", "btn_default", 2,
				FontManager.getInstance().font_notoSans18) {

			@Override
			public void precessClicked() {
				txtID.setText("");
				// Reject empties the ID field but sets the amount field to "0" rather than empty,
				// and moves the slider to 0.
				txtsoXu.setText("0");
				slide_xu_chuyenChoNguoiKhac.setValue(0);

			}
		};
		txtID = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);

		// Left and right widths of 10 on the background drawable inset the typed text from the
		// field's edges; the amount field also gets a bottom inset of 10.
		txtID.getStyle().background.setLeftWidth(10f);
		txtID.getStyle().background.setRightWidth(10f);

		txtsoXu = new MyTextField("", ResourceManager.shared().txtStyleTaoBan);

		txtsoXu.getStyle().background.setLeftWidth(10f);
		txtsoXu.getStyle().background.setRightWidth(10f);
		txtsoXu.getStyle().background.setBottomHeight(10f);

		txtID.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtID, false, "");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien.this, 1, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

						// When the keyboard closes in exchange mode, the typed xu is capped at the
						// player's money, and chip = tyle_xu_sang_chip × xu goes to txtsoXu. With
						// a rate of 10, money 5,000 and input 8,000, txtID becomes 5000, txtsoXu
						// 50000, and the slider moves to 5000. Transfer mode changes nothing here.
						if (isDoixu) {
							if (txtID.getText().length() > 0) {
								long xu = Long.parseLong(txtID.getText());
								if (xu > BaseInfo.gI().mainInfo.money) {
									xu = BaseInfo.gI().mainInfo.money;
								}
								long chip = BaseInfo.gI().tyle_xu_sang_chip * xu;
								txtID.setText(xu + "");
								txtsoXu.setText(chip + "");
								slide_xu_chuyenChoNguoiKhac.setValue(xu);

							} else {
								slide_xu_chuyenChoNguoiKhac.setValue(0);
							}
						}

					}
				});

			}
		});
		txtsoXu.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtsoXu, false, "");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNapTien.this, 1, new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {

						try {
							// Caps the typed amount at the player's money and moves the slider to
							// it; an empty field moves the slider to 0. A number too long for a
							// long is caught and only printed.
							if (txtsoXu.getText().length() > 0) {
								long xu = Long.parseLong(txtsoXu.getText());
								if (xu > BaseInfo.gI().mainInfo.money) {
									xu = BaseInfo.gI().mainInfo.money;
								}

								txtsoXu.setText(xu + "");
								slide_xu_chuyenChoNguoiKhac.setValue(xu);

							} else {
								slide_xu_chuyenChoNguoiKhac.setValue(0);
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}

					}
				});

			}
		});
		// Both filters accept only the ASCII digits 0 to 9, so signs, spaces and separators cannot
		// be typed into either field.
		txtsoXu.setTextFieldFilter(new MyTextField.TextFieldFilter() {

			@Override
			public boolean acceptChar(MyTextField textField, char c) {
				return c == '0' || c == '1' || c == '2' || c == '3' || c == '4' || c == '5' || c == '6' || c == '7'
						|| c == '8' || c == '9';
			}
		});
		txtID.setTextFieldFilter(new MyTextField.TextFieldFilter() {

			@Override
			public boolean acceptChar(MyTextField textField, char c) {
				return c == '0' || c == '1' || c == '2' || c == '3' || c == '4' || c == '5' || c == '6' || c == '7'
						|| c == '8' || c == '9';
			}
		});
		txtID.setSize(200, 56);

		txtsoXu.setSize(200, 56);
		// The slider starts at a range of 1000 to 100000 with step 1; onShow replaces that with 0
		// to the player's money.
		slide_xu_chuyenChoNguoiKhac = new Slider(1000, 100000, 1, false, ResourceManager.shared().skinSvip,
				"taoban-horizontal");
		slide_xu_chuyenChoNguoiKhac.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				// The slider value is truncated to a whole number. Transfer mode writes it into
				// the amount field. Exchange mode writes it into txtID and writes value ×
				// tyle_xu_sang_chip into txtsoXu.
				long l = (long) slide_xu_chuyenChoNguoiKhac.getValue();
				long xuT = (long) slide_xu_chuyenChoNguoiKhac.getValue() * BaseInfo.gI().tyle_xu_sang_chip;
				if(!isDoixu)
					txtsoXu.setText(l+"");
				else
				{
					txtID.setText(l + "");
					txtsoXu.setText(xuT+"");
				}
			}
		});

		// With bkg 780 wide and the form 280 high, txtID lands at (60, 74) and its label 5 units
		// above its top, at y 135. The amount column starts 50 units right of txtID's right edge,
		// at x 310. The confirm button sits at (320, 10), with reject one button width to its
		// left.
		txtID.setPosition(bkg.getWidth() / 2 - txtID.getWidth() - 130, gr_nap_nick_khac.getHeight() - txtID.getHeight() - 150);
		lblID.setPosition(txtID.getX() + 3, txtID.getY() + txtID.getHeight() + 5);
		lblSoXuchuyennickkhac.setPosition(txtID.getX(16) + 50f, lblID.getY());
		txtsoXu.setPosition(lblSoXuchuyennickkhac.getX(), txtID.getY());
		slide_xu_chuyenChoNguoiKhac.setPosition(txtID.getX(), txtID.getY() - 50);
		slide_xu_chuyenChoNguoiKhac.setWidth(580f);
		btnNapxu_nickkhac.setPosition(bkg.getWidth() / 2 -70f, 10);
		btn_tuchoi_napnickkhac.setPosition(btnNapxu_nickkhac.getX() - btnNapxu_nickkhac.getWidth(),
				btnNapxu_nickkhac.getY());
		gr_nap_nick_khac.addActor(lblID);
		gr_nap_nick_khac.addActor(lblSoXuchuyennickkhac);

		gr_nap_nick_khac.addActor(txtID);
		gr_nap_nick_khac.addActor(txtsoXu);
		gr_nap_nick_khac.addActor(btnNapxu_nickkhac);
		gr_nap_nick_khac.addActor(btn_tuchoi_napnickkhac);
		// The note spans the form's width, centred, 25 units above the top of lblID.
		noteChuyenXu.setWidth(gr_nap_nick_khac.getWidth());
		noteChuyenXu.setPosition(0, lblID.getY(Align.top) + 25f);
		noteChuyenXu.setAlignment(Align.center);
		
		gr_nap_nick_khac.addActor(noteChuyenXu);
	}

	/**
	 * Static, so every GroupNapTien shares one current tab index; onShow, resetButton, next and
	 * back all write it.
	 */
	private static int currentIndex;

	/**
	 * Selects one tab by its own 0 to 4 index. It stores the index, enables five tab buttons,
	 * hides all five panels, then shows one panel and disables that panel's button. btnDoiXu is
	 * not touched here. Blocked tabs fall back: card with isCharging 3 shows SMS, SMS with
	 * isCharging 0 shows card, and either one with 5 shows the transfer form, or a message when
	 * isHideXuToChip is off. SMS9029 with an empty list shows IAP.
	 */
	public void resetButton(int tab) {
		currentIndex = tab;
		btn_thecao.setDisabled(false);
		btn_napSMS.setDisabled(false);
		btnChuyenXu.setDisabled(false);
		btn_inapp.setDisabled(false);
		btn_9029.setDisabled(false);
		gr_thecao.setVisible(false);
		gr_napSMS9029.setVisible(false);
		gr_napSMS.setVisible(false);
		gr_nap_nick_khac.setVisible(false);
		groupInapp.setVisible(false);

		switch (tab) {
		case 0:

			if (BaseInfo.gI().isCharging == 3) {
				btn_thecao.setDisabled(false);
				gr_thecao.setVisible(false);
				btn_napSMS.setDisabled(true, true);
				gr_napSMS.setVisible(true);
			} else if (BaseInfo.gI().isCharging == 5) {
				btn_thecao.setDisabled(false);
				gr_thecao.setVisible(false);
				btn_napSMS.setDisabled(false);
				gr_napSMS.setVisible(false);
				btnChuyenXu.setDisabled(true, true);
				if (!BaseInfo.gI().isHideXuToChip) {
					mainGame.mainScreen.dialogThongBao.onShow("Hi\u1EC7n t\u1EA1i b\u1EA1n ch\u01B0a \u0111\u01B0\u1EE3c k\u00EDch ho\u1EA1t ch\u1EE9c n\u0103ng n\u00E0y !");
				} else {
					gr_nap_nick_khac.setVisible(true);
				}
			} else {
				btn_thecao.setDisabled(true, true);
				gr_thecao.setVisible(true);
			}

			break;
		case 1:
			if (BaseInfo.gI().isCharging == 0) {
				btn_napSMS.setDisabled(false);
				gr_napSMS.setVisible(false);
				btn_thecao.setDisabled(true, true);
				gr_thecao.setVisible(true);
			} else if (BaseInfo.gI().isCharging == 5) {
				btn_thecao.setDisabled(false);
				gr_thecao.setVisible(false);
				btn_napSMS.setDisabled(false);
				gr_napSMS.setVisible(false);
				btnChuyenXu.setDisabled(true, true);
				if (!BaseInfo.gI().isHideXuToChip) {
					mainGame.mainScreen.dialogThongBao.onShow("Hi\u1EC7n t\u1EA1i b\u1EA1n ch\u01B0a \u0111\u01B0\u1EE3c k\u00EDch ho\u1EA1t ch\u1EE9c n\u0103ng n\u00E0y !");
				} else {
					gr_nap_nick_khac.setVisible(true);
				}
			} else {
				btn_napSMS.setDisabled(true, true);

				gr_napSMS.setVisible(true);
			}

			break;
		case 2:
			btnChuyenXu.setDisabled(true, true);
			if (!BaseInfo.gI().isHideXuToChip) {
				mainGame.mainScreen.dialogThongBao.onShow("Hi\u1EC7n t\u1EA1i b\u1EA1n ch\u01B0a \u0111\u01B0\u1EE3c k\u00EDch ho\u1EA1t ch\u1EE9c n\u0103ng n\u00E0y !");
			} else {
				gr_nap_nick_khac.setVisible(true);
			}
			break;
		case 3:
			btn_inapp.setDisabled(true, true);
			groupInapp.setVisible(true);
			break;
		case 4:
			if (mainGame.listSms9029_viettel.size() > 0) {
				btn_9029.setDisabled(true, true);
				gr_napSMS9029.setVisible(true);
			} else {
				btn_9029.setDisabled(false);
				gr_napSMS9029.setVisible(false);
				btn_inapp.setDisabled(true, true);
				groupInapp.setVisible(true);
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Steps to the next resetButton index, capped at 4. isTab is not consulted, so this can reach
	 * a tab whose button hideTab left out.
	 */
	public void next() {
		currentIndex += 1;
		if (currentIndex >= 4)
			currentIndex = 4;

		resetButton(currentIndex);
	}

	/**
	 * Steps to the previous resetButton index, floored at 0, again without consulting isTab.
	 */
	public void back() {
		currentIndex -= 1;
		if (currentIndex <= 0)
			currentIndex = 0;
		resetButton(currentIndex);

	}
}
