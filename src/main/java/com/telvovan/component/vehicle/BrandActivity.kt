/*
 * Lets the user pick a vehicle brand from a hot-brand section and an alphabetical full list.
 * Depending on the intent options, it returns a single brand, opens CarModelDialog to go down to a
 * model or style, or collects several brands. onCreate reads the options and wires the views, then
 * calls loadHotBrands, which ends every path by calling loadBrandList; that fills the adapter
 * through populateBrands and re-checks any brands passed in checkList. selectedCars is the state
 * shared by the item listener, the two bottom buttons and updateSelectionText, and results go back
 * through setResult under "carInfo" or "carInfoList".
 */
package com.telvovan.component.vehicle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvovan.component.R
import com.telvovan.component.vehicle.adapter.BrandListAdapter
import com.telvovan.component.vehicle.dialog.CarModelDialog
import com.telvovan.component.vehicle.dialog.OnStyleSelectListener
import com.telvovan.http.BrandBean
import com.telvovan.http.BrandCheckBean
import com.telvovan.http.BrandParam
import com.telvovan.http.CarInfo
import com.telvovan.http.Client
import com.telvovan.http.HotBrandResult
import com.telvovan.http.Result
import com.telvovan.http.SimpleSubscriber
import com.telvovan.util.MyImageLoader
import com.telvovan.util.StatusBarCompat
import com.telvovan.view.NavigationView
import com.telvovan.view.ProgressDialog
import com.telvovan.view.SideLetterBar
import kotlinx.android.synthetic.main.activity_brand.*
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 选择车辆品牌
 */
class BrandActivity : Activity() {
    /**
     * Created in onCreate before any listener that uses it is registered, so every callback below
     * can rely on it.
     */
    lateinit var adapter: BrandListAdapter
    var showAll = false
    /**
     * In multiple mode a tap adds or removes an entry in selectedCars; otherwise a brand-level tap
     * finishes the activity at once.
     */
    var multiple = false
    /**
     * Chooses which brand and hot-brand endpoints are used, which hot-brand array is read, and the
     * report name, and is passed on to CarModelDialog and CarSearchActivity.
     */
    var newCar = false
    /**
     * Stays null until the hot-brand request fills it or populateBrands falls back to
     * R.array.hotBrand; an intent-supplied list is kept if the response has no matching array.
     */
    var hotBrands: ArrayList<BrandCheckBean>? = null
    /**
     * Kept so the cancel button can rebuild the list without another request.
     */
    var brandList: ArrayList<BrandBean>? = null
    /**
     * Preselected brands from the intent, matched later with contains, so a match depends on
     * BrandCheckBean equality.
     */
    var checkList: ArrayList<BrandCheckBean>? = null

    /**
     * Multi-select result; entries are found and removed by brandName only.
     */
    var selectedCars= ArrayList<CarInfo>()
    /**
     * Rebuilt from scratch on each populateBrands call, with every item unchecked.
     */
    var allBrands=ArrayList<BrandCheckBean>()
    /**
     * -1 means no limit; only a positive multipleNum extra replaces it.
     */
    var maxCount=-1
    /**
     * The vars here are static, so defaultMinLevel, searchEnabled and token outlive one instance
     * and carry over to the next launch within the same process.
     */
    companion object {
        val levelOne = 1   //选择品牌
        val levelTwo = 2   //选择型号
        val levelThree = 3 //选择车款
        val levelNone=-1   //不需要选则型号，车款信息
        val hotBrandsKey = "hot_brand"
        val checkListKey = "check_list"
        val showAllKey = "IS_SHOW_ALL"  //是否显示"全部车型"
        val multipleKey="isMultiple"  //是否选择多个
        val newCarKey="isNewCar"

        var defaultMinLevel = levelThree
        var tokenKey = "token"
        var multipleNumKey="multipleNum"
        var searchEnabled=false

        var token=""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand)
        // levelOne makes a tap finish with the brand alone; every other value opens CarModelDialog
        // instead.
        defaultMinLevel = intent.getIntExtra("minLevel", levelThree)
        showAll = intent.getBooleanExtra(showAllKey, false)
        multiple = intent.getBooleanExtra(multipleKey, false)
        newCar= intent.getBooleanExtra(newCarKey, false)

        // Without a token extra, the token left by an earlier launch is reused, and an empty one
        // is replaced by the fixed default.
        if (intent.getStringExtra(tokenKey) != null) {
            token=intent.getStringExtra(tokenKey)
        }
        if(TextUtils.isEmpty(token)){
            token="YOUR_DEFAULT_TOKEN"
        }

        if (intent.getSerializableExtra(hotBrandsKey) != null) {
            hotBrands = intent.getSerializableExtra(hotBrandsKey) as ArrayList<BrandCheckBean>
        }
        if (intent.getSerializableExtra(checkListKey) != null) {
            checkList = intent.getSerializableExtra(checkListKey) as ArrayList<BrandCheckBean>
        }
        // Zero or negative counts are ignored, so maxCount stays -1 and no limit applies.
        if(intent.getIntExtra(multipleNumKey,-1)>0){
            maxCount=intent.getIntExtra(multipleNumKey,-1)
        }
        // Both must be initialized before the first request is sent from loadHotBrands.
        Client.init(this.application)
        MyImageLoader.initialize(this)

        navigationView.setTitle("车辆型号")
        // The search icon appears only for single selection of a used-car style.
        if (defaultMinLevel == levelThree&&!multiple&&!newCar) {
            navigationView.setNextRes(R.mipmap.ic_nav_search)
        }

        if(multiple){
            tv_choose.visibility=View.VISIBLE
            ll_bottom.visibility=View.VISIBLE
            selectedCars.clear()
        }else{
            tv_choose.visibility=View.GONE
            ll_bottom.visibility=View.GONE
        }

       navigationView.setOnNextClickListener(object : View.OnClickListener {
           override fun onClick(v: View?) {
               // onActivityResult does not check request code 1001; it accepts any OK result that
               // has data.
               startActivityForResult(Intent(this@BrandActivity, CarSearchActivity::class.java)
                       .putExtra(newCarKey,newCar), 1001)
           }
       })
        //listView
        adapter = BrandListAdapter(this, showAll, multiple)
        listView.adapter = adapter
        //sideLetterBar
        sideLetterBar.setOverlay(overlayTV)
        // Jumps the list to the first row the adapter reports for the touched letter.
        sideLetterBar.setOnLetterChangedListener(object : SideLetterBar.OnLetterChangedListener {
            override fun onLetterChanged(letter: String) {
                val index = adapter.getLetterPosition(letter)
                listView.setSelection(index)
            }
        })

        adapter.setItemClickListener(object : BrandListAdapter.ItemClickListener {
            override fun onItemClick(bean: BrandCheckBean) {
                // The entry named "-1" is the any-brand choice and is not reported.
                if(bean.name.equals("-1")){
                }else{
                    //行为统计
                    reportBrandClick(bean)
                }
                //最低选到品牌,品牌不带下一步
                if (defaultMinLevel == levelOne) {
                    val info = CarInfo()
                    info.brandName = bean.name
                    if (multiple) {
                        // Choosing the any-brand entry clears earlier picks first; for example,
                        // with [A, B] selected, a checked any-brand tap leaves only [不限品牌].
                        if(info.brandName.equals("-1")){
                            info.brandName="不限品牌"
                            selectedCars.clear()
                        }
                        // Picking a named brand drops any "不限品牌" entry before adding it, so the
                        // two kinds never coexist; with [不限品牌], tapping C leaves [C].
                        if(bean.isCheck){
                            //如果选中了不限品牌，清除掉  不限品牌
                            val iterator=selectedCars.iterator()
                                while (iterator.hasNext()){
                                    if(iterator.next().brandName!!.equals("不限品牌"))
                                        iterator.remove()
                                }

                                selectedCars.add(info)
                        }else{
                            // Unchecking removes every entry with the tapped name; unchecking "-1"
                            // matches nothing, but the list was already cleared above.
                            val iterator=selectedCars.iterator()
                            while (iterator.hasNext()){
                                if(iterator.next().brandName!!.equals(bean.name))
                                    iterator.remove()
                            }

                        }
                        updateSelectionText()
                    } else {
                        // Single mode returns a CarInfo holding only brandName.
                        this@BrandActivity.setResult(Activity.RESULT_OK, Intent().putExtra("carInfo", info))
                        this@BrandActivity.finish()
                    }
                }
                //选到车型/车款
                else {
                    // The bottom of top_line plus the status bar height is passed to the dialog as
                    // its offset.
                    val offset = top_line.bottom + StatusBarCompat.getStatusBarHeight(this@BrandActivity)
                    CarModelDialog(this@BrandActivity, offset, bean.name, newCar,object :OnStyleSelectListener{
                        override fun onStyleSelect(carInfo: CarInfo) {
                            // The dialog's chosen CarInfo is returned under the same "carInfo" key
                            // as the brand-only result.
                            this@BrandActivity.setResult(Activity.RESULT_OK, Intent().putExtra("carInfo", carInfo))
                            this@BrandActivity.finish()
                        }
                    }).show()
                }
            }
        })

        // Resets everything: populateBrands unchecks all full-list and hot items, so the list
        // shows no selection; if brandList never loaded, the rows are not rebuilt.
        btn_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectedCars.clear()
                adapter.setUnlimitedChecked(false)
                if(brandList!=null){
                    populateBrands(brandList!!)
                }
                searchEnabled=false
                tv_choose.text="已选择："
            }
        })
        // Returns the whole ArrayList as a Serializable extra; an empty selection only shows a
        // toast and stays open.
        btn_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(selectedCars.size>0){
                    //返回数据
                    this@BrandActivity.setResult(Activity.RESULT_OK, Intent().putExtra("carInfoList",selectedCars))
                    this@BrandActivity.finish()
                }else{
                    Toast.makeText(this@BrandActivity,"请选择品牌",Toast.LENGTH_SHORT).show()
                }
            }
        })

        loadHotBrands()
    }

    /**
     * Runs without a progress dialog, and success, missing data and failure all continue with
     * loadBrandList, so the full list is always requested.
     */
    fun loadHotBrands() {
        Client.service.selectHotCarBrand(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<HotBrandResult>(this, null) {
                    override fun onSuccess(result: Result<HotBrandResult>) {
                        if (result.data != null) {
                            if (newCar) {
                                if (result.data!!.newcarbrand != null) {
                                    hotBrands = ArrayList()
                                    for (bean in result.data!!.newcarbrand!!) {
                                        // Hot items get an empty pinyin string and start
                                        // unchecked.
                                        hotBrands!!.add(BrandCheckBean(bean.brand_name!!,"" , bean.brand_pic, false))
                                    }
                                }
                            } else {
                                if (result.data!!.oldcarbrand!= null) {
                                    hotBrands = ArrayList()
                                    for (bean in result.data!!.oldcarbrand!!) {
                                        hotBrands!!.add(BrandCheckBean(bean.brand_name!!,"", bean.brand_pic, false))
                                    }
                                }
                            }
                            // The full brand list is loaded only after hot brands arrive, because
                            // populateBrands and the echo-back of checked items use hotBrands. If
                            // the hot-brand request fails, the full list is still requested and the
                            // built-in hot brands are used.
                            loadBrandList()
                        } else {
                            // Missing data only shows the server message; hotBrands keeps whatever
                            // it held before.
                            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                            loadBrandList()
                        }
                    }

                    override fun onFailed(e: Throwable?, result: Result<HotBrandResult>?) {
                        super.onFailed(e, result)
                        loadBrandList()
                    }
                })
    }
    /**
     * One ProgressDialog is shown here and handed to the subscriber for the request it starts.
     */
    fun loadBrandList(){
        val loading = ProgressDialog(this)
        loading.showLoading()
        // The new-car endpoint returns typed beans; the other returns a JSON string that is parsed
        // below.
        if(newCar){
            Client.service.carbrand(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<List<BrandBean>>(this@BrandActivity,loading) {
                        override fun onSuccess(result: Result<List<BrandBean>>) {
                            // An empty list is treated like missing data and shows the server
                            // message.
                            if(result.data!=null&&result.data!!.size>0) {
                                brandList= ArrayList<BrandBean>()
                                brandList!!.addAll(result.data!!)
                                populateBrands(brandList!!)
                                //回显车辆型号
                            if(checkList!=null&&checkList!!.size > 0){
                                    //选中不限品牌
                                    if(checkList!![0].name.equals("不限品牌")){
                                        adapter.setUnlimitedChecked(true)
                                        var info=CarInfo()
                                        info.brandName="不限品牌"
                                        selectedCars.add(info)
                                    }else{
                                        // populateBrands has just made hotBrands non-null, so the
                                        // !! here holds.
                                        for(bean in hotBrands!!){
                                            if(checkList!!.contains(bean)){
                                                bean.isCheck=true
                                            }
                                        }
                                        // Hot items are only marked checked, while full-list
                                        // matches are also added to selectedCars, so a brand
                                        // present in both lists is selected once.
                                        for(bean in allBrands){
                                            if(checkList!!.contains(bean)){
                                                bean.isCheck=true
                                                var info=CarInfo()
                                                info.brandName=bean.name
                                                selectedCars.add(info)
                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged()
                                    updateSelectionText()
                                }
                            }else{
                                Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        }else {
            Client.service.brandList(BrandParam(token))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SimpleSubscriber<String>(this@BrandActivity,loading) {
                        override fun onSuccess(result: Result<String>) {
                            if (!TextUtils.isEmpty(result.data)) {
                                // Every backslash is stripped from the string before Gson parses
                                // it as a list of BrandBean.
                                brandList = Gson().fromJson<ArrayList<BrandBean>>(result.data!!.replace("\\", ""),
                                        object : TypeToken<ArrayList<BrandBean>>() {}.type)
                                populateBrands(brandList!!)
                                //回显车辆型号
                                if(checkList!=null&&checkList!!.size > 0){
                                    //选中不限品牌
                                    if(checkList!![0].name.equals("不限品牌")){
                                        adapter.setUnlimitedChecked(true)
                                        var info=CarInfo()
                                        info.brandName="不限品牌"
                                        selectedCars.add(info)
                                    }else{
                                        for(bean in hotBrands!!){
                                            if(checkList!!.contains(bean)){
                                                bean.isCheck=true
                                            }
                                        }
                                        for(bean in allBrands){
                                            if(checkList!!.contains(bean)){
                                                bean.isCheck=true
                                                var info=CarInfo()
                                                info.brandName=bean.name
                                                selectedCars.add(info)
                                            }
                                        }
                                    }

                                    adapter.notifyDataSetChanged()
                                    updateSelectionText()
                                }
                            } else {
                                Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    })

        }
    }

    /**
     * Replaces allBrands with fresh unchecked items built from datas, then hands both lists to the
     * adapter.
     */
    fun populateBrands(datas: List<BrandBean>) {
        allBrands.clear()
        for(bean in datas){
            allBrands.add(BrandCheckBean(bean.brand_name,bean.brand_py, bean.brand_pic,false))
        }
        // Existing hot brands are unchecked so a rebuild, for example after cancel, clears their
        // marks.
        if (hotBrands != null) {
            hotBrands!!.forEach({
                it.isCheck=false
            })
            adapter.setData(allBrands as List<BrandCheckBean>, hotBrands as List<BrandCheckBean>)
        } else {
            // Without hot brands from the intent or the server, the resource array is used, each
            // name with empty pinyin and picture.
            hotBrands = ArrayList()
            for (s in resources.getStringArray(R.array.hotBrand).toList()) {
                hotBrands!!.add(BrandCheckBean(s, "","", false))
            }
            adapter.setData(allBrands as List<BrandCheckBean>, hotBrands as List<BrandCheckBean>)
        }
    }

    /**
     * Rebuilds the label from selectedCars on every call, so it always reflects the current list.
     */
    fun updateSelectionText() {
        // Each name is followed by "、" and the last character is cut off afterwards. For example,
        // with A and B the text is "已选择：A、B". When nothing is selected the prefix stays whole.
        var text="已选择："
        val iterator=selectedCars.iterator()
        while (iterator.hasNext()){
            text+=iterator.next().brandName+"、"
        }
        //是否超过最大数
        if(maxCount>0){
            // For example, with maxCount 3 and three brands selected this becomes true; with two
            // it is false.
            searchEnabled=selectedCars.size>=maxCount
        }else{
            searchEnabled=false
        }
        // Cutting only when the list is non-empty keeps the "：" of the bare prefix.
        tv_choose.text=if(selectedCars.isEmpty()) text else text.substring(0,text.length-1)
    }
    //after carsearchactivity finished
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val info = data.getSerializableExtra("carInfo") as CarInfo

            setResult(RESULT_OK, intent.putExtra("carInfo",info))
            finish()
        }
    }

    fun reportBrandClick(brand: BrandCheckBean){
        // The report name depends only on newCar; the tapped brand name goes with it.
        val funcName=if(newCar) "carBrand_New_WDDCSDK" else "carBrand_WDDCSDK"
        Client.noBaseService.bigdataBrand(funcName,brand.name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<String>(this@BrandActivity, null) {
                    // The response body is not used; success is only logged.
                    override fun onSuccess(result: Result<String>) {
                        Log.d("BrandActivity","点击了 ${brand.name}")
                    }
                })
    }
}
