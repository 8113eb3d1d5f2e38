package unnamed;

/** Stands in for the HTTP queue's retry policy: timeout, retries and backoff. */
public class RetryPolicy {
	final int timeoutMs;
	final int maxRetries;
	final float backoffMultiplier;

	public RetryPolicy(final int timeoutMs, final int maxRetries, final float backoffMultiplier) {
		this.timeoutMs = timeoutMs;
		this.maxRetries = maxRetries;
		this.backoffMultiplier = backoffMultiplier;
	}
}
