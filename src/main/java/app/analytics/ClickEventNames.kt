/*
 * Holds twelve mutable String labels for a click, each starting empty and set one by one by
 * whoever builds the event.
 */
package app.analytics

class ClickEventNames {
    /**
     * No constructor fills these, so a caller must assign each field it needs.
     */
    var screenName: String = ""
    var buttonName: String = ""
    var elementName: String = ""
    var popupName: String = ""
    var actionName: String = ""
    var userAction: String = ""
    var displayName: String = ""
    var componentName: String = ""
    var componentPosition: String = ""
    var componentAction: String = ""
    var currentState: String = ""
    var position: String = ""
}
