/*
 * Names the lifecycle event on which an annotated method of a lifecycle observer (fl) runs.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface is {
    LifecycleEvent value();
}
