/*
 * The send timing of each event priority, with the clock it is measured on. The delay for an
 * attempt grows from the priority's delta (3 ^ (attempt - 1) times it), capped by its maximum.
 */
package unnamed;

import java.util.Map;

public final class PriorityPolicies {
    public final Object clock;
    public final Map policies;

    public PriorityPolicies(Object clock, Map policies) {
        this.clock = clock;
        this.policies = policies;
    }

    public TimingPolicy policyFor(Object priority) {
        return (TimingPolicy) policies.get(priority);
    }

    public long delayFor(Object priority, int attempt) {
        TimingPolicy policy = policyFor(priority);
        long delay = policy.delta;
        for (int i = 1; i < attempt && delay < policy.maxAllowedDelay; i++) {
            delay *= 3;
        }
        return Math.min(delay, Math.max(policy.delta, policy.maxAllowedDelay));
    }
}
