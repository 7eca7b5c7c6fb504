/*
 * getAttributes always throws NullPointerException, so each subclass must override it.
 */
package app.analytics.events;

import java.util.HashMap;

public class EventAttributes {

  public HashMap<String, Object> getAttributes() {
    throw new NullPointerException();
  }
}
