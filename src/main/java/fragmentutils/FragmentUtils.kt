package fragmentutils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.paging.FragmentHelper

/** Adds [fragment] to this activity's container [containerId] under [tag]. */
fun FragmentActivity.addFragment(containerId: Int, fragment: Fragment, tag: String? = null) =
    FragmentHelper.addFragment(this, containerId, fragment, tag)
