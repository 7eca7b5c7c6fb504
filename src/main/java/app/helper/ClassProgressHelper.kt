package app.helper

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.selvoLia.ClassSummary
import com.dornerio.tbapp.models.selvoLia.schedule.Section

class ClassProgressHelper {
    companion object {
        /**
         * Check if a module is available based on the current time and start time of the module
         */
        fun isAvailable(currentTime: String, availableFrom: String, availableNow: Boolean = false): Boolean {
            // availableNow returns true without parsing either time.
            if (availableNow) return true
            var isAvailable = false
            val currTime = AppUtils.parseServerTime(currentTime)
            val modStartTime = AppUtils.parseServerTime(availableFrom)
            // Strict comparison: a module whose start equals the current time is not yet
            // available.
            if (currTime.after(modStartTime)) {
                isAvailable = true
            }
            return isAvailable
        }

        /**
         * Returns number of modules in a module/class
         */
        fun countModules(item: Section): Int {
            val moduleCount = item.metadata.moduleCount
            var modCount = 0
            // A null moduleCount gives 0. Otherwise the result is the sum of all ten module-type
            // counts.
            moduleCount?.let {
                modCount = it.doubtClass
                        .plus(it.liveClass)
                        .plus(it.quiz)
                        .plus(it.test)
                        .plus(it.video)
                        .plus(it.notes)
                        .plus(it.practice)
                        .plus(it.lessons)
                        .plus(it.assignment)
                        .plus(it.codingProblem)
            }
            return modCount
        }

        /**
         * @param classModules - modules for a particular course
         * @param sectionId - section Id used to filter out the completed modules from all modules
         * Returns number of completed module corresponding to sectionId
         */
        fun countCompletedModules(classModules: ClassSummary?, sectionId: String): Int {
            // Counts modules whose status is exactly "complete" in every section with a matching
            // id. A null summary, null sections or null modules contribute 0.
            classModules?.let { classSummary ->
                return classSummary.sections?.sumBy {
                    if (it.id == sectionId && it.modules != null) {
                        it.modules!!.sumBy { module ->
                            if (module.status == "complete") {
                                1
                            } else {
                                0
                            }
                        }
                    } else {
                        0
                    }
                } ?: 0 // when sections is null
            } ?: return 0 // when classModules is null
        }
    }
}
