package ceocall

import android.app.Application

/**
 * The CEO-call feature's module: holds the application that its screens use.
 */
object CeoCallManager {

    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
