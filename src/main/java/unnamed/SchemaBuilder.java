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

/**
 * No member keeps state between calls, so these helpers can run from any static initializer in any
 * order; a node step neither checks its arguments nor acts on them.
 */
public final class SchemaBuilder {
    // One recorded schema step: "op" and the list of "parts". It is a map so that the steps that
    // hand back property maps fit where a map is expected, and an encoder so that message steps
    // fit where one is; as an encoder it accepts no value.
    public static final class Node extends HashMap implements ValueSink, TypeArgument, TypeDescriptor,
            PropertyDefinition, MultiValueField {
        /**
         * The parts are copied into a new list, so later changes to the caller's array do not
         * reach the node; the copy is shallow, so a nested Node is shared and can sit under
         * several parents; a null array, unlike null elements, fails with NullPointerException.
         */
        public Node(String op, Object[] parts) {
            // As a HashMap, a node's equals and hashCode come from its entries: two nodes built
            // apart with the same op and equal parts are equal and hash alike, with nested nodes
            // compared in turn.
            put("op", op);
            put("parts", Collections.unmodifiableList(new ArrayList(Arrays.asList(parts))));
        }

        /**
         * Reads back what the constructor stored; if "op" is replaced through the map methods by a
         * non-String this cast throws ClassCastException, and it returns null once the entry is
         * removed.
         */
        public String op() {
            return (String) get("op");
        }

        /**
         * The list is unmodifiable: a tree can be walked, but add, set or remove on it throws
         * UnsupportedOperationException.
         */
        public List parts() {
            return (List) get("parts");
        }
    }

    /**
     * The cast to T is unchecked, so a caller that assigns the result to a type Node lacks fails
     * at its own assignment; the step methods here all return Node.
     */
    @SuppressWarnings("unchecked")
    static <T> T node(String op, Object[] parts) {
        return (T) new Node(op, parts);
    }

    // ---- text ----

    public static String join(Object first, Object second, Object third) {
        // String.valueOf on the first argument makes the whole expression string concatenation:
        // join(1, 2, 3) gives "123", a null shows as the text null, and nothing is put between
        // parts.
        return String.valueOf(first) + second + third;
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String concat(int value, String prefix) {
        // The number comes first in the call but last in the text: concat(5, "count ") gives
        // "count 5", and a null prefix gives "null5".
        return prefix + value;
    }

    public static String concat(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String joinWith(Object first, Object separator, Object second) {
        // The separator goes in as given: joinWith("a", ", ", "b") gives "a, b", and a null
        // separator gives "anullb".
        return String.valueOf(first) + separator + second;
    }

    public static String key(Object first, Object second, Object third) {
        // Parts are joined with nothing between them, so different triples can give one key:
        // ("ab", "c", "") and ("a", "bc", "") both give "abc".
        return String.valueOf(first) + second + third;
    }

    public static String concatThree(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String describeIndex(int index, String prefix) {
        // describeIndex(3, "index ") gives "index 3"; a negative index keeps its sign, as in
        // "index -1".
        return prefix + index;
    }

    public static String message(int value, String prefix) {
        // An int and a String resolve to this text form, not the varargs node below, since
        // fixed-arity overloads are tried first: message(7, "code ") gives "code 7".
        return prefix + value;
    }

    public static Node message(Object... parts) {
        // Any other arguments, or none, make a node with op "message"; message("a", "b") is a node
        // because a String cannot be an int.
        return node("message", parts);
    }

    public static String prefixed(Object value, String prefix) {
        // prefixed(42, "id=") gives "id=42"; the value is rendered by its toString, or as null.
        return prefix + value;
    }

    public static String badIndexMessage(int index, int size, String indexLabel, String sizeLabel) {
        // Labels carry their own spacing: badIndexMessage(4, 3, "Index: ", ", Size: ") gives
        // "Index: 4, Size: 3".
        return indexLabel + index + sizeLabel + size;
    }

    // Folds a long into an int by XOR of its two halves (as Long.hashCode does).
    public static int hashInt(long value) {
        // For 0x0000000100000005 the halves are 1 and 5, giving 4; for -1 both halves are all
        // ones, giving 0, so different longs can share a result.
        return (int) (value ^ (value >>> 32));
    }

    public static void closeResource(AutoCloseable closeable) throws Exception {
        // A null resource is skipped; an exception from close reaches the caller unchanged.
        if (closeable != null) {
            closeable.close();
        }
    }

    // ---- property maps ----

    public static HashMap mapOf(Object annotationType, Object value) {
        // Each call returns a new mutable map with one entry; HashMap accepts a null key or value.
        HashMap map = new HashMap();
        map.put(annotationType, value);
        return map;
    }

    public static HashMap propertyMap(Object annotationType, Object value) {
        // Same as mapOf, as are enumMapping and mapWith; the map stays mutable until it goes
        // through asProperties or an alias.
        return mapOf(annotationType, value);
    }

    public static HashMap enumMapping(Object annotationType, Object value) {
        return mapOf(annotationType, value);
    }

    public static HashMap mapWith(Object annotationType, Object value) {
        return mapOf(annotationType, value);
    }

    public static Map asProperties(Map map) {
        // The entries are copied before wrapping, so later changes to the source do not show, and
        // put or remove on the result throws UnsupportedOperationException; values are shared, and
        // a null map throws NullPointerException.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Map fromMap(Map map) {
        return asProperties(map);
    }

    public static Map frozenCopy(Map map) {
        return asProperties(map);
    }

    public static Map describe(Map map) {
        // A single argument whose static type is Map resolves here and gives a frozen copy.
        return asProperties(map);
    }

    public static Node describe(Object... parts) {
        // A Map held in an Object variable resolves here, so it becomes one part of a describe
        // node rather than a frozen copy.
        return node("describe", parts);
    }

    // ---- schema steps ----

    public static Node addArgField(Object... parts) {
        // In the step methods from here to the end, the op string is the method's own name, so a
        // node can be matched to the call that made it, and the parts keep the order of the
        // arguments.
        return node("addArgField", parts);
    }

    public static Node addConstantField(Object... parts) {
        // Primitives are boxed on the way in: addConstantField(1) stores Integer 1, so its node is
        // not equal to one built from 1L, which stores a Long.
        return node("addConstantField", parts);
    }

    public static Node addEnumField(Object... parts) {
        // With no arguments a step still makes a node, with an empty parts list.
        return node("addEnumField", parts);
    }

    public static Node addField(Object... parts) {
        // A lone Object[] is spread into the parts: addField(new Object[] {a, b}) has two parts,
        // while addField((Object) array) has one.
        return node("addField", parts);
    }

    public static Node addOptionalField(Object... parts) {
        return node("addOptionalField", parts);
    }

    public static Node annotate(Object... parts) {
        // Nothing is attached to a class or field; the arguments are only held in a new node and
        // are not changed.
        return node("annotate", parts);
    }

    public static Node annotateChain(Object... parts) {
        return node("annotateChain", parts);
    }

    public static Node annotateField(Object... parts) {
        return node("annotateField", parts);
    }

    public static Node annotateRecord(Object... parts) {
        return node("annotateRecord", parts);
    }

    public static Node atIndex(Object... parts) {
        return node("atIndex", parts);
    }

    public static Node atLevel(Object... parts) {
        return node("atLevel", parts);
    }

    public static Node atMessageLevel(Object... parts) {
        return node("atMessageLevel", parts);
    }

    public static Node atPosition(Object... parts) {
        return node("atPosition", parts);
    }

    public static Node atSlot(Object... parts) {
        return node("atSlot", parts);
    }

    public static Node attach(Object... parts) {
        return node("attach", parts);
    }

    public static Node bind(Object... parts) {
        // The bind variants record a pairing only as parts of a node; no table is filled, so the
        // pairing is found only by walking the tree.
        return node("bind", parts);
    }

    public static Node bindEntry(Object... parts) {
        return node("bindEntry", parts);
    }

    public static Node bindIndex(Object... parts) {
        return node("bindIndex", parts);
    }

    public static Node bindKeyed(Object... parts) {
        return node("bindKeyed", parts);
    }

    public static Node bindNamed(Object... parts) {
        return node("bindNamed", parts);
    }

    public static Node bindType(Object... parts) {
        return node("bindType", parts);
    }

    public static Node bindValue(Object... parts) {
        return node("bindValue", parts);
    }

    public static Node boolField(Object... parts) {
        return node("boolField", parts);
    }

    public static Node boolTag(Object... parts) {
        return node("boolTag", parts);
    }

    public static Node build(Object... parts) {
        // build, finish and seal end or lock nothing; the result is as fixed as any node, and its
        // parts can be reused under other nodes.
        return node("build", parts);
    }

    public static Node chain(Object... parts) {
        return node("chain", parts);
    }

    public static Node chainAnnotation(Object... parts) {
        return node("chainAnnotation", parts);
    }

    public static Node chainAnnotationTag(Object... parts) {
        return node("chainAnnotationTag", parts);
    }

    public static Node chainArgMessage(Object... parts) {
        return node("chainArgMessage", parts);
    }

    public static Node chainErrorDetails(Object... parts) {
        return node("chainErrorDetails", parts);
    }

    public static Node chainOf(Object... parts) {
        return node("chainOf", parts);
    }

    public static Node chainRecord(Object... parts) {
        return node("chainRecord", parts);
    }

    public static Node chainRecordTag(Object... parts) {
        return node("chainRecordTag", parts);
    }

    public static Node chainRecordType(Object... parts) {
        return node("chainRecordType", parts);
    }

    public static Node chainResultAnnotation(Object... parts) {
        return node("chainResultAnnotation", parts);
    }

    public static Node constant(Object... parts) {
        return node("constant", parts);
    }

    public static Node createSchema(Object... parts) {
        return node("createSchema", parts);
    }

    public static Node describeDetails(Object... parts) {
        return node("describeDetails", parts);
    }

    public static Node describeMessage(Object... parts) {
        return node("describeMessage", parts);
    }

    public static Node descriptor(Object... parts) {
        return node("descriptor", parts);
    }

    public static Node descriptorSpec(Object... parts) {
        return node("descriptorSpec", parts);
    }

    public static Node encoderFor(Object... parts) {
        // As a ValueSink the node can go where an encoder is expected, but it only holds the
        // arguments and looks up or builds no encoder.
        return node("encoderFor", parts);
    }

    public static Node entryOf(Object... parts) {
        return node("entryOf", parts);
    }

    public static Node enumSpec(Object... parts) {
        return node("enumSpec", parts);
    }

    public static Node factory(Object... parts) {
        return node("factory", parts);
    }

    public static Node factoryNestAt(Object... parts) {
        return node("factoryNestAt", parts);
    }

    public static Node factoryTypeOf(Object... parts) {
        return node("factoryTypeOf", parts);
    }

    public static Node field(Object... parts) {
        return node("field", parts);
    }

    public static Node fieldDesc(Object... parts) {
        return node("fieldDesc", parts);
    }

    public static Node fieldDescLite(Object... parts) {
        return node("fieldDescLite", parts);
    }

    public static Node fieldOf(Object... parts) {
        return node("fieldOf", parts);
    }

    public static Node finish(Object... parts) {
        return node("finish", parts);
    }

    public static Node forClass(Object... parts) {
        return node("forClass", parts);
    }

    public static Node index(Object... parts) {
        // An index is stored as a part like any other and is not checked against a size, so a
        // negative one is kept as given.
        return node("index", parts);
    }

    public static Node indexAfter(Object... parts) {
        return node("indexAfter", parts);
    }

    public static Node indexAt(Object... parts) {
        return node("indexAt", parts);
    }

    public static Node indexDetails(Object... parts) {
        return node("indexDetails", parts);
    }

    public static Node indexMapField(Object... parts) {
        return node("indexMapField", parts);
    }

    public static Node indexMessage(Object... parts) {
        return node("indexMessage", parts);
    }

    public static Node indexMessageField(Object... parts) {
        return node("indexMessageField", parts);
    }

    public static Node indexed(Object... parts) {
        return node("indexed", parts);
    }

    public static Node indexedField(Object... parts) {
        return node("indexedField", parts);
    }

    public static Node install(Object... parts) {
        return node("install", parts);
    }

    public static Node levelDetails(Object... parts) {
        return node("levelDetails", parts);
    }

    public static Node levelMessage(Object... parts) {
        return node("levelMessage", parts);
    }

    public static Node levelResult(Object... parts) {
        return node("levelResult", parts);
    }

    public static Node linkIndex(Object... parts) {
        return node("linkIndex", parts);
    }

    public static Node linkType(Object... parts) {
        return node("linkType", parts);
    }

    public static Node mapField(Object... parts) {
        // The entries of the node itself are only op and parts; the map a mapField describes is
        // found among its parts.
        return node("mapField", parts);
    }

    public static Node mapTag(Object... parts) {
        return node("mapTag", parts);
    }

    public static Node mappedField(Object... parts) {
        return node("mappedField", parts);
    }

    public static Node mappedTag(Object... parts) {
        return node("mappedTag", parts);
    }

    public static Node mapping(Object... parts) {
        return node("mapping", parts);
    }

    public static Node messageDesc(Object... parts) {
        return node("messageDesc", parts);
    }

    public static Node messageDescLite(Object... parts) {
        return node("messageDescLite", parts);
    }

    public static Node messageField(Object... parts) {
        return node("messageField", parts);
    }

    public static Node messageSpec(Object... parts) {
        return node("messageSpec", parts);
    }

    public static Node nest(Object... parts) {
        // Nesting means passing an inner node as a part; the outer node shares it, so the inner
        // node's parts are the same list under both.
        return node("nest", parts);
    }

    public static Node nestArgMessage(Object... parts) {
        return node("nestArgMessage", parts);
    }

    public static Node nestAt(Object... parts) {
        return node("nestAt", parts);
    }

    public static Node nestDetails(Object... parts) {
        return node("nestDetails", parts);
    }

    public static Node nestErrorDetails(Object... parts) {
        return node("nestErrorDetails", parts);
    }

    public static Node nestMessage(Object... parts) {
        return node("nestMessage", parts);
    }

    public static Node nestRecordType(Object... parts) {
        return node("nestRecordType", parts);
    }

    public static Node nestResult(Object... parts) {
        return node("nestResult", parts);
    }

    public static Node nestResultAnnotation(Object... parts) {
        return node("nestResultAnnotation", parts);
    }

    public static Node nestedMessage(Object... parts) {
        return node("nestedMessage", parts);
    }

    public static Node newField(Object... parts) {
        return node("newField", parts);
    }

    public static Node nextEncodingTag(Object... parts) {
        // No counter is kept: each call builds a node from its arguments alone, so equal arguments
        // give equal nodes whatever came before.
        return node("nextEncodingTag", parts);
    }

    public static Node nextFieldTag(Object... parts) {
        return node("nextFieldTag", parts);
    }

    public static Node nextProtoTag(Object... parts) {
        return node("nextProtoTag", parts);
    }

    public static Node payloadField(Object... parts) {
        return node("payloadField", parts);
    }

    public static Node projection(Object... parts) {
        return node("projection", parts);
    }

    public static Node register(Object... parts) {
        // Nothing is registered: calling register twice with the same arguments makes two separate
        // nodes that compare equal.
        return node("register", parts);
    }

    public static Node registerChain(Object... parts) {
        return node("registerChain", parts);
    }

    public static Node registerEncoder(Object... parts) {
        return node("registerEncoder", parts);
    }

    public static Node seal(Object... parts) {
        return node("seal", parts);
    }

    public static Node setLabel(Object... parts) {
        // The set steps change no existing node; they return a new one, with the node they
        // describe among the parts.
        return node("setLabel", parts);
    }

    public static Node setNumber(Object... parts) {
        return node("setNumber", parts);
    }

    public static Node setOptional(Object... parts) {
        return node("setOptional", parts);
    }

    public static Node setRepeated(Object... parts) {
        return node("setRepeated", parts);
    }

    public static Node single(Object... parts) {
        return node("single", parts);
    }

    public static Node tag(Object... parts) {
        // A tag number is kept boxed as passed and not checked for range, so zero or a negative
        // number is stored too.
        return node("tag", parts);
    }

    public static Node tagAfter(Object... parts) {
        return node("tagAfter", parts);
    }

    public static Node tagChain(Object... parts) {
        return node("tagChain", parts);
    }

    public static Node tagError(Object... parts) {
        return node("tagError", parts);
    }

    public static Node tagFactory(Object... parts) {
        return node("tagFactory", parts);
    }

    public static Node tagField(Object... parts) {
        return node("tagField", parts);
    }

    public static Node tagIndex(Object... parts) {
        return node("tagIndex", parts);
    }

    public static Node tagIndexAt(Object... parts) {
        return node("tagIndexAt", parts);
    }

    public static Node tagMessage(Object... parts) {
        return node("tagMessage", parts);
    }

    public static Node tagNumber(Object... parts) {
        return node("tagNumber", parts);
    }

    public static Node tagRecord(Object... parts) {
        return node("tagRecord", parts);
    }

    public static Node tagValue(Object... parts) {
        return node("tagValue", parts);
    }

    public static Node typeOf(Object... parts) {
        // A Class argument stays a Class object among the parts, so two nodes compare equal only
        // if they hold the same Class.
        return node("typeOf", parts);
    }

    public static Node withArgTag(Object... parts) {
        return node("withArgTag", parts);
    }

    public static Node withChainIndex(Object... parts) {
        return node("withChainIndex", parts);
    }

    public static Node withClass(Object... parts) {
        return node("withClass", parts);
    }

    public static Node withConstantTag(Object... parts) {
        return node("withConstantTag", parts);
    }

    public static Node withEncodingTag(Object... parts) {
        return node("withEncodingTag", parts);
    }

    public static Node withEnumNumber(Object... parts) {
        return node("withEnumNumber", parts);
    }

    public static Node withErrorType(Object... parts) {
        return node("withErrorType", parts);
    }

    public static Node withField(Object... parts) {
        return node("withField", parts);
    }

    public static Node withFieldTag(Object... parts) {
        return node("withFieldTag", parts);
    }

    public static Node withFieldType(Object... parts) {
        return node("withFieldType", parts);
    }

    public static Node withId(Object... parts) {
        return node("withId", parts);
    }

    public static Node withIndex(Object... parts) {
        return node("withIndex", parts);
    }

    public static Node withMessage(Object... parts) {
        return node("withMessage", parts);
    }

    public static Node withMessageType(Object... parts) {
        return node("withMessageType", parts);
    }

    public static Node withNumber(Object... parts) {
        return node("withNumber", parts);
    }

    public static Node withOrder(Object... parts) {
        return node("withOrder", parts);
    }

    public static Node withProtoTag(Object... parts) {
        return node("withProtoTag", parts);
    }

    public static Node withRecordTag(Object... parts) {
        return node("withRecordTag", parts);
    }

    public static Node withRecordType(Object... parts) {
        return node("withRecordType", parts);
    }

    public static Node withResultProperty(Object... parts) {
        return node("withResultProperty", parts);
    }

    public static Node withResultTag(Object... parts) {
        return node("withResultTag", parts);
    }

    public static Node withResultType(Object... parts) {
        return node("withResultType", parts);
    }

    public static Node withTag(Object... parts) {
        return node("withTag", parts);
    }

    public static Node withTagProperty(Object... parts) {
        return node("withTagProperty", parts);
    }

    public static Node withType(Object... parts) {
        return node("withType", parts);
    }

    public static Node withValue(Object... parts) {
        return node("withValue", parts);
    }

    public static Node withWireType(Object... parts) {
        return node("withWireType", parts);
    }

    public static Node wrap(Object... parts) {
        return node("wrap", parts);
    }

    public static Node wrapDetails(Object... parts) {
        return node("wrapDetails", parts);
    }

    public static Node wrapKeyed(Object... parts) {
        return node("wrapKeyed", parts);
    }

    public static Node wrapMessage(Object... parts) {
        return node("wrapMessage", parts);
    }

    public static Node wrapNamed(Object... parts) {
        // The name passed is kept as one of the parts; it does not change the node's op, which
        // stays "wrapNamed".
        return node("wrapNamed", parts);
    }
}
