package lessonmodules

import androidx.lifecycle.ViewModel

/**
 * The lesson's module list, kept at the activity's scope so that a lesson-modules sheet opened
 * again on the same screen shows the list an earlier sheet loaded.
 */
class ModuleViewModel : ViewModel() {

    private var modules: List<Any> = emptyList()

    fun getModules(): List<Any> = modules

    fun setModules(modules: List<Any>) {
        this.modules = modules
    }

    /** The stream URL a skill course's lesson records before its entity details are requested. */
    private var streamUrl: String? = null

    fun setStreamUrl(url: String) {
        streamUrl = url
    }
}
