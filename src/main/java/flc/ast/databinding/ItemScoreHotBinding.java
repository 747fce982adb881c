/*
 * Abstract data-binding base for a list item that holds no view references and only passes its
 * constructor arguments to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemScoreHotBinding extends ViewDataBinding {

  public ItemScoreHotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
