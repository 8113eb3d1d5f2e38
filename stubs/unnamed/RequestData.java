package unnamed;

/** Stands in for the body of a ThreatMetrix profiling request. */
public class RequestData {
}
