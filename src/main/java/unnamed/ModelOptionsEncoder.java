/*
 * Encodes ModelOptions into an EncoderContext as three named fields, each described by an
 * ErrorDetails enum mapping built once when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ModelOptionsEncoder implements MessageEncoder {
    public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();
    public static final FieldSpec languageOption;
    public static final FieldSpec isUsingLegacyApi;
    public static final FieldSpec sdkVersion;
    static {
        // The three descriptors differ only in their ConstantFactory value: 3, 4 and 5 for
        // languageOption, isUsingLegacyApi and sdkVersion.
        HashMap enumKV = SchemaBuilder.enumMapping(
                ErrorDetails.class,
                new ConstantFactory(3));
        languageOption =
                new FieldSpec("languageOption", SchemaBuilder.describe(enumKV));
        enumKV = SchemaBuilder.enumMapping(
                ErrorDetails.class,
                new ConstantFactory(4));
        isUsingLegacyApi =
                new FieldSpec("isUsingLegacyApi", SchemaBuilder.describe(enumKV));
        enumKV = SchemaBuilder.enumMapping(
                ErrorDetails.class,
                new ConstantFactory(5));
        sdkVersion = new FieldSpec("sdkVersion", SchemaBuilder.describe(enumKV));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        ModelOptions modelOptions = (ModelOptions) obj;
        EncoderContext encoderContext = (EncoderContext) objectEncoderContext;
        // Only languageOption comes from the options; the other two fields are always written as
        // null, in the declared field order.
        encoderContext.add(languageOption, modelOptions.languageOption);
        encoderContext.add(isUsingLegacyApi, null);
        encoderContext.add(sdkVersion, null);
    }
}
