package unnamed;

public interface AssetLoadListener {
    /**
     * Called with the manager and the file name once loading completes.
     */
    void onLoaded(ResourceManager assetManager, String fileName);
}
