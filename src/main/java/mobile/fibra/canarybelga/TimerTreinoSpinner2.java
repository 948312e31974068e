package mobile.fibra.canarybelga;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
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

public class TimerTreinoSpinner2 extends NativeActivity implements AdapterView.OnItemSelectedListener {

    // AD variable
    private InterstitialAd mInterstitialAd;

    private long mTimeRemaining;
    private long mTimeRemaining2;
    private int max;
    private int timer;

    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimer2;
    private MediaPlayer mediaPlayer;

    //instância dos campos de texto
    private EditText editText;
    private EditText input;
    private Button player, stop;

    // itemEscolhido será o valor retornado da posicão do item selecionado no spinner
    private int itemEscolhido;

    //Instânciando spinner e array
    private Spinner sp;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_treino_spinner);

        //Chama métodos
        myInstances();

        // Cria o anuncio Intestitial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admobInterTreino));
        // A new ad is requested after each close, so one is ready for the next back press.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Carrega novo anuncio
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        //Criar array
        final ArrayList<ItemData> listVItems = new ArrayList<>();
        listVItems.add(new ItemData(getString(R.string.spinner_vazio), R.mipmap.logo));
        listVItems.add(new ItemData(getString(R.string.canto1), R.mipmap.logo));
        listVItems.add(new ItemData(getString(R.string.canto2), R.mipmap.logo));
        listVItems.add(new ItemData(getString(R.string.canto3), R.mipmap.logo));
        listVItems.add(new ItemData(getString(R.string.canto4), R.mipmap.logo));
        listVItems.add(new ItemData(getString(R.string.canto5), R.mipmap.logo));
        listVItems.add(new ItemData(getString(R.string.canto6), R.mipmap.logo));
        listVItems.add(new ItemData(getString(R.string.canto7), R.mipmap.logo));
        // Chamando o construtor personalizado
        SpinnerAdapter adapter = new SpinnerAdapter(this, R.layout.spinner_layout, R.id.textspinner, listVItems);

        // Position 0 is the empty prompt entry, so a fresh screen starts on the empty choice and a
        // click only shows the toast.
        sp.setAdapter(adapter); // Definir o adaptador na caixa de listagem

        sp.setOnItemSelectedListener(this); // Define o OnItemSelectedListener

        // Define a ação do botão quando o mesmo for clicado
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                methodClick();
            }
        });

    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The row id is used as the position; methodClick maps 0 to the empty entry and 1 to 7 to
        // the audio files in the same order as listVItems.
        itemEscolhido = (int) id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    //Esse método instância os componentes XML em variáveis javas
    private void myInstances() {
        editText = findViewById(R.id.edit_valor);
        player = findViewById(R.id.btn_comecar);
        sp = findViewById(R.id.spinner2);
    }



    //Esse método é responsável em fazer a solicitação para um novo anuncio
    private void requestNewInterstitial() {

        //Faz solicitação para um novo anuncio
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(getString(R.string.adMobTeste))
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    // Acompanha a reprodução do canto e inicia o temporizador de pausa quando ela termina
    private void createTimer2(final int time2) {

        // Cancela o temporizador existente
        if (mCountDownTimer2 != null) {
            mCountDownTimer2.cancel();
        }

        // Runs for at most 150 seconds, since methodPlayTreino passes 150, ticking every 50 ms; it
        // only watches playback, and onFinish does nothing, so a song longer than this never hands
        // over to the pause timer.
        mCountDownTimer2 = new CountDownTimer(time2 * 1000, 50) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("millisUntilFinished2", String.valueOf(millisUntilFinished));
                // Rounds up, so a remainder of 2300 ms gives 3, and 50 ms gives 1; zero is never
                // shown while ticking.
                mTimeRemaining2 = (millisUntilFinished / 1000) + 1;
                // A null player also counts as not playing, so the pause timer starts once the
                // song ends or the player has been cleared; the null check on mCountDownTimer
                // stops a second pause timer being created on each 50 ms tick.
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    Log.e("media play ", "Não tocando");
                    Log.e("media", String.valueOf(mediaPlayer));
                    if (mCountDownTimer == null) {
                        createTimer(timer);
                        // Cancelling here stops the watch timer, but createTimer's onFinish calls
                        // start() on this same object again, so the cycle alternates between play
                        // and pause until the stop branch nulls both timers.
                        mCountDownTimer2.cancel();
                    }
                } else {
                    Log.e("media play ", "tocando");
                    // Positions 6 and 7 are the chamado entries in the spinner, so they show the
                    // calling text instead of the playing text.
                    if (itemEscolhido == 6 || itemEscolhido == 7) {
                        fillTextView(R.id.text_time, "( ( ( " + getString(R.string.ischamando) + " ) ) ) ");
                    } else {
                        fillTextView(R.id.text_time, "( ( ( " + getString(R.string.isplayer) + "  ) ) ) ");
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer2.start();
    }

    private void createTimer(final int time) {

        // Cancela o temporizador existente
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // time is the user's pause in seconds; for example 10 gives 10000 ms, updated every 50 ms.
        mCountDownTimer = new CountDownTimer(time * 1000L, 50) {

            // Updates the TextView with the left time
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("millisUntilFinished1 ", String.valueOf(millisUntilFinished));
                mTimeRemaining = (millisUntilFinished / 1000) + 1;
                fillTextView(R.id.text_time, "( " + mTimeRemaining + " )");
            }

            // When the countdown is complete, play the audio again and restart the second timer
            @Override
            public void onFinish() {
                // The else branch is also reached when mediaPlayer is null, which throws here; the
                // catch then runs the same cleanup as the lines below it and returns.
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        Log.e("Ops!", "mediaplayer NULL");
                    } else {
                        mediaPlayer.start();
                    }
                } catch (NullPointerException ex) {
                    Log.e("NullPointerException", String.valueOf(ex));
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                    mCountDownTimer2.start();
                    return;
                }
                // mCountDownTimer must be null before mCountDownTimer2 restarts, since its tick
                // only creates a new pause timer when this field is null.
                mCountDownTimer.cancel();
                mCountDownTimer = null;
                mCountDownTimer2.start();
            }

        };

        mCountDownTimer.start();

    }

    private void methodPlayTreino(int codeCanto) {
        // A null player means nothing is running, so this click starts a session; otherwise the
        // same button acts as stop.
        if (mediaPlayer == null) {
            String value = editText.getText().toString();

            // Verifica caso o texto EditText esteja vazio
            if (editText.getText().length() == 0) {
                editText.setError(getString(R.string.edittext_vazio));
            } else if (Integer.parseInt(value) < 1) {
                editText.setError(getString(R.string.valor_maior_zero));
            } else {
                //Chamando o método para esconder o teclado
                myEsconderTeclado();
                //Chamando o método para criar mediaplayer
                methodMediaCreaterTreino(codeCanto);
                //Atribui a string parar
                BackgroundButtonStopTreino(player);
                //Salva o valor do editText em int
                timer = Integer.parseInt(value);
                //Chama o método createTimer2() para acompanhar a reprodução
                createTimer2(150);
            }

        } else {
            // Both blocks stop the player and reset the button, because either timer may be the
            // one running at the moment of the click.
            if (mCountDownTimer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                BackgroundButtonStartTreino(player);
                fillTextView(R.id.text_time, "");
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }

            if (mCountDownTimer2 != null) {
                // Null-checked because the block above may already have cleared the player.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
                mediaPlayer = null;
                BackgroundButtonStartTreino(player);
                fillTextView(R.id.text_time, "");
                mCountDownTimer2.cancel();
                mCountDownTimer2 = null;

            }
        }

    }

    //Método responsável em esconder o teclado virtual
    private void myEsconderTeclado() {
        //Esconder o teclado virtual assim que o botão for clicado
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    //Método em que realiza ou não ação ao selecionar um item da lista
    private void methodClick() {
        //Método com várias condicionais
        switch (itemEscolhido) {
            case 0:
                //Cria um Toast
                Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.escolha_canto), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, -400);
                toast.show();
                break;

            case 1:
                methodPlayTreino(R.raw.canto_campainha);
                break;

            case 2:
                methodPlayTreino(R.raw.canto_classico);
                break;

            case 3:
                methodPlayTreino(R.raw.canto_flauta);
                break;

            case 4:
                methodPlayTreino(R.raw.canto_salsa);
                break;

            case 5:
                methodPlayTreino(R.raw.canto_liso);
                break;

            case 6:
                methodPlayTreino(R.raw.chamado1);
                break;

            case 7:
                methodPlayTreino(R.raw.chamado2);
                break;

            // Reached only if the id falls outside 0 to 7, which the adapter list above does not
            // produce.
            default:
                //Cria um Toast
                Toast toasta1 = Toast.makeText(getApplicationContext(), "Escolha um canto", Toast.LENGTH_LONG);
                toasta1.setGravity(Gravity.CENTER, 0, -400);
                toasta1.show();
        }
    }

    //Método para criar o mediaplayer
    private void methodMediaCreaterTreino(int codeAudio) {
        // Each call replaces the field without releasing the previous player; the only caller
        // reaches this only when the field is null.
        mediaPlayer = MediaPlayer.create(this, codeAudio);
        mediaPlayer.start();
    }

    //Método responsável em alterar o background do botão enquanto estiver em execução
    private void BackgroundButtonStopTreino(Button button) {
        button.setBackgroundResource(R.drawable.rounded_stop);
        button.setText("Parar");
    }

    private void BackgroundButtonStartTreino(Button button) {
        button.setBackgroundResource(R.drawable.bordas);
        button.setText("Começar");
    }


    // Cria um metodo público passando dois parâmetros.
    // Um para definir a partir de qual TextView queremos alterar.
    // E o segundo é justamente a string, texto, que queremos mostrar no aplciativo
    public void fillTextView(int textViewId, String text) {
        ((TextView) findViewById(textViewId)).setText(text);

    }

    @Override
    protected void onPause() {
        Log.e("Ciclo vida", "onPause");
        // Only a playing player is stopped and cleared; the watch timer keeps running, so it will
        // see a null player and begin a pause. A pause timer already running is cancelled here
        // and started again in onResume, so the song is not replayed while the screen is away.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCountDownTimer != null) mCountDownTimer.start();
    }

    @Override
    protected void onStop() {
        Log.e("Ciclo vida", "onStop");
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Mostrar AD anuncio Interstitial
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // Both timers are cancelled before finishing so their ticks stop touching the views of a
        // closed screen.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        if (mCountDownTimer2 != null) mCountDownTimer2.cancel();
        finish();
    }
}
