/*
 * Gson type token for HashSet<String>, used by JsonUtil.fromJsonSet.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

final class StringSetType extends TypeToken<HashSet<String>> {
}
