/*
 * Holds three public static int arrays of attribute ids; arrays stay mutable, so any code holding
 * them can change entries, and their order and content are shared state.
 */
package unnamed;

public abstract class AttrIds {
    public static final int[] attrGroupA = {16843173, 16843551, 16844359, 2130903081, 2130903201};
    public static final int[] attrGroupB = {2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180};
    public static final int[] attrGroupC = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903172, 2130903181, 2130903182, 2130903183, 2130903322};
}
