/*
 * The catalog that ServiceHolder gets from VoiceCatalogFactory.create and keeps; nothing reads a
 * member of it.
 */
package unnamed;

public final class VoiceCatalog {
}
