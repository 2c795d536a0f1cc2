/*
 * Gson fills each field from the JSON key named in its SerializedName, and the class offers only
 * getters, so screens read a payment but never build or change one. Every value except amount
 * stays the raw string the server sent, so createdAt and status are left to the reader to parse or
 * match.
 */
package com.quavitro.gologin_mobile.ui.personalArea.BillingPlans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment of the account; amount is in cents.
 */
public class BillingModel {
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("creditCard")
    @Expose
    private String creditCard;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * An int of cents, so 1999 stands for 19.99; dividing by 100 is left to whoever shows it.
     */
    @SerializedName("amount")
    @Expose
    private int amount;

    public String getTransactionId() {
        return transactionId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getCreditCard() {
        return creditCard;
    }

    public String getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }
}
