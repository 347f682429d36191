/*
 * Writes a RequestMetrics object as five named fields into an EncodingSink. The static initialiser
 * builds one FieldSpec per field, each tagged with its position, 1 for durationMs through 5 for
 * httpResponseCode. encode then adds the values in that same order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class RequestMetricsEncoder implements MessageEncoder {
    public static final RequestMetricsEncoder INSTANCE = new RequestMetricsEncoder();
    public static final FieldSpec durationField;
    public static final FieldSpec handledErrorsField;
    public static final FieldSpec partiallyHandledErrorsField;
    public static final FieldSpec unhandledErrorsField;
    public static final FieldSpec httpResponseCodeField;

    static {
        // Each FieldSpec receives the frozen copy of its property map rather than the HashMap
        // itself. Each map holds a TagArgDescriptor whose number matches the field's position.
        HashMap hashMap = SchemaBuilder.propertyMap(ProtoMessage.class, new TagArgDescriptor(1));
        durationField = new FieldSpec("durationMs", SchemaBuilder.frozenCopy(hashMap));
        HashMap hashMap2 = SchemaBuilder.propertyMap(ProtoMessage.class, new TagArgDescriptor(2));
        handledErrorsField = new FieldSpec("handledErrors", SchemaBuilder.frozenCopy(hashMap2));
        HashMap hashMap3 = SchemaBuilder.propertyMap(ProtoMessage.class, new TagArgDescriptor(3));
        partiallyHandledErrorsField = new FieldSpec("partiallyHandledErrors", SchemaBuilder.frozenCopy(hashMap3));
        HashMap hashMap4 = SchemaBuilder.propertyMap(ProtoMessage.class, new TagArgDescriptor(4));
        unhandledErrorsField = new FieldSpec("unhandledErrors", SchemaBuilder.frozenCopy(hashMap4));
        HashMap hashMap5 = SchemaBuilder.propertyMap(ProtoMessage.class, new TagArgDescriptor(5));
        httpResponseCodeField = new FieldSpec("httpResponseCode", SchemaBuilder.frozenCopy(hashMap5));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw a ClassCastException when the arguments are not a RequestMetrics and an
        // EncodingSink.
        RequestMetrics requestMetrics = (RequestMetrics) obj;
        EncodingSink encodingSink = (EncodingSink) obj2;
        // Fields are added in tag order 1 to 5, the same order their specs were built in.
        encodingSink.add(durationField, requestMetrics.durationMs);
        encodingSink.add(handledErrorsField, requestMetrics.handledErrors);
        encodingSink.add(partiallyHandledErrorsField, requestMetrics.partiallyHandledErrors);
        encodingSink.add(unhandledErrorsField, requestMetrics.unhandledErrors);
        encodingSink.add(httpResponseCodeField, requestMetrics.httpResponseCode);
    }
}
