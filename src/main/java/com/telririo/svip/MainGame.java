/*
 * Sets up the game's shared services when the application starts and hands control to a loading
 * screen, which receives this object. Other code can read and fill the public lists of tables,
 * products, items, per-carrier SMS options, leaderboards and tasks. Drawing each frame is left to
 * whichever screen is active.
 */
package com.telririo.svip;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.telririo.svip.clientservice.ListernerServer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.controller.UI;
import com.telririo.svip.items.ItemInfo;
import com.telririo.svip.object.NhiemVu;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.SMS9029;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.object.TopGame;
import com.telririo.svip.screens.LoadingScreen;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.chan.CardChanTimer;
import com.telririo.svip.utils.MyPreferences;

import java.util.ArrayList;

public class MainGame extends Game {

	/**
	 * Fixed 960 by 540 size, a 16:9 ratio.
	 */
	public static final int _WIDGTH = 960, _HEIGHT = 540;
	public static boolean isPan = false;
	public static boolean isShowKeyboard = false;
	public static Color color_default = Color.YELLOW;
	public static String regID;

	public UI ui;
	public MainScreen mainScreen;
	public AssetManager manager;
	public MyPreferences myPref;
	
	public ListernerServer listernerServer;
	
	/**
	 * Holds -1 until a game id is assigned.
	 */
	public int gameID = -1;
	public ArrayList<TableItem> listTable = new ArrayList<TableItem>();
	public ArrayList<ProductID> listProductIDs = new ArrayList<ProductID>();
	public ArrayList<ItemInfo> listItems = new ArrayList<ItemInfo>();
	public ArrayList<SMS9029> listSms9029_viettel = new ArrayList<SMS9029>();
	public ArrayList<SMS9029> listSms9029_mobi = new ArrayList<SMS9029>();
	public ArrayList<SMS9029> listSms9029_vina = new ArrayList<SMS9029>();
	public String linkUpdate, mess;
	public byte updateType = -1;
	public ArrayList<TopGame> topXu = new ArrayList<TopGame>();
	public ArrayList<TopGame> topGift = new ArrayList<TopGame>();
	public ArrayList<TopGame> topChip = new ArrayList<TopGame>();
	public ArrayList<NhiemVu> listNV = new ArrayList<NhiemVu>();
	/**
	 * Only stores the UI; the remaining setup waits for create(), which libGDX calls once the
	 * application is running.
	 */
	public MainGame(UI ui) {
		this.ui = ui;
	}
	
	@Override
	public void render() {
		// Game.render forwards the frame's delta time to the current screen, so without this call
		// nothing would draw.
		super.render();
	}
	
	@Override
	public void create() {
		// The asset manager must exist before ResourceManager loads into it.
		manager = new AssetManager();
		myPref = new MyPreferences();
		FontManager.getInstance();
		ResourceManager.shared().load(manager);
		CardChanTimer.getInstance().init();
		listernerServer = new ListernerServer(this);
		listernerServer.initConnect();
		// Set last so the loading screen finds every field above already set.
		setScreen(new LoadingScreen(this));
	}
	
	public void removeActor(final Actor actor){
		if(actor != null){
			// Removal is deferred to the render thread, so this can be called from other threads;
			// a null actor is ignored.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					actor.remove();
				}
			});
		}
	}

}
