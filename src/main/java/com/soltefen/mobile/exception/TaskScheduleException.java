/*
 * Checked exception for task scheduling failures. Each constructor sets only one of the two type
 * fields, and getType returns the executor type when it is set, otherwise the task type.
 */
package com.soltefen.mobile.exception;

import com.soltefen.mobile.tasks.TaskExecutor;

public class TaskScheduleException extends Exception {

    public TaskExecutor.TaskType fallbackType;
    public TaskExecutor.ExecutorType scheduledType;

    /**
     * Leaves the message null.
     */
    public TaskScheduleException(TaskExecutor.TaskType taskType) {
        fallbackType = taskType;
    }

    public TaskScheduleException(TaskExecutor.ExecutorType executorType){
      super("Task of type " + executorType.name() + " is already scheduled.");
      scheduledType = executorType;
    }

    public Enum getType(){
        return scheduledType != null ? scheduledType : fallbackType;
    }
}
