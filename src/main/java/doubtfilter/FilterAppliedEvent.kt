package doubtfilter

/**
 * The doubt filter's EventBus message: "on_apply_filter" (with the tab's items) and
 * "on_clear_filter_clicked" from the filter tabs, "on_filter_applied" (with the applied ids) back
 * to the doubts list.
 */
class FilterAppliedEvent(val eventName: String, val selected_filters: ArrayList<Any>? = null) {

    val eventType: String get() = eventName

    val filters: ArrayList<Any>? get() = selected_filters

    /** The carried filters as text, for analytics. */
    fun getPayload(): String = selected_filters?.joinToString().orEmpty()
}
