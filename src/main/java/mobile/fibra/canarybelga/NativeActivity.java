package mobile.fibra.canarybelga;

import android.app.Activity;

/**
 * Base of the screens that play songs; they use only Activity's own members on it.
 */
public class NativeActivity extends Activity {
}
