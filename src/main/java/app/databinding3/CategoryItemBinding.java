/*
 * Base for a category row binding: keeps final references to two texts, a divider and an image,
 * plus the last category data and view model handed in, which subclasses store through the two
 * abstract setters.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import allcourses.adapter.CategoryViewModel;

import com.dornerio.tbapp.models.course.allCourses.CategoryData;

public abstract class CategoryItemBinding extends ViewDataBinding {

    /**
     * Parameters are renamed on storage: categoryTitle becomes title, categoryAllClasses subtitle,
     * separator4 divider and categoryOptions icon.
     */
    protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView categoryTitle, android.widget.TextView categoryAllClasses, android.view.View separator4, android.widget.ImageView categoryOptions
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = categoryTitle;
        this.subtitle = categoryAllClasses;
        this.divider = separator4;
        this.icon = categoryOptions;
    }
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final android.view.View divider;
    public final android.widget.ImageView icon;
    /**
     * Null until a subclass setter stores a value, so getCategory can return null.
     */
    protected CategoryData mCategory;
    public CategoryData getCategory() { return mCategory; }
    protected CategoryViewModel mCategoryViewModel;
    public CategoryViewModel getCategoryViewModel() { return mCategoryViewModel; }

    public abstract void setCategory(CategoryData category);
    public abstract void setCategoryViewModel(CategoryViewModel categoryViewModel);
}
