/*
 * Compresses a folder into a zip archive written beside it, either synchronously through zipFolder
 * or on a background thread through the AsyncTask. Both paths open a ZipOutputStream on
 * "<folder>.zip" and hand it to the recursive zipSubFolder, which walks the tree and writes one
 * entry per file and directory, named relative to the source folder. After background zipping,
 * onPostExecute notifies the OnZiped listener registered through setOnZiped.
 */
package com.quavitro.gologin_mobile.Utils;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipFile extends AsyncTask<java.io.File, Void, Void> {

    public interface OnZiped {
        void profileZipped();
    }

    private OnZiped onZiped;

    public static File zipFolder(File sourceFolder) {
        // The archive is a sibling of the folder, so /data/p/abc becomes /data/p/abc.zip.
        File outputZipFile = new File(sourceFolder.getParent(), String.format("%s.%s", sourceFolder.getName(), "zip"));
        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outputZipFile))) {
            // Passing the source path's length makes entry names relative, so the folder's own
            // name never prefixes paths inside the archive.
            zipSubFolder(zipOutputStream, sourceFolder, sourceFolder.getPath().length());
            return outputZipFile;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields null instead of a file, so callers must check the result.
            return null;
        }
    }

    public void setOnZiped(OnZiped callback) {
        this.onZiped = callback;
    }

    private static void zipSubFolder(ZipOutputStream out, File folder, int basePathLength) throws IOException {

        final int BUFFER = 8192;

        File[] fileList = folder.listFiles();
        BufferedInputStream bufferedInputStream = null;
        for (File file : fileList) {
            if (file.isDirectory()) {
                // directory entries keep empty folders in the archive
                out.putNextEntry(new ZipEntry(file.getPath().substring(basePathLength + 1) + System.getProperty("file.separator")));
                // The unchanged basePathLength keeps nested entries relative to the top folder,
                // not to this subfolder.
                zipSubFolder(out, file, basePathLength);
            } else {
                byte[] buffer = new byte[BUFFER];
                String unmodifiedFilePath = file.getPath();
                // The +1 skips the separator after the base path: with base "/a/p" (length 4),
                // "/a/p/x/y.txt" becomes "x/y.txt".
                String relativePath = unmodifiedFilePath.substring(basePathLength + 1);
                FileInputStream fileInputStream = new FileInputStream(unmodifiedFilePath);
                bufferedInputStream = new BufferedInputStream(fileInputStream, BUFFER);
                ZipEntry zipEntry = new ZipEntry(relativePath);
                zipEntry.setTime(file.lastModified()); // to keep modification time after unzipping
                out.putNextEntry(zipEntry);
                int count;
                // Copies in chunks of up to 8192 bytes until read signals end of file with -1.
                while ((count = bufferedInputStream.read(buffer, 0, BUFFER)) != -1) {
                    out.write(buffer, 0, count);
                }
                bufferedInputStream.close();
                // The entry must be closed before the next putNextEntry starts another one.
                out.closeEntry();
            }
        }
    }

    @Override
    protected Void doInBackground(File... folders) {
        // Only the first folder passed to execute is zipped, using the same naming as zipFolder.
        File outputZipFile = new File(folders[0].getParent(), String.format("%s.%s", folders[0].getName(), "zip"));
        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(outputZipFile))) {
            zipSubFolder(zipOutputStream, folders[0], folders[0].getPath().length());
        } catch (Exception e) {
            // Errors are printed and swallowed, so onPostExecute still runs and the listener is
            // notified whether or not the archive was completed.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        // Runs on the main thread after the background work. It requires setOnZiped to have been
        // called first, otherwise onZiped is null.
        onZiped.profileZipped();
        super.onPostExecute(unused);
    }
}
