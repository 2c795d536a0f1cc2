/*
 * Fetches a URL to a local file on a new thread using one OkHttp client shared by every
 * downloader, then extracts the archive into a folder and removes it if the request asks for that.
 * DownloadRequest holds the settings, FileDownloader.getInstance pairs them with a listener, and
 * download starts the work. Each listener call is queued on the main looper from the single worker
 * thread, so callbacks arrive in the order posted: started, any progress values, then completed or
 * failed.
 */
package com.quavitro.gologin_mobile.Utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file on a background thread, optionally unzips it into a folder and deletes the
 * archive; the listener hears of it on the main thread.
 */
public class FileDownloadService {

    /**
     * onDownloadProgress is called only when the server reports a content length, and only when
     * the whole percent changes.
     */
    public interface OnDownloadStatusListener {
        void onDownloadStarted();
        void onDownloadCompleted();
        void onDownloadFailed();
        void onDownloadProgress(int currentProgress);
    }

    /**
     * Both flags start false, and the unzip folder and the delete flag are read only when
     * requiresUnzip is set.
     */
    public static class DownloadRequest {
        private final String url;
        private final String filePath;
        private boolean requiresUnzip;
        private boolean deleteZipAfterExtract;
        private String unzipAtFilePath;

        public DownloadRequest(String url, String filePath) {
            this.url = url;
            this.filePath = filePath;
        }

        public void setRequiresUnzip(boolean requiresUnzip) {
            this.requiresUnzip = requiresUnzip;
        }

        public void setDeleteZipAfterExtract(boolean deleteZipAfterExtract) {
            this.deleteZipAfterExtract = deleteZipAfterExtract;
        }

        public void setUnzipAtFilePath(String unzipAtFilePath) {
            this.unzipAtFilePath = unzipAtFilePath;
        }
    }

    public static class FileDownloader {
        private static final OkHttpClient client = new OkHttpClient();
        private final DownloadRequest request;
        private final OnDownloadStatusListener listener;
        /**
         * Bound to the main looper, so posts from the worker thread run on the UI thread whatever
         * thread built the downloader.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        private FileDownloader(DownloadRequest request, OnDownloadStatusListener listener) {
            this.request = request;
            this.listener = listener;
        }

        /**
         * Each call builds a new downloader, and nothing is cached between calls.
         */
        public static FileDownloader getInstance(DownloadRequest request, OnDownloadStatusListener listener) {
            return new FileDownloader(request, listener);
        }

        public void download(Context context) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadStarted();
                        }
                    });
                    try {
                        File file = new File(request.filePath);
                        save(file);
                        // Extraction reads the saved file, so it must follow save. A null unzip
                        // path makes new File throw NullPointerException, which the catch below
                        // turns into onDownloadFailed.
                        if (request.requiresUnzip) {
                            unzip(file, new File(request.unzipAtFilePath));
                            if (request.deleteZipAfterExtract) {
                                // The result of delete is not checked, so completion is still
                                // reported if the archive stays on disk.
                                file.delete();
                            }
                        }
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloadCompleted();
                            }
                        });
                    } catch (IOException | RuntimeException e) {
                        // A non-2xx status, an I/O error or a runtime exception from any step ends
                        // here with one onDownloadFailed. A partly written file is left in place.
                        e.printStackTrace();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloadFailed();
                            }
                        });
                    }
                }
            }).start();
        }

        // Writes the response body to the file, reporting whole percents as they change.
        private void save(File file) throws IOException {
            Request httpRequest = new Request.Builder().url(request.url).build();
            try (Response response = client.newCall(httpRequest).execute()) {
                // Thrown before the output file is opened, so a failed status writes nothing to
                // disk.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + request.url);
                }
                ResponseBody body = response.body();
                // contentLength is -1 when the length is unknown, which turns off progress reports
                // below.
                long total = body.contentLength();
                long done = 0;
                // Starts at -1 so the first read always posts, even at 0 percent. For example,
                // with total 1,000,000 a first read of 8192 bytes gives 819200 / 1,000,000 = 0,
                // which is posted; later reads post only a new value.
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        done += count;
                        if (total > 0 && (int) (done * 100 / total) != lastPercent) {
                            // Copied into a final local so the queued Runnable keeps this value
                            // and not a later one.
                            final int percent = (int) (done * 100 / total);
                            lastPercent = percent;
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloadProgress(percent);
                                }
                            });
                        }
                    }
                }
            }
        }

        /**
         * Writes each entry under folder by its stored name, creating folders as needed and
         * replacing existing files. getNextEntry closes the previous entry and zip.read returns -1
         * at the end of the current one, so each inner loop copies exactly one entry.
         */
        private static void unzip(File archive, File folder) throws IOException {
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
                byte[] buffer = new byte[8192];
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File target = new File(folder, entry.getName());
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        int count;
                        while ((count = zip.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                        }
                    }
                }
            }
        }

        private void post(Runnable runnable) {
            mainHandler.post(runnable);
        }
    }
}
