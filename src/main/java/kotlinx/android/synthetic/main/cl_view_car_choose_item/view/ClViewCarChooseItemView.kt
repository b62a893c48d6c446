package kotlinx.android.synthetic.main.cl_view_car_choose_item.view

import android.view.View
import com.telvovan.component.R
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Views of layout cl_view_car_choose_item, looked up by id, in place of the old kotlin-android-extensions
 * synthetic properties.
 */
val View.selectImgBtn: ImageButton get() = findViewById(R.id.selectImgBtn)
/**
 * textView is also declared for car_view_item_search_result and car_view_model_title_item; import
 * only one of them per file.
 */
val View.textView: TextView get() = findViewById(R.id.textView)
val View.containerView: LinearLayout get() = findViewById(R.id.containerView)
