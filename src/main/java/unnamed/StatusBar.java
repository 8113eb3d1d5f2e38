/*
 * Keeps one status bar on the top layer in step with the connection. refreshStatus() derives a
 * display state from Connection and the current screen. Only when that state changes does it add
 * or remove the bar and set its text, tint, alpha and touchability. It then sets the label alpha
 * on every call. layout() writes the average latency while the state is 2. Both static methods
 * read instance, so a StatusBar must be constructed first.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.obraren.xengine.graph.XScreen;
import com.obraren.xengine.tools.XColor;

public final class StatusBar extends AnchoredLabel {
   public static StatusBar instance;
   private static GameColor latencyColor;
   private static int lastState = 0;
   private static int currentState = 0;
   private boolean pulsing = false;
   public Action clickAction = new StatusBarClickAction();

   public StatusBar() {
      super(GameAssets.getTexture("shared/statusbar"), 3001, 0, 0, 300, 40);
      // Resetting to 0 makes the next refreshStatus() treat any non-zero state as a change.
      lastState = 0;
      this.alpha = 0.25F;
      this.setTint(GameColor.GRAY);
      this.setText("", "brawler25", GameColor.WHITE, 25.0F, 13.0F);
      instance = this;
      // The bar starts untouchable. Only display state 4 enables touch.
      this.setTouchable(Touchable.disabled);
      this.addListener(new StatusBarListener(this));
   }

   /**
    * Maps connection states 1, 2 and 3 to display states 1, 3 and 2. Any other state gives 7 on a
    * DuelScreen, 4 elsewhere while an invitation waits, and 0 otherwise.
    */
   private static int computeState() {
      byte state = 0;
      switch(Connection.getState()) {
      case 1:
         state = 1;
         break;
      case 2:
         state = 3;
         break;
      case 3:
         state = 2;
         break;
      case 4:
      case 5:
      default:
         if(XScreen.currentScreen instanceof DuelScreen) {
            state = 7;
         } else if(OnlineConnection.lastInvite != null) {
            state = 4;
         }
      }

      return state;
   }

   public static void layout() {
      int latency = Connection.getAverageLatency();
      if(computeState() == 2) {
         // Shows "---" until GameDataCache.latencySamples reaches 4, then the average latency in ms.
         instance.label.withText(Localizer.get("match_latency") + ": " + (GameDataCache.latencySamples >= 4?String.valueOf(latency) + "ms":"---"));
         // Latency is clamped to 1 to 400 and then divided by 400. For example, 200 ms gives 0.5
         // along the green, yellow, red list, and anything above 400 stays at 1.
         latencyColor = XColor.blend(MathUtil.clamp(latency, 1.0F, 400.0F) / 400.0F, new GameColor[]{GameColor.GREEN, GameColor.YELLOW, GameColor.RED});
         instance.label.setTint(latencyColor);
      }

   }

   public static void refreshStatus() {
      currentState = computeState();
      // All setup runs only on a change, so the text and tint are not rewritten every call.
      if(currentState != lastState) {
         lastState = currentState;
         instance.pulsing = false;
         instance.setTouchable(Touchable.disabled);
         // State 0 takes the bar off the layer. Every other state puts it back.
         if(lastState == 0) {
            XScreen.topLayer.removeActor(instance);
         } else {
            XScreen.topLayer.addActor(instance);
         }

         instance.alpha = 0.25F;
         switch(lastState) {
         case 1:
            instance.label.withText(Localizer.get("statusbar_queued"));
            instance.label.setTint(GameColor.YELLOW);
            instance.pulsing = true;
            break;
         case 2:
            // Text is set here only for connectionType 1. Otherwise the label keeps its earlier
            // text until layout() writes the latency.
            if(Game.connection != null && Game.connection.connectionType == 1) {
               instance.label.withText(Localizer.get("statusbar_bluetoothconnected"));
               instance.label.setTint(GameColor.GREEN);
            }
            break;
         case 3:
            instance.label.withText(Localizer.get("statusbar_connecting"));
            instance.label.setTint(GameColor.GREEN);
            break;
         case 4:
            instance.alpha = 0.75F;
            instance.label.withText(">> " + Localizer.get("statusbar_challenged"));
            instance.label.setTint(GameColor.GREEN);
            instance.setTouchable(Touchable.enabled);
            break;
         case 5:
            instance.label.withText(Localizer.get("statusbar_invitesent"));
            instance.label.setTint(GameColor.YELLOW);
            instance.pulsing = true;
            break;
         case 6:
            instance.label.withText(Localizer.get("statusbar_invitedeclined"));
            instance.label.setTint(GameColor.RED);
            break;
         case 7:
            instance.label.withText(UserSession.isOnlineSignedIn()?"Synced":"Offline");
            instance.label.setTint(GameColor.GRAY);
            // State 7 leaves the bar on the layer but hides it with alpha 0.
            instance.alpha = 0.0F;
            break;
         default:
            break;
         }
      }

      // Resetting to full alpha on every call means a state that stops pulsing shows the label
      // fully again.
      instance.label.setAlpha(1.0F);
      if(instance.pulsing) {
         // For a sine between -1 and 1, the label alpha swings between 0.3 and 0.65.
         instance.label.setAlpha(0.3F + 0.35F * (Game.sin(GameManager.getElapsedTime() / 1000.0F * 90.0F) + 1.0F) / 2.0F);
      }

   }
}
