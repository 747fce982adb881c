/*
 * Abstract data-binding base that exposes the item's image view and text view as final non-null
 * fields and tells ViewDataBinding that it observes no local fields (count 0).
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class ItemTimbreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final StkTextView text;

  public ItemTimbreBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView image, StkTextView text) {
    // Casting to Object selects the ViewDataBinding constructor that takes an Object component.
    super((Object) _bindingComponent, _root, 0);
    this.image = image;
    this.text = text;
  }
}
