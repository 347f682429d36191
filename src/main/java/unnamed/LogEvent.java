/*
 * One logged call or event. As a parcel (ParcelableList of a telemetry report) it is a method
 * invocation record: method key, result and connection status codes, start and end wall times,
 * calling module and entry point, service id and latency (-1 unknown). As a log entry of the
 * ML Kit event logger it carries the timing summary and the settings the logger builds from it
 * (a ProfileSettingsBuilder, whose verbose and enabled switches the logger clears).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LogEvent extends ProfileSettingsBuilder implements Parcelable {
    public static final Parcelable.Creator<LogEvent> CREATOR = new ParcelFactory((byte) 41);

    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final long startTimeMillis;
    public final long endTimeMillis;
    public final String callingModuleId;
    public final String callingEntryPoint;
    public final int serviceId;
    public final int latencyMillis;
    public TimingSummary timing;

    public LogEvent() {
        this(0, 0, 0, 0L, 0L, null, null, 0, -1);
    }

    public LogEvent(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
                    long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.callingModuleId = callingModuleId;
        this.callingEntryPoint = callingEntryPoint;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeShortHeader(parcel, 1, 4);
        parcel.writeInt(methodKey);
        ParcelWriter.writeShortHeader(parcel, 2, 4);
        parcel.writeInt(resultStatusCode);
        ParcelWriter.writeShortHeader(parcel, 3, 4);
        parcel.writeInt(connectionResultStatusCode);
        ParcelWriter.writeShortHeader(parcel, 4, 8);
        parcel.writeLong(startTimeMillis);
        ParcelWriter.writeShortHeader(parcel, 5, 8);
        parcel.writeLong(endTimeMillis);
        ParcelWriter.writeString(parcel, 6, callingModuleId);
        ParcelWriter.writeString(parcel, 7, callingEntryPoint);
        ParcelWriter.writeShortHeader(parcel, 8, 4);
        parcel.writeInt(serviceId);
        ParcelWriter.writeShortHeader(parcel, 9, 4);
        parcel.writeInt(latencyMillis);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
