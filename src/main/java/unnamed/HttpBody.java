/*
 * The body of an HTTP response: its length (-1 when unknown), content type and source.
 */
package unnamed;

public abstract class HttpBody {
    public abstract long contentLength();

    public abstract ContentTypeInfo contentType();

    public abstract BytesProvider source();
}
