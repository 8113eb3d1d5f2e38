/*
 * Runs the lifecycle of one displayed ad. It takes the "assets" child of a response and tracks
 * items that can hold back completion. It attaches a view to the host activity in an orientation
 * the creative allows, and turns clicks into a click request plus URL opening. Loading finishes
 * only when no persistent item is pending, either directly through tryFinish or when the last item
 * is removed. Animated hides are deferred through one static Handler, and each posted action is
 * kept in pendingActions so cancelPending can unpost it along with the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Libraries.CBOrientation;
import com.chartboost.sdk.Model.CBError.CBClickError;
import com.chartboost.sdk.Model.CBError.CBImpressionError;
import com.chartboost.sdk.Model.a$b;
import com.chartboost.sdk.Model.a$c;

import java.util.ArrayList;
import java.util.List;

public abstract class AdViewProtocol {
    protected com.chartboost.sdk.Model.a ad;
    protected ApiResponse assets;
    AdViewHandler activeView;
    protected CBOrientation orientation;
    /**
     * Every item passed to addItem; persistent ones are also put in blockingItems, which therefore
     * holds a subset of these.
     */
    private List<PersistentItem> allItems;
    private List<PersistentItem> blockingItems;

    /**
     * Guards markImpressionSent so an impression is recorded at most once per instance.
     */
    boolean impressionSent;
    public List<Runnable> pendingActions;
    /**
     * Shared by every instance; the no-argument Handler binds to the Looper of the thread that
     * initialises this class.
     */
    public static Handler handler = new Handler();

    /**
     * Both start true; subclasses may clear them in loadAssets, and attachView reads them.
     */
    protected boolean portraitAllowed;
    protected boolean landscapeAllowed;

    public AdViewProtocol(com.chartboost.sdk.Model.a ad) {
        this.allItems = new ArrayList();
        this.blockingItems = new ArrayList();
        this.pendingActions = new ArrayList();
        this.portraitAllowed = true;
        this.landscapeAllowed = true;

        this.ad = ad;
        this.activeView = null;
        // Snapshot at construction; attachView recomputes it before building a view.
        this.orientation = SdkManager.currentScreenOrientation();
        this.impressionSent = false;
    }

    public final CBOrientation getOrientation() {
        return this.orientation;
    }

    /**
     * Overriding subclasses must call this first, since it sets the assets field they read
     * afterwards.
     */
    public boolean loadAssets(ApiResponse assetsResponse) {
        this.assets = assetsResponse.getChild("assets");

        // An empty "assets" child is reported as INTERNAL and makes the load fail.
        if (this.assets.isEmpty()) {
            this.notifyError(CBImpressionError.INTERNAL);
            return false;
        }

        return true;
    }

    public final void removeItem(PersistentItem item) {
        if(item.isPersistent()) {
            blockingItems.remove(item);
        }
        allItems.remove(item);

        // When no items remain, loading finishes; if blockingItems is still non-empty at that
        // point, INTERNAL is reported instead.
        if(allItems.isEmpty() && !tryFinish()) {
            notifyError(CBImpressionError.INTERNAL);
        }
    }

    /**
     * Returns whether finishLoading ran; nothing stops it from running again on a later call.
     */
    public final boolean tryFinish() {
        if(!blockingItems.isEmpty()) {
            return false;
        }

        finishLoading();
        return true;
    }

    /**
     * Returns null on success and an error value otherwise.
     */
    public final CBImpressionError attachView() {
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();

        if (currentActivity == null) {
            // Without a host activity any previous view reference is dropped.
            this.activeView = null;
            return CBImpressionError.NO_HOST_ACTIVITY;
        }

        // With both orientations disabled it fails without touching activeView, unlike the
        // missing-activity case above.
        if(!landscapeAllowed && !portraitAllowed) {
            return CBImpressionError.WRONG_ORIENTATION;
        }

        // Recomputed before createView so the new view lays out against the adjusted value.
        this.orientation = SdkManager.currentScreenOrientation();
        // If the current orientation clashes with a disabled flag, orientation.a() is used
        // instead.
        if((orientation.c() && !landscapeAllowed) || (orientation.b() && !portraitAllowed)) {
            orientation = orientation.a();
        }

        this.activeView = this.createView(currentActivity);
        // A view that fails prepare is dropped and reported as INTERNAL.
        if (!this.activeView.prepare(currentActivity)) {
            this.activeView = null;
            return CBImpressionError.INTERNAL;
        }

        return null;
    }

    /**
     * Destroys the view first, then unposts each queued visibility action; because the handler is
     * shared, only this instance's runnables are removed.
     */
    public void cancelPending() {
        this.destroyView();
        for (int x = 0; x < pendingActions.size(); x++) {
            handler.removeCallbacks(pendingActions.get(x));
        }

        pendingActions.clear();
    }

    public AdViewHandler getView() {
        return this.activeView;
    }

    protected abstract AdViewHandler createView(Context context);

    public final void destroyView() {
        if(this.activeView != null) {
            this.activeView.release();
        }

        this.activeView = null;
    }

    public final ApiResponse getAssets() {
        return this.assets;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * A persistent item added here blocks finishing until it is removed.
     */
    public final void addItem(PersistentItem item) {
        allItems.add(item);
        if(item.isPersistent()) {
            blockingItems.add(item);
        }
    }

    public boolean isCloseBlocked() {
        return false;
    }

    protected final void notifyError(CBImpressionError error) {
        ad.a(error);
    }

    public final void markImpressionSent() {
        // The flag is set even when ad.j is null, so a later call records nothing either.
        if(!impressionSent) {
            impressionSent = true;
            if(ad.j != null) {
                ad.j.recordImpression(ad);
            }
        }
    }

    public void finishLoading() {
        if(ad.j != null) {
            boolean forDisplay;

            // ad.f is read while holding the lock on ad.j.sdk, and the local copy drives both
            // branches below.
            synchronized(ad.j.sdk) {
                forDisplay = ad.f;
            }

            // The move from LOADING to LOADED happens only once, and ad.c().a(ad) runs in that
            // move only when ad.f was true.
            if(ad.c == a$b.LOADING) {
                ad.c = a$b.LOADED;
                if (forDisplay) {
                    ad.c().a(ad);
                }
            }

            // This runs whenever ad.f was false, whatever the earlier state was; ad.c().i(ad)
            // below runs on every call with ad.j set.
            if (!forDisplay) {
                ad.c().c(ad);
            }

            ad.c().i(ad);
        }
    }

    public final void handleClick(String toOverride, ApiResponse click) {
        com.chartboost.sdk.Model.a ad = this.ad;

        // Only a DISPLAYED ad with ad.p false reacts; any other click is ignored.
        if(ad.c != a$b.DISPLAYED || ad.p) {
            return;
        }

        String publisherTo = toOverride;
        // A null override falls back to the ad's "link" value; InterstitialContentView always
        // passes null.
        if(publisherTo == null) {
            publisherTo = this.ad.a.e("link");
        }

        String deepLinkTo = this.ad.a.e("deep-link");
        // A non-empty "deep-link" replaces the target only if the static check accepts it; an
        // exception from that check keeps the previous target.
        if(!TextUtils.isEmpty(deepLinkTo)) {
            try {
                if(com.chartboost.sdk.Model.a.a(deepLinkTo)) {
                    publisherTo = deepLinkTo;
                }
            } catch(Exception ignored) {
                ;
            }
        }

        AdController ctrl = this.ad.j;
        // For example, a "link" of "" or the literal text "null" is invalid and ends in
        // handleClickError with URI_INVALID rather than a request.
        boolean urlValid = (publisherTo != null && !publisherTo.equals("") && !publisherTo.equals("null"));

        this.ad.c().c().a(this.ad);
        if(this.ad.d != a$c.REWARDED_VIDEO) {
            this.ad.c().c().c(this.ad);

            // Read again after the two calls above, so the delegate hears of the click only if the
            // ad is still DISPLAYED; its second argument is true when no usable URL exists.
            if(this.ad.c == a$b.DISPLAYED) {
                AdDelegate delegate = ViewManager.forSdk(ctrl.sdk).getAdDelegate();
                if(delegate != null) {
                    delegate.onAdClicked(this.ad, !urlValid);
                }
            }
        }

        if(urlValid) {
            ClickRequest clickReq = new ClickRequest("api/click", null, "main");
            Context ctx = ViewManager.forSdk(ctrl.sdk).getContext();
            // Falls back to the application context when no current context is available.
            if(ctx == null) {
                ctx = ViewManager.forSdk(ctrl.sdk).getApplicationContext();
            }

            clickReq.setContext(ctx);
            clickReq.addParam(this.ad.a, "to");
            clickReq.addParam(this.ad.a, "cgn");
            clickReq.addParam(this.ad.a, "creative");
            clickReq.addParam(this.ad.a, "ad_id");
            clickReq.addParam(click, "cgn");
            clickReq.addParam(click, "creative");
            clickReq.addParam(click, "type");
            clickReq.addParam(click, "more_type");
            this.ad.q = clickReq;
            // Rewarded videos keep their state; other types move to LOADING_URL and are tracked
            // before the URL is opened.
            if(this.ad.d != a$c.REWARDED_VIDEO) {
                this.ad.c = a$b.LOADING_URL;
                ViewManager.forSdk(ctrl.sdk).trackLoading(this.ad);
            }

            ViewManager.openUrl(ctrl.sdk, this.ad, publisherTo);
        } else {
            ViewManager.getClickHandler(ctrl.sdk).handleClickError(this.ad, false, publisherTo, CBClickError.URI_INVALID);
        }

        // The logged category follows the ad type; other types log nothing.
        if(this.ad.d == a$c.INTERSTITIAL) {
            EventStore.logEvent("interstitial", ad.e, ad.b());
        } else if(this.ad.d == a$c.MORE_APPS) {
            EventStore.logEvent("more-apps", ad.e, ad.b());
        } else if(this.ad.d == a$c.REWARDED_VIDEO) {
            EventStore.logEvent("rewarded-video", ad.e, ad.b());
        }
    }

    public final void showView(View v) {
        this.setViewVisible(true, v, true);
    }

    public final void setViewVisible(boolean visible, View v, boolean animated) {
        // Already in the requested state returns at once; a hide compares against GONE, so an
        // INVISIBLE view is still processed.
        if((visible && v.getVisibility() == View.VISIBLE) || (!visible && v.getVisibility() == View.GONE)) {
            return;
        }

        // Without animation, visibility and clickability change together and nothing is queued.
        if(!animated) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
            v.setClickable(visible);
        } else {
            VisibilityRunnable action = new VisibilityRunnable(this, visible, v);
            MathUtil.animateVisibility(visible, v);
            this.pendingActions.add(action);
            // The follow-up runs 510 ms later and stays in pendingActions until it runs or
            // cancelPending removes it.
            handler.postDelayed(action, 510L);
        }

    }

    public static int parseColor(String color) {
        // Null and unparsable strings both yield 0.
        if(color == null) {
            return 0;
        }

        try {
            // Expand the short "#ARGB" form to "#AARRGGBB"
            if(color.startsWith("#") && color.length() == 5) {
                StringBuilder expanded = new StringBuilder(9);
                expanded.append("#");

                // Each of the four characters after "#" is written twice; for example "#F0A3"
                // becomes "#FF00AA33".
                for(int i = 0; i < color.length() - 1; ++i) {
                    expanded.append(color.charAt(i + 1));
                    expanded.append(color.charAt(i + 1));
                }

                color = expanded.toString();
            }

            return Color.parseColor(color);
        } catch(IllegalArgumentException e) {
            CBLogging.d("CBViewProtocol", "error parsing color", e);
            return 0;
        }
    }
}
