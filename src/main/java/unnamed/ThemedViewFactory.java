/*
 * Builds Android widgets in code and colours them from one of two palettes. The palette is chosen
 * once, when the constructor reads the system night-mode flag, and is then held in final fields
 * that every factory method reads. Sizes pass through dp, which scales by display density and
 * truncates. Selection controls keep the chosen value in a SelectionRef shared by all of their
 * click listeners, so a tap on any row or segment sees the same current value. applySystemBars and
 * the widget methods may be called in any order once the factory exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds styled widgets (cards, buttons, toggles, sliders, selectors)
 * directly in code, colored from a light or dark palette chosen by the
 * system night mode.
 */
public final class ThemedViewFactory extends ThemeColors {
	public final Context context;
	public final boolean isDark;

	// Theme palette
	public final int background, card, textPrimary, textSecondary, accent,
			onAccent, chipColor, subtleColor, hintColor, errorColor,
			highlightColor, dividerColor;
	// The same colours under the names some screens read: subtle, and the status colours of the
	// voice line (0 warning, 1 missing, 2 fine).
	public final int subtle, color0, color1, color2;

	public ThemedViewFactory(Context context) {
		super(context);
		this.context = context;
		// Only the night bits of uiMode are compared, so an undefined night mode counts as light.
		isDark =
				(context.getResources().getConfiguration().uiMode
						& Configuration.UI_MODE_NIGHT_MASK)
						== Configuration.UI_MODE_NIGHT_YES;
		// Each colour is opaque ARGB; the first value is the dark variant and the second the light
		// one.
		background = isDark ? 0xFF121316 : 0xFFF2F3F6;
		card = isDark ? 0xFF202126 : 0xFFFFFFFF;
		textPrimary = isDark ? 0xFFF2F2F5 : 0xFF141418;
		textSecondary = isDark ? 0xFFB8BBC2 : 0xFF545860;
		accent = isDark ? 0xFF8AB4F8 : 0xFF166AE0;
		onAccent = isDark ? 0xFF101C34 : 0xFFFFFFFF;
		chipColor = isDark ? 0xFF28344E : 0xFFE4EEFD;
		subtleColor = isDark ? 0xFF303238 : 0xFFE8EAEF;
		hintColor = isDark ? 0xFF81C995 : 0xFF188038;
		errorColor = isDark ? 0xFFFDD663 : 0xFFC46200;
		highlightColor = isDark ? 0xFFF28B82 : 0xFFC5221F;
		dividerColor = isDark ? 0xFF34363C : 0xFFE8EAEF;
		subtle = subtleColor;
		color0 = errorColor;
		color1 = highlightColor;
		color2 = hintColor;
	}

	public int dp(float dp) {
		// The cast truncates toward zero: at density 2.75, dp(14) is 38.5 and becomes 38 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}

	public int dpToPx(float dp) {
		return dp(dp);
	}

	public Drawable loadDrawable(int id) {
		Drawable drawable = context.getDrawable(id);
		// getClass throws NullPointerException right here when no drawable comes back, rather than
		// failing later at a caller.
		drawable.getClass();
		return drawable;
	}

	public void applySystemBars(Activity activity) {
		activity.getClass();
		View decor = activity.getWindow().getDecorView();
		// The decor view and both system bars take the page background, so the bars blend into the
		// content.
		decor.setBackgroundColor(background);
		View content = activity.findViewById(android.R.id.content);
		if (content != null) {
			content.setOnApplyWindowInsetsListener(new ContentInsetsListener());
		}
		activity.getWindow().setStatusBarColor(background);
		activity.getWindow().setNavigationBarColor(background);
		if (Build.VERSION.SDK_INT >= 30) {
			WindowInsetsController controller =
					activity.getWindow().getInsetsController();
			if (controller != null) {
				int flags = 0;
				// In dark mode flags stays 0, so neither light appearance is requested and the
				// bars keep light icons over the dark background.
				if (!isDark) {
					flags =
							WindowInsetsController
									.APPEARANCE_LIGHT_STATUS_BARS
									| WindowInsetsController
											.APPEARANCE_LIGHT_NAVIGATION_BARS;
				}
				InsetsHelper.setSystemBarsAppearance(controller, flags);
			}
		} else {
			// Before API 30 the same light-bar request is made through the older system UI
			// visibility flags.
			int visibility = 0;
			if (!isDark) {
				visibility =
						View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
								| View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
			}
			activity.getWindow().getDecorView().setSystemUiVisibility(
					visibility);
		}
	}

	// ── Text ───────────────────────────────────────────────────────────────

	public TextView createText(
			CharSequence text, float sp, int color, boolean isBold) {
		text.getClass();
		TextView view = new TextView(context);
		view.setText(text);
		float size;
		// The requested sp is mapped down in steps with inclusive upper bounds: 16 gives 14, 19
		// gives 16, 22 gives 20, 30 gives 24, and above 34 it is scaled, so 40 gives 32.
		if (sp <= 16.0f) {
			size = 14.0f;
		} else if (sp <= 20.0f) {
			size = 16.0f;
		} else if (sp <= 23.0f) {
			size = 20.0f;
		} else if (sp <= 27.0f) {
			size = 22.0f;
		} else if (sp <= 34.0f) {
			size = 24.0f;
		} else {
			size = 0.8f * sp;
		}
		view.setTextSize(size);
		view.setTextColor(color);
		// Adds 12% to the line height without any fixed extra spacing.
		view.setLineSpacing(0.0f, 1.12f);
		if (isBold) {
			view.setTypeface(Typeface.DEFAULT_BOLD);
		}
		return view;
	}

	// Bit 2 uses the default size, bit 4 the primary text color, bit 8 a regular weight.
	public static TextView createLabel(
			ThemedViewFactory factory,
			CharSequence text,
			float sp,
			int color,
			int defaults) {
		// With defaults 12 (bits 4 and 8) the passed colour is ignored and the text is
		// primary-coloured and regular weight; with 8 alone the passed colour is kept.
		return factory.createText(
				text,
				(defaults & 2) != 0 ? 18.0f : sp,
				(defaults & 4) != 0 ? factory.textPrimary : color,
				(defaults & 8) == 0);
	}

	public TextView createTextButton(
			String text, Drawable icon, Action onClick) {
		TextView button = createText(text, 19.0f, accent, true);
		// Gravity 17 is CENTER, centring the text both ways.
		button.setGravity(17);
		button.setPadding(dp(14), dp(14), dp(14), dp(14));
		// The white mask only limits the ripple to the 30 dp rounded shape; the visible fill is
		// the chip colour.
		button.setBackground(
				new RippleDrawable(
						ColorStateList.valueOf(0x28808080),
						createRoundedBackground(chipColor, 30.0f),
						createRoundedBackground(-1, 30.0f)));
		if (icon != null) {
			int size = dp(24);
			// mutate keeps the accent tint from reaching other users of the same drawable
			// resource.
			icon.mutate().setTint(accent);
			icon.setBounds(0, 0, size, size);
			button.setCompoundDrawablesRelative(icon, null, null, null);
			button.setCompoundDrawablePadding(dp(8));
		}
		button.setOnClickListener(new ClickAction(onClick, (byte) 1));
		return button;
	}

	public TextView createBrandLabel(float sp) {
		SpannableString text = new SpannableString("Hanzap");
		// The span covers indices 3 to 5, so the last three of the six characters take the red
		// colour.
		text.setSpan(
				new ForegroundColorSpan(isDark ? 0xFFFF6E64 : 0xFFD32F2F),
				3,
				6,
				0);
		TextView view = createText(text, sp, textPrimary, true);
		view.setLetterSpacing(-0.02f);
		return view;
	}

	public TextView createCaption(String text) {
		return createText(text, 16.0f, textSecondary, false);
	}

	// ── Layouts ──────────────────────────────────────────────────────────────

	public ContentLayout createBoundedContainer() {
		ContentLayout layout = new ContentLayout(context, dp(16), dp(720));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(dp(16), dp(8), dp(16), dp(28));
		return layout;
	}

	public LinearLayout createVerticalLayout(int padding) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		return layout;
	}

	public LinearLayout createHorizontalLayout() {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// Gravity 16 is CENTER_VERTICAL, which lines up children of different heights along a row.
		layout.setGravity(16);
		return layout;
	}

	public GradientDrawable createRoundedBackground(int color, float radius) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(dp(radius));
		return drawable;
	}

	public View createDivider() {
		View divider = new View(context);
		divider.setBackgroundColor(dividerColor);
		LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(-1, dp(1));
		params.topMargin = dp(10);
		params.bottomMargin = dp(10);
		divider.setLayoutParams(params);
		return divider;
	}

	public TextView createLinkText(String totalText, Action onClick) {
		TextView link = createText(totalText.concat(""), 18.0f, accent, true);
		link.setPadding(0, dp(12), 0, dp(4));
		link.setOnClickListener(new ClickAction(onClick, (byte) 3));
		return link;
	}

	// ── Controls ───────────────────────────────────────────────────────────

	public TextView createButton(String text, Action onClick) {
		// The filled counterpart of createTextButton: accent background with onAccent text, where
		// createTextButton uses chip background with accent text.
		TextView button = createText(text, 19.0f, onAccent, true);
		button.setGravity(17);
		button.setPadding(dp(18), dp(15), dp(18), dp(15));
		button.setBackground(
				new RippleDrawable(
						ColorStateList.valueOf(0x28808080),
						createRoundedBackground(accent, 30.0f),
						createRoundedBackground(-1, 30.0f)));
		button.setOnClickListener(new ClickAction(onClick, (byte) 0));
		return button;
	}

	public TextView createSectionTitle(String text) {
		TextView title = createText(text, 16.0f, textSecondary, true);
		title.setPadding(dp(6), dp(10), 0, dp(8));
		return title;
	}

	public LanguagePicker createSegmentedControl(
			List options, Object selectedValue, ActionFunction onSelected) {
		// selectedIndex starts at -1; the selection state this method uses lives in the
		// SelectionRef built below.
		LanguagePicker segmentedControl = new LanguagePicker(context);
		segmentedControl.selectedIndex = -1;
		segmentedControl.setGravity(16);
		segmentedControl.setBackground(
				createRoundedBackground(subtleColor, 26.0f));
		segmentedControl.setPadding(dp(4), dp(4), dp(4), dp(4));
		SelectionRef selectedValue2 = new SelectionRef();
		selectedValue2.value = selectedValue;
		for (Pair option : (List<Pair>) options) {
			Object optionValue = option.first;
			String label = (String) option.second;
			// The colour and weight set here are replaced by bindSegmentSelection, which styles
			// every segment by its selection state.
			TextView textView = createLabel(this, label, 18.0f, 0, 12);
			textView.setGravity(17);
			textView.setPadding(dp(10), dp(12), dp(10), dp(12));
			textView.setMaxLines(1);
			textView.setContentDescription(label);
			textView.setOnClickListener(
					new DialogChoiceListener(
							selectedValue2,
							optionValue,
							onSelected,
							segmentedControl,
							options,
							this));
			// Zero width with weight 1 gives every segment an equal share of the row.
			segmentedControl.addView(
					textView, new LinearLayout.LayoutParams(0, -2, 1.0f));
		}
		// This has to run after the loop, because it pairs child i with options.get(i) and so
		// needs every segment in place.
		bindSegmentSelection(segmentedControl, options, selectedValue2, this);
		return segmentedControl;
	}

	// Highlights the segment whose option value equals the current selection.
	public static final void bindSegmentSelection(
			LanguagePicker segmentedControl,
			List options,
			SelectionRef selectedValue,
			ThemedViewFactory factory) {
		// Children and options are read by the same index, so the list must have at least as many
		// entries as the control has children.
		int childCount = segmentedControl.getChildCount();
		for (int index = 0; index < childCount; index++) {
			View child = segmentedControl.getChildAt(index);
			TextView textView = (TextView) child;
			boolean isSelected =
					ObjectUtils.areEqual(
							((Pair) options.get(index)).first,
							selectedValue.value);
			textView.setTextColor(
					isSelected ? factory.accent : factory.textSecondary);
			textView.setTypeface(
					isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
			// Only the selected segment gets a card-coloured pill; the others lose any background
			// and show the subtle track behind them.
			textView.setBackground(
					isSelected
							? factory.createRoundedBackground(factory.card, 22.0f)
							: null);
			textView.setSelected(isSelected);
		}
	}

	public LinearLayout createOptionList(
			ArrayList options, Object selectedValue, ActionFunction onSelected) {
		LinearLayout list = createVerticalLayout(0);
		SelectionRef selectedValue2 = new SelectionRef();
		selectedValue2.value = selectedValue;
		ArrayList markers = new ArrayList();
		int index = 0;

		for (Object option : options) {
			int currentIndex = index++;
			// currentIndex can only go negative if the counter wraps past Integer.MAX_VALUE.
			if (currentIndex < 0) {
				ArrayUtils.throwIndexOverflow();
				throw null;
			}

			CacheRow optionPair = (CacheRow) option;
			Object optionValue = optionPair.first;
			String label = (String) optionPair.second;
			Drawable icon = (Drawable) optionPair.third;

			// Dividers go only between rows, never above the first one, and their margins are
			// zeroed so the row padding alone sets the spacing.
			if (currentIndex > 0) {
				View divider = createDivider();
				ViewGroup.LayoutParams layoutParams =
						divider.getLayoutParams();
				// createDivider always sets LinearLayout params, so the null check and the cast
				// below hold.
				layoutParams.getClass();
				LinearLayout.LayoutParams params =
						(LinearLayout.LayoutParams) layoutParams;
				params.topMargin = 0;
				params.bottomMargin = 0;
				list.addView(divider);
			}

			// The marker is created with empty text, and its 22 sp maps to 20. It is added to
			// markers in row order so the row listeners can switch the markers later.
			TextView marker = createText("", 22.0f, accent, true);
			markers.add(marker);
			LinearLayout row = createHorizontalLayout();
			row.setPadding(0, dp(13), 0, dp(13));
			if (icon != null) {
				ImageView iconView = new ImageView(row.getContext());
				iconView.setImageDrawable(icon);
				LinearLayout.LayoutParams iconParams =
						new LinearLayout.LayoutParams(dp(40), dp(40));
				iconParams.setMarginEnd(dp(14));
				row.addView(iconView, iconParams);
			}

			row.addView(
					createLabel(this, label, 19.0f, 0, 12),
					new LinearLayout.LayoutParams(0, -2, 1.0f));
			row.addView(marker);
			row.setOnClickListener(
					new RowClickListener(
							selectedValue2,
							optionValue,
							options,
							onSelected,
							markers));
			list.addView(row);
			// The initial state compares against the selectedValue argument, which is the same
			// value the ref starts with; INVISIBLE keeps the space so labels stay aligned.
			marker.setVisibility(
					ObjectUtils.areEqual(optionValue, selectedValue)
							? View.VISIBLE
							: View.INVISIBLE);
		}
		return list;
	}

	public LinearLayout createCard() {
		LinearLayout card = createVerticalLayout(dp(20));
		card.setBackground(createRoundedBackground(this.card, 22.0f));
		return card;
	}

	public LinearLayout createRowWithLabel(
			FrameLayout icon, String label, String description) {
		LinearLayout row = createHorizontalLayout();
		// Gravity 48 is TOP, so the icon lines up with the first line of a wrapping text column.
		row.setGravity(48);
		row.addView(icon);
		LinearLayout textColumn = createVerticalLayout(0);
		textColumn.setPadding(dp(14), 0, 0, 0);
		textColumn.addView(createText(label, 21.0f, textPrimary, true));
		if (description != null) {
			TextView descView = createCaption(description);
			descView.setPadding(0, dp(4), 0, 0);
			textColumn.addView(descView);
		}
		row.addView(textColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));
		return row;
	}

	// Bit 2 selects the large frame, bit 4 a tinted, inset icon.
	public static FrameLayout createIconFrame(
			ThemedViewFactory factory, Drawable drawable, int style) {

		// Example: style 6 gives a 52 dp frame with a tinted icon of 0.56 × 52 = 29.12 dp, while
		// style 0 gives a 40 dp frame filled by the untinted drawable.
		float frameSize = (style & 2) != 0 ? 52.0f : 40.0f;
		boolean contentIcon = (style & 4) != 0;

		FrameLayout frame = new FrameLayout(factory.context);
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.OVAL);
		shape.setColor(factory.chipColor);
		frame.setBackground(shape);
		ImageView image = new ImageView(frame.getContext());
		// The drawable is mutated even when no tint follows.
		Drawable img = drawable.mutate();
		if (contentIcon) {
			img.setTint(factory.accent);
		}
		image.setImageDrawable(img);
		float iconScale = contentIcon ? 0.56f : 1.0f;
		frame.addView(
				image,
				new FrameLayout.LayoutParams(
						factory.dp(iconScale * frameSize),
						factory.dp(iconScale * frameSize),
						Gravity.CENTER));
		frame.setLayoutParams(
				new LinearLayout.LayoutParams(
						factory.dp(frameSize), factory.dp(frameSize)));
		return frame;
	}

	public FrameLayout createIconButton(
			int drawableId,
			Action onClick,
			String description) {
		FrameLayout button = new FrameLayout(context);
		ColorStateList rippleColor =
				ColorStateList.valueOf(0x28808080);
		GradientDrawable shape = new GradientDrawable();
		// Shape 1 is OVAL, a card-coloured circle behind the ripple.
		shape.setShape(1);
		shape.setColor(card);
		Drawable backing = shape;
		button.setBackground(
				new RippleDrawable(rippleColor, backing, null));
		button.setContentDescription(description);
		ImageView image = new ImageView(button.getContext());
		Drawable icon = loadDrawable(drawableId).mutate();
		icon.setTint(textPrimary);
		image.setImageDrawable(icon);
		// The 28 dp icon sits centred in a 52 dp button with a 10 dp gap at its start.
		button.addView(
				image,
				new FrameLayout.LayoutParams(dp(28), dp(28), Gravity.CENTER));
		LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(dp(52), dp(52));
		params.setMarginStart(dp(10));
		button.setLayoutParams(params);
		button.setOnClickListener(new ClickAction(onClick, (byte) 2));
		return button;
	}

	public LinearLayout createSliderRow(
			String label,
			int minValue,
			int maxValue,
			int value,
			ActionFunction valueFormatter,
			ActionFunction onValueChanged) {
		LinearLayout layout = createVerticalLayout(0);
		layout.setPadding(0, dp(8), 0, dp(4));
		// The formatter is called with boxed Integer values for the current value here and for the
		// minimum and maximum below, and its result is cast to CharSequence.
		CharSequence caption0 = (CharSequence) valueFormatter.invoke(value);
		int caption = accent;
		TextView caption1 = createText(caption0, 19.0f, caption, true);
		ViewGroup sliderRow = createHorizontalLayout();
		sliderRow.addView(
				createLabel(this, label, 19.0f, 0, 12),
				new LinearLayout.LayoutParams(0, -2, 1.0f));
		sliderRow.addView(caption1);
		layout.addView(sliderRow);
		SeekBar slider = new SeekBar(context);
		// SeekBar counts from 0, so the range is shifted by minValue: min 50, max 200, value 80
		// gives max 150 and progress 30. SeekListener is given minValue to shift it back.
		slider.setMax(maxValue - minValue);
		slider.setProgress(value - minValue);
		slider.setProgressTintList(ColorStateList.valueOf(caption));
		slider.setThumbTintList(ColorStateList.valueOf(caption));
		int caption2 = textSecondary;
		slider.setProgressBackgroundTintList(ColorStateList.valueOf(caption2));
		int paddingLeftRight = dp(12);
		Drawable thumb = slider.getThumb();
		int thumbRadius = (thumb != null ? thumb.getIntrinsicWidth() : 0) / 2;
		// The side padding is at least half the thumb width plus 2 dp so the thumb isn't clipped
		// at the ends: at density 3 a 48 px thumb needs 6 + 24 = 30 px, and the 36 px default
		// wins.
		int paddingLeftRight2 = Math.max(paddingLeftRight, dp(2) + thumbRadius);
		slider.setPadding(paddingLeftRight2, dp(12), paddingLeftRight2, dp(8));
		slider.setOnSeekBarChangeListener(
				new SeekListener(caption1, valueFormatter, minValue, onValueChanged));
		layout.addView(slider);
		ViewGroup rangeRow = createHorizontalLayout();
		rangeRow.addView(
				createLabel(this, (CharSequence) valueFormatter.invoke(Integer.valueOf(minValue)), 16.0f, caption2, 8),
				new LinearLayout.LayoutParams(0, -2, 1.0f));
		// Flags 8 keep the secondary colour at regular weight, and 16 sp maps to 14.
		rangeRow.addView(createLabel(this, (CharSequence) valueFormatter.invoke(Integer.valueOf(maxValue)), 16.0f, caption2, 8));
		layout.addView(rangeRow);
		// The slider, minValue, value caption and formatter are stored on the layout's tag, so
		// code holding only the row can reach them later.
		layout.setTag(new SliderTag(slider, minValue, caption1, valueFormatter));
		return layout;
	}

	public Switch createSwitchRow(CharSequence label, boolean isChecked, ActionFunction callback) {
		Switch switchRow = new Switch(context);
		switchRow.setText(label);
		// The text size is set directly, without createText's size steps.
		switchRow.setTextSize(16.0f);
		switchRow.setTextColor(textPrimary);
		switchRow.setChecked(isChecked);
		switchRow.setPadding(0, dp(10), 0, dp(10));
		// The first matching state list wins: the checked set comes first, and the empty set
		// matches every other state.
		int[][] states = new int[][]{{android.R.attr.state_checked}, {}};
		int trackOff = isDark ? -5592400 : -9407364;
		switchRow.setThumbTintList(new ColorStateList(states, new int[]{accent, trackOff}));
		switchRow.setTrackTintList(new ColorStateList(states, new int[]{accent, isDark ? -10855326 : -3091752}));
		switchRow.setOnCheckedChangeListener(new CheckedChangeListener(callback));
		return switchRow;
	}

	// ── Main-layout extras ────────────────────────────────────────────────

	public void addWithBottomGap(LinearLayout layout, View imageView) {
		layout.getClass();
		imageView.getClass();
		// Full parent width and content height, with a 14 dp gap below the added view.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
		params.bottomMargin = dp(14);
		layout.addView(imageView, params);
	}

}
