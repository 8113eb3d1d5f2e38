/*
 * Touch listener that, on any touch-down, hands its label window to the current screen's input
 * handler and reports the event as handled.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;

final class DismissTouchListener extends TouchListener {
    private LabelWindow window;

    DismissTouchListener(LabelWindow w) {
        this.window = w;
    }

    @Override
    public final boolean touchDown(final float x, final float y, final int pointer) {
        XScreen.currentScreen.onInput(this.window);
        return true;
    }
}
