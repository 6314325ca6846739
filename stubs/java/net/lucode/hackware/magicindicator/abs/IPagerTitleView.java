// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator; no registry serves it). The
// enter and leave callbacks carry the names the app's title views override.
package net.lucode.hackware.magicindicator.abs;

/** One title of a navigator. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The title is being left; leavePercent runs from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The title is being entered; enterPercent runs from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
