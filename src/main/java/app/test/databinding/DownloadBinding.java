/*
 * Holds the download row's two icons and its label as public final fields, which a subclass sets
 * once through the protected constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadBinding extends ViewDataBinding {

    // views
    public final ImageView downloadIcon;


    public final TextView downloadText;


    public final ImageView pdfIcon;

    /**
     * Views are stored in the order given, and localFieldCount goes straight to ViewDataBinding.
     */
    protected DownloadBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView downloadIcon
        , TextView downloadText
        , ImageView pdfIcon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.downloadIcon = downloadIcon;
        this.downloadText = downloadText;
        this.pdfIcon = pdfIcon;
    }
}
