/*
 * Stand-in for net.gotev upload service 4.x's RequestObserverDelegate (no registry serves 4.x):
 * what an upload request reports, on the main thread. onCompleted follows onSuccess; an error
 * reports onError only. onCompletedWhileNotObserving replaces the reports when the observing
 * lifecycle has been destroyed.
 */
package net.gotev.uploadservice.observer.request;

import android.content.Context;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.network.ServerResponse;

public interface RequestObserverDelegate {
    void onProgress(Context context, UploadInfo uploadInfo);
    void onSuccess(Context context, UploadInfo uploadInfo, ServerResponse serverResponse);
    void onError(Context context, UploadInfo uploadInfo, Throwable exception);
    void onCompleted(Context context, UploadInfo uploadInfo);
    void onCompletedWhileNotObserving();
}
