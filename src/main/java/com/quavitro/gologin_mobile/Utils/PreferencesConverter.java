/*
 * Rewrites a profile's Preferences file by splicing replacement text over the span from the
 * "gologin" key to the brace before the "google" services section. load reads the file with line
 * breaks dropped, resetPrefs finds the span by plain string search, and save writes the result
 * back. The outcome goes to a PrefResetStatus listener that must be set before resetPrefs is
 * called.
 */
package com.quavitro.gologin_mobile.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class PreferencesConverter {
    public interface PrefResetStatus {
        void onPrefSet();
        void onPrefError();
    }

    PrefResetStatus prefResetStatus;

    // Replaces the "gologin" section of the profile's Preferences file with the given text
    public void resetPrefs(String profile_id, String section, String path, boolean isLegacyOrbita) {
        String newpath;
        // For example, path "/docs" and id "abc" give "/docs/abc/Default" in legacy mode and
        // "/docs/profile/Default" otherwise.
        if (isLegacyOrbita) newpath = path + "/" + profile_id + "/Default";
        else newpath = path + "/profile" + "/Default";
        // A missing or unreadable file yields whatever text was read, possibly none, and then
        // fails the searches below.
        String contents = load(newpath);
        // idx2 points at the brace that closes the gologin object. For
        // `{"gologin":{"a":1},"google":{"services`, idx1 is 1 and idx2 is 17, so substring(1, 18)
        // is `"gologin":{"a":1}`. The section must therefore carry the key and its braces.
        int idx2 = contents.indexOf("},\"google\":{\"services");
        int idx1 = contents.indexOf("\"gologin\":");
        // When only one marker is found, or the markers are out of order, substring gets bad
        // bounds and the catch below reports onPrefError.
        if (idx2 != -1 || idx1 != -1) {
            try {
                // String.replace swaps every occurrence of that span, not only the one at idx1.
                contents = contents.replace(contents.substring(idx1, idx2 + 1), section);
                if (save(contents, newpath)) {
                    prefResetStatus.onPrefSet();
                } else {
                    prefResetStatus.onPrefError();
                }
            }
            catch (StringIndexOutOfBoundsException e)
            {
                prefResetStatus.onPrefError();
            }
        }
        else
        {
            prefResetStatus.onPrefError();
        }
    }

    public void setPrefResetStatus(PrefResetStatus prefResetStatus) {
        this.prefResetStatus = prefResetStatus;
    }

    /**
     * readLine strips line terminators and lines are joined with no separator. The return inside
     * finally hands back partial text even when reading fails.
     */
    public String load(String path) {
        File file = new File(path, "Preferences");
        StringBuilder text = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line = br.readLine();
            while (line != null) {
                text.append(line);
                line = br.readLine();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            return text.toString();
        }
    }

    /**
     * Writes with the platform default charset and overwrites the existing Preferences file;
     * returns whether the file was written.
     */
    public boolean save(String text, String path) {

        File file = new File(path, "Preferences");
        try (FileOutputStream fOut = new FileOutputStream(file)) {

            fOut.write(text.getBytes());
            return true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
