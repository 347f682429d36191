/*
 * Field annotation of the record encoders: tag is the field number a ChainedRecordType schema
 * gives a value. ClassMapper is the instance the encoders' static initializers build.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ChainedRecordType {
    int tag();
}
