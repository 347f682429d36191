/*
 * Four field types, each keeping its constructor number as a byte that getNumber returns as an
 * int, from 0 for TYPE_UNKNOWN to 3 for TYPE_GMV.
 */
package unnamed;

public enum FieldType implements IntValued {
	TYPE_UNKNOWN(0),
	TYPE_THIN(1),
	TYPE_THICK(2),
	TYPE_GMV(3);

	public final byte code;

	FieldType(int i) {
		this.code = (byte) i;
	}

	@Override
	public final int getNumber() {
		return code;
	}
}
