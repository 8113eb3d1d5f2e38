/*
 * Fetches the time from the NTP host named by the localized xe_ntp_host string. It stores server
 * time minus local time in Device.timeOffset, so a server 1500 ms ahead gives +1500. A
 * SecurityException is ignored. Any other failure decrements Device.retriesLeft first, schedules a
 * retry while the count stays above zero, and reports the error once it reaches zero.
 */
package unnamed;

import com.obraren.xengine.tools.XException.XLibraryException;

import org.apache.commons.net.ntp.NTPUDPClient;

import java.net.InetAddress;
import java.util.Date;

final class TimeSyncThread extends Thread {
	@Override
	public final void run() {
		try {
			final NTPUDPClient client = new NTPUDPClient();
			// A server that never answers fails after 5 s (into the retry path) instead of blocking.
			client.setDefaultTimeout(5000);
			final InetAddress address = InetAddress.getByName(Localizer.get("xe_ntp_host"));
			final long serverTime = client.getTime(address).getMessage().getTransmitTimeStamp().getTime();
			Device.timeOffset = new Date(serverTime).getTime() - System.currentTimeMillis();
		} catch (final SecurityException se) {
		} catch (final Exception e) {
			Device.retryAction = new RetryTimeSyncAction();
			// With retriesLeft at 3, the first two failures schedule retries and the third is
			// reported.
			if (--Device.retriesLeft > 0) {
				Game.schedule(4.0f, false, Device.retryAction);
			} else {
				if (e.getMessage() != null && e.getMessage().contains("failed to connect")) {
					EventLogger.logLibraryError("Apache Commons", "connection attemps failed", true);
				} else {
					new XLibraryException("Apache Commons", e.getMessage()).report();
				}
			}
		}
	}
}
