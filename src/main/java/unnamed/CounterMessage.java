/*
 * Message type with three int fields whose default instance is registered when the class loads;
 * dynamicMethod answers runtime queries by number and hands out that instance, fresh instances, a
 * wrapper or a field layout.
 */
package unnamed;

public final class CounterMessage extends MessageBase {
	private static final CounterMessage DEFAULT_INSTANCE;
	private int depth;
	private int height;
	private int width;

	static {
		CounterMessage counterMessage = new CounterMessage();
		DEFAULT_INSTANCE = counterMessage;
		MessageBase.registerDefaultInstance(CounterMessage.class, counterMessage);
	}

	@Override
	public final Object dynamicMethod(int i, MessageBase message) {
		// Dispatch works on i minus 1: 0 gives byte 1, 2 the layout, 3 a new object, 4 a wrapper,
		// 5 the default; 1 or anything else gives null.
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
				return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
			}
			return new CounterMessage();
		}
		// One array entry per field, three here to match depth, height and width.
		Object[] objArr = {"", "", ""};
		CounterMessage counterMessage = DEFAULT_INSTANCE;
		return new MessageLayout(counterMessage, "", objArr);
	}
}
