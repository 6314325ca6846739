/*
 * A Toolbar that builds its own title, search field and right-hand icon from the MyToolbar styled
 * attributes during construction. initAttributes reads the attributes and hands them to
 * addRightIcon, addTitleText and addSearchText. It then applies any title appearance and posts
 * centerLayout to run after the view is queued. setTitle keeps a separate toolbarTitleView that it
 * attaches or removes depending on the text, and getTitle returns the cached currentTitle. The
 * right icon is only attached in onSizeChanged, because its size and margin come from the toolbar
 * height. Layout params that this class generates always get centre gravity.
 */
package com.jx.pdfreaderedit.pdf.view;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public class MyToolbar extends Toolbar {
    /**
     * Style resource for the title text, where 0 means none; setTitle applies it when it creates
     * toolbarTitleView.
     */
    public int titleTextAppearance;
    public int titleTextColor;
    /**
     * Filled by addTitleText from the attribute title at 16sp, and kept apart from
     * toolbarTitleView, which setTitle manages.
     */
    public TextView titleTextView;
    public TextView toolbarTitleView;
    public ImageView rightIconView;
    public AppCompatEditText searchEditText;
    /**
     * Last value passed to setTitle, including empty strings; getTitle returns it instead of the
     * framework's title.
     */
    public CharSequence currentTitle;
    public OnButtonRightClickListener buttonRightClickListener;

    public interface OnButtonRightClickListener {

    }

    public MyToolbar(Context context) {
        super(context);
        // With no explicit style, the toolbarStyle theme attribute supplies the default style.
        initAttributes(context, null, com.bytedance.ads.convert.R.attr.toolbarStyle);
    }

    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, com.bytedance.ads.convert.R.attr.toolbarStyle);
    }

    @SuppressLint("RestrictedApi")
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        Context theme = getContext();
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(theme,
                attrs,
                com.jx.pdfreaderedit.R.styleable.MyToolbar,
                defStyleAttr, 0);
        // Attribute indices within the MyToolbar styleable
        final int titleTextAppearance = a.getResourceId(com.jx.pdfreaderedit.R.styleable.MyToolbar_toolbarTitleTextAppearance, 0);
        // -1 marks a missing icon or title reference, while the appearance uses 0 for missing.
        final int rightIcon = a.getResourceId(com.jx.pdfreaderedit.R.styleable.MyToolbar_toolbarRightIcon, -1);
        // The title may be a string resource or a literal; the resource id takes precedence, so a
        // literal is used only when no reference was given.
        int titleRes = a.getResourceId(com.jx.pdfreaderedit.R.styleable.MyToolbar_toolbarTitle, -1);
        String titleString = a.getString(com.jx.pdfreaderedit.R.styleable.MyToolbar_toolbarTitle);
        String hint = a.getString(com.jx.pdfreaderedit.R.styleable.MyToolbar_toolbarSearchHint);

        // A set icon is only loaded into rightIconView here; onSizeChanged adds it to the toolbar
        // later.
        if (rightIcon != -1) {
            addRightIcon(theme, rightIcon);
        }

        CharSequence title = null;
        if (titleRes != -1) {
            title = theme.getString(titleRes);
        } else if (titleString != null) {
            title = titleString;
        }

        // title holds only a String or null at this point, so the cast holds.
        addTitleText(theme, (String) title);
        // A non-empty hint makes addSearchText call setTitle(""), so a toolbar with a search field
        // ends with no toolbarTitleView attached.
        addSearchText(theme, hint);

        // The local value shadows the field; setTitleTextAppearance stores it in the field for
        // later title views.
        if (titleTextAppearance != 0) {
            setTitleTextAppearance(theme, titleTextAppearance);
        }
        if (titleTextColor != 0) {
            setTitleTextColor(titleTextColor);
        }

        // Release the styled attributes
        a.recycle();

        // Post a runnable to center the layout
        post(this::centerLayout);
    }

    /**
     * With a null or empty title the TextView is still created but never added as a child.
     */
    public final void addTitleText(Context context, String titleString) {
        if (titleTextView == null) {
            titleTextView = new TextView(context);
        }
        if (titleString == null || titleString.isEmpty()) {
            return;
        }
        titleTextView.setTextSize(16);
        titleTextView.setText(titleString);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        addView(titleTextView, layoutParams);
    }

    /**
     * Sets only the drawable; onSizeChanged sees the non-null drawable and attaches and sizes the
     * view.
     */
    public final void addRightIcon(Context context, int rightIcon) {
        if (rightIconView == null) {
            rightIconView = new ImageView(context);
        }
        rightIconView.setImageResource(rightIcon);
    }

    public final void addSearchText(Context context, String hint) {
        if (searchEditText == null) {
            searchEditText = new AppCompatEditText(context);
        }
        if (hint == null || TextUtils.isEmpty(hint)) {
            return;
        }
        searchEditText.setTextSize(18);
        searchEditText.setHint(hint);
        searchEditText.setBackground(null);
        searchEditText.setSingleLine();
        // setTextCursorDrawable exists only from API 29, so older devices keep the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchEditText.setTextCursorDrawable(AppCompatResources.getDrawable(context, com.lannorel.pdf.R.drawable.color_cursor));
        }

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        addView(searchEditText, layoutParams);

        // Clear the toolbar title
        setTitle("");
    }

    public AppCompatEditText getSearchText() {
        return searchEditText;
    }

    /**
     * Scans children in order and returns the first ActionMenuView, or null if the menu has not
     * been created.
     */
    public View getActionMenuView() {
        // Retrieve the ActionMenuView among the Toolbar's children
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child instanceof ActionMenuView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (rightIconView != null && rightIconView.getDrawable() != null) {
            // The icon is a square of half the toolbar height with a right margin of a third; for
            // a height of 168 px that is 84×84 with a 56 px margin.
            int size = getHeight() / 2;
            LayoutParams layoutParams = new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
            layoutParams.rightMargin = getHeight() / 3;
            // A view can have only one parent, so after the first size change the existing child
            // gets new params instead of being added again.
            if (rightIconView.getParent() == this) {
                rightIconView.setLayoutParams(layoutParams);
            } else {
                addView(rightIconView, layoutParams);
            }
            rightIconView.setOnClickListener(MyToolbar::onRightIconClick);
        }
    }

    public static void onRightIconClick(View view) {
    }

    public final void addLayoutView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Null params become the centred wrap-content default, params of another type are
        // converted, and Toolbar.LayoutParams are used as they are.
        final LayoutParams lp = params == null ? generateDefaultLayoutParams()
                : !checkLayoutParams(params) ? generateLayoutParams(params)
                : (LayoutParams) params;
        addView(view, lp);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A non-empty title creates toolbarTitleView on first use and attaches it. An empty or
        // null title detaches the view but keeps the object for reuse.
        if (!TextUtils.isEmpty(title)) {
            if (toolbarTitleView == null) {
                // Initialize toolbarTitleView if it's null
                final Context context = getContext();
                toolbarTitleView = new TextView(context);
                toolbarTitleView.setSingleLine();
                toolbarTitleView.setEllipsize(TextUtils.TruncateAt.END);
                if (titleTextAppearance != 0) {
                    toolbarTitleView.setTextAppearance(context, titleTextAppearance);
                }
                if (titleTextColor != 0) {
                    toolbarTitleView.setTextColor(titleTextColor);
                }
            }
            // Add the view if it's not attached to the parent
            if (toolbarTitleView.getParent() != this) {
                addLayoutView(toolbarTitleView);
            }
        } else if (toolbarTitleView != null && toolbarTitleView.getParent() == this) {
            // Remove the view if the title is empty or null
            removeView(toolbarTitleView);
        }
        // Text is set even on a detached view, so re-attaching it later shows the latest value.
        if (toolbarTitleView != null) {
            // Set the title text in toolbarTitleView
            toolbarTitleView.setText(title);
        }
        // Update the current title
        currentTitle = title;
    }


    /**
     * Runs through post, after construction. It changes gravity only when this toolbar's own
     * params are Toolbar.LayoutParams; other parent types are left alone.
     */
    private void centerLayout() {
        if (getLayoutParams() instanceof LayoutParams) {
            LayoutParams lp = (LayoutParams) getLayoutParams();
            lp.gravity = Gravity.CENTER;
        }
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // Children added without params are centred rather than using the framework's start
        // gravity.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams lp = new LayoutParams(getContext(), attrs);
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        final LayoutParams lp;
        if (p instanceof LayoutParams) {
            // The copy constructors keep sizes and margins, and any gravity they copy is then
            // replaced with CENTER below.
            lp = new LayoutParams((LayoutParams) p);
        } else if (p instanceof ActionBar.LayoutParams) {
            lp = new LayoutParams((ActionBar.LayoutParams) p);
        } else if (p instanceof MarginLayoutParams) {
            lp = new LayoutParams((MarginLayoutParams) p);
        } else {
            lp = new LayoutParams(p);
        }
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    @Override
    public void setTitleTextAppearance(Context context, int textAppearance) {
        // Stored so that a toolbarTitleView created later in setTitle picks up the same
        // appearance.
        titleTextAppearance = textAppearance;
        if (toolbarTitleView != null) {
            toolbarTitleView.setTextAppearance(context, textAppearance);
        }
    }

    @Override
    public void setTitleTextColor(int color) {
        // Stored for the same reason; a value of 0 is treated as unset when the view is created.
        titleTextColor = color;
        if (toolbarTitleView != null) {
            toolbarTitleView.setTextColor(color);
        }
    }

    @Override
    public CharSequence getTitle() {
        return currentTitle;
    }

    public void setButtonRightClickListener(OnButtonRightClickListener listener) {
        this.buttonRightClickListener = listener;
    }

    @Override
    public void setNavigationContentDescription(int resId) {
        super.setNavigationContentDescription(resId);
    }
}
