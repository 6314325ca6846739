package unnamed;

/**
 * Another name of IPagerTitleView (a title a navigator adapter creates).
 */
public interface PageView extends net.lucode.hackware.magicindicator.abs.IPagerTitleView {
}
