/*
 * The settings of the log upload backend: the holder of the encoders a batch is written with.
 */
package unnamed;

public final class ConfigHolder {
    public final MultiTypeHolder encoderHolder;

    public ConfigHolder(MultiTypeHolder encoderHolder) {
        this.encoderHolder = encoderHolder;
    }
}
