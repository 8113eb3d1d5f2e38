package unnamed;

/** Stands in for the context Chartboost passes along with a request's result. */
public class RequestContext {
}
