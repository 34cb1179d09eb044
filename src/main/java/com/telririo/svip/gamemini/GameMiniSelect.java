/*
 * Builds a floating mini-game launcher: a spinning round icon that can be dragged around the
 * screen and that opens and closes a panel of four join buttons. The drag listener writes the
 * isDragging flag and the icon's click handler reads it, so a drag does not also toggle the panel.
 * On each frame, act pushes the launcher back inside a 960x540 area when the icon crosses an edge.
 */
package com.telririo.svip.gamemini;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

public class GameMiniSelect extends GameStage {
    private MyButton ic_selectGame;
    private Group groupSelect;
    private Group groupGameMini;
    private Image background;
    private Image ic_game_mini_icon;
    private Image img_light;
    private MyButton btn_taixiu;
    private MyButton btn_xeng;
    private MyButton btn_baucua;
    private MyButton btn_pokermini;
    /**
     * True between dragStart and dragStop on the icon, and while it is set a click on the icon is
     * ignored.
     */
    private boolean isDragging;

    public GameMiniSelect(MainScreen mainScreen, Viewport viewport) {
        super(mainScreen, viewport);
        initSelect(mainScreen);
    }

    public void initSelect(MainScreen mainScreen) {
        groupSelect = new Group();
        groupGameMini = new Group();
        background = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_gamemini"));

        isDragging = false;
        // A tap on the panel background closes the panel. The four buttons are added after the
        // background, so they lie above it and take their own taps.
        background.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                groupGameMini.setVisible(false);
            }
        });

        ic_selectGame = new MyButton("ic_game_mini_icon") {
            @Override
            public void precessClicked() {
                if (!isDragging) groupGameMini.setVisible(!groupGameMini.isVisible());
            }
        };
        ic_selectGame.setOrigin(Align.center);
        ic_game_mini_icon = new Image(ResourceManager.shared().atlasSvip.findRegion("bg_game_mini"));
        ic_game_mini_icon.setTouchable(Touchable.disabled);
        ic_game_mini_icon.setOrigin(Align.center);
        // rotateBy(3600, 10) turns ten full circles in 10 seconds, a steady 360 degrees per
        // second, and forever repeats it.
        ic_game_mini_icon.addAction(Actions.forever(Actions.rotateBy(3600, 10)));
        img_light = new Image(ResourceManager.shared().atlasSvip.findRegion("game_mini_light"));
        // No origin is set here, so the light spins about its lower-left corner, which is placed
        // on the ring's centre further down.
        img_light.addAction(Actions.forever(Actions.rotateBy(3600, 10)));
        // The light is added above the icon button, so with touch disabled, taps pass through it
        // to the button.
        img_light.setTouchable(Touchable.disabled);

        btn_taixiu = new MyButton("ic_taixiu_mini") {
            @Override
            public void precessClicked() {
                // Toggled before the join is sent: the answer, read on the network thread, shows
                // the panel, and a toggle after it could hide it again.
                mainScreen.taiXiuStage.group.setVisible(!mainScreen.taiXiuStage.group.isVisible());
                SendData.onjoinTaiXiu(2);
                BaseInfo.gI().roomIdTaiXiu = BaseInfo.gI().roomId;
            }
        };
        btn_xeng = new MyButton("ic_vongquay_mini") {
            @Override
            public void precessClicked() {
                SendData.onJoinVongQuay();
            }
        };
        btn_baucua = new MyButton("ic_baucua_mini") {
            @Override
            public void precessClicked() {
                SendData.onJoinBauCua();
            }
        };
        btn_pokermini = new MyButton("ic_poker_mini") {
            @Override
            public void precessClicked() {
                // Joining is refused while the isMauBinh flag is set, and a notice is shown
                // instead.
                if (!BaseInfo.gI().isMauBinh) {
                    SendData.onJoinPokerMini(2);
                } else {
                    mainScreen.dialogThongBao.onShow("Không thể chơi PokerMini khi đang chơi Mậu Binh");
                }
            }
        };

        // Child order sets drawing and touch order: the panel is at the bottom, then the ring, the
        // icon button and the light on top.
        groupGameMini.addActor(background);
        groupGameMini.addActor(btn_taixiu);
        groupGameMini.addActor(btn_xeng);
        groupGameMini.addActor(btn_baucua);
        groupGameMini.addActor(btn_pokermini);
        groupSelect.addActor(groupGameMini);
        groupSelect.addActor(ic_game_mini_icon);
        groupSelect.addActor(ic_selectGame);
        groupSelect.addActor(img_light);
        addActor(groupSelect);

        groupGameMini.setVisible(false);
        ic_selectGame.setPosition(background.getX(Align.center) - ic_selectGame.getWidth() / 2, background.getY(Align.center) - ic_selectGame.getHeight() / 2);
        ic_game_mini_icon.setPosition(ic_selectGame.getX() + ic_selectGame.getWidth() / 2 - ic_game_mini_icon.getWidth() / 2, ic_selectGame.getY() + ic_selectGame.getHeight() / 2 - ic_game_mini_icon.getHeight() / 2);
        img_light.setPosition(ic_game_mini_icon.getX(Align.center), ic_game_mini_icon.getY(Align.center));
        // btn_taixiu sits at the left, vertically centred, and btn_xeng is centred 15 px below the
        // top. btn_baucua starts half a button width right of centre on btn_taixiu's row, and
        // btn_pokermini sits under btn_xeng at y = 30.
        btn_taixiu.setPosition(10, background.getY(Align.center) - btn_taixiu.getHeight() / 2);
        btn_xeng.setPosition(background.getX(Align.center) - btn_xeng.getWidth() / 2, background.getY(Align.top) - btn_xeng.getHeight() - 15);
        btn_baucua.setPosition(background.getX(Align.center) + btn_baucua.getWidth() / 2, btn_taixiu.getY());
        btn_pokermini.setPosition(btn_xeng.getX(), 30);

        groupSelect.setSize(background.getWidth(), background.getHeight());
        // Places the launcher near the right edge of the 960-wide area. The height trimmed by 80
        // next is what act uses for the bottom clamp.
        groupSelect.setPosition(960 - ic_game_mini_icon.getWidth() - 5, 390);
        groupSelect.setSize(background.getWidth(), background.getHeight() - 80);

        ic_selectGame.addListener(new DragListener() {
            @Override
            public void dragStart(InputEvent event, float x, float y, int pointer) {
                super.dragStart(event, x, y, pointer);
                isDragging = true;
            }

            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                super.drag(event, x, y, pointer);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // x and y arrive in the icon's own coordinates, so shifting the group by their
                // offset from the icon's centre puts the centre under the finger. For example, a
                // touch at (70, 40) on a 60x60 icon moves the group by (40, 10).
                groupSelect.moveBy(x - ic_selectGame.getWidth() / 2, y - ic_selectGame.getHeight() / 2);
            }

            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer) {
                super.dragStop(event, x, y, pointer);
                isDragging = false;
            }
        });

    }

    @Override
    public void act(float delta) {
        // Adding the parent's position gives the icon's place on the stage, because groupSelect is
        // added straight to the stage. The branches are exclusive, so a corner overshoot is
        // corrected one axis per frame.
        super.act(delta);
        // pull the dragged selector back when it leaves the 960x540 screen
        if (ic_selectGame.getX() + ic_selectGame.getParent().getX() + ic_selectGame.getWidth() > 960) {
            // For an icon 60 wide, this sets the group's x to 960 - 300 + 30 = 690.
            groupSelect.setX(960 - ic_selectGame.getWidth() * 5 + 30);
        } else if (ic_selectGame.getX() + ic_selectGame.getParent().getX() < 0) {
            groupSelect.setX(-groupSelect.getWidth() / 2 + ic_selectGame.getWidth() * 2);
        } else if (ic_selectGame.getY() + ic_selectGame.getParent().getY() + ic_selectGame.getHeight() > 540) {
            groupSelect.setY(540 - ic_selectGame.getHeight() * 5);
        } else if (ic_selectGame.getY() + ic_selectGame.getParent().getY() < 0) {
            groupSelect.setY(-groupSelect.getHeight() / 2 + ic_selectGame.getHeight() / 2);
        }
    }

    /**
     * Shows or hides the whole launcher, icon and panel together, through groupSelect.
     */
    public void setVisible(boolean visible) {
        groupSelect.setVisible(visible);
    }

}
