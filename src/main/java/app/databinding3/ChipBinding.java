/*
 * Abstract data binding base for a chip row: a Material chip with a title, an icon and two more
 * text views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBinding extends ViewDataBinding {

    @NonNull
    public final Chip chip;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * All five views are annotated non-null, and the constructor stores them exactly as given once
     * ViewDataBinding has recorded the component, the root and the observed-field count.
     */
    protected ChipBinding(Object _bindingComponent, View _root, int _localFieldCount, Chip chip
        , TextView titleText, ImageView icon, TextView textOne, TextView textTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chip = chip;
        this.titleText = titleText;
        this.icon = icon;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }
}
