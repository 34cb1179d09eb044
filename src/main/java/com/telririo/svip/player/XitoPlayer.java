/*
 * Drives one seat's view in the Xi To card game. It builds a five-card hand whose width and
 * position depend on the seat index, and overlays a hand-type image, sp_typeCard, that rises above
 * the cards and then pulses. setLoaiBai chooses and animates that image. setRank plays win or loss
 * audio and shows img_Xoay, and the reset, exit, info and rank-visibility overrides hide the image
 * again. Only seat 0 gets XitoInput listeners on its cards.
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
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.inputcard.XitoInput;

public class XitoPlayer extends ABSUser {
	
	
	public XitoPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
		// The image starts on region [0][0] and is hidden and ignores touches, so it never blocks
		// card input.
		sp_typeCard = new Image(ResourceManager.shared().typecardRegions[0][0]);
		sp_typeCard.setTouchable(Touchable.disabled);
		sp_typeCard.setVisible(false);
		addActor(sp_typeCard);
		
	}
	
	@Override
	protected void initCardHand() {
		if(pos==0) {
			cardHand = new ArrayCard(1, 200, false, 5, false, true, casinoStage.screen.game);
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
	    		// The cast requires casinoStage to be a XiToStage for seat 0.
	    		cardHand.getCardbyPos(i).addListener(new XitoInput(this, (XiToStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
			}
		}
		else 
			cardHand = new ArrayCard(1, 160, false, 5, false, false, casinoStage.screen.game);
	}
	
	@Override
	protected void initPlayer(){
		super.initPlayer();
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		// Every seat first gets width 200, and seats other than 0 are then reset to 160 to match
		// their smaller hand.
		cardHand.setTypeCard(0, 200,false);
		if(pos != 0) 
			cardHand.setTypeCard(0, 160 , false);
		switch (pos) {
		case 0:
			cardHand.setPosition(130 + 20, -40);
			break;
		case 1:
			// Seats 1 and 2 place their hands left of the avatar, and seats 3 and 4 place theirs
			// to the right.
			cardHand.setPosition(-190, -35);
			break;
		case 2:
			cardHand.setPosition(-190, -35);
			break;
		case 3:
			cardHand.setPosition(130, -35);
			break;
		case 4:
			cardHand.setPosition(130, -35);
			break;
		default:
			break;
		}
	}

	
	@Override
	public void setRank(final int typeCard) {
		Gdx.app.postRunnable(new Runnable() {
			
			@Override
			public void run() {
				// Only the clearing of actions is deferred; the position reset just below happens
				// immediately.
				sp_typeCard.clearActions();
			}
		});
		sp_typeCard.setPosition(0, -25);
		switch (typeCard) {
		// Types 1 and 5 count as wins (img_Xoay shown and win audio); 0, 2, 3 and 4 play loss
		// audio; any other value does nothing. Audio plays only for seat 0.
		case 0:
			if(pos == 0)BaseInfo.gI().startLostAudio();
			break;
		case 1:
			img_Xoay.setVisible(true);
			if(pos == 0) BaseInfo.gI().startWinAudio();
			break;
		case 2:
			if(pos == 0) BaseInfo.gI().startLostAudio();
			break;
		case 3:
			if(pos == 0) BaseInfo.gI().startLostAudio();
			break;
		case 4:
			if(pos == 0) BaseInfo.gI().startLostAudio();
			break;
		case 5:
			img_Xoay.setVisible(true);
			if(pos == 0) BaseInfo.gI().startWinAudio();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void resetData() {
		super.resetData();
		// The null check covers any call made before the constructor assigns sp_typeCard, which
		// happens only after super returns.
		if (sp_typeCard != null) {
			sp_typeCard.setVisible(false);
		}
	}

	@Override
	public void setExit() {
		super.setExit();
		if (sp_typeCard!=null) {
			sp_typeCard.setVisible(false);
		}
		
	}
	
	@Override
	public void CreateInfoPlayer(PlayerInfo playerInfo) {
		super.CreateInfoPlayer(playerInfo);
		if (sp_typeCard!=null) {
			sp_typeCard.setVisible(false);
		}
	}
	
	@Override
	public void setVisibleRank(boolean visible) {
		super.setVisibleRank(visible);
		// The type image and ani_thang are hidden whatever value visible has.
		if (sp_typeCard!=null) {
			sp_typeCard.setVisible(false);
		}
		ani_thang.setVisible(false);
	}
	
	@Override
	public void setLoaiBai(final int typeFN) {
		super.setLoaiBai(typeFN);
		// Only indices 0 to 8 are drawn; super.setLoaiBai still runs for out-of-range values.
		if(typeFN < 0 || typeFN > 8) return;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				sp_typeCard.clearActions();
				sp_typeCard.setVisible(true);
				TextureRegionDrawable textureDrawable;
				textureDrawable = new TextureRegionDrawable(ResourceManager.shared().typecardRegions[typeFN][0]);
				sp_typeCard.setDrawable(textureDrawable);
				sp_typeCard.setOrigin(Align.center);
				sp_typeCard.setSize(textureDrawable.getRegion().getRegionWidth(), textureDrawable.getRegion().getRegionHeight());
				// Centres the image 40 px right of the hand's x. Example: a 120 px region with the
				// hand at x 150 gives 150 - 60 + 40 = 130.
				sp_typeCard.setPosition(cardHand.getX() - sp_typeCard.getWidth() / 2 + 40, cardHand.getY());
				// The seat picks the rise over 0.5 s: 127 for seat 0, 105 for seats 1 and 4, and
				// 77 for seats 2 and 3. Seats 2 to 4 also shift left by 10 or 20. The pulse
				// between scale 0.8 and 1 starts only after the move ends.
				switch (pos) {
				case 0:
					sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX(), sp_typeCard.getY() + 127f, 0.5f),
							Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))))));
					break;
				case 1:
					sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX(), sp_typeCard.getY() + 105f, 0.5f),
							Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))))));
					break;
				case 2:
					sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX() - 10f, sp_typeCard.getY() + 77f, 0.5f),
							Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))))));
					break;
				case 3:
					sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX() - 20f, sp_typeCard.getY() + 77f, 0.5f),
							Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))))));
					break;
				case 4:
					sp_typeCard.addAction(Actions.sequence(Actions.moveTo(sp_typeCard.getX() - 20f, sp_typeCard.getY() + 105f, 0.5f),
							Actions.forever(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))))));
					break;

				default:
					break;
				}

			}
		});
		
	}

	@Override
	public void addToCardHand(final int carId, boolean isEff) {
		super.addToCardHand(carId, isEff);
		// The card is passed to addToCard after the base class handling, with the first flag
		// always true and the last always false.
		addToCard(cardHand, carId, true,isEff, false);
	}

	
	

}
