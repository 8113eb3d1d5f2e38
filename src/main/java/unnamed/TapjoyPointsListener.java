package unnamed;

import com.tapjoy.TapjoyNotifier;

/**
 * Receives point balance updates from Tapjoy, but both callbacks are empty, so results and
 * failures are ignored.
 */
final class TapjoyPointsListener implements TapjoyNotifier {
    @Override
    public final void getUpdatePoints(String currencyName, int pointTotal) {

    }

    @Override
    public final void getUpdatePointsFailed(String error) {

    }
}
