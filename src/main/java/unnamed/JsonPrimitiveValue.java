/*
 * Holds one JSON primitive, a Boolean, a LazyNumber or a non-null String, and converts it on
 * demand to strings, numbers and big integers. Equality and hashing treat numbers by value rather
 * than by Java type, so integral values of different widths match, while strings are compared only
 * as strings.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitiveValue extends StateBase {
    public final Serializable value;

    public JsonPrimitiveValue(Boolean bool) {
        this.value = bool;
    }

    public JsonPrimitiveValue(LazyNumber number) {
        this.value = number;
    }

    public JsonPrimitiveValue(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    /**
     * Only the fixed-width integer types and BigInteger count; LazyNumber, Double and BigDecimal
     * values are not integral here.
     */
    public static boolean isIntegral(JsonPrimitiveValue jsonPrimitiveValue) {
        Serializable serializable = jsonPrimitiveValue.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        // A stored BigInteger is returned as is; other integral types widen through long, and
        // anything else is parsed from its string form after NumberParsing.checkLength is applied
        // to that string.
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        String str = getAsString();
        NumberParsing.checkLength(str);
        return new BigInteger(str);
    }

    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (!(serializable instanceof String)) {
            throw new UnsupportedOperationException("Primitive is neither a number nor a string");
        }
        // Strings are wrapped in a LazyNumber rather than parsed now; a Boolean reaches the
        // exception.
        return new LazyNumber((String) serializable);
    }

    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        throw new AssertionError("Unexpected value type: " + serializable.getClass());
    }

    public final long getAsLong() {
        // Non-numbers go through Long.parseLong, so a Boolean or a fractional string throws
        // NumberFormatException.
        return this.value instanceof Number ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    @Override
    public final int hashCode() {
        double doubleValue;
        long doubleToLongBits;
        Serializable serializable = this.value;
        if (serializable == null) {
            return 31;
        }
        // Integral values hash their long value and other numbers their double bits, folded high
        // half XOR low half; e.g. Integer 1 and Long 1 both give 1, matching equals.
        if (isIntegral(this)) {
            doubleToLongBits = getAsNumber().longValue();
        } else {
            if (!(serializable instanceof Number)) {
                // Strings and Booleans use their own hashCode.
                return serializable.hashCode();
            }
            doubleValue = getAsNumber().doubleValue();
            doubleToLongBits = Double.doubleToLongBits(doubleValue);
        }
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    @Override
    public final boolean equals(Object obj) {
        double doubleValue;
        double doubleValue2;
        if (this != obj) {
            if (obj != null && JsonPrimitiveValue.class == obj.getClass()) {
                JsonPrimitiveValue jsonPrimitiveValue = (JsonPrimitiveValue) obj;
                Serializable serializable = this.value;
                Serializable serializable2 = jsonPrimitiveValue.value;
                // Two null values are equal; a null on only one side falls through to false.
                if (serializable == null) {
                    if (serializable2 == null) {
                        return true;
                    }
                } else {
                    // Two integral values compare exactly, as BigIntegers when either side is one,
                    // else as longs; e.g. Integer 5 equals Long 5.
                    if (isIntegral(this) && isIntegral(jsonPrimitiveValue)) {
                        if ((serializable instanceof BigInteger) || (serializable2 instanceof BigInteger)) {
                            return getAsBigInteger().equals(jsonPrimitiveValue.getAsBigInteger());
                        }
                        return getAsNumber().longValue() == jsonPrimitiveValue.getAsNumber().longValue();
                    }
                    // If either side is not a number the raw values must be equal, so the string
                    // "5" never equals the number 5.
                    if (!(serializable instanceof Number) || !(serializable2 instanceof Number)) {
                        return serializable.equals(serializable2);
                    }
                    // Two BigDecimals compare with compareTo, which ignores scale, so 1.0 equals
                    // 1.00.
                    if ((serializable instanceof BigDecimal) && (serializable2 instanceof BigDecimal)) {
                        return (serializable instanceof BigDecimal ? (BigDecimal) serializable : NumberParsing.parseBigDecimal(getAsString()))
                                .compareTo(serializable2 instanceof BigDecimal ? (BigDecimal) serializable2 : NumberParsing.parseBigDecimal(jsonPrimitiveValue.getAsString())) == 0;
                    }
                    // Remaining number pairs compare as doubles; NaN is unequal to itself under
                    // !=, so the NaN check makes two NaNs equal.
                    if (serializable instanceof Number) {
                        doubleValue = getAsNumber().doubleValue();
                    } else {
                        doubleValue = Double.parseDouble(getAsString());
                    }
                    if (serializable2 instanceof Number) {
                        doubleValue2 = jsonPrimitiveValue.getAsNumber().doubleValue();
                    } else {
                        doubleValue2 = Double.parseDouble(jsonPrimitiveValue.getAsString());
                    }
                    if (doubleValue != doubleValue2) {
                        return Double.isNaN(doubleValue) && Double.isNaN(doubleValue2);
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
