/*
 * Switches among up to three NewsFragment pages in mFragmentFrameLayout, built with the types
 * "xchb", "xcsp" and "mrxy" and picked by three radio buttons. onCreateView runs init before
 * initView: init creates and adds only the "xchb" page, and the other two are created and added
 * the first time their button is clicked. Each click goes through selectFragment, which hides
 * every page built so far, checks only the chosen button and then shows or adds the chosen page.
 */
package com.alverex.gxy.fragment.news.publicity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BFragment;

/**
 * 描述：
 *      -- 资料库 内容详情 Fragment --
 */
public class PublicityFragment extends BFragment implements View.OnClickListener {

    /**
     * Hosting activity captured in init and passed to every add, show and hide call.
     */
    private FragmentActivity    activity;
    /**
     * Pages are created lazily and kept for this fragment's lifetime, so switching back shows the
     * same instance with the list it already loaded.
     */
    private NewsFragment        publictyFragment, dayFragment, videoFragment;

    private RadioButton tvPublicity,tvVideo,tvDay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publicity, container, false);
        init();
        initView(view);
        return view;
    }

    private void initView(View view) {

        tvPublicity = view.findViewById(R.id.tvPublicity);
        tvPublicity.setOnClickListener(this);

        tvVideo = view.findViewById(R.id.tvVideo);
        tvVideo.setOnClickListener(this);

        tvDay = view.findViewById(R.id.tvDay);
        tvDay.setOnClickListener(this);
    }

    private void init(){
        activity = mActivity;

        publictyFragment = NewsFragment.newInstance("xchb");

        addFragment(activity, publictyFragment, R.id.mFragmentFrameLayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvPublicity:
                selectFragment(0);
                break;
            case R.id.tvVideo:
                selectFragment(1);
                break;
            case R.id.tvDay:
                selectFragment(2);
                break;
        }
    }

    /**
     * select is 0, 1 or 2 for the three buttons; any other value hides all pages and shows none.
     */
    private void selectFragment(int select){
        if (publictyFragment!=null){
            hideFragment(activity, publictyFragment);
        }
        if (videoFragment!=null){
            hideFragment(activity, videoFragment);
        }
        if (dayFragment!=null){
            hideFragment(activity, dayFragment);
        }
        switch (select){
            case 0:
                tvDay.setChecked(false);
                tvVideo.setChecked(false);
                tvPublicity.setChecked(true);
                showFragment(activity, publictyFragment);

                break;
            case 1:
                tvDay.setChecked(false);
                tvPublicity.setChecked(false);
                tvVideo.setChecked(true);

                if (videoFragment==null){
                    videoFragment = NewsFragment.newInstance("xcsp");
                }
                // A page added before is only shown again; a new one is added to the container on
                // first use.
                if (videoFragment.isAdded()){
                    showFragment(activity, videoFragment);
                }else {
                    addFragment(activity, videoFragment, R.id.mFragmentFrameLayout);
                }

                break;
            case 2:
                tvDay.setChecked(true);
                tvVideo.setChecked(false);
                tvPublicity.setChecked(false);
                if (dayFragment==null){
                    dayFragment = NewsFragment.newInstance("mrxy");
                }
                if (dayFragment.isAdded()){
                    showFragment(activity, dayFragment);
                }else {
                    addFragment(activity, dayFragment, R.id.mFragmentFrameLayout);
                }

                break;
        }
    }


}
