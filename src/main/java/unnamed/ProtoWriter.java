/*
 * The protobuf writer ProtoLogger encodes a log record with: a ProtobufDataEncoder over the output
 * and the copied encoder maps.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public final class ProtoWriter extends ProtobufDataEncoder {
    public ProtoWriter(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders) {
        super(out, objectEncoders, valueEncoders);
    }
}
