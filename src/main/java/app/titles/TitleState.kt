/*
 * Holds a title with its enabled and selected flags, which are exposed only through getters.
 */
package app.titles

class TitleState(private val title: String, private val enabled: Boolean, private var selected: Boolean) {

    fun getSelected(): Boolean {
        return selected
    }

    fun getEnabled(): Boolean {
        return enabled
    }

    fun getTitle(): String {
        return title
    }
}
