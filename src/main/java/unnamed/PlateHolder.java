/*
 * Several holders under one name; the constructor used picks the role.
 * - Two typed entries (first and second, with their entry types), as a result's name/type and
 *   label/kind pair.
 * - A loaded emoji font: its typeface and metadata table.
 * - The event transport's parts: the executor and dispatcher its work runs on, the event store
 *   and the scheduler (set by whoever builds the transport).
 * - A translate model's loading state: the running load task, the loader settings and the model
 *   download manager (set by the model loader).
 */
package unnamed;

import android.graphics.Typeface;

public final class PlateHolder {
    public final Object firstType;
    public final Object first;
    public final Object secondType;
    public final Object second;
    public final Object name;
    public final Object type;
    public final Object label;
    public final Object kind;

    public final Typeface typeface;
    public final MetadataTable metadata;

    public Object executor;
    public Object dispatcher;
    public Object store;
    public Object scheduler;

    public ModelDownloadContinuation loadTask;
    public Settings settings;
    public ModelDownloadManager manager;

    public PlateHolder(Object firstType, Object first, Object secondType, Object second) {
        this.firstType = firstType;
        this.first = first;
        this.secondType = secondType;
        this.second = second;
        this.name = first;
        this.type = firstType;
        this.label = second;
        this.kind = secondType;
        this.typeface = null;
        this.metadata = null;
    }

    public PlateHolder(Typeface typeface, MetadataTable metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
        this.firstType = null;
        this.first = null;
        this.secondType = null;
        this.second = null;
        this.name = null;
        this.type = null;
        this.label = null;
        this.kind = null;
    }
}
