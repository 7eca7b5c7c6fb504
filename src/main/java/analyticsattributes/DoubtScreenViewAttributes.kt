package analyticsattributes

/**
 * The ask-a-doubt screen as its view event reports it: whether images were attached (1/0) and
 * where the doubt is asked (Global, Course, Select or ZalteTia).
 */
class DoubtScreenViewAttributes {
    var hasImage: Int = 0
    var type: String = ""
}
