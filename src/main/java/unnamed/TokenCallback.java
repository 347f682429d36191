/*
 * Translates one piece of a text for RefineTask (LineBreakRules hands it each piece): with the
 * extended model through Llm, from the labelled prompt; otherwise through the engine service's T5
 * translator into the language variant (ru or en).
 */
package unnamed;

import local.pddassistant.EngineService;
import local.pddassistant.Llm;

public final class TokenCallback implements ActionFunction {
    public final boolean enhanced;
    public final EngineService service;
    public final String variant;

    public TokenCallback(boolean enhanced, EngineService service, String variant) {
        this.enhanced = enhanced;
        this.service = service;
        this.variant = variant;
    }

    @Override
    public final Object apply(Object arg) {
        String segment = (String) arg;
        if (this.enhanced) {
            return Llm.instance.translate(PromoTextFormatter.formatLabeledText(segment, this.variant), segment);
        }
        return this.service.engineConfig.translate(segment, this.variant);
    }
}
