/*
 * Field annotation that ProtobufDataEncoder reads from a field descriptor: code is the field
 * number and category how an integer is written. ConstantFactory is the instance the schemas
 * build, as for ErrorDetails.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageType {
    int code();

    NumberEncoding category() default NumberEncoding.DEFAULT;
}
