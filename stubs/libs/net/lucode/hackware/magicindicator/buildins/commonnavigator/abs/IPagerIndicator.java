// Stand-in for MagicIndicator (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/** Marks the current tab; told which title view is now current. */
public interface IPagerIndicator {

    void onPageSelected(View titleView);
}
