/*
 * Runs a one-shot thrown-item animation over a scene: the constructor picks a flying and a landing
 * frame animation by item id and places the group near the source user. moveTo then shows the
 * flying frames and queues a delayed move onto the target user. act watches for the moment no
 * actions remain, swaps to the landing frames, and after three seconds hides them, calls the
 * subclass's finish() and removes itself from mainGame. moveTo should run before the group's first
 * act, or act finds an empty action list and starts the landing sequence at once.
 */
package com.telririo.svip.items;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.ABSUser;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.player.MauBinhPlayer;

public abstract class DaocuGroup extends Group {

	private MainGame mainGame;
	private MyImage img_fly, img_finish;
	private float time_move, time_show;
	/**
	 * Set once act has queued the landing sequence, so it is queued only a single time; moveTo
	 * clears it again.
	 */
	private boolean endMove;
	public DaocuGroup(MainGame mainGame, int id, float time_move, ABSUser user) {
		this.mainGame = mainGame;
		endMove = false;
		System.out.println("item "+id);
		// Each id sets the flying frames at 0.1s each, the landing frames at 0.2s (0.1s for id 6),
		// and time_show as the landing length, e.g. five landing frames at 0.2s give 1.0s.
		switch (id) {
		case 1:
			img_fly = new MyImage(ResourceManager.shared().bia, 0.1f);
			img_finish = new MyImage(ResourceManager.shared().bia_chuc, 0.2f);
			time_show = 4.0f;
			break;
		case 2:
			img_fly = new MyImage(ResourceManager.shared().ca_chua, 0.1f);
			img_finish = new MyImage(ResourceManager.shared().ca_chua_vo, 0.2f);
			time_show = ResourceManager.shared().ca_chua_vo.length*0.2f;
			break;
		case 3:
			img_fly = new MyImage(ResourceManager.shared().dep, 0.1f);
			img_finish = new MyImage(ResourceManager.shared().dep_nem, 0.2f);
			time_show = 4.0f;
			break;
		case 4:
			img_fly = new MyImage(ResourceManager.shared().hoa_hong, 0.1f);
			img_finish = new MyImage(ResourceManager.shared().hoa_hong_bay, 0.2f);
			time_show = ResourceManager.shared().hoa_hong_bay.length*0.2f;
			break;
		case 5:
			img_fly = new MyImage(ResourceManager.shared().luu_dan, 0.1f);
			img_finish = new MyImage(ResourceManager.shared().luu_dan_no, 0.2f);
			time_show = ResourceManager.shared().luu_dan_no.length*0.2f;
			break;
		case 6:
			img_fly = new MyImage(ResourceManager.shared().trung, 0.1f);
			img_finish = new MyImage(ResourceManager.shared().trung_vo, 0.1f);
			time_show = ResourceManager.shared().trung_vo.length*0.1f;
			break;			
		default : 
			// Any other id gets images only when it equals the id of the first entry in
			// mainGame.listItems; those landing frames play slower, at 0.4s each.
			if (id == mainGame.listItems.get(0).id) {
				img_fly = new MyImage(ResourceManager.shared().shit_nem, 0.1f);
				img_finish = new MyImage(ResourceManager.shared().shit, 0.4f);
				time_show = ResourceManager.shared().shit.length*0.4f;
			}
			break;
		}
		img_finish.setVisible(false);
		img_fly.setVisible(false);
		addActor(img_fly);
		addActor(img_finish);
		this.time_move = time_move;
		
		// The group takes the landing image's size, and it is placed left of and slightly above
		// the user's point; e.g. a 100x80 image for a MauBinhPlayer at (300,200) lands at
		// (210,180), and id 1 for other users at (260,170).
		setSize(img_finish.getWidth(), img_finish.getHeight());
		if (user instanceof MauBinhPlayer)
			setPosition(user.getX() - getWidth()/2 - 40, user.getY()-getHeight()/2+20);
		else if (id == 1) {
			setPosition(user.getX() - getWidth()/2 + 10, user.getY()-getHeight()/2+10);
		} else {
			setPosition(user.getX() - getWidth()/2 - 20, user.getY()-getHeight()/2+10);
		}
		setTouchable(Touchable.disabled);
	}

	/**
	 * Starts the flying frames, keeps the landing frames paused, and after 0.5s moves the group
	 * over time_move seconds to centre on a point half the target's size left of and below its
	 * position; MauBinhPlayer targets sit 5 units lower.
	 */
	public void moveTo(ABSUser user) {
		endMove = false ;
		img_fly.setVisible(true);
		img_fly.start(true);
		img_finish.start(false);
		if (user instanceof MauBinhPlayer) {
			addAction(
				Actions.sequence(Actions.delay(0.5f), Actions.moveTo(
					user.getX() - user.getWidth() / 2 - getWidth() / 2,
					user.getY() - user.getHeight() / 2 - getHeight() / 2 - 5, time_move)));
		} else {
			addAction(
				Actions.sequence(Actions.delay(0.5f), Actions.moveTo(
					user.getX() - user.getWidth() / 2 - getWidth() / 2,
					user.getY() - user.getHeight() / 2 - getHeight() / 2, time_move)));
		}
		if(getActions().size < 1){
			img_fly.setVisible(false);
			img_finish.setVisible(true);
			img_fly.start(false);
			img_finish.start(true);
		}
	}

	public void scale(float value, float time) {
		ScaleToAction scaleToAction = new ScaleToAction();
		scaleToAction.setScale(value);
		scaleToAction.setDuration(time);
		addAction(scaleToAction);
	}

	/**
	 * Any queued action, including one from scale(), delays the switch to the landing frames until
	 * it has finished.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		if(getActions().size < 1 && !endMove){
			endMove = true;
			img_fly.setVisible(false);
			img_finish.setVisible(true);
			img_fly.start(false);
			img_finish.start(true);
			// The landing frames stay for 3s, then are stopped and hidden; the custom Action
			// returns true so the sequence moves on to the next step in the same frame.
			addAction(Actions.sequence(Actions.delay(3f), new Action() {
				
				@Override
				public boolean act(float delta) {
					img_finish.start(false);
					img_finish.setVisible(false);
					return true;
				}
			}, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					finish();
					// finish() runs before removal, so the subclass still sees the group attached
					// to mainGame.
					mainGame.removeActor(DaocuGroup.this);
				}
			})));
		}
	}
	public abstract void finish();
}
