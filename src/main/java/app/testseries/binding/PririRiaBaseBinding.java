/*
 * Abstract base for the PririRia state screen that holds seven views as public final fields, which
 * the subclass fills once from its mapped array. One field, emptyStateLayout, is itself a binding
 * for an included layout rather than a plain view. For that reason the subclass runs, invalidates
 * and queries it alongside its own state.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PririRiaBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView backIcon;

    public final androidx.constraintlayout.widget.ConstraintLayout stateTopBackground;

    /**
     * Nested binding typed as TitleTextBase; PririRiaStateBinding takes it from slot 2, where the
     * include's binding is stored.
     */
    public final app.testseries.binding.TitleTextBase emptyStateLayout;

    public final androidx.recyclerview.widget.RecyclerView pririRiaRecycler;

    public final android.widget.ImageView stateIcon;

    public final android.view.View divider;

    public final android.widget.TextView stateTitleText;

    protected PririRiaBaseBinding(Object bindingComponent, View root, int localFieldCount
          , android.widget.ImageView backIcon
          , androidx.constraintlayout.widget.ConstraintLayout stateTopBackground
          , app.testseries.binding.TitleTextBase emptyStateLayout
          , androidx.recyclerview.widget.RecyclerView pririRiaRecycler
          , android.widget.ImageView stateIcon
          , android.view.View divider
          , android.widget.TextView stateTitleText
) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.stateTopBackground = stateTopBackground;
        this.emptyStateLayout = emptyStateLayout;
        this.pririRiaRecycler = pririRiaRecycler;
        this.stateIcon = stateIcon;
        this.divider = divider;
        this.stateTitleText = stateTitleText;
    }

}
