package com.telvovan.component.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.telvovan.component.R
import com.telvovan.component.city.adapter.SearchCityAdapter
import com.telvovan.http.City
import com.telvovan.view.NavigationSearchView

/**
 * 地区搜索：在本地地区库中按名称或拼音查找，结果按省、市、区县分组；选中后以 "data" 返回
 */
class CitySearchActivity : Activity() {

    lateinit var adapter: SearchCityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_search)
        val searchView = findViewById<NavigationSearchView>(R.id.searchView)
        adapter = SearchCityAdapter(this, object : OnCityChooseListener {
            override fun onCityChoose(city: City) {
                // The chosen City goes back under "data"; putExtra needs it to be Parcelable or
                // Serializable.
                setResult(RESULT_OK, Intent().putExtra("data", city))
                finish()
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@CitySearchActivity)
            adapter = this@CitySearchActivity.adapter
        }
        // Search runs only on the view's search action, not on each keystroke, and the text is
        // trimmed first.
        searchView.onSearchListener = View.OnClickListener { search(searchView.getSearchText().trim()) }
    }

    fun search(keyword: String) {
        val rows = ArrayList<City>()
        // A blank keyword clears the list instead of matching every area through "%%".
        if (keyword.isNotEmpty()) {
            // Groups come in the order provinces, cities, districts; a level with no hits gets no
            // header.
            for ((level, title) in listOf(City.LEVEL_PROVINCE to "省份", City.LEVEL_CITY to "城市", City.LEVEL_DISTRICT to "区县")) {
                val found = CityManager.dbManager.searchCities(keyword).filter { it.level == level }
                if (found.isNotEmpty()) {
                    // A header row is marked TYPE_NULL, with the group title as its name and an
                    // empty second field.
                    rows.add(City(title, "").apply { type = City.TYPE_NULL })
                    rows.addAll(found)
                }
            }
        }
        adapter.replaceCities(rows)
    }
}
