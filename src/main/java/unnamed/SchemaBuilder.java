/*
 * Helpers the encoder tables and a few text spots call. The schema calls (register, build, field,
 * tag, nest, ...) are what an optimizer left of the encoder library's descriptor builders: each
 * records one step of a schema as a Node (its operation and parts, which may be nodes themselves),
 * so a static table builds a tree that can be looked at. The property-map calls build the maps a
 * FieldDescriptor takes: a class (the annotation type) mapped to its value, then frozen. The text
 * calls join or prefix strings; where a number comes first (concat(int, String), message,
 * describeIndex, prefixed) the text is the prefix and the number follows it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SchemaBuilder {
    // One recorded schema step: "op" and the list of "parts". It is a map so that the steps that
    // hand back property maps fit where a map is expected, and an encoder so that message steps
    // fit where one is; as an encoder it accepts no value.
    public static final class Node extends HashMap implements ValueSink, TypeArgument, TypeDescriptor {
        public Node(String op, Object[] parts) {
            put("op", op);
            put("parts", Collections.unmodifiableList(new ArrayList(Arrays.asList(parts))));
        }

        public String op() {
            return (String) get("op");
        }

        public List parts() {
            return (List) get("parts");
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T node(String op, Object[] parts) {
        return (T) new Node(op, parts);
    }

    // ---- text ----

    public static String join(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String joinWith(Object first, Object separator, Object second) {
        return String.valueOf(first) + separator + second;
    }

    public static String key(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String concatThree(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String describeIndex(int index, String prefix) {
        return prefix + index;
    }

    public static String message(int value, String prefix) {
        return prefix + value;
    }

    public static <T> T message(Object... parts) {
        return node("message", parts);
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static String badIndexMessage(int index, int size, String indexLabel, String sizeLabel) {
        return indexLabel + index + sizeLabel + size;
    }

    // Folds a long into an int by XOR of its two halves (as Long.hashCode does).
    public static int hashInt(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static void closeResource(AutoCloseable closeable) throws Exception {
        if (closeable != null) {
            closeable.close();
        }
    }

    // ---- property maps ----

    public static HashMap mapOf(Object annotationType, Object value) {
        HashMap map = new HashMap();
        map.put(annotationType, value);
        return map;
    }

    public static HashMap propertyMap(Object annotationType, Object value) {
        return mapOf(annotationType, value);
    }

    public static HashMap enumMapping(Object annotationType, Object value) {
        return mapOf(annotationType, value);
    }

    public static HashMap mapWith(Object annotationType, Object value) {
        return mapOf(annotationType, value);
    }

    public static Map asProperties(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Map fromMap(Map map) {
        return asProperties(map);
    }

    public static Map frozenCopy(Map map) {
        return asProperties(map);
    }

    public static Map describe(Map map) {
        return asProperties(map);
    }

    public static <T> T describe(Object... parts) {
        return node("describe", parts);
    }

    // ---- schema steps ----

    public static <T> T addArgField(Object... parts) {
        return node("addArgField", parts);
    }

    public static <T> T addConstantField(Object... parts) {
        return node("addConstantField", parts);
    }

    public static <T> T addEnumField(Object... parts) {
        return node("addEnumField", parts);
    }

    public static <T> T addField(Object... parts) {
        return node("addField", parts);
    }

    public static <T> T addOptionalField(Object... parts) {
        return node("addOptionalField", parts);
    }

    public static <T> T annotate(Object... parts) {
        return node("annotate", parts);
    }

    public static <T> T annotateChain(Object... parts) {
        return node("annotateChain", parts);
    }

    public static <T> T annotateField(Object... parts) {
        return node("annotateField", parts);
    }

    public static <T> T annotateRecord(Object... parts) {
        return node("annotateRecord", parts);
    }

    public static <T> T atIndex(Object... parts) {
        return node("atIndex", parts);
    }

    public static <T> T atLevel(Object... parts) {
        return node("atLevel", parts);
    }

    public static <T> T atMessageLevel(Object... parts) {
        return node("atMessageLevel", parts);
    }

    public static <T> T atPosition(Object... parts) {
        return node("atPosition", parts);
    }

    public static <T> T atSlot(Object... parts) {
        return node("atSlot", parts);
    }

    public static <T> T attach(Object... parts) {
        return node("attach", parts);
    }

    public static <T> T bind(Object... parts) {
        return node("bind", parts);
    }

    public static <T> T bindEntry(Object... parts) {
        return node("bindEntry", parts);
    }

    public static <T> T bindIndex(Object... parts) {
        return node("bindIndex", parts);
    }

    public static <T> T bindKeyed(Object... parts) {
        return node("bindKeyed", parts);
    }

    public static <T> T bindNamed(Object... parts) {
        return node("bindNamed", parts);
    }

    public static <T> T bindType(Object... parts) {
        return node("bindType", parts);
    }

    public static <T> T bindValue(Object... parts) {
        return node("bindValue", parts);
    }

    public static <T> T boolField(Object... parts) {
        return node("boolField", parts);
    }

    public static <T> T boolTag(Object... parts) {
        return node("boolTag", parts);
    }

    public static <T> T build(Object... parts) {
        return node("build", parts);
    }

    public static <T> T chain(Object... parts) {
        return node("chain", parts);
    }

    public static <T> T chainAnnotation(Object... parts) {
        return node("chainAnnotation", parts);
    }

    public static <T> T chainAnnotationTag(Object... parts) {
        return node("chainAnnotationTag", parts);
    }

    public static <T> T chainArgMessage(Object... parts) {
        return node("chainArgMessage", parts);
    }

    public static <T> T chainErrorDetails(Object... parts) {
        return node("chainErrorDetails", parts);
    }

    public static <T> T chainOf(Object... parts) {
        return node("chainOf", parts);
    }

    public static <T> T chainRecord(Object... parts) {
        return node("chainRecord", parts);
    }

    public static <T> T chainRecordTag(Object... parts) {
        return node("chainRecordTag", parts);
    }

    public static <T> T chainRecordType(Object... parts) {
        return node("chainRecordType", parts);
    }

    public static <T> T chainResultAnnotation(Object... parts) {
        return node("chainResultAnnotation", parts);
    }

    public static <T> T constant(Object... parts) {
        return node("constant", parts);
    }

    public static <T> T createSchema(Object... parts) {
        return node("createSchema", parts);
    }

    public static <T> T describeDetails(Object... parts) {
        return node("describeDetails", parts);
    }

    public static <T> T describeMessage(Object... parts) {
        return node("describeMessage", parts);
    }

    public static <T> T descriptor(Object... parts) {
        return node("descriptor", parts);
    }

    public static <T> T descriptorSpec(Object... parts) {
        return node("descriptorSpec", parts);
    }

    public static <T> T encoderFor(Object... parts) {
        return node("encoderFor", parts);
    }

    public static <T> T entryOf(Object... parts) {
        return node("entryOf", parts);
    }

    public static <T> T enumSpec(Object... parts) {
        return node("enumSpec", parts);
    }

    public static <T> T factory(Object... parts) {
        return node("factory", parts);
    }

    public static <T> T factoryNestAt(Object... parts) {
        return node("factoryNestAt", parts);
    }

    public static <T> T factoryTypeOf(Object... parts) {
        return node("factoryTypeOf", parts);
    }

    public static <T> T field(Object... parts) {
        return node("field", parts);
    }

    public static <T> T fieldDesc(Object... parts) {
        return node("fieldDesc", parts);
    }

    public static <T> T fieldDescLite(Object... parts) {
        return node("fieldDescLite", parts);
    }

    public static <T> T fieldOf(Object... parts) {
        return node("fieldOf", parts);
    }

    public static <T> T finish(Object... parts) {
        return node("finish", parts);
    }

    public static <T> T forClass(Object... parts) {
        return node("forClass", parts);
    }

    public static <T> T index(Object... parts) {
        return node("index", parts);
    }

    public static <T> T indexAfter(Object... parts) {
        return node("indexAfter", parts);
    }

    public static <T> T indexAt(Object... parts) {
        return node("indexAt", parts);
    }

    public static <T> T indexDetails(Object... parts) {
        return node("indexDetails", parts);
    }

    public static <T> T indexMapField(Object... parts) {
        return node("indexMapField", parts);
    }

    public static <T> T indexMessage(Object... parts) {
        return node("indexMessage", parts);
    }

    public static <T> T indexMessageField(Object... parts) {
        return node("indexMessageField", parts);
    }

    public static <T> T indexed(Object... parts) {
        return node("indexed", parts);
    }

    public static <T> T indexedField(Object... parts) {
        return node("indexedField", parts);
    }

    public static <T> T install(Object... parts) {
        return node("install", parts);
    }

    public static <T> T levelDetails(Object... parts) {
        return node("levelDetails", parts);
    }

    public static <T> T levelMessage(Object... parts) {
        return node("levelMessage", parts);
    }

    public static <T> T levelResult(Object... parts) {
        return node("levelResult", parts);
    }

    public static <T> T linkIndex(Object... parts) {
        return node("linkIndex", parts);
    }

    public static <T> T linkType(Object... parts) {
        return node("linkType", parts);
    }

    public static <T> T mapField(Object... parts) {
        return node("mapField", parts);
    }

    public static <T> T mapTag(Object... parts) {
        return node("mapTag", parts);
    }

    public static <T> T mappedField(Object... parts) {
        return node("mappedField", parts);
    }

    public static <T> T mappedTag(Object... parts) {
        return node("mappedTag", parts);
    }

    public static <T> T mapping(Object... parts) {
        return node("mapping", parts);
    }

    public static <T> T messageDesc(Object... parts) {
        return node("messageDesc", parts);
    }

    public static <T> T messageDescLite(Object... parts) {
        return node("messageDescLite", parts);
    }

    public static <T> T messageField(Object... parts) {
        return node("messageField", parts);
    }

    public static <T> T messageSpec(Object... parts) {
        return node("messageSpec", parts);
    }

    public static <T> T nest(Object... parts) {
        return node("nest", parts);
    }

    public static <T> T nestArgMessage(Object... parts) {
        return node("nestArgMessage", parts);
    }

    public static <T> T nestAt(Object... parts) {
        return node("nestAt", parts);
    }

    public static <T> T nestDetails(Object... parts) {
        return node("nestDetails", parts);
    }

    public static <T> T nestErrorDetails(Object... parts) {
        return node("nestErrorDetails", parts);
    }

    public static <T> T nestMessage(Object... parts) {
        return node("nestMessage", parts);
    }

    public static <T> T nestRecordType(Object... parts) {
        return node("nestRecordType", parts);
    }

    public static <T> T nestResult(Object... parts) {
        return node("nestResult", parts);
    }

    public static <T> T nestResultAnnotation(Object... parts) {
        return node("nestResultAnnotation", parts);
    }

    public static <T> T nestedMessage(Object... parts) {
        return node("nestedMessage", parts);
    }

    public static <T> T newField(Object... parts) {
        return node("newField", parts);
    }

    public static <T> T nextEncodingTag(Object... parts) {
        return node("nextEncodingTag", parts);
    }

    public static <T> T nextFieldTag(Object... parts) {
        return node("nextFieldTag", parts);
    }

    public static <T> T nextProtoTag(Object... parts) {
        return node("nextProtoTag", parts);
    }

    public static <T> T payloadField(Object... parts) {
        return node("payloadField", parts);
    }

    public static <T> T projection(Object... parts) {
        return node("projection", parts);
    }

    public static <T> T register(Object... parts) {
        return node("register", parts);
    }

    public static <T> T registerChain(Object... parts) {
        return node("registerChain", parts);
    }

    public static <T> T registerEncoder(Object... parts) {
        return node("registerEncoder", parts);
    }

    public static <T> T seal(Object... parts) {
        return node("seal", parts);
    }

    public static <T> T setLabel(Object... parts) {
        return node("setLabel", parts);
    }

    public static <T> T setNumber(Object... parts) {
        return node("setNumber", parts);
    }

    public static <T> T setOptional(Object... parts) {
        return node("setOptional", parts);
    }

    public static <T> T setRepeated(Object... parts) {
        return node("setRepeated", parts);
    }

    public static <T> T single(Object... parts) {
        return node("single", parts);
    }

    public static <T> T tag(Object... parts) {
        return node("tag", parts);
    }

    public static <T> T tagAfter(Object... parts) {
        return node("tagAfter", parts);
    }

    public static <T> T tagChain(Object... parts) {
        return node("tagChain", parts);
    }

    public static <T> T tagError(Object... parts) {
        return node("tagError", parts);
    }

    public static <T> T tagFactory(Object... parts) {
        return node("tagFactory", parts);
    }

    public static <T> T tagField(Object... parts) {
        return node("tagField", parts);
    }

    public static <T> T tagIndex(Object... parts) {
        return node("tagIndex", parts);
    }

    public static <T> T tagIndexAt(Object... parts) {
        return node("tagIndexAt", parts);
    }

    public static <T> T tagMessage(Object... parts) {
        return node("tagMessage", parts);
    }

    public static <T> T tagNumber(Object... parts) {
        return node("tagNumber", parts);
    }

    public static <T> T tagRecord(Object... parts) {
        return node("tagRecord", parts);
    }

    public static <T> T tagValue(Object... parts) {
        return node("tagValue", parts);
    }

    public static <T> T typeOf(Object... parts) {
        return node("typeOf", parts);
    }

    public static <T> T withArgTag(Object... parts) {
        return node("withArgTag", parts);
    }

    public static <T> T withChainIndex(Object... parts) {
        return node("withChainIndex", parts);
    }

    public static <T> T withClass(Object... parts) {
        return node("withClass", parts);
    }

    public static <T> T withConstantTag(Object... parts) {
        return node("withConstantTag", parts);
    }

    public static <T> T withEncodingTag(Object... parts) {
        return node("withEncodingTag", parts);
    }

    public static <T> T withEnumNumber(Object... parts) {
        return node("withEnumNumber", parts);
    }

    public static <T> T withErrorType(Object... parts) {
        return node("withErrorType", parts);
    }

    public static <T> T withField(Object... parts) {
        return node("withField", parts);
    }

    public static <T> T withFieldTag(Object... parts) {
        return node("withFieldTag", parts);
    }

    public static <T> T withFieldType(Object... parts) {
        return node("withFieldType", parts);
    }

    public static <T> T withId(Object... parts) {
        return node("withId", parts);
    }

    public static <T> T withIndex(Object... parts) {
        return node("withIndex", parts);
    }

    public static <T> T withMessage(Object... parts) {
        return node("withMessage", parts);
    }

    public static <T> T withMessageType(Object... parts) {
        return node("withMessageType", parts);
    }

    public static <T> T withNumber(Object... parts) {
        return node("withNumber", parts);
    }

    public static <T> T withOrder(Object... parts) {
        return node("withOrder", parts);
    }

    public static <T> T withProtoTag(Object... parts) {
        return node("withProtoTag", parts);
    }

    public static <T> T withRecordTag(Object... parts) {
        return node("withRecordTag", parts);
    }

    public static <T> T withRecordType(Object... parts) {
        return node("withRecordType", parts);
    }

    public static <T> T withResultProperty(Object... parts) {
        return node("withResultProperty", parts);
    }

    public static <T> T withResultTag(Object... parts) {
        return node("withResultTag", parts);
    }

    public static <T> T withResultType(Object... parts) {
        return node("withResultType", parts);
    }

    public static <T> T withTag(Object... parts) {
        return node("withTag", parts);
    }

    public static <T> T withTagProperty(Object... parts) {
        return node("withTagProperty", parts);
    }

    public static <T> T withType(Object... parts) {
        return node("withType", parts);
    }

    public static <T> T withValue(Object... parts) {
        return node("withValue", parts);
    }

    public static <T> T withWireType(Object... parts) {
        return node("withWireType", parts);
    }

    public static <T> T wrap(Object... parts) {
        return node("wrap", parts);
    }

    public static <T> T wrapDetails(Object... parts) {
        return node("wrapDetails", parts);
    }

    public static <T> T wrapKeyed(Object... parts) {
        return node("wrapKeyed", parts);
    }

    public static <T> T wrapMessage(Object... parts) {
        return node("wrapMessage", parts);
    }

    public static <T> T wrapNamed(Object... parts) {
        return node("wrapNamed", parts);
    }
}
