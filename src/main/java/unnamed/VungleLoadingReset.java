/*
 * Task that clears a Vungle adapter's loading flag when the Vungle SDK has no cached ad ready.
 */
package unnamed;

import com.heyzap.sdk.mediation.wrapper.VungleAdapter;
import com.vungle.publisher.VunglePub;

public final class VungleLoadingReset implements Runnable {

    private VungleAdapter adapter;

    public VungleLoadingReset(final VungleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        // When an ad is cached the flag is left as it is, so only an empty cache resets isLoading
        // to false.
        if (!VunglePub.getInstance().isCachedAdAvailable())
        {
            this.adapter.isLoading = false;
        }
    }

}
