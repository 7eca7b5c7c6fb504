package app.onboarding.targets

import android.content.Context
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.ui.OnboardingDiffCallback

/** Base of the onboarding lists of targets; OnboardingItemDecoration spaces the targets in them. */
abstract class TargetAdapter(context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(OnboardingDiffCallback(context)) {

    public override fun getItem(position: Int): Any = super.getItem(position)
}
