/*
 * Abstract binding with no view fields of its own; its constructor forwards all three arguments to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMusicTitleBinding extends ViewDataBinding {
  public ItemMusicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
