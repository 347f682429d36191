package unnamed;

public final class ConfigMessage4 extends GeneratedMessage {
	private static final ConfigMessage4 defaultInstance;

	private int count;

	private String label = "";

	private FieldList items = FieldLists.DEFAULT;

	private FieldList extraItems = items;

	private float ratio;

	@Override
	public final Object dispatchMethod(int method, GeneratedMessage other) {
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
