/*
 * Holds the views of a result-details layout, with title, subtitle, footer and summary texts, six
 * value texts and one icon, as public final fields that a subclass sets once through the protected
 * constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ResultDetailsBinding extends ViewDataBinding {

    // views
    public final TextView titleText;


    public final TextView subtitleText;


    public final TextView footerText;


    /**
     * The six value fields are distinguished only by their position in the constructor, so the
     * subclass must pass the slots in that exact order.
     */
    public final TextView firstValueText;


    public final TextView secondValueText;


    public final TextView thirdValueText;


    public final TextView fourthValueText;


    public final TextView fifthValueText;


    public final TextView sixthValueText;


    /**
     * The only non-text view here; each other field is a TextView.
     */
    public final ImageView iconView;


    public final TextView summaryText;

    /**
     * Stores the eleven views in parameter order without checks, and passes localFieldCount on to
     * ViewDataBinding.
     */
    protected ResultDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , TextView subtitleText
        , TextView footerText
        , TextView firstValueText
        , TextView secondValueText
        , TextView thirdValueText
        , TextView fourthValueText
        , TextView fifthValueText
        , TextView sixthValueText
        , ImageView iconView
        , TextView summaryText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.firstValueText = firstValueText;
        this.secondValueText = secondValueText;
        this.thirdValueText = thirdValueText;
        this.fourthValueText = fourthValueText;
        this.fifthValueText = fifthValueText;
        this.sixthValueText = sixthValueText;
        this.iconView = iconView;
        this.summaryText = summaryText;
    }
}
