package unnamed;

/**
 * Another name of IPagerIndicator (the indicator a navigator adapter creates).
 */
public interface HeaderView extends net.lucode.hackware.magicindicator.abs.IPagerIndicator {
}
