/*
 * Receives server messages and connection events; processMessage passes each message's command to
 * the subclass's serviceMessage. context carries an arbitrary object for the subclass.
 */
package com.telririo.svip.network;

public abstract class MessageHandler {

	private Object context;

	public Object getContext() {
		return context;
	}

	public void setContext(Object context) {
		this.context = context;
	}

	public void processMessage(Message message) {
		byte cmd = message.command;
		// Any exception is printed and dropped, so one bad message does not end the read loop that
		// calls this.
		try {
			serviceMessage(message, cmd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public abstract void onConnectionFail();

	public abstract void onDisconnected();

	public abstract void onConnectOk();

	protected abstract void serviceMessage(Message mss, int cmd) throws ServiceException;
}
