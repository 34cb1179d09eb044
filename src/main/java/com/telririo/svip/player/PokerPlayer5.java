/*
 * Shows one seat of a card table: a hand of cards, a chip marker, and an image that labels the
 * hand's card type. The constructor builds that image hidden and adds imgUpbo to the stage's
 * dialog layer rather than to this actor. initCardHand and initPlayer size and place the hand by
 * seat index, and setPosition then anchors the chip to the hand and avatar. setLoaiBai later swaps
 * in the image for a type and animates it on the render thread. Each reset-style override hides
 * the image again so it never carries over to the next round or occupant.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.stagegame.base.CasinoStage;

public class PokerPlayer5 extends ABSUser {

	public PokerPlayer5(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
		// Starts from a fixed region; setLoaiBai replaces the drawable and size before the image
		// is ever shown.
		sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][1]);
		sp_typeCard.setTouchable(Touchable.disabled);
		sp_typeCard.setVisible(false);
		addActor(sp_typeCard);
		// imgUpbo goes to the dialog stage, so it is positioned and drawn independently of this
		// actor's transform.
		casinoStage.screen.stageDialog.addActor(imgUpbo);
	}

	@Override
	protected void initCardHand() {
		// Seat 0 gets a 200-wide hand and other seats 160; initPlayer repeats the same widths
		// through setTypeCard.
		if (pos == 0) {
			cardHand = new ArrayCard(0, 200, false, 3, false, false, casinoStage.screen.game);
		} else {
			cardHand = new ArrayCard(0, 160, false, 3, false, false, casinoStage.screen.game);
		}
	}

	@Override
	public void setPosition(int pos) {
		super.setPosition(pos);
		switch (pos) {
		case 0:
			// Runs after super.setPosition, so cardHand and img_Avatar must already hold their
			// seat layout; seat 0 places the chip 50 left of the hand at the avatar's top edge.
			chip.setPosition(cardHand.getX() - 50, img_Avatar.getY(Align.top));
			break;
		case 1:
			// Seats 1 to 4 call setPoslblMoney before the offset is applied; seats 0 and 5 to 8
			// skip it.
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 112, img_Avatar.getY() - 30);
			break;
		case 2:
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 50, img_Avatar.getY() - 25);
			break;
		case 3:
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 70, img_Avatar.getY() - 30);

			break;
		case 4:
			chip.setPoslblMoney();
			chip.setPosition(cardHand.getX() + 110, img_Avatar.getY() - 30);

			break;
		case 5:
			chip.setPosition(cardHand.getX() + 80, img_Avatar.getY() - 30);
			break;
		case 6:
		case 7:
		case 8:
			chip.setPosition(cardHand.getX() + 80, img_Avatar.getY() - 30);
			break;
		default:
			break;
		}

		// Recorded after the switch, so a seat outside 0 to 8 stores the chip's unchanged
		// position.
		xChip = chip.getX();
		yChip = chip.getY();

	}

	@Override
	protected void initPlayer() {
		super.initPlayer();
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		img_Master.setVisible(false);
		cardHand.setTypeCard(0, 200, false);
		// Overrides the 200 set just above for every seat except 0.
		if (pos != 0)
			cardHand.setTypeCard(0, 160, false);
		switch (pos) {
		case 0:
			// Seat 0 sits to the right (x 130); seats 1 to 4 share x -160; other seats keep the
			// base placement.
			cardHand.setPosition(130, -40);
			break;
		case 1:
			cardHand.setPosition(-160, -40);
			break;
		case 2:
			cardHand.setPosition(-160, -40);
			break;
		case 3:
			cardHand.setPosition(-160, -40);
			break;
		case 4:
			cardHand.setPosition(-160, -40);
			break;
		default:
			break;
		}
	}

	@Override
	public void addToCardHand(int cardID, boolean isAnime) {
		super.addToCardHand(cardID, isAnime);
		addToCard(this.cardHand, cardID, true, isAnime, false);
	}

	@Override
	public void setRank(int rank) {
		// Ranks 1 and 5 show img_Xoay and ranks 0, 2, 3, 4 do not; in both groups sound plays only
		// for seat 0 and only when BaseInfo.isView is false. Other ranks do nothing, and the base
		// setRank is not called.
		switch (rank) {
		case 1:
			img_Xoay.setVisible(true);
			if (pos == 0 && !BaseInfo.gI().isView)
				BaseInfo.gI().startWinAudio();
			break;
		case 5:
			img_Xoay.setVisible(true);
			if (pos == 0 && !BaseInfo.gI().isView)
				BaseInfo.gI().startWinAudio();
			break;
		case 2:
		case 3:
		case 4:
			if (pos == 0 && !BaseInfo.gI().isView)
				BaseInfo.gI().startLostAudio();
			break;
		case 0:
			if (pos == 0 && !BaseInfo.gI().isView)
				BaseInfo.gI().startLostAudio();
			break;
		default:
			break;
		}
	}

	@Override
	public void resetData() {
		super.resetData();
		// Guards against calls that arrive before the constructor has assigned sp_typeCard.
		if (sp_typeCard != null)
			sp_typeCard.setVisible(false);
	}

	@Override
	public void setExit() {
		super.setExit();
		if (sp_typeCard != null)
			sp_typeCard.setVisible(false);
	}

	@Override
	public void CreateInfoPlayer(PlayerInfo player) {
		super.CreateInfoPlayer(player);
		if (sp_typeCard != null)
			sp_typeCard.setVisible(false);
	}

	@Override
	public void setVisibleRank(boolean isVisible) {
		super.setVisibleRank(isVisible);
		if (sp_typeCard != null)
			sp_typeCard.setVisible(false);
		ani_thang.setVisible(false);
	}

	@Override
	public void setLoaiBai(final int type) {
		super.setLoaiBai(type);
		// Only types 0 to 8 are drawn, since type selects the row of typecardRegions;
		// super.setLoaiBai still runs for any value.
		if (type < 0 || type > 8)
			return;
		// Posted so the drawable, size and actions change on the render thread.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Clearing first stops an earlier move or pulse from stacking with the new one.
				sp_typeCard.clearActions();
				sp_typeCard.setVisible(true);
				TextureRegionDrawable tr = new TextureRegionDrawable(
						ResourceManager.shared().typecardRegions[type][0]);
				sp_typeCard.setDrawable(tr);
				sp_typeCard.setSize(tr.getRegion().getRegionWidth(), tr.getRegion().getRegionHeight());
				// Origin 1 is Align.center in libGDX, so the later scaling pulses around the
				// image's middle.
				sp_typeCard.setOrigin(1);
				// Centred 110 left of the hand and 40 below it; for seat 0 with the hand at (130,
				// -40) and a 100-wide image this gives (-30, -80).
				sp_typeCard.setPosition(cardHand.getX() - sp_typeCard.getWidth()/2 - 110, cardHand.getY() - 40);
				switch (pos) {
				case 0:
					// Rises 105 over 0.5 s (seat 0 example: y -80 to 25), then repeats a scale to
					// 0.8 and back, 0.5 s each way, until cleared.
					sp_typeCard
							.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX(), sp_typeCard.getY() + 105, 0.5f),
									Actions.forever(Actions.forever(
											Actions.sequence(Actions.scaleTo(0.8f, 0.80f, 0.5f),
													Actions.scaleTo(1, 1, 0.5f))))));
					break;
				case 1:
					sp_typeCard
							.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX() - 20, sp_typeCard.getY() + 105, 0.5f),
									Actions.forever(Actions.forever(
											Actions.sequence(Actions.scaleTo(0.8f, 0.80f, 0.5f),
													Actions.scaleTo(1, 1, 0.5f))))));
					break;
				case 2:
					// Seats 2 and 3 rise only 77; seats 1 to 4 also shift left by 10 or 20. Seats
					// above 4 stay visible at the start point with no animation.
					sp_typeCard
					.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX() - 10, sp_typeCard.getY() +  77, 0.5f),
							Actions.forever(Actions.forever(
									Actions.sequence(Actions.scaleTo(0.8f, 0.80f, 0.5f),
											Actions.scaleTo(1, 1, 0.5f))))));
					break;
				case 3:
					sp_typeCard
					.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX() - 20, sp_typeCard.getY() + 77, 0.5f),
							Actions.forever(Actions.forever(
									Actions.sequence(Actions.scaleTo(0.8f, 0.80f, 0.5f),
											Actions.scaleTo(1, 1, 0.5f))))));
					break;
				case 4:
					sp_typeCard
					.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX() - 20, sp_typeCard.getY() + 105, 0.5f),
							Actions.forever(Actions.forever(
									Actions.sequence(Actions.scaleTo(0.8f, 0.80f, 0.5f),
											Actions.scaleTo(1, 1, 0.5f))))));
					break;
				default:
					break;
				}

			}
		});

	}

}
