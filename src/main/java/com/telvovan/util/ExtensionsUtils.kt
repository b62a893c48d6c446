/*
 * Kotlin extension functions for views, images and strings, exposed to Java as the ExtensionsUtils
 * class. The image helpers hand off to MyImageLoader, so its initialize must have run first. The
 * pinyin helpers pass through the Pinyin library. The span helpers wrap the string in a new
 * SpannableString that carries one span.
 */
@file:JvmName("ExtensionsUtils")

package com.telvovan.util

import android.support.annotation.DrawableRes
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.github.promeg.pinyinhelper.Pinyin
import com.telvovan.component.R

/**
 * This view is passed as parent so the layout params resolve, but the view is attached only when
 * attachToRoot is true; by default the result is detached.
 */
fun ViewGroup.inflate(layoutId:Int,attachToRoot: Boolean = false) : View{

    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot);

}

/**
 * 查找控件，并缓存在tag的SparseArray中
 */
fun <T: View> View.findCachedView(id:Int): T {
    var cachedView : SparseArray<View>? = tag as? SparseArray<View>
    if(cachedView == null){
        cachedView = SparseArray()
    }

    this.tag = cachedView
    var view:View? = cachedView[id]
    // An id that findViewById cannot find is stored as null, so it is searched again on every
    // call.
    if(view == null){
        view = findViewById(id)
        cachedView.put(id,view)
    }
    // The cast is unchecked, so a wrong T fails where the caller uses the result, not here.
    return view as T
}

/**
 * Loads assets/car_logo/<name>.png, cropped to a circle, and shows errorRes if the asset is
 * missing.
 */
fun ImageView.loadCarLogo(name:String, @DrawableRes errorRes: Int = R.mipmap.ic_car_logo){
    MyImageLoader.loadAsset("car_logo/$name.png",this,errorRes)
}

fun ImageView.loadImage(name:String, @DrawableRes errorRes: Int = R.mipmap.ic_car_logo){
    MyImageLoader.loadUrl(name,this,errorRes)
}

fun String.toPinyin(separator:String = ""):String{
    return Pinyin.toPinyin(this,separator)
}

/**
 * Both sides are uppercased with the default locale before comparing.
 */
fun String.equalsIgnoreCase(other:String) : Boolean{
    return this.toUpperCase().equals(other.toUpperCase())
}

/**
 * The whole string is first turned into pinyin with no separator.
 */
fun String.getFirstPinyinLetter() : String{
   return PinyinUtils.getFirstLetter(toPinyin())
}

/**
 * Both null and "" give "".
 */
fun String?.nullToEmpty():String{
    if( TextUtils.isEmpty(this) ){
        return "";
    }else{
        return this!!;
    }
}

/**
 * Only the space character is removed; tabs and newlines stay.
 */
fun String?.removeSpaces() : String{
    if(TextUtils.isEmpty(this)){
        return ""
    }
    return this!!.replace(" ","")
}

/**
 * String文本单独变色
 *
 * @param start 起始位置
 * @param end 结束位置
 * @param color 颜色
 */
fun String.colorSpan(color:Int,start: Int, end: Int): SpannableString{

   // start and end are char indexes with end exclusive, so "Price 99".colorSpan(c, 6, 8) colors
   // "99". Out-of-range indexes make setSpan throw IndexOutOfBoundsException.
   val spannable = SpannableString(this)
   spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannable
}

/**
 * String文本单独改变字号
 *
 * @param size 字号（dp）
 * @param start 起始位置
 * @param end 结束位置
 */
fun String.sizeSpan( size : Int, start: Int, end: Int): SpannableString{

    val spannable = SpannableString(this)
    // true makes size count as dip, scaled by screen density.
    spannable.setSpan(AbsoluteSizeSpan(size,true),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return spannable
}
