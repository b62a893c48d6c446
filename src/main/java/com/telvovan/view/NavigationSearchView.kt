/*
 * A search bar that inflates its own layout with a back button, a text field and a search label.
 * Back calls the host activity's onBackPressed. Tapping the label fires onSearchListener. Callers
 * read the query through searchView or getSearchText.
 */
package com.telvovan.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.telvovan.component.R

class NavigationSearchView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : RelativeLayout(context, attributeSet) {

    var onSearchListener : View.OnClickListener? = null

    var searchView : EditText

    init{
        // The layout must be inflated before the findViewById below, or searchAET would not exist
        // yet.
        initViews()

        searchView = findViewById(R.id.searchAET)
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_navigation_search,this)

        findViewById<ImageView>(R.id.backBtn).setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
                // If the context is not an Activity, the cast fails and is swallowed, so the tap
                // does nothing.
                try {
                    (context as Activity).onBackPressed()
                }catch (e: Exception){

                }
            }

        })

        findViewById<TextView>(R.id.searchTV).setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
               if(onSearchListener != null){
                   // The listener gets the EditText rather than the tapped label, so it can read
                   // the query from its argument.
                   onSearchListener?.onClick(findViewById<EditText>(R.id.searchAET))
               }
            }

        })
    }

    fun getSearchText():String{
        return findViewById<EditText>(R.id.searchAET).text.toString()
    }
}
