/*
 * Holds a final reference to one WebView, which the protected constructor stores after setting up
 * the base class.
 */
package app.test.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {
    public final WebView webView;

    protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
