/*
 * Shows a 680 by 300 panel with four fixed coin packs, each requesting payment with its own fixed
 * product id, plus a scroll pane for items built from product lists. createIAP and createIAPIOS
 * fill that pane from a list and hide the four fixed packs when the list is non-empty. Each
 * generated item passes its own id to mainscreen.ui.onPayment when clicked.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.ProductID;
import com.telririo.svip.object.ProductPurchase;

import java.util.ArrayList;

public class GroupInapp extends Group {
	InAppItems nap1;
	InAppItems nap2;
	InAppItems nap3;
	InAppItems nap4;
	/**
	 * Every pack and generated item shares this one atlas region as its icon.
	 */
	TextureRegion coin = ResourceManager.shared().atlasSvip
			.findRegion("item_sms");
	Table table;
	ScrollPane scrollPane;

	public GroupInapp(final MainGame mainscreen) {
		setSize(680, 300);

		nap1 = new InAppItems(coin, "80K ", "0.99") {
			@Override
			public void click() {
				mainscreen.ui.onPayment("qkgameinapp1");
			}
		};
		// The four packs sit 150 apart, at x = 65, 215, 365 and 515, all at y = 100.
		nap1.setPosition(65, 100);
		addActor(nap1);

		nap2 = new InAppItems(coin, "170k", "1.99") {
			@Override
			public void click() {
				mainscreen.ui.onPayment("qkgameinapp2");
			}
		};
		nap2.setPosition(215, 100);
		addActor(nap2);

		nap3 = new InAppItems(coin, "440k", "4.99") {
			@Override
			public void click() {
				mainscreen.ui.onPayment("qkgameinapp3");
			}
		};
		nap3.setPosition(365, 100);
		addActor(nap3);

		nap4 = new InAppItems(coin, "900k", "9.99") {
			@Override
			public void click() {
				mainscreen.ui.onPayment("qkgameinapp4");
			}
		};
		nap4.setPosition(515, 100);
		addActor(nap4);

		table = new Table();
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
		// This first pane is 5 shorter than the panel and stays empty until one of the create
		// methods fills its table.
		scrollPane.setSize(getWidth(), getHeight() - 5);
		addActor(scrollPane);
	}

	/**
	 * Replaces the earlier pane with a new table and pane on each call; the fixed packs are
	 * hidden only when listP has items.
	 */
	public void createIAP(MainGame mainscreen, ArrayList<ProductID> listP) {
		scrollPane.remove();
		table = new Table();
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
		// The replacement pane is 40 wider than the panel, unlike the first pane built in the
		// constructor.
		scrollPane.setSize(getWidth() + 40, getHeight() - 5);
		addActor(scrollPane);
		// A null list or a failing item is printed here and stops the loop, leaving the fixed
		// packs visible when the list was null and keeping any items already added.
		try {
			table.clear();
			table.center();
			int listsize = listP.size();
			if (listsize > 0) {
				nap1.setVisible(false);
				nap2.setVisible(false);
				nap3.setVisible(false);
				nap4.setVisible(false);
			}
			for (int i = 0; i < listsize; i++) {
				final ProductID item = listP.get(i);
				InAppItems inapp = new InAppItems(coin,
						BaseInfo.formatmoneyNoChar(item.xu) + " ", item.price
								+ " USD") {
					@Override
					public void click() {
						mainscreen.ui.onPayment(item.productid);
					}
				};
				table.add(inapp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Unlike createIAP, this reuses the current table and pane and only clears the table's items.
	 */
	public void createIAPIOS(MainGame mainscreen, ArrayList<ProductPurchase> listP) {
		try {
			table.clear();
			table.center();
			int listsize = listP.size();
			if (listsize > 0) {
				nap1.setVisible(false);
				nap2.setVisible(false);
				nap3.setVisible(false);
				nap4.setVisible(false);
			}
			for (int i = 0; i < listsize; i++) {
				final ProductPurchase item = listP.get(i);
				InAppItems inapp = new InAppItems(coin,
						BaseInfo.formatmoneyNoChar(Long.parseLong(item.value)) + "Xu ", item.name
								+ "") {
					@Override
					public void click() {
						mainscreen.ui.onPayment(item.id);
					}
				};
				table.add(inapp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
