/*
 * Immutable set of six strings that describe a practice interaction, with data-class equality and
 * copy.
 */
package app.analytics

data class PracticeAttributes(val entityID: String, val type: String, val screen: String,val entityName: String, val clickText:String, val target:String) {
    companion object {

    }
}
