package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_test_attempt_details_confirmation: the views with ids.
 */
public abstract class SubmitTestBinding extends ViewDataBinding {
    public final android.widget.ImageView updateCloseIv;
    public final androidx.constraintlayout.widget.ConstraintLayout updateNowCl;
    public final android.widget.TextView updateSubtitleTv;

    protected SubmitTestBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView updateCloseIv
            , androidx.constraintlayout.widget.ConstraintLayout updateNowCl
            , android.widget.TextView updateSubtitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.updateCloseIv = updateCloseIv;
        this.updateNowCl = updateNowCl;
        this.updateSubtitleTv = updateSubtitleTv;
    }
}
