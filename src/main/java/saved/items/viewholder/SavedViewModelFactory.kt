package saved.items.viewholder

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.zalsatix.ZalsaTixSharedViewModel
import app.zalsatix.repo.ZalsaTixRepo
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository

/**
 * The class parameter is ignored; every request gets a ZalsaTixSharedViewModel, so asking for
 * another type fails at its first use.
 */
class SavedViewModelFactory(private val resources: Resources) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Built with the factory but never passed to the view model.
     */
    private val repository = CommonFeedbackRepository()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        ZalsaTixSharedViewModel(
            ZalsaTixRepo(
                resources
            )
        ) as T
}
