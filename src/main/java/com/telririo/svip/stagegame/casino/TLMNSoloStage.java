package com.telririo.svip.stagegame.casino;

import com.badlogic.gdx.math.Vector2;
import com.telririo.svip.player.TLMNSoloPlayer;
import com.telririo.svip.screens.MainScreen;

/**
 * Two-seat Tiến lên (game 11): TLMNStage's table and rules with the local player at the bottom and
 * the one opponent at the top.
 */
public class TLMNSoloStage extends TLMNStage {

	public TLMNSoloStage(MainScreen screen) {
		super(screen);
	}

	/** Replaces TLMNStage's four seats; the base CasinoStage.initPlayer it skips does nothing. */
	@Override
	protected void initPlayer() {
		// Must be set before the array below is sized; only two seats are made.
		nUsers = 2;
		initPos();
		// The array holds TLMNSoloPlayer seats, one per index from 0 to nUsers - 1.
		players = new TLMNSoloPlayer[nUsers];
		for (int i = 0; i < nUsers; i++) {
			players[i] = new TLMNSoloPlayer(i, this);
			addActor(players[i]);
		}
	}

	/** Seat 0 where the four-seat table has it, the opponent at its top seat. */
	@Override
	public void initPos() {
		// Only indexes 0 and 1 are written, matching nUsers = 2.
		positionPlayer[0] = new Vector2(103, 123);
		positionPlayer[1] = new Vector2(480, 435);
	}
}
