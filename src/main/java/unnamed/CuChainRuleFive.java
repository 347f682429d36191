/*
 * A stateless Acceptor used through INSTANCE, whose accept never returns normally. Loading the
 * class runs the static block. That block nests six DescriptorTarget bindings made with bindTarget
 * around a DescriptorInfo made with 1, wraps each inner binding with withTargetIndex counting up
 * from 2 to 6, and passes the outermost binding to DescriptorUtil.finish.
 */
package unnamed;

public final class CuChainRuleFive
	implements Acceptor
{
	public static final CuChainRuleFive INSTANCE = new CuChainRuleFive();

	// Builds the descriptor chain once when the class is loaded; the result is not kept
	static
	{
		DescriptorUtil
			.finish(
				DescriptorUtil
					.bindTarget(
						DescriptorTarget.class,
						DescriptorUtil
							.withTargetIndex(
								DescriptorUtil
									.bindTarget(
										DescriptorTarget.class,
										DescriptorUtil
											.withTargetIndex(
												DescriptorUtil
													.bindTarget(
														DescriptorTarget.class,
														DescriptorUtil
															.withTargetIndex(
																DescriptorUtil
																	.bindTarget(
																		DescriptorTarget.class,
																		DescriptorUtil
																			.withTargetIndex(
																				DescriptorUtil
																					.bindTarget(
																						DescriptorTarget.class,
																						DescriptorUtil
																							.withTargetIndex(
																								DescriptorUtil
																									.bindTarget(
																										DescriptorTarget.class,
																										new DescriptorInfo(1)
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
	public final void accept(Object theActivityIdBuilder, Object theHelper)
	{
		// A null first argument casts the helper to ClassCastHelper, which fails there for a
		// helper of another type, and otherwise reaches throw null, a NullPointerException; any
		// non-null first argument raises a ClassCastException.
		if (theActivityIdBuilder == null) {
			ClassCastHelper aHelper = (ClassCastHelper)(theHelper);
			throw null;
		}
		throw new ClassCastException();
	}
}
