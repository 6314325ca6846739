/*
 * Adapts a camera2 OutputConfiguration to OutputConfigBase by storing it, with an optional
 * physical camera id, in a ConfigHolder that becomes the wrapped object. Both getters cast wrapped
 * to ConfigHolder, so the Object constructor must be given one.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

public class OutputConfigImpl extends OutputConfigBase{

    public static final class ConfigHolder {

        public final OutputConfiguration configuration;
        /**
         * Null until set, and equals and hashCode both accept null.
         */
        public String physicalCameraId;

        public ConfigHolder(OutputConfiguration outputConfiguration) {
            configuration = outputConfiguration;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ConfigHolder)) {
                return false;
            }
            ConfigHolder other = (ConfigHolder) obj;
            return Objects.equals(configuration, other.configuration) &&
                    Objects.equals(physicalCameraId, other.physicalCameraId);
        }

        @Override
        public int hashCode() {
            int w = 31;
            int hash0 = configuration.hashCode() ^ w;
            // Computes (hash ^ 31) * 31 through a shift and subtract, then XORs the id's hash, or
            // 0 when the id is null.
            return (physicalCameraId ==null?0:physicalCameraId.hashCode()) ^ ((hash0 << 5) - hash0);
        }
    }

    public OutputConfigImpl(Surface surface) {
        this(new ConfigHolder(new OutputConfiguration(surface)));
    }

    public static OutputConfigImpl wrap(OutputConfiguration ocfg) {
        return new OutputConfigImpl(new ConfigHolder(ocfg));
    }

    public OutputConfigImpl(Object obj) {
        super(obj);
    }

    @Override
    public Object getOutputConfiguration() {
        // Only this getter checks the type before casting.
        RectUtil.check(wrapped instanceof ConfigHolder);
        ConfigHolder holder = (ConfigHolder) wrapped;
        return holder.configuration;
    }

    @Override
    public String getPhysicalCameraId() {
        ConfigHolder holder = (ConfigHolder) wrapped;
        return holder.physicalCameraId;
    }
}
