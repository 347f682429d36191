/*
 * Annotation carrying an error code plus a NumberEncoding category, which defaults to DEFAULT.
 */
package unnamed;

public @interface ErrorDetails {
   int code();

   NumberEncoding category() default NumberEncoding.DEFAULT;
}
