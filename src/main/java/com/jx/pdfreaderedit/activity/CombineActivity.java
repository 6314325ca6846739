/*
 * Hosts the PDF-merge screen, placing a CombinePdfFragment in the content container when data
 * loads. Both the back control and the system back button reopen PdfSelectActivity in "merge" mode
 * and finish this activity. When state is saved, the fragment is stored through the fragment
 * manager.
 */
package com.jx.pdfreaderedit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityCombineBinding;
import com.jx.pdfreaderedit.selelct.PdfSelectActivity;

import java.lang.ref.WeakReference;

import unnamed.CombinePdfFragment;

public class CombineActivity extends BaseBindingActivity<ActivityCombineBinding> {
    /**
     * Set in loadData and read in onSaveInstanceState; the weak reference leaves the fragment's
     * lifetime to the fragment manager.
     */
    public WeakReference<Fragment> fragmentRef;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        binding.combineBack.setOnClickListener(this::openPdfSelect);
    }
    private void openPdfSelect(View v) {
        Intent intent = new Intent(CombineActivity.this, PdfSelectActivity.class);
        intent.putExtra("status","merge");
        startActivity(intent);
        this.finish();
    }

    @Override
    public void loadData() {
        getSupportFragmentManager();
        CombinePdfFragment frag_containers = new CombinePdfFragment();
        FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
        // Replacing, rather than adding, keeps at most one fragment in fragment_content even if
        // loadData runs again.
        transaction2.replace(R.id.fragment_content, frag_containers, "container");
        transaction2.commit();
        fragmentRef = new WeakReference<Fragment>(frag_containers);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(CombineActivity.this, PdfSelectActivity.class);
        intent.putExtra("status","merge");
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragment is saved under "fragment_tag", which is different from the "container" tag
        // used when it was added.
        getSupportFragmentManager().putFragment(outState, "fragment_tag", fragmentRef.get());
    }
}
