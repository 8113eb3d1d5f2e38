/*
 * Advances the stripe animation of a StripedRoundRectView by one step and requests a redraw;
 * drawStripes posts it again, so each drawn frame schedules the next.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import com.chartboost.sdk.Libraries.CBOrientation.Difference;

final class StripeTicker implements Runnable {
  StripeTicker(StripedRoundRectView v) {
    view = v;
  }

  @Override public final void run() {
    Difference diff = SdkManager.currentOrientation();
    DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
    // Each step adds dm.density pixels, for example 3 px at density 3.
    view.stripeOffset += (1.0f / 60.0f) * (60.0f * dm.density);
    float stripeHalfWidth = ((diff.b()) ? view.getWidth() : view.getHeight()) - 9.0f *
        dm.density;
    // wrap the stripe offset
    if (view.stripeOffset > stripeHalfWidth) {
      // Shifting back by two half-widths, one stripe period, keeps the pattern continuous.
      view.stripeOffset -= (stripeHalfWidth) * 2.0f;
    }
    if (view.getWindowVisibility() == View.VISIBLE) {
      view.invalidate();
    }
  }

  private StripedRoundRectView view;
}
