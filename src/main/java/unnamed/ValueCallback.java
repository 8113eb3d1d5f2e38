package unnamed;

/**
 * Callback listeners for events that produce values
 */
public abstract class ValueCallback {

    /**
     * Receives an int tag and an untyped result, which implementers cast as needed.
     */
    public abstract void onResult(int tag, Object result);

    /**
     * A dialog's checkbox result, passed on to onResult.
     */
    public void onCheck(int tag, boolean checked) {
        onResult(tag, checked);
    }

    /**
     * A dialog's list choice, passed on to onResult.
     */
    public void onChoice(int tag, int choice) {
        onResult(tag, choice);
    }

}
