/*
 * A stateless Acceptor reached through INSTANCE; its accept always ends in an exception. The
 * static block runs at class load and nests five ClassDescriptor bindings around a
 * DefaultDescriptor made with 1. Each inner binding is wrapped with an index from 2 up to 5, and
 * the result goes to DescriptorUtil.finish.
 */
package unnamed;

public final class ClassChainRuleFour
	implements Acceptor
{
	public static final ClassChainRuleFour INSTANCE = new ClassChainRuleFour();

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
									),
								5
							)
					)
			);
	}

	@Override
	public final void accept(Object theEntry, Object theHelper)
	{
		// When the entry is null, the helper is cast first (ClassCastException for a wrong type)
		// and throw null then raises a NullPointerException; a non-null entry raises
		// ClassCastException.
		if (theEntry == null) {
			ClassCastHelper aHelper = (ClassCastHelper)(theHelper);
			throw null;
		}
		throw new ClassCastException();
	}
}
