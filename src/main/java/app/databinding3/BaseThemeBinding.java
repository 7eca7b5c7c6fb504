/*
 * Exposes the dark and light theme buttons and a text view of a layout as final fields. A subclass
 * passes them to the protected constructor after finding them by id, and the ViewDataBinding base
 * takes the component, root and observed field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ThemeSwitchBinding: the views its layout holds, by id, and its variables.
 */
public abstract class BaseThemeBinding extends ViewDataBinding {
    public final Button darkThemeBtn;
    public final Button lightThemeBtn;
    public final TextView textView;

    protected BaseThemeBinding(Object bindingComponent, View root, int localFieldCount
            , Button darkThemeBtn
            , Button lightThemeBtn
            , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.darkThemeBtn = darkThemeBtn;
        this.lightThemeBtn = lightThemeBtn;
        this.textView = textView;
    }
}
