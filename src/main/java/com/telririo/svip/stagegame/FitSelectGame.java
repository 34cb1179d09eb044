/*
 * Builds a horizontally scrolling strip of game icons and turns a tap on one into a game-selection
 * request to the server. creatscrollPane pairs entry i of the name, region and id arrays into an
 * ICONGAME and places it in a Table inside a ScrollPane. A tap shakes the icon, and then its
 * click() shows the waiting dialog and sends a game id through SendData. While the pane is flung
 * or panned, act toggles each icon's scale effect by its on-screen x. Once scrolling stops, act
 * calls checkGameClicked on icons whose isEffectScale flag is set.
 */
package com.telririo.svip.stagegame;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.items.MyImage;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.base.GameStage;

import java.util.ArrayList;

public class FitSelectGame extends GameStage {
    private boolean ischangeEF = false;
    public ScrollPane pane;
    /**
     * Entry i of mybtn, region and gameID describe the same icon, so the three arrays must keep
     * the same length; the loop runs over mybtn.length and indexes the other two with it.
     */
    private String[] mybtn = {
            "Xóc Đĩa",
            "TLMN",
            "TLMN Solo",
            "Sâm",
            "Mậu Binh",
            "Phỏm",
            "Liêng",
            "Poker",
            "Xì Tố",
            "3 Cây",
            "Chắn"};
    private String[] region = {"poker","xocdia","phom","TLMN","TLMNSolo","sam","xito","lieng","bacay","maubinh","icon_chan"};
    /**
     * Entry i is the byte sent for icon i: for example, icon 0 sends 8 and icon 10 sends 13.
     */
    private int[] gameID = {8, 9, 0, 1, 11, 6, 2, 5, 4, 3,13};
    /**
     * Set on each frame by act, and true only while the pane flings or pans.
     */
    private boolean isScrolling;
    private Table table = new Table();
    public ArrayList<ICONGAME> listIcon = new ArrayList<>();
    public FitSelectGame(MainScreen screen, Viewport viewport) {
        super(screen, viewport);
        creatscrollPane();
    }

    private void creatscrollPane() {
        // Clearing both first lets a second call rebuild the strip rather than append to it.
        table.clear();
        listIcon.clear();
        for (int i = 0; i < mybtn.length; i++) {
            // The loop variable i keeps changing, so Java would not let the anonymous class
            // capture it; this per-pass copy is captured instead.
            int index = i;
            ICONGAME button = new ICONGAME(region[i], mybtn[i], FitSelectGame.this, i) {

                @Override
                public void click() {
                    // Icon 7 also stores 5 in screen.game.gameID before sending; gameID[7] is also
                    // 5, so the byte sent matches the other branch and only the local record
                    // differs.
                    if (index == 7) {
                        screen.dialogWaitting.onShow();
                        screen.game.gameID = 5;
                        SendData.onSendGameID((byte) 5);
                    } else {
                        screen.dialogWaitting.onShow();
                        SendData.onSendGameID((byte) gameID[index]);
                    }
                }
            };
            table.add(button);
            listIcon.add(button);
        }
        pane = new ScrollPane(table);
        addActor(pane);
        // The first argument leaves x scrolling on and the second turns y scrolling off, so the
        // strip scrolls sideways only.
        pane.setScrollingDisabled(false, true);
        pane.setSize(920, 360);
        // With a height of 360, this puts the pane's bottom edge at y 40 (270 - 360 + 130).
        pane.setPosition(20, 270 - pane.getHeight() + 130);
        pane.setOrigin(pane.getWidth() / 2, pane.getHeight() / 2);
        // Marks the second and third icons for the scale effect at start-up, before any scroll has
        // run act's band check.
        listIcon.get(2).setEffectScale(true);
        listIcon.get(1).setEffectScale(true);
    }
    /**
     * Clears the scale effect on every icon; later scrolling sets it again through act.
     */
    public void resetForMenu(){
        for(ICONGAME icongame:listIcon){
            icongame.setEffectScale(false);
        }
    }
    @Override
    public void act(float delta) {
        super.act(delta);
        if (pane.isFlinging() || pane.isPanning()) {
            isScrolling = true;
            // While scrolling, icons whose on-screen x lies in the middle band get the scale effect
            for (int i = 0; i < listIcon.size(); i++) {
                ICONGAME iconClip = listIcon.get(i);
                // Adds the icon, table and pane x values to get the icon's x on the stage, and
                // tests it against a band from 150 to 600 inclusive. Example: an icon at 300 in a
                // table scrolled to -200, inside a pane at 20, lands at 120, so its effect is
                // turned off.
                if(iconClip.getX() + iconClip.getParent().getX() + iconClip.getParent().getParent().getX()>=150
                        && iconClip.getX() + iconClip.getParent().getX() + iconClip.getParent().getParent().getX()<=600) {
                    iconClip.setEffectScale(true);
                }else{
                    iconClip.setEffectScale(false);
                }
            }
        } else {
            isScrolling = false;
        }
        // Runs on every frame without scrolling, so checkGameClicked is called again on each such
        // frame for every flagged icon, not just once.
        if(!isScrolling){
            for(int i = 0;i<listIcon.size();i++){
                if (listIcon.get(i).isEffectScale) {
                    listIcon.get(i).checkGameClicked(FitSelectGame.this);
                }
            }
        }
    }

    /**
     * Each instance must supply click(); setEffectScale and checkGameClicked are plain methods
     * with empty bodies here that a subclass may override.
     */
    public abstract class ICONGAME extends Group {
        public Image bg;
        public int id;
        /**
         * Guards against overlapping shakes: it is set on the first click and cleared only by the
         * last step of the shake sequence.
         */
        public boolean isClick;
        public boolean isEffectScale = false;

        public ICONGAME(String region, String name, FitSelectGame fitSelectGame, int id) {
            this.id = id;
            bg = new MyImage(region);
            // Enlarges the image by 10% and then makes the group 35 px narrower than it, so the
            // image spills past the group's edges and neighbouring table cells sit closer; the
            // image is centred horizontally and lifted 40 px.
            bg.setSize(bg.getWidth() * 1.1f, bg.getHeight() * 1.1f);
            setSize(bg.getWidth() - 35, bg.getHeight());
            setOrigin(Align.center);
            bg.setPosition(getWidth() / 2 - bg.getWidth() / 2, 40);
            addActor(bg);
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // A click during a running shake adds no second sequence, though isClick is
                    // still set true.
                    if (!isClick) {
                        addActionClicked(ICONGAME.this, fitSelectGame);
                    }
                    isClick = true;
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The pulse starts on every press, even one that later turns into a drag.
                    addActionTouchDown(ICONGAME.this);
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);

                }

            });
        }

        public void setEffectScale(boolean b) {
        }

        /**
         * The sequence runs checkGameClicked first, then seven 0.1 s rotations (0.7 s in all,
         * ending at 0 degrees), then click() and the isClick reset, so the request goes out only
         * after the shake ends; rotation is about the centre origin set in the constructor.
         */
        public void addActionClicked(Group g, FitSelectGame fitSelectGame) {
            // Shake the icon, then run the click handler
            g.addAction(Actions.sequence(Actions.run(new Runnable() {
                @Override
                public void run() {
                    checkGameClicked(fitSelectGame);
                }
            }), Actions.sequence(Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f), Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f), Actions.rotateTo(-10, 0.1f), Actions.rotateTo(10, 0.1f), Actions.rotateTo(0, 0.1f)), Actions.run(new Runnable() {
                @Override
                public void run() {
                    click();
                    // Resetting here, at the end of the sequence, lets the next tap start a new
                    // shake.
                    isClick = false;
                }
            })));
        }

        public void addActionTouchDown(Group g) {
            // Grows to 1.2 over 0.5 s and returns to 1 over 0.5 s on a bounce curve, about the
            // centre origin.
            g.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.bounce), Actions.scaleTo(1f, 1f, 0.5f, Interpolation.bounce)));
        }

        public void checkGameClicked(FitSelectGame game) {
        }

        public abstract void click();
    }
}
