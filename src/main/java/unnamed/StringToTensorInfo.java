/*
 * Function adapter that casts its argument to String and returns what TensorInfo.a gives for it.
 */
package unnamed;

import ai.onnxruntime.TensorInfo;

import java.util.function.Function;

public final class StringToTensorInfo
implements Function {
    @Override
    public final Object apply(Object object) {
        return TensorInfo.a((String)object);
    }
}
