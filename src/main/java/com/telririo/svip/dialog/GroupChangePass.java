/*
 * Builds the body of a change-password dialog. It has three masked fields for the old password,
 * the new password and the repeated password, plus OK, cancel and close buttons. Tapping a field
 * opens the on-screen keyboard. The fields share one style and one list, which the keyboard
 * receives each time it is shown so it can step through them. OK checks the entries, asks for
 * confirmation, and then sends an SMS made of the change syntax, the user ID, the old password and
 * the new password.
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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

public class GroupChangePass extends BaseGroup{
	private Label lblTitle, lblOldPass, lblNewPass, lblConfirm;
	private MyTextField txtOldPass, txtNewPass, txtConfirm;
	private MyButton btnOK, btnCancel;
	/**
	 * Holds the three password fields in entry order. The list is passed to each field's
	 * constructor and to the keyboard. It is filled only after all three fields exist.
	 */
	ArrayList<MyTextField> araMytexfiled;
	public GroupChangePass(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}

	@Override
	public void initGroup() {
		Image bg = new Image(ResourceManager.shared().bkg_noti);
		// Fixed panel size of 629x415. The group takes the same size and centres its origin on it,
		// so any scaling around the origin stays centred on the panel.
		bg.setSize(629, 415);
		araMytexfiled = new ArrayList<>();
		addActor(bg);
		setSize(bg.getWidth(), bg.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		
		//dong chu tieu de
		lblTitle = new Label("ĐỔI MẬT KHẨU", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
		// The title ignores touches, so taps on it reach whatever lies beneath.
		lblTitle.setTouchable(Touchable.disabled);
		lblTitle.setPosition(bg.getX(Align.center) -  lblTitle.getWidth() / 2, bg.getY(Align.top) - 40);
		addActor(lblTitle);
		
		lblOldPass = new Label("Mật khẩu cũ:", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
		addActor(lblOldPass);
		
		lblNewPass = new Label("Mật khẩu mới:", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
		// This is only a provisional position. All three labels are placed again once the fields
		// exist, each centred on its field's height.
		lblNewPass.setPosition(lblOldPass.getX(), lblOldPass.getY() - 80);
		addActor(lblNewPass);
		
		lblConfirm = new Label("Nhập lại:", FontManager.getInstance().lblStyleNotoSans22(Color.YELLOW));
		lblConfirm.setPosition(lblNewPass.getX(), lblNewPass.getY() - 80);
		addActor(lblConfirm);
		
			//textFiled dung chung
		MyTextField.TextFieldStyle myFieldStyle = new MyTextField.TextFieldStyle(ResourceManager.shared().fonttahoma16,
				Color.BLACK, new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("focus")), new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("edit_the")), new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("edit_the")));
		// The style and its background drawable are one object shared by all three fields. These
		// insets therefore apply to each field: no top padding and 20 pixels of left padding
		// before the text.
		myFieldStyle.background.setTopHeight(0f);
		myFieldStyle.background.setLeftWidth(20f);
			//textFiled
		txtOldPass = new MyTextField("", myFieldStyle, araMytexfiled);
		txtOldPass.setSize(220, 38);
		// Fields are stacked with a 20 pixel gap. The old password sits at y 270, the new one at
		// 270 - 38 - 20 = 212, and the repeat at 212 - 38 - 20 = 154.
		txtOldPass.setPosition(310, 270);
		txtOldPass.setMessageText("  Mật khẩu cũ");
		txtOldPass.setPasswordMode(true);
		txtOldPass.setPasswordCharacter('*');
		txtOldPass.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The keyboard is attached and bound to this field with its prompt text. It is
				// then shown with "Next" as the action key and the shared list so it can move on
				// to the following field. The dismiss callback does nothing.
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtOldPass, false, "Mật khẩu cũ");
				mainGame.mainScreen.keyboard.onShow("Next", true, GroupChangePass.this, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
					}
				}, araMytexfiled);
			}
		});
		addActor(txtOldPass);
		
		
		txtNewPass = new MyTextField("", myFieldStyle, araMytexfiled);
		txtNewPass.setSize(220, 38);
		txtNewPass.setPosition(txtOldPass.getX(), txtOldPass.getY() - txtNewPass.getHeight() - 20);
		txtNewPass.setMessageText("  Mật khẩu mới");
		txtNewPass.setPasswordMode(true);
		txtNewPass.setPasswordCharacter('*');
		txtNewPass.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtNewPass, false, "Mật khẩu mới");
				mainGame.mainScreen.keyboard.onShow("Next", true, GroupChangePass.this, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
					}
				}, araMytexfiled);
			}
		});
		addActor(txtNewPass);
		
		txtConfirm = new MyTextField("", myFieldStyle, araMytexfiled);
		// The position is taken from txtNewPass's height, which is already 38. Setting this
		// field's own size afterwards therefore does not shift it.
		txtConfirm.setPosition(txtNewPass.getX(), txtNewPass.getY() - txtNewPass.getHeight() - 20);
		txtConfirm.setSize(220, 38);
		txtConfirm.setMessageText("  Nhập lại");
		txtConfirm.setPasswordMode(true);
		txtConfirm.setPasswordCharacter('*');
		txtConfirm.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				mainGame.mainScreen.keyboard.onAddKeyBoard();
				mainGame.mainScreen.keyboard.onSetTextField(txtConfirm, false, "Nhập lại");
				// This is the last field in the order, so its action key reads "Done" instead of
				// "Next".
				mainGame.mainScreen.keyboard.onShow("Done", true, GroupChangePass.this, new ChildScrListener() {
					
					@Override
					public void onChildScrDismiss() {
					}
				}, araMytexfiled);
			}
		});
		araMytexfiled.add(txtOldPass);
		araMytexfiled.add(txtNewPass);
		araMytexfiled.add(txtConfirm);
			//chinh lai index
		txtOldPass.index = 0;
		txtNewPass.index = 1;
		txtConfirm.index = 2;
		
			//chỉnh lai lable
		lblOldPass.setPosition(80, txtOldPass.getY(Align.center) - lblOldPass.getHeight() / 2);
		lblNewPass.setPosition(lblOldPass.getX(), txtNewPass.getY(Align.center) - lblNewPass.getHeight() / 2);
		lblConfirm.setPosition(lblOldPass.getX(), txtConfirm.getY(Align.center) - lblConfirm.getHeight() / 2);
		addActor(txtConfirm);
		
		//button OK
		btnOK = new MyButton("Đồng ý", "btn_dialog1", FontManager.getInstance().font_notoSans20){
			public void precessClicked() {
				// The checks run in this order: any empty field, then the old password against
				// BaseInfo's stored pass, then the new password against the repeat. The SMS is
				// prepared only when all three checks pass.
				if(!txtOldPass.getText().toString().equals("") && !txtNewPass.getText().toString().equals("") && !txtConfirm.getText().toString().equals("")){
					if(!txtOldPass.getText().toString().equals(BaseInfo.gI().pass)){
						//ban thong bao "mat khau cu khong dung"
						mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu cũ không đúng!");
					}else if(!txtNewPass.getText().toString().equals(txtConfirm.getText().toString())){
						//ban thong bao "mat khau khong giong nhau"
						mainGame.mainScreen.dialogThongBao.onShow("Mật khẩu không giống nhau!");
					}else{
						final String sms;
						// The message text is space-separated: syntax, user ID, old password, new
						// password. It goes to SMS_CHANGE_PASS_NUMBER only after the confirm step.
						sms  = BaseInfo.gI().SMS_CHANGE_PASS_SYNTAX + " " + BaseInfo.gI().mainInfo.userID + " " + txtOldPass.getText().toString() + " " + txtNewPass.getText().toString();
						mainGame.mainScreen.dialogConfirm.onShow("Bạn muốn gửi tin nhắn để đổi mật khẩu?", "" , new ChildScrListener() {
							
							@Override
							public void onChildScrDismiss() {
								// Res.onClickOk is read as the confirmation result; only a true
								// value sends the SMS.
								if(Res.onClickOk){
									mainGame.ui.onSendSMS(sms, BaseInfo.gI().SMS_CHANGE_PASS_NUMBER);
								}
							}
						});
					}
				}else{
					//ban thong bao mot trong cac field trong rong
					mainGame.mainScreen.dialogThongBao.onShow("Bạn hãy nhập đủ thông tin");
				}

				// This runs on every path, so the dialog closes after an error notice as well as
				// after the confirm prompt opens.
				dialog.onHide();
			}
		};
		addActor(btnOK);
		btnCancel = new MyButton("Hủy", "btn_dialog2", FontManager.getInstance().font_notoSans20){
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(btnCancel);
		
		// Both buttons grow 10 wide and 5 tall. OK ends 10 pixels left of the panel centre (x
		// 314.5), and Cancel starts 30 pixels right of OK's right edge, both at y 45.
		btnOK.setSize(btnOK.getWidth() + 10, btnOK.getHeight() + 5);
		btnCancel.setSize(btnCancel.getWidth() + 10, btnCancel.getHeight() + 5);
		btnOK.setPosition(bg.getX(Align.center) - btnOK.getWidth() - 10, 45);
		btnCancel.setPosition(btnOK.getX(Align.right) + 30, btnOK.getY());
		//button close
		MyButton close = new MyButton("thoat"){
			
			public void precessClicked() {
				dialog.onHide();
			}
		};
		addActor(close);
		// The close button sits 38 pixels in from the right edge, and 65 pixels plus the title's
		// preferred height down from the top.
		close.setPosition(bg.getX(Align.right) - 38, bg.getY(Align.top) - lblTitle.getPrefHeight() -65);
		
		
		
	}

}
