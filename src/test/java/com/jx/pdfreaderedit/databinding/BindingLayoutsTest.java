/*
 * Robolectric tests that inflate every binding class in the build and check its views. View
 * bindings are found on disk by bindingClasses and inflated by reflection into a shared parent.
 * Data-binding layouts are listed by DataBinderMapperImpl.LAYOUT_IDS and go through
 * BindingInflater. checkFields checks that each public view field is set and has its declared
 * type, following included view bindings. Two small activities check that BaseBindingActivity sets
 * the binding as content, whether getLayoutId returns 0 or a layout id. A last test checks the
 * error messages of a failed bind and of a tag the mapper does not accept.
 */
package com.jx.pdfreaderedit.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import com.jx.pdfreaderedit.DataBinderMapperImpl;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseBindingActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BindingInflater;

/**
 * Every binding class in the build inflates its layout through the app's own path (a view
 * binding's inflate, a data binding's layout id through BindingInflater and DataBinderMapperImpl)
 * and finds each view it binds, with its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {
    /**
     * Built from an activity context in setUp, and reused for every inflation.
     */
    private LayoutInflater inflater;
    /**
     * Parent for view bindings inflated with attach true, emptied before each one.
     */
    private FrameLayout parent;

    @Before
    public void setUp() {
        // an activity's context, as the reader's page view needs one
        org.robolectric.android.controller.ActivityController<android.app.Activity> activity =
                org.robolectric.Robolectric.buildActivity(android.app.Activity.class);
        // The theme must be set before create so that layouts using theme attributes can inflate.
        activity.get().setTheme(R.style.AppTheme);
        Context context = activity.create().get();
        inflater = LayoutInflater.from(context);
        parent = new FrameLayout(context);
    }

    @Test
    public void everyViewBindingInflatesWithAllItsViews() throws Exception {
        List<Class<?>> bindings = bindingClasses();
        int viewBindings = 0;
        for (Class<?> c : bindings) {
            // Data bindings are left to the mapper test below.
            if (ViewDataBinding.class.isAssignableFrom(c)) {
                continue;
            }
            // Empties the parent so that its first child is the root of the binding just inflated.
            parent.removeAllViews();
            ViewBinding binding;
            try {
                // Calls the static inflate(LayoutInflater, ViewGroup, boolean) each view binding
                // has, with attach true, the same way an app screen would.
                binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, parent, true);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // The cause of the failed call, not the reflection wrapper, is reported with the
                // binding's name.
                throw new AssertionError(c.getSimpleName() + " does not inflate", e.getCause());
            }
            assertSame(c.getSimpleName(), parent.getChildAt(0), binding.getRoot());
            checkFields(c.getSimpleName(), binding);
            viewBindings++;
        }
        // The lower bound of 100 makes the test fail if bindingClasses finds few or no classes,
        // rather than pass with nothing checked.
        assertTrue("view bindings checked: " + viewBindings, viewBindings > 100);
    }

    @Test
    public void everyDataBindingLayoutInflatesThroughTheMapper() throws Exception {
        // LAYOUT_IDS is keyed by layout id; the test expects 18 data-binding layouts.
        int n = DataBinderMapperImpl.LAYOUT_IDS.size();
        assertEquals(18, n);
        for (int i = 0; i < n; i++) {
            int layoutId = DataBinderMapperImpl.LAYOUT_IDS.keyAt(i);
            // The layout's resource name, used to label each failure.
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layoutId);
            ViewDataBinding binding = BindingInflater.inflate(inflater, layoutId, null, false);
            assertNotNull(name, binding);
            // The mapper must return the generated Impl class, not the abstract binding.
            assertTrue(name + ": " + binding.getClass(), binding.getClass().getSimpleName().endsWith("BindingImpl"));
            // the root's layout tag is replaced by the binding itself
            assertSame(name, binding, ViewDataBinding.getBinding(binding.getRoot()));
            checkFields(name, binding);
            // A fresh binding has pending bindings, which run only once the main looper runs.
            assertTrue(name, binding.hasPendingBindings());
            ShadowLooper.idleMainLooper();
            assertFalse(name + " ran its pending bindings", binding.hasPendingBindings());
        }
    }

    /** An activity over a view binding: getLayoutId 0 makes BaseBindingActivity inflate it by type. */
    public static class AboutActivity extends BaseBindingActivity<ActivityAboutUsBinding> {
        @Override
        public int getLayoutId() {
            // Returning 0 makes BaseBindingActivity inflate by the binding's type, not by a layout
            // id.
            return 0;
        }

        @Override
        public void initViews() {
        }

        @Override
        public void loadData() {
        }
    }

    /** An activity over a data-binding layout, inflated by its layout id. */
    public static class TryoutActivity extends BaseBindingActivity<TryoutDialogBinding> {
        @Override
        public int getLayoutId() {
            // A real data-binding layout id, so the base class inflates through the data-binding
            // path.
            return R.layout.tryout_dialog;
        }

        @Override
        public void initViews() {
        }

        @Override
        public void loadData() {
        }
    }

    @Test
    public void bindingActivitiesSetTheirBindingAsContent() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertNotNull(about.binding);
        // The binding's root must be the first child of the content frame, so the binding is the
        // screen's content.
        assertSame(about.binding.getRoot(), ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0));
        TryoutActivity tryout = Robolectric.buildActivity(TryoutActivity.class).setup().get();
        // Inflating a data-binding layout by id gives the generated Impl class.
        assertTrue(tryout.binding instanceof TryoutDialogBindingImpl);
        assertSame(tryout.binding.getRoot(), ((ViewGroup) tryout.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void bindReportsTheFirstMissingViewAndMapperRejectsForeignTags() {
        try {
            // An empty FrameLayout has none of the required views, so bind fails naming the first
            // missing id, about_title.
            ActivityAboutUsBinding.bind(new FrameLayout(parent.getContext()));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.jx.pdfreaderedit:id/about_title", e.getMessage());
        }
        View view = inflater.inflate(R.layout.two_button_view, null, false);
        // The tag names tryout_dialog while the layout passed is two_button_view, so the mapper
        // rejects the view.
        view.setTag("layout/tryout_dialog_0");
        try {
            new DataBinderMapperImpl().getBinding(null, view, R.layout.two_button_view);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("The tag for two_button_view is invalid"));
        }
    }

    /** Each public view field (and those of included bindings) is set and of its declared type. */
    private static void checkFields(String name, Object binding) throws IllegalAccessException {
        // getFields returns public fields, inherited ones included; static fields such as
        // constants are skipped.
        for (Field f : binding.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            Object v = f.get(binding);
            assertNotNull(name + "." + f.getName(), v);
            assertTrue(name + "." + f.getName(), f.getType().isInstance(v));
            // Included view bindings are checked as well; fields of data bindings are not
            // followed.
            if (v instanceof ViewBinding && !(v instanceof ViewDataBinding)) {
                checkFields(name + "." + f.getName(), v);
            }
        }
    }

    /** The binding classes compiled into the build (the Impl classes are reached through the mapper). */
    private static List<Class<?>> bindingClasses() throws Exception {
        // Finds the folder of the compiled binding classes from a known class file; this works
        // only when the classes are a directory on disk.
        File pkg = new File(BindingLayoutsTest.class.getClassLoader()
                .getResource("com/jx/pdfreaderedit/databinding/ActivityAboutUsBinding.class").toURI()).getParentFile();
        List<Class<?>> out = new ArrayList<>();
        for (String f : pkg.list()) {
            // The suffix "Binding.class" leaves out the Impl classes, and removing six characters
            // strips ".class" to get the class name.
            if (f.endsWith("Binding.class")) {
                out.add(Class.forName("com.jx.pdfreaderedit.databinding." + f.substring(0, f.length() - 6)));
            }
        }
        return out;
    }
}
