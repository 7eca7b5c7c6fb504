package analyticsattributes

/** The values of one promotional banner as it was shown (LiveTestFragment's banner carousel). */
class OnBoardingBaseBinding {
    var key: String = ""
    var position: String = ""
    var screenName: String = ""
    var imageName: String = ""
    var title: String = ""
    var id: String = ""
    var productId: String = ""
    var productName: String = ""
    var promotionType: String = ""
    var deeplink: String = ""
    var showFrom: String = ""
    var showTill: String = ""
    var enableTimer: Boolean = false
    var timerStartTime: String = ""
    var timerEndTime: String = ""
    var timerText: String = ""
}
