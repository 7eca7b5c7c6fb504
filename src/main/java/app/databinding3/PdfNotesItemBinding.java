package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_pdf_notes_download: the views with ids.
 */
public abstract class PdfNotesItemBinding extends ViewDataBinding {

    protected PdfNotesItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
