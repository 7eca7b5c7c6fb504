/*
 * Holds typed references to the ten views of an expanded course layout: four ConstraintLayout
 * containers, two images and four text views, each in a final field, so a binding keeps the same
 * views for its lifetime. Subclasses look up the views and pass them in through the constructor.
 * The parameter order differs from the field order, so arguments must be matched by position in
 * the parameter list.
 */
package app.databinding2;

import android.view.View;

public abstract class ExpandedCourseBaseBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clFirst;
    public final androidx.constraintlayout.widget.ConstraintLayout clInfo;
    public final androidx.constraintlayout.widget.ConstraintLayout clSecond;
    public final androidx.constraintlayout.widget.ConstraintLayout clThird;
    public final android.widget.ImageView ivIcon;
    public final android.widget.ImageView ivThird;
    public final android.widget.TextView tvFirst;
    public final android.widget.TextView tvSecond;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvTitle;

    protected ExpandedCourseBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvTitle
        , androidx.constraintlayout.widget.ConstraintLayout clInfo
        , android.widget.TextView tvSubtitle
        , androidx.constraintlayout.widget.ConstraintLayout clFirst
        , androidx.constraintlayout.widget.ConstraintLayout clSecond
        , androidx.constraintlayout.widget.ConstraintLayout clThird
        , android.widget.TextView tvFirst
        , android.widget.TextView tvSecond
        , android.widget.ImageView ivThird
    ) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.clFirst = clFirst;
        this.clInfo = clInfo;
        this.clSecond = clSecond;
        this.clThird = clThird;
        this.ivIcon = ivIcon;
        this.ivThird = ivThird;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }
}
