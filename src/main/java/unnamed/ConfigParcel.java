/*
 * Carries a model configuration across processes as a Parcelable, writing fields in a tagged
 * layout through ParcelWriter. writeToParcel opens a header, writes each field under its own id
 * (models 2, primary_model 3, extended_model 4, system_prompt 5, temperature 6, stop_token 7,
 * auto_retry 8), then closes the block. Parcels are read back through CREATOR, a
 * ConfigParcelCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigParcel extends ParcelableBase {
    public final Locale2 primary_model;
    public final Locale2 extended_model;
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ConfigParcelCreator((byte) 4);
    public final SavedState3[] models;
    public final String system_prompt;
    public final float temperature;
    public final String stop_token;
    public final boolean auto_retry;

    public ConfigParcel(SavedState3[] models, Locale2 primary_model, Locale2 extended_model, String system_prompt, float temperature, String stop_token, boolean auto_retry) {
        this.models = models;
        this.primary_model = primary_model;
        this.extended_model = extended_model;
        this.system_prompt = system_prompt;
        this.temperature = temperature;
        this.stop_token = stop_token;
        this.auto_retry = auto_retry;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.writeHeader(parcel, 20293);
        ParcelWriter.writeParcelableArray(parcel, 2, this.models, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.primary_model, flags);
        ParcelWriter.writeParcelable(parcel, 4, this.extended_model, flags);
        ParcelWriter.writeString(parcel, 5, this.system_prompt);
        // Fixed-size values get a short header with length 4 before the raw value, here the float
        // temperature.
        ParcelWriter.writeShortHeader(parcel, 6, 4);
        parcel.writeFloat(this.temperature);
        ParcelWriter.writeString(parcel, 7, this.stop_token);
        // The boolean is stored as a 4-byte int, 1 for true and 0 for false.
        ParcelWriter.writeShortHeader(parcel, 8, 4);
        parcel.writeInt(this.auto_retry ? 1 : 0);
        // finishHeader takes the value writeHeader returned, so every field has to be written
        // between the two calls.
        ParcelWriter.finishHeader(parcel, header);
    }
}
