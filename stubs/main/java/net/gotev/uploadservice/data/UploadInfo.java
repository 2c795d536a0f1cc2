/*
 * Stand-in for net.gotev upload service 4.x's UploadInfo (no registry serves 4.x): how far an
 * upload has got, handed to the RequestObserverDelegate.
 */
package net.gotev.uploadservice.data;

public class UploadInfo {
    public final long uploadedBytes;
    public final long totalBytes;

    public UploadInfo(long uploadedBytes, long totalBytes) {
        this.uploadedBytes = uploadedBytes;
        this.totalBytes = totalBytes;
    }
}
