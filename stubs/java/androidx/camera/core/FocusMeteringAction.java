// Stand-in for androidx.camera:camera-core (no registry serves it; the camera is a device). See
// ImageCapture for how a run says which image file the camera "takes".
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

/** A request to focus at a point (mode 1 = auto focus), cancelled after a while. */
public final class FocusMeteringAction {
    public final MeteringPoint point;
    public final int meteringMode;
    public final long autoCancelMillis;

    FocusMeteringAction(MeteringPoint point, int meteringMode, long autoCancelMillis) {
        this.point = point;
        this.meteringMode = meteringMode;
        this.autoCancelMillis = autoCancelMillis;
    }

    public static final class Builder {
        private final MeteringPoint point;
        private final int meteringMode;
        private long autoCancelMillis = 5000;

        public Builder(MeteringPoint point, int meteringMode) {
            this.point = point;
            this.meteringMode = meteringMode;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            autoCancelMillis = unit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point, meteringMode, autoCancelMillis);
        }
    }
}
