/*
 * Abstract base that stores two progress indicators handed in by a subclass, plus a
 * LoadingActivity view model field that the subclass reads when it builds click listeners. It
 * passes 0 as the local field count, so no observable fields are registered at this level.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
	public final com.google.android.material.progressindicator.LinearProgressIndicator firstProgress;
	public final com.google.android.material.progressindicator.LinearProgressIndicator secondProgress;
	public app.login.LoadingActivity viewModel;

	public ProgressBindingBase(final java.lang.Object bindingComponent, final View root, final com.google.android.material.progressindicator.LinearProgressIndicator firstProgress, final com.google.android.material.progressindicator.LinearProgressIndicator secondProgress) {
		super(bindingComponent, root, 0);
		this.firstProgress = firstProgress;
		this.secondProgress = secondProgress;
	}
}
