/*
 * Message serialized by Gson under the short keys id, args, n, engine and timestamp. The
 * constructor stamps the creation time and an empty argument map; addArg returns the message so
 * calls can chain.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ServerMessage implements JsonHolder {
   @SerializedName(value = "id")
   public int messageId;
   @SerializedName(value = "args")
   public HashMap<String, String> arguments;
   @SerializedName(value = "n")
   public int count = 0;
   @SerializedName(value = "engine")
   public boolean fromEngine = false;
   @SerializedName(value = "timestamp")
   public long timestamp;

   public final ServerMessage addArg(String key, String value) {
      this.arguments.put(key, value);
      return this;
   }

   public ServerMessage(int id) {
      this.messageId = id;
      this.arguments = new HashMap<>();
      this.timestamp = System.currentTimeMillis();
   }
}
