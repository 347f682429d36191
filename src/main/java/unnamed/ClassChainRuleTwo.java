/*
 * A stateless Acceptor shared via INSTANCE; loading it nests three ClassDescriptor bindings over a
 * DefaultDescriptor made with 1, indexed 2 and 3, and passes them to DescriptorUtil.finish.
 */
package unnamed;

public final class ClassChainRuleTwo
	implements Acceptor
{
	public static final ClassChainRuleTwo INSTANCE = new ClassChainRuleTwo();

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
														new DefaultDescriptor(1)
													),
												2
											)
									),
								3
							)
					)
			);
	}

	@Override
	public final void accept(Object thePair, Object theHelper)
	{
		// Null casts the helper and throws NullPointerException; anything else throws
		// ClassCastException.
		if (thePair == null) {
			ClassCastHelper aHelper = (ClassCastHelper)(theHelper);
			throw null;
		}
		throw new ClassCastException();
	}
}
