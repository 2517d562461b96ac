/*
 * Holds one level record as plain fields with direct getters and setters and no checks. It has
 * only the default constructor, so every field starts null or 0.
 */
package com.telnolin.module_member.bean;

public class LevelBean {

    private String annotation;
    private String createdDate;
    /**
     * dateNumber is an int and reads 0 when it was never set, which can't be told apart from an
     * explicit 0.
     */
    private int dateNumber;
    private String dependenceId;
    /**
     * level_id is an int while store_id and dependenceId are Strings, so ids here come in both
     * forms.
     */
    private int level_id;
    private String level_name;
    private String store_id;

    public String getAnnotation() {
        return annotation;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getDateNumber() {
        return dateNumber;
    }

    public void setDateNumber(int dateNumber) {
        this.dateNumber = dateNumber;
    }

    public String getDependenceId() {
        return dependenceId;
    }

    public void setDependenceId(String dependenceId) {
        this.dependenceId = dependenceId;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
