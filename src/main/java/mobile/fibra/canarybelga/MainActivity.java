/*
 * Runs the main screen, where the user picks one of seven songs in a spinner and toggles looping
 * playback of it with one button. The spinner stores its choice in itemEscolhido, methodClick maps
 * that choice to a raw audio resource, and methodPlayer either starts a new MediaPlayer or stops
 * the one in mediaPlayer, switching the button between its play and stop faces. A null mediaPlayer
 * means nothing is playing. The Treino button, onPause and onDestroy each release a playing player
 * and clear the field. The floating button shares a store link, and onCreate also starts an update
 * check.
 */
package mobile.fibra.canarybelga;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.github.javiersantos.appupdater.AppUpdater;

import java.util.ArrayList;

public class MainActivity extends NativeActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Null whenever no song is playing. methodPlayer creates it on one tap and releases and clears
     * it on the next, and the player button's face follows that state.
     */
    private MediaPlayer mediaPlayer;

    private Button player;
    private Button treino;
    private Spinner sp;
    private FloatingActionButton fab;
    /**
     * Spinner id of the current choice, which is the same as its position. 0 is the empty
     * placeholder row and 1 to 7 are the songs.
     */
    private int itemEscolhido;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_float);

        // Must run before the listeners below are attached, because fab, player and treino stay
        // null until these lookups fill them.
        myInstances();

        // Starts the AppUpdater library's check for a newer release of the app, with its default
        // settings.
        new AppUpdater(this)
                .start();
        //check for botao flutuante
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareIt();
            }
        });

        //******************************** SPINNER *****************************************
        ArrayList<ItemData> list = new ArrayList<ItemData>();
        // Row 0 is the placeholder, so the songs take positions 1 to 7, which are the cases
        // methodClick handles.
        list.add(new ItemData(getString(R.string.spinner_vazio), R.mipmap.logo));
        list.add(new ItemData(getString(R.string.canto1), R.mipmap.logo));
        list.add(new ItemData(getString(R.string.canto2), R.mipmap.logo));
        list.add(new ItemData(getString(R.string.canto3), R.mipmap.logo));
        list.add(new ItemData(getString(R.string.canto4), R.mipmap.logo));
        list.add(new ItemData(getString(R.string.canto5), R.mipmap.logo));
        list.add(new ItemData(getString(R.string.canto6), R.mipmap.logo));
        list.add(new ItemData(getString(R.string.canto7), R.mipmap.logo));

        sp = findViewById(R.id.spinner);


        SpinnerAdapter adapter = new SpinnerAdapter(this, R.layout.spinner_layout, R.id.textspinner, list);
        sp.setAdapter(adapter);
        // The activity itself receives selections, so each pick lands in itemEscolhido before the
        // play button reads it.
        sp.setOnItemSelectedListener(this);

        //****************************************************************************************
        //Click Listener Play
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               methodClick();
            }
        });

        //Click Listener Treino
        treino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the training screen while this activity stays on the back stack.
                startActivity(new Intent(getApplicationContext(), TimerTreinoSpinner2.class));

                // Playback is stopped and the button reset here as well, so the song does not run
                // on under the training screen. A player that exists but is not playing is left as
                // it is.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        player.setBackgroundResource(R.drawable.roundedbutton_player);
                        player.setText(R.string.textPlay);
                    }
                }
            }
        });
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // ArrayAdapter reports each row's position as its id, so picking the third row gives 2,
        // which methodClick turns into canto_classico.
        itemEscolhido = (int) id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // Atribuição de valores aos objetos
    private void myInstances() {
        player = findViewById(R.id.btn_play);
        treino = findViewById(R.id.btn_treino);
        sp = findViewById(R.id.spinner);
        fab = findViewById(R.id.fab);
    }

    //******************************** SPINNER *****************************************

    public void mPlayAudio() {
        if (itemEscolhido == 0) {

           Toast t = Toast.makeText(getApplicationContext(), R.string.escolha_canto, Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, 0, -400); // Apresentaçã ao centro da toast
            t.show();

        } else if (itemEscolhido == 1) {

            if(mediaPlayer ==null) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.canto_campainha);   //Pegar objeto e criar o metodo create seguindo de objeto implicito
                mediaPlayer.setLooping(true);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mp) {
                        mp.start();
                    }
                });

                player.setBackgroundResource(R.drawable.rounded_stop);
                player.setText(R.string.textStop);
            }
            else {
                mediaPlayer.stop();
                mediaPlayer= null;

                player.setBackgroundResource(R.drawable.roundedbutton_player);
                player.setText(R.string.textPlay);
           }

        } else if (itemEscolhido == 2) {

            if(mediaPlayer ==null) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.canto_classico);   //Pegar objeto e criar o metodo create seguindo de objeto implicito

                mediaPlayer.setLooping(true);
                mediaPlayer.start();

                player.setBackgroundResource(R.drawable.rounded_stop);
                player.setText(R.string.textStop);

          }  else  {
                mediaPlayer.stop();
                mediaPlayer= null;

                player.setBackgroundResource(R.drawable.roundedbutton_player);
                player.setText(R.string.textPlay);
           }

        } else if (itemEscolhido == 3) {

                if(mediaPlayer ==null) {
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.canto_flauta);   //Pegar objeto e criar o metodo create seguindo de objeto implicito

                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();

                    player.setBackgroundResource(R.drawable.rounded_stop);
                    player.setText(R.string.textStop);

                }  else  {
                    mediaPlayer.stop();
                    mediaPlayer= null;

                    player.setBackgroundResource(R.drawable.roundedbutton_player);
                    player.setText(R.string.textPlay);
                 }

        } else if (itemEscolhido == 4) {

                if(mediaPlayer ==null) {
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.canto_liso);   //Pegar objeto e criar o metodo create seguindo de objeto implicito

                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();

                    player.setBackgroundResource(R.drawable.rounded_stop);
                    player.setText(R.string.textStop);

                }  else  {
                    mediaPlayer.stop();
                    mediaPlayer= null;

                    player.setBackgroundResource(R.drawable.roundedbutton_player);
                    player.setText(R.string.textPlay);
                 }

        }  else if (itemEscolhido == 5) {

                if(mediaPlayer ==null) {
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.canto_salsa);   //Pegar objeto e criar o metodo create seguindo de objeto implicito

                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();

                    player.setBackgroundResource(R.drawable.rounded_stop);
                    player.setText(R.string.textStop);

                }  else  {
                    mediaPlayer.stop();
                    mediaPlayer= null;

                    player.setBackgroundResource(R.drawable.roundedbutton_player);
                    player.setText(R.string.textPlay);
                 }

        } else if (itemEscolhido == 6) {

                if(mediaPlayer ==null) {
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.chamado1);   //Pegar objeto e criar o metodo create seguindo de objeto implicito

                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();

                    player.setBackgroundResource(R.drawable.rounded_stop);
                    player.setText(R.string.textStop);

                }  else  {
                    mediaPlayer.stop();
                    mediaPlayer= null;

                    player.setBackgroundResource(R.drawable.roundedbutton_player);
                    player.setText(R.string.textPlay);
                 }


        } else if (itemEscolhido == 7) {

                if(mediaPlayer ==null) {
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.chamado2);   //Pegar objeto e criar o metodo create seguindo de objeto implicito

                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();


                    player.setBackgroundResource(R.drawable.rounded_stop);
                    player.setText(R.string.textStop);

                }  else  {
                    mediaPlayer.stop();
                    mediaPlayer= null;

                    player.setBackgroundResource(R.drawable.roundedbutton_player);
                    player.setText(R.string.textPlay);
                 }
        }
    }

    //******************************** SPINNER_METODOS *****************************************

    //Funçao para compartilhar link da aplicaçao com amigos
    private void shareIt() {
        // Shares a plain-text link to this app's Play Store page, built from the package name so
        // it always points at the installed app.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "AndroidSolved");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // The chooser lets the user pick the target app each time, even if a default handler for
        // text is set.
        startActivity(Intent.createChooser(sharingIntent, "Share "));
    }


    /**
     * Turns the selection into a raw audio resource and hands it to methodPlayer. Position 0, and
     * any value outside 0 to 7, shows the prompt to choose a song instead; for example position 3
     * plays canto_flauta.
     */
    private void methodClick(){
        switch (itemEscolhido) {
            case 0:
                Toast t = Toast.makeText(getApplicationContext(), getString(R.string.escolha_canto), Toast.LENGTH_LONG);
                // Centred on screen, then moved 400 pixels up from the centre.
                t.setGravity(Gravity.CENTER, 0, -400); // Apresentaçã ao centro da toast
                t.show();
                break;
            case 1:
                methodPlayer(R.raw.canto_campainha);
                break;
            case 2:
                methodPlayer(R.raw.canto_classico);
                break;
            case 3:
                methodPlayer(R.raw.canto_flauta);
                break;
            case 4:
                methodPlayer(R.raw.canto_salsa);
                break;

            case 5:
                methodPlayer(R.raw.canto_liso);
                break;
            case 6:
                methodPlayer(R.raw.chamado1);
                break;
            case 7:
                methodPlayer(R.raw.chamado2);
                break;
            default:
                Toast t1 = Toast.makeText(getApplicationContext(), getString(R.string.escolha_canto), Toast.LENGTH_LONG);
                t1.setGravity(Gravity.CENTER, 0, -400); // Apresentaçã ao centro da toast
                t1.show();
        }
    }

    //**********************METODOS_METODOS *************************************

    private void methodPlayer(int id){
        // Acts as a toggle. With no player, it creates one for the given song and shows the stop
        // face. With a playing player, it stops, releases and clears it and shows the play face,
        // whatever song is now selected. For example, while canto_classico plays, choosing row 5
        // and tapping only stops classico; a second tap starts canto_liso.
        if (mediaPlayer == null) {
            methodMedia(id);
            BackgroundButtonStop(player);
        } else if (mediaPlayer != null) {
            // A player that exists but is not playing is not touched here.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                BackgroundButtonStart(player);
            }
        }
    }


    /**
     * MediaPlayer.create returns a player that is already prepared, so start can follow at once.
     * Looping keeps the song repeating until methodPlayer or a lifecycle method stops it.
     */
    private void methodMedia(int id){
        mediaPlayer = MediaPlayer.create(this, id);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    /**
     * Gives the button its stop look and text while a song plays.
     */
    private void BackgroundButtonStop(Button button){
        button.setBackgroundResource(R.drawable.rounded_stop);
        button.setText(getString(R.string.textStop));
    }

    /**
     * Puts back the play look and text once playback has ended.
     */
    private void BackgroundButtonStart(Button button){
        button.setBackgroundResource(R.drawable.roundedbutton_player);
        button.setText(getString(R.string.textPlay));
    }

   // **********************CICLO DE VIDA**************************************

    @Override
    protected void onStart() {
        // Each lifecycle method logs its own name at error level under the CicloVida tag before
        // calling the superclass.
        Log.e("CicloVida: ", "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.e("CicloVida: ", "onStop");

        super.onStop();
    }

    @Override
    protected void onPause() {
        Log.e("CicloVida: ", "onPause");

        // Leaving the screen releases a playing song and resets the button, so after returning the
        // user sees the play face and the next tap creates a fresh player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

                mediaPlayer.release();
                mediaPlayer = null;

                BackgroundButtonStart(player);
            }
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        Log.e("CicloVida: ", "onRestart");

        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        Log.e("CicloVida: ", "onDestroy");
        // Frees a player that is still playing when the activity is destroyed.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        super.onDestroy();
    }
}
