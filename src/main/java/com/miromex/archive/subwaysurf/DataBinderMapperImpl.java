package com.miromex.archive.subwaysurf;

import ui.binding.ActionBarBindingImpl;
import ui.binding.BackupArchiveBindingImpl;
import ui.binding.GameArchiveItemBindingImpl;
import ui.binding.MainTabBindingImpl;
import ui.binding.MorePopBindingImpl;
import ui.binding.PermissionDialogBindingImpl;
import ui.binding.RecyclerBindingImpl;
import ui.binding.UpdateDialogBindingImpl;
import ui.binding.UserArchiveItemBindingImpl;
import ui.binding.WebViewBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import terraria.gamesave.modapk.mod.R;

/**
 * Maps layout resource ids to their binding classes. The root view's tag must equal
 * "layout/<layout name>_0", or binding throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Maps a resource id to a local index from 1 to 10. SparseIntArray.get returns 0 for absent
    * keys, so 0 means this mapper does not handle the layout. Adding a layout needs an entry here,
    * a case in getDataBinder() and an entry in LayoutTags.
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(10);

   static {
      layoutIds.put(R.layout.activity_contact_us, 1);
      layoutIds.put(R.layout.activity_main, 2);
      layoutIds.put(R.layout.activity_native_webview, 3);
      layoutIds.put(R.layout.dialog_permission_apply, 4);
      layoutIds.put(R.layout.fragment_archive_backup, 5);
      layoutIds.put(R.layout.fragment_dialog_updateinfo, 6);
      layoutIds.put(R.layout.fragment_local_archive, 7);
      layoutIds.put(R.layout.item_archive_backup, 8);
      layoutIds.put(R.layout.item_local_archive, 9);
      layoutIds.put(R.layout.item_pop_more_info, 10);
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // A new instance of each further mapper is created on every call.
      ArrayList<DataBinderMapper> mappers = new ArrayList<>(2);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      mappers.add(new com.chad.library.DataBinderMapperImpl());
      return mappers;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // The parameter is overwritten with the local index, so the resource id is no longer
      // available after this line.
      layoutId = layoutIds.get(layoutId);
      if(layoutId > 0) {
         Object tag = view.getTag();
         // A handled layout without a tag is an error, not a null return.
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         } else {
            // Only indexes 1 to 10 are stored, and every case returns or throws.
            switch(layoutId) {
            case 1:
               if("layout/activity_contact_us_0".equals(tag)) {
                  return new ActionBarBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
            case 2:
               if("layout/activity_main_0".equals(tag)) {
                  return new MainTabBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 3:
               if("layout/activity_native_webview_0".equals(tag)) {
                  return new WebViewBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for activity_native_webview is invalid. Received: " + tag);
            case 4:
               if("layout/dialog_permission_apply_0".equals(tag)) {
                  return new PermissionDialogBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for dialog_permission_apply is invalid. Received: " + tag);
            case 5:
               if("layout/fragment_archive_backup_0".equals(tag)) {
                  return new BackupArchiveBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for fragment_archive_backup is invalid. Received: " + tag);
            case 6:
               if("layout/fragment_dialog_updateinfo_0".equals(tag)) {
                  return new UpdateDialogBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for fragment_dialog_updateinfo is invalid. Received: " + tag);
            case 7:
               if("layout/fragment_local_archive_0".equals(tag)) {
                  return new RecyclerBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for fragment_local_archive is invalid. Received: " + tag);
            case 8:
               if("layout/item_archive_backup_0".equals(tag)) {
                  return new UserArchiveItemBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for item_archive_backup is invalid. Received: " + tag);
            case 9:
               if("layout/item_local_archive_0".equals(tag)) {
                  return new GameArchiveItemBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for item_local_archive is invalid. Received: " + tag);
            case 10:
               if("layout/item_pop_more_info_0".equals(tag)) {
                  return new MorePopBindingImpl(component, view);
               }

               throw new IllegalArgumentException("The tag for item_pop_more_info is invalid. Received: " + tag);
            }
         }
      }

      // Reached only for layout ids absent from layoutIds.
      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Only the first view's tag is checked. Whenever this does not throw, it returns null, so
      // multi-view calls never get a binding from this mapper.
      if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }

   @Override
   public int getLayoutId(String key) {
      // Reverse lookup from tag string to layout resource id. Null and unknown keys both give 0,
      // so callers cannot tell them apart.
      if(key == null) {
         return 0;
      } else {
         Integer layoutId = DataBinderMapperImpl.LayoutTags.layoutIdByTag.get(key);
         return layoutId != null ? layoutId : 0;
      }
   }

   /**
    * Kept in a nested class, so the map is built on first access to layoutIdByTag, not when the
    * mapper loads.
    */
   public static class LayoutTags {
      /**
       * Keys must match the tag strings compared in getDataBinder().
       */
      public static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(10);

      static {
         layoutIdByTag.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
         layoutIdByTag.put("layout/activity_main_0", R.layout.activity_main);
         layoutIdByTag.put("layout/activity_native_webview_0", R.layout.activity_native_webview);
         layoutIdByTag.put("layout/dialog_permission_apply_0", R.layout.dialog_permission_apply);
         layoutIdByTag.put("layout/fragment_archive_backup_0", R.layout.fragment_archive_backup);
         layoutIdByTag.put("layout/fragment_dialog_updateinfo_0", R.layout.fragment_dialog_updateinfo);
         layoutIdByTag.put("layout/fragment_local_archive_0", R.layout.fragment_local_archive);
         layoutIdByTag.put("layout/item_archive_backup_0", R.layout.item_archive_backup);
         layoutIdByTag.put("layout/item_local_archive_0", R.layout.item_local_archive);
         layoutIdByTag.put("layout/item_pop_more_info_0", R.layout.item_pop_more_info);
      }
   }
}
