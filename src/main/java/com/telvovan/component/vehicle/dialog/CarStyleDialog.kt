package com.telvovan.component.vehicle.dialog

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.telvovan.component.R
import com.telvovan.component.vehicle.BrandActivity
import com.telvovan.component.vehicle.adapter.StyleAdapter
import com.telvovan.http.CarInfo
import com.telvovan.http.Client
import com.telvovan.http.Data
import com.telvovan.http.ModelParam
import com.telvovan.http.Result
import com.telvovan.http.SimpleSubscriber
import com.telvovan.util.WindowUtil
import com.telvovan.view.ProgressDialog
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 车款选择：一个车型下的车款，按年款分组；选中后回调并关闭
 */
class CarStyleDialog(context: Context, topOffset: Int, val brand: String, val modelName: String, val modelType: String,
                     val isUseNewApi: Boolean, val styleListener: OnStyleSelectListener?) : Dialog(context, R.style.Dialog_Fullscreen) {

    /**
     * Holds the style rows; its select callback fills missing names, forwards to styleListener and
     * closes the dialog.
     */
    val adapter: StyleAdapter

    init {
        window!!.attributes.windowAnimations = R.style.DialogAnimRightIn
        setContentView(R.layout.car_dialog_model)
        val p = window!!.attributes
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Full width and anchored to the bottom, leaving topOffset pixels uncovered above it: a
        // 1920 px screen with topOffset 300 gives a 1620 px dialog.
        p.height = WindowUtil.getScreenHeight(context) - topOffset
        p.gravity = Gravity.BOTTOM
        window!!.attributes = p
        findViewById<TextView>(R.id.brandTV).text = "$brand $modelName"
        adapter = StyleAdapter(context, object : OnStyleSelectListener {
            override fun onStyleSelect(carInfo: CarInfo) {
                // Only null names are filled from the dialog's own values, so the listener always
                // receives brand, model and type set.
                if (carInfo.brandName == null) carInfo.brandName = brand
                if (carInfo.modelName == null) carInfo.modelName = modelName
                if (carInfo.modelType == null) carInfo.modelType = modelType
                styleListener?.onStyleSelect(carInfo)
                dismiss()
            }
        })
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // The shadow strip beside the list cancels rather than dismisses, so cancel listeners also
        // fire.
        findViewById<View>(R.id.leftShadowView).setOnClickListener { cancel() }
        setCanceledOnTouchOutside(true)
        loadStyles()
    }

    fun loadStyles() {
        val progressDialog = ProgressDialog(context)
        progressDialog.showLoading()
        // The new endpoint takes model type and name separately; the old one sends brand and model
        // name in a wrapped body.
        val request: Observable<Result<List<CarInfo>>> = if (isUseNewApi) {
            Client.service.cardetail(BrandActivity.token, brand, modelType, modelName)
        } else {
            Client.service.styleList(ModelParam(BrandActivity.token, Data(brand, modelName)))
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<CarInfo>>(context, progressDialog) {
                    override fun onSuccess(result: Result<List<CarInfo>>) {
                        // A null or empty list shows the server's message and leaves the list as
                        // it was.
                        if (result.data.isNullOrEmpty()) {
                            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                        } else {
                            adapter.refreshDatas(ArrayList(result.data!!))
                        }
                    }
                })
    }
}
