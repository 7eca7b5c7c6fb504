/*
 * Binds the "ask your doubt" card in a doubts list. A click only posts an ask_new_doubt
 * AnalyticsEvent on the default EventBus and leaves any response to its subscribers. The right
 * icon loads the stored profile image URL.
 */
package app.doubts.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.doubt.databinding.DoubtCardBaseBinding
import app.doubts.ui2.AnalyticsEvent
import app.prefs.AppPrefs
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.doubt.R

class AskDoubtViewHolder(private val binding: DoubtCardBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // The whole card is the click target, and the clicked view is not passed on.
        binding.root.setOnClickListener {
            onAskDoubtClick(it)
        }

        with(binding.rightIcon) {
            ImageUtils.loadPlaceholderImage(this.context, this, AppPrefs.getProfileImageURL())
        }
    }

    private fun onAskDoubtClick(view: View) {
        de.greenrobot.event.EventBus.getDefault().post(AnalyticsEvent("ask_new_doubt"))
    }

    companion object Factory {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, fragmentManager: FragmentManager): AskDoubtViewHolder {
            val binding: DoubtCardBaseBinding =
                DataBindingUtil.inflate(inflater, R.layout.ask_your_doubt_layout, viewGroup, false)
            return AskDoubtViewHolder(binding)
        }
    }
}
