/*
 * Encodes an ErrorHolder by adding its code, under one property named errorCode, to the
 * EncoderContext passed in.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements Acceptor {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    public static final PropertyDescriptor errorCodeProperty;

    static {
        // The property's metadata, which maps ErrorDetails to a ConstantFactory of 1, is built
        // once at class initialization and shared by every call.
        HashMap map = SchemaBuilder.mapOf(ErrorDetails.class, new ConstantFactory(1));
        errorCodeProperty = new PropertyDescriptor("errorCode", SchemaBuilder.fromMap(map));
    }

    @Override
    public final void accept(Object value, Object encoder) throws IOException {
        ErrorHolder message = (ErrorHolder) value;
        EncoderContext ctx = (EncoderContext) encoder;
        ctx.add(errorCodeProperty, message.code);
    }
}
