/*
 * Opens a two-page A4 PDF, made with PDFBox, in a PDFView inside a plain activity, then drives a
 * PDFViewSetting panel over it. Each choice is checked twice, on the view and in
 * PDFViewPreferenceUtil's stored value, and a second panel built afterwards must show what was
 * stored. The PDF has to finish loading before the panel is built, and the polls are needed
 * because loading and direction changes do not complete within the click.
 */
package com.jx.pdfreaderedit.pdf.view;

import static com.lannorel.pdf.view.PDFViewOpenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lannorel.pdf.utils.PDFViewPreferenceUtil;
import com.lannorel.pdf.utils.RenderPDFColor;
import com.lannorel.pdf.view.PDFView;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reading-settings panel over an open PDFView: scroll direction and page colour, kept for next time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PDFViewSettingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void directionAndColourApplyAndAreShownNextTime() throws Exception {
        File file = new File(folder.getRoot(), "two.pdf");
        try (PDDocument doc = new PDDocument()) {
            // Two pages give the view something to scroll through in either direction.
            doc.addPage(new PDPage(PDRectangle.A4));
            doc.addPage(new PDPage(PDRectangle.A4));
            doc.save(file);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        PDFView pdfView = new PDFView(activity);
        root.addView(pdfView, new FrameLayout.LayoutParams(600, 800));
        activity.setContentView(root);
        pdfView.fromPath(file.getAbsolutePath()).load();
        // Loading happens off the click, so the test polls until both pages are known.
        waitFor(() -> pdfView.getPageCount() == 2);
        // A freshly loaded view scrolls vertically.
        assertTrue(pdfView.isSwipeVertical());

        PDFViewSetting setting = new PDFViewSetting(activity, pdfView);
        root.addView(setting, new FrameLayout.LayoutParams(600, 800));
        setting.horizontalButton.performClick();
        waitFor(() -> !pdfView.isSwipeVertical());
        // The stored orientation reads true after choosing horizontal, and false again once
        // vertical is chosen at the end.
        assertTrue(PDFViewPreferenceUtil.getPDFViewOrientation(activity));

        RecyclerView colours = setting.colorRecyclerView;
        // Measuring with zero specs (unspecified) and then laying out makes the colour list create
        // its view holders.
        colours.measure(0, 0);
        colours.layout(0, 0, 600, 200);
        // Position 3 is the night colour; choosing it stores colour code 1.
        PDFViewSetting.ColorAdapter.ColorViewHolder night = (PDFViewSetting.ColorAdapter.ColorViewHolder) colours.findViewHolderForAdapterPosition(3);
        night.layout.performClick();
        assertEquals(1, PDFViewPreferenceUtil.getPDFColor(activity).getCode());
        // The stored code maps back through lookupByCode to the same colour value that is
        // returned.
        assertEquals(RenderPDFColor.lookupByCode(1), PDFViewPreferenceUtil.getPDFColor(activity));

        // a panel opened later shows the stored choices
        PDFViewSetting later = new PDFViewSetting(activity, pdfView);
        assertTrue(later.horizontalButton.isChecked());
        assertFalse(later.verticalButton.isChecked());
        // The new panel marks position 3, the item clicked on the first panel.
        assertEquals(3, later.colorAdapter.selectedPosition);
        later.verticalButton.performClick();
        waitFor(pdfView::isSwipeVertical);
        assertFalse(PDFViewPreferenceUtil.getPDFViewOrientation(activity));
    }
}
