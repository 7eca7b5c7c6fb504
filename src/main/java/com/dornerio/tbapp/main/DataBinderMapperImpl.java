/*
 * Serves as the data-binding mapper for the main module, which owns no layouts of its own. Its
 * layout map and tag map are both empty, so both getDataBinder overloads and getLayoutId give only
 * null or 0. Its real work is collectDependencies, which lists the mappers of the library and
 * feature modules. Bindings for their layouts are then resolved through those mappers.
 */
package com.dornerio.tbapp.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Sized 0 and never filled, so get returns 0 for every id. The branches guarded by
     * localizedLayoutId > 0 in both getDataBinder overloads are therefore never entered.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 36 matches the 36 mappers added below. The login module's mapper is one
        // of them and lists its own dependencies, so the database, repo and ui mappers can be
        // reached both directly and through it.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(36);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.example.filter_dialog.DataBinderMapperImpl());
        result.add(new com.jaltetia.liveclasspolling.DataBinderMapperImpl());
        result.add(new com.dornerio.legacy_layouts.DataBinderMapperImpl());
        result.add(new com.dornerio.study_module.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.base_application_module.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.base_course.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.base_doubt.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.base_pass.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.base_select_module.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.base_study_module.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.base_tb_super.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.base_test_series_module.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.ca_module.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.database.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.doubt.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.feedback.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.livechat_module.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.login.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.masterclass.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.onboarding.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.qna_module.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.referral.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.reqcallback_module.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.saved_module.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.scholarship_module.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.search.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.select.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.tb_super.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.test.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.userprofile.DataBinderMapperImpl());
        result.add(new com.dornerio.video_module.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // With layoutIds empty this is 0 for any id, so the view's tag is never read and the call
        // returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is touched. Any other array also ends
        // in null, because no layout id is registered.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and any other tag both give 0, because EmptyLayoutTagLookup holds no entries.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = EmptyLayoutTagLookup.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the default id 0 ("_all") is registered for this module.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Holds no entries, so getLayoutId reports 0 for every tag string.
     */
    private static class EmptyLayoutTagLookup {
        static final HashMap<String, Integer> layoutTags;

        static {
            layoutTags = new HashMap<String, Integer>(0);
        }
    }
}
