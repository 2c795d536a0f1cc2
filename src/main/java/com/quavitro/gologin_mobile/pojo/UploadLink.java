/*
 * Wraps one link string given to the constructor; the class has no setter and no Gson annotations.
 */
package com.quavitro.gologin_mobile.pojo;

public class UploadLink {

    String uploadLink;

    public UploadLink(String uploadLink) {
        this.uploadLink = uploadLink;
    }

    public String getUploadLink() {
        return uploadLink;
    }

}
