/*
 * A stateless Acceptor shared via INSTANCE whose accept always throws. Loading the class nests
 * four ClassDescriptor bindings over a DefaultDescriptor made with 1, indexes the inner ones 2 to
 * 4, and passes the chain to DescriptorUtil.finish.
 */
package unnamed;

public final class ClassChainRuleThree
	implements Acceptor
{
	public static final ClassChainRuleThree INSTANCE = new ClassChainRuleThree();

	// Builds the descriptor chain once when the class is loaded; the result is not kept
	static
	{
		DescriptorUtil
			.finish(
				DescriptorUtil
					.bind(
						ClassDescriptor.class,
						DescriptorUtil
							.withIndex(
								DescriptorUtil
									.bind(
										ClassDescriptor.class,
										DescriptorUtil
											.withIndex(
												DescriptorUtil
													.bind(
														ClassDescriptor.class,
														DescriptorUtil
															.withIndex(
																DescriptorUtil
																	.bind(
																		ClassDescriptor.class,
																		new DefaultDescriptor(1)
																	),
																2
															)
													),
												3
											)
									),
								4
							)
					)
			);
	}

	@Override
	public final void accept(Object theOrphanBuilder, Object theHelper)
	{
		// Null input casts the helper, then throw null gives a NullPointerException; non-null
		// input gives a ClassCastException.
		if (theOrphanBuilder == null) {
			ClassCastHelper aHelper = (ClassCastHelper)(theHelper);
			throw null;
		}
		throw new ClassCastException();
	}
}
