/*
 * Drives the Orbita browser through its content providers: a query to the commands authority
 * triggers an action, exit or profile export. getProfile then waits a fixed delay and copies the
 * exported profile.zip from the browser's FileProvider into the app's documents directory. Results
 * go to one static ProfileGetResult listener. That listener must be set through
 * setProfileGetResult before getProfile runs, and each set replaces the previous caller's
 * listener.
 */
package com.quavitro.gologin_mobile.Utils;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.quavitro.gologin_mobile.ui.profile.ProfileActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OrbitaService {


    public static void CloseApp(Context context) {
        // The returned cursor is never read; the URI path alone tells the browser to exit.
        ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient("org.orbita.browser.commands");
        try {
            client.query(Uri.parse("content://org.orbita.browser.commands/exit"), null, null, null, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        client.release();
    }

    /**
     * Has two phases: the query asks the browser to export, and the read runs 1000 ms later.
     * Nothing confirms that the export has finished, so the delay is the only ordering between
     * them.
     */
    public static void getProfile(Context context) {
        ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient("org.orbita.browser.commands");
        try {
            client.query(Uri.parse("content://org.orbita.browser.commands/profile"), null, null, null, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            // No export was made, so there is nothing to read.
            profileGetResult.onError();
            return;
        } finally {
            // The finally block also runs on the early return above, so the client is released
            // whether or not the query failed.
            client.release();
        }
        // Give the browser time to export the profile before reading it
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the Looper of the thread that called getProfile, because the no-argument
                // Handler binds to the calling thread.
                try {
                    String fileUrl = "content://org.orbita.browser.FileProvider/files/profile.zip";
                    Log.i(ContentValues.TAG, "reading profile " + fileUrl);
                    InputStream iStream = context.getContentResolver().openInputStream(Uri.parse(fileUrl));
                    // On success, streamToPath calls onSuccess itself. If onSuccess throws
                    // IOException, the generic catch below also calls onError, so the listener
                    // hears both.
                    streamToPath(iStream, new File(ProfileActivity.commonDocumentDirPath(), "profileUpload.zip"));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Log.i(ContentValues.TAG, "FileNotFoundException, IGNORING");
                    // Each catch logs differently, but every failure ends in onError.
                    profileGetResult.onError();
                } catch (SecurityException e) {
                    e.printStackTrace();
                    Log.i(ContentValues.TAG, "SecurityException, IGNORING");
                    profileGetResult.onError();
                } catch (Exception e) {
                    e.printStackTrace();
                    profileGetResult.onError();
                }
            }
        }, 1000);
    }


    /**
     * Overwrites the target file, copying in 10 KB chunks. Both streams are closed before the
     * listener is told of success. It is public, so any caller also fires the shared onSuccess.
     */
    public static void streamToPath(InputStream iStream, File path) throws Exception{
        Log.i(ContentValues.TAG, "Streaming to path "+path.getPath());
        OutputStream output = new FileOutputStream(path);
        try {
            byte data[] = new byte[10240];
            int count;
            // read returns -1 at end of stream and may fill only part of the buffer, so only count
            // bytes are written.
            while ((count = iStream.read(data)) != -1) {
                output.write(data, 0, count);
            }
        } finally {
            output.close();
            iStream.close();
        }
        // onSuccess is reached only after the copy finishes and both streams are closed.
        profileGetResult.onSuccess();
    }

    /**
     * Shared by every getProfile and streamToPath call.
     */
    private static ProfileGetResult profileGetResult;

    public static void setProfileGetResult(ProfileGetResult result) {
        profileGetResult = result;
    }

    public interface ProfileGetResult{
        /**
         * On the getProfile path, an IOException from here is turned into onError.
         */
        void onSuccess() throws IOException;
        void onError();
    }
}
