/*
 * Field annotation of the details schemas: tag is the field number. ArgDescriptor is the
 * instance MessageDetailsEncoder builds.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageDetails {
    int tag();
}
