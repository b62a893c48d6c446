package com.telvovan.component.vehicle.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.telvovan.component.R
import com.telvovan.component.vehicle.BrandActivity
import com.telvovan.http.BrandCheckBean
import com.telvovan.util.PinyinUtils
import com.telvovan.view.WrapHeightGridView

/**
 * 品牌列表：第 0 行是热门品牌网格（showAll 时带"不限品牌"一项，名称 "-1"），其后是按拼音首字母
 * 分组的全部品牌。多选时点击先切换选中状态再回调；达到上限（BrandActivity.searchEnabled）时只能取消。
 */
class BrandListAdapter(val context: Context, val showAll: Boolean, val multiple: Boolean) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)
    private var brands: List<BrandCheckBean> = ArrayList()
    private var hotBrands: List<BrandCheckBean> = ArrayList()
    /**
     * This entry is in neither list, so clearing both lists never touches its own flag.
     */
    private val unlimited = BrandCheckBean("-1", "", null, false)
    private var letterPositions = HashMap<String, Int>()
    private var itemClickListener: ItemClickListener? = null

    /**
     * Brands are sorted by the first letter of their pinyin; a letter maps to its first row.
     */
    fun setData(brands: List<BrandCheckBean>, hotBrands: List<BrandCheckBean>) {
        // Brands are sorted by first letter only. sortedBy is stable, so brands sharing a letter
        // keep their input order.
        this.brands = brands.sortedBy { PinyinUtils.getFirstLetter(it.py) }
        this.hotBrands = hotBrands
        letterPositions = HashMap()
        // Row 0 is the hot-brand row.
        letterPositions["热门"] = 0
        this.brands.forEachIndexed { i, bean ->
            val letter = PinyinUtils.getFirstLetter(bean.py)
            // The + 1 skips the hot row, and only the first brand of each letter is kept. For
            // sorted A, A, B this gives A→1 and B→3.
            if (!letterPositions.containsKey(letter)) letterPositions[letter] = i + 1
        }
        notifyDataSetChanged()
    }

    /**
     * A letter with no brands gives -1.
     */
    fun getLetterPosition(letter: String): Int = letterPositions[letter] ?: -1

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    fun setUnlimitedChecked(checked: Boolean) {
        unlimited.isCheck = checked
        notifyDataSetChanged()
    }

    /**
     * One extra row for the hot grid, even when hotBrands is empty.
     */
    override fun getCount(): Int = brands.size + 1

    /**
     * Row 0 returns the whole hot list, not a single brand.
     */
    override fun getItem(position: Int): Any = if (position == 0) hotBrands else brands[position - 1]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Two types keep a recycled brand row from being handed to row 0.
     */
    override fun getViewTypeCount(): Int = 2

    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) hotView(parent) else brandView(position - 1, convertView, parent)
    }

    private fun hotView(parent: ViewGroup): View {
        // Inflated fresh each time with a new grid adapter, so the hot check colours follow every
        // notifyDataSetChanged.
        val view = inflater.inflate(R.layout.car_view_brand_hot, parent, false)
        val grid = view.findViewById<WrapHeightGridView>(R.id.gridView)
        grid.adapter = HotAdapter()
        grid.setOnItemClickListener { _, _, i, _ -> onBrandClick(hotBrands[i]) }
        val unlimitedTV = view.findViewById<TextView>(R.id.unlimitedTV)
        unlimitedTV.visibility = if (showAll) View.VISIBLE else View.GONE
        unlimitedTV.setTextColor(color(unlimited.isCheck))
        unlimitedTV.setOnClickListener { onBrandClick(unlimited) }
        return view
    }

    private fun brandView(index: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(R.layout.car_view_brand_item, parent, false)
        val bean = brands[index]
        val letter = PinyinUtils.getFirstLetter(bean.py)
        val letterTV = view.findViewById<TextView>(R.id.letterTV)
        letterTV.text = letter
        // The letter header shows only on the first brand of its group. Both states are set
        // because rows are recycled.
        letterTV.visibility = if (index == 0 || PinyinUtils.getFirstLetter(brands[index - 1].py) != letter) View.VISIBLE else View.GONE
        val nameTV = view.findViewById<TextView>(R.id.nameTV)
        nameTV.text = bean.name
        // The check colour and tick appear only in multiple mode.
        nameTV.setTextColor(color(multiple && bean.isCheck))
        view.findViewById<ImageView>(R.id.checkIV).visibility = if (multiple && bean.isCheck) View.VISIBLE else View.GONE
        // The listener is reset on every bind, so a recycled row acts for the brand it shows now.
        nameTV.setOnClickListener { onBrandClick(bean) }
        return view
    }

    /**
     * In multiple mode the tapped brand is toggled (its twin in the other list too); checking
     * "不限品牌" unchecks every brand and checking a brand unchecks "不限品牌".
     */
    private fun onBrandClick(bean: BrandCheckBean) {
        if (multiple) {
            // While BrandActivity.searchEnabled is true, only an uncheck or the unlimited entry
            // gets through. Other taps are dropped and the listener is not called.
            if (!bean.isCheck && bean !== unlimited && BrandActivity.searchEnabled) {
                Toast.makeText(context, "品牌数量达到上限", Toast.LENGTH_SHORT).show()
                return
            }
            val checked = !bean.isCheck
            if (bean === unlimited) {
                unlimited.isCheck = checked
                // Checking unlimited clears every brand in both lists; unchecking it changes no
                // brand.
                if (checked) (brands + hotBrands).forEach { it.isCheck = false }
            } else {
                (brands + hotBrands).filter { it.name == bean.name }.forEach { it.isCheck = checked }
                // Entries with the same name in both lists were toggled together above, and
                // checking a brand clears unlimited.
                if (checked) unlimited.isCheck = false
            }
            notifyDataSetChanged()
        }
        // In single mode every tap reaches the listener; in multiple mode it is called after the
        // check state has changed.
        itemClickListener?.onItemClick(bean)
    }

    private fun color(checked: Boolean): Int =
            ContextCompat.getColor(context, if (checked) R.color.main_color else R.color.text_black)

    private inner class HotAdapter : BaseAdapter() {
        override fun getCount(): Int = hotBrands.size
        override fun getItem(position: Int): Any = hotBrands[position]
        override fun getItemId(position: Int): Long = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: inflater.inflate(R.layout.cp_item_hot_city_gridview, parent, false)
            val tv = view.findViewById<TextView>(R.id.tv_hot_city_name)
            tv.text = hotBrands[position].name
            tv.setTextColor(color(multiple && hotBrands[position].isCheck))
            return view
        }
    }

    interface ItemClickListener {
        fun onItemClick(bean: BrandCheckBean)
    }
}
