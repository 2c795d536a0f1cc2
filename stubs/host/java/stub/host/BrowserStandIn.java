// Stand-in for the browser app that profiles run in (package org.gologin.orbita): its launcher
// activity, which opens the profile archive the app grants it; its command provider
// (org.orbita.browser.commands: "exit" closes it, "profile" exports the running profile as a zip);
// and the file provider (org.orbita.browser.FileProvider) that serves that export. install() puts
// it into Robolectric's package manager and gives the host one shared storage, as a device has.
// The legacy version (424321315) runs the app's own profile folder, so it imports and exports
// nothing.
package stub.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import static org.robolectric.Shadows.shadowOf;

public class BrowserStandIn {
    public static final String PACKAGE = "org.gologin.orbita";
    public static final int LEGACY_VERSION = 424321315;
    // The archive the app grants the browser before launching it.
    private static final Uri APP_PROFILE = Uri.parse("content://com.quavitro.profile_provider/profiles/profile.zip");

    private static File storage;
    private static File dataDir;
    private static boolean legacy;
    private static Browser running;

    public static void install() {
        install(false);
    }

    public static void install(boolean legacyVersion) {
        legacy = legacyVersion;
        running = null;
        dataDir = RuntimeEnvironment.getTempDirectory().create("orbita").toFile();
        // As on a device, one shared storage holds the public Documents folder (Robolectric gives
        // each test new, separate folders, while the app's FileProvider keeps the first root it saw).
        try {
            if (storage == null) {
                storage = Files.createTempDirectory("storage").toFile();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        deleteAll(storage);
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());

        ApplicationInfo app = new ApplicationInfo();
        app.packageName = PACKAGE;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = PACKAGE;
        activity.name = Browser.class.getName();
        activity.applicationInfo = app;
        activity.exported = true;
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        // Outside the legacy case the version code is a fixed 424400000, above LEGACY_VERSION.
        info.versionCode = legacy ? LEGACY_VERSION : 424400000;
        info.applicationInfo = app;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        packages.addOrUpdateActivity(activity);
        packages.addOrUpdateProvider(provider(Commands.class, "org.orbita.browser.commands", app));
        packages.addOrUpdateProvider(provider(ProfileFiles.class, "org.orbita.browser.FileProvider", app));
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(new ComponentName(PACKAGE, activity.name), launcher);
    }

    // Starts the browser from the intent the app launched it with, as the system would.
    public static Browser launch(Intent intent) {
        return Robolectric.buildActivity(Browser.class, intent).setup().get();
    }

    // The profile folder the browser runs.
    public static File profile() {
        return new File(dataDir, "profile");
    }

    private static ProviderInfo provider(Class<?> type, String authority, ApplicationInfo app) {
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = PACKAGE;
        provider.name = type.getName();
        provider.authority = authority;
        provider.exported = true;
        provider.applicationInfo = app;
        return provider;
    }

    public static class Browser extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            running = this;
            if (!legacy) {
                // The archive is always read from the fixed APP_PROFILE URI; the launch intent's
                // data and extras are not read.
                try (InputStream in = getContentResolver().openInputStream(APP_PROFILE)) {
                    deleteAll(profile());
                    unzip(in, profile());
                } catch (IOException e) {
                    throw new IllegalStateException("could not open the profile archive", e);
                }
            }
        }

        @Override
        protected void onDestroy() {
            if (running == this) {
                running = null;
            }
            super.onDestroy();
        }
    }

    // Answers content://org.orbita.browser.commands/exit and /profile.
    public static class Commands extends Provider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if ("/exit".equals(uri.getPath())) {
                if (running != null) {
                    running.finish();
                }
            } else if ("/profile".equals(uri.getPath()) && !legacy && profile().isDirectory()) {
                // The export goes to files/profile.zip under dataDir, where ProfileFiles serves
                // it; a failed write deletes the file and the query still returns null, so the
                // caller sees no error.
                File export = new File(dataDir, "files/profile.zip");
                export.getParentFile().mkdirs();
                try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(export))) {
                    zip(out, profile(), "");
                } catch (IOException e) {
                    export.delete();
                }
            }
            return null;
        }
    }

    // Serves content://org.orbita.browser.FileProvider/files/<name> from the browser's storage.
    public static class ProfileFiles extends Provider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode argument is ignored and every file opens read-only; the URI path, such as
            // /files/profile.zip, is taken as a path under dataDir.
            return ParcelFileDescriptor.open(new File(dataDir, uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /**
     * Every operation other than onCreate does nothing: query gives a null cursor, insert a null
     * URI, delete and update report 0 rows, and getType gives no type.
     */
    public abstract static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static void unzip(InputStream archive, File folder) throws IOException {
        ZipInputStream zip = new ZipInputStream(archive);
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            File target = new File(folder, entry.getName());
            if (entry.isDirectory()) {
                target.mkdirs();
            } else {
                target.getParentFile().mkdirs();
                Files.copy(zip, target.toPath());
            }
        }
    }

    private static void zip(ZipOutputStream out, File folder, String prefix) throws IOException {
        for (File file : folder.listFiles()) {
            if (file.isDirectory()) {
                zip(out, file, prefix + file.getName() + "/");
            } else {
                out.putNextEntry(new ZipEntry(prefix + file.getName()));
                Files.copy(file.toPath(), out);
                out.closeEntry();
            }
        }
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
