/*
 * A single mutable on/off flag exposed by implementing classes.
 */
package app.obredex.ui

interface FeatureToggle {
    var isEnabled: Boolean
}
