/*
 * Bus message pairing a label with a payload, both changeable later.
 */
package analytics

data class AddCommentEvent(val key:String,
var data:Any?) {
    var label: String = key
    var initialData: Any? = data

    companion object {
        val ON_TEXT_CHANGE = "on_text_change"
    }


}
