package unnamed;

public final class ClassChainRuleOne
	implements Acceptor
{
	public static final ClassChainRuleOne INSTANCE = new ClassChainRuleOne();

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
										new DefaultDescriptor(1)
									),
								2
							)
					)
			);
	}

	@Override
	public final void accept(Object theInfo, Object theHelper)
	{
		if (theInfo == null) {
			ClassCastHelper aHelper = (ClassCastHelper)(theHelper);
			throw null;
		}
		throw new ClassCastException();
	}
}
