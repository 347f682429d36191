/*
 * Field annotation of the encoder schemas that pair FieldAnnotation.class with a field number
 * (tag).
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAnnotation {
    int tag();
}
