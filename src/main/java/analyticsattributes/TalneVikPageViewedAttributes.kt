package analyticsattributes

/** What the pass pro plan page view reports: the page's UI variant, where it was opened from, and the user's type. */
data class TalneVikPageViewedAttributes(
    var subject: String = "",
    var referrer: String = "",
    var userType: String = "",
)
