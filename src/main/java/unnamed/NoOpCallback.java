/*
 * HttpCallback that ignores every request, connect and response event and always reports not
 * cancelled; ProfileRequestTask attaches one to its requests.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

final class NoOpCallback implements HttpCallback {
    @Override
    public final void onRequest(final String host) {
    }

    @Override
    public final void onConnect(final HttpURLConnection connection, final Object extra) throws IOException {
    }

    @Override
    public final void onResponse(final HttpResponse response) {
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }
}
