/*
 * Keeps the single title view of its layout as a public final field, set once through the
 * constructor by a subclass that has already found it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of layout skill_academy_course_project_title_item: the project section's title.
 */
public abstract class ShimmerItemLayout extends ViewDataBinding {
    public final TextView projectTitle;

    protected ShimmerItemLayout(Object _bindingComponent, View _root, int _localFieldCount,
            TextView projectTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.projectTitle = projectTitle;
    }
}
