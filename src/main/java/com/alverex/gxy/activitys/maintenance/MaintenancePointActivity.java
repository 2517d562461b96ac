/*
 * Swaps the fragment type used by MaintenanceManageActivity: every tab here is a
 * MaintenancePointFragment, with the same tabs, search box and reload paths as the parent.
 */
package com.alverex.gxy.activitys.maintenance;

import androidx.fragment.app.Fragment;

import com.alverex.gxy.fragment.maintenance.MaintenancePointFragment;

/**
 * The repair point's orders by repair state, one MaintenancePointFragment per tab, with the search box
 * the fragments read. The menu entry names the screen through the "type" extra.
 */
public class MaintenancePointActivity extends MaintenanceManageActivity {

    @Override
    protected Fragment newTab(String state) {
        // The state is set on the fragment just as in the parent, so tab i still gets status[i].
        MaintenancePointFragment fragment = new MaintenancePointFragment();
        fragment.setAuthenStatus(state);
        return fragment;
    }

    @Override
    protected void reload(Fragment tab, String search) {
        ((MaintenancePointFragment) tab).getRepairManageOrder(search, 2);
    }
}
