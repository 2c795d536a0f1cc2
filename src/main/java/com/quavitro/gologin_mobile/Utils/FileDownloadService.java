package com.quavitro.gologin_mobile.Utils;

import android.content.Context;

// SKELETON: to be written.
public class FileDownloadService {

    public interface OnDownloadStatusListener {
        void onDownloadStarted();
        void onDownloadCompleted();
        void onDownloadFailed();
        void onDownloadProgress(int currentProgress);
    }

    public static class DownloadRequest {
        public DownloadRequest(String url, String filePath) {
        }

        public void setRequiresUnzip(boolean requiresUnzip) {
        }

        public void setDeleteZipAfterExtract(boolean deleteZipAfterExtract) {
        }

        public void setUnzipAtFilePath(String unzipAtFilePath) {
        }
    }

    public static class FileDownloader {
        public static FileDownloader getInstance(DownloadRequest request, OnDownloadStatusListener listener) {
            return new FileDownloader();
        }

        public void download(Context context) {
        }
    }
}
