/*
 * Exposes a camera input-format integer option, read through retrieveOption and unboxed to int.
 */
package unnamed;

public interface InputFormatOptions extends CameraConfig {
    public static final OptionHolder.Option<Integer> INPUT_FORMAT = OptionHolder.Option.create("camerax.core.imageInput.inputFormat", Integer.TYPE);

    default int getInputFormat() {
        return retrieveOption(INPUT_FORMAT).intValue();
    }
}
