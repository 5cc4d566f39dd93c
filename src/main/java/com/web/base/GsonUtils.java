/*
 * Static JSON-to-object parsing helper built on Gson.
 */
package com.web.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtils {

    /**
     * Returns the object that the JSON text describes, or null where the text is not such JSON.
     */
    public static <T> T getObjFromJSON(String json, Class<T> cls) {
        try {
            // A new Gson per call keeps no state shared between callers.
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            // JsonSyntaxException extends JsonParseException, so malformed text such as a plain
            // sentence also ends here as null.
            return null;
        }
    }
}
