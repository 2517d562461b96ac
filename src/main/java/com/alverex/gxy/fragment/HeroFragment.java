/*
 * Base fragment that inflates fragment_hero and binds its views with ButterKnife. It then calls
 * initView, initTitle and initData in that order, and these are empty here so subclasses can
 * override them. mActivity is filled in onAttach, which runs before onCreateView, so the inflate
 * always has a context.
 */
package com.alverex.gxy.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alverex.gxy.R;

public class HeroFragment extends Fragment {
    protected Context mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses getActivity rather than the passed context; once attached, this is the host
        // activity.
        mActivity=getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.fragment_hero, null);
        // Binding must happen before the init hooks so that bound fields are not null inside them.
        ButterKnife.bind(this, view);
        initView();
        initTitle();
        initData();
        return view;
    }
    protected void initView() {
    }

    protected void initData() {
    }

    protected void initTitle() {
    }

}
