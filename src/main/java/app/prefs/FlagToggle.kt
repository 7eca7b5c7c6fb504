/*
 * A process-wide switch that starts true. LogoutCleaner.clearAll sets it back to true.
 */
package app.prefs

object FlagToggle {
    var isEnabled = true
}
