/*
 * Stand-in for net.gotev upload service 4.x, which no registry serves (only 3.3, without these
 * classes): the configuration the app sets, kept for the upload requests of this package.
 */
package net.gotev.uploadservice;

import android.app.Application;

public class UploadServiceConfig {

    private static Application context;
    private static String defaultNotificationChannel;
    private static boolean debug;
    private static int bufferSizeBytes = 4096;

    public static void initialize(Application context, String defaultNotificationChannel, boolean debug) {
        UploadServiceConfig.context = context;
        UploadServiceConfig.defaultNotificationChannel = defaultNotificationChannel;
        UploadServiceConfig.debug = debug;
    }

    public static void setBufferSizeBytes(int bufferSizeBytes) {
        UploadServiceConfig.bufferSizeBytes = bufferSizeBytes;
    }

    public static int getBufferSizeBytes() {
        return bufferSizeBytes;
    }
}
