package kotlinx.android.synthetic.main.activity_city_picker

import android.app.Activity
import com.telvovan.component.R
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.telvovan.view.NavigationView
import com.telvovan.view.SideLetterBar

/**
 * Views of layout activity_city_picker, looked up by id, in place of the old kotlin-android-extensions
 * synthetic properties.
 */
val Activity.navigationView: NavigationView get() = findViewById(R.id.navigationView)
/**
 * Each access searches the view tree again. navigationView, tv_choose, ll_bottom, btn_cancel and
 * btn_ok are also declared for activity_brand, so import only one of the two packages.
 */
val Activity.tv_choose: TextView get() = findViewById(R.id.tv_choose)
val Activity.ll_bottom: LinearLayout get() = findViewById(R.id.ll_bottom)
val Activity.btn_cancel: TextView get() = findViewById(R.id.btn_cancel)
val Activity.btn_ok: TextView get() = findViewById(R.id.btn_ok)
/**
 * This layout's ids differ from activity_brand's: side_letter_bar and listview_all_city.
 */
val Activity.side_letter_bar: SideLetterBar get() = findViewById(R.id.side_letter_bar)
val Activity.listview_all_city: ListView get() = findViewById(R.id.listview_all_city)
val Activity.lineView: View get() = findViewById(R.id.lineView)
