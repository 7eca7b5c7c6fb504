/*
 * Builds the payments view model for one activity, giving it a new repository and a HyperServices
 * instance tied to that activity and its root content view.
 */
package allpayments.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment.repo.AllPaymentsRepo
import com.dornerio.tbapp.allPayments.activity.AllPaymentsActivity
import `in`.juspay.services.HyperServices

class AllPaymentsViewModelFactory (private val activity: AllPaymentsActivity): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever class is requested, this returns the payments view model cast to T.
        return AllPaymentsViewModel(
            AllPaymentsRepo(), HyperServices(
                activity, activity.findViewById(android.R.id.content)
            )
        ) as T
    }
}
