/*
 * Holds final references to two text views, a primary and a secondary one, which the protected
 * constructor assigns once after the base class receives the binding component, root and local
 * field count.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding2 extends ViewDataBinding {
    public final TextView primaryText;

    public final TextView secondaryText;

    protected TitleSubtitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
