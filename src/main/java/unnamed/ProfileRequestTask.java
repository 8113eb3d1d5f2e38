package unnamed;

import android.util.Log;

import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile;
import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile.THMStatusCode;

import java.util.Map;

public class ProfileRequestTask implements Runnable {

    private static String TAG = ProfileRequestTask.class.getName();
    private String scheme;
    private String host;
    private String path;
    private int timeout;
    private RequestData body;
    private Map<String, String> headers;
    private TrustDefenderMobile defender;
    private SecurityState state = null;
    private THMStatusCode status;

    public ProfileRequestTask(String scheme, String host, String path, RequestData body, int timeout, Map<String, String> headers, TrustDefenderMobile defender) {
        this.scheme = scheme;
        this.host = host;
        this.path = path;
        this.timeout = timeout;
        this.body = body;
        this.headers = headers;
        this.defender = defender;
        this.status = THMStatusCode.THM_OK;
        this.state = new SecurityState();
    }

    @Override
    public void run() {
        final HttpRequest r = new HttpRequest(this.scheme + "://" + this.host, this.state);

        // One timeout value serves as both the connect timeout and the read timeout.
        r.setConnectTimeout(this.timeout);
        r.setReadTimeout(this.timeout);
        r.setCallback(new NoOpCallback());

        // Headers are optional; a null map adds none.
        if (null != this.headers) {
            for (final Map.Entry<String, String> entry : this.headers.entrySet()) {
                r.addHeader(entry.getKey(), entry.getValue());
            }
        }

        final HttpResponse response = r.execute(this.path, this.body);
        // On a null response, the status is taken from the SecurityState shared with the
        // HttpRequest. If a defender was given, a() then receives that status, and e() is called
        // after it, in that order.
        if (null == response) {
            this.status = this.state.status;
            Log.w(TAG, "failed to retrieve from " + this.host);
            if (null != this.defender) {
                this.defender.a(this.status);
                this.defender.e();
            }
        } else {
            // the debug text is built but never logged
            new StringBuilder("retrieved: ").append(response.body);
            if (response.status != 200) {
                Log.w(TAG, "error (" + response.status + ") status on request to " + this.scheme + "://" + this.host);
            }
        }


    }
}
