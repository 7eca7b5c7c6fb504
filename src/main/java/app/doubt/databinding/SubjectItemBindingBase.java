/*
 * Holds a subject row's views as public final fields: a nested RecyclerView, a checkbox, the root,
 * an image and a text. The constructor sets each one once.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubjectItemBindingBase extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView chapterList;
    public final AppCompatCheckBox subjectCheckBox;
    public final ConstraintLayout rootLayout;
    /**
     * In SubjectItemBinding this field receives the ImageView with id subject_down_arrow.
     */
    public final ImageView subjectChapterList;

    public final TextView subjectText;

    /**
     * Stores each argument once; a subclass must pass its slots in this parameter order.
     */
    protected SubjectItemBindingBase
            (Object _bindingComponent, View _root, int _localFieldCount, RecyclerView chapterList, AppCompatCheckBox subjectCheckBox, ConstraintLayout rootLayout, ImageView subjectChapterList, TextView subjectText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.chapterList = chapterList;
        this.subjectCheckBox = subjectCheckBox;
        this.rootLayout = rootLayout;
        this.subjectChapterList = subjectChapterList;
        this.subjectText = subjectText;
    }
}
