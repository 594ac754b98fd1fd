package app.binding;

import android.view.View;

import app.core.BindingBase;

/**
 * Base holding the two progress indicators, which a subclass passes in after mapping its views,
 * plus the LoadingActivity view model. Nothing is observed, so the local field count is 0.
 */
public abstract class ProgressBindingBase extends BindingBase {
	public final com.google.android.material.progressindicator.LinearProgressIndicator firstProgress;
	public final com.google.android.material.progressindicator.LinearProgressIndicator secondProgress;
	public app.login.LoadingActivity viewModel;

	public ProgressBindingBase(final java.lang.Object components, final View root, final com.google.android.material.progressindicator.LinearProgressIndicator firstProgress, final com.google.android.material.progressindicator.LinearProgressIndicator secondProgress) {
		super(0, root, components);
		this.firstProgress = firstProgress;
		this.secondProgress = secondProgress;
	}
}
