/*
 * Builds a row of four overlapping DatCuocTiLeItems cells and wires each one's click to
 * SendData.onsendXocDiaDatCuoc, with its own byte code (2 to 5 for items 1 to 4) and the stage's
 * current bet amount. Every click handler runs the same guards in the same order: the stage must
 * report isDatcuoc(), the local nick must not equal xocDiaStage.master, and any visible toast is
 * hidden first. When chonMucCuoc.tattay is selected, checkSetTienCuoc first overwrites the stage
 * amount with the player's whole balance and the request is sent with true. set_animWin later
 * lights the win marker on at most one cell.
 */
package com.telririo.svip.stagegame.xocdia;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;

public class DatCuocTiLe extends Group{
	XocDiaStage xocDiaStage;
	public DatCuocTiLeItems item1;
	public DatCuocTiLeItems item2;
	public DatCuocTiLeItems item3;
	public DatCuocTiLeItems item4;
	public DatCuocTiLe(final XocDiaStage xocDiaStage) {

		DatCuocTiLe.this.xocDiaStage = xocDiaStage;
		item1 = new DatCuocTiLeItems(1) {
			@Override
			public void click() {
				// Outside the betting phase the click only shows a toast. When the local player's
				// nick equals master, the click is dropped silently.
				if (xocDiaStage.isDatcuoc()) {
					if (BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master))
						return;
					if (xocDiaStage.screen.toast.isVisible())
						xocDiaStage.screen.toast.hide();
					if (xocDiaStage.chonMucCuoc.tattay.isSelected) {
						checkSetTienCuoc();
						// checkSetTienCuoc must run before getSoTienCuoc here, so that the request
						// carries the full balance and not the previously chosen amount.
						SendData.onsendXocDiaDatCuoc((byte) 2, xocDiaStage.getSoTienCuoc(),true);
					} else{
						SendData.onsendXocDiaDatCuoc((byte) 2, xocDiaStage.getSoTienCuoc(),false);
					}
				}
				else xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
			}
		};
		addActor(item1);
		item1.setPosition(0, 0);

		item2 = new DatCuocTiLeItems(2) {
			@Override
			public void click() {
					// Same guards as item1; this cell sends code 3.
					if (xocDiaStage.isDatcuoc()) {
						if (BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master))
							return;
						if (xocDiaStage.screen.toast.isVisible())
							xocDiaStage.screen.toast.hide();
						if (xocDiaStage.chonMucCuoc.tattay.isSelected) {
							checkSetTienCuoc();
							SendData.onsendXocDiaDatCuoc((byte) 3, xocDiaStage.getSoTienCuoc(),true);
						} else
							SendData.onsendXocDiaDatCuoc((byte) 3, xocDiaStage.getSoTienCuoc(),false);
					}
					else xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
			}
		};
		addActor(item2);
		// Each cell starts at the previous cell's right edge minus an overlap: 20 here, 10 for
		// item3 and 20 for item4. With 100-wide cells the x positions are 0, 80, 170 and 250.
		item2.setPosition(item1.getX() + item1.getWidth() - 20, 0);

		item3 = new DatCuocTiLeItems(3) {

			@Override
			public void click() {
				// Same guards as item1; this cell sends code 4.
				if (xocDiaStage.isDatcuoc()) {
					if (BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master))
						return;
					if (xocDiaStage.screen.toast.isVisible())
						xocDiaStage.screen.toast.hide();
					if (xocDiaStage.chonMucCuoc.tattay.isSelected) {
						checkSetTienCuoc();
						SendData.onsendXocDiaDatCuoc((byte) 4, xocDiaStage.getSoTienCuoc(), true);
					}
					else
						SendData.onsendXocDiaDatCuoc((byte) 4, xocDiaStage.getSoTienCuoc(),false);
				}
				else xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
			}
		};
		addActor(item3);
		item3.setPosition(item2.getX() + item2.getWidth() - 10, 0);

		item4 = new DatCuocTiLeItems(4) {
			@Override
			public void click() {
				// Same guards as item1; this cell sends code 5.
				if (xocDiaStage.isDatcuoc()) {
					if (BaseInfo.gI().mainInfo.nick.equals(xocDiaStage.master))
						return;
					if (xocDiaStage.screen.toast.isVisible())
						xocDiaStage.screen.toast.hide();
					if (xocDiaStage.chonMucCuoc.tattay.isSelected) {
						checkSetTienCuoc();
						SendData.onsendXocDiaDatCuoc((byte) 5, xocDiaStage.getSoTienCuoc(),true);
					} else
						SendData.onsendXocDiaDatCuoc((byte) 5, xocDiaStage.getSoTienCuoc(),false);
				}
				else xocDiaStage.screen.toast.showToast("Chưa đến thời gian đặt cược !");
			}
		};
		addActor(item4);
		item4.setPosition(item3.getX() + item3.getWidth() - 20, 0);

		// Bounds come only from item1's size. A 100×80 cell gives a 403×80 group.
		setSize(item1.getWidth() * 4 + 3, item1.getHeight());

	}

	/**
	 * Copies mainInfo.money into the stage's bet amount. It is called only on the tattay path,
	 * right before the send.
	 */
	private void checkSetTienCuoc() {
		xocDiaStage.setSoTienCuoc(BaseInfo.gI().mainInfo.money);
	}

	/**
	 * whichWin 0 hides every marker, and 1 to 4 show only the marker of the matching item. Any
	 * other value matches no case, so the markers keep their current state.
	 */
	public void set_animWin(int whichWin){
		switch (whichWin) {

			case 0:
				//reset
				item1.setWin(false);
				item2.setWin(false);
				item3.setWin(false);
				item4.setWin(false);
				break;
			case 1:
				item1.setWin(true);
				item2.setWin(false);
				item3.setWin(false);
				item4.setWin(false);
				break;
			case 2:item1.setWin(false);
				item2.setWin(true);
				item3.setWin(false);
				item4.setWin(false);
				break;
			case 3:item1.setWin(false);
				item2.setWin(false);
				item3.setWin(true);
				item4.setWin(false);
				break;
			case 4:item1.setWin(false);
				item2.setWin(false);
				item3.setWin(false);
				item4.setWin(true);
				break;

		}
	}
	
	

}
