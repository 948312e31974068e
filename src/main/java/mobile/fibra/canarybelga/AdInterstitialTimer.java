package mobile.fibra.canarybelga;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows a progress bar for a fixed countdown, then displays an interstitial ad and moves on to
 * MainActivity when the ad closes, fails or is not ready.
 */
public class AdInterstitialTimer extends Activity {

    private InterstitialAd mInterstitialAd;
    private CountDownTimer mCountDownTimer;
    long mTimeRemaining;
    private ProgressBar progressBar;
    private boolean activityClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_interstitial);

        //Objetos
        progressBar = findViewById(R.id.progressBar);

        //Timer
        createTimer(6L);

        //Anúncio
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.adMobInter));

        //Listener evento, apenas cria o listener, o evento tem como trigger a requesitação do anúncio
        mInterstitialAd.setAdListener(new AdListener() {
            // The activityClose check keeps a failed load from reopening MainActivity after this
            // screen has stopped.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                if(!activityClose) {
                    onMain();
                    Log.e("Add", "onAdFailedToLoad");
                }
            }
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                onMain();
                Log.e("Add", "onAdClosed()");
            }
        });
    }

    /**
     * Starts the countdown that requests the interstitial on each tick and shows it when finished.
     *
     * @param sTime countdown length in seconds
     */
    private void createTimer(long sTime){
        // Cancels any earlier timer so two countdowns never run at once.
        if(mCountDownTimer!=null)mCountDownTimer.cancel();

        Log.e("mCountDownTimer","show");

        // Ticks every 50 ms, so onTick runs many times over the 6000 ms.
        mCountDownTimer = new CountDownTimer(sTime * 1000L, 50L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 5999 ms gives 6, 999 ms gives 1.
                mTimeRemaining = ((millisUntilFinished / 1000L) + 1L);
                Log.e("Add", String.valueOf(mTimeRemaining));

                progressBar.setVisibility(View.VISIBLE);

                // Runs on every tick, so a new ad request is started about every 50 ms until the
                // timer finishes.
                requestNewInterstitial();
            }
            @Override
            public void onFinish() {
                Log.e("mCountDownTimer","finish");
                // If the ad is not loaded when the time runs out, onMain is called instead of
                // waiting any longer.
                displayInterstitial();
                progressBar.setVisibility(View.INVISIBLE);
            }
        };
        mCountDownTimer.start();
    }

    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else{
            onMain();
            Log.e("Add", "not isLoaded");
        }
    }

    /**
     * Called when returning to the activity
     */
    @Override
    protected void onResume() {
        Log.e("Activity", "onResume()");
        super.onResume();
    }

    /**
     * Left empty so Back cannot leave this screen during the countdown or the ad.
     */
    @Override
    public void onBackPressed() {
        // Back is ignored while the ad screen is shown.
    }

    /**
     * Cancels and clears the timer first so a pending onFinish cannot call displayInterstitial
     * after this activity has finished.
     */
    private void onMain(){
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }


    private void requestNewInterstitial() {
        // Create an ad request. Check logcat output for the hashed device ID to
        // get test ads on a physical device. e.g.
        // "Use AdRequest.Builder.addTestDevice("ABCDEF012345") to get test ads on this device."
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addTestDevice(getString(R.string.adMobTeste))
                .build();
        // Start loading the ad
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Called when starting activity
     */
    @Override
    protected void onStart() {
        Log.e("Activity", "onStart()");
        super.onStart();
    }

    /**
     * Called when returning to the stopped activity: the countdown starts again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        activityClose = false;
        createTimer(6L);
    }

    /**
     * Called when exiting activity
     */
    @Override
    protected void onStop() {
        Log.e("Activity", "onStop()");
        // Set so that later load failures no longer navigate anywhere; the countdown stops until
        // onRestart starts it again.
        activityClose = true;
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        super.onStop();
    }


}
