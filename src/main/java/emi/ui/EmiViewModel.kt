/*
 * Fetches the EMI page through EmiUseCase on viewModelScope and publishes the outcome on result,
 * which holds null until a request finishes. Both fetch methods write the same LiveData, so
 * whichever call completes last sets what observers see.
 */
package emi.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.emi.usecase.EmiUseCase
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import models.pricing.EmiPageModel

class EmiViewModel(
    private val emiUseCase: EmiUseCase
): ViewModel() {

    private val resultData = MutableLiveData<RequestResult<EmiPageModel>>(null)
    val result : LiveData<RequestResult<EmiPageModel>> = resultData

    var courseId: String = ""

    fun getFirstEmi(
        courseId: String?,
        paymentStructure: String?,
        price: String?
    ) {
        // Null arguments are turned into empty strings before the use case is called.
        viewModelScope.launch {
            resultData.value = emiUseCase(
                courseId ?: "",
                paymentStructure ?: "",
                price ?: ""
            )
        }
    }

    fun getStudentEmi(courseId: String) {
        viewModelScope.launch {
            resultData.value = emiUseCase(courseId)
        }
    }
}
