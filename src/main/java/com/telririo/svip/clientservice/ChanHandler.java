/*
 * Decodes incoming server messages by command code and forwards each one to a single static
 * IChatListener. One shared instance is created lazily, and its serviceMessage reads each
 * message's fields in wire order before calling the matching callback. Some commands pass the raw
 * message on, so the listener reads those fields itself. setListenner has to be called before any
 * message or disconnect arrives, because every path calls the static listener.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.ServiceException;

public class ChanHandler extends MessageHandler {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ChanHandler _instance = null;
    /**
     * Static, so one listener receives every callback from this class; it is assigned only through
     * setListenner.
     */
    private static IChatListener listenner;

    public static ChanHandler getInstance() {
        if (_instance == null) {
            _instance = new ChanHandler();
        }
        return _instance;
    }

    /**
     * Holds the card id from the latest command 4 or 5, or -1; because it is reset at the start of
     * every message, other commands leave it at -1.
     */
    private int card = -1;
    private String nick;

    @Override
    public void onConnectionFail() {
    }

    @Override
    public void onConnectOk() {
    }

    @Override
    protected void serviceMessage(Message message, int command) throws ServiceException {
        try {

            card = -1;
            switch (command) {
                case 4:
                    // A -1 id marks failure and no further fields are read; otherwise two strings
                    // follow, read left to right as Java evaluates arguments, and the card is
                    // wrapped in a one-element array.
                    card = message.reader().readByte();
                    if (card == -1) {
                        listenner.onFireCardFail();
                    } else {
                        nick = message.reader().readUTF();
                        listenner.onFireCard(nick, message.reader().readUTF(), new int[]{card});
                    }
                    break;
                case 5:
                    card = message.reader().readByte();
                    if (card == -1) {
                        listenner.onGetCardNocFail();
                    } else {
                        nick = message.reader().readUTF();
                        listenner.onGetCardNocSuccess(nick, card);
                    }
                    break;
                case -11:
                    listenner.onChanBiBao(message.reader().readUTF(), message.reader().readUTF());
                    break;

                case -13:
                    listenner.onChanAllCardFinished(message);
                    break;
                case -12:
                    listenner.onChanGameOver(message);
                    break;
                case -10: // huy ban choi
                    listenner.onChanHuyBanChoi(message.reader().readUTF());
                    break;
                case -21:
                    listenner.onChanWaitingU(message.reader().readUTF());
                    break;
                case -19://hoa
                    listenner.onChanHoaCaLang(message);
                    break;
                case -18:
                    listenner.onChanU(message);
                    break;
                case -14:
                    listenner.onXuongChan(message.reader().readUTF(), message.reader().readUTF());
                    break;
                case 48:
                    listenner.onNickSkip(message.reader().readUTF(), message.reader().readUTF());
                    break;
                case -29:
                    listenner.onChanChiu(message);
                    break;
                case -30:
                    // Java evaluates the arguments left to right, so the wire order is two bytes
                    // and then two strings.
                    listenner.onEatCardChan(message.reader().readByte(), message.reader().readByte(), message.reader().readUTF(), message.reader().readUTF());
                    break;
                case -31:
                    listenner.onChanTraCua(message);//TRẢ CỬA
                    break;
            }
        } catch (Exception exception) {
            // Any decode or callback exception is printed and the message dropped; nothing is
            // rethrown to the caller.
            exception.printStackTrace();
        }
    }

    public static void setListenner(IChatListener listenner) {
        ChanHandler.listenner = listenner;
    }

    @Override
    public void onDisconnected() {
        listenner.onDisConnect();
    }
}
