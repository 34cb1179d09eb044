/*
 * Shows the six bet doors of the table in two rows of three, and keeps each door's own stake and
 * the other players' stake. A click on a door adds the amount currently selected in the shared
 * BauCuaBet row to that door and updates the table notice. getListOurBet reads those sums back as
 * a six-slot array. Server updates arrive through setOurBet, setAnotherBet, setTiLeFromServer and
 * setBetTypeToDark. resetAllBet clears everything, either at once or after a delay.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.baucuatomca.BauCuaTable;

import java.util.ArrayList;

public class BauCuaBetType extends Group {
	private BauCuaBet bauCuaBet;
	private BauCuaTable bauCuaTable;

	/**
	 * One entry per door, indices 0 to 5, in the order initButton creates them; every array passed
	 * in or returned is indexed the same way.
	 */
	private ArrayList<BetTypeButton> listBetType;

	public BauCuaBetType(BauCuaBet bauCuaBet, BauCuaTable bauCuaTable) {
		super();
		this.bauCuaBet = bauCuaBet;
		this.bauCuaTable = bauCuaTable;
		initButton();
	}

	private void initButton() {
		listBetType = new ArrayList<BauCuaBetType.BetTypeButton>();
		for (int i = 0; i < 6; i++) {
			BetTypeButton typeButton = new BetTypeButton(i);
			listBetType.add(typeButton);
			// This size replaces the 80 by (80 plus label height) that the button set for itself,
			// so the layout below spaces doors by width 60 and height 90.
			typeButton.setSize(60, 90);
			typeButton.setPosition(-35, -39);
			addActor(typeButton);
		}

		initPos();
	}

	/**
	 * Doors 0 to 2 form a top row 25 apart. Door 3 starts a second row under door 0, and doors 4
	 * and 5 follow it. With x = -35 and width 60, door 1 sits at 50 and door 2 at 135; door 3 sits
	 * at y = -39 - 90 - 20 = -149.
	 */
	private void initPos() {
		for (int i = 1; i < listBetType.size(); i++) {
			if (i < 3) {
				listBetType.get(i).setX(listBetType.get(i-1).getX(Align.right) +25 );
			} else if (i == 3) {
				listBetType.get(i).setPosition(listBetType.get(0).getX(),listBetType.get(0).getY()-listBetType.get(0).getHeight()-20 );
			} else {
				listBetType.get(i).setPosition(listBetType.get(i-1).getX(Align.right) +25, listBetType.get(3).getY() );
			}
		}
	}
	
	/**
	 * The array must hold at least as many values as there are doors (six). Value i goes to door i
	 * and replaces that door's running stake.
	 */
	public void setOurBet(long[] listOurBet) {
		for (int i = 0; i < listBetType.size(); i++) {
			listBetType.get(i).setOurBet(listOurBet[i]);
		}
	}
	
	/**
	 * Only updates the other-players label; the local stake is left as it is.
	 */
	public void setAnotherBet(long[] AnotherBet) {
		for (int i = 0; i < listBetType.size(); i++) {
			listBetType.get(i).setAnotherBet(AnotherBet[i]);
		}
	}
	
	/**
	 * Always six slots, filled from each door's accumulated stake.
	 */
	public long[] getListOurBet() {
		long[] listOurBet = new long[6];
		for (int i = 0; i < listBetType.size(); i++) {
			listOurBet[i] = listBetType.get(i).valueBet;
		}
		
		return listOurBet;
	}
	
	/**
	 * A zero delay resets at once; any other value schedules the same reset on this group after
	 * that many seconds. Either way every door's labels and stake go to zero, its picture returns
	 * to white and its win ring is hidden.
	 */
	public void resetAllBet(float delay) {
		System.out.println("Delay: " + delay );
		if (delay != 0) {
			addAction(Actions.delay(delay, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					for (int i = 0; i < listBetType.size(); i++) {
						listBetType.get(i).resetAll();
						
						listBetType.get(i).setButtonColor(Color.WHITE);
						listBetType.get(i).setBetWon(false);
					}
				}
			})));
		} else {
			for (int i = 0; i < listBetType.size(); i++) {
				listBetType.get(i).resetAll();
				
				listBetType.get(i).setButtonColor(Color.WHITE);
				listBetType.get(i).setBetWon(false);
			}
		}
		
	}
	
	public void resetLabelColor() {
		for (int i = 0; i < listBetType.size(); i++) {
			listBetType.get(i).resetAllLabel();
		}
	}
	
	/**
	 * Marks doors whose index appears in the array as winners (white picture, ring shown) and dims
	 * the rest to dark gray. For door i, the inner loop grays it on each non-matching entry until
	 * a match, which then sets it white, so the order of the array does not matter. With an empty
	 * array no door changes.
	 */
	public void setBetTypeToDark(int[] listCuaThang) {
		for (int i = 0; i < listBetType.size(); i++) {
			for (int j = 0; j < listCuaThang.length; j++) {
				 if(i == listCuaThang[j]) {
					listBetType.get(listCuaThang[j]).setButtonColor(Color.WHITE);
					listBetType.get(listCuaThang[j]).setBetWon(true);
					break;
				}else{
					listBetType.get(i).setButtonColor(Color.DARK_GRAY);
				}
			}
		}
	}
	
	// flashes the multiplier over random doors before settling on the given one
	public void setTiLeFromServer(final int  cua,final int tile ) {
		// Four steps 0.1 s apart each show the multiplier on a random door (0 to 5, repeats
		// allowed). Since setTiLe hides the badge on every other door, only one is visible at a
		// time. After about 0.4 s it lands on cua.
		addAction(Actions.sequence(
				Actions.repeat(4, Actions.delay(0.1f, Actions.run(new Runnable() {
					
					@Override
					public void run() {
						listBetType.get(MathUtils.random(0, 5)).setTiLe(tile);
					}
				}))),
				Actions.run(new Runnable() {
					
					@Override
					public void run() {
						listBetType.get(cua).setTiLe(tile);
					}
				})
				));
	}
	
	/**
	 * One door: its picture button, its own stake label above, the other players' stake label
	 * below, a multiplier badge, and a rotating win ring behind.
	 */
	class BetTypeButton extends Group {
		public Image tile;
		private MyButton btnBetType;
		/**
		 * Sum of this door's stake, raised by clicks and overwritten by setOurBet.
		 */
		public long valueBet=0;
		private Label lblBet= new Label("0", ResourceManager.shared().lblFontNew14);
		private Label lblAnotherPlayerBet;
		public Image img_won;
		private String region;
		
		public BetTypeButton(final int number) {
			lblBet.setTouchable(Touchable.disabled);
			lblAnotherPlayerBet = new Label("0", ResourceManager.shared().lblFontNew14);
			lblBet.setAlignment(Align.center);
			lblAnotherPlayerBet.setAlignment(Align.center);
			lblAnotherPlayerBet.setTouchable(Touchable.disabled);
			
			addActor(lblBet);
			addActor(lblAnotherPlayerBet);
			
			// The door index picks the atlas picture; outside 0 to 5 the region stays null.
			switch (number) {
			case 0:
				region = "bc_bau";
				break;
			case 1:
				region = "bc_cua";
				break;
			case 2:
				region = "bc_tom";
				break;
			case 3:
				region = "bc_ca";
				break;
			case 4:
				region = "bc_ga";
				break;
			case 5:
				region = "bc_huou";
				break;

			default:
				break;
			}
			
			
			btnBetType = new MyButton(ResourceManager.shared().atlasSvip.findRegion(region)) {

				@Override
				public void precessClicked() {
					// Each click adds the amount currently selected in the shared bet row, so
					// three clicks at 1000 give 3000. The yellow label marks the stake until
					// resetAllLabel turns it white.
					valueBet += bauCuaBet.odds_Selected;
					lblBet.setText(BaseInfo.formatmoney(valueBet));
					lblBet.setColor(Color.YELLOW);
					bauCuaTable.bauCuaNoti.setText("Vui Lòng Xác Nhận");
				}
			};
			
			addActor(btnBetType);
			btnBetType.setSize(80,80);
			
			lblBet.setWidth(btnBetType.getWidth());
			// The stake label sits at the button's top edge minus 5, and the other-players label
			// sits just below y = 0.
			lblBet.setY(btnBetType.getY(Align.top)-5);
			
			lblAnotherPlayerBet.setWidth(lblBet.getWidth());
			lblAnotherPlayerBet.setY(-lblAnotherPlayerBet.getPrefHeight()+5);
			
			setSize(btnBetType.getWidth(), btnBetType.getHeight()+lblBet.getHeight());
			
			tile = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_x2"));
			// Placed at the group's centre in its own coordinates, 10 lower, while the group is
			// still at the origin; hidden until setTiLe shows it.
			tile.setPosition(getX(Align.center), getY(Align.center)-10,Align.center);
			tile.setTouchable(Touchable.disabled);
			tile.setVisible(false);
			addActor(tile);
			
			img_won = new Image(ResourceManager.shared().atlasSvip.findRegion("xoay"));
			// The ring is 50 wider and taller than the button and offset by -25, so it reaches 25
			// past each edge; toBack keeps it behind the button.
			img_won.setSize(btnBetType.getWidth()+50, btnBetType.getHeight()+50);
			img_won.setOrigin(Align.center);
			img_won.setPosition(-25, -25);
			addActor(img_won);
			img_won.toBack();
			
			// 3600 degrees every 10 seconds is one turn per second, running forever even while
			// hidden.
			img_won.addAction(Actions.forever(Actions.rotateBy(360*10, 10)));
			img_won.setVisible(false);
		}
		
		/**
		 * Walks the outer door list so that this door shows the badge for the given multiplier and
		 * every other door hides its own. A value of 1 hides this door's badge too; 2, 3, 4, 6 and
		 * 9 pick their picture. Any other value leaves this door's badge as it was.
		 */
		public void setTiLe(int tile) {
			for (int i = 0; i < listBetType.size(); i++) {
				if (listBetType.get(i).equals(this)) {
					switch (tile) {
					case 1:
						listBetType.get(i).tile.setVisible(false);
						break;
					case 2:
						listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_x2")));
						listBetType.get(i).tile.setVisible(true);
						break;
					case 3: 
						listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_x3")));
						listBetType.get(i).tile.setVisible(true);
						break;
					case 4: 
						listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_x4")));
						listBetType.get(i).tile.setVisible(true);
						break;
					case 6:
						listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_x6")));
						listBetType.get(i).tile.setVisible(true);
						break;
					case 9:
						listBetType.get(i).tile.setDrawable(new TextureRegionDrawable(ResourceManager.shared().atlasSvip.findRegion("bc_x9")));
						listBetType.get(i).tile.setVisible(true);
						break;

					default:
						break;
					}
				} else {
					listBetType.get(i).tile.setVisible(false);
				}
			}
		}
		
		/**
		 * Labels and stake clear now, but the badge stays up for 4.5 s more before hiding.
		 */
		public void resetAll() {
			lblBet.setText("0");
			addAction(Actions.delay(4.5f,Actions.run(new Runnable() {
				
				@Override
				public void run() {
					tile.setVisible(false);
				}
			})));
			lblAnotherPlayerBet.setText("0");
			valueBet = 0;
			resetAllLabel();
		}
		
		public void setButtonColor(Color color) {
			btnBetType.getImage().setColor(color);
		}
		
		public void setBetWon(boolean visible) {
			img_won.setVisible(visible);
		}
		
		public void resetAllLabel() {
			lblBet.setColor(Color.WHITE);
		}
		/**
		 * Overwrites the local stake with the given value rather than adding to it.
		 */
		public void setOurBet(long bet) {
			lblBet.setText(BaseInfo.formatmoney(bet));
			valueBet = bet;
		}
		
		public void setAnotherBet(long bet) {
			lblAnotherPlayerBet.setText(BaseInfo.formatmoney(bet));
		}

	}

}
