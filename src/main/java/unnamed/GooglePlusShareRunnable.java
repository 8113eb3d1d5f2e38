/*
 * Logs a share event and opens the Google+ share dialog with the text, the subject and a tagged
 * download link.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.plus.PlusShare;
import com.obraren.xengine.android.XMainActivity;

final class GooglePlusShareRunnable
    implements Runnable
{

    private final String link;
    private final String subject;
    private final String text;

    GooglePlusShareRunnable(String shareText, String shareSubject, String shareLink)
    {
        text = shareText;
        subject = shareSubject;
        link = shareLink;
    }

    @Override
    public final void run()
    {
        EventLogger.logEvent("share_googleplus");
        // String.valueOf turns a null text or link into "null". The suffix starts with &, so link
        // must already carry a query string. The same tagged link serves as both the
        // call-to-action and the content URL.
        Intent intent = (new PlusShare.Builder(XMainActivity.instance)).setType("text/plain").setText(new StringBuilder(String.valueOf(text)).append(" ").append(subject).toString()).addCallToAction("DOWNLOAD", Uri.parse(new StringBuilder(String.valueOf(link)).append("&referrer=utm_source%3Dgoogleplus%26utm_medium%3Dshared_link").toString())).setContentUrl(Uri.parse(new StringBuilder(String.valueOf(link)).append("&referrer=utm_source%3Dgoogleplus%26utm_medium%3Dshared_link").toString())).getIntent();
        XMainActivity.instance.startActivityForResult(intent, 10012);
    }
}
