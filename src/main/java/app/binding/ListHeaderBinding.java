/*
 * Binds a screen made of a root LinearLayout, an included header layout and a RecyclerView found
 * by id. The header is a nested BlurBaseBinding registered with setContainedBinding, and this
 * binding drives it. invalidateAll also invalidates the header, hasPendingBindings reports the
 * header's pending work, and executeBindings ends by running the header's bindings. On bit 0x2,
 * which invalidateAll sets, the header gets a back icon, an action background and the wallets
 * title string from resources.
 */
package app.binding;

import com.quarovia.depoc.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

public final class ListHeaderBinding extends ContentBaseBinding {
  /**
   * Sized for the three bound views that mapBindings collects.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

  public static final SparseIntArray sViewsWithIds;

  static {
    // the "header" layout is included at binding index 1
    String[] includeNames = {"header"};
    // Index 0 names the root LinearLayout as the parent that holds the include.
    sIncludes.setIncludes(0, includeNames, new int[] {1}, new int[] {R.layout.header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rvWallets, 2);
  }

  public final BlurBaseBinding mHeader;

  public long mDirtyFlags = -1L;

  public ListHeaderBinding(View root) {
    super(0, root, null);
    Object[] bindings = mapBindings(null, root, 3, sIncludes, sViewsWithIds);
    RecyclerView recyclerView = (RecyclerView) bindings[2];
    mHeader = (BlurBaseBinding) bindings[1];
    if (mHeader != null) {
      setContainedBinding(mHeader);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      flags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((flags & 3L) != 0) {
      // The header callback is cleared on either bit 0x1 or 0x2.
      mHeader.setCallback(null);
    }
    if ((flags & 2L) != 0) {
      mHeader.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back));
      mHeader.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_header_action));
      mHeader.setLabel(getRoot().getResources().getString(R.string.wallets_title));
    }
    // Runs after the setters above, so the header applies the new icon, background and label in
    // this same pass.
    executeBindingsOn(this.mHeader);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return mHeader.hasPendingBindings();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    mHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
