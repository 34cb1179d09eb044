package com.telririo.svip.stagegame.pokermini.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * One row of the poker mini payout table: the hand (index is the hand type the table shows, as in
 * ResourceManager.typecardRegions; past those, the jackpot) and its payout at each of the three bet
 * levels, under GroupHelperPoker's headers (columns from x 270, 370 and 470). A line divides it
 * from the next row.
 */
public class HelpComponent extends Group {
	/**
	 * Every child is laid out against this height: labels fill it, the card image is 6 shorter,
	 * and the jackpot label is as tall.
	 */
	private static final float ROW_H = 40;

	private Label lblQuy1, lblQuy2, lblQuy3;
	private Image line;

	public HelpComponent(int index) {
		setSize(560, ROW_H);

		// An index below 0 or past the end of typecardRegions gets no card image and falls to the
		// jackpot label.
		TextureRegion region = index >= 0 && index < ResourceManager.shared().typecardRegions.length
				? ResourceManager.shared().typecardRegions[index][0] : null;
		if (region != null) {
			Image typeCard = new Image(region);
			// Scaled to the row height, keeping its shape.
			float h = ROW_H - 6;
			// Width keeps the image's shape at height 34. For example, a 60 by 40 region becomes
			// 51 by 34.
			typeCard.setSize(typeCard.getWidth() * h / typeCard.getHeight(), h);
			// Centred on x 130, the middle of the 260-wide first column that the jackpot label
			// fills.
			typeCard.setPosition(130 - typeCard.getWidth() / 2, 3);
			addActor(typeCard);
		} else {
			Label lblNoHu = new Label("Nổ Hũ", FontManager.getInstance().lblFont_Dialog_Content());
			lblNoHu.setColor(Color.GOLD);
			lblNoHu.setAlignment(Align.center);
			lblNoHu.setSize(260, ROW_H);
			addActor(lblNoHu);
		}

		lblQuy1 = newLabel(270);
		lblQuy2 = newLabel(370);
		lblQuy3 = newLabel(470);

		line = new Image(ResourceManager.shared().atlasSvip.findRegion("lineD"));
		// At y 0, so the line runs along the bottom edge of the row across its full 560 width.
		line.setSize(getWidth(), 2);
		addActor(line);
		setTouchable(Touchable.disabled);
	}

	private Label newLabel(float x) {
		Label label = new Label("", FontManager.getInstance().lblFont_Dialog_Content());
		label.setColor(Color.YELLOW);
		label.setAlignment(Align.center);
		label.setSize(100, ROW_H);
		label.setX(x);
		addActor(label);
		return label;
	}

	/** Payouts at the three bet levels; the last row has no dividing line under it. */
	public void setQuy(float quy1, float quy2, float quy3, boolean isLast) {
		lblQuy1.setText(BaseInfo.formatMoney(quy1));
		lblQuy2.setText(BaseInfo.formatMoney(quy2));
		lblQuy3.setText(BaseInfo.formatMoney(quy3));
		line.setVisible(!isLast);
	}
}
