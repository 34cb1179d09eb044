/*
 * Builds a how-to-play panel for eleven games. A sideways-scrolling strip of tab buttons sits
 * above a vertically scrolling label that shows the rule text for the selected game. initGroup
 * must run first: it creates the actors, fills the luatchoi rule texts by index and ends by
 * selecting index 0. resetButton, setHuongDan, next and back all route through resetButton, which
 * stores the index in the static currentIndex, marks the matching tab as disabled and copies that
 * index's rule text into the content label. setHuongDan also swaps the tab strip for a fixed game
 * title, and the close button hands control back to the owning dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * Extends BaseGroup, which receives the game and the owning dialog; the actors are not built in
 * the constructor but later, in initGroup.
 */
public class GroupHuongDan extends BaseGroup{
	/**
	 * A single row holding the eleven tab buttons, wrapped by button_pane so the row can be wider
	 * than the visible strip.
	 */
	private Table table;
	/**
	 * bkg is the 800-wide panel whose size drives the group size and most positions; bkg_nen is a
	 * 767-wide inner backdrop that ignores touches.
	 */
	private Image bkg,bkg_nen;
	/**
	 * These step the selection one game back or forward and scroll the tab strip 165 pixels the
	 * same way.
	 */
	private MyButton btnBack,btnNext;
	/**
	 * A translucent strip (alpha 0.3) meant to sit under the top button row; it is set untouchable
	 * so hit testing skips it.
	 */
	private Image bgUnderButton;
	private String luatchoi[];//thong tin ve game
	/**
	 * Tab buttons in the same index order as luatchoi, so tab i shows luatchoi[i]; the selected
	 * tab is the one left disabled.
	 */
	private MyButton mybtn[];
	private Label lblhuongdan;
	/**
	 * A wrapped label inside scrollPane that holds the rule text for the current index.
	 */
	private Label lblContent;
	/**
	 * A title that is visible only in setHuongDan mode; resetButton hides it again.
	 */
	private Label lbl_gamename;
	private MyButton btn_close;
	/**
	 * Scrolls only horizontally, around table.
	 */
	private ScrollPane button_pane;
	/**
	 * Scrolls only vertically, around lblContent.
	 */
	private ScrollPane scrollPane;
	/**
	 * This field is static, so every instance of the panel shares one selection. next and back
	 * clamp it to 0..10, while resetButton stores whatever index it receives.
	 */
	private static int currentIndex;
	
	/**
	 * Only passes the game and dialog up to BaseGroup. Every actor field stays null until
	 * initGroup runs, so calling resetButton or setHuongDan earlier would fail.
	 */
	public GroupHuongDan(MainGame game, BaseDialog dialog) {
		super(game, dialog);
	}
	/**
	 * Its height is also used to size button_pane, so it has to be created before that pane is
	 * sized.
	 */
	private MyButton btnTienlen;
	@Override
	public void initGroup() {
		// The first region is the look of the selected (disabled) tab; the second is the look of
		// every other tab.
		TextureAtlas.AtlasRegion btn_disabled	=ResourceManager.shared().atlasSvip.findRegion("btn_tn1");
		TextureAtlas.AtlasRegion btn_normal		=ResourceManager.shared().atlasSvip.findRegion("btn_tn2");
		ResourceManager.shared().atlasSvip.findRegion("lineD");
		TextureAtlas.AtlasRegion bgBTN			=ResourceManager.shared().atlasSvip.findRegion("bgUnderButton");
		
		// The panel image comes from a shared texture held by ResourceManager, not from atlasSvip.
		bkg=new Image(ResourceManager.shared().bkg_alert);
		// The panel is 800 wide and 37 taller than its texture; the group size and most offsets
		// below are derived from this.
		bkg.setSize(800,bkg.getHeight()+37);
		
		bkg_nen=new Image(ResourceManager.shared().atlasSvip.findRegion("nen"));
		// 767 wide at x 16.5 centres the backdrop inside the 800-wide panel: (800 - 767) / 2 =
		// 16.5. It is also 60 taller than its region.
		bkg_nen.setSize(767,bkg_nen.getHeight()+60);
		bkg_nen.setTouchable(Touchable.disabled);
		bkg_nen.setPosition(16.5f,12.5f);
		
		// Eleven tabs, matching the eleven names below and the eleven rule slots in luatchoi.
		mybtn=new MyButton[11];
		String []btnname=new String []{"Tài Xỉu","Xóc Đĩa","Tiến lên","Sâm","Mậu Binh","Phỏm","Liêng","Poker","Xì Tố","Ba Cây","Chắn"};
		for (int i = 0; i < mybtn.length; i++) {
			// Copied into a final local because the anonymous handler cannot read the changing
			// loop variable i, so each handler keeps its own index.
			final int index=i;
			mybtn[i]=new MyButton(btnname[i],btn_normal, FontManager.getInstance().font_notoSans20,Color.WHITE) {
				@Override
				public void precessClicked() {
					// Clicking tab i selects rule entry i, which disables this tab and enables the
					// other ten.
					resetButton(index);
				}
			};
			// This image is shown while the tab is disabled, that is, while it is the selected
			// tab.
			mybtn[i].setImgDisable(new TextureRegionDrawable(btn_disabled));
		}
		bgUnderButton=new Image(bgBTN);
		// The listener only runs the default click handling, so a press on the panel image is
		// handled by the panel itself and does nothing else.
		bkg.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
		});
		// The group is as wide as the panel and 30 taller. The panel sits at y 0, so the extra
		// height is above it.
		setSize(bkg.getWidth(), bkg.getHeight()+30);
		table=new Table();

		// waiting background behind the dialog
		Image bkgWaiting	=new Image(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting2"));
		addActor(bkgWaiting);
		// Centres the waiting image on the group, using the size that setSize has just fixed.
		bkgWaiting.setPosition(getWidth()/2-bkgWaiting.getWidth()/2, getHeight()/2-bkgWaiting.getHeight()/2);
		// A centre origin makes any scale or rotation applied to the group pivot around its
		// middle.
		setOrigin(getWidth()/2, getHeight()/2);
		// Add order is draw order: the waiting image is drawn first, then the panel, then the
		// backdrop, and each later actor is drawn on top.
		addActor(bkg);
		addActor(bkg_nen);
		bgUnderButton.setTouchable(Touchable.disabled);
		bgUnderButton.setAlign(Align.center);
		bgUnderButton.getColor().a=0.3f;
		// Centred horizontally and placed 65 below the top of the panel.
		bgUnderButton.setPosition(bkg.getWidth()/2-bgUnderButton.getWidth()/2,bkg.getHeight()-65);
		
		// The handler calls resetButton(2), then disables this button and enables the other named
		// buttons, so only the last one clicked looks selected among them. Each handler that
		// follows repeats this pattern with its own index and marks itself selected.
		btnPoker=new MyButton("Poker",btn_normal, FontManager.getInstance().font_notoSans22,Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(2);
				btnPoker.setDisabled(true,false);
				btnLieng.setDisabled(false,false);
				btnMaubinh.setDisabled(false,false);
				btnXito.setDisabled(false,false);
				btnBacay.setDisabled(false,false);
				btnTienlen.setDisabled(false,false);
				btnPhom.setDisabled(false,false);
				btnSam.setDisabled(false,true);
				btnCHAN.setDisabled(false,false);
				btnXOCDIA.setDisabled(false,false);
				btnTaixiu.setDisabled(false,false);
			}
		};
		btnPoker.setImgDisable(new TextureRegionDrawable(btn_disabled));
		
		btnCHAN=new MyButton("Ch\u0103\u0301n",btn_normal, FontManager.getInstance().font_notoSans22,Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(10);
				btnPoker.setDisabled(false,false);
				btnLieng.setDisabled(false,false);
				btnMaubinh.setDisabled(false,false);
				btnXito.setDisabled(false,false);
				btnBacay.setDisabled(false,false);
				btnTienlen.setDisabled(false,false);
				btnPhom.setDisabled(false,false);
				btnSam.setDisabled(false,true);
				btnCHAN.setDisabled(true,false);
				btnXOCDIA.setDisabled(false,false);
				btnTaixiu.setDisabled(false,false);
			}
		};
		btnCHAN.setImgDisable(new TextureRegionDrawable(btn_disabled));
		
		btnLieng=new MyButton("Liêng",btn_normal, FontManager.getInstance().font_notoSans22,Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(4);
				btnPoker.setDisabled(false,false);
				btnLieng.setDisabled(true,false);
				btnMaubinh.setDisabled(false,false);
				btnXito.setDisabled(false,false);
				btnBacay.setDisabled(false,false);
				btnTienlen.setDisabled(false,false);
				btnPhom.setDisabled(false,false);
				btnSam.setDisabled(false,true);
				btnCHAN.setDisabled(false,false);
				btnXOCDIA.setDisabled(false,false);
				btnTaixiu.setDisabled(false,false);
			}
		};
		btnLieng.setImgDisable(new TextureRegionDrawable(btn_disabled));
		
		btnMaubinh=new MyButton("Mậu Binh",btn_normal, FontManager.getInstance().font_notoSans22,Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(6);
				btnPoker.setDisabled(false,false);
				btnLieng.setDisabled(false,false);
				btnMaubinh.setDisabled(true,false);
				btnXito.setDisabled(false,false);
				btnBacay.setDisabled(false,false);
				btnTienlen.setDisabled(false,false);
				btnPhom.setDisabled(false,false);
				btnSam.setDisabled(false,true);
				btnCHAN.setDisabled(false,false);
				btnXOCDIA.setDisabled(false,false);
				btnTaixiu.setDisabled(false,false);
			}
		};
		btnMaubinh.setImgDisable(new TextureRegionDrawable(btn_disabled));
		
		btnXito=new MyButton("Xì Tố",btn_normal, FontManager.getInstance().font_notoSans22,Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(3);
				btnPoker.setDisabled(false,false);
				btnLieng.setDisabled(false,false);
				btnMaubinh.setDisabled(false,false);
				btnXito.setDisabled(true,false);
				btnBacay.setDisabled(false,false);
				btnTienlen.setDisabled(false,false);
				btnPhom.setDisabled(false,false);
				btnSam.setDisabled(false,true);
				btnCHAN.setDisabled(false,false);
				btnXOCDIA.setDisabled(false,false);
				btnTaixiu.setDisabled(false,false);
			}
		};
		btnXito.setImgDisable(new TextureRegionDrawable(btn_disabled));
		
		btnBacay=new MyButton("Ba Cây",btn_normal, FontManager.getInstance().font_dialog_button,Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(5);
				btnPoker.setDisabled(false,false);
				btnLieng.setDisabled(false,false);
				btnMaubinh.setDisabled(false,false);
				btnXito.setDisabled(false,false);
				btnBacay.setDisabled(true,false);
				btnTienlen.setDisabled(false,false);
				btnPhom.setDisabled(false,false);
				btnSam.setDisabled(false,true);
				btnCHAN.setDisabled(false,false);
				btnXOCDIA.setDisabled(false,false);
				btnTaixiu.setDisabled(false,false);
			}
		};
		btnBacay.setImgDisable(new TextureRegionDrawable(btn_disabled));
		
		btnTienlen=new MyButton("Tiến Lên",btn_normal, FontManager.getInstance().font_dialog_button,Color.WHITE) {
			@Override
			public void precessClicked() {
				resetButton(0);
				btnPoker.setDisabled(false,false);
				btnLieng.setDisabled(false,false);
				btnMaubinh.setDisabled(false,false);
				btnXito.setDisabled(false,false);
				btnBacay.setDisabled(false,false);
				btnTienlen.setDisabled(true,false);
				btnPhom.setDisabled(false,false);
				btnSam.setDisabled(false,true);
				btnCHAN.setDisabled(false,false);
				btnXOCDIA.setDisabled(false,false);
				btnTaixiu.setDisabled(false,false);
			}
		};
		btnTienlen.setImgDisable(new TextureRegionDrawable(btn_disabled));
		
		btnPhom=new MyButton("Phỏm",btn_normal, FontManager.getInstance().font_notoSans22,Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(1);
				btnPoker.setDisabled(false,false);
				btnLieng.setDisabled(false,false);
				btnMaubinh.setDisabled(false,false);
				btnXito.setDisabled(false,false);
				btnBacay.setDisabled(false,false);
				btnTienlen.setDisabled(false,false);
				btnPhom.setDisabled(true,false);
				btnSam.setDisabled(false,true);
				btnCHAN.setDisabled(false,false);
				btnXOCDIA.setDisabled(false,false);
				btnTaixiu.setDisabled(false,false);
			}
		};
		btnPhom.setImgDisable(new TextureRegionDrawable(btn_disabled));
		
		btnSam=new MyButton("Sâm",btn_normal, FontManager.getInstance().font_notoSans22,Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(7);
				btnPoker.setDisabled(false,false);
				btnLieng.setDisabled(false,false);
				btnMaubinh.setDisabled(false,false);
				btnXito.setDisabled(false,false);
				btnBacay.setDisabled(false,false);
				btnTienlen.setDisabled(false,false);
				btnPhom.setDisabled(false,false);
				btnSam.setDisabled(true,false);
				btnCHAN.setDisabled(false,false);
				btnXOCDIA.setDisabled(false,false);
				btnTaixiu.setDisabled(false,false);
			}
		};
		btnSam.setImgDisable(new TextureRegionDrawable(btn_disabled));
		btnTaixiu=new MyButton("Tài Xỉu",btn_normal, FontManager.getInstance().font_notoSans22,Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(8);
				btnPoker.setDisabled(false,false);
				btnLieng.setDisabled(false,false);
				btnMaubinh.setDisabled(false,false);
				btnXito.setDisabled(false,false);
				btnBacay.setDisabled(false,false);
				btnTienlen.setDisabled(false,false);
				btnPhom.setDisabled(false,false);
				btnSam.setDisabled(false,false);
				btnTaixiu.setDisabled(true,false);
				btnCHAN.setDisabled(false,false);
				btnXOCDIA.setDisabled(false,false);
			}
		};
		btnTaixiu.setImgDisable(new TextureRegionDrawable(btn_disabled));
		
		btnXOCDIA=new MyButton("Xóc Đĩa",btn_normal, FontManager.getInstance().font_notoSans22,Color.BLACK) {
			@Override
			public void precessClicked() {
				resetButton(9);
				btnPoker.setDisabled(false,false);
				btnLieng.setDisabled(false,false);
				btnMaubinh.setDisabled(false,false);
				btnXito.setDisabled(false,false);
				btnBacay.setDisabled(false,false);
				btnTienlen.setDisabled(false,false);
				btnPhom.setDisabled(false,false);
				btnSam.setDisabled(false,false);
				btnCHAN.setDisabled(false,false);
				btnXOCDIA.setDisabled(true,false);
				btnTaixiu.setDisabled(false,false);
			}
		};
		// Scrolls the strip 165 pixels left before stepping back. ScrollPane clamps the scroll
		// position to its range, so at the left end the strip stays put while back() still clamps
		// the index to 0.
		btnBack=new MyButton("back") {
			@Override
			public void precessClicked() {
				button_pane.setScrollX(button_pane.getScrollX()-165);
				back();
			}
		};
		// Scrolls 165 pixels right, clamped at the right end of the strip, then moves the
		// selection forward through next().
		btnNext=new MyButton("next") {
			@Override
			public void precessClicked() {
				button_pane.setScrollX(button_pane.getScrollX()+165);
				next();
			}
		};
		
		btnXOCDIA.setImgDisable(new TextureRegionDrawable(btn_disabled));
		
		// Sets the starting look of the named buttons: only btnTaixiu is selected, matching tab 0,
		// whose label is also Tài Xỉu.
		btnTaixiu.setDisabled(true,false);
		btnPoker.setDisabled(false,false);
		btnLieng.setDisabled(false,false);
		btnMaubinh.setDisabled(false,false);
		btnXito.setDisabled(false,false);
		btnBacay.setDisabled(false,false);
		btnTienlen.setDisabled(false,false);
		btnPhom.setDisabled(false,false);
		btnSam.setDisabled(false,false);
		btnCHAN.setDisabled(false,false);
		btnXOCDIA.setDisabled(false,false);
		
		// Puts the eleven tabs in one table row in index order, with 10 pixels of padding after
		// each.
		table.add(mybtn[0]).padRight(10);
		table.add(mybtn[1]).padRight(10);
		table.add(mybtn[2]).padRight(10);
		table.add(mybtn[3]).padRight(10);
		table.add(mybtn[4]).padRight(10);
		table.add(mybtn[5]).padRight(10);
		table.add(mybtn[6]).padRight(10);
		table.add(mybtn[7]).padRight(10);
		table.add(mybtn[8]).padRight(10);
		table.add(mybtn[9]).padRight(10);
		table.add(mybtn[10]).padRight(10);
		
		button_pane=new ScrollPane(table);
		// Horizontal scrolling stays on and vertical scrolling is off, so the row only slides
		// sideways.
		button_pane.setScrollingDisabled(false, true);
		// 630 wide (800 - 170) and 5 pixels taller than a tab, so the row shows as a single line.
		button_pane.setSize(bkg.getWidth()-170, btnTienlen.getHeight()+5);
		// x = 400 - 315 = 85, which centres the strip on the panel; it sits 120 below the panel
		// top.
		button_pane.setPosition(bkg.getWidth()/2-button_pane.getWidth()/2, bkg.getHeight()-120);
				
		// Back sits 25 in from the left edge and next 25 in from the right edge, both level with
		// the strip. bkg is at x 0, so these are plain offsets.
		btnBack.setPosition(bkg.getX()+25, button_pane.getY());
		btnNext.setPosition(bkg.getX(Align.right)-btnNext.getWidth()-25, btnBack.getY());

		// Added after the backdrop, so the strip is drawn above it.
		addActor(button_pane);
		
		// The heading's font scale is squeezed slightly in x (0.9) and stretched in y (1.03).
		lblhuongdan=new Label("HƯỚNG DẪN CHƠI",FontManager.getInstance().lblStyleNotoSans22(Color.WHITE));
		lblhuongdan.setFontScale(0.9f,1.03f);
		lblhuongdan.setAlignment(Align.center);
		lblhuongdan.setColor(Color.YELLOW);
		// Centred on the panel, then nudged 5 pixels left and placed 20 below the panel top by its
		// preferred height.
		lblhuongdan.setPosition(bkg.getX(Align.center)-lblhuongdan.getWidth()/2-5,bkg.getY(Align.top)-lblhuongdan.getPrefHeight()-20);
		lblhuongdan.setTouchable(Touchable.disabled);
		
		// Starts empty until setHuongDan fills it; Color.valueOf reads the colour from a hex
		// string.
		lbl_gamename=new Label("",FontManager.getInstance().lblStyleNotoSans22(Color.valueOf("733609")));
		// A fixed 250 width with centred alignment keeps any title centred on the panel, whatever
		// its length.
		lbl_gamename.setWidth(250);
		lbl_gamename.setAlignment(Align.center);
		// Placed 70 below the heading.
		lbl_gamename.setPosition(bkg.getX()+bkg.getWidth()/2-lbl_gamename.getWidth()/2, lblhuongdan.getY()-lbl_gamename.getHeight()-70);
		
		addActor(lblhuongdan);
		addActor(lbl_gamename);
		
		// Closing is delegated to the owning dialog's onHide; this group does not remove itself.
		btn_close=new MyButton("thoat") {
			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btn_close);
		// Placed 38 in from the right edge, 60 below the panel top, adjusted by the heading's
		// height.
		btn_close.setPosition(bkg.getX(Align.right)-38,bkg.getY(Align.top)-lblhuongdan.getPrefHeight()-60);
		
		// Uses a label style taken from ResourceManager instead of FontManager, tinted yellow.
		lblContent=new Label("",ResourceManager.shared().lblStyleTahoma18);
		lblContent.setColor(Color.YELLOW);
		
		scrollPane=new ScrollPane(lblContent);
		// 600 wide (800 - 200) and 170 shorter than the panel; x = 400 - 300 = 100, sitting 30
		// above the panel bottom.
		scrollPane.setSize(bkg.getWidth()-200, bkg.getHeight()-170);
		scrollPane.setPosition(bkg.getX(Align.center)-scrollPane.getWidth()/2, bkg.getY()+30);
		// Scrolls vertically only. With horizontal scrolling off, the pane keeps the label at its
		// own width, so wrapped text grows downward and is scrolled up and down.
		scrollPane.setScrollingDisabled(true, false);
		
		// Matching the pane width gives the wrapped lines a fixed width; the height set here is
		// only a starting size.
		lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
		// Top-left for both the text block and each line, so short rule texts start at the top of
		// the pane instead of its middle.
		lblContent.setAlignment(Align.topLeft, Align.topLeft);
		lblContent.setWrap(true);
		
		addActor(scrollPane);
		
		// Lays the named buttons left to right from x 18 along the panel bottom. Each starts at
		// the previous one's right edge minus 1 to 10 pixels, so neighbouring edges overlap
		// slightly.
		btnTienlen.setPosition(18,bkg.getY());
		btnPhom.setPosition(btnTienlen.getX()+btnTienlen.getWidth()-1,btnTienlen.getY());
		btnPoker.setPosition(btnPhom.getX()+btnPhom.getWidth()-1,btnPhom.getY());
		btnXito.setPosition(btnPoker.getX()+btnPoker.getWidth()-2,btnPoker.getY());
		btnLieng.setPosition(btnXito.getX()+btnXito.getWidth()-2,btnXito.getY());
		btnBacay.setPosition(btnLieng.getX()+btnLieng.getWidth()-5,btnLieng.getY());
		btnMaubinh.setPosition(btnBacay.getX()+btnBacay.getWidth()-10,btnBacay.getY());
		btnSam.setPosition(btnMaubinh.getX()+btnMaubinh.getWidth()-5, btnMaubinh.getY());
		btnCHAN.setPosition(btnSam.getX()+btnSam.getWidth()-5, btnSam.getY());
		
		// Eleven slots indexed like mybtn and btnname. Each text must go in the slot of its
		// matching tab name, because resetButton shows luatchoi[curr] with no other mapping.
		luatchoi=new String[11];
		// Slot 2 holds the Tiến lên rules: card combinations, special beats, instant-win cases and
		// the penalty conversion table.
		luatchoi[2]="* Rác : là những lá bài riêng lẻ không thể kết hợp với lá bài còn lại. Một lá bài rác chỉ có thể được mang ra đánh thắng một lá bài rác khác khi nó có giá trị cao hơn lá bài kia, hoặc cùng giá trị với bài kia nhưng có nước bài cao hơn\n"+
					"* Đôi : 2 quân bài có cùng giá trị như nhau. Đôi bài đánh thắng một đôi bài khác khi nó có giá trị cao hơn đôi bài kia, hoặc cùng giá trị với đôi bài kia nhưng có nước bài cao hơn.\n" +
					"* Sám cô (Bộ ba) : 3 quân bài cùng giá trị như nhau. Sám cô có thể đánh thắng một Sám cô khác khi nó có giá trị cao hơn Sám cô kia, hoặc cùng giá trị với Sám cô kia nhưng có nước bài cao hơn.\n"+
					"* Sảnh: 3 quân bài hay nhiều quân bài hợp thành một dãy số liên tiếp. Một Sảnh có thể đánh thắng một Sảnh khác khi nó có giá trị cao hơn Sảnh kia, hoặc cùng giá trị với Sảnh kia nhưng có nước bài cao hơn.\n"+
					"* Tập hợp đặc biệt: Tứ quý :4 quân bài cùng giá trị như nhau. Một Tứ quý có thể đánh thắng một Tứ quý khác khi nó có giá trị cao hơn Tứ quý kia.\n"+
					"* 3Đôi thông : 6 quân bài hợp thành một dãy liên tiếp của 3 đôi. 3 Đôi thông có thể đánh thắng 3 Đôi thông khác khi nó có giá trị cao hơn 3 Đôi thông kia, hoặc cùng giá trị với 3 Đôi thông kia nhưng có nước bài cao hơn.\n"+
					"* 4 Đôi thông: 8 quân bài hợp thành một dãy liên tiếp của 4 đôi.Cách thắng cũng giống như 3 Đôi thông. 5 Đôi thông: 10 quân bài hợp thành một dãy liên tiếp của 5 đôi.Cách thắng cũng giống như 3 Đôi thông. 6 Đôi thông: 12 quân bài hợp thành một dãy liên tiếp của 6 đôi. Cách thắng cũng giống như 3 Đôi thông.\n" + 
					"* Những kết hợp đặc biệt này có khả năng đánh thắng (thường gọi là chặt lá bài(hay kết hợp) lớn nhất là 2 (thường gọi Heo):\n"+
					"* 3 Đôi thông được chặt một heo, và chặt chồng lên 3 đôi thông nhỏ hơn nó (nhưng phải theo vòng chơi).\n"+ 
					"* Tứ quý được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông bất kì, chặt chồng lên tứ quý nhỏ hơn nó (nhưng phải theo vòng chơi).\n"+
					"* 4 Đôi thông được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông, chặt chồng lên tứ quý, chặt chồng lên 4 đôi thông nhỏ hơn nó (tự do, không phải theo vòng chơi).\n"+
					"* Chặt chồng cuối cùng là tổng kết tất cả các hành vi chặt trước đó. Người bị chặt sau cùng sẽ phải chịu toàn bộ xu chặt.\n"+
					"\tCÁC TRƯỜNG HỢP TỚI TRẮNG\n"+
					"* Nếu một người có bộ Sảnh Rồng, 5 đôi thông liền nhau, 6 đôi thường, tứ quý 2 thì được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (nhưng không tính thối hai và các trường hợp đặc biệt)\n"+
					"* Nếu một người đánh hết 13 lá bài của mình mà những người còn lại chưa đánh được lá bài nào thì người đó được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (đồng thời tính thối hai và các trường hợp đặc biệt)\n"+
					"* Ở ván bài đầu tiên của một bàn/ phòng, nếu người chơi có Tứ Quý 3 tính thắng trắng \n"+
					"* Nếu có nhiều trường hợp Tới Trắng ở ván đầu tiên thì người nào có 3 Bích sẽ được xử thắng. Trong các ván khác, người nào có lượt đánh trước sẽ được xử thắng\n"+
					"\tTỈ LỆ CỘNG TRỪ XU\n"+
					"* Căn cứ vào số lá bài còn lại trên tay mỗi người khi có người về nhất hoặc tới trắng.\n"+
					"* Số lá bài bị phạt được tính bởi số lá bài bình thường và số lá bài đặc biệt quy đổi ra.\n"+
					"* Cách quy đổi lá bài đặc biệt ra lá bài bình thường như sau:\n"+
					"\t- 3 Bích \t\t\t 10 lá bài bình thường\n"+ 
					"\t- 2 Đen \t\t\t\t 10 lá bài bình thường\n"+ 
					"\t- 2 Đỏ \t\t\t\t 20 lá bài bình thường\n"+
					"\t- 3 Đôi Thông \t\t 20 lá bài bình thường\n"+
					"\t- Tứ Quý \t\t\t 40 lá bài bình thường\n"+
					"\t- 4 Đôi Thông \t\t 60 lá bài bình thường\n" +
					"\t* Nếu người chơi đánh 3 bích cuối cùng để về nhất thì nhân 2 số lá bài trên tay của người chơi +  số lá bài của các trường hợp đặc biệt.\n";

					// The remaining slots are filled in mixed order (5, 7, 8, 6, 9, 4, 3, 0, 1,
					// 10); only the index decides which tab shows each text.
					luatchoi[5]="*Game phỏm Tá lả sử dụng bộ bài tây 52 lá. Số lượng người chơi: 2-4 người (tốt nhất là chơi 4 người)\n"+
					"*Mỗi người chơi được chia 9 lá (riêng người đi trước thì là 10 lá)\n"+
					"*Người đi trước ván phỏm đầu tiên: chủ room. Bắt đầu từ ván thứ 2, người đi trước là người thắng ván trước đó.\n" + 
					"* Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n"+
					"* Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n" + 
					"* Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n" +
					"* Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.\";\n"+
					"*Sau khi hạ hết thì tính điểm các quân bài:\n"+
					"Bài A, 2, 3, 4, 5, 6, 7, 8, 9, 10: bài bao nhiêu thì bấy nhiêu điểm\n" +
					"Bài J tính là 11 điểm\n" +
					"Bài Q tính là 12 điểm\n" +
					"Bài K tính là 13 điểm\n" +
					"Chú ý: 1 phỏm trong ván bài tá lả chỉ ăn được tối đa 1 quân bài.\n"+
					"*Nhất - ăn tất. Nhì - mất 1 lần xu cược. Ba - mất 2 lần xu cược. Bét - mất 3 lần xu cược & Móm - mất 8 lần xu cược.\n";

					luatchoi[7]="*Bắt đầu mỗi ván bài, mỗi người chơi sẽ được chia 2 lá bài, đây là những lá bài riêng của bạn và không ai được nhìn thấy bài của nhau. Các người chơi  sẽ cược một mức bằng mức cược của bàn đấu.\n" +
					"*Sau đó lần lượt 5 lá bài tiếp theo sẽ được chia làm 3 đợt và hiển thị trên bàn, 5 lá này đều được mở ra và mọi người đều có thể thấy nó\n" +
					"*Khi đến lượt mình đặt cược, người chơi có thể lựa chọn: Úp bỏ, Nhường, Tố, Tố Tất tùy theo điều kiện của vòng.\n" +
					"*Sau khi kết thúc 4 vòng cược, người chơi sẽ được ghép lá bài riêng với các lá bài chung tạp thành Poker hand. Thứ tự thắng thua như sau:\n" +
					"\u23ab\tThùng phá sảnh: 5 lá bài vừa là thùng vừa là sảnh\n" +
					"\u23ab\tTứ quí : có 4 lá bài cùng giá trị\n" +
					"\u23ab\tCù lũ : 1 bộ ba lá cùng 1 bộ đôi\n" +
					"\u23ab\tThùng: 5 cây cùng 1 chất\n" +
					"\u23ab\tSảnh: 5 lá bài tạo thành 1 dãy liên tiếp\n" +
					"\u23ab\tSám cô: bộ bài có ba cây giống nhau về giá trị\n" +
					"\u23ab\tThú: bộ bài có 2 đôi\n" +
					"\u23ab\tĐôi: bộ bài có một đôi\n" +
					"\u23ab\tLá bài cao (High cards): Nếu mà bạn không có đến 1 đôi, thì bạn nhìn cả bài trên bàn lẫn bài trên tay mình để xem đâu là lá lớn nhất mà mình có được khi kết hợp cả bài trên tay lẫn dưới bàn.\n";
					luatchoi[8]="Game sử dụng bộ bài 52 lá (từ bộ tứ 7 đến bộ tứ A).\n" +
					"+ Thứ tự đánh bài ngược chiều kim đồng hồ\n" +
					"+ Sau khi bắt đầu, bài sẽ được chia cho mỗi người trong phòng 2 cây và mỗi người sẽ được quyền lựa chọn 1 lá bài ngửa ra, còn 1 lá úp xuống\n" +
					"+ Tố tất cả: cược tất cả xu bạn có. Số xu này không vượt quá mức cược tối đa.\n" + 
					"+ Theo: Khi bạn nhấn Theo, bạn sẽ cược thêm số xu bằng với số xu người trước đã Tố.\n" +
					"+ Úp bỏ: Trong trường hợp bài của bạn quá yếu so với đối phương hoặc bạn muốn bỏ cuộc, bạn có thể sử dụng nút Úp bỏ. Lúc này bạn sẽ bị mất số gold mà mình đã đặt cược.\n" +
					"+ Sau khi mỗi người đã có đủ 5 lá, người có bộ bài lớn nhất sẽ là người thắng\n" +
					"+ Trong trường hợp hai người chơi có bộ bài giống hệt nhau về số, trật tự chất của bài Bridge sẽ quyết định: Bích > Cơ > Rô > Tép/Chuồn\";\n";
					luatchoi[6]="-Số  người tham gia chơi liêng: từ 2 đến 9 người\n"+
					"-Trước khi chia bài, tất cả người chơi sẽ bỏ ra một số xu bằng nhau (xu sàn).\n" +
					"- Mỗi người chơi sẽ được chia 3 lá và ba lá bài này đối thủ không hề biết trước.\n" +
					"- Sau đó người chơi bắt đầu đặt cược. Chỉ có một vòng cược duy nhất.\n" +
					"- Sau khi mọi người đặt xu cược, người nào có bộ bài mang giá trị cao nhất sẽ là người thắng cuộc.";

					luatchoi[9]="- Bộ bài Game 3 cây gồm 36 cây sau khi loại bỏ các quân bài 10, J(bồi), Q(đầm), K(già).\n" +
					"- Số lượng người chơi giới hạn: từ 2 đến 9 người.\n" + 
					"- Sau khi người chơi đặt cược, ván bài được bắt đầu.\n" + 
					"- Mỗi người chơi được chia lần lượt 3 quân bài ngẫu nhiên, tính tổng điểm 3 lá bài và trừ đi bội số của 10 (lấy phân lẻ) làm kết quả so sánh.\n" +
					"- Nếu điểm bằng nhau sẽ so sánh từng quân bài của hai bên. Trước tiên là so theo chất theo thứ tự Rô, Cơ, Tép, Bích. Sau đó so theo con số của chất, lớn ăn bé. Trường hợp đặc biệt, bài có Át rô là bài có chất cao nhất.";
					luatchoi[4]="*Người chơi có 60s để sắp xếp bài của mình trước khi đọ bài với những người chơi còn lại trong ván chơi đánh bài mậu binh.\n" +
					"* Mỗi người chơi sẽ được chia 13 lá bài, được chia thành 3 chi. Chi đầu và giữa gồm 5 lá bài. Chi cuối gồm 3 lá bài.\n" +
					"* Yêu cầu người chơi đánh bài mậu binh phải sắp xếp sao cho chi trước mạnh hơn chi sau. Nếu người chơi đánh bài không tuân thủ đúng quy tắc rất dễ bị hệ thống đánh dấu là Binh Lủng \n"+
					"*Các trường hợp Mậu Binh thắng trắng: Độ mạnh giảm dần như sau:\n"+
					"¬\tRồng cuốn: Gồm 13 lá thừ 2 đến A và đồng chất. Người chơi được 78 lần xu cược.\n"+
					"¬\tSảnh rồng: Gồm 13 lá bài từ 2 đến A không đồng chất. Người chơi được 39 lần xu cược.\n"+
					"¬\tNăm đôi 1 sám: Gồm 5 đôi và 1 bộ ba trong 13 lá bài. Người chơi được 18 lần xu cược.\n"+
					"¬\tLục phé bôn: Gồm 6 đôi trong 13 lá bài. Người thắng được 18  lần xu cược.\n"+
					"¬\tBa thùng: Gồm 3 thùng tại cả 3 chi. Người chơi được 10 lần xu cược.\n"+
					"Ba sảnh: Gồm 3 sảnh tại cả 3 chi. Người chơi dược 10 lần xu cược.";
					luatchoi[3]="– Số người chơi: 2 đến 4 người.\n" +
					"– Bộ bài 52 quân, chia cho mỗi người 10 quân.\n" +
					"– Lá bài nhỏ nhất là 3, theo thứ tự tăng dần 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2.\n" +
					"– Các quân bài không so sánh chất, chỉ so sánh giá trị, bài có giá trị cao hơn là lớn hơn(2♥ không chặt được 2♣, K♦ không chặt được K♣).\n" +
					"– Vòng đánh ngược chiều kim đồng hồ.\n" +
					"– Ván đầu tiên người đánh trước sẽ được chọn ngẫu nhiên (nếu không ai báo Sâm) để đảm bảo công bằng. Từ ván thứ 2 trở đi, người nào thắng ván trước sẽ được đi trước. Nếu người thắng ván trước thoát ra hoặc bàn chỉ còn người thắng thì ván tiếp theo sẽ được coi là ván đầu tiên.\n" +
					"– Nếu có 1 hoặc nhiều người báo Sâm thi người báo trước đánh trước, nếu không ai chặn được và người đó về nhất thì các người chơi còn lại đền Sâm, nếu có ai chặn được 1 bộ thì ván chơi dừng ngay, người báo Sâm phải đền Sâm cho người chặn.\n" +
					"– Khi người chơi đánh ra 1 lá hoặc bộ bài, người tiếp theo phải chặn bằng 1 lá hoặc bộ bài mạnh hơn. Nếu không chặn được thì gọi là bỏ lượt và người đó sẽ không được đánh cho đến khi kết thúc vòng.\n" +
					"– Những bộ bài có cùng số lượng lá bài thì bộ bài mạnh hơn là bộ bài có lá cao nhất có giá trị lớn hơn.\n"+
					"– Nếu người chơi đánh và không có ai chặn thì vòng chơi kết thúc, người này có quyền đánh tiếp theo tùy ý.\n" +
					"– Ván bài kết thúc khi có một người đánh hết 10 cây trên tay.\n" +
					"*Trong game Sâm bộ bài không phân biệt chất Cơ, Rô, Tép, Bích.\n" +
					"*Bộ bài có giá trị bé đến lớn như sau: 3, 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2. 3 là bé nhất, 2 là lớn nhất.\n" +
					"*Các bộ bài trong game Sâm:\n" +
					"-Đôi: 2 quân bài cùng giá trị: 33, 44, 77\n" +
					"-Xám cô:3 cây cùng giá trị: 777\n" +
					"-Sảnh: Có 3 cây trở lên có giá trị liên tiếp: 345, 5678\n" +
					"-Tứ quý: 4 cây cùng giá trị\\nChủ bàn sẽ là người đánh trước, nếu không có ai báo sâm.\n" +
					"*Từ ván thứ 2 trở đi, người thắng ván trước sẽ được đánh trước. Lượt chơi theo ngược chiều kim đồng hồ. Bắt đầu ván bài người chơi được quyền báo Sâm.Người báo Sâm nhanh nhất sẽ được đánh đầu tiên.\n" +
					"*Người báo Sâm, nếu có thể đánh hết lá bài mà không bị ai chặn thì sẽ báo Sâm thành công.\n" +
					"*Nếu người báo Sâm bị chặn trước khi hết bài thì sẽ báo Sâm không thành công.\n" +
					"*Nếu không báo Sâm thì lượt chơi sẽ bắt đầu từ nhà cái như bình thường.";
					luatchoi[0]="*Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu\n" +
					"*Bước 2: Nhập số muốn dự đoán\n" +
					"*Bước 3: Chọn nút Đồng ý để xác nhận\n" +
					"*Bước 4: Theo dõi kết quả để biết Thắng hay Thua\n" +
					"- Tài  =>11 điểm, Xỉu=<10 điểm\n" +
					"*Cách chơi game:\n" +
					"+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n" +
					"+ Khi kết thúc thời gian lựa chọn, nếu số hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n" +
					"+Trả xu khi có kết quả \n";
					luatchoi[1]=" Luật chơi xóc đĩa:\n" + 
					"1. Hệ thống làm nhà cái:\n" +
					"Người chơi vào bàn, nhà cái sẽ xóc đĩa, trong khoảng thời gian 20s người chơi có thể đặt cược vào các cửa:\n" +
					"+ Chẵn (1x1)\n" +
					"+ Lẻ (1x1)\n" +
					"+ Tứ chẵn (1x10)\n" +
					"+ Tứ lẻ (1x10)\n" +
					"+ 3 trắng 1 đỏ (1x3)\n" +
					"+ 3 đỏ 1 trắng (1x3).\n"+
					"- Thế nào là chẵn: Kết quả có 2 vị (xúc xắc) úp và 2 vị ngửa hoặc 4 vị úp hoặc 4 vị ngửa. Có thể phân biệt úp, ngửa bằng màu sắc của con xúc xắc.\n" +
					"- Thế nào là lẻ: Kết quả có 1 con úp, 3 con ngửa hoặc 1 con ngửa, 3 con úp.\n" +
					"2. Người chơi làm nhà cái:\n"+
					"- 20s đầu tiên: hệ thống sẽ xóc dĩa, để cho người chơi đặt cược, hủy cược, đặt gấp đôi, chọn mức cược.\n" +
					"- 10s tiếp theo là thời gian dành cho người chơi là nhà cái có thể chọn 1 trong các lựa chọn sau: bán cửa chẵn, bán cửa lẻ, cân hết.\n"+
					"Như nào gọi là bán cửa chẵn, bán cửa lẻ, cân hết???\n" +
					"+ Bán cửa chẵn/lẻ là: nhà cái bán hết cửa lẻ để trả lại xu cho người chơi, không ôm cửa đó nữa. Trong trường hợp về cửa đó cũng không được ăn.\n" +
					"+ Cân hết: nhà cái cân hết nghĩa là: số xu cược của người chơi cùng đặt vào cửa nào không về nhà cái sẽ được thu hết, số xu ở cửa thắng thì trả cho người chơi.\n" +
					"- Trường hợp tổng số xu thắng/thua trong ván vượt quá số xu của nhà cái đang có thì nhà cái chỉ được nhận/mất đi số xu mà nhà cái đang có. Số xu còn lại hệ thống sẽ tự cân.\n"+
					"- Khi số xu của người chơi làm nhà cái nhỏ hơn số xu min để làm nhà cái, thì người chơi đó sẽ không được làm nhà cái nữa và nhận được alert thông báo: “bạn không đủ xu để làm nhà cái, cần ít nhất xxx xu để làm nhà cái của bàn cược xxx Xu";
					luatchoi[10]=" + Giống đánh phỏm. Tối đa 4 người chơi, mỗi người được chia 19 lá. Số lá còn lại đặt dưới chiếu gọi là nọc.\n" +
					"+ Mỗi người đến lượt mình có thể bốc 1 lá từ nọc, rồi có thể ăn lá ấy và đánh 1 lá khác. Cũng có thể ăn lá người cửa trước vừa đánh.\n" +
					"+ Mục đích là để tròn bài rồi ù.\n" + 
					"+ Tròn bài, tức là bài gồm toàn các \"bộ\". Giống trong chơi phỏm, khi bài toàn các \"phỏm\", không lẻ lá nào thì là ù. \"Bộ\" trong tròchơi chắn là chắn, hoặc cạ.\n"+
					"+ Chắn: là 2 lá giống hệt nhau, ví dụ 2 lá cửu văn, hoặc 2 lá chi chi.\n" +
					"+ Cạ: là 2 lá cùng số, khác chất, ví dụ lá cửu vạn và lá cửu văn.\n";
		
		// Selects tab 0 once everything exists, so the panel opens on the first game's rules with
		// its tab marked.
		resetButton(0);
	}
	/**
	 * Switches to tab-strip mode for index curr. It hides the game title, shows every tab, stores
	 * curr, disables only tab curr and loads luatchoi[curr]. curr must be 0..10; any other value
	 * fails at the luatchoi lookup, after the loops have run and currentIndex has been set.
	 */
	public void resetButton(int curr){
		lbl_gamename.setVisible(false);
		// Undoes the hiding done by setHuongDan, so any tab click or step returns the panel to
		// tab-strip mode.
		for (int i = 0; i < mybtn.length; i++) {
			mybtn[i].setVisible(true);
		}
		
		// Stored before the lookup so that next and back step from this index afterwards.
		currentIndex=curr;
		// For example, curr 3 disables mybtn[3] and re-enables the other ten, so exactly one tab
		// looks selected.
		for (int i = 0; i < mybtn.length; i++) {
			if (i==curr) {
				mybtn[i].setDisabled(true,false);
			}else {
				mybtn[i].setDisabled(false,false);
			}
		}
		// Replaces the previous rule text in the same label.
		lblContent.setText(luatchoi[curr]);
	}
	/**
	 * Single-game mode. It runs resetButton first to update the content and currentIndex, then
	 * reverses its visibility changes by showing the title and hiding every tab. Calling
	 * resetButton later, through next, back or the named buttons, brings the tabs back and hides
	 * the title.
	 */
	public void setHuongDan(int index) {
		resetButton(index);
		lbl_gamename.setVisible(true);
		for (int i = 0; i < mybtn.length; i++) {
			mybtn[i].setVisible(false);
		}
		// Every index from 0 to 10 has its own case, so a valid index always replaces the previous
		// title text.
		switch (index) {
		case 2:// kiểm tra xem là game nào đang chơi
			lbl_gamename.setText("TLMN");
			break;
		case 0:// kiểm tra xem là game nào đang chơi
			lbl_gamename.setText("CHƯA BIẾT");
			break;
		case 1:// kiểm tra xem là game nào đang chơi
			lbl_gamename.setText("XÓC ĐĨA");
			break;
		case 3:// kiểm tra xem là game nào đang chơi
			lbl_gamename.setText("SÂM");
			break;
		case 4:// kiểm tra xem là game nào đang chơi
			lbl_gamename.setText("MẬU BINH");
			break;
		case 6:// kiểm tra xem là game nào đang chơi
			lbl_gamename.setText("LIÊNG");
			break;
		case 5:		// kiểm tra xem là game nào đang chơi
			lbl_gamename.setText("PHỎM");
			break;
		case 7:		// kiểm tra xem là game nào đang chơi
			lbl_gamename.setText("POKER");
			break;
		case 8:// kiểm tra xem là game nào đang chơi
			lbl_gamename.setText("XÌ TỐ");
			break;
		case 9:// kiểm tra xem là game nào đang chơi
			lbl_gamename.setText("BA CÂY");
			break;
		case 10:// kiểm tra xem là game nào đang chơi
			lbl_gamename.setText("CHẮN");
			break;
		}
	}
	/**
	 * Moves one tab forward and clamps at 10, the last of the 11 slots. From 10 the index goes to
	 * 11 and is set back to 10, so resetButton reselects the same tab.
	 */
	public void next(){
		currentIndex++;
		if (currentIndex>=10) {
			currentIndex=10;
		}
		resetButton(currentIndex);
	}
	/**
	 * Mirror of next, clamping at 0: from 0 the index goes to -1 and back to 0, so tab 0 stays
	 * selected.
	 */
	public void back(){
		currentIndex--;
		if (currentIndex<=0) {
			currentIndex=0;
		}
		resetButton(currentIndex);
	}
	/**
	 * These named buttons are created and placed in a row along the panel bottom by initGroup.
	 * Each one's click handler selects a rule index and marks that button as the selected,
	 * disabled one.
	 */
	private MyButton btnPoker;
	private MyButton btnLieng;
	private MyButton btnXOCDIA;
	private MyButton btnPhom;
	private MyButton btnMaubinh;
	private MyButton btnCHAN;
	private MyButton btnXito;
	private MyButton btnSam;
	private MyButton btnBacay;
	private MyButton btnTaixiu;
}
