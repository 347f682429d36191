/*
 * Subclass of EngineService that adds no code; all behaviour is inherited.
 */
package local.pddassistant;

public final class EnhancedService extends EngineService {}
