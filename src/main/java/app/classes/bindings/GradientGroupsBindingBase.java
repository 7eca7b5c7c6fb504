/*
 * Holds four views of the gradient groups layout as public final fields: two background Views, a
 * ComposeView and a vertical line.
 */
package app.classes.bindings;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class GradientGroupsBindingBase extends ViewDataBinding {

    // views
    public final View bgGradientOnGradientView;
    public final View bgGradientView;
    public final ComposeView groupsComposeView;
    public final View verticalLine;

    /**
     * Three parameters are plain View, so any mix-up among them in a subclass compiles and casts
     * silently.
     */
    protected GradientGroupsBindingBase(Object bindingComponent, View root, int localFieldCount
            , View bgGradientOnGradientView
            , View bgGradientView
            , ComposeView groupsComposeView
            , View verticalLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bgGradientOnGradientView = bgGradientOnGradientView;
        this.bgGradientView = bgGradientView;
        this.groupsComposeView = groupsComposeView;
        this.verticalLine = verticalLine;
    }

}
