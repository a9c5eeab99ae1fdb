// Stands in for Material's password-toggle end icon, whose own class is not public: the field it shows or hides.
package widgets;

import android.widget.EditText;

public class PasswordToggle {
    public EditText editText;

    /** Told after the toggle changed the field. */
    public void onToggled() {
    }
}
