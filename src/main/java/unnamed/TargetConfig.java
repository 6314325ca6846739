/*
 * Holds a request's tag, priority and override width. DEFAULT has no tag, the default priority and
 * width 0. The Builder collects the same three values plus a bitmap format and options, which a
 * Configurer fills from a target.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A request's tag, priority and override width (0 for none).
 */
public final class TargetConfig {
    /**
     * A single shared instance, which getDefault always returns.
     */
    public static final TargetConfig DEFAULT = new TargetConfig(null, Priorities.getDefault(), 0);

    public final Object tag;
    public final TaskPriority priority;
    public final int overrideWidth;

    public TargetConfig(Object tag, TaskPriority priority, int overrideWidth) {
        this.tag = tag;
        this.priority = priority;
        this.overrideWidth = overrideWidth;
    }

    public static TargetConfig getDefault() {
        return DEFAULT;
    }

    public Object getTag() {
        return tag;
    }

    public TaskPriority getPriority() {
        return priority;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    /**
     * Fills a Builder from a target.
     */
    public interface Configurer {
        void configure(ConfigurableTarget<?> target, Builder builder);
    }

    /**
     * Collects what a Configurer sets for a request.
     */
    public static final class Builder {
        public Object tag;
        /**
         * Starts at the default priority, so a Configurer that never calls setPriority still gets
         * it. Tag, format and options start null and overrideWidth starts at 0.
         */
        public TaskPriority priority = Priorities.getDefault();
        public int overrideWidth;
        public Bitmap.Config format;
        public Options options;

        /**
         * Each setter returns the builder so calls can chain.
         */
        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPriority(TaskPriority priority) {
            this.priority = priority;
            return this;
        }

        public Builder setOverrideWidth(int overrideWidth) {
            this.overrideWidth = overrideWidth;
            return this;
        }

        public Builder setFormat(Bitmap.Config format) {
            this.format = format;
            return this;
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }
    }
}
