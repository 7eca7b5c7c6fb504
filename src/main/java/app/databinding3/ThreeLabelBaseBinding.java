/*
 * Holds typed references to four TextViews and one ImageView. A concrete subclass supplies them,
 * and they are kept in final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeLabelBaseBinding extends ViewDataBinding {

    public final TextView firstLabel;


    public final ImageView iconImage;


    public final TextView secondLabel;


    public final TextView thirdLabel;


    public final TextView fourthLabel;

    /**
     * The four TextView parameters share a type, so only the caller's argument order maps each
     * view to the right label field.
     */
    protected ThreeLabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstLabel
            , ImageView iconImage
            , TextView secondLabel
            , TextView thirdLabel
            , TextView fourthLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.iconImage = iconImage;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

}
