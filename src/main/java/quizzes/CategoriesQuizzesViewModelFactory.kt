/*
 * Builds a CategoriesQuizzesViewModel with a new ExamRepo made from the given Resources, passing
 * the exam and category IDs through.
 */
package quizzes

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dashboard.ExamRepo

class CategoriesQuizzesViewModelFactory(private val context: Context,
                                        private val examId:String,
                                        private val categoryId:String,
                                        private val resources: Resources):ViewModelProvider.NewInstanceFactory(){

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns this one type whatever modelClass is requested, so the unchecked cast succeeds
        // only for CategoriesQuizzesViewModel or its supertypes.
        return CategoriesQuizzesViewModel(context, ExamRepo(resources), examId, categoryId) as T
    }
}
