package unnamed;

/**
 * HTTP body that pairs a header collection with a byte source. Length and media type are worked
 * out from the headers, and the body bytes come from the stored source.
 */
public final class HttpResponseBody extends HttpBody {
    public final MultiWrapper headers;
    public final ev source;

    public HttpResponseBody(MultiWrapper multiWrapper, ev bufferedSource) {
        this.headers = multiWrapper;
        this.source = bufferedSource;
    }

    @Override // unnamed.HttpBody
    public final long contentLength() {
        return HeaderParsing.contentLength(this.headers);
    }

    @Override // unnamed.HttpBody
    public final ContentTypeInfo contentType() {
        // The Content-Type lookup ignores case. With no such header, contentType returns null
        // instead of a default type.
        String headerValue = this.headers.getValueIgnoreCase("Content-Type");
        if (headerValue != null) {
            return ContentTypeInfo.parse(headerValue);
        }
        return null;
    }

    @Override // unnamed.HttpBody
    public final BytesProvider source() {
        return this.source;
    }
}
