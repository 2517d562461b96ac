/*
 * Builds the card area of the verification screen from its arguments. The factory packs the mode
 * and the card as JSON. onCreateView then picks either the empty layout, with a button to type a
 * number, or the card layout, which showCard fills and whose write-off button it wires to
 * writeOff. After a successful write-off the fragment does not update itself; it asks its host
 * activity to fetch the card again.
 */
package com.telnolin.module_member.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.telnolin.lib_common.base.NetUtils;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.card.InputCardNoActivity;
import com.telnolin.module_member.activity.card.VerificationActivity;
import com.telnolin.module_member.bean.CardListBean;

import org.xutils.http.RequestParams;

/**
 * The lower part of VerificationActivity. Type 0: no card yet, the card number can be typed in
 * (InputCardNoActivity). Type 1: the member's coupon that was found, with a button that writes one
 * use of it off; the activity then loads the card again to show what is left.
 */
public class VerificationCardFragment extends Fragment {
    private static final String TYPE = "type";
    private static final String CARD = "card";

    public static VerificationCardFragment getInstance(int type, CardListBean bean) {
        VerificationCardFragment fragment = new VerificationCardFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        // A null card is not stored at all, so the view falls back to the empty layout even when
        // type is 1.
        if (bean != null) {
            // The card is stored as JSON text because the arguments Bundle survives re-creation of
            // the fragment, and a string needs nothing from the bean to be stored there.
            args.putString(CARD, new Gson().toJson(bean));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification_card, container, false);
        String json = getArguments() == null ? null : getArguments().getString(CARD);
        // The card layout is used only when arguments exist, type is exactly 1 and a card was
        // stored; any other type, such as 0 or 2, gets the empty layout.
        if (getArguments() == null || getArguments().getInt(TYPE) != 1 || json == null) {
            view.findViewById(R.id.llCard).setVisibility(View.GONE);
            view.findViewById(R.id.btnInputCardNo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), InputCardNoActivity.class));
                }
            });
        } else {
            view.findViewById(R.id.llEmpty).setVisibility(View.GONE);
            showCard(view, new Gson().fromJson(json, CardListBean.class));
        }
        return view;
    }

    private void showCard(View view, final CardListBean bean) {
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getCardName());
        ((TextView) view.findViewById(R.id.tvCardNo)).setText("卡号：" + bean.getUser_member_card_no());
        // Falls back to the member info's true name only when the card's own member name is null
        // or empty; if both are missing, the label shows with nothing after it.
        String holder = bean.getMemberName();
        if ((holder == null || holder.isEmpty()) && bean.getMemberInfo() != null) {
            holder = bean.getMemberInfo().getTrueName();
        }
        ((TextView) view.findViewById(R.id.tvHolder)).setText("持有人：" + (holder == null ? "" : holder));
        ((TextView) view.findViewById(R.id.tvRestNum)).setText("剩余次数：" + bean.getRestNum() + "/" + bean.getTotalNum());
        ((TextView) view.findViewById(R.id.tv_time)).setText("截止有效日期：" + ("1".equals(bean.getTimePattern()) || bean.getEndDate() == null ? "永久" : bean.getEndDate()));
        TextView btnWriteOff = view.findViewById(R.id.btnWriteOff);
        // Write-off is allowed only while uses remain and the card is not marked invalid: with
        // 0/10 left, or with isInvalid 1, the button is disabled.
        btnWriteOff.setEnabled(bean.getRestNum() > 0 && bean.getIsInvalid() == 0);
        btnWriteOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeOff(bean.getUser_member_card_no());
            }
        });
    }

    private void writeOff(final String cardNo) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String s, int id) {
                // A reply that is not a success ends here, with no toast and no reload.
                if (!JsonUtil.jsonSuccess_msg(s)) {
                    return;
                }
                UIUtils.t("核销成功", false, 2);
                // Only a VerificationActivity host is asked to reload; in any other host, the card
                // keeps showing the old remaining count.
                if (getActivity() instanceof VerificationActivity) {
                    ((VerificationActivity) getActivity()).getCardInfo(cardNo);
                }
            }
        };
        RequestParams params = new RequestParams(NetUtils.CREATECARDWRITEOFF);
        params.addParameter("user_member_card_no", cardNo);
        doNet.doGet(params.toString(), getActivity(), true);
    }
}
