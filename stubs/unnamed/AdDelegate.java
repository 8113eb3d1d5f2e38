package unnamed;

/** Stands in for Chartboost's ad delegate: told when an ad is clicked. */
public interface AdDelegate {
	void onAdClicked(com.chartboost.sdk.Model.a ad, boolean invalidUrl);
}
