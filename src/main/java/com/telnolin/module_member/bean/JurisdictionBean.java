/*
 * Carries one permission as a display name, an English name and a numeric type flag; no logic here
 * reads the flag.
 */
package com.telnolin.module_member.bean;

/**
 * One permission of a staff member; type 1 is granted.
 */
public class JurisdictionBean {

    private String name;
    private String nameEnglish;
    /**
     * A reply without this key leaves it at 0, which by the class rule reads as not granted.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEnglish() {
        return nameEnglish;
    }

    public void setNameEnglish(String nameEnglish) {
        this.nameEnglish = nameEnglish;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
