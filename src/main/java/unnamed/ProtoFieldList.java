/*
 * The list type of a generated message's repeated field, under the name two messages declare it
 * by; the same thing as FieldList.
 */
package unnamed;

public interface ProtoFieldList extends FieldList {
}
