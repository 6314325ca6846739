/*
 * Copies settings from a target's current config into a builder: tag, priority and override width
 * come from that config when present, otherwise priority and width fall back to defaults and no
 * tag is set. Width and format then pass through DecodeOptions built from the target.
 */
package unnamed;

public class RequestConfigurer implements TargetConfig.Configurer {
    public static final RequestConfigurer INSTANCE = new RequestConfigurer();

    @Override
    public void configure(ConfigurableTarget<?> target, TargetConfig.Builder builder) {
        TargetConfig request = target.getConfig(null);
        TaskPriority priority = Priorities.getDefault();
        int overrideWidth = TargetConfig.getDefault().getOverrideWidth();

        if (request != null) {
            overrideWidth = request.getOverrideWidth();
            builder.setTag(request.getTag());
            priority = request.getPriority();
        }

        builder.setPriority(priority);

        DecodeOptions decodeOptions = new DecodeOptions(target);

        builder.setOverrideWidth(decodeOptions.resolveWidth(overrideWidth));
        builder.setFormat(Formats.wrap(decodeOptions.resolveFormat(FormatDefaults.getDefault())));
        builder.setOptions(decodeOptions.getOptions());
    }
}
