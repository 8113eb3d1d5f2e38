package unnamed;

/** Stands in for the ad SDKs' HTTP response: status code and body. */
public class HttpResponse {
	public int status;
	public String body;
}
