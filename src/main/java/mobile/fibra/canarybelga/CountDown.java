/*
 * A CountDownTimer that does nothing on each tick and, when time runs out, starts the activity
 * class it was given and finishes the given activity.
 */
package mobile.fibra.canarybelga;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

public class CountDown extends CountDownTimer {

    private Class _cls;
    private Activity _act;

    public CountDown(long millisInFuture, long countDownInterval, Activity act, Class cls) {
        super(millisInFuture, countDownInterval);
        this._act = act;
        this._cls = cls;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Opens the target activity and closes the current one
        _act.startActivity(new Intent(_act, _cls));
        // Finishing removes the current screen, so Back does not return to it.
        _act.finish();
    }
}
