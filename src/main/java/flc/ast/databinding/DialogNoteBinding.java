/*
 * Holds the two image views and two recycler views of a dialog layout as final fields, set once in
 * the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogNoteBinding extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public DialogNoteBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView firstImage, ImageView secondImage, RecyclerView firstList,
      RecyclerView secondList) {
    // Zero local fields means this binding observes no fields; the Object cast picks the
    // ViewDataBinding constructor that takes Object.
    super((Object) _bindingComponent, _root, 0);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstList = firstList;
    this.secondList = secondList;
  }
}
