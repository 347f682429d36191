/*
 * A message type whose dispatchMethod answers framework requests by op code. Op 1 returns the
 * memoized initialization byte, and op 3 returns schema info built over DEFAULT_INSTANCE that
 * names three element classes. Op 4 returns a new empty message, op 5 a ConfigProtoBuilder, and op
 * 6 the default instance. Any other op, op 2 included, stores into memoizedInitialized whether arg
 * is non-null. The static block registers DEFAULT_INSTANCE under this class.
 */
package unnamed;

public final class ConfigProtoMessage
	extends ExtendableGeneratedMessage
{
	private static final ConfigProtoMessage DEFAULT_INSTANCE = new ConfigProtoMessage();
	private int bitField0;
	private LayoutMargins firstMessage;
	private float scaleX;
	private float scaleY;
	private LayoutMargins secondMessage;
	private ProtoSubmessageB thirdMessage;
	/**
	 * Starts at 2, and only the default branch of dispatchMethod sets it to 0 or 1.
	 */
	private byte memoizedInitialized = 2;
	private ProtoList firstList = ProtoArrayList.EMPTY;
	/**
	 * Initializers run in declaration order, so secondList and then thirdList start as the same
	 * EMPTY list object as firstList.
	 */
	private ProtoList secondList = firstList;
	private ProtoBytes bytesField = ProtoBytes.EMPTY;
	private ProtoList thirdList = secondList;

	static
	{
		GeneratedMessage.registerDefaultInstance(ConfigProtoMessage.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dispatchMethod(int op, GeneratedMessage arg)
	{
		switch(op-1) {
			case 0: {
				return memoizedInitialized;
			}

			case 2: {
				Object[] objects = {"", "", "", ConfigFirstElement.class, "", "", ConfigSecondElement.class, "", "", ConfigThirdElement.class, "",
						"", ""};
				return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
			}

			case 3: {
				return new ConfigProtoMessage();
			}

			case 4: {
				return new ConfigProtoBuilder(DEFAULT_INSTANCE);
			}

			case 5: {
				return DEFAULT_INSTANCE;
			}

			default: {
				// For example, op 2 with a null arg stores 0, a non-null arg stores 1, and either
				// way null is returned.
				this.memoizedInitialized = (arg == null ? (byte)0 : (byte)1);
				return null;
			}
		}
	}
}
