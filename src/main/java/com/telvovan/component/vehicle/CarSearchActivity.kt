package com.telvovan.component.vehicle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.telvovan.component.R
import com.telvovan.component.vehicle.adapter.SearchBrandAdapter
import com.telvovan.component.vehicle.adapter.SearchModelAdapter
import com.telvovan.http.CarInfo
import com.telvovan.http.CarSearchBean
import com.telvovan.http.Client
import com.telvovan.http.Result
import com.telvovan.http.SimpleSubscriber
import com.telvovan.view.NavigationSearchView
import com.telvovan.view.ProgressDialog
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 车型搜索：按关键字查品牌和车型，选到车款后以 "carInfo" 返回
 */
class CarSearchActivity : Activity() {

    lateinit var brandAdapter: SearchBrandAdapter
    lateinit var modelAdapter: SearchModelAdapter
    private var newCar = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_search)
        // Client is set up before search can make any request.
        Client.init(application)
        // A missing flag counts as a used car (false).
        newCar = intent.getBooleanExtra(BrandActivity.newCarKey, false)
        val searchView = findViewById<NavigationSearchView>(R.id.searchView)
        // The new-car flag decides which style API the dialogs use.
        brandAdapter = SearchBrandAdapter(this, searchView, newCar)
        modelAdapter = SearchModelAdapter(this, searchView, newCar)
        findViewById<RecyclerView>(R.id.brandRV).apply {
            layoutManager = LinearLayoutManager(this@CarSearchActivity)
            adapter = brandAdapter
        }
        findViewById<RecyclerView>(R.id.modelRV).apply {
            layoutManager = LinearLayoutManager(this@CarSearchActivity)
            adapter = modelAdapter
        }
        searchView.onSearchListener = View.OnClickListener { search(searchView.getSearchText().trim()) }
    }

    fun search(keyword: String) {
        // An empty keyword sends no request and leaves the earlier results shown.
        if (keyword.isEmpty()) return
        val loading = ProgressDialog(this)
        loading.showLoading()
        // The request runs on the io scheduler and the result comes back on the main thread, where
        // the adapters and the empty label are changed.
        Client.service.searchByKeyword(BrandActivity.token, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<CarSearchBean>(this, loading) {
                    override fun onSuccess(result: Result<CarSearchBean>) {
                        // Null data passes null to both adapters and shows the empty label.
                        val data = result.data
                        brandAdapter.refreshDatas(data?.carBrands)
                        modelAdapter.refreshDatas(data?.carModels)
                        // && binds tighter than ||, so the label shows when data is null or both
                        // lists are empty.
                        findViewById<TextView>(R.id.emptyTV).visibility =
                                if (data == null || data.carBrands.isEmpty() && data.carModels.isEmpty()) View.VISIBLE else View.GONE
                    }
                })
    }

    fun onCarSelected(carInfo: CarInfo) {
        // The chosen car goes back under "carInfo".
        setResult(RESULT_OK, Intent().putExtra("carInfo", carInfo))
        finish()
    }
}
