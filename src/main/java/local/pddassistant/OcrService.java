package local.pddassistant;

/**
 * Служба распознавания; вся работа описана в {@link EngineService}.
 */
public final class OcrService extends EngineService {}
