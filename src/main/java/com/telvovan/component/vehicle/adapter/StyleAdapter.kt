/*
 * Lists CarInfo styles with the newest outYear first and shows a year header above the first style
 * of each year. refreshDatas sorts and copies the input at once, then swaps it into infos 200 ms
 * later. The holder reads infos by position and compares each row with the one before it to decide
 * whether to show the header. Tapping a style passes its CarInfo to the optional listener given at
 * construction.
 */
package com.telvovan.component.vehicle.adapter

import android.content.Context
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvovan.component.R
import com.telvovan.component.vehicle.dialog.OnStyleSelectListener
import com.telvovan.http.CarInfo
import kotlinx.android.synthetic.main.car_view_model_item.view.groupTV
import kotlinx.android.synthetic.main.car_view_model_item.view.modelTV
import java.util.Collections

class StyleAdapter(context: Context, val listener:OnStyleSelectListener?) : RecyclerView.Adapter<StyleAdapter.ViewHolder>() {
    var infos = mutableListOf<CarInfo>()
    var inflater: LayoutInflater = LayoutInflater.from(context)

    fun refreshDatas(list:List<CarInfo>?) {
        val datas = mutableListOf<CarInfo>()
        if(list!= null&&list.isNotEmpty()) {
            // The passed list itself is reordered, and every outYear must be non-null. The negated
            // compare puts later years first, so 2018, 2020, 2019 becomes 2020, 2019, 2018.
            Collections.sort(list,object:Comparator<CarInfo> {
                override fun compare(info: CarInfo, info1: CarInfo): Int {
                    return -info.outYear!!.compareTo(info1.outYear!!)
                }
            })
            datas.addAll(list)
        }
        // The data swap and the notify are posted together 200 ms later, so the adapter's contents
        // and the views change at the same time.
        Handler().postDelayed({
            infos.clear()
            infos.addAll(datas)
            notifyDataSetChanged()
        }, 200)

    }

    override fun getItemCount() = infos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.car_view_model_item,parent,false))
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder public constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position:Int) = with(itemView) {
            val info = infos[position]
            groupTV.text	= "${info.outYear}款"
            modelTV.text	= info.modelDetail
            modelTV.setOnClickListener {
                listener?.onStyleSelect(info)
            }
            // Visibility is reset on every bind because a recycled view may still be GONE from an
            // earlier row. With years 2020, 2020, 2019 the header shows at positions 0 and 2,
            // which relies on the sort keeping equal years together.
            groupTV.visibility = View.VISIBLE
            // The year header is shown only on the first style of each year
            if (position != 0 && infos[position - 1].outYear.equals(info.outYear)) {
                groupTV.visibility = View.GONE
            }
        }
    }
}
