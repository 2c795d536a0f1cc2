/*
 * Holds one recipient for a members request; the constructor fixes type to "profile", and only the
 * recipient can be read or changed afterward.
 */
package com.quavitro.gologin_mobile.pojo.addMembers;

public class PostMembersModel {
    String recepient;
    String type;

    public PostMembersModel(String recepient) {
        this.recepient = recepient;
        this.type = "profile";
    }

    public String getRecepient() {
        return recepient;
    }

    public void setRecepient(String recepient) {
        this.recepient = recepient;
    }
}
