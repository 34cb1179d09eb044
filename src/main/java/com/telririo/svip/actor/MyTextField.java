package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.ArrayList;

/**
 * TextField that may belong to a list of fields it moves among; index is its place there, and
 * Next (the on-screen keyboard's, or Tab) goes to the field whose index is one higher.
 */
public class MyTextField extends TextField {
	/** Place of this field among its list. */
	public int index;
	/**
	 * Null means Tab moves focus as plain TextField does.
	 */
	private ArrayList<MyTextField> listTextField;

	public MyTextField(String text, TextField.TextFieldStyle style) {
		super(text, style);
	}

	public MyTextField(String text, TextField.TextFieldStyle style, ArrayList<MyTextField> listTextField) {
		super(text, style);
		this.listTextField = listTextField;
	}

	/** The field of list whose index is index, or null. */
	static MyTextField findByIndex(ArrayList<MyTextField> list, int index) {
		if (list == null)
			return null;
		// With a repeated index the first match wins. A null list gives null.
		for (MyTextField field : list) {
			if (field.index == index)
				return field;
		}
		return null;
	}

	/** With a list, focus goes to the field one index down (or up); without one, as TextField does. */
	@Override
	public void next(boolean up) {
		if (listTextField == null) {
			super.next(up);
			return;
		}
		// With no field at that index, or one on no stage, focus stays put.
		MyTextField field = findByIndex(listTextField, up ? index - 1 : index + 1);
		Stage stage = field == null ? null : field.getStage();
		// Selects all only when the stage accepted the focus change.
		if (stage != null && stage.setKeyboardFocus(field))
			field.selectAll();
	}

	/** Filter that is handed the MyTextField itself. */
	public interface TextFieldFilter {
		boolean acceptChar(MyTextField textField, char c);
	}

	public void setTextFieldFilter(final TextFieldFilter filter) {
		// A null filter clears the field's filter.
		super.setTextFieldFilter(filter == null ? null : new TextField.TextFieldFilter() {
			@Override
			public boolean acceptChar(TextField textField, char c) {
				return filter.acceptChar(MyTextField.this, c);
			}
		});
	}

	/** TextField's style, built the same way. */
	public static class TextFieldStyle extends TextField.TextFieldStyle {
		public TextFieldStyle(BitmapFont font, Color fontColor, Drawable cursor, Drawable selection, Drawable background) {
			super(font, fontColor, cursor, selection, background);
		}
	}
}
