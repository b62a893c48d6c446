/*
 * Lists the children of one parent City in a full-width dialog that is pinned to the bottom of the
 * screen and fills everything below topOffset. The children come from CityManager.dbManager. Each
 * tap is reported to CityManager. A tap on a city that has districts opens another CityChildDialog
 * when the maximum level is the district level; any other tap goes straight to the listener and
 * closes this dialog. Each nested dialog's listener forwards the choice to its parent's listener
 * and then dismisses the parent, so one pick closes the whole chain. An optional row picks the
 * parent itself as a clone typed TYPE_CITY_ALL. The left shadow strip's width depends on the
 * parent's level.
 */
package com.telvovan.component.city.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvovan.component.R
import com.telvovan.component.city.CityManager
import com.telvovan.component.city.OnCityChooseListener
import com.telvovan.component.city.adapter.SecondCityListAdapter
import com.telvovan.http.City
import com.telvovan.util.LogUtil
import com.telvovan.util.WindowUtil
import kotlinx.android.synthetic.main.cp_dialog_city_list2.*

class CityChildDialog constructor(
    context: Context,
    topOffset: Int,
    parent: City,
    listener: OnCityChooseListener
) : Dialog(context, R.style.Dialog_Fullscreen) {

    val topOffset: Int
    val city: City
    val listener: OnCityChooseListener
    private var cities: List<City> = ArrayList()
    private var adapter: SecondCityListAdapter? = null

    init {

        this.topOffset = topOffset
        this.city = parent
        this.listener = listener

        val params = window!!.attributes
        params.windowAnimations = R.style.DialogAnimRightIn
        val view = LayoutInflater.from(context).inflate(R.layout.cp_dialog_city_list2, null)
        setContentView(view)

        val dm = window!!.windowManager.defaultDisplay
        val runHeight = dm.height
        val realHeight = WindowUtil.getRealHeight(this.context)
        LogUtil.log("TOP_HEIGHT : realHeight = $realHeight, windowHeight = $runHeight")
        // Uses the larger of the real screen height and the default display height. For example,
        // real 2340 and window 2200 give 2340, and with topOffset 200 the dialog is 2140 px high.
        val dialogHeight = if (realHeight > runHeight) realHeight else runHeight

        // Fill the screen below the given top offset
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = (dialogHeight - topOffset)
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes

        setCanceledOnTouchOutside(true)

        leftShadowView.layoutParams.apply {
            // Province parents get a 50 dp strip and city parents a 100 dp strip; any other level
            // keeps the layout's width.
            if (this@CityChildDialog.city.level == City.LEVEL_PROVINCE) width = dpToPx(context, 50f)
            if (this@CityChildDialog.city.level == City.LEVEL_CITY) width =
                dpToPx(context, 100f)
        }

        setupViews()
    }

    fun shouldShowNoLimitCity(): Boolean {
        // These checks use "<", so they rely on the numeric order of the LEVEL constants. A parent
        // is either a province or a city, so at most one of the two can be true.
        return this.city.level == City.LEVEL_PROVINCE && CityManager.level < City.LEVEL_CITY
    }

    fun shouldShowNoLimitDistrict(): Boolean {
        return this.city.level == City.LEVEL_CITY && CityManager.level < City.LEVEL_DISTRICT
    }

    fun selectAllCities() {
        val temp = this.city.clone()
        // The type is set on the object that clone() returns.
        temp.type = City.TYPE_CITY_ALL
        listener.onCityChoose(temp)
        dismiss()
    }

    protected fun setupViews() {
        not_limit_LL.visibility = View.GONE
        if (shouldShowNoLimitCity()) {
            not_limit_LL.visibility = View.VISIBLE
            not_limit_tv.text = "不限城市"
            not_limit_tv.setOnClickListener { selectAllCities() }
        }
        if (shouldShowNoLimitDistrict()) {
            not_limit_LL.visibility = View.VISIBLE
            not_limit_tv.text = "不限区县"
            not_limit_tv.setOnClickListener { selectAllCities() }
        }

        letter_province.text = this@CityChildDialog.city.name

        // This list feeds the adapter and is not refreshed after setup.
        cities = CityManager.dbManager.getChildCities(city.id)

        adapter = SecondCityListAdapter(context, cities)
        listview_all_city!!.adapter = adapter
        adapter!!.setListener(object : SecondCityListAdapter.OnCityClickListener {
            override fun onCityClick(city: City) {

                CityManager.reportCityClick(city)

                if (city.level == City.LEVEL_CITY) {
                    if (CityManager.maxLevel == City.LEVEL_DISTRICT) {
                        // 解析区县
                        if (CityManager.dbManager.getChildCities(city.id) != null && CityManager.dbManager.getChildCities(city.id).size > 0) {
                            CityChildDialog(context, topOffset, city, object : OnCityChooseListener {
                                override fun onCityChoose(city: City) {
                                    this@CityChildDialog.listener.onCityChoose(city)
                                    dismiss()
                                }
                            }).show()
                        } else {
                            // Here the dialog is dismissed before the callback, while the nested
                            // path calls the listener first.
                            dismiss()
                            this@CityChildDialog.listener.onCityChoose(city)
                        }
                    } else {
                        dismiss()
                        this@CityChildDialog.listener.onCityChoose(city)
                    }
                } else {
                    dismiss()
                    this@CityChildDialog.listener.onCityChoose(city)
                }
            }
        })

        // Tapping the strip closes the dialog without choosing a city.
        leftShadowView!!.setOnClickListener { dismiss() }
    }

    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, 50 dp gives
        // 137.5 + 0.5, which becomes 138.
        return (scale * dp + 0.5f).toInt()
    }
}
