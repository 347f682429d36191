/*
 * Work run on an open database inside a transaction; apply gets the SQLiteDatabase and returns
 * the result.
 */
package unnamed;

public interface DatabaseFunction {
    Object apply(Object database);
}
