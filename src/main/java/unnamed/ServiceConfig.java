/*
 * Names the remote service a parcelled item list is sent to; MultiWrapper keeps only the list.
 * It carries no values of its own.
 */
package unnamed;

public final class ServiceConfig {
}
