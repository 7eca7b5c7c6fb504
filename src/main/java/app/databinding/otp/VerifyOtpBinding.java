package app.databinding.otp;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout verify_otp_bottom_sheet: the views with ids.
 */
public abstract class VerifyOtpBinding extends ViewDataBinding {

    protected VerifyOtpBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
