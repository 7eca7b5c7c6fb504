/*
 * Holds mutable session flags, a count and sixteen String fields, all set directly by callers.
 */
package app.analytics

class PracticeSessionState {
    var isLoaded: Boolean = false
    var isRefreshing: Boolean = false
    var isEnabled: Boolean = false
    var isVisible: Boolean = false
    var isSelected: Boolean = false
    var sourceName: String = ""
    var sourceId: String = ""
    /**
     * Starts at -1, so a count that was never set can be told apart from zero.
     */
    var attemptCount: Int = -1
    var title: String = ""
    var subtitle: String = ""
    var description: String = ""
    var mode: String = ""
    var fromScreen: String = ""
    var toScreen: String = ""
    var ctaText: String = ""
    var buttonText: String = ""
    var sectionName: String = ""
    var topicName: String = ""
}
