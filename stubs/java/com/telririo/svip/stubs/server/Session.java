package com.telririo.svip.stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * One client connection of the stand-in game server, and what the server knows of its user.
 */
public class Session implements Runnable {

	/** Writes the data of one outgoing frame. */
	public interface Body {
		void write(DataOutputStream out) throws IOException;
	}

	final GameServer server;
	/** The signed-in account (null before login), the chosen game and room, the table joined. */
	public User user;
	public int game = -1, room = 2;
	public Table table;
	private final Socket socket;
	private final DataOutputStream out;

	public Session(GameServer server, Socket socket) throws IOException {
		this.server = server;
		this.socket = socket;
		this.out = new DataOutputStream(socket.getOutputStream());
	}

	/** Sends one frame: the command byte, the data's length and the data. */
	public synchronized void send(int cmd, Body body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		if (body != null)
			body.write(new DataOutputStream(bytes));
		out.writeByte(cmd);
		out.writeShort(bytes.size());
		bytes.writeTo(out);
		out.flush();
	}

	public void run() {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				byte cmd = in.readByte();
				byte[] data = new byte[in.readUnsignedShort()];
				in.readFully(data);
				server.dispatch(this, cmd, data);
			}
		} catch (IOException e) {
			// the client went away
		} finally {
			close();
		}
	}

	void close() {
		synchronized (server) {
			if (server.sessions.remove(this))
				for (java.util.function.Consumer<Session> c : server.closers)
					c.accept(this);
		}
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
}
