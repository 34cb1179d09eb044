package com.telririo.svip.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.telririo.svip.MainGame;

/**
 * The desktop start: opens the game's 960x540 window through libGDX's LWJGL3 backend. The
 * system properties svip.host and svip.port point it at another server (see NetworkUtil).
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("svip");
		// The window takes MainGame's own width and height constants.
		config.setWindowedMode(MainGame._WIDGTH, MainGame._HEIGHT);
		// Frame rate is capped at 60 while the window has focus.
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MainGame(new DesktopUI()), config);
	}
}
