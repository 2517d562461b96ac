/*
 * Binds DaiLiQueryActivity's four view fields to views looked up by id in a source view, and sets
 * them back to null on unbind. The one-argument constructor uses the activity window's decor view
 * as that source.
 */
package com.alverex.gxy.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alverex.gxy.R;
import com.telnolin.lib_common.view.ClearWriteEditText;

public class DaiLiQueryActivity_ViewBinding implements Unbinder {
  private DaiLiQueryActivity target;

  public DaiLiQueryActivity_ViewBinding(DaiLiQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaiLiQueryActivity_ViewBinding(DaiLiQueryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
    target.baodanquerySearch = Utils.findRequiredViewAsType(source, R.id.baodanquery_search, "field 'baodanquerySearch'", ClearWriteEditText.class);
    target.baodanqueryRecycler = Utils.findRequiredViewAsType(source, R.id.baodanquery_recycler, "field 'baodanqueryRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DaiLiQueryActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tlCustom = null;
    target.baodanquerySearch = null;
    target.baodanqueryRecycler = null;
  }
}
