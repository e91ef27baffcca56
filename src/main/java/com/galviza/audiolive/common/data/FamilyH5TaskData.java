/*
 * Holds four public string fields that are set directly, with no accessors.
 */
package com.galviza.audiolive.common.data;

public class FamilyH5TaskData implements IKeep {

    public String eventName;
    public String refer;
    public String family_id;
    public String family_showid;
}
