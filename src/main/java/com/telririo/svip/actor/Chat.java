/*
 * Builds an in-game chat panel with a scrolling message list, a 24-button smiley grid that can
 * replace that list, a side list of quick-chat phrase images, and a text field with send, smiley
 * and close buttons. Every send path goes through SendData.onSendMsgChat and then hides the panel.
 * Incoming lines are added by putMessage into tblChat. The smileys and smileName tables are
 * matched by index, so smiley i is drawn from region smileName[i] and sends smileys[i]. The panel
 * starts hidden until onShow.
 */
package com.telririo.svip.actor;

import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

import java.util.HashMap;

public class Chat extends Group {

    /**
     * Text actually sent for each smiley button. The order must match smileName, because
     * initEmotion pairs the two by index.
     */
    public static String[] smileys = {":(", ";)", ":D", ";;)", ">:D<", ":-/", ":x", ":-O", "X(", ":>", ":-S", "#:-S",
            ">:)", ":(|", ":))", ":|", "/:)", "=;", "8-|", ":-&", ":-$", "[-(", "(:|", "=P~"};
    /**
     * Phrase i is shown as atlas region "chat" + i and sends this text, so each added phrase needs
     * a matching region.
     */
    public static String[] txt_chatnhanh = {"Nhanh đi cha nội", "Ôi định mệnh", "Mạng như shit", "Sao phải xoắn", "Đánh hay quá",
            "Chơi lớn đi", "Xui quá thôi", "Quá nhọ", "Hên vãi!", "Khá đấy", "Bài xấu vê lờ",
            "Đánh nhanh lên", "Sãn sàng đi", "Bắt đầu đi"};
    /**
     * Maps smiley text to its atlas region name, using the same pairs as smileys and smileName.
     */
    public static final HashMap<String, String> emoticons = new HashMap<>();

    static {
        emoticons.put(":(", "a1");
        emoticons.put(";)", "a2");
        emoticons.put(":D", "a3");
        emoticons.put(";;)", "a4");
        emoticons.put(">:D<", "a5");
        emoticons.put(":-/", "a6");
        emoticons.put(":x", "a7");
        emoticons.put(":-O", "a8");
        emoticons.put("X(", "a9");
        emoticons.put(":>", "a10");
        emoticons.put(":-S", "a11");
        emoticons.put("#:-S", "a12");
        emoticons.put(">:)", "a13");
        emoticons.put(":(|", "a14");
        emoticons.put(":))", "a15");
        emoticons.put(":|", "a16");
        emoticons.put("/:)", "a17");
        emoticons.put("=;", "a18");
        emoticons.put("8-|", "a19");
        emoticons.put(":-&", "a20");
        emoticons.put(":-$", "a21");
        emoticons.put("[-(", "a22");
        emoticons.put("(:|", "a23");
        emoticons.put("=P~", "a24");
    }

    private ScrollPane scrollPaneChatNhanh;
    private ScrollPane scrollPaneMessage, scrollPaneSmileys;
    private Table tblChat;
    public boolean isShow = false;
    /**
     * True while the smiley pane replaces the message pane; btn_emo flips it.
     */
    private boolean isInEmo = false;
    private String[] smileName = {"a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9", "a10", "a11", "a12", "a13", "a14",
            "a15", "a16", "a17", "a18", "a19", "a20", "a21", "a22", "a23", "a24"};
    private MainGame mainGame;
    private Image img_bar, img_bound, img_background, bg_chatnhanh;
    private MyButton btn_chatnhanh;
    private MyTextField txtChat;
    private MyButton btn_send, btn_emo, btn_close;
    private Group groupChatnhanh;

    public Chat(final MainGame game) {
        this.mainGame = game;

        img_bar = new Image(ResourceManager.shared().atlasSvip.findRegion("chat_bar"));
        img_bound = new Image(ResourceManager.shared().atlasSvip.findRegion("bound_chatsend"));
        // The frame lies over the chat field; touches go through it to the field.
        img_bound.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        img_background = new Image(ResourceManager.shared().atlasSvip.findRegion("chat_bg"));
        img_background.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                System.out.println("aaaaaa");
            }
        });

        this.bg_chatnhanh = new Image(ResourceManager.shared().atlasSvip.findRegion("khung_chat_nhanh"));
        // Shortened here because initChatNhanh later sizes the quick-chat scroll pane from this
        // height.
        bg_chatnhanh.setHeight(bg_chatnhanh.getHeight() - 45);

        // Shows or hides the quick-chat list without hiding the panel.
        this.btn_chatnhanh = new MyButton("btn_chatnhanh") {
            @Override
            public void precessClicked() {
                if (!groupChatnhanh.isVisible()) {
                    groupChatnhanh.setVisible(true);
                } else {
                    groupChatnhanh.setVisible(false);
                }
            }
        };

        this.txtChat = new MyTextField("", ResourceManager.shared().txtStyleChat);
        txtChat.setMessageText(" Nội dung chat..");
        txtChat.setWidth(txtChat.getWidth() + 20);
        txtChat.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Tapping the field opens the game's on-screen keyboard bound to txtChat. The
                // dismiss listener below runs when the keyboard closes.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtChat, false, "Nội dung chat");
                mainGame.mainScreen.keyboard.onShow("Send", true, Chat.this, true, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {
                        // The message is sent only when the dismiss came from the done path; any
                        // other dismissal leaves the text and the panel as they are.
                        if (Res.onClickDone) {
                            // Accepts 1 to 39 characters. An empty field and one of 40 or more
                            // characters both show the same warning dialog, and the panel hides
                            // either way.
                            if (txtChat.getText().length() > 0 && txtChat.getText().length() < 40) {
                                SendData.onSendMsgChat(txtChat.getText().toString());
                                txtChat.setText("");
                            } else {
                                mainGame.mainScreen.dialogThongBao.onShow("Vui lòng không nhập quá 40 ký tự!");
                            }

                            onHide();
                        }
                    }
                });
            }
        });

        this.btn_send = new MyButton("chat_send") {
            @Override
            public void precessClicked() {
                // Applies the same 1 to 39 character rule as the keyboard path, and hides the
                // panel whether or not the text was sent.
                if (txtChat.getText().length() > 0 && txtChat.getText().length() < 40) {
                    SendData.onSendMsgChat(txtChat.getText().toString());
                    txtChat.setText("");
                } else {
                    mainGame.mainScreen.dialogThongBao.onShow("Vui lòng không nhập quá 40 ký tự!");
                }

                onHide();
            }
        };

        isInEmo = false;

        this.btn_emo = new MyButton("chat_emo") {
            @Override
            public void precessClicked() {
                System.out.println("22222");
                // Swaps which of the two stacked panes is visible; they share the same size and
                // position.
                if (!isInEmo) {
                    scrollPaneMessage.setVisible(false);
                    scrollPaneSmileys.setVisible(true);

                } else {
                    scrollPaneSmileys.setVisible(false);
                    scrollPaneMessage.setVisible(true);
                }
                isInEmo = !isInEmo;
            }
        };

        this.btn_close = new MyButton("chat_close") {
            @Override
            public void precessClicked() {
                onHide();
            }
        };

        img_bar.setPosition(5, 10);
        // getY(1) is the bar's vertical centre (Align.center), so the field is centred on the bar.
        txtChat.setPosition(5, img_bar.getY(1) - txtChat.getHeight() / 2);
        // The frame sits 2 units inside the bar's right end, and the send button is centred on the
        // frame.
        img_bound.setPosition(img_bar.getX() + img_bar.getWidth() - img_bound.getWidth() - 2, img_bar.getY() + 2);
        btn_send.setPosition(img_bound.getX() + img_bound.getWidth() / 2 - btn_send.getWidth() / 2,
                img_bound.getY() + img_bound.getHeight() / 2 - btn_send.getHeight() / 2);
        btn_emo.setPosition(img_bar.getX() + img_bar.getWidth() + 5,
                img_bar.getY() + img_bar.getHeight() / 2 - btn_emo.getHeight() / 2);
        // The close button sits 40 units in from the background's top-right corner.
        btn_close.setPosition(img_background.getX(Align.right) - 40, img_background.getY(Align.top) - 40);
        // The quick-chat button sits just past the background's right edge, at its bottom.
        btn_chatnhanh.setPosition(img_background.getX() + img_background.getWidth(), img_background.getY());
        // Add order sets draw order: later actors draw on top and are hit first. So the frame
        // covers the field, and btn_close, added last, lies above both panes.
        addActor(img_background);
        addActor(btn_chatnhanh);
        addActor(img_bar);

        addActor(txtChat);
        addActor(img_bound);
        addActor(btn_send);
        addActor(btn_emo);

        groupChatnhanh = new Group();
        addActor(groupChatnhanh);
        // The quick-chat group must exist before initChatNhanh fills it, and it starts hidden.
        groupChatnhanh.setVisible(false);
        initMessage();
        initEmotion();
        initChatNhanh();

        setVisible(false);

        addActor(btn_close);
    }

    private void initMessage() {

        tblChat = new Table();
        // Rows stack from the top-left, so each new message goes below the earlier ones.
        tblChat.align(Align.topLeft);
        tblChat.setSize(img_background.getWidth(), img_background.getHeight());

        scrollPaneMessage = new ScrollPane(tblChat);
        // The pane is 40 units shorter and raised 35, which leaves the bottom strip for the input
        // bar. Only vertical scrolling is enabled.
        scrollPaneMessage.setSize(img_background.getWidth(), img_background.getHeight() - 40);
        scrollPaneMessage.setPosition(img_background.getX(), img_background.getY() + 35);
        scrollPaneMessage.setScrollingDisabled(true, false);
        scrollPaneMessage.setVisible(true);

        addActor(scrollPaneMessage);
    }

    private void initEmotion() {
        Group group;
        Table tblEmotion = new Table();
        tblEmotion.align(Align.left);
        for (int i = 0; i < smileys.length; i++) {
            group = new Group();
            // A new row starts at every fourth smiley, so the 24 smileys form 6 rows of 4.
            if (i % 4 == 0) {
                tblEmotion.row();
            }
            // Copied into a final local so the anonymous listener can capture it.
            final int k = i;
            MyButton btn = new MyButton(ResourceManager.shared().atlasSvip.findRegion(smileName[i])) {
                @Override
                public void precessClicked() {
                    // Sends the smiley's text form, not its region name.
                    SendData.onSendMsgChat(smileys[k]);

                    onHide();
                }
            };
            // Wrapping the button in a sized Group lets the table lay it out at that size.
            group.addActor(btn);
            group.setSize(btn.getWidth(), btn.getHeight());

            tblEmotion.add(group).padLeft(8);
        }

        scrollPaneSmileys = new ScrollPane(tblEmotion);
        scrollPaneSmileys.setSize(img_background.getWidth(), img_background.getHeight() - 40);
        scrollPaneSmileys.setPosition(img_background.getX(), img_background.getY() + 35);
        scrollPaneSmileys.setScrollingDisabled(true, false);
        scrollPaneSmileys.setVisible(false);

        addActor(scrollPaneSmileys);
    }

    public void initChatNhanh() {
        Table table = new Table();
        for (int i = 0; i < txt_chatnhanh.length; i++) {
            final int j = i;
            Image img = new Image(ResourceManager.shared().atlasSvip.findRegion("chat" + i));
            img.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    SendData.onSendMsgChat(txt_chatnhanh[j]);
                    // Also closes the quick-chat list, so it is hidden the next time the panel
                    // opens.
                    groupChatnhanh.setVisible(false);
                    onHide();
                }
            });
            table.add(img);
            table.row();
        }
        scrollPaneChatNhanh = new ScrollPane(table);
        // Inset by 15 on each side, and shortened by 40 with a 20-unit bottom margin, inside the
        // shortened frame.
        scrollPaneChatNhanh.setSize(bg_chatnhanh.getWidth() - 30, bg_chatnhanh.getHeight() - 40);
        scrollPaneChatNhanh.setPosition(bg_chatnhanh.getX() + 15, bg_chatnhanh.getY() + 20);
        groupChatnhanh.addActor(bg_chatnhanh);
        groupChatnhanh.addActor(scrollPaneChatNhanh);
        // The list sits 5 units right of the chat background, at y 45.
        groupChatnhanh.setX(img_background.getX() + img_background.getWidth() + 5);
        groupChatnhanh.setY(45);
    }

    public void onShow() {
        // Brings the current casino screen's chat actor to the front. Each opening also resets the
        // view to the message pane.
        mainGame.mainScreen.curentCasino.chat.toFront();
        scrollPaneMessage.setVisible(true);
        scrollPaneSmileys.setVisible(false);
        setVisible(true);
    }

    public void onHide() {
        setVisible(false);
    }

    public void putMessage(String name, String message) {
        // Label height is picked from text length rather than measured: up to 20 characters gets
        // 22, 21 to 25 gets 42, and longer gets 62. For example, "An :hi" has 6 characters and
        // gets 22.
        String mess = name + " :" + message;
        Label messageChat = new Label(mess, ResourceManager.shared().lblFontNew16);
        if (mess.length() <= 20) {
            messageChat.setHeight(22);
        } else if (mess.length() <= 25) {
            messageChat.setHeight(42);
        } else {
            messageChat.setHeight(62);
        }

        // Wraps within the background width less 15.
        messageChat.setWidth(img_background.getWidth() - 15);
        messageChat.setWrap(true);

        // The Group carries the label's size, so the table row takes that height.
        Group group = new Group();
        group.addActor(messageChat);
        group.setSize(messageChat.getWidth(), messageChat.getHeight());

        // Each message becomes its own left-padded row at the end of the list.
        tblChat.add(group).padLeft(5).row();

    }

    @Override
    public void act(float delta) {
        super.act(delta);

    }

    public void resetChat() {
        // Removes every message row.
        tblChat.clear();
    }
}
