/*
 * Keeps four StkTextView references from a dialog layout in final public fields, set by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogSetBinding extends ViewDataBinding {
  public final StkTextView firstText;

  public final StkTextView secondText;

  public final StkTextView thirdText;

  public final StkTextView fourthText;

  public DialogSetBinding(DataBindingComponent _bindingComponent, View _root,
      StkTextView firstText, StkTextView secondText, StkTextView thirdText,
      StkTextView fourthText) {
    // Passing 0 local fields means the base tracks no observables for this binding; the Object
    // cast selects the constructor that takes Object.
    super((Object) _bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
