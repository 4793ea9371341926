/*
 * Wraps a required TextView and resolves which TextClassifier applies to it. An explicitly set
 * classifier wins; otherwise the system TextClassificationManager supplies one. Both accessors
 * require API 26.
 */
package com.prirara.identification.photo.idphoto;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.Preconditions;

public final class TextViewClassifier {
    @Nullable
    public TextClassifier textClassifier;
    @NonNull
    public TextView textView;

    public TextViewClassifier(TextView textView) {
        // Throws NullPointerException at once when textView is null, so later context lookups can
        // rely on it.
        this.textView = Preconditions.checkNotNull(textView);
    }

    @RequiresApi(api = 26)
    public void setTextClassifier(@Nullable TextClassifier textClassifier) {
        this.textClassifier = textClassifier;
    }

    @NonNull
    @RequiresApi(api = 26)
    public TextClassifier getTextClassifier() {
        // The system classifier is looked up on every call and never stored, so passing null to
        // setTextClassifier goes back to the system one.
        if (textClassifier == null) {
            final TextClassificationManager systemService = textView.getContext()
                    .getSystemService(TextClassificationManager.class);
            if (systemService != null) {
                return systemService.getTextClassifier();
            } else {
                // Without the system service, a classifier that does nothing is returned, so
                // callers never receive null.
                return TextClassifier.NO_OP;
            }
        }
        return textClassifier;
    }
}
