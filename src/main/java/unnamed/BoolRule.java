/*
 * A ResultAnnotation field annotation made in code: new BoolRule(priority) is what the result
 * schemas pair with ResultAnnotation.class; priority is the field number and the integer
 * encoding is DEFAULT. Equal priorities give equal annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class BoolRule implements ResultAnnotation {
    public final int priority;

    public BoolRule(int priority) {
        this.priority = priority;
    }

    @Override
    public final int priority() {
        return this.priority;
    }

    @Override
    public final Severity policy() {
        return Severity.DEFAULT;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return ResultAnnotation.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ResultAnnotation)) {
            return false;
        }
        ResultAnnotation annotation = (ResultAnnotation) other;
        return annotation.priority() == this.priority && annotation.policy() == Severity.DEFAULT;
    }

    @Override
    public final int hashCode() {
        return ((127 * "priority".hashCode()) ^ this.priority) + ((127 * "policy".hashCode()) ^ Severity.DEFAULT.hashCode());
    }

    @Override
    public final String toString() {
        return "@unnamed.ResultAnnotation(priority=" + this.priority + ", policy=DEFAULT)";
    }
}
