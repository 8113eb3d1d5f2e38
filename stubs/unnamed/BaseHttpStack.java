package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stands in for the ad SDK's HTTP stack: how a connection is opened is up to the subclass. */
public abstract class BaseHttpStack {
	protected abstract HttpURLConnection openConnection(URL url) throws IOException;
}
