package com.telririo.svip.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * One frame of the protocol: a command byte and its data. Outgoing data is written through
 * writer(); incoming data is read through reader().
 */
public class Message {

	public byte command;
	private ByteArrayOutputStream os;
	private DataOutputStream dos;
	private DataInputStream dis;

	public Message(byte command) {
		this.command = command;
		os = new ByteArrayOutputStream();
		dos = new DataOutputStream(os);
	}

	public Message(byte command, byte[] data) {
		this.command = command;
		dis = new DataInputStream(new ByteArrayInputStream(data));
	}

	public DataOutputStream writer() {
		return dos;
	}

	public DataInputStream reader() {
		// Null on a message built for writing, as writer() is on one built for reading.
		return dis;
	}

	/**
	 * The frame: the command byte, the data's length as an unsigned 16-bit number, then the data.
	 */
	public byte[] toByteArray() {
		// A message built for reading has no buffer and frames as empty data.
		byte[] data = os == null ? new byte[0] : os.toByteArray();
		byte[] frame = new byte[data.length + 3];
		frame[0] = command;
		// High byte first. For example, 300 bytes of data give 0x01, 0x2C, and the frame is 303
		// bytes long. Lengths above 65535 keep only their low 16 bits.
		frame[1] = (byte) (data.length >> 8);
		frame[2] = (byte) data.length;
		System.arraycopy(data, 0, frame, 3, data.length);
		return frame;
	}
}
