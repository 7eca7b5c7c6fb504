/*
 * Keeps three views of one layout, two buttons and a text, as final fields that a subclass fills
 * once through the protected constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Base class of TestSubmitDialogBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class ActivePracticeModuleItemBinding extends ViewDataBinding {
    public final MaterialButton cancelMb;
    public final MaterialButton proceedMb;
    public final TextView testSubmitInfoTv;

    protected ActivePracticeModuleItemBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton cancelMb
            , MaterialButton proceedMb
            , TextView testSubmitInfoTv) {
        // The super call comes first, as Java requires, and passes localFieldCount on unchanged.
        super(bindingComponent, root, localFieldCount);
        this.cancelMb = cancelMb;
        this.proceedMb = proceedMb;
        this.testSubmitInfoTv = testSubmitInfoTv;
    }
}
