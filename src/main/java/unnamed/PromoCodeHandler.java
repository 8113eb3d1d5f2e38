/*
 * Handles a text-entry result, acting only on result 2 with a non-empty value. Codes with anything
 * but ASCII letters and digits are rejected, offline users are told so, and otherwise a redeem
 * thread queries the server with the lower-cased code and gets both spellings.
 */
package unnamed;

import java.util.HashSet;
import java.util.Locale;

public final class PromoCodeHandler extends ValueCallback {
  private final HashSet seenCodes = null;

  @Override
  public final void onResult(int result, Object value) {
    if (result == 2 && value != null && !value.equals("")) {
      String code = String.valueOf(value);
      String lowerCode = code.toLowerCase(Locale.ENGLISH);
      if (!code.matches("^[a-zA-Z0-9]*$")) {
        Game.showInvalidCode(code);
      } else if (!Game.platform.isOnline()) {
        Game.showOffline();
      } else {
        MathUtil.showMessage(Localizer
            .get("xe_promo_querying"));
        String url = String.valueOf(MathUtil.getServerUrl()) + "/promo/" + lowerCode;
        RedeemCodeThread thread = new RedeemCodeThread(url, code, lowerCode);
        thread.start();
      }
    }

  }
}
