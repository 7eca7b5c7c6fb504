/*
 * Builds the bottom sheet's view model. The factory creates one repository from the given
 * Resources. create returns a TBPassBottomSheetViewModel on that shared repository with new use
 * cases on each call, whatever class is requested.
 */
package pass.ui

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.TBPassBottomSheetRepository
import draveto.GetBestCouponUseCase
import app.evmevio.SuperCommonRepo
import daltevia.DalteViaOverviewUseCase

class PassViewModelFactory(resources: Resources) : ViewModelProvider.NewInstanceFactory() {
    private val repoPass: TBPassBottomSheetRepository = TBPassBottomSheetRepository(resources)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TBPassBottomSheetViewModel(repoPass, GetBestCouponUseCase(SuperCommonRepo()), DalteViaOverviewUseCase()) as T
    }

}
