/*
 * Keeps the practice dialog's eight views as public final fields, set once by the constructor and
 * read directly by the dialog; no binding variables or expressions pass through them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views in ascending id order (the order of the Impl constructor), named as PracticeDialog
 * reads them. The 0 passed up declares no observable fields.
 */
public abstract class DialogPracticeBinding extends ViewDataBinding {
    public final ImageView rateButton;
    public final ImageView closeButton;
    public final ImageView retryButton;
    public final ImageView firstStar;
    public final ImageView secondStar;
    public final ImageView thirdStar;
    public final ImageView fourthStar;
    public final TextView scoreText;

    /**
     * Each argument is stored exactly as passed, in field order; nothing is checked, so a null
     * view stays null.
     */
    public DialogPracticeBinding(DataBindingComponent _bindingComponent, View _root, ImageView rateButton,
            ImageView closeButton, ImageView retryButton, ImageView firstStar, ImageView secondStar,
            ImageView thirdStar, ImageView fourthStar, TextView scoreText) {
        // The cast picks ViewDataBinding's constructor that takes the component as Object.
        super((Object) _bindingComponent, _root, 0);
        this.rateButton = rateButton;
        this.closeButton = closeButton;
        this.retryButton = retryButton;
        this.firstStar = firstStar;
        this.secondStar = secondStar;
        this.thirdStar = thirdStar;
        this.fourthStar = fourthStar;
        this.scoreText = scoreText;
    }
}
