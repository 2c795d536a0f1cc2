package net.gotev.uploadservice.data;

// SKELETON: to be written.
public class UploadInfo {
}
