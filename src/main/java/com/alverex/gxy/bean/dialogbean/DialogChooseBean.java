/*
 * One option of a choose dialog: a label and whether it is selected. Both are given at
 * construction and can be changed later through setters.
 */
package com.alverex.gxy.bean.dialogbean;

/**
 * One choice of a choose dialog.
 */
public class DialogChooseBean {

    private String name;
    private boolean hasSelected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    /**
     * The only constructor, so the class has no no-argument constructor and every instance needs
     * both values.
     */
    public DialogChooseBean(String name, boolean hasSelected) {
        this.name = name;
        this.hasSelected = hasSelected;
    }
}
