/*
 * Loads getsocial.json from the app's assets once, at construction, and answers typed lookups of
 * MetaDataKey values from it. A read or parse failure is logged and leaves an empty root, so every
 * lookup then returns null or its default. Each lookup first walks the key's path of parent
 * objects, then reads the key's own name in the object it reaches.
 */
package im.getsocial.sdk.internal.config;

import android.content.Context;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigReader implements ConfigReader {

    private static final Logger logger = LoggerFactory.getLogger(JsonConfigReader.class);
    private final JSONObject root;

    @Inject
    public JsonConfigReader(Context context) {
        this.root = readConfig(context);
    }

    private static JSONObject readConfig(Context context) {
        try (InputStream inputStream = context.getResources().getAssets().open("getsocial.json")) {
            return new JSONObject(readStream(inputStream));
        } catch (IOException e) {
            logger.warn("Failed to get `getsocial.json`");
            logger.error(e);
        } catch (JSONException e) {
            logger.warn("Failed to parse `getsocial.json`");
            logger.error(e);
        }
        return new JSONObject();
    }

    private static String readStream(InputStream inputStream) throws IOException {
        try (BufferedReader inputStreamReader = new BufferedReader(
                new InputStreamReader(inputStream, Charset.defaultCharset()))) {
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are appended without their line breaks, so the parsed text is the file with
            // its newlines removed.
            while ((line = inputStreamReader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        }
    }

    @Override
    public final String getString(MetaDataKey key) {
        JSONObject parent = resolveParent(key);
        // isNull is true both for a missing name and for a JSON null, so either case returns null.
        if (parent.isNull(key.getName())) {
            return null;
        }
        return parent.optString(key.getName(), null);
    }


  @Override public final boolean getBoolean(MetaDataKey key, boolean defaultValue) {
    JSONObject parent = resolveParent(key);
    return parent.optBoolean(key.getName(), defaultValue);
  }

  // walks the key's parent path; a missing part yields an empty object
  private JSONObject resolveParent(MetaDataKey key) {
    List<MetaDataKey> path = key.getPath();
    JSONObject result = root;

        for (MetaDataKey keyPart : path) {
            // For example, path [a, b] over {"a":{"b":{"x":1}}} ends at {"x":1}. An empty path
            // returns the root itself.
            result = result.optJSONObject(keyPart.getName());
            if (result == null) {
                return new JSONObject();
            }
        }

    return result;
  }
}
