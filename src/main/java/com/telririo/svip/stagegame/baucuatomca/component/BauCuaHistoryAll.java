/*
 * Popup panel listing past rounds, one row of three dice per entry, inside a vertically scrolling
 * table over a fixed background. It starts hidden; onShowHistoryAll rebuilds the rows and makes it
 * visible.
 */
package com.telririo.svip.stagegame.baucuatomca.component;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.dialog.baucua.object.HistoryBauCua;

import java.util.ArrayList;

public class BauCuaHistoryAll extends Group{

	private ScrollPane scrollPane;
	private Table table;
	private Image background = new Image(ResourceManager.shared().atlasSvip.findRegion("baucua_table_history"));
	public BauCuaHistoryAll(){
		addActor(background);
		setSize(background.getWidth(), background.getHeight());

		table = new Table();
		table.align(Align.top);
		this.scrollPane = new ScrollPane(table);
		// Horizontal scrolling is off and vertical is on.
		this.scrollPane.setScrollingDisabled(true, false);
		// The scroll area is 30 shorter than the background and starts 18 up, leaving a margin for
		// the frame.
		this.scrollPane.setSize(getWidth(), getHeight()-30);
		this.scrollPane.setPosition(background.getX(Align.left)+13, 18);
		
		addActor(this.scrollPane);
		setVisible(false);
	}
	public void onShowHistoryAll(ArrayList<HistoryBauCua> listHistory){
		// Rows from an earlier call are removed first, so repeated calls do not stack; an empty
		// list shows an empty panel.
		table.clear();
		setVisible(true);
		for (int i = 0; i < listHistory.size(); i++) {
			
			Group group = new Group();
			
			Image _result_1 = new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", listHistory.get(i).result_1));
			Image _result_2= new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", listHistory.get(i).result_2));
			Image _result_3= new Image(ResourceManager.shared().atlasSvip.findRegion("bc_dice", listHistory.get(i).result_3));
			
			// Every die takes the first die's size, shrunk by 5 in width and 1 in height, and the
			// three sit edge to edge.
			_result_1.setSize(_result_1.getWidth()-5, _result_1.getHeight()-1);
			_result_2.setSize(_result_1.getWidth(), _result_1.getHeight());
			_result_3.setSize(_result_1.getWidth(), _result_1.getHeight());
			
			group.addActor(_result_1);
			group.addActor(_result_2);
			group.addActor(_result_3);
			
			group.setSize(getWidth(), _result_1.getHeight());
			_result_2.setX(_result_1.getRight());
			_result_3.setX(_result_2.getRight());
			
			table.add(group).row();
		}
	}
}
