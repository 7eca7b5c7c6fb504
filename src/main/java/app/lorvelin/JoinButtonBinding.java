/*
 * Holds a typed reference to one Button that a subclass finds and passes in; the button is stored
 * without any null check.
 */
package app.lorvelin;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class JoinButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button joinButton;

    protected JoinButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button joinButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinButton = joinButton;
    }
}
