/*
 * Turns an inflated root view plus an Android layout resource id into the matching binding object,
 * checking the view's tag against a fixed string for each layout. Two tables drive it: a sparse
 * map from resource id to a small case number that picks a switch branch, and a string-to-resource
 * map used for the reverse lookup from tag to layout. A third table maps small binding ids to
 * property names. Adding a layout means a new constant, a put in each table and a switch case, all
 * kept in step.
 */
package com.zenvatec.data;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvatec.data.databinding.ActivityAlbumCreationBindingImpl;
import com.zenvatec.data.databinding.ActivityAlbumDetailBindingImpl;
import com.zenvatec.data.databinding.ActivityCategoriesBindingImpl;
import com.zenvatec.data.databinding.ActivityFdataDetailBindingImpl;
import com.zenvatec.data.databinding.ActivityFeditActvityBindingImpl;
import com.zenvatec.data.databinding.ActivityFilterAlbumByCategoryBindingImpl;
import com.zenvatec.data.databinding.ActivityImageviewBindingImpl;
import com.zenvatec.data.databinding.ActivityMainBindingImpl;
import com.zenvatec.data.databinding.ActivityReceivedNotesBindingImpl;
import com.zenvatec.data.databinding.BsCategoriesBindingImpl;
import com.zenvatec.data.databinding.CustomLayoutMessageBindingImpl;
import com.zenvatec.data.databinding.FragmentFavoritesBindingImpl;
import com.zenvatec.data.databinding.FragmentHomeBindingImpl;
import com.zenvatec.data.databinding.FragmentRemindersBindingImpl;
import com.zenvatec.data.databinding.FragmentSearchBindingImpl;
import com.zenvatec.data.databinding.LayoutCustomAudioOptionsBindingImpl;
import com.zenvatec.data.databinding.LayoutCustomAudioRecorderBindingImpl;
import com.zenvatec.data.databinding.LayoutCustomCameraOptionsBindingImpl;
import com.zenvatec.data.databinding.LayoutCustomCategoriesMenuBindingImpl;
import com.zenvatec.data.databinding.LayoutCustomDeletionBindingImpl;
import com.zenvatec.data.databinding.LayoutCustomDialogBindingImpl;
import com.zenvatec.data.databinding.LayoutUpgradeBindingImpl;
import com.zenvatec.data.databinding.TicketCategoryBindingImpl;
import com.zenvatec.data.databinding.TicketFileListItemBindingImpl;
import com.zenvatec.data.databinding.TicketMediaFilesBindingImpl;
import com.zenvatec.data.databinding.TicketMetaDataBindingImpl;
import com.zenvatec.data.databinding.TicketSelectCategoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers lookups for the 27 layouts listed below and returns null or 0 for any other id or tag.
 * Its dependency list hands the one mapper it returns back to the caller for the layouts it does
 * not handle. All state is static and filled once in static initializers, so every instance shares
 * the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers run from 1 to 27 with no gaps and none is 0, because SparseIntArray.get returns 0
   * for a missing key. The check localizedLayoutId > 0 can then tell "not one of ours" from a real
   * entry. A new layout needs the next unused number, and that number must also appear in the
   * static block and the switch.
   */
  private static final int LAYOUT_ACTIVITYALBUMCREATION = 1;

  private static final int LAYOUT_ACTIVITYALBUMDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCATEGORIES = 3;

  private static final int LAYOUT_ACTIVITYFDATADETAIL = 4;

  private static final int LAYOUT_ACTIVITYFEDITACTVITY = 5;

  private static final int LAYOUT_ACTIVITYFILTERALBUMBYCATEGORY = 6;

  private static final int LAYOUT_ACTIVITYIMAGEVIEW = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYRECEIVEDNOTES = 9;

  private static final int LAYOUT_BSCATEGORIES = 10;

  private static final int LAYOUT_CUSTOMLAYOUTMESSAGE = 11;

  private static final int LAYOUT_FRAGMENTFAVORITES = 12;

  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTREMINDERS = 14;

  private static final int LAYOUT_FRAGMENTSEARCH = 15;

  private static final int LAYOUT_LAYOUTCUSTOMAUDIOOPTIONS = 16;

  private static final int LAYOUT_LAYOUTCUSTOMAUDIORECORDER = 17;

  private static final int LAYOUT_LAYOUTCUSTOMCAMERAOPTIONS = 18;

  private static final int LAYOUT_LAYOUTCUSTOMCATEGORIESMENU = 19;

  private static final int LAYOUT_LAYOUTCUSTOMDELETION = 20;

  private static final int LAYOUT_LAYOUTCUSTOMDIALOG = 21;

  private static final int LAYOUT_LAYOUTUPGRADE = 22;

  private static final int LAYOUT_TICKETCATEGORY = 23;

  private static final int LAYOUT_TICKETFILELISTITEM = 24;

  private static final int LAYOUT_TICKETMEDIAFILES = 25;

  private static final int LAYOUT_TICKETMETADATA = 26;

  private static final int LAYOUT_TICKETSELECTCATEGORY = 27;

  /**
   * Keys are R.layout resource ids and values are the case numbers above. The initial capacity of
   * 27 equals the number of puts, so filling it does not need to grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put pairs one resource id with its case number. A layout left out here is never reached
    // by the switch, even if its case exists, because the lookup then yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_creation, LAYOUT_ACTIVITYALBUMCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_detail, LAYOUT_ACTIVITYALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_categories, LAYOUT_ACTIVITYCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fdata_detail, LAYOUT_ACTIVITYFDATADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fedit_actvity, LAYOUT_ACTIVITYFEDITACTVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_album_by_category, LAYOUT_ACTIVITYFILTERALBUMBYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_imageview, LAYOUT_ACTIVITYIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_received_notes, LAYOUT_ACTIVITYRECEIVEDNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_categories, LAYOUT_BSCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_layout_message, LAYOUT_CUSTOMLAYOUTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminders, LAYOUT_FRAGMENTREMINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_audio_options, LAYOUT_LAYOUTCUSTOMAUDIOOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_audio_recorder, LAYOUT_LAYOUTCUSTOMAUDIORECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_camera_options, LAYOUT_LAYOUTCUSTOMCAMERAOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_categories_menu, LAYOUT_LAYOUTCUSTOMCATEGORIESMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_deletion, LAYOUT_LAYOUTCUSTOMDELETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_dialog, LAYOUT_LAYOUTCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upgrade, LAYOUT_LAYOUTUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_category, LAYOUT_TICKETCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_file_list_item, LAYOUT_TICKETFILELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_media_files, LAYOUT_TICKETMEDIAFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_meta_data, LAYOUT_TICKETMETADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_select_category, LAYOUT_TICKETSELECTCATEGORY);
  }

  /**
   * Resolves a single-root layout in three steps: map the resource id to a case number, require a
   * non-null tag on the view, then compare that tag with the one exact string expected for the
   * layout. A match builds the binding with the given component and view. Any mismatch throws. For
   * example, R.layout.fragment_home maps to 13, the tag must be "layout/fragment_home_0", and the
   * result is a FragmentHomeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as 0, skips the whole block, and ends in the null
    // return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be ours. An untagged view therefore throws
      // only for listed layouts, never for foreign ones.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws, so control never falls through to the next case. The switch
      // has no default branch because the lookup can only yield 1 through 27 once the zero check
      // has passed.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUMCREATION: {
          // Calling equals on the constant string gives false rather than an error when the tag is
          // a non-String object. Such a tag then takes the IllegalArgumentException path, and its
          // own toString appears in the message.
          if ("layout/activity_album_creation_0".equals(tag)) {
            return new ActivityAlbumCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUMDETAIL: {
          if ("layout/activity_album_detail_0".equals(tag)) {
            return new ActivityAlbumDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORIES: {
          if ("layout/activity_categories_0".equals(tag)) {
            return new ActivityCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFDATADETAIL: {
          if ("layout/activity_fdata_detail_0".equals(tag)) {
            return new ActivityFdataDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fdata_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEDITACTVITY: {
          if ("layout/activity_fedit_actvity_0".equals(tag)) {
            return new ActivityFeditActvityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fedit_actvity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERALBUMBYCATEGORY: {
          if ("layout/activity_filter_album_by_category_0".equals(tag)) {
            return new ActivityFilterAlbumByCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_album_by_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEW: {
          if ("layout/activity_imageview_0".equals(tag)) {
            return new ActivityImageviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_imageview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVEDNOTES: {
          if ("layout/activity_received_notes_0".equals(tag)) {
            return new ActivityReceivedNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_received_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_BSCATEGORIES: {
          if ("layout/bs_categories_0".equals(tag)) {
            return new BsCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMLAYOUTMESSAGE: {
          if ("layout/custom_layout_message_0".equals(tag)) {
            return new CustomLayoutMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_layout_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDERS: {
          if ("layout/fragment_reminders_0".equals(tag)) {
            return new FragmentRemindersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMAUDIOOPTIONS: {
          if ("layout/layout_custom_audio_options_0".equals(tag)) {
            return new LayoutCustomAudioOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_audio_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMAUDIORECORDER: {
          if ("layout/layout_custom_audio_recorder_0".equals(tag)) {
            return new LayoutCustomAudioRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_audio_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMCAMERAOPTIONS: {
          if ("layout/layout_custom_camera_options_0".equals(tag)) {
            return new LayoutCustomCameraOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_camera_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMCATEGORIESMENU: {
          if ("layout/layout_custom_categories_menu_0".equals(tag)) {
            return new LayoutCustomCategoriesMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_categories_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMDELETION: {
          if ("layout/layout_custom_deletion_0".equals(tag)) {
            return new LayoutCustomDeletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_deletion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMDIALOG: {
          if ("layout/layout_custom_dialog_0".equals(tag)) {
            return new LayoutCustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPGRADE: {
          if ("layout/layout_upgrade_0".equals(tag)) {
            return new LayoutUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETCATEGORY: {
          if ("layout/ticket_category_0".equals(tag)) {
            return new TicketCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_category is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETFILELISTITEM: {
          if ("layout/ticket_file_list_item_0".equals(tag)) {
            return new TicketFileListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_file_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETMEDIAFILES: {
          if ("layout/ticket_media_files_0".equals(tag)) {
            return new TicketMediaFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_media_files is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETMETADATA: {
          if ("layout/ticket_meta_data_0".equals(tag)) {
            return new TicketMetaDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_meta_data is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSELECTCATEGORY: {
          if ("layout/ticket_select_category_0".equals(tag)) {
            return new TicketSelectCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_select_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup table. The null lets a caller try
    // some other mapper.
    return null;
  }

  /**
   * Multi-root variant of the lookup. It returns null for a null or empty array. For a listed
   * layout it first insists that the first view carries a tag, and after that check it returns
   * null for every layout id, since no case here builds a binding from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no views[0] to read, so it returns before any indexing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined. Tags on the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks above ends here with null, whatever the layout id is.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. It returns 0 for a null tag or for a tag
   * that has no entry. The HashMap is never asked about null, because the guard returns first.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value is unboxed only after the null test, so a missing key cannot cause a
    // NullPointerException. For example, "layout/bs_categories_0" gives R.layout.bs_categories,
    // and "layout/bs_categories_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a binding id. SparseArray.get returns null for an id outside 0
   * to 6, and that null goes straight back to the caller. Reading InnerBrLookup.sKeys here is the
   * first access that forces that class's static initializer to run.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call. It holds the base adapters mapper from the
   * androidx data binding library, so its layouts and ids are answered by that mapper rather than
   * by this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder for the binding-id name table. Java initializes it only on first use, so the
   * seven puts run on the first call to convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Keys 0 to 6 are dense and unique. The names are the strings convertBrIdToString hands
      // back, so a misspelling here changes what callers receive.
      sKeys.put(0, "_all");
      sKeys.put(1, "helper");
      sKeys.put(2, "item");
      sKeys.put(3, "listener");
      sKeys.put(4, "listenernew");
      sKeys.put(5, "position");
      sKeys.put(6, "selectedTag");
    }
  }

  /**
   * Static holder for the tag-to-layout map. It is filled on the first getLayoutId call. Its keys
   * must match, character for character, the tag strings tested in the switch of getDataBinder, or
   * the two lookups will disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Every key follows the pattern "layout/" plus the layout name plus "_0", the same string
      // the single-view switch demands for that layout.
      sKeys.put("layout/activity_album_creation_0", R.layout.activity_album_creation);
      sKeys.put("layout/activity_album_detail_0", R.layout.activity_album_detail);
      sKeys.put("layout/activity_categories_0", R.layout.activity_categories);
      sKeys.put("layout/activity_fdata_detail_0", R.layout.activity_fdata_detail);
      sKeys.put("layout/activity_fedit_actvity_0", R.layout.activity_fedit_actvity);
      sKeys.put("layout/activity_filter_album_by_category_0", R.layout.activity_filter_album_by_category);
      sKeys.put("layout/activity_imageview_0", R.layout.activity_imageview);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_received_notes_0", R.layout.activity_received_notes);
      sKeys.put("layout/bs_categories_0", R.layout.bs_categories);
      sKeys.put("layout/custom_layout_message_0", R.layout.custom_layout_message);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_reminders_0", R.layout.fragment_reminders);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/layout_custom_audio_options_0", R.layout.layout_custom_audio_options);
      sKeys.put("layout/layout_custom_audio_recorder_0", R.layout.layout_custom_audio_recorder);
      sKeys.put("layout/layout_custom_camera_options_0", R.layout.layout_custom_camera_options);
      sKeys.put("layout/layout_custom_categories_menu_0", R.layout.layout_custom_categories_menu);
      sKeys.put("layout/layout_custom_deletion_0", R.layout.layout_custom_deletion);
      sKeys.put("layout/layout_custom_dialog_0", R.layout.layout_custom_dialog);
      sKeys.put("layout/layout_upgrade_0", R.layout.layout_upgrade);
      sKeys.put("layout/ticket_category_0", R.layout.ticket_category);
      sKeys.put("layout/ticket_file_list_item_0", R.layout.ticket_file_list_item);
      sKeys.put("layout/ticket_media_files_0", R.layout.ticket_media_files);
      sKeys.put("layout/ticket_meta_data_0", R.layout.ticket_meta_data);
      sKeys.put("layout/ticket_select_category_0", R.layout.ticket_select_category);
    }
  }
}
