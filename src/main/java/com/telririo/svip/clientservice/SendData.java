/*
 * Builds and sends the client's requests to the game server. Each static method creates a Message
 * tagged with a one-byte command code, writes its fields to the message writer in a fixed order
 * and width, and hands it to the NetworkUtil singleton, usually through sendMessage and for a few
 * requests through connect. The field order and types make up the wire layout that the receiver
 * parses, so reordering a write or changing its width changes the protocol. Several command codes
 * are shared by more than one method, which tell requests apart by a leading sub-byte or by
 * payload shape. A few methods also read or update shared state in BaseInfo and Res before
 * sending.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.statics.Res;

import java.io.IOException;

/**
 * Has no fields and only static methods, so calls are independent of each other except through the
 * BaseInfo values that some methods write and others read.
 */
public class SendData {

	public static void onSendSmsSyntax() {
		// Request with no payload: only the command byte is sent. The other no-argument senders
		// below follow the same pattern with their own codes.
		Message msg = new Message((byte) 107);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onAutoJoinTable() {
		Message msg = new Message((byte) -112);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetListInvite() {
		Message msg = new Message((byte) 114);
		try {
			// The single short value 1 is the whole payload. The writer can throw IOException, so
			// the write is wrapped even though the value is constant.
			msg.writer().writeShort(1);
		} catch (IOException e) {
			// After a write failure the stack trace is printed and the message is still sent on
			// the next line, possibly with fewer bytes than intended. Most methods below follow
			// this pattern.
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetPhoneCSKH() {
		// The build and the send share one try block here, so if any step throws, nothing is sent
		// and the exception is discarded without a trace.
		try {
			Message msg = new Message((byte) -104);
			msg.writer().writeByte(10);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static void onGetPass(String pass) {
		// Payload is a byte 10 followed by the password string. onGetMessagePass builds exactly
		// the same bytes.
		Message msg = new Message((byte) 111);
		try {
			msg.writer().writeByte(10);
			msg.writer().writeUTF(pass);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Builds the same request as onGetPass but returns it unsent, so the caller decides when and
	 * how to dispatch it. After an IOException the returned message may be only partly written.
	 */
	public static Message onGetMessagePass(String pass) {
		Message msg = new Message((byte) 111);
		try {
			msg.writer().writeByte(10);
			msg.writer().writeUTF(pass);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return msg;
	}

	public static void onGopY(String username) {
		Message msg = new Message((byte) 103);
		try {
			msg.writer().writeUTF(username);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onViewInfoFriend(String username) {
		Message msg = new Message((byte) 104);
		try {
			msg.writer().writeUTF(username);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSetMoneyTable(long money) {
		Message msg = new Message((byte) 105);
		try {
			msg.writer().writeLong(money);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onDelItem(int id) {
		// Command 63 is shared by onDelItem, onUseItem and onGetStore, which are told apart by the
		// leading sub-byte 0, 1 or 2. The store request carries no item id.
		Message msg = new Message((byte) 63);
		try {
			msg.writer().writeByte(0);
			// The id is narrowed to 16 bits, so ids outside the short range wrap. For example,
			// 70000 is sent as 4464, because 70000 - 65536 = 4464.
			msg.writer().writeShort((short) id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendVersionImage(byte b) {
		Message msg = new Message((byte) 65);
		try {
			msg.writer().writeByte(b);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onUseItem(int id) {
		Message msg = new Message((byte) 63);
		try {
			msg.writer().writeByte(1);
			msg.writer().writeShort((short) id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetStore() {
		Message msg = new Message((byte) 63);
		try {
			msg.writer().writeByte(2);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendSkipTurn() {
		Message msg = new Message((byte) 48);
		try {
			// Many game-action requests in this class start with a fixed short 1, and some carry
			// nothing else. onOutTable sends a short 0 in the same position instead.
			msg.writer().writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onJoinWaittingRoom(String typeGame) {
		Message msg = new Message((byte) 1);
		try {
			msg.writer().writeUTF(typeGame);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onJoinRoom(int type) {
		Message msg = new Message((byte) 2);
		try {
			// The int is narrowed to one byte, so values above 127 wrap. For example, 300 becomes
			// 44.
			msg.writer().writeByte((byte) type);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onJoinServerVipFree(int type) {
		Message msg = new Message((byte) 20);
		try {
			msg.writer().writeByte((byte) type);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Writes the table id as a short, then the password, then the bet. The head argument is not
	 * written. A table id of 40000 is sent as -25536.
	 */
	public static void onJoinTable(String head, int tableID, String pass,
			long moneyBet) {
		Message msg = new Message((byte) 3);
		try {
			msg.writer().writeShort((short) tableID);
			msg.writer().writeUTF(pass);
			msg.writer().writeLong(moneyBet);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Uses the same command byte 3 as the overload above, but writes the table id as a full
	 * four-byte int and has no password field, so the two overloads produce different layouts
	 * under one code.
	 */
	public static void onJoinTable(int tableID, long moneyBet) {
		Message msg = new Message((byte) 3);
		try {
			msg.writer().writeInt(tableID);
			msg.writer().writeLong(moneyBet);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onJoinTableForView(int id, String pass) {
	}

	public static void onOutTable() {
		Message msg = new Message((byte) 16);
		try {
			msg.writer().writeShort(0);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onStartGame() {
		Message msg = new Message((byte) 15);
		try {
			msg.writer().writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Layout is: the index as a short, the group count as one byte, then for each group an int
	 * length followed by that many card bytes. For {{1,2,3},{4,5}} this writes byte 2, int 3,
	 * bytes 1 2 3, int 2, bytes 4 5.
	 */
	public static void onSendArrayPhom(int index, int[][] array) {
		Message msg = new Message((byte) 62);
		try {
			msg.writer().writeShort((short) index);
			// The group count is cast to a byte, so more than 127 groups would wrap to a negative
			// count.
			byte length = (byte) array.length;
			msg.writer().writeByte(length);
			for (int i = 0; i < array.length; i++) {

				final byte[] re = new byte[array[i].length];
				msg.writer().writeInt(re.length);
				for (int j = 0; j < re.length; j++) {
					// Each card value is narrowed to a byte. Values above 127 wrap negative; for
					// example, 200 becomes -56.
					re[j] = (byte) array[i][j];
				}
				msg.writer().write(re, 0, re.length);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onFireCard(int c) {
		// Command 4 is shared with onFireCardTL. Both start with short 1. This version follows
		// with one card byte, while the other follows with an int count and a run of card bytes.
		Message msg = new Message((byte) 4);
		try {
			msg.writer().writeShort(1);
			msg.writer().writeByte((byte) c);

		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onFireCardTL(int[] c) {
		Message msg = new Message((byte) 4);
		try {
			msg.writer().writeShort(1);
			// The card ints are copied into a byte array first, so that the count and the raw
			// bytes can be written in one block.
			final byte[] re = new byte[c.length];

			for (int i = 0; i < re.length; i++) {
				re[i] = (byte) c[i];
			}
			msg.writer().writeInt(re.length);
			msg.writer().write(re, 0, re.length);

		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetCardNoc() {
		Message msg = new Message((byte) 5);
		try {
			msg.writer().writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetCardFromPlayer() {
		Message msg = new Message((byte) 6);
		try {
			msg.writer().writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onReady(int number) {
		Message msg = new Message((byte) 25);
		try {
			msg.writer().writeShort(1);
			msg.writer().writeByte((byte) number);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onHaPhom(int[][] array) {
		try {
			Message msg = new Message((byte) 7);
			// A null array is encoded as a lone short 0 with no group data. A non-null array gets
			// a short 1 flag followed by the same group encoding as onSendArrayPhom. An empty
			// array sends flag 1 with a count of 0.
			if (array == null) {
				msg.writer().writeShort(0);
			} else {
				msg.writer().writeShort(1);
				byte length = (byte) array.length;
				msg.writer().writeByte(length);
				for (int i = 0; i < array.length; i++) {
					final byte[] re = new byte[array[i].length];

					msg.writer().writeInt(re.length);
					for (int j = 0; j < re.length; j++) {
						re[j] = (byte) array[i][j];
					}
					msg.writer().write(re, 0, re.length);
				}
			}

			// The send is inside the try, so an IOException during the writes means no message is
			// sent at all.
			NetworkUtil.GI().sendMessage(msg);

		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}

	public static void onToiBanSpecial(long m) {
		Message msg = new Message((byte) 10);
		try {
			msg.writer().writeLong(m);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onInviteFriend(String name) {
		Message msg = new Message((byte) 34);
		try {
			msg.writer().writeUTF(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onAcceptInviteFriend(byte number, short id,
			long moneyBet) {
		Message msg = new Message((byte) 35);
		try {
			// Echoes back the invite's number, short id and bet, then appends the room id that was
			// stored from the invite.
			msg.writer().writeByte(number);
			msg.writer().writeShort(id);
			msg.writer().writeLong(moneyBet);

			msg.writer().writeByte(BaseInfo.gI().roomIdFromInvite);
			// The invite's room id is copied into roomId here, before the send. onXemLSTaiXiu
			// later reads roomId. The copy is skipped if one of the earlier writes throws.
			BaseInfo.gI().roomId = BaseInfo.gI().roomIdFromInvite;
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onKick(String name) {
		Message msg = new Message((byte) 41);
		try {
			msg.writer().writeUTF(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onUpdateWaitting() {
		Message msg = new Message((byte) 43);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onUpdateRoom() {
		Message msg = new Message((byte) 44);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onViewTable(int index) {
		Message msg = new Message((byte) 40);
		try {
			msg.writer().writeByte((byte) index);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSetTblPass(String pass) {
		Message msg = new Message((byte) 66);
		try {
			// A fixed short 0 precedes the password string.
			msg.writer().writeShort(0);
			msg.writer().writeUTF(pass);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendMsgChat(String msgText) {
		// One overload of onSendMsgChat sends code 24 with short 1 and the text only. The other
		// sends code 106 with a player name before the text.
		Message msg = new Message((byte) 24);
		try {
			msg.writer().writeShort(1);
			msg.writer().writeUTF(msgText);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendPingPong() {
		Message msg = new Message((byte) 46);
		try {
			// The keep-alive carries a single byte 1.
			msg.writer().writeByte(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendMsgChat(String playername, String msgText) {
		Message msg = new Message((byte) 106);
		try {
			msg.writer().writeUTF(playername);
			msg.writer().writeUTF(msgText);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendSmsChangePass(String smsMo, String port, String pass) {
	}

	public static void onGetFriendList(String name) {
		Message msg = new Message((byte) 42);
		try {
			msg.writer().writeUTF(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetInboxMessage() {
		Message msg = new Message((byte) 51);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendMessageToUser(String name, String title,
			String messageText) {
		Message msg = new Message((byte) 52);
		try {
			// The three strings are written in the order name, title, body, and must be read back
			// in that order.
			msg.writer().writeUTF(name);
			msg.writer().writeUTF(title);
			msg.writer().writeUTF(messageText);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onDelMessage(int id) {
		Message msg = new Message((byte) 53);
		try {
			msg.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onReadMessage(int id) {
		Message msg = new Message((byte) 54);
		try {
			msg.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendGameID(byte id) {
		Message msg = new Message((byte) 8);
		try {
			msg.writer().writeByte(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendMoneyCuoc(int index, long money) {
		Message msg = new Message((byte) 59);
		try {
			// Command 59 is also used by onCuocXT and onSendCuocBC. Here the index is a short
			// before the long amount. onCuocXT writes the index as an int, and onSendCuocBC has no
			// index at all.
			msg.writer().writeShort((short) index);
			msg.writer().writeLong(money);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onAccepFollow() {
		Message msg = new Message((byte) 60);
		try {
			msg.writer().writeShort(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onChangeRuleTbl() {
		Message msg = new Message((byte) 68);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onAddFriendChat(String friendName) {
		Message msg = new Message((byte) 113);
		try {
			msg.writer().writeUTF(friendName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void sendKey() {
		NetworkUtil.GI().sendMessage(new Message((byte) -27));
	}

	public static void onCuocXT(int index, long money) {
		Message msg = new Message((byte) 59);
		try {
			// Same command as onSendMoneyCuoc, but the index takes four bytes. The send is inside
			// the try, so a write failure sends nothing.
			msg.writer().writeInt(index);
			msg.writer().writeLong(money);
			NetworkUtil.GI().sendMessage(msg);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void onGetInfoTable() {
		try {
			Message msg = new Message((byte) -100);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static void onGetInfoGift() {
		try {
			Message msg = new Message((byte) -58);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static void onSendGift(int idgift, long xuSend) {
		try {
			Message msg = new Message((byte) -57);
			msg.writer().writeInt(idgift);
			msg.writer().writeLong(xuSend);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static void onSendGetMoney(long phone) {
		try {
			Message msg = new Message((byte) -97);
			// The phone value travels as an eight-byte long rather than a string, so any leading
			// zeros are not kept.
			msg.writer().writeLong(phone);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static void onFlipCard(byte numberCard) {
		try {
			Message msg = new Message((byte) -94);
			msg.writer().writeByte(numberCard);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static void onUpdateVersionNew(byte version) {
		try {
			Message msg = new Message((byte) -93);
			msg.writer().writeByte(version);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static void onIntroduceFriend(byte mobi) {
		try {
			Message msg = new Message((byte) -118);
			msg.writer().writeByte(mobi);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static Message onGetMessageIntroduceFriend(byte mobi) {
		// Starts as null. If the Message constructor throws, null is returned. If a later write
		// throws, a partly built message is returned. Callers must handle both cases.
		Message msg = null;
		try {
			msg = new Message((byte) -118);
			msg.writer().writeByte(mobi);
		} catch (Exception e) {
		}
		return msg;
	}

	public static void onSendGCM(String gcm) {
		try {
			Message msg = new Message((byte) -92);
			msg.writer().writeUTF(gcm);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static void onFinalMauBinh(int[] cards) {
		// Sends the cards as an int count followed by one byte per card. onBaoBinh uses the same
		// encoding under command 37.
		Message msg = new Message((byte) -91);
		try {
			final byte[] re = new byte[cards.length];

			for (int i = 0; i < re.length; i++) {
				re[i] = (byte) cards[i];
			}
			msg.writer().writeInt(re.length);
			msg.writer().write(re, 0, re.length);

		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendCuocBC(long money) {
		try {
			Message msg = new Message((byte) 59);
			// Third use of command 59: a long amount alone, with no index.
			msg.writer().writeLong(money);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static void onFlip3Cay() {
		try {
			Message msg = new Message((byte) -86);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static void onAddMoney(String pass) {
		try {
			Message msg = new Message((byte) -84);
			msg.writer().writeUTF(pass);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static void onChangeName(String name) {
		Message msg = new Message((byte) -80);
		try {
			msg.writer().writeUTF(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void doLogin(String username, String pass, byte mode,
			String deviceInfo, String osType, byte inputTypes, String domain,
			String channelId, String brand) {
		// The avatar flag is cleared before the login request is built, whether or not the login
		// succeeds.
		BaseInfo.gI().isUpdate_Avatar = false;
		Message msg = new Message((byte) -81);
		try {
			// write(int) emits only the low byte of mode. The mode is followed by username,
			// password, the Res.version string and a fixed byte 10.
			msg.writer().write(mode);
			msg.writer().writeUTF(username);
			msg.writer().writeUTF(pass);
			msg.writer().writeUTF(Res.version);
			msg.writer().write(10);
			msg.writer().writeUTF(deviceInfo);
			msg.writer().writeUTF(osType);
			msg.writer().write(inputTypes);
			msg.writer().writeUTF(domain);

			// A null channelId is replaced by an empty string, so the field is always present and
			// brand stays in its expected position.
			if (channelId != null) {
				msg.writer().writeUTF(channelId);
			} else {
				msg.writer().writeUTF("");
			}
			msg.writer().writeUTF(brand);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Login is handed to connect rather than sendMessage, as are onRegister, send_register_ID
		// and send_data_inapp.
		NetworkUtil.GI().connect(msg);
		// The credentials are stored in BaseInfo only after connect has been called, and they are
		// stored even if building the message failed.
		BaseInfo.gI().username = username;
		BaseInfo.gI().pass = pass;
	}

	public static void onUpdateAvata(int id) {
		Message msg = new Message((byte) -78);
		try {
			// The local avatar id is updated before the request goes out, independently of any
			// server reply.
			BaseInfo.gI().mainInfo.idAvata = id;
			msg.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onRegister(String user, String pass, String imei,
			Boolean isNhanTinKM) {
		// The credentials and IMEI are stored in Res before the message is built.
		Res.USERNAME = user;
		Res.PASSWORD = pass;
		Res.IMEI = imei;
		Message msg = new Message((byte) 38);
		try {
			msg.writer().writeInt(10);
			msg.writer().writeUTF(user);
			msg.writer().writeUTF(pass);
			msg.writer().writeUTF(imei);
			// isNhanTinKM is a boxed Boolean. A null value throws NullPointerException on
			// unboxing, which the IOException handler does not catch, so connect is never reached.
			msg.writer().writeBoolean(isNhanTinKM);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().connect(msg);
	}

	public static void onCreateTable(int type, int song, long money,
			int numberPlayer, int mode, String pass) {
		Message msg = new Message((byte) -77);
		try {
			// The chosen player count is saved to BaseInfo before the writes, so it is kept even
			// if a write then fails.
			BaseInfo.gI().numberPlayer = numberPlayer;
			// Five ints and one long precede the password: type, song, money as a long, player
			// count and mode.
			msg.writer().writeInt(type);
			msg.writer().writeInt(song);
			msg.writer().writeLong(money);
			msg.writer().writeInt(numberPlayer);
			msg.writer().writeInt(mode);
			msg.writer().writeUTF(pass);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onBuyItem(int item, String phoneNumber, String bankNumber) {
		Message msg = new Message((byte) -75);
		try {
			msg.writer().writeInt(item);
			msg.writer().writeUTF(phoneNumber);
			msg.writer().writeUTF(bankNumber);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onXuToNick(long xuSend, long xuNick) {
		Message msg = new Message((byte) -72);
		try {
			// Two longs in a fixed order: the amount sent, then the nick value.
			msg.writer().writeLong(xuSend);
			msg.writer().writeLong(xuNick);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onXuToChip(long xuSend) {
		Message msg = new Message((byte) -73);
		try {
			msg.writer().writeLong(xuSend);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onChipToXu(long chipSend) {
		Message msg = new Message((byte) -67);
		try {
			msg.writer().writeLong(chipSend);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetListEvent() {
		Message msg = new Message((byte) -69);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onChangeBetMoney(long money) {
		Message msg = new Message((byte) -68);
		try {
			msg.writer().writeLong(money);
			// The send is inside the try, so if the long cannot be written, nothing is sent.
			NetworkUtil.GI().sendMessage(msg);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void send_register_ID(boolean isReg, String clientId) {
		// Casting 190 to byte gives -66, because 190 - 256 = -66. This is the same command byte
		// that onSendFireBaseId uses.
		Message msg = new Message((byte) 190);

		try {
			msg.writer().writeBoolean(isReg);
			msg.writer().writeUTF(clientId);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().connect(msg);
	}

	public static void onJoinTablePlay(String username, int tableID,
			String pass, long moneyBet) {
		// Same layout as the three-argument onJoinTable overload: short table id, password, long
		// bet. The command byte is 96, and username is not written.
		final Message msg = new Message((byte) 96);
		try {
			msg.writer().writeShort((short) tableID);
			msg.writer().writeUTF(pass);
			msg.writer().writeLong(moneyBet);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void send_data_inapp(String transid, String data) {
		Message msg = new Message((byte) -64);

		try {
			msg.writer().writeUTF(transid);
			msg.writer().writeUTF(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().connect(msg);
	}

	public static void baoxam(int type) {
		try {
			Message msg = new Message((byte) -56);
			// writeByte keeps only the low 8 bits of the int type.
			msg.writer().writeByte(type);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onSendSms9029(int id) {
		Message msg = new Message((byte) -53);
		try {
			msg.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetTopGame() {
		Message msg = new Message((byte) -71);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onLoginfirst(String username, String pass, byte mode,
			String deviceInfo, int versionCode) {
		// Unlike doLogin, this request goes through sendMessage. Its fields are username,
		// password, mode byte, device info and an int version code.
		Message msg = new Message((byte) 13);
		try {
			msg.writer().writeUTF(username);
			msg.writer().writeUTF(pass);
			msg.writer().writeByte(mode);
			msg.writer().writeUTF(deviceInfo);
			msg.writer().writeInt(versionCode);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onNhanmoneyquest(byte value) {
		Message msg = new Message((byte) -115);
		try {
			msg.writer().writeByte(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onChoingay_inRoom() {
		Message msg = new Message((byte) -55);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onsendXocDiaDatCuoc(byte index, long money, boolean isAll) {
		try {
			Message msg = new Message((byte) -108);
			// The bet slot index is a byte, then a long amount, then a boolean flag.
			msg.writer().writeByte(index);
			msg.writer().writeLong(money);
			msg.writer().writeBoolean(isAll);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onsendGapDoi() {
		try {
			Message msg = new Message((byte) -124);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onsendDatLai() {
		try {
			Message msg = new Message((byte) -119);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onsendHuyCuoc() {
		try {
			Message msg = new Message((byte) -117);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onsendLamCai() {
		try {
			Message msg = new Message((byte) -116);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onsendChucNangCai(byte index) {
		try {
			Message msg = new Message((byte) -121);
			msg.writer().writeByte(index);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onjoinTaiXiu(int tableID) {
		try {
			Message msg = new Message((byte) -45);
			// The table id is written with writeByte, so only its low 8 bits are sent.
			msg.writer().writeByte(tableID);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onExitTaiXiu() {
		try {
			Message msg = new Message((byte) -41);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onCuocTaiXiu(byte cuaCuoc, long money, byte typeMoney) {
		try {
			Message msg = new Message((byte) -47);
			// The payload is bet side, amount and money type, in that order.
			msg.writer().writeByte(cuaCuoc);
			msg.writer().writeLong(money);
			msg.writer().writeByte(typeMoney);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onXemLSTaiXiu(int sessionID) {
		try {
			Message msg = new Message((byte) -39);
			msg.writer().writeInt(sessionID);
			// Appends the room id held in BaseInfo, which onAcceptInviteFriend may have set, after
			// the session id.
			msg.writer().writeByte(BaseInfo.gI().roomId);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**************************** TLMN MN *************************************/

	public static void onChonBaiNoc(int bai) {
		Message msg = new Message((byte) -16);
		try {
			msg.writer().writeInt(bai);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onChonBaiCai(int bai) {
		Message msg = new Message((byte) -15);
		try {
			msg.writer().writeInt(bai);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onChonBaiAn(int cayThu) {
		Message msg = new Message((byte) -30);
		try {
			// The card number goes out as a single byte, while onChonBaiNoc and onChonBaiCai send
			// their card as a four-byte int.
			msg.writer().writeByte((byte) cayThu);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onUChan() {
		Message msg = new Message((byte) -18);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onXuongChan(int soLuong, int[] X, int[] Y) {
		Message msg = new Message((byte) -14);
		try {
			// soLuong is both the pair count written as a byte and the loop bound. X and Y must
			// each hold at least soLuong entries.
			msg.writer().writeByte((byte) soLuong);
			for (int i = 0; i < soLuong; i++) {
				// Coordinates are written in interleaved pairs, X then Y. For soLuong 2 this gives
				// count, X[0], Y[0], X[1], Y[1]. A short array throws
				// ArrayIndexOutOfBoundsException, which is not caught here, so the method exits
				// before sending.
				msg.writer().writeByte((byte) X[i]);
				msg.writer().writeByte((byte) Y[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onChiuChan(int soCay) {
		Message msg = new Message((byte) -29);
		try {
			msg.writer().writeByte((byte) soCay);
		} catch (Exception e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendFireBaseId(String id) {
		Message msg = new Message((byte) -66);
		try {
			msg.writer().writeUTF(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onChoiNgay() {
		Message msg = new Message((byte) 14);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onMuaLieng() {
		Message msg = new Message((byte) 23);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onBaoBinh(int[] cards) {
		Message msg = new Message((byte) 37);
		try {
			// Same card encoding as onFinalMauBinh: an int count, then each card narrowed to one
			// byte.
			final byte[] re = new byte[cards.length];
			for (int i = 0; i < re.length; i++) {
				re[i] = (byte) cards[i];
			}
			msg.writer().writeInt(re.length);
			msg.writer().write(re, 0, re.length);

		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/*************************** PK Mini *************************************/
	public static void onJoinPokerMini(int tableId) {
		Message msg = new Message((byte) -25);
		try {
			// Only the low 8 bits of tableId are written.
			msg.writer().writeByte(tableId);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onExitPokerMini() {
		Message msg = new Message((byte) -24);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onStartPokerMini(int numberLines) {
		Message msg = new Message((byte) -26);
		try {
			// The line count is sent as a four-byte int.
			msg.writer().writeInt(numberLines);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetHistoryPokerMini(int messageIndex) {
		Message msg = new Message((byte) -22);
		try {
			msg.writer().writeInt(messageIndex);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onChooseBetMoneyPKMN(int index) {
		Message msg = new Message((byte) 98);
		try {
			msg.writer().writeInt(index);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onJoinBauCua() {
		Message msg = new Message((byte) -9);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onStartBauCua(long[] bets) {
		Message msg = new Message((byte) -8);
		try {
			// Each bet is written as a long with no count in front, so the array length alone sets
			// the payload size. Each value is also printed to standard output.
			for (int i = 0; i < bets.length; i++) {
				System.out.println("bet = " + bets[i]);
				msg.writer().writeLong(bets[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onExitBauCua() {
		Message msg = new Message((byte) -4);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onHistoryBauCua() {
		Message msg = new Message((byte) -2);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onJoinVongQuay() {
		Message msg = new Message((byte) -34);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onExitVongQuay() {
		Message msg = new Message((byte) -35);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onStartVongQuay() {
		Message msg = new Message((byte) -32);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onMuaVongQuay(int index) {
		// The selected index is sent as a four-byte int.
		Message msg = new Message((byte) -33);
		try {
			msg.writer().writeInt(index);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onStandUp() {
		// Stand-up and sit-down are separate no-payload requests with their own codes.
		Message msg = new Message((byte) -65);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSitDown() {
		Message msg = new Message((byte) -82);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onExitforView() {
		Message msg = new Message((byte) 99);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetTopGift() {
		Message msg = new Message((byte) 100);
		NetworkUtil.GI().sendMessage(msg);
	}
}
