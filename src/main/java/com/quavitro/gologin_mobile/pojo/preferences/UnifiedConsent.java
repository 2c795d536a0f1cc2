/*
 * Binds a single integer migration state, and an absent key leaves it at zero.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnifiedConsent {

    /**
     * Any integer from the input is kept unchecked.
     */
    @SerializedName("migration_state")
    @Expose
    private int migrationState;

    public int getMigrationState() {
        return migrationState;
    }

    public void setMigrationState(int migrationState) {
        this.migrationState = migrationState;
    }

}
