/*
 * Singleton Acceptor whose handle always throws: ClassCastException for a non-null caught value,
 * otherwise a NullPointerException. Loading the class first builds a ChainedType node chain with
 * levels 2 to 6 around BaseNode(1).
 */
package unnamed;

public final class ClassCastHandlerHolder implements Acceptor {
	public static final ClassCastHandlerHolder INSTANCE = new ClassCastHandlerHolder();

	// Builds the nested type chain when the class loads.
	static {
		TypeNodes.build(TypeNodes.node(ChainedType.class,
			TypeNodes.level(TypeNodes.node(ChainedType.class,
			TypeNodes.level(TypeNodes.node(ChainedType.class,
			TypeNodes.level(TypeNodes.node(ChainedType.class,
			TypeNodes.level(TypeNodes.node(ChainedType.class,
			TypeNodes.level(TypeNodes.node(ChainedType.class, new BaseNode(1)), 2)), 3)), 4)), 5)), 6)));
	}

	@Override
	public final void handle(Object caught, Object helper) {
		if (caught == null) {
			unnamed.ClassCastHelper realHelper = (unnamed.ClassCastHelper) helper;
			// The cast above throws ClassCastException first when helper is not a ClassCastHelper;
			// otherwise throw null raises NullPointerException.
			throw null;
		}
		throw new ClassCastException();
	}
}
