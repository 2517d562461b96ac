// Stand-in for bigkoo pickerview (not served): only the members this app calls.
package com.bigkoo.pickerview.model;

/** An option that names itself in the picker. */
public interface IPickerViewData {
    String getPickerViewText();
}
