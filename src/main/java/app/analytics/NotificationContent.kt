package app.analytics

/**
 * Model representing structured push notification metadata.
 */
class NotificationContent {
    /**
     * Every text field defaults to "", so an unset part is empty, not null.
     */
    var footer: String = ""
    var title: String = ""
    var subtitle: String = ""
    var body: String = ""
    var label: String = ""
    var tag: String = ""
}
