/*
 * Singleton that holds the state of a city picker screen and loads its data. init stores the
 * screen's settings and seeds a local city database. fetchHotCities requests the hot provinces and
 * cities, then hands them to applyHotCities, which requests the full province and city list,
 * rebuilds the three shared lists and passes provinces and hot entries to the picker activity.
 * Both requests run on an IO thread and deliver on the main thread. They and the report methods
 * dereference pickerActivity with !!, so init must run before any of them.
 */
package com.telvovan.component.city

import android.text.TextUtils
import android.util.Log
import android.view.View

import com.telvovan.component.city.db.DBManager
import com.telvovan.http.City
import com.telvovan.http.CityBean
import com.telvovan.http.Client
import com.telvovan.http.HotResultBean
import com.telvovan.http.Result
import com.telvovan.http.SimpleSubscriber
import com.telvovan.view.ProgressDialog

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object CityManager {

    /**
     * Every converted entry from the last successful load, in response order; cleared before each
     * refill.
     */
    val allCities = ArrayList<City>()
    val provinceCities = ArrayList<City>()
    /**
     * A city is added once per matching hot entry, so repeated names in the hot list give repeated
     * entries here.
     */
    val hotCities = ArrayList<City>()
    val hotCityNames: List<String> = listOf(
            "北京", "上海", "广州", "深圳", "杭州", "天津", "重庆", "成都")

    /**
     * lateinit, so reading it before init throws UninitializedPropertyAccessException.
     */
    lateinit var dbManager: DBManager
    /**
     * 定位城市
     */
    var locationName: String? = ""

    /**
     * Compared with City.LEVEL_PROVINCE: equal means hot provinces are matched, greater means hot
     * cities are matched.
     */
    var level: Int = 0
    var maxLevel: Int = 0
    var hotEnabled: Boolean = false
    var clearOnSelect: Boolean = false
    var color: String = ""
    var token: String = ""
    var selectedCity: City? = null
    var pickerActivity: CityPickerActivity? = null
    var cityName: String? = null
    var clickListener: View.OnClickListener? = null

    fun init(activity: CityPickerActivity, level: Int, maxLevel: Int, hotEnabled: Boolean, clearOnSelect: Boolean,
             color: String, token: String, locationName: String?) {
        this.pickerActivity = activity
        this.level = level
        this.maxLevel = maxLevel
        this.color = color
        this.token = token
        this.hotEnabled = hotEnabled
        this.clearOnSelect = clearOnSelect
        this.locationName = locationName
        dbManager = DBManager(activity)
        // fill the local database when it holds no cities yet
        if (dbManager.getCityCount() <= 0) {
            dbManager.importCities()
        }
    }

    /**
     * A null or empty name clears the selection. A non-empty name is looked up only when an
     * activity is set; otherwise only cityName changes and selectedCity keeps its old value.
     */
    fun selectCity(cityName: String?) {
        this.cityName = cityName
        if (TextUtils.isEmpty(cityName)) {
            selectedCity = null
            pickerActivity?.updateLocationCity(null)
        } else if (pickerActivity != null) {
            selectedCity = dbManager.queryCity(cityName!!)
            pickerActivity?.updateLocationCity(selectedCity)
        }
    }

    fun performClick() {
        // The listener receives null as its view.
        clickListener?.onClick(null)
    }


    /**
     * Example: with level equal to LEVEL_PROVINCE, a province whose name equals some hots.province
     * area joins hotCities, and hots.city is never read. With a higher level, only city-level
     * entries are checked against hots.city.
     */
    fun applyHotCities(hots: HotResultBean) {
        val dialog = ProgressDialog(pickerActivity)
        dialog.showLoading()
        Client.service.provinceCityInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<CityBean>>(pickerActivity!!, dialog) {
                    override fun onSuccess(result: Result<List<CityBean>>) {
                        // All three lists are cleared only on success, so a failed request leaves
                        // the previous contents in place.
                        allCities.clear()
                        provinceCities.clear()
                        hotCities.clear()
                        val data = result.data!!
                        for (bean in data) {
                            var city = bean.toDbCity()
                            // 区域
                            allCities.add(city)

                            // 省份
                            if (city.level == City.LEVEL_PROVINCE) {
                                provinceCities.add(city)
                                if (level == City.LEVEL_PROVINCE) {
                                    for (data in hots.province) {
                                        if (data.area == city.name) {
                                            hotCities.add(city)
                                        }
                                    }
                                }
                            }
                            // 市
                            if(city.level == City.LEVEL_CITY&&level > City.LEVEL_PROVINCE){
                                for (data in hots.city) {
                                    if (data.area == city.name) {
                                        hotCities.add(city)
                                    }
                                }
                            }
                        }
                        // The local database answers the lookups by id, name and parent.
                        dbManager.importCities()
                        pickerActivity!!.showCityList(provinceCities, hotCities, false)
                    }
                })
    }

    fun reportProvinceClick(city: City) {
        // Passing null for the dialog shows no loading indicator; success only logs.
        // reportCityClick differs only in its event key.
        Client.noBaseService.bigdataCity("province_WDDCSDK", city.name, city.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<String>(pickerActivity!!, null) {
                    override fun onSuccess(result: Result<String>) {
                        Log.d("CityPickerActivity", "点击了 " + city.name)
                    }
                })
    }

    fun reportCityClick(city: City) {
        Client.noBaseService.bigdataCity("city_WDDCSDK", city.name, city.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<String>(pickerActivity!!, null) {
                    override fun onSuccess(result: Result<String>) {
                        Log.d("CityPickerActivity", "点击了 " + city.name)
                    }
                })
    }

    fun fetchHotCities() {
        // This dialog covers only the hot-list request; applyHotCities opens its own for the
        // second request.
        val dialog = ProgressDialog(pickerActivity)
        dialog.showLoading()
        Client.service.selectHotProAndCity(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<HotResultBean>(pickerActivity!!, dialog) {
                    override fun onSuccess(result: Result<HotResultBean>) {
                        var data = result.data!!
                        // The full list is requested only after the hot lists arrive, so matching
                        // always has them.
                        applyHotCities(data)
                    }
                })
    }
}
