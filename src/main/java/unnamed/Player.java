package unnamed;

/**
 * Player made by a {@link ConfigProvider.ContextConfig}; the same thing as {@link MediaPlayer}.
 */
public interface Player extends MediaPlayer {
}
