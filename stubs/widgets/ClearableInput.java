// Stands in under an invented name for Material's clear-text end icon: the field it clears.
package widgets;

import android.widget.EditText;

public class ClearableInput {
    public EditText editText;

    /** Told after the text was cleared. */
    public void onTextCleared() {
    }
}
