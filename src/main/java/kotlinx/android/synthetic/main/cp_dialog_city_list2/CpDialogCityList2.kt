package kotlinx.android.synthetic.main.cp_dialog_city_list2

import android.app.Dialog
import com.telvovan.component.R
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

/**
 * Views of layout cp_dialog_city_list2, looked up by id, in place of the old kotlin-android-extensions
 * synthetic properties.
 */
val Dialog.leftShadowView: View get() = findViewById(R.id.leftShadowView)
/**
 * These find views only after the dialog's content is set, and each access searches again.
 * listview_all_city also exists as an Activity property for activity_city_picker.
 */
val Dialog.not_limit_LL: LinearLayout get() = findViewById(R.id.not_limit_LL)
val Dialog.not_limit_tv: TextView get() = findViewById(R.id.not_limit_tv)
val Dialog.letter_province: TextView get() = findViewById(R.id.letter_province)
val Dialog.listview_all_city: ListView get() = findViewById(R.id.listview_all_city)
