package oldmodule

import android.app.Application

/**
 * The module of the older screens: holds the application that they use.
 */
object OldModule {

    val key = "OldModule"

    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
