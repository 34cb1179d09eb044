/*
 * Serves as the shared base stage for the card-table games. It builds the common table controls
 * (exit overlay, help panels, settings, quick chat, table lock, network indicator and the table
 * and bet labels), decodes the server's join, turn, fire-card, money-update and finish messages,
 * and maps server seat numbers onto the local players array. Subclasses create the seats and card
 * rows through the initPlayer and initCardTable hooks that the constructor calls, and override the
 * many empty handler methods for their own game. Shared state is the players array, nUsers,
 * masterID and the BaseInfo and MainInfo singletons, and seat 0 holds the local user. Each network
 * handler reads its Message fields in a fixed order, so every reader sequence must match the
 * sender's layout field for field.
 */
package com.telririo.svip.stagegame.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.actor.ArrayCard;
import com.telririo.svip.actor.Card;
import com.telririo.svip.actor.Chat;
import com.telririo.svip.actor.ChipChuBan;
import com.telririo.svip.actor.MoneyFly;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.StrengthNetwork;
import com.telririo.svip.base.ABSUser;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.GroupHelpLieng;
import com.telririo.svip.dialog.GroupHelpMB;
import com.telririo.svip.items.DaocuGroup;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.object.InfoWin;
import com.telririo.svip.object.InfoWinTo;
import com.telririo.svip.object.MainInfo;
import com.telririo.svip.object.PlayerInfo;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.casino.BaCayStage5;
import com.telririo.svip.stagegame.casino.LiengStage5;
import com.telririo.svip.stagegame.casino.MauBinhStage;
import com.telririo.svip.stagegame.casino.PhomStage;
import com.telririo.svip.stagegame.casino.PokerStage5;
import com.telririo.svip.stagegame.casino.TLMNStage;
import com.telririo.svip.stagegame.casino.XamStage;
import com.telririo.svip.stagegame.casino.XiToStage;
import com.telririo.svip.stagegame.xocdia.XocDiaStage;
import com.telririo.svip.statics.Res;
import com.telririo.svip.utils.RTL;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public abstract class CasinoStage extends GameStage {
	/**
	 * Seat count. setPlayerInfo uses it to rotate seats, initPos uses it to pick a layout, and the
	 * constructor uses it to size moneyFly2. The constructor reads it after initPlayer and
	 * initCardTable, so a subclass with another seat count must set it by then.
	 */
	public int nUsers = 4;
	public boolean finishTurn;
	public ArrayCard cardTable;

	public ArrayCard tableArrCard1, tableArrCard2;// Bai ban co 2 dong

	/**
	 * Seat views indexed by local position, with index 0 the local user. Subclasses fill the array
	 * in initPlayer, and most handlers index into it without checking for null.
	 */
	public ABSUser[] players;

	public byte rule;
	public String masterID;
	public int[] tableArrCard; // Card o ban
	public MyButton btn_sansang;
	public Image[] ani_Action;
	public boolean isFinishChiaBai = false;
	public boolean isStart, isPlay;
	/**
	 * Static, so the one queue is shared by every stage instance rather than kept per table.
	 */
	public static Vector<Card> cardWaitRemove = new Vector<Card>();
	public boolean isPlaying = false;
	public boolean isExit;
	protected long currentTime;
	protected int tempPos;
	protected int turntime = 0;
	protected String turnName = "";
	protected String nickFire = "";
	/**
	 * Static pot total; addActionClicked copies it onto chip_tong one second after a bet animation
	 * starts.
	 */
	public static long tongMoney;
	/**
	 * Turn length last handed to a seat's timer, in the same units as BaseInfo.timerTurnTable.
	 */
	public long timeReceiveTurn;
	/**
	 * Nine slots, enough for the largest layout; initPos fills only as many as the chosen layout
	 * needs.
	 */
	public Vector2[] positionPlayer = new Vector2[9];
	int countTurn = 0;
	/**
	 * -1 means no previous card or player; onStartForView resets both to -1 for a new hand.
	 */
	public int preCard = -1;
	public int prevPlayer = -1;
	/**
	 * Indexed by the rule byte from the join messages, so only 0 and 1 are valid rule values.
	 */
	protected String[] luatchoi = { "TÁI GỬI", "KHÔNG TÁI GỬI" };
	protected Sprite background;
	protected Label tengame;
	public ChipChuBan chip_tong;
	protected String strTableInf, strMucCuoc;
	/**
	 * Filled by setTableName and read every frame by draw. They stay 0 until setTableName first
	 * runs.
	 */
	protected float lblInfoX, lblInfoY, lblmuccuocX, lblmuccuocY;
	protected Label luatChoi;
	public Chat chat;
	public MyButton btnExit;
	public static ArrayList<DaocuGroup> list_Dao_cu;
	public GroupHelpMB groupHelpMB;
	private GroupHelpLieng groupHelpLieng;
	public MyButton btn_help, btn_Setting;
	public MyButton btnChat, btnkhoa;
	public Khoa khoa;
	protected StrengthNetwork network;
	/**
	 * One flying-money actor per seat, indexed by ABSUser.pos in addTweenFlyMoney.
	 */
	public MoneyFly[] moneyFly2;
	protected Sprite table;
	public Group groupExit;
	public Image bg_grExit, bg_exit_black;
	public MyButton btn_standUp, btn_back;

	public Image img_dangxem;

	/**
	 * Builds every shared control and lays it out on a 960x540 virtual screen, top-left first. It
	 * calls the subclass hooks in a fixed order, then builds the exit overlay. The instanceof
	 * checks below read the runtime subclass, so they already work inside this constructor.
	 */
	public CasinoStage(final MainScreen mainScreen) {
		super(mainScreen);
		// The static item list is replaced each time a stage is built, so items thrown at an
		// earlier table are no longer tracked.
		list_Dao_cu = new ArrayList<DaocuGroup>();
		background = new Sprite(ResourceManager.shared().bgGame);
		tengame = new Label("TLMN", FontManager.getInstance()
				.lblSvip1(Color.WHITE));
		addActor(tengame);

		// initBan must run before the first draw because drawBan draws the table sprite with no
		// null check.
		initBan();
		chip_tong = new ChipChuBan();
		// The pot chip and its parts start hidden; startTableOk hides them again at every new
		// hand.
		chip_tong.bgTien.setVisible(false);
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false);

		chip_tong.setPosition(460, 280);
		chip_tong.setVisible(false);
		strTableInf = "";
		strMucCuoc = "";

		luatChoi = new Label("" + luatchoi[0],
				ResourceManager.shared().lblFontNew18);
		luatChoi.setTouchable(Touchable.disabled);
		luatChoi.setWidth(80);
		luatChoi.setAlignment(Align.right);

		chat = new Chat(mainScreen.game);
		chat.setPosition(20, 10);
		addActor(chat);

		// Viewers, and gameID 13, leave through a confirmation path. Seated players in any other
		// game get the groupExit overlay, which offers stand-up or leave.
		btnExit = new MyButton("btnQuayLai") {
			@Override
			public void precessClicked() {
				if (BaseInfo.gI().isView|| mainScreen.game.gameID==13) {
					if (chat.isShow)
						chat.onHide();
					// Tài Xỉu switches to the menu locally before telling the server, and sends
					// neither out-table nor exit-for-view.
					if (mainScreen.game.gameID == 10) { // Game taixiu
						screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?",
								"", new ChildScrListener() {

									@Override
									public void onChildScrDismiss() {
										if (Res.onClickOk) {
											screen.dialogWaitting.onShow();
											mainScreen
													.setStage(MainScreen.StateGame.MENU);
											SendData.onExitTaiXiu();
										}
									}
								});
					} else {
						// A user still in a running hand is not removed at once. The first press
						// registers an out-table request, shows a toast and sets the auto-out
						// flag. A later press asks to cancel, and confirming sends onOutTable
						// again and clears the flag.
						if (MainInfo.isPlayingUser()) {
							if(!MainInfo.isAutoOutTable()){
								if (BaseInfo.gI().isView) {
									SendData.onExitforView();
								} else {
									SendData.onOutTable();
									screen.toast2.showToast("Bạn đã đăng ký rời bàn thành công !", 4);
									MainInfo.setAutoOutTable(true);
								}
							}else{
								screen.dialogConfirm.onShow("Bạn có muốn hủy đăng ký rời bàn không?",
										"", new ChildScrListener() {

											@Override
											public void onChildScrDismiss() {
												if (Res.onClickOk) {
													screen.dialogWaitting.onShow();
													if (BaseInfo.gI().isView) {
														SendData.onExitforView();
													} else {
														SendData.onOutTable();
														MainInfo.setAutoOutTable(false);
													}
												}
											}
										});
							}
							
						} else {
							// A user who is not in a hand only has to confirm before the leave
							// request is sent.
							screen.dialogConfirm.onShow(
									"Bạn có muốn rời bàn không?", "",
									new ChildScrListener() {
										@Override
										public void onChildScrDismiss() {
											if (Res.onClickOk) {
												screen.dialogWaitting.onShow();
												if (BaseInfo.gI().isView) {
													SendData.onExitforView();
												} else {
													SendData.onOutTable();
												}
											}
										}
									});
						}
					}
				} else {
					// toFront puts the overlay above every actor added after the constructor.
					groupExit.toFront();
					groupExit.setVisible(true);
				}

			}
		};

		// Both help panels start shifted left by BaseInfo.screenX and hidden; their own onShow and
		// onHide control them after that.
		groupHelpMB = new GroupHelpMB();
		groupHelpMB.setPosition(0 - BaseInfo.screenX, 0);
		groupHelpMB.setVisible(false);

		groupHelpLieng = new GroupHelpLieng();
		groupHelpLieng.setPosition(0 - BaseInfo.screenX, 0);
		groupHelpLieng.setVisible(false);

		btn_help = new MyButton("helpcasino") {
			@Override
			public void precessClicked() {

				// The Liêng stage has its own help panel, and every other stage toggles the shared
				// Mậu Binh panel.
				if (CasinoStage.this instanceof LiengStage5) {
					if (groupHelpLieng.isShow()) {
						groupHelpLieng.onHide();
					} else {
						groupHelpLieng.onShow();
						groupHelpLieng.toFront();
					}
				} else {
					if (groupHelpMB.isShow()) {
						groupHelpMB.onHide();
					} else {
						groupHelpMB.onShow();
						groupHelpMB.toFront();
					}

				}
			}
		};
		btn_Setting = new MyButton("caidat") {
			@Override
			public void precessClicked() {
				// The guard stops the settings dialog from being shown again while it is already
				// open.
				if (!screen.dialogSetting.isShowing) {
					screen.dialogSetting.onShow();
				}
			}
		};
		// Only the table master can toggle the lock. Locking sends one fixed password, unlocking
		// sends an empty one, and the icon flips at once without waiting for the server to reply.
		btnkhoa = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_trongsuot")) {
			@Override
			public void precessClicked() {
				if(BaseInfo.gI().mainInfo.nick.equals(masterID)){
					if(khoa.isLock){
						SendData.onSetTblPass("");
					}else{
						SendData.onSetTblPass("khoa");
					}
					khoa.setLock(!khoa.isLock);
				}
			}
		};
		
		// The button is resized below once btnExit's size is known; this first size only matters
		// until then.
		btnkhoa.setSize(50, 50);
		khoa = new Khoa();
		khoa.setLock(false);
		btnkhoa.addActor(khoa);
		btnkhoa.setVisible(true);
		
		btnChat = new MyButton("Chat_nhanh") {
			@Override
			public void precessClicked() {
				// Viewers cannot open chat. Opening it first hides every seat's chat bubble.
				if (!BaseInfo.gI().isView && !chat.isShow) {

					for (int i = 0; i < players.length; i++) {
						players[i].groupChat.setVisible(false);
					}
					chat.onShow();
				}
			}
		};
		network = new StrengthNetwork(mainScreen.game.ui, mainScreen.game);
		// Anchors btnExit at the top-left corner; the name label, help, lock and exit overlay are
		// all placed relative to it.
		btnExit.setPosition(10, 540 - btnExit.getHeight());
		tengame.setSize(70, btnExit.getHeight());
		tengame.setPosition(btnExit.getX() + btnExit.getWidth() + 10,
				btnExit.getY() + 20);
		btn_help.setPosition(btnExit.getX() + btnExit.getWidth() + 10,
				btnExit.getY() - 15);

		btn_Setting.setPosition(960 - btn_Setting.getWidth() - 10,
				btnExit.getY() - 15);

		btnkhoa.setSize(btnExit.getWidth(), btnExit.getHeight());
		btnkhoa.setPosition(btnExit.getX()+btnExit.getWidth(), btnExit.getY()-40);
		khoa.setPosition(btnkhoa.getWidth()/2-khoa.getWidth()/2, btnkhoa.getHeight()/2-khoa.getHeight()/2);
		
		// The network indicator sits 75 units left of settings and is centred vertically on it, 5
		// units lower. The rule label is then placed to the left of the indicator.
		network.setPosition(btn_Setting.getX(Align.left) - 75,
				btn_Setting.getY(Align.center) - network.getHeight() / 2 - 5);
		btnChat.setPosition(10, 0);
		luatChoi.setPosition(network.getX() - luatChoi.getPrefWidth() - 70,
				btn_Setting.getY() + 15);

		addActor(btnExit);
		// The pot chip is only added to the stage for the betting games Ba Cây, Poker, Liêng and
		// Xì Tố.
		if (this instanceof BaCayStage5 || this instanceof PokerStage5
				|| this instanceof LiengStage5 || this instanceof XiToStage) {
			addActor(chip_tong);
		}
		addActor(btn_Setting);
		addActor(btnChat);
		addActor(network);

		// TLMN creates its card table before its seats and every other game does the reverse. Both
		// hooks finish before moneyFly2 is sized from nUsers.
		if (this instanceof TLMNStage) {
			initCardTable();
			initPlayer();
		} else {
			initPlayer();
			initCardTable();
		}

		// One flying-money actor per seat. They go on the dialog stage rather than this one and
		// start hidden.
		moneyFly2 = new MoneyFly[nUsers];
		for (int i = 0; i < nUsers; i++) {
			moneyFly2[i] = new MoneyFly(CasinoStage.this);
			moneyFly2[i].setVisible(false);
			mainScreen.stageDialog.addActor(moneyFly2[i]);
		}

		addButton();
		addActor(groupHelpMB);
		addActor(groupHelpLieng);

		// Exit overlay: a dark full-screen backdrop with the back and stand-up buttons. bg_grExit
		// is used only to position the two buttons and is never added.
		groupExit = new Group();
		bg_grExit = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("bg_khungxem")));
		bg_exit_black = new Image(new TextureRegion(ResourceManager.shared().atlasSvip.findRegion("bkgwaiting")));
		// Hides the overlay and asks the server to stand the user up, leaving them at the table.
		btn_standUp = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_standup")) {
			@Override
			public void precessClicked() {
				groupExit.setVisible(false);
				SendData.onStandUp();
			}
		};
		
		// Repeats btnExit's leave logic. If chat is open, this press only closes the chat.
		btn_back = new MyButton(ResourceManager.shared().atlasSvip.findRegion("btn_exitgame")) {
			@Override
			public void precessClicked() {
				groupExit.setVisible(false);
				if (chat.isShow)
					chat.onHide();
				else{
					if (mainScreen.game.gameID == 10) { // Game taixiu
						screen.dialogConfirm.onShow("Bạn có muốn rời bàn không?",
								"", new ChildScrListener() {

									@Override
									public void onChildScrDismiss() {
										if (Res.onClickOk) {
											screen.dialogWaitting.onShow();
											mainScreen
													.setStage(MainScreen.StateGame.MENU);
											SendData.onExitTaiXiu();
										}
									}
								});
					} else if (MainInfo.isPlayingUser()) {
						if(!MainInfo.isAutoOutTable()){
							if (BaseInfo.gI().isView) {
								SendData.onExitforView();
							} else {
								SendData.onOutTable();
								screen.toast2.showToast("Bạn đã đăng ký rời bàn thành công !", 4);
								MainInfo.setAutoOutTable(true);
							}
						}else{
							screen.dialogConfirm.onShow("Bạn có muốn hủy đăng ký rời bàn không?",
									"", new ChildScrListener() {

										@Override
										public void onChildScrDismiss() {
											if (Res.onClickOk) {
												screen.dialogWaitting.onShow();
												if (BaseInfo.gI().isView) {
													SendData.onExitforView();
												} else {
													SendData.onOutTable();
													MainInfo.setAutoOutTable(false);
												}
											}
										}
									});
						}
					} else {
						screen.dialogConfirm.onShow(
								"Bạn có muốn rời bàn không?", "",
								new ChildScrListener() {
									@Override
									public void onChildScrDismiss() {
										if (Res.onClickOk) {
											screen.dialogWaitting.onShow();
											if (BaseInfo.gI().isView) {
												SendData.onExitforView();
											} else {
												SendData.onOutTable();
											}
										}
									}
								});
					}
				}
			}
		};

		// Clicking the dark backdrop outside the buttons closes the overlay.
		bg_exit_black.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				groupExit.setVisible(false);
			}
			
		});

		// Keeps the backdrop's own colour and sets alpha to 0.9, then stretches it over the full
		// 960x540 screen.
		bg_exit_black.setColor(bg_exit_black.getColor().r,
				bg_exit_black.getColor().g, bg_exit_black.getColor().b, 0.9f);
		bg_exit_black.setSize(960, 540);

		// The panel sits two back-button heights plus 10 below btnExit. Back sits 10 under the
		// panel's top edge and stand-up sits 10 below back, both centred horizontally.
		bg_grExit.setPosition(btnExit.getX(),btnExit.getY()-btn_back.getHeight()*2-10);
		btn_back.setPosition(bg_grExit.getX()+bg_grExit.getWidth()/2-btn_back.getWidth()/2,
				bg_grExit.getY()+bg_grExit.getHeight()-btn_back.getHeight()-10);
		btn_standUp.setPosition(bg_grExit.getX()+bg_grExit.getWidth()/2-btn_standUp.getWidth()/2,
				btn_back.getY()-btn_standUp.getHeight()-10);

		img_dangxem= new Image(ResourceManager.shared().atlasSvip.findRegion("img_dangxem"));
		// Pulses the viewing banner forever: alpha goes to 0.4 over one second, then back to 1
		// over one second.
		img_dangxem.addAction(Actions.forever(Actions.sequence(Actions.alpha(0.4f, 1f),Actions.alpha(1f,1f))));
		img_dangxem.setPosition(480 - img_dangxem.getWidth()/2, 270 - img_dangxem.getHeight()/2);
		
		groupExit.addActor(bg_exit_black);
		groupExit.addActor(btn_back);
		groupExit.addActor(btn_standUp);
		addActor(groupExit);
		groupExit.setVisible(false);
		// Added last so it starts on top; act also raises it each frame while it is visible.
		addActor(img_dangxem);
	}
	
	/**
	 * Hook the constructor calls after the top-bar buttons are placed, so subclasses can add their
	 * own buttons.
	 */
	public void addButton() {
	}
	
	/**
	 * Seat anchors for 4, 5 or 9 seats; any other nUsers leaves positionPlayer unchanged. With 4
	 * seats the local user is at (103,123), then the right, top and left sides follow in index
	 * order.
	 */
	public void initPos() {
		if (nUsers == 4) {
			positionPlayer[0] = new Vector2(103, 123);
			positionPlayer[1] = new Vector2(896, 280);
			positionPlayer[2] = new Vector2(480, 435);
			positionPlayer[3] = new Vector2(58, 280);
		}else {
			if (nUsers == 5) {
				positionPlayer[0] = new Vector2(310, 103);
				positionPlayer[1] = new Vector2(889, 215);
				positionPlayer[2] = new Vector2(853, 405);
				positionPlayer[3] = new Vector2(101, 405);
				positionPlayer[4] = new Vector2(64, 215);
			} else {
				if (nUsers == 9) {
					positionPlayer[0] = new Vector2(480, 108);
					positionPlayer[1] = new Vector2(640, 108);
					positionPlayer[2] = new Vector2(800, 180);
					positionPlayer[3] = new Vector2(800, 360);
					positionPlayer[4] = new Vector2(640, 432);
					positionPlayer[5] = new Vector2(320, 432);
					positionPlayer[6] = new Vector2(160, 360);
					positionPlayer[7] = new Vector2(160, 180);
					positionPlayer[8] = new Vector2(320, 98);
				}
			}
		}
	}

	/**
	 * Each anchor is offset from an earlier one. For example, [1] is (810,145), [3] is (810+50,
	 * 265+150) = (860,415) and [5] is (650-350, 495) = (300,495).
	 */
	public void initPosRaiseGame() {
		positionPlayer[0] = new Vector2(400, 85);
		positionPlayer[1] = new Vector2(810, positionPlayer[0].y + 60);
		positionPlayer[2] = new Vector2(900, positionPlayer[1].y + 120);
		positionPlayer[3] = new Vector2(positionPlayer[1].x + 50, positionPlayer[2].y + 150);
		positionPlayer[4] = new Vector2(positionPlayer[3].x - 210, positionPlayer[3].y + 80);
		positionPlayer[5] = new Vector2(positionPlayer[4].x - 350, positionPlayer[4].y);
		positionPlayer[6] = new Vector2(90, positionPlayer[3].y);
		positionPlayer[7] = new Vector2(60, positionPlayer[2].y);
		positionPlayer[8] = new Vector2(140, positionPlayer[1].y);
	}

	protected void initCardTable() {
	}

	protected void initPlayer() {
	}

	/**
	 * Draws the background, the table and the two text lines with the raw batch before super.draw,
	 * so every actor is drawn above them.
	 */
	@Override
	public void draw() {
		getBatch().begin();
		background.draw(getBatch());

		drawBan(getBatch());
		FontManager.getInstance().font_Svip2.draw(getBatch(), strTableInf, lblInfoX, lblInfoY);
		// The font is shared, so it is switched to yellow for the bet line and reset to white
		// afterwards; otherwise other text drawn with it would stay yellow.
		FontManager.getInstance().font_Svip2.setColor(Color.YELLOW);
		FontManager.getInstance().font_Svip2.draw(getBatch(), strMucCuoc, lblmuccuocX, lblmuccuocY);
		FontManager.getInstance().font_Svip2.setColor(Color.WHITE);
		getBatch().end();

		super.draw();

		
	}

	/**
	 * The text comes from BaseInfo's table id and bet, not from the argument. The game label is
	 * chosen by gameID; an id with no case, such as 7, keeps the previous text.
	 */
	public void setTableName(String name) {
		strTableInf = "Bàn : " + (int) BaseInfo.gI().idTable;
		strMucCuoc = "Cược: " + BaseInfo.formatmoney(BaseInfo.gI().betMoney)
				+ " " + "";
		
		switch (screen.game.gameID) {
		case 0:
			tengame.setText("Phỏm");
			break;
		case 1:
			tengame.setText("TLMN");
			break;
		case 2:
			tengame.setText("Xì Tố");
			break;
		case 3:
			tengame.setText("Mậu Binh");
			break;
		case 4:
			tengame.setText("Ba Cây");
			break;
		case 5:
			tengame.setText("Liêng");
			break;
		case 6:
			tengame.setText("Sâm");
			break;
		case 8:
			tengame.setText("Poker");
			break;
		case 9:
			tengame.setText("Xóc Đĩa");
			break;
		case 10:
			tengame.setText("Tài Xỉu");
			break;
		case 11:
			tengame.setText("TLMN Solo");
			break;
		case 12:
			tengame.setText("Xèng");
			break;
		case 13:
			tengame.setText("Chắn");
			break;
		default:
			break;
		}
		lblInfoX = btnExit.getX(Align.right) + 10;
		lblInfoY = 505;
		lblmuccuocX = lblInfoX;
		lblmuccuocY = lblInfoY - 20;
	}

	/**
	 * Picks the table sprite by subclass. A stage outside these three groups leaves table unset,
	 * which drawBan does not handle.
	 */
	protected void initBan() {

		if (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage
				|| this instanceof MauBinhStage) {
			table = new Sprite(ResourceManager.shared().bkg_banchoi);
			// The sprite is scaled to 90% width and 80% height, then centred on the screen
			// midpoint (480,270).
			table.setSize(table.getWidth() * 0.9f, table.getHeight() * 0.8f);
			table.setPosition(480 - table.getWidth() / 2, 270 - table.getHeight() / 2);

		}
		if (this instanceof XiToStage || this instanceof LiengStage5 || this instanceof BaCayStage5
				|| this instanceof PokerStage5) {
			table = new Sprite(ResourceManager.shared().table);
			table.setPosition(480 - table.getWidth() / 2, 270 - table.getHeight() / 2);
		}
		if (this instanceof XocDiaStage) {
			table = new Sprite(ResourceManager.shared().bkg_banchoi);
			// Xóc Đĩa uses the felt at full size, shifted 5 right and 15 up from centre.
			table.setPosition(480 - table.getWidth() / 2 + 5, 270 - table.getHeight() / 2 + 15);
		}
	}

	protected void drawBan(Batch batch) {
		table.draw(batch);
	}

	/**
	 * Reads, in this order: rule byte, master nick, player count, turn timer, playing flag, then
	 * for each player nick, display name, avatar link, avatar id, server seat, money, ready flag
	 * and follow money. The first loop places the local user at seat 0 and records posMe; the
	 * second loop rotates everyone else with setPlayerInfo. If the local nick is missing, posMe
	 * stays 0.
	 */
	@SuppressWarnings("rawtypes")
	public void onJoinTableSuccess(Message message) {
		BaseInfo.gI().isView = false;
		BaseInfo.gI().isOutTable = false;
		BaseInfo.gI().startVaobanAudio();// Vào bàn rồi báo tiếng
		try {
			resetData();
			for (int i = 0; i < players.length; i++) {
				players[i].setExit();
			}
			rule = message.reader().readByte();
			setLuatChoi(rule);
			String masterid = message.reader().readUTF();
			masterID = masterid;
			byte nPlay = message.reader().readByte();
			BaseInfo.gI().timerTurnTable = message.reader().readInt();
			isPlaying = message.reader().readBoolean();

			PlayerInfo[] playerInfo = new PlayerInfo[nPlay];
			String nick;
			String dpname;
			String linkavt;
			int idavt;
			byte posServer;
			long money, followGold;
			boolean isReady;
			int posMe = 0;
			
			
			for (int i = 0; i < nPlay; i++) { // Lay thong tin nguoi choi trong
												// ban
				nick = message.reader().readUTF();
				dpname = message.reader().readUTF();
				linkavt = message.reader().readUTF();
				idavt = message.reader().readInt();
				posServer = message.reader().readByte();
				money = message.reader().readLong();
				isReady = message.reader().readBoolean();
				followGold = message.reader().readLong();

				playerInfo[i] = new PlayerInfo();
				playerInfo[i].nick = nick;
				playerInfo[i].posServer = posServer;
				playerInfo[i].money = money;
				playerInfo[i].folowMoney = followGold;
				playerInfo[i].displayname = dpname;
				playerInfo[i].link_avatar = linkavt;
				playerInfo[i].idAvata = idavt;
				

				// The master's invite control shows only when the local user is the master. Only
				// non-masters take the ready flag from the message.
				if (playerInfo[i].nick.equals(masterid)) { // isMaster
					playerInfo[i].isMaster = true;
					playerInfo[i].isVisibleInvite = playerInfo[i].nick
							.equals(BaseInfo.gI().mainInfo.nick);
				} else {
					playerInfo[i].isReady = isReady;
				}
				
				// While a hand is running every ready mark is cleared, the master's included.
				if (isPlaying)
					playerInfo[i].isReady = false;

				if (playerInfo[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
					playerInfo[i].isVisibleInvite = false;
					players[0].CreateInfoPlayer(playerInfo[i]);
					posMe = playerInfo[i].posServer;// Vi tri server danh cho
													// minh

				}
			}

			// The local user's server seat is skipped because that record was already placed at
			// seat 0.
			for (int i = 0; i < nPlay; i++) {// lay thong tin nguoi khac
				if (playerInfo[i].posServer != posMe) {

					setPlayerInfo(playerInfo[i], posMe);

				}
			}

			// Subclass hook, called after every seat is filled.
			onJoinTableSuccess(masterid);

		} catch (IOException e) {
			e.printStackTrace();
		}

		 
	}

	/**
	 * Same message layout as onJoinTableSuccess, but it enters watch mode and shows the viewing
	 * banner. Every record, including any at posMe, goes through setPlayerInfo. A viewer who is
	 * not in the list keeps posMe 0, so server seat n shows at local seat n.
	 */
	public void onJoinView(Message message) {
		BaseInfo.gI().isView = true;
		BaseInfo.gI().isOutTable = false;
		BaseInfo.gI().startVaobanAudio();

		try {
			resetData();
			img_dangxem.setVisible(true);
			for (int i = 0; i < players.length; i++) {
				players[i].setExit();
			}
			rule = message.reader().readByte();
			setLuatChoi(rule);
			String masterid = message.reader().readUTF();
			masterID = masterid;
			byte nPlay = message.reader().readByte();
			BaseInfo.gI().timerTurnTable = message.reader().readInt();
			isPlaying = message.reader().readBoolean();

			PlayerInfo[] playerInfo = new PlayerInfo[nPlay];
			String nick;
			String dpname;
			String linkavt;
			int idavt;
			byte posServer;
			long money, followGold;
			boolean isReady;
			int posMe = 0;
			for (int i = 0; i < nPlay; i++) { // Lay thong tin nguoi choi trong
												// ban
				nick = message.reader().readUTF();
				dpname = message.reader().readUTF();
				linkavt = message.reader().readUTF();
				idavt = message.reader().readInt();
				posServer = message.reader().readByte();
				money = message.reader().readLong();
				isReady = message.reader().readBoolean();
				followGold = message.reader().readLong();

				playerInfo[i] = new PlayerInfo();
				playerInfo[i].nick = nick;
				playerInfo[i].posServer = posServer;
				playerInfo[i].money = money;
				playerInfo[i].folowMoney = followGold;
				playerInfo[i].displayname = dpname;
				playerInfo[i].link_avatar = linkavt;
				playerInfo[i].idAvata = idavt;

				if (playerInfo[i].nick.equals(masterid)) {
					playerInfo[i].isMaster = true;
					playerInfo[i].isVisibleInvite = playerInfo[i].nick
							.equals(BaseInfo.gI().mainInfo.nick);
				} else {
					playerInfo[i].isReady = isReady;
				}
				
				if (isPlaying)
					playerInfo[i].isReady = false;

				if (playerInfo[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
					playerInfo[i].isVisibleInvite = false;
					players[0].CreateInfoPlayer(playerInfo[i]);
					posMe = playerInfo[i].posServer;
				}
			}

			for (int i = 0; i < nPlay; i++) {
				setPlayerInfo(playerInfo[i], posMe);
			}
			onJoinTableSuccess(masterid);

			// Ready stays disabled until every seat is filled. Stages without a ready button leave
			// btn_sansang null.
			if (!checkFullPlayer()) {
				if (btn_sansang != null)
					btn_sansang.setDisabled(true);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		// setTableName ignores its argument. If it throws once, it is called a second time before
		// the error is printed.
		try {
			setTableName("Phòng ");
		} catch (Exception e) {
			setTableName("Phòng ");
			e.printStackTrace();
		}
		// Viewers never get the lock toggle.
		btnkhoa.setVisible(false);
	}

	/**
	 * Same message layout again, but all records are read first and the local user is found in a
	 * separate pass. Seats are rotated from that user's server seat.
	 */
	public void onJoinTablePlaySuccess(Message message) {
		BaseInfo.gI().isView = false;
		BaseInfo.gI().isOutTable = false;
		BaseInfo.gI().startVaobanAudio();
		img_dangxem.setVisible(false);
		try {
			resetData();
			for (int i = 0; i < players.length; i++) {
				players[i].setExit();
			}
			rule = message.reader().readByte();
			setLuatChoi(rule);
			String masterid = message.reader().readUTF();
			masterID = masterid;
			byte nPlay = message.reader().readByte();
			BaseInfo.gI().timerTurnTable = message.reader().readInt();
			isPlaying = message.reader().readBoolean();

			PlayerInfo[] playerInfo = new PlayerInfo[nPlay];
			String nick;
			String dpname;
			String linkavt;
			int idavt;
			byte posServer;
			long money, followGold;
			boolean isReady;
			for (int i = 0; i < nPlay; i++) { // Lay thong tin nguoi choi trong
												// ban
				nick = message.reader().readUTF();
				dpname = message.reader().readUTF();
				linkavt = message.reader().readUTF();
				idavt = message.reader().readInt();
				posServer = message.reader().readByte();
				money = message.reader().readLong();
				isReady = message.reader().readBoolean();
				followGold = message.reader().readLong();

				playerInfo[i] = new PlayerInfo();
				playerInfo[i].nick = nick;
				playerInfo[i].posServer = posServer;
				playerInfo[i].money = money;
				playerInfo[i].folowMoney = followGold;
				playerInfo[i].displayname = dpname;
				playerInfo[i].link_avatar = linkavt;
				playerInfo[i].idAvata = idavt;

				if (playerInfo[i].nick.equals(masterid)) {
					playerInfo[i].isMaster = true;
					playerInfo[i].isVisibleInvite = playerInfo[i].nick
							.equals(BaseInfo.gI().mainInfo.nick);
				} else {
					playerInfo[i].isReady = isReady;
				}

				if (isPlaying)
					playerInfo[i].isReady = false;
			}

			int posMe = 0;
			for (int i = 0; i < nPlay; i++) {
				if (playerInfo[i].nick.equals(BaseInfo.gI().mainInfo.nick)) {
					playerInfo[i].isVisibleInvite = false;
					players[0].CreateInfoPlayer(playerInfo[i]);
					posMe = playerInfo[i].posServer;
				}
			}

			for (int i = 0; i < nPlay; i++) {// lay thong tin nguoi khac
				if (playerInfo[i].posServer != posMe) {
					setPlayerInfo(playerInfo[i], posMe);
				}
			}

			onJoinTableSuccess(masterid);

			// In TLMN, Phỏm and Xâm, a non-master joining between hands with auto-ready off gets
			// an enabled ready button. These stages must have btn_sansang set.
			if (!isPlaying && !BaseInfo.gI().isAutoReady && !BaseInfo.gI().mainInfo.nick.equals(masterid)
					&& (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage)) {
				btn_sansang.setDisabled(false);
			}

			// Tu dong san sang khi vao ban
			if (!isPlaying && BaseInfo.gI().isAutoReady && !BaseInfo.gI().mainInfo.nick.equals(masterid)
					&& !BaseInfo.gI().checkHettien()
					&& (this instanceof TLMNStage || this instanceof PhomStage || this instanceof XamStage)
					&& BaseInfo.gI().mainInfo.nick.equals(players[0].name)
					&& !BaseInfo.gI().mainInfo.nick.equals(masterID)) {
				btn_sansang.setVisible(false);
				SendData.onReady(1);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			setTableName("Phòng ");
		} catch (Exception e) {
			setTableName("Phòng ");
			e.printStackTrace();
		}
	}

	/**
	 * Five seconds later, sends ready only if the button is still visible. The second check means
	 * a button hidden in the meantime sends nothing.
	 */
	public void reAutostart() {
		if (btn_sansang.isVisible()) {
			addAction(Actions.sequence(Actions.delay(5), Actions.run(new Runnable() {

				@Override
				public void run() {
					if (btn_sansang.isVisible()) {
						btn_sansang.setVisible(false);
						SendData.onReady(1);
					}
				}
			})));
		}
	}

	/**
	 * Clears the table before a join message is parsed: stops the wait timer, empties every seat,
	 * hides flying money, disables table buttons, zeroes the pot and unlocks. Any exception is
	 * printed and stops the reset partway.
	 */
	public void resetData() {
		img_dangxem.setVisible(false);
		BaseInfo.gI().thoigiancho.stop();
		try {
			for (int i = 0; i < players.length; i++) {
				players[i].setExit();
			}
			for (int i = 0; i < moneyFly2.length; i++) {
				moneyFly2[i].setVisible(false);
			}
			disableAllBtnTable();
			chip_tong.setMoneyChip(0);
			khoa.setLock(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rotates a server seat so the local user lands at index 0. For example, with nUsers 4 and
	 * posMe 2, server seat 3 becomes 1, seat 0 becomes 2 and seat 1 becomes -1+4 = 3. Only one
	 * wrap is applied, so both seats must lie in 0..nUsers-1.
	 */
	public void setPlayerInfo(final PlayerInfo p, int posMe) { // xac dinh vi
																// tri nguoi
																// cho
		if (players == null)
			return;

		int poss = p.posServer - posMe;
		if (poss < 0) {
			poss += nUsers;
		}
		this.players[poss].CreateInfoPlayer(p);

	}

	/**
	 * Places the player at index posMe with no rotation. A sole occupant is made master, and
	 * finding the local nick ends watch mode.
	 */
	public void setPlayerInfoView(final PlayerInfo p, int posMe) {
		players[posMe].CreateInfoPlayer(p);
		// set Username Host neu chi co mot nguoi choi
		if (getNumPlayer() == 1)
			setMaster(players[posMe].getName());

		if (p.nick.equals(BaseInfo.gI().mainInfo.nick)) {
			BaseInfo.gI().isView = false;
		}

	}

	/**
	 * Counts seats whose name is not empty.
	 */
	private int getNumPlayer() {
		int n = 0;
		for (int i = 0; i < players.length; i++) {
			if (!players[i].getName().equals(""))
				n++;
		}
		return n;
	}

	/**
	 * Returns the first seat with this non-empty name, or 0 when none matches. Callers index
	 * players with the result directly, so an unknown nick resolves to the local seat.
	 */
	public int getPlayer(String name) {
		for (int i = 0; i < nUsers; i++) {
			if (players[i].getName().length() > 0 && players[i].getName().equals(name)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Starts a hand: the turn timer is set to 20, the hand counter is incremented, and every seat
	 * is cleared of ready, hand data, playing state and actions. Only the names listed are then
	 * marked as playing. If the local nick is among them, MainInfo records that the user is in a
	 * hand.
	 */
	@SuppressWarnings("rawtypes")
	public void startTableOk(int[] cardOder, Message m, String[] name) {
		BaseInfo.gI().timerTurnTable = 20;

		isStart = true;
		countTurn++;
		disableAllBtnTable();
		chip_tong.setVisible(false);
		BaseInfo.gI().isFireCard = false;
		for (int i = 0; i < players.length; i++) {

			if (players[i].getName().length() > 0) {
				players[i].setReady(false);
				players[i].resetData();
				players[i].setPlaying(false);
				players[i].clearActions();

			}
			players[i].setReady(false);
			players[i].resetData();
			players[i].setPlaying(false);
			players[i].clearActions();
		}

		for (int i = 0; i < name.length; i++) {

			players[getPlayer(name[i])].setPlaying(true);
			if (name[i].equals(BaseInfo.gI().mainInfo.nick)) {
				MainInfo.setPlayingUser(true);
			}
		}

		
		chip_tong.setMoneyChip(0);
		chip_tong.setVisible(false);
		chip_tong.image_chip1.setVisible(false);
		chip_tong.image_chip2.setVisible(false);
	}

	/**
	 * Clears every seat's timer, pauses the countdown sound and hands the turn to nick with
	 * BaseInfo's turn length. The tick sound starts when the resolved seat is 0, and the device
	 * vibrates only when nick is the local user. An empty nick changes nothing.
	 */
	public void setTurn(String nick, final Message m) {
		if (nick.equals(""))
			return;
		for (int i = 0; i < players.length; i++) {
			players[i].setTurn(false, 0);
		}
		BaseInfo.gI().media_countdown.pause();
		if (getPlayer(nick) == 0) {
			BaseInfo.gI().startTineCountAudio();
		}
		turnName = nick;
		timeReceiveTurn = BaseInfo.gI().timerTurnTable;
		players[getPlayer(nick)].setTurn(true, (int) timeReceiveTurn);
		if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
			BaseInfo.gI().Vibrate();
		}
	}

	/**
	 * Plays the fired cards from the firer's hand and lowers their shown card count. For example,
	 * a label of 13 with 3 cards fired becomes 10, and the count never goes below 0. A seated
	 * user's own seat 0 is skipped; viewers update every seat. The label must hold a plain integer
	 * or parseInt throws. The turn then passes to nick2.
	 */
	public void onFireCard(String nickfire, String nick2, int[] oder) {
		nickFire = nickfire;
		finishTurn = false;
		players[getPlayer(nickfire)].cardHand.onfireCard(oder);
		players[getPlayer(nickfire)].setTurn(false, 0);
		if (!BaseInfo.gI().isView) {
			if (getPlayer(nickfire) != 0) {
				int soCardConlai = Integer
						.parseInt(players[getPlayer(nickfire)].lbl_SoBai
								.getText().toString()) - oder.length;
				if (soCardConlai < 0)
					soCardConlai = 0;
				players[getPlayer(nickfire)].setSobai(soCardConlai);
			}
		} else {
			int soCardConlai = Integer.parseInt(players[getPlayer(nickfire)].lbl_SoBai.getText().toString())
					- oder.length;
			if (soCardConlai < 0)
				soCardConlai = 0;
			players[getPlayer(nickfire)].setSobai(soCardConlai);
		}
		setTurn(nick2, null);
	}

	public void onFireCardFail() {
		screen.toast.showToast("Không đánh được!");
	}

	/**
	 * Shows action 1 on the seat, ends its timer and pauses the countdown sound.
	 */
	public void onNickSkip(String nick, String desc) {
		players[getPlayer(nick)].setAction(1);
		players[getPlayer(nick)].setTurn(false, 0);
		BaseInfo.gI().media_countdown.pause();
	}

	public void onNickSkip(String nick, Message m) {
	}

	/**
	 * After one second the custom Action copies tongMoney onto the chip. Returning true ends it in
	 * that same frame. The chip then grows to 1.4 in 0.3 seconds and eases back to 1 with pow3Out.
	 */
	public void addActionClicked(Group group) {

		ScaleToAction action = Actions.scaleTo(1, 1, 0.3f);
		action.setInterpolation(Interpolation.pow3Out);
		group.addAction(Actions.sequence(Actions.delay(1f), new Action() {

			@Override
			public boolean act(float delta) {
				chip_tong.setMoneyChip(tongMoney);
				return true;
			}
		}, Actions.scaleTo(1.4f, 1.4f, 0.3f), action));
	}

	protected void addTweenAvata(final ABSUser avt, float x, float y) {
		avt.addAction(Actions.moveTo(x, y, 0.5f));
	}

	protected void addTweenAction(final ABSUser avt, boolean con) {

	}

	/**
	 * Posted to the render thread. It runs only if the screen still shows a casino stage;
	 * otherwise the actor is hidden. avt.pos must be below nUsers to index moneyFly2.
	 */
	protected void addTweenFlyMoney(final ABSUser avt) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				if (screen.currenStage instanceof CasinoStage) {
					moneyFly2[avt.pos].setVisible(true);
					moneyFly2[avt.pos].onFly(avt, screen.game.gameID);
				} else {
					moneyFly2[avt.pos].setVisible(false);
				}
			}
		});
	}

	/**
	 * Same as the overload above, but passes an explicit amount to the animation.
	 */
	protected void addTweenFlyMoney(final ABSUser avt, final long money) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				if (screen.currenStage instanceof CasinoStage) {
					moneyFly2[avt.pos].setVisible(true);
					moneyFly2[avt.pos].onFly(avt, money, screen.game.gameID);
				} else {
					moneyFly2[avt.pos].setVisible(false);
				}
			}
		});
	}

	/**
	 * Stores masterID even when there are no seats yet. The lock button's visibility changes only
	 * when a seat matches: it shows when the master is the local user. The master's ready mark is
	 * cleared, and every other seat loses master status.
	 */
	public void setMaster(String nick) {
		masterID = nick;
		if (players == null)
			return;
		for (int i = 0; i < nUsers; i++) {
			if (players[i] != null)
				if (players[i].getName().equals(nick)) {
					players[i].setMaster(true);
					if(players[i].getName().equals(BaseInfo.gI().mainInfo.nick)){
						btnkhoa.setVisible(true);
					}else{
						btnkhoa.setVisible(false);
					}
					
					players[i].setReady(false);
				} else {
					players[i].setMaster(false);

				}
		}
	}

	/**
	 * Clears the first seat with this nick. If the local user is master and at most one seat is
	 * left occupied, the lock is shown and reset to unlocked locally, without telling the server.
	 */
	public void removePlayer(String nick) {
		for (int i = 0; i < nUsers; i++) {
			if (players[i] == null)
				continue;

			if (players[i].getName().equals(nick)) {

				players[i].setExit();
				if(getNumPlayer()<=1 && BaseInfo.gI().mainInfo.nick.equals(masterID)){
					btnkhoa.setVisible(true);
					khoa.setLock(false);
				}
				break;
			}
		}

	}

	public void disableAllBtnTable() {
	}

	/**
	 * Per player the message holds nick, starting money, new money and a win flag. Losers get the
	 * flying-money animation. The local balance takes the starting money only when the user is
	 * seated. Errors are printed and stop the loop.
	 */
	public void onUpdateMoneyTbl(Message m) {
		try {
			byte nPlay = m.reader().readByte();
			for (int i = 0; i < nPlay; i++) {
				String nickP = m.reader().readUTF();
				long moneyDau = m.reader().readLong();
				long mony = m.reader().readLong();
				boolean isWin = m.reader().readBoolean();
				getPlayer(nickP);

				players[getPlayer(nickP)].setMoney(mony);
				if (!isWin) {
					addTweenFlyMoney(players[getPlayer(nickP)]);
				}
				if (getPlayer(nickP) == 0 && !BaseInfo.gI().isView) {
					BaseInfo.gI().mainInfo.money = moneyDau;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ends the hand. The message holds a count, then nick, rank and money per entry; ranks 1 and 5
	 * get a plus sign in the result list. Each entry's rank is put on the matching playing seat.
	 * All seats then stop playing and their timers and countdown sound are cleared.
	 */
	public void onFinishGame(Message m) {
		try {
			isPlay = false;
			isStart = false;
			isPlaying = false;
			byte lenght = m.reader().readByte();
			BaseInfo.gI().infoWin.clear();

			for (int i = 0; i < nUsers; i++) {
				players[i].setSoChip(0);
				players[i].setTurn(false, 0);
			}

			for (int i = 0; i < lenght; i++) {

				String nick = m.reader().readUTF();

				if (nick.equals(BaseInfo.gI().mainInfo.nick)) {
					MainInfo.setPlayingUser(false);
				}

				byte rank = m.reader().readByte();
				long money = m.reader().readLong();

				String dau = "";
				if (rank == 1 || rank == 5) {
					dau = "+";
				}

				if (BaseInfo.gI().mainInfo.nick.equals(nick)) {
					BaseInfo.gI().infoWin.add(new InfoWin(dau, nick, money, true));
				} else {
					BaseInfo.gI().infoWin.add(new InfoWin(dau, nick, money, false));
				}

				nickFire = "";
				for (int j = 0; j < nUsers; j++) {

					if (players[j].isPlaying()) {
						if (players[j].getName().equals(nick)) {
							players[j].setRank(rank);
							players[j].setReady(false);
							break;
						}
					}
				}
			}

			// Calls the join hook again so subclasses can refresh their controls for the current
			// master.
			onJoinTableSuccess(masterID);

			for (int i = 0; i < nUsers; i++) {
				if (players[i].isPlaying())
					players[i].setPlaying(false);
				else
					players[i].diem = 555;
				players[i].setTurn(false, 0);

			}
			BaseInfo.gI().media_countdown.pause();

			// Every non-master gets an enabled ready button back.
			if (!BaseInfo.gI().mainInfo.nick.equals(masterID)) {
				btn_sansang.setVisible(true);
				btn_sansang.setDisabled(false);
			}

			// Neu Auto sang bàn là check
			 if (!MainInfo.isAutoOutTable() && BaseInfo.gI().isAutoReady && !BaseInfo.gI().isView
					&& !BaseInfo.gI().checkHettien() && (this instanceof TLMNStage || this instanceof PhomStage
							|| this instanceof XamStage)) {

				// Neu khong phai Master thi moi nhan su kien
				if (!BaseInfo.gI().mainInfo.nick.equals(masterID)) {
					btn_sansang.setVisible(true);

					addAction(Actions.sequence(Actions.delay(3), Actions.run(new Runnable() {

						@Override
						public void run() {
							if (btn_sansang.isVisible()) {
								btn_sansang.setVisible(false);
								SendData.onReady(1);
							}
						}
					})));
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads nick, card count and turn byte, then hands them to the overload. Any read error is
	 * dropped silently.
	 */
	public void InfoCardPlayerInTbl(Message m) {
		String nick = "";
		int numCard = 0;
		byte turnPlayer = -1;

		try {
			nick = m.reader().readUTF();
			numCard = m.reader().readInt();
			turnPlayer = m.reader().readByte();

			InfoCardPlayerInTbl(m, nick, numCard, turnPlayer);
		} catch (Exception e) {
		}

	}

	/**
	 * The base version only marks every seat as not playing; subclasses use the decoded values.
	 */
	public void InfoCardPlayerInTbl(Message m, String nick, int numCard, byte turnPlayer) {
		for (int i = 0; i < players.length; i++) {
			players[i].setPlaying(false);

		}
	}

	/**
	 * Unlike the message-driven overload, this takes the turn length from the caller and plays no
	 * sound and no vibration.
	 */
	public void setTurn(String nick, int time) {
		if (nick.equals(""))
			return;
		for (int i = 0; i < nUsers; i++) {
			players[i].setTurn(false, 0);
		}
		players[getPlayer(nick)].setTurn(true, time);
		timeReceiveTurn = time;
		BaseInfo.gI().media_countdown.pause();
		turnName = nick;
	}

	/**
	 * Clears turn tracking for a viewer joining a hand. The listed names are marked playing, but
	 * the local user stays flagged as not in a hand even if listed.
	 */
	public void onStartForView(String[] playerName, Message m) {
		preCard = -1;
		prevPlayer = -1;
		turnName = "";
		turntime = 0;
		timeReceiveTurn = 0;
		isStart = true;

		disableAllBtnTable();
		for (int i = 0; i < players.length; i++) {
			if (players[i].getName().length() > 0) {
				players[i].setReady(false);
				players[i].resetData();
				players[i].setPlaying(false);
			}
		}

		for (int i = 0; i < playerName.length; i++) {
			players[getPlayer(playerName[i])].setPlaying(true);
			if (playerName[i].equals(BaseInfo.gI().mainInfo.nick)) {
				MainInfo.setPlayingUser(false);
			}
		}
	}

	// Hien bai up cho nguoi choi khac
	protected void addCardHandOtherPlayer(int numCard, int posPlayer) {
		players[posPlayer].lbl_SoBai.setVisible(false);
		players[posPlayer].bkg_sobai.setVisible(false);
		int[] cards = new int[numCard];
		for (int i = 0; i < cards.length; i++) {
			cards[i] = 52;
		}
		players[posPlayer].cardHand.setArrCard(cards, true, true, false);
		players[posPlayer].setSobai(numCard);
	}

	public void onAddCardTbl(Message m) {

	}

	public void onBalanceCard(String nickfire, String nick2, int cardindex) {

	}

	
	public void onAttachCard(String nickfire, String nick2, int[] cardindexs,
			int[] indexRow) {
	}

	


	public void onHaveNickTheo(long money, String nick, Message m) {

	}

	public void onNhanCacMucCuocXD(Message m) {

	}

	public void onXocDia_datcuoc(String nick, byte typeCuoc, long moneyCuoc,
			int cuocTong) {

	}

	public void onXocDia_huycuoc(Message m) {

	}

	public void onXocDia_datgapdoi(Message m) {

	}

	public void onXocDia_lichsu(Message m) {

	}

	public void onXocDia_datlai(Message m) {
	}

	public void onXocDia_huycua_lamcai(Message m) {
	}

	public void onXocDia_timeDungCuoc(Message m) {

	}

	public void onBeGinXocDia(int type) {
	}

	public void onBeGinXocDia_timedatcuoc(int type) {

	}

	public void onBeGinXocDia_mobat(int type) {
	}

	/**
	 * The bubble is posted to the render thread, but the chat log is appended at once on the
	 * caller's thread. The bubble's seat comes from userN; the log is keyed by nick.
	 */
	public void onMsgChat(String nick, final String msg, final String userN) { // Hien
																				// thong
																				// bao
																				// chat
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				players[getPlayer(userN)].groupChat.onAnimation(players[getPlayer(userN)], msg);
			}
		});
		chat.putMessage(nick, msg);

	}

	/**
	 * Only gameID 0 shows rule text; every other game clears it. luat indexes luatchoi inside the
	 * posted runnable, so a value other than 0 or 1 throws there.
	 */
	public void setLuatChoi(final byte luat) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				if (screen.game.gameID == 0) {
					luatChoi.setText(luatchoi[luat]);
				} else {
					luatChoi.setText("");
				}
			}
		});
	}

	/**
	 * The item starts at the thrower's seat and moves to the target. Re-adding every tracked item
	 * moves each one to the top of the draw order.
	 */
	public void onNemDaocu(int type, String nickNem, String nickBiNem) {
		DaocuGroup daocu = new DaocuGroup(screen.game, type, 1f, players[getPlayer(nickNem)]) {
			@Override
			public void finish() {
			}
		};
		daocu.moveTo(players[getPlayer(nickBiNem)]);
		list_Dao_cu.add(daocu);
		for (DaocuGroup dc : list_Dao_cu) {
			addActor(dc);
		}
		addActor(daocu);
	}

	public void onSetMoneyTable(long money) {

	}

	/**
	 * Back asks before quitting. Confirming closes the connection, disposes the asset manager and
	 * exits. Returning false lets other input processors see the key too.
	 */
	@Override
	public boolean keyDown(int keyCode) {
		if(keyCode == Keys.BACK){
			if (keyCode == Keys.BACK) {
				screen.dialogConfirm.onShow("Bạn muốn thoát game?", "", new ChildScrListener() {

					@Override
					public void onChildScrDismiss() {
						if (Res.onClickOk) {
							NetworkUtil.GI().close();
							if (screen.game != null)
								screen.game.manager.dispose();
							Gdx.app.exit();
						}
					}
				});
			}
		}
		
		return false;
	}

	/**
	 * Linear membership test; a null array holds nothing.
	 */
	protected boolean CheckInArr(int num, int[] arrs) {
		if (arrs == null)
			return false;

		for (int i = 0; i < arrs.length; i++) {
			if (num == arrs[i])
				return true;
		}
		return false;
	}

	// Lat bai: thu chieu ngang ve 0 roi mo lai
	public void onMoCard(final Card card, final int id) {
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				float scaleX = card.getScaleX();
				float scaleY = card.getScaleY();
				float scale = scaleX < 0.8f ? scaleY : scaleX;
				card.setId(id);
				BaseInfo.gI().startchiabaiAudio();
				card.setScale(0, scaleY);
				card.clearActions();
				card.addAction(Actions.scaleTo(scale, scaleY, 0.6f));
			}
		});
	}

	public void onTimeAuToStart(byte time) {
	}

	/**
	 * The base version only plays the pot update and pop on chip_tong.
	 */
	public void onNickCuoc(long moneyHienco, long moneyOther, long moneyXiTo, String nickCuoc, final Message m) { // cuoc
																													// tiep

		addActionClicked(chip_tong);

	}

	public void onInfome(final Message m) {
	}

	public void onInfo(final Message m) {
	}

	/**
	 * Lets every seat, up to nUsers, run its own money animation.
	 */
	protected void flyMoney() {
		for (int i = 0; i < nUsers; i++) {
			players[i].flyMoney();
		}
	}

	
	public void onFinishTurn() {
	}

	public void onCuoc3Cay(Message m) {

	}

	public void onFlip3Cay(Message m) {

	}

	public void onBeginRiseBacay(Message mm) {

	}

	public void onInfoWinPlayer(Vector<InfoWinTo> playerWin,
			Vector<InfoWinTo> playerKhongWin) {

	}

	public void onFinalMauBinh(String nick) {

	}

	/**
	 * First clears the arranged-done flag on four seats, whatever nUsers is. A status byte then
	 * picks the layout. Status 4 reads nick, money, a plain flag and a win flag. Status 5 reads
	 * nick and money. Any other status reads nick, rank, money, a card count and that many card
	 * bytes. Read errors are dropped silently.
	 */
	public void onRankMauBinh(Message m) { // Xep bai xong
		try {
			for (int i = 0; i < 4; i++) {
				players[i].setXepXong(0);
			}

			byte status = m.reader().readByte();
			if (status != 4 && status != 5) {
				byte nplayer = m.reader().readByte();

				for (int i = 0; i < nplayer; i++) {
					String nick = m.reader().readUTF();
					byte rank = m.reader().readByte();
					long money = m.reader().readLong();
					byte number = m.reader().readByte();
					int[] cardOder = new int[number];
					for (int j = 0; j < number; j++) {
						cardOder[j] = m.reader().readByte();
					}
					onRankMauBinh(status, nick, rank, money, cardOder);
				}
			} else {
				if (status == 4) { // Sáp ba chi
					byte nPlayer = m.reader().readByte();
					for (int i = 0; i < nPlayer; i++) {
						String nick = m.reader().readUTF();
						long money = m.reader().readLong();
						boolean isTrang = m.reader().readBoolean();
						boolean isWin = m.reader().readBoolean();
						onSapBaChi(nick, money, isWin, isTrang);
					}
				} else {
					if (status == 5) { // Lung
						byte nPlayer = m.reader().readByte();
						for (int i = 0; i < nPlayer; i++) {
							String nick = m.reader().readUTF();
							long money = m.reader().readLong();
							onLung(nick, money);
						}

					}
				}
			}
		} catch (Exception e) {
		}

	}

	public void onRankMauBinh(byte status, String nick, byte rank, long money, int[] listCard) {
	}

	public void onCardXepMB(int[] cardOder) {

	}

	public void onWinMauBinh(String nick, byte typeWin) {

	}

	public void onSapBaChi(String nick, long money, boolean isWin, boolean isTrang) {

	}

	public void onLung(String nick, long money) {
	}

	/**
	 * Hides both help panels.
	 */
	public void resetCasino() {
		groupHelpLieng.onHide();
		groupHelpMB.onHide();

	}

	/**
	 * A name of length 0 or 1 counts as an empty seat, and any empty seat makes the table not
	 * full.
	 */
	public boolean checkFullPlayer() {
		for (int i = 0; i < nUsers; i++) {
			if (players[i].name.length() <= 1)
				return false;
		}
		return true;
	}

	@Override
	public void openStage() {
		super.openStage();
	}

	public void onJoinTableSuccess(String masterid) {
	}

	public void onEatCardSuccess(String nick, String nick2, int cardNoc) {

	}

	public void onGetCardNocSuccess(String nickfire, int cardNewNoc) {
	}

	public void onEatCardChan(byte type, byte turnTime, String nick, String nick_bichan) {

	}

	public void onDropPhomSuccess(String nick, int[] oderPhom) {

	}

	public void onChanGameOver(Message m) {

	}

	public void resetGameChan() {

	}

	public void onXuongChan(String nick1, String nick2) {

	}

	public void onChanU(Message m) {

	}

	public void onChanChonBaiNoc(Message m) {

	}

	public void onChanChonBaiCai(Message m) {

	}

	public void onChanWaitingU(String nickU) {

	}

	public void onChanHoaCaLang(Message m) {

	}

	public void onChanBiBao(String nickbibao, String nicknoc) {

	}

	public void onChanTraCua(Message m) {

	}

	public void onChanAllCardFinished(Message m) {

	}

	public void onChanStart(Message m) {
	}

	public void onChanHuyBanChoi(String nick) {

	}

	public void onChanChiu(Message m) {

	}

	public void onUpdateCUA(Message m) {

	}

	public void onHoiBaoXam(byte type) {

	}

	public void onNickBaoXam(String nick) {

	}

	public void onPhomha(Message m) {

	}

	public void startFlip(byte turn, long money) {

	}

	public void onCardFlip(byte nickPilip) {

	}

	/**
	 * Shows the sorted final hand, but only on a seat that is playing.
	 */
	public void allCardFinish(String nick, int[] cardOder) {
		int[] sorted = RTL.sort(cardOder);

		if (players[getPlayer(nick)].isPlaying()) {
			players[getPlayer(nick)].setCardHandInFinishGame(sorted);
		}

	}

	/**
	 * Lock icon drawn inside btnkhoa. Exactly one of its two images is visible, and it ignores
	 * touches so clicks reach the button.
	 */
	class Khoa extends Group {
		Image lock_on = new Image(ResourceManager.shared().atlasSvip.findRegion("btn_lock"));
		Image lock_off = new Image(ResourceManager.shared().atlasSvip.findRegion("btn_unlock"));
		public boolean isLock;
		
		public Khoa() {
			setSize(lock_on.getWidth(), lock_on.getHeight());
			
			isLock = false;
			setTouchable(Touchable.disabled);
			
			addActor(lock_on);
			addActor(lock_off);
			setOrigin(Align.center);
		}

		public void setLock(boolean l) {
			isLock = l;
			lock_on.setVisible(isLock);
			lock_off.setVisible(!isLock);
		}
	}

	/**
	 * Raises the viewing banner each frame while it is visible, so actors added later cannot cover
	 * it.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		if(img_dangxem.isVisible()){
			img_dangxem.toFront();
		}
	}

}
