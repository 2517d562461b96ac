/*
 * Wires the fragment's home screen by finding views by ID and storing them on the fragment. These
 * include a RecyclerView, a swipe-refresh container, status and role-group LinearLayouts, and
 * thirteen clickable views. Twelve of the clickable views forward the clicked View to
 * onViewClicked(View), so that handler must dispatch on the view's ID. The daili image instead
 * calls the no-argument onViewClicked(). Each clickable view is also kept in a private field,
 * because unbind() nulls the fragment's fields and still needs the views afterwards to remove
 * their listeners.
 */
package com.alverex.gxy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alverex.gxy.R;

/**
 * Binds ApplicationFragment's views and click handlers; unbind() releases them.
 */
public class ApplicationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). A null value here is what makes a
   * repeated unbind() throw.
   */
  private ApplicationFragment target;

  /**
   * One field per view that received a listener. These duplicate the fragment's references so that
   * unbind() can detach listeners independently of the fragment's fields.
   */
  private View dailiView;
  private View linearLayoutKaitongERPView;
  private View agentLinearLayoutShujutongjiView;
  private View agentLinearLayoutMendianrenzhengView;
  private View agentLinearLayoutDianpuliebiaoView;
  private View agentLinearLayoutBaoxiuguanliView;
  private View agentLinearLayoutBaodanliebiaoView;
  private View shopmanLinearLayoutBaodanluruView;
  private View shopmanLinearLayoutZongfengdianView;
  private View shopmanLinearLayoutGuanggaoyundianView;
  private View shopmanLinearLayoutYuangongguanliView;
  private View shopmanLinearLayoutChaojituiguangView;
  private View shopmanLinearLayoutBaoxiuguanliView;

  /**
   * target is final because every anonymous listener captures it and calls into it on each click
   * until unbind() removes the listener.
   */
  public ApplicationFragment_ViewBinding(final ApplicationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View that serves both as the listener's host and, through
    // castView, as the typed fragment field, so each ID is looked up once.
    view = Utils.findRequiredView(source, R.id.daili, "field 'daili' and method 'onViewClicked'");
    target.daili = Utils.castView(view, R.id.daili, "field 'daili'", ImageView.class);
    dailiView = view;
    // This listener discards the clicked view and calls the no-argument overload. The fragment
    // therefore needs both onViewClicked() and onViewClicked(View), and changing either signature
    // means changing the matching call here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.erpHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.erp_home_recyclerView, "field 'erpHomeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_kaitongERP, "field 'linearLayoutKaitongERP' and method 'onViewClicked'");
    target.linearLayoutKaitongERP = Utils.castView(view, R.id.linearLayout_kaitongERP, "field 'linearLayoutKaitongERP'", LinearLayout.class);
    linearLayoutKaitongERPView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all instances. After
    // one click, a second tap on any debounced view is ignored until the re-enable posted to the
    // main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view under this ID must be a LinearLayout or a subclass; any other type makes
    // findRequiredViewAsType throw.
    target.relativeLayoutKaitongERP = Utils.findRequiredViewAsType(source, R.id.relativeLayout_kaitongERP, "field 'relativeLayoutKaitongERP'", LinearLayout.class);
    // neterror, the swipe container and the three fragmentHome groups are plain fields with no
    // listeners, so unbind() only nulls them.
    target.neterror = Utils.findRequiredViewAsType(source, R.id.neterror, "field 'neterror'", LinearLayout.class);
    target.fragmentHomeSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragmentHome_swipeRefreshLayout, "field 'fragmentHomeSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.fragmentHomeLinearLayoutAuthen = Utils.findRequiredViewAsType(source, R.id.fragmentHome_linearLayout_authen, "field 'fragmentHomeLinearLayoutAuthen'", LinearLayout.class);
    target.fragmentHomeLinearLayoutShopman = Utils.findRequiredViewAsType(source, R.id.fragmentHome_linearLayout_shopman, "field 'fragmentHomeLinearLayoutShopman'", LinearLayout.class);
    target.fragmentHomeLinearLayoutAgent = Utils.findRequiredViewAsType(source, R.id.fragmentHome_linearLayout_agent, "field 'fragmentHomeLinearLayoutAgent'", LinearLayout.class);
    // The five agent_ items and the six shopman_ items below follow one pattern: look up, cast to
    // LinearLayout, remember the View, and attach a listener forwarding p0. Adding a clickable
    // item means repeating all four steps and adding the matching null and listener-removal lines
    // in unbind().
    view = Utils.findRequiredView(source, R.id.agent_linearLayout_shujutongji, "field 'agentLinearLayoutShujutongji' and method 'onViewClicked'");
    target.agentLinearLayoutShujutongji = Utils.castView(view, R.id.agent_linearLayout_shujutongji, "field 'agentLinearLayoutShujutongji'", LinearLayout.class);
    agentLinearLayoutShujutongjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_linearLayout_mendianrenzheng, "field 'agentLinearLayoutMendianrenzheng' and method 'onViewClicked'");
    target.agentLinearLayoutMendianrenzheng = Utils.castView(view, R.id.agent_linearLayout_mendianrenzheng, "field 'agentLinearLayoutMendianrenzheng'", LinearLayout.class);
    agentLinearLayoutMendianrenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_linearLayout_dianpuliebiao, "field 'agentLinearLayoutDianpuliebiao' and method 'onViewClicked'");
    target.agentLinearLayoutDianpuliebiao = Utils.castView(view, R.id.agent_linearLayout_dianpuliebiao, "field 'agentLinearLayoutDianpuliebiao'", LinearLayout.class);
    agentLinearLayoutDianpuliebiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_linearLayout_baoxiuguanli, "field 'agentLinearLayoutBaoxiuguanli' and method 'onViewClicked'");
    target.agentLinearLayoutBaoxiuguanli = Utils.castView(view, R.id.agent_linearLayout_baoxiuguanli, "field 'agentLinearLayoutBaoxiuguanli'", LinearLayout.class);
    agentLinearLayoutBaoxiuguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_linearLayout_baodanliebiao, "field 'agentLinearLayoutBaodanliebiao' and method 'onViewClicked'");
    target.agentLinearLayoutBaodanliebiao = Utils.castView(view, R.id.agent_linearLayout_baodanliebiao, "field 'agentLinearLayoutBaodanliebiao'", LinearLayout.class);
    agentLinearLayoutBaodanliebiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shopman_ group uses the same handler as the agent_ group, so the two groups share one
    // dispatch point keyed only by view ID.
    view = Utils.findRequiredView(source, R.id.shopman_linearLayout_baodanluru, "field 'shopmanLinearLayoutBaodanluru' and method 'onViewClicked'");
    target.shopmanLinearLayoutBaodanluru = Utils.castView(view, R.id.shopman_linearLayout_baodanluru, "field 'shopmanLinearLayoutBaodanluru'", LinearLayout.class);
    shopmanLinearLayoutBaodanluruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopman_linearLayout_zongfengdian, "field 'shopmanLinearLayoutZongfengdian' and method 'onViewClicked'");
    target.shopmanLinearLayoutZongfengdian = Utils.castView(view, R.id.shopman_linearLayout_zongfengdian, "field 'shopmanLinearLayoutZongfengdian'", LinearLayout.class);
    shopmanLinearLayoutZongfengdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopman_linearLayout_guanggaoyundian, "field 'shopmanLinearLayoutGuanggaoyundian' and method 'onViewClicked'");
    target.shopmanLinearLayoutGuanggaoyundian = Utils.castView(view, R.id.shopman_linearLayout_guanggaoyundian, "field 'shopmanLinearLayoutGuanggaoyundian'", LinearLayout.class);
    shopmanLinearLayoutGuanggaoyundianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopman_linearLayout_yuangongguanli, "field 'shopmanLinearLayoutYuangongguanli' and method 'onViewClicked'");
    target.shopmanLinearLayoutYuangongguanli = Utils.castView(view, R.id.shopman_linearLayout_yuangongguanli, "field 'shopmanLinearLayoutYuangongguanli'", LinearLayout.class);
    shopmanLinearLayoutYuangongguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopman_linearLayout_chaojituiguang, "field 'shopmanLinearLayoutChaojituiguang' and method 'onViewClicked'");
    target.shopmanLinearLayoutChaojituiguang = Utils.castView(view, R.id.shopman_linearLayout_chaojituiguang, "field 'shopmanLinearLayoutChaojituiguang'", LinearLayout.class);
    shopmanLinearLayoutChaojituiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. If any earlier lookup threw, none of the later fields or listeners
    // are set, and the fragment keeps whatever had been assigned before the failure.
    view = Utils.findRequiredView(source, R.id.shopman_linearLayout_baoxiuguanli, "field 'shopmanLinearLayoutBaoxiuguanli' and method 'onViewClicked'");
    target.shopmanLinearLayoutBaoxiuguanli = Utils.castView(view, R.id.shopman_linearLayout_baoxiuguanli, "field 'shopmanLinearLayoutBaoxiuguanli'", LinearLayout.class);
    shopmanLinearLayoutBaoxiuguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationFragment target = this.target;
    // A repeated call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty fragment fields, including those without handlers, so the fragment holds no
    // view references once this returns.
    target.daili = null;
    target.erpHomeRecyclerView = null;
    target.linearLayoutKaitongERP = null;
    target.relativeLayoutKaitongERP = null;
    target.neterror = null;
    target.fragmentHomeSwipeRefreshLayout = null;
    target.fragmentHomeLinearLayoutAuthen = null;
    target.fragmentHomeLinearLayoutShopman = null;
    target.fragmentHomeLinearLayoutAgent = null;
    target.agentLinearLayoutShujutongji = null;
    target.agentLinearLayoutMendianrenzheng = null;
    target.agentLinearLayoutDianpuliebiao = null;
    target.agentLinearLayoutBaoxiuguanli = null;
    target.agentLinearLayoutBaodanliebiao = null;
    target.shopmanLinearLayoutBaodanluru = null;
    target.shopmanLinearLayoutZongfengdian = null;
    target.shopmanLinearLayoutGuanggaoyundian = null;
    target.shopmanLinearLayoutYuangongguanli = null;
    target.shopmanLinearLayoutChaojituiguang = null;
    target.shopmanLinearLayoutBaoxiuguanli = null;

    // Each listener is removed through the stored View rather than the fragment's field, which was
    // nulled above. This drops the captured fragment reference held by each anonymous listener.
    dailiView.setOnClickListener(null);
    dailiView = null;
    linearLayoutKaitongERPView.setOnClickListener(null);
    linearLayoutKaitongERPView = null;
    agentLinearLayoutShujutongjiView.setOnClickListener(null);
    agentLinearLayoutShujutongjiView = null;
    agentLinearLayoutMendianrenzhengView.setOnClickListener(null);
    agentLinearLayoutMendianrenzhengView = null;
    agentLinearLayoutDianpuliebiaoView.setOnClickListener(null);
    agentLinearLayoutDianpuliebiaoView = null;
    agentLinearLayoutBaoxiuguanliView.setOnClickListener(null);
    agentLinearLayoutBaoxiuguanliView = null;
    agentLinearLayoutBaodanliebiaoView.setOnClickListener(null);
    agentLinearLayoutBaodanliebiaoView = null;
    shopmanLinearLayoutBaodanluruView.setOnClickListener(null);
    shopmanLinearLayoutBaodanluruView = null;
    shopmanLinearLayoutZongfengdianView.setOnClickListener(null);
    shopmanLinearLayoutZongfengdianView = null;
    shopmanLinearLayoutGuanggaoyundianView.setOnClickListener(null);
    shopmanLinearLayoutGuanggaoyundianView = null;
    shopmanLinearLayoutYuangongguanliView.setOnClickListener(null);
    shopmanLinearLayoutYuangongguanliView = null;
    shopmanLinearLayoutChaojituiguangView.setOnClickListener(null);
    shopmanLinearLayoutChaojituiguangView = null;
    shopmanLinearLayoutBaoxiuguanliView.setOnClickListener(null);
    shopmanLinearLayoutBaoxiuguanliView = null;
  }
}
