/*
 * Shows a captured bitmap full screen, scaled and panned, with the detected text plates framed on
 * top. For the selected plate it draws a label with its translation and an optional number or
 * currency warning. Around that it draws a round button, close, menu and navigation buttons,
 * hints, toasts and a modal menu panel. Touches on the buttons go through onTouchEvent for a tap
 * or a drag, other touches go to the gesture and scale detectors, and taps end in handleTap.
 * handleTap hit-tests bubbleRect, editRect, menuRect and menuItems, which onDraw rebuilds on every
 * frame. Selection changes go out through the plate callbacks, and onDraw also drives the
 * SpeakerController.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RecordingCanvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.os.Build;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class OverlayView extends View {
    public static final int NO_FLAGS;
    public String bubbleHint;
    /**
     * Label layout for the selected plate, reused by onDraw while the size, translation and
     * warning key stored in lastLayoutKey stay the same.
     */
    public StaticLayout cachedLayout;
    /**
     * Becomes true once a button touch passes the 10dp slop as a real drag; on release the new
     * position is then stored instead of a tap being handled.
     */
    public boolean moved;
    public boolean truncated;
    public BinaryOperation fullTextListener;
    public String lastWarning;
    public OverlayAction touchTarget;
    /**
     * Read together with moved to draw the highlight ring and to suppress the tap on release; it
     * is cleared on every down, up and cancel on a button target.
     */
    public boolean armed;
    /**
     * Set when a finger moves past the slop on a draggable button before it was armed; the button
     * then neither moves nor receives a tap on release.
     */
    public boolean longPressDragged;
    /**
     * Screen point of the down event on a button; every move delta and the tap position on release
     * are taken from it, not from later events.
     */
    public float downX;
    public float downY;
    /**
     * Position of the grabbed control when the touch began, so a drag sets the control to origin
     * plus delta. For the navigation buttons only the Y value is used.
     */
    public float dragOriginX;
    public float dragOriginY;
    public String message;
    /**
     * Plate whose label is drawn; it is compared by reference everywhere, so a new list with equal
     * but distinct entries loses it unless updatePlates maps it over.
     */
    public Entry selected;
    /**
     * Screen position of the bitmap's top-left corner: a bitmap point p is drawn at p * scale +
     * offset on both axes.
     */
    public float offsetX;
    /**
     * Screen rectangle of the label drawn in the last frame, or null when no label was drawn;
     * handleTap and openPlateAt hit-test against it.
     */
    public RectF bubbleRect;
    public float offsetY;
    /**
     * Padded hit area of the edit button from the last frame; it is null when there is no
     * selection or no onEdit listener.
     */
    public RectF editRect;
    public TtsSpeaker speaker;
    /**
     * Read only in onSizeChanged, so it has to be set before the view is laid out, or resized, for
     * it to take effect.
     */
    public boolean topAligned;
    public Action onSettings;
    public ComplaintListener onComplaint;
    /**
     * Set by stepPlate. A tap on the label then reports the plate through onPlateSelect once
     * before later taps go to onPlateOpen, and a tap on the same plate does not clear it.
     */
    public boolean pendingSelect;
    /**
     * Null while no panel is shown. MENU shows the main menu and REASONS shows the complaint
     * reasons for reportTarget; while it is set, handleTap only serves the panel.
     */
    public OverlayState overlayState;
    /**
     * Hash of the inputs used for the last recorded plate layer; null forces a new recording on
     * the next hardware-accelerated draw.
     */
    public Long lastDisplayHash;
    /**
     * Bounds of the panel from the last frame; taps inside it that miss every row are swallowed
     * instead of closing the menu.
     */
    public RectF menuRect;
    /**
     * While true, onDraw shows a pick hint in place of the toast, and the next tap that reaches
     * the plates picks one to report instead of selecting it.
     */
    public boolean pickingFrame;
    public Entry reportTarget;
    public String toastText;
    public ActionFunction onEdit;
    public final Bitmap bitmap;
    public final Action onClose;
    public final GraphActionTask onPlateSelect;
    public final GraphActionTask onPlateOpen;
    public final SimpleAction onBubbleTap;
    public final BinaryOperation onBubbleMoved;
    public final GraphActionTask onCutPlate;
    public final SimpleAction onCutCancel;
    /**
     * Always the sorted list produced by setPlates. Drawing, hit-testing and stepping all follow
     * this order, so plateAt returns the earliest plate when frames overlap.
     */
    public List plates;
    /**
     * Translation key shown in the label, "primary" or "second"; it also picks the model kind, the
     * warning and the speech language.
     */
    public String langKey;
    /**
     * Pairs of a panel row rectangle and its Action. onDraw clears and refills them on every
     * frame, so they match what is on screen when handleTap reads them.
     */
    public final ArrayList menuItems;
    /**
     * Translation key that the complaint panel quotes for reportTarget; openReport sets it.
     */
    public String reportKey;
    public final DelayedRunnable hideToast;
    public ScanMode mode;
    /**
     * Diameter of the round button, 56dp in pixels; bubbleX and bubbleY hold its top-left corner
     * in view pixels.
     */
    public final float bubbleSize;
    public float bubbleX;
    public float bubbleY;
    public final float density;
    public final PlateRenderer renderer;
    public final boolean isRu;
    public final String primaryLabel;
    public final String secondLabel;
    public final Paint shadowPaint;
    public final TextPaint textPaint;
    public final Paint fabPaint;
    public final Paint iconPaint;
    public final Paint spinnerPaint;
    public final Paint linePaint;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Close button position as fractions of the view width and height, so it keeps its relative
     * place across sizes. NaN selects the default placement in closeButtonCenter.
     */
    public float closeFracX;
    public float closeFracY;
    /**
     * Vertical position of both navigation buttons as a fraction of the view height; NaN makes
     * navY use a default 84dp above the bottom.
     */
    public float navFracY;
    public final boolean dragEnabled;
    public final boolean navEnabled;
    public final DelayedRunnable longPressRunnable;
    public final Paint highlightPaint;
    /**
     * Current zoom, while baseScale is the fit scale set in onSizeChanged. The view counts as
     * zoomed only above 105% of baseScale, so small pinch jitter does not count.
     */
    public float scale;
    public float baseScale;
    public final PhraseNodeProvider hoverProvider;
    /**
     * Typed as Object so the field exists on every API level; it holds a RenderNode from API 29
     * and is null below.
     */
    public final Object renderNode;
    public final Paint dotPaint;
    public final Paint panelPaint;
    public final Paint dimPaint;
    public final Paint rowPaint;
    public final TextPaint menuTitlePaint;
    public final TextPaint rowTextPaint;
    public final TextPaint warnTextPaint;
    public final int buttonAlpha;
    public final Paint bubblePaint;
    public final Path trianglePath;
    public String lastLayoutKey;
    /**
     * Text layouts for hints, toasts and messages, keyed by width and text; layoutFor keeps it
     * small by clearing it when it grows.
     */
    public final HashMap layoutCache;
    public final float statusBarHeight;
    /**
     * Single-entry cache key for warningFor, which returns lastWarning while the source,
     * translation, key and kind are unchanged.
     */
    public String lastWarningKey;
    public final Paint editFillPaint;
    public final Paint editStrokePaint;
    public final Paint editIconPaint;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Stores the callbacks and starting position of the round button, then builds every paint once
     * so onDraw allocates none for them. It also reads saved button positions and flags from
     * preferences and creates the gesture detectors and the accessibility provider.
     */
    public OverlayView(Context context, Bitmap bitmap, Action onClose, GraphActionTask onPlateSelect,
            GraphActionTask onPlateOpen, SimpleAction onBubbleTap, BinaryOperation onBubbleMoved,
            GraphActionTask onCutPlate, SimpleAction onCutCancel, int initialX, int initialY) {
        super(context);
        this.bitmap = bitmap;
        this.onClose = onClose;
        this.onPlateSelect = onPlateSelect;
        this.onPlateOpen = onPlateOpen;
        this.onBubbleTap = onBubbleTap;
        this.onBubbleMoved = onBubbleMoved;
        this.onCutPlate = onCutPlate;
        this.onCutCancel = onCutCancel;
        // An empty plate list lets drawing, hit-testing and stepping run before setPlates is ever
        // called.
        this.plates = EmptyList.INSTANCE;
        langKey = "primary";
        menuItems = new ArrayList<>();
        reportKey = "primary";
        hideToast = new DelayedRunnable(this, (byte) 0);
        mode = ScanMode.READ_ACCURATE;
        // All dp sizes in the class are multiplied by the display density; for example 56dp at
        // density 2.75 gives a 154px round button.
        bubbleSize = 56.0F * getResources().getDisplayMetrics().density;
        bubbleX = initialX;
        bubbleY = initialY;
        density = getResources().getDisplayMetrics().density;
        renderer = new PlateRenderer(context);
        // Picks between the two string sets used throughout drawing, toasts and warnings; the
        // plates' own translation keys are handled separately.
        isRu = UiLanguageHelper.getUiLanguage(context).equals("ru");
        primaryLabel = LanguagePrefs.getLanguage(context, "primary");
        secondLabel = LanguagePrefs.getLanguage(context, "second");
        Paint shadow = new Paint(1);
        shadow.setColor(-654311424);
        shadowPaint = shadow;
        TextPaint text = new TextPaint(1);
        text.setColor(-1);
        text.setTextSize(18.0F * density);
        textPaint = text;
        fabPaint = new Paint(1);
        Paint icon = new Paint(1);
        icon.setColor(-1);
        icon.setTextSize(24.0F * density);
        Paint.Align align = Paint.Align.CENTER;
        icon.setTextAlign(align);
        icon.setFakeBoldText(true);
        iconPaint = icon;
        Paint spinner = new Paint(1);
        spinner.setColor(-1);
        Paint.Style style = Paint.Style.STROKE;
        spinner.setStyle(style);
        spinner.setStrokeWidth(4.0F * density);
        Paint.Cap cap = Paint.Cap.ROUND;
        spinner.setStrokeCap(cap);
        spinnerPaint = spinner;
        Paint line = new Paint(1);
        line.setColor(-1);
        float strokeWidth = 3.0F * density;
        line.setStrokeWidth(strokeWidth);
        line.setStyle(style);
        line.setStrokeCap(cap);
        linePaint = line;
        // The gesture and scale listeners get this view, and onTouchEvent feeds them only touches
        // that miss every button.
        gestureDetector = new GestureDetector(context, new GestureAdapter(this));
        scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener((ActivityDialogHolder) this));
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener(new KeyListener2(this));
        // A NaN from these reads makes closeButtonCenter and navY fall back to their default
        // positions until the user drags a button.
        closeFracX = FloatPrefs.readFraction(context, "place_close_x");
        closeFracY = FloatPrefs.readFraction(context, "place_close_y");
        navFracY = FloatPrefs.readFraction(context, "place_nav_y");
        // Button dragging is on only when the stored value is exactly 1. When it is on, a drag
        // needs a long press first, which onTouchEvent schedules through longPressRunnable.
        dragEnabled = PrefsStore.readIntPref(0, context, "button_drag") == 1;
        navEnabled = PrefsStore.readIntPref(1, context, "nav_buttons") == 1;
        longPressRunnable = new DelayedRunnable(this, (byte) 1);
        Paint highlight = new Paint(1);
        highlight.setColor(-1);
        highlight.setStyle(style);
        highlight.setStrokeWidth(strokeWidth);
        highlightPaint = highlight;
        scale = 1.0F;
        baseScale = 1.0F;
        // The provider exposes the label and the panel rows as virtual accessibility nodes;
        // dispatchHoverEvent reads its hintSource and itemsSource to find the hovered one.
        hoverProvider = new PhraseNodeProvider(this, new WrappedAction(this, null, (byte) 0), new WrappedAction(this, null, (byte) 1),
                new OverlayHandler(this, (byte) 0), new OverlayHandler(this, (byte) 1), new WrappedAction(this, null, (byte) 2));
        int sdk = Build.VERSION.SDK_INT;
        RenderNode node = null;
        // RenderNode exists only from API 29. Below that the field stays null and onDraw draws the
        // plates directly every frame.
        if (sdk >= 29) {
            node = new RenderNode("still");
            node.setUseCompositingLayer(true, null);
        }
        renderNode = node;
        Paint dot = new Paint(1);
        dot.setColor(-1);
        dotPaint = dot;
        Paint panel = new Paint(1);
        panel.setColor(-14671578);
        panelPaint = panel;
        Paint dim = new Paint();
        dim.setColor(-1946157056);
        dimPaint = dim;
        Paint row = new Paint(1);
        row.setColor(-13355458);
        rowPaint = row;
        TextPaint title = new TextPaint(1);
        title.setColor(-1);
        title.setTextSize(21.0F * density);
        title.setFakeBoldText(true);
        menuTitlePaint = title;
        TextPaint rowText = new TextPaint(1);
        rowText.setColor(-1);
        float rowTextSize = 19.0F * density;
        rowText.setTextSize(rowTextSize);
        rowTextPaint = rowText;
        TextPaint warnText = new TextPaint(1);
        warnText.setColor(-3617838);
        warnText.setTextSize(rowTextSize);
        warnTextPaint = warnText;
        buttonAlpha = ButtonIconSettings.getButtonAlpha(context);
        // The shared button fill copies the shadow color and scales its alpha by buttonAlpha; for
        // example an alpha of 200 with buttonAlpha 128 gives 200 * 128 / 255 = 100 in integer
        // math.
        Paint bubble = new Paint(shadowPaint);
        bubble.setAlpha(shadowPaint.getAlpha() * buttonAlpha / 255);
        bubblePaint = bubble;
        trianglePath = new Path();
        lastLayoutKey = "";
        layoutCache = new HashMap<>();
        // Looks up the system status bar height by resource name; 0 when the resource is missing.
        // It sets the highest point a label may reach.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0.0F;
        lastWarningKey = "";
        Paint editFill = new Paint(1);
        editFill.setColor(-1);
        editFillPaint = editFill;
        Paint editStroke = new Paint(1);
        editStroke.setColor(-15308064);
        editStroke.setStyle(style);
        editStroke.setStrokeWidth(getResources().getDisplayMetrics().density * 2.5F);
        editStrokePaint = editStroke;
        Paint editIcon = new Paint(1);
        editIcon.setColor(-15308064);
        editIcon.setTextSize(22.0F * getResources().getDisplayMetrics().density);
        editIcon.setTextAlign(align);
        editIconPaint = editIcon;
    }

    /**
     * Width is raised to at least 1 because a StaticLayout cannot be built with zero or negative
     * width, which happens while the view has no size.
     */
    public static StaticLayout simpleLayout(String text, TextPaint paint, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width < 1 ? 1 : width).build();
    }

    public static final boolean isZoomed(OverlayView view) {
        return view.getZoomed();
    }

    /**
     * Square that encloses a circle; for example center (100, 50) with radius 10 gives (90, 40,
     * 110, 60). Used as an obstacle for label placement.
     */
    public static final RectF rectAround(ValuePair center, float radius) {
        Object x = center.first;
        float left = ((Number) x).floatValue() - radius;
        Number y = (Number) center.second;
        float top = y.floatValue() - radius;
        float right = ((Number) x).floatValue() + radius;
        float bottom = y.floatValue() + radius;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Navigation buttons are hidden while cutting, even when the preference enables them.
     */
    private final boolean getNavShown() {
        return navEnabled && mode != ScanMode.CUTTING;
    }

    /**
     * For example with baseScale 0.5 the view counts as zoomed only once scale exceeds 0.525.
     */
    private final boolean getZoomed() {
        return scale > baseScale * 1.05F;
    }

    // keeps a label of the given height on screen, but never above the top limit
    public static final float clampedY(float top, OverlayView view, float labelHeight, float y) {
        float bottom = view.getHeight() - labelHeight - 8.0F * view.density;
        return MathClamp.clamp(y, top, bottom < top ? top : bottom);
    }

    /**
     * Compares squared distances, so no square root is needed; points exactly on the circle do not
     * count.
     */
    public static boolean isNear(float x, float y, ValuePair center, float radius) {
        float dx = x - ((Number) center.first).floatValue();
        float dy = y - ((Number) center.second).floatValue();
        return dy * dy + dx * dx < radius * radius;
    }

    /**
     * Maps a rectangle from bitmap pixels to view pixels, truncating each edge to int; for example
     * left 100 at scale 0.5 with offset 20 gives 70.
     */
    public final Rect scaleRect(Rect rect) {
        float scale = this.scale;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        return new Rect((int) (rect.left * scale + offsetX), (int) (rect.top * scale + offsetY),
                (int) (rect.right * scale + offsetX), (int) (rect.bottom * scale + offsetY));
    }

    /**
     * Refuses with a three-second toast when the plate has no translation under key. Otherwise it
     * remembers the plate and key for the reasons panel and switches to REASONS.
     */
    public final void openReport(Entry entry, String key) {
        if (entry.translations.get(key) == null) {
            showToast(isRu ? "\u0423 \u044d\u0442\u043e\u0439 \u043d\u0430\u0434\u043f\u0438\u0441\u0438 \u0435\u0449\u0451 \u043d\u0435\u0442 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430"
                    : "This text has no translation yet", 3000L);
            return;
        }
        reportTarget = entry;
        reportKey = key;
        overlayState = OverlayState.REASONS;
        invalidate();
    }

    /**
     * Hit areas are checked in a fixed priority order and the first match consumes the tap. While
     * a panel is open only the panel is served; then close, menu, frame picking, the round button,
     * cutting, navigation, the edit button and the label follow, and finally the plate under the
     * point.
     */
    public final void handleTap(float x, float y) {
        OverlayState state = this.overlayState;
        int index = 0;
        if (state != null) {
            ArrayList items = this.menuItems;
            int size = items.size();
            Object found;
            // Finds the first row rectangle from the last drawn panel that contains the point;
            // when none matches, found ends as null.
            do {
                if (index >= size) {
                    found = null;
                    break;
                }
                found = items.get(index);
                index++;
            } while (!((RectF) ((ValuePair) found).first).contains(x, y));
            ValuePair item = (ValuePair) found;
            if (item != null) {
                ((Action) item.second).invoke();
                return;
            }
            // A tap inside the panel but outside every row does nothing, and a tap outside the
            // panel closes it.
            RectF panel = this.menuRect;
            if (panel != null && panel.contains(x, y)) {
                return;
            }
            dismissMenu();
            return;
        }
        ValuePair close = closeButtonCenter();
        float dp = density;
        // The touch radius of 34dp is larger than the 28dp drawn circle, so taps slightly outside
        // the button still count.
        float buttonRadius = 34.0F * dp;
        if (isNear(x, y, close, buttonRadius)) {
            onClose.invoke();
            return;
        }
        if (menuAvailable() && isNear(x, y, menuCenter(), buttonRadius)) {
            pickingFrame = false;
            this.overlayState = OverlayState.MENU;
            invalidate();
            return;
        }
        // Frame picking ends on any tap; a tap on a plate selects it in primary and opens its
        // reasons panel, while a tap elsewhere just redraws without the hint.
        if (pickingFrame) {
            pickingFrame = false;
            Entry entry = plateAt(x, y);
            if (entry != null) {
                this.selected = entry;
                langKey = "primary";
                openReport(entry, "primary");
                return;
            }
            invalidate();
            return;
        }
        if (bubbleBounds().contains(x, y)) {
            onBubbleTap.invoke();
            return;
        }
        // In cutting mode a tap on a plate reports the tap's X in bitmap pixels; for example x 300
        // with offset 20 and scale 0.5 gives 560. A tap elsewhere cancels cutting.
        if (mode == ScanMode.CUTTING) {
            Entry entry = plateAt(x, y);
            if (entry != null) {
                Integer cutX = (int) ((x - offsetX) / scale);
                this.onCutPlate.apply(entry, cutX);
                return;
            }
            onCutCancel.invoke();
            return;
        }
        if (getNavShown() && isNear(x, y, navCenter(false), 36.0F * dp)) {
            stepPlate(-1);
            return;
        }
        if (getNavShown() && isNear(x, y, navCenter(true), 36.0F * dp)) {
            stepPlate(1);
            return;
        }
        // The edit button is tested before the label because its padded area overlaps the label's
        // top-right corner.
        Entry selected = this.selected;
        if (selected != null) {
            RectF edit = this.editRect;
            if (edit != null && edit.contains(x, y)) {
                ActionFunction onEdit = this.onEdit;
                if (onEdit != null) {
                    onEdit.invoke(selected);
                }
                return;
            }
        }
        if (selected != null) {
            RectF label = this.bubbleRect;
            if (label != null && label.contains(x, y)) {
                // A truncated label first offers the full text, when a listener is set. A pending
                // selection from stepPlate is confirmed through onPlateSelect once, and after that
                // taps open the plate.
                if (truncated) {
                    BinaryOperation fullText = fullTextListener;
                    if (fullText != null) {
                        fullText.apply(selected, langKey);
                        return;
                    }
                }
                if (pendingSelect) {
                    pendingSelect = false;
                    onPlateSelect.apply(selected, langKey);
                    return;
                }
                onPlateOpen.apply(selected, langKey);
                return;
            }
        }
        // Anything left selects, toggles or clears the plate under the point.
        selectOrClear(plateAt(x, y));
    }

    /**
     * Tells accessibility services that the subtree changed, with event type 2048 (window content
     * changed) and change type 1 (subtree). It does nothing when accessibility is off or the view
     * has no parent.
     */
    public final void sendContentChanged() {
        View view = hoverProvider.view;
        AccessibilityManager manager = view.getContext().getSystemService(AccessibilityManager.class);
        if (manager != null && manager.isEnabled()) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                AccessibilityEvent event = AccessibilityEvent.obtain(2048);
                event.setContentChangeTypes(1);
                event.setSource(view);
                parent.requestSendAccessibilityEvent(view, event);
            }
        }
    }

    /** Redraws and tells accessibility services the content changed (after the plates change). */
    public final void refresh() {
        invalidate();
        sendContentChanged();
    }

    /**
     * Built fresh from bubbleX, bubbleY and bubbleSize, so it always matches the latest drag or
     * clamp.
     */
    public final RectF bubbleBounds() {
        float x = bubbleX;
        float y = bubbleY;
        float size = bubbleSize;
        return new RectF(x, y, x + size, size + y);
    }

    @Override
    public final boolean dispatchHoverEvent(MotionEvent event) {
        PhraseNodeProvider provider = this.hoverProvider;
        AccessibilityManager manager = provider.view.getContext().getSystemService(AccessibilityManager.class);
        if (manager != null && manager.isTouchExplorationEnabled()) {
            int hovered;
            if (event.getAction() != 10) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (((Rect) ((ValuePair) provider.hintSource.invoke()).second).contains(x, y)) {
                    hovered = 100000;
                } else {
                    Iterator iterator = ((List) provider.itemsSource.invoke()).iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((Rect) ((ValuePair) iterator.next()).second).contains(x, y)) {
                            break;
                        }
                        index++;
                    }
                    Integer found = index;
                    if (index < 0) {
                        found = null;
                    }
                    if (found != null) {
                        hovered = found;
                    } else {
                        hovered = Integer.MIN_VALUE;
                    }
                }
            } else {
                hovered = Integer.MIN_VALUE;
            }
            int previous = provider.hoveredId;
            // On a change, an enter event (128) goes to the new node before an exit event (256)
            // goes to the old one. The hover is consumed while it is over a virtual node.
            if (hovered != previous) {
                provider.hoveredId = hovered;
                if (hovered != Integer.MIN_VALUE) {
                    provider.sendEvent(hovered, 128);
                }
                if (previous != Integer.MIN_VALUE) {
                    provider.sendEvent(previous, 256);
                }
            }
            if (hovered != Integer.MIN_VALUE) {
                return true;
            }
        }
        if (!super.dispatchHoverEvent(event)) {
            return false;
        }
        return true;
    }

    // centers the image when it is smaller than the view, otherwise keeps it covering the view
    public final void clampOffsets() {
        Bitmap bitmap = this.bitmap;
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        offsetX = width <= getWidth() ? (getWidth() - width) / 2.0F : MathClamp.clamp(offsetX, getWidth() - width, 0.0F);
        offsetY = height <= getHeight() ? (getHeight() - height) / 2.0F : MathClamp.clamp(offsetY, getHeight() - height, 0.0F);
    }

    /**
     * Uses the saved fractions only when both are set and the view has a width. The left limit
     * keeps 68dp free for the menu button plus a 28dp margin, and the other edges keep 28dp.
     * Otherwise the button sits 44dp from the right and 72dp from the top.
     */
    public final ValuePair closeButtonCenter() {
        float dp = density;
        float margin = 28.0F * dp;
        if (!Float.isNaN(closeFracX) && !Float.isNaN(closeFracY) && getWidth() != 0) {
            float maxX;
            float minX;
            float maxY;
            return new ValuePair(MathClamp.clamp(closeFracX * getWidth(), 68.0F * dp + margin,
                    (maxX = getWidth() - margin) < (minX = 68.0F * dp + margin) ? minX : maxX),
                    MathClamp.clamp(closeFracY * getHeight(), margin, (maxY = getHeight() - margin) < margin ? margin : maxY));
        }
        return new ValuePair(getWidth() - 44.0F * dp, 72.0F * dp);
    }

    /**
     * Returns whether a panel or frame picking was active; it clears both together with
     * reportTarget, so a later reasons panel needs openReport again.
     */
    public final boolean dismissMenu() {
        if (overlayState == null && !pickingFrame) {
            return false;
        }
        overlayState = null;
        pickingFrame = false;
        reportTarget = null;
        invalidate();
        return true;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider() {
        return hoverProvider;
    }

    public final String getBubbleHint() {
        return bubbleHint;
    }

    public final String getMessage() {
        return message;
    }

    public final ScanMode getMode() {
        return mode;
    }

    public final ComplaintListener getOnComplaint() {
        return onComplaint;
    }

    public final ActionFunction getOnEdit() {
        return onEdit;
    }

    public final BinaryOperation getOnFullText() {
        return fullTextListener;
    }

    public final Action getOnSettings() {
        return onSettings;
    }

    public final List<Entry> getPlates() {
        return plates;
    }

    public final boolean getReading() {
        return mode == ScanMode.READING;
    }

    public final TtsSpeaker getSpeaker() {
        return speaker;
    }

    public final boolean getTopAligned() {
        return topAligned;
    }

    /**
     * Centers the text box horizontally with a width of 80% of the view, and places the text
     * bottom 150dp above the view bottom, padded by 16dp and 14dp.
     */
    public final void drawHint(Canvas canvas, String text) {
        Layout layout = layoutFor((int) (getWidth() * 0.8F), text);
        float left = (getWidth() - layout.getWidth()) / 2.0F;
        float height = getHeight();
        float dp = density;
        float top = height - 150.0F * dp - layout.getHeight();
        float padX;
        float padY;
        RectF box = new RectF(left - (padX = 16.0F * dp), top - (padY = 14.0F * dp), layout.getWidth() + left + padX,
                layout.getHeight() + top + padY);
        float corner = 12.0F * dp;
        canvas.drawRoundRect(box, corner, corner, shadowPaint);
        canvas.save();
        canvas.translate(left, top);
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws a 28dp circle and a two-segment chevron 10dp on each side. With upward true, dy is
     * -5dp, so the ends sit 5dp below the center and the tip 5dp above it; with false it points
     * down.
     */
    public final void drawNavButton(Canvas canvas, ValuePair center, boolean upward) {
        float cx = ((Number) center.first).floatValue();
        float cy = ((Number) center.second).floatValue();
        float dp = getResources().getDisplayMetrics().density;
        Paint paint = bubblePaint;
        Paint stroke = linePaint;
        Path path = trianglePath;
        canvas.drawCircle(cx, cy, 28.0F * dp, paint);
        float half = dp * 10.0F;
        float dy;
        if (upward) {
            dy = -half / 2.0F;
        } else {
            dy = half / 2.0F;
        }
        path.rewind();
        float baseY = cy - dy;
        path.moveTo(cx - half, baseY);
        path.lineTo(cx, cy + dy);
        path.lineTo(cx + half, baseY);
        canvas.drawPath(path, stroke);
    }

    /**
     * Paints the whole canvas black first, because the bitmap may not cover the view. Each frame's
     * color depends on whether the plate has a primary translation, and in cutting mode every
     * frame uses the same color.
     */
    public final void drawPlates(Canvas canvas) {
        canvas.drawColor(-16777216);
        float left = this.offsetX;
        float top = this.offsetY;
        Bitmap bitmap = this.bitmap;
        float right = bitmap.getWidth() * scale + left;
        float currentTop = this.offsetY;
        float bottom = bitmap.getHeight() * scale + currentTop;
        canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom), null);
        boolean cutting;
        if (mode == ScanMode.CUTTING) {
            cutting = true;
        } else {
            cutting = false;
        }
        for (Entry entry : (List<Entry>) this.plates) {
            boolean isSelected = entry == selected;
            int color = entry.translations.get("primary") != null ? -27392 : -1433497965;
            RectF frame = plateRect(entry);
            int frameColor = cutting ? -27392 : color;
            renderer.drawFrame(canvas, frame, frameColor, isSelected, cutting);
        }
    }

    /**
     * Maps the plate to screen space and lets the renderer expand it to the drawn frame; taps are
     * tested against this frame rather than the raw bounds.
     */
    public final RectF plateRect(Entry entry) {
        Rect rect = scaleRect(entry.bounds);
        return renderer.computeBounds(rect);
    }

    /**
     * The NUL separator keeps width and text apart in the key. The cache is cleared once it holds
     * more than 8 entries, so it never exceeds 9 layouts.
     */
    public final StaticLayout layoutFor(int width, String text) {
        String key = width + "\0" + text;
        HashMap cache = layoutCache;
        StaticLayout cached = (StaticLayout) cache.get(key);
        if (cached != null) {
            return cached;
        }
        if (cache.size() > 8) {
            cache.clear();
        }
        StaticLayout layout = PlateRenderer.build(text, width, textPaint);
        cache.put(key, layout);
        return layout;
    }

    /**
     * Does nothing in cutting mode. A point on the current label reselects the current plate;
     * otherwise it selects the plate under the point, and nothing happens when there is none.
     */
    public final void openPlateAt(float x, float y) {
        if (mode != ScanMode.CUTTING) {
            Entry entry = this.selected;
            RectF label;
            if (entry == null || (label = this.bubbleRect) == null || !label.contains(x, y)) {
                entry = plateAt(x, y);
                if (entry == null) {
                    return;
                }
            }
            selectPlate(entry);
            return;
        }
    }

    /**
     * The translation key comes from the stored default-language setting. Unlike selectOrClear it
     * never toggles the selection off and never copies to the clipboard.
     */
    public final void selectPlate(Entry entry) {
        List languages = LanguagePrefs.LANGUAGES;
        Context context = getContext();
        String key;
        if (LanguagePrefs.isSecondDefault(context)) {
            key = "second";
        } else {
            key = "primary";
        }
        langKey = key;
        this.selected = entry;
        pendingSelect = false;
        this.onPlateSelect.apply(entry, key);
        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT >= 29) {
            ((RenderNode) this.renderNode).discardDisplayList();
        }
        lastDisplayHash = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Object node;
        // The plate layer is recorded into the RenderNode only on hardware-accelerated canvases on
        // API 29 and later; other canvases draw it directly every frame.
        if (canvas.isHardwareAccelerated() && Build.VERSION.SDK_INT >= 29 && (node = this.renderNode) != null) {
            // FNV-1a hash of everything the recorded plate layer depends on
            long hash = (((((0xcbf29ce484222325L ^ ((long) getWidth() << 32 | getHeight())) * 1099511628211L
                    ^ ((long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL))
                    * 1099511628211L ^ Float.floatToRawIntBits(scale)) * 1099511628211L ^ (mode == ScanMode.CUTTING ? 1L : 0L))
                    * 1099511628211L ^ this.plates.size()) * 1099511628211L;
            // Each plate adds its identity hash, whether it has a primary translation and whether
            // it is selected, together with its position, so reordering or replacing plates
            // changes the hash. The negative-index check guards an overflowing counter.
            Iterator iterator = this.plates.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    ArrayHelpers.throwIndexOverflow();
                    throw null;
                }
                Entry plate = (Entry) next;
                hash = ((hash ^ ((long) System.identityHashCode(plate) << 2 | (plate.translations.get("primary") != null ? 1L : 0L)
                        | (plate == this.selected ? 2L : 0L))) * 1099511628211L ^ index) * 1099511628211L;
                index = nextIndex;
            }
            RenderNode plateNode = (RenderNode) node;
            Long lastHash;
            // Records again when no display list exists, no hash was stored, or the hash changed.
            // Panning, zooming, selecting or changing plates redraws the layer, and other frames
            // reuse it.
            if (!plateNode.hasDisplayList() || (lastHash = this.lastDisplayHash) == null || hash != lastHash.longValue()) {
                plateNode.setPosition(0, 0, getWidth(), getHeight());
                RecordingCanvas recording = plateNode.beginRecording(getWidth(), getHeight());
                try {
                    drawPlates(recording);
                } finally {
                    plateNode.endRecording();
                }
                this.lastDisplayHash = hash;
            }
            canvas.drawRenderNode(plateNode);
        } else {
            drawPlates(canvas);
        }
        // Cleared before drawing so that, when no label or edit button is drawn this frame, taps
        // cannot hit stale rectangles.
        this.bubbleRect = null;
        editRect = null;
        Entry entry = this.selected;
        boolean ru = isRu;
        float dp = density;
        if (entry != null) {
            // While the plate has no translation under langKey, a placeholder string is shown, in
            // Russian or English depending on isRu.
            String translation = (String) entry.translations.get(this.langKey);
            CharSequence content = translation;
            if (content == null) {
                if (ru) {
                    translation = "\u041f\u0435\u0440\u0435\u0432\u043e\u0434\u0438\u0442\u0441\u044f\u2026";
                    content = translation;
                } else {
                    translation = "Translating\u2026";
                    content = translation;
                }
            }
            // A warning cached on the plate wins; otherwise warningFor computes one, which returns
            // null for most plates.
            String warning = entry.cachedWarning;
            if (warning == null) {
                warning = warningFor(entry, this.langKey);
            }
            // The key covers view size, translation and warning, so the expensive shrink and
            // truncation below run only when one of them changes.
            String layoutKey = getWidth() + "\u00d7" + getHeight() + "\0" + translation + "\0" + warning;
            StaticLayout layout = cachedLayout;
            PlateRenderer renderer = this.renderer;
            if (layout == null || !layoutKey.equals(lastLayoutKey)) {
                // The warning goes on its own line, and only that part takes the renderer's text
                // color; 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                if (warning != null) {
                    String combined = TextJoin.join(translation, "\n", warning);
                    SpannableString spannable = new SpannableString(combined);
                    int color = renderer.textColor;
                    spannable.setSpan(new ForegroundColorSpan(color), translation.length() + 1, spannable.length(), 33);
                    content = spannable;
                }
                int maxWidth = renderer.getMaxWidth(getWidth());
                TextPaint basePaint = renderer.textPaint;
                layout = PlateRenderer.build(content, maxWidth, basePaint);
                float maxHeight = getHeight() - 96.0F * dp;
                TextPaint paint = basePaint;
                float shrink = 1.0F;
                // shrink the text step by step, down to 80%, until it fits
                for (; ((Number) renderer.measureLayout(layout).second).floatValue() > maxHeight && shrink > 0.81F;
                        layout = PlateRenderer.build(content, renderer.getMaxWidth(getWidth()), paint)) {
                    shrink = Math.max(0.8F, 0.9F * shrink);
                    paint = new TextPaint(basePaint);
                    paint.setTextSize(basePaint.getTextSize() * shrink);
                }
                truncated = false;
                // When even the smallest text is too tall and there are more than two lines, the
                // number of lines that fit is computed and one line is left free for the footer.
                // Example: a 1000px limit, 40px of non-text height and 60px lines give 960 / 60 -
                // 1 = 15 lines, at least 1 and at most lineCount - 1.
                if (((Number) renderer.measureLayout(layout).second).floatValue() > maxHeight && layout.getLineCount() > 2) {
                    int visibleLines = MathClamp.clampInt((int) ((maxHeight - (((Number) renderer.measureLayout(layout).second).floatValue() - layout.getHeight()))
                            / ((float) layout.getHeight() / layout.getLineCount())) - 1, 1, layout.getLineCount() - 1);
                    String footer = ru ? "\u2026 \u0432\u0435\u0441\u044c \u0442\u0435\u043a\u0441\u0442 \u25b8"
                            : "\u2026 full text \u25b8";
                    // Cuts the content at the end of the last visible line and adds a colored
                    // footer line; truncated then makes a tap on the label offer the full text.
                    String head = StringHelpers.trim(content.subSequence(0, layout.getLineEnd(visibleLines - 1)).toString()).toString();
                    String shortened = head + "\n" + footer;
                    SpannableString spannable = new SpannableString(shortened);
                    int color = renderer.textColor;
                    spannable.setSpan(new ForegroundColorSpan(color), head.length() + 1, spannable.length(), 33);
                    layout = PlateRenderer.build(spannable, renderer.getMaxWidth(getWidth()), paint);
                    truncated = true;
                }
                cachedLayout = layout;
                lastLayoutKey = layoutKey;
            }
            Pair size = renderer.measureLayout(layout);
            float labelWidth = ((Number) size.first).floatValue();
            float labelHeight = ((Number) size.second).floatValue();
            Rect plate = scaleRect(entry.bounds);
            float left = plate.left;
            float margin = 8.0F * dp;
            float maxLeft = getWidth() - labelWidth - margin;
            // Prefers to align the label with the plate's left edge, kept 8dp inside both view
            // edges.
            float preferredX = MathClamp.clamp(left, margin, maxLeft < margin ? margin : maxLeft);
            RectF frame = plateRect(entry);
            // A plate ending above 70% of the view height prefers a label below it; a plate lower
            // down prefers a label above it.
            int plateHigh = plate.bottom < getHeight() * 0.7F ? 1 : 0;
            float inset = 4.0F * dp;
            float minTop = statusBarHeight + inset;
            float bottom = frame.bottom;
            float gap = 6.0F * dp;
            // Both Y positions are clamped to the screen. fitsAbove uses the unclamped value, so
            // the above position is offered only when it would not be pushed down under the status
            // bar.
            float belowY = clampedY(minTop, this, labelHeight, gap + bottom);
            float aboveY = clampedY(minTop, this, labelHeight, frame.top - gap - labelHeight);
            int fitsAbove = frame.top - gap - labelHeight >= minTop ? 1 : 0;
            // screen areas the label should not cover
            ArrayList obstacles = new ArrayList<>();
            ValuePair close = closeButtonCenter();
            float closeRadius = 32.0F * dp;
            obstacles.add(rectAround(close, closeRadius));
            if (menuAvailable()) {
                obstacles.add(rectAround(menuCenter(), closeRadius));
            }
            if (getNavShown()) {
                ValuePair previous = navCenter(false);
                float navRadius = 34.0F * dp;
                obstacles.add(rectAround(previous, navRadius));
                obstacles.add(rectAround(navCenter(true), navRadius));
            }
            RectF bubble = bubbleBounds();
            RectF bubbleArea = new RectF(bubble);
            // A negative inset grows the rectangle, so the label keeps 4dp clear of the round
            // button.
            float grow = -inset;
            bubbleArea.inset(grow, grow);
            obstacles.add(bubbleArea);
            Float preferredXBoxed = preferredX;
            float rightmost = getWidth() - labelWidth - margin;
            // X candidates in order: aligned with the plate, flush right, flush left. For narrow
            // views the right one is raised to the margin.
            Iterable xCandidates = ArrayHelpers.listOf(new Float[]{preferredXBoxed, rightmost < margin ? margin : rightmost, margin});
            List preferredY = fitsAbove == 0 ? ArrayHelpers.singletonList(Float.valueOf(belowY))
                    : plateHigh != 0 ? ArrayHelpers.listOf(new Float[]{Float.valueOf(belowY), Float.valueOf(aboveY)})
                    : ArrayHelpers.listOf(new Float[]{Float.valueOf(aboveY), Float.valueOf(belowY)});
            ArrayList yCandidates = new ArrayList<>(preferredY);
            ArrayList blocking = new ArrayList<>();
            int obstacleTotal = obstacles.size();
            int i = 0;
            // Collects obstacles that would overlap a label placed just below the plate. The
            // lowest bottom among them then adds one more Y candidate just under them, clamped to
            // the screen.
            while (i < obstacleTotal) {
                Object item = obstacles.get(i);
                i++;
                RectF obstacle = (RectF) item;
                float top = obstacle.top;
                float plateBottom = frame.bottom;
                if (top < gap + plateBottom + labelHeight && obstacle.bottom > plateBottom) {
                    blocking.add(item);
                }
            }
            Iterator iterator = blocking.iterator();
            Number lowest;
            if (!iterator.hasNext()) {
                lowest = null;
            } else {
                float maxBottom = ((RectF) iterator.next()).bottom;
                while (iterator.hasNext()) {
                    maxBottom = Math.max(maxBottom, ((RectF) iterator.next()).bottom);
                }
                lowest = maxBottom;
            }
            if (lowest != null) {
                yCandidates.add(Float.valueOf(clampedY(minTop, this, labelHeight, lowest.floatValue() + gap)));
            }
            // Builds the grid in x-major order, each X with every Y in turn, so the preferred X
            // with the preferred Y is tested first.
            ArrayList candidates = new ArrayList<>();
            for (Number xValue : (Iterable<Number>) xCandidates) {
                float candidateX = xValue.floatValue();
                int capacity = CollectionSizes.sizeOf(yCandidates);
                ArrayList row = new ArrayList<>(capacity);
                int yTotal = yCandidates.size();
                int j = 0;
                while (j < yTotal) {
                    Object yValue = yCandidates.get(j);
                    j++;
                    float candidateY = ((Number) yValue).floatValue();
                    Float boxedX = candidateX;
                    Float boxedY = candidateY;
                    row.add(new ValuePair(boxedX, boxedY));
                }
                CollectionUtils.addAll(row, candidates);
            }
            // pick the first position with the least overlap with the obstacles
            ValuePair best = (ValuePair) candidates.get(0);
            int candidateTotal = candidates.size();
            float bestOverlap = Float.MAX_VALUE;
            int k = 0;
            while (k < candidateTotal) {
                Object item = candidates.get(k);
                k++;
                ValuePair candidate = (ValuePair) item;
                Object first = candidate.first;
                Object second = candidate.second;
                float candidateLeft = ((Number) first).floatValue();
                Number candidateTopValue = (Number) second;
                float candidateTop = candidateTopValue.floatValue();
                float candidateRight = ((Number) candidate.first).floatValue() + labelWidth;
                float candidateBottom = candidateTopValue.floatValue() + labelHeight;
                RectF box = new RectF(candidateLeft, candidateTop, candidateRight, candidateBottom);
                int count = obstacles.size();
                double overlap = 0.0;
                int m = 0;
                while (m < count) {
                    Object o = obstacles.get(m);
                    m++;
                    RectF obstacle = (RectF) o;
                    RectF intersection = new RectF();
                    float area;
                    if (intersection.setIntersect(box, obstacle)) {
                        float width = intersection.width();
                        area = intersection.height() * width;
                    } else {
                        area = 0.0F;
                    }
                    overlap += (double) area;
                }
                float overlapArea = (float) overlap;
                if (overlapArea < bestOverlap - 1.0F) {
                    bestOverlap = overlapArea;
                    best = candidate;
                }
                if (bestOverlap < 1.0F) {
                    break;
                }
            }
            float labelX = ((Number) best.first).floatValue();
            float labelY = ((Number) best.second).floatValue();
            // The kind of the shown translation picks the main color; a manual kind override adds
            // a second color when it is set.
            ModelKind kind = (ModelKind) entry.kinds.get(this.langKey);
            List colors = PlateRenderer.COLORS;
            int kindColor = QualityOrder.colorFor(renderer.palette, kind);
            ModelKind override = entry.kindOverride;
            Integer overrideColor = override != null ? Integer.valueOf(QualityOrder.colorFor(renderer.palette, override)) : null;
            RectF label = this.renderer.drawLabel(canvas, labelX, labelY, layout, kindColor, overrideColor);
            this.bubbleRect = label;
            RectF editArea;
            // Places the edit circle on the label's top-right corner, shifted out by 20% of its
            // radius and kept 4dp inside the view. The tap area adds 6dp around the circle.
            if (this.onEdit != null) {
                float radius = 22.0F * dp;
                float right = label.right;
                float shift = 0.2F * radius;
                float cx = right + shift;
                float maxCx = getWidth() - radius - inset;
                if (cx > maxCx) {
                    cx = maxCx;
                }
                float cy = label.top - shift;
                float minCy = inset + radius;
                if (cy < minCy) {
                    cy = minCy;
                }
                canvas.drawCircle(cx, cy, radius, editFillPaint);
                canvas.drawCircle(cx, cy, radius, editStrokePaint);
                Paint paint = editIconPaint;
                float ascent = paint.ascent();
                canvas.drawText("\u270e", cx, cy - (paint.descent() + ascent) / 2.0F, paint);
                editArea = new RectF(cx - radius - gap, cy - radius - gap, cx + radius + gap, cy + radius + gap);
            } else {
                editArea = null;
            }
            editRect = editArea;
        }
        // Speaks only when the selected plate's identity or the shown text changes, so redraws do
        // not repeat speech. Without a selection it stops ongoing speech, while a plate without a
        // translation leaves it as is. Before the speaker is ready, the latest text and language
        // are stored in pending.
        TtsSpeaker speaker = this.speaker;
        if (speaker != null) {
            Entry current = this.selected;
            Integer id;
            if (current != null) {
                id = System.identityHashCode(current);
            } else {
                id = null;
            }
            Entry currentAgain = this.selected;
            String text;
            if (currentAgain != null) {
                text = (String) currentAgain.translations.get(this.langKey);
            } else {
                text = null;
            }
            String language;
            if (Equality.areEqual(this.langKey, "primary")) {
                language = primaryLabel;
            } else {
                language = secondLabel;
            }
            if (id == null) {
                if (speaker.currentId != null) {
                    speaker.stop();
                }
            } else if (text != null) {
                int idValue = id;
                Integer currentId = speaker.currentId;
                if (currentId == null || idValue != currentId.intValue() || !text.equals(speaker.currentText)) {
                    speaker.currentId = id;
                    speaker.currentText = text;
                    if (speaker.ready) {
                        speaker.speak(text, language);
                    } else {
                        speaker.pending = new ValuePair(text, language);
                    }
                }
            }
        }
        String message = this.message;
        Paint shadow = shadowPaint;
        // The message box is centered in the view with 80% text width; while a message is shown,
        // the round button's hint is not drawn.
        if (message != null) {
            Layout layout = layoutFor((int) (getWidth() * 0.8F), message);
            float left = (getWidth() - layout.getWidth()) / 2.0F;
            float top = (getHeight() - layout.getHeight()) / 2.0F;
            float padX = 16.0F * dp;
            float padY = 14.0F * dp;
            float right = layout.getWidth() + left + padX;
            float bottom = layout.getHeight() + top + padY;
            RectF box = new RectF(left - padX, top - padY, right, bottom);
            float corner = 12.0F * dp;
            canvas.drawRoundRect(box, corner, corner, shadow);
            canvas.save();
            canvas.translate(left, top);
            layout.draw(canvas);
            canvas.restore();
        }
        RectF fab = bubbleBounds();
        float centerX = fab.centerX();
        float centerY = fab.centerY();
        int ordinal = mode.ordinal();
        // The button color depends on the mode's ordinal: ordinals 0 and 3 each have their own
        // color and every other mode shares a third.
        int fabColor = ordinal != 0 ? ordinal != 3 ? -350327076 : -252672236 : -349659046;
        Paint fill = fabPaint;
        fill.setColor(fabColor);
        // setColor resets the alpha just before, so scaling by buttonAlpha here does not compound
        // from frame to frame.
        fill.setAlpha(fill.getAlpha() * buttonAlpha / 255);
        float fabRadius = bubbleSize / 2.0F;
        canvas.drawCircle(centerX, centerY, fabRadius, fill);
        ScanMode currentMode = mode;
        if (currentMode == ScanMode.READING) {
            // The arc start turns 0.36 degrees per millisecond, one turn per second; for example
            // uptime ending in 250ms gives 90 degrees. The 40ms redraw keeps it spinning only
            // while in READING mode.
            float startAngle = SystemClock.uptimeMillis() % 1000L * 0.36F;
            float spinnerRadius = 14.0F * dp;
            canvas.drawArc(new RectF(centerX - spinnerRadius, centerY - spinnerRadius, centerX + spinnerRadius, spinnerRadius + centerY),
                    startAngle, 270.0F, false, spinnerPaint);
            postInvalidateDelayed(40L);
        } else {
            String label = currentMode == ScanMode.CUT ? "T\u2702" : "T\u2713";
            Paint paint = iconPaint;
            float ascent = paint.ascent();
            canvas.drawText(label, centerX, centerY - (paint.descent() + ascent) / 2.0F, paint);
        }
        if (this.message == null) {
            String hint = bubbleHint;
            if (hint != null) {
                // The hint box goes to the left of the button with an 8dp gap, flips to the right
                // side when it would cross the left margin, and is vertically centered on the
                // button within the view.
                Layout layout = layoutFor((int) (getWidth() * 0.7F), hint);
                float boxWidth = 24.0F * dp + layout.getWidth();
                float boxHeight = 18.0F * dp + layout.getHeight();
                float leftOfFab = fab.left - boxWidth;
                float margin = 8.0F * dp;
                float boxLeft = leftOfFab - margin;
                if (boxLeft < margin) {
                    boxLeft = fab.right + margin;
                }
                float preferredTop = centerY - boxHeight / 2.0F;
                float maxTop = getHeight() - boxHeight - margin;
                float boxTop = MathClamp.clamp(preferredTop, margin, maxTop < margin ? margin : maxTop);
                RectF box = new RectF(boxLeft, boxTop, boxWidth + boxLeft, boxHeight + boxTop);
                float corner = 9.0F * dp;
                canvas.drawRoundRect(box, corner, corner, shadow);
                canvas.save();
                canvas.translate(12.0F * dp + boxLeft, corner + boxTop);
                layout.draw(canvas);
                canvas.restore();
            }
        }
        float buttonDp = getResources().getDisplayMetrics().density;
        ValuePair close = closeButtonCenter();
        float closeX = ((Number) close.first).floatValue();
        float closeY = ((Number) close.second).floatValue();
        Paint buttonPaint = bubblePaint;
        Paint strokePaint = linePaint;
        // The close button is a 28dp circle with a cross whose arms reach 10dp from the center.
        float buttonRadius = buttonDp * 28.0F;
        canvas.drawCircle(closeX, closeY, buttonRadius, buttonPaint);
        float arm = buttonDp * 10.0F;
        float crossLeft = closeX - arm;
        float crossRight = closeX + arm;
        float crossTop = closeY - arm;
        float crossBottom = closeY + arm;
        canvas.drawLine(crossLeft, crossTop, crossRight, crossBottom, strokePaint);
        canvas.drawLine(crossLeft, crossBottom, crossRight, crossTop, strokePaint);
        // The menu button shows three dots 8dp apart vertically, in the same fill as the close
        // button.
        if (menuAvailable()) {
            ValuePair menu = menuCenter();
            float menuX = ((Number) menu.first).floatValue();
            float menuY = ((Number) menu.second).floatValue();
            Paint dots = this.dotPaint;
            canvas.drawCircle(menuX, menuY, buttonRadius, buttonPaint);
            for (int row = -1; row < 2; row++) {
                canvas.drawCircle(menuX, row * 8.0F * buttonDp + menuY, 3.2F * buttonDp, dots);
            }
        }
        // The left button, reached through navCenter(false), steps back and is drawn with an
        // upward chevron; the right one steps forward and points down.
        if (getNavShown()) {
            drawNavButton(canvas, navCenter(false), true);
            drawNavButton(canvas, navCenter(true), false);
        }
        // The frame-picking hint takes the place of any toast while picking is active.
        if (pickingFrame) {
            drawHint(canvas,
                    ru
                    ? "\u041d\u0430\u0436\u043c\u0438\u0442\u0435 \u043d\u0430 \u0440\u0430\u043c\u043a\u0443 \u043d\u0430\u0434\u043f\u0438\u0441\u0438 \u0441 \u043f\u043b\u043e\u0445\u0438\u043c \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u043e\u043c"
                    : "Tap the frame of the badly translated text");
        } else {
            String toast = this.toastText;
            if (toast != null) {
                drawHint(canvas, toast);
            }
        }
        OverlayAction target = this.touchTarget;
        // The ring is drawn only while a button touch is armed or dragging. Target ordinal 0 rings
        // the round button 6dp outside its edge, 1 rings close and menu, 2 rings both navigation
        // buttons.
        if (target != null && (moved || armed)) {
            int targetOrdinal = target.ordinal();
            Paint highlight = this.highlightPaint;
            if (targetOrdinal != 0) {
                if (targetOrdinal != 1) {
                    if (targetOrdinal != 2) {
                        throw new NamedBase();
                    }
                    Iterator sides = ArrayHelpers.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE}).iterator();
                    while (sides.hasNext()) {
                        ValuePair nav = navCenter((Boolean) sides.next());
                        canvas.drawCircle(((Number) nav.first).floatValue(), ((Number) nav.second).floatValue(), 36.0F * dp, highlight);
                    }
                } else {
                    ValuePair closeCenter = closeButtonCenter();
                    float highlightX = ((Number) closeCenter.first).floatValue();
                    float highlightY = ((Number) closeCenter.second).floatValue();
                    float highlightRadius = 32.0F * dp;
                    canvas.drawCircle(highlightX, highlightY, highlightRadius, highlight);
                    if (menuAvailable()) {
                        ValuePair menu = menuCenter();
                        canvas.drawCircle(((Number) menu.first).floatValue(), ((Number) menu.second).floatValue(), highlightRadius, highlight);
                    }
                }
            } else {
                RectF area = bubbleBounds();
                canvas.drawCircle(area.centerX(), area.centerY(), 6.0F * dp + fabRadius, highlight);
            }
        }
        // Rows are cleared on every frame, so after the panel closes, handleTap finds no stale
        // rows.
        ArrayList items = this.menuItems;
        items.clear();
        menuRect = null;
        OverlayState state = this.overlayState;
        if (state != null) {
            float padding = 16.0F * dp;
            float panelWidth = Math.min(getWidth() - 32.0F * dp, 440.0F * dp);
            float doublePadding = 2.0F * padding;
            int textWidth = (int) (panelWidth - doublePadding);
            float rowHeight = 64.0F * dp;
            float rowGap = 10.0F * dp;
            ArrayList texts = new ArrayList<>();
            ArrayList actions = new ArrayList<>();
            // State ordinal 0 lists the report and settings entries that have listeners; ordinal 1
            // lists the complaint reasons. Any other value throws.
            int stateOrdinal = state.ordinal();
            TextPaint titlePaint = this.menuTitlePaint;
            if (stateOrdinal != 0) {
                if (stateOrdinal != 1) {
                    throw new NamedBase();
                }
                Entry reported = this.reportTarget;
                // Without a report target the reasons state is dropped and drawing ends here, so
                // the panel is not shown and no rows exist for handleTap.
                if (reported == null) {
                    this.overlayState = null;
                    return;
                }
                texts.add(simpleLayout(ru
                        ? "\u0427\u0442\u043e \u043d\u0435 \u0442\u0430\u043a \u0441 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u043e\u043c?"
                        : "What is wrong with the translation?", titlePaint, textWidth));
                // Quotes the source text cut to 80 characters and the reported translation cut to
                // 160, with an empty string when it is missing.
                texts.add(simpleLayout(StringHelpers.take(80, reported.text), warnTextPaint, textWidth));
                String reportedTranslation = (String) reported.translations.get(reportKey);
                texts.add(simpleLayout(StringHelpers.take(160, reportedTranslation == null ? "" : reportedTranslation), rowTextPaint, textWidth));
                // One row per key in ComplaintReasons.KEYS, in that order. "wrong" and "offensive"
                // have their own titles and any other key uses the generic one.
                for (String reason : (List<String>) ComplaintReasons.KEYS) {
                    List keys = ComplaintReasons.KEYS;
                    String title = reason.equals("wrong")
                            ? ru
                            ? "\u041d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434"
                            : "Wrong translation"
                            : reason.equals("offensive")
                            ? ru
                            ? "\u041e\u0441\u043a\u043e\u0440\u0431\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434"
                            : "Offensive translation" : ru ? "\u0414\u0440\u0443\u0433\u043e\u0435" : "Something else";
                    ReasonAction action = new ReasonAction(this, reported, reason, (byte) 1);
                    actions.add(new ValuePair(title, action));
                }
            } else {
                if (onComplaint != null) {
                    String title = ru
                            ? "\u0421\u043e\u043e\u0431\u0449\u0438\u0442\u044c \u043e \u043f\u043b\u043e\u0445\u043e\u043c \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0435"
                            : "Report a bad translation";
                    WrappedAction action = new WrappedAction(this, null, (byte) 3);
                    actions.add(new ValuePair(title, action));
                }
                Action settings = this.onSettings;
                if (settings != null) {
                    String title = ru ? "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438" : "Settings";
                    WrappedAction action = new WrappedAction(this, settings, (byte) 5);
                    actions.add(new ValuePair(title, action));
                }
            }
            // Cancel is always added last, so every panel has at least one row.
            String cancel = ru ? "\u041e\u0442\u043c\u0435\u043d\u0430" : "Cancel";
            WrappedAction cancelAction = new WrappedAction(this, null, (byte) 4);
            actions.add(new ValuePair(cancel, cancelAction));
            // Panel height is the texts' heights plus 8dp after each text, two paddings, 64dp per
            // row, 10dp between rows and 8dp more when there are texts. Example at density 1 with
            // texts totaling 200px and four rows: 200 + 24 + 32 + 256 + 30 + 8 = 550.
            int textCount = texts.size();
            int textHeight = 0;
            int n = 0;
            while (n < textCount) {
                Object text = texts.get(n);
                n++;
                textHeight += ((StaticLayout) text).getHeight();
            }
            float layoutCount = texts.size();
            float spacing = 8.0F * dp;
            float contentHeight = actions.size() * rowHeight + (layoutCount * spacing + textHeight + doublePadding);
            float panelHeight = (actions.size() - 1) * rowGap + contentHeight + (texts.isEmpty() ? 0.0F : spacing);
            float panelLeft = (getWidth() - panelWidth) / 2.0F;
            float centeredTop = (getHeight() - panelHeight) / 2.0F;
            // The panel is vertically centered but never starts above the 16dp padding.
            float panelTop = centeredTop < padding ? padding : centeredTop;
            canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), dimPaint);
            float panelRight = panelLeft + panelWidth;
            RectF panel = new RectF(panelLeft, panelTop, panelRight, panelTop + panelHeight);
            float panelCorner = 20.0F * dp;
            canvas.drawRoundRect(panel, panelCorner, panelCorner, panelPaint);
            menuRect = panel;
            float cursorY = panelTop + padding;
            Iterator textIterator = texts.iterator();
            while (textIterator.hasNext()) {
                Object next = textIterator.next();
                Layout layout = (StaticLayout) next;
                canvas.save();
                canvas.translate(panelLeft + padding, cursorY);
                layout.draw(canvas);
                canvas.restore();
                cursorY += spacing + layout.getHeight();
            }
            if (!texts.isEmpty()) {
                cursorY = spacing + cursorY;
            }
            Iterator actionIterator = actions.iterator();
            while (actionIterator.hasNext()) {
                Object next = actionIterator.next();
                ValuePair item = (ValuePair) next;
                String title = (String) item.first;
                Action action = (Action) item.second;
                RectF row = new RectF(panelLeft + padding, cursorY, panelRight - padding, cursorY + rowHeight);
                float rowCorner = 14.0F * dp;
                canvas.drawRoundRect(row, rowCorner, rowCorner, rowPaint);
                Layout layout = simpleLayout(title, titlePaint, textWidth - (int) (24.0F * dp));
                canvas.save();
                canvas.translate(row.left + padding, row.centerY() - layout.getHeight() / 2.0F);
                layout.draw(canvas);
                canvas.restore();
                // Each row rectangle is stored with its action in the order drawn, which is the
                // order handleTap searches.
                items.add(new ValuePair(row, action));
                cursorY += rowHeight + rowGap;
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (getWidth() != 0 && getHeight() != 0) {
            boolean topAligned = this.topAligned;
            Bitmap bitmap = this.bitmap;
            if (topAligned && bitmap.getHeight() > getHeight()) {
                scale = baseScale = (float) getWidth() / bitmap.getWidth();
                offsetX = 0.0F;
                offsetY = 0.0F;
            } else {
                scale = baseScale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
                offsetX = (getWidth() - bitmap.getWidth() * scale) / 2.0F;
                offsetY = (getHeight() - bitmap.getHeight() * scale) / 2.0F;
            }
        }
        float x = bubbleX;
        float size = bubbleSize;
        float maxX = width - size;
        bubbleX = MathClamp.clamp(x, 0.0F, maxX < 0.0F ? 0.0F : maxX);
        float y = bubbleY;
        float maxY = height - size;
        bubbleY = MathClamp.clamp(y, 0.0F, maxY < 0.0F ? 0.0F : maxY);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        boolean dragEnabled = this.dragEnabled;
        float dp = density;
        DelayedRunnable longPress = this.longPressRunnable;
        if (actionMasked == 0 && overlayState == null) {
            float x = event.getX();
            float y = event.getY();
            OverlayAction hit;
            if (bubbleBounds().contains(x, y)) {
                hit = OverlayAction.BUBBLE;
            } else {
                ValuePair close = closeButtonCenter();
                float closeRadius = 34.0F * dp;
                if (!isNear(x, y, close, closeRadius) && (!menuAvailable() || !isNear(x, y, menuCenter(), closeRadius))) {
                    if (getNavShown()) {
                        ValuePair previous = navCenter(false);
                        float navRadius = 36.0F * dp;
                        if (isNear(x, y, previous, navRadius) || isNear(x, y, navCenter(true), navRadius)) {
                            hit = OverlayAction.NAV;
                        } else {
                            hit = null;
                        }
                    } else {
                        hit = null;
                    }
                } else {
                    hit = OverlayAction.CLOSE;
                }
            }
            this.touchTarget = hit;
            if (hit != null) {
                armed = false;
                longPressDragged = false;
                moved = false;
                downX = event.getX();
                downY = event.getY();
                // Captures where the grabbed control starts, so a drag moves it relative to its
                // own start rather than jumping to the finger.
                switch (this.touchTarget) {
                    case BUBBLE:
                        dragOriginX = bubbleX;
                        dragOriginY = bubbleY;
                        break;
                    case CLOSE: {
                        ValuePair close = closeButtonCenter();
                        dragOriginX = ((Number) close.first).floatValue();
                        dragOriginY = ((Number) close.second).floatValue();
                        break;
                    }
                    default:
                        dragOriginX = 0.0F;
                        dragOriginY = navY();
                        break;
                }
                // With dragging enabled, a long press is scheduled; both paths consume the down so
                // the rest of the gesture comes back to this view.
                if (dragEnabled) {
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                    return true;
                }
                return true;
            }
        }
        OverlayAction target = this.touchTarget;
        if (target == null) {
            // The scale detector sees every event, and the gesture detector only single-finger
            // events while no pinch is running.
            ScaleGestureDetector scaler = scaleDetector;
            scaler.onTouchEvent(event);
            int pointerCount = event.getPointerCount();
            GestureDetector gestures = gestureDetector;
            if (pointerCount <= 1 && !scaler.isInProgress()) {
                return gestures.onTouchEvent(event);
            }
            // When a second finger lands, the gesture detector gets a cancel copy (action 3) so a
            // tap or fling in progress does not fire.
            if (event.getActionMasked() == 5) {
                // a second finger went down: cancel the single-finger gesture
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(3);
                gestures.onTouchEvent(cancel);
                return true;
            }
        } else {
            int masked = event.getActionMasked();
            if (masked == 1) {
                removeCallbacks(longPress);
                this.touchTarget = null;
                // Stores a dragged button as its fraction of the view size times 10000, so 0.4567
                // becomes 4567. The round button instead reports its integer position through
                // onBubbleMoved.
                if (moved) {
                    int ordinal = target.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NamedBase();
                            }
                            navFracY = navY() / getHeight();
                            Context context = getContext();
                            PrefsStore.writeIntPref((int) (MathClamp.clamp(navFracY, 0.0F, 1.0F) * 10000.0F), context, "place_nav_y");
                        } else {
                            ValuePair close = closeButtonCenter();
                            float closeX = ((Number) close.first).floatValue();
                            float closeY = ((Number) close.second).floatValue();
                            closeFracX = closeX / getWidth();
                            closeFracY = closeY / getHeight();
                            Context context = getContext();
                            PrefsStore.writeIntPref((int) (MathClamp.clamp(closeFracX, 0.0F, 1.0F) * 10000.0F), context, "place_close_x");
                            Context context1 = getContext();
                            PrefsStore.writeIntPref((int) (MathClamp.clamp(closeFracY, 0.0F, 1.0F) * 10000.0F), context1, "place_close_y");
                        }
                    } else {
                        Integer x = (int) bubbleX;
                        Integer y = (int) bubbleY;
                        this.onBubbleMoved.apply(x, y);
                    }
                } else if (!longPressDragged && !armed) {
                    handleTap(downX, downY);
                }
                moved = false;
                armed = false;
                invalidate();
                return true;
            }
            if (masked != 2) {
                if (masked == 3) {
                    removeCallbacks(longPress);
                    this.touchTarget = null;
                    moved = false;
                    armed = false;
                    invalidate();
                    return true;
                }
            } else {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Past a 10dp slop on either axis, the touch becomes a drag. With dragging enabled
                // but not yet armed it is marked as a cancelled long press instead, and the button
                // stays put.
                if (!moved && !longPressDragged) {
                    float distance = Math.abs(dx);
                    float slop = 10.0F * dp;
                    if (distance > slop || Math.abs(dy) > slop) {
                        if (dragEnabled && !armed) {
                            longPressDragged = true;
                            removeCallbacks(longPress);
                        } else {
                            moved = true;
                        }
                    }
                }
                if (moved) {
                    int ordinal = target.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NamedBase();
                            }
                            // Dragged positions are stored as fractions between 0 and 1;
                            // closeButtonCenter and navY apply their own margins when drawing.
                            navFracY = MathClamp.clamp((dragOriginY + dy) / getHeight(), 0.0F, 1.0F);
                        } else {
                            closeFracX = MathClamp.clamp((dragOriginX + dx) / getWidth(), 0.0F, 1.0F);
                            closeFracY = MathClamp.clamp((dragOriginY + dy) / getHeight(), 0.0F, 1.0F);
                        }
                    } else {
                        // The round button is kept fully inside the view; when the view is smaller
                        // than the button it pins to 0.
                        float newX = dragOriginX + dx;
                        float width = getWidth();
                        float size = bubbleSize;
                        float maxX = width - size;
                        bubbleX = MathClamp.clamp(newX, 0.0F, maxX < 0.0F ? 0.0F : maxX);
                        float newY = dragOriginY + dy;
                        float maxY = getHeight() - size;
                        bubbleY = MathClamp.clamp(newY, 0.0F, maxY < 0.0F ? 0.0F : maxY);
                    }
                    invalidate();
                }
            }
        }
        return true;
    }

    /**
     * The menu button always sits 68dp left of the close button, which is why closeButtonCenter
     * leaves that room at the left edge.
     */
    public final ValuePair menuCenter() {
        ValuePair close = closeButtonCenter();
        float x = ((Number) close.first).floatValue();
        float y = ((Number) close.second).floatValue();
        return new ValuePair(x - 68.0F * density, y);
    }

    /**
     * The menu exists only when at least one menu listener is set, and never while cutting.
     */
    public final boolean menuAvailable() {
        return (onSettings != null || onComplaint != null) && mode != ScanMode.CUTTING;
    }

    /**
     * Without a selection, step 1 starts at index 0 and step -1 at the last plate. Stepping past
     * either end gives null and changes nothing. When zoomed and the plate lies outside the area
     * 40dp in from the sides and top and above 60% of the height, the view pans it to the
     * horizontal center and 35% of the height.
     */
    public final void stepPlate(int step) {
        if (!this.plates.isEmpty()) {
            Entry current = this.selected;
            Entry next = (Entry) ListHelpers.getOrNull((current != null ? this.plates.indexOf(current) : step > 0 ? -1 : this.plates.size()) + step, this.plates);
            if (next != null) {
                this.selected = next;
                pendingSelect = true;
                if (getZoomed()) {
                    Rect rect = scaleRect(next.bounds);
                    float margin = 40.0F * density;
                    // bring the plate into view when it is off the comfortable area
                    if (!(rect.left >= margin) || !(rect.right <= getWidth() - margin) || !(rect.top >= margin)
                            || !(rect.bottom <= getHeight() * 0.6F)) {
                        float dx = getWidth() / 2.0F - rect.exactCenterX();
                        float dy = getHeight() * 0.35F - rect.exactCenterY();
                        offsetX += dx;
                        offsetY += dy;
                        clampOffsets();
                        invalidate();
                    }
                }
                invalidate();
            }
        }
    }

    /**
     * Navigation buttons are 50dp from the left or right edge and share the height from navY.
     */
    public final ValuePair navCenter(boolean right) {
        float dp = density;
        Float x = right ? getWidth() - 50.0F * dp : 50.0F * dp;
        Float y = navY();
        return new ValuePair(x, y);
    }

    public final void setBubbleHint(String hint) {
        bubbleHint = hint;
        invalidate();
    }

    public final void setMessage(String message) {
        this.message = message;
        invalidate();
    }

    public final void setMode(ScanMode mode) {
        this.mode = mode;
        invalidate();
    }

    public final void setOnComplaint(ComplaintListener listener) {
        this.onComplaint = listener;
        invalidate();
    }

    /**
     * No redraw is requested here, so the edit button appears or disappears with the next draw.
     */
    public final void setOnEdit(ActionFunction listener) {
        this.onEdit = listener;
    }

    public final void setOnFullText(BinaryOperation listener) {
        fullTextListener = listener;
    }

    public final void setOnSettings(Action action) {
        this.onSettings = action;
        invalidate();
    }

    /**
     * Sorts with a Sorter given a row tolerance of 14dp, at least 1px; at density 2 that is 28px.
     * Then the list is redrawn; the selection is not remapped here, updatePlates does that.
     */
    public final void setPlates(List<Entry> list) {
        int tolerance = (int) (14.0F * density);
        int rowTolerance = tolerance < 1 ? 1 : tolerance;
        this.plates = ListHelpers.sortedWith(list, new Sorter(rowTolerance).thenComparing(new Mapper((byte) 19)));
        invalidate();
    }

    public final void setSpeaker(TtsSpeaker speaker) {
        this.speaker = speaker;
    }

    /**
     * Only read by onSizeChanged, so changing it on a laid-out view has no effect until the size
     * changes.
     */
    public final void setTopAligned(boolean topAligned) {
        this.topAligned = topAligned;
    }

    /**
     * A saved fraction is mapped to the height and kept 36dp from both edges; without one, the
     * buttons sit 84dp above the bottom.
     */
    public final float navY() {
        boolean unset = Float.isNaN(navFracY);
        float dp = density;
        if (!unset && getHeight() != 0) {
            float y = navFracY * getHeight();
            float maxY = getHeight() - 36.0F * dp;
            float minY = 36.0F * dp;
            return MathClamp.clamp(y, 36.0F * dp, maxY < minY ? minY : maxY);
        }
        return getHeight() - 84.0F * dp;
    }

    // warns when numbers or currency in a machine translation may not match the source text
    public final String warningFor(Entry entry, String key) {
        String source = entry.text;
        ModelKind kind = (ModelKind) entry.kinds.get(key);
        if (entry.kindOverride == null) {
            ModelKind base = ModelKind.BASE;
            if (kind == base || kind == ModelKind.ENHANCED) {
                String translation = (String) entry.translations.get(key);
                if (translation != null) {
                    String cacheKey = source + "\0" + translation + "\0" + key + "\0" + kind;
                    if (cacheKey.equals(lastWarningKey)) {
                        return lastWarning;
                    }
                    lastWarningKey = cacheKey;
                    int isBase = kind == base ? 1 : 0;
                    TextPattern numberPattern = NumberNormalizer.NUMBER_PATTERN;
                    List languages = LanguagePrefs.LANGUAGES;
                    Context context = getContext();
                    String targetLanguage = LanguagePrefs.getLanguage(context, key);
                    WarningType type;
                    // A CURRENCY warning is raised when the translation matches the currency
                    // pattern for its target language while the source does not match
                    // SOURCE_CURRENCY.
                    if (!(targetLanguage.equals("ru") ? NumberNormalizer.CURRENCY_RU : NumberNormalizer.CURRENCY_OTHER).containsMatchIn(translation)
                            || NumberNormalizer.SOURCE_CURRENCY.containsMatchIn(source)) {
                        // Looks for the first digit in the source; without one the scan ends with
                        // no warning, and with one the number checks run once.
                        int index = 0;
                        scan: while (true) {
                            if (index < source.length()) {
                                if (!Character.isDigit(source.charAt(index))) {
                                    index++;
                                    continue;
                                }
                                // Removes thousands separators from the translation: a space,
                                // no-break space, narrow no-break space or comma between a digit
                                // and exactly three more digits. So "1 234,5" becomes "1234,5" and
                                // "12,345" becomes "12345". All numbers found are then mapped and
                                // collected into a set.
                                Pattern spaces = Pattern.compile("(?<=\\d)[ \\u00A0\\u202F](?=\\d{3}(?!\\d))");
                                String noSpaces = spaces.matcher(translation).replaceAll("");
                                Pattern commas = Pattern.compile("(?<=\\d),(?=\\d{3}(?!\\d))");
                                String plain = commas.matcher(noSpaces).replaceAll("");
                                ErrorSequence found = TextPattern.findAll(new TextPattern("\\d+(?:[.,]\\d+)?"), plain);
                                Mapper mapper = new Mapper((byte) 18);
                                Set translatedNumbers = CollectionUtils.toSet(new LazySequence(found, mapper, (byte) 3));
                                ErrorSequence matches = TextPattern.findAll(NumberNormalizer.NUMBER_PATTERN, source);
                                SequenceIterator iterator = new SequenceIterator(matches);
                                matchLoop: while (iterator.hasNext()) {
                                    MatchResult match = (MatchResult) iterator.next();
                                    // The characters next to each match decide whether it is
                                    // skipped; a match at either end of the source has null there.
                                    Character before = StringHelpers.charAtOrNull(match.range().first - 1, source);
                                    Character after = StringHelpers.charAtOrNull(match.range().last + 1, source);
                                    // skip numbers that are part of codes, words, times or ranges
                                    if (before != null && (before.charValue() < '\u0080'
                                            && Character.isLetter(before.charValue()) || before.charValue() == '-'
                                            || (before.charValue() == '.' || before.charValue() == ':'
                                            || before.charValue() == '\uff1a')) || after != null
                                            && (after.charValue() < '\u0080'
                                            && Character.isLetter(after.charValue())
                                            || after.charValue() == ':' || after.charValue() == '\uff1a'
                                            || after.charValue() == '-')) {
                                        continue;
                                    }
                                    // Group 1 without commas plus fraction group 2 form the
                                    // number, which is then passed through stripLeadingZeros and
                                    // compared as text.
                                    String digits = TextUtils2.replaceAllOccurrences((String) (match.groups()).get(1), ",", "");
                                    Object fraction = (match.groups()).get(2);
                                    String number = NumberNormalizer.stripLeadingZeros(new StringBuilder(digits).append(fraction).toString());
                                    // Zero is never checked. A one-character number at the very
                                    // start of the source is also skipped when the next character
                                    // lies above U+3400 and is not in the listed set.
                                    if (!number.equals("0") && (match.range().first != 0 || match.value().length() != 1
                                            || after == null
                                            || StringHelpers.contains("\u5143\u4ef6\u6298\u5929\u4e2a\u500b\u53ea\u53cc\u6b21\u5e74\u6708\u65e5\u5c0f\u5206\u4eba\u671f\u6761\u5f20\u652f\u7247\u7ea7\u5408\u5c42\u5bf8\u7c73\u74f6\u888b\u76d2\u5305\u7ec4\u6b3e\u7c7b\u6298%\u500d\u4e07\u5343\u4ebf",
                                            after) || after.charValue() <= '\u3400')) {
                                        BigDecimal value;
                                        try {
                                            // A number that fails the check or the BigDecimal
                                            // parse gets a null value and is simply not checked,
                                            // so it cannot cause a warning.
                                            if (DoubleFormat.isValid(number)) {
                                                value = new BigDecimal(number);
                                            } else {
                                                value = null;
                                            }
                                        } catch (NumberFormatException e) {
                                            value = null;
                                        }
                                        if (value != null) {
                                            // forms the number may legitimately take in the translation
                                            HashSet accepted = new HashSet<>();
                                            accepted.add(number);
                                            String unit = (String) (match.groups()).get(3);
                                            switch (unit) {
                                                case "\u65a4": {
                                                    BigDecimal half = value.multiply(new BigDecimal("0.5"));
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(half.toPlainString()));
                                                    BigDecimal grams = value.multiply(BigDecimal.valueOf(500L));
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(grams.toPlainString()));
                                                    break;
                                                }
                                                case "\u6298": {
                                                    BigDecimal ten = BigDecimal.valueOf(10L);
                                                    if (value.compareTo(ten) >= 0) {
                                                        value = value.divide(BigDecimal.valueOf(10L));
                                                    }
                                                    BigDecimal hundred = BigDecimal.valueOf(100L);
                                                    BigDecimal percent = value.multiply(BigDecimal.valueOf(10L));
                                                    BigDecimal discount = hundred.subtract(percent);
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(discount.toPlainString()));
                                                    BigDecimal paid = value.multiply(BigDecimal.valueOf(10L));
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(paid.toPlainString()));
                                                    break;
                                                }
                                                case "\u5343": {
                                                    BigDecimal thousands = value.multiply(BigDecimal.valueOf(1000L));
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(thousands.toPlainString()));
                                                    break;
                                                }
                                                case "\u4ebf": {
                                                    BigDecimal millions = value.multiply(BigDecimal.valueOf(100L));
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(millions.toPlainString()));
                                                    BigDecimal billions = value.divide(BigDecimal.valueOf(10L));
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(billions.toPlainString()));
                                                    break;
                                                }
                                                case "\u4e24": {
                                                    BigDecimal grams = value.multiply(BigDecimal.valueOf(50L));
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(grams.toPlainString()));
                                                    BigDecimal kilograms = value.multiply(new BigDecimal("0.05"));
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(kilograms.toPlainString()));
                                                    break;
                                                }
                                                case "\u4e07": {
                                                    // For this unit the plain number itself is no longer
                                                    // accepted; 3 accepts only 30000, 30 and 0.03.
                                                    accepted.clear();
                                                    BigDecimal units = value.multiply(BigDecimal.valueOf(10000L));
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(units.toPlainString()));
                                                    BigDecimal thousands = value.multiply(BigDecimal.valueOf(10L));
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(thousands.toPlainString()));
                                                    BigDecimal millions = value.divide(BigDecimal.valueOf(100L));
                                                    accepted.add(NumberNormalizer.stripLeadingZeros(millions.toPlainString()));
                                                    break;
                                                }
                                                default:
                                                    break;
                                            }
                                            // The source number counts as present when any
                                            // accepted form is among the numbers found in the
                                            // translation.
                                            if (!accepted.isEmpty()) {
                                                for (String candidate : (HashSet<String>) accepted) {
                                                    if (translatedNumbers.contains(candidate)) {
                                                        continue matchLoop;
                                                    }
                                                }
                                            }
                                            // Without a unit, a lone 1 is ignored unless one of
                                            // the listed characters stands right before or after
                                            // it. A number written as a word also counts when its
                                            // NUMBER_WORDS pattern matches, with flags 66,
                                            // case-insensitive and Unicode-aware.
                                            if (((CharSequence) (match.groups()).get(3)).length() == 0) {
                                                int priceContext = before != null && before.charValue() == '\u00a5'
                                                        || before != null && before.charValue() == '\uffe5'
                                                        || before != null && before.charValue() == '\u51cf'
                                                        || before != null && before.charValue() == '\u6ee1'
                                                        || after != null && after.charValue() == '\u5143' ? 1
                                                        : 0;
                                                if (number.equals("1") && priceContext == 0) {
                                                    continue;
                                                }
                                                String wordPattern = (String) NumberNormalizer.NUMBER_WORDS.get(number);
                                                if (wordPattern != null) {
                                                    Pattern words = Pattern.compile(wordPattern, 66);
                                                    if (words.matcher(translation).find()) {
                                                        continue;
                                                    }
                                                }
                                            }
                                            type = WarningType.NUMBER;
                                            break scan;
                                        }
                                    }
                                }
                            }
                            type = null;
                            break;
                        }
                    } else {
                        type = WarningType.CURRENCY;
                    }
                    String text;
                    if (type != null) {
                        boolean ru = isRu;
                        switch (type) {
                            case NUMBER:
                                if (isBase != 0) {
                                    if (ru) {
                                        text = "\u26a0 \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0447\u0438\u0441\u043b\u0430: \u043a\u043e\u0441\u043d\u0438\u0442\u0435\u0441\u044c \u043f\u043b\u0430\u0448\u043a\u0438, \u0447\u0442\u043e\u0431\u044b \u0443\u0442\u043e\u0447\u043d\u0438\u0442\u044c";
                                    } else {
                                        text = "\u26a0 Check the numbers: tap the box to refine";
                                    }
                                } else if (ru) {
                                    text = "\u26a0 \u041f\u0440\u043e\u0432\u0435\u0440\u044c\u0442\u0435 \u0447\u0438\u0441\u043b\u0430 \u043f\u043e \u0441\u043d\u0438\u043c\u043a\u0443";
                                } else {
                                    text = "\u26a0 Check the numbers on the screenshot";
                                }
                                break;
                            case CURRENCY:
                                text = ru ? "\u26a0 \u0412\u0430\u043b\u044e\u0442\u0430 \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u043d\u0435\u0432\u0435\u0440\u043d\u043e\u0439: \u0432 \u041a\u0438\u0442\u0430\u0435 \u0446\u0435\u043d\u044b \u0432 \u044e\u0430\u043d\u044f\u0445"
                                        : "\u26a0 The currency may be wrong: prices in China are in yuan";
                                break;
                            default:
                                throw new NamedBase();
                        }
                    } else {
                        text = null;
                    }
                    lastWarning = text;
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Tests the screen frame of each plate in sorted order, so the earliest plate wins where
     * frames overlap.
     */
    public final Entry plateAt(float x, float y) {
        Iterator iterator = plates.iterator();
        while (iterator.hasNext()) {
            Object plate = iterator.next();
            if (plateRect((Entry) plate).contains(x, y)) {
                return (Entry) plate;
            }
        }
        return null;
    }

    /**
     * Keeps the selection across a new list by choosing the plate whose bounds share the largest
     * area with the old selection; ties keep the earlier plate. Example: old (0,0,100,100), A
     * (50,50,150,150) with area 2500 and B (0,0,100,40) with area 4000 picks B. A best match that
     * does not intersect at all clears the selection.
     */
    public final void updatePlates(List list) {
        Entry previous = this.selected;
        setPlates(list);
        Entry match;
        if (previous != null) {
            Rect bounds = previous.bounds;
            Iterator iterator = this.plates.iterator();
            Object best;
            // the new plate that overlaps the old selection the most
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    Entry first = (Entry) best;
                    // A fresh copy is needed for each comparison because Rect.intersect changes
                    // the rectangle it is called on.
                    Rect overlap = new Rect(bounds);
                    int bestArea;
                    if (overlap.intersect(first.bounds)) {
                        int width = overlap.width();
                        bestArea = overlap.height() * width;
                    } else {
                        bestArea = 0;
                    }
                    do {
                        Object next = iterator.next();
                        Entry candidate = (Entry) next;
                        Rect candidateOverlap = new Rect(bounds);
                        int area;
                        if (candidateOverlap.intersect(candidate.bounds)) {
                            int width = candidateOverlap.width();
                            area = candidateOverlap.height() * width;
                        } else {
                            area = 0;
                        }
                        if (bestArea < area) {
                            best = next;
                            bestArea = area;
                        }
                    } while (iterator.hasNext());
                }
            }
            match = (Entry) best;
            if (match == null || !Rect.intersects(match.bounds, bounds)) {
                match = null;
            }
        } else {
            match = null;
        }
        this.selected = match;
        bubbleRect = null;
        editRect = null;
        invalidate();
    }

    /**
     * Null clears the selection. Tapping the plate already shown in primary, without a pending
     * selection, toggles it off. Otherwise the plate is selected in primary and reported through
     * onPlateSelect; if copy_on_tap is 1 its text is copied first, and a failure there is ignored.
     */
    public final void selectOrClear(Entry entry) {
        if (entry == null) {
            this.selected = null;
        } else if (entry == this.selected && Equality.areEqual(langKey, "primary") && !pendingSelect) {
            this.selected = null;
        } else {
            pendingSelect = false;
            langKey = "primary";
            this.selected = entry;
            UserDictionary dictionary = UserDictionary.INSTANCE;
            Context context = getContext();
            if (PrefsStore.readIntPref(0, context, "copy_on_tap") == 1) {
                try {
                    getContext().getSystemService(ClipboardManager.class)
                            .setPrimaryClip(ClipData.newPlainText("Scanlet", entry.text));
                } catch (Throwable e) {
                    // clipboard access may be refused; copying is optional
                }
            }
            this.onPlateSelect.apply(entry, "primary");
        }
        invalidate();
    }

    /**
     * Removing the earlier callback first means each new toast gets its full duration instead of
     * being hidden by an older timer.
     */
    public final void showToast(String text, long durationMs) {
        this.toastText = text;
        DelayedRunnable hide = this.hideToast;
        removeCallbacks(hide);
        postDelayed(hide, durationMs);
        invalidate();
    }
}
