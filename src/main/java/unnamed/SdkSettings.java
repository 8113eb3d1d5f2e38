package unnamed;

/**
 * 用于在初始化AppLovin SDK时指定设置。
 *
 *
 */


public class SdkSettings {
    //广告刷新间隔（秒）
    public long adRefreshSeconds = -1;
    // 自动预加载的广告尺寸，逗号分隔
    public String autoPreloadSizes;
    // 自动预加载的广告类型，逗号分隔
    public String autoPreloadTypes;
    //是否开启详细日志记录
    public boolean verboseLogging;

}
