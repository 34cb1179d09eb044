/*
 * Decodes two server commands into IChatListener calls through a lazily created shared instance
 * and a static listener set by setListenner. Any exception while reading or calling back is
 * swallowed and the message dropped.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.ServiceException;

public class TLMNHandler extends MessageHandler {
    private static TLMNHandler instance;
    private static IChatListener listenner;

    @Override
    public void onConnectionFail() {
    }

    @Override
    public void onConnectOk() {
    }

    @Override
    public void onDisconnected() {
        listenner.onDisConnect();
    }

    @Override
    protected void serviceMessage(Message message, int command) throws ServiceException {
        try {
            switch (command) {
                case 4:// drop card
                    // The status is read as a four-byte int, unlike the single byte the other
                    // handlers read for command 4; -1 ends the read as a failure.
                    if (message.reader().readInt() == -1) {
                        listenner.onFireCardFail();
                    } else {
                        String nick = message.reader().readUTF();
                        // A count and that many card bytes follow, then a trailing string passed
                        // as the second callback argument; for count 3 the listener gets a
                        // three-element int array with signs kept.
                        int length = message.reader().readInt();
                        final byte[] cardDrop = new byte[length];
                        message.reader().read(cardDrop, 0, cardDrop.length);
                        int[] idfCard = new int[cardDrop.length];
                        for (int i = 0; i < idfCard.length; i++) {
                            idfCard[i] = cardDrop[i];
                        }
                        listenner.onFireCard(nick,message.reader().readUTF(),idfCard);
                    }
                    break;
                case 48:
                    // Arguments are evaluated left to right, so the first string read is passed
                    // first.
                    listenner.onNickSkip(message.reader().readUTF(), message.reader().readUTF());
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns instance of the class
     */
    public static TLMNHandler getInstance() {
        if (instance == null)
            instance = new TLMNHandler();

        return instance;

    }

    public static void setListenner(IChatListener listenner) {
        TLMNHandler.listenner = listenner;
    }
}
