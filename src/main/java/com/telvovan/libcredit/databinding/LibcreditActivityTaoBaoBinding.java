/*
 * Connects a screen's layout to an activity so that its submit button's clicks go to the
 * activity's onClick. setActivity records the change as bit 0x1 and requests a rebind;
 * executeBindings then builds or reuses a listener and sets it on the button. There is no observed
 * data, so field changes never trigger a rebind.
 */
package com.telvovan.libcredit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.TaoBao.TaoBaoActivity;

public class LibcreditActivityTaoBaoBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * tv_agree is registered by id at index 2 so mapBindings can find tvAgreement, which
	 * executeBindings never binds. That is why its tag is not cleared in the constructor.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.tv_agree, 2);
	}

	@NonNull
	public final Button submitButton;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final TextView tvAgreement;
	@Nullable
	private TaoBaoActivity activity;
	/**
	 * Created lazily on the first pass that has an activity and reused after that; setValue swaps
	 * its target.
	 */
	private OnClickListenerImpl clickListener;
	/**
	 * Bit 0x1 means the activity was replaced and 0x2 means rebind everything. The mask 0x3 in
	 * executeBindings covers both.
	 */
	private long dirtyFlags = -1L;

	public LibcreditActivityTaoBaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero observable slots, which matches onFieldChange always returning false.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.submitButton = (Button) bindings[1];
		this.submitButton.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvAgreement = (TextView) bindings[2];
		setRootTag(root);
		// invalidateAll sets 0x2, so the first executeBindings attaches the click listener even if
		// setActivity was never called.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 38 is the activity, the same id passed to notifyPropertyChanged. Any other id returns
		// false and changes nothing.
		if (38 == variableId) {
			setActivity((TaoBaoActivity) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setActivity(@Nullable TaoBaoActivity activity) {
		this.activity = activity;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Nullable
	public TaoBaoActivity getActivity() {
		return activity;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// The flags are copied and cleared under the lock, so a setActivity during binding sets a
		// fresh bit for another pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.telvovan.libcredit.activity.TaoBao.TaoBaoActivity activity = this.activity;
		OnClickListenerImpl activityJavaLangObjectNullActivityOnClickAndroidViewViewOnClickListener = null;

		// Both blocks test the same mask. With a null activity the variable stays null and the
		// button's click listener is removed.
		if ((dirtyFlags & 0x3L) != 0) {
			if (activity != null) {
				activityJavaLangObjectNullActivityOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).setValue(activity));
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.submitButton.setOnClickListener(activityJavaLangObjectNullActivityOnClickAndroidViewViewOnClickListener);
		}
	}

	@NonNull
	public static LibcreditActivityTaoBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LibcreditActivityTaoBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// Both inflate paths use the layout resource from the com.telvovan.fastloan R class.
		return DataBindingUtil.<LibcreditActivityTaoBaoBinding>inflate(inflater, com.telvovan.fastloan.R.layout.libcredit_activity_tao_bao, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static LibcreditActivityTaoBaoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LibcreditActivityTaoBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.telvovan.fastloan.R.layout.libcredit_activity_tao_bao, null, false), bindingComponent);
	}

	@NonNull
	public static LibcreditActivityTaoBaoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LibcreditActivityTaoBaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The root must carry this layout's binding tag; any other view throws RuntimeException.
		if (!"layout/libcredit_activity_tao_bao_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LibcreditActivityTaoBaoBinding(bindingComponent, view);
	}

	/**
	 * setValue returns null for a null activity so that clicks are cleared. onClick forwards the
	 * clicked view to the stored activity's onClick.
	 */
	public static class OnClickListenerImpl implements android.view.View.OnClickListener {
		private TaoBaoActivity value;

		public OnClickListenerImpl setValue(TaoBaoActivity value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View arg0) {
			this.value.onClick(arg0);
		}
	}
}
