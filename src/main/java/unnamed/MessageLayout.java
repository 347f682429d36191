/*
 * A message's schema (default instance, info string, objects) under the name some generated
 * classes build it by; the same thing as RawMessageInfo.
 */
package unnamed;

public final class MessageLayout extends RawMessageInfo {
    public MessageLayout(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
