package unnamed;

import android.content.Context;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

/**
 * Impression that shows an HTML document.
 */
public final class HtmlImpression extends AdViewProtocol {

  /**
   * Constructor.
   */
  public HtmlImpression(com.chartboost.sdk.Model.a ad) {
    super(ad);
  }

  /**
   * Creates the view that shows the HTML.
   */
  @Override
  protected final AdViewHandler createView(Context context) {
    // If assets have not loaded successfully, html is still null here.
    return new HtmlViewHandler(this, context, html);
  }

  /**
   * Reads the HTML from the response; reports an internal error if it is missing.
   */
  @Override
  public final boolean loadAssets(ApiResponse json) {
    final String htmlText = json.getString("html");
    // Without an "html" string, loading fails with INTERNAL, and html keeps its previous value.
    if (htmlText == null) {
      notifyError(CBImpressionError.INTERNAL);
      return false;
    }
    html = htmlText;
    // Completion is attempted only after html is stored.
    tryFinish();
    return true;
  }

  private String html = null;
}
