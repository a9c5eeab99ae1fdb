// Stands in under an obfuscated name for Material's password-toggle end icon: the field it shows or hides.
package s8;

import android.widget.EditText;

public class y_2 {
    public EditText f;

    /** Told after the toggle changed the field. */
    public void q() {
    }
}
