/*
 * Wraps fragment manager transactions and toolbar set-up for activities that host a screen
 * fragment. The add and replace helpers funnel into addFragment and replaceFragment, which drop a
 * null fragment and commit with state loss allowed. The other names are aliases that behave the
 * same. setupToolbar walks the window's decor view for the first appcompat Toolbar and falls back
 * to the activity title.
 */
package app.paging

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Fragment transactions and toolbar set-up shared by the activities that host one screen fragment. */
object FragmentHelper {

    /** Adds the fragment to the container. */
    @JvmStatic
    @JvmOverloads
    fun addFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment?, tag: String? = null) {
        // A null fragment is a silent no-op, so callers may pass the result of a lookup that found
        // nothing.
        if (fragment == null) return
        // commitAllowingStateLoss lets the commit run after the activity has saved its state
        // instead of throwing; the change can then be lost if the activity is restored from that
        // state.
        activity.supportFragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss()
    }

    @JvmStatic
    @JvmOverloads
    fun add(activity: FragmentActivity, containerViewId: Int, fragment: Fragment?, tag: String? = null) =
        addFragment(activity, containerViewId, fragment, tag)

    /** Adds the fragment with a fade. */
    @JvmStatic
    @JvmOverloads
    fun addFragmentWithAnim(activity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String? = null) {
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .add(containerId, fragment, tag)
            .commitAllowingStateLoss()
    }

    /** Adds the fragment unless one with the same tag is already attached. */
    @JvmStatic
    @JvmOverloads
    fun attachFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String? = null) {
        // With a null tag no check is made, so the fragment is always added; the lookup sees only
        // transactions already executed, not pending commits.
        if (tag != null && activity.supportFragmentManager.findFragmentByTag(tag) != null) return
        addFragment(activity, containerId, fragment, tag)
    }

    /** Replaces whatever the container shows with the fragment. */
    @JvmStatic
    @JvmOverloads
    fun replaceFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment?, tag: String? = null) {
        if (fragment == null) return
        activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
    }

    @JvmStatic
    @JvmOverloads
    fun showFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment?, tag: String? = null) =
        replaceFragment(activity, containerId, fragment, tag)

    @JvmStatic
    fun showFragmentWithTag(activity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String) =
        replaceFragment(activity, containerId, fragment, tag)

    @JvmStatic
    @JvmOverloads
    fun loadFragment(activity: FragmentActivity, containerResId: Int, fragment: Fragment, tag: String? = null) =
        replaceFragment(activity, containerResId, fragment, tag)

    @JvmStatic
    fun show(activity: FragmentActivity, fragment: Fragment) {
        // Meant for a fragment already added to this activity's fragment manager; show and hide
        // only toggle its visibility.
        activity.supportFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
    }

    @JvmStatic
    fun hide(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }

    @JvmStatic
    fun setOrientation(activity: FragmentActivity, orientation: Int) {
        // Takes an ActivityInfo screen-orientation constant; a change can recreate the activity.
        activity.requestedOrientation = orientation
    }

    /** Puts the title and subtitle on the activity's toolbar; its navigation button runs [onBack]. */
    @JvmStatic
    fun setupToolbar(activity: FragmentActivity, title: String?, subtitle: String?, onBack: () -> Unit) {
        val toolbar = findToolbar(activity.window.decorView)
        if (toolbar != null) {
            toolbar.title = title
            // An empty subtitle becomes null so the toolbar shows no blank subtitle line.
            toolbar.subtitle = subtitle?.takeIf { it.isNotEmpty() }
            toolbar.setNavigationOnClickListener { onBack() }
        } else {
            // Without a toolbar only the title is applied; the subtitle and onBack are dropped.
            activity.title = title
        }
    }

    @JvmStatic
    fun setToolbar(activity: FragmentActivity, title: String?, subtitle: String?, onBack: () -> Unit) =
        setupToolbar(activity, title, subtitle, onBack)

    @JvmStatic
    fun setupActionBar(activity: FragmentActivity, title: String?, subtitle: String?, onBack: () -> Unit) =
        setupToolbar(activity, title, subtitle, onBack)

    /** Asks before leaving the screen; [handler] runs when the user confirms. */
    @JvmStatic
    fun showBackPressDialog(activity: FragmentActivity, title: String?, subtitle: String?, handler: () -> Unit) {
        // An empty subtitle gives a dialog with no message; Cancel has no listener and only
        // dismisses.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(subtitle?.takeIf { it.isNotEmpty() })
            .setPositiveButton(android.R.string.ok) { _, _ -> handler() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun findToolbar(view: View): Toolbar? {
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            // Children are searched in index order and the first match returns, so with several
            // toolbars the first in a depth-first walk wins.
            for (i in 0 until view.childCount) findToolbar(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}

/**
 * Adds with no tag, so the fragment can't later be found by tag or guarded by attachFragment.
 */
fun FragmentActivity.addFragment(containerId: Int, fragment: Fragment?) =
    FragmentHelper.addFragment(this, containerId, fragment)
