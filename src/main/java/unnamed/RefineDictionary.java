/*
 * Keeps a local SQLite cache of refined translations, keyed by source phrase, language and model,
 * and a file queue that sends a dictionary to a server in numbered parts. lookup asks the cache
 * for the enhanced model first and then the base model. A cached row counts only when its stored
 * signature equals what the caller's action yields now, so rows made against an older model file
 * or prompt are ignored. storeCached writes rows and trims the table. replaceEntries splits
 * entries into part files and writes state.json, submitParts sends the parts not yet accepted and
 * records each one as it is accepted, and loadState reads that state back, with state writes done
 * under the instance lock.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import local.pddassistant.TechActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves several unrelated interfaces; the kind byte matters only in create, while the
 * cache and queue methods work on the static database handle and on files, so every instance
 * reaches the same cache and the same queue.
 */
public final class RefineDictionary implements ValueMapper, FileAttributeSource, Handler2, Factory2, Lifecycle {
    /**
     * Fixed at construction; create returns a provider-backed holder when it is 9 and a directly
     * resolved holder for any other value.
     */
    public final byte kind;
    /**
     * Shared preset instances; lookup uses typeTwo for its cache reads, but since the database
     * field is static any instance would reach the same rows.
     */
    public static final RefineDictionary typeOne = new RefineDictionary((byte) 1);
    public static final RefineDictionary typeTwo = new RefineDictionary((byte) 2);
    public static final RefineDictionary typeThree = new RefineDictionary((byte) 3);
    /**
     * Opened lazily by openDatabase and shared by all instances; volatile so the unlocked first
     * read there sees a handle only after it has been fully assigned. It stays null after a failed
     * open, so the next call tries to open again.
     */
    public static volatile SQLiteDatabase database;
    /**
     * Created on demand by ensureInstance with kind 0; stays null until that is called.
     */
    public static RefineDictionary instance;

    @Override
    public final long now() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final Object extractValue(Object input) {
        // Accepts only TextLine values; any other input fails with ClassCastException instead of
        // being converted.
        return ((TextLine) input).text();
    }

    @Override
    public final Object apply(Object input) {
        // Identity mapping for byte arrays: the cast only checks the type and hands back the same
        // array object, throwing ClassCastException for anything else.
        return (byte[]) input;
    }

    @Override
    public final Object create(DependencyContainer container) {
        // With kind 9 the holder gets a provider, so the service is resolved later through it;
        // every other kind resolves RequiredService from the container right now.
        switch (kind) {
            case 9:
                return new ProvidedServiceHolder(container.providerOf(ProvidedService.class));
            default:
                return new RequiredServiceHolder((RequiredService) container.instanceOf(RequiredService.class));
        }
    }

    public RefineDictionary(byte kind) {
        this.kind = kind;
    }

    /** Перевод из кэша: сначала расширенная модель, затем базовая. */
    public static TranslationResult lookup(Context context, PromoTextFormatter formatter, String zh, String lang, boolean langTotallyStudied, boolean useCache) {
        BooleanProvider unusedProvider = DownloadFiles.provider;
        // The enhanced model takes part only if its file exists and the use_enhanced preference
        // reads 1; otherwise the variable is set to null and that branch is skipped.
        File enhanced = DownloadFiles.resolve(context, DownloadFiles.ENHANCED_FILE);
        if (!enhanced.exists() || PrefsStore.readIntPref(1, context, "use_enhanced") != 1) {
            enhanced = null;
        }
        // The base model follows the same rule with its own file and the use_base preference.
        File base = DownloadFiles.resolve(context, DownloadFiles.BASE_FILE);
        if (!base.exists() || PrefsStore.readIntPref(1, context, "use_base") != 1) {
            base = null;
        }
        RefineDictionary cache = typeTwo;
        if (enhanced != null) {
            // The task is passed as the action whose value() the cache compares with the stored
            // sig column; the last byte is 0 for enhanced and 1 for base.
            SettingsTask settingsTask = new SettingsTask(formatter, zh, lang, enhanced, (byte) 0);
            String text;
            // When useCache is true the read bumps the hit counter and returns it; otherwise the
            // text is read without touching the row and the result carries a count of 0.
            if (useCache) {
                Pair cached = cache.readCached(context, zh, lang, "enhanced", settingsTask);
                if (cached != null) {
                    // A match returns at once with the enhanced flag true and the updated hit
                    // count; a miss or a stale row falls through to the base model.
                    return new TranslationResult((String) cached.first, true, ((Number) cached.second).intValue());
                }
                text = null;
            } else {
                text = cache.readCachedText(context, zh, lang, "enhanced", settingsTask);
            }
            if (text != null) {
                return new TranslationResult(text, true, 0);
            }
        }
        // The base model is skipped entirely when langTotallyStudied is true, so then only an
        // enhanced hit can produce a result.
        if (!langTotallyStudied && base != null) {
            SettingsTask settingsTask2 = new SettingsTask(formatter, zh, lang, base, (byte) 1);
            if (useCache) {
                Pair cached = cache.readCached(context, zh, lang, "base", settingsTask2);
                if (cached != null) {
                    // Same result shape as the enhanced branch, but the flag is false to mark that
                    // the base model produced it.
                    return new TranslationResult((String) cached.first, false, ((Number) cached.second).intValue());
                }
            } else {
                String text = cache.readCachedText(context, zh, lang, "base", settingsTask2);
                if (text != null) {
                    return new TranslationResult(text, false, 0);
                }
            }
        }
        // Null means no usable model had a matching row, including the case where both model files
        // were missing or switched off.
        return null;
    }

    /** Папка очереди отправки словаря. */
    public static File submitDir(Context context) {
        // Lives under the app's internal files directory; all part files and state.json go here,
        // and replaceEntries and submitParts wipe it as a whole.
        return new File(context.getFilesDir(), "dict_submit");
    }

    public static final String flattenWhitespace(String str) {
        // Turns tabs, newlines and carriage returns into single spaces so that exportTsv rows keep
        // one line each and a fixed number of tab-separated columns; for example "a\tb\nc" becomes
        // "a b c".
        return str.replace('\t', ' ').replace('\n', ' ').replace('\r', ' ');
    }

    /** Файл части с номером n. */
    public static File partFile(Context context, int n) {
        // Parts are numbered from 1 with a fixed extension, so three parts give files named 1, 2
        // and 3; loadState and submitParts find them by the same naming.
        return new File(submitDir(context), n + ".lexora");
    }

    /** Атомарная перезапись state.json. */
    public static void saveState(Context context, SubmitState state) throws JSONException {
        File tempFile = new File(submitDir(context), "state.json.tmp");
        // total, entries and accepted are exactly the fields loadState parses back; accepted is
        // stored as a JSON array of part numbers.
        String json = new JSONObject().put("total", state.total).put("entries", state.entries)
                .put("accepted", new JSONArray(CollectionUtils.toList(state.accepted))).toString();
        FileUtils.writeText(tempFile, json);
        // The rename is the step that replaces state.json; if writing the temporary file fails
        // first, the previous state.json is left untouched.
        tempFile.renameTo(new File(submitDir(context), "state.json"));
    }

    /** Подпись наборов строк перевода: хэш размера+mtime файла и текста. */
    public static String computeSignature(File file, String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            // Only the model file's length and modification time are hashed, not its contents,
            // which keeps the call cheap; rewriting the model file changes the modification time
            // and so every signature derived from it.
            byte[] bytes = ("utf8|chunks1|" + file.length() + ":" + file.lastModified() + "\n").getBytes(Charsets.utf8);
            messageDigest.update(bytes);
            byte[] bytes2 = text.getBytes(Charsets.utf8);
            // digest(bytes2) feeds the text and finishes the hash in one call, giving a 32-byte
            // SHA-256 value over prefix plus text.
            byte[] digest = messageDigest.digest(bytes2);
            // The 32 bytes are rendered as a string with an empty separator; exportTsv compares
            // that string with the stored sig column by plain equals, so the rendering must stay
            // the same for old rows to remain fresh.
            return CollectionUtils.joinToString(ByteArrays.chunked(digest, 16), "", new ElementFormatter((byte) 24), 30);
        } catch (Throwable undeclared) {
            // Any failure, including a missing SHA-256 implementation, is rethrown as the original
            // throwable instead of being wrapped.
            throw rethrowFailure(undeclared);
        }
    }

    /** Строка статистики: число строк и повторов для ключа. */
    public static final String formatStats(Map map, TechActivity context, String key, String labelRu, String labelEn) {
        // A key missing from the map prints 0 lines and 0 repeats instead of failing.
        LineStats stats = (LineStats) map.get(key);
        // The Russian or English template is chosen by the UI language; for example labelEn "Base"
        // with 12 lines and 3 repeats gives "Base: 12 lines, 3 repeats".
        return String.format(UiLanguageHelper.pickByUiLanguage(context, labelRu.concat(": строк %d, повторов %d"), labelEn.concat(": %d lines, %d repeats")), Arrays.copyOf(new Object[]{Integer.valueOf(stats != null ? stats.lines : 0), Long.valueOf(stats != null ? stats.repeats : 0L)}, 2));
    }

    /**
     * Synchronized so two threads that both see null cannot each create an instance.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new RefineDictionary((byte) 0);
        }
    }

    /** Получить sqlite-БД (создаёт таблицу при необходимости). */
    public final SQLiteDatabase openDatabase(Context context) {
        // Double-checked locking: the fast path skips the lock once the handle is set, and the
        // second read inside the lock stops two threads from opening the file twice.
        SQLiteDatabase current = database;
        if (current == null) {
            synchronized (RefineDictionary.class) {
                current = database;
                if (current == null) {
                    Object outcome;
                    try {
                        // The no-backup files directory keeps this database out of automatic
                        // backups.
                        File file = new File(context.getNoBackupFilesDir(), "refine.db");
                        // CREATE_IF_NECESSARY | ENABLE_WRITE_AHEAD_LOGGING
                        SQLiteDatabase opened = SQLiteDatabase.openDatabase(file.getPath(), null, 805306368);
                        outcome = opened;
                        // The primary key (zh, lang, model) allows one row per phrase, language
                        // and model, which is why the other methods can address a row by those
                        // three values; used holds wall-clock milliseconds and decides which rows
                        // the trim in storeCached removes.
                        opened.execSQL("CREATE TABLE IF NOT EXISTS t (zh TEXT NOT NULL, lang TEXT NOT NULL, model TEXT NOT NULL, sig TEXT NOT NULL, tr TEXT NOT NULL, hits INTEGER NOT NULL DEFAULT 0, used INTEGER NOT NULL, PRIMARY KEY (zh, lang, model))");
                    } catch (Throwable e) {
                        // Failures from opening or from creating the table become a failure value
                        // instead of propagating to the caller.
                        outcome = new FailureResult2(e);
                    }
                    // A failure is only logged; the method then returns null and leaves database
                    // null, so a later call tries to open again.
                    Throwable failure = ResultUnwrapper.exceptionOf(outcome);
                    if (failure != null) {
                        Context unusedContext = Diagnostics.appContext;
                        Diagnostics.writeEntry('W', "PDDE", "кэш уточнений не открылся", failure);
                        Log.w("PDDE", "кэш уточнений не открылся", failure);
                    }
                    if (outcome instanceof FailureResult2) {
                        outcome = null;
                    }
                    database = (SQLiteDatabase) outcome;
                    current = (SQLiteDatabase) outcome;
                }
            }
        }
        return current;
    }

    /** Перевод и число обращений из кэша — только если подпись совпадает с текущей. */
    public final Pair readCached(Context context, String zh, String lang, String model, Action action) {
        Object outcome;
        try {
            SQLiteDatabase db = openDatabase(context);
            // Without a database the cache simply misses, and lookup moves on to the next model.
            if (db == null) {
                return null;
            }
            // At most one row can match because these three columns form the primary key.
            Cursor cursor = db.rawQuery("SELECT sig, tr, hits FROM t WHERE zh=? AND lang=? AND model=?", new String[]{zh, lang, model});
            CacheRow row;
            try {
                // The cursor is closed on both paths; on a read error it is closed with the error
                // attached and the error goes on to the outer catch.
                row = cursor.moveToFirst() ? new CacheRow(cursor.getString(0), cursor.getString(1), cursor.getInt(2)) : null;
            } catch (Throwable failure) {
                Closeables2.closeWithSuppressed(cursor, failure);
                throw failure;
            }
            cursor.close();
            if (row == null) {
                return null;
            }
            // On a signature mismatch the row's hits and used are still bumped, but null is
            // returned, so to the caller a stale row looks like a miss.
            if (!ObjectUtils.areEqual(row.signature, action.value())) {
                db.execSQL("UPDATE t SET hits=hits+1, used=? WHERE zh=? AND lang=? AND model=?", new Object[]{Long.valueOf(System.currentTimeMillis()), zh, lang, model});
                return null;
            }
            db.execSQL("UPDATE t SET hits=hits+1, used=? WHERE zh=? AND lang=? AND model=?", new Object[]{Long.valueOf(System.currentTimeMillis()), zh, lang, model});
            // The returned count includes this read: a row stored with hits 4 comes back as 5, the
            // same value the update just wrote.
            outcome = new Pair(row.translation, Integer.valueOf(((Number) row.hits).intValue() + 1));
        } catch (Throwable failure) {
            outcome = new FailureResult2(failure);
        }
        // Any failure is logged as a warning and returned as null, the same as a miss.
        Throwable failure = ResultUnwrapper.exceptionOf(outcome);
        if (failure != null) {
            Context unusedContext = Diagnostics.appContext;
            Diagnostics.writeEntry('W', "PDDE", "кэш уточнений: чтение не удалось", failure);
            Log.w("PDDE", "кэш уточнений: чтение не удалось", failure);
        }
        return (Pair) (!(outcome instanceof FailureResult2) ? outcome : null);
    }

    /** Регистрация кодировщиков для типов сообщений. */
    public final void registerMappers(EncoderRegistry registrar) {
        // Each listed class is bound to one static encoder object; a class that is not listed here
        // gets no encoder from this method.
        registrar.register(AcornMessage.class, AcornMessageEncoder.INSTANCE);
        registrar.register(AnchorMessage.class, AnchorMessageEncoder.INSTANCE);
        registrar.register(ArchMessage.class, ArchMessageEncoder.INSTANCE);
        registrar.register(AtlasMessage.class, AtlasMessageEncoder.INSTANCE);
        registrar.register(ResultEntry.class, ResultEntryEncoder.INSTANCE);
        registrar.register(BadgeMessage.class, BadgeMessageEncoder.INSTANCE);
        registrar.register(BannerMessage.class, BannerMessageEncoder.INSTANCE);
        registrar.register(BasinMessage.class, BasinMessageEncoder.INSTANCE);
        registrar.register(BeaconMessage.class, BeaconMessageEncoder.INSTANCE);
        registrar.register(BellMessage.class, BellMessageEncoder.INSTANCE);
        registrar.register(BirchMessage.class, BirchMessageEncoder.INSTANCE);
        registrar.register(BladeMessage.class, BladeMessageEncoder.INSTANCE);
        registrar.register(BloomMessage.class, BloomMessageEncoder.INSTANCE);
        registrar.register(BoltMessage.class, BoltMessageEncoder.INSTANCE);
        registrar.register(BoughMessage.class, SchemaRegistrarA.INSTANCE);
        registrar.register(BridgeMessage.class, BridgeMessageEncoder.INSTANCE);
        registrar.register(BrookMessage.class, BrookMessageEncoder.INSTANCE);
        registrar.register(CabinMessage.class, CabinMessageEncoder.INSTANCE);
        registrar.register(CanalMessage.class, CanalMessageEncoder.INSTANCE);
        registrar.register(CanopyMessage.class, CanopyMessageEncoder.INSTANCE);
        registrar.register(CanyonMessage.class, SettingsValidatorA.INSTANCE);
        registrar.register(CapeMessage.class, CapeMessageEncoder.INSTANCE);
        registrar.register(CedarMessage.class, CedarMessageEncoder.INSTANCE);
        registrar.register(ChalkMessage.class, ChalkMessageEncoder.INSTANCE);
        registrar.register(ChapelMessage.class, ChapelMessageEncoder.INSTANCE);
        registrar.register(CinderMessage.class, CinderMessageEncoder.INSTANCE);
        registrar.register(CliffMessage.class, CliffMessageEncoder.INSTANCE);
        registrar.register(CloverMessage.class, CloverMessageEncoder.INSTANCE);
        registrar.register(CometMessage.class, CometMessageEncoder.INSTANCE);
        registrar.register(CoralMessage.class, CoralMessageEncoder.INSTANCE);
        registrar.register(CoveMessage.class, CoveMessageEncoder.INSTANCE);
        registrar.register(CraneMessage.class, CraneMessageEncoder.INSTANCE);
        registrar.register(CrestMessage.class, CrestMessageEncoder.INSTANCE);
        registrar.register(CrystalMessage.class, CrystalMessageEncoder.INSTANCE);
        registrar.register(DawnMessage.class, DawnMessageEncoder.INSTANCE);
        registrar.register(DeltaMessage.class, DeltaMessageEncoder.INSTANCE);
        registrar.register(DuneMessage.class, ReflectionRegistrar.INSTANCE);
        registrar.register(EmberMessage.class, EmberMessageEncoder.INSTANCE);
        registrar.register(FalconMessage.class, FalconMessageEncoder.INSTANCE);
        registrar.register(FernMessage.class, FernMessageEncoder.INSTANCE);
        registrar.register(FjordMessage.class, FjordMessageEncoder.INSTANCE);
        registrar.register(FlintMessage.class, FlintMessageEncoder.INSTANCE);
        registrar.register(ForgeMessage.class, ForgeMessageEncoder.INSTANCE);
        registrar.register(FrostMessage.class, FrostMessageEncoder.INSTANCE);
        registrar.register(GarnetMessage.class, GarnetMessageEncoder.INSTANCE);
        registrar.register(GlacierMessage.class, GlacierMessageEncoder.INSTANCE);
        registrar.register(GladeMessage.class, GladeMessageEncoder.INSTANCE);
        registrar.register(GraniteMessage.class, GraniteMessageEncoder.INSTANCE);
        registrar.register(GroveMessage.class, GroveMessageEncoder.INSTANCE);
        registrar.register(HarborMessage.class, HarborMessageEncoder.INSTANCE);
        registrar.register(HazelMessage.class, HazelMessageEncoder.INSTANCE);
        registrar.register(HeronMessage.class, HeronMessageEncoder.INSTANCE);
        registrar.register(HollowMessage.class, HollowMessageEncoder.INSTANCE);
        registrar.register(HorizonMessage.class, HorizonMessageEncoder.INSTANCE);
        registrar.register(IsleMessage.class, IsleMessageEncoder.INSTANCE);
        registrar.register(IvoryMessage.class, IvoryMessageEncoder.INSTANCE);
        registrar.register(JasperMessage.class, JasperMessageEncoder.INSTANCE);
        registrar.register(ColorItemFactory.class, ColorItemFactoryEncoder.INSTANCE);
        registrar.register(ParcelWriter.class, ParcelWriterEncoder.INSTANCE);
        registrar.register(JuniperMessage.class, JuniperMessageEncoder.INSTANCE);
        registrar.register(KestrelMessage.class, KestrelMessageEncoder.INSTANCE);
        registrar.register(LagoonMessage.class, LagoonMessageEncoder.INSTANCE);
        registrar.register(LanternMessage.class, LanternMessageEncoder.INSTANCE);
        registrar.register(LarchMessage.class, LarchMessageEncoder.INSTANCE);
        registrar.register(FileReader.class, FileReaderEncoder.INSTANCE);
        registrar.register(SubmitResult.class, SubmitResultEncoder.INSTANCE);
        registrar.register(Flags.class, FlagsEncoder.INSTANCE);
        registrar.register(LedgeMessage.class, LedgeMessageEncoder.INSTANCE);
        registrar.register(EditorInfoSurroundingText.class, EditorInfoSurroundingTextEncoder.INSTANCE);
        registrar.register(VerifyResult.class, VerifyResultEncoder.INSTANCE);
        registrar.register(HashCapacities.class, HashCapacitiesEncoder.INSTANCE);
        registrar.register(QualityOrder.class, QualityOrderEncoder.INSTANCE);
        registrar.register(LilacMessage.class, TypeDescriptorSetup.instance);
        registrar.register(NavBarHelper.class, NavBarHelperEncoder.INSTANCE);
        registrar.register(ThrowUtils.class, ThrowUtilsEncoder.INSTANCE);
        registrar.register(LindenMessage.class, LindenMessageEncoder.INSTANCE);
        registrar.register(SubmitOutcome.class, SubmitOutcomeEncoder.INSTANCE);
        registrar.register(SpeedFormatter.class, SpeedFormatterEncoder.INSTANCE);
        registrar.register(NullChecks.class, NullChecksEncoder.INSTANCE);
        registrar.register(Preconditions.class, PreconditionsEncoder.INSTANCE);
        registrar.register(LotusMessage.class, LotusMessageEncoder.INSTANCE);
        registrar.register(MagnetMessage.class, MagnetMessageEncoder.INSTANCE);
        registrar.register(MapleMessage.class, MapleMessageEncoder.INSTANCE);
        registrar.register(MarbleMessage.class, MarbleMessageEncoder.INSTANCE);
        registrar.register(MeadowMessage.class, MeadowMessageEncoder.INSTANCE);
        registrar.register(MesaMessage.class, ClassTypeRegistry.INSTANCE);
        registrar.register(MistMessage.class, MistMessageEncoder.INSTANCE);
        registrar.register(MossMessage.class, MossMessageEncoder.INSTANCE);
        registrar.register(NectarMessage.class, NectarMessageEncoder.INSTANCE);
        registrar.register(NovaMessage.class, NovaMessageEncoder.INSTANCE);
        registrar.register(OakMessage.class, OakMessageEncoder.INSTANCE);
        registrar.register(OasisMessage.class, OasisMessageEncoder.INSTANCE);
        registrar.register(OnyxMessage.class, OnyxMessageEncoder.INSTANCE);
        registrar.register(OrchidMessage.class, OrchidMessageEncoder.INSTANCE);
        registrar.register(ProfileHolder.class, ProfileHolderEncoder.INSTANCE);
        registrar.register(OtterMessage.class, OtterMessageEncoder.INSTANCE);
        registrar.register(PebbleMessage.class, PebbleMessageEncoder.INSTANCE);
        registrar.register(PineMessage.class, ModelMessageRegistry.INSTANCE);
        registrar.register(PlumeMessage.class, SearchEntryChecker.INSTANCE);
        registrar.register(PrairieMessage.class, ProtoSchemaHolder.INSTANCE);
        registrar.register(QuartzMessage.class, QuartzMessageEncoder.INSTANCE);
        registrar.register(QuillMessage.class, QuillMessageEncoder.INSTANCE);
        registrar.register(RainMessage.class, RainMessageEncoder.INSTANCE);
        registrar.register(RavenMessage.class, ModelHeaderRegistry.INSTANCE);
        registrar.register(ReefMessage.class, ReefMessageEncoder.INSTANCE);
        registrar.register(FunctionUtils.class, FunctionUtilsEncoder.INSTANCE);
        registrar.register(RidgeMessage.class, RidgeMessageEncoder.INSTANCE);
        registrar.register(RiverMessage.class, RiverMessageEncoder.INSTANCE);
        registrar.register(RobinMessage.class, RobinMessageEncoder.INSTANCE);
        registrar.register(SaddleMessage.class, ClassRegistrar.INSTANCE);
        registrar.register(SageMessage.class, SageMessageEncoder.INSTANCE);
        registrar.register(SandMessage.class, SandMessageEncoder.INSTANCE);
        registrar.register(ShoreMessage.class, ShoreMessageEncoder.INSTANCE);
        registrar.register(SierraMessage.class, SierraMessageEncoder.INSTANCE);
        registrar.register(SlateMessage.class, SlateMessageEncoder.INSTANCE);
        registrar.register(SparrowMessage.class, SparrowMessageEncoder.INSTANCE);
        registrar.register(SpruceMessage.class, SpruceMessageEncoder.INSTANCE);
        registrar.register(SummitMessage.class, SummitMessageEncoder.INSTANCE);
        registrar.register(SwanMessage.class, SwanMessageEncoder.INSTANCE);
        registrar.register(ThistleMessage.class, ThistleMessageEncoder.INSTANCE);
        registrar.register(ThornMessage.class, ThornMessageEncoder.INSTANCE);
        registrar.register(TideMessage.class, TideMessageEncoder.INSTANCE);
        registrar.register(TimberMessage.class, TimberMessageEncoder.INSTANCE);
        registrar.register(SequencePeriod.class, SequencePeriodEncoder.INSTANCE);
        registrar.register(TopazMessage.class, TopazMessageEncoder.INSTANCE);
        registrar.register(TrailMessage.class, TrailMessageEncoder.INSTANCE);
        registrar.register(TulipMessage.class, TulipMessageEncoder.INSTANCE);
        registrar.register(TundraMessage.class, TundraMessageEncoder.INSTANCE);
        registrar.register(ValleyMessage.class, ValleyMessageEncoder.INSTANCE);
        registrar.register(VelvetMessage.class, VelvetMessageEncoder.INSTANCE);
        registrar.register(VineMessage.class, VineMessageEncoder.INSTANCE);
        registrar.register(VioletMessage.class, VioletMessageEncoder.INSTANCE);
        registrar.register(WalnutMessage.class, WalnutMessageEncoder.INSTANCE);
        registrar.register(MetadataReader.class, MetadataReaderEncoder.INSTANCE);
        registrar.register(MathUtil.class, MathUtilEncoder.INSTANCE);
        registrar.register(WillowMessage.class, WillowMessageEncoder.INSTANCE);
        registrar.register(WrenMessage.class, WrenMessageEncoder.INSTANCE);
        registrar.register(YarrowMessage.class, YarrowMessageEncoder.INSTANCE);
        registrar.register(ZenithMessage.class, ZenithMessageEncoder.INSTANCE);
        registrar.register(AlderMessage.class, AlderMessageEncoder.INSTANCE);
        registrar.register(AmberMessage.class, AmberMessageEncoder.INSTANCE);
        registrar.register(AspenMessage.class, SchemaAdapter.INSTANCE);
        registrar.register(AuroraMessage.class, AuroraMessageEncoder.INSTANCE);
        registrar.register(BayMessage.class, BayMessageEncoder.INSTANCE);
        registrar.register(BeechMessage.class, BeechMessageEncoder.INSTANCE);
        registrar.register(BerylMessage.class, BerylMessageEncoder.INSTANCE);
        registrar.register(ExportFiles.class, ExportFilesEncoder.INSTANCE);
        registrar.register(BluffMessage.class, BluffMessageEncoder.INSTANCE);
        registrar.register(BrambleMessage.class, BrambleMessageEncoder.INSTANCE);
        registrar.register(BreezeMessage.class, BreezeMessageEncoder.INSTANCE);
        registrar.register(LicenseChecker.class, LicenseCheckerEncoder.INSTANCE);
        registrar.register(InputFilterController.class, InputFilterControllerEncoder.INSTANCE);
        registrar.register(BrierMessage.class, BrierMessageEncoder.INSTANCE);
        registrar.register(BuckthornMessage.class, BuckthornMessageEncoder.INSTANCE);
        registrar.register(BurrowMessage.class, BurrowMessageEncoder.INSTANCE);
        registrar.register(CairnMessage.class, CairnMessageEncoder.INSTANCE);
        registrar.register(BitmapSplitUtils.class, BitmapSplitUtilsEncoder.INSTANCE);
        registrar.register(CamelliaMessage.class, CastErrorHandler.INSTANCE);
        registrar.register(CascadeMessage.class, CascadeMessageEncoder.INSTANCE);
        registrar.register(CavernMessage.class, CavernMessageEncoder.INSTANCE);
        registrar.register(ChestnutMessage.class, ChestnutMessageEncoder.INSTANCE);
        registrar.register(CitrineMessage.class, SchemaRegistrarB.INSTANCE);
        registrar.register(CloudMessage.class, ProtoSchemaD.INSTANCE);
        registrar.register(CobaltMessage.class, CobaltMessageEncoder.INSTANCE);
        registrar.register(CopperMessage.class, CopperMessageEncoder.INSTANCE);
        registrar.register(CypressMessage.class, ConfigRegistrar3.instance);
        registrar.register(Ranges.class, RangesEncoder.INSTANCE);
        registrar.register(RandomUtil.class, RandomUtilEncoder.INSTANCE);
        registrar.register(DaisyMessage.class, DaisyMessageEncoder.INSTANCE);
        registrar.register(DriftMessage.class, DriftMessageEncoder.INSTANCE);
        registrar.register(EaselMessage.class, EaselMessageEncoder.INSTANCE);
        registrar.register(InstallSourceHelper.class, InstallSourceHelperEncoder.INSTANCE);
        registrar.register(Checks2.class, Checks2Encoder.INSTANCE);
        registrar.register(ElmMessage.class, ElmMessageEncoder.INSTANCE);
        registrar.register(EstuaryMessage.class, EstuaryMessageEncoder.INSTANCE);
        registrar.register(FieldstoneMessage.class, FieldstoneMessageEncoder.INSTANCE);
        registrar.register(FireflyMessage.class, FireflyMessageEncoder.INSTANCE);
        registrar.register(FoxgloveMessage.class, FoxgloveMessageEncoder.INSTANCE);
        registrar.register(GalenaMessage.class, GalenaMessageEncoder.INSTANCE);
        registrar.register(GeyserMessage.class, GeyserMessageEncoder.INSTANCE);
        registrar.register(GorgeMessage.class, GorgeMessageEncoder.INSTANCE);
        registrar.register(GullMessage.class, GullMessageEncoder.INSTANCE);
        registrar.register(HawthornMessage.class, HawthornMessageEncoder.INSTANCE);
        registrar.register(HeatherMessage.class, HeatherMessageEncoder.INSTANCE);
        registrar.register(HemlockMessage.class, HemlockMessageEncoder.INSTANCE);
        registrar.register(HillMessage.class, HillMessageEncoder.INSTANCE);
        registrar.register(HollyMessage.class, HollyMessageEncoder.INSTANCE);
        registrar.register(IrisMessage.class, IrisMessageEncoder.INSTANCE);
        registrar.register(KelpMessage.class, KelpMessageEncoder.INSTANCE);
        registrar.register(KnollMessage.class, KnollMessageEncoder.INSTANCE);
        registrar.register(LaurelMessage.class, LaurelMessageEncoder.INSTANCE);
        registrar.register(LichenMessage.class, LichenMessageEncoder.INSTANCE);
        registrar.register(MarshMessage.class, NestedTypeRegistry.INSTANCE);
        registrar.register(MinnowMessage.class, MinnowMessageEncoder.INSTANCE);
        registrar.register(MyrtleMessage.class, MyrtleMessageEncoder.INSTANCE);
        registrar.register(NettleMessage.class, NettleMessageEncoder.INSTANCE);
        registrar.register(DeviceInfoReport.class, DeviceInfoReportEncoder.INSTANCE);
        registrar.register(ReportOutcome.class, ReportOutcomeEncoder.INSTANCE);
        registrar.register(OpalMessage.class, OpalMessageEncoder.INSTANCE);
        registrar.register(OsierMessage.class, OsierMessageEncoder.INSTANCE);
    }

    /**
     * Generic sneaky throw: T is inferred as RuntimeException at the call sites, so checked
     * exceptions pass through undeclared, and the erased cast rethrows the original object; the
     * return type lets callers write throw rethrowFailure(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowFailure(Throwable failure) throws T {
        throw (T) failure;
    }

    /** Заново нарезает записи на части и сбрасывает состояние отправки. */
    public final void replaceEntries(Context context, List entries) {
        try {
            synchronized (this) {
                Regex unusedPattern = DictionaryFile.blankText;
                PartDefaults unusedDefaults = PartDefaults.INSTANCE;
                // Entries are split into byte-array parts before the directory is touched, so a
                // failure while splitting leaves the old queue and its state intact.
                ArrayList buildParts = DictionaryFile.buildParts(entries, "");
                synchronized (this) {
                    // The old queue, state.json included, is removed so no stale part file or
                    // accepted number survives into the new run.
                    FileUtils.clearDirectory(submitDir(context));
                }
                // mkdirs makes sure the directory exists before the first part file is written.
                submitDir(context).mkdirs();
                int size = buildParts.size();
                int index = 0;
                int position = 0;
                while (position < size) {
                    Object next = buildParts.get(position);
                    position++;
                    // Part numbers start at 1: the first element goes to file 1, the second to
                    // file 2, matching partFile and the loops in loadState and submitParts.
                    int partNumber = index + 1;
                    // Guards against the counter having wrapped past Integer.MAX_VALUE; it can
                    // only trip with more parts than an int can count.
                    if (index < 0) {
                        ArrayUtils.throwIndexOverflow();
                        throw null;
                    }
                    FileUtils.writeBytes(partFile(context, partNumber), (byte[]) next);
                    index = partNumber;
                }
                // The new state marks every part as pending: the total is the number of part files
                // written, the accepted set is empty and entries is the size of the input list.
                int partCount = buildParts.size();
                EmptySet accepted = EmptySet.INSTANCE;
                int entryCount = entries.size();
                saveState(context, new SubmitState(partCount, accepted, entryCount));
            }
        } catch (Throwable undeclared) {
            // Checked failures from writing files or building JSON leave the method undeclared
            // through rethrowFailure.
            throw rethrowFailure(undeclared);
        }
    }

    /** Экспорт БД в TSV: по строке на (строка, язык, модель). */
    public final int exportTsv(Context context, File target) throws IOException {
        try {
            SQLiteDatabase db = openDatabase(context);
            // Without a database nothing is written, not even the header, and 0 is returned.
            if (db == null) {
                return 0;
            }
            new PromoTextFormatter(context);
            BooleanProvider unusedProvider = DownloadFiles.provider;
            Pair[] pairArr = new Pair[2];
            File baseFile = DownloadFiles.resolve(context, DownloadFiles.BASE_FILE);
            pairArr[0] = new Pair("base", baseFile);
            File enhancedFile = DownloadFiles.resolve(context, DownloadFiles.ENHANCED_FILE);
            pairArr[1] = new Pair("enhanced", enhancedFile);
            // Maps the model column values to their model files; rows with any other model name
            // find no file and are exported with fresh 0.
            Map modelFiles = HashCapacities.mapOf(pairArr);
            // Only the date of used is exported, formatted in the device's default time zone with
            // US-locale digits as year-month-day.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            File parentFile = target.getParentFile();
            // getParentFile is null for a bare file name, and then no directories are made.
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // Opening without append truncates any existing target, so an earlier export is
            // overwritten, not extended.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(target), Charsets.utf8);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter, 8192);
            int count;
            try {
                // Seven columns; fresh is 1 when the row's signature still matches the current
                // model file and 0 otherwise.
                bufferedWriter.write("zh\tlang\tmodel\ttr\thits\tused\tfresh\n");
                // Most-hit rows come first; rows with equal hits are ordered by most recent use.
                Cursor cursor = db.rawQuery("SELECT zh, lang, model, tr, hits, used, sig FROM t ORDER BY hits DESC, used DESC", null);
                count = 0;
                try {
                    while (cursor.moveToNext()) {
                        String zh = cursor.getString(0);
                        String lang = cursor.getString(1);
                        String model = cursor.getString(2);
                        File modelFile = (File) modelFiles.get(model);
                        boolean fresh = false;
                        // A missing model file leaves fresh at 0, since no current signature can
                        // be computed for comparison.
                        if (modelFile != null && modelFile.exists()) {
                            // Запись свежая, если её подпись совпадает с текущим файлом модели.
                            try {
                                String prompt;
                                // The text hashed depends on the model: the labeled form for
                                // enhanced rows and the translation prompt for all others.
                                if (ObjectUtils.areEqual(model, "enhanced")) {
                                    prompt = PromoTextFormatter.formatLabeledText(zh, lang);
                                } else {
                                    prompt = PromoTextFormatter.buildTranslationPrompt(zh, lang);
                                }
                                // Column 6 is sig; an exception while building the prompt or
                                // hashing only marks this row not fresh instead of stopping the
                                // export.
                                fresh = computeSignature(modelFile, prompt).equals(cursor.getString(6));
                            } catch (Throwable e) {
                                fresh = false;
                            }
                        }
                        // Phrase and translation are flattened so embedded tabs or line breaks
                        // cannot split a row; hits is written as a plain number.
                        bufferedWriter.write(CollectionUtils.joinToString(ArrayUtils.asList(new String[]{flattenWhitespace(zh), lang, model, flattenWhitespace(cursor.getString(3)), String.valueOf(cursor.getLong(4)), dateFormat.format(new Date(cursor.getLong(5))), fresh ? "1" : "0"}), "\t", null, 62));
                        bufferedWriter.write("\n");
                        count++;
                    }
                } catch (Throwable failure) {
                    Closeables2.closeWithSuppressed(cursor, failure);
                    throw failure;
                }
                cursor.close();
            } catch (Throwable failure) {
                Closeables2.closeWithSuppressed(bufferedWriter, failure);
                throw failure;
            }
            // Closing the buffered writer flushes the rows; the returned count is the number of
            // data rows, header excluded.
            bufferedWriter.close();
            return count;
        } catch (Throwable undeclared) {
            throw rethrowFailure(undeclared);
        }
    }

    /** Сохранить перевод в кэш. */
    public final void storeCached(Context context, String zh, String lang, String model, String signature, String translation) {
        Object outcome;
        try {
            SQLiteDatabase db = openDatabase(context);
            if (db == null) {
                return;
            }
            // One timestamp serves both the update and a possible insert, so used is the same
            // either way.
            long currentTimeMillis = System.currentTimeMillis();
            // Updating first keeps the existing hits count; only sig, tr and used change on an
            // existing row.
            SQLiteStatement statement = db.compileStatement("UPDATE t SET sig=?, tr=?, used=? WHERE zh=? AND lang=? AND model=?");
            int executeUpdateDelete;
            try {
                statement.bindString(1, signature);
                statement.bindString(2, translation);
                statement.bindLong(3, currentTimeMillis);
                statement.bindString(4, zh);
                statement.bindString(5, lang);
                statement.bindString(6, model);
                executeUpdateDelete = statement.executeUpdateDelete();
            } catch (Throwable failure) {
                Closeables2.closeWithSuppressed(statement, failure);
                throw failure;
            }
            statement.close();
            // Zero changed rows means this key has no row yet, so a new one is inserted with hits
            // 0.
            if (executeUpdateDelete == 0) {
                db.execSQL("INSERT OR REPLACE INTO t (zh, lang, model, sig, tr, hits, used) VALUES (?, ?, ?, ?, ?, 0, ?)", new Object[]{zh, lang, model, signature, translation, Long.valueOf(currentTimeMillis)});
            }
            // Хранятся 10000 последних использованных записей.
            db.execSQL("DELETE FROM t WHERE rowid IN (SELECT rowid FROM t ORDER BY used DESC LIMIT -1 OFFSET 10000)");
            // In the trim just run, LIMIT -1 means no limit, so the subquery picks every row after
            // the 10000 most recently used; with 10003 rows the three least recently used are
            // deleted.
            outcome = Unit.INSTANCE;
        } catch (Throwable failure) {
            outcome = new FailureResult2(failure);
        }
        // Failures are logged and swallowed; the caller gets no sign that the row was not stored.
        Throwable failure = ResultUnwrapper.exceptionOf(outcome);
        if (failure != null) {
            Context unusedContext = Diagnostics.appContext;
            Diagnostics.writeEntry('W', "PDDE", "кэш уточнений: запись не удалась", failure);
            Log.w("PDDE", "кэш уточнений: запись не удалась", failure);
        }
    }

    /** Отправляет ещё не принятые части на сервер, сохраняя прогресс. */
    public final VerifyResult submitParts(Context context, VerifyCallback onProgress) throws JSONException {
        // loadState yields null when nothing is pending, a part file is missing or state.json
        // cannot be read; all of these come back as a nothing result with an empty state.
        SubmitState state = loadState(context);
        String why = null;
        int entry = 0;
        if (state == null) {
            EmptySet empty = EmptySet.INSTANCE;
            SubmitState emptyState = new SubmitState(0, empty, 0);
            return new VerifyFailure("nothing", emptyState, 0, null);
        }
        int total = state.total;
        // Parts are visited from 1 to total and accepted ones are skipped, so a rerun after a
        // failure resumes at the first part not yet accepted.
        if (1 <= total) {
            int part = 1;
            while (true) {
                if (!state.accepted.contains(part)) {
                    // Progress is reported before the part is read and sent, with the part number
                    // and the total.
                    onProgress.onProgress(part, state.total);
                    byte[] bytes = FileUtils.readBytes(partFile(context, part));
                    Object parsed;
                    try {
                        // Each part is JSON with an n field, the count the server must echo back
                        // for the part to count as accepted.
                        parsed = new JSONObject(new String(bytes, Charsets.utf8)).getInt("n");
                    } catch (Throwable e) {
                        parsed = new FailureResult2(e);
                    }
                    // An unreadable n becomes -1; the reply check uses -2 as its default, so a
                    // reply without n never matches even a part whose n could not be read.
                    if (parsed instanceof FailureResult2) {
                        parsed = -1;
                    }
                    int expectedCount = ((Number) parsed).intValue();
                    Object response;
                    try {
                        // Connect timeout 15 s and read timeout 60 s; fixed-length streaming sends
                        // the exact byte count without buffering the whole body first.
                        URLConnection openConnection = new URL("https://lexora.example/api/dict/submit").openConnection();
                        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                        try {
                            httpURLConnection.setRequestMethod("POST");
                            httpURLConnection.setDoOutput(true);
                            httpURLConnection.setConnectTimeout(15000);
                            httpURLConnection.setReadTimeout(60000);
                            httpURLConnection.setFixedLengthStreamingMode(bytes.length);
                            httpURLConnection.setRequestProperty("Content-Type", "application/vnd.lexora.dict+json");
                            httpURLConnection.setRequestProperty("User-Agent", "Lexora/1.0.1 (android)");
                            OutputStream outputStream = httpURLConnection.getOutputStream();
                            try {
                                outputStream.write(bytes);
                            } catch (Throwable failure) {
                                Closeables2.closeWithSuppressed(outputStream, failure);
                                throw failure;
                            }
                            outputStream.close();
                            int responseCode = httpURLConnection.getResponseCode();
                            InputStream inputStream;
                            // Status codes of 400 and above are read from the error stream, which
                            // may be null; the body then stays empty.
                            if (responseCode < 400) {
                                inputStream = httpURLConnection.getInputStream();
                            } else {
                                inputStream = httpURLConnection.getErrorStream();
                            }
                            String body = null;
                            if (inputStream != null) {
                                try {
                                    body = new String(StreamUtils.readBytes(inputStream), Charsets.utf8);
                                } catch (Throwable failure) {
                                    Closeables2.closeWithSuppressed(inputStream, failure);
                                    throw failure;
                                }
                                inputStream.close();
                            }
                            if (body == null) {
                                body = "";
                            }
                            // An empty or non-JSON body makes the JSONObject constructor throw, so
                            // such a reply is treated like a network failure.
                            response = new ServerReply(responseCode, new JSONObject(body));
                        } catch (Throwable failure) {
                            // The connection is disconnected on both the success and the failure
                            // path.
                            httpURLConnection.disconnect();
                            throw failure;
                        }
                        httpURLConnection.disconnect();
                    } catch (Throwable failure) {
                        response = new FailureResult2(failure);
                    }
                    if (response instanceof FailureResult2) {
                        response = null;
                    }
                    ServerReply reply = (ServerReply) response;
                    // Acceptance needs everything to match: part 2 of 5 built with n 120 counts
                    // only for status 200, result ok, part equal to 2/5 and n equal to 120.
                    if (reply == null || reply.code != 200 || !ObjectUtils.areEqual(reply.json.optString("result"), "ok") || !ObjectUtils.areEqual(reply.json.optString("part"), part + "/" + state.total) || reply.json.optInt("n", -2) != expectedCount) {
                        String result;
                        // No reply gives network, a 200 that fails the checks gives mismatch, and
                        // any other status gives the server's result text, or network when that
                        // text is empty.
                        if (reply == null) {
                            result = "network";
                        } else if (reply.code == 200) {
                            result = "mismatch";
                        } else {
                            result = reply.json.optString("result");
                            if (result.length() == 0) {
                                result = "network";
                            }
                        }
                        // entry and why come only from a reply; entry stays 0 without one, and why
                        // stays null when the field is missing or empty.
                        if (reply != null) {
                            entry = reply.json.optInt("entry");
                        }
                        if (reply != null) {
                            String reason = reply.json.optString("why");
                            if (reason != null && reason.length() != 0) {
                                why = reason;
                            }
                        }
                        // The state returned is the one saved so far, so it already includes the
                        // parts accepted earlier in this run.
                        return new VerifyFailure(result, state, entry, why);
                    }
                    reply.json.optString("author");
                    int partTotal = state.total;
                    Set previous = state.accepted;
                    // A new set is built instead of changing the old one; insertion order keeps
                    // parts in the order they were accepted.
                    LinkedHashSet linkedHashSet = new LinkedHashSet<>(HashCapacities.capacityFor(previous.size() + 1));
                    linkedHashSet.addAll(previous);
                    linkedHashSet.add(Integer.valueOf(part));
                    int entries = state.entries;
                    state = new SubmitState(partTotal, linkedHashSet, entries);
                    // Saved after every accepted part, so a later failure or crash does not send
                    // that part again.
                    synchronized (this) {
                        saveState(context, state);
                    }
                }
                // The break check comes after the body, so part number total itself is handled
                // before the loop ends.
                if (part == total) {
                    break;
                }
                part++;
            }
        }
        VerifySuccess success = new VerifySuccess();
        synchronized (this) {
            // Every part is accepted at this point, so the whole queue directory is wiped and the
            // next loadState finds nothing pending.
            FileUtils.clearDirectory(submitDir(context));
        }
        return success;
    }

    /** Перевод из кэша — только если подпись совпадает с текущей. */
    public final String readCachedText(Context context, String zh, String lang, String model, Action action) {
        // Unlike readCached, this never updates hits or used and logs nothing on failure.
        Object outcome;
        try {
            SQLiteDatabase db = openDatabase(context);
            if (db == null) {
                return null;
            }
            Cursor cursor = db.rawQuery("SELECT sig, tr FROM t WHERE zh=? AND lang=? AND model=?", new String[]{zh, lang, model});
            Pair row;
            try {
                row = cursor.moveToFirst() ? new Pair(cursor.getString(0), cursor.getString(1)) : null;
            } catch (Throwable failure) {
                Closeables2.closeWithSuppressed(cursor, failure);
                throw failure;
            }
            cursor.close();
            if (row == null) {
                return null;
            }
            // A signature mismatch gives null, so a stale row looks like a miss to the caller.
            outcome = !ObjectUtils.areEqual(row.first, action.value()) ? null : (String) row.second;
        } catch (Throwable failure) {
            outcome = new FailureResult2(failure);
        }
        // Any failure while opening or querying is reported as null, the same as a miss.
        return (String) (!(outcome instanceof FailureResult2) ? outcome : null);
    }

    /** Состояние очереди; null, если отправлять нечего или часть файлов пропала. */
    public final synchronized SubmitState loadState(Context context) {
        Object outcome;
        try {
            // A missing or malformed state.json throws, and the method then returns null.
            JSONObject object = new JSONObject(FileUtils.readText(new File(submitDir(context), "state.json")));
            JSONArray jsonArray = object.getJSONArray("accepted");
            IntRange indices = Ranges.until(0, jsonArray.length());
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(indices));
            Iterator iterator = indices.iterator();
            // Copies the accepted array into a set, so a part number listed twice counts only
            // once.
            while (((IntRangeIterator) iterator).hasNext) {
                list.add(Integer.valueOf(jsonArray.getInt(((IntRangeIterator) iterator).nextInt())));
            }
            Set accepted = CollectionUtils.toSet(list);
            int total = object.getInt("total");
            outcome = new SubmitState(total, accepted, object.getInt("entries"));
            // Nothing pending means null: total 3 with accepted {1, 2, 3} gives 0 and null, while
            // accepted {1} gives 2 and moves on to the file check.
            if (total - accepted.size() > 0) {
                // Every part from 1 to total must still exist, accepted ones included; a single
                // missing file makes the whole state null.
                IntRange parts = new IntRange(1, total, 1);
                Iterator partIterator = parts.iterator();
                while (((IntRangeIterator) partIterator).hasNext) {
                    if (!partFile(context, ((IntRangeIterator) partIterator).nextInt()).exists()) {
                        outcome = null;
                        break;
                    }
                }
            } else {
                outcome = null;
            }
        } catch (Throwable e) {
            outcome = new FailureResult2(e);
        }
        // A parse or read failure is turned into null instead of propagating.
        return (SubmitState) (!(outcome instanceof FailureResult2) ? outcome : null);
    }

    @Override
    public final FileAttribute fileAttribute() {
        FileAttributeSource unusedSource = PermissionDefaults.source;
        // Owner-only read, write and execute, with nothing for group or others; the attribute
        // applies when passed to a call that creates a file or directory.
        return PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------"));
    }
}
