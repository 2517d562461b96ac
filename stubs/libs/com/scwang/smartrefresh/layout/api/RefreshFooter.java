// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** A view shown below the content while a load-more runs. */
public interface RefreshFooter {
}
