/*
 * Decodes server messages by command code into calls on one static IChatListener, through a lazily
 * created shared instance. Most cases wrap their reads in their own try with an empty catch, so a
 * malformed message is dropped without any trace. The outer try only catches failures from a case
 * that has no inner try. The listener must be set through setListenner before messages or
 * disconnects arrive.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.base.IChatListener;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.MessageHandler;
import com.telririo.svip.network.ServiceException;

public class PHandler extends MessageHandler {
    private static PHandler instance;
    private static IChatListener listenner;

    @Override
    protected void serviceMessage(Message message, int command) throws ServiceException {
        try {

            // Filled only by case 7.
            byte[] bFlowCard;
            switch (command) {
                case 4: // drop card
                    try {
                        // A -1 id means the play failed; otherwise a nick and a second string
                        // follow.
                        byte idCard = message.reader().readByte();
                        if (idCard == -1) {
                            listenner.onFireCardFail();
                        } else {
                            String nick = message.reader().readUTF();
                            listenner.onFireCard(nick, message.reader().readUTF(), new int[]{idCard});
                        }
                    } catch (Exception exception) {

                    }
                    break;
                case 5:
                    try {
                        // Same layout as case 4: a byte id, with -1 for failure, and a nick on
                        // success.
                        byte idCard = message.reader().readByte();
                        if (idCard == -1) {
                            listenner.onGetCardNocFail();
                        } else {

                            String nick = message.reader().readUTF();
                            listenner.onGetCardNocSuccess(nick, idCard);
                        }
                    } catch (Exception exception) {

                    }

                    break;
                case 6:
                    try {
                        // On success two strings follow and are passed in read order, with the
                        // card id last.
                        byte idCard = message.reader().readByte();
                        if (idCard == -1) {
                            listenner.onEatCardFail();
                        } else {

                            String idplay = message.reader().readUTF();
                            String idPlayEat = message.reader().readUTF();
                            listenner.onEatCardSuccess(idplay, idPlayEat, idCard);
                        }
                    } catch (Exception exception) {

                    }


                    break;

                case 7:
                    try {
                        // Here failure is flagged by 0 rather than -1; any other value means
                        // success, and the flag itself is not passed on.
                        byte bSucess = message.reader().readByte();
                        if (bSucess == 0) {
                            listenner.onDropPhomFail();
                        } else {
                            String idPlayer = message.reader().readUTF();
                            // An int count precedes the raw card bytes; a negative count makes the
                            // allocation throw, and the empty catch below drops the message.
                            int lenght = message.reader().readInt();
                            bFlowCard = new byte[lenght];
                            message.reader().read(bFlowCard, 0, lenght);
                            int[] iCard = new int[bFlowCard.length];
                            for (int i = 0; i < iCard.length; i++) {
                                // Widening keeps the sign, so a byte of -3 stays -3 in the int
                                // array.
                                iCard[i] = bFlowCard[i];
                            }

                            listenner.onDropPhomSuccess(idPlayer, iCard);

                        }
                    } catch (Exception exception) {

                    }

                    break;

                case 30:
                    try {
                        // The leading byte is read only to move past it, and its value is
                        // discarded.
                        message.reader().readByte();
                        listenner.onInfoU(message.reader().readUTF());
                    } catch (Exception e) {
                    }
                    break;
                case 31:
                    try {
                        String nameGiveUp = message.reader().readUTF();
                        String nickEat = message.reader().readUTF();

                        // Two lists follow, each an int count and then that many single-byte ids
                        // read one at a time; for example, count 2 with bytes 5 and 9 gives {5,
                        // 9}.
                        int len = message.reader().readInt();
              int[] CardUp = new int[len];
                      for (int i2 = 0; i2 < CardUp.length; i2++) {
                          CardUp[i2] = message.reader().readByte();
                      }
                      int len1 = message.reader().readInt();
             int[]   cardGiveUp = new int[len1];
                      for (int i3 = 0; i3 < cardGiveUp.length; i3++) {
                          cardGiveUp[i3] = message.reader().readByte();
                      }

                        listenner.onAttachCard(nameGiveUp, nickEat, CardUp, cardGiveUp);
                    } catch (Exception e) {
                    }

                    break;
                case -60:
                    // The whole message goes to the listener, which reads its own fields; this
                    // case has no inner try, so errors fall to the outer catch.
                    listenner.onPhomha(message);
                    break;
                case 28:
                    try {
                        listenner.onInfoMom(message.reader().readUTF());// card MOm
                    } catch (Exception e) {
                    }
                    break;
                case 29:
                    try {
                        // The type byte comes first on the wire but is passed last to
                        // onBalanceCard.
                        byte balanceType = message.reader().readByte();
                        String nick = message.reader().readUTF();
                        String info = message.reader().readUTF();
                        listenner.onBalanceCard(nick, info, balanceType);
                    } catch (Exception e) {
                    }
            }
        } catch (Exception e) {

        }
    }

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

    /**
     * Returns instance of the class
     */
    public static PHandler getInstance() {
        if (instance == null)
            instance = new PHandler();

        return instance;

    }

    public static void setListenner(IChatListener listenner) {
        PHandler.listenner = listenner;
    }
}
