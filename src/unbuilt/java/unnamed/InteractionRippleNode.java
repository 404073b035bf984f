/*
 * A ripple node that can detach its view from a shared RippleHost. When manager is set, K0 clears
 * the active ripple and requests a redraw; if the host maps this node to a view, K0 also disposes
 * that view, removes the mapping in both directions and adds the view to the host's unusedViews.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class InteractionRippleNode extends androidx.compose.material.ripple.b {
    public RippleHost manager;
    public RippleView activeRipple;

    public InteractionRippleNode(Sink sink, boolean bounded, float radius, RippleColorSource color, RippleAlphaSource alpha) {
        super(sink, bounded, radius, color, alpha);
    }

    @Override
    public final void K0() {
        RippleHost host = this.manager;
        if (host != null) {
            this.activeRipple = null;
            MathUtil.invalidateDraw(this);
            ViewBiMap viewMap = host.viewMap;
            RippleView view = (RippleView) ((LinkedHashMap) viewMap.nodeToView).get(this);
            if (view != null) {
                view.dispose();
                LinkedHashMap nodeToView = (LinkedHashMap) viewMap.nodeToView;
                // The reverse entry is keyed by the view, so it has to be removed while the
                // forward entry still leads to it.
                RippleView mapped = (RippleView) nodeToView.get(this);
                if (mapped != null) {
                    ((LinkedHashMap) viewMap.viewToNode).remove(mapped);
                }
                nodeToView.remove(this);
                host.unusedViews.add(view);
            }
        }
    }
}
