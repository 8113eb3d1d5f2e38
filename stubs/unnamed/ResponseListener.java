package unnamed;

/** Stands in for Chartboost's response listener of one sent request. The byte is the decompiled access marker, unused. */
public class ResponseListener {
	final RequestSender<?> sender;
	public CBRequest request;

	ResponseListener(final RequestSender<?> sender, final byte marker) {
		this.sender = sender;
	}
}
