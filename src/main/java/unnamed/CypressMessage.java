/*
 * Registration key: RefineDictionary.registerMappers pairs this class with its encoder ConfigRegistrar3.instance;
 * nothing else uses it, so it needs no members.
 */
package unnamed;

public final class CypressMessage {
}
