package kotlinx.android.synthetic.main.car_view_model_title_item.view

import android.view.View
import com.telvovan.component.R
import android.widget.TextView

/**
 * Views of layout car_view_model_title_item, looked up by id, in place of the old kotlin-android-extensions
 * synthetic properties.
 */
val View.textView: TextView get() = findViewById(R.id.textView)
