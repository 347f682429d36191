/*
 * Message type holding a bit field, a name and a value, with one default instance created and
 * registered when the class loads. dynamicMethod returns a constant byte, message info, a new
 * instance, a provider for the default instance or that instance itself.
 */
package unnamed;

public final class NameMessage extends GeneratedMessage {
    private static final NameMessage DEFAULT_INSTANCE;
    private int bitField;
    private String name;
    private String value;
    
    static {
        // DEFAULT_INSTANCE is assigned inside the call, so the registered object is the same one
        // dynamicMethod returns.
        GeneratedMessage.registerDefaultInstance(NameMessage.class, DEFAULT_INSTANCE = new NameMessage());
    }
    
    public NameMessage()
    {
        this.name = "";
        this.value = "";
    }
    
    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage generatedMessage) {
        // The switch works on method minus one: method 1 gives byte 1, 3 the info, 4 a new
        // instance, 5 the provider and 6 the default instance; others give null.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new RawMessageInfo(NameMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 3: {
                return new NameMessage();
            }
            case 4: {
                return new DefaultInstanceProvider(NameMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return NameMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
