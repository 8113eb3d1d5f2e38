/*
 * A JSON response handler that adds nothing to its base class.
 */
package unnamed;

import com.heyzap.http.JsonHttpResponseHandler;

public final class EmptyJsonHandler extends JsonHttpResponseHandler {
    public EmptyJsonHandler() {
        super();
    }
}
