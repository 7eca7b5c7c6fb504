/*
 * Holds one icon, a title, a subtitle and eight value texts for a result row, all passed in by a
 * subclass. The constructor sets up ViewDataBinding with the component, root and observed-field
 * count, then stores each of the eleven views in a final field.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ResultRowBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueOneText;
    @NonNull
    public final TextView valueTwoText;
    @NonNull
    public final TextView valueThreeText;
    @NonNull
    public final TextView valueFourText;
    @NonNull
    public final TextView valueFiveText;
    @NonNull
    public final TextView valueSixText;
    @NonNull
    public final TextView valueSevenText;
    @NonNull
    public final TextView valueEightText;

    /**
     * Ten of the eleven view arguments are TextViews, so their order is checked only by position.
     * Passing valueTwoText where valueOneText belongs still compiles but shows the values in the
     * wrong places.
     */
    protected ResultRowBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, final ImageView iconImage, final TextView titleText, final TextView subtitleText, final TextView valueOneText, final TextView valueTwoText, final TextView valueThreeText, final TextView valueFourText, final TextView valueFiveText, final TextView valueSixText, final TextView valueSevenText, final TextView valueEightText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.valueThreeText = valueThreeText;
        this.valueFourText = valueFourText;
        this.valueFiveText = valueFiveText;
        this.valueSixText = valueSixText;
        this.valueSevenText = valueSevenText;
        this.valueEightText = valueEightText;
    }
}
