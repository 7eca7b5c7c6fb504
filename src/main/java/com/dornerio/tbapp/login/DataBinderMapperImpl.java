/*
 * Builds Android data-binding objects for fifteen layouts of the login module. A layout resource
 * id is first turned into a local case number from 1 to 15 through layoutIds. The root view's tag
 * is then checked against the expected "layout/<name>_0" string before the matching binding class
 * is constructed. getLayoutId works the other way, mapping a tag string back to a resource id
 * through LayoutTagLookup. A layout this mapper does not know gives null or 0, and
 * collectDependencies names further mappers whose layouts can be resolved as well.
 */
package com.dornerio.tbapp.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.login.binding.CloseDialogBinding;
import app.login.binding.FragmentLoginFirstBinding2;
import app.login.binding.FragmentLoginOtpBinding;
import app.login.binding.FragmentLoginPasswordBinding;
import app.login.binding.FlavorBinding;
import app.login.binding.LanguageSelectBinding;
import app.login.binding.MobileLoginBinding;
import app.login.binding.NameEmailBinding;
import app.login.binding.OtpBinding;
import app.login.binding.SelectLangItemBinding;
import app.login.binding.SheetApiListBinding;
import app.login.binding.SocialLoginBinding;
import app.login.binding.UserInfoBinding;
import app.login.binding.UserInfoEditBinding;
import app.login.binding.MessageDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal case numbers used below.
    private static final SparseIntArray layoutIds = new SparseIntArray(15);

    static {
        // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key.
        // getDataBinder relies on that 0 to mean "not a layout of this module", so no entry may
        // use 0.
        layoutIds.put(R.layout.fragment_login_first, 1);
        layoutIds.put(R.layout.fragment_login_otp, 2);
        layoutIds.put(R.layout.fragment_login_password, 3);
        layoutIds.put(R.layout.fragment_select_lang, 4);
        layoutIds.put(R.layout.fragment_signup_first, 5);
        layoutIds.put(R.layout.fragment_signup_otp, 6);
        layoutIds.put(R.layout.fragment_signup_personal_details, 7);
        layoutIds.put(R.layout.include_signup_user_info, 8);
        layoutIds.put(R.layout.include_social_landing, 9);
        layoutIds.put(R.layout.include_user_info, 10);
        layoutIds.put(R.layout.item_api_domain, 11);
        layoutIds.put(R.layout.otp_not_detected, 12);
        layoutIds.put(R.layout.otp_sent_to_all_message, 13);
        layoutIds.put(R.layout.select_lang_item, 14);
        layoutIds.put(R.layout.sheet_api_list, 15);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added below. Each returned mapper handles its
        // own layouts, so layouts outside this module can still get bindings.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.database.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
        result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id missing from layoutIds yields 0, which skips the whole block and ends at the final
        // return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read before the switch, so a null tag fails for every known layout. It is
            // rejected with a RuntimeException instead of being reported as an invalid tag.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // Calling equals on the literal means a tag that is not a String simply fails
                    // the comparison and leads to the IllegalArgumentException. For example, a
                    // view from fragment_login_first must carry exactly
                    // "layout/fragment_login_first_0"; a tag ending in "_1" would throw.
                    if ("layout/fragment_login_first_0".equals(tag)) {
                        // Binding class names do not follow the layout names; for example,
                        // fragment_signup_first builds MobileLoginBinding. Each case's layout, tag
                        // string and class must therefore be kept in step with layoutIds and
                        // LayoutTagLookup by hand.
                        return new FragmentLoginFirstBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_first is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_login_otp_0".equals(tag)) {
                        return new FragmentLoginOtpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_otp is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_login_password_0".equals(tag)) {
                        return new FragmentLoginPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_select_lang_0".equals(tag)) {
                        return new LanguageSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_lang is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_signup_first_0".equals(tag)) {
                        // fragment_signup_first is bound with MobileLoginBinding, and the tag must
                        // be exactly "layout/fragment_signup_first_0".
                        return new MobileLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_signup_first is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_signup_otp_0".equals(tag)) {
                        return new OtpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_signup_otp is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_signup_personal_details_0".equals(tag)) {
                        return new NameEmailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_signup_personal_details is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/include_signup_user_info_0".equals(tag)) {
                        return new UserInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_signup_user_info is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/include_social_landing_0".equals(tag)) {
                        return new SocialLoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_social_landing is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/include_user_info_0".equals(tag)) {
                        return new UserInfoEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_user_info is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/item_api_domain_0".equals(tag)) {
                        return new FlavorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_api_domain is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/otp_not_detected_0".equals(tag)) {
                        // otp_not_detected is bound with CloseDialogBinding; the class name gives
                        // no hint of the layout, so the pairing is fixed only here.
                        return new CloseDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for otp_not_detected is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/otp_sent_to_all_message_0".equals(tag)) {
                        return new MessageDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for otp_sent_to_all_message is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/select_lang_item_0".equals(tag)) {
                        return new SelectLangItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for select_lang_item is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/sheet_api_list_0".equals(tag)) {
                        return new SheetApiListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sheet_api_list is invalid. Received: " + tag);
                }
            }
        }
        // Only ids absent from layoutIds reach this point. Every known id either returns a binding
        // or throws inside its case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This overload takes the several root views of one layout. A null or empty array returns
        // null before views[0] is read, so no index error can occur.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout, only the first view's tag is checked for null. No case builds a
        // binding from a view array, so even a tagged known layout returns null.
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
        // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
        // cases apart.
        if (tag == null) {
            return 0;
        }
        // The lookup is exact; for example, "layout/otp_not_detected_0" gives
        // R.layout.otp_not_detected. A miss returns null, and the null check turns it into 0
        // instead of failing when it is unboxed to int.
        Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only the default id 0 ("_all") is registered for this module.
        return localId == 0 ? "_all" : null;
    }

    /**
     * Nesting the map in its own class defers filling it until getLayoutId first uses it, because
     * the JVM initializes a class on first access. Its keys must be exactly the tag strings that
     * getDataBinder compares against.
     */
    private static class LayoutTagLookup {
        static final HashMap<String, Integer> layoutTags;

        static {
            // All fifteen layouts appear here. A layout that is added or renamed must change here,
            // in layoutIds, and in the getDataBinder switch together.
            layoutTags = new HashMap<String, Integer>(15);
            layoutTags.put("layout/fragment_login_first_0", R.layout.fragment_login_first);
            layoutTags.put("layout/fragment_login_otp_0", R.layout.fragment_login_otp);
            layoutTags.put("layout/fragment_login_password_0", R.layout.fragment_login_password);
            layoutTags.put("layout/fragment_select_lang_0", R.layout.fragment_select_lang);
            layoutTags.put("layout/fragment_signup_first_0", R.layout.fragment_signup_first);
            layoutTags.put("layout/fragment_signup_otp_0", R.layout.fragment_signup_otp);
            layoutTags.put("layout/fragment_signup_personal_details_0", R.layout.fragment_signup_personal_details);
            layoutTags.put("layout/include_signup_user_info_0", R.layout.include_signup_user_info);
            layoutTags.put("layout/include_social_landing_0", R.layout.include_social_landing);
            layoutTags.put("layout/include_user_info_0", R.layout.include_user_info);
            layoutTags.put("layout/item_api_domain_0", R.layout.item_api_domain);
            layoutTags.put("layout/otp_not_detected_0", R.layout.otp_not_detected);
            layoutTags.put("layout/otp_sent_to_all_message_0", R.layout.otp_sent_to_all_message);
            layoutTags.put("layout/select_lang_item_0", R.layout.select_lang_item);
            layoutTags.put("layout/sheet_api_list_0", R.layout.sheet_api_list);
        }
    }
}
