/*
 * Finds the newest accepted settings record and looks for a newer one on request. loadConfig reads
 * two local files, a signed JSON file and an encrypted text record, parses each and keeps the one
 * with the later issuedAt. It caches the result, keyed on both file timestamps plus verifier
 * readiness. refreshConfig, after a seven-day grace period and only when the Guard verifier and
 * its key asset are available, asks DNS sources and then HTTP sources for a record. It saves a
 * record only if it is newer than the one loadConfig returns, and writeFileAtomically clears the
 * shared cache after each save so the next loadConfig rereads the files.
 */
package unnamed;

import android.content.Context;
import android.net.DnsResolver;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import local.pddassistant.Guard;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigLoader {
    /**
     * Holds the last pair of cache key and snapshot; volatile so other threads see a replaced
     * pair, and set to null by writeFileAtomically to force a reload.
     */
    public static volatile ValuePair cachedConfig;
    /**
     * Sources for the signed JSON file, tried in order by refreshConfig only after every DNS
     * source gives nothing usable.
     */
    public static final List CONFIG_URLS = ArrayUtils.listOfSingle("https://vendor.example/config.json");
    /** The same list under the name MainActivity reads. */
    public static final List keys = CONFIG_URLS;
    /**
     * DNS-over-HTTPS endpoints queried for the TXT record; the host part of each becomes its
     * source label in logs.
     */
    public static final List DNS_URLS = ArrayUtils.asList(new String[]{"https://doh.pub/dns-query?name=v1.vendor.example&type=TXT", "https://dns.alidns.com/resolve?name=v1.vendor.example&type=16"});

    /**
     * Returns the snapshot with the largest issuedAt among the files that parse, or a default
     * snapshot with issuedAt 0 when neither does, so callers can compare issuedAt without a null
     * check.
     */
    public static ConfigSnapshot loadConfig(Context context) {
        File defaultConfigFile = new File(context.getFilesDir(), "config.signed");
        File txtConfigFile = new File(context.getFilesDir(), "config.txt");
        long defaultTime = defaultConfigFile.exists() ? defaultConfigFile.lastModified() : 0L;
        long txtTime = txtConfigFile.exists() ? txtConfigFile.lastModified() : 0L;
        
        // Readiness counts only when at least one file exists; with no files the flag is false
        // whatever the verifier's state.
        boolean isValid = (defaultTime == 0L && txtTime == 0L) ? false : 
            !Guard.instance.isReady(context) ? false : 
            Guard.loadAsset(context, "signkey.hzs") != null;

        // Cache key: both file timestamps plus the readiness of the verifier.
        long totalTimestamp = (((31L * defaultTime) + txtTime) << 1) + (isValid ? 1L : 0L);
        // Example: times 1000 and 500 with a ready verifier give ((31000 + 500) << 1) + 1 = 63001,
        // and a change to either file's time or to readiness changes the key.
        ValuePair cacheRef = cachedConfig;
        // The volatile field is read once into a local so the key check and the returned snapshot
        // come from the same pair.
        if (cacheRef != null && ((Number) cacheRef.first).longValue() == totalTimestamp) {
            return (ConfigSnapshot) cacheRef.second;
        }

        ConfigSnapshot signedConfig = null;
        if (defaultConfigFile.exists()) {
            Object result;
            Throwable faults;
            try {
                byte[] data = FileUtils.readBytes(defaultConfigFile);
                // Any read or parse exception is caught and wrapped, so a corrupt file leaves
                // signedConfig null instead of failing the whole load.
                result = parseSignedConfig(context, data);
            } catch (Throwable e) {
                faults = e;
                result = new FailureResult2(faults); 
            }
            if (!(result instanceof FailureResult2)) {
                signedConfig = (ConfigSnapshot) result;
            }
        }

        ConfigSnapshot txtConfig = null;
        if (txtConfigFile.exists()) {
            Object rawObj;
            Throwable faults;
            try {
                String content = FileUtils.readText(txtConfigFile);
                rawObj = parseConfig(context, content);
            } catch (Throwable e) {
                faults = e;
                rawObj = new FailureResult2(faults); 
            }
            
            if (rawObj instanceof FailureResult2) {
                rawObj = null;
            }
            
            // A text record that does not parse is only logged, and only as a warning when the
            // verifier and key are ready.
            txtConfig = (ConfigSnapshot) rawObj;
            if (txtConfig == null) {
                if (isValid) {
                    Context appCtx = Diagnostics.appContext;
                    String logMsg = "принятая запись DNS не читается";
                    Diagnostics.writeEntry('W', "PDDC", logMsg, null);
                    Log.w("PDDC", logMsg, null);
                }
            }
        }

        ConfigSnapshot finalConfig;
        // The signed snapshot is listed first, so on equal issuedAt it is kept: only a strictly
        // later issuedAt replaces the current leader.
        List configList = ByteArrays.nonNullList(new ConfigSnapshot[]{signedConfig, txtConfig});
        Object maxEntry = null;
        Iterator iter = configList.iterator();
        if (iter.hasNext()) {
            maxEntry = iter.next();
            if (iter.hasNext()) {
                long maxTime = ((ConfigSnapshot) maxEntry).issuedAt;
                do {
                    Object item = iter.next();
                    long itemTime = ((ConfigSnapshot) item).issuedAt;
                    if (maxTime < itemTime) {
                        maxEntry = item;
                        maxTime = itemTime;
                    }
                } while (iter.hasNext());
            }
        }
        
        finalConfig = (ConfigSnapshot) maxEntry;
        if (finalConfig == null) {
            // The fallback has issuedAt 0, so any record that later parses with a positive
            // issuedAt counts as newer.
            finalConfig = new ConfigSnapshot(0L, false, 0, null, 0, null, null, null, null, false, 0L, null, 4095);
        }

        // The fallback is cached too, so repeated calls with unchanged files skip parsing even
        // when no valid record exists.
        cachedConfig = new ValuePair(totalTimestamp, finalConfig);
        Context appCtx = Diagnostics.appContext;
        String versionStr = finalConfig.issuedAt > 0 
            ? ("от " + Instant.ofEpochMilli(finalConfig.issuedAt) + ", подпись проверена библиотекой") 
            : "нет";
        
        String logMessage = "настройки: " + versionStr;
        Diagnostics.logInfo("PDDC", logMessage);
        return finalConfig;
    }

    /**
     * Sends a GET with 15-second connect and read timeouts and returns the whole body; any status
     * other than 200 throws IllegalStateException, and so does a body over 65536 bytes.
     */
    public static byte[] fetchUrl(String address, String mimeType) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        
        if (mimeType != null) {
            connection.setRequestProperty("Accept", mimeType);
        }
        connection.setInstanceFollowRedirects(true);

        try {
            int statusCode = connection.getResponseCode();
            if (statusCode != 200) {
                throw new IllegalStateException(("HTTP " + connection.getResponseCode()).toString());
            }

            InputStream stream = connection.getInputStream();
            byte[] resultData;
            try {
                ByteArrayOutputStream bufStream = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192]; 
                int readCount;
                while ((readCount = stream.read(chunk)) >= 0) {
                    bufStream.write(chunk, 0, readCount);
                    // The size is checked after each write, so up to one more 8 KiB chunk can be
                    // read past the limit before the throw; exactly 65536 bytes is allowed.
                    if (bufStream.size() > 65536) { 
                        throw new IllegalStateException("слишком большой файл");
                    }
                }

                resultData = bufStream.toByteArray();
            } catch (Throwable err) {
                // Closes the stream, attaching any close failure to the original error, then
                // rethrows that error.
                Closeables2.closeWithSuppressed(stream, err);
                throw err;
            }

            stream.close();
            return resultData;
        } finally {
            // Disconnects on every path, including the status and size exceptions.
            connection.disconnect();
        }
    }

    /**
     * Runs one refresh pass: it records the launch clock, and waits out seven days from the value
     * CacheVersionService.BYTE_THREE.getVersionCode returns. It then checks that the verifier and
     * key are present, tries sources in order and stops at the first record it can judge.
     */
    public static void refreshConfig(Context context) {
        String prevLaunchVal = PrefsStore.readPref(context, "trial_seen");
        Long prevLaunchLong = prevLaunchVal == null ? null : LongParser.toLongOrNull(prevLaunchVal);
        long lastStartTime = prevLaunchLong == null ? 0L : prevLaunchLong.longValue();
        
        // Taking the max with the stored time keeps currentTime from falling below the last
        // recorded value, even if the system clock moves back.
        long currentTime = Math.max(System.currentTimeMillis(), lastStartTime);
        // The preference is rewritten only when more than an hour has passed since the stored
        // value; a missing or unparsable value counts as 0, so the first run always writes.
        if (currentTime > lastStartTime + (60L * 60L * 1000L)) {
            PrefsStore.writePref(context, "trial_seen", String.valueOf(currentTime));
        }

        long firstLaunchDate = CacheVersionService.BYTE_THREE.getVersionCode(context);
        long trialPeriod = currentTime - firstLaunchDate;
        // Example: 30 hours after the reference time, trialPeriod is 108,000,000 ms, below
        // 604,800,000, so the pass logs 30 hours and stops.
        if (trialPeriod < 7L * 24L * 60L * 60L * 1000L) {
            long hoursPassed = trialPeriod / (60L * 60L * 1000L);
            String msg = "версия запущена впервые " + hoursPassed + " ч назад: настройки пока не проверяю";
            Context appCtx = Diagnostics.appContext;
            Diagnostics.logInfo("PDDC", msg);
            return;
        }

        if (Guard.instance.isReady(context)) {
            if (Guard.loadAsset(context, "signkey.hzs") != null) {
                List dnsSources;
                // android.net.DnsResolver exists only from API 29, so older devices skip straight
                // to the DNS-over-HTTPS endpoints.
                if (Build.VERSION.SDK_INT >= 29) {
                    dnsSources = ArrayUtils.asList(new ValuePair[]{
                        new ValuePair("DNS", new ConfigSupplier((byte)8)),
                        new ValuePair("DNS, 2-я попытка", new ConfigSupplier((byte)9))
                    });
                } else {
                    dnsSources = EmptyList.INSTANCE;
                }

                Iterable httpSources = DNS_URLS;
                ArrayList httpPairs = new ArrayList<>(CollectionSizes.sizeHint((Iterable)httpSources));
                for (Object urlObj : httpSources) {
                    String urlStr = (String)urlObj;
                    String label = StringUtils.beforeChar(StringUtils.substringAfter(urlStr, "//"), '/');
                    Action action = new DnsFetcher(urlStr, (byte)4);
                    ValuePair pairItem = new ValuePair(label, action);
                    httpPairs.add(pairItem);
                }

                // Platform DNS attempts come first, then each HTTP endpoint, in list order.
                List combined = CollectionUtils.concat((List)dnsSources, (List)httpPairs);
                for (Object pairObj : combined) {
                    ValuePair entry = (ValuePair)pairObj;
                    String sourceName = (String)entry.first;
                    Action sourceAction = (Action)entry.second;
                    
                    Object output;
                    try {
                        // The cast sits inside the try, so a result that is not a String is caught
                        // like any other failure.
                        output = (String)sourceAction.invoke();
                    } catch (Throwable e) {
                        output = new FailureResult2(e);
                    }
                    
                    // A failure is logged with its class and message, then turned into null and
                    // handled like a missing record.
                    Throwable capturedErr = ResultUnwrapper.exceptionOrNull(output);
                    if (capturedErr != null) {
                        String status = capturedErr.getClass().getSimpleName() + " " + capturedErr.getMessage();
                        String fullLog = sourceName + ": " + status;
                        Context appCtx = Diagnostics.appContext;
                        Diagnostics.logInfo("PDDC", fullLog);
                    }
                    
                    if (output instanceof FailureResult2) {
                        output = null;
                    }
                    
                    String valueStr = (String)output;
                    if (valueStr == null) {
                        String logMsg = sourceName + ": записи нет";
                        Context appCtx = Diagnostics.appContext;
                        Diagnostics.logInfo("PDDC", logMsg);
                        continue;
                    }

                    ConfigSnapshot record = parseConfig(context, valueStr);
                    if (record == null) {
                        String logMsg = sourceName + ": запись не годится (расшифровка, подпись или формат)";
                        Context appCtx = Diagnostics.appContext;
                        Diagnostics.logInfo("PDDC", logMsg);
                        continue;
                    }

                    // A valid record that is no newer than the accepted one ends the whole pass,
                    // not just this source, so later sources are never asked.
                    if (record.issuedAt <= loadConfig(context).issuedAt) {
                        String logMsg = sourceName + ": запись не новее принятой";
                        Context appCtx = Diagnostics.appContext;
                        Diagnostics.logInfo("PDDC", logMsg);
                        return;
                    }

                    File configTarget = new File(context.getFilesDir(), "config.txt");
                    // The trimmed text is stored as US-ASCII, the same form parseConfig trims
                    // before Base64 decoding.
                    CharSequence trimmedRecord = StringUtils.trim(valueStr);
                    byte[] encBytes = trimmedRecord.toString().getBytes(Charsets.usAscii);
                    // Returns after the first newer record whether or not the file could be saved.
                    boolean saved = writeFileAtomically(configTarget, encBytes);
                    
                    String statusText = saved ? "принята" : "не сохранилась";
                    String logOut = sourceName + ": запись " + statusText;
                    Context appCtx = Diagnostics.appContext;
                    Diagnostics.logInfo("PDDC", logOut);
                    return;
                }
                
                Context appCtx = Diagnostics.appContext;
                // Reached only when every DNS source gave no record or an unusable one; the
                // signed-file URLs are the fallback.
                Diagnostics.logInfo("PDDC", "годной записи DNS нет: файл настроек с сайта");
                
                // A failed fetch moves on to the next URL, but the first downloaded body is judged
                // and the method then returns.
                for (Object urlObj : CONFIG_URLS) {
                    String urlString = (String)urlObj;
                    Object bytes;
                    try {
                        bytes = fetchUrl(urlString, null);
                    } catch (Throwable e) {
                        bytes = new FailureResult2(e);
                    }
                    
                    Throwable cerr = ResultUnwrapper.exceptionOrNull(bytes);
                    if (cerr != null) {
                        String msg = cerr.getMessage();
                        String fallbackLog = urlString + ": " + msg;
                        Context logCtx = Diagnostics.appContext;
                        Diagnostics.logInfo("PDDC", fallbackLog);
                    }
                    
                    if (bytes instanceof FailureResult2) {
                        bytes = null;
                    }
                    
                    byte[] dataBytes = (byte[])bytes;
                    if (dataBytes == null) {
                        continue;
                    }

                    ConfigSnapshot finalChecked = null;
                    Object parsingResult = null;
                    Throwable parsingErr;
                    try {
                        parsingResult = parseSignedConfig(context, dataBytes);
                    } catch (Throwable e) {
                        parsingErr = e;
                        parsingResult = new FailureResult2(parsingErr); 
                    }
                    
                    if (parsingResult instanceof FailureResult2) {
                        parsingResult = null;
                    }
                    
                    finalChecked = (ConfigSnapshot)parsingResult;
                    // The downloaded body is saved unchanged, and only when its signature verified
                    // and its issuedAt is strictly later than the current snapshot's.
                    boolean isSuccessfullyWritten = finalChecked != null && finalChecked.issuedAt > loadConfig(context).issuedAt;
                    if (isSuccessfullyWritten) {
                        File targetPath = new File(context.getFilesDir(), "config.signed");
                        isSuccessfullyWritten = writeFileAtomically(targetPath, dataBytes);
                    }
                    
                    String outcome = isSuccessfullyWritten ? "принят" : "не новее принятого или подпись неверна";
                    String finalLog = urlString + ": " + outcome;
                    Context logCtx = Diagnostics.appContext;
                    Diagnostics.logInfo("PDDC", finalLog);
                    return;
                }
                // Reached when every URL failed to download; each failure has already been logged.
                return;
            }
        }
        
        Context appCtx = Diagnostics.appContext;
        // Reached when the verifier is not ready or the key asset is missing; the log includes
        // Guard's status probe.
        String statusCodeStr = Guard.getStatus(context);
        String skipMsg = "vendor_guard не готова (проба: " + statusCodeStr + ") или в сборке нет ключа: настройки не проверяю";
        Diagnostics.logInfo("PDDC", skipMsg);
    }

    /**
     * Expects UTF-8 JSON with Base64 fields payload and sig. Returns null when the signature over
     * the decoded payload fails, and throws on malformed JSON, Base64 or dates.
     */
    public static ConfigSnapshot parseSignedConfig(Context context, byte[] raw) throws JSONException {
        Object wrapper = new JSONObject(new String(raw, Charsets.utf8));
        byte[] payloadBin = Base64.decode(((JSONObject)wrapper).getString("payload"), 0);
        byte[] signatureBin = Base64.decode(((JSONObject)wrapper).getString("sig"), 0);
        
        boolean isValid = Guard.instance.verifySignature(context, "signkey.hzs", payloadBin, signatureBin);
        if (!isValid) return null;
        
        Object payloadObj = new JSONObject(new String(payloadBin, Charsets.utf8));
        JSONObject messageObj = ((JSONObject)payloadObj).optJSONObject("message");
        
        String issuedDateText = ((JSONObject)payloadObj).getString("issued");
        // issued must be an ISO-8601 instant with a zone designator, as Instant.parse requires; it
        // is stored as epoch milliseconds.
        long issuedTimestamp = Instant.parse(issuedDateText).toEpochMilli();
        boolean usePaid = ((JSONObject)payloadObj).optBoolean("paid", false);
        int payFree = ((JSONObject)payloadObj).optInt("free_per_day", 0);
        
        Long trialValue = null;
        // trial_end stays null when it is absent or JSON null; any other value must parse as an
        // instant.
        if (((JSONObject)payloadObj).has("trial_end") && !((JSONObject)payloadObj).isNull("trial_end")) {
            String trialStr = ((JSONObject)payloadObj).getString("trial_end");
            long trialInstant = Instant.parse(trialStr).toEpochMilli();
            trialValue = trialInstant;
        }
        
        int androidVer = ((JSONObject)payloadObj).optInt("min_version_android", 0);
        
        String ruMsg = null;
        if (messageObj != null) {
            String rawRu = messageObj.optString("ru");
            // optString gives an empty string for a missing key, and empty strings become null, so
            // a blank message counts the same as a missing one.
            ruMsg = (rawRu != null && rawRu.length() > 0) ? rawRu : null;
        }
        
        String enMsg = null;
        if (messageObj != null) {
            String rawEn = messageObj.optString("en");
            enMsg = (rawEn != null && rawEn.length() > 0) ? rawEn : null;
        }
        
        boolean evalRate = ((JSONObject)payloadObj).optBoolean("ask_rating", false);
        
        // Signed records carry no label, deadline or extra data, and their stamp is 0.
        return new ConfigSnapshot(issuedTimestamp, usePaid, payFree, trialValue, androidVer, ruMsg, enMsg, null, null, evalRate, 0L, null, 3456);
    }

    /**
     * Decodes Base64 text, decrypts it with Guard and parses the binary record. Every failure,
     * including bad Base64, a payload shorter than 93 bytes or a failed decrypt, yields null
     * instead of an exception.
     */
    public static ConfigSnapshot parseConfig(Context context, String encodedStr) {
        Object decoding;
        try {
            java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
            String cleaned = StringUtils.trim(encodedStr).toString();
            byte[] byteData = decoder.decode(cleaned);
            if (byteData.length < 93) return null;
            
            byte[] decryptedBuf = Guard.instance.decrypt(context, byteData);
            if (decryptedBuf == null) return null;
            
            decoding = BinaryRecordParser.parse(decryptedBuf);
        } catch (Throwable err) {
            decoding = new FailureResult2(err);
        }
        
        if (decoding instanceof FailureResult2) {
            decoding = null;
        }
        ParsedRecord record = (ParsedRecord)decoding;
        if (record == null) return null;
        
        ConfigSnapshot snapshotObj = null;
        // Record times are in seconds and are scaled to milliseconds, so issuedSeconds 1,700,000
        // gives issuedAt 1,700,000,000. A trial end of 0 or less and a missing deadline become
        // null, and text records carry no messages.
        snapshotObj = new ConfigSnapshot(
            record.issuedSeconds * 1000L,
            record.paid,
            record.freePerDay,
            (record.trialEndSeconds > 0L) ? Long.valueOf(record.trialEndSeconds * 1000L) : null,
            record.minVersion,
            null,
            null,
            record.label,
            (record.deadlineSeconds != null) ? Long.valueOf(record.deadlineSeconds.longValue() * 1000L) : null,
            record.askRating,
            record.stamp,
            record.extra,
            96
        );
        return snapshotObj;
    }

    /**
     * Writes to a sibling .tmp file and renames it over the target, so the target is replaced in
     * one rename step. If the rename fails, the temp file is removed and false is returned, and a
     * write exception propagates.
     */
    public static boolean writeFileAtomically(File destFile, byte[] dataContent) {
        File tempDestination = new File(destFile.getPath() + ".tmp");
        FileUtils.writeBytes(tempDestination, dataContent);
        if (!tempDestination.renameTo(destFile)) {
            tempDestination.delete();
            return false;
        }
        // A successful save clears the shared cache, forcing a reread even if the file's timestamp
        // did not move.
        cachedConfig = null; 
        return true;
    }

    /**
     * Asks the platform DnsResolver, through DnsQueries.rawQuery, and waits up to 5 seconds for
     * the callback to fill the payload or error slot. It then walks the raw DNS answer and returns
     * the first TXT record's text, or null when there is none. Errors from the callback are
     * rethrown unchecked.
     */
    public static String queryDnsTxt() {
        String resultString = null;
        try {
            CountDownLatch syncLatch = new CountDownLatch(1);
            ValueHolder payloadSlot = new ValueHolder(); 
            ValueHolder errorContainer = new ValueHolder(); 
            
            DnsResolver resolver = DnsResolver.getInstance();
            ExecutorService executorInst = Executors.newCachedThreadPool();
            DnsAnswerCallback callback = new DnsAnswerCallback(payloadSlot, syncLatch, errorContainer);
            
            DnsQueries.rawQuery(resolver, executorInst, callback);
            
            // await returns false on timeout; DnsAnswerCallback was handed the latch and both
            // holders.
            if (!syncLatch.await(5L, TimeUnit.SECONDS)) {
                String timeOutMsg = "нет ответа за 5 с";
                Checks3.fail(timeOutMsg); 
            } else {
                Throwable catchedEx = (Throwable)errorContainer.value;
                if (catchedEx != null) {
                    throw catchedEx;
                }
                
                byte[] queryAnswer = (byte[])payloadSlot.value;
                if (queryAnswer != null) {
                    int dataLen = queryAnswer.length;
                    // A DNS message needs its 12-byte header, and shorter answers yield null. The
                    // question and answer counts are the 16-bit fields at offsets 4 and 6.
                    if (dataLen >= 12) {
                        int pos = 12;
                        int questions = BinaryRecordParser.readUnsignedShort(queryAnswer, 4);
                        int answers = BinaryRecordParser.readUnsignedShort(queryAnswer, 6);
                        
                        // Skip the question section: name, then type and class.
                        for (int i = 0; i < questions; i++) {
                            while (true) {
                                int segLen = queryAnswer[pos] & 0xFF;
                                if (segLen == 0) { pos++; break; }
                                // A length byte with both top bits set starts a two-byte
                                // compression pointer, which ends the name.
                                if ((segLen & 0xC0) == 0xC0) { pos += 2; break; }
                                pos += segLen + 1;
                            }
                            pos += 4;
                        }
                        
                        for (int j = 0; j < answers; j++) {
                            while (true) {
                                int segLen = queryAnswer[pos] & 0xFF;
                                if (segLen == 0) { pos++; break; }
                                if ((segLen & 0xC0) == 0xC0) { pos += 2; break; }
                                pos += segLen + 1;
                            }
                            
                            // After the name, the type is at offset 0 and the data length at
                            // offset 8, past class and TTL, so the fixed part is 10 bytes.
                            int rrType = BinaryRecordParser.readUnsignedShort(queryAnswer, pos);
                            int dataLength = BinaryRecordParser.readUnsignedShort(queryAnswer, pos + 8);
                            pos += 10;
                            
                            // TXT record: join its length-prefixed strings.
                            if (rrType == 16) {
                                ByteArrayOutputStream collectedData = new ByteArrayOutputStream();
                                int limit = pos + dataLength;
                                int block = pos;
                                while (block < limit) {
                                    int chunkSize = (queryAnswer[block] & 0xFF);
                                    // Example: data 03 a b c 02 d e yields abcde.
                                    collectedData.write(queryAnswer, block + 1, chunkSize);
                                    block += chunkSize + 1;
                                }
                                byte[] rawFragments = collectedData.toByteArray();
                                resultString = new String(rawFragments, Charsets.usAscii);
                                // Only the first TXT answer is used; the break leaves the answer
                                // loop.
                                break;
                            } else {
                                pos += dataLength;
                            }
                        }
                    }
                }
            }
        } catch (Throwable errNet) {
            // Rethrows checked exceptions such as InterruptedException without declaring them.
            throw sneakyThrow(errNet);
        }
        return resultString;
    }

    /**
     * Relies on erasure: the cast to T is unchecked, so any Throwable is thrown as is and no
     * return value is ever produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
