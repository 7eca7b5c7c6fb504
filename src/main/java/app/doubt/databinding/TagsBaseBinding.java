/*
 * Holds one Material ChipGroup for subclasses to fill in. The constructor passes localFieldCount
 * to ViewDataBinding and stores the group.
 */
package app.doubt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class TagsBaseBinding extends ViewDataBinding {
    public final ChipGroup chipGroup;

    protected TagsBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              ChipGroup chipGroup
                              ) {
        super(bindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
    }
}
