/*
 * Copies a request's URL, method, headers, body and tag out of a ClientArgs builder once, at
 * construction. toBuilder goes the other way: it fills a fresh ClientArgs so that a changed
 * request can be built without touching this one.
 */
package unnamed;

// HTTP request: method, URL, headers, body and tag; a missing tag defaults to the request itself.
public final class HttpRequest
{
    public final HttpUrl url;
    public final String method;
    public final DeferredAction body;
    public final HttpRequest tag;
    public volatile CacheControl cache;
    public final MultiWrapper headers;

    public HttpRequest (ClientArgs builder)
    {
        // Each builder field is cast on read, so a builder field of the wrong type throws
        // ClassCastException here rather than later.
        this.url = (HttpUrl) builder.url;
        this.method = (String) builder.method;
        MultiTypeHolder headers = (MultiTypeHolder) builder.headers;
        this.headers = new MultiWrapper (headers);
        this.body = (DeferredAction) builder.body;
        HttpRequest tag = (HttpRequest) builder.tag;
        // After construction tag is never null, because a request built without a tag points at
        // itself.
        this.tag = tag != null ? tag : this;
    }

    public final ClientArgs toBuilder()
    {
        ClientArgs builder = new ClientArgs (false);
        builder.url = url;
        builder.method = method;
        builder.body = body;
        builder.tag = tag;
        builder.headers = headers.copyHeaders();
        return builder;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder ().append ("Request{method=").append (method).append (", url=").append (url).append (", tag=");
        HttpRequest tag = this.tag;
        // A self-tag prints as null. Appending this instead would call toString again and recurse
        // without end, so an untagged request shows tag=null.
        Object tagObj = tag == this ? null : tag;
        return sb.append (tagObj).append ('}').toString ();
    }
}
