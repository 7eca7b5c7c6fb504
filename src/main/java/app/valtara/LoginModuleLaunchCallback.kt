/*
 * Acts as a completion callback taking a possibly null Throwable, and hands each call on to
 * onLaunchComplete.
 */
package app.valtara

/**
 * Completion handler of the login module launch.
 */
object LoginModuleLaunchCallback: (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        onLaunchComplete(throwable)
    }

    fun LoginModuleLaunchCallback.onLaunchComplete(throwable: Throwable?) {
        AppDialogLauncher.getTag()
        "initLoginModule: initLoginModule launch complete $throwable"
    }
}
