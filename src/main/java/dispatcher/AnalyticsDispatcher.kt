package dispatcher

import android.app.Application
import channels.StudyModuleChannel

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

    /** Hands a (context, screen bundle) pair to the app's StudyChannelHandler, which opens that screen. */
    fun dispatch(pair: Pair<Any, Any>) {
        StudyModuleChannel.getChannel().trySend(pair)
    }
}
