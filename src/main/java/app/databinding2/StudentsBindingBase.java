/*
 * Keeps twelve views of a students layout in public final fields. They are three avatar images, a
 * StudentsImgsCircleView, five texts, a LinearLayout and two ConstraintLayouts. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores each
 * view once. The class keeps no data variables or dirty state, so subclasses and callers fill the
 * views directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.customviews.StudentsImgsCircleView;

public abstract class StudentsBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView avatarOne;
    public final TextView titleView;
    public final ImageView avatarTwo;
    public final ImageView avatarThree;
    public final LinearLayout chipLayout;
    public final ConstraintLayout countLayout;
    public final TextView countView;
    public final TextView subtitleView;
    public final StudentsImgsCircleView studentsCircleView;
    public final TextView footerView;
    public final TextView actionView;
    /**
     * The list mixes five TextViews, three ImageViews and two ConstraintLayouts. A subclass
     * passing views out of order still compiles, so it must follow this parameter order one for
     * one.
     */
    protected StudentsBindingBase(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout, ImageView avatarOne, TextView titleView, ImageView avatarTwo
        , ImageView avatarThree, LinearLayout chipLayout, ConstraintLayout countLayout, TextView countView
        , TextView subtitleView, StudentsImgsCircleView studentsCircleView, TextView footerView, TextView actionView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarOne = avatarOne;
        this.titleView = titleView;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.chipLayout = chipLayout;
        this.countLayout = countLayout;
        this.countView = countView;
        this.subtitleView = subtitleView;
        this.studentsCircleView = studentsCircleView;
        this.footerView = footerView;
        this.actionView = actionView;
    }
}
