/*
 * Click handler that ChanChiaBai puts on each kept card. When the local display name equals
 * ChanConfig.ALERT_PLAYER_CHON_BAI, it sends the card's position: as a noc pick while
 * ChanChiaBai._isCHONNOC is set, and as a bai cai pick otherwise.
 */
package com.telririo.svip.stagegame.chan;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ChanChiaBaiInput extends ClickListener {
	private CardChan cardLeftRight;

	public ChanChiaBaiInput(CardChan cardLeftRight) {
		this.cardLeftRight = cardLeftRight;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		System.out.println("Nick: " + BaseInfo.gI().mainInfo.nick);
		System.out.println("Nick Sv: " + ChanConfig.ALERT_PLAYER_CHON_BAI);
		if (BaseInfo.gI().mainInfo.displayname.equals(ChanConfig.ALERT_PLAYER_CHON_BAI)) {
			if (ChanChiaBai._isCHONNOC) {
				SendData.onChonBaiNoc(cardLeftRight.position);
			} else {
				SendData.onChonBaiCai(cardLeftRight.position);
			}
		}
	}

}
