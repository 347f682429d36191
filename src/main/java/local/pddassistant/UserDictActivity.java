/*
 * The personal dictionary screen. Without a word it lists the user's entries (a row opens the
 * word, a long press asks to delete it), the overlay edit-button switch, and the actions share or
 * save as dictionary files, import dictionary files and suggest the dictionary to the developer
 * (UserDictMenuAction). With the extra "zh" it edits that word's Russian and English
 * translations; "current", when given, is the translation the overlay showed and fills the field
 * of the interface language for a word the dictionary does not have yet. Dictionary files made
 * for saving wait in pendingEntries until the user picks where they go.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.hanzap.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import unnamed.Action;
import unnamed.ContentLayout;
import unnamed.DispatchFunction;
import unnamed.FullTextListener;
import unnamed.SignDictionaryTask;
import unnamed.ThemedViewFactory;
import unnamed.UiLanguageHelper;
import unnamed.UserDictClickListener;
import unnamed.UserDictMenuAction;
import unnamed.UserDictionary;
import unnamed.ValuePair;

public final class UserDictActivity extends Activity {
    public static final int NONE = 0;
    private static final int REQUEST_SAVE_FILE = 31;
    private static final int REQUEST_SAVE_FOLDER = 32;

    /** Styles every view; made first in onCreate. */
    public ThemedViewFactory ui;
    /** Dictionary files waiting for the place the user picks to save them. */
    public List<File> pendingEntries;
    /** The dictionary file's time when the list was last drawn. */
    private long shownVersion = -1L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(UiLanguageHelper.pickByUiLanguage(this, "Мой словарь", "My dictionary"));
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        this.ui = new ThemedViewFactory(this);
        this.ui.applySystemBars(this);
        render();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A closed dialog (a deletion, an import) gives the focus back: redraw if the file changed.
        if (hasFocus && getIntent().getStringExtra("zh") == null && dictionaryVersion() != this.shownVersion) {
            render();
        }
    }

    private long dictionaryVersion() {
        return new File(getFilesDir(), "user_dict.v2.json").lastModified();
    }

    private void render() {
        ThemedViewFactory ui = this.ui;
        ContentLayout content = ui.createBoundedContainer();
        String zh = getIntent().getStringExtra("zh");

        LinearLayout header = ui.createHorizontalLayout();
        header.setPadding(0, ui.dp(8), 0, ui.dp(6));
        View back = ui.createIconButton(R.drawable.ic_back, new UserDictMenuAction(this, (byte) 0),
                UiLanguageHelper.pickByUiLanguage(this, "Назад", "Back"));
        ((LinearLayout.LayoutParams) back.getLayoutParams()).setMarginStart(0);
        header.addView(back);
        TextView title = ui.createText(zh != null ? zh
                : UiLanguageHelper.pickByUiLanguage(this, "Мой словарь", "My dictionary"), 30, ui.textPrimary, true);
        title.setPadding(ui.dp(14), 0, 0, 0);
        header.addView(title);
        content.addView(header);

        if (zh != null) {
            addEditCard(content, zh, getIntent().getStringExtra("current"));
        } else {
            addListCards(content);
        }

        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        scroll.setVerticalScrollBarEnabled(false);
        setContentView(scroll);
    }

    private EditText addField(LinearLayout card, String label, String value) {
        ThemedViewFactory ui = this.ui;
        TextView caption = ThemedViewFactory.createLabel(ui, label, 18.0f, ui.textSecondary, 8);
        caption.setPadding(0, ui.dp(8), 0, 0);
        card.addView(caption);
        EditText field = new EditText(this);
        field.setTextSize(16.0f);
        field.setTextColor(ui.textPrimary);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        field.setText(value);
        card.addView(field);
        return field;
    }

    private void addEditCard(ContentLayout content, final String zh, String current) {
        ThemedViewFactory ui = this.ui;
        Map<String, String> values = UserDictionary.INSTANCE.loadDictionary(this).get(zh);
        String ru = values != null ? values.get("ru") : null;
        String en = values != null ? values.get("en") : null;
        if (values == null && current != null) {
            if ("ru".equals(UiLanguageHelper.getUiLanguage(this))) {
                ru = current;
            } else {
                en = current;
            }
        }
        LinearLayout card = ui.createCard();
        final EditText ruField = addField(card, UiLanguageHelper.pickByUiLanguage(this, "По-русски", "Russian"), ru == null ? "" : ru);
        final EditText enField = addField(card, UiLanguageHelper.pickByUiLanguage(this, "По-английски", "English"), en == null ? "" : en);
        card.addView(ui.createButton(UiLanguageHelper.pickByUiLanguage(this, "Сохранить", "Save"), new Action() {
            @Override
            public Object call() {
                saveEntry(zh, ruField.getText().toString().trim(), enField.getText().toString().trim());
                return null;
            }
        }));
        if (values != null) {
            TextView delete = ui.createText(UiLanguageHelper.pickByUiLanguage(this, "Удалить из словаря", "Delete from the dictionary"),
                    19.0f, ui.highlightColor, false);
            delete.setPadding(0, ui.dp(12), 0, ui.dp(4));
            delete.setOnClickListener(new UserDictClickListener(this, zh, (byte) 0));
            card.addView(delete);
        }
        ui.addWithBottomGap(content, card);
    }

    /** Writes the word's translations as the user's own entry; both empty removes the word. */
    private void saveEntry(final String zh, final String ru, final String en) {
        boolean saved = UserDictionary.INSTANCE.saveDictionary(this, (FullTextListener) (dictionary, state) -> {
            Map<String, String> values = new LinkedHashMap<>();
            if (!ru.isEmpty()) {
                values.put("ru", ru);
            }
            if (!en.isEmpty()) {
                values.put("en", en);
            }
            if (values.isEmpty()) {
                ((Map) dictionary).remove(zh);
            } else {
                ((Map) dictionary).put(zh, values);
            }
            // An entry the user wrote is no longer one received from another author.
            JSONObject entries = ((JSONObject) state).optJSONObject("entries");
            if (entries != null) {
                entries.remove(zh);
            }
            return Boolean.TRUE;
        });
        if (saved) {
            Toast.makeText(this, UiLanguageHelper.pickByUiLanguage(this, "Сохранено", "Saved"), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            showDialog(this.ui.highlightColor, UiLanguageHelper.pickByUiLanguage(this,
                    "Не удалось сохранить словарь. Возможно, на телефоне мало места.",
                    "Could not save the dictionary. The phone may be low on space."));
        }
    }

    private void addListCards(ContentLayout content) {
        ThemedViewFactory ui = this.ui;
        this.shownVersion = dictionaryVersion();
        Map<String, Map<String, String>> dictionary = UserDictionary.INSTANCE.loadDictionary(this);

        LinearLayout actions = ui.createCard();
        actions.addView(ui.createButton(UiLanguageHelper.pickByUiLanguage(this, "Поделиться или сохранить", "Share or save"),
                new UserDictMenuAction(this, (byte) 2)));
        actions.addView(ui.createButton(UiLanguageHelper.pickByUiLanguage(this, "Добавить из файла", "Add from a file"),
                new UserDictMenuAction(this, (byte) 3)));
        actions.addView(ui.createButton(UiLanguageHelper.pickByUiLanguage(this, "Предложить разработчику", "Suggest to the developer"),
                new UserDictMenuAction(this, (byte) 4)));
        actions.addView(ui.createSwitchRow(UiLanguageHelper.pickByUiLanguage(this,
                "Кнопка правки перевода на экране", "Translation edit button on the screen"),
                UserDictionary.isEditButtonEnabled(this), new DispatchFunction(this, (byte) 14)));
        ui.addWithBottomGap(content, actions);

        LinearLayout list = ui.createCard();
        if (dictionary.isEmpty()) {
            list.addView(ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                    "Словарь пока пуст. Слово добавляется кнопкой правки в переводе.",
                    "The dictionary is empty. Words are added with the edit button in a translation.")));
        } else {
            list.addView(ui.createSectionTitle(String.format(UiLanguageHelper.pickByUiLanguage(this, "Записей: %d", "Entries: %d"),
                    dictionary.size())));
            for (Map.Entry<String, Map<String, String>> entry : new TreeMap<>(dictionary).entrySet()) {
                String key = entry.getKey();
                StringBuilder line = new StringBuilder(key).append(" — ");
                String separator = "";
                for (String value : entry.getValue().values()) {
                    line.append(separator).append(value);
                    separator = " / ";
                }
                TextView row = ThemedViewFactory.createLabel(ui, line.toString(), 19.0f, 0, 12);
                row.setPadding(0, ui.dp(8), 0, ui.dp(8));
                row.setOnClickListener(new UserDictClickListener(this, key, (byte) 1));
                final UserDictClickListener delete = new UserDictClickListener(this, key, (byte) 0);
                row.setOnLongClickListener(view -> {
                    delete.onClick(view);
                    return true;
                });
                list.addView(row);
            }
        }
        ui.addWithBottomGap(content, list);
    }

    /** A message in a dialog with an OK button, in the given text colour. */
    public final void showDialog(int color, String text) {
        ThemedViewFactory ui = this.ui;
        TextView message = ui.createText(text, 19.0f, color, false);
        message.setPadding(ui.dp(24), ui.dp(20), ui.dp(24), ui.dp(4));
        new AlertDialog.Builder(this).setView(message).setPositiveButton("OK", null).show();
    }

    /**
     * The labels to put into a shared dictionary: every entry, or with onlyMine only the user's
     * own (those without a record of another author in "entries").
     */
    public final List<String> exportWords(boolean onlyMine) {
        ValuePair cache = UserDictionary.INSTANCE.readCacheOrNull(this);
        ArrayList<String> words = new ArrayList<>();
        if (cache == null) {
            return words;
        }
        JSONObject entries = ((JSONObject) cache.second).optJSONObject("entries");
        for (Object key : new TreeMap((Map) cache.first).keySet()) {
            if (!onlyMine || entries == null || entries.optJSONObject((String) key) == null) {
                words.add((String) key);
            }
        }
        return words;
    }

    /** Signs the dictionary as files named name, then shares them or (saveOnly) saves them. */
    public final void exportDictionary(String name, boolean onlyMine, boolean saveOnly) {
        new SignDictionaryTask(this, exportWords(onlyMine), name, saveOnly).call();
    }

    /** Asks where the files go: a file for one, a folder for several; onActivityResult writes them. */
    public final void saveFiles(List<File> files) {
        this.pendingEntries = new ArrayList<>(files);
        Intent intent;
        int request;
        if (files.size() == 1) {
            intent = new Intent(Intent.ACTION_CREATE_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("application/octet-stream")
                    .putExtra(Intent.EXTRA_TITLE, files.get(0).getName());
            request = REQUEST_SAVE_FILE;
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            request = REQUEST_SAVE_FOLDER;
        }
        try {
            startActivityForResult(intent, request);
        } catch (Exception e) {
            this.pendingEntries = null;
            showDialog(this.ui.highlightColor, UiLanguageHelper.pickByUiLanguage(this,
                    "Не удалось открыть выбор места для файла.", "Could not open the file location picker."));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<File> files = this.pendingEntries;
        if (requestCode != REQUEST_SAVE_FILE && requestCode != REQUEST_SAVE_FOLDER) {
            return;
        }
        this.pendingEntries = null;
        if (files == null || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        ContentResolver resolver = getContentResolver();
        try {
            Uri target = data.getData();
            if (requestCode == REQUEST_SAVE_FILE) {
                copy(files.get(0), resolver, target);
            } else {
                Uri folder = DocumentsContract.buildDocumentUriUsingTree(target, DocumentsContract.getTreeDocumentId(target));
                for (File file : files) {
                    Uri document = DocumentsContract.createDocument(resolver, folder, "application/octet-stream", file.getName());
                    if (document == null) {
                        throw new java.io.IOException("cannot create " + file.getName());
                    }
                    copy(file, resolver, document);
                }
            }
            showDialog(this.ui.textSecondary, String.format(UiLanguageHelper.pickByUiLanguage(this,
                    "Сохранено файлов: %d", "Files saved: %d"), files.size()));
        } catch (Exception e) {
            showDialog(this.ui.highlightColor, UiLanguageHelper.pickByUiLanguage(this,
                    "Не удалось сохранить файл.", "Could not save the file."));
        }
    }

    private static void copy(File file, ContentResolver resolver, Uri target) throws Exception {
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(target)) {
            if (out == null) {
                throw new java.io.IOException("no output for " + target);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
