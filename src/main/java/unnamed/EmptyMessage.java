/*
 * Message type with one list field whose default instance is registered at class load;
 * dynamicMethod answers numbered runtime queries with that instance, new instances, a wrapper or a
 * one-field layout.
 */
package unnamed;

public final class EmptyMessage extends MessageBase {
	private static final EmptyMessage DEFAULT_INSTANCE;
	/**
	 * Starts as the shared empty list constant rather than a fresh list.
	 */
	private PrimitiveList items = PrimitiveListDefaults.EMPTY;

	static {
		EmptyMessage emptyMessage = new EmptyMessage();
		DEFAULT_INSTANCE = emptyMessage;
		MessageBase.registerDefaultInstance(EmptyMessage.class, emptyMessage);
	}

	@Override
	public final Object dynamicMethod(int i, MessageBase message) {
		// After subtracting 1: 0 gives byte 1, 2 the layout, 3 a new object, 4 a ProtoWrapper, 5
		// the default; other values give null.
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
				return new ProtoWrapper(DEFAULT_INSTANCE);
			}
			return new EmptyMessage();
		}
		Object[] objArr = {""};
		EmptyMessage emptyMessage = DEFAULT_INSTANCE;
		return new MessageLayout(emptyMessage, "", objArr);
	}
}
