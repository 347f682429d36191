/*
 * A service a component needs at once when it is made (RefineDictionary.create resolves it from
 * the dependency container).
 */
package unnamed;

public interface RequiredService {
}
