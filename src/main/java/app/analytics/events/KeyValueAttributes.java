/*
 * Wraps either a ready attribute map or a single key and value as EventAttributes.
 */
package app.analytics.events;

import android.text.TextUtils;

import java.util.HashMap;

public class KeyValueAttributes extends EventAttributes {

  private HashMap<String, Object> attributesMap;
  private String key;
  private Object value;

  public KeyValueAttributes(HashMap<String, Object> attributesMap) {
    this.attributesMap = attributesMap;
  }

  public KeyValueAttributes(String key, Object value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public HashMap<String, Object> getAttributes() {
    // A supplied map is returned as the same instance. Otherwise a new map is built, holding the
    // pair only when the key is non-empty and the value is non-null, and is empty when they are
    // not.
    HashMap<String, Object> attrMap = attributesMap;
    if (attrMap == null) {
      attrMap = new HashMap<>();
      if (!TextUtils.isEmpty(key) && value != null) {
        attrMap.put(key, value);
      }
    }
    return attrMap;
  }
}
