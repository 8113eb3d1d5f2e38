/*
 * Turns a house-ad fetch result into a native ad response. It pops native models from the shared
 * ad cache under the request's tag, wraps them in a FetchResponse and stores it as
 * NativeAd.lastResponse. It then reports the response, tag and error to the optional listener.
 */
package unnamed;

import com.heyzap.house.model.AdCache;
import com.heyzap.house.model.AdModel;
import com.heyzap.house.model.NativeModel;
import com.heyzap.house.request.FetchRequest;
import com.heyzap.house.request.FetchRequest.OnFetchResponse;
import com.heyzap.sdk.ads.NativeAd;
import com.heyzap.sdk.ads.NativeAd.Ad;
import com.heyzap.sdk.ads.NativeAd.FetchResponse;
import com.heyzap.sdk.ads.NativeAd.OnFetchListener;

import java.util.ArrayList;
import java.util.List;

public final class NativeFetchResponseHandler implements OnFetchResponse {

    private final OnFetchListener listener;

    public NativeFetchResponseHandler(final OnFetchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFetchResponse(final List<AdModel> models, final FetchRequest request, final Throwable e) {
        final List<Ad> resultModels;

        if (e == null) {
            resultModels = new ArrayList<Ad>();

            // The fetched list is used only for its size: each iteration pops one cached native
            // model for the tag, so two fetched models mean at most two pops.
            for (int index = 0; (index < models.size()); ++index) {
                final NativeModel nativeModel =
                        (NativeModel)AdCache.getInstance().pop(NativeAd.AD_UNIT, request.getTag());

                // An empty pop is skipped, so the response can hold fewer ads than were fetched,
                // or none.
                if (nativeModel == null) continue;

                resultModels.add(new Ad(nativeModel, null));
            }
        } else {
            // On error no list is built, and the response stored and reported below is null.
            resultModels = null;
        }

        final FetchResponse response;

        if (resultModels != null) {
            response = new FetchResponse(resultModels, request.getTag(), null);
        } else {
            response = null;
        }

        // Overwritten on every response, including a null one after an error.
        NativeAd.lastResponse = response;

        if (this.listener != null)
        {
            this.listener.onResponse(response, request.getTag(), e);
        }
    }

}
