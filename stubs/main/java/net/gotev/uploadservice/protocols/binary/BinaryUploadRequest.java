/*
 * Stand-in for net.gotev upload service 4.x's BinaryUploadRequest (no registry serves 4.x): sends
 * one file as the raw request body with the set method on a background thread, and reports to the
 * delegate on the main thread.
 */
package net.gotev.uploadservice.protocols.binary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Sends the file as the raw request body through OkHttp on a new plain thread, posting progress
 * after each buffer read and one final report to the main thread; the library instead runs uploads
 * in its own service with a notification. Progress reports are dropped once the lifecycle is
 * destroyed.
 */
public class BinaryUploadRequest {
    private static final OkHttpClient client = new OkHttpClient();
    private final String serverUrl;
    private String method = "POST";
    private File file;

    public BinaryUploadRequest(Context context, String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public BinaryUploadRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public BinaryUploadRequest setFileToUpload(String path) throws IOException {
        this.file = new File(path);
        return this;
    }

    public void subscribe(Context context, LifecycleOwner lifecycleOwner, RequestObserverDelegate delegate) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long total = file.length();
                final long[] sent = {0};
                RequestBody body = new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return null;
                    }

                    @Override
                    public long contentLength() {
                        return total;
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        byte[] buffer = new byte[UploadServiceConfig.getBufferSizeBytes()];
                        sent[0] = 0;
                        try (InputStream in = new FileInputStream(file)) {
                            int count;
                            while ((count = in.read(buffer)) != -1) {
                                sink.write(buffer, 0, count);
                                sent[0] += count;
                                final UploadInfo progress = new UploadInfo(sent[0], total);
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (observing(lifecycleOwner)) {
                                            delegate.onProgress(context, progress);
                                        }
                                    }
                                });
                            }
                        }
                    }
                };
                Request request = new Request.Builder().url(serverUrl).method(method, body).build();
                Throwable failure = null;
                int code = 0;
                try (Response response = client.newCall(request).execute()) {
                    code = response.code();
                    if (!response.isSuccessful()) {
                        failure = new IOException("HTTP " + code + " from " + serverUrl);
                    }
                } catch (Exception e) {
                    failure = e;
                }
                final Throwable error = failure;
                final ServerResponse serverResponse = new ServerResponse(code);
                final UploadInfo info = new UploadInfo(sent[0], total);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // An error reports onError only here, whereas the library also calls
                        // onCompleted after onError.
                        if (!observing(lifecycleOwner)) {
                            delegate.onCompletedWhileNotObserving();
                        } else if (error != null) {
                            delegate.onError(context, info, error);
                        } else {
                            delegate.onSuccess(context, info, serverResponse);
                            delegate.onCompleted(context, info);
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean observing(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
