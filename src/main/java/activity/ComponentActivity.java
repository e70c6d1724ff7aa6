/*
 * Declares an Activity subclass that adds no members of its own.
 */
package activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
