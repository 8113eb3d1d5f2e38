/*
 * Posted by PlatformBridge.openUrl, this opens the URL with an ACTION_VIEW intent on the UI thread
 * and reports any failure instead of throwing it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.obraren.xengine.android.XMainActivity;
import com.obraren.xengine.tools.XException.XSafetyException;

final class UrlLauncher implements Runnable {
	private final String url;
	UrlLauncher(final String url) {
		this.url = url;
	}
	@Override
	public final void run() {
		try {
			XMainActivity.instance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch(Exception e) {
			new XSafetyException(e).report();
		}
	}
}
