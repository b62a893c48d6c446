/*
 * Shows a flat list of ModelBean rows: entries with an empty model_type become title rows, and all
 * others become clickable model rows. refreshDatas replaces the shared models list.
 * getItemViewType picks the row kind from that list, onCreateViewHolder inflates the matching
 * layout, and the inner holders read models by position to fill their views. Clicks on model rows
 * go to whatever listener setItemClickListener stored. The listener is read at click time, so it
 * may be set before or after data arrives.
 */
package com.telvovan.component.vehicle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvovan.component.R
import com.telvovan.http.ModelBean
import kotlinx.android.synthetic.main.car_view_model_item.view.groupTV
import kotlinx.android.synthetic.main.car_view_model_item.view.modelTV
import kotlinx.android.synthetic.main.car_view_model_title_item.view.textView

class ModelAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var models = mutableListOf<ModelBean>()
    var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A null or empty list leaves the adapter with no rows rather than keeping the old ones.
     */
    fun refreshDatas(list:List<ModelBean>?) {
        models.clear()
        if(list!=null&&list.isNotEmpty()) {
            models.addAll 	(list)
        }

        // The list is cleared and refilled at once, and the views are notified straight away
        // so the data and the views stay in step.
        notifyDataSetChanged()
    }

    /**
     * An empty model_type gives 0, the title type; any other value gives its hash, so two rows
     * with the same model_type share one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return if(TextUtils.isEmpty(models[position].model_type)) 0
        else models[position].model_type.hashCode()
    }

    override fun getItemCount() = models.size

    /**
     * Only 0 is checked here, so every non-zero view type gets the model row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            TitleViewHolder(inflater.inflate(R.layout.car_view_model_title_item,parent,false))
        } else {
            ItemViewHolder(inflater.inflate(R.layout.car_view_model_item,parent,false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is TitleViewHolder) {
            holder.bindTitle(position)
        } else if(holder is ItemViewHolder) {
            holder.bindItem(position)
        }


    }
    private var itemClickListener:ItemClickListener? = null
    fun setItemClickListener(listener:ItemClickListener) {
        itemClickListener = listener
    }
    inner class TitleViewHolder public constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindTitle(position:Int) = with(itemView) {
            textView.text = models[position].model_name
        }
    }
    inner class ItemViewHolder public constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(position:Int) = with(itemView) {
            // The group label is hidden because model rows in this adapter show only the name.
            groupTV.visibility	= View.GONE
            val model = models[position]
            modelTV.text = model.model_name
            modelTV.setOnClickListener {
                // The model bound to this row is reported, even if the list has changed since.
                itemClickListener?.onModelClick(model.model_name, model.model_type)
            }
        }
    }
    interface ItemClickListener {
        fun onModelClick(modelName:String, modelType:String)
    }
}
