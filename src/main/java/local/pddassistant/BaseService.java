/*
 * Concrete, final service that inherits all its behaviour from EngineService.
 */
package local.pddassistant;

public final class BaseService extends EngineService {}
