/*
 * Runs the training screen. The user picks a song and enters a number of seconds, and Começar
 * plays the song once and starts a countdown of that length. When the countdown ends the song
 * starts again and the countdown restarts, so the song comes back every N seconds until the button
 * is pressed again or back is pressed. mediaPlayer and mCountDownTimer are shared by the click
 * handler, the timer and the lifecycle methods. An interstitial ad is loaded at start, loaded
 * again after each close, and shown on back when ready.
 */
package mobile.fibra.canarybelga;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class TimerTreinoSpinner extends NativeActivity implements AdapterView.OnItemSelectedListener {

    // your private variable
    private MediaPlayer mediaPlayer;
    private Button player;
    private Button stop;

    EditText editText;

    /**
     * The one countdown that drives the replay. createTimer replaces it, and the button, onPause
     * and onBackPressed cancel it.
     */
    CountDownTimer mCountDownTimer;
    InterstitialAd mInterstitialAd;

    long mTimeRemaining;      // seconds left shown by the timer

    /**
     * Spinner position of the chosen song, with 0 for the placeholder row.
     */
    private int itemEscolhido;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_treino_spinner);

        //Adiconar id --> colocar nossa app no ar, real id_teste
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admobInterTreino));
        // After each close a new ad is requested, so another one is ready the next time back is
        // pressed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        // The first ad is requested here, after the listener is set.
        requestNewInterstitial();

        //atribuir valor no EditTexte
        editText = findViewById(R.id.edit_valor);

        //******************************** SPINNER *****************************************

        ArrayList<ItemData> list2 = new ArrayList<ItemData>();
        list2.add(new ItemData(getString(R.string.spinner_vazio), R.mipmap.logo));
        list2.add(new ItemData(getString(R.string.canto1), R.mipmap.logo));
        list2.add(new ItemData(getString(R.string.canto2), R.mipmap.logo));
        list2.add(new ItemData(getString(R.string.canto3), R.mipmap.logo));
        list2.add(new ItemData(getString(R.string.canto4), R.mipmap.logo));
        list2.add(new ItemData(getString(R.string.canto5), R.mipmap.logo));
        list2.add(new ItemData(getString(R.string.canto6), R.mipmap.logo));
        list2.add(new ItemData(getString(R.string.canto7), R.mipmap.logo));

        //activity de treino com spinner
        Spinner spinnerTreino = findViewById(R.id.spinner2);
        SpinnerAdapter adapterTreino = new SpinnerAdapter(this, R.layout.spinner_layout, R.id.textspinner, list2);
        spinnerTreino.setAdapter(adapterTreino);
        spinnerTreino.setOnItemSelectedListener(this);
        //******************************** FIM SPINNER *****************************************

        //button open sound
        player = findViewById(R.id.btn_comecar);

        //Click listener play
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodClick();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // ArrayAdapter reports the position as the id, so row 1 gives canto_campainha.
        itemEscolhido = (int) id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    //******************************** CINEMA *****************************************
    //Adiconar id --> colocar nossa app no ar, real id_teste
    private void requestNewInterstitial() {
        // Requests from the emulator and from the device id kept in adMobTeste receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) //emulator device
                .addTestDevice(getString(R.string.adMobTeste))
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
    //******************************** FIM_CINEMA *****************************************

    //**************************METODOS_TREINO SPINNER_METODOS*******************************
    
    private void methodClick(){
        // Same mapping from position to song as on the main screen. Position 0, or anything
        // outside 0 to 7, shows the prompt to choose a song.
        switch (itemEscolhido) {
            case 0:
                Toast t = Toast.makeText(getApplicationContext(), getString(R.string.escolha_canto), Toast.LENGTH_LONG);
                t.setGravity(Gravity.CENTER, 0, -400); // Apresentaçã ao centro da toast
                t.show();
                break;
            case 1:
                methodPlayerTreino(R.raw.canto_campainha);
                break;
            case 2:
                methodPlayerTreino(R.raw.canto_classico);
                break;
            case 3:
                methodPlayerTreino(R.raw.canto_flauta);
                break;
            case 4:
                methodPlayerTreino(R.raw.canto_salsa);
                break;

            case 5:
                methodPlayerTreino(R.raw.canto_liso);
                break;
            case 6:
                methodPlayerTreino(R.raw.chamado1);
                break;
            case 7:
                methodPlayerTreino(R.raw.chamado2);
                break;
            default:
                Toast t1 = Toast.makeText(getApplicationContext(), getString(R.string.escolha_canto), Toast.LENGTH_LONG);
                t1.setGravity(Gravity.CENTER, 0, -400); // Apresentaçã ao centro da toast
                t1.show();
        }
    }
//******************************** FIM SPINNER_METODOS2 *****************************************

    //**********************TESTES COM O TEMPO DE TREINO ***************************************
    private void methodPlayerTreino(int id){
        // First press: an empty field shows an error on the field. A value of 7 or more hides the
        // keyboard, starts the song, shows the stop face and starts a countdown of that many
        // seconds. A value below 7 does nothing. Second press, while a countdown exists: playback
        // and countdown end, the button returns to Começar and the label shows 0.
        if (mediaPlayer == null) {
            String value = editText.getText().toString();

            if(editText.getText().length() == 0) {
                editText.setError(getString(R.string.edittext_vazio));
            }else  if (Integer.parseInt(value) >= 7) {

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

            methodMediaTreino(id);
            BackgroundButtonStop(player);
            createTimer(Integer.parseInt(value));
            }

        } else if (mCountDownTimer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer= null;
                BackgroundButtonStartTreino(player);

                mCountDownTimer.cancel();
                fillTextView(R.id.text_time, "0 ");
            }
    }

    private void methodMediaTreino(int id){
        // No looping is set, so the song plays once and the countdown decides when it plays again.
        mediaPlayer = MediaPlayer.create(this, id);
        mediaPlayer.start();          //start audio
    }

    private void BackgroundButtonStop(Button button){
        button.setBackgroundResource(R.drawable.rounded_stop);
        button.setText(getString(R.string.textStop));
    }

    private void BackgroundButtonStartTreino(Button button){
        button.setBackgroundResource(R.drawable.roundedbutton_player);
        button.setText(getString(R.string.comecar_treino));
    }


    /*METODOS*/

    private void createTimer(long seconds) {
        // Cancelling any earlier countdown keeps a single timer updating the label and replaying
        // the song.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // criar o objecto Timer para o audio
        mCountDownTimer = new CountDownTimer(seconds * 1000, 50) {

            public void onTick(long millisUntilFinished) {
                // Actualiza o texto com os segundos que faltam
                mTimeRemaining = (millisUntilFinished / 1000 + 1 );
                fillTextView(R.id.text_time, ( "( ( ( " + mTimeRemaining + " ) ) )" ));
            }

            public void onFinish() {
                // repete o audio e reinicia a contagem
                  mediaPlayer.start();

                // start restarts the same countdown at its full length, which sets up the next
                // replay after the same number of seconds.
                mCountDownTimer.start();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Writes text into the TextView with the given id on this screen.
     */
    public void fillTextView(int viewId, String strValue) {
        TextView myView = findViewById(viewId);
        myView.setText(strValue);
    }

    // Leaving the screen pauses the song and the replay countdown, so nothing plays in the
    // background; coming back starts both again, as Começar does.
    @Override
    protected void onPause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.pause();
            // Only cancelled when a player exists, which is also when a countdown exists.
            mCountDownTimer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            mediaPlayer.start();
            // start runs the countdown again from its full length, so a 10-second timer paused
            // with 4 seconds left comes back with 10.
            mCountDownTimer.start();
        }
    }

    //Para o audio, mostra o anuncio e cancela o timer ao carregar no botao back.
    @Override
    public void onBackPressed() {
        // A playing player is stopped; any player is released and cleared.
        if(mediaPlayer != null){
            if(mediaPlayer.isPlaying()){
            mediaPlayer.stop();}
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // The ad is shown only if one has finished loading; otherwise back simply closes the
        // screen.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        if (mCountDownTimer != null) {

            // Cancelling matters because mediaPlayer is now null, and a later onFinish would
            // otherwise call start on it.
            mCountDownTimer.cancel();
        }

        finish();
        super.onBackPressed();
    }
}
