/*
 * Holds the FrameLayout container and the ObservableWebView of a web question layout as public
 * final fields. A subclass supplies both, and the constructor initialises ViewDataBinding before
 * storing them.
 */
package app.test.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_question.ObservableWebView;

public abstract class QuestionWebBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ObservableWebView webView;
    protected QuestionWebBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ObservableWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.webView = webView;
    }
}
