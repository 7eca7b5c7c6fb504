/*
 * Maps the layout resource ids and root-view tags of four player layouts to their binding classes
 * for data binding. A layout id is first translated through layoutIds into a small local constant.
 * getDataBinder then reads the root view's tag and picks the binding class by exact tag match, so
 * the "layout-land" variants of two layouts get a binding class of their own. getLayoutId goes the
 * other way, from a tag string to a layout id, through the LayoutTags table. Both tables are
 * filled in static initializers and only read afterwards.
 */
package com.dornerio.video_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import video.databinding.LinearPlayerBindingImpl;
import video.databinding.PlayerDialogBindingImpl;
import video.databinding.PlayerOverlayBindingImpl;
import video.databinding.PlayerOverlayBindingVariantImpl;
import video.databinding.YoutubeCloseBindingImpl;
import video.databinding.YoutubeLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
     * layout that isn't handled here.
     */
    private static final int LAYOUT_ITEMEXOPLAYERHOLDER = 1;
    private static final int LAYOUT_SIMPLEEXOPLAYERDIALOGFRAGMENT = 2;
    private static final int LAYOUT_SIMPLEEXOPLAYERFRAGMENT = 3;
    private static final int LAYOUT_YOUTUBEPLAYERDIALOGFRAGMENT = 4;

    /**
     * Keyed by R.layout id and valued by the LAYOUT_ constants, with one entry per layout. It
     * holds four entries while six tags exist, because two layouts also have a landscape tag.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    /**
     * Kept in a nested class so the tag table is built only when getLayoutId first touches it,
     * under the normal rules of Java class initialization.
     */
    private static class LayoutTags {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(6);

        static {
            tagToLayoutId.put("layout/item_exo_player_holder_0", R.layout.item_exo_player_holder);
            tagToLayoutId.put("layout/simple_exo_player_dialog_fragment_0", R.layout.simple_exo_player_dialog_fragment);
            tagToLayoutId.put("layout/simple_exo_player_fragment_0", R.layout.simple_exo_player_fragment);
            // A landscape tag resolves to the same layout id as its portrait tag; only
            // getDataBinder tells the two apart.
            tagToLayoutId.put("layout-land/simple_exo_player_fragment_0", R.layout.simple_exo_player_fragment);
            tagToLayoutId.put("layout/youtubeplayer_dialog_fragment_0", R.layout.youtubeplayer_dialog_fragment);
            tagToLayoutId.put("layout-land/youtubeplayer_dialog_fragment_0", R.layout.youtubeplayer_dialog_fragment);
        }
    }

    static {
        layoutIds.put(R.layout.item_exo_player_holder, LAYOUT_ITEMEXOPLAYERHOLDER);
        layoutIds.put(R.layout.simple_exo_player_dialog_fragment, LAYOUT_SIMPLEEXOPLAYERDIALOGFRAGMENT);
        layoutIds.put(R.layout.simple_exo_player_fragment, LAYOUT_SIMPLEEXOPLAYERFRAGMENT);
        layoutIds.put(R.layout.youtubeplayer_dialog_fragment, LAYOUT_YOUTUBEPLAYERDIALOGFRAGMENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, holding the mappers of the base adapters library and
        // of three other app modules, in that order.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.database.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.simple_exo_player_fragment maps to 3. An id that was never put in
        // layoutIds yields 0, and the method falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is required: each registered layout throws when the root view has none,
            // before any binding class is chosen.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMEXOPLAYERHOLDER: {
                    if ("layout/item_exo_player_holder_0".equals(tag)) {
                        return new LinearPlayerBindingImpl(bindingComponent, view);
                    }
                    // A tag that doesn't match exactly, for example one from another resource
                    // folder, is a hard error rather than a null result.
                    throw new IllegalArgumentException("The tag for item_exo_player_holder is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMPLEEXOPLAYERDIALOGFRAGMENT: {
                    if ("layout/simple_exo_player_dialog_fragment_0".equals(tag)) {
                        return new PlayerDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_exo_player_dialog_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_SIMPLEEXOPLAYERFRAGMENT: {
                    if ("layout/simple_exo_player_fragment_0".equals(tag)) {
                        return new PlayerOverlayBindingImpl(bindingComponent, view);
                    }
                    // The landscape tag yields PlayerOverlayBindingVariantImpl, so one layout id
                    // can produce either of two binding classes, depending on which tag the
                    // inflated view carries.
                    if ("layout-land/simple_exo_player_fragment_0".equals(tag)) {
                        return new PlayerOverlayBindingVariantImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for simple_exo_player_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_YOUTUBEPLAYERDIALOGFRAGMENT: {
                    if ("layout/youtubeplayer_dialog_fragment_0".equals(tag)) {
                        return new YoutubeLayoutBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/youtubeplayer_dialog_fragment_0".equals(tag)) {
                        return new YoutubeCloseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for youtubeplayer_dialog_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids not in layoutIds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewsList, int layoutId) {
        // A null or empty array returns null before any lookup, so viewsList[0] below always
        // exists.
        if(viewsList == null || viewsList.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for null. No binding is built from an
            // array, so every path that doesn't throw returns null.
            final Object tag = viewsList[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0. For example,
        // "layout-land/youtubeplayer_dialog_fragment_0" gives
        // R.layout.youtubeplayer_dialog_fragment.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the default id 0 ("_all") is registered for this module.
        return localId == 0 ? "_all" : null;
    }
}
