/*
 * Shows City search results that mix title rows, whose type is City.TYPE_NULL, with clickable
 * result rows. replaceCities copies the new list and applies it 200 ms later. When a result is
 * tapped and its level is below CityManager.maxLevel, a CityChildDialog opens below the status bar
 * plus 49 dp. The choice made in that dialog goes to the same listener. A city at or above that
 * level is reported to the listener directly.
 */
package com.telvovan.component.city.adapter

import android.content.Context
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telvovan.component.R
import com.telvovan.component.city.CityManager
import com.telvovan.component.city.OnCityChooseListener
import com.telvovan.component.city.dialog.CityChildDialog
import com.telvovan.http.City
import com.telvovan.util.StatusBarCompat

class SearchCityAdapter(val context: Context, val listener: OnCityChooseListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var inflater = LayoutInflater.from(context)!!

    var cities: MutableList<City> = ArrayList()

    fun replaceCities(cities: List<City>?) {
        // The copy is taken now, so later changes to the caller's list do not affect the delayed
        // update.
        val newCities = cities?.toList()
        // The list is cleared, refilled and notified together 200 ms later, so a layout pass
        // never sees a size it was not told of.
        Handler().postDelayed({
            this.cities.clear()
            if ((newCities?.size ?: 0) > 0) {
                this.cities.addAll(newCities!!)
            }
            notifyDataSetChanged()
        }, 200)
    }

    override fun getItemViewType(position: Int): Int {
        val city = cities[position]
        // View type 0 marks a title and 1 marks a result; onCreateViewHolder inflates a layout to
        // match.
        return if (city.type == City.TYPE_NULL) 0 else 1
    }

    override fun getItemCount(): Int = cities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val itemView = inflater.inflate(R.layout.car_view_item_search_title, parent, false)
            viewHolder = TitleViewHolder(itemView)
        } else {
            val itemView = inflater.inflate(R.layout.car_view_item_search_result, parent, false)
            viewHolder = ContentViewHolder(itemView)
        }
        return viewHolder
    }

    /**
     * The holder class, not the view type, chooses which bind runs, so both paths only need to set
     * the text for this position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is TitleViewHolder) {
            viewHolder.bind(position)
        } else if (viewHolder is ContentViewHolder) {
            viewHolder.bind(position)
        }
    }

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            val city = cities[position]
            itemView.findViewById<TextView>(R.id.textView).text = city.name
        }
    }

    inner class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(position: Int) {
            val city = cities[position]
            itemView.findViewById<TextView>(R.id.textView).text = city.name

            itemView.findViewById<TextView>(R.id.textView).setOnClickListener {
                // For example, with maxLevel 3, a city of level 2 opens the child dialog, while a
                // city of level 3 is reported straight away.
                if (city.level < CityManager.maxLevel) {
                    //显示
                    val top = StatusBarCompat.getStatusBarHeight(context) + dpToPx(context, 49f)
                    // This wrapper passes the city chosen in the dialog on to the outer listener
                    // without changing it.
                    val dialog = CityChildDialog(context, top, city, object : OnCityChooseListener {
                        override fun onCityChoose(city: City) {
                            listener.onCityChoose(city)
                        }
                    })
                    dialog.show()
                } else {
                    listener.onCityChoose(city)
                }
            }
        }
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dp      值
     * @return px
     */
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 49 dp at density 2.75 gives
        // 134.75 + 0.5 = 135.25, which becomes 135.
        return (dp * scale + 0.5f).toInt()
    }
}
