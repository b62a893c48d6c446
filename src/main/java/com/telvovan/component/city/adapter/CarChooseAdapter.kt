/*
 * Shows a list of VinCarBean rows, each with the model name and detail as text and a select image
 * button, and keeps track of one chosen row. setBeans replaces the data and clears the choice.
 * Tapping a row's container first unmarks every button gathered in buttons, then marks that row's
 * button and stores its position, which getSelectedBean reads back. Buttons are gathered once per
 * created view holder, so the shared list grows with the number of holders rather than the number
 * of rows.
 */
package com.telvovan.component.city.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvovan.component.R
import com.telvovan.http.VinCarBean
import kotlinx.android.synthetic.main.cl_view_car_choose_item.view.*

class CarChooseAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Backing rows; selectedPosition indexes into this list, so it must be reset whenever the list
    // changes.
    private val beans = ArrayList<VinCarBean>()

    /**
     * 当前选择车位置
     */
    var selectedPosition = -1
    //选择按钮
    var buttons = ArrayList<View>()

    //返回选择结果
    fun getSelectedBean() = if (selectedPosition >= 0) beans[selectedPosition] else null

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder = newViewHolder(viewGroup, i)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) = bindViewHolder(viewHolder as ViewHolder, i)

    // A null or empty list leaves the adapter empty. The view is told at once, and any choice is
    // cleared.
    fun setBeans(list: List<VinCarBean>?) {
        beans.clear()
        selectedPosition = -1
        // A size above zero implies the list is non-null, so the !! below cannot fail.
        if ((list?.size ?: 0) > 0) {
            beans.addAll(list!!)
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = beans.size

    fun newViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cl_view_car_choose_item, parent, false)
        return ViewHolder(itemView)
    }

    fun bindViewHolder(holder: ViewHolder, i: Int) = holder.bind(i)

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            // Each holder adds its own button here, so a tap can unmark the buttons of rows bound
            // elsewhere without a rebind.
            if (!buttons.contains(itemView.selectImgBtn)) {
                buttons.add(itemView.selectImgBtn)
            }
        }

        fun bind(position: Int) {
            val bean = beans[position]
            itemView.textView.text = "${bean.modelName} ${bean.modelDetail}"
            // A recycled row takes its mark only from selectedPosition, so it does not keep the
            // mark of the row it last showed.
            itemView.selectImgBtn.isSelected = position == selectedPosition

            itemView.containerView.setOnClickListener {
                //重置
                buttons.forEach {
                    it.isSelected = false
                }

                //处理点击事件
                val imgBtn = itemView.selectImgBtn
                imgBtn.isSelected = true

                // No notify follows, so other visible rows change only through the buttons reset
                // above.
                selectedPosition = position
            }
        }
    }
}
