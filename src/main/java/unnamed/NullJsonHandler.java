/*
 * JSON response handler subclass that only calls the base constructor.
 */
package unnamed;

import com.heyzap.http.JsonHttpResponseHandler;

public final class NullJsonHandler extends JsonHttpResponseHandler {
    public NullJsonHandler() {
        super();
    }
}
