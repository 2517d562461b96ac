// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** A view shown above the content while a refresh runs. */
public interface RefreshHeader {
}
