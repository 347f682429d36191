/*
 * Annotation with a required integer priority and a Severity policy that defaults to
 * Severity.DEFAULT.
 */
package unnamed;

public @interface ResultAnnotation {
    int priority();

    Severity policy() default Severity.DEFAULT;
}
