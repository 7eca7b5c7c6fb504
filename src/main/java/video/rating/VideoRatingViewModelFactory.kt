/*
 * Builds a VideoRatingDialogViewModel from the given context and repository for ViewModelProvider.
 * Because the cast is unchecked, this model is returned whatever class is requested.
 */
package video.rating

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.CourseVideoRepo

class VideoRatingViewModelFactory(private val context: Context, private val courseVideoRepo: CourseVideoRepo) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VideoRatingDialogViewModel(context, courseVideoRepo) as T
    }
}
