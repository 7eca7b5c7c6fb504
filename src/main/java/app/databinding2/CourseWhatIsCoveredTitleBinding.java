package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of the "what is covered" title (layout item_skill_course_what_is_covered_title): the title and the group the skill chips go in.
 */
public abstract class CourseWhatIsCoveredTitleBinding extends ViewDataBinding {
    public final TextView titleTv;
    public final ChipGroup learnSkillsLayout;

    protected CourseWhatIsCoveredTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv, ChipGroup learnSkillsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.learnSkillsLayout = learnSkillsLayout;
    }
}
