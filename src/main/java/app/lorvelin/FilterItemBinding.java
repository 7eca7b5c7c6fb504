/*
 * Base binding that holds a tag chip's card and its title text, stored as a subclass passes them
 * through the protected constructor; no rebind logic lives here.
 */
package app.lorvelin;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * A filter tag chip: its card and title.
 */
public abstract class FilterItemBinding extends ViewDataBinding {
    public final MaterialCardView tagCard;
    public final TextView tagTitle;

    protected FilterItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView tagCard, TextView tagTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tagCard = tagCard;
        this.tagTitle = tagTitle;
    }
}
