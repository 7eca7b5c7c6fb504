package app.search

// Constructor to initialize the properties of EventWrapper
class EventWrapper(
    var data: Any?,        // Holds the event data, which can be of any type or null
    var event: String      // Holds the name or identifier of the event
) {
    /**
     * The companion object is empty and declares no factory or shared members.
     */
    companion object {
    }
}
