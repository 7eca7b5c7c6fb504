/*
 * Holds one dashboard component name, matching the component key used in the default sequence
 * JSON.
 */
package com.dornerio.tbapp.models.dashboard.firebaseComponentSequence;

public class Component {
    String component;

    public String getComponent() {
        return this.component;
    }

    public void setComponent(String component) {
        this.component = component;
    }
}
