/*
 * Keeps the layout's single info text view as a public final field, set once by the constructor
 * that a subclass such as InfoBinding calls.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_leaderboard_attempt_info: one line of information text.
 */
public abstract class AbstractInfoBinding extends ViewDataBinding {
    public final TextView infoText;

    protected AbstractInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.infoText = infoText;
    }
}
