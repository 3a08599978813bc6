/*
 * Draws an on-screen keyboard from rows of buttons and turns touches on it into integer key values
 * sent to registered listeners. setKeyboardLayout fills keys, and updateKeyboardStats expands each
 * row into keyMap with one cell per width unit. onMeasure uses those units to size keys and center
 * rows, and setTarget uses them to map a touch point to a cell. onTouchEvent tracks the targeted
 * cell, starts and stops key repeat through RepeatingHandler, and emits a key on release. onDraw
 * paints each key with state flags built from the disabled set, the target and the toggle values,
 * and getMetaFlags ORs together the flags of keys toggled on.
 */
package com.oblato.vinwrapper.direct.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.oblato.vinwrapper.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VinKeyboardView extends View implements VirtualKeyboard {
	private RepeatingHandler handler = new RepeatingHandler();
	
	/**
	 * Values, not buttons, are disabled: every button sharing a value is drawn and treated as
	 * disabled, and the entries stay when a new layout is set.
	 */
	private Set<Integer> disabled = new HashSet<Integer>();
	/**
	 * Per row, one cell per width unit, each pointing at the button covering it; touch lookups
	 * index it as [row][column].
	 */
	private KeyboardButton[][] keyMap;
	private KeyboardButton[][] keys;
	/**
	 * Sum of button widths per row, in width units; maxRowSize is the largest of these and sets
	 * keyWidth.
	 */
	private int[] rowSizes;
	/**
	 * Left offset per row, in pixels, that centers the row; filled in onMeasure.
	 */
	private int[] paddings;
	private int maxRowSize;
	/**
	 * Targeted cell, with x as the keyMap column and y as the row, or null when nothing is
	 * pressed.
	 */
	private Point target;
	
	/**
	 * Pixel size of one width unit and of one row, recomputed in onMeasure; both stay 0 until a
	 * layout with rows is measured, which setTarget checks.
	 */
	private int keyWidth;
	private int keyHeight;
	
	/**
	 * In dp until init multiplies them by display density; padding lies inside the backplate and
	 * margin outside it.
	 */
	private Rect padding = new Rect(0, 6, 0, 12);
	private Rect margin = new Rect(0, 96, 0, 0);
	/**
	 * Padding plus margin per side, the offset of the key grid from the view's edges.
	 */
	private Rect totalInset;
	
	private List<OnKeyPressListener> listeners = new ArrayList<OnKeyPressListener>();
	
	/**
	 * One key: value is what listeners receive, width counts grid units, and either the icon or
	 * the label text is drawn. Paints, background and overlay left null are filled with the view's
	 * defaults by setKeyboardLayout.
	 */
	public static class KeyboardButton {
		private int value;
		private boolean isRepeatable;
		private boolean isAlwaysEnabled;
		private boolean isToggle;
		/**
		 * Bit OR-ed into getMetaFlags while this is a toggle key whose toggleValue is true.
		 */
		private int toggleFlag;
		private boolean toggleValue;
		private int width;
		private String label;
		private Drawable icon;
		private Drawable background;
		private Paint enabledPaint;
		private Paint disabledPaint;
		private Paint highlightedPaint;
		private Drawable overlay;
		
		public KeyboardButton(int width, String label, int value) {
			this.width = width;
			this.label = label;
			this.value = value;
		}
		
		public Drawable getOverlay() {
			return overlay;
		}

		public void setOverlay(Drawable overlay) {
			this.overlay = overlay;
		}

		public KeyboardButton(int width, Drawable image, int value) {
			this.width = width;
			this.icon = image;
			this.value = value;
		}
		
		public int getWidth() {
			return width;
		}
		public void setWidth(int width) {
			this.width = width;
		}
		public Drawable getIcon() {
			return icon;
		}
		public void setIcon(Drawable icon) {
			this.icon = icon;
		}
		public Drawable getBackground() {
			return background;
		}
		public void setBackground(Drawable background) {
			this.background = background;
		}
		public Paint getEnabledPaint() {
			return enabledPaint;
		}
		public void setEnabledPaint(Paint enabledPaint) {
			this.enabledPaint = enabledPaint;
		}
		public Paint getDisabledPaint() {
			return disabledPaint;
		}
		public void setDisabledPaint(Paint disabledPaint) {
			this.disabledPaint = disabledPaint;
		}
		public Paint getHighlightedPaint() {
			return highlightedPaint;
		}
		public void setHighlightedPaint(Paint highlightedPaint) {
			this.highlightedPaint = highlightedPaint;
		}
		public String getLabel() {
			return label;
		}
		public void setLabel(String label) {
			this.label = label;
		}
		public int getValue() {
			return value;
		}
		public void setValue(int value) {
			this.value = value;
		}
		public boolean isRepeatable() {
			return isRepeatable;
		}
		public void setRepeatable(boolean isRepeatable) {
			this.isRepeatable = isRepeatable;
		}
		public boolean isAlwaysEnabled() {
			return isAlwaysEnabled;
		}
		public void setAlwaysEnabled(boolean isAlwaysEnabled) {
			this.isAlwaysEnabled = isAlwaysEnabled;
		}
		public boolean isToggle() {
			return isToggle;
		}
		public void setToggle(boolean isToggle) {
			this.isToggle = isToggle;
		}
		public int getToggleFlag() {
			return toggleFlag;
		}
		public void setToggleFlag(int toggleFlag) {
			this.toggleFlag = toggleFlag;
		}
		public boolean getToggleValue() {
			return toggleValue;
		}
		public void setToggleValue(boolean toggleValue) {
			this.toggleValue = toggleValue;
		}
		
		/**
		 * Called on release in onTouchEvent when the key is a toggle.
		 */
		public void toggle() {
			this.toggleValue = !this.toggleValue;
		}
	}
	
	/**
	 * Static, so each drawable is loaded once and shared by every instance; init loads each only
	 * while it is still null.
	 */
	private static Drawable buttonBackground;
	private static Drawable buttonOverlay;
	private static Drawable backplate;
	/**
	 * Per-instance defaults built in init; highlightedPaint has larger text for the raised preview
	 * of the pressed key.
	 */
	private Paint disabledPaint;
	private Paint enabledPaint;
	private Paint highlightedPaint;
	
	public VinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Edit mode skips init, and onMeasure and onDraw return early in that mode, so the layout
		// editor never loads these resources.
		if (!isInEditMode())
			init();
	}
	
	public VinKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (!isInEditMode())
			init();
	}
	
	public VinKeyboardView(Context context) {
		super(context);
		
		if (!isInEditMode())
			init();
	}
	
	/**
	 * Each entry is either a ready KeyboardButton or an object whose toString becomes the label.
	 * Such keys get width 2 and the label's first character as their value, so an empty string
	 * throws at charAt(0).
	 */
	public void setKeyboardLayout(Object[][] keyboard) {
		keys = new KeyboardButton[keyboard.length][0];
		
		for (int i = 0; i < keyboard.length; i++) {
			Object[] row = keyboard[i];
			keys[i] = new KeyboardButton[row.length];
			
			for (int j = 0; j < row.length; j++) {
				KeyboardButton newKey;
				Object key = row[j];
				
				if (key instanceof KeyboardButton) {
					newKey = (KeyboardButton) key;
				} else {
					String label = key.toString();
					newKey = new KeyboardButton(2, label, label.charAt(0));
					
				}
				
				// Only missing parts are filled in, so a caller's own overlay, background or
				// paints are kept; the shared defaults are assigned by reference.
				if (newKey.getOverlay() == null)
					newKey.setOverlay(buttonOverlay);
				
				if (newKey.getBackground() == null)
					newKey.setBackground(buttonBackground);
				
				if (newKey.getDisabledPaint() == null)
					newKey.setDisabledPaint(disabledPaint);
				
				if (newKey.getEnabledPaint() == null)
					newKey.setEnabledPaint(enabledPaint);
				
				if (newKey.getHighlightedPaint() == null)
					newKey.setHighlightedPaint(highlightedPaint);
				
				keys[i][j] = newKey;
			}
		}
		
		// keyMap, rowSizes and maxRowSize must be rebuilt together with keys, or touch lookup will
		// point at the old layout. Key sizes and paddings follow at the requested measure.
		updateKeyboardStats();
		requestLayout();
		invalidate();
	}
	
	/**
	 * Example: a row with widths 2, 2 and 3 gives rowSize 7 and the keyMap row [a, a, b, b, c, c,
	 * c], so a touch in column 5 resolves to c.
	 */
	private void updateKeyboardStats() {
		maxRowSize = 0;
		rowSizes = new int[keys.length];
		keyMap = new KeyboardButton[keys.length][0];
		
		for (int i = 0; i < keys.length; i++) {
			int rowSize = 0;
			
			KeyboardButton[] row = keys[i];
			for (KeyboardButton k : row)
				rowSize += k.getWidth();
			
			rowSizes[i] = rowSize;
			maxRowSize = Math.max(rowSize, maxRowSize);
			keyMap[i] = new KeyboardButton[rowSize];
			
			int j = 0;
			for (KeyboardButton k : row)
				for (int w = 0; w < k.getWidth(); w++)
					keyMap[i][j++] = k;
		}
	}
	
	private void init() {
		// An empty layout makes keys, keyMap and rowSizes non-null before any layout is set;
		// onMeasure then skips key sizing.
		keys = new KeyboardButton[][]{};
		updateKeyboardStats();
		
		// Example at density 2: margin top 96 becomes 192 and padding top 6 becomes 12, so
		// totalInset.top is 204 pixels.
		float density = getResources().getDisplayMetrics().density;
		
		padding = new Rect(
				(int) (padding.left * density), 
				(int) (padding.top * density), 
				(int) (padding.right * density), 
				(int) (padding.bottom * density));
		
		margin = new Rect(
				(int) (margin.left * density), 
				(int) (margin.top * density), 
				(int) (margin.right * density), 
				(int) (margin.bottom * density));
		
		totalInset = new Rect(
				padding.left + margin.left, 
				padding.top + margin.top,
				padding.right + margin.right,
				padding.bottom + margin.bottom);
		
		disabledPaint = new Paint();
		disabledPaint.setColor(Color.WHITE);
		disabledPaint.setTextSize(24 * density);
		disabledPaint.setFakeBoldText(true);
		disabledPaint.setAntiAlias(true);
		// Half alpha on an otherwise identical paint marks disabled labels.
		disabledPaint.setAlpha(128);
		
		enabledPaint = new Paint();
		enabledPaint.setColor(Color.WHITE);
		enabledPaint.setTextSize(24 * density);
		enabledPaint.setFakeBoldText(true);
		enabledPaint.setAntiAlias(true);
		
		highlightedPaint = new Paint();
		highlightedPaint.setColor(Color.WHITE);
		highlightedPaint.setTextSize(36 * density);
		highlightedPaint.setFakeBoldText(true);
		highlightedPaint.setAntiAlias(true);
		
		if (buttonBackground == null)
			buttonBackground = getResources().getDrawable(R.drawable.keyboard_button);
		
		if (backplate == null)
			backplate = getResources().getDrawable(R.drawable.keyboard_backplate);
		
		if (buttonOverlay == null)
			buttonOverlay = getResources().getDrawable(R.drawable.keyboard_button_overlay);
	}
	
	/**
	 * Text paint for a label: the key's disabled paint when its value is in the disabled set,
	 * otherwise its enabled paint.
	 */
	private Paint getButtonPaint(KeyboardButton k) {
		if (isDisabled(k.getValue()))
			return k.getDisabledPaint();
		else
			return k.getEnabledPaint();
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if (isInEditMode())
			return;
		
		// Example: a measured width of 1000 with no horizontal inset and maxRowSize 20 gives
		// keyWidth 50, and a row of size 16 then gets padding (1000 - 800) / 2 = 100. Integer
		// division can leave a few pixels unused.
		int totalWidth = getMeasuredWidth() - totalInset.left - totalInset.right;
		int totalHeight = getMeasuredHeight() - totalInset.top - totalInset.bottom;
		
		// Without rows maxRowSize is 0, so the division is skipped and keyWidth and keyHeight keep
		// their previous values.
		if (keys.length > 0) {
			keyWidth = totalWidth / maxRowSize;
			keyHeight = totalHeight / keys.length;
			
			// Reallocate when a layout with more rows has been set since the last measure
			if (paddings == null || paddings.length < keys.length)
				paddings = new int[keys.length];
			
			for (int i = 0; i < keys.length; i++)
				paddings[i] = (totalWidth - rowSizes[i] * keyWidth)/2;
		}
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		if (isInEditMode())
			return;
		
		// The backplate spans the view inside the margin; keys are then drawn in coordinates
		// relative to totalInset.
		backplate.setBounds(margin.left, margin.top, getMeasuredWidth() - margin.right, getMeasuredHeight() - margin.bottom);
		backplate.draw(canvas);
		
		canvas.save();
		canvas.translate(totalInset.left, totalInset.top);
		
		// x starts at the row's centering padding and advances by each key's width in pixels; y
		// advances one keyHeight per row.
		for (int i = 0, y = 0; i < keys.length; i++, y += keyHeight) {
			KeyboardButton[] row = keys[i];
			int x = paddings[i];
			
			for (int j = 0; j < row.length; j++) {
				KeyboardButton k = row[j];
				String label = k.getLabel();
				Drawable icon = k.getIcon();
				Drawable background = k.getBackground();
				
				int x2 = x + keyWidth * k.getWidth();
				int y2 = y + keyHeight;
				
				// The array length counts exactly the states added below, so the drawable's state
				// array has no empty slots; disabledState is 1 when the key is enabled.
				int dragState = target != null && getTargetKey() == k ? 1 : 0;
				int disabledState = isDisabled(k.getValue()) ? 0 : 1;
				
				int toggleState = k.isToggle() && k.getToggleValue() ? 1 : 0;
				
				int[] state = new int[disabledState + dragState + toggleState];
				int stateIndex = 0;
				
				if (getTargetKey() == k)
					state[stateIndex++] = android.R.attr.state_pressed;
				
				if (!isDisabled(k.getValue()))
					state[stateIndex++] = android.R.attr.state_enabled;
				
				if (k.isToggle() && k.getToggleValue())
					state[stateIndex++] = android.R.attr.state_selected;
				
				// A key whose background is still null gets a freshly loaded one each frame.
				if (background == null)
					background = getResources().getDrawable(R.drawable.keyboard_button);
				
				background.setState(state);
				background.setBounds(x, y, x2, y2);
				background.draw(canvas);
				
				if (icon != null) {
					icon.setState(state);
					// The icon keeps its intrinsic size and is centered in the key's rectangle.
					int iconX = x + (keyWidth * k.getWidth() / 2) - icon.getIntrinsicWidth()/2;
					int iconY = (y + (keyHeight / 2) - icon.getIntrinsicHeight()/2);
					icon.setBounds(iconX, iconY, iconX + icon.getIntrinsicWidth(), iconY + icon.getIntrinsicHeight());
					icon.draw(canvas);
				} else {
					Paint textPaint = getButtonPaint(k);
					float width = textPaint.measureText(label);
					
					// Subtracting (descent + ascent) / 2, where ascent is negative, moves the
					// baseline down so the glyphs' vertical middle sits at the key's center.
					canvas.drawText(label, (x + x2)/2 - width/2, (y + y2)/2 - (textPaint.descent() + textPaint.ascent())/2, textPaint);
					
					// Enabled text keys under the finger get a raised preview: the overlay grows
					// the key by 12 pixels per side, and the larger highlighted label is centered
					// in the overlay's content area.
					if (getTargetKey() == k && !isDisabled(k.getValue())) {
						int overlayPadding = 12;
						
						Drawable overlay = k.getOverlay();
						Paint targetPaint = k.getHighlightedPaint();
						
						int overlayX = x - overlayPadding;
						int overlayY = y - overlayPadding;
						int overlayX2 = x2 + overlayPadding;
						int overlayY2 = y2 + overlayPadding;
						
						Rect overlayPad = new Rect();
						overlay.getPadding(overlayPad);
						
						float nringWidth = targetPaint.measureText(label);
						
						// Center of the overlay's content area is the bounds' midpoint shifted by
						// half the difference of the left and right padding. The sum is an int, so
						// the division truncates before the result becomes a float.
						float nringVisualCenterX = (overlayX + overlayX2 + overlayPad.left - overlayPad.right)/2;
						float nringTextCenterX = nringVisualCenterX - nringWidth/2;
						
						float nringVisualCenterY = (overlayY + overlayY2 + overlayPad.top - overlayPad.bottom)/2;
						// Subtracting half the negative ascent drops the baseline below the center
						// so the text sits centered.
						float nringTextCenterY = nringVisualCenterY - targetPaint.ascent()/2;
						
						// The highlight is drawn one key height above the pressed key
						overlay.setBounds(overlayX, overlayY - keyHeight, overlayX2, overlayY2 - keyHeight);
						overlay.draw(canvas);
						
						canvas.drawText(label, nringTextCenterX, nringTextCenterY - keyHeight, targetPaint);
					}
				}
				
				// The next key starts at this key's right edge.
				x = x2;
			}
		}
		
		canvas.restore();
	}
	
	/**
	 * Maps view coordinates to a keyMap cell. floorDiv gives touches above the grid a negative
	 * row, which leaves the target cleared. Example with totalInset.top 204 and keyHeight 100: y
	 * 350 gives row 1. Rows and columns beyond keyMap are kept here and rejected by getTargetKey.
	 */
	private void setTarget(int x, int y) {
		target = null;
		
		if (keyHeight != 0) {
			int row = Math.floorDiv(y - totalInset.top, keyHeight);
			int column = row >= 0 && row < paddings.length ? (x - paddings[row] - totalInset.left) / keyWidth : -1;
			
			if (row >= 0 && column >= 0)
				target = new Point(column, row);
		}
	}
	
	/**
	 * Resolves the target cell to its button, or null when there is no target or the cell lies
	 * outside keyMap. Every cell of a wide key returns the same button, so identity comparison
	 * identifies the key.
	 */
	private KeyboardButton getTargetKey() {
		if (target != null && target.y < keyMap.length && target.x < keyMap[target.y].length)
			return keyMap[target.y][target.x];
		else
			return null;
	}
	
	/**
	 * Toggle keys never repeat. The runnable calls emitKey, so each tick sends whatever key is
	 * targeted at that moment, not necessarily k; 250 and 75 are the timings handed to postTimer.
	 */
	private void startRepeat(KeyboardButton k) {
		if (k != null && k.isRepeatable() && !k.isToggle())
			handler.postTimer(new Runnable() {
				
				@Override
				public void run() {
					emitKey();
				}
			}, 250L, 75L);
	}
	
	private void stopRepeat() {
		handler.cancelTimer();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Pointer index from the packed action; only the first pointer, index 0, moves the target
		// or releases a key.
		int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		
		// Touches in the top margin are ignored, but for ACTION_UP and ACTION_CANCEL there, which
		// still end the press and its repeat.
		if (event.getY() > totalInset.top || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && index == 0) {
				KeyboardButton oldKey = getTargetKey();
				
				setTarget((int)event.getX(), (int)event.getY());
				KeyboardButton newKey = getTargetKey();
				
				// A new key stops the old repeat and starts its own if it repeats. Moving onto
				// null schedules nothing new.
				if (oldKey != newKey) {
					stopRepeat();
					startRepeat(newKey);
					invalidate();
				}
				
				return true;
			} else if (action == MotionEvent.ACTION_UP && index == 0) {
				// The key under the release point is emitted, because setTarget runs before
				// emitKey, while the toggle flips on the key that was targeted before the release;
				// the target is then cleared.
				KeyboardButton key = getTargetKey();
				setTarget((int)event.getX(), (int)event.getY());
				
				stopRepeat();
				
				if (key != null && key.isToggle())
					key.toggle();
				
				emitKey();
				
				target = null;
				invalidate();
				
				return true;
			} else if (action == MotionEvent.ACTION_CANCEL) {
				// A parent took the gesture: the press ends without a key.
				stopRepeat();
				target = null;
				invalidate();
				
				return true;
			}
		}
		
		// Returning false for ACTION_DOWN in the top margin means Android delivers no further
		// events of that gesture to this view.
		return false;
	}
	
	/**
	 * Sends the targeted key's value to listeners in the order they were added; nothing is sent
	 * when there is no target or the value is disabled.
	 */
	private void emitKey() {
		KeyboardButton key = getTargetKey();
		
		if (key != null && !isDisabled(key.getValue())) {
			for (OnKeyPressListener listener : listeners) {
				listener.onKeyPress(key.getValue());
			}
		}
	}

	@Override
	public void addListener(OnKeyPressListener listener) {
		// Duplicates are kept and each registration receives every key; removeListener drops only
		// the first occurrence.
		listeners.add(listener);
	}
	
	@Override
	public void removeListener(OnKeyPressListener listener) {
		listeners.remove(listener);
	}
	
	@Override
	public void clearListeners() {
		listeners.clear();
	}
	
	private boolean isDisabled(int value) {
		return disabled.contains(value);
	}

	@Override
	public void disableKey(int... values) {
		for (int value : values)
			disabled.add(value);
		
		invalidate();
	}

	@Override
	public void enableKey(int value) {
		// Removing a value re-enables every button sharing it.
		disabled.remove(value);
		invalidate();
	}

	@Override
	public void disableAllKeys() {
		// Only this method honours isAlwaysEnabled; disableKey adds any value it is given.
		for (KeyboardButton[] row : keys)
			for (KeyboardButton key : row)
				if (!key.isAlwaysEnabled())
					disabled.add(key.getValue());
		
		invalidate();
	}

	@Override
	public void enableAllKeys() {
		disabled.clear();
		invalidate();
	}

	@Override
	public int getMetaFlags() {
		// Example: toggled-on keys with flags 1 and 4 give 5; toggle keys that are off contribute
		// nothing.
		int flags = 0;
		
		for (KeyboardButton[] row : keys)
			for (KeyboardButton key : row)
				if (key.isToggle() && key.getToggleValue())
					flags |= key.getToggleFlag();
		
		return flags;
	}
}
