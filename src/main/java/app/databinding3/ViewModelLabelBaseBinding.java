/*
 * Holds two TextViews, two ImageViews and two bound values: a CourseClickListener and a label
 * String. A concrete subclass must supply the setters for the bound values. The getters return
 * whatever was last stored in the protected fields, which stay null until something assigns them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import downloaded.courses.CourseClickListener;

public abstract class ViewModelLabelBaseBinding extends ViewDataBinding {
    protected downloaded.courses.CourseClickListener mViewModel;
    public downloaded.courses.CourseClickListener getViewModel() { return mViewModel; }
    protected String mLabel;
    public String getLabel() { return mLabel; }

    public final TextView titleText;


    public final TextView valueText;


    public final ImageView iconImage;


    public final ImageView arrowImage;


    protected ViewModelLabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView valueText
            , ImageView iconImage
            , ImageView arrowImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
    }

    /**
     * Abstract, so the subclass decides how the label is stored and applied; getLabel reads only
     * mLabel.
     */
    public abstract void setLabel(String label);

    /**
     * getViewModel returns mViewModel, so it reflects this setter's value only if the subclass
     * assigns that field.
     */
    public abstract void setViewModel(CourseClickListener viewModel);
}
