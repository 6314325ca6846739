/*
 * Turns a layout resource id and its inflated root view into the matching generated binding class.
 * The static block maps each of the 18 layout resource ids to a local constant from 1 to 18.
 * getBinding looks up that constant, demands a tag on the view, and builds the binding only when
 * the tag equals the layout's "layout/<name>_0" string. getBindingForViews checks only that the
 * first view is tagged. getDependencies adds the library's base-adapter mapper to the set of
 * mappers.
 */
package com.jx.pdfreaderedit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jx.pdfreaderedit.databinding.BottomBookMarkDialogBindingImpl;
import com.jx.pdfreaderedit.databinding.CompressErrorDialogBindingImpl;
import com.jx.pdfreaderedit.databinding.CreatePdfBottomViewBindingImpl;
import com.jx.pdfreaderedit.databinding.DataAuthorizationViewBindingImpl;
import com.jx.pdfreaderedit.databinding.DialogBottomCameraPermissionBindingImpl;
import com.jx.pdfreaderedit.databinding.DisplaySelectSongsBindingImpl;
import com.jx.pdfreaderedit.databinding.FileDeleteDialogBindingImpl;
import com.jx.pdfreaderedit.databinding.FileRenameDialogBindingImpl;
import com.jx.pdfreaderedit.databinding.NextBottomDialogBindingImpl;
import com.jx.pdfreaderedit.databinding.OpenPermissionDialogBindingImpl;
import com.jx.pdfreaderedit.databinding.PdfMoreDialogBindingImpl;
import com.jx.pdfreaderedit.databinding.PdfProgressDialogBindingImpl;
import com.jx.pdfreaderedit.databinding.PermissionLightDialogBindingImpl;
import com.jx.pdfreaderedit.databinding.RecentItemViewBindingImpl;
import com.jx.pdfreaderedit.databinding.TryoutDialogBindingImpl;
import com.jx.pdfreaderedit.databinding.TwoButtonEditViewBindingImpl;
import com.jx.pdfreaderedit.databinding.TwoButtonViewBindingImpl;
import com.jx.pdfreaderedit.databinding.WaitLoadingViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.BinderMapper;
import unnamed.BindingComponent;

public class DataBinderMapperImpl extends BinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
     * stay free to mean "not one of these layouts".
     */
    private static final int LAYOUT_BOTTOMBOOKMARKDIALOG = 1;

    private static final int LAYOUT_COMPRESSERRORDIALOG = 2;

    private static final int LAYOUT_CREATEPDFBOTTOMVIEW = 3;

    private static final int LAYOUT_DATAAUTHORIZATIONVIEW = 4;

    private static final int LAYOUT_DIALOGBOTTOMCAMERAPERMISSION = 5;

    private static final int LAYOUT_DISPLAYSELECTSONGS = 6;

    private static final int LAYOUT_FILEDELETEDIALOG = 7;

    private static final int LAYOUT_FILERENAMEDIALOG = 8;

    private static final int LAYOUT_NEXTBOTTOMDIALOG = 9;

    private static final int LAYOUT_OPENPERMISSIONDIALOG = 10;

    private static final int LAYOUT_PDFMOREDIALOG = 11;

    private static final int LAYOUT_PDFPROGRESSDIALOG = 12;

    private static final int LAYOUT_PERMISSIONLIGHTDIALOG = 13;

    private static final int LAYOUT_RECENTITEMVIEW = 14;

    private static final int LAYOUT_TRYOUTDIALOG = 15;

    private static final int LAYOUT_TWOBUTTONEDITVIEW = 16;

    private static final int LAYOUT_TWOBUTTONVIEW = 17;

    private static final int LAYOUT_WAITLOADINGVIEW = 18;

    /**
     * The initial capacity of 18 equals the number of puts below, so filling it needs no growth.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(18);

    static {
        // Keys are the generated R.layout resource ids and values are the local constants; putting
        // the same resource id twice would keep only the last value.
        LAYOUT_IDS.put(R.layout.bottom_book_mark_dialog, LAYOUT_BOTTOMBOOKMARKDIALOG);
        LAYOUT_IDS.put(R.layout.compress_error_dialog, LAYOUT_COMPRESSERRORDIALOG);
        LAYOUT_IDS.put(R.layout.create_pdf_bottom_view, LAYOUT_CREATEPDFBOTTOMVIEW);
        LAYOUT_IDS.put(R.layout.data_authorization_view, LAYOUT_DATAAUTHORIZATIONVIEW);
        LAYOUT_IDS.put(R.layout.dialog_bottom_camera_permission, LAYOUT_DIALOGBOTTOMCAMERAPERMISSION);
        LAYOUT_IDS.put(R.layout.display_select_songs, LAYOUT_DISPLAYSELECTSONGS);
        LAYOUT_IDS.put(R.layout.file_delete_dialog, LAYOUT_FILEDELETEDIALOG);
        LAYOUT_IDS.put(R.layout.file_rename_dialog, LAYOUT_FILERENAMEDIALOG);
        LAYOUT_IDS.put(R.layout.next_bottom_dialog, LAYOUT_NEXTBOTTOMDIALOG);
        LAYOUT_IDS.put(R.layout.open_permission_dialog, LAYOUT_OPENPERMISSIONDIALOG);
        LAYOUT_IDS.put(R.layout.pdf_more_dialog, LAYOUT_PDFMOREDIALOG);
        LAYOUT_IDS.put(R.layout.pdf_progress_dialog, LAYOUT_PDFPROGRESSDIALOG);
        LAYOUT_IDS.put(R.layout.permission_light_dialog, LAYOUT_PERMISSIONLIGHTDIALOG);
        LAYOUT_IDS.put(R.layout.recent_item_view, LAYOUT_RECENTITEMVIEW);
        LAYOUT_IDS.put(R.layout.tryout_dialog, LAYOUT_TRYOUTDIALOG);
        LAYOUT_IDS.put(R.layout.two_button_edit_view, LAYOUT_TWOBUTTONEDITVIEW);
        LAYOUT_IDS.put(R.layout.two_button_view, LAYOUT_TWOBUTTONVIEW);
        LAYOUT_IDS.put(R.layout.wait_loading_view, LAYOUT_WAITLOADINGVIEW);
    }

    @Override
    public List<BinderMapper> getDependencies() {
        // The list holds exactly one dependency, the library's base-adapters mapper, so it is
        // sized 1.
        ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getBinding(BindingComponent component, View view, int layoutId) {
        // Unknown resource ids give 0 here and skip straight to the null return.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a layout this mapper knows with an untagged
            // root fails with RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern: the tag must equal "layout/" + layout name + "_0",
            // or an IllegalArgumentException naming the layout and the tag is thrown. For example,
            // a recent_item_view root must carry "layout/recent_item_view_0".
            switch(localizedLayoutId) {
                case  LAYOUT_BOTTOMBOOKMARKDIALOG: {
                    // equals is called on the string literal, so a tag that is not a String simply
                    // fails the match and reaches the throw, with no ClassCastException.
                    if ("layout/bottom_book_mark_dialog_0".equals(tag)) {
                        return new BottomBookMarkDialogBindingImpl(component, view);
                    }
                    // The tag itself is put into the message, which shows which tag reached a
                    // known layout.
                    throw new IllegalArgumentException("The tag for bottom_book_mark_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPRESSERRORDIALOG: {
                    if ("layout/compress_error_dialog_0".equals(tag)) {
                        return new CompressErrorDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for compress_error_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_CREATEPDFBOTTOMVIEW: {
                    if ("layout/create_pdf_bottom_view_0".equals(tag)) {
                        return new CreatePdfBottomViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for create_pdf_bottom_view is invalid. Received: " + tag);
                }
                case  LAYOUT_DATAAUTHORIZATIONVIEW: {
                    if ("layout/data_authorization_view_0".equals(tag)) {
                        return new DataAuthorizationViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for data_authorization_view is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGBOTTOMCAMERAPERMISSION: {
                    if ("layout/dialog_bottom_camera_permission_0".equals(tag)) {
                        return new DialogBottomCameraPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_camera_permission is invalid. Received: " + tag);
                }
                // The display_select_songs entry is handled the same way: the only accepted tag is
                // "layout/display_select_songs_0".
                case  LAYOUT_DISPLAYSELECTSONGS: {
                    if ("layout/display_select_songs_0".equals(tag)) {
                        return new DisplaySelectSongsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for display_select_songs is invalid. Received: " + tag);
                }
                case  LAYOUT_FILEDELETEDIALOG: {
                    if ("layout/file_delete_dialog_0".equals(tag)) {
                        return new FileDeleteDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for file_delete_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FILERENAMEDIALOG: {
                    if ("layout/file_rename_dialog_0".equals(tag)) {
                        return new FileRenameDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for file_rename_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_NEXTBOTTOMDIALOG: {
                    if ("layout/next_bottom_dialog_0".equals(tag)) {
                        return new NextBottomDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for next_bottom_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_OPENPERMISSIONDIALOG: {
                    if ("layout/open_permission_dialog_0".equals(tag)) {
                        return new OpenPermissionDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for open_permission_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_PDFMOREDIALOG: {
                    if ("layout/pdf_more_dialog_0".equals(tag)) {
                        return new PdfMoreDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pdf_more_dialog is invalid. Received: " + tag);
                }
                // Each layout has just the one "_0" tag form, so a root tagged with any other
                // suffix fails here as well.
                case  LAYOUT_PDFPROGRESSDIALOG: {
                    if ("layout/pdf_progress_dialog_0".equals(tag)) {
                        return new PdfProgressDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pdf_progress_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_PERMISSIONLIGHTDIALOG: {
                    if ("layout/permission_light_dialog_0".equals(tag)) {
                        return new PermissionLightDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for permission_light_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_RECENTITEMVIEW: {
                    if ("layout/recent_item_view_0".equals(tag)) {
                        return new RecentItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recent_item_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TRYOUTDIALOG: {
                    if ("layout/tryout_dialog_0".equals(tag)) {
                        return new TryoutDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tryout_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_TWOBUTTONEDITVIEW: {
                    if ("layout/two_button_edit_view_0".equals(tag)) {
                        return new TwoButtonEditViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for two_button_edit_view is invalid. Received: " + tag);
                }
                case  LAYOUT_TWOBUTTONVIEW: {
                    if ("layout/two_button_view_0".equals(tag)) {
                        return new TwoButtonViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for two_button_view is invalid. Received: " + tag);
                }
                // The last case for the 18th constant; every constant from 1 to 18 has a case, so
                // a positive lookup result never falls out of the switch.
                case  LAYOUT_WAITLOADINGVIEW: {
                    if ("layout/wait_loading_view_0".equals(tag)) {
                        return new WaitLoadingViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for wait_loading_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for resource ids missing from LAYOUT_IDS; null means this mapper has no
        // binding for the id.
        return null;
    }

    @Override
    public ViewDataBinding getBindingForViews(BindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that gets past the tag check still returns null, so no layout here yields a
        // binding from several root views.
        return null;
    }
}
