package feature

import android.app.Application

/**
 * The feature module: holds the application that its feature screens use.
 */
object FeatureModule {

    val key = "FeatureModule"

    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
