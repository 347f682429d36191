/*
 * Builds the two interleaved dash patterns of a two-colour label border; the kind picks which.
 * 0: dashes starting at the path's start; 1: the same dashes shifted by one dash, so they fill the
 * gaps of the first. Dash and gap are 8 dp each.
 */
package unnamed;

import android.graphics.DashPathEffect;

public final class DashEffectFactory implements Action {
    public final PlateRenderer renderer;
    public final byte kind;

    public DashEffectFactory(PlateRenderer renderer, byte kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        float dash = 8.0F * renderer.density;
        switch (kind) {
            case 0:
                return new DashPathEffect(new float[]{dash, dash}, 0.0F);
            case 1:
                return new DashPathEffect(new float[]{dash, dash}, dash);
            default:
                throw new IllegalStateException("DashEffectFactory kind " + kind);
        }
    }
}
