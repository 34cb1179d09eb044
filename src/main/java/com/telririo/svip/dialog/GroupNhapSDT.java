/*
 * Builds a form with an avatar, a phone-number field and a display-name field, used both for first
 * registration and for changing only the phone number. The onShow variants clear the phone field,
 * load the avatar and set whether the name field is visible. That visibility later makes the
 * confirm button choose the full registration check or the phone-only check. Both checks validate
 * locally through checkSDT and, on success, send the same login-first request with an empty
 * password and the current avatar id. Tapping a field or its icon opens the main screen's shared
 * keyboard.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.base.HttpImageNew;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;

import java.util.ArrayList;

public class GroupNhapSDT extends BaseGroup {
	private Image imgHinh;

	private Image namnu;

	private MyButton btnOk;
	private MyButton btnF52;
	private MyButton btnCancel;
	private Image avata;
	

	private MyTextField txtSDT;
	private MyTextField txtName;

	private Image imgDt;
	private Image imgTen;
	/**
	 * Holds both text fields in order, with each field's index matching its position (phone 0,
	 * name 1). The list is handed to the keyboard together with the bound field.
	 */
	ArrayList<MyTextField> araMytexfiled;

	/**
	 * Gender and avatar id sent with the request. gioitinh is not changed in this class, so it
	 * goes out as 0 here, and idavata follows the last setAva call.
	 */
	byte gioitinh = 0;
	int idavata = 0;

	public GroupNhapSDT(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	/**
	 * Shows a built-in avatar and records its id for the request. id must be a valid index into
	 * ResourceManager.shared().avatars.
	 */
	public void setAva(int id) {
		idavata = id;
		avata.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[id]));
	}

	@Override
	public void initGroup() {
		araMytexfiled = new ArrayList<MyTextField>();

		Image bkg = new Image(ResourceManager.shared().bkg_alert);
		bkg.setSize(bkg.getWidth(), bkg.getHeight());

		Label lbNu = new Label("N\u1eef", ResourceManager.shared().lblStyleTahoma18);
		lbNu.setColor(Color.WHITE);
		lbNu.setAlignment(Align.center);

		imgDt = new Image(ResourceManager.shared().atlasSvip.findRegion("bgdt"));
		imgTen = new Image(ResourceManager.shared().atlasSvip.findRegion("bgTen"));
		imgHinh = new Image(ResourceManager.shared().atlasSvip.findRegion("bgHinh"));
		namnu = new Image(ResourceManager.shared().atlasSvip.findRegion("nu"));
		namnu.setTouchable(Touchable.disabled);

		setSize(bkg.getWidth(), bkg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		avata = new Image(ResourceManager.shared().avatars[0]);
		// Tapping the avatar opens the main screen's avatar dialog.
		avata.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.dialogAvatar.onShow();
			}
		});

		addActor(bkg);
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label lblDangky = new Label("\u0110\u0102NG K\u00dd", ResourceManager.shared().lblFontNew18);
		lblDangky.setColor(Color.WHITE);
		lblDangky.setPosition(bkg.getX(Align.center) - lblDangky.getWidth() / 2, bkg.getY(Align.top) - 35);
		lblDangky.setAlignment(Align.center);
		lblDangky.setWrap(true);
		addActor(lblDangky);

		avata.setPosition(bkg.getX() + 43, bkg.getY(Align.top) - 90 - avata.getHeight());
		addActor(avata);

		MyTextField.TextFieldStyle txtStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fonttahoma20,Color.WHITE,new TextureRegionDrawable(ResourceManager.shared().atlasSvip .findRegion("focus")),
															new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin")),
															new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("Viet_thong_tin")));
		txtStyle.background.setLeftWidth(40);
		txtSDT = new MyTextField("", txtStyle);
		txtSDT.setMessageText("S\u0110T");
		txtSDT.setSize(300, 50);
		txtSDT.setColor(Color.WHITE);
		txtSDT.getStyle().background.setBottomHeight(10);
		txtSDT.getStyle().background.setLeftWidth(50);
		txtSDT.setPosition(avata.getX(Align.right) + 70, avata.getY(Align.top) - txtSDT.getHeight() - 10);
		// Tapping the phone field attaches the keyboard, binds it to txtSDT with its hint, and
		// shows it with this group and the field list.
		txtSDT.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSDT, false, "S\u1ed1 \u0111i\u1ec7n tho\u1ea1i");
				mainGame.mainScreen.keyboard.onShow("Next", false, GroupNhapSDT.this, 1, new ChildScrListener() {
					@Override
					public void onChildScrDismiss(){}
				}, araMytexfiled);
			}
		});
		addActor(txtSDT);

		imgDt.setSize(namnu.getWidth(), namnu.getHeight());
		imgDt.setPosition(txtSDT.getX() + 20, txtSDT.getY(Align.center) - imgDt.getHeight() / 2 + 7);
		// The phone icon sits over the field, so it repeats the field's tap handling. It uses an
		// onShow overload that leaves out the numeric argument.
		imgDt.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtSDT, false, "S\u1ed1 \u0111i\u1ec7n tho\u1ea1i");
				mainGame.mainScreen.keyboard.onShow("Next", false,GroupNhapSDT.this,  new ChildScrListener() {
					@Override
					public void onChildScrDismiss(){}
				}, araMytexfiled);
			}
		});
		addActor(imgDt);

		txtName = new MyTextField("", txtStyle);
		txtName.setMessageText("Nh\u1eadp t\u00ean");
		txtName.setColor(Color.WHITE);
		txtName.setSize(300, 50);
		txtName.getStyle().background.setBottomHeight(10);
		txtName.getStyle().background.setLeftWidth(50);
		txtName.setPosition(txtSDT.getX(), txtSDT.getY() - txtName.getHeight() - 20);
		txtName.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtName, false, "T\u00ean hi\u1ec3n th\u1ecb");
				mainGame.mainScreen.keyboard.onShow("Done", false, GroupNhapSDT.this, 0, new ChildScrListener() {
					@Override
					public void onChildScrDismiss(){}
				}, araMytexfiled);
			}
		});

		// Both fields are registered only after they exist, and index 0 and 1 match their list
		// positions.
		araMytexfiled.add(txtSDT);
		araMytexfiled.add(txtName);
		txtSDT.index = 0;
		txtName.index = 1;

		addActor(txtName);

		imgTen.setPosition(txtName.getX() + 20, txtName.getY(Align.center) - imgTen.getHeight() / 2 + 7);
		// The name icon opens the keyboard through a shorter overload that passes neither a button
		// label nor the field list.
		imgTen.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtName, false, "T\u00ean hi\u1ec3n th\u1ecb");
				mainGame.mainScreen.keyboard.onShow("", false, GroupNhapSDT.this, new ChildScrListener() {
					@Override
					public void onChildScrDismiss(){}
				});
			}
		});
		addActor(imgTen);

		imgHinh.setPosition(avata.getX(Align.right) - imgHinh.getWidth() - 2, avata.getY());
		imgHinh.setTouchable(Touchable.disabled);

		btnOk = new MyButton("\u0110\u1ed3ng \u00fd", ResourceManager.shared().button_xanh, Color.WHITE) {

			@Override
			public void precessClicked() {
				// Name-field visibility, set by onShow, chooses the flow. Visible means
				// registration with the typed name; hidden means a phone change under the stored
				// username.
				if (txtName.isVisible())
					checkInfoDK();
				else
					checkInfoChangeSDT();
			}
		};
		addActor(btnOk);

		btnF52 = new MyButton(ResourceManager.shared().atlasSvip.findRegion("refesh")) {
			@Override
			public void precessClicked() {
				txtName.setText("");
				txtSDT.setText("");
			}
		};

		btnCancel = new MyButton("H\u1ee7y", ResourceManager.shared().button_xanh, Color.WHITE) {

			@Override
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btnCancel);

		// The buttons are centred as a pair: OK ends 10 units left of centre, and Cancel starts 30
		// past OK's right edge, which is 20 right of centre.
		btnOk.setPosition(bkg.getX(Align.center) - btnOk.getWidth() - 10, 35);
		btnCancel.setPosition(btnOk.getX(Align.right) + 30, btnOk.getY());
	}

	/**
	 * Resets the form for registration: it clears the phone field (the name text keeps its value)
	 * and shows the name field. If the stored idAvata is not -1, that built-in picture is used.
	 * Otherwise a non-empty link_Avatar is downloaded into the avatar image, and an empty link
	 * falls back to avatar 0.
	 */
	public void onShow() {
		txtSDT.setText("");
		txtName.setVisible(true);
		if (BaseInfo.gI().mainInfo.idAvata != -1) {
			setAva(BaseInfo.gI().mainInfo.idAvata);
		} else {
			if (!BaseInfo.gI().mainInfo.link_Avatar.equals(""))
				new HttpImageNew().requestAvata(null, BaseInfo.gI().mainInfo.link_Avatar, avata, BaseInfo.gI().mainInfo.nick);
			else
				setAva(0);
		}
	}

	/**
	 * Does the same reset and avatar loading as onShow(), but isRegis sets the name field's
	 * visibility. Passing false switches the confirm button to the phone-change check.
	 */
	public void onShow(boolean isRegis) {
		txtSDT.setText("");
		if (BaseInfo.gI().mainInfo.idAvata != -1) {
			setAva(BaseInfo.gI().mainInfo.idAvata);
		} else {
			if (!BaseInfo.gI().mainInfo.link_Avatar.equals(""))
				new HttpImageNew().requestAvata(null, BaseInfo.gI().mainInfo.link_Avatar, avata, BaseInfo.gI().mainInfo.nick);
			else
				setAva(0);
		}
		txtName.setVisible(isRegis);
	}

	/**
	 * The checks run in order and stop at the first failure, each showing its own message: name
	 * empty, phone empty, name length outside 8 to 20, then phone format. A 7-character name
	 * fails. An 8-character name with phone 0912345678 passes and is sent.
	 */
	private void checkInfoDK() {
		String PASSWORD = "";
		if (txtName.getText().length() <= 0) {
			mainGame.mainScreen.dialogThongBao.onShow(" T\u00ean hi\u1ec3n th\u1ecb kh\u00f4ng \u0111\u01b0\u1ee3c \u0111\u1ec3 tr\u1ed1ng!");
			return;
		}
		if (txtSDT.getText().length() <= 0) {
			mainGame.mainScreen.dialogThongBao.onShow(" S\u1ed1 \u0111i\u1ec7n tho\u1ea1i kh\u00f4ng \u0111\u01b0\u1ee3c \u0111\u1ec3 tr\u1ed1ng!");
			return;
		}
		if (txtName.getText().length() < 8 || txtName.getText().length() > 20) {
			mainGame.mainScreen.dialogThongBao.onShow("T\u00ean hi\u1ec3n th\u1ecb ph\u1ea3i l\u1edbn h\u01a1n 7 v\u00e0 nh\u1ecf h\u01a1n 21 k\u00fd t\u1ef1!");
			return;
		}
		// checkSDT tests length before digits, so a 9-character value containing a letter gets the
		// length message, not the format message.
		if (checkSDT(txtSDT.getText()) == -1) {
			mainGame.mainScreen.dialogThongBao.onShow("Sai \u0111\u1ecbnh d\u1ea1ng s\u1ed1 \u0111i\u1ec7n tho\u1ea1i!");
			return;
		} else if (checkSDT(txtSDT.getText()) == -3) {
			mainGame.mainScreen.dialogThongBao.onShow("S\u1ed1 \u0111i\u1ec7n tho\u1ea1i ph\u1ea3i nhi\u1ec1u h\u01a1n 9 v\u00e0 \u00edt h\u01a1n 12 k\u00fd t\u1ef1!");
			return;
		} else {
			SendData.onLoginfirst(txtSDT.getText(), txtName.getText(), gioitinh,PASSWORD, idavata);
		}
	}

	/**
	 * Phone-only flow: the name sent is BaseInfo.gI().username rather than any field text, with
	 * the same empty password and current avatar id.
	 */
	private void checkInfoChangeSDT() {
		String PASSWORD = "";
		if (txtSDT.getText().length() <= 0) {
			mainGame.mainScreen.dialogThongBao.onShow(" S\u1ed1 \u0111i\u1ec7n tho\u1ea1i kh\u00f4ng \u0111\u01b0\u1ee3c \u0111\u1ec3 tr\u1ed1ng!");
			return;
		} else if (checkSDT(txtSDT.getText()) == -1) {
			mainGame.mainScreen.dialogThongBao.onShow("Sai \u0111\u1ecbnh d\u1ea1ng s\u1ed1 \u0111i\u1ec7n tho\u1ea1i!");
			return;
		} else if (checkSDT(txtSDT.getText()) == -3) {
			mainGame.mainScreen.dialogThongBao.onShow("S\u1ed1 \u0111i\u1ec7n tho\u1ea1i ph\u1ea3i nhi\u1ec1u h\u01a1n 9 v\u00e0 \u00edt h\u01a1n 12 k\u00fd t\u1ef1!");
			return;
		} else {
			SendData.onLoginfirst(txtSDT.getText(), BaseInfo.gI().username, gioitinh, PASSWORD, idavata);
		}
	}

	/**
	 * Returns -3 when the length is not 10 or 11, otherwise -1 at the first non-digit, otherwise
	 * 1. For example, 0912345678 gives 1, 091234567a gives -1 and 12345 gives -3. Only ASCII
	 * digits pass, so a leading + fails.
	 */
	private int checkSDT(String s) {
		if (s.length() > 11 || s.length() < 10)
			return -3;

		for (int i = 0; i < s.length(); i++) {
			char x = s.charAt(i);
			if ('0' <= x && x <= '9') {
			} else {
				return -1;
			}
		}
		return 1;
	}
	
	/**
	 * Replaces the avatar picture with an image built from raw bytes by HttpImageNew.createImage.
	 * idavata is left unchanged.
	 */
	public void setAvata(byte[] b){
		HttpImageNew.createImage(avata, b);
	}

}
