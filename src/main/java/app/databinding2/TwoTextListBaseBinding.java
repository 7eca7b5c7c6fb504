/*
 * Holds a recycler list with a title and a subtitle text view, set once by a subclass and exposed
 * as public final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextListBaseBinding extends ViewDataBinding {

    /**
     * titleText and subtitleText share a type, so the compiler cannot catch them being passed in
     * swapped.
     */
    protected TwoTextListBaseBinding(Object component, View root, int index
            , androidx.recyclerview.widget.RecyclerView itemsList
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            ) {
        super(component, root, index);
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    // itemsList
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    // titleText
    public final android.widget.TextView titleText;
    // subtitleText
    public final android.widget.TextView subtitleText;
}
