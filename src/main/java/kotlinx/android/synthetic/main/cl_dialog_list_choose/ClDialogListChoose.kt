package kotlinx.android.synthetic.main.cl_dialog_list_choose

import android.app.Dialog
import com.telvovan.component.R
import android.support.v7.widget.RecyclerView
import android.widget.TextView

/**
 * Views of layout cl_dialog_list_choose, looked up by id, in place of the old kotlin-android-extensions
 * synthetic properties.
 */
val Dialog.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
/**
 * The lookup goes through the dialog, so it finds views only after its content is set. Each access
 * searches again.
 */
val Dialog.negativeBtn: TextView get() = findViewById(R.id.negativeBtn)
val Dialog.positiveBtn: TextView get() = findViewById(R.id.positiveBtn)
