package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stands in for AppLovin's ad view controller: the ad it shows and the handler its listener runs on. */
public class AdViewController {
	AdImpl currentAd;
	final Handler handler = new Handler(Looper.getMainLooper());
}
