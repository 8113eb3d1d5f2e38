package unnamed;

import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile.THMStatusCode;

/** Stands in for ThreatMetrix's per-request state: the request's status and whether the host name failed to verify. */
public class SecurityState {
	public THMStatusCode status = THMStatusCode.THM_OK;
	public boolean hostMismatch = false;
}
