/*
 * A message's schema (default instance, info string, objects) under the name some generated
 * classes build it by; the same thing as RawMessageInfo.
 */
package unnamed;

public final class yo0 extends RawMessageInfo {
    public yo0(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
