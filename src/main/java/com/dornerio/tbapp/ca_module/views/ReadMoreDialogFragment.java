/*
 * Dialog that shows a web page in a WebView with a progress bar and a close button. The arguments
 * give the page under "url" and a note id under "note_id". onCreateView configures the WebView,
 * starts loading the page at once, and loads it again when a pop animation, posted to run after
 * the holder view is laid out, ends. A WebChromeClient ties the progress bar to the loading
 * progress. The close button dismisses the dialog, and a stored dismiss listener is attached to
 * the dialog when it is created.
 */
package com.dornerio.tbapp.ca_module.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.dornerio.tbapp.resource_module.R;

import app.zaldazo.ViewFeedbackUtils;

public class ReadMoreDialogFragment extends DialogFragment implements View.OnClickListener {

    private String noteId;

    private View closeButton;
    private ProgressBar progressBar;
    private String url;
    private View cardWebViewHolder;
    private WebView webView;
    private DialogInterface.OnDismissListener onDismissListener;

    public ReadMoreDialogFragment() {
        // The style is set in the constructor, so it is already in place when the dialog is
        // created.
        this.setStyle(STYLE_NO_TITLE, R.style.ReadMoreDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The listener has to be attached here, where the dialog object first exists.
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.dornerio.tbapp.ca_module.R.layout.card_web_view, container, false);

        progressBar = (ProgressBar) root.findViewById(com.dornerio.tbapp.ca_module.R.id.progress_bar_read_more);

        closeButton = root.findViewById(com.dornerio.tbapp.ca_module.R.id.close_web_view);
        closeButton.setOnClickListener(this);

        ViewFeedbackUtils.addTouchFeedback(closeButton);

        // Without arguments, url and noteId stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            noteId = bundle.getString("note_id");
        }

        webView = (WebView) root.findViewById(com.dornerio.tbapp.ca_module.R.id.web_view);
        // File URLs may not reach other files or other origins, while the cookie setting goes
        // through the CookieManager singleton and so applies to every WebView in the app.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        CookieManager.getInstance().setAcceptCookie(true);

        cardWebViewHolder = root.findViewById(com.dornerio.tbapp.ca_module.R.id.card_web_view_holder);
        // Posting delays the animation until the holder is attached and laid out, so the WebView
        // has its size when the animation starts.
        cardWebViewHolder.post(new Runnable() {
            @Override
            public void run() {
                Animation popAnim = ViewFeedbackUtils.startPopAnimation(webView, 100L);
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // When the animation ends, the same URL is loaded again after the load
                        // started below.
                        webView.loadUrl(url);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        // JavaScript and DOM storage are on, normal caching applies, and file access is allowed.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowFileAccess(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value, such as 40, shows the bar and sets it
                // to that value.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if  (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        });

        webView.loadUrl(url);

        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View view) {
        // Only the close button is wired to this listener, and it dismisses the dialog.
        if (view.getId() == com.dornerio.tbapp.ca_module.R.id.close_web_view) {
            dismiss();
        }
    }

    float offsetX = 0;
    float offsetY = 0;
}
