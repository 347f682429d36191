/*
 * Message type with two float coordinates whose default instance is registered at class load;
 * dynamicMethod answers numbered runtime queries with that instance, new instances, a builder or a
 * two-field layout.
 */
package unnamed;

public final class Point2 extends MessageBase {
	private static final Point2 DEFAULT_INSTANCE;
	private float x;
	private float y;

	static {
		Point2 point2 = new Point2();
		DEFAULT_INSTANCE = point2;
		MessageBase.registerDefaultInstance(Point2.class, point2);
	}

	@Override
	public final Object dynamicMethod(int i, MessageBase message) {
		// After subtracting 1: 0 gives byte 1, 2 the layout, 3 a new Point2, 4 a ProtoBuilderLite,
		// 5 the default; others give null.
		int i2 = i - 1;
		if (i2 == 0) {
			return (byte) 1;
		}
		if (i2 != 2) {
			if (i2 != 3) {
				if (i2 != 4) {
					if (i2 != 5) {
						return null;
					}
					return DEFAULT_INSTANCE;
				}
				return new ProtoBuilderLite(DEFAULT_INSTANCE);
			}
			return new Point2();
		}
		Object[] objArr = {"", ""};
		Point2 point2 = DEFAULT_INSTANCE;
		return new MessageLayout(point2, "", objArr);
	}
}
