/*
 * Abstract data binding base for a layout of repeated icon-and-text rows, made of six
 * LinearLayouts, five ImageViews and five TextViews. Each field is final and non-null, and the
 * subclass constructor sets it once after ViewDataBinding takes the component, the root and the
 * observed-field count. The class holds no state beyond these references and defines no binding
 * logic, so whoever holds the binding fills the rows.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearItemsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final LinearLayout layoutFour;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final LinearLayout layoutFive;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final LinearLayout layoutSix;

    @NonNull
    public final TextView textFive;

    /**
     * The parameter order does not repeat cleanly. From the third row on, the layout comes before
     * the text, and layoutFive and layoutSix sit on either side of iconFive. Same-typed neighbours
     * such as layoutFour and layoutFive could be swapped without a compile error, so positional
     * callers must follow this list exactly.
     */
    protected LinearItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconOne, TextView textOne, LinearLayout layoutOne, ImageView iconTwo
        , TextView textTwo, LinearLayout layoutTwo, ImageView iconThree, LinearLayout layoutThree
        , TextView textThree, ImageView iconFour, LinearLayout layoutFour, TextView textFour
        , LinearLayout layoutFive, ImageView iconFive, LinearLayout layoutSix, TextView textFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.layoutOne = layoutOne;
        this.iconTwo = iconTwo;
        this.textTwo = textTwo;
        this.layoutTwo = layoutTwo;
        this.iconThree = iconThree;
        this.layoutThree = layoutThree;
        this.textThree = textThree;
        this.iconFour = iconFour;
        this.layoutFour = layoutFour;
        this.textFour = textFour;
        this.layoutFive = layoutFive;
        this.iconFive = iconFive;
        this.layoutSix = layoutSix;
        this.textFive = textFive;
    }
}
