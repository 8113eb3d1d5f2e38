package unnamed;

/**
 * Lifecycle hooks; this interface fixes no call order.
 */
public interface LifecycleCallbacks {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    void onStop();
}
