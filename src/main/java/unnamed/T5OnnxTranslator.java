/*
 * Translates text with a T5 encoder–decoder model run through ONNX Runtime, loading a
 * SentencePiece tokenizer and two model graphs from one zip archive. translate first segments the
 * prompt into token ids with a score-maximising search over the tokenizer's pieces, then runs the
 * encoder once and decodes greedily one token per decoder call, reusing cached key/value tensors
 * between steps. Every native tensor and result created during a call is registered in one list
 * and closed in reverse order at the end. The decoding loop can be stopped from another thread
 * through the cancelled flag, and close releases both sessions and the shared options.
 */
package unnamed;

import ai.onnxruntime.OnnxTensor;
import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class T5OnnxTranslator implements AutoCloseable {
    /**
     * Volatile so a value set from another thread is seen by the decoding loop, which checks it
     * before every step; a cancelled call returns null.
     */
    public volatile boolean cancelled;

    public final OrtEnvironment environment;

    public final OrtSession.SessionOptions sessionOptions;

    public final SentencePieceTokenizer tokenizer;

    public final OrtSession encoderSession;

    public final OrtSession decoderSession;

    /**
     * Reads the tokenizer from spiece.model and builds both sessions from encoder_model.onnx and
     * decoder_model_merged.onnx; threadCount sets the intra-op thread count of the shared options.
     */
    public T5OnnxTranslator(File modelFile, int threadCount) throws IOException {
        try {
            OrtEnvironment environment = OrtEnvironment.getEnvironment();
            try {
                // Errors from disabling telemetry are ignored so that loading continues.
                environment.setTelemetry(false);
            } catch (Throwable unused) {
            }
            this.environment = environment;
            OrtSession.SessionOptions sessionOptions = new OrtSession.SessionOptions();
            sessionOptions.setIntraOpNumThreads(threadCount);
            sessionOptions.setOptimizationLevel(OrtSession.SessionOptions.OptLevel.ALL_OPT);
            this.sessionOptions = sessionOptions;
            OrtSession encoder = null;
            try {
                ZipFile zip = new ZipFile(modelFile);
                try {
                    this.tokenizer = new SentencePieceTokenizer(readEntry(zip, "spiece.model"));
                    encoder = this.environment.createSession(readEntry(zip, "encoder_model.onnx"), this.sessionOptions);
                    this.encoderSession = encoder;
                    this.decoderSession = this.environment.createSession(readEntry(zip, "decoder_model_merged.onnx"), this.sessionOptions);
                } catch (Throwable caught) {
                    CloseableUtils.closeFinally(zip, caught);
                    throw caught;
                }
                zip.close();
            } catch (Throwable caught) {
                if (encoder != null) {
                    try {
                        encoder.close();
                    } catch (Throwable ignored) {
                    }
                }
                try {
                    this.sessionOptions.close();
                } catch (Throwable ignored2) {
                }
                throw caught;
            }
        } catch (Throwable caught) {
            // Rethrows the original exception, checked or not, without wrapping it.
            throw sneakyThrow(caught);
        }
    }

    @Override
    public final void close() {
        try {
            this.encoderSession.close();
        } catch (Throwable unused) {
        }
        try {
            this.decoderSession.close();
        } catch (Throwable unused2) {
        }
        try {
            this.sessionOptions.close();
        } catch (Throwable unused3) {
        }
    }

    /**
     * Loads the whole entry into memory; a missing entry raises IllegalStateException whose
     * message ends with the entry name.
     */
    public static final byte[] readEntry(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry != null) {
            InputStream entryStream = zip.getInputStream(entry);
            byte[] bytes;
            try {
                bytes = StreamUtils.readBytes(entryStream);
            } catch (Throwable thr) {
                CloseableUtils.closeFinally(entryStream, thr);
                throw thr;
            }
            entryStream.close();
            return bytes;
        }
        throw new IllegalStateException("в модели T5 нет ".concat(name).toString());
    }

    /**
     * Returns null when decoding was cancelled or the decoded text is empty after trimming.
     */
    public final LoadResult translate(String prompt, String language) {
        String targetLanguage = !language.equals("") ? "" : "";
        String challengeStr = "translate to " + targetLanguage + ": " + prompt;
        SentencePieceTokenizer tokenizerObj = this.tokenizer;
        ArrayList ids = new ArrayList();
        // One character is replaced with another, then the text is split on newlines and each line
        // is tokenized on its own.
        Iterable segments = StringUtils.split(challengeStr.replace((char) 65509, (char) 165), new char[]{'\n'});
        Iterator iterator = segments.iterator();
        int nextIndex = 0;
        while (true) {
            boolean hasNext = iterator.hasNext();
            if (!hasNext) {
                break;
            }
            Object value = iterator.next();
            int index = nextIndex;
            int index2 = index + 1;
            // A negative index can only come from int overflow of the line counter.
            if (index < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            String piece = (String) value;
            // Id 65100 is put before every line but the first, so "a\nb" gives tokens(a), 65100,
            // tokens(b); an empty line still adds its separator.
            if (index > 0) {
                ids.add(65100);
            }
            if (piece.length() > 0) {
                int unknownId = tokenizerObj.unknownId;
                ArrayList pieces = tokenizerObj.pieces;
                byte[] spaceSymbol = SentencePieceTokenizer.SPACE_SYMBOL;
                boolean escapeWhitespaces = tokenizerObj.escapeWhitespaces;
                byte[] bytes = piece.getBytes(Charsets.utf8);
                boolean removeExtraWhitespaces = tokenizerObj.removeExtraWhitespaces;
                int pos;
                // Each normalizePrefix call yields a normalized chunk and the count of input bytes
                // it used; chunks that are a single space are skipped here.
                if (removeExtraWhitespaces) {
                    // skip leading spaces
                    int consumed;
                    for (pos = 0; pos < bytes.length; pos += consumed) {
                        ValuePair normalized = tokenizerObj.normalizePrefix(bytes, pos);
                        byte[] chunk = (byte[]) normalized.first;
                        consumed = ((Number) normalized.second).intValue();
                        if (chunk.length != 1 || chunk[0] != 32) {
                            break;
                        }
                    }
                } else {
                    pos = 0;
                }
                byte[] normalizedBytes;
                // A line made only of spaces ends up empty and contributes no tokens.
                if (pos >= bytes.length) {
                    normalizedBytes = new byte[0];
                } else {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(bytes.length << 1);
                    // The dummy prefix is the space symbol when spaces are escaped, otherwise a
                    // plain space byte.
                    if (tokenizerObj.addDummyPrefix) {
                        byte[] prefix = escapeWhitespaces ? spaceSymbol : new byte[]{32};
                        stream.write(prefix, 0, prefix.length);
                    }
                    // Starting as if after a space drops spaces at the start of the first written
                    // chunk.
                    boolean afterSpace = removeExtraWhitespaces;
                    int consumed;
                    for (; pos < bytes.length; pos += consumed) {
                        ValuePair normalized = tokenizerObj.normalizePrefix(bytes, pos);
                        byte[] chunk = (byte[]) normalized.first;
                        consumed = ((Number) normalized.second).intValue();
                        int skip;
                        // Leading spaces of a chunk are skipped only when the previous written
                        // chunk ended in a space, so "a  b" keeps one space between the letters.
                        if (afterSpace && removeExtraWhitespaces) {
                            // collapse repeated spaces
                            for (skip = 0; skip < chunk.length && chunk[skip] == 32; skip++) {
                            }
                        } else {
                            skip = 0;
                        }
                        // A chunk consisting only of skipped spaces writes nothing and leaves
                        // afterSpace unchanged.
                        if (skip < chunk.length) {
                            int chunkLength = chunk.length;
                            for (; skip < chunkLength; skip++) {
                                byte current = chunk[skip];
                                if (escapeWhitespaces && current == 32) {
                                    stream.write(spaceSymbol, 0, spaceSymbol.length);
                                } else {
                                    stream.write(current);
                                }
                            }
                            if (chunk[chunk.length - 1] == 32) {
                                afterSpace = true;
                            } else {
                                afterSpace = false;
                            }
                        }
                    }
                    normalizedBytes = stream.toByteArray();
                    // Removes every trailing copy of the space symbol (or plain space when not
                    // escaping), so "a " keeps only the prefix and "a".
                    if (removeExtraWhitespaces) {
                        if (!escapeWhitespaces) {
                            spaceSymbol = new byte[]{32};
                        }
                        // strip trailing space symbols
                        int end;
                        trim:
                        for (end = normalizedBytes.length; end >= spaceSymbol.length; end -= spaceSymbol.length) {
                            IndexRange range = new IndexRange(0, spaceSymbol.length - 1, 1);
                            if (!((Object) range instanceof Collection) || !((Collection) (Object) range).isEmpty()) {
                                Iterator rangeIterator = range.iterator();
                                while (true) {
                                    IntRangeIterator cursor = (IntRangeIterator) rangeIterator;
                                    if (!cursor.hasMore) {
                                        break;
                                    }
                                    int offset = cursor.nextInt();
                                    if (normalizedBytes[end - spaceSymbol.length + offset] != spaceSymbol[offset]) {
                                        break trim;
                                    }
                                }
                            }
                        }
                        if (end != normalizedBytes.length) {
                            normalizedBytes = Arrays.copyOf(normalizedBytes, end);
                        }
                    }
                    normalizedBytes.getClass();
                }
                Collection tokenIds;
                if (normalizedBytes.length == 0) {
                    tokenIds = EmptyItems.INSTANCE;
                } else {
                    // Viterbi segmentation over byte positions
                    int length = normalizedBytes.length;
                    // Index p means p bytes consumed; bestScores[0] stays 0 as the start, and -1
                    // in backPointers marks a position not reached yet.
                    int size = length + 1;
                    float[] bestScores = new float[size];
                    int[] backPointers = new int[size];
                    for (int p = 0; p < size; p++) {
                        backPointers[p] = -1;
                    }
                    int[] bestIds = new int[size];
                    for (int p = 0; p < size; p++) {
                        bestIds[p] = -1;
                    }
                    String text = new String(normalizedBytes, Charsets.utf8);
                    int charLength;
                    for (int start = 0; start < length; start += charLength) {
                        float baseScore = bestScores[start];
                        int remaining = length - start;
                        // Clamped to at least 1 and at most the remaining bytes, so start always
                        // advances and never passes length.
                        charLength = Math.max(1, Math.min(remaining, SentencePieceTokenizer.charLength(normalizedBytes, start)));
                        // Candidate pieces grow by one unit from start up to maxPieceLength or the
                        // remainder, whichever is smaller.
                        int maxLength = Math.min(tokenizerObj.maxPieceLength, remaining);
                        boolean matched;
                        if (1 <= maxLength) {
                            int pieceLength = 1;
                            matched = false;
                            while (true) {
                                HashMap pieceToId = tokenizerObj.pieceToId;
                                int end = start + pieceLength;
                                Integer pieceId = (Integer) pieceToId.get(text.substring(start, end));
                                if (pieceId != null) {
                                    int id = pieceId;
                                    // Pieces of type 5 are never used; type 4 pieces score
                                    // pieceLength * maxScore - 0.1 instead of their stored score.
                                    if (((TokenPiece) pieces.get(id)).type != 5) {
                                        float score = (((TokenPiece) pieces.get(id)).type == 4 ? pieceLength * tokenizerObj.maxScore - 0.1F
                                                : ((TokenPiece) pieces.get(id)).score) + baseScore;
                                        // The first arrival at a position is always kept; later
                                        // ones replace it only with a strictly higher score, so
                                        // ties keep the earlier start.
                                        if (backPointers[end] == -1 || score > bestScores[end]) {
                                            bestScores[end] = score;
                                            backPointers[end] = start;
                                            bestIds[end] = id;
                                        }
                                        // Records whether some usable piece covers exactly the
                                        // current character.
                                        if (!matched && pieceLength == charLength) {
                                            matched = true;
                                        }
                                    }
                                }
                                if (pieceLength == maxLength) {
                                    break;
                                }
                                pieceLength++;
                            }
                        } else {
                            matched = false;
                        }
                        // Without such a piece the character is covered by the unknown id at
                        // unknownScore, which keeps every character boundary reachable so the
                        // backtrack below always ends at 0.
                        if (!matched) {
                            int end = start + charLength;
                            float score = tokenizerObj.unknownScore + baseScore;
                            if (backPointers[end] == -1 || score > bestScores[end]) {
                                bestScores[end] = score;
                                backPointers[end] = start;
                                bestIds[end] = unknownId;
                            }
                        }
                    }
                    ArrayList path = new ArrayList();
                    // Walks back from the last position through the recorded starts, collecting
                    // ids end-first, then reverses them.
                    for (; length > 0; length = backPointers[length]) {
                        path.add(bestIds[length]);
                    }
                    Collections.reverse(path);
                    // merge consecutive unknown tokens
                    ArrayList merged = new ArrayList(path.size());
                    Iterator pathIterator = path.iterator();
                    while (pathIterator.hasNext()) {
                        int id = ((Number) pathIterator.next()).intValue();
                        if (id == unknownId) {
                            Integer last = (Integer) CollectionUtils.lastOrNull(merged);
                            if (last != null && last.intValue() == unknownId) {
                                continue;
                            }
                        }
                        merged.add(id);
                    }
                    tokenIds = merged;
                }
                ids.addAll(tokenIds);
            }
            nextIndex = index2;
        }
        // Id 1 ends the encoder input; the decoder stops when it emits the same id.
        ids.add(1);
        // Rounds up 1.76 tokens per code point plus 22.99; a 10-code-point prompt gives (1760 +
        // 2299) / 100 = 40, and the step limit below is three times that, 120.
        int minTokens = ((prompt.codePointCount(0, prompt.length()) * 176) + 2299) / 100;
        long len = ids.size();
        ArrayList maskNum = new ArrayList();
        OrtSession.Result lastStepResult = null;
        ValuePair result = null;

        try {
            int idCount = ids.size();
            long[] inputIdsLong = new long[idCount];
            for (int index = 0; index < idCount; index++) {
                inputIdsLong[index] = ((Number) ids.get(index)).intValue();
            }
            // Both input tensors have shape [1, len]; the mask is all ones, so every input token
            // is attended to.
            OnnxTensor inputIds = OnnxTensor.createTensor(this.environment, LongBuffer.wrap(inputIdsLong), new long[]{1, len});
            maskNum.add(inputIds);
            long[] maskLong = new long[ids.size()];
            for (int i2 = 0; i2 < maskLong.length; i2++) {
                maskLong[i2] = 1L;
            }
            OnnxTensor attentionMask = OnnxTensor.createTensor(this.environment, LongBuffer.wrap(maskLong), new long[]{1, len});
            maskNum.add(attentionMask);
            OrtSession.Result encoderResult = this.encoderSession.run(MapUtils.mapOfPairs(new ValuePair("input_ids", inputIds), new ValuePair("attention_mask", attentionMask)));
            maskNum.add(encoderResult);
            Object obj = encoderResult.get("last_hidden_state").get();
            obj.getClass();
            OnnxTensor hiddenState = (OnnxTensor) obj;
            // The merged decoder takes use_cache_branch false on the first step and true
            // afterwards.
            OnnxTensor firstStepFlag = OnnxTensor.createTensor(this.environment, new boolean[]{false});
            maskNum.add(firstStepFlag);
            OnnxTensor cacheFlag = OnnxTensor.createTensor(this.environment, new boolean[]{true});
            maskNum.add(cacheFlag);
            // For each of 8 layers, four zero-filled placeholders: decoder key/value of shape [1,
            // 6, 1, 64] and encoder key/value of shape [1, 6, len, 64], needed only as feeds for
            // the first step.
            JsonMapWrapper cache = new JsonMapWrapper(8);
            for (int i3 = 0; i3 < 8; i3++) {
                String str = "past_key_values." + i3 + ".decoder.key";
                OnnxTensor decoderKey = createZeroTensor(this, maskNum, 1, 6, 1, 64);
                decoderKey.getClass();
                cache.put(str, decoderKey);
                String str2 = "past_key_values." + i3 + ".decoder.value";
                OnnxTensor decoderValue = createZeroTensor(this, maskNum, 1, 6, 1, 64);
                decoderValue.getClass();
                cache.put(str2, decoderValue);
                String str3 = "past_key_values." + i3 + ".encoder.key";
                OnnxTensor encoderKey = createZeroTensor(this, maskNum, 1, 6, len, 64);
                encoderKey.getClass();
                cache.put(str3, encoderKey);
                String str4 = "past_key_values." + i3 + ".encoder.value";
                OnnxTensor encoderValue = createZeroTensor(this, maskNum, 1, 6, len, 64);
                encoderValue.getClass();
                cache.put(str4, encoderValue);
            }
            // baseCache always holds the cache tensors fed to the next decoder step.
            JsonMapWrapper baseCache = MapUtils.copyMap(cache);
            ArrayList outIds = new ArrayList();
            int maxTokens = minTokens * 3;
            // Decoding starts from id 0 and then feeds back the previous step's chosen id.
            long lastId = 0;

            boolean interrupted = false;
            // greedy decoding
            for (int i4 = 0; i4 < maxTokens; i4++) {
                if (this.cancelled) {
                    interrupted = true;
                    break;
                }
                HashMap feeds = new HashMap(baseCache);
                long[] inputId = {lastId};
                OnnxTensor inputIdTensor = OnnxTensor.createTensor(this.environment, LongBuffer.wrap(inputId), new long[]{1, 1});
                maskNum.add(inputIdTensor);
                feeds.put("input_ids", inputIdTensor);
                feeds.put("encoder_attention_mask", attentionMask);
                feeds.put("encoder_hidden_states", hiddenState);
                feeds.put("use_cache_branch", i4 == 0 ? firstStepFlag : cacheFlag);
                OrtSession.Result stepResult = this.decoderSession.run(feeds);
                // The first result stays open until the end because its encoder tensors are reused
                // in every later step; a later result is closed only after the next step has run,
                // since its decoder tensors are that step's inputs.
                if (i4 == 0) {
                    maskNum.add(stepResult);
                } else {
                    if (lastStepResult != null) {
                        lastStepResult.close();
                    }
                    lastStepResult = stepResult;
                }
                Object obj2 = stepResult.get("logits").get();
                obj2.getClass();
                FloatBuffer logits = ((OnnxTensor) obj2).getFloatBuffer();
                // Greedy choice: the index of the largest logit, with ties keeping the lowest
                // index.
                int vocabCount = logits.remaining();
                int nextId = 0;
                float maxLogit = Float.NEGATIVE_INFINITY;
                for (int j = 0; j < vocabCount; j++) {
                    float value2 = logits.get(j);
                    if (value2 > maxLogit) {
                        maxLogit = value2;
                        nextId = j;
                    }
                }
                // The encoder key/value outputs of the first step replace the zero placeholders
                // for all remaining steps.
                if (i4 == 0) {
                    JsonMapWrapper initialCache = new JsonMapWrapper(8);
                    for (int k = 0; k < 8; k++) {
                        String str5 = "past_key_values." + k + ".encoder.key";
                        Object obj3 = stepResult.get("present." + k + ".encoder.key").get();
                        obj3.getClass();
                        initialCache.put(str5, (OnnxTensor) obj3);
                        String str6 = "past_key_values." + k + ".encoder.value";
                        Object obj4 = stepResult.get("present." + k + ".encoder.value").get();
                        obj4.getClass();
                        initialCache.put(str6, (OnnxTensor) obj4);
                    }
                    cache = MapUtils.copyMap(initialCache);
                }
                // Emitting id 1 is the only exit that marks the result false.
                if (nextId == 1) {
                    result = new ValuePair(outIds, Boolean.FALSE);
                    break;
                }
                outIds.add(nextId);
                // stop when the output starts repeating itself
                int blocks = SequencePeriod.findPeriod(outIds, minTokens);
                if (blocks >= 0) {
                    List boxedBlocks = outIds.subList(0, blocks);
                    boxedBlocks.getClass();
                    List copiedBlocks = CollectionUtils.toList(boxedBlocks);
                    result = new ValuePair(copiedBlocks, Boolean.TRUE);
                    break;
                }
                lastId = (long) nextId;
                // Next step's feeds combine the fixed encoder cache with this step's decoder
                // key/value outputs.
                JsonMapWrapper updatedCache = new JsonMapWrapper(8);
                cache.getClass();
                updatedCache.putAll(cache);
                for (int n = 0; n < 8; n++) {
                    String str7 = "past_key_values." + n + ".decoder.key";
                    Object obj5 = stepResult.get("present." + n + ".decoder.key").get();
                    obj5.getClass();
                    updatedCache.put(str7, (OnnxTensor) obj5);
                    String str8 = "past_key_values." + n + ".decoder.value";
                    Object obj6 = stepResult.get("present." + n + ".decoder.value").get();
                    obj6.getClass();
                    updatedCache.put(str8, (OnnxTensor) obj6);
                }
                baseCache = MapUtils.copyMap(updatedCache);
            }
            // Running out of steps keeps all ids and marks them true; a cancelled loop leaves
            // result null.
            if (result == null && !interrupted) {
                result = new ValuePair(outIds, Boolean.TRUE);
            }
        } catch (Throwable e4) {
            throw sneakyThrow(e4);
        } finally {
            // Runs on success, failure or cancellation, so native memory is released in every
            // case.
            if (lastStepResult != null) {
                try {
                    lastStepResult.close();
                } catch (Throwable ignored) {
                }
            }
            // Tensors and results are closed newest first, each through
            // SchemaBuilder.closeResource, with errors ignored.
            Iterator closeIterator = new ReversedIterable(maskNum).iterator();
            while (true) {
                ListIteratorWrapper wrapper = (ListIteratorWrapper) closeIterator;
                if (!wrapper.delegate.hasPrevious()) {
                    break;
                }
                AutoCloseable closeable = (AutoCloseable) wrapper.delegate.previous();
                try {
                    SchemaBuilder.closeResource(closeable);
                } catch (Throwable ignored) {
                }
            }
        }
        if (result == null) {
            return null;
        }
        List ids2 = (List) result.first;
        boolean complete = (Boolean) result.second;
        SentencePieceTokenizer tokenizer = this.tokenizer;
        ids2.getClass();
        tokenizer.getClass();
        // Output ids are split into groups at each 65100, matching the line separators added to
        // the input.
        ArrayList groups = new ArrayList();
        ArrayList group = new ArrayList();
        Iterator iterator2 = ids2.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                break;
            }
            int id = ((Number) iterator2.next()).intValue();
            if (id == 65100) {
                groups.add(group);
                group = new ArrayList();
            } else if (id > 2) {
                group.add(id);
            }
        }
        groups.add(group);
        DispatchFunction joinTransform = new DispatchFunction(tokenizer, (byte) 11);
        String str9 = "";
        // Groups are joined with no separator through the tokenizer-bound DispatchFunction, then
        // newlines become spaces.
        String regexStr = CollectionUtils.joinToString(groups, str9, joinTransform, 30).replace('\n', ' ');
        regexStr.getClass();
        String trimmed = StringUtils.trim(regexStr).toString();
        if (trimmed.length() <= 0) {
            trimmed = null;
        }
        if (trimmed != null) {
            return new LoadResult(trimmed, complete);
        }
        return null;
    }

    /**
     * Each tensor is added to the given list so translate's cleanup closes it.
     */
    public static final OnnxTensor createZeroTensor(T5OnnxTranslator translator, ArrayList tensors, long... shape) {
        try {
            long count = 1L;
            for (int i = 0; i < shape.length; i++) {
                count *= shape[i];
            }
            // A newly allocated FloatBuffer is zero-filled; the product of the shape is cast to
            // int, so it must fit in an int.
            OnnxTensor tensor = OnnxTensor.createTensor(translator.environment, FloatBuffer.allocate((int) count), shape);
            tensors.add(tensor);
            return tensor;
        } catch (Throwable caught) {
            throw sneakyThrow(caught);
        }
    }

    /**
     * Relies on erased generics to rethrow any Throwable without declaring it; the return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
