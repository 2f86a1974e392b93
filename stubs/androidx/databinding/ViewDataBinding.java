// Stand-in for the androidx data-binding runtime (androidx.databinding.ViewDataBinding), written
// from this app's callers (the hand-kept binding classes); the real artifact is not served here.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
  private static final String LAYOUT_TAG_PREFIX = "layout/";
  private static final String BINDING_TAG_PREFIX = "binding_";

  /** Root views already bound, so that binding a root twice gives back the same binding. */
  private static final Map<View, WeakReference<ViewDataBinding>> BOUND_ROOTS = new WeakHashMap<>();

  private final View root;
  private ViewDataBinding containingBinding;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    // Only root is kept. The library also stores bindingComponent and makes localFieldCount
    // observer slots, so here no observable field ever reaches onFieldChange.
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  protected void setRootTag(View view) {
    BOUND_ROOTS.put(view, new WeakReference<>(this));
  }

  static ViewDataBinding getBinding(View view) {
    WeakReference<ViewDataBinding> bound = BOUND_ROOTS.get(view);
    return bound == null ? null : bound.get();
  }

  /** An included binding rebinds as part of the binding that holds it. */
  protected void setContainedBinding(ViewDataBinding binding) {
    if (binding != null) {
      binding.containingBinding = this;
    }
  }

  /** Runs the pending bindings now, or through the binding that holds this one. */
  protected void requestRebind() {
    if (containingBinding != null) {
      containingBinding.requestRebind();
    } else {
      // Runs executeBindings at once, where the library schedules the rebind for the next frame,
      // or for later if the lifecycle owner is not started.
      executeBindings();
    }
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindings();
  }

  /**
   * Walks the inflated tree from root and fills numBindings slots: the root by its tag
   * "layout/<name>_N" (slot N), any view tagged "binding_N" (slot N), views whose id is in
   * viewsWithIds (the slot it maps to), and the data-binding includes that includes lists for a
   * tagged view (bound through the mapper and put in their slots).
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapView(bindingComponent, root, true, bindings, includes, viewsWithIds);
    return bindings;
  }

  private static void mapView(DataBindingComponent bindingComponent, View view, boolean isRoot,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object tag = view.getTag();
    int slot = -1;
    if (tag instanceof String) {
      String text = (String) tag;
      if (isRoot && text.startsWith(LAYOUT_TAG_PREFIX)) {
        slot = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
      } else if (text.startsWith(BINDING_TAG_PREFIX)) {
        slot = Integer.parseInt(text.substring(BINDING_TAG_PREFIX.length()));
      }
    }
    if (slot >= 0) {
      if (bindings[slot] == null) {
        bindings[slot] = view;
      }
    } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
      int index = viewsWithIds.get(view.getId(), -1);
      if (index >= 0 && bindings[index] == null) {
        bindings[index] = view;
      }
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    String[] includedNames = includes != null && slot >= 0 ? includes.layouts[slot] : null;
    int nextInclude = 0;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      int include = includedNames == null ? -1 : findInclude(includedNames, nextInclude, child.getTag());
      if (include >= 0) {
        nextInclude = include + 1;
        // Binds only the include's single root; for an included layout with several roots, the
        // library binds all of them as one array.
        bindings[includes.indexes[slot][include]] =
            DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][include]);
      } else {
        mapView(bindingComponent, child, false, bindings, includes, viewsWithIds);
      }
    }
  }

  /** The index, from `from` on, of the included layout whose root tag this is, or -1. */
  private static int findInclude(String[] names, int from, Object tag) {
    for (int i = from; i < names.length; i++) {
      if ((LAYOUT_TAG_PREFIX + names[i] + "_0").equals(tag)) {
        return i;
      }
    }
    return -1;
  }

  /** Which data-binding layouts each tagged view directly includes, and the slots they fill. */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
