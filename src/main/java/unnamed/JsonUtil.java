/*
 * Converts int arrays, ServerMessage objects, and String maps, sets and lists to and from JSON
 * through one static Gson instance. That instance is null until initGson runs, so initGson must be
 * called before any conversion. The three type tokens give Gson the full generic types it needs to
 * build typed String collections.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

public final class JsonUtil {
    private static Gson gson;
    private static Type MAP_TYPE;
    private static Type SET_TYPE;
    private static Type LIST_TYPE;

    static {
        JsonUtil.MAP_TYPE = new StringMapType().getType();
        JsonUtil.SET_TYPE = new StringSetType().getType();
        JsonUtil.LIST_TYPE = new StringListType().getType();
    }

    public static String toJson(final int[] ints) {
        return JsonUtil.gson.toJson(ints);
    }

    public static int[] fromIntArray(final String json, final int slots) {
        // The result always has exactly slots entries. For example, [5,6,7] with slots 2 gives
        // [5,6], and with slots 5 gives [5,6,7,0,0]. A null json gives all zeros.
        final int[] array = new int[slots];
        if (json != null) {
            final int[] loadedArray = JsonUtil.gson.fromJson(json, int[].class);
            System.arraycopy(loadedArray, 0, array, 0, Math.min(loadedArray.length, array.length));
        }
        return array;
    }

    public static String toJson(final ServerMessage msg) {
        return JsonUtil.gson.toJson(msg);
    }

    public static ServerMessage fromJsonMessage(final String json) {
        return JsonUtil.gson.fromJson(json, ServerMessage.class);
    }

    public static String toJson(final HashMap<String, String> map) {
        return JsonUtil.gson.toJson(map);
    }

    public static HashMap<String, String> fromJsonMap(final String json) {
        // A null json returns a new empty map; fromJsonSet and fromJsonList follow the same rule.
        return (HashMap<String, String>) ((json != null) ? JsonUtil.gson.fromJson(json, JsonUtil.MAP_TYPE) : new HashMap<String, String>());
    }

    public static String toJson(final HashSet<String> set) {
        return JsonUtil.gson.toJson(set);
    }

    public static HashSet<String> fromJsonSet(final String json) {
        return (HashSet<String>) ((json != null) ? JsonUtil.gson.fromJson(json, JsonUtil.SET_TYPE) : new HashSet<String>());
    }

    public static String toJson(final LinkedList<String> list) {
        return JsonUtil.gson.toJson(list);
    }

    public static LinkedList<String> fromJsonList(final String json) {
        return (LinkedList<String>) ((json != null) ? JsonUtil.gson.fromJson(json, JsonUtil.LIST_TYPE) : new LinkedList<String>());
    }

    public static void initGson() {
        // This replaces the shared instance. Every converter reads the field on each call, so all
        // of them pick up the new instance.
        JsonUtil.gson = new Gson();
    }
}
