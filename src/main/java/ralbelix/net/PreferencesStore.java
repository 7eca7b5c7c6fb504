/*
 * Every method is synchronized on the store instance, so calls through one store never interleave.
 * Each write opens a fresh editor and commits it synchronously, and the boolean that commit
 * returns is ignored. Missing keys read as null from getString and as 0 from getLong.
 */
package ralbelix.net;

import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 *
 * Synchronized wrapper around {@link SharedPreferences} that commits every write
 *
 */
public class PreferencesStore {
  private SharedPreferences preferences;

  public PreferencesStore(SharedPreferences preferences) {
    this.preferences = preferences;
  }

    public synchronized String getString(String key) {
        // Returns null when the key is absent. Use contains to tell an absent key from a key
        // stored with a null value.
        return preferences.getString(key, null);
    }

    synchronized void clear() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    synchronized void putLong(String key, long value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public synchronized void putString(String key, String value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Only values count, not keys. Each value is converted with toString, joined, and measured in
     * UTF-8: the values "ab" and 12L give "ab12", which is 4 bytes. A null map gives 0.
     */
    synchronized long sizeInBytes() throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Map<String, ?> preferences = this.preferences.getAll();

        if (preferences != null) {
            for (Map.Entry<String, ?> entry: preferences.entrySet()) {
                builder.append(entry.getValue().toString());
            }

            return builder.toString().getBytes("UTF-8").length;
        }
        else {
            return 0;
        }
    }

    synchronized long getLong(String key) {
        // A missing key and a stored 0 both return 0, so callers who need the difference must call
        // contains first.
        return preferences.getLong(key, 0);
    }

    public synchronized boolean contains(String key) {
        return preferences.contains(key);
    }
}
