/*
 * Shows the splash screen. It starts Crashlytics through Fabric, runs a fade on the layout and a
 * move on the logo, and starts a CountDown set up with AdInterstitialTimer as its target. Pressing
 * back cancels the countdown and closes the screen.
 */
package mobile.fibra.canarybelga;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class SplashScreenAnimation extends Activity {
    CountDown tik;

    @Override
    public void onAttachedToWindow() {
           super.onAttachedToWindow();
           Window window = getWindow();
           // Asks for a 32-bit RGBA window surface, so the fading layout is drawn at full colour
           // depth.
           window.setFormat(PixelFormat.RGBA_8888);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.splash_screen_animation);
        // Built with 4000 ms for both of its time values.
        tik = new CountDown(4000, 4000, this,  AdInterstitialTimer.class);
        tik.start(); // inicia time

        StartAnimations();
    }

    //Animaçao logo
    private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // reset and clearAnimation make each animation start from its beginning and replace any
        // animation already running on the view.
        anim.reset();
        LinearLayout l = findViewById(R.id.lin_lay);
        l.clearAnimation();
        l.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(this, R.anim.translate);
        anim.reset();
        ImageView iv = findViewById(R.id.logo);
        iv.clearAnimation();
        iv.startAnimation(anim);

    }
    //Cancela a contagem ao carregar no botao back e fecha a activity.
    @Override
    public void onBackPressed() {
        // The countdown is cancelled and dropped before finish, so it cannot act once the screen
        // has been left.
        if (tik != null) {
            tik.cancel();
            tik = null;
        }
        finish();
    }
}
