// Stands in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView):
// a tab title that shows how far it is selected while the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes 0 to 1 as the pager moves away from this title. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes 0 to 1 as the pager moves onto this title. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
