package analytics

/** Analytics names of the practice pages. */
object PracticeAnalytics {

    /** The entry points the all-practice page names when it opens the pass purchase. */
    class AccessInfoUseCase {
        fun bannerSource(): String = "AllPracticeUpgradeBanner"

        fun upgradeSource(): String = "AllPracticePitchComponent"
    }
}
