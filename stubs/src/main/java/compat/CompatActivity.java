// Adapter: humanized name under which the code extends androidx.appcompat.app.AppCompatActivity.
package compat;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
}
