/*
 * Lets the user pick a province, city or district and returns the choice to the caller through
 * setResult. onCreate reads the launch extras, wires the buttons and letter bar, hands the
 * settings to CityManager and asks it for hot cities. The lists arrive later through showCityList,
 * which builds ProvinceListAdapter and routes taps from it. A single pick ends in finishWithCity,
 * directly or from CityChildDialog, while multiple selection mostly gathers cities in
 * checkedCities until OK is pressed. updateSelectedText keeps the summary line and the shared
 * limitReached flag in step with checkedCities.
 */
package com.telvovan.component.city

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.app.Activity
import com.telvovan.component.R
import com.telvovan.component.city.adapter.ProvinceListAdapter
import com.telvovan.component.city.dialog.CityChildDialog
import com.telvovan.http.City
import com.telvovan.http.Client
import com.telvovan.util.StatusBarCompat
import com.telvovan.view.SideLetterBar
import kotlinx.android.synthetic.main.activity_city_picker.*
import kotlin.jvm.JvmStatic

/**
 * Description 城市选择界面
 */
class CityPickerActivity() : Activity() {
    private var multiple = false
    /**
     * Names passed in through checkListKey; showCityList turns them into checked entries when the
     * lists first arrive without populate.
     */
    var checkList: ArrayList<String>? = null
    private var showAll = false
    private var currentCityName: String? = ""
    private var provinceList = ArrayList<City>()//保存省份
    private var hotCitys = ArrayList<City>()//保存热门城市
    var checkedCities = ArrayList<City>()//保存已经选中的城市
    var multipleNum: Int = -1//可选择的最大数量
    /**
     * Created in showCityList, so it does not exist before the first list arrives; touching it
     * earlier throws.
     */
    lateinit var mCityAdapter: ProvinceListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_picker)
        Client.init(application)

        initLetterBar()

        // Without extras the range defaults to province down to city; only a max level equal to
        // the province level gives the province title.
        val maxLevel = intent.getIntExtra(maxLevelKey, City.LEVEL_PROVINCE)
        val minLevel = intent.getIntExtra(minLevelKey, City.LEVEL_CITY)
        if (maxLevel == City.LEVEL_PROVINCE) {
            navigationView.setTitle("省份选择")
        } else {
            navigationView.setTitle("城市选择")
        }

        //初始化color
        var color = intent.getStringExtra(colorKey)
        currentCityName = intent.getStringExtra(currentCityNameKey)
        // "2196FE" is used whenever no color extra was given or it was empty.
        if (TextUtils.isEmpty(color)) {
            color = "2196FE"
        }

        //初始化token
        var token = intent.getStringExtra(tokenKey)
        if (TextUtils.isEmpty(token)) {
            token = "YOUR_TOKEN"
        }

        //初始化是否多选状态的参数
        if (intent.getSerializableExtra(checkListKey) != null) {
            checkList = intent.getSerializableExtra(checkListKey) as ArrayList<String>
            updateSelectedText()
        }

        // Only a positive limit replaces -1, so 0 or a negative extra means no limit, which
        // updateSelectedText treats as never reached.
        if (intent.getIntExtra(multipleNumKey, -1) > 0) {
            multipleNum = intent.getIntExtra(multipleNumKey, -1)
        }

        showAll = intent.getBooleanExtra(showAllKey, false)
        multiple = intent.getBooleanExtra(isMultipleKey, false)
        // The search entry and its request code 100 exist only in single mode; onActivityResult
        // takes any RESULT_OK answer as the chosen city.
        if (!multiple) {
            //单选才会有search
            navigationView.setNextRes(R.mipmap.ic_nav_search)
            navigationView.setOnNextClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = Intent(this@CityPickerActivity, CitySearchActivity::class.java)
                    startActivityForResult(intent, 100)
                }
            })
        }


        if (multiple) {
            tv_choose.visibility = View.VISIBLE
            ll_bottom.visibility = View.VISIBLE
            checkedCities.clear()
        } else {
            tv_choose.visibility = View.GONE
            ll_bottom.visibility = View.GONE
        }

        // Cancel clears every selection, rebuilds the adapter from the stored lists and sets the
        // summary back to the bare prefix, which is what updateSelectedText would print for an
        // empty list.
        btn_cancel.setOnClickListener {
            checkedCities.clear()
            for (city in provinceList) {
                city.isCheck = false
            }
            mCityAdapter.updateCities(this@CityPickerActivity.provinceList, this@CityPickerActivity.hotCitys)
            tv_choose.text = "已选择："
            limitReached = false
        }

        // Multiple mode returns the checked cities under "cityList", unlike finishWithCity, which
        // uses "result"; with nothing checked a toast is shown and the activity stays open.
        btn_ok.setOnClickListener {
            if (checkedCities.size > 0) {
                setResult(RESULT_OK, Intent().putExtra("cityList", checkedCities))
                finish()
            } else {
                Toast.makeText(this@CityPickerActivity, "请选择省份", Toast.LENGTH_SHORT).show()
            }
        }

        val cityManager = CityManager
        cityManager.init(this, maxLevel, minLevel, showAll, multiple, color, token, currentCityName)
        // The city lists come back later through showCityList, which creates mCityAdapter; the
        // locating calls need the adapter to exist first, and the letter bar does nothing before.
        cityManager.fetchHotCities()
    }

    private fun initLetterBar() {
        val overlay = this.findViewById<View>(R.id.tv_letter_overlay) as TextView
        side_letter_bar.setOverlay(overlay)
        side_letter_bar.setOnLetterChangedListener(object : SideLetterBar.OnLetterChangedListener {
            override fun onLetterChanged(letter: String) {
                // Before showCityList has run there is no mCityAdapter, so a letter does nothing.
                if (!::mCityAdapter.isInitialized) return
                val position = mCityAdapter.getPositionByLetter(letter)

                listview_all_city.setSelection(position)
            }
        })
        findViewById<View>(R.id.cancel_btn).setOnClickListener { finish() }
    }

    fun showCityList(provinceList: List<City>, hotCitys: List<City>, populate: Boolean) {
        mCityAdapter = ProvinceListAdapter(this, provinceList, hotCitys, multiple)
        // Only the first call fills the stored lists, so the cancel button later rebuilds the
        // adapter from the first lists received, while this call's adapter uses the lists just
        // passed in. They are copied after the adapter has put its header rows at the front, as
        // updateCities expects.
        if (this.provinceList.size == 0) {
            this.provinceList.addAll(provinceList)
        }

        if (this.hotCitys.size == 0) {
            this.hotCitys.addAll(hotCitys)
        }
        // In single mode selection state is left alone, since any tap finishes the activity.
        if (multiple) {
            //多选状态时，需要更新已选择的省份或者城市状态
            if (!populate) {
                //populate==false需要加载并更新选择的城市状态
                if (checkList != null) {
                    // The "不限地区" marker wins over any other name: only a pseudo entry with id "-1"
                    // is checked and the adapter's allChecked is set.
                    if (checkList!!.contains("不限地区")) {
                        checkedCities.add(City("不限地区", "").apply { id = "-1" })
                        mCityAdapter.allChecked = true
                    } else {
                        mCityAdapter.allChecked = false
                        // Each name is matched exactly against the list just passed in, and only
                        // the first match is checked; a name with no match is skipped. Every entry
                        // needs a non-null name.
                        for (name in checkList!!) {
                            for (city in provinceList) {
                                if (city.name!!.equals(name)) {
                                    city.isCheck = true
                                    checkedCities.add(city)
                                    break
                                }
                            }
                        }
                    }
                }
            } else {
                //populate清空所有选择
                checkedCities.clear()
                for (city in provinceList) {
                    city.isCheck = false
                }
            }
            updateSelectedText()
        }
        listview_all_city.adapter = mCityAdapter
        mCityAdapter.setListener(object : ProvinceListAdapter.OnCityClickListener {
            override fun onCityClick(city: City) {
                // Province rows open CityChildDialog when deeper levels are allowed, otherwise
                // they toggle in multiple mode or finish in single mode.
                if (city.type == City.TYPE_PROVINCE) {
                    CityManager.reportProvinceClick(city)
                    if (CityManager.maxLevel > City.LEVEL_PROVINCE) {
                        CityChildDialog(this@CityPickerActivity,
                                lineView.bottom + StatusBarCompat.getStatusBarHeight(this@CityPickerActivity), city, object : OnCityChooseListener {
                            override fun onCityChoose(city: City) {
                                finishWithCity(city)
                            }
                        }).show()
                    } else {
                        if (multiple) {
                            //多选
                            if (!city.isCheck) {
                                //如果之前存在，就移除
                                checkedCities.remove(city)
                            } else {
                                //之前不存在，如果city名字是不限地区，就移除那个限制，把自己加进去
                                val iterator = checkedCities.iterator()
                                while (iterator.hasNext()) {
                                    val city1 = iterator.next()
                                    if (city1.name!!.equals("不限地区")) {
                                        iterator.remove()
                                    }
                                }
                                checkedCities.add(city)
                            }
                            updateSelectedText()
                        } else {
                            //单选
                            finishWithCity(city)
                        }
                    }
                } else if (city.type == City.TYPE_HOT || city.type == City.TYPE_LOCATION) {
                    // The "-1" entry is never reported. At province level a located city is
                    // reported as a city click and a hot entry as a province click; at any other
                    // level both count as city clicks.
                    if (city.id != "-1") {
                        if (CityManager.level == City.LEVEL_PROVINCE) {
                            if (city.type == City.TYPE_LOCATION) {
                                CityManager.reportCityClick(city)
                            } else {
                                CityManager.reportProvinceClick(city)
                            }
                        } else {
                            CityManager.reportCityClick(city)
                        }
                    }
                    if (multiple) {
                        // Picking the "-1" entry first empties the selection, so with A and B
                        // checked, checking it leaves only that entry.
                        if (city.id == "-1") {
                            checkedCities.clear()
                        }
                        if (!city.isCheck) {
                            //如果之前存在，就移除
                            checkedCities.remove(city)
                        } else {
                            //之前不存在，如果city名字是不限地区，就移除那个限制，把自己加进去
                            val iterator = checkedCities.iterator()
                            while (iterator.hasNext()) {
                                val city1 = iterator.next()
                                if (city1.name!!.equals("不限地区")) {
                                    iterator.remove()
                                }
                            }
                            checkedCities.add(city)
                        }
                        updateSelectedText()
                    } else {
                        //单选
                        if (CityManager.maxLevel > City.LEVEL_CITY) {
                            if (city.id == "-1") {
                                finishWithCity(city)
                            } else {
                                CityChildDialog(this@CityPickerActivity,
                                        lineView.bottom + StatusBarCompat.getStatusBarHeight(this@CityPickerActivity), city, object : OnCityChooseListener {
                                    override fun onCityChoose(city: City) {
                                        finishWithCity(city)
                                    }
                                }).show()
                            }
                        } else {
                            finishWithCity(city)
                        }
                    }
                } else if (city.type == City.TYPE_CITY) {
                    finishWithCity(city)
                }
            }

            override fun onRelocate() {
                // A tap starts locating; a null result is sent as failed and a found city as
                // located.
                mCityAdapter.setLocateState(LocateState.STATE_LOCATING, null)
                CityManager.performClick()
            }
        })
        // A name passed at launch is shown as already located, looked up by name in
        // CityManager.dbManager.
        if (!TextUtils.isEmpty(currentCityName)) {
            mCityAdapter.setLocateState(LocateState.STATE_LOCATED, CityManager.dbManager.getCityByName(currentCityName))
        }
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // A RESULT_OK answer must carry a City under "data"; a null intent throws.
            val city = data!!.getSerializableExtra("data") as City
            finishWithCity(city)
        }
    }

    public fun finishWithCity(city: City) {
        val result = ArrayList<City>()
        // The result lists the chain from the top down. For a district, its parentId gives city c
        // and c's parentId gives province p, so the list is p, c, district; a parent missing from
        // dbManager throws.
        if (city.level == City.LEVEL_PROVINCE) {
            result.add(city)
        } else if (city.level == City.LEVEL_CITY) {
            val province = CityManager.dbManager.getCityById(city.parentId!!)
            result.add(province!!)
            result.add(city)
        } else if (city.level == City.LEVEL_DISTRICT) {
            val c = CityManager.dbManager.getCityById(city.parentId!!)
            val p = CityManager.dbManager.getCityById(c!!.parentId!!)
            result.add(p!!)
            result.add(c)
            result.add(city)
        } else {
            result.add(city)
        }

        val bundle = Bundle()
        bundle.putSerializable("result", result)
        // The result is put on the launching intent, so the caller also gets back the extras it
        // sent.
        setResult(RESULT_OK, intent.putExtras(bundle))
        Log.d("CityPickerActivity", "setResult : $result")
        finish()
    }

    /**
     * Needs mCityAdapter, so it may only be called after showCityList; null marks locating as
     * failed.
     */
    public fun updateLocationCity(city: City?) {
        Log.d("CityPickerActivity", "onGetLocationCity $city")
        if (city == null) {
            mCityAdapter.setLocateState(LocateState.STATE_LOCATE_FAILED, null)
        } else {
            mCityAdapter.setLocateState(LocateState.STATE_LOCATED, city)
        }
    }

    public fun updateSelectedText() {
        var province = "已选择："

        val iterator = checkedCities.iterator()
        while (iterator.hasNext()) {
            val city = iterator.next()
            province += city.name + "、"
        }

        // With multipleNum 3, three checked cities set limitReached to true, and dropping one sets
        // it back to false.
        if (multipleNum > 0) {
            CityPickerActivity.limitReached = checkedCities.size >= multipleNum
        } else {
            CityPickerActivity.limitReached = false
        }
        // Each name ends with one separator; dropping the last character removes the trailing
        // "、", and with nothing checked the prefix stays whole.
        tv_choose.text = if (checkedCities.isEmpty()) province else province.substring(0, province.length - 1)
    }

    companion object {
        @JvmStatic
        val maxLevelKey = "maxLevel"
        @JvmStatic
        val minLevelKey = "minLevel"
        @JvmStatic
        val colorKey = "color"
        @JvmStatic
        val currentCityNameKey = "currentCityName"
        @JvmStatic
        val tokenKey = "token"
        @JvmStatic
        val showAllKey = "showAll"
        @JvmStatic
        val isMultipleKey = "isMultiple"
        @JvmStatic
        val checkListKey = "check_list"
        @JvmStatic
        val multipleNumKey = "multipleNum"
        /**
         * Kept in the companion, so it is one value shared across instances and readable without a
         * reference to the activity.
         */
        @JvmStatic
        var limitReached = false
    }

}
