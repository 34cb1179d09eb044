/*
 * Shows a floating money amount above a player or at a given point, using a Group that holds one
 * win label and one lose label stacked at its origin. Each onFly overload cancels any running
 * animation, shows only one label, sets its text through Gdx.app.postRunnable, places the group,
 * and queues a sequence that rises, waits, and then hides that label. The text and start point
 * come from a signed amount, from the player's preformatted moneyFly string, or from explicit
 * coordinates. The group itself stays visible; only its labels are hidden when a sequence ends.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.xocdia.XocDiaStage;

public class MoneyFly extends Group {
	/**
	 * Both labels share the same style, width 175 and position (0,0), so which one is visible
	 * decides what is shown.
	 */
	private Label lblMoneyWin;
	private Label lblMoneyLose;

	/**
	 * XocDiaStage gets left-aligned labels and every other stage gets centred ones; width 175 and
	 * group scale 0.85 are the same in both cases.
	 */
	public MoneyFly( CasinoStage stage) {
		if (stage instanceof XocDiaStage) {
			lblMoneyWin = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyWin.setWidth(175);
			lblMoneyWin.setAlignment(Align.left);
			lblMoneyWin.setPosition( 0, 0);
			lblMoneyLose = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyLose.setWidth(175);
			lblMoneyLose.setAlignment(Align.left);
			lblMoneyLose.setPosition( 0, 0);
			addActor(lblMoneyWin);
			addActor(lblMoneyLose);
			setWidth(175);
			setScale(0.85f);
		} else {
			lblMoneyWin = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyWin.setWidth(175);
			lblMoneyWin.setAlignment(Align.center);
			lblMoneyWin.setPosition( 0, 0);
			lblMoneyLose = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyLose.setWidth(175);
			lblMoneyLose.setAlignment(Align.center);
			lblMoneyLose.setPosition( 0, 0);
			addActor(lblMoneyWin);
			addActor(lblMoneyLose);
			setWidth(175);
			setScale(0.85f);
		}

	}

	/**
	 * Builds the same layout as the non-XocDia case of the stage constructor.
	 */
	public MoneyFly() {
			lblMoneyWin = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyWin.setWidth(175);
			lblMoneyWin.setAlignment(Align.center);
			lblMoneyWin.setPosition( 0, 0);
			lblMoneyLose = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
			lblMoneyLose.setWidth(175);
			lblMoneyLose.setAlignment(Align.center);
			lblMoneyLose.setPosition( 0, 0);
			addActor(lblMoneyWin);
			addActor(lblMoneyLose);
			setWidth(175);
			setScale(0.85f);
	}
	public void onFly(final ABSUser user, final long money, int type) {
		float y = user.getY();
		// Centres the 175-wide group on the user, e.g. a centre of 300 gives x = 212.5; only the
		// loss branch uses it.
		float x = user.getX(Align.center) - getWidth() / 2;
		// Removing pending actions first stops an earlier hide step from hiding the newly shown
		// label.
		clearActions();
		// Zero counts as a win and is shown as "+" followed by the formatted amount.
		if (money >= 0) {
			float x1;
			// For type 9 the group starts half an avatar width to the left of the user's left edge
			// instead of being centred.
			if(type == 9)
				x1 = user.getX() - user.img_Avatar.getWidth()/2;
			else x1 = user.getX(Align.center) - getWidth() / 2;
			final String strmoney = "+" + BaseInfo.formatMoney(money);
			lblMoneyWin.setVisible(true);
			lblMoneyLose.setVisible(false);
			// The text is set on a later frame of the render thread, so it may show briefly before
			// the new value appears.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					lblMoneyWin.setText(strmoney);
				}
			});
			setPosition(x1, y);
			// getX() is read after setPosition, so the group keeps its x while it rises 50 units
			// over 0.8 s, holds for 2.5 s, and then hides the label, 3.3 s in all.
			addAction(Actions.sequence(Actions.moveTo(getX(), y + 50, .8f), Actions.delay(2.5f), new Action() {

				@Override
				public boolean act(float delta) {
					lblMoneyWin.setVisible(false);
					return true;
				}
			}));

		} else {
			// Negates the amount so the minus sign is written out explicitly rather than left to
			// formatMoney.
			final String strmoney = "-" + BaseInfo.formatMoney(money * -1);
			lblMoneyLose.setVisible(true);
			lblMoneyWin.setVisible(false);
			setPosition(x, y);
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					lblMoneyLose.setText(strmoney);
				}
			});

			addAction(Actions.sequence(Actions.moveTo(getX(), y + 50, .8f), Actions.delay(2.5f), new Action() {

				@Override
				public boolean act(float delta) {
					lblMoneyLose.setVisible(false);
					return true;
				}
			}));
		}
	}

	/**
	 * Uses the player's preformatted moneyFly text, and chooses the start offset from type and
	 * seat pos instead of from an amount.
	 */
	public void onFly(final ABSUser player, int type) {
		float y = player.getY();
		float x;
		// Type 10 skips all the other rules: x is offset by half the avatar width and y is lowered
		// by 50.
		if(type == 10){
			x = player.getX(Align.center) - player.img_Avatar.getWidth()/2;
			y = player.getY() - 50;
		}else {
			if(type == 2){
				if(player.pos==4){
					if(player.moneyFly.length() > 6){
						x = player.getX(Align.center) - getWidth()/2 + 30;
					}else {
						x = player.getX(Align.center) - getWidth()/2;
					}
				} else x = player.getX(Align.center) - getWidth()/2;
			} else if(type == 8 || type == 5 || type == 4) {
				if(player.pos==4){
					if(player.moneyFly.length() > 6){
						x = player.getX(Align.center) - getWidth()/2 + 30;
					}else {
						x = player.getX(Align.center) - getWidth()/2;
					}
				}else x = player.getX(Align.center) - getWidth()/2;
				if(player.pos == 3 || player.pos == 4 || player.pos == 5 || player.pos == 6) y = player.getY() - 30;
			} else if(type == 3) {
				// Type 3 moves 30 to the left at pos 1 and 30 to the right at pos 3.
				if(player.pos==1){
					if(player.moneyFly.length() >= 0){
						x = player.getX(Align.center) - getWidth()/2 - 30 ;
					}else {
						x = player.getX(Align.center) - getWidth()/2;
					}
				} else if(player.pos == 3){
					if(player.moneyFly.length() >= 0){
						x = player.getX(Align.center) - getWidth()/2 + 30;
					}else {
						x = player.getX(Align.center) - getWidth()/2;
					}
				} else x = player.getX(Align.center) - getWidth()/2;
			} else if(player.pos == 3 || player.pos == 0){
				if(player.moneyFly.length() > 4){
					x = player.getX(Align.center) - getWidth()/2 + 40;
				}else {
					x = player.getX(Align.center) - getWidth()/2;
				}
			} else x = player.getX(Align.center) - getWidth()/2;
			// Type 9 overwrites the x chosen above, and lowers y by 30 for seats 3 to 5.
			if(type == 9) {
				x = player.getX(Align.center) - player.img_Avatar.getWidth()/2;
				if(player.pos == 3 || player.pos == 4 || player.pos == 5)
					y = player.getY() - 30;
			}
			// Types 0, 5 and 4 start 15 above the player's y; for example, a player at y = 200
			// gives a start of 215.
			if(type == 0 || type == 5 || type == 4){
				y =  15 + player.getY();
			}
		}
		clearActions();
		// This font scale stays on the labels for later calls of the other overloads, which never
		// reset it.
		lblMoneyWin.setFontScale(0.8f);
		lblMoneyLose.setFontScale(0.8f);
		// A string with neither "+" nor "0" goes to the lose label; any other string goes to the
		// win label.
		if(!player.moneyFly.contains("+") && !player.moneyFly.contains("0")){
			lblMoneyLose.setVisible(true);
			lblMoneyWin.setVisible(false);
			setPosition( x, y);
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					lblMoneyLose.setText(player.moneyFly);
				}
			});
			// This overload rises 95 units instead of 50; the timing is the same 0.8 s plus 2.5 s.
			addAction(Actions.sequence(Actions.moveTo(getX(), y + 95, .8f), Actions.delay(2.5f), new Action() {

				@Override
				public boolean act(float delta) {
					lblMoneyLose.setVisible(false);
					return true;
				}
			}));
		} else {
			lblMoneyWin.setVisible(true);
			lblMoneyLose.setVisible(false);
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					lblMoneyWin.setText(player.moneyFly);
				}
			});
			setPosition( x, y);
			addAction(Actions.sequence(Actions.moveTo(getX(), y + 95, .8f), Actions.delay(2.5f), new Action() {

				@Override
				public boolean act(float delta) {
					lblMoneyWin.setVisible(false);
					return true;
				}
			}));
		}
	}

	/**
	 * Same flow as the user overload, but it starts at the given x and y with no player-based
	 * offset.
	 */
	public void onFly(float x, float y, long money) {
		clearActions();
		if (money >= 0) {
			final String strmoney = "+" + BaseInfo.formatMoney(money);
			lblMoneyWin.setVisible(true);
			lblMoneyLose.setVisible(false);
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					lblMoneyWin.setText(strmoney);
				}
			});
			setPosition( x, y);
			addAction(Actions.sequence(Actions.moveTo(getX(), y + 50, .8f), Actions.delay(2.5f), new Action() {

				@Override
				public boolean act(float delta) {
					lblMoneyWin.setVisible(false);
					return true;
				}
			}));

		} else {
			final String strmoney = "-" + BaseInfo.formatMoney(money * -1);
			lblMoneyLose.setVisible(true);
			lblMoneyWin.setVisible(false);
			setPosition( x, y);
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					lblMoneyLose.setText(strmoney);
				}
			});

			addAction(Actions.sequence(Actions.moveTo(getX(), y + 50, .8f), Actions.delay(2.5f), new Action() {

				@Override
				public boolean act(float delta) {
					lblMoneyLose.setVisible(false);
					return true;
				}
			}));
		}
	}

	public void onFly(float x, float y, long money, boolean scale) {
		clearActions();
		if (money >= 0) {
			final String strmoney = "+" + BaseInfo.formatMoney(money);
			lblMoneyWin.setVisible(true);
			lblMoneyLose.setVisible(false);
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					lblMoneyWin.setText(strmoney);
				}
			});
			setPosition( x, y);
			// Rises 400 units in 1.2 s, then scales the whole group between 2.2 and 2 for five 1 s
			// steps, then waits 2 s, about 8.2 s in all; the group keeps the final 2.2 scale
			// afterwards.
			addAction(Actions.sequence(Actions.moveTo(getX(), y + 400, 1.2f), Actions.scaleTo(2.2f, 2.2f, 1f), Actions.scaleTo(2f, 2f, 1f),
					Actions.scaleTo(2.2f, 2.2f, 1f), Actions.scaleTo(2f, 2f, 1f), Actions.scaleTo(2.2f, 2.2f, 1f),

					Actions.delay(2f), new Action() {

						@Override
						public boolean act(float delta) {
							lblMoneyWin.setVisible(false);
							return true;
						}
					}));

		} else {
			final String strmoney = "-" + BaseInfo.formatMoney(money * -1);
			lblMoneyLose.setVisible(true);
			lblMoneyWin.setVisible(false);
			setPosition( x, y);
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					lblMoneyLose.setText(strmoney);
				}
			});

			addAction(Actions.sequence(Actions.moveTo(getX(), y + 400, 1.2f), Actions.scaleTo(2.2f, 2.2f, 1f), Actions.scaleTo(2f, 2f, 1f),
					Actions.scaleTo(2.2f, 2.2f, 1f), Actions.scaleTo(2f, 2f, 1f), Actions.scaleTo(2.2f, 2.2f, 1f),

					Actions.delay(2f), new Action() {

						// The loss branch hides lblMoneyLose here once the sequence ends.
						@Override
						public boolean act(float delta) {
							lblMoneyLose.setVisible(false);
							return true;
						}
					}));
		}
	}

}
