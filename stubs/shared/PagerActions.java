// Stand-in for ViewPager2's accessibility provider: the pager whose pages it moves.
package shared;

public class PagerActions {
    public Object pager;
}
