package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_test_instructions: the views with ids.
 */
public abstract class TestInstructionsBinding extends ViewDataBinding {
    public final android.view.View emptyStateErrorContainer;
    public final android.view.View emptyStateNoNetworkContainer;
    public final android.view.View progressBarContainer;
    public final android.widget.ImageView updateCloseIv;
    public final androidx.constraintlayout.widget.ConstraintLayout updateNowCl;
    public final android.widget.TextView updateSubtitleTv;

    protected TestInstructionsBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View emptyStateErrorContainer
            , android.view.View emptyStateNoNetworkContainer
            , android.view.View progressBarContainer
            , android.widget.ImageView updateCloseIv
            , androidx.constraintlayout.widget.ConstraintLayout updateNowCl
            , android.widget.TextView updateSubtitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.emptyStateErrorContainer = emptyStateErrorContainer;
        this.emptyStateNoNetworkContainer = emptyStateNoNetworkContainer;
        this.progressBarContainer = progressBarContainer;
        this.updateCloseIv = updateCloseIv;
        this.updateNowCl = updateNowCl;
        this.updateSubtitleTv = updateSubtitleTv;
    }
}
