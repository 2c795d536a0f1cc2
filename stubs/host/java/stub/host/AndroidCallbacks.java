// Host glue, not a stand-in for a service: on Android, Retrofit hands the answers of enqueued calls
// to the main thread (the app's callbacks rely on it); it picks that by java.vm.name ("Dalvik")
// when its Platform class loads. Robolectric runs this plugin (META-INF/services) in each sandbox
// before a test, so Retrofit loads that way before any call.
package stub.host;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class AndroidCallbacks implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        synchronized (System.getProperties()) {
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, AndroidCallbacks.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            } finally {
                // Restored in finally, even when Retrofit is missing.
                System.setProperty("java.vm.name", vm);
            }
        }
    }
}
