/*
 * A message's schema as the generated code hands it over (request 3): its default instance, the
 * info string that lists the fields, and the objects (field names and message classes) that the
 * info string refers to in order.
 */
package unnamed;

public class RawMessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
