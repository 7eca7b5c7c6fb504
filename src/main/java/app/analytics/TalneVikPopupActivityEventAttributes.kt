/*
 * Data class with eight String fields, all empty by default, plus fixed string labels grouped in
 * nested classes. The labels sit in the Constants object and the EventNames companion, inside
 * small classes whose properties are instance members, so a caller must create the holder class
 * before reading a label.
 */
package app.analytics

/**
 * Data class equality compares all eight fields.
 */
data class TalneVikPopupActivityEventAttributes(
    var type: String = "",
    var category: String = "",
    var screen: String = "",
    var userType: String = "",
    var referrer: String = "",
    var popupType: String = "",
    var flow: String = "",
    var subject: String = ""
) {

    /**
     * Constants is a singleton, but PopupTypes inside it is a plain class, so fullScreen is read
     * as PopupTypes().fullScreen.
     */
    object Constants {
        class PopupTypes {
            val fullScreen = "FullScreen"
        }
    }


    /**
     * The companion is named EventNames, so Java and qualified Kotlin code reach it through that
     * name, not Companion.
     */
    companion object EventNames {

        /**
         * Each read needs an instance, for example PopUpNames().introPopUp.
         */
        class PopUpNames {
            val introPopUp = "IntroPopUp"
            val purchasePopUp = "PurchasePopUp"
        }

        /**
         * Only livePanel, ralraLio and pypGlobal can be read outside this class.
         */
        class ScreenNames {
            val livePanel = "LivePanel"
            val ralraLio = "RalraLio"
            private val practiceSubject = "PracticeSubject"
            private val practiceSummary = "PracticeSummary"
            val pypGlobal = "PYPGlobal"
            private val testAnalysis = "TestAnalysis"
            private val leaderboard = "Leaderboard"
            private val attemptedTests = "AttemptedTests"
            private val quizAnalysis = "QuizAnalysis"
            private val testSeries = "TestSeries"
        }

        /**
         * upgradeToTalneVikClicked is private, so callers cannot use it.
         */
        class TalneVikEvents {
            /**
             * Each new TalneVikEvents() carries its own copies of these fixed strings.
             */
            val popUpViewed = "PopUpViewed"
            val exploreTalneVikClicked = "ExploreTalneVikClicked"
            val okGotItClicked = "OkGotItClicked"
            val closed = "Closed"
            private val upgradeToTalneVikClicked = "UpgradeToTalneVikClicked"
        }
    }


}
