package dispatcher

import android.app.Application
import channels.StudyModuleChannel
import com.dornerio.tbapp.models.params.AddAnswerActivityParams
import com.dornerio.tbapp.models.params.AddCommentActivityParams
import com.dornerio.tbapp.models.params.DoubtActivityParams
import com.dornerio.tbapp.models.params.DoubtsActivityParams
import com.dornerio.tbapp.models.params.DraftDoubtActivityParams
import doubtmodule.BaseDoubtModule

/**
 * The analytics dispatcher's module: holds the application that its event dispatch uses, and passes
 * the study module's screen requests on to the app.
 */
object AnalyticsDispatcher {

    val key = "AnalyticsDispatcher"

    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Hands a (context, screen bundle) pair to the app's handler that opens that screen: the doubt
     * screens' params to InitBaseDoubtValtaRa, the rest to StudyChannelHandler.
     */
    fun dispatch(pair: Pair<Any, Any>) {
        when (pair.second) {
            is AddCommentActivityParams, is AddAnswerActivityParams, is DoubtActivityParams,
            is DoubtsActivityParams, is DraftDoubtActivityParams ->
                BaseDoubtModule.getBaseDoubtChannel().trySend(pair)
            else -> StudyModuleChannel.getChannel().trySend(pair)
        }
    }
}
