/*
 * Keeps a sliding window of days for a timetable and loads the scheduled classes inside it from
 * StudyPlanSelectRepo. initModulesFromNow or initModulesFromDates pick the next block from the
 * stored startDate and endDate, turn its bounds into text through extractYear, parseMonth and
 * extractDay, and pass that text to getModules. getModules runs the repository call and posts
 * Success or Error to modulesLiveData. The first call builds the initial window; each later call
 * adds three days forward or backward and moves startDate or endDate outward to match.
 * getClassResponse separately fetches a class's pair of dates and posts it or an error message.
 */
package app.timetable

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.StudyPlanSelectRepo

import java.util.Date

import kotlinx.coroutines.launch

/**
 * Resources is used only to construct the StudyPlanSelectRepo.
 */
class SelvoLiaTimetableViewModel(private val resources: Resources): ViewModel() {

    // Timetable Modules LiveData
    val modulesLiveData: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    // Class DatesLiveData
    val classDatesLiveData: MutableLiveData<Pair<String, String>> = MutableLiveData()

    // ErrorLiveData
    val errorLiveData: MutableLiveData<String> = MutableLiveData()

    private val repository: StudyPlanSelectRepo = StudyPlanSelectRepo(resources)

    /**
     * startDate and endDate are the outer bounds of all days requested so far; later loads read
     * them to choose the next block and then move one of them outward.
     */
    var startDate: Date = Date()
        private set

    var endDate: Date = Date()
        private set

    var loadStarted = false

    /**
     * The presentFrom and presentTo fields hold the year text, the (two-digit number, three-letter
     * name) month pair and the day text of the block most recently requested.
     */
    private var presentFromYear = ""

    private var presentFromMonth = Pair("", "")

    private var presentFromDay = ""

    private var presentToYear = ""

    private var presentToMonth = Pair("", "")

    private var presentToDay = ""

    /**
     * Shared by both init methods, so whichever runs first builds the initial window and the other
     * then only extends it.
     */
    private var isFirstLoad = true

    /**
     * Passed to the repository as includeCurrentClass; it stays true until initModulesFromNow has
     * issued its first request.
     */
    private var includeCurrentModule = true

    /**
     * presentModuleFrom and presentModuleTo bound only the block being requested now, unlike
     * startDate and endDate.
     */
    private var presentModuleFrom = Date()

    private var presentModuleTo = Date()

    /**
     * The request runs on viewModelScope, so it is cancelled with the ViewModel; any exception is
     * caught, printed and posted as RequestResult.Error rather than thrown.
     */
    private fun getModules(classId: String, className: String, fromDate: String, toDate: String, includeCurrentClass: Boolean, forceReload: Boolean){
        viewModelScope.launch {
            try{
                val response = repository.getScheduledClassesForTimetableView(classId, className, fromDate, toDate, includeCurrentClass, forceReload)
                // loadStarted is cleared once the request finishes, on success or on error, so
                // later initModules calls can load again.
                loadStarted = false
                modulesLiveData.value = RequestResult.Success(response)
            }catch (e: Exception){
                e.printStackTrace()
                loadStarted = false
                modulesLiveData.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Posts Loading on modulesLiveData before the request; the outcome goes to classDatesLiveData
     * or to errorLiveData instead.
     */
    fun getClassResponse(classId: String){
        viewModelScope.launch {
            try{
                modulesLiveData.value = RequestResult.Loading("")
                val data = repository.getClassResponse(classId)
                // A null or empty side ends here with the same message as an invalid date, so
                // observers see one error for both cases.
                if(data.first.isNullOrEmpty() || data.second.isNullOrEmpty())
                    errorLiveData.value = "Invalid Dates"
                else{
                    // Both dates must pass AppUtils.isValidServerDate before the pair is posted.
                    if(AppUtils.isValidServerDate(data.first)){
                        if(AppUtils.isValidServerDate(data.second)){
                            classDatesLiveData.value = data
                        }else errorLiveData.value = "Invalid Dates"
                    }else errorLiveData.value = "Invalid Dates"
                }
            }catch (e: Exception){
                e.printStackTrace()
                errorLiveData.value = "Invalid Dates"
            }
        }
    }

    /**
     * Expects Date.toString() text, whose characters 8 and 9 are the zero-padded day of month;
     * shorter input throws StringIndexOutOfBoundsException.
     */
    fun extractDay(date: String): String{
        return date.substring(8, 10)
    }

    /**
     * Reads the three-letter month at characters 4 to 6 of Date.toString() text and returns its
     * two-digit number with the abbreviation as given, e.g. Oct gives (10, Oct). Matching ignores
     * case, and any text not listed falls through to 12.
     */
    fun parseMonth(date: String): Pair<String, String>{
        val month = date.substring(4, 7)
        return when {
            month.lowercase() ==  "jan" -> return Pair("01", month)
            month.lowercase() ==  "feb" -> return Pair("02", month)
            month.lowercase() ==  "mar" -> return Pair("03", month)
            month.lowercase() ==  "apr" -> return Pair("04", month)
            month.lowercase() ==  "may" -> return Pair("05", month)
            month.lowercase() ==  "jun" -> return Pair("06", month)
            month.lowercase() ==  "jul" -> return Pair("07", month)
            month.lowercase() ==  "aug" -> return Pair("08", month)
            month.lowercase() ==  "sep" -> return Pair("09", month)
            month.lowercase() ==  "oct" -> return Pair("10", month)
            month.lowercase() ==  "nov" -> return Pair("11", month)
            else -> return Pair("12", month)
        }
    }

    /**
     * The year is the last four characters of Date.toString() text.
     */
    fun extractYear(date: String): String{
        return date.substring(date.length - 4, date.length)
    }

    /**
     * On the first call, forward anchors the window at startingDate and ends it nine days later,
     * ten days counting both ends, while backward anchors at endingDate and starts nine days
     * earlier; the other date is ignored. Later calls ignore both dates and extend the stored
     * window by three days.
     */
    fun initModulesFromDates(classId: String, className: String, startingDate: Date, endingDate: Date, forward: Boolean, forceReload: Boolean){
        // Only one load runs at a time: calls are dropped until getModules finishes and clears
        // loadStarted.
        if(!loadStarted) {
            loadStarted = true
            if (isFirstLoad) {
                isFirstLoad = false
                if (forward) {
                    startDate = DateUtils2.getCalendar(startingDate).time
                    startDate.toString()
                    // 9 * 86400000 is nine days in milliseconds; as an Int it is 777,600,000,
                    // below Int.MAX_VALUE, and is widened to Long when added to startDate.time.
                    endDate = Date(startDate.time + 9 * 86400000)
                    endDate =
                        DateUtils2.getCalendar(endDate).time
                    endDate.toString()
                    presentModuleFrom = startDate
                    presentModuleTo = endDate
                } else {
                    endDate = DateUtils2.getCalendar(endingDate).time
                    endDate.toString()
                    startDate = Date(endDate.time - 9 * 86400000)
                    startDate =
                        DateUtils2.getCalendar(startDate).time
                    startDate.toString()
                    presentModuleFrom = startDate
                    presentModuleTo = endDate
                }
            } else {
                if (forward) {
                    presentModuleFrom =
                        DateUtils2.getCalendar(Date(endDate.time + 1 * 86400000)).time
                    presentModuleFrom.toString()
                    presentModuleTo = DateUtils2.getCalendar(Date(endDate.time + 3 * 86400000)).time
                    endDate.toString()
                    endDate = presentModuleTo
                } else {
                    // Backward step mirrors the forward one: startDate minus three days through
                    // startDate minus one, then startDate moves back to the block start.
                    presentModuleTo = DateUtils2.getCalendar(Date(startDate.time - 1 * 86400000)).time
                    endDate.toString()
                    presentModuleFrom =
                        DateUtils2.getCalendar(Date(startDate.time - 3 * 86400000)).time
                    presentModuleFrom.toString()
                    startDate = presentModuleFrom
                }
            }

            // The parts come from Date.toString(), which renders in the JVM default time zone.
            presentFromYear = extractYear(presentModuleFrom.toString())
            presentFromMonth = parseMonth(presentModuleFrom.toString())
            presentFromDay = extractDay(presentModuleFrom.toString())
            presentToYear = extractYear(presentModuleTo.toString())
            presentToMonth = parseMonth(presentModuleTo.toString())
            presentToDay = extractDay(presentModuleTo.toString())

            // The request spans whole days, from 00:00:00 on the first day to 23:59:59 on the
            // last, both written with a +05:30 offset.
            getModules(
                classId,
                className,
                "$presentFromYear-${presentFromMonth.first}-${presentFromDay}T00:00:00+05:30",
                "$presentToYear-${presentToMonth.first}-${presentToDay}T23:59:59+05:30",
                includeCurrentModule,
                forceReload
            )
        }
    }

    /**
     * Same flow as initModulesFromDates, but the first call is anchored at the current time: start
     * three days back and end eight days after that, i.e. today minus 3 to today plus 5, nine days
     * counting both ends.
     */
    fun initModulesFromNow(classId: String, className: String, forward: Boolean, forceReload: Boolean){
        if(!loadStarted) {
            loadStarted = true
            if (isFirstLoad) {
                isFirstLoad = false
                startDate = Date()
                // First range starts three days before today
                startDate = Date(startDate.time - 3 * 86400000)
                startDate = DateUtils2.getCalendar(startDate).time
                startDate.toString()
                endDate = Date(startDate.time + 8 * 86400000)
                endDate =
                    DateUtils2.getCalendar(endDate).time
                endDate.toString()
                presentModuleFrom = startDate
                presentModuleTo = endDate
            } else {
                // Later calls step by the same three-day blocks as initModulesFromDates.
                if (forward) {
                    presentModuleFrom =
                        DateUtils2.getCalendar(Date(endDate.time + 1 * 86400000)).time
                    presentModuleFrom.toString()
                    presentModuleTo = DateUtils2.getCalendar(Date(endDate.time + 3 * 86400000)).time
                    endDate.toString()
                    endDate = presentModuleTo
                } else {
                    presentModuleTo = DateUtils2.getCalendar(Date(startDate.time - 1 * 86400000)).time
                    endDate.toString()
                    presentModuleFrom =
                        DateUtils2.getCalendar(Date(startDate.time - 3 * 86400000)).time
                    presentModuleFrom.toString()
                    startDate = presentModuleFrom
                }
            }

            presentFromYear = extractYear(presentModuleFrom.toString())
            presentFromMonth = parseMonth(presentModuleFrom.toString())
            presentFromDay = extractDay(presentModuleFrom.toString())
            presentToYear = extractYear(presentModuleTo.toString())
            presentToMonth = parseMonth(presentModuleTo.toString())
            presentToDay = extractDay(presentModuleTo.toString())

            getModules(
                classId,
                className,
                "$presentFromYear-${presentFromMonth.first}-${presentFromDay}T00:00:00+05:30",
                "$presentToYear-${presentToMonth.first}-${presentToDay}T23:59:59+05:30",
                includeCurrentModule,
                forceReload
            )
            // Cleared once the request has been launched, not when it finishes, so later requests
            // from either init method pass false.
            includeCurrentModule = false
        }
    }
}
