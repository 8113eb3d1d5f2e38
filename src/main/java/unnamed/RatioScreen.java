/*
 * XScreen that passes the same ratio for both constructor arguments.
 */
package unnamed;

import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.graph.XScreen.XRatio;

public abstract class RatioScreen extends XScreen {
  public RatioScreen(XRatio ratio) {
    super(ratio, ratio);
  }
}
