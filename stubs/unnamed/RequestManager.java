package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stands in for Chartboost's request manager: the queue of requests and the files kept for them. There is no ad server, so nothing in the queue is sent. */
public class RequestManager {
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final List<HttpRequest> requestQueue = new ArrayList<HttpRequest>();
	public final Map<CBRequest, File> requestFiles = new HashMap<CBRequest, File>();
	public final Map<CBRequest, File> trackFiles = new HashMap<CBRequest, File>();
	public EventStore eventStore;
	public final EventStore.FileStore fileStore = new EventStore.FileStore();

	public void onRequestFinished(final CBRequest request, final RequestContext context, final CBError error, final boolean success) {
		CBLogging.a("CBRequestManager", request.getPath() + (success ? " succeeded" : " failed"));
	}

	/** The queue's time is up: its requests are dropped. */
	public void onTimeout() {
		requestQueue.clear();
	}

	public void onTrackEventsSent() {
		CBLogging.a("CBRequestManager", "Track events sent");
	}
}
