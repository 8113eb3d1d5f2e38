/*
 * Subclass of the JSON response handler with no overrides of its own.
 */
package unnamed;

import com.heyzap.http.JsonHttpResponseHandler;

public final class IgnoringJsonHandler extends JsonHttpResponseHandler {
    public IgnoringJsonHandler() {
        super();
    }
}
