package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of SkillChipsBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class SkillChipsBinding extends ViewDataBinding {
    public final com.google.android.material.chip.ChipGroup learnSkillCg;
    public final android.widget.TextView title;

    protected SkillChipsBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.chip.ChipGroup learnSkillCg
            , android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.learnSkillCg = learnSkillCg;
        this.title = title;
    }
}
