/*
 * Shows a player's chat message or emoticon as a timed popup beside that player's avatar. The
 * constructor builds a group holding two bubble backgrounds, an emoticon image and a text label.
 * onAnimation then takes one of two paths. For an emoticon it swaps in the emoticon image and
 * plays a rise-and-grow sequence. For text it sizes the bubbles around the text, picks one to show
 * and places it left or right of the avatar by seat position and game ID, then hides it after
 * three seconds. Each onAnimation call clears running actions first, so a new message replaces the
 * one still showing.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;

public class GroupChat extends Group {
	private Image smileys;
	private Image bkgLeft = new Image(ResourceManager.shared().bkgChatLeft);
	private Image bkgRight;
	private Label lblContent;
	public GroupChat() {
		setWidth(bkgLeft.getWidth());
		bkgLeft.setOriginX(bkgLeft.getWidth() / 2);
		setHeight(bkgLeft.getHeight());
		bkgLeft.setOriginY(bkgLeft.getHeight() / 2);
		addActor(bkgLeft);

		bkgRight = new Image(ResourceManager.shared().bkgChatRight);

		addActor(bkgRight);

		this.smileys = new Image(ResourceManager.shared().skinSvip.getDrawable("a1"));
		this.smileys.setOriginX(smileys.getWidth() / 2);
		this.smileys.setOriginY(smileys.getHeight() / 2);
		addActor(this.smileys);
		this.smileys.setVisible(false);
		setOriginX(getWidth() / 2);
		lblContent = new Label("noi dung chat", ResourceManager.shared().lblStyleTahoma18);
		lblContent.setColor(Color.WHITE);
		// Starts 10 px from the left edge; onAnimation later recentres it vertically against the
		// bubble height.
		lblContent.setPosition(10, bkgLeft.getHeight() / 2 - 10);
		addActor(lblContent);

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The bubble is resized in onAnimation, so its origin is recentred before every draw to
		// keep scaling about its middle.
		bkgLeft.setOriginX(bkgLeft.getWidth() / 2);
		bkgLeft.setOriginY(bkgLeft.getHeight() / 2);
		super.draw(batch, parentAlpha);
	}

	public void setText(String s) {
		// Wrapping is reset and the label packed so its width is the one-line text width, which
		// onAnimation compares with the wrap limits.
		lblContent.setWrap(false);
		lblContent.setText(s);
		lblContent.pack();
	}

	public void onAnimation(ABSUser user, String s ) {
		// Drops any pending move, scale or hide from an earlier message so its hide action cannot
		// fire during this one.
		clearActions();
		// The message counts as an emoticon when Chat.emoticons maps it to a value; that value is
		// the atlas region name used below.
		if (Chat.emoticons.get(s) != null) {
			if ( BaseInfo.gI().game.gameID == 1 ||  BaseInfo.gI().game.gameID == 0 ||  BaseInfo.gI().game.gameID == 3 ||  BaseInfo.gI().game.gameID == 6 || BaseInfo.gI().game.gameID == 11 ||  BaseInfo.gI().game.gameID == 13) {
				// Default offset for a seat position the switch does not list; game IDs in neither
				// list keep the previous position.
				setPosition(user.getX() - 60.0f,user.getY() - 20.0f);
				switch (user.pos) {
				case 0:
					setPosition(user.getX() + 40, user.getY() - 20);
					break;
				case 1:
					setPosition(user.getX() - 60, user.getY() - 20);
					break;
				case 2:
				case 3:
					setPosition(user.getX() + 40, user.getY() - 20);
					break;

				default:
					break;
				}
			} else if (BaseInfo.gI().game.gameID == 8 || BaseInfo.gI().game.gameID == 5 || BaseInfo.gI().game.gameID == 2 || BaseInfo.gI().game.gameID == 4) {
				setPosition(user.getX() + 40.0f, user.getY() - 20.0f);
				switch (user.pos) {
				case 0:
				case 3:
				case 4:
					setPosition(user.getX() + 40, user.getY() - 20);
					break;
				case 1:
				case 2:
					setPosition(user.getX() - 60, user.getY() - 20);
					break;

				default:
					break;
				}
			}
			
			bkgLeft.setVisible(false);
			bkgRight.setVisible(false);
			smileys.setVisible(true);
			this.smileys.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion(Chat.emoticons.get(s))));
			this.smileys.setOriginX(smileys.getWidth() / 2);
			this.smileys.setOriginY(smileys.getHeight() / 2);
			setText("");
			// The group takes the emoticon's size so the centre origin set next scales it about
			// its middle.
			setSize(smileys.getWidth(), smileys.getHeight());
			setOrigin(getWidth()/2, getHeight()/2);
			setVisible(true);
			this.scaleBy(1.0f, 1.0f);
			// Runs in order: rise 40 px over 0.4 s, grow to 1.5x over 0.4 s, hold 1 s, shrink back
			// over 0.4 s, then hide, about 2.2 s in all.
			this.addAction(Actions.sequence(Actions.moveTo(getX(), getY() + 40, 0.4f), Actions.scaleTo(1.5f, 1.5f, 0.4f), Actions.delay(1.0f), Actions.scaleTo(1.0f, 1.0f, 0.4f), new Action() {

				@Override
				public boolean act(float delta) {
					GroupChat.this.setVisible(false);
					return true;
				}
			}));

		} else {
			// Sets and packs the label first so the width checks below use the single-line width.
			setText(s);
			// true: vertical layout follows the left bubble
			boolean flag = true;
			if (BaseInfo.gI().game.gameID == 1 || BaseInfo.gI().game.gameID == 0 || BaseInfo.gI().game.gameID == 3 ||BaseInfo.gI().game.gameID == 6 || BaseInfo.gI().game.gameID == 11 || BaseInfo.gI().game.gameID == 13) {
				switch (user.pos) {
				case 0:
					flag = false;
					// Seat 0 allows a much wider bubble: below 810 px of text the bubble is the
					// text plus 20 px and one 30 px line; from 810 px it is fixed at 860 px and
					// grows 30 px per 810 px of text, e.g. 1620 px of text gives 30 * (1 + 2) = 90
					// px with wrapping on.
					bkgLeft.setWidth(lblContent.getWidth() + 20);
					bkgLeft.setHeight(30);
					bkgRight.setWidth(lblContent.getWidth() + 20);
					bkgRight.setHeight(30);
					if (lblContent.getWidth() >= 810) {
						bkgLeft.setWidth(860);
						bkgLeft.setHeight(30 * (1+ lblContent.getWidth() / 810));
						bkgRight.setWidth(860);
						bkgRight.setHeight(30 * (1+ lblContent.getWidth() / 810));
						lblContent.setWidth(860);
						lblContent.setWrap(true);
					}
					setPosition(user.getX() + user.img_Avatar.getWidth() / 2, user.getY()
							- 40);
					// align left
					lblContent.setAlignment(8);
					bkgLeft.setVisible(true);
					bkgRight.setVisible(false);
					break;
				case 1:
					flag = false;
					bkgLeft.setWidth(lblContent.getWidth() + 20);
					bkgLeft.setHeight(30);
					bkgRight.setWidth(lblContent.getWidth() + 20);
					bkgRight.setHeight(30);
					// Same rule with a 150 px limit: 225 px of text gives a 170 px bubble, height
					// 30 * (1 + 1.5) = 75 px, and the label wrapped to 150 px.
					if (lblContent.getWidth() >= 150) {
						bkgLeft.setWidth(170);
						bkgLeft.setHeight(30 * (1+ lblContent.getWidth() / 150));
						bkgRight.setWidth(170);
						bkgRight.setHeight(30 * (1+ lblContent.getWidth() / 150));
						lblContent.setWidth(150);
						lblContent.setWrap(true);
					}
					// Puts the bubble's right edge half an avatar width left of the user's x,
					// which needs the bubble width computed above.
					setPosition(user.getX() - bkgLeft.getWidth()
							- user.img_Avatar.getWidth() / 2, user.getY() - 20);
					bkgRight.setVisible(true);
					bkgLeft.setVisible(false);
					break;

				case 2:
				case 3:
					flag = false;
					bkgLeft.setWidth(lblContent.getWidth() + 20);
					bkgLeft.setHeight(30);
					bkgRight.setWidth(lblContent.getWidth() + 20);
					bkgRight.setHeight(30);
					if (lblContent.getWidth() >= 150) {
						bkgLeft.setWidth(170);
						bkgLeft.setHeight(30 * (1+ lblContent.getWidth() / 150));
						bkgRight.setWidth(170);
						bkgRight.setHeight(30 * (1+ lblContent.getWidth() / 150));
						lblContent.setWidth(150);
						lblContent.setWrap(true);
					}
					setPosition(user.getX() + user.img_Avatar.getWidth() / 2, user.getY());
					// align left
					lblContent.setAlignment(8);
					bkgLeft.setVisible(true);
					bkgRight.setVisible(false);
					break;
				default:
					break;
				}
			} else if (BaseInfo.gI().game.gameID == 8 || BaseInfo.gI().game.gameID == 5 || BaseInfo.gI().game.gameID == 2  || BaseInfo.gI().game.gameID == 4) {

				switch (user.pos) {
				case 0:
				case 3:
				case 4:
					flag = true;

					bkgLeft.setWidth(lblContent.getWidth() + 20);
					bkgLeft.setHeight(30);
					bkgRight.setWidth(lblContent.getWidth() + 20);
					bkgRight.setHeight(30);
					if (lblContent.getWidth() >= 150) {
						bkgLeft.setWidth(170);
						bkgLeft.setHeight(30 * (1+ lblContent.getWidth() / 150));
						bkgRight.setWidth(170);
						bkgRight.setHeight(30 * (1+ lblContent.getWidth() / 150));
						lblContent.setWidth(150);
						lblContent.setWrap(true);
					}
					setPosition(user.getX() + user.img_Avatar.getWidth() / 2, user.getY());
					// align left
					lblContent.setAlignment(8);
					bkgLeft.setVisible(true);
					bkgRight.setVisible(false);
					break;
				case 1:
				case 2:
					flag = false;
					bkgLeft.setWidth(lblContent.getWidth() + 20);
					bkgLeft.setHeight(30);
					bkgRight.setWidth(lblContent.getWidth() + 20);
					bkgRight.setHeight(30);
					if (lblContent.getWidth() >= 150) {
						bkgLeft.setWidth(170);
						bkgLeft.setHeight(30 * (1+ lblContent.getWidth() / 150));
						bkgRight.setWidth(170);
						bkgRight.setHeight(30 * (1+ lblContent.getWidth() / 150));
						lblContent.setWidth(150);
						lblContent.setWrap(true);
					}

					setPosition(user.getX() - bkgLeft.getWidth() - user.img_Avatar.getWidth() / 2, user.getY() - 20);
					// align right
					lblContent.setAlignment(16);
					bkgRight.setVisible(true);
					bkgLeft.setVisible(false);
					break;

				default:
					break;
				}
			}
			smileys.setVisible(false);
			// Scales from the bottom centre; the text path does not resize the group, so this uses
			// the size left by the constructor or the last emoticon.
			setOrigin(getWidth() / 2, 0);
			setVisible(true);
			// Every branch gives both bubbles the same height, so the label is centred vertically
			// in whichever bubble is visible.
			if (flag) {
				lblContent.setY(bkgLeft.getHeight() / 2 - lblContent.getHeight() / 2);
				// A zero-duration move shifts the bubble at once by half the avatar height minus
				// the bubble height, e.g. a 100 px avatar and a 30 px bubble give 20 px up.
				this.addAction(Actions.sequence(Actions.moveTo(getX(),  getY() + user.img_Avatar.getHeight() / 2 - bkgLeft.getHeight(), 0), Actions.delay(3), new Action() {

					@Override
					public boolean act(float delta) {
						GroupChat.this.setVisible(false);
						return true;
					}
				}));
			} else {
				lblContent.setY(bkgRight.getHeight() / 2 - lblContent.getHeight() / 2);
				this.addAction(Actions.sequence(Actions.moveTo(getX(),  getY() + user.img_Avatar.getHeight() / 2 - bkgLeft.getHeight(), 0), Actions.delay(3), new Action() {

					@Override
					public boolean act(float delta) {
						GroupChat.this.setVisible(false);
						return true;
					}
				}));
			}
		}

	}

}
