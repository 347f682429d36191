/*
 * Holds a message's field values and answers numbered requests from its GeneratedMessage base
 * through dispatchMethod. One shared default instance is built and registered when the class
 * loads, and the dispatcher hands out that instance, new instances or builders over it.
 */
package unnamed;

public final class ConfigMessage4 extends GeneratedMessage {
	private static final ConfigMessage4 defaultInstance;

	private int count;

	private String label = "";

	private FieldList items = FieldLists.DEFAULT;

	/**
	 * Initialised from items, declared just above, so both fields start out pointing at the same
	 * FieldLists.DEFAULT object.
	 */
	private FieldList extraItems = items;

	private float ratio;
	// The fields of the second copy of this class (ConfigMessage4.2.java, merged here); its
	// items list is primitiveItems here.
	private int bitField;
	private float threshold;
	private boolean visible;
	private String title;
	private ValueMessage major;
	private ValueMessage minor;
	private ValueMessage primary;
	private ValueMessage secondary;
	private ConfigMessage3 config;
	private int version;
	private PrimitiveList primitiveItems;
	private FieldList entries;
	private ExtraMessage extra;
	private byte memoizedIsInitialized;

	public ConfigMessage4() {
		this.memoizedIsInitialized = 2;
		this.primitiveItems = PrimitiveArrayList.EMPTY;
		this.title = "";
		this.entries = ProtoDefaults2.EMPTY;
		this.visible = true;
	}

	@Override
	public final Object dispatchMethod(int method, GeneratedMessage other) {
		// Cases are offset by one: method 1 yields the byte 1, 3 the message info, 4 a fresh
		// instance, 5 a builder over the default and 6 the default itself; 2 and any other value
		// give null.
		switch (method - 1) {
			case 0: return (byte) 1;
			case 2:
				Object[] objects = {"", "", "", "", ""};
				return new RawMessageInfo(
						defaultInstance,
						"",
						objects);
			case 3:
				return new ConfigMessage4();
			case 4: return new MessageBuilder(defaultInstance);
			case 5: return defaultInstance;
			default: return null;
		}
	}

	static {
		defaultInstance = new ConfigMessage4();
		GeneratedMessage.registerDefaultInstance(ConfigMessage4.class, defaultInstance);
	}
}
