package unnamed;

import com.tapjoy.TapjoyViewNotifier;

/**
 * Receives Tapjoy offer-view open and close callbacks. All four are empty, so these view events
 * trigger nothing.
 */
final class TapjoyViewListener implements TapjoyViewNotifier {
    @Override
    public final void viewDidClose(int viewType) {

    }

    @Override
    public final void viewDidOpen(int viewType) {

    }

    @Override
    public final void viewWillClose(int viewType) {

    }

    @Override
    public final void viewWillOpen(int viewType) {

    }
}
