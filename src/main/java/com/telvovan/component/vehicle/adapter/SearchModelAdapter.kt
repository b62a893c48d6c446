/*
 * Lists car models from a search result and opens a CarStyleDialog for the tapped model, passing
 * its brand name, model name, model type and the selectable flag. refreshDatas copies the input
 * and replaces models 200 ms later, and the holder reads models by position. A style picked in the
 * dialog goes back to the hosting CarSearchActivity.
 */
package com.telvovan.component.vehicle.adapter

import android.content.Context
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvovan.component.R
import com.telvovan.component.vehicle.CarSearchActivity
import com.telvovan.component.vehicle.dialog.CarStyleDialog
import com.telvovan.component.vehicle.dialog.OnStyleSelectListener
import com.telvovan.http.CarInfo
import com.telvovan.http.CarSearchBean
import com.telvovan.util.StatusBarCompat
import kotlinx.android.synthetic.main.car_view_item_search_result.view.textView

class SearchModelAdapter(val context: Context, val baseView: View, private val selectable:Boolean) : RecyclerView.Adapter<SearchModelAdapter.ViewHolder>() {
    var models = mutableListOf<CarSearchBean.CarModels>()
    var inflater: LayoutInflater = LayoutInflater.from(context)

    fun isSelectable() = selectable

    fun refreshDatas(list:List<CarSearchBean.CarModels>?) {
        // Taking a copy keeps the delayed swap independent of later edits to the caller's list.
        // The Handler uses the calling thread's Looper, so the call must come from a thread that
        // has one.
        val data = list?.toList()
        // The data swap and the notify are posted together 200 ms later, so the adapter's contents
        // change at the same moment the views refresh.
        Handler().postDelayed({
            models.clear()
            if(data != null && data.isNotEmpty()) {
                models.addAll(data)
            }
            notifyDataSetChanged()
        }, 200)
    }

    override fun getItemCount() = models.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return ViewHolder(inflater.inflate(R.layout.car_view_item_search_result, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder public constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position:Int) = with(itemView) {
            val model = models[position]
            textView.text = model.modelName
            textView.setOnClickListener {
                // The offset below baseView adds the status bar height and one pixel; with a
                // bottom of 420 and a status bar of 50 it is 471.
                val canvas = baseView.bottom + StatusBarCompat.getStatusBarHeight(this@SearchModelAdapter.context) + 1
                CarStyleDialog(this@SearchModelAdapter.context, canvas, model.brandName, model.modelName, model.modelType, isSelectable(), object : OnStyleSelectListener {
                    // This cast requires the adapter's context to be a CarSearchActivity when a
                    // style is selected.
                    override fun onStyleSelect(carInfo: CarInfo) {
                        (this@SearchModelAdapter.context as CarSearchActivity).onCarSelected(carInfo)
                    }
                }).show()
            }
        }
    }
}
