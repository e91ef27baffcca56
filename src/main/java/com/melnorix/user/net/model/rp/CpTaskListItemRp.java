/*
 * Plain public-field record of a task's id, title, descriptive text and jump address, with no
 * accessors or logic.
 */
package com.melnorix.user.net.model.rp;

import com.galviza.audiolive.common.data.IKeep;

public class CpTaskListItemRp implements IKeep {

    /**
     * 任务id
     */
    public int id;

    /**
     * 任务的文案描述
     */
    public String desc;

    /**
     * 跳转
     */
    public String taskUrl;

    /**
     * 任务名称
     */
    public String title;
}
