/*
 * Holds the views of a daily-quiz subject layout as public final fields. A subclass finds the
 * views and calls the protected constructor, which first hands bindingComponent, root and
 * localFieldCount to ViewDataBinding and then sets each field once.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.layouts.SingleViewOnlyBinding;

/**
 * Base class of DailyQuizSubjectBinding: the views its layout holds, by id, and its variables.
 */
public abstract class OverlayRelativeBinding extends ViewDataBinding {
    public final View bottomShadow;
    public final RelativeLayout dailyQuizSubjectContainter;
    public final TextView dailyQuizSubjectSubTitle;
    public final TextView dailyQuizSubjectTitle;
    public final View divider;
    /**
     * This field is typed SingleViewOnlyBinding rather than as a view, so callers go through that
     * type to reach what it holds.
     */
    public final SingleViewOnlyBinding topShadow;

    protected OverlayRelativeBinding(Object bindingComponent, View root, int localFieldCount
            , View bottomShadow
            , RelativeLayout dailyQuizSubjectContainter
            , TextView dailyQuizSubjectSubTitle
            , TextView dailyQuizSubjectTitle
            , View divider
            , SingleViewOnlyBinding topShadow) {
        super(bindingComponent, root, localFieldCount);
        this.bottomShadow = bottomShadow;
        this.dailyQuizSubjectContainter = dailyQuizSubjectContainter;
        this.dailyQuizSubjectSubTitle = dailyQuizSubjectSubTitle;
        this.dailyQuizSubjectTitle = dailyQuizSubjectTitle;
        this.divider = divider;
        this.topShadow = topShadow;
    }
}
