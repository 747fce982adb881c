/*
 * Abstract item binding with no view fields, passing the component, root and local field count to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHotSongBinding extends ViewDataBinding {
  public ItemHotSongBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
