/*
 * Switches the information area between a StudyFragment and a PublicityFragment stacked in
 * mFrameLayout, driven by the activity's tl_news tab bar. onCreateView calls init before returning
 * the view. init reuses either fragment already found in the child fragment manager for that
 * container, and creates and adds only the missing ones. It then shows one page and hides the
 * other to match the tab bar's current tab, and a tab listener keeps the same pairing afterwards:
 * list index 0 is the study page and index 1 the publicity page.
 */
package com.alverex.gxy.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.common.BFragment;
import com.alverex.gxy.fragment.news.publicity.PublicityFragment;
import com.alverex.gxy.fragment.news.study.StudyFragment;

import java.util.ArrayList;

/**
 *  描述：
 *       -- 资料库 Fragment --
 */
public class InformationFragment extends BFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        init();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void init(){

        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment study = null;
        Fragment publicity = null;
        // Only fragments whose id is mFrameLayout are considered, so a study or publicity fragment
        // in another container is not reused here.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f.getId() != R.id.mFrameLayout) continue;
            if (f instanceof StudyFragment) study = f;
            else if (f instanceof PublicityFragment) publicity = f;
        }
        fragments.add(study != null ? study : new StudyFragment());
        fragments.add(publicity != null ? publicity : new PublicityFragment());

        // The tab bar is looked up in the hosting activity, so the host must be a Main2Activity
        // whose layout contains tl_news, or the cast or the lookup below fails.
        Main2Activity mActivity = (Main2Activity) this.mActivity;

        if (study == null) addFragment(getActivity(), fragments.get(0), R.id.mFrameLayout);
        if (publicity == null) addFragment(getActivity(), fragments.get(1), R.id.mFrameLayout);

        CommonTabLayout tlNews = mActivity.findViewById(R.id.tl_news);

        // Any current tab other than 0 shows the publicity page.
        if (tlNews.getCurrentTab()==0){
            hideFragment(getActivity(), fragments.get(1));
            showFragment(getActivity(), fragments.get(0));
        }else {
            hideFragment(getActivity(), fragments.get(0));
            showFragment(getActivity(), fragments.get(1));
        }


        tlNews.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 0 and 1 change visibility; any other position leaves both pages
                // as they are.
                switch (position) {
                    case 0:
                        showFragment(getActivity(), fragments.get(0));
                        hideFragment(getActivity(), fragments.get(1));
                        break;
                    case 1:
                        showFragment(getActivity(), fragments.get(1));
                        hideFragment(getActivity(), fragments.get(0));
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

}
