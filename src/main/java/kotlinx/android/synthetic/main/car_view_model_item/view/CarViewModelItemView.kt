package kotlinx.android.synthetic.main.car_view_model_item.view

import android.view.View
import com.telvovan.component.R
import android.widget.TextView

/**
 * Views of layout car_view_model_item, looked up by id, in place of the old kotlin-android-extensions
 * synthetic properties.
 */
val View.groupTV: TextView get() = findViewById(R.id.groupTV)
/**
 * The lookup runs under the receiver View, so call it on the item's root view.
 */
val View.modelTV: TextView get() = findViewById(R.id.modelTV)
