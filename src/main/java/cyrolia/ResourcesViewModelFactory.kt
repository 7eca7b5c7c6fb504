package cyrolia

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.zalsatix.repo.CyroLiaRepo

class ResourcesViewModelFactory(private val resources: Resources) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * Always builds CyroLiaSharedViewModel whatever modelClass asks for; the unchecked cast
     * fails at the caller if another type is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CyroLiaSharedViewModel(
            repository = CyroLiaRepo(
                resources
            )
        ) as T
}
