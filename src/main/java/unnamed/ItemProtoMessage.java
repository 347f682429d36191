/*
 * A message type whose dispatchMethod maps op codes to framework answers. Op 1 reports
 * initialized, op 3 schema info naming ProtoConstMessage, op 4 a new instance, op 5 a
 * ProtoBuilderLite over the default instance, op 6 the registered default instance. Any other op
 * returns null.
 */
package unnamed;

public final class ItemProtoMessage
	extends GeneratedMessage
{
	private static final ItemProtoMessage DEFAULT_INSTANCE = new ItemProtoMessage();
	private int bitField0 = 0;
	private float weight;
	private Object valueObject;

	static
	{
		GeneratedMessage.registerDefaultInstance(ItemProtoMessage.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dispatchMethod(int op, GeneratedMessage arg)
	{
		switch(op-1) {
			case 0: {
				return Byte.valueOf((byte) 1);
			}

			case 2: {
				return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoConstMessage.class});
			}

			case 3: {
				return new ItemProtoMessage();
			}

			case 4: {
				return new ProtoBuilderLite(DEFAULT_INSTANCE);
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
