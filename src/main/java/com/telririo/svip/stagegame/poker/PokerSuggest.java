package com.telririo.svip.stagegame.poker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.casino.PokerStage5;

/**
 * Hint over the poker table telling the local player what they may do on their turn. It shows with
 * each new hint and hides itself once the turn has left seat 0.
 */
public class PokerSuggest extends Group {
	private PokerStage5 pokerStage;
	private Image background;
	private Label lblSuggest;

	public PokerSuggest(PokerStage5 pokerStage) {
		this.pokerStage = pokerStage;
		background = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_moneycuoc"));
		background.setSize(260, 36);
		addActor(background);
		setSize(background.getWidth(), background.getHeight());

		lblSuggest = new Label("", FontManager.getInstance().lbl_game_name());
		lblSuggest.setColor(Color.YELLOW);
		lblSuggest.setAlignment(Align.center);
		lblSuggest.setSize(getWidth(), getHeight());
		addActor(lblSuggest);
		// The whole hint ignores touches, so taps reach the table beneath it.
		setTouchable(Touchable.disabled);
	}

	/** Shows the hint; safe to call off the render thread. */
	public void setTextSuggest(final String text) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lblSuggest.setText(text);
				// Cancels a fade still running from the previous hint.
				clearActions();
				// Alpha set to 0 first, so each new hint fades in from nothing even while one is
				// showing.
				getColor().a = 0;
				setVisible(true);
				addAction(Actions.fadeIn(0.3f));
			}
		});
	}

	/**
	 * Not posted like setTextSuggest; call it on the render thread.
	 */
	public void hideSuggest() {
		clearActions();
		setVisible(false);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Checked every frame. It also hides a hint whose posted runnable ran after the turn had
		// already passed.
		if (isVisible() && !pokerStage.players[0].isTurn()) {
			hideSuggest();
		}
	}
}
