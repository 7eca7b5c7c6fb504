package eventattributes

/**
 * The values of the select course page's "individual page activity" event (despite its name, not
 * a view binding): what the user did on the page, the product, and the course's targets, target
 * groups and super groups as joined titles and ids.
 */
class AppBarBinding {
    var activityName: String = ""
    var sectionName: String = ""
    var productId: String = ""
    var productName: String = ""
    var productType: String = ""
    var screen: String = ""
    var targetTitles: String = ""
    var targetIds: String = ""
    var targetGroupTitles: String = ""
    var targetGroupIds: String = ""
    var superGroupTitles: String = ""
    var superGroupIds: String = ""
}
