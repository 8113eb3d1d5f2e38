package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stands in for the ad SDK's HTTP client: opens a connection to a URL. */
public class HttpClient {
	public HttpURLConnection open(final URL url) throws IOException {
		return (HttpURLConnection) url.openConnection();
	}
}
