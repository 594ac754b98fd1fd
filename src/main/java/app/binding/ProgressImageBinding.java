/*
 * Binds a loading layout: a root, an icon, a container and two progress indicators, with click
 * listeners on the icon and the container that act through the LoadingActivity view model.
 * executeBindings creates each NavigationClickListener2 once and caches it in a field. On later
 * passes it only points the cached listener at the current view model. The progress indicators are
 * located through viewIdMap and handed to the base class; the other views are taken by position
 * from the bindings array.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.util.SparseIntArray;
import android.view.View;

public final class ProgressImageBinding extends ProgressBindingBase {
	public static final SparseIntArray viewIdMap;
	static {
		viewIdMap = new SparseIntArray();
		// These two view ids fill slots 3 and 4 of the bindings array, which the constructor
		// passes to the base class as the progress indicators.
		viewIdMap.put(R.id.progress_step1, 3);
		viewIdMap.put(R.id.progress_step2, 4);
	}

	public final android.widget.ImageView icon;
	public final android.widget.LinearLayout container;
	public NavigationClickListener2 backClickListener;
	public NavigationClickListener2 phraseClickListener;
	public long dirtyFlags = -1L;

	public ProgressImageBinding(final View root) {
		// Five slots: 0 is the root layout, 1 the icon, 2 the container, and 3 and 4 the progress
		// indicators.
		this(root, mapBindings(null, root, 5, null, viewIdMap));
	}

	// The views are mapped before the superclass constructor runs.
	private ProgressImageBinding(final View root, final java.lang.Object[] bindings) {
		super(null, root, (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3], (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]);

		((android.widget.LinearLayout) bindings[0]).setTag(null);

		this.icon = ((android.widget.ImageView) bindings[1]);
		this.icon.setTag(null);

		this.container = ((android.widget.LinearLayout) bindings[2]);
		this.container.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		/* Local variables */
		android.view.View.OnClickListener iconListener = null;
		app.login.LoadingActivity viewModel = this.viewModel;
		NavigationClickListener2 listener = null;
		NavigationClickListener2 phraseListener = null;

		// With a null view model, listener creation is skipped. Both views then receive a null
		// listener below and stop responding to clicks.
		if (((dirtyFlags & 3) != 0) && (viewModel != null)) {
			phraseListener = this.phraseClickListener;
			
			ifBlock:			{
				// Reusing the cached listener keeps the same object attached across passes; only
				// its viewModel reference is refreshed.
				if (phraseListener != null) {
					phraseListener.viewModel = viewModel;
					break ifBlock;
				}
				phraseListener = new NavigationClickListener2(1);
				(phraseClickListener = phraseListener).viewModel = viewModel;
			}
			listener = this.backClickListener;
			
			ifBlock:			{
				if (listener != null) {
					listener.viewModel = viewModel;
					break ifBlock;
				}
				listener = new NavigationClickListener2(0);
				(backClickListener = listener).viewModel = viewModel;
			}
			// The icon gets kind 0 (back) and the container gets kind 1. listener is
			// reused to carry the kind 1 listener into the block below.
			iconListener = listener;
			listener = phraseListener;
		}
		if ((dirtyFlags & 3) != 0) {

			this.icon.setOnClickListener(iconListener);

			this.container.setOnClickListener(listener);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x2 falls inside mask 3 in executeBindings, so a full invalidation reattaches both
			// listeners. Assigning the viewModel field sets no bit by itself.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int fieldId, final java.lang.Object object, final int status) {
		// No observable fields are registered, so field changes never trigger a rebind here.
		return false;
	}

	// No BR variable ids: the view model and values are set through the fields and setters.
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
