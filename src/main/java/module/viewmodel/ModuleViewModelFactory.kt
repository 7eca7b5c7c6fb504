package module.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.CourseRepo

class ModuleViewModelFactory(
    private val resources: Resources
) : ViewModelProvider.NewInstanceFactory() {
/*VIEW MODEL FACTORY SO THAT THE REPO CAN BE RETRIEVED*/
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ModuleStateHandlingViewModel(CourseRepo(resources)) as T
    }

}
