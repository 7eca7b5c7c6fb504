/*
 * Holds seven views of the groups layout as public final fields, each set once by a subclass
 * constructor: two gradient Views, a vertical line, three text views and a ComposeView.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class McGroupsBindingBase extends ViewDataBinding {

    // views
    public final View bgGradientOnGradientView;
    public final View bgGradientView;
    public final TextView freeText;
    public final ComposeView groupsComposeView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View verticalLine;

    /**
     * The title, subtitle and free text parameters share TextView, and three others share View. A
     * subclass that misorders them still compiles.
     */
    protected McGroupsBindingBase(Object bindingComponent, View root, int localFieldCount
            , View bgGradientOnGradientView
            , View bgGradientView
            , TextView freeText
            , ComposeView groupsComposeView
            , TextView subtitleText
            , TextView titleText
            , View verticalLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bgGradientOnGradientView = bgGradientOnGradientView;
        this.bgGradientView = bgGradientView;
        this.freeText = freeText;
        this.groupsComposeView = groupsComposeView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.verticalLine = verticalLine;
    }

}
