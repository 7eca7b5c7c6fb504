/*
 * Resolves this module's data-binding layouts to their binding classes. A layout resource id is
 * first turned into a small internal constant through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag,
 * which names the layout folder and file, then picks the concrete binding class, so portrait and
 * landscape variants of one layout share an id but map to different classes. getLayoutId runs the
 * reverse direction, from tag to resource id, through InnerLayoutIdLookup. Layouts this mapper
 * does not know come back as null or 0, and collectDependencies lists the other mappers that can
 * cover them.
 */
package com.dornerio.tbapp.livechat_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import binding.BlockUserDialogBindingImpl;
import app.livechat.binding.ChatItemBinding2;
import app.livechat.binding.ChatItemBindingImpl;
import app.livechat.binding.ChatReplayBindingImpl;
import app.livechat.binding.ChatUserBinding2;
import app.livechat.binding.ChatUserBindingImpl;
import app.livechat.binding.DoubtChatBindingImpl;
import app.livechat.binding.EmojiListBinding;
import app.livechat.binding.HandshakeFailBinding;
import app.livechat.binding.ImageOnlyBinding;
import app.livechat.binding.LiveChatBinding2;
import binding.LiveChatFragmentBindingImpl;
import binding.LiveChatFragmentLandBindingImpl;
import app.livechat.binding.LiveChatWithSpaceBinding;
import app.livechat.binding.PinnedChatItemBinding;
import app.livechat.binding.ReportBlockBindingImpl;
import app.livechat.binding.ReportDialogBindingImpl;
import app.livechat.binding.ReportMessagesBindingImpl;
import app.livechat.binding.TroubleshootBottomSheetBindingImpl;
import app.livechat.binding.TroubleshootBottomSheetGuidelineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants below; sized for exactly the 17
   * layouts put into it in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  /**
   * Internal ids run from 1 to 17 with no gaps. None may be 0, because SparseIntArray.get returns
   * 0 for a missing key and getDataBinder treats 0 as a layout that is not its own.
   */
  private static final int LAYOUT_BLOCKUSERDIALOG = 1;

  private static final int LAYOUT_CHATITEM = 2;

  private static final int LAYOUT_CHATTROUBLESHOOTBOTTOMSHEETDIALOGFRAGMENT = 3;

  private static final int LAYOUT_ITEMCHATADMINTEXT = 4;

  private static final int LAYOUT_ITEMCHATDOUBTVIEW = 5;

  private static final int LAYOUT_ITEMCHATEMOJI = 6;

  private static final int LAYOUT_ITEMCHATPINNEDTEXTMESSAGE = 7;

  private static final int LAYOUT_ITEMCHATTEXT = 8;

  private static final int LAYOUT_ITEMEMOJI = 9;

  private static final int LAYOUT_LAYOUTEMOJISLIVECHAT = 10;

  private static final int LAYOUT_LAYOUTFIREBASEHANDSHAKERETRY = 11;

  private static final int LAYOUT_LAYOUTTYPECHAT = 12;

  private static final int LAYOUT_LIVECHATFRAGMENT = 13;

  private static final int LAYOUT_LIVECHATMESSAGEREPORTEDDIALOG = 14;

  private static final int LAYOUT_LIVECLASSMESSEGESACTION = 15;

  private static final int LAYOUT_REPLAYCHATFRAGMENT = 16;

  private static final int LAYOUT_REPORTCHATDIALOGFRAGMENT = 17;

  static {
    // Each put pairs a resource id with its constant. A layout added to this module needs a line
    // here, a constant above, a case in getDataBinder and its tags in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.block_user_dialog, LAYOUT_BLOCKUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item, LAYOUT_CHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_troubleshoot_bottomsheet_dialogfragment, LAYOUT_CHATTROUBLESHOOTBOTTOMSHEETDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_admin_text, LAYOUT_ITEMCHATADMINTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_doubt_view, LAYOUT_ITEMCHATDOUBTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_emoji, LAYOUT_ITEMCHATEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_pinned_text_message, LAYOUT_ITEMCHATPINNEDTEXTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_text, LAYOUT_ITEMCHATTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_emojis_livechat, LAYOUT_LAYOUTEMOJISLIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_firebase_handshake_retry, LAYOUT_LAYOUTFIREBASEHANDSHAKERETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_type_chat, LAYOUT_LAYOUTTYPECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_chat_fragment, LAYOUT_LIVECHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_chat_message_reported_dialog, LAYOUT_LIVECHATMESSAGEREPORTEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_class_messeges_action, LAYOUT_LIVECLASSMESSEGESACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.replay_chat_fragment, LAYOUT_REPLAYCHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_chat_dialog_fragment, LAYOUT_REPORTCHATDIALOGFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; the data binding library consults them for
    // layouts that this mapper returns null or 0 for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_course.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.chat_item maps to 2, the tag "layout/chat_item_0" matches, and a
    // ChatItemBindingImpl is returned. An id from another module yields 0 and falls through to
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the layout belongs to this module; anything else skips the tag checks
    // entirely.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what tells layout variants apart, so a bound root without one cannot be
      // resolved and fails at once with RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws IllegalArgumentException naming the layout
      // and the tag received; no case falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_BLOCKUSERDIALOG: {
          if ("layout/block_user_dialog_0".equals(tag)) {
            return new BlockUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEM: {
          if ("layout/chat_item_0".equals(tag)) {
            return new ChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATTROUBLESHOOTBOTTOMSHEETDIALOGFRAGMENT: {
          // The layout-land tag is checked before the default one. A view inflated from the
          // landscape folder gets TroubleshootBottomSheetGuidelineBindingImpl, and one from the
          // default folder gets TroubleshootBottomSheetBindingImpl.
          if ("layout-land/chat_troubleshoot_bottomsheet_dialogfragment_0".equals(tag)) {
            return new TroubleshootBottomSheetGuidelineBindingImpl(component, view);
          }
          if ("layout/chat_troubleshoot_bottomsheet_dialogfragment_0".equals(tag)) {
            return new TroubleshootBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_troubleshoot_bottomsheet_dialogfragment is invalid. Received: " + tag);
        }
        // item_chat_admin_text binds to ChatUserBindingImpl and item_chat_text binds to
        // ChatUserBinding2, so the class names do not follow the layout names. Go by this table
        // when changing either.
        case  LAYOUT_ITEMCHATADMINTEXT: {
          if ("layout/item_chat_admin_text_0".equals(tag)) {
            return new ChatUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_admin_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATDOUBTVIEW: {
          if ("layout/item_chat_doubt_view_0".equals(tag)) {
            return new DoubtChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_doubt_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATEMOJI: {
          if ("layout/item_chat_emoji_0".equals(tag)) {
            return new ChatItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATPINNEDTEXTMESSAGE: {
          if ("layout/item_chat_pinned_text_message_0".equals(tag)) {
            return new PinnedChatItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_pinned_text_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATTEXT: {
          if ("layout/item_chat_text_0".equals(tag)) {
            return new ChatUserBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJI: {
          if ("layout/item_emoji_0".equals(tag)) {
            return new ImageOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMOJISLIVECHAT: {
          if ("layout/layout_emojis_livechat_0".equals(tag)) {
            return new EmojiListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_emojis_livechat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFIREBASEHANDSHAKERETRY: {
          if ("layout/layout_firebase_handshake_retry_0".equals(tag)) {
            return new HandshakeFailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_firebase_handshake_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTYPECHAT: {
          // Here the default tag is tested first; the order does not change the result, since each
          // tag string equals only one of the two.
          if ("layout/layout_type_chat_0".equals(tag)) {
            return new LiveChatBinding2(component, view);
          }
          if ("layout-land/layout_type_chat_0".equals(tag)) {
            return new LiveChatWithSpaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_type_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECHATFRAGMENT: {
          // Landscape live_chat_fragment uses LiveChatFragmentLandBindingImpl and the default
          // folder uses LiveChatFragmentBindingImpl; both come from the binding package rather
          // than app.livechat.binding.
          if ("layout-land/live_chat_fragment_0".equals(tag)) {
            return new LiveChatFragmentLandBindingImpl(component, view);
          }
          if ("layout/live_chat_fragment_0".equals(tag)) {
            return new LiveChatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECHATMESSAGEREPORTEDDIALOG: {
          if ("layout/live_chat_message_reported_dialog_0".equals(tag)) {
            return new ReportMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_chat_message_reported_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECLASSMESSEGESACTION: {
          if ("layout/live_class_messeges_action_0".equals(tag)) {
            return new ReportBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_class_messeges_action is invalid. Received: " + tag);
        }
        case  LAYOUT_REPLAYCHATFRAGMENT: {
          if ("layout/replay_chat_fragment_0".equals(tag)) {
            return new ChatReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for replay_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTCHATDIALOGFRAGMENT: {
          if ("layout/report_chat_dialog_fragment_0".equals(tag)) {
            return new ReportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_chat_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant: the tag of the first view decides, and a null or empty array returns null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout whose first view has a tag this still returns
      // null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in sKeys.
    if (tag == null) {
      return 0;
    }
    // Reverse of getDataBinder: "layout-land/live_chat_fragment_0" and
    // "layout/live_chat_fragment_0" both return R.layout.live_chat_fragment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holder class for the tag-to-layout map; its static block runs on first access from
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds twenty tags for seventeen layouts, because three layouts have both a layout and a
     * layout-land tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Keys must equal the tag strings tested in getDataBinder exactly, including the folder
      // prefix and the _0 suffix.
      sKeys.put("layout/block_user_dialog_0", R.layout.block_user_dialog);
      sKeys.put("layout/chat_item_0", R.layout.chat_item);
      sKeys.put("layout-land/chat_troubleshoot_bottomsheet_dialogfragment_0", R.layout.chat_troubleshoot_bottomsheet_dialogfragment);
      sKeys.put("layout/chat_troubleshoot_bottomsheet_dialogfragment_0", R.layout.chat_troubleshoot_bottomsheet_dialogfragment);
      sKeys.put("layout/item_chat_admin_text_0", R.layout.item_chat_admin_text);
      sKeys.put("layout/item_chat_doubt_view_0", R.layout.item_chat_doubt_view);
      sKeys.put("layout/item_chat_emoji_0", R.layout.item_chat_emoji);
      sKeys.put("layout/item_chat_pinned_text_message_0", R.layout.item_chat_pinned_text_message);
      sKeys.put("layout/item_chat_text_0", R.layout.item_chat_text);
      sKeys.put("layout/item_emoji_0", R.layout.item_emoji);
      sKeys.put("layout/layout_emojis_livechat_0", R.layout.layout_emojis_livechat);
      sKeys.put("layout/layout_firebase_handshake_retry_0", R.layout.layout_firebase_handshake_retry);
      sKeys.put("layout/layout_type_chat_0", R.layout.layout_type_chat);
      sKeys.put("layout-land/layout_type_chat_0", R.layout.layout_type_chat);
      sKeys.put("layout-land/live_chat_fragment_0", R.layout.live_chat_fragment);
      sKeys.put("layout/live_chat_fragment_0", R.layout.live_chat_fragment);
      sKeys.put("layout/live_chat_message_reported_dialog_0", R.layout.live_chat_message_reported_dialog);
      sKeys.put("layout/live_class_messeges_action_0", R.layout.live_class_messeges_action);
      sKeys.put("layout/replay_chat_fragment_0", R.layout.replay_chat_fragment);
      sKeys.put("layout/report_chat_dialog_fragment_0", R.layout.report_chat_dialog_fragment);
    }
  }
}
