package com.threatmetrix.TrustDefenderMobile;

/**
 * Stands in for ThreatMetrix's TrustDefenderMobile (device profiling). It never profiles: the
 * profiling step collects nothing and no profile is ever sent.
 */
public class TrustDefenderMobile {

	/** The outcome of a profiling request. */
	public enum THMStatusCode {
		THM_OK,
		THM_Connection_Error
	}

	private THMStatusCode status = THMStatusCode.THM_OK;
	private boolean finished = false;

	/** Records the status of a failed request. */
	public void a(final THMStatusCode code) {
		status = code;
	}

	/** The device-fingerprint step: profiling never runs, so nothing is collected. */
	public void d() {
	}

	/** Ends the profiling run. */
	public void e() {
		finished = true;
	}
}
