/*
 * Declares a configuration option key, named by a fixed string, whose value is an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorConfig extends BaseConfig {
    OptionsConfig.Option<Executor> ioExecutorOption =
            OptionsConfig.Option.create("camerax.core.io.ioExecutor", Executor.class);
}
