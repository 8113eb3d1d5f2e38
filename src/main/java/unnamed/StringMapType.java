/*
 * Gson type token for HashMap<String, String>, used by JsonUtil.fromJsonMap.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class StringMapType extends TypeToken<HashMap<String, String>> {
}
