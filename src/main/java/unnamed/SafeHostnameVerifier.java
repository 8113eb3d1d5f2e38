/*
 * Hostname verifier that applies the platform's default HTTPS hostname check. When that check
 * fails, it sets hostMismatch on the given SecurityState before returning false. It never clears
 * the flag.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SafeHostnameVerifier implements HostnameVerifier {
    private SecurityState state;

    public SafeHostnameVerifier(final SecurityState state) {
        this.state = state;
    }

    @Override
    public final boolean verify(final String hostname, final SSLSession session) {
        boolean verified = true;
        final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        if (!defaultHostnameVerifier.verify(hostname, session)) {
            state.hostMismatch = true;
            verified = false;
        }
        return verified;
    }
}
