/*
 * Base for analytics events: each subclass names its event, says which AnalyticsRouter providers
 * accept it and builds its attribute maps, usually by resetting the protected attributes field and
 * filling it through putAttribute. toBundle and getMixpanelProperties both read whatever
 * getAttributes returns. Every provider-specific getter here returns null until a subclass
 * overrides it.
 */
package app.analytics.events;

import android.os.Bundle;
import android.text.TextUtils;

import com.dornerio.tbapp.analytics.AnalyticsRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for events. Subclasses must assign attributes (or map) before calling putAttribute, which
 * writes into that field.
 */
public abstract class AnalyticsEvent7 {

  protected HashMap<String, Object> attributes;

  /** The attribute map of subclasses that build theirs under this name; putAttribute prefers it. */
  protected HashMap<? extends Object, ? extends Object> map;

  /**
   * A null value is dropped, and so is a String that is empty, so such keys are left out rather
   * than stored. Any other value is stored as is, including false and 0. When both fields are set,
   * map wins over attributes.
   */
  protected void putAttribute(String attrKey, Object attrValue) {
    if (attrValue == null) {
      return;
    }
    HashMap target = map != null ? (HashMap) map : (HashMap) attributes;
    if (attrValue instanceof String) {
      if (!TextUtils.isEmpty(attrValue.toString())) {
        target.put(attrKey, attrValue);
      }
    } else {
      target.put(attrKey, attrValue);
    }
  }

  /**
   * Copies getAttributes into a Bundle. A null map gives an empty Bundle. Only String, Boolean and
   * Integer values are copied; a Date, Long or List value, for example, is dropped without notice.
   */
  public Bundle toBundle() {
    Bundle bundle = new Bundle();

    Map eventAttributes = getAttributes();
    if (eventAttributes == null) return bundle;

    for (Object key : eventAttributes.keySet()) {

      if (eventAttributes.get(key) instanceof String) {
        bundle.putString(key.toString(), eventAttributes.get(key).toString());
      } else if (eventAttributes.get(key) instanceof Boolean) {
        bundle.putBoolean(key.toString(), (Boolean) eventAttributes.get(key));
      } else if (eventAttributes.get(key) instanceof Integer) {
        bundle.putInt(key.toString(), (Integer) eventAttributes.get(key));
      }
    }
    return bundle;
  }

  public abstract boolean isSupportedBy(AnalyticsRouter.AnalyticsProvider provider);

  public String getEventName() { return null;}

  public Bundle getEntityBundle() {
    return null;
  }

  public HashMap<String, Object> getEventAttributes() {
    return null;
  }

  public HashMap<String, Object> getBranchAttributes() {
    return null;
  }

  public HashMap<String, Object> getWebEngageAttributes() {
    return null;
  }

  /**
   * With this default, toBundle returns an empty Bundle and getMixpanelProperties returns null.
   */
  public HashMap getAttributes() {
    return null;
  }

  /** Mixpanel gets the same attributes as Branch. */
  public HashMap<String, Object> getMixpanelProperties() {
    return getAttributes();
  }
}
