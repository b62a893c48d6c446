/*
 * Binds one cash voucher to each list row. A row shows an expiry badge based on the remaining
 * valid days, the products the voucher applies to, enabled and checked styling, the discount
 * amount, the minimum loan amount and the end date. convert casts each item to TickerBean and
 * passes it to bindVoucher, which subclasses can override. The private getFitProductName supplies
 * the fallback product label.
 */
package com.zalbelor.commonreslib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelor.commonreslib.R;
import com.tortevex.corelib.adapter.listview.CommonAdapter;
import com.tortevex.corelib.adapter.listview.ViewHolder;
import com.tortevex.resourcelib.model.TickerBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 现金券适配器
 */

public class CashVoucherAdapter extends CommonAdapter {

    /**
     * Formats the end time as year-month-day in the device's default time zone; one instance is
     * reused for every row.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public CashVoucherAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder helper, Object item, int position) {
        bindVoucher(helper, (TickerBean) item, position);
    }

    protected void bindVoucher(ViewHolder helper, TickerBean voucher, int pos) {
        //现金券是否有过期时间
        if (voucher.getValidDays() != null) {
            //小于0，表示已过期
            if (voucher.getValidDays() < 0) {
                helper.setText(R.id.tv_overdue, "已过期");
            } else if (voucher.getValidDays() == 0) {
                // A fitTime like "x-x" has matching halves and shows the all-day text. A value
                // like "x-y", or one without a dash, shows the today text. A blank value gives an
                // empty array and also shows the today text. Only the first two parts are
                // compared.
                String[] split = TextUtils.isEmpty(voucher.getFitTime()) ? new String[0] : voucher.getFitTime().split("-");
                if (split.length > 1) {
                    if (split[0].equals(split[1])) {
                        helper.setText(R.id.tv_overdue, "全天过期");
                    } else {
                        helper.setText(R.id.tv_overdue, "今天过期");
                    }
                } else {
                    helper.setText(R.id.tv_overdue, "今天过期");
                }
            } else {
                String s = voucher.getValidDays() + " 天后过期";
                helper.setText(R.id.tv_overdue, s);
            }
            // The badge is visible only when validDays is set. INVISIBLE in the other branch keeps
            // the badge's space in the row.
            helper.getView(R.id.tv_overdue).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_overdue).setVisibility(View.INVISIBLE);
        }
        //现金券适用产品displayname显示
        if(!TextUtils.isEmpty(voucher.getFitPid())){
            String fitPids = voucher.getFitPid();
            // Codes are separated by |, which is escaped because split takes a regex. Each known
            // code appends its product name and a 、 separator, and unknown codes add nothing. For
            // "1|3" the text ends with a separator, which the substring below trims off.
            String[] pids = fitPids.split("\\|");

            StringBuilder builder = new StringBuilder();

            for (String str:pids){
                if("1".equals(str)){
                    builder.append("随想贷、");
                }else if("2".equals(str)){
                    builder.append("微米贷、");
                }else if("3".equals(str)){
                    builder.append("车抵贷、");
                }else if("4".equals(str)){
                    builder.append("多米贷、");
                }else if("8".equals(str)){
                    builder.append("好想贷、");
                }
            }
            // Reached only when no code matched, as with "0". getFitProductName then maps the
            // whole string, and "0" or any unknown value gives the all-products label.
            if(TextUtils.isEmpty(builder)){
                helper.setText(R.id.tv_appropriate,"适用于" + getFitProductName(voucher.getFitPid()));
            }else {
                String s = builder.toString();
                String substring = s.substring(0, s.lastIndexOf("、"));
                helper.setText(R.id.tv_appropriate,"适用于" + substring);
            }

        } else {
            helper.setText(R.id.tv_appropriate, "");
        }

        //勾选卡券选中卡券背景色
        if (voucher.isEnabled()) {
            helper.setBackgroundRes(R.id.rl_left, R.drawable.bg_xianjinquan);
            helper.setBackgroundRes(R.id.tv_overdue, R.drawable.shape_ebaf45_bg);
            if (voucher.isChecked()) {
                helper.getView(R.id.ll_right).setBackgroundResource(R.drawable.shape_fed877);
                helper.getView(R.id.iv_xuanzhong).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_right).setBackgroundResource(R.drawable.bg_title_bar);
                helper.getView(R.id.iv_xuanzhong).setVisibility(View.GONE);
            }
        }else {
            helper.setBackgroundRes(R.id.tv_overdue, R.drawable.shape_c3c3c3_bg);
            helper.setBackgroundRes(R.id.rl_left, R.drawable.bg_bukeyong_xianjinquan);
            helper.getView(R.id.ll_right).setBackgroundResource(R.drawable.bg_title_bar);
            helper.getView(R.id.iv_xuanzhong).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_amount, "￥" + voucher.getReduceMoney());

        String condition = "单笔借款" + voucher.getThresholdMoney() + "元及以上";

        helper.setText(R.id.tv_keyong, "可用条件 : " + condition);

        long aLong = voucher.getValidEndTime();

        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the long is
        // autoboxed and formatted directly.
        String s = dateFormat.format(aLong);

        helper.setText(R.id.tv_youxiao, "有效期至: " + s);

    }

    /**
     * 现金券适用产品
     */
    private String getFitProductName(String fitPid) {
        String fitPidName = "所有产品";
        switch (fitPid){
            case "1":
                fitPidName = "随想贷";
                break;
            case "2":
                fitPidName = "微米贷";
                break;
            case "3":
                fitPidName = "车抵贷";
                break;
            case "4":
                fitPidName = "多米贷";
                break;
            case "0":
            default:
                fitPidName = "所有产品";
                break;
        }
        return fitPidName;
    }
}
