/*
 * Drives one seat at the Phom table: its hand of cards, three card groups and up to three eaten
 * cards. initPlayer lays everything out for seat positions 0 to 3 and saves the resulting spots,
 * which resetData, onEatCard and setCardPhom move things back to later. card_win is the state
 * shared by onEatCard, getEatCard, resetData and the display methods, because eaten card ids are
 * re-marked on the hand and groups after each change. Most visual changes are posted to the render
 * thread with Gdx.app.postRunnable, so they run after the calling method returns.
 */
package com.telririo.svip.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.stagegame.base.CasinoStage;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.inputcard.PhomInput;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.HttpImage;
import com.telririo.svip.utils.RTL;

public class PhomPlayer extends ABSUser {
	
	/**
	 * Where each of the three groups sits when it shows a finished group, taken from the laid-out
	 * group position but 10 units lower; setCardPhom moves groups here.
	 */
	public Vector2 []posCardPhomha;
	/**
	 * Both hold the hand position reached after the seat-specific layout in initPlayer; resetData
	 * puts the hand back at posCardhand.
	 */
	public Vector2 posCardfinish,posCardhand;
	/**
	 * Where each group sits while holding an eaten card; onEatCard and resetData place groups
	 * here.
	 */
	public Vector2 []posPhomEat;
	
	public PhomPlayer(int pos, CasinoStage mStage) {
		super(pos, mStage);
	}

	@Override
	protected void initCardHand() {
		// Seat 0 is the only seat whose hand cards get PhomInput listeners in initPlayer.
		if(pos==0){
			cardHand=new ArrayCard(1, 550, false, 13,false, true, casinoStage.screen.game);
		}else{
			cardHand=new ArrayCard(2, 270, true, 13,false, false, casinoStage.screen.game);
		}
	}
	@Override
	protected void initPlayer() {
		super.initPlayer();
		posCardPhomha=new Vector2[3];
		posPhomEat=new Vector2[3];
		posCardhand=new Vector2();
		posCardfinish=new Vector2();
		for (int i = 0; i < 3; i++) {
			posCardPhomha[i]=new Vector2();
			posPhomEat[i]=new Vector2();
		}
		lbl_SoBai.setVisible(false);
		bkg_sobai.setVisible(false);
		// The card-count background starts fully transparent as well as hidden.
		bkg_sobai.addAction(Actions.alpha(0f));
		
		cardPhom=new ArrayCard[3];
		// Three slots for eaten card ids, where -1 marks an empty slot.
		card_win=new int[3];
		for (int i = 0; i < card_win.length; i++) {
			card_win[i]=-1;
		}
		// The cast applies to the width alone, so the rest is integer math: a 101-wide avatar
		// gives 101*3/2 = 151, minus 50 = 101.
		int widthCard=(int) img_Avatar.getWidth()*3/2-50;
		for (int i = 0; i < 3; i++) {
			cardPhom[i]=new ArrayCard(0,widthCard, true, 9, false, false, casinoStage.screen.game);
			// Default layout stacks the groups downward by Card._H()*2/5-10 each; seats 0 to 3
			// replace it in the switch below.
			cardPhom[i].setPosition(-img_Avatar.getWidth()/2, Card._H()*2/5-20-i*(Card._H()*2/5-10));
			addActor(cardPhom[i]);
			// Sent to the back so the groups draw behind the avatar and hand.
			cardPhom[i].toBack();
		}
		switch (pos) {
		case 0:
			cardHand.setPosition(img_Avatar.getWidth()/2+Card._W()/6+10,-65);
			cardHand.toFront();
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				// Listeners go only on the cards the hand holds at this moment.
				cardHand.getCardbyPos(i).addListener(new PhomInput(this,(PhomStage) casinoStage,cardHand,cardHand.getCardbyPos(i)));
			}
			for (int i = 0; i < 3; i++) {
				// Seat 0 lines the groups up left to right, widthCard+30 apart and shifted 100 to
				// the left.
				cardPhom[i].setPosition(-img_Avatar.getWidth()/2+(widthCard+30)*i-100, img_Avatar.getHeight()/4+25);
				cardPhom[i].setTypeCard(1, widthCard, true);
				posPhomEat[i].x=-2*img_Avatar.getWidth()+i*Card._W()-15;
				posPhomEat[i].y=-50;
			}
			break;
		case 1:
			for (int i = 0; i < 3; i++) {
				if(i==1)
					cardPhom[i].setPosition(img_Avatar.getWidth()/2-i*(widthCard+30)-40+BaseInfo.screenX, img_Avatar.getHeight()/4+37);
				else{
					cardPhom[i].setPosition(img_Avatar.getWidth()/2-(widthCard+30)*i-40+BaseInfo.screenX, img_Avatar.getHeight()/4+37);
				}
				cardPhom[i].setTypeCard(2, widthCard, true);	
				posPhomEat[i].x=img_Avatar.getWidth()/2-Card._W()-i*Card._W();
				posPhomEat[i].y=img_Avatar.getHeight()/4+37;
			}
		 // Seat 1 puts its hand to the left of the avatar.
		 cardHand.setPosition(-img_Avatar.getWidth()/2-Card._W()*4f/3f+10, -40);
			cardHand.setTypeCard(2, 250, true);
			break;
		case 2:
			cardHand.setPosition(-img_Avatar.getWidth()/2-Card._W()*4f/3f+10, -Card._W()+20);
			cardHand.setTypeCard(2, 250, true);
			for (int i = 0; i < 3; i++) {
				// Seat 2 places its groups to the right of the avatar at the hand's height and
				// raises them in front.
				cardPhom[i].setPosition(img_Avatar.getWidth()+(widthCard+30)*i, cardHand.getY());
				cardPhom[i].setTypeCard(1, widthCard, true);
				cardPhom[i].toFront();
				posPhomEat[i].x=img_Avatar.getWidth()/2+i*Card._W()+10;
				posPhomEat[i].y=cardHand.getY();
			}
			break;
		case 3:
			cardHand.setPosition(img_Avatar.getWidth()/2+10, -40);
			cardHand.setTypeCard(1, 250, true);
			for (int i = 0; i < 3; i++) {
				cardPhom[i].setPosition(-img_Avatar.getWidth()/2+(widthCard+30)*i, img_Avatar.getHeight()/4+37);
				cardPhom[i].setTypeCard(1, widthCard, true);
				posPhomEat[i].x=-img_Avatar.getWidth()/2+i*Card._W();
				posPhomEat[i].y=img_Avatar.getHeight()/4+35;
			}
			break;

		default:
			break;
		}
		// Captured after the switch so the saved spots reflect the seat's layout; any other pos
		// keeps the constructor-time positions.
		posCardhand.x=cardHand.getX();
		posCardhand.y=cardHand.getY();
		posCardfinish.x=cardHand.getX();
		posCardfinish.y=cardHand.getY();
		for (int i = 0; i < cardPhom.length; i++) {
			posCardPhomha[i].x=cardPhom[i].getX();
			posCardPhomha[i].y=cardPhom[i].getY()-10;
		}
		
	}
	
	@Override
	public void CreateInfoPlayer(final PlayerInfo pl) {

		setEnablePlayer(true);
		setShit(pl.num_shit);
		gender = pl.gender;
		
		try {
			// With a link, the stock avatar from avatars[idAvata] is shown first and HttpImage is
			// handed the image and the link; if that setup throws, the stock avatar is applied
			// again. A null link throws in the outer try and is only printed.
			if(!pl.link_avatar.equals("")){
				try {
					img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
					new HttpImage(img_Avatar, pl.link_avatar);
					isUpdate_Avatar=true;
					img_Avatar.toBack();
					img_Xoay.toBack();
				} catch (Exception e) {
					img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
					e.printStackTrace();
				}
			}else{
				isUpdate_Avatar=true;
				img_Avatar.setDrawable(new TextureRegionDrawable(ResourceManager.shared().avatars[pl.idAvata]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		displayname=pl.displayname;
		name = pl.nick;

		if(casinoStage instanceof MauBinhStage){
			
			// Both branches use the same limit of 6 characters.
			len_name = 6;
		}
		else{
			len_name = 6;
		}
		if (!pl.displayname.equals("")){
			// A display name over 6 characters keeps its first 5 (len_name-1): "PlayerOne" becomes
			// "Playe...".
			if (pl.displayname.length() > len_name)
			{
				// The label change runs on the render thread and reads len_name when it runs.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.displayname.substring(0, len_name-1) + "...");
					}
				});
			}
			else {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.displayname);
					}
				});
			}
		}
		else{
			// A nick of up to 6 characters is shown whole; a longer one keeps its first 7
			// (len_name+1): "longnickname" becomes "longnic...".
			if (pl.nick.length() <= len_name)
			{
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.nick);
					}
				});
			}
			else {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						lbl_Name.setText(pl.nick.substring(0, len_name+1) + "...");
					}
				});
			}
		}


		folowMoney = pl.folowMoney;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				lbl_money.setText(""+ BaseInfo.formatMoney(folowMoney));
			}
		});
		levelVip.setNumStar( pl.level_vip);

		setMaster(pl.isMaster);
		setReady(pl.isReady);
		serverPos = pl.posServer;


		// Seating a player clears any leftover hand and resets the card count and the playing
		// flag.
		cardHand.removeAllCard();
		setSobai(0);
		isSit = true;
		isPlaying = false;
		//----------Set riêng của Phởm---------------------//
		ani_thang.setVisible(false);
		action.setVisible(false);
		// The score label is placed relative to the name label, differently for each seat.
		switch (pos) {
		case 0:	
			lbl_sodiem.setPosition(lbl_Name.getX()+100, lbl_Name.getY()-5);
			break;
		case 1:
			lbl_sodiem.setPosition(lbl_Name.getX()-lbl_sodiem.getWidth()-20, lbl_Name.getY()+110);
			break;
		case 2:
			lbl_sodiem.setPosition(lbl_Name.getX()-lbl_sodiem.getWidth()-20, lbl_Name.getY()+10);
			break;
		case 3:
			lbl_sodiem.setPosition(lbl_Name.getX()+110, lbl_Name.getY()+110);
			
			break;
		default:
			break;
		}
	}

	@Override
	public void addToCardHand(int cardId, boolean isRe) {
		super.addToCardHand(cardId, isRe);
		// The last flag is true only when this seat's name matches the signed-in user's nick.
		if(getName().equals(BaseInfo.gI().mainInfo.nick)){
			addToCard(cardHand, cardId, true, isRe, true);
		}else{
			addToCard(cardHand, cardId, true, isRe, false);
		}
		
	}
	@Override
	public void resetData() {
		super.resetData();
		// Groups are emptied and moved to their eaten-card spots rather than their group spots.
		for (int i = 0; i < 3; i++) {
			cardPhom[i].setAllMo(false);
			cardPhom[i].removeAllCard();
			cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
		}
		cardHand.setPosition(posCardhand.x, posCardhand.y);
		for (int i = 0; i < card_win.length; i++) {
			card_win[i]=-1;
		}
		// After this, getAllCardPhom returns an empty array until setCardPhom runs again.
		allCardPhom=null;
	}
	@Override
	public void onEatCard(int card) {
		super.onEatCard(card);
		// The card goes into the first empty slot and its group; with all three slots full it is
		// ignored. Example: {12,-1,-1} eating 30 gives {12,30,-1} and card 30 in cardPhom[1].
		for (int i = 0; i < card_win.length; i++) {
			if(card_win[i]==-1){
				card_win[i]=card;
				// Other seats get the animated deal; seat 0 just shows the card.
				if(pos!=0)
				addToCard(cardPhom[i], card, true, false, false);
				else
				addToCard(cardPhom[i], card, false, false, false);
				cardPhom[i].setPosition(posPhomEat[i].x, posPhomEat[i].y);
				break;
			}
		}
	}
	@Override
	public int [] getEatCard() {
		// Counts filled slots first, then copies them in slot order, so {12,30,-1} yields [12,30];
		// the result is never null and holds 0 to 3 ids.
		int a=0;
		for (int i = 0; i < card_win.length; i++) {
			if(card_win[i]!=-1)
				a++;
		}
		int[] eat=new int[a];
		a=0;
		for (int i = 0; i < card_win.length; i++) {
			if(card_win[i]!=-1){
				eat[a]=card_win[i];
				a++;
			}
		}
		return eat;
	}
	@Override
	public void setCardPhom(int[] cards) {
		try {
			super.setCardPhom(cards);
			this.allCardPhom=cards;
			// RTL.getPhom3 splits the cards into groups, one group per cardPhom entry.
			int[][]phom=RTL.getPhom3(cards,null);
			
			for (int i = 0; i < phom.length; i++) {
				int length = phom[i].length;
			}
			
			for (int i = 0; i < 3; i++) {
				cardPhom[i].removeAllCard();
			}
			// Any exception here is printed by the catch below and the remaining groups stay as
			// they were.
			for (int i = 0; i <phom.length; i++) {
				cardPhom[i].setAllMo(false);
				cardPhom[i].setArrCard(phom[i]);
				cardPhom[i].setPosition(posCardPhomha[i].x, posCardPhomha[i].y);
				if(getEatCard()!=null)
				for (int j = 0; j < getEatCard().length; j++) {
					// Every eaten id is passed to each group's setCardMo.
					cardPhom[i].setCardMo(new int[] { getEatCard()[j] });
				}
			}
		
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
	
	@Override
	public void addCardPhom(int[] cards) {
		super.addCardPhom(cards);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
	}
	@Override
	public int[] getAllCardPhom() {
		// Returns an empty array rather than null before setCardPhom or after resetData.
		if(allCardPhom==null){
			return new int[0];
		}
		return allCardPhom;

	}
	@Override
	public void addToCard(final ArrayCard arrC,final int idCard,final boolean isAdd,final boolean isReConnect,final boolean isShow) {
		
		try {
			// Add failures are dropped; the card lookup below then falls back to a card by
			// position.
			arrC.addCard(idCard);
		} catch (Exception e) {}
		if(isAdd){
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					BaseInfo.gI().startchiabaiAudio();
					// If the id is not found, the last card is used, or the card at position 1 if
					// that lookup throws.
					Card cB=arrC.getCardbyID(idCard);
					if(cB==null)
						try {
							cB=arrC.getCardbyPos(arrC.getSize()-1);
						}catch (Exception e) {
							cB=arrC.getCardbyPos(1);
							e.printStackTrace();
						}
					cB.setVisible(true);
					cB.clearActions();
					// Remembers the card's laid-out spot before moving it, so the animation ends
					// where the layout put it.
					float x=cB.getX();
					float y=cB.getY();
					// start the deal animation from the screen centre
					cB.setPosition(480-cB.getWidth()/2-arrC.getParent().getX(), 270-cB.getHeight()/2-arrC.getParent().getY());
					cB.addAction(Actions.sequence(Actions.moveTo(x, y, Res.speedCard), Actions.run(new Runnable() {
						
						@Override
						public void run() {
							// Once the card lands, the set is rebuilt with the eaten ids passed
							// in.
							arrC.reAddAllCard(getEatCard());
							
						}
					})));
					
				}
			});
	
		}else{
			// Without animation the card is just made visible where the set placed it.
			arrC.getCardbyID(idCard).setVisible(true);

		}
	}
	/**
	 * Slides the hand into a new order: old spots are read, the hand is rebuilt, new spots are
	 * read, and each card jumps back to its old spot and moves to its new one over Res.speedCard.
	 */
	public void processXepBai(final int[]cards){
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				Vector2[]arr=new Vector2[cards.length];
				Vector2[]arr2=new Vector2[cards.length];
				// Stops running moves first so they cannot overwrite the positions read and set
				// below.
				for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
					cardHand.getCardbyPos(i).clearActions();
				}
				for (int i = 0; i < cards.length; i++) {
					// Ids not found in the hand get (0,0) and are skipped when animating.
					if(cardHand.getCardbyID(cards[i])!=null)
						arr[i]=new Vector2(cardHand.getCardbyID(cards[i]).getX(),cardHand.getCardbyID(cards[i]).getY());
						else arr[i]=new Vector2(0,0);
				}
				// Seat 0 passes the eaten ids along with the new order.
				if(pos==0)
					cardHand.setArrCard(cards, getEatCard(), false, false, false);
				else
					cardHand.setArrCard(cards,false,false, false);

				for (int i = 0; i < cards.length; i++) {
					if(cardHand.getCardbyID(cards[i])!=null)
						arr2[i]=new Vector2(cardHand.getCardbyID(cards[i]).getX(),cardHand.getCardbyID(cards[i]).getY());
					else arr2[i]=new Vector2(0,0);
				}
				for (int i = 0; i < cards.length; i++) {
					if(cardHand.getCardbyID(cards[i])!=null){
						cardHand.getCardbyID(cards[i]).setPosition(arr[i].x, arr[i].y);	
						cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(arr2[i].x, arr2[i].y, Res.speedCard));
						
					}
					
				}
				
				
				// Eaten cards are re-marked after the reorder.
				cardHand.setCardMo(getEatCard());
			}
		});
	}
	
	@Override
	public void setCardHandInFinishGame(final int[]cards) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Does nothing for an empty seat.
				if(isSit){
				Vector2[]temp=new Vector2[cards.length];
			
			for (int i = 0; i < cardHand.getSizeArrayCard(); i++) {
				cardHand.getCardbyPos(i).clearActions();
			}
			// Here the new spots are read after the hand is rebuilt, and each card slides from the
			// hand's origin to its spot in 0.3 seconds.
			cardHand.setArrCard(cards, false, false, false);
			lbl_SoBai.setVisible(false);
			bkg_sobai.setVisible(false);

			
			for (int i = 0; i < cards.length; i++) {
				if(cardHand.getCardbyID(cards[i])!=null)
					temp[i]=new Vector2(cardHand.getCardbyID(cards[i]).getX(),cardHand.getCardbyID(cards[i]).getY());
				else temp[i]=new Vector2(0,0);
			}
			for (int i = 0; i < cards.length; i++) {
				if(cardHand.getCardbyID(cards[i])!=null){
					cardHand.getCardbyID(cards[i]).setPosition(0, 0);	
					cardHand.getCardbyID(cards[i]).addAction(Actions.moveTo(temp[i].x, temp[i].y, 0.3f));		
				}
				
			}
			
			}
			}
		});
	}
}
