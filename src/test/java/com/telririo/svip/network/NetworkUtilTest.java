/*
 * Checks NetworkUtil's frame format over a real loopback socket: the test plays the server, reads
 * the login frame the client sends, writes one frame back and then closes the socket. A registered
 * handler turns each decoded message, read error or disconnect into a queue entry. Each frame is
 * one command byte, an unsigned 16-bit body length, then the body.
 */
package com.telririo.svip.network;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The frame on the wire both ways, and the disconnect that follows a closed socket. */
class NetworkUtilTest {

	@Test
	void framesGoOutAndComeBackAndAClosedSocketIsReportedOnce() throws Exception {
		// Every poll has a timeout, so an event that never arrives fails the test instead of
		// hanging it.
		final BlockingQueue<Object> got = new ArrayBlockingQueue<Object>(10);
		try (ServerSocket server = new ServerSocket(0)) {
			System.setProperty("svip.host", "127.0.0.1");
			System.setProperty("svip.port", "" + server.getLocalPort());
			NetworkUtil.GI().registerHandler(new MessageHandler() {
				public void onConnectionFail() {
				}

				public void onDisconnected() {
					got.add("disconnected");
				}

				public void onConnectOk() {
				}

				protected void serviceMessage(Message m, int cmd) throws ServiceException {
					try {
						got.add(cmd + ":" + m.reader().readUTF() + ":" + m.reader().readLong());
					} catch (java.io.IOException e) {
						got.add(e);
					}
				}
			});
			Message login = new Message((byte) -81);
			login.writer().writeUTF("tên");
			login.writer().writeInt(70000);
			NetworkUtil.GI().connect(login);

			Socket client = server.accept();
			DataInputStream in = new DataInputStream(client.getInputStream());
			assertEquals(-81, in.readByte());
			// The length is 2 for the UTF length prefix, plus 4 UTF-8 bytes for "tên" (ê takes
			// two), plus 4 for the int, so 10.
			assertEquals(2 + "tên".getBytes("UTF-8").length + 4, in.readUnsignedShort());
			assertEquals("tên", in.readUTF());
			assertEquals(70000, in.readInt());

			// A frame longer than 32767 bytes: its length is read as unsigned.
			char[] text = new char[40000];
			java.util.Arrays.fill(text, 'a');
			DataOutputStream out = new DataOutputStream(client.getOutputStream());
			out.writeByte(-81);
			// 2 + 40000 + 8 = 40010 does not fit a signed short, so read as signed it would come
			// out as 40010 - 65536 = -25526.
			out.writeShort(2 + text.length + 8);
			out.writeUTF(new String(text));
			out.writeLong(-5L);
			out.flush();
			assertEquals(-81 + ":" + new String(text) + ":-5", got.poll(5, TimeUnit.SECONDS));

			client.close();
			assertEquals("disconnected", got.poll(5, TimeUnit.SECONDS));
			// A further half second with nothing queued shows the disconnect was reported only
			// once.
			assertEquals(null, got.poll(500, TimeUnit.MILLISECONDS));
		}
	}
}
