package unnamed;

/**
 * State of the OUID SDK: whether init ran and whether the device supports OUID.
 */
public final class SdkState {
    public static volatile boolean initialized = false;
    public static volatile boolean ouidReady = false;
}
