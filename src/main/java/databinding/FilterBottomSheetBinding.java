package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.layouts.SingleViewBinding;
import app.test.databinding.ButtonTextBinding;

/**
 * Base binding of layout filter_bottom_nav: the filter sheet's bar, apply button (actionButton),
 * clear text (titleText) and divider (includedLayout).
 */
public abstract class FilterBottomSheetBinding extends ButtonTextBinding {

    protected FilterBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, SingleViewBinding includedLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount, actionButton, includedLayout, titleText);
    }
}
