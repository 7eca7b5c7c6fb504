package app.test.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.base_question.ObservableWebView;

/**
 * Base class of OptionsWebViewBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class OptionsWebViewBinding extends ViewDataBinding {
    public final ObservableWebView optionsWebview;

    protected OptionsWebViewBinding(Object bindingComponent, View root, int localFieldCount
            , ObservableWebView optionsWebview) {
        super(bindingComponent, root, localFieldCount);
        this.optionsWebview = optionsWebview;
    }
}
