/*
 * Runs a horizontal carousel of seven game buttons, five shown at fixed slots with the middle one
 * largest, and only the middle one reacts to a click. Arrow buttons, flings and drags move
 * currentIndex through onLeft and onRigh, which queue actions on this group; each step calls
 * setAllMybuton to animate buttons into their slots and restack them. Clicking the centred button
 * maps its list position to a game number in game.gameID, shows the waiting dialog and sends that
 * number. The arrows are built here but only appear once addB puts them on a stage.
 */
package com.telririo.svip.actor;

import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.stagegame.MenuStage;

public class ChooseGame extends Group
{
	private ActorGestureListener actorGestureListener;
	
	/**
	 * Set on touch down and cleared on touch up or after the first pan step, so a drag gives one
	 * immediate move.
	 */
	private boolean isDown;
	
	private int currentIndex = 0;
	
	private MyGameButton[] myListButtonGame;
	
	MyButton btn_next, btn_back;
	
	private float[] xButton;
	
	private float yButton, H, W;
	
	/**
	 * X where the drag started or last stepped; pan measures 250-unit steps from it.
	 */
	float xTouch;
	
	public ChooseGame(final MainGame game)
	{
		String[] list = new String[] {"Tien_Len", "Phom", "Poker", "Xi_to", "Lieng", "3Cay", "Mau_Binh"};
		
		H = ResourceManager.shared().atlasSvip.findRegion("icon_game").getRegionHeight();
		W = 960;
		
		setSize(W, H);
		
		myListButtonGame = new MyGameButton[list.length];
		
		for (int i = 0; i < list.length; i++)
		{
			final int id = i;
			
			myListButtonGame[i] = new MyGameButton(ResourceManager.shared().atlasSvip.findRegion("icon_game"), ResourceManager.shared().atlasSvip.findRegion(list[i]))
			{
				@Override public void precessClicked()
				{
					
					// Side buttons ignore clicks; only the one at currentIndex, the centre, acts.
					if (id != currentIndex)
					{
						return;
					}
					
					// Maps list position to game number, e.g. position 2 gives gameID 8; the value
					// is sent cast to a byte.
					switch (id)
					{
						case 0 : {
							game.gameID = 1;
							break;
						}
						case 1 : {
							game.gameID = 0;
							break;
						}
						case 2 : {
							game.gameID = 8;
							break;
						}
						case 3 : {
							game.gameID = 2;
							break;
						}
						case 4 : {
							game.gameID = 5;
							break;
						}
						case 5 : {
							game.gameID = 4;
							break;
						}
						case 6 : {
							game.gameID = 3;
							break;
						}
						
						default :
							break;
					}
					game.mainScreen.dialogWaitting.onShow();
					
					SendData.onSendGameID((byte) game.gameID);
				}
			};
			
			// Centre origin so slot scaling shrinks each button around its middle.
			myListButtonGame[i].setOrigin(myListButtonGame[i].getWidth() / 2, myListButtonGame[i].getHeight() / 2);
			
			addActor(myListButtonGame[i]);
		}
		
		
		float w1 = myListButtonGame[0].getWidth();
		
		xButton = new float[5];
		
		// With W = 960 the outer slots are at about 221 and 730, the inner ones at about 317 and
		// 634.
		xButton[0] = W * .23f;
		xButton[1] = W * .33f;
		xButton[2] = W / 2 - w1 / 2 + 130;
		xButton[3] = W * .66f;
		xButton[4] = W * .76f;
		
		yButton = 0;
		
		addGes();
		
		// Every button starts at the centre slot; the first setAllMybuton call animates the
		// neighbours out to their slots.
		for (int i = 0; i < myListButtonGame.length; i++)
		{
			myListButtonGame[i].setX(xButton[2]);
		}
		
		setForcus(0);
		
		currentIndex = 0;
		
		setAllMybuton(currentIndex, true);
		
		// btn_next steps backwards through onLeft and btn_back forwards through onRigh; both use
		// the same region, btn_back rotated 180 degrees.
		btn_next = new MyButton(ResourceManager.shared().atlasSvip.findRegion("foward"))
		{
			@Override public void precessClicked()
			{
				onLeft();
				MainGame.isPan = true;
			}
		};
		
		btn_back = new MyButton(ResourceManager.shared().atlasSvip.findRegion("foward"))
		{
			@Override public void precessClicked()
			{
				onRigh();
				MainGame.isPan = true;
			}
		};
		
		btn_back.rotateImage(180);
		
		// Positions include BaseInfo.screenX because addB adds the arrows to the stage, not to
		// this group.
		btn_next.setPosition(960 - btn_next.getWidth() - 20 + BaseInfo.screenX, H / 2 + 10);
		btn_back.setPosition(280 + BaseInfo.screenX, btn_next.getY() + 20);
	}
	
	public void addB(MenuStage stage)
	{
		stage.addActor(btn_back);
		stage.addActor(btn_next);
	}
	
	private void addGes()
	{
		
		actorGestureListener = new ActorGestureListener()
		{
			@Override public void fling(InputEvent event, float velocityX, float velocityY, int button)
			{

				if (velocityX > 0)
				{
					// One step per full 960 units per second of speed, e.g. 2000 gives two steps
					// 0.2 s apart; slower flings give zero steps and no move.
					int n = (int) velocityX / 960;
					onLeft(n);
					MainGame.isPan = true;
				}
				else
				{
					int m = (int) -velocityX / 960;
					
					onRigh(m);
					
					MainGame.isPan = true;
				}
			}
			
			@Override public void pan(InputEvent event, float x, float y, float deltaX, float deltaY)
			{
				// Each 250 units dragged from xTouch gives one step and resets xTouch, so a long
				// drag steps repeatedly.
				if ((x - xTouch) > 250)
				{
					xTouch = x;
					isDown = false;
					onLeft();
					MainGame.isPan = true;
				}
				else if ((xTouch - x) > 250)
				{
					isDown = false;
					onRigh();
					MainGame.isPan = true;
					xTouch = x;
				}
				
				
				// The first pan movement after touch down steps once in its direction, before the
				// 250 threshold.
				if (isDown)
				{
					if (deltaX > 0)
					{
						isDown = false;
						onLeft();
						MainGame.isPan = true;
					}
					else if (deltaX < 0)
					{
						isDown = false;
						onRigh();
						MainGame.isPan = true;
					}
				}
			}
			
			@Override public void tap(InputEvent event, float x, float y, int count, int button)
			{
				
			}
			
			@Override public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				
				isDown = false;
			}
			
			@Override public void touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchDown(event, x, y, pointer, button);
				
				isDown = true;
				
				MainGame.isPan = false;
				
				// Cancels queued fling steps so a new touch stops the carousel where it is.
				clearActions();
				
				xTouch = x;
				
			}
		};
		
		addListener(actorGestureListener);
	}
	
	private void onLeft(int n)
	{
		
		// Replaces steps still queued from earlier gestures; each new step moves once, then waits
		// 0.2 s.
		clearActions();
		
		Action[] actions = new Action[n];
		
		for (int i = 0; i < actions.length; i++)
		{
			actions[i] = Actions.sequence(Actions.run(new Runnable()
			{
				@Override public void run()
				{
					currentIndex = backButton(currentIndex);
					setAllMybuton(currentIndex, false);
				}
			}), Actions.delay(0.2f));
		}
		
		addAction(Actions.sequence(actions));
	}
	
	private void onRigh(int n)
	{
		clearActions();
		
		Action[] actions = new Action[n];
		
		for (int i = 0; i < actions.length; i++)
		{
			actions[i] = Actions.sequence(Actions.run(new Runnable()
			{
				@Override public void run()
				{
					currentIndex = nextButton(currentIndex);
					setAllMybuton(currentIndex, true);
				}
			}), Actions.delay(0.2f));
		}
		
		addAction(Actions.sequence(actions));
	}
	
	private void onLeft()
	{
		clearActions();
		addAction(Actions.run(new Runnable()
		{
			@Override public void run()
			{
				currentIndex = backButton(currentIndex);
				setAllMybuton(currentIndex, false);
			}
		}));
	}
	
	private void onRigh()
	{
		clearActions();
		addAction(Actions.run(new Runnable()
		{
			@Override public void run()
			{
				currentIndex = nextButton(currentIndex);
				setAllMybuton(currentIndex, true);
			}
		}));
	}
	
	/**
	 * Wraps around: with seven buttons, 6 is followed by 0, and backButton(0) gives 6.
	 */
	private int nextButton(int index)
	{
		if (index != myListButtonGame.length - 1)
		{
			return index + 1;
		}
		else
		{
			return 0;
		}
	}
	
	private int backButton(int index)
	{
		if (index != 0)
		{
			return index - 1;
		}
		else
		{
			return myListButtonGame.length - 1;
		}
	}
	
	private void setForcus(int forcus)
	{
	}
	
	private void setAllMybuton(int id, boolean isLeft)
	{
		setForcus(id);
		
		// Neighbour indices around id with wrap-around; only the first five, for slots 0 to 4, are
		// used below. For id 0 they are 5, 6, 0, 1, 2.
		int[] indexbutton = {backButton(backButton(id)), backButton(id), id, nextButton(id), nextButton(nextButton(id)), nextButton(nextButton(nextButton(id))), nextButton(nextButton(nextButton(nextButton(id)))), nextButton(
				nextButton(nextButton(nextButton(nextButton(id)))))};
		
		float[] scales = {.65f, 0.8f, 1.f, 0.8f, .65f};
		
		myListButtonGame[nextButton(nextButton(nextButton(id)))].remove();
		
		myListButtonGame[nextButton(nextButton(nextButton(nextButton(id))))].remove();
		
		// Every button is taken off the group and only the five in view are re-added, so the other
		// two are not drawn. setMo(true) applies to all and is undone only for the centre one.
		for (int i = 0; i < myListButtonGame.length; i++)
		{
			myListButtonGame[i].remove();
			myListButtonGame[i].setMo(true);
		}
		
		for (int i = 0; i < 5; i++)
		{
			myListButtonGame[indexbutton[i]].clearActions();
			// Each visible button moves and scales to its slot over 0.3 s, then sets setMo(false)
			// on the centre button.
			myListButtonGame[indexbutton[i]].addAction(Actions.sequence(Actions.parallel(Actions.moveTo(xButton[i], yButton, 0.3f), Actions.scaleTo(scales[i], scales[i], 0.3f)), Actions.run(new Runnable()
			{
				@Override public void run()
				{
					myListButtonGame[indexbutton[2]].setMo(false);
				}
			})));
		}
		
		// Draw order: the centre button is added last so it stays on top
		if (isLeft)
		{
			// isLeft only changes how the side buttons overlap one another.
			addActor(myListButtonGame[indexbutton[4]]);
			addActor(myListButtonGame[indexbutton[3]]);
			addActor(myListButtonGame[indexbutton[0]]);
			addActor(myListButtonGame[indexbutton[1]]);
			addActor(myListButtonGame[indexbutton[2]]);
		}
		else
		{
			addActor(myListButtonGame[indexbutton[0]]);
			addActor(myListButtonGame[indexbutton[1]]);
			addActor(myListButtonGame[indexbutton[4]]);
			addActor(myListButtonGame[indexbutton[3]]);
			addActor(myListButtonGame[indexbutton[2]]);
		}
		
	}
}
