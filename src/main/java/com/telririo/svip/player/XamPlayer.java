/*
 * Drives one seat's view in the Xam card game. It lays out the hand by seat index, sorts each hand
 * passed to setCardHand, shows the card-count label and the pulsing bao marker, animates the hand
 * at game end and shows the win badge. The seat index pos selects the layout. Seat 0 is the only
 * seat whose cards get XamInput listeners and whose win starts audio. Most visual updates go
 * through Gdx.app.postRunnable, so they run on the render thread in the order they were posted.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.stagegame.inputcard.XamInput;

public class XamPlayer extends ABSUser {

	/**
	 * Marker that setSobai shows only when exactly one card remains; it is hidden again by
	 * resetData and by every other card count.
	 */
	public Image bao;

	public XamPlayer(int pos, CasinoStage casinoStage) {
		super(pos, casinoStage);
		// Runs after the super constructor so that khung_avata already exists for the setPosition
		// call below. The marker pulses from scale 1 to 0.8 and back every 0.4 s, about its
		// centre, while it is hidden.
		bao = new Image(ResourceManager.shared().atlasSvip.findRegion("baos"));
		addActor(bao);
		bao.setOrigin(Align.center);
		bao.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.2f),Actions.scaleTo(1f, 1f, 0.2f))));
		bao.setVisible(false);
		bao.setPosition(khung_avata.getX(), khung_avata.getY());
	}
	
	@Override
	protected void initPlayer(){
		super.initPlayer();
    	switch (pos) {
		case 0:
			// Seat 0 also adds twice BaseInfo.screenX to the layout width, so the hand widens with
			// the screen offset, e.g. 845 + 2*10 = 865 when screenX is 10.
			cardHand.setTypeCard(0, 845+2*(int)(BaseInfo.screenX), false);
			cardHand.setPosition(img_Avatar.getWidth()/2+Card._W()*(10f) / 2+BaseInfo.screenX, -Card._W()+20);
	    	for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
	    		// The cast requires casinoStage to be a XamStage whenever this seat is 0.
	    		cardHand.getCardbyPos(i).addListener(new XamInput(this, (XamStage) casinoStage, cardHand, cardHand.getCardbyPos(i)));
			}
	    	// Seat 0 hides its own count label and background.
	    	lbl_SoBai.setVisible(false);
	    	bkg_sobai.setVisible(false);
			break;
		case 1:
			cardHand.setTypeCard(2, 280, false);
			// Seat 1 sits to the left of the avatar (negative x); seats 2 and 3 use the same
			// layout on the right.
			cardHand.setPosition(-img_Avatar.getWidth()/2-Card._W()*4/3, -(Card._W()/2)-10);
			break;
		case 2:
			cardHand.setTypeCard(1, 280, false);
			cardHand.setPosition(img_Avatar.getWidth()/2+Card._W()/3, -(Card._W()/2)-10);
			break;
		case 3:
			cardHand.setTypeCard(1, 280, false);
			cardHand.setPosition(img_Avatar.getWidth()/2+Card._W()/3, -(Card._W()/2)-10);
		default:
			break;
		}
	}


	// Selection sort by rank (id % 13), then by suit (id / 13).
	public static int[] sort(int[] card) {
		// Sorts the caller's array in place and returns that same array, so the caller sees it
		// reordered. An empty or one-element array skips the loop.
		int lenCard = card.length;
		for (int j = 0; j < lenCard - 1; j ++) {
			int pos = j;
			for (int i = j + 1; i < lenCard; i++) {
				// Ties on both keys keep the earlier card, because the comparisons are strict.
				// Example: ids 14 and 1 both have rank 1, and suit 0 sorts before suit 1, so 1 is
				// placed before 14.
				if ((getCardInfo(card[i]))[1] < (getCardInfo(card[pos]))[1] || ((getCardInfo(card[i]))[0] < (getCardInfo(card[pos]))[0] && (getCardInfo(card[i]))[1] == (getCardInfo(card[pos]))[1])) {
					pos = i;
				}
			}
			int temp = card[j];
			card[j] = card[pos];
			card[pos] = temp;
		}
		return card;
	}
	public static int[] getCardInfo(int id) {
		// Example: id 27 gives {2, 1}, which is suit 2 and rank 1.
		int x = (int)id / 13, y = id % 13;
		return new int[] {x, y};
	}
	
	@Override
	public void setCardHand(int[] arrCard, boolean typeHidePlayer, boolean isJoin, boolean isShowCard) {
		// The count label shows only for a joined, non-hidden player, and its text is the array
		// length.
		if (typeHidePlayer) {
			lbl_SoBai.setVisible(false);
		}else if(!isJoin){
			lbl_SoBai.setVisible(false);
		} else {
			lbl_SoBai.setVisible(true);
			lbl_SoBai.setText(arrCard.length + "");
		}
		cardHand.setArrCard(sort(arrCard), typeHidePlayer,isJoin, isShowCard);
	}

	@Override
	public void resetData() {
		super.resetData();
		bao.setVisible(false);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}

	@Override
	public void setCardHandInFinishGame(int[] arrCard) {
		// An empty array returns before anything is posted, so even the seat-3 toBack below is
		// skipped.
		if(arrCard.length == 0) return;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (isSit()) {
					Vector2[] vi = new Vector2[arrCard.length];
					// Running card actions are cleared unless the stage flag isBaoxam is set, in
					// which case they keep playing.
					if (!((XamStage)casinoStage).isBaoxam) {
						for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
							cardHand.getCardbyPos(i).clearActions();
						}
					}
					// The layout for the new cards is applied first, so the loop below can read
					// each card's final position.
					cardHand.setArrCard(arrCard, false,false, false);
					lbl_SoBai.setVisible(false);
					bkg_sobai.setVisible(false);
					for (int i = 0; i < arrCard.length; i++) {
						if (cardHand.getCardbyID(arrCard[i]) != null) {
							vi[i] = new Vector2(cardHand.getCardbyID(arrCard[i]).getX(), cardHand.getCardbyID(arrCard[i]).getY());
						} else {
							// A card that is not found gets a zero placeholder so the indices stay
							// aligned; the next loop skips it.
							vi[i] = new Vector2(0, 0);
						}
					}
					for (int i = 0; i < arrCard.length; i++) {
						if (cardHand.getCardbyID(arrCard[i]) != null) {
							// Each card jumps to the hand origin and then slides back to its
							// recorded spot over 0.3 s.
							cardHand.getCardbyID(arrCard[i]).setPosition(0, 0);
							cardHand.getCardbyID(arrCard[i]).addAction(Actions.moveTo(vi[i].x, vi[i].y, 0.3f));
						}
					}
				}
				// Runs even when the seat is not occupied.
				if (pos == 3) {
					cardHand.toBack();
				}
			}
		});
		
	}
	
	@Override
	protected void initCardHand() {
		// The two layouts differ only in the third and sixth constructor flags.
		if(pos == 0)
			cardHand = new ArrayCard(1, 550, false, 10, false, true, casinoStage.screen.game);
		else {
			cardHand = new ArrayCard(1, 550, true, 10, false, false, casinoStage.screen.game);
		}
	}
	
	@Override
	public void setSobai(final int soBai) {
		if (soBai == 0) {
			// Cards are removed at once, while the label changes wait for the render thread.
			cardHand.removeAllCard();
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lbl_SoBai.setText("");
					lbl_SoBai.setVisible(false);
					bkg_sobai.setVisible(false);
					bao.setVisible(false);
				}
			});
		} else if (soBai > 1) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lbl_SoBai.setText(soBai + "");
					lbl_SoBai.setVisible(false);
					bkg_sobai.setVisible(false);
					bao.setVisible(false);
				}
			});
		} else {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					lbl_SoBai.setText(soBai + "");
					bkg_sobai.setVisible(false);
					lbl_SoBai.setVisible(false);
					bao.setVisible(false);
				}
			});
		}
		// This is posted after the hiding runnable above, so it runs later and bao ends visible
		// for a count of one.
		if(soBai == 1){
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					bkg_sobai.setVisible(false);
					bao.setVisible(true);
				}
			});
		}
	}
	
	@Override
	public void setRank(int numWinner) {
		// The custom badge logic applies only when the hand holds exactly 10 cards; otherwise
		// super.setRank decides.
		if(cardHand.getSize() == 10){
			// A sole winner with an empty tableArrCard1 gets region [0][2]; any other sole winner
			// gets [0][1].
			if (numWinner == 1 && casinoStage.tableArrCard1.getSize() == 0) {
				TextureRegionDrawable textureDrawable = new TextureRegionDrawable(ResourceManager.shared().thangRegions[0][2]);
		    	ani_thang.setDrawable(textureDrawable);
		    	ani_thang.setSize(97, 97);
		    	ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
		    	ani_thang.setPosition(-ani_thang.getWidth() / 2, -ani_thang.getHeight() / 2);
		    	ani_thang.clearActions();
		    	ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));
		    	ani_thang.setVisible(true);
		    	img_Xoay.setVisible(true);
		    	if(pos == 0) BaseInfo.gI().startWinAudio();
		    	cardHand.setAllMo(false);
		    }else if(numWinner == 1){
		    	TextureRegionDrawable textureDrawable = new TextureRegionDrawable(ResourceManager.shared().thangRegions[0][1]);
		    	ani_thang.setDrawable(textureDrawable);
		    	ani_thang.setSize(97, 97);
		    	ani_thang.setOrigin(ani_thang.getWidth() / 2, ani_thang.getHeight() / 2);
		    	ani_thang.setPosition(-ani_thang.getWidth() / 2, -ani_thang.getHeight() / 2);
		    	ani_thang.clearActions();
		    	ani_thang.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));
		    	ani_thang.setVisible(true);
		    	img_Xoay.setVisible(true);
		    	if(pos == 0) BaseInfo.gI().startWinAudio();
		    	cardHand.setAllMo(false);
		    }
		    // These 6 s hide timers are added for any numWinner once the hand holds 10 cards, even
		    // when no badge was shown.
		    img_Xoay.addAction(Actions.sequence(Actions.delay(6f), Actions.run(new Runnable() {
		    	
		    	@Override
		    	public void run() {
		    		img_Xoay.setVisible(false);
		    	}
		    })));
		    ani_thang.addAction(Actions.sequence(Actions.delay(6f), Actions.run(new Runnable() {
		    	
		    	@Override
		    	public void run() {
		    		ani_thang.setVisible(false);
		    	}
		    })));
		}else{
			super.setRank(numWinner);
		}
	}
}
