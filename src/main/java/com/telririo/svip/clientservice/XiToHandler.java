/*
 * Decodes server messages by command code into calls on one static IChatListener, through a lazily
 * created shared instance. Some commands are fully decoded here. Others read a few leading fields
 * and then hand the message on, or pass it on untouched. Any exception is swallowed and the
 * message dropped.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.ServiceException;

public class XiToHandler extends MessageHandler {
    private static XiToHandler instance;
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

                case -106:
                    // The whole message is passed on unread, so the listener reads every field
                    // itself.
                    listenner.onAddCardTbl(message)  ;
                    break;
                case 5:
                    // Same layout as command 5 in the other handlers: a byte id, with -1 for
                    // failure, and a nick on success.
                    byte idCard = message.reader().readByte();
                    if (idCard == -1) {
                        listenner.onGetCardNocFail();
                    } else {

                        String nick = message.reader().readUTF();
                        listenner.onGetCardNocSuccess(nick, idCard);
                    }
                    break;
                case 48:
                    // Only the nick is read here, and the message is handed on positioned after
                    // it.
                    listenner.onNickSkip(message.reader().readUTF(), message);
                    break;
                case 58:
                    // The string is read before the byte, matching the argument order.
                    listenner.onRankUser( message.reader().readUTF(),message.reader().readByte());
                    break;

                case 59:
                    // Three longs and a string are read in this order before the message is handed
                    // on, so any further reads start after them.
                    long idTeo = message.reader().readLong();
                    long idCuoc = message.reader().readLong();
                    long ttCuoc = message.reader().readLong();
                    String reson = message.reader().readUTF();
                    listenner.onNickCuoc(idTeo,idCuoc,ttCuoc,reson,message) ;
                    break;
                case 60:
                    // A long is read first, then a string.
                    listenner.onNickTheo(message.reader().readLong(), message.reader().readUTF(), message);
                    break;
                case -109:
                    listenner.onInfoPockerTbale(message);
                    break;



            }
        } catch (Exception e) {

        }
    }



    /**
     * Returns instance of the class
     */
    public static XiToHandler getInstance() {
        if (instance == null)
            instance = new XiToHandler();

        return instance;

    }

    public static void setListenner(IChatListener listenner) {
        XiToHandler.listenner = listenner;
    }
}
