/*
 * Serializes a log event into protobuf-style bytes and hands them to a transport at very low
 * priority. The constructor initializes TransportRuntime, builds an event factory and wraps an
 * encoder provider in a LazyProvider. log() then resolves the uploader from that provider, strips
 * two flags from the event's settings, and encodes a LogRecord with encoders registered by
 * AppComponents.THIRD.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class ProtoLogger implements LogClient {

    /**
     * Kept from the constructor's options; log() does not read it.
     */
    public final VisionLoggingOptions sink;
    /**
     * Resolves the TransportUploader on first get(); every log() call goes through it.
     */
    public final LazyProvider logSupplier;

    /**
     * TransportRuntime.initialize must run before getInstance() on the next line.
     */
    public ProtoLogger(Context context, VisionLoggingOptions options) {
        sink = options;
        FactoryConfig factoryConfig = FactoryConfig.DEFAULT;
        TransportRuntime.initialize(context);

        TransportFactory factory = TransportRuntime.getInstance().newEventFactory(factoryConfig);
        FieldName EXTRAS = new FieldName("json");
        if (FactoryConfig.KNOWN_FIELDS.contains(EXTRAS)) {
            new LazyProvider(new EncoderProvider(factory, (byte) 0));
        }
        logSupplier = new LazyProvider(new EncoderProvider(factory, (byte) 1));
    }

    @Override
    public final void log(DictionarySuggestionHelper logEvent) {
        // The lazy provider builds the uploader on the first log() call, not in the constructor.
        TransportUploader logger = (TransportUploader) this.logSupplier.get();
        AppComponents encoding = AppComponents.THIRD;

        MergeMetadata transport = (MergeMetadata) logEvent.primary;
        ((LogEvent)logEvent.secondary).verbose = false;
        ((LogEvent)logEvent.secondary).enabled = false;
        // The settings are built after verbose and enabled are cleared, so the encoded record
        // always carries both as false.
        transport.settings = new ProfileSettings(((LogEvent)logEvent.secondary));

        byte[] result;
        try {
            AppComponents.ensureInstance();
            LogRecord record = new LogRecord(transport);
            MapRegistry registry = new MapRegistry((byte) 3);
            encoding.registerFactories(registry);

            // Copies of the registry's maps go to the writer, so it sees the encoders registered
            // just above.
            HashMap encoderMap = new HashMap<>(registry.classToProvider);
            HashMap instanceMap = new HashMap<>(registry.classToSet);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                ProtoWriter writer = new ProtoWriter(output, encoderMap, instanceMap);
                ValueEncoder encoder = (ValueEncoder) encoderMap.get(LogRecord.class);
                if (encoder != null) {
                    encoder.encode(record, writer);
                } else {
                    // Without a LogRecord encoder nothing is written, and this exception goes to
                    // the outer catch, which rethrows it.
                    throw new EncodingException("No encoder for " + LogRecord.class);
                }
            } catch (IOException e) {
            }
            result = output.toByteArray();
        } catch (Exception e) {
            // Only an UnsupportedEncodingException is wrapped; every other exception is rethrown
            // unchanged and nothing is sent.
            if (e instanceof UnsupportedEncodingException) {
                throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
            }
            throw e;
        }
        // Sending happens only after encoding succeeded or hit an IOException.
        logger.send(new EncodedEvent(result, Priority.VERY_LOW));
    }
}
