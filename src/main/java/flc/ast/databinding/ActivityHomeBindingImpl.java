/*
 * Concrete binding for a layout with no bound views, variables or expressions, so every binding
 * hook does nothing.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public final void invalidateAll() {
        // No dirty state is kept; this only schedules a rebind, which executeBindings turns into
        // nothing.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Always false, as nothing can be pending.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, though none is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
    }
}
