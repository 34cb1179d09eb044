/*
 * Lets the player build a bet amount on a TaiXiuStage, then send it or cancel it. Two input panels
 * share one row of controls. In chonnhanh, preset buttons add fixed sums to the stage's tiendat
 * through datCuocNhanh. In sokhac, a digit keypad appends to strTiendat through datCuocSoKhac and
 * reparses it into tiendat. The stage's chon field picks the label that shows the running amount:
 * lblDatTai for 0x01, lblDatXiu for 0x02, and neither for any other value. Switching panels clears
 * the amount, and onHide resets all shared state, so chon must be set again before the next use.
 */
package com.telririo.svip.stagegame.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.telririo.svip.controller.ResourceManager;

public class ChonMucCuoc extends Group {
	/**
	 * btnSokhac and btnChonNhanh sit in the same slot and only one is visible at a time; each one
	 * switches to the other panel.
	 */
	MyButton btnSokhac, btnChonNhanh, btnDongY, btnHuy;
	/**
	 * Preset panel, visible at start, laid out as a grid of four columns and two rows above the
	 * control row.
	 */
	Group chonnhanh;
	MyButton btn1k, btn5k, btn10k, btn50k;
	MyButton btn100k, btn500k, btn1M, btn10M;

	/**
	 * Keypad panel, hidden at start and shown in place of chonnhanh.
	 */
	Group sokhac;
	MyButton btn1, btn2, btn3, btn4, btn5;
	MyButton btn6, btn7, btn8, btn9, btn0;
	MyButton btn000, btnDel;
	/**
	 * Holds all the bet state this class reads and writes: chon, tiendat, strTiendat and the two
	 * amount labels.
	 */
	private TaiXiuStage taiXiuStage;

	public ChonMucCuoc(final TaiXiuStage taiXiuStage) {
		this.taiXiuStage = taiXiuStage;
		// ///////----- CHON SO KHAC
		btnSokhac = new MyButton("SỐ KHÁC", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				chonnhanh.setVisible(false);
				sokhac.setVisible(true);
				btnChonNhanh.setVisible(true);
				btnSokhac.setVisible(false);

				// The amount is dropped whenever the panel changes, which keeps strTiendat and
				// tiendat in step, since datCuocNhanh changes only tiendat. The chosen label is
				// blanked and the other one shows 0. With chon 0 nothing is reset.
				if (taiXiuStage.chon == 0x01) {
					taiXiuStage.lblDatTai.setText("");
					taiXiuStage.lblDatXiu.setText("0");

					taiXiuStage.tiendat = 0;
					taiXiuStage.strTiendat = "";
				} else if (taiXiuStage.chon == 0x02) {
					taiXiuStage.lblDatTai.setText("0");
					taiXiuStage.lblDatXiu.setText("");

					taiXiuStage.tiendat = 0;
					taiXiuStage.strTiendat = "";
				}
			}
		};
		// Widened by 30. btnChonNhanh copies its width and btnHuy its whole size, so the two swap
		// buttons fill the same slot.
		btnSokhac.setSize(btnSokhac.getWidth() + 30, btnSokhac.getHeight());
		btnSokhac.setVisible(true);

		// ///////----- CHON nhanh
		btnChonNhanh = new MyButton("CHỌN NHANH", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				chonnhanh.setVisible(true);
				sokhac.setVisible(false);
				btnChonNhanh.setVisible(false);
				btnSokhac.setVisible(true);
				// Same reset as the keypad switch, for the same reason.
				if (taiXiuStage.chon == 0x01) {
					taiXiuStage.lblDatTai.setText("");
					taiXiuStage.lblDatXiu.setText("0");

					taiXiuStage.tiendat = 0;
					taiXiuStage.strTiendat = "";
				} else if (taiXiuStage.chon == 0x02) {
					taiXiuStage.lblDatTai.setText("0");
					taiXiuStage.lblDatXiu.setText("");

					taiXiuStage.tiendat = 0;
					taiXiuStage.strTiendat = "";
				}
			}
		};
		btnChonNhanh.setFontScale(0.8f);
		btnChonNhanh.setVisible(false);
		btnChonNhanh.setWidth(btnSokhac.getWidth());

		// ///////----- dong y
		btnDongY = new MyButton("Đồng y\u0301", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				// send data
				if (taiXiuStage.tiendat != 0) {
					SendData.onCuocTaiXiu((byte) taiXiuStage.chon, taiXiuStage.tiendat, (byte) 0x02);
					onHide();
				} else {
					taiXiuStage.screen.dialogThongBao.onShow("Vui lòng chọn mức cược > 0");
				}

			}
		};
		btnDongY.setFontScale(0.8f);

		// ///////----- huy
		btnHuy = new MyButton("HỦY", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				onHide();
			}
		};
		btnHuy.setSize(btnSokhac.getWidth(), btnSokhac.getHeight());

		// The control row is laid out right to left from x = 380, the width of chonnhanh. btnHuy
		// sits flush right, then btnDongY and btnSokhac each sit 10 px further left, and
		// btnChonNhanh takes btnSokhac's spot.
		btnHuy.setPosition(380 - btnHuy.getWidth(), 0);
		btnDongY.setPosition(btnHuy.getX() - btnDongY.getWidth() - 10, btnHuy.getY());
		btnSokhac.setPosition(btnDongY.getX() - btnSokhac.getWidth() - 10, btnHuy.getY());
		btnChonNhanh.setPosition(btnSokhac.getX(), btnSokhac.getY());

		addActor(btnSokhac);
		addActor(btnChonNhanh);
		addActor(btnDongY);
		addActor(btnHuy);

		// ///////----- chon nhanh
		chonnhanh = new Group();
		chonnhanh.setSize(380, 80);
		// Placed 10 px above the top of the control row, so the panels sit over the buttons.
		chonnhanh.setPosition(0, btnDongY.getY(Align.top) + 10);

		addActor(chonnhanh);

		// ///////----- btn 1k
		btn1k = new MyButton("1K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocNhanh(1000l);
			}
		};
		// btn1k is narrowed by 20 and most presets copy its width; btn100k and btn1M keep their
		// default width.
		btn1k.setSize(btn1k.getWidth() - 20, btn1k.getHeight());
		chonnhanh.addActor(btn1k);

		// ///////----- btn 5k
		btn5k = new MyButton("5K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocNhanh(5000l);
			}
		};
		btn5k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn5k);

		// ///////----- btn 10k
		btn10k = new MyButton("10K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocNhanh(10000l);
			}
		};
		btn10k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn10k);

		// ///////----- btn 50k
		btn50k = new MyButton("50K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocNhanh(50000l);
			}
		};
		btn50k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn50k);

		// ///////----- btn 100k
		btn100k = new MyButton("100K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocNhanh(100000l);
			}
		};

		chonnhanh.addActor(btn100k);

		// ///////----- btn 500k
		btn500k = new MyButton("500K", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocNhanh(500000l);
			}
		};
		btn500k.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn500k);

		// ///////----- btn 1M
		btn1M = new MyButton("1M", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocNhanh(1000000l);
			}
		};

		chonnhanh.addActor(btn1M);

		// ///////----- btn 10M
		btn10M = new MyButton("10M", ResourceManager.shared().atlasSvip.findRegion("taixiu_cuoc"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocNhanh(10000000l);
			}
		};
		btn10M.setWidth(btn1k.getWidth());
		chonnhanh.addActor(btn10M);

		// btn10k anchors the bottom row at (10, 2), and btn1k starts the top row one button height
		// plus 8 above it. Columns follow with 8 px gaps: the top row is 1K 5K 100K 500K and the
		// bottom row is 10K 50K 1M 10M. Each bottom button takes its x from the top button in its
		// column.
		btn10k.setPosition(10, 2);
		btn1k.setPosition(btn10k.getX(), btn10k.getHeight() + 8);

		btn5k.setPosition(btn1k.getX(Align.right) + 8, btn1k.getY());

		btn50k.setPosition(btn5k.getX(), btn10k.getY());
		btn100k.setPosition(btn5k.getX(Align.right) + 8, btn1k.getY());

		btn500k.setPosition(btn100k.getX(Align.right) + 8, btn100k.getY());
		btn1M.setPosition(btn100k.getX(), btn10k.getY());
		btn10M.setPosition(btn500k.getX(), btn1M.getY());

		// ///////----- du lieu so khac
		sokhac = new Group();
		sokhac.setVisible(false);
		sokhac.setSize(520, 120);
		// The keypad sits 20 px right of and 5 px below the preset panel's origin, covering the
		// same area when shown.
		sokhac.setPosition(20, chonnhanh.getY() - 5);

		addActor(sokhac);

		// ///////----- btn1
		btn1 = new MyButton("1", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocSoKhac("1");
			}
		};

		sokhac.addActor(btn1);

		// ///////----- btn2
		btn2 = new MyButton("2", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocSoKhac("2");
			}
		};

		sokhac.addActor(btn2);

		// ///////----- btn3
		btn3 = new MyButton("3", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocSoKhac("3");
			}
		};

		sokhac.addActor(btn3);

		// ///////----- btn4
		btn4 = new MyButton("4", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocSoKhac("4");
			}
		};

		sokhac.addActor(btn4);

		// ///////----- btn5
		btn5 = new MyButton("5", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocSoKhac("5");
			}
		};

		sokhac.addActor(btn5);

		// ///////----- btn6
		btn6 = new MyButton("6", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocSoKhac("6");
			}
		};

		sokhac.addActor(btn6);

		// ///////----- btn7
		btn7 = new MyButton("7", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocSoKhac("7");
			}
		};

		sokhac.addActor(btn7);

		// ///////----- btn8
		btn8 = new MyButton("8", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocSoKhac("8");
			}
		};

		sokhac.addActor(btn8);

		// ///////----- btn9
		btn9 = new MyButton("9", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocSoKhac("9");
			}
		};
		sokhac.addActor(btn9);

		// ///////----- btn0
		btn0 = new MyButton("0", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocSoKhac("0");
			}
		};

		sokhac.addActor(btn0);

		// ///////----- btn000
		btn000 = new MyButton("00", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				datCuocSoKhac("00");

			}
		};

		sokhac.addActor(btn000);

		// ///////----- btn del
		btnDel = new MyButton("<-", ResourceManager.shared().atlasSvip.findRegion("taixiu_sokhac"), Color.valueOf("733609")) {

			@Override
			public void precessClicked() {
				try {
					// Removes the last typed character and reparses, so "1500" becomes "150" and
					// tiendat becomes 150. An emptied string gives amount 0.
					if (taiXiuStage.strTiendat.length() > 0)
						taiXiuStage.strTiendat = taiXiuStage.strTiendat.substring(0x00, taiXiuStage.strTiendat.length() - 0x01);
					else
						taiXiuStage.strTiendat = "";

					if (taiXiuStage.strTiendat.equals(""))
						taiXiuStage.tiendat = 0;
					else
						taiXiuStage.tiendat = Long.parseLong(taiXiuStage.strTiendat);

					// An amount of 0 blanks the label here, whereas datCuocSoKhac always shows the
					// formatted amount.
					if (taiXiuStage.chon == 0x01) {
						if (taiXiuStage.tiendat != 0)
							taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
						else
							taiXiuStage.lblDatTai.setText("");
					} else if (taiXiuStage.chon == 0x02) {
						if (taiXiuStage.tiendat != 0)
							taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
						else
							taiXiuStage.lblDatXiu.setText("");
					}
				} catch (NumberFormatException e) {
					// A parse failure is only printed; strTiendat keeps its shortened value and
					// the labels are not updated.
					e.printStackTrace();
				}
			}
		};

		sokhac.addActor(btnDel);

		// set size
		btn1.setSize(btn1.getWidth() - 10, btn1.getHeight() - 10);
		// btn1 was shrunk by 10 in each dimension; every other key copies that size so the two
		// rows line up.
		btn2.setSize(btn1.getWidth(), btn1.getHeight());
		btn3.setSize(btn1.getWidth(), btn1.getHeight());

		btn4.setSize(btn1.getWidth(), btn1.getHeight());
		btn5.setSize(btn1.getWidth(), btn1.getHeight());
		btn6.setSize(btn1.getWidth(), btn1.getHeight());

		btn7.setSize(btn1.getWidth(), btn1.getHeight());
		btn8.setSize(btn1.getWidth(), btn1.getHeight());
		btn9.setSize(btn1.getWidth(), btn1.getHeight());

		btn0.setSize(btn1.getWidth(), btn1.getHeight());
		btn000.setSize(btn1.getWidth(), btn1.getHeight());
		btnDel.setSize(btn1.getWidth(), btn1.getHeight());

		// position
		btn1.setPosition(30, 3);
		// The bottom row holds 1 to 6, starting at x = 30, y = 3, with 3 px gaps.
		btn2.setPosition(btn1.getX(Align.right) + 3, btn1.getY());
		btn3.setPosition(btn2.getX(Align.right) + 3, btn2.getY());
		btn4.setPosition(btn3.getX(Align.right) + 3, btn3.getY());
		btn5.setPosition(btn4.getX(Align.right) + 3, btn4.getY());
		btn6.setPosition(btn5.getX(Align.right) + 3, btn5.getY());

		// The top row (7, 8, 9, 0, 00, delete) starts at the same x, 2 px above the bottom row.
		btn7.setPosition(30, btn6.getY() + btn6.getHeight() + 2);
		btn8.setPosition(btn7.getX(Align.right) + 3, btn7.getY());
		btn9.setPosition(btn8.getX(Align.right) + 3, btn8.getY());
		btn0.setPosition(btn9.getX(Align.right) + 3, btn9.getY());
		btn000.setPosition(btn0.getX(Align.right) + 3, btn0.getY());
		btnDel.setPosition(btn000.getX(Align.right) + 3, btn000.getY());

		// The picker's own size is copied from chonnhanh: 380 by 80.
		setSize(chonnhanh.getWidth(), chonnhanh.getHeight());
	}

	/**
	 * Appends a key's text only while the result stays under 9 characters, so at most 8 digits
	 * (99,999,999), just under the preset cap in datCuocNhanh. For example, "1234567" plus "00" is
	 * 9 long and is ignored, while plus "0" gives 12,345,670. Leading zeros count toward the limit
	 * but vanish in the parse, so "05" gives 5. The amount is reparsed from the whole string each
	 * time and shown through TaiXiuStage.formatMoney; with chon 0 only the stored values change.
	 */
	private void datCuocSoKhac(String value) {
		try {
			if (taiXiuStage.strTiendat.length() < 0x09 && (taiXiuStage.strTiendat + value).length() < 0x09) {
				taiXiuStage.strTiendat = taiXiuStage.strTiendat + value;

				if (taiXiuStage.strTiendat.equals(""))
					taiXiuStage.tiendat = 0;
				else
					taiXiuStage.tiendat = Long.parseLong(taiXiuStage.strTiendat);

				if (taiXiuStage.chon == 0x01)
					taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
				else if (taiXiuStage.chon == 0x02)
					taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds a preset to tiendat unless the total would reach 100,000,000, in which case the click
	 * is ignored. For example, 95,000,000 plus 10M is dropped, while plus 1M gives 96,000,000.
	 */
	private void datCuocNhanh(Long money) {
		if ((taiXiuStage.tiendat + money) < 100000000l) {
			taiXiuStage.tiendat += money;
			if (taiXiuStage.chon == 0x01)
				taiXiuStage.lblDatTai.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
			else if (taiXiuStage.chon == 0x02)
				taiXiuStage.lblDatXiu.setText(TaiXiuStage.formatMoney(taiXiuStage.tiendat));
		}
	}

	/**
	 * Resets the shared bet state: chon goes to 0, both labels show 0, and the amount and typed
	 * string are cleared. Called after a successful send and by the cancel button.
	 */
	public void onHide() {
		setVisible(false);
		taiXiuStage.chon = 0x00;
		taiXiuStage.lblDatTai.setText("0");
		taiXiuStage.lblDatXiu.setText("0");

		taiXiuStage.tiendat = 0;
		taiXiuStage.strTiendat = "";
	}

}
