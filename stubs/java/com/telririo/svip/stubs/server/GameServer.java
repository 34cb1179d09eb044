package com.telririo.svip.stubs.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * STAND-IN GAME SERVER. Not the real game server: a plain replacement that answers the client's
 * messages in the formats its handlers read, so that the program can be run and tested on this
 * machine. Frames are one command byte, an unsigned 16-bit length and that many data bytes.
 * Start it with the port as the system property svip.port (3468 when unset).
 */
public class GameServer {

	/** Answers one command that a client sent. */
	public interface Handler {
		void handle(Session session, byte cmd, DataInputStream in) throws IOException;
	}

	private final Map<Byte, Handler> handlers = new HashMap<Byte, Handler>();
	final List<Session> sessions = new CopyOnWriteArrayList<Session>();
	/** Run under the server's lock when a session ends. */
	final List<java.util.function.Consumer<Session>> closers = new CopyOnWriteArrayList<>();
	private ServerSocket serverSocket;

	public GameServer() {
		Lobby.register(this);
		MiniGames.register(this);
		TienLen.register(this);
		Phom.register(this);
		Casino.register(this);
		Chan.register(this);
		XocDia.register(this);
	}

	public void on(int cmd, Handler handler) {
		handlers.put((byte) cmd, handler);
	}

	public int start(int port) throws IOException {
		serverSocket = new ServerSocket(port);
		Thread accept = new Thread(new Runnable() {
			public void run() {
				while (!serverSocket.isClosed()) {
					try {
						Socket socket = serverSocket.accept();
						socket.setTcpNoDelay(true);
						Session session = new Session(GameServer.this, socket);
						sessions.add(session);
						new Thread(session, "session").start();
					} catch (IOException e) {
						// closed
					}
				}
			}
		}, "accept");
		accept.setDaemon(true);
		accept.start();
		return serverSocket.getLocalPort();
	}

	public void stop() throws IOException {
		serverSocket.close();
		for (Session s : sessions)
			s.close();
	}

	/** Handlers run one at a time, under the server's lock, so they share state freely. */
	synchronized void dispatch(Session session, byte cmd, byte[] data) throws IOException {
		Handler handler = handlers.get(cmd);
		if (handler == null) {
			if (cmd != 46)
				System.out.println("stand-in server: no answer for command " + cmd);
			return;
		}
		handler.handle(session, cmd, new DataInputStream(new java.io.ByteArrayInputStream(data)));
	}

	public static void main(String[] args) throws Exception {
		int port = new GameServer().start(Integer.getInteger("svip.port", 3468));
		System.out.println("stand-in game server listening on port " + port);
		Thread.currentThread().join();
	}
}
