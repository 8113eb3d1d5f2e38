/*
 * Provides connections for BaseHttpStack by handing every URL to one HttpClient, created by the
 * public constructor.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

final class HttpStackClient extends BaseHttpStack {
	private final HttpClient client;

	public HttpStackClient() {
		this(new HttpClient());
	}

	private HttpStackClient(HttpClient client) {
		// Rejecting null here means openConnection never uses a null client.
		if(client == null) {
			throw new NullPointerException("Client must not be null.");
		} else {
			this.client = client;
		}
	}

	@Override
	protected final HttpURLConnection openConnection(URL url) throws IOException {
		return this.client.open(url);
	}
}
