/*
 * Registration key: AppComponents.registerFactories pairs this class with its encoder AppInfoRecordEncoder.INSTANCE; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class AppInfoRecord {
}
