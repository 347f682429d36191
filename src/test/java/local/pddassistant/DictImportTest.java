/*
 * Feeds dictionary files to DictImportActivity by each route it takes: a VIEW intent, a
 * SEND_MULTIPLE list and the result of its own document picker, then checks what it shows. Files
 * are written into the export directory and passed by their ExportFiles URI, so the activity reads
 * them through the content resolver. Other tests call DictionaryFile.parseDictionary and
 * AttestationVerifier.verifyAttestation directly and compare the ImportException's code, line and
 * type. The chains here are built only from a self-signed certificate, so each seal check fails;
 * the preview test therefore queues an already parsed file behind that check.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AttestationVerifier;
import unnamed.CacheVersionService;
import unnamed.DictionaryFile;
import unnamed.DictionaryStore;
import unnamed.ExportFiles;
import unnamed.ImportException;
import unnamed.MultiWrapper;
import unnamed.PrefsStore;
import unnamed.UserDictionary;

/**
 * Dictionary files opened or shared into the app. Without Google's attestation roots and
 * a phone's genuine key chain, every seal is refused; malformed files give the parse errors.
 */
@RunWith(RobolectricTestRunner.class)
public class DictImportTest {
    /** A self-signed EC P-256 certificate (CN=test-a), made once with openssl for these tests. */
    private static final String CERT = "MIIBeTCCAR+gAwIBAgIUTqmrOfxG5FgEKdJly9NLGWZ7wGgwCgYIKoZIzj0EAwIwETEPMA0GA1UEAwwGdGVzdC1hMCAXDTI2MTIxNjE4MzExMloYDzIxMjYxMTIyMTgzMTEyWjARMQ8wDQYDVQQDDAZ0ZXN0LWEwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQ5XorWGu/uQ8gZC4KC8GPM/vSy/yI8oi5e5oRYUBU6jwrWBAQrKWyoRNY8ViAELS8BlM6QeAL7S1rz/E1Jmv63o1MwUTAdBgNVHQ4EFgQUUYuz2iiCyz0BdicoxzPFPoHvJiwwHwYDVR0jBBgwFoAUUYuz2iiCyz0BdicoxzPFPoHvJiwwDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiA5OQOH1YUNe5m+q9sahXhhRPvDkidkfDLnj4plkj/K8QIhAMvjeZMORPETqbHCEqX1Aut8Zz5qMB7s4CmzQkoUiQhy";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // English UI, so the screen texts compare to English strings.
        PrefsStore.writePref(app, "ui_lang", "en");
    }

    /**
     * Builds count lines of a word and the same translation twice, tab-separated; the word's
     * second character steps up from 一 (U+4E00), so three entries give 货一, 货丁, 货丂, distinct keys
     * that never hit the duplicate error.
     */
    static String entries(int count, String translation) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) text.append("货").append((char) ('一' + i)).append('\t').append(translation).append('\t').append(translation).append('\n');
        return text.toString();
    }

    /**
     * Format 1, part 1 of 1, and n as the count of newline-split lines; split drops the trailing
     * empty piece, so "a\nb\n" counts 2, while "" still counts 1. The chain holds the given base64
     * certificates, with a fixed signature.
     */
    static JSONObject file(String entries, Object... chain) throws Exception {
        JSONObject android = new JSONObject().put("chain", new JSONArray(Arrays.asList(chain))).put("signature", "AAAA");
        return new JSONObject().put("hanzap_dict", 1).put("title", "Cargo").put("created", "2026-01-01T00:00:00Z")
                .put("part", 1).put("total", 1).put("n", entries.split("\n").length).put("entries", entries)
                .put("seal", new JSONObject().put("android", android));
    }

    /**
     * mkdirs because the directory may not exist yet; the returned URI is the one the app's own
     * exports use.
     */
    private Uri share(String name, byte[] content) throws Exception {
        File dir = ExportFiles.exportDir(app);
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), content);
        return ExportFiles.exportUri(file);
    }

    /**
     * Polls up to 500 × 10 ms, about five seconds, for the text, as the file is read outside the
     * test's thread; the failure message names the missing text.
     */
    private DictImportActivity open(Intent intent, String shown) throws Exception {
        DictImportActivity activity = Robolectric.buildActivity(DictImportActivity.class, intent).setup().get();
        for (int i = 0; i < 500 && !Screen.shows(activity, shown); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shown + " not shown", Screen.shows(activity, shown));
        return activity;
    }

    @Test
    public void aFileWithoutAGenuineAttestationIsRefused() throws Exception {
        // Two copies of the certificate pass the chain length check and fail only at the root,
        // like the root case of theSealIsRefusedForEachBrokenChain.
        Uri uri = share("cargo.hanzap", file("包邮\tБесплатная доставка\tFree shipping\n", CERT, CERT).toString().getBytes(StandardCharsets.UTF_8));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.hanzap.dict+json");
        DictImportActivity activity = open(view, "The file was not created in the Hanzap app");
        assertTrue(Screen.shows(activity, "cargo.hanzap"));
        assertTrue(Screen.shows(activity, "Nothing was added from this file."));
        // The refused file leaves the user dictionary empty.
        assertTrue(UserDictionary.INSTANCE.loadDictionary(app).isEmpty());
        Screen.tap(activity, "OK");
        // OK closes the import screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVerifiedFileIsPreviewedWithReadableCounts() throws Exception {
        // The stored 包邮 has other translations, so the file's 包邮 counts as Different, 价格 as New
        // and nothing as Same.
        UserDictTest.writeDictionary(app, "{\"dict\":{\"包邮\":{\"ru\":\"Доставка включена\",\"en\":\"Delivery included\"}}}");
        Intent pick = new Intent("com.hanzap.app.PICK_DICT").setClass(app, DictImportActivity.class);
        DictImportActivity activity = Robolectric.buildActivity(DictImportActivity.class, pick).setup().get();
        // Behind the seal check: the file's verified part and its author key, queued as the import queues them.
        byte[] json = file("包邮\tБесплатная доставка\tFree shipping\n价格\tЦена\tPrice\n", CERT).toString().getBytes(StandardCharsets.UTF_8);
        // The author key is built from the certificate's DER bytes; the list holds the one parsed
        // part.
        activity.pendingImports.add(new DictionaryStore(new MultiWrapper("", Base64.getDecoder().decode(CERT)), "Cargo",
                List.of(DictionaryFile.parseDictionary(json))));
        // Called on the test thread, so the report is on screen at once with no polling.
        activity.showImportReport();
        assertTrue(Screen.shows(activity, "Same: 0"));
        assertTrue(Screen.shows(activity, "Different: 1"));
        TextView added = Screen.find(activity, "New: 1");
        assertEquals("drawn in a text colour of the palette, not the card's chip tint",
                activity.ui.hintColor, added.getCurrentTextColor());
    }

    @Test
    public void malformedFilesGiveTheirReasons() throws Exception {
        // One byte over the limit and all spaces, which is not JSON either; the expected "too
        // large" message shows the size check decides first.
        byte[] big = new byte[DictionaryFile.MAX_BYTES + 1];
        Arrays.fill(big, (byte) ' ');
        // Four files, each broken one way: not JSON, format 2, a second line with ten digits in a
        // row, and an oversized body; one report lists all four.
        ArrayList<Uri> uris = new ArrayList<>(Arrays.asList(
                share("a.hanzap", "not json".getBytes(StandardCharsets.UTF_8)),
                share("b.hanzap", file(entries(1, "ok"), CERT).put("hanzap_dict", 2).toString().getBytes(StandardCharsets.UTF_8)),
                share("c.hanzap", file(entries(1, "ok") + "价格\tтел 89161234567\tPrice\n", CERT).toString().getBytes(StandardCharsets.UTF_8)),
                share("d.hanzap", big)));
        Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        DictImportActivity activity = open(send, "Nothing was added from this file.");
        assertTrue(Screen.shows(activity, "This is not a Hanzap dictionary"));
        assertTrue(Screen.shows(activity, "The file is from a newer Hanzap version — please update the app"));
        assertTrue(Screen.shows(activity, "Line 2: 10 or more digits in a row — looks like a number"));
        assertTrue(Screen.shows(activity, "The file is too large"));

        assertParseError("invalid", 0, "not_dictionary:text", file(entries(20, "Это длинное предложение. И ещё одно"), CERT));
        // n says 3 lines but there are 2; next, part 2 of a total of 1.
        assertParseError("invalid", 0, "format", file(entries(2, "ok"), CERT).put("n", 3));
        assertParseError("invalid", 0, "format", file(entries(1, "ok"), CERT).put("part", 2));
        assertParseError("invalid", 1, "no_hanzi", file("SALE\tРаспродажа\tSale\n", CERT));
        assertParseError("invalid", 2, "duplicate", file("包邮\ta\tb\n包邮 \tc\td\n", CERT));
        // A seal that is a string, not an object, counts as missing.
        assertParseError("seal", 0, "missing", file(entries(1, "ok"), CERT).put("seal", "none"));
    }

    @Test
    public void thePickerOfTheDictionaryScreenHandsItsFilesToTheImport() throws Exception {
        Uri uri = share("notes.hanzap", "not json".getBytes(StandardCharsets.UTF_8));
        Intent pick = new Intent("com.hanzap.app.PICK_DICT").setClass(app, DictImportActivity.class);
        DictImportActivity activity = Robolectric.buildActivity(DictImportActivity.class, pick).setup().get();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent picked = new Intent();
        // The picked file comes back in the result's ClipData, the form a picker allowing several
        // files uses.
        picked.setClipData(android.content.ClipData.newRawUri("", uri));
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, picked);
        for (int i = 0; i < 500 && !Screen.shows(activity, "This is not a Hanzap dictionary"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(Screen.shows(activity, "This is not a Hanzap dictionary"));
        assertTrue(Screen.shows(activity, "notes.hanzap"));

        activity = Robolectric.buildActivity(DictImportActivity.class, pick).setup().get();
        request = shadowOf(activity).getNextStartedActivityForResult();
        // A canceled pick with no data finishes the activity.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    private static void assertParseError(String code, int line, String type, JSONObject json) {
        try {
            DictionaryFile.parseDictionary(json.toString().getBytes(StandardCharsets.UTF_8));
            fail("accepted " + type);
        } catch (ImportException e) {
            // Joining code, line and type into one string makes a failure show all three at once.
            assertEquals(code + "/" + line + "/" + type, e.code + "/" + e.line + "/" + e.type);
        }
    }

    @Test
    public void theSealIsRefusedForEachBrokenChain() throws Exception {
        // Decoded so one bit of the DER can be flipped.
        byte[] der = Base64.getDecoder().decode(CERT);
        der[der.length - 1] ^= 1; // the last byte of the signature: still a certificate, no longer signed by its key
        String forged = Base64.getEncoder().encodeToString(der);
        // Each case breaks one step: one certificate fails the length check, "AAAA" as the second
        // entry fails parsing, the altered certificate fails the signature check, and two intact
        // copies fail only at the root.
        assertSealRefused("chain_length", file(entries(1, "ok"), CERT));
        assertSealRefused("chain_parse", file(entries(1, "ok"), CERT, "AAAA"));
        assertSealRefused("chain_signature", file(entries(1, "ok"), forged, CERT));
        assertSealRefused("root", file(entries(1, "ok"), CERT, CERT));
    }

    private static void assertSealRefused(String reason, JSONObject json) {
        try {
            // The file itself parses, so an ImportException here comes from verifyAttestation; the
            // line is not compared.
            AttestationVerifier.verifyAttestation(DictionaryFile.parseDictionary(json.toString().getBytes(StandardCharsets.UTF_8)),
                    new CacheVersionService((byte) 5));
            fail("accepted a seal expected to fail with " + reason);
        } catch (ImportException e) {
            assertEquals("seal/" + reason, e.code + "/" + e.type);
        }
    }
}
