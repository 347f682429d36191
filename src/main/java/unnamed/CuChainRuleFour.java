/*
 * A stateless Acceptor reached through INSTANCE whose accept always ends in an exception. At class
 * load the static block nests five DescriptorTarget bindings over a DescriptorInfo made with 1. It
 * tags each inner binding through withTargetIndex from 2 to 5 and hands the result to
 * DescriptorUtil.finish.
 */
package unnamed;

public final class CuChainRuleFour
	implements Acceptor
{
	public static final CuChainRuleFour INSTANCE = new CuChainRuleFour();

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
					)
			);
	}

	@Override
	public final void accept(Object theAccountIdBuilder, Object theHelper)
	{
		// When the argument is null, the helper is cast first (ClassCastException for a wrong
		// type) and throw null then raises NullPointerException; otherwise ClassCastException is
		// thrown.
		if (theAccountIdBuilder == null) {
			ClassCastHelper aHelper = (ClassCastHelper)(theHelper);
			throw null;
		}
		throw new ClassCastException();
	}
}
