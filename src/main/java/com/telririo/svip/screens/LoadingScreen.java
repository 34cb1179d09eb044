/*
 * Shows the loading picture, logo, progress bar and a pulsing image while the game's asset manager
 * loads, then connects to the server once and builds the shared resources once. When loading is
 * done it switches to MainScreen at the login state. Without internet it also shows a notice whose
 * dismissal opens the internet settings. Once the socket is connected, it first calls getRegID and
 * onGetPhoneCSKH.
 */
package com.telririo.svip.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.NetworkUtil;

/**
 * update and draw resource background
 * 
 * 
 */
public class LoadingScreen extends DefaultScreen {

	/**
	 * Smoothed load fraction from 0 to 1 that trails the manager's real progress.
	 */
	float percent = 0;
	/**
	 * One-shot guards so the connect and the resource build happen only on the first finished
	 * frame.
	 */
	boolean isConnect = false, isLoad = false;
	public static Image bkg, m_loadBar, m_loaded, logo;
	/**
	 * Field initialisers run after the super constructor, so the stretch viewport already exists
	 * here.
	 */
	private Stage stage = new Stage(viewport);
	private SpriteBatch batch = new SpriteBatch();
	public static Label lblPercent;
	float w_const = 500;

	public LoadingScreen(final MainGame gameApp) {
		super(gameApp);
		BaseInfo.gI().game = gameApp;
		Texture bkgTexture = new Texture(Gdx.files.internal("data/loading.png"));
		bkgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bkg = new Image(bkgTexture);
		bkg.setSize(960f, 540f);
		stage.addActor(bkg);

		Texture logoTexture = new Texture(
				Gdx.files.internal("data/logo.png"));
		logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		logo = new Image(logoTexture);
		logo.setOrigin(Align.center);
		logo.setPosition(480f - logo.getWidth() / 2,
				270f - logo.getHeight() / 2 + 50);

		BitmapFont font = new BitmapFont(
				Gdx.files.internal("font/fonttahoma/tahoma28.fnt"));
		font.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Label.LabelStyle labelStyle = new Label.LabelStyle(font, Color.WHITE);

		lblPercent = new Label("0%", labelStyle);
		lblPercent.setWidth(82);
		lblPercent.setPosition(460f, 30f);

		stage.addActor(logo);

		Texture loadTexture1 = new Texture(
				Gdx.files.internal("data/m_loadBar.png"));
		loadTexture1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		m_loadBar = new Image(loadTexture1);
		m_loadBar.setPosition(
				bkg.getWidth() / 2 - m_loadBar.getWidth() / 2,
				logo.getY() - 70);
		stage.addActor(m_loadBar);

		Texture loadTexture2 = new Texture(
				Gdx.files.internal("data/m_loaded.png"));
		loadTexture2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		m_loaded = new Image(loadTexture2);
		// The fill starts zero wide and 5 pixels inside the bar; update widens it.
		m_loaded.setSize(0, 14);
		m_loaded.setPosition(m_loadBar.getX() + 5,
				m_loadBar.getY(1) - 6);
		stage.addActor(m_loaded);
		
		Texture loadTexturChays = new Texture(
				Gdx.files.internal("data/imgLoading.png"));
		loadTexturChays.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image imgChays = new Image(loadTexturChays);
		imgChays.setPosition(m_loadBar.getX() + m_loadBar.getWidth()/2 - imgChays.getWidth()/2,
				m_loadBar.getY() - imgChays.getHeight()-5);

		// Pulse cycle of 1.1 seconds: wait 0.3, fade to 30% over 0.3, wait 0.2, then return to
		// full over 0.3.
		imgChays.addAction(Actions.forever(Actions.sequence(Actions.delay(0.3f),Actions.alpha(0.3f, 0.3f),Actions.delay(0.2f),
				Actions.alpha(1, 0.3f))));
		stage.addActor(imgChays);

	}

	@Override
	public void show() {

	}

	@Override
	protected void update(float dt) {
		super.update(dt);
		stage.act();
		// Moves 10% of the remaining gap each frame, so going from 0.2 toward a real progress of
		// 0.6 gives 0.24.
		percent = Interpolation.linear.apply(percent, game.manager.getProgress(),
				0.1f);

		// The fill spans the bar minus 5 pixels on each side, so a 410-wide bar at 0.5 gives a
		// width of 200.
		if (percent > 0.05)
			m_loaded.setWidth((m_loadBar.getWidth() - 10) * percent);
		// AssetManager.update returns true once every queued asset is loaded, and until then
		// nothing below runs.
		if (game.manager.update()) {
			if (!isConnect) {
				NetworkUtil.GI().connect(null);
				game.listernerServer.initConnect();
				isConnect = true;
			}
			if (!isLoad) {
				ResourceManager.shared().getResource(game.manager);
				isLoad = true;
			}
			// This is checked every frame after loading. With neither the no-internet case nor a
			// connected socket, the screen keeps waiting.
			if (!BaseInfo.gI().isInternet) {
				game.mainScreen = new MainScreen(game);
				game.setScreen(game.mainScreen);
				game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				game.mainScreen.dialogThongBao.onShow("Bạn cần có kết nối mạng để chơi game. Vui lòng bật Wifi/3G", new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						game.ui.goInternetSetting();
					}
				});

			} else if (NetworkUtil.GI().connected) {
				game.ui.getRegID();
				game.ui.onGetPhoneCSKH();

				game.mainScreen = new MainScreen(game);
				game.setScreen(game.mainScreen);
				game.mainScreen.setStage(MainScreen.StateGame.LOGIN);

				BaseInfo.gI().isLoginFB = false;
			}
		}
	}

	@Override
	protected void draw(float dt) {
		stage.draw();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}

}
