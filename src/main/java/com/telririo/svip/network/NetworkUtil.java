/*
 * Keeps one TCP connection to the game server behind a lazily created singleton. connect starts a
 * NetworkInit thread that retries the socket, then starts a reader thread that decodes messages
 * for the registered MessageHandler and a pinger thread. Every loop runs while the shared
 * connected flag is true, and cleanNetwork clears that flag first so all of them stop.
 */
package com.telririo.svip.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import com.telririo.svip.statics.Res;

public class NetworkUtil {

	protected static NetworkUtil instance;
	public boolean connected;
	private DataInputStream inputStream;
	private OutputStream outputStream;
	private Socket socket;

	private MessageCollector messageCollector;
	private SendMsg sendMsg;

	private MessageHandler messageHandler;
	private NetworkInit netWorkinit;
	/**
	 * Command 46 is the keep-alive; it is neither logged on send nor on receipt.
	 */
	private Message msgPing = new Message((byte) 46);
	private int timePing = 0;

	public static NetworkUtil GI() {
		if (instance == null) {
			instance = new NetworkUtil();
		}
		return instance;
	}

	public boolean isConnected() {
		return connected;
	}

	public void registerHandler(MessageHandler messageHandler) {
		this.messageHandler = messageHandler;
	}

	/**
	 * When already connected the message is sent at once; otherwise it is handed to NetworkInit
	 * and sent right after the socket opens.
	 */
	public void connect(Message message) {
		if (!connected) {
			try {
				if (netWorkinit != null)
					netWorkinit.cancel();
				// Only one connect attempt runs at a time; cancel() raises the retry counter so
				// the old thread stops looping and skips close().
				// The system properties svip.host and svip.port point the client at another
				// server, such as the stand-in on this machine.
				String host = System.getProperty("svip.host", Res.IP);
				netWorkinit = new NetworkInit(host, host, Integer.getInteger("svip.port", Res.PORT), message);
				new Thread(netWorkinit).start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			if (message != null)
				sendMessage(message);
		}
	}

	/**
	 * Write failures are dropped without disconnecting; a broken socket is detected by the reader
	 * thread instead.
	 */
	public void sendMessage(Message message) {
		try {
			if(message.command != 46)
				System.out.println("send "+message.command);
			byte[] tempSend = message.toByteArray();
			outputStream.write(tempSend);
			outputStream.flush();
		} catch (Exception e) {
			try {
				outputStream.flush();
			} catch (Exception e1) {
			}
		}
	}

	/**
	 * Called every 200ms by SendMsg; the first ping goes out on the seventh call, then every sixth
	 * call (about 1.2s), since timePing restarts at 1 after each send.
	 */
	private void ping() {
		if (timePing > 5) {
			sendMessage(msgPing);
			timePing = 0;
		}
		timePing++;
	}

	public void close() {
		cleanNetwork();
	}

	/**
	 * Tells the handler first, then tears the connection down.
	 */
	public void akha() {
		if (messageHandler != null) {
			System.out.println("=====vao disconnect");
			messageHandler.onDisconnected();
		}
		cleanNetwork();
	}

	/**
	 * Clearing connected before closing streams stops the reader, pinger and retry loops; close
	 * errors are ignored.
	 */
	public void cleanNetwork() {
		try {
			connected = false;
			if (outputStream != null) {
				outputStream.close();
				outputStream = null;
			}
			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}
			if (socket != null) {
				socket.close();
				socket = null;
			}
			System.gc();
			Thread.sleep(100);
		} catch (Exception e) {
		}
	}

	class MessageCollector implements Runnable {

		/**
		 * Each frame is one command byte, an unsigned 16-bit payload length (0 to 65535), then
		 * that many payload bytes.
		 */
		private Message readMessage() throws IOException {
			byte cmd = inputStream.readByte();
			if (cmd != 46)
				System.out.println("Read " + cmd);
			int length = inputStream.readUnsignedShort();
			byte[] data = new byte[length];
			inputStream.readFully(data);
			Message m = new Message(cmd, data);
			return m;
		}

		@Override
		public void run() {
			try {
				while (isConnected()) {
					Message m = readMessage();
					messageHandler.processMessage(m);
				}
			} catch (Exception e) {
				// The connected check keeps the handler from being told twice: once cleanNetwork
				// has cleared the flag, the finally block does nothing.
				if (connected) {
					if (messageHandler != null) {
						System.out.println("=====vao disconnect");
						messageHandler.onDisconnected();
						cleanNetwork();
					} else {
						cleanNetwork();
					}
				}
			} finally {
				if (connected) {
					if (messageHandler != null) {
						System.out.println("=====vao disconnect");
						messageHandler.onDisconnected();
						cleanNetwork();
					} else {
						cleanNetwork();
					}
				}
			}
		}
	}

	private class SendMsg implements Runnable {

		@Override
		public void run() {
			while (isConnected()) {
				try {
					ping();
					Thread.sleep(200);
				} catch (Exception e) {
				}
			}
		}
	}

	class NetworkInit implements Runnable {

		/**
		 * Odd values try host, even values try host2; each failure adds one, and the loop stops at
		 * 18, giving at most 17 attempts one second apart.
		 */
		private int maxretry = 1;
		private final String host;
		private final String host2;
		private final int port;
		private Message message;

		NetworkInit(String host, String host2, int port, Message message) {
			connected = false;
			this.host = host;
			this.host2 = host2;
			this.port = port;
			this.message = message;
		}

		private void cancel() {
			maxretry = 20;
		}

		/**
		 * connected is set before the reader and pinger threads start, because both loop only
		 * while it is true.
		 */
		public void doConnect(String host, int port, Message message) throws Exception {
			socket = new Socket();
			socket.setReuseAddress(true);
			InetSocketAddress socketAddress = new InetSocketAddress(host, port);
			socket.connect(socketAddress);
			socket.setKeepAlive(true);
			socket.setTcpNoDelay(true);

			outputStream = new DataOutputStream(socket.getOutputStream());
			inputStream = new DataInputStream(socket.getInputStream());
			connected = true;

			messageCollector = new MessageCollector();
			sendMsg = new SendMsg();
			new Thread(messageCollector).start();
			new Thread(sendMsg).start();

			if (message != null) {
				sendMessage(message);
			}
		}

		@Override
		public void run() {
			while (maxretry < 18 && !connected) {
				try {
					if (maxretry % 2 == 1) {
						doConnect(host, port, message);
						messageHandler.onConnectOk();
					} else {
						doConnect(host2, port, message);
						messageHandler.onConnectOk();
					}

				} catch (Exception e) {
					maxretry++;
				}

				if (connected)
					break;

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
			}
			// A value of 20 or more means cancel() ran, so a cancelled attempt neither closes the
			// new connection nor reports failure.
			if (!connected && maxretry < 20) {
				close();
				if (messageHandler != null)
					messageHandler.onConnectionFail();
			}
		}

	}
}
