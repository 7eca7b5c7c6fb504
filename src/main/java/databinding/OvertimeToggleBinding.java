/*
 * Narrows ToggleBaseBinding to an abstract type for one layout, adding no state of its own: its
 * constructor forwards the component, root, field count and switch unchanged to the parent.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.test.databinding.ToggleBaseBinding;

/**
 * Base binding of layout filter_only_overtime: its one switch.
 */
public abstract class OvertimeToggleBinding extends ToggleBaseBinding {

    protected OvertimeToggleBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat toggleSwitch) {
        super(bindingComponent, root, localFieldCount, toggleSwitch);
    }
}
