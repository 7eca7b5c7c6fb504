/*
 * Holds the three views of a filter item layout (a root CardView, a name TextView and an
 * ImageView) as public final fields that the protected constructor sets once.
 */
package app.layouts;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FilterItemBaseBinding extends ViewDataBinding  {

    @NonNull
    public final android.widget.ImageView crossAddButton;
    @NonNull
    public final android.widget.TextView filterName;
    @NonNull
    public final androidx.cardview.widget.CardView rootCard;



/**
 * Views must arrive in this parameter order: the ImageView, then the TextView, then the card.
 */
protected FilterItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView crossAddButton
        , android.widget.TextView filterName
        , androidx.cardview.widget.CardView rootCard
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crossAddButton = crossAddButton;
        this.filterName = filterName;
        this.rootCard = rootCard;
}

}
