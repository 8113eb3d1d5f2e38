package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

/** Stands in for ThreatMetrix's HTTP callback: told of a request's steps, and asked whether to cancel it. */
public interface HttpCallback {
	void onRequest(String host);

	void onConnect(HttpURLConnection connection, Object extra) throws IOException;

	void onResponse(HttpResponse response);

	boolean isCancelled();
}
