/*
 * Keeps one process-wide Application reference. initialize must run before application is read, or
 * the lateinit property throws.
 */
package app.video

import android.app.Application

object VideoModuleHolder {
    val moduleName: String = "VideoModule"
    lateinit var application: Application

    fun initialize(application: Application) {
        this.application = application
    }

}
