package startup

import android.app.Application

/**
 * The start-up module: holds the application that its start-up screens and tasks use.
 */
object StartupModule {

    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
