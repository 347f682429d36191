/*
 * Message type holding email, token and user-id strings, each starting empty, plus a bit field;
 * its default instance is created and registered once at class load, and dynamicMethod dispatches
 * on an operation code.
 */
package unnamed;

public final class AccountProto extends GeneratedMessage {
    private static final AccountProto DEFAULT_INSTANCE;
    private int bitField0_;
    private String email_ = "";
    private String token_ = "";
    private String userId_ = "";

    static {
        AccountProto accountProto = new AccountProto();
        DEFAULT_INSTANCE = accountProto;
        GeneratedMessage.registerDefaultInstance(AccountProto.class, accountProto);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Codes are one-based: after the subtraction, 0 yields byte 1, 2 the schema info, 3 a new
        // instance, 4 a ProtoBuilder, 5 the default, and code 2 or any other value yields null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", ""};
            AccountProto accountProto = DEFAULT_INSTANCE;
            return new RawMessageInfo(accountProto, "", objArr);
        } else if (i2 == 3) {
            return new AccountProto();
        } else {
            if (i2 == 4) {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }
}
