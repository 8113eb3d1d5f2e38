/*
 * Interface field holding one Gson instance, implicitly public static final.
 */
package unnamed;

import com.google.gson.Gson;

public interface JsonHolder {
    Gson gson = new Gson();
}
