/*
 * Holds a root ConstraintLayout, title and subtitle TextViews and an ImageView of one layout as
 * public final fields. The constructor stores what a subclass passes. TitleBindingImpl2 takes
 * rootLayout straight from this class instead of keeping its own root field.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final TextView subTitleTv;

    public final TextView titleTv;

    /** The open-category arrow of unselected_exam_category_item (UnselectedExamCategoryViewHolder). */
    public final ImageView bottomIv;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ConstraintLayout rootLayout, TextView subTitleTv, TextView titleTv,
                           ImageView bottomIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
        this.bottomIv = bottomIv;
    }
}
