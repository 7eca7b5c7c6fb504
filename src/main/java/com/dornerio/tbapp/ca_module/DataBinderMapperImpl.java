/*
 * getDataBinder turns a layout resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag and builds the matching binding; getLayoutId goes the other way, from
 * tag to resource id, through InnerLayoutIdLookup. collectDependencies adds the base adapters'
 * mapper so its layouts and ids are found as well.
 */
package com.dornerio.tbapp.ca_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ca.databinding.CaHomeBindingImpl;
import app.ca.databinding.CustomNewsToastBindingImpl;
import app.ca.databinding.LanguageSelectionBindingImpl;

/**
 * Mapper of the current-affairs module's data-binding layouts (the news cards screen, its language
 * sheet and the news toast); the library adapters' mapper is its one dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, which
     * getDataBinder reads as a layout it does not own.
     */
    private static final int LAYOUT_FRAGMENTNEWSCARD = 1;

    private static final int LAYOUT_CANEWSLANGUAGEBOTTOMSHEET = 2;

    private static final int LAYOUT_CUSTOMNEWSTOASTLAYOUT = 3;

    /**
     * Sized for the three layouts registered below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_card, LAYOUT_FRAGMENTNEWSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_news_language_bottom_sheet, LAYOUT_CANEWSLANGUAGEBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_news_toast_layout, LAYOUT_CUSTOMNEWSTOASTLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id not registered here gives 0 and falls through to the null at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag names the layout file and its variant, as in "layout/fragment_news_card_0";
            // a view without a tag cannot be matched and throws.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_FRAGMENTNEWSCARD: {
                    // Layout and tag must agree: fragment_news_card carrying any other tag throws
                    // IllegalArgumentException instead of building a binding.
                    if ("layout/fragment_news_card_0".equals(tag)) {
                        return new CaHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news_card is invalid. Received: " + tag);
                }
                case LAYOUT_CANEWSLANGUAGEBOTTOMSHEET: {
                    if ("layout/ca_news_language_bottom_sheet_0".equals(tag)) {
                        return new LanguageSelectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ca_news_language_bottom_sheet is invalid. Received: " + tag);
                }
                case LAYOUT_CUSTOMNEWSTOASTLAYOUT: {
                    if ("layout/custom_news_toast_layout_0".equals(tag)) {
                        return new CustomNewsToastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_news_toast_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * This overload, for layouts with several root views, gives null for every layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the value for no known layout.
        if (tag == null) {
            return 0;
        }
        // For example "layout/ca_news_language_bottom_sheet_0" gives
        // R.layout.ca_news_language_bottom_sheet; an unknown tag gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the default id 0 ("_all") is registered for this module.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // One dependency, so the list is created with capacity 1.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * As a nested holder, this map is built on the first getLayoutId call rather than when the
     * mapper class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/fragment_news_card_0", R.layout.fragment_news_card);
            sKeys.put("layout/ca_news_language_bottom_sheet_0", R.layout.ca_news_language_bottom_sheet);
            sKeys.put("layout/custom_news_toast_layout_0", R.layout.custom_news_toast_layout);
        }
    }
}
