/*
 * A stateless Acceptor shared through INSTANCE, whose accept never completes normally. Class
 * loading runs the static block, which builds six nested ClassDescriptor bindings over a
 * DefaultDescriptor made with 1. It tags each inner binding with an index from 2 to 6 and hands
 * the outermost to DescriptorUtil.finish.
 */
package unnamed;

public final class ClassChainRuleSix
	implements Acceptor
{
	public static final ClassChainRuleSix INSTANCE = new ClassChainRuleSix();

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
									),
								6
							)
					)
			);
	}

	@Override
	public final void accept(Object theSparseArray, Object theHelper)
	{
		// A null argument casts the helper, failing for a wrong type, then throws
		// NullPointerException through throw null; a non-null argument throws ClassCastException.
		if (theSparseArray == null) {
			ClassCastHelper aHelper = (ClassCastHelper)(theHelper);
			throw null;
		}
		throw new ClassCastException();
	}
}
