/*
 * Builds an invite panel: a fixed background and title from initGroup, plus a vertically scrolling
 * list that show rebuilds with one button row per InProfile. Clicking a row sends an invite for
 * that profile's name and removes the row. The size counter tracks the rows left and hides the
 * owning dialog once it reaches zero. initGroup must have run before show, because the list is
 * placed against bkg.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.object.InProfile;

import java.util.ArrayList;

public class GroupMoiBan extends BaseGroup{
	private ScrollPane scrollPane;
	private Image bkg;

	private Label lblMoichoi;
	
	/**
	 * Rows still listed. It is set to the list length on each rebuild and drops by one per click,
	 * so the dialog closes after the last row is used. An empty list leaves it at 0 with no rows,
	 * so nothing triggers the hide.
	 */
	int size = 0;
	
	private TextureRegion img2 = ResourceManager.shared().atlasSvip.findRegion("thanh_trang_thai_moichoi");
	
	public GroupMoiBan(MainGame mainGame, BaseDialog dialog) {
		super(mainGame, dialog);
	}
	
	public void show(ArrayList<InProfile> array){
		createScollPane(array);
	}

	@Override
	public void initGroup() {
		bkg = new Image(ResourceManager.shared().bkg_noti);
		bkg.setSize(600, 350);
		addActor(bkg);

		// The group is 30 units taller than the 600x350 background, giving 600x380, and it scales
		// about its centre.
		setSize(bkg.getWidth(), bkg.getHeight()+30);
		setOrigin(getWidth() / 2, getHeight() / 2);

		// Title
		lblMoichoi = new Label("M\u1edcI CH\u01a0I",FontManager.getInstance().lblFont_Dialog_Title());
		lblMoichoi.setColor(Color.WHITE);
		lblMoichoi.setTouchable(Touchable.disabled);
		lblMoichoi.setWidth(bkg.getWidth());
		lblMoichoi.setAlignment(Align.center);
		lblMoichoi.setPosition(bkg.getX(Align.center) - lblMoichoi.getWidth() / 2, bkg.getY(Align.top) - lblMoichoi.getPrefHeight()- 10);
		addActor(lblMoichoi);
	}
	
	public void createScollPane(ArrayList<InProfile> array){
		// Removes the previous pane before building a new one: the posted remove() takes it out
		// of this group, where it is added below.
		mainGame.removeActor(scrollPane);
		
		size = array.size();
		
		// Rows are kept in an array so that each click handler can find its own row through the
		// captured index k.
		final Group[] groups = new Group[array.size()];
		Table table = new Table();
		table.align(Align.topLeft);
		for(int i=0;i<array.size();i++){
			final InProfile item = array.get(i);
			table.row();
			groups[i] = new Group();
			final int k = i;
			MyButton btnReLogin = new MyButton("", img2) {

				@Override
				public void precessClicked() {
					// The invite uses the raw name, not the shortened label text. The row is then
					// taken off the stage and out of the table before the count is checked.
					SendData.onInviteFriend(item.name);
					mainGame.removeActor(groups[k]);
					size--;
					table.removeActor(groups[k]);
					if (size <= 0) {
						dialog.onHide();
					}
				}
			};
			btnReLogin.setSize(390, btnReLogin.getHeight());
			groups[i].addActor(btnReLogin);

			Label lb = new Label("" + item.name, ResourceManager.shared().lblStyleTahoma20);
			lb.setColor(Color.WHITE);
			// The label uses displayName and falls back to name when displayName is empty. Either
			// is cut to its first 13 characters plus "..." when longer, so a 16-character name
			// shows 13 characters and the ellipsis.
			if(item.displayName.equals(""))
				lb.setText(item.name.length()> 13? (item.name.substring(0, 13)+"..."):item.name);
			else
				lb.setText(item.displayName.length() > 13 ?(item.displayName.substring(0, 13)+"..."):item.displayName);
			groups[i].addActor(lb);
			lb.setWidth(btnReLogin.getWidth() / 2);
			lb.setAlignment(Align.center);
			lb.setPosition(0, 10);
			lb.setTouchable(Touchable.disabled);

			Label lb1 = new Label(item.value, ResourceManager.shared().lblStyleTahoma20);
			lb1.setColor(Color.WHITE);
			groups[i].addActor(lb1);
			lb1.setAlignment(Align.center);
			lb1.setPosition(205, 10);
			lb1.setTouchable(Touchable.disabled);

			groups[i].setSize(btnReLogin.getWidth(), btnReLogin.getHeight() + 2);
			table.add(groups[i]);
		}
		scrollPane = new ScrollPane(table, ResourceManager.shared().skinSvip);
		// Only vertical scrolling is allowed, so the 390-wide rows are never scrolled sideways
		// inside the 370-wide pane.
		scrollPane.setScrollingDisabled(true, false);
		scrollPane.setSize(370, 220);
		scrollPane.setPosition(bkg.getX(Align.center)-scrollPane.getWidth()/2+4, 50);
		addActor(scrollPane);
	}

}
