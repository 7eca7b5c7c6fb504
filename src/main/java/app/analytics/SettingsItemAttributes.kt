/*
 * Mutable settings row state: enabled flag, title and label, off by default.
 */
package app.analytics

class SettingsItemAttributes {
    var isEnabled: Boolean = false
    var title: String = ""
    var label: String = ""
}
