/*
 * Holds a display name, a value and an enabled flag for a pass event option. Both constructors set
 * name and value to the same display name, and the single-argument one always enables the option.
 */
package app.analytics.events;

public class PassEventInfo {
    private String name;
    private boolean enabled;
    private String value;

    @Deprecated
    public PassEventInfo(String val, String displayName, boolean isEnabled) {
        name = displayName;
        enabled = isEnabled;
        value = displayName;
    }

    public PassEventInfo(String displayName) {
        name = displayName;
        enabled = true;
        value = displayName;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
