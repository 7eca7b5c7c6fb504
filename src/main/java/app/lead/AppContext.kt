/*
 * Keeps one process-wide Application; init must run before context is read.
 */
package app.lead

import android.app.Application

object AppContext {


    lateinit var context: Application

    fun init(application: Application) {
        this.context = application
    }

}
