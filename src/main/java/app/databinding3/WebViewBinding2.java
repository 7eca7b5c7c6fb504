/*
 * Keeps final references to a RelativeLayout, an ObservableWebView, an overlay view and a
 * ProgressBar, stored once by the protected constructor after ViewDataBinding is set up.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_question.ObservableWebView;

public abstract class WebViewBinding2 extends ViewDataBinding {


    // Bound views
    public final RelativeLayout rootLayout;
    public final ObservableWebView webView;
    public final View overlayView;
    public final ProgressBar progressBar;

    // Constructor
    protected WebViewBinding2(Object component, View root, int index, RelativeLayout rootLayout, ObservableWebView webView, View overlayView, ProgressBar progressBar) {
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.overlayView = overlayView;
        this.progressBar = progressBar;
    }
}
