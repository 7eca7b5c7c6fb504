/*
 * Abstract binding base holding a WebView, text and image views, three ConstraintLayouts and an
 * included SingleViewBinding. The protected constructor only stores what it is given and forwards
 * localFieldCount to ViewDataBinding. A subclass has to resolve each view from the inflated tree
 * and pass it in declared order.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadWebViewBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;
    public final android.widget.ImageView crossIv;
    /**
     * Holds the binding of an included layout, not a view; DownloadWebViewDataBinding registers it
     * as contained so it rebinds along with this one.
     */
    public final app.layouts.SingleViewBinding dividerInclude;
    public final androidx.constraintlayout.widget.ConstraintLayout downloadButtonLayout;
    public final android.widget.ImageView downloadIv;
    public final android.widget.TextView downloadTv;
    public final android.widget.TextView goalTitleTv;
    public final android.webkit.WebView webView;

    /**
     * Three parameters are ConstraintLayouts and two each are ImageViews and TextViews, so
     * swapping same-typed arguments still compiles but wires the wrong view.
     */
    protected DownloadWebViewBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.constraintlayout.widget.ConstraintLayout buttonLayout, android.widget.ImageView crossIv
            , app.layouts.SingleViewBinding dividerInclude, androidx.constraintlayout.widget.ConstraintLayout downloadButtonLayout, android.widget.ImageView downloadIv
            , android.widget.TextView downloadTv, android.widget.TextView goalTitleTv, android.webkit.WebView webView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.crossIv = crossIv;
        this.dividerInclude = dividerInclude;
        this.downloadButtonLayout = downloadButtonLayout;
        this.downloadIv = downloadIv;
        this.downloadTv = downloadTv;
        this.goalTitleTv = goalTitleTv;
        this.webView = webView;
    }

}
