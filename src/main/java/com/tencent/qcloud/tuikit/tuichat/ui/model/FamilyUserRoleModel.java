/*
 * Immutable serializable record holding two users' ids with integer roles, one for the current
 * user and one for another user, so the two roles can be compared.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.model;

import java.io.Serializable;

public class FamilyUserRoleModel implements Serializable {

    private String myId;
    private int myFamilyRole;

    private String otherId;
    private int otherFamilyRole;

    public FamilyUserRoleModel(String myId, int myFamilyRole, String otherId, int otherFamilyRole) {
        this.myId = myId;
        this.myFamilyRole = myFamilyRole;
        this.otherId = otherId;
        this.otherFamilyRole = otherFamilyRole;
    }

    public int getMyFamilyRole() {
        return myFamilyRole;
    }

    public int getOtherFamilyRole() {
        return otherFamilyRole;
    }

    public String getOtherId() {
        return otherId;
    }

    /**
     * Returns true when the other user's role is greater than or equal to the current user's.
     * Equal roles count as higher, so roles 2 and 2 give true, while another role of 1 against
     * mine of 2 gives false.
     */
    public boolean isOtherUserHigher() {
        if (otherFamilyRole >= myFamilyRole) {
            return true;
        }
        return false;
    }
}
