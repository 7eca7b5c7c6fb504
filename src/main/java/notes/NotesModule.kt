package notes

import android.app.Application

/**
 * The notes module: holds the application that the notes screens use.
 */
object NotesModule {

    val key = "NotesModule"

    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }
}
