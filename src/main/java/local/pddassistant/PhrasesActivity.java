/*
 * Builds a phrase-list screen that shows how many collected lines will go to the developer and
 * offers a button to send them. onCreate assembles every view through the ThemedViewFactory in k,
 * then hands the counting label, a hidden result label, a container, a hidden second label and a
 * ButtonHolder to a PhrasesUpdateTask run on a new thread. The static helpers filterPhrases and
 * updateSendState turn a RequestBody and a set of excluded texts into the count shown and into the
 * button's enabled state. The send button starts disabled and dimmed until that state is set.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hanzap.app.R;

import java.util.ArrayList;
import java.util.Set;

import unnamed.ButtonHolder;
import unnamed.CollectionUtils;
import unnamed.ConfigSupplier;
import unnamed.ContentLayout;
import unnamed.DnsFetcher;
import unnamed.ObjectUtils;
import unnamed.Phrase;
import unnamed.PhrasesUpdateTask;
import unnamed.RequestBody;
import unnamed.ThemedViewFactory;
import unnamed.UiLanguageHelper;

public final class PhrasesActivity extends Activity {
	public static final int DEFAULT_FLAG;
	/**
	 * Handler bound to the main looper, so anything posted through it runs on the UI thread.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Factory for every view on this screen. onCreate assigns it first, and each later read
	 * rechecks it for null, throwing through ObjectUtils.throwUninitialized.
	 */
	public ThemedViewFactory k;
	/** The same factory under the name the phrase-list and upload tasks read. */
	public ThemedViewFactory viewFactory;

	/**
	 * Refreshes the counter text and the send button from the filtered phrase count. It needs
	 * holder.button already assigned, or it throws through ObjectUtils.throwUninitialized.
	 */
	public static final void updateSendState(final RequestBody requestBody, final ButtonHolder holder,
		final TextView textView, final Set set, PhrasesActivity activity) {
		int n;
		Object button;
		boolean enabled;
		float alpha;
		// Say there are 3 phrases and the set holds one of their texts: n becomes 2 and the label
		// reads 2 of 3.
		n = filterPhrases(requestBody, set).size();
		// The second number is the full size of requestBody.phrases, not the size of the 500-item
		// slice that filterPhrases works on.
		textView.setText(String.format(UiLanguageHelper.pickByUiLanguage(activity, "Уйдёт строк: %d из %d", "Lines to send: %d of %d"), new Object[]{n, ((ArrayList) requestBody.phrases).size()}));
		button = holder.button;
		if (button == null) {
			ObjectUtils.throwUninitialized("button");
			throw null;
		}
		// A count of zero disables the button, so an empty selection can't be sent.
		enabled = n > 0;
		((TextView) button).setEnabled(enabled);
		button = holder.button;
		if (button == null) {
			ObjectUtils.throwUninitialized("button");
			throw null;
		} else {
			// The dimmed alpha of 0.5 matches the disabled look that onCreate gives the button at
			// the start.
			alpha = enabled ? 1.0F : 0.5F;
			((TextView) button).setAlpha(alpha);
		}
	}

	/**
	 * Returns the phrases from the iterable that CollectionUtils.limit yields for 500 and
	 * rb.phrases, dropping any phrase whose text is in set. The input order is kept, and duplicate
	 * texts not in the set stay in.
	 */
	public static final ArrayList filterPhrases(final RequestBody rb, Set set) {
		Iterable v;
		ArrayList c;
		v = CollectionUtils.limit(500, (ArrayList) rb.phrases);
		c = new ArrayList();
		for (Object phrase : v) {
			// Matching uses Phrase.text only, so an excluded text removes every phrase that
			// carries it.
			if (!set.contains(((Phrase)phrase).text)) {
				c.add(phrase);
			}
		}
		return c;
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle(UiLanguageHelper.pickByUiLanguage(this, "Список строк", "Phrase list"));
		final ActionBar actionBar = this.getActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
		// The factory has to exist before applySystemBars and before any view is created, because
		// all of them read k.
		this.k = new ThemedViewFactory(this);
		this.viewFactory = this.k;
		ThemedViewFactory pf = this.k;
		final TextView sendButton2, infoText;
		ScrollView scrollView;
		pf.applySystemBars(this);
		pf = this.k;
		if (pf == null) {
			ObjectUtils.throwUninitialized("k");
			throw null;
		}
		final ContentLayout unionScrollView = pf.createBoundedContainer();
		ThemedViewFactory k = this.k;
		final LinearLayout linearLayout;
		int n;
		if (k != null) {
			linearLayout = k.createHorizontalLayout();
			k = this.k;
			if (k == null) {
				ObjectUtils.throwUninitialized("k");
				throw null;
			}
			n = k.dp(8.0F);
			k = this.k;
			if (k == null) {
				ObjectUtils.throwUninitialized("k");
				throw null;
			}
			// Gives the header row 8dp of top padding and 10dp of bottom padding, converted
			// through k.dp.
			linearLayout.setPadding(0, n, 0, k.dp(10.0F));
			k = this.k;
			if (k == null) {
				ObjectUtils.throwUninitialized("k");
				throw null;
			}
			final String pickByUiLanguage = UiLanguageHelper.pickByUiLanguage(this, "Назад", "Back");
			// Back button; the DnsFetcher built with this activity and 3 serves as its action.
			View iconButton = k.createIconButton(R.drawable.ic_back, new DnsFetcher(this, (byte) 3), pickByUiLanguage);
			final ViewGroup.LayoutParams layoutParams = iconButton.getLayoutParams();
			// Throws a NullPointerException before the cast if the button has no layout params.
			layoutParams.getClass();

			((LinearLayout.LayoutParams)layoutParams).setMarginStart(0);
			linearLayout.addView(iconButton);
			k = this.k;
			String pickByUiLanguage2;
			if (k != null) {
				pickByUiLanguage2 = UiLanguageHelper.pickByUiLanguage(this, "Список строк", "Phrase list");
				k = this.k;
				final TextView text;
				if (k != null) {
					text = k.createText(pickByUiLanguage2, 30.0f, k.textPrimary, true);
					k = this.k;
					if (k == null) {
						ObjectUtils.throwUninitialized("k");
						throw null;
					}

					text.setPadding(k.dp(14.0f), 0, 0, 0);
					linearLayout.addView(text);
					unionScrollView.addView(linearLayout);
					k = this.k;
					if (k == null) {
						ObjectUtils.throwUninitialized("k");
						throw null;
					}
					final ViewGroup card = k.createCard();
					k = this.k;
					if (k == null) {
						ObjectUtils.throwUninitialized("k");
						throw null;
					}
					pickByUiLanguage2 = UiLanguageHelper.pickByUiLanguage(this, "Считаю…", "Counting…");
					// Shows the counting text until the background task replaces it.
					final TextView label = ThemedViewFactory.createLabel(k, pickByUiLanguage2, 21.0f, 0, 4);
					card.addView(label);
					k = this.k;
					if (k != null) {
						// Stays GONE until the background task has something to show in it.
						final TextView resultLabel = ThemedViewFactory.createLabel(k, "", 20.0f, 0, 12);
						k = this.k;
						if (k != null) {
							resultLabel.setPadding(0, k.dp(10.0f), 0, 0);
							resultLabel.setVisibility(View.GONE);
							card.addView(resultLabel);
							k = this.k;
							if (k != null) {
								// Empty vertical container that is passed to the task, presumably
								// for rows it adds.
								final LinearLayout vLayout = k.createVerticalLayout(0);
								k = this.k;
								if (k != null) {
									vLayout.setPadding(0, k.dp(6.0f), 0, 0);
									card.addView(vLayout);
									k = this.k;
									if (k != null) {
										final TextView label2 = ThemedViewFactory.createLabel(k, "", 19.0f, 0, 4);
										label2.setVisibility(View.GONE);
										k = this.k;
										if (k != null) {
											final int dp = k.dp(10.0f);
											k = this.k;
											if (k != null) {
												label2.setPadding(0, dp, 0, k.dp(4.0f));
												card.addView(label2);
												// ButtonHolder carries the send button into
												// PhrasesUpdateTask and updateSendState, which read
												// holder.button.
												final ButtonHolder buttonHolder = new ButtonHolder();
												k = this.k;
												if (k == null) {
													ObjectUtils.throwUninitialized("k");
													throw null;
												}
												sendButton2 = k.createButton(UiLanguageHelper.pickByUiLanguage(this, "Отправить разработчику",
													"Send to the developer"), new ConfigSupplier((byte) 7));
												buttonHolder.button = sendButton2;
												// Starts disabled, the same state updateSendState
												// sets for a count of 0.
												sendButton2.setEnabled(false);
												Object button = buttonHolder.button;
												if (button == null) {
													ObjectUtils.throwUninitialized("button");
													throw null;
												}
												((TextView)button).setAlpha(0.5f);
												button = buttonHolder.button;
												if (button == null) {
													ObjectUtils.throwUninitialized("button");
													throw null;
												}
												final TextView buttonView = (TextView)button;
												// Full width (-1) and wrap-content height (-2), with
												// a 12dp top margin set below.
												button = new LinearLayout.LayoutParams(-1, -2);
												final LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)button;
												pf = this.k;
												if (pf == null) {
													ObjectUtils.throwUninitialized("k");
													throw null;
												}
												layoutParams2.topMargin = pf.dp(12.0f);
												card.addView(buttonView, (ViewGroup.LayoutParams)button);
												k = this.k;
												if (k == null) {
													ObjectUtils.throwUninitialized("k");
													throw null;
												}
												// Caption telling the user what the button sends and
												// that it only sends on tap.
												pickByUiLanguage2 = UiLanguageHelper.pickByUiLanguage(this, "Уходят только китайские надписи с экранов, которые вы сами переводили в Hanzap, и сколько раз каждая встретилась. Без переводов и снимков экрана, только по этой кнопке. Из них пополняется встроенный словарь. Адрес вашего устройства (IP) не сохраняется.", "Only Chinese labels from screens you translated in Hanzap yourself are sent, with how many times each came up. No translations or screenshots, and only when you tap this button. They are used to extend the built-in dictionary. Your device's IP address is not stored.");
												k = this.k;
												if (k != null) {
													infoText = k.createCaption(pickByUiLanguage2);
													k = this.k;
													if (k == null) {
														ObjectUtils.throwUninitialized("k");
														throw null;
													}
													infoText.setPadding(0, k.dp(10.0f), 0, 0);
													card.addView(infoText);
													k = this.k;
													if (k != null) {
														// The card is added to the bounded container only
														// after all its children are in place.
														k.addWithBottomGap(unionScrollView, card);
														// The container is wrapped in a ScrollView so the
														// long caption can scroll on small screens.
														scrollView = new ScrollView(this);
														scrollView.addView(unionScrollView);
														scrollView.setVerticalScrollBarEnabled(false);
														this.setContentView(scrollView);
														// Counting runs off the UI thread; the task gets
														// every view that shows its result.
														new Thread(new PhrasesUpdateTask(this, label, resultLabel, vLayout, buttonHolder, label2)).start();
														return;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the nested null checks on k above fails.
		ObjectUtils.throwUninitialized("k");
		throw null;
	}

	static {
		DEFAULT_FLAG = 0;
	}
}
