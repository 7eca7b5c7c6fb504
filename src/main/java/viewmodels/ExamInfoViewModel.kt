package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.models.ralneRa.info.ChildPage
import com.dornerio.tbapp.models.ralneRa.info.ExamUpdateAndInfoData

/**
 * Shared by the exam's "Updates & Info" page and its important links sheet (both scoped to the
 * activity): the page hands over its loaded data, the sheet hands back the child page picked.
 */
class ExamInfoViewModel : ViewModel() {

    private val examUpdateAndInfoData = MutableLiveData<ExamUpdateAndInfoData>()
    private val selectedChildPage = MutableLiveData<ChildPage?>()

    fun getExamUpdateAndInfoData(): LiveData<ExamUpdateAndInfoData> = examUpdateAndInfoData

    fun setExamUpdateAndInfoData(data: ExamUpdateAndInfoData) {
        if (examUpdateAndInfoData.value != data) examUpdateAndInfoData.value = data
    }

    fun getSelectedChildPage(): LiveData<ChildPage?> = selectedChildPage

    fun onChildPageSelected(childPage: ChildPage) {
        selectedChildPage.value = childPage
    }
}
