package com.prirara.identification.photo.idphoto;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextViewClassifier {
    @zo2
    public TextClassifier textClassifier;
    @rn2
    public TextView textView;

    public TextViewClassifier(TextView textView) {
        this.textView = pq3.ʽ(textView);
    }

    @t94(api = 26)
    public void setTextClassifier(@zo2 TextClassifier textClassifier) {
        this.textClassifier = textClassifier;
    }

    @rn2
    @t94(api = 26)
    public TextClassifier getTextClassifier() {
        // With no classifier set, this asks the system service on every call without caching the
        // result, and returns NO_OP when the service is missing.
        if (textClassifier == null) {
            final TextClassificationManager systemService = textView.getContext()
                    .getSystemService(TextClassificationManager.class);
            if (systemService != null) {
                return systemService.getTextClassifier();
            } else {
                return TextClassifier.NO_OP;
            }
        }
        return textClassifier;
    }
}
