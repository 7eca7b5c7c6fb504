package analytics.masterclass

/**
 * What a tap on the daily live class popup reports (DailyLiveClassPopupClickedEvent): the screen,
 * group tag, entity, product and goal, plus two free extra values; all text, empty until set.
 */
class MasterclassExploreParams {
    var screen: String = ""
    var category: String = ""
    var groupTagID: String = ""
    var groupTagName: String = ""
    var entityID: String = ""
    var entityName: String = ""
    var productID: String = ""
    var productName: String = ""
    var goalId: String = ""
    var goalName: String = ""
    var superFlag: String = ""
    var extraOne: String = ""
    var extraTwo: String = ""
}
