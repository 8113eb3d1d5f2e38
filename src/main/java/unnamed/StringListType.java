/*
 * Gson type token for LinkedList<String>, used by JsonUtil.fromJsonList.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

final class StringListType extends TypeToken<LinkedList<String>> {
}
