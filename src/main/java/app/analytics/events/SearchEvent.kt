/*
 * Reports a search as a Firebase-only analytics event named search, filling its Bundle from a
 * QuestionResponse2 at construction. The keys are filled from question fields: search_term holds
 * questionId, screen holds questionText, type holds answerOption, goalId holds questionType and
 * goalName holds questionStatus.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.QuestionResponse2
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class SearchEvent(attribute:QuestionResponse2):AnalyticsEvent7() {

    private var attribute = QuestionResponse2()
    private var bundle = Bundle()

    override fun getEventName(): String {
        return "search"
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        when (provider) {
            AnalyticsProvider.FIREBASE -> return true
            else -> {}
        }
        return false
    }

    init {
        this.attribute = attribute
        bundle = Bundle().apply {
            // The label selects the property rather than the constructor parameter of the same
            // name, because inside apply this refers to the Bundle.
            putString("search_term",this@SearchEvent.attribute.questionId)
            putString("screen",this@SearchEvent.attribute.questionText)
            putString("type",this@SearchEvent.attribute.answerOption)
            putString("goalId",this@SearchEvent.attribute.questionType)
            putString("goalName",this@SearchEvent.attribute.questionStatus)
        }
    }



    override fun getEntityBundle(): Bundle? {
        return bundle
    }

}
