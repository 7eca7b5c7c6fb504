package app.test.databinding;

import android.view.View;
import com.dornerio.tbapp.base_question.ObservableWebView;

/**
 * Base class of OptionsWebViewBindingImpl (item_generic_options): a WebViewBinding, the type its
 * reader GenericOptionsViewHolder inflates that layout as; its one view is the options web view.
 */
public abstract class OptionsWebViewBinding extends WebViewBinding {
    protected OptionsWebViewBinding(Object bindingComponent, View root, int localFieldCount
            , ObservableWebView optionsWebview) {
        super(bindingComponent, root, localFieldCount, optionsWebview);
    }
}
