package unnamed;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public final class AppConfig extends AndroidApplicationConfiguration
{
    /**
     * Frame rate setting, 85 unless changed before use.
     */
    public int frameRate = 85;

    /**
     * Passed to the Play services client builder; set by the concrete activity's createConfig().
     */
    public String appId;
}
