package com.telririo.svip.clientservice;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import com.telririo.svip.network.Message;

/**
 * The readers behind the card and money lists of server messages: a length read from the frame
 * says how many values follow, and neither a negative nor a huge length may do harm.
 */
class ListernerServerReadersTest {

	/** Calls the private reader with the message and length, unwrapping what it throws. */
	static Object read(String reader, Message message, int len) throws Throwable {
		Method m = ListernerServer.class.getDeclaredMethod(reader, Message.class, int.class);
		m.setAccessible(true);
		try {
			// The reader is static, so no instance is passed.
			return m.invoke(null, message, len);
		} catch (InvocationTargetException e) {
			// An out-of-memory error becomes a test failure, which shows that the reader allocated
			// the declared length up front.
			if (e.getCause() instanceof OutOfMemoryError)
				throw new AssertionError("allocated for the declared length", e.getCause());
			throw e.getCause();
		}
	}

	static Message ints(int count) throws IOException {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(data);
		for (int i = 0; i < count; i++)
			out.writeInt(i * 7 - 3);
		return new Message((byte) 0, data.toByteArray());
	}

	@Test
	void readBytesTakesTheGivenCountAndRefusesBadLengths() throws Throwable {
		Message message = new Message((byte) 0, new byte[] { 5, -1, 51, 9 });
		assertArrayEquals(new byte[] { 5, -1, 51 }, (byte[]) read("readBytes", message, 3));
		// The fourth byte is still unread, so exactly three were taken.
		assertEquals(9, message.reader().readByte());
		assertEquals(0, ((byte[]) read("readBytes", new Message((byte) 0, new byte[0]), 0)).length);
		assertThrows(IOException.class, () -> read("readBytes", new Message((byte) 0, new byte[] { 1 }), -1));
		// A length far beyond the data ends at the end of the data, without allocating it first.
		assertThrows(EOFException.class, () -> read("readBytes", new Message((byte) 0, new byte[] { 1, 2 }), Integer.MAX_VALUE));
	}

	@Test
	void readIntsGrowsToTheGivenCountAndRefusesBadLengths() throws Throwable {
		// 3000 values pass the first 1024 slots and two doublings, and keep their order.
		int[] values = (int[]) read("readInts", ints(3001), 3000);
		assertEquals(3000, values.length);
		for (int i = 0; i < values.length; i++)
			assertEquals(i * 7 - 3, values[i], "value " + i);
		assertArrayEquals(new int[] { -3, 4 }, (int[]) read("readInts", ints(2), 2));
		assertThrows(IOException.class, () -> read("readInts", ints(1), -1));
		// Past the first 1024 the array doubles as values arrive, never to the declared length at once.
		assertThrows(EOFException.class, () -> read("readInts", ints(1025), Integer.MAX_VALUE));
	}
}
