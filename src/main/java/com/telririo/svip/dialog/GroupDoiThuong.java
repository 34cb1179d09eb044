/*
 * Builds a reward-exchange panel with three tab buttons above one content area that is rebuilt on
 * each tab click. initGroup must run first: it creates the background, title, close button and the
 * three tabs, and both init and initRule work on those fields. init fills a five-column grid of
 * gift tiles from BaseInfo.gI().giftTheCao or giftPhanQua. Each tile opens a confirmation dialog
 * that ends in SendData.onSendGift, or in an SMS request when Res.NOTI_ACTIVE is non-empty.
 * initRule shows either the rules text from BaseInfo or a fixed guide text, and the field
 * scrollPane holds whichever content pane was built last.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.GiftInfo;
import com.telririo.svip.statics.Res;

public class GroupDoiThuong extends BaseGroup {
	private Image bkg;
	private Image bkg_nen;
	private MyButton btn_close;
	private ScrollPane scrollPane;
	private MyButton btn_the_cao, btn_rule_doiThuong, btn_HD_doiThuong;
	/**
	 * Shared by every gift tile built in init to load that tile's picture from gift.links into its
	 * Image.
	 */
	private HttpImageNew http = new HttpImageNew();
	private Label lblContentRule, lblDoiThuong;
	private Image lineD1, lineD2, lineD3;

	public GroupDoiThuong(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	/**
	 * Opens on the card tab; initGroup must have run already, because init uses the tab buttons
	 * directly.
	 */
	public void onShow() {
		init(true);
	}

	@Override
	public void initGroup() {
		TextureAtlas.AtlasRegion bkgDisable = ResourceManager.shared().atlasSvip
				.findRegion("btn_tn1");
		TextureAtlas.AtlasRegion bkgEnable = ResourceManager.shared().atlasSvip
				.findRegion("btn_tn2");
		// Added before everything else so it sits beneath every other actor; it is centred only
		// after the group size is known.
		final Image bkg_waitting = new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));
		TextureAtlas.AtlasRegion lineD = ResourceManager.shared().atlasSvip.findRegion("lineD");
		
		addActor(bkg_waitting);
		bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setSize(780, 520);

		bkg_nen = new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
		bkg_nen.setSize(750, 310);
		// Centres the 750-wide panel inside the 780-wide background: 390 - 375 + 1 gives x = 16,
		// placed 10 above the bottom.
		bkg_nen.setPosition(bkg.getWidth() / 2 - bkg_nen.getWidth() / 2 + 1, 10);

		
		lineD1 = new Image(lineD);
		lineD2 = new Image(lineD);
		lineD3 = new Image(lineD);
		
		addActor(bkg);
		addActor(bkg_nen);
		// The group takes the background's 780 by 520 size, and the waiting image, title and
		// buttons are placed relative to it, so this must come before those positions.
		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		bkg_waitting.setPosition(getWidth() / 2 - bkg_waitting.getWidth() / 2,
				getHeight() / 2 - bkg_waitting.getHeight() / 2);

		lblDoiThuong = new Label("ĐỔI THƯỞNG",
				FontManager.getInstance()
						.lblStyleNotoSans22(MainGame.color_default));
		lblDoiThuong.setFontScale(1.2f, 1.2f);
		lblDoiThuong.setColor(Color.WHITE);
		lblDoiThuong.setPosition(
				bkg.getX(Align.center) - lblDoiThuong.getWidth() / 2 - 5,
				bkg.getY(Align.top) - lblDoiThuong.getPrefHeight() - 25);
		lblDoiThuong.setAlignment(Align.center);
		lblDoiThuong.setTouchable(Touchable.disabled);
		addActor(lblDoiThuong);

		// MyButton subclasses handle clicks through precessClicked; here the click hides the
		// owning dialog.
		btn_close = new MyButton("thoat") {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};

		addActor(btn_close);
		btn_close.setPosition(bkg.getX(Align.right) - 38,
				bkg.getY(Align.top)	- lblDoiThuong.getPrefHeight() - 60);

		btn_the_cao = new MyButton("Thẻ cào", bkgEnable,
				FontManager.getInstance().font_notoSans20, Color.WHITE) {

			@Override
			public void precessClicked() {
				// Rebuilds the content area with the card gifts.
				init(true);
			}
		};
		btn_the_cao.setImgDisable(new TextureRegionDrawable(bkgDisable));

		addActor(btn_the_cao);

		btn_rule_doiThuong = new MyButton("Luật", bkgEnable,
				FontManager.getInstance().font_notoSans20, Color.WHITE) {

			@Override
			public void precessClicked() {
				// True selects the rules text rather than the fixed guide.
				initRule(true);
			}

		};
		btn_rule_doiThuong.setImgDisable(new TextureRegionDrawable(bkgDisable));

		addActor(btn_rule_doiThuong);

		btn_HD_doiThuong = new MyButton("Hướng dẫn", bkgEnable,
				FontManager.getInstance().font_notoSans20, Color.WHITE) {

			@Override
			public void precessClicked() {
				// False selects the fixed guide text instead of the rules.
				initRule(false);
			}

		};
		lineD1.setHeight(btn_HD_doiThuong.getHeight());
		lineD2.setHeight(btn_HD_doiThuong.getHeight());
		lineD3.setHeight(btn_HD_doiThuong.getHeight());
		btn_HD_doiThuong
				.setImgDisable(new TextureRegionDrawable(bkgDisable));

		addActor(btn_HD_doiThuong);

		// Each tab grows by 15 wide and 8 high before positioning, so the positions below use the
		// enlarged widths.
		btn_the_cao.setSize(btn_the_cao.getWidth() + 15,
				btn_the_cao.getHeight() + 8);
		btn_HD_doiThuong.setSize(btn_HD_doiThuong.getWidth() + 15,
				btn_HD_doiThuong.getHeight() + 8);
		btn_rule_doiThuong.setSize(btn_rule_doiThuong.getWidth() + 15,
				btn_rule_doiThuong.getHeight() + 8);
		// The rule tab is centred at y = 330, the card tab sits 70 to its left and the guide tab
		// 70 to its right, so the gaps stay equal whatever the label widths.
		btn_rule_doiThuong.setPosition(
				bkg.getX(Align.center) - btn_rule_doiThuong.getWidth() / 2,
				330);
		btn_the_cao.setPosition(btn_rule_doiThuong.getX() - btn_the_cao.getWidth() - 70,
				btn_rule_doiThuong.getY());
		
		btn_HD_doiThuong.setPosition(btn_rule_doiThuong.getX(Align.right) + 70,
				btn_the_cao.getY());
	}

	/**
	 * Shows the gift grid. isTheCao true picks giftTheCao and disables the card tab to mark it
	 * selected; false picks giftPhanQua and leaves all three tabs enabled.
	 */
	private void init(boolean isTheCao) {
		btn_the_cao.setSize(btn_the_cao.getWidth(), btn_the_cao.getHeight());
		btn_the_cao.setDisabled(isTheCao, true);
		btn_rule_doiThuong.setDisabled(false, true);
		btn_HD_doiThuong.setDisabled(false, true);

		mainGame.removeActor(scrollPane);

		Table table_gift = new Table();
		// Pads the table by 10 and spaces cells by 15; expandY lets rows share spare height.
		table_gift.pad(10).defaults().expandY().space(15f);
		int size = !isTheCao ? BaseInfo.gI().giftPhanQua.size() : BaseInfo.gI().giftTheCao
				.size();

		for (int i = 0; i < size; i++) {

			// A new row starts before items 0, 5, 10 and so on, so each row holds five tiles;
			// seven gifts give rows of 5 and 2.
			if (i % 5 == 0) {
				table_gift.row();
			}

			Group group1 = new Group();

			// Final so the click listener below can capture this tile's gift.
			final GiftInfo gift;
			if (isTheCao)
				gift = BaseInfo.gI().giftTheCao.get(i);
			else
				gift = BaseInfo.gI().giftPhanQua.get(i);

			MyButton btn = new MyButton(ResourceManager.shared().atlasSvip.findRegion("khung_chua_thong_tin_thuong")) {
				
				@Override
				public void precessClicked() {
					// With no activation notice, the tile asks for confirmation and sends the gift
					// id and price only if Res.onClickOk is true when the dialog closes. Otherwise
					// it shows the notice, and OK sends Res.SMS_ACTIVE to Res.PHONE_ACTIVE.
					if(Res.NOTI_ACTIVE.length() <= 0) {
					mainGame.mainScreen.dialogConfirm.onShow("Bạn có muốn đổi thưởng không ?",
							"Xác nhận", new ChildScrListener() {

								@Override
								public void onChildScrDismiss() {
									if (Res.onClickOk){
										SendData.onSendGift(gift.id, gift.price);
									}
								}
							});
					}else {
						mainGame.mainScreen.dialogConfirm.onShow(
								Res.NOTI_ACTIVE, "", new ChildScrListener() {

									@Override
									public void onChildScrDismiss() {
										if (Res.onClickOk)
											mainGame.ui.onSendSMS(Res.SMS_ACTIVE,
													Res.PHONE_ACTIVE);
									}
								});
					}	
				}
			};

			btn.setPosition(0, 0);

			group1.addActor(btn);

			// A tile with an empty link gets no picture, only the price label.
			if (gift.links.length() > 0) {
				Image img_card = new Image();
				img_card.setTouchable(Touchable.disabled);
				http.requestGift(gift.links, img_card);

				if(isTheCao){
					
					// The picture is inset 5 on each side and starts 25 above the tile bottom,
					// which leaves room for the price label; both branches use this same
					// placement.
					img_card.setPosition(btn.getX() + 5, btn.getY() + 25);
					img_card.setSize(btn.getWidth() - 10, btn.getHeight() - 30);
				
				}else {
					img_card.setPosition(btn.getX() + 5, btn.getY() + 25);
					img_card.setSize(btn.getWidth() - 10, btn.getHeight() - 30);
				}
				img_card.setTouchable(Touchable.disabled);
				
				group1.addActor(img_card);	
			}
			

			// The price label spans the tile width and is centred along the tile bottom.
			Label lblGiaTriThe = new Label(BaseInfo.formatMoney(gift.price)
					+ " ", ResourceManager.shared().lblStyleArial18);
			lblGiaTriThe.setTouchable(Touchable.disabled);
			lblGiaTriThe.setWidth(btn.getWidth());
			lblGiaTriThe.setPosition(0, 0);
			lblGiaTriThe.setWrap(true);
			lblGiaTriThe.setAlignment(Align.center);

			group1.addActor(lblGiaTriThe);

			// The table lays out cells from the group's size, which is 12 narrower and 10 taller
			// than the tile.
			group1.setSize(btn.getWidth() - 12, btn.getHeight() + 10);
			table_gift.add(group1);
		}

		scrollPane = new ScrollPane(table_gift);
		// Scrolls vertically only. With the 780 by 520 background the pane is 725 by 300, centred
		// but shifted 5 to the left, and 15 above the bottom.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(bkg.getWidth() - 55, bkg.getHeight() - 220);
		scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth()/2	- 5, bkg.getY() + 15);
		addActor(scrollPane);
		
	}

	/**
	 * Switches the content area to text. isLuat true disables the rule tab and shows
	 * BaseInfo.gI().txtLuatDoiThuong; false disables the guide tab and replaces that text with the
	 * fixed step-by-step guide.
	 */
	public void initRule(boolean isLuat) {

		if (isLuat) {
			btn_the_cao.setDisabled(false, true);
			btn_rule_doiThuong.setDisabled(true, true);
			btn_HD_doiThuong.setDisabled(false, true);
		} else {
			btn_the_cao.setDisabled(false, true);
			btn_rule_doiThuong.setDisabled(false, true);
			btn_HD_doiThuong.setDisabled(true, true);
		}
		mainGame.removeActor(scrollPane);

		String txtLuatDoiThuong;
			txtLuatDoiThuong = BaseInfo.gI().txtLuatDoiThuong;
		
		lblContentRule = new Label(txtLuatDoiThuong,ResourceManager.shared().lblStyleTahoma18);
		if(!isLuat) {
			lblContentRule.setText("* Bưởc 1: Chọn loại Thẻ theo Nhà mạng mà bạn muốn\n"
					+"* Bước 2: Xác nhận giá trị đổi\n"+"* Bưởc 3: Chờ Hệ thống game duyệt giao dịch ( xem thêm Quy định đổi  )\n" 
					+"* Bước 4: Kiểm tra thông tin Thẻ đổi thành công trong Hòm thư  \n"
					+"\n"+"Lưu ý: \n"+"* Trả duyệt nhanh, Uy tín, Tỷ giả đổi tốt nhất  \n"
					+"* Mọi thắc mắc các bạn liên hệ với BQT qua Hotline hoặc Góp ý.");
		}
		
		scrollPane = new ScrollPane(lblContentRule);
		lblContentRule.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		lblContentRule.setAlignment(Align.topLeft, Align.topLeft);
		lblContentRule.setColor(Color.WHITE);
		lblContentRule.setWrap(true);
		scrollPane.setScrollingDisabled(true, false);
		// The text pane is 580 by 270 for the 780 by 520 background, centred horizontally and 35
		// above the bottom.
		scrollPane.setSize(bkg.getWidth() - 200, bkg.getHeight() - 250);
		scrollPane.setPosition(
				bkg.getX(Align.center) - scrollPane.getWidth() / 2,
				bkg.getY() + 35);
		addActor(scrollPane);

	}

}
