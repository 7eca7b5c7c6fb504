/*
 * Declares what a dashboard screen must provide: its host activity and fragment, mutable blog post
 * and bookmark collections, and a tips popup. It also takes display commands for errors, title,
 * counts, scroll position, search field binding, refresh, state restore and bottom sheets picked
 * by a CardFactory view type. Callers drive the screen only through these members.
 */
package app.dashboard2

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.tips.ui.DashboardTipsPopup
import com.dornerio.tbapp.android.home.dashboard.CardFactory
import com.dornerio.tbapp.models.misc.BlogPost

interface DashboardView {
    val activity: AppCompatActivity
    val fragment: Fragment
    var blogPosts: ArrayList<BlogPost>
    var bookmarks: HashMap<String, Boolean>

    val presenter: DashboardTipsPopup

    fun showError(errorMsg: String)

    fun setScrollPosition(position: Int)

    fun bindSearchField(layout: EditText)

    fun setTitle(title: String)

    fun updateCount(count: Int)

    fun refresh()

    fun restoreState(scrollPosition: Int, savedInstanceState: Bundle?)

    fun showBottomSheet(viewType: CardFactory.ViewType)

    fun setBlogCount(count: Int)
}
