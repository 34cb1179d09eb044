package com.telririo.svip.actor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Pools;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

/**
 * On-screen keyboard for one text field at a time, on MainScreen.stageKeyboard. Keys are typed
 * into the field through its own key handling, so its filter and password mode apply, and the
 * field keeps the keyboard focus of its stage, so the computer's keyboard types into it as well.
 * A tap outside the keys closes it, unless it lands on a text field.
 */
public class Keyboard extends Group {
	/**
	 * The keys are laid out in a 960-wide grid. A key is 90 wide at a pitch of 96, which leaves 6
	 * between keys, and rows are 48 apart. A full row of ten starting at 3 ends at 3 + 9*96 + 90 =
	 * 957.
	 */
	private static final float W = 960, KEY_W = 90, KEY_H = 42, PITCH = 96, ROW = 48;
	/** Top of the keys, and of the line that echoes the field. */
	private static final float KEYS_TOP = 4 * ROW + 6, LINE_TOP = KEYS_TOP + 50;
	/**
	 * TextField takes a typed character 8 as backspace.
	 */
	private static final char BACKSPACE = 8;

	protected MainGame mainGame;
	/** The field typed into. */
	protected TextField textField;
	private ArrayList<MyTextField> listTextField;
	private ChildScrListener listener;
	private String actionText;
	private boolean isShow, isUpper, moveUp;
	private Group group, movedGroup;
	private float movedY;
	private final Vector2 tmp = new Vector2();

	private Image bg;
	private MyTextField txtLine;
	private Group groupLetter, groupNumber;
	private TextButton btnAction, btnSwitch;
	private final ArrayList<TextButton> letterKeys = new ArrayList<TextButton>();

	public Keyboard(MainGame mainGame) {
		this.mainGame = mainGame;
		ResourceManager rm = ResourceManager.shared();
		setSize(W, 540);
		// Only children take touches. The outside actor covers the whole group, so every tap
		// reaches some child.
		setTouchable(Touchable.childrenOnly);
		setVisible(false);

		// A tap outside the keys closes the keyboard and goes no further; one on a text field is
		// left to that field.
		Actor outside = new Actor();
		outside.setSize(W, 540);
		outside.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (onTextField(event.getStageX(), event.getStageY()))
					return false;
				onHide();
				return true;
			}
		});
		// Added first, so it lies under the keys, background and echo line, and only taps that
		// miss them reach it.
		addActor(outside);

		// With no dialog background the image has no drawable. It draws nothing but still stops
		// taps.
		bg = new Image(rm.backgroundDialog == null ? null : new SpriteDrawable(rm.backgroundDialog));
		bg.setSize(W, KEYS_TOP);
		// Taps between the keys stop here.
		bg.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		addActor(bg);

		txtLine = new MyTextField("", rm.txtStyleKeyBoard);
		// The echo line only displays. Taps on it fall to bg, which grows to cover it while it
		// shows.
		txtLine.setTouchable(Touchable.disabled);
		txtLine.setSize(W - 12, 44);
		txtLine.setPosition(6, KEYS_TOP + 3);
		addActor(txtLine);

		groupLetter = new Group();
		addRow(groupLetter, "qwertyuiop", 3, 3 * ROW + 6);
		// The second row is indented by half a pitch (48 + 3 = 51).
		addRow(groupLetter, "asdfghjkl", 51, 2 * ROW + 6);
		// Shift spans 3 to 141, so the row after it starts at 147.
		addKey(groupLetter, "Shift", rm.styleSpecialKeyboard, 3, ROW + 6, 138, new Runnable() {
			public void run() {
				isUpper = !isUpper;
				// A key types its own text, so changing the text is what switches the case typed.
				for (TextButton key : letterKeys)
					key.setText(isUpper ? key.getText().toString().toUpperCase() : key.getText().toString().toLowerCase());
			}
		});
		addRow(groupLetter, "zxcvbnm", 147, ROW + 6);
		// 147 + 7*96 = 819. The backspace, 138 wide, ends at 957 like the full rows.
		addBackspace(groupLetter, 147 + 7 * PITCH);
		addActor(groupLetter);

		groupNumber = new Group();
		addRow(groupNumber, "1234567890", 3, 3 * ROW + 6);
		addRow(groupNumber, "@#$%&*-+()", 3, 2 * ROW + 6);
		addRow(groupNumber, ",_/:;!?", 75, ROW + 6);
		addBackspace(groupNumber, 75 + 7 * PITCH);
		addActor(groupNumber);

		// The bottom row: switch 3..141, '@' 147..237, space 243..669, '.' 675..765, action
		// 771..957.
		btnSwitch = addKey(this, "123", rm.styleSpecialKeyboard, 3, 6, 138, new Runnable() {
			public void run() {
				showLetters(!groupLetter.isVisible());
			}
		});
		addChar(this, '@', 147, 6);
		TextButton space = addKey(this, " ", rm.styleSpaceKeyboard, 243, 6, 426, null);
		space.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				BaseInfo.gI().startKeyboardSpase();
				type(' ');
			}
		});
		addChar(this, '.', 675, 6);
		// This is a copy, so the new font does not reach the shared special-key style.
		TextButtonStyle styleAction = new TextButtonStyle(rm.styleSpecialKeyboard);
		styleAction.font = rm.skinKeyboard.getFont("default-font");
		btnAction = addKey(this, "", styleAction, 771, 6, 186, new Runnable() {
			public void run() {
				onAction();
			}
		});
		// Runs last because showLetters also relabels btnSwitch.
		showLetters(true);
	}

	/** One key per character of chars, from x along the row at y. */
	private void addRow(Group parent, String chars, float x, float y) {
		for (int i = 0; i < chars.length(); i++) {
			TextButton key = addChar(parent, chars.charAt(i), x + i * PITCH, y);
			// Only letters go into letterKeys, so Shift leaves digits and symbols as they are.
			if (Character.isLetter(chars.charAt(i)))
				letterKeys.add(key);
		}
	}

	private TextButton addChar(Group parent, char c, float x, float y) {
		final TextButton key = addKey(parent, String.valueOf(c), ResourceManager.shared().styleNormalKeyboard, x, y, KEY_W, null);
		key.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				BaseInfo.gI().startKeyboardNormal();
				// Types the key's current text, which follows Shift's case.
				type(key.getText().charAt(0));
			}
		});
		return key;
	}

	private void addBackspace(Group parent, float x) {
		TextButton key = addKey(parent, "<-", ResourceManager.shared().styleSpecialKeyboard, x, ROW + 6, 138, null);
		key.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				BaseInfo.gI().startKeyboardDelete();
				type(BACKSPACE);
			}
		});
	}

	/** A key at (x, y); action, when given, runs on click with the normal key sound. */
	private TextButton addKey(Group parent, String text, TextButtonStyle style, float x, float y, float width, final Runnable action) {
		TextButton key = new TextButton(text, style);
		key.setBounds(x, y, width, KEY_H);
		if (action != null) {
			key.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					BaseInfo.gI().startKeyboardNormal();
					action.run();
				}
			});
		}
		parent.addActor(key);
		return key;
	}

	private void showLetters(boolean letters) {
		groupLetter.setVisible(letters);
		groupNumber.setVisible(!letters);
		btnSwitch.setText(letters ? "123" : "ABC");
	}

	/** Types c into the field as its own key handling would, giving it the focus first. */
	private void type(char c) {
		Stage stage = textField == null ? null : textField.getStage();
		// With no field, or one on no stage, the key does nothing.
		if (stage == null)
			return;
		// TextField ignores keyTyped unless it holds its stage's keyboard focus.
		if (stage.getKeyboardFocus() != textField)
			stage.setKeyboardFocus(textField);
		// The pooled event is freed right after fire has delivered it; nothing keeps it.
		InputEvent event = Pools.obtain(InputEvent.class);
		event.setType(InputEvent.Type.keyTyped);
		event.setStage(stage);
		event.setCharacter(c);
		textField.fire(event);
		Pools.free(event);
	}

	private boolean onTextField(float stageX, float stageY) {
		Stage stage = textField == null ? null : textField.getStage();
		if (stage == null)
			return false;
		Actor hit = stage.hit(stageX, stageY, true);
		// Walks up from the hit actor, so a hit on any part of a field counts as the field.
		while (hit != null && !(hit instanceof TextField))
			hit = hit.getParent();
		return hit != null;
	}

	/** Puts the keyboard on top of MainScreen.stageKeyboard. */
	public void onAddKeyBoard() {
		Stage stage = mainGame.mainScreen.stageKeyboard;
		// Re-adds only from another stage. toFront then keeps it above anything added there later.
		if (getStage() != stage)
			stage.addActor(this);
		toFront();
	}

	/**
	 * Types into field from now on. showLine shows a line above the keys that echoes the field's
	 * text, with hint while it is empty.
	 */
	public void onSetTextField(MyTextField field, boolean showLine, String hint) {
		setTarget(field, showLine, hint);
	}

	protected void setTarget(TextField field, boolean showLine, String hint) {
		textField = field;
		txtLine.setVisible(showLine);
		txtLine.setMessageText(hint);
		// The echo follows the field's password mode, masked with '*'.
		txtLine.setPasswordMode(field.isPasswordMode());
		txtLine.setPasswordCharacter('*');
		txtLine.setText(field.getText());
		// The background grows to cover the echo line, so taps on the line stop too.
		bg.setHeight(showLine ? LINE_TOP : KEYS_TOP);
		Stage stage = field.getStage();
		if (stage != null)
			stage.setKeyboardFocus(field);
		// The cursor starts at the end of the existing text.
		field.setCursorPosition(field.getText().length());
	}

	public void onShow(String action, boolean moveUp, Group group, ChildScrListener listener) {
		onShow(action, moveUp, group, true, listener, null);
	}

	public void onShow(String action, boolean moveUp, Group group, ChildScrListener listener, ArrayList<MyTextField> list) {
		onShow(action, moveUp, group, true, listener, list);
	}

	public void onShow(String action, boolean moveUp, Group group, boolean letters, ChildScrListener listener) {
		onShow(action, moveUp, group, letters, listener, null);
	}

	/** type 1 opens on the digits, any other value on the letters. */
	public void onShow(String action, boolean moveUp, Group group, int type, ChildScrListener listener) {
		onShow(action, moveUp, group, type != 1, listener, null);
	}

	public void onShow(String action, boolean moveUp, Group group, int type, ChildScrListener listener, ArrayList<MyTextField> list) {
		onShow(action, moveUp, group, type != 1, listener, list);
	}

	/**
	 * Shows the keyboard for the field last set. action labels the last key ("Done" when empty):
	 * it moves to the field of list whose index is one higher, or else closes the keyboard as
	 * done. moveUp raises group while it shows so the field stays above the keys; letters opens
	 * on the letters rather than the digits. listener runs whenever the keyboard closes, with
	 * Res.onClickDone telling whether that was through the last key; a new onShow closes the
	 * previous one first.
	 */
	public void onShow(String action, boolean moveUp, Group group, boolean letters, ChildScrListener listener, ArrayList<MyTextField> list) {
		// Closes any previous show first, so its listener runs with onClickDone false before this
		// show's state replaces it.
		finish(false);
		this.actionText = action;
		this.moveUp = moveUp;
		this.group = group;
		this.listener = listener;
		this.listTextField = list;
		showLetters(letters);
		isShow = true;
		MainGame.isShowKeyboard = true;
		// Cleared so nothing reads a Done from an earlier show.
		Res.onClickDone = false;
		setVisible(true);
		toFront();
		btnAction.setText(action == null || action.length() == 0 ? "Done" : action);
		raise();
	}

	private void onAction() {
		MyTextField next = nextField(textField);
		if (next == null) {
			finish(true);
			return;
		}
		// Lowered first, so raise measures the next field from where it rests and the moves never
		// add up.
		lower();
		setTarget(next, txtLine.isVisible(), next.getMessageText());
		// Reads "Next" while another shown field follows, even if the caller passed another label.
		btnAction.setText(nextField(next) != null ? "Next" : "Done");
		raise();
	}

	/** The shown field of the list whose index follows field's, or null. */
	private MyTextField nextField(TextField field) {
		if (!(field instanceof MyTextField))
			return null;
		MyTextField next = MyTextField.findByIndex(listTextField, ((MyTextField) field).index + 1);
		// The next field must be on a stage with all its ancestors visible; a hidden one ends the
		// chain.
		return next != null && next.getStage() != null && next.ascendantsVisible() ? next : null;
	}

	private void raise() {
		if (!moveUp || group == null || textField == null || textField.getStage() == null)
			return;
		// With the echo line: LINE_TOP = 4*48 + 6 + 50 = 248, plus a 10 margin gives 258. A field
		// whose bottom sits at stage y 100 raises the group by 158.
		float top = (txtLine.isVisible() ? LINE_TOP : KEYS_TOP) + 10;
		float y = textField.localToStageCoordinates(tmp.set(0, 0)).y;
		if (y < top) {
			// The group and amount are remembered so lower undoes exactly this move, even after
			// group is replaced.
			movedGroup = group;
			movedY = top - y;
			movedGroup.moveBy(0, movedY);
		}
	}

	private void lower() {
		if (movedGroup != null) {
			movedGroup.moveBy(0, -movedY);
			movedGroup = null;
		}
	}

	public void onHide() {
		finish(false);
	}

	private void finish(boolean done) {
		// Only the first close of a show does anything, so the listener runs at most once per
		// show.
		if (!isShow)
			return;
		isShow = false;
		setVisible(false);
		MainGame.isShowKeyboard = false;
		lower();
		// Set before the listener runs, so it can read how the keyboard closed.
		Res.onClickDone = done;
		ChildScrListener l = listener;
		// Cleared before the call, so a listener that opens the keyboard again keeps its new
		// listener.
		listener = null;
		if (l != null)
			l.onChildScrDismiss();
	}

	public boolean isShow() {
		return isShow;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!isShow || textField == null)
			return;
		// The field's screen went away under the keyboard.
		if (textField.getStage() == null || !textField.ascendantsVisible()) {
			onHide();
			return;
		}
		// Copied each frame, so typing on the computer's keyboard shows in the echo line as well.
		if (txtLine.isVisible() && !txtLine.getText().equals(textField.getText()))
			txtLine.setText(textField.getText());
	}
}
