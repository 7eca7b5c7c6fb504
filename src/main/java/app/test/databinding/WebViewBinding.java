package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_question.ObservableWebView;

/**
 * Base binding exposing one ObservableWebView.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final ObservableWebView webView;

    protected WebViewBinding(Object obj, View view, int i, ObservableWebView observableWebView) {
        super(obj, view, i);
        this.webView = observableWebView;
    }
}
