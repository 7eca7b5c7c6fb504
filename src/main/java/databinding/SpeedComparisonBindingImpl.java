package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The test mapper's binding of layout dialog_time_more_details: the speed comparison binding of
 * app.test.databinding, which SpeedDetailsDialogFragment reads as DialogTimeMoreDetailsBinding.
 */
public class SpeedComparisonBindingImpl extends app.test.databinding.SpeedComparisonBinding {

    public SpeedComparisonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
