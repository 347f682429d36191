/*
 * Registration key: RefineDictionary.registerMappers pairs this class with its encoder ZenithMessageEncoder.INSTANCE;
 * nothing else uses it, so it needs no members.
 */
package unnamed;

public final class ZenithMessage {
}
