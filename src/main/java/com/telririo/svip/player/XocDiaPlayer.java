/*
 * Shows one player seat on a casino stage on top of ABSUser. CreateInfoPlayer fills the seat from
 * a PlayerInfo, setPosition places it in one of the stage's nine slots and lays out its widgets,
 * setEnablePlayer toggles between the occupied view and the empty-seat controls, and setExit
 * empties the seat. Label text changes go through Gdx.app.postRunnable so they run on the render
 * thread.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.utils.HttpImage;

public class XocDiaPlayer extends ABSUser {

	public XocDiaPlayer(CasinoStage casinoStage, int id) {
		super(casinoStage, id);
	}

	public void sub_act(float dt) {

	}

	@Override
	public void CreateInfoPlayer(PlayerInfo info) {
		this.setEnablePlayer(true);

		try {
			// With a link, the bundled avatar chosen by idAvata is shown first, and then the image
			// and the link are handed to HttpImage.
			if (!info.link_avatar.equals("")) {
				try {
					img_Avatar.setDrawable(new TextureRegionDrawable(
							ResourceManager.shared().avatars[info.idAvata]));
					new HttpImage(img_Avatar, info.link_avatar);
					isUpdate_Avatar = true;
					img_Avatar.toBack();
					khung_avata.setVisible(true);
				} catch (Exception e) {
					img_Avatar
							.setDrawable(new TextureRegionDrawable(
									ResourceManager.shared().avatars[info.idAvata]));
					e.printStackTrace();
				}

			} else {
				isUpdate_Avatar = true;
				img_Avatar
						.setDrawable(new TextureRegionDrawable(
								ResourceManager.shared().avatars[info.idAvata]));
			}
		} catch (Exception e) {
			// A failure in avatar setup, such as an idAvata outside the avatar array, is printed,
			// and the name, money and seat are still set.
			e.printStackTrace();
		}

		displayname = info.displayname;
		name = info.nick;
		// The display name wins over the nick when it is non-empty. A name longer than len_name
		// keeps its first len_name + 1 characters plus an ellipsis, so 'abcdef' shows as
		// 'abcde...' and 'abc' stays whole.
		len_name = 4;
		levelVip.setNumStar(info.level_vip);
		if (!info.displayname.equals("")) {

			if (info.displayname.length() > len_name) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(info.displayname.substring(0,
								len_name + 1) + "...");
					}
				});
			} else {

				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(info.displayname);
					}
				});

			}
		} else {
			if (info.nick.length() <= len_name) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(info.nick);
					}
				});
			} else {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(info.nick.substring(0, len_name + 1)
								+ "...");
					}
				});
			}
		}

		// The runnable reads the folowMoney field when it runs, so it shows the value the field
		// holds at that moment.
		folowMoney = info.folowMoney;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lbl_money.setText("" + BaseInfo.formatMoney(folowMoney));
			}
		});
		this.setMaster(info.isMaster);
		serverPos = info.posServer;
	}

	@Override
	public void setReady(boolean val) {
	}

	@Override
	public void setTurn(boolean isOpen, int time_out) {

	}

	@Override
	public void setPosition(int num) {
		// Seats 0 to 8 use casinoStage.positionPlayer[num]. Any other number leaves the seat where
		// it is, but the layout below still runs.
		switch (num) {
		case 0:
			setPosition(casinoStage.positionPlayer[0].x,
					casinoStage.positionPlayer[0].y);
			break;
		case 1:
			setPosition(casinoStage.positionPlayer[1].x,
					casinoStage.positionPlayer[1].y);
			break;
		case 2:
			setPosition(casinoStage.positionPlayer[2].x,
					casinoStage.positionPlayer[2].y);
			break;
		case 3:
			setPosition(casinoStage.positionPlayer[3].x,
					casinoStage.positionPlayer[3].y);
			break;
		case 4:
			setPosition(casinoStage.positionPlayer[4].x,
					casinoStage.positionPlayer[4].y);
			break;
		case 5:
			setPosition(casinoStage.positionPlayer[5].x,
					casinoStage.positionPlayer[5].y);
			break;
		case 6:
			setPosition(casinoStage.positionPlayer[6].x,
					casinoStage.positionPlayer[6].y);
			break;
		case 7:
			setPosition(casinoStage.positionPlayer[7].x,
					casinoStage.positionPlayer[7].y);
			break;
		case 8:
			setPosition(casinoStage.positionPlayer[8].x,
					casinoStage.positionPlayer[8].y);
			break;
		}
		// getX(1) is the avatar's horizontal centre (1 is Align.center). The name, money and stars
		// are centred on it, with the name under the avatar and the money under the name.
		lbl_Name.setPosition(img_Avatar.getX(1) - lbl_Name.getWidth() / 2,
				img_Avatar.getY() - lbl_Name.getHeight());
		lbl_money.setPosition(lbl_Name.getX(),
				lbl_Name.getY() - lbl_money.getHeight());
		btn_Invite.setPosition(-btn_Invite.getWidth() / 2,
				-btn_Invite.getHeight() / 2);
		img_Master.setPosition(img_Avatar.getWidth() / 2
				- img_Master.getWidth() / 2, img_Avatar.getHeight() / 2
				- img_Master.getHeight() / 2);
		img_Xoay.setPosition(-img_Xoay.getWidth() / 2,
				-img_Xoay.getHeight() / 2);
		levelVip.setPosition(img_Avatar.getX(1) - levelVip.getWidth() / 2,
				img_Avatar.getY());

	}

	@Override
	public void setSoChip(long money) {

	}

	@Override
	public void setReady2(boolean val) {
	}

	@Override
	public void setEnablePlayer(boolean val) {
		// For an empty seat, a viewer (isView) gets the sit-down widgets over the invite spot and
		// an invite button that cannot be touched. A seated player gets only a touchable invite
		// button.
		if (val == false) {
			if (BaseInfo.gI().isView) {
				img_vaoban.setPosition(btn_Invite.getX()
						+ btn_Invite.getWidth() / 2 - img_vaoban.getWidth()
						/ 2, btn_Invite.getY() - 20);
				btn_sitdown.setPosition(btn_Invite.getX(), btn_Invite.getY());
				sitDown.setVisible(!val);
				btn_sitdown.setVisible(!val);
				img_vaoban.setVisible(!val);
				btn_Invite.setVisible(!val);
				btn_Invite.setTouchable(Touchable.disabled);
			} else {
				sitDown.setVisible(val);
				btn_sitdown.setVisible(val);
				img_vaoban.setVisible(val);
				btn_Invite.setVisible(!val);
				btn_Invite.setTouchable(Touchable.enabled);
			}

		} else {
			sitDown.setVisible(!val);
			btn_sitdown.setVisible(!val);
			img_vaoban.setVisible(!val);
			btn_Invite.setVisible(!val);
		}

		// The invite button always ends up opposite to val, which overrides the visibility set in
		// the branches above.
		img_Avatar.setVisible(val);
		if(khung_avata!=null){
			khung_avata.setVisible(val);
		}
		levelVip.setVisible(val);
		lbl_Name.setVisible(val);
		lbl_money.setVisible(val);
		btn_Invite.setVisible(!val);

	}

	@Override
	public void setSobai(int get) {
	}

	@Override
	public void setShit(int shit) {
	}

	@Override
	public void setExit() {
		// setEnablePlayer(false) already hides the money label, so only the names are cleared.
		setEnablePlayer(false);
		displayname = "";
		name = "";
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lbl_Name.setText("");
			}
		});
	}

}
