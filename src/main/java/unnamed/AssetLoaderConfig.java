package unnamed;

// Asset loading configuration
public class AssetLoaderConfig<T> {
    // Told when the asset has loaded
    public AssetLoadListener callback;
}
