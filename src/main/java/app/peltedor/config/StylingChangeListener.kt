/*
 * Callbacks fired by PeltedorGroupStyling: onItemsChanged for progress bar colors and
 * onGroupStyleChanged for most other settings.
 */
package app.peltedor.config

interface StylingChangeListener {
    fun onItemsChanged()
    fun onGroupStyleChanged()
}
