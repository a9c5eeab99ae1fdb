// Stands in under an obfuscated name for AppCompatActivity, handing on to it: v is the action bar, x the
// up navigation, q the registration for an activity result.
package g;

import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry$a;
import androidx.activity.result.b_2;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class e_2 extends AppCompatActivity {
    public a_2 v() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new a_2(bar);
    }

    public boolean x() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return x();
    }

    public ActivityResultRegistry$a q(e.c_2 contract, b_2 callback) {
        return new ActivityResultRegistry$a(registerForActivityResult(contract,
                result -> callback.a(new androidx.activity.result.a_2(result.getResultCode(), result.getData()))));
    }
}
