package com.telririo.svip;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.desktop.DesktopUI;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stubs.server.GameServer;

/**
 * The program as a user runs it, for the job tests: the stand-in game server on this machine and
 * MainGame with the desktop UI on libGDX's headless backend, its GL calls answered by a stand-in
 * that draws nothing. One of each serves every test in the run.
 */
public final class Client {

	/**
	 * One game and one server, shared by every test class in the run.
	 */
	public static MainGame game;
	public static GameServer server;

	/** Starts the server and the program once, and waits for the login screen. */
	public static synchronized MainGame start() throws Exception {
		// Synchronized with the null check, so there is only ever one server and one application.
		if (game == null) {
			// Short mini-game rounds (seconds), so that a test sees a round's end. Bầu Cua's client
			// clears its doors 6.4 s after the dice, which must come before the next round.
			for (String[] p : new String[][] { { "svip.taixiu.bet", "8" }, { "svip.taixiu.wait", "5" }, { "svip.baucua.bet", "10" }, { "svip.baucua.wait", "7" } })
				if (System.getProperty(p[0]) == null)
					System.setProperty(p[0], p[1]);
			server = new GameServer();
			int port = server.start(0);
			// The host and port are set before MainGame is built, so the client connects to this
			// server.
			System.setProperty("svip.host", "127.0.0.1");
			System.setProperty("svip.port", "" + port);
			Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (p, m, args) -> {
				// Shaders and programs report success, so SpriteBatch and the rest build.
				if ((m.getName().equals("glGetShaderiv") || m.getName().equals("glGetProgramiv")) && args[2] instanceof IntBuffer)
					((IntBuffer) args[2]).put(0, ((Integer) args[1]) == GL20.GL_ACTIVE_ATTRIBUTES || ((Integer) args[1]) == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
				Class<?> r = m.getReturnType();
				// Any int call returns 1, so handles and ids are nonzero, and strings such as logs
				// come back empty. Only int, boolean and String return types get a value.
				return r == int.class ? 1 : r == boolean.class ? Boolean.TRUE : r == String.class ? "" : null;
			});
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// Sets the pace of the render loop, which all onRender and await calls wait on.
			config.updatesPerSecond = 60;
			game = new MainGame(new DesktopUI());
			new HeadlessApplication(game, config);
			await(() -> game.mainScreen != null && game.mainScreen.stateGame == MainScreen.StateGame.LOGIN, "the login screen");
		}
		return game;
	}

	/**
	 * Logs in through the login screen, as a user types and clicks, unless this user is in
	 * already; then the game list shows.
	 */
	public static void login(String user, String pass) throws Exception {
		start();
		// The same user already past the login screen keeps the session.
		if (user.equals(com.telririo.svip.base.BaseInfo.gI().username) && game.mainScreen.stateGame != MainScreen.StateGame.LOGIN)
			return;
		if (game.mainScreen.stateGame != MainScreen.StateGame.LOGIN) {
			onRender(() -> {
				// Closing the connection and showing the login screen logs the previous user out.
				com.telririo.svip.network.NetworkUtil.GI().close();
				game.mainScreen.setStage(MainScreen.StateGame.LOGIN);
				return null;
			});
		}
		Object stage = game.mainScreen.login;
		onRender(() -> {
			((com.telririo.svip.actor.MyTextField) field(stage, "txtUsername")).setText(user);
			((com.telririo.svip.actor.MyTextField) field(stage, "txtPassword")).setText(pass);
			return null;
		});
		click((Actor) field(stage, "btnLogin"));
		await(() -> game.mainScreen.stateGame == MainScreen.StateGame.MENU, "the game list after logging in as " + user);
	}

	/** A field of the object, private or not, for use where no checked exception may leave. */
	public static Object get(Object owner, String name) {
		try {
			// Wraps the checked exception for lambdas, such as BooleanSupplier, that cannot throw
			// one.
			return field(owner, name);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Whether the owner's button (a MyButton field) shows and takes clicks. */
	public static boolean enabled(Object owner, String button) {
		com.telririo.svip.actor.MyButton b = (com.telririo.svip.actor.MyButton) get(owner, button);
		return b.isVisible() && !b.getdisable();
	}

	/** A field of the object, private or not. */
	public static Object field(Object owner, String name) throws Exception {
		// Climbs the superclasses, since getDeclaredField sees only a class's own fields. A
		// subclass field shadows a parent's field of the same name.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		throw new NoSuchFieldException(name);
	}

	/** Runs the call on the render thread and returns what it returned. */
	public static <T> T onRender(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		Gdx.app.postRunnable(task);
		// The call runs on a later frame, so it must not be made from the render thread: it would
		// wait on itself until the 20 s timeout. An exception thrown by the call comes back
		// wrapped in ExecutionException.
		return task.get(20, TimeUnit.SECONDS);
	}

	/** Waits, up to 20 seconds, until the condition holds on the render thread. */
	public static void await(BooleanSupplier condition, String what) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			// Checks nothing before the application exists. Each check runs between frames, so it
			// sees a consistent state.
			if (Gdx.app != null && onRender(() -> condition.getAsBoolean()))
				return;
			Thread.sleep(50);
		}
		fail("waited in vain for " + what);
	}

	/** A press and release at the actor's centre, as a mouse click gives it. */
	public static void click(final Actor actor) throws Exception {
		click(actor, actor.getWidth() / 2, actor.getHeight() / 2);
	}

	/** A press and release at the point (x, y) of the actor (its own coordinates), as a mouse click gives it. */
	public static void click(final Actor actor, float x, float y) throws Exception {
		onRender(() -> {
			// the layout that drawing makes (a list in a scroll pane places its rows only then)
			for (Actor a = actor; a != null; a = a.getParent())
				if (a instanceof com.badlogic.gdx.scenes.scene2d.utils.Layout)
					((com.badlogic.gdx.scenes.scene2d.utils.Layout) a).validate();
			Vector2 at = actor.localToStageCoordinates(new Vector2(x, y));
			Stage stage = actor.getStage();
			// Hits the topmost touchable actor at that point, so an actor covering the target gets
			// the click, as a real click would give it.
			Actor hit = stage.hit(at.x, at.y, true);
			for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
				InputEvent event = new InputEvent();
				event.setType(type);
				event.setStage(stage);
				event.setStageX(at.x);
				event.setStageY(at.y);
				event.setPointer(0);
				// Pointer 0 with button 0 is the left mouse button.
				event.setButton(0);
				(hit != null ? hit : actor).fire(event);
			}
			// The release ends the press as Stage.touchUp does: the touch focus that the press took
			// is dropped, or a later cancelTouchFocus (as Dialog.show does) would release it again.
			java.lang.reflect.Field focuses = Stage.class.getDeclaredField("touchFocuses");
			focuses.setAccessible(true);
			((com.badlogic.gdx.utils.SnapshotArray<?>) focuses.get(stage)).clear();
			return null;
		});
	}

	/**
	 * Runs the action (a click) with the thread that sends the client's frame of the command held
	 * for half a second after it, so that the server's answer is read before that thread goes on.
	 */
	public static void answerFirst(int command, Callable<?> action) throws Exception {
		java.lang.reflect.Field f = com.telririo.svip.network.NetworkUtil.class.getDeclaredField("outputStream");
		f.setAccessible(true);
		OutputStream out = (OutputStream) f.get(com.telririo.svip.network.NetworkUtil.GI());
		// Only write(byte[]) is held back. Bytes that reach the stream through the other write
		// methods pass without a pause.
		f.set(com.telririo.svip.network.NetworkUtil.GI(), new FilterOutputStream(out) {
			@Override
			public void write(byte[] frame) throws IOException {
				out.write(frame);
				// The command is matched on the frame's first byte only.
				if (frame.length > 0 && frame[0] == (byte) command) {
					out.flush();
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						throw new IOException(e);
					}
				}
			}
		});
		try {
			action.call();
		} finally {
			// Restored even when the action throws, so later tests use the plain stream.
			f.set(com.telririo.svip.network.NetworkUtil.GI(), out);
		}
	}

	/** The first actor under the root, depth first, of the class that passes the test. */
	@SuppressWarnings("unchecked")
	public static <T extends Actor> T find(Group root, Class<T> type, Predicate<T> test) {
		for (Actor child : root.getChildren()) {
			// The search is pre-order and stops at the first match. A test that always returns
			// false visits every actor, which lets a caller collect them.
			if (type.isInstance(child) && test.test((T) child))
				return (T) child;
			if (child instanceof Group) {
				T found = find((Group) child, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Whether a visible label under the root shows the text. */
	public static boolean shows(Group root, String text) {
		return find(root, Label.class, l -> l.isVisible() && l.getText().toString().contains(text)) != null;
	}
}
