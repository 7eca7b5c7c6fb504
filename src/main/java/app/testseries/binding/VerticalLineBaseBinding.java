/*
 * Abstract base for a section header with a vertical line that holds its title text and line view
 * as public final fields, set once by the subclass, with localFieldCount passed to
 * ViewDataBinding.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VerticalLineBaseBinding extends ViewDataBinding {
    public final android.widget.TextView sectionTitleText;

    public final android.view.View verticalLine;

    protected VerticalLineBaseBinding(Object bindingComponent, View root, int localFieldCount
          , android.widget.TextView sectionTitleText
          , android.view.View verticalLine
) {
        super(bindingComponent, root, localFieldCount);
        this.sectionTitleText = sectionTitleText;
        this.verticalLine = verticalLine;
    }

}
