package com.telririo.svip.object;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoToStage;

import java.util.ArrayList;

/**
 * A pot on a betting table: its money, the stake each player has in it, and a chip with a money
 * label. The stage's collecting pot (moneyTemp) gathers the bets of a round and shares them out
 * into the main and side pots; at the end each pot is paid out to its winners. The money changes
 * at once; the chips fly afterwards on the render thread.
 */
public class MoneyInPot extends Group {

	/** One player's stake; isSkip marks a player who has folded. */
	public static class ChipPlayer {
		public String name;
		public long money;
		public boolean isSkip;

		public ChipPlayer(String name, long money, boolean isSkip) {
			this.name = name;
			this.money = money;
			this.isSkip = isSkip;
		}
	}

	/**
	 * Seconds a flying chip takes to reach its target.
	 */
	private static final float FLY_TIME = 0.5f;

	public long moneyInPot;
	public ArrayList<ChipPlayer> chipsPlayer = new ArrayList<ChipPlayer>();

	private Image image_chip, bgTien;
	private Label lb_money;

	public MoneyInPot() {
		image_chip = new Image(ResourceManager.shared().atlasSvip.findRegion("chip20"));
		image_chip.setSize(24, 24);
		bgTien = new Image(ResourceManager.shared().atlasSvip.findRegion("bgTien"));
		bgTien.setSize(90, 24);
		bgTien.setColor(1, 1, 1, 0.7f);
		// The background starts 4 px inside the chip's right edge, at x = 20.
		bgTien.setPosition(image_chip.getWidth() - 4, 0);
		lb_money = new Label("", ResourceManager.shared().lblStyleMoneyYellow);
		lb_money.setColor(Color.YELLOW);
		lb_money.setFontScale(0.5f);
		lb_money.setAlignment(Align.center);
		lb_money.setSize(bgTien.getWidth(), bgTien.getHeight());
		lb_money.setPosition(bgTien.getX(), bgTien.getY());

		// The chip is added last so it draws over the money background.
		addActor(bgTien);
		addActor(lb_money);
		addActor(image_chip);
		// Width is bgTien's right edge, 20 + 90 = 110; height is 24.
		setSize(bgTien.getX(Align.right), image_chip.getHeight());
		setOrigin(Align.center);
		setTouchable(Touchable.disabled);
		// Stays hidden until showMoney gets a total above 0.
		setVisible(false);
	}

	/** Empties the pot and hides it. */
	public void resetData() {
		moneyInPot = 0;
		chipsPlayer.clear();
		// The label and visibility change on the next frame, through the posted runnable.
		showMoney(0, false);
	}

	/** Adds money to a player's stake, creating it if the player has none here. */
	public void addChip(long money, String name, boolean isSkip) {
		ChipPlayer chipPlayer = getChipPlayer(name);
		if (chipPlayer == null) {
			chipsPlayer.add(new ChipPlayer(name, money, isSkip));
		} else {
			chipPlayer.money += money;
			// Once folded, a stake stays folded; a later add with isSkip false does not clear it.
			chipPlayer.isSkip = chipPlayer.isSkip || isSkip;
		}
		// The total grows, but the label keeps its old value; addChip2 or setMoneyInPot shows it.
		moneyInPot += money;
	}

	/** As addChip, and the label shows the new total at once. */
	public void addChip2(long money, String name, boolean isSkip) {
		addChip(money, name, isSkip);
		showMoney(moneyInPot, false);
	}

	/** Sets the total and shows it with a short pop. */
	public void setMoneyInPot(long money) {
		moneyInPot = money;
		showMoney(money, true);
	}

	/** Sets the total and shows it without the pop, leaving the stakes as they are. */
	public void setmMoneyInPotNonModifier(long money) {
		moneyInPot = money;
		showMoney(money, false);
	}

	/** Drops the stakes that have been fully shared out. */
	public void clearChipsPlayer() {
		for (int i = chipsPlayer.size() - 1; i >= 0; i--) {
			// Also drops a stake that rutChip took below zero.
			if (chipsPlayer.get(i).money <= 0) {
				chipsPlayer.remove(i);
			}
		}
	}

	/**
	 * Smallest stake of a player still in the hand: the level of the next pot. When only folded
	 * stakes are left, the largest of them, so they all go into one pot.
	 */
	public long minIsPlaying() {
		// For example, stakes 100, 300 (folded) and 500 give 100. Folded stakes 300 and 200 alone
		// give 300. With no stakes at all the result is 0.
		long min = -1, max = 0;
		for (int i = 0; i < chipsPlayer.size(); i++) {
			ChipPlayer chipPlayer = chipsPlayer.get(i);
			// Folded stakes never set the level, however small.
			if (!chipPlayer.isSkip && (min < 0 || chipPlayer.money < min)) {
				min = chipPlayer.money;
			}
			if (chipPlayer.money > max) {
				max = chipPlayer.money;
			}
		}
		return min < 0 ? max : min;
	}

	/** Takes money off a player's stake; the total is moved by chiaChipToChip. */
	public void rutChip(String name, long money) {
		ChipPlayer chipPlayer = getChipPlayer(name);
		if (chipPlayer != null) {
			// An unknown name changes nothing. moneyInPot is never touched here.
			chipPlayer.money -= money;
		}
	}

	public boolean checkExist(String name) {
		return getChipPlayer(name) != null;
	}

	/**
	 * Moves money from this pot into another (the caller then records the stakes there with
	 * addChip2); a chip flies across and the other pot is put on the stage if it is not yet.
	 */
	public void chiaChipToChip(long money, final MoneyInPot pot, final CasinoToStage stage) {
		// Clamped at 0: with 50 in the pot, moving 80 leaves 0, not -30.
		moneyInPot = Math.max(0, moneyInPot - money);
		showMoney(moneyInPot, false);
		// The total is updated even for zero or less, but no chip flies then.
		if (money <= 0) return;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Runs on the render thread. The target pot is put on the stage before its
				// position is read, so the position is in stage coordinates.
				if (pot.getStage() == null) {
					stage.addActor(pot);
				}
				Vector2 to = pot.localToStageCoordinates(new Vector2(pot.image_chip.getX(), pot.image_chip.getY()));
				flyChip(stage, to.x, to.y);
			}
		});
	}

	/** Pays money from this pot to a winner: a chip flies from the pot to the player's seat. */
	public void chiaChipToPlayer(long money, final ABSUser player, final CasinoToStage stage) {
		moneyInPot = Math.max(0, moneyInPot - money);
		showMoney(moneyInPot, false);
		if (money <= 0) return;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// The chip is centred on the seat's origin by taking off half its size, 12 px each
				// way.
				Vector2 to = player.localToStageCoordinates(new Vector2(0, 0));
				flyChip(stage, to.x - image_chip.getWidth() / 2, to.y - image_chip.getHeight() / 2);
			}
		});
	}

	private ChipPlayer getChipPlayer(String name) {
		for (int i = 0; i < chipsPlayer.size(); i++) {
			// Stored names must not be null. addChip keeps one stake per name, so the first match
			// is the only one.
			if (chipsPlayer.get(i).name.equals(name)) {
				return chipsPlayer.get(i);
			}
		}
		return null;
	}

	/** A chip image from this pot's chip to the stage point x, y, removed when it arrives. */
	private void flyChip(CasinoToStage stage, float x, float y) {
		Vector2 from = localToStageCoordinates(new Vector2(image_chip.getX(), image_chip.getY()));
		// A copy sharing the drawable, so the pot's own chip stays in place.
		final Image fly = new Image(image_chip.getDrawable());
		fly.setSize(image_chip.getWidth(), image_chip.getHeight());
		fly.setTouchable(Touchable.disabled);
		fly.setPosition(from.x, from.y);
		stage.addActor(fly);
		// Removed on arrival so flown chips do not pile up on the stage.
		fly.addAction(Actions.sequence(Actions.moveTo(x, y, FLY_TIME), Actions.removeActor()));
	}

	/** Label and visibility follow the money; a pot with nothing in it is hidden. */
	private void showMoney(final long money, final boolean pop) {
		// Posted, so it may be called from any thread. The label shows the value passed now, not
		// the field's value when the runnable runs.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lb_money.setText(BaseInfo.formatMoney(money));
				setVisible(money > 0);
				if (pop && money > 0) {
					// Restarts a pop that is still running, so pops do not stack.
					clearActions();
					setScale(1.2f);
					addAction(Actions.scaleTo(1f, 1f, 0.2f));
				}
			}
		});
	}
}
