/*
 * Hosts three fragment pages (outline, bookmarks, annotations) in a ViewPager2 whose only
 * navigation is a tab indicator, and shows the selected page's title in a text view. The PDF path,
 * document, page index and two flags live in static fields with static accessors, so they are set
 * or read without an instance and outlast any single activity. loadData builds the pages. Pressing
 * back may first send a save-and-close command to PDFActivity and cancel background tasks, then
 * finishes with a custom transition.
 */
package com.jx.pdfreaderedit.pdf;

import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lannorel.pdf.model.PDFDocument;
import com.lannorel.pdf.task.BackgroundThread;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityOutLineBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnnotateFragment;
import unnamed.BookmarkFragment;
import unnamed.Callback;
import unnamed.EditCommand;
import unnamed.IndicatorBinder;
import unnamed.OutlineFragment;
import unnamed.TaskRunner;

public class OutLineActivity extends BaseBindingActivity<ActivityOutLineBinding> {
    /**
     * Static, so the value is shared by every instance and stays in place after this activity
     * finishes.
     */
    public static String pdfPath;
    public static PDFDocument document;
    public static int pageIndex;
    public static boolean cancelOnBack;
    public static boolean annotationsChanged;

    /**
     * Index in this list is the pager position: 0 outline, 1 bookmarks, 2 annotations.
     */
    public ArrayList<Fragment> fragments;


    public final void initPages(){
        // The list must be filled before the adapter is set, because createFragment reads it by
        // position.
        fragments = new ArrayList<>();
        fragments.add(OutlineFragment.newInstance());
        fragments.add(BookmarkFragment.newInstance());
        fragments.add(AnnotateFragment.newInstance());

        // Swiping is off, so pages change only through the tab indicator.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this){
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // A limit equal to the page count (3) keeps every page alive once it has been created.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        // Parallel to the fragments list; the selected position indexes it directly, so order and
        // length must match.
        List<String> titles = new ArrayList<>();
        titles.add(getString(2131689802));
        titles.add(getString(2131689801));
        titles.add(getString(2131689804));

        // Icons follow the same page order as the titles.
        List<Integer> iconIds = new ArrayList<>();
        iconIds.add(2131165738);
        iconIds.add(2131165740);
        iconIds.add(2131165739);
        IndicatorBinder.bindImageTitles(binding.scOutlineType, binding.viewPager, iconIds, true, new IndicatorBinder.OnTabSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                binding.outlineIndicator.setText(titles.get(position));
            }
        });
    }

    public static int getPageIndex() {
        return pageIndex;
    }

    public static String getPdfPath() {
        return pdfPath;
    }

    public static PDFDocument getDocument() {
        return document;
    }

    public static void setPageIndex(int pageIndex1) {
        pageIndex = pageIndex1;
    }

    public static void setPdfPath(String pdfPath1) {
        pdfPath = pdfPath1;
    }

    public static void setDocument(PDFDocument document1) {
        document = document1;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void loadData() {
        initPages();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When set, PDFActivity is told to save, close and use target page -1, and queued
        // background work is cancelled.
        if (cancelOnBack) {
            EditCommand command = new EditCommand();
            command.setSaveOnExit(true);
            command.setCloseAfter(true);
            command.setTargetPage(-1);
            PDFActivity.executeCommand(command);
            BackgroundThread.cancelTasks();
        }
        finish();
        // Placed after finish so the given enter and exit animations apply to this close.
        overridePendingTransition(2130772031, 2130772032);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Fake drag nudges the ViewPager2 to re-layout its pages after the change
        TaskRunner.runDelayed(100L, new Callback<Long>() {
            @Override
            public void onResult(Long count) {
                binding.viewPager.beginFakeDrag();
                binding.viewPager.fakeDragBy(0.0f);
                binding.viewPager.endFakeDrag();
            }
        });
    }
}
