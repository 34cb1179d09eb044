/*
 * Notice panel for the end of a game. It starts transparent and ignores touches. onShowGameOver
 * reads a header and one money line per player from a message, sets the wrapped label, then fades
 * the panel in over 1.4 s, holds it for 8 s and fades it out over 1.4 s.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.network.Message;

import java.io.IOException;

public class ChanToast extends Group {
    private Image background;
    private Label txtContent;
    private String gameOverContent = "";

    public ChanToast() {
        init();
    }

    private void init() {
        background = new Image(ResourceManager.shared().atlasSvip.findRegion("chan_khung_thongbao"));
        txtContent = new Label("", ResourceManager.shared().lblStyleTahoma18);
        txtContent.setColor(Color.DARK_GRAY);
        addActor(background);
        addActor(txtContent);

        // An alpha action, not setVisible, keeps the panel fully transparent until actionShow
        // fades it in.
        addAction(Actions.alpha(0));
        setSize(background.getWidth(), background.getHeight());
        // The text area is 100 smaller than the background on each axis, leaving a 50 margin on
        // every side once centred.
        txtContent.setSize(getWidth() - 100, getHeight() - 100);
        txtContent.setPosition(getWidth()/2 - txtContent.getWidth()/2, getHeight()/2 - txtContent.getHeight()/2);
        txtContent.setWrap(true);
        // Centred on (480, 270) and then raised 80.
        setPosition(480 - background.getWidth()/2, 270 - background.getHeight()/2 + 80);
        setTouchable(Touchable.disabled);
    }

    /**
     * The full cycle lasts about 10.8 s: 1.4 s in, 8 s held, then 1.4 s out.
     */
    private void actionShow() {
        addAction(Actions.sequence(Actions.alpha(1, 1.4f, Interpolation.pow2Out),
                Actions.delay(8, Actions.alpha(0, 1.4f, Interpolation.pow2Out))));
    }

    /**
     * Reads in order a UTF header, a byte count, then a UTF name and a long amount for each
     * player. A count of zero or less shows the header alone.
     */
    public void onShowGameOver(Message msg) {
        try {
            gameOverContent = msg.reader().readUTF();
            byte sizePlayerGet = msg.reader().readByte();

            for (int i = 0; i < sizePlayerGet; i++) {
                String name = msg.reader().readUTF();
                Long money = msg.reader().readLong();
                String moneyWin;
                // The sign is split off so formatMoney gets a non-negative value. An amount of
                // -5000 becomes "-" followed by formatMoney(5000).
                if (money < 0) {
                    moneyWin = "-";
                    money = -money;
                } else moneyWin = "+";
                gameOverContent = gameOverContent.concat("\n" + name + ": " + moneyWin + BaseInfo.formatMoney(money));
                gameOverContent += " ";
            }
            txtContent.setText(gameOverContent);
            actionShow();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
