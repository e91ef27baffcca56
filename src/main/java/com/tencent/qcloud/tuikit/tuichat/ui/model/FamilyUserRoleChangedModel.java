/*
 * Immutable serializable pair of a user id and a role held as a string. Both values are set only
 * in the constructor and are read back through getters.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.model;

import java.io.Serializable;

public class FamilyUserRoleChangedModel implements Serializable {

    private String userId;

    private String myFamilyRole;

    public FamilyUserRoleChangedModel(String userId, String myFamilyRole) {
        this.userId = userId;
        this.myFamilyRole = myFamilyRole;
    }

    public String getMyFamilyRole() {
        return myFamilyRole;
    }

    public String getUserId() {
        return userId;
    }
}
