/*
 * Holds an edit text, two image views and a label of a dialog layout in final public fields,
 * assigned once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class DialogRecordBinding extends ViewDataBinding {
  public final StkEditText editText;

  public final ImageView ivRecordCancel;

  public final ImageView ivRecordConfirm;

  public final TextView label;

  public DialogRecordBinding(DataBindingComponent _bindingComponent, View _root,
      StkEditText editText, ImageView ivRecordCancel, ImageView ivRecordConfirm, TextView label) {
    // The count passed is 0, so no local observable fields are registered and no field change can
    // trigger a rebind.
    super((Object) _bindingComponent, _root, 0);
    this.editText = editText;
    this.ivRecordCancel = ivRecordCancel;
    this.ivRecordConfirm = ivRecordConfirm;
    this.label = label;
  }
}
