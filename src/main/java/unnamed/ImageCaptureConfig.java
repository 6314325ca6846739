/*
 * Holds an image capture use case's optional target rotation and resolution; a null field means
 * unset, and the getters then fall back to the caller's value.
 */
package unnamed;

import android.util.Size;

/**
 * Config of an image capture use case: its target rotation and resolution, each possibly unset.
 */
public final class ImageCaptureConfig {
    public Integer targetRotation;
    public Size targetResolution;

    public int getTargetRotation(int valueIfMissing) {
        return targetRotation != null ? targetRotation : valueIfMissing;
    }

    public Size getTargetResolution(Size valueIfMissing) {
        return targetResolution != null ? targetResolution : valueIfMissing;
    }

    public static final class Builder implements UseCase.Builder<UseCase, ImageCaptureConfig, Builder> {
        /**
         * Setters write straight into this one instance, and getUseCaseConfig returns it rather
         * than a copy, so later setter calls still change a config already handed out.
         */
        public final ImageCaptureConfig config = new ImageCaptureConfig();

        @Override
        public ImageCaptureConfig getUseCaseConfig() {
            return config;
        }

        public Builder setTargetRotation(int rotation) {
            config.targetRotation = rotation;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            config.targetResolution = resolution;
            return this;
        }
    }
}
