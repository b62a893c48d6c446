package kotlinx.android.synthetic.main.activity_brand

import android.app.Activity
import com.telvovan.component.R
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.telvovan.view.NavigationView
import com.telvovan.view.SideLetterBar

/**
 * Views of layout activity_brand, looked up by id, in place of the old kotlin-android-extensions
 * synthetic properties.
 */
val Activity.navigationView: NavigationView get() = findViewById(R.id.navigationView)
/**
 * Each access runs findViewById again, so cache the view in a local inside loops. The view must be
 * in the current content view. activity_city_picker declares the same names, so import only one of
 * the two packages per file.
 */
val Activity.tv_choose: TextView get() = findViewById(R.id.tv_choose)
val Activity.ll_bottom: LinearLayout get() = findViewById(R.id.ll_bottom)
val Activity.btn_cancel: TextView get() = findViewById(R.id.btn_cancel)
val Activity.btn_ok: TextView get() = findViewById(R.id.btn_ok)
val Activity.listView: ListView get() = findViewById(R.id.listView)
val Activity.sideLetterBar: SideLetterBar get() = findViewById(R.id.sideLetterBar)
val Activity.overlayTV: TextView get() = findViewById(R.id.overlayTV)
val Activity.top_line: View get() = findViewById(R.id.top_line)
