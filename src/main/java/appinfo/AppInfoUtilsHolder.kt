package appinfo

import com.dornerio.tbapp.base.utils.AppInfoUtils

/**
 * Run once at start, after the application holder is set: gives AppInfoUtils the application.
 */
object AppInfoUtilsHolder {
    fun initialize() {
        AppInfoUtils.init(app.core.AppContextHolder.application)
    }
}
