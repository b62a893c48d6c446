/*
 * Lists the car models of one brand in a full-width dialog anchored to the bottom of the screen.
 * init sizes the window and attaches a ModelAdapter to the RecyclerView. It then shows the brand
 * name and logo and calls loadModels. loadModels queries one of two endpoints, chosen by
 * isUseNewApi, on the io scheduler and gets results on the main thread. It turns the reply into
 * ModelBean items for showModels, which adds type headers and fills the adapter. Tapping a model
 * opens a CarStyleDialog, and a chosen style is passed to styleListener before this dialog closes.
 */
package com.telvovan.component.vehicle.dialog

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvovan.component.R
import com.telvovan.component.vehicle.BrandActivity
import com.telvovan.component.vehicle.adapter.ModelAdapter
import com.telvovan.http.CarInfo
import com.telvovan.http.Client
import com.telvovan.http.Data
import com.telvovan.http.ModelBean
import com.telvovan.http.ModelParam
import com.telvovan.http.ModelReps
import com.telvovan.http.Result
import com.telvovan.http.SimpleSubscriber
import com.telvovan.util.WindowUtil
import com.telvovan.util.loadCarLogo
import com.telvovan.view.ProgressDialog
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class CarModelDialog(context: Context, topOffset: Int, val brand: String, val isUseNewApi: Boolean, val styleListener: OnStyleSelectListener?) : Dialog(context, R.style.Dialog_Fullscreen) {

    var adapter: ModelAdapter

    init {
        getWindow()!!.getAttributes().windowAnimations = R.style.DialogAnimRightIn
        setContentView(R.layout.car_dialog_model)
        val windowManager = getWindow()!!.getWindowManager()
        val display = windowManager.getDefaultDisplay()
        val screenHeight = display.height
        val screenHeight2 = WindowUtil.getScreenHeight(getContext())
        // Uses the larger of the two screen-height readings. For example, if the display reports
        // 1920 and WindowUtil reports 2040, then 2040 is used.
        val height = if (screenHeight2 > screenHeight) screenHeight2 else screenHeight
        val p = getWindow()!!.getAttributes()
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The dialog stops topOffset pixels short of the top, because it is anchored to the
        // bottom. For example, 2040 minus an offset of 200 gives a height of 1840.
        p.height = height - topOffset
        p.gravity = Gravity.BOTTOM
        getWindow()!!.setAttributes(p)
        adapter = ModelAdapter(context)
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager = LinearLayoutManager(context)

        val brandTV = findViewById<TextView>(R.id.brandTV)
        brandTV.text = brand
        val brandIV = findViewById<ImageView>(R.id.brandIV)
        brandIV.loadCarLogo(brand)
        // Runs after adapter is assigned, because showModels writes into it.
        loadModels()
        findViewById<View>(R.id.leftShadowView)!!.setOnClickListener { cancel() }

        adapter.setItemClickListener(object : ModelAdapter.ItemClickListener {
            override fun onModelClick(modelName: String, modelType: String) {
                // This dialog stays open beneath the style dialog. It is dismissed only when a
                // style is picked, so leaving the style dialog without a choice returns to this
                // model list.
                CarStyleDialog(context, topOffset, brand, modelName, modelType, isUseNewApi, object : OnStyleSelectListener {
                    override fun onStyleSelect(carInfo: CarInfo) {
                        styleListener?.onStyleSelect(carInfo)
                        // This dismiss() resolves to this CarModelDialog, because the anonymous
                        // listener has no dismiss of its own.
                        dismiss()
                    }
                }).show()
            }
        })
        setCanceledOnTouchOutside(true)
    }

    fun loadModels() {
        // The loading indicator is shown before the request and passed to the subscriber along
        // with the context.
        val progressDialog = ProgressDialog(context)
        progressDialog.showLoading()
        if (isUseNewApi) {
            Client.service!!.carmodel(BrandActivity.token, brand)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<ModelReps>(context, progressDialog) {
                        override fun onSuccess(result: Result<ModelReps>) {
                            // If the reply has no data, or an empty list, a toast with
                            // result.message is shown and the list is left unchanged.
                            if (result.data != null && result.data!!.data != null && result.data!!.data!!.size > 0) {
                                var datas = ArrayList<ModelBean>()
                                for (modelNew in result.data!!.data!!) {
                                    // Each item from the new endpoint is copied into a ModelBean
                                    // of (modelName, modelType), so showModels works the same for
                                    // both endpoints.
                                    datas.add(ModelBean(modelNew.modelName, modelNew.modelType))
                                }
                                showModels(datas)
                            } else {
                                Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        } else {
            Client.service!!.modelList(ModelParam(BrandActivity.token, Data(brand, null)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<String>(context, progressDialog) {
                        override fun onSuccess(result: Result<String>) {
                            // Here the data arrives as a JSON text. All backslashes are stripped
                            // before Gson parses it.
                            if (!TextUtils.isEmpty(result.data)) {
                                // The anonymous TypeToken subclass keeps the generic type
                                // List<ModelBean>, so Gson can build typed elements.
                                var data = Gson().fromJson<List<ModelBean>>(result.data!!.replace("\\", ""), object : TypeToken<List<ModelBean>>() {

                                }.type)
                                showModels(data)
                            } else {
                                Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        }
    }

    /**
     * Adds a header ModelBean(type, "") before the first model of each new model_type. Items keep
     * their order. For example, [A of X, B of Y, C of X] becomes [X, A, Y, B, C]. C gets no second
     * X header and is not moved next to A.
     */
    fun showModels(dataList: List<ModelBean>){
        val list = ArrayList<ModelBean>()
        var modelTypeList = ArrayList<String> ()
        var i = 0
        for (data in dataList) {
            i++;
            // insert a header entry before the first model of each model type
            if (!modelTypeList.contains(data.model_type)){
                list.add(ModelBean(data.model_type, ""))
                modelTypeList.add(data.model_type)
            }
            list.add(data)
        }
        // The adapter receives the headers and models as one flat list.
        adapter.refreshDatas(list)
    }

}
