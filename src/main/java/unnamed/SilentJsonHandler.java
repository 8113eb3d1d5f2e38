/*
 * Adds no behaviour of its own to the JSON response handler it extends.
 */
package unnamed;

import com.heyzap.http.JsonHttpResponseHandler;

public final class SilentJsonHandler extends JsonHttpResponseHandler {
    public SilentJsonHandler() {
        super();
    }
}
