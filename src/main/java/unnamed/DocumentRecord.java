/*
 * Registration key: AppComponents.registerFactories pairs this class with its encoder DocumentRecordEncoder.INSTANCE; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class DocumentRecord {
}
