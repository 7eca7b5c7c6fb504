package dispatcher

import android.app.Application

/**
 * The analytics dispatcher's module: holds the application that its event dispatch uses.
 */
object AnalyticsDispatcher {

    val key = "AnalyticsDispatcher"

    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
