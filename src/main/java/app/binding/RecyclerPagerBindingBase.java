/*
 * Abstract base that keeps a progress bar, a RecyclerView and a ViewPager2 handed in by a
 * subclass, plus a PhraseConfirmScreen view model field. It passes 0 as the local field count, so
 * no observable fields are registered here. The view fields are final, so they stay fixed once the
 * binding is built.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPagerBindingBase extends ViewDataBinding {
	public final com.google.android.material.progressindicator.LinearProgressIndicator progressBar;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final androidx.viewpager2.widget.ViewPager2 viewPager;
	public app.login.PhraseConfirmScreen viewModel;

	public RecyclerPagerBindingBase(final java.lang.Object components, final View root, final com.google.android.material.progressindicator.LinearProgressIndicator progressBar, final androidx.recyclerview.widget.RecyclerView recyclerView, final androidx.viewpager2.widget.ViewPager2 viewPager) {
		super(components, root, 0);
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.viewPager = viewPager;
	}
}
