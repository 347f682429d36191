/*
 * Array helpers: copies of a range of a byte or int array, concatenation, byte and int arrays as
 * text (each element through a formatter), as lists, chunks and sets, and lists of the non-null
 * elements of an array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ByteArrays {

    // ---- ranges ----

    /** Bytes from (inclusive) to to (exclusive); the range must lie inside the array. */
    public static byte[] copyOfRange(byte[] array, int from, int to) {
        if (to > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + array.length + ").");
        }
        return Arrays.copyOfRange(array, from, to);
    }

    public static byte[] copyRange(byte[] array, int from, int to) {
        return copyOfRange(array, from, to);
    }

    public static byte[] slice(byte[] array, int from, int to) {
        return copyOfRange(array, from, to);
    }

    /** Ints from (inclusive) to to (exclusive) of the array. */
    public static int[] copyOfRange(int from, int to, int[] array) {
        if (to > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + to + ") is greater than size (" + array.length + ").");
        }
        return Arrays.copyOfRange(array, from, to);
    }

    public static int[] slice(int from, int to, int[] array) {
        return copyOfRange(from, to, array);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    // ---- lists and sets ----

    /** The first n bytes as a list. */
    public static List<Byte> take(byte[] array, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        ArrayList<Byte> list = new ArrayList<>();
        for (int i = 0; i < Math.min(n, array.length); i++) {
            list.add(array[i]);
        }
        return list;
    }

    /** The bytes in lists of size bytes each; the last list may be shorter. */
    public static List<List<Byte>> chunked(byte[] array, int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size + " must be greater than zero.");
        }
        ArrayList<List<Byte>> chunks = new ArrayList<>();
        for (int start = 0; start < array.length; start += size) {
            ArrayList<Byte> chunk = new ArrayList<>(size);
            for (int i = start; i < Math.min(start + size, array.length); i++) {
                chunk.add(array[i]);
            }
            chunks.add(chunk);
        }
        return chunks;
    }

    public static Set<Integer> toSet(int[] values) {
        LinkedHashSet<Integer> set = new LinkedHashSet<>();
        for (int value : values) {
            set.add(value);
        }
        return set;
    }

    /** The non-null elements, in order. */
    public static ArrayList listOfNotNull(Object[] elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    public static ArrayList listOfNonNull(Object[] elements) {
        return listOfNotNull(elements);
    }

    public static ArrayList nonNullList(Object[] elements) {
        return listOfNotNull(elements);
    }

    // ---- text ----

    /** Each byte through the formatter, with nothing between them (as for hex digits). */
    public static String joinToString(byte[] bytes, ActionFunction formatter) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append((CharSequence) formatter.apply(Byte.valueOf(b)));
        }
        return sb.toString();
    }

    public static String decodeString(byte[] bytes, ActionFunction formatter) {
        return joinToString(bytes, formatter);
    }

    /** The values through the formatter, separated by ':' (the groups of an IPv6 address). */
    public static String join(int[] values, ActionFunction formatter) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append((CharSequence) formatter.apply(Integer.valueOf(values[i])));
        }
        return sb.toString();
    }
}
