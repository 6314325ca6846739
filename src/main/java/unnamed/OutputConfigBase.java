package unnamed;

/**
 * An output configuration held as a plain object, so one type serves every API level.
 */
public abstract class OutputConfigBase {
    public final Object wrapped;

    public OutputConfigBase(Object wrapped) {
        this.wrapped = wrapped;
    }

    public abstract Object getOutputConfiguration();

    public abstract String getPhysicalCameraId();
}
