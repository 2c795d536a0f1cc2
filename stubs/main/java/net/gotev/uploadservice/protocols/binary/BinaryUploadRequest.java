package net.gotev.uploadservice.protocols.binary;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import java.io.IOException;

// SKELETON: to be written.
public class BinaryUploadRequest {
    public BinaryUploadRequest(Context context, String serverUrl) {
    }

    public BinaryUploadRequest setMethod(String method) {
        return this;
    }

    public BinaryUploadRequest setFileToUpload(String path) throws IOException {
        return this;
    }

    public void subscribe(Context context, LifecycleOwner lifecycleOwner, RequestObserverDelegate delegate) {
    }
}
