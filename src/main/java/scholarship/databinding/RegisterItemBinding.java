/*
 * Holds the views of a register item layout: three ConstraintLayout sections and the text and
 * image views inside them. The constructor stores each view once as a final field.
 */
package scholarship.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RegisterItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout freeLayout;
    @NonNull
    public final TextView freeText;
    @NonNull
    public final ConstraintLayout scholarshipUserLayout;
    @NonNull
    public final ImageView scholarshipUserImage;
    @NonNull
    public final TextView scholarshipUserText;
    @NonNull
    public final ConstraintLayout viewCourseLayout;
    @NonNull
    public final TextView viewCourseText;
    @NonNull
    public final TextView scholarshipTitleText;
    @NonNull
    public final TextView winScholarshipText;

    /**
     * Arguments are matched by position and ordered differently from the fields. For example,
     * scholarshipTitleText comes fourth and viewCourseText eighth, so a subclass must follow this
     * order exactly.
     */
    protected RegisterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout freeLayout
        , TextView freeText
        , ConstraintLayout scholarshipUserLayout
        , TextView scholarshipTitleText
        , ConstraintLayout viewCourseLayout
        , ImageView scholarshipUserImage
        , TextView scholarshipUserText
        , TextView viewCourseText
        , TextView winScholarshipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freeLayout = freeLayout;
        this.freeText = freeText;
        this.scholarshipUserLayout = scholarshipUserLayout;
        this.scholarshipTitleText = scholarshipTitleText;
        this.viewCourseLayout = viewCourseLayout;
        this.scholarshipUserImage = scholarshipUserImage;
        this.scholarshipUserText = scholarshipUserText;
        // winScholarshipText and viewCourseText are assigned in the reverse of their parameter
        // order. This has no effect, because each assignment is independent.
        this.winScholarshipText = winScholarshipText;
        this.viewCourseText = viewCourseText;
    }

}
