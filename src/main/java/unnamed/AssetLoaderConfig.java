package unnamed;

//资源加载配置
public class AssetLoaderConfig<T> {
    // 资源加载监听器
    public AssetLoadListener callback;
}
