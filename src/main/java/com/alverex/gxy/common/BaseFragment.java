/*
 * Base fragment whose subclasses supply a layout id. onCreateView inflates it and binds the views
 * with ButterKnife, onViewCreated then calls initView and initData in that order, and
 * onDestroyView unbinds. On attach it keeps the host activity and, when the host is a
 * BaseActivity, that activity's type map.
 */
package com.alverex.gxy.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the list fragments: inflates getLayoutId, binds the views, then initView and initData.
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;
    /**
     * Damage type names by code: the host BaseActivity's map.
     */
    protected Map<String, String> type = new HashMap<>();
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
        // The activity's map object is shared, not copied, so entries added to it later show here;
        // any other host leaves this fragment with its own empty map.
        if (context instanceof BaseActivity) type = ((BaseActivity) context).type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so initData can rely on the views it has set up.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a destroy that happens without a bound view.
        if (unbinder != null) unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
