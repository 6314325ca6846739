// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator; no registry serves it).
package net.lucode.hackware.magicindicator.abs;

import android.view.View;

import java.util.List;

/** The mark under the selected title; gets the laid-out title views to place itself. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onTitlesLaidOut(List<View> titles);
}
