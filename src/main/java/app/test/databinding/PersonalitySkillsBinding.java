/*
 * Keeps final references to a RecyclerView, a ProgressBar and a title TextView from one layout,
 * set only by the protected constructor, which a subclass calls with views taken from its mapped
 * view tree.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PersonalitySkillsBinding extends ViewDataBinding {
    public final RecyclerView personalitySkillsRv;

    public final ProgressBar progressBar;

    public final TextView titleTv;

    protected PersonalitySkillsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView personalitySkillsRv, ProgressBar progressBar,
            TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.personalitySkillsRv = personalitySkillsRv;
        this.progressBar = progressBar;
        this.titleTv = titleTv;
    }
}
