package com.jx.pdfreaderedit.driver;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

/**
 * Runs the Driver (see README, "Driver"). Left out of the default test run; started with
 * mvn -o -q test -Dtest=DriverRun -Ddriver.steps=... or -Ddriver.script=FILE.
 */
@RunWith(DriverRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowKeyboardView.class)
public class DriverRun {

    @Test
    public void run() throws Exception {
        new Driver().run();
    }

    /** Takes the Application class and the screen qualifiers from the command line. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(GlobalConfigProvider.class, Runner::config).build());
        }

        static Config config() {
            Config.Builder builder = Config.Builder.defaults()
                    .setQualifiers(System.getProperty("driver.qualifiers", "w360dp-h640dp-xhdpi"));
            String app = System.getProperty("driver.app", "com.jx.pdfreaderedit.MyApplication");
            try {
                builder.setApplication(Class.forName(app).asSubclass(Application.class));
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                System.out.println("driver: " + app + " is not in the build, using android.app.Application");
                builder.setApplication(Application.class);
            }
            return builder.build();
        }
    }
}
