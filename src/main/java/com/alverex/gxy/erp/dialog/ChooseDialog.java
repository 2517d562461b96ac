/*
 * Shows a titled single-choice list in a dialog and reports the tapped row to a listener. The
 * constructor only stores the title, labels and preselected index. The first show() runs onCreate,
 * which inflates the layout, turns each label into a checked or unchecked bean for the adapter,
 * and hooks the adapter's click callback. Each show() then stretches the window to full width with
 * a transparent background. setItemChooseInf must be called before a click is reported or the
 * dialog hides.
 */
package com.alverex.gxy.erp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alverex.gxy.R;
import com.alverex.gxy.bean.dialogbean.DialogChooseBean;
import com.alverex.gxy.erp.adapter.DialogChooseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseDialog extends Dialog {
    private String TAG = getClass().getName();

    /*** 单选按钮的数据源*/
    private List<String> radioButtonNameList;

    /*** 默认选中项*/
    private Integer initDefaultCHoose = 0;

    /*** 标题名称*/
    private String titleName;

    private RecyclerView recyclerView;

    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    private DialogChooseAdapter dialogChooseAdapter;

    private TextView tv_title;

    private ArrayList<DialogChooseBean> dialogChooseBeans;

    public interface ItemChooseInf{
        void selectItem(String selectedName,int index);
    }

    private ItemChooseInf itemChooseInf;

    /**
     * Keeps the caller's list reference, which is read both when rows are built and when a click
     * is reported, so later changes to that list change what gets reported.
     */
    public ChooseDialog(Context context,String titleName,ArrayList<String> list ,int itemChecked) {
        super(context, R.style.ChooseDialog);
        this.radioButtonNameList = list;
        this.titleName = titleName;
        this.initDefaultCHoose = itemChecked;

        dialogChooseBeans = new ArrayList<>();
    }

    private void initView() {
        recyclerView = findViewById(R.id.dialogChoose_RecyclerView);
        tv_title = findViewById(R.id.dialog_chooseTitle);
        tv_title.setText(titleName);
        // Only the row whose index equals initDefaultCHoose is marked; for labels A, B, C and
        // itemChecked 1 the beans are (A,false), (B,true), (C,false).
        for (int i=0;i<radioButtonNameList.size();i++)
        {
            boolean isChecked = false;
            if (i == initDefaultCHoose){
                isChecked = true;
            }
            dialogChooseBeans.add(new DialogChooseBean(radioButtonNameList.get(i),isChecked));
        }
        dialogChooseAdapter = new DialogChooseAdapter(R.layout.dialog_choose_item,dialogChooseBeans);


        // One span in vertical orientation gives a plain single-column list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(dialogChooseAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose);
        initView();
        initData();
    }

    private void initData() {
        dialogChooseAdapter.setOnItemClicked(new DialogChooseAdapter.OnItemClicked() {
            @Override
            public void click(int position) {
                // With no listener set, a tap neither reports nor hides; the label is read from
                // radioButtonNameList at the tapped position.
                if (itemChooseInf != null){
                    itemChooseInf.selectItem(radioButtonNameList.get(position),position);
                    // hide() keeps the dialog created, so a later show() does not run onCreate
                    // again and the bean list is not appended to a second time.
                    hide();
                }
            }
        });
    }

    @Override
    public void setCancelable(boolean flag ) {
        super.setCancelable(flag);
    }

    @Override
    public void show() {
        super.show();
        // These window settings come after super.show(), which is where onCreate first runs, and
        // they are applied again on every show.
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void hide() {
        super.hide();
    }

    public void setItemChooseInf(ItemChooseInf itemChooseInf) {
        this.itemChooseInf = itemChooseInf;
    }
}
