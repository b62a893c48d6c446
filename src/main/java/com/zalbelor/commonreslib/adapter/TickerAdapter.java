/*
 * Renders coupon-like tickets with a selected mark, type name, expiry text, the products they
 * apply to, usable day and time window, and end date. getView turns the ticket's codes into
 * display text. Pipe-separated product codes become a joined product list, a time range with equal
 * ends is treated as whole-day, and the day code is mapped by getFitDayLabel. Rows reuse a data
 * binding kept in the view tag.
 */
package com.zalbelor.commonreslib.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalbelor.commonreslib.R;
import com.zalbelor.commonreslib.databinding.ItemTickerDetailBinding;
import com.tortevex.resourcelib.model.TickerBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class TickerAdapter extends BaseAdapter {

    /**
     * May be null, which gives an empty list; getItem assumes it is set.
     */
    private List<TickerBean> tickers;
    private Context context;
    private SimpleDateFormat dateFormat;

    public TickerAdapter(List<TickerBean> tickers, Context context) {
        this.tickers = tickers;
        this.context = context;
        // One formatter is reused for every row's valid-end date, in the default locale.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getCount() {
        return tickers == null ? 0 : tickers.size();
    }

    @Override
    public Object getItem(int arg0) {
        return tickers.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemTickerDetailBinding binding;

        if (view == null) {
            // Inflated with no parent, so the layout's root layout params are not resolved against
            // the ListView.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_ticker_detail, null, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ItemTickerDetailBinding) view.getTag();
        }

        TickerBean ticker = tickers.get(i);
        // The check mark follows the ticket's checked flag and is hidden otherwise.
        binding.ivChecked.setVisibility(ticker.isChecked() ? View.VISIBLE : View.GONE);
        binding.tvTypeName.setText(ticker.getTypeName());

        // With no validDays the expiry text is INVISIBLE rather than GONE, so the row keeps its
        // space.
        if (ticker.getValidDays() != null) {
            //有效期判断
            int days = ticker.getValidDays();
            // Negative days means expired, and positive days shows "N 天后过期". Zero looks at fitTime
            // below.
            if (days < 0) {
                //已过期
                binding.tvExpireStatus.setText("已过期");
            } else if (days == 0) {
                // A fitTime such as "10:00-10:00" has equal ends and gets the whole-day label. Any
                // other range, or no fitTime, gets the expires-today label.
                String[] times = TextUtils.isEmpty(ticker.getFitTime()) ? new String[0] : ticker.getFitTime().split("-");
                if (times.length > 1) {
                    if (times[0].equals(times[1])) {
                        binding.tvExpireStatus.setText("全天过期");
                    } else {
                        binding.tvExpireStatus.setText("今天过期");
                    }
                } else {
                    binding.tvExpireStatus.setText("今天过期");
                }
            } else {
                binding.tvExpireStatus.setText(ticker.getValidDays() + " 天后过期");
            }
            binding.tvExpireStatus.setVisibility(View.VISIBLE);
        } else {
            binding.tvExpireStatus.setVisibility(View.INVISIBLE);
        }

        //适用产品
        if (!TextUtils.isEmpty(ticker.getFitPid())) {
            // Product codes are split on a literal pipe, escaped because split takes a regex. E.g.
            // "1|3" builds "随想贷、车抵贷、". Unknown codes add nothing.
            String[] pidList = ticker.getFitPid().split("\\|");
            StringBuilder productStr = new StringBuilder();
            for (String pid : pidList) {
                if ("1".equals(pid)) {
                    productStr.append("随想贷、");
                } else if ("2".equals(pid)) {
                    productStr.append("微米贷、");
                } else if ("3".equals(pid)) {
                    productStr.append("车抵贷、");
                } else if ("4".equals(pid)) {
                    productStr.append("多米贷、");
                } else if ("8".equals(pid)) {
                    productStr.append("好想贷、");
                }
            }

            // When no code matched, the label comes from getProductLabel on the whole fitPid
            // string.
            if (TextUtils.isEmpty(productStr)) {
                //所有产品
                binding.tvProduct.setText("适用于" + getProductLabel(ticker.getFitPid()));
            } else {
                // Cuts at the last separator to drop the trailing one, e.g. "随想贷、车抵贷、" becomes
                // "随想贷、车抵贷".
                binding.tvProduct.setText("适用于" + productStr.toString().substring(0, productStr.toString().lastIndexOf("、")));
            }
        } else {
            binding.tvProduct.setText("");
        }

        // The raw range is shown as-is, e.g. "09:00-18:00". Only a range with equal ends is
        // replaced by the whole-day word. It is then prefixed with the day label, and the
        // valid-end date is formatted below.
        String timeRange = ticker.getFitTime();
        if (!TextUtils.isEmpty(timeRange)) {
            String[] times = ticker.getFitTime().split("-");
            if (times.length > 1) {
                if (times[0].equals(times[1])){
                    timeRange = "全天";
                }
            }
        }

        //适用时间段
        binding.tvFitTime.setText("可用时段: " + getFitDayLabel(ticker.getFitDay()) + timeRange);

        //有效期
        binding.tvValidEnd.setText("有效期至: " + dateFormat.format(ticker.getValidEndTime()));
        return view;
    }

    /**
     * "1" means workdays, "2" means weekends, and any other value, including an empty one, means
     * every day. A null argument throws in the string switch.
     */
    private String getFitDayLabel(String fitDays) {
        String days;
        switch (fitDays) {
            case "1":
                days = "工作日";
                break;
            case "2":
                days = "周末";
                break;
            default:
                days = "每天";
                break;
        }
        return days;
    }

    /**
     * Maps a single product code to its name. Any other string, including a multi-code list, gives
     * the all-products label.
     */
    private String getProductLabel(String pids) {
        String products;
        switch (pids) {
            case "1":
                products = "随想贷";
                break;
            case "2":
                products = "微米贷";
                break;
            case "3":
                products = "车抵贷";
                break;
            case "4":
                products = "多米贷";
                break;
            default:
                products = "所有产品";
                break;
        }

        return products;
    }
}
