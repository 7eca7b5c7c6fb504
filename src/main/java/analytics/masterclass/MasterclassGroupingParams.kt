package analytics.masterclass

/**
 * What the daily live class popup reports when it is shown (DailyLiveClassPopupViewedEvent): the
 * screen, group tag, entity, product and goal; all text, empty until set.
 */
class MasterclassGroupingParams {
    var screen: String = ""
    var groupTag: String = ""
    var groupTagID: String = ""
    var entityID: String = ""
    var entityName: String = ""
    var productID: String = ""
    var productName: String = ""
    var goalId: String = ""
    var goalName: String = ""
}
