package dynamicmodule

import android.content.Context

/**
 * Checks and requests the app's on-demand feature modules (the PDF viewer screens ask for
 * "dynamic_pdfviewer_module"). A module counts as installed when its split APK is part of the
 * running install. This build ships no module delivery service, so a download request cannot
 * fetch anything: it reports the module's installed state to the screen's callback at once.
 */
class DynamicModuleDownloadUtil private constructor(
    private val context: Context,
    private val callback: Callback?,
    private val listener: Listener?
) {

    /** Told whether a requested module is now available. */
    interface Callback {
        fun onModuleDownloaded(isSuccess: Boolean)
    }

    /** Told whether a requested module has been installed. */
    interface Listener {
        fun onModuleInstallResult(show: Boolean)
    }

    constructor(context: Context, callback: Callback) : this(context, callback, null)

    constructor(context: Context, listener: Listener) : this(context, null, listener)

    fun isModuleInstalled(moduleName: String): Boolean =
        context.applicationInfo.splitNames?.contains(moduleName) == true

    /** Requests the module; [showProgress] is for a delivery that shows its progress. */
    fun downloadModule(moduleName: String, showProgress: Boolean = true) {
        val installed = isModuleInstalled(moduleName)
        callback?.onModuleDownloaded(installed)
        listener?.onModuleInstallResult(installed)
    }

    /**
     * Fetches the module ahead of use without telling the screen; with no delivery service there
     * is nothing to fetch.
     */
    @Suppress("UNUSED_PARAMETER")
    fun prefetchModule(moduleName: String, showProgress: Boolean = false) = Unit
}
