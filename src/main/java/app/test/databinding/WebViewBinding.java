/*
 * Abstract base holding a single ObservableWebView, which a subclass supplies through the
 * constructor; the field is final after that.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_question.ObservableWebView;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final ObservableWebView webView;

    protected WebViewBinding(Object bindingComponent, View view, int localFieldCount, ObservableWebView observableWebView) {
        super(bindingComponent, view, localFieldCount);
        this.webView = observableWebView;
    }
}
