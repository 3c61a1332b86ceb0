package shared.MobileVoip;

import android.app.Activity;

/**
 * The base of the app's activities.
 */
public class MobileApplicationActivity extends Activity
{
}
