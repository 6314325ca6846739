package unnamed;

/** Defines options that control how GIFs are decoded. */
public final class GifOptions {
  /**
   * Sets the format to which GIFs should be decoded.
   *
   * <p>Defaults to {@link DecodeFormat#DEFAULT}.
   */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.withDefault("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.DEFAULT);

  /**
   * Sets whether to disable GIF animation.
   *
   * <p>Defaults to {@code false}.
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.withDefault("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
