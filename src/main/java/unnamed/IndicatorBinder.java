/*
 * Connects a MagicIndicator tab strip to a ViewPager2 in two styles: text titles with a short line
 * under the selected tab, or image titles with a tall rounded white block behind the selected one.
 * Each method builds a CommonNavigator whose adapter makes one title view per list entry plus one
 * indicator, and installs it on the MagicIndicator. It then registers a page-change callback that
 * forwards selection, scroll offset and scroll state, so the indicator follows swipes. Tab picks
 * go to an optional OnTabSelectedListener; any exception the listener throws is printed and
 * swallowed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.jx.pdfreaderedit.MyApplication;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.pdf.view.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class IndicatorBinder {
    /**
     * Receives the index of the picked tab; both bind methods accept null here.
     */
    public interface OnTabSelectedListener {
        void onItemSelected(int position);
    }

    /** Bind MagicIndicator as Text Indicator, which will bind click event */
    public static void bindTextTitles(
            final MagicIndicator magicIndicator,
            final ViewPager2 viewPager2,
            final List<String> titles,
            final float selectedTextSize,
            final boolean isAdjustMode,
            final int indicatorColor,
            final int selectedTextColor,
            final OnTabSelectedListener listener) {
        CommonNavigator commonNavigator = new CommonNavigator(MyApplication.getAppContext());
        // In MagicIndicator, adjust mode spreads the titles across the full width instead of
        // letting the strip scroll.
        commonNavigator.setAdjustMode(isAdjustMode);
        commonNavigator.setAdapter(new ObservableDataSource() {

            @Override
            public int getCount() {
                // The list size fixes how many title views the navigator asks createView for.
                return titles.size();
            }

            @Override
            public PagerTitleView createView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView =
                        new ScaleTransitionPagerTitleView(MyApplication.getAppContext());
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(selectedTextSize);
                simplePagerTitleView.setNormalColor(
                        ColorHelper.getColor(context, R.color.indicator_normal_text));
                // The selected colour goes to ColorHelper.getColor the same way as the R.color
                // resource above, as does indicatorColor below.
                simplePagerTitleView.setSelectedColor(
                        ColorHelper.getColor(context, selectedTextColor));
                // A click here only notifies the listener and never calls setCurrentItem, so with
                // a null listener clicking a text tab does nothing.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The catch stops a listener failure from escaping into the view's click
                        // dispatch.
                        try {
                            if (listener != null) {
                                listener.onItemSelected(index);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public PagerIndicator createHeader(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than stretching
                // it to the title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setXOffset(0);
                linePagerIndicator.setLineHeight(DimenUtil.toPx(context, 2));
                linePagerIndicator.setLineWidth(DimenUtil.toPx(context, 20));
                linePagerIndicator.setRoundRadius(DimenUtil.toPx(context, 1));
                // Different interpolators for the line's leading and trailing ends let the line
                // stretch and shrink as it moves between tabs during a swipe.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ColorHelper.getColor(context, indicatorColor));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this callback the indicator would stay put when the user swipes the pager; each
        // call registers another callback on the same pager.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int pixels) {
                super.onPageScrolled(position, positionOffset, pixels);
                magicIndicator.onPageScrolled(position, positionOffset, pixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        // Read after setNavigator, because the navigator builds its title container when it is
        // attached to the indicator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider appears only between tabs and is a ColorDrawable with no colour set, so it
        // paints nothing; its overridden width gives a fixed 40-unit gap.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DimenUtil.toPx(MyApplication.getAppContext(), 40);
            }
        });
    }


    /** 设置MagicIndicator以图片做标题*/
    public static void bindImageTitles(final MagicIndicator magicIndicator,
                                       final ViewPager2 viewPager2,
                                       final List<Integer> imageResIds,
                                       final boolean isAdjustMode,
                                       final OnTabSelectedListener listener) {
        CommonNavigator commonNavigator = new CommonNavigator(MyApplication.getAppContext());
        commonNavigator.setAdjustMode(isAdjustMode);
        commonNavigator.setAdapter(new ObservableDataSource() {

            @Override
            public int getCount() {
                return imageResIds.size();
            }

            @Override
            public PagerTitleView createView(Context context, final int index) {
                CommonPagerTitleView cpt = new CommonPagerTitleView(context);
                // Inflating with a null parent means the layout's root layout parameters are not
                // applied; setContentView below places the view.
                View titleLayout = LayoutInflater.from(context).inflate(
                        R.layout.top_tab_image_indicator, null);
                ImageView iv = titleLayout.findViewById(R.id.iv);
                iv.setImageResource(imageResIds.get(index));
                cpt.setContentView(titleLayout);
                // Unlike the text variant, a click switches the page itself; when the page
                // changes, onPageSelected also calls the listener.
                cpt.setOnClickListener(view -> {
                    viewPager2.setCurrentItem(index);
                    try {
                        if (listener != null) {
                            listener.onItemSelected(index);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                return cpt;
            }

            @Override
            public PagerIndicator createHeader(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float rectHeight = DimenUtil.toPx(context, 48);
                float edgeMargin = DimenUtil.toPx(context, 1.5);
                // With 48 and 1.5 the block is 48 - 2 * 1.5 = 45 tall, and lifting it by
                // edgeMargin leaves 1.5 above and below in a 48-tall strip.
                float lineHeight = rectHeight - 2 * edgeMargin;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(DimenUtil.toPx(context, 6));
                indicator.setYOffset(edgeMargin);
                // No mode is set, so the library default applies and the block spans the tab's
                // width.
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
                // Here the listener also hears of swipes, not just clicks.
                try {
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int pixels) {
                super.onPageScrolled(position, positionOffset, pixels);
                magicIndicator.onPageScrolled(position, positionOffset, pixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }


        });
    }
}
