/*
 * A message type whose dispatchMethod answers framework ops. Op 1 reports initialized, op 3 gives
 * schema info holding only strings, op 4 a new instance, op 5 a ProtoBuilderWrapper over the
 * default instance, op 6 the registered default instance, and any other op null.
 */
package unnamed;

public final class StatsProtoMessage
	extends GeneratedMessage
{
	private static final StatsProtoMessage DEFAULT_INSTANCE = new StatsProtoMessage();
	private int bitField0;
	private int intField;
	private long firstLong;
	private long secondLong;

	static
	{
		GeneratedMessage.registerDefaultInstance(StatsProtoMessage.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dispatchMethod(int op, GeneratedMessage arg)
	{
		switch(op-1) {
			case 0: {
				return Byte.valueOf((byte) 1);
			}

			case 2: {
				return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
			}

			case 3: {
				return new StatsProtoMessage();
			}

			case 4: {
				return new ProtoBuilderWrapper(DEFAULT_INSTANCE);
			}

			case 5: {
				return DEFAULT_INSTANCE;
			}

			default: {
				return null;
			}
		}
	}
}
