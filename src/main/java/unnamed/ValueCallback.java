package unnamed;

/**
 * Callback listeners for events that produce values
 */
public abstract class ValueCallback {

    /**
     * Receives an int tag and an untyped result, which implementers cast as needed.
     */
    public abstract void onResult(int tag, Object result);

}
