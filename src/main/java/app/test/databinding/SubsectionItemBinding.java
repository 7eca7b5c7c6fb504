package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_choose_section_item: the views with ids.
 */
public abstract class SubsectionItemBinding extends ViewDataBinding {
    public final View chooseSubSection;
    public final TextView titleText;
    public final ImageView arrowImage;

    protected SubsectionItemBinding(Object bindingComponent, View root, int localFieldCount,
            View chooseSubSection, TextView titleText, ImageView arrowImage) {
        super(bindingComponent, root, localFieldCount);
        this.chooseSubSection = chooseSubSection;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
    }
}
