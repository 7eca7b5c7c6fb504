/*
 * Abstract holder for a layout with a radio button in a constraint layout; the constructor passes
 * the binding arguments to ViewDataBinding and keeps both views in public final fields.
 */
package app.lorvelin;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AudioIssueBaseBinding extends ViewDataBinding {

    public final RadioButton audioIssueButton;
    public final ConstraintLayout rootLayout;

    protected AudioIssueBaseBinding(Object bindingComponent, View view, int localFieldCount, RadioButton audioIssueButton, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.audioIssueButton = audioIssueButton;
        this.rootLayout = rootLayout;
    }
}
