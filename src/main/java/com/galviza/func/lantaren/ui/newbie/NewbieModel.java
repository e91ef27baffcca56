/*
 * Holds a task chain as Gson reads it from JSON: a room id, the chain's name, a first task, the
 * list of tasks, the current step and a total count, each field bound to its JSON key by
 * @SerializedName. The nested Task2 carries one task's texts, links, prize data, id, status and
 * type. The outer class has a getter and a setter for every field, while Task2 has only getters,
 * so its values come from deserialization alone.
 */
package com.galviza.func.lantaren.ui.newbie;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.IKeep;

import java.util.List;

/**
 * Gson fills these private fields by reflection, and a key missing from the JSON leaves an object
 * field null and an int field at 0, so callers must be ready for any getter here to return null or
 * 0.
 */
public class NewbieModel implements IKeep {
    /**
     * Null when the JSON has no initTask key; it is a Task2 of its own, and nothing in this class
     * links it to the entries of taskList.
     */
    @SerializedName("initTask")
    private Task2 initTask;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("taskChainName")
    private String taskChainName;
    /**
     * Null rather than empty when the key is absent; the order of the entries is the order in the
     * JSON array.
     */
    @SerializedName("taskList")
    private List<Task2> taskList;
    /**
     * Plain ints, so an absent key reads as 0 and cannot be told apart from a real zero step or
     * count.
     */
    @SerializedName("taskStep")
    private int taskStep;
    @SerializedName("totalCount")
    private int totalCount;

    public Task2 getInitTask() {
        return initTask;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTaskChainName() {
        return taskChainName;
    }

    public List<Task2> getTaskList() {
        return taskList;
    }

    public int getTaskStep() {
        return taskStep;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setInitTask(Task2 initTask) {
        this.initTask = initTask;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTaskChainName(String taskChainName) {
        this.taskChainName = taskChainName;
    }

    public void setTaskList(List<Task2> taskList) {
        this.taskList = taskList;
    }

    public void setTaskStep(int taskStep) {
        this.taskStep = taskStep;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Task2 has no setters and no constructor of its own, so only Gson's reflection sets its
     * fields; unlike the outer class it does not implement IKeep.
     */
    public static final class Task2 {
        @SerializedName("button")
        private String button;
        @SerializedName("buttonComplete")
        private String buttonComplete;
        @SerializedName("payload")
        private String payload;
        /**
         * prizeCount and taskNumber are kept as strings, so any arithmetic on them needs the
         * caller to parse them first and to handle text that is not a number.
         */
        @SerializedName("prizeCount")
        private String prizeCount;
        @SerializedName("taskClickUrl")
        private String taskClickUrl;
        @SerializedName("taskCompleteInfo")
        private String taskCompleteInfo;
        @SerializedName("taskCompleteUrl")
        private String taskCompleteUrl;
        /**
         * A long, so a missing taskId reads as 0 rather than null.
         */
        @SerializedName("taskId")
        private long taskId;
        @SerializedName("taskInfo")
        private String taskInfo;
        @SerializedName("taskInitUrl")
        private String taskInitUrl;
        @SerializedName("taskNumber")
        private String taskNumber;
        /**
         * An absent taskStatus key gives 0, while the buttonJumpAction note below ties the value
         * -1 to an undone task.
         */
        @SerializedName("taskStatus")
        private int taskStatus;
        @SerializedName("taskType")
        private String taskType;

        public final String getButton() {
            return this.button;
        }

        public final String getButtonComplete() {
            return this.buttonComplete;
        }

        public final String getPayload() {
            return this.payload;
        }

        public final String getPrizeCount() {
            return this.prizeCount;
        }

        public final String getTaskClickUrl() {
            return this.taskClickUrl;
        }

        public final String getTaskCompleteInfo() {
            return this.taskCompleteInfo;
        }

        public final String getTaskCompleteUrl() {
            return this.taskCompleteUrl;
        }

        public final long getTaskId() {
            return this.taskId;
        }

        public final String getTaskInfo() {
            return this.taskInfo;
        }

        public final String getTaskInitUrl() {
            return this.taskInitUrl;
        }

        public final String getTaskNumber() {
            return this.taskNumber;
        }

        public final int getTaskStatus() {
            return this.taskStatus;
        }

        public final String getTaskType() {
            return this.taskType;
        }

        /** Name of the task's prize, shown by the reward dialog. */
        @SerializedName("prizeName")
        private String prizeName;
        /** Link the task's button opens while the task is undone (status -1). */
        @SerializedName("buttonJumpAction")
        private String buttonJumpAction;
        /** Link of the page the task starts from, opened when the task gives no button link. */
        @SerializedName("previousUrl")
        private String previousUrl;

        public final String getPrizeName() {
            return this.prizeName;
        }

        public final String getButtonJumpAction() {
            return this.buttonJumpAction;
        }

        public final String getPreviousUrl() {
            return this.previousUrl;
        }
    }
}
