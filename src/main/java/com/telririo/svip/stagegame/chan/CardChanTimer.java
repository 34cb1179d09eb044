/*
 * Keeps a shared pool of twenty Timer objects behind a static instance: init builds the list, and
 * reset calls remove on each, empties the list and refills it with twenty new ones.
 */
package com.telririo.svip.stagegame.chan;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public class CardChanTimer {

    public static CardChanTimer _instance = new CardChanTimer();

    public static CardChanTimer getInstance() {
        if (_instance == null) {
            _instance = new CardChanTimer();
        }
        return _instance;
    }

    public ArrayList<Timer> arrayTimer;

    public CardChanTimer() {

    }

    public void init() {
        arrayTimer = new ArrayList<>();

        for (int i = 0; i < 20; i++) {
            Timer timer = new Timer();
            arrayTimer.add(timer);
        }
    }

    public void reset() {
        for (Timer t : arrayTimer) {
            t.remove();
        }
        arrayTimer.clear();
        // The refill is posted to the application's render thread, so the list stays empty until
        // that runnable runs.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 20; i++) {
                    Timer timer = new Timer();
                    arrayTimer.add(timer);

                }
            }
        });
    }
}
