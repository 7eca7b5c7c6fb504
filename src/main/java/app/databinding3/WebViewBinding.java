/*
 * Keeps a layout's WebView, LinearLayout, ProgressBar and error TextView in public final fields,
 * plus webContent, which holds a ToolbarActivityBinding object rather than a view. A subclass
 * passes all five to the protected constructor, which hands the binding component, root and local
 * field count to ViewDataBinding before storing them.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final WebView webView;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final ToolbarActivityBinding webContent;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView webView, LinearLayout contentLayout, ProgressBar progressBar, TextView errorText,
            ToolbarActivityBinding webContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.webContent = webContent;
    }
}
