/*
 * Registration key: AppComponents.registerFactories pairs this class with its encoder TokenRecordEncoder.INSTANCE; nothing else
 * uses it, so it needs no members.
 */
package unnamed;

public final class TokenRecord {
}
