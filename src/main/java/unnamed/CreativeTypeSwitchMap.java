/*
 * Maps each ae$b constant's ordinal to a case number so code can switch on REWARD_OFFER,
 * VIDEO_PLAYING and POST_VIDEO; any other constant maps to 0.
 */
package unnamed;

import com.chartboost.sdk.impl.ae$b;

public final class CreativeTypeSwitchMap {
    static final int[] $SwitchMap$com$chartboost$sdk$impl$ae$b = new int[ae$b.values().length];

    static {
        // A constant missing from ae$b at run time throws NoSuchFieldError, which is ignored so
        // the remaining entries are still filled.
        try {
            $SwitchMap$com$chartboost$sdk$impl$ae$b[ae$b.REWARD_OFFER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$chartboost$sdk$impl$ae$b[ae$b.VIDEO_PLAYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$chartboost$sdk$impl$ae$b[ae$b.POST_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
