package app.doubt.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the thank-you card shown after a doubt from a test analysis is answered: the thank-you text and the solve-more-doubts action.
 */
public abstract class AnalysisTickmarkCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView thankYouTv;

    @NonNull
    public final View solveMoreDoubtTV;

    protected AnalysisTickmarkCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView thankYouTv, View solveMoreDoubtTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thankYouTv = thankYouTv;
        this.solveMoreDoubtTV = solveMoreDoubtTV;
    }
}
