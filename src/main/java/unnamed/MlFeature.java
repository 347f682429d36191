/*
 * Lists six machine-learning feature kinds as plain constants without fields or behavior.
 */
package unnamed;

public enum MlFeature {

    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION,
    TOXICITY_DETECTION,
    IMAGE_CAPTIONING

}
