/*
 * Builds a LoginViewModel backed by a new LoginSignupRepo for whatever ViewModel class is
 * requested, with an unchecked cast to T.
 */
package app.login.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.LoginSignupRepo

class StudyViewModelFactory(private val activity: FragmentActivity? = null) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LoginViewModel(LoginSignupRepo()) as T
    }
}
