/*
 * Plain holder for a task id and its creation date, both kept as unparsed strings that the setters
 * store without any check.
 */
package com.alverex.gxy.bean.hb;

public class BirthdayTask {

    private String createdDate;
    private String task_id;

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
