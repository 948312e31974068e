/*
 * Drives MainActivity under Robolectric while collecting, in creation order, every MediaPlayer it
 * creates, so the last entry belongs to the latest play click. The tests check that play loops the
 * chosen row's song and that a second click ends that player and restores the button. They also
 * check that row 0 only shows a toast, that pausing the screen or opening training ends a playing
 * song, that the share button opens a chooser wrapped around a send intent, and that the spinner
 * rows have the right content. TreinoTest reuses SONGS, choose and background.
 */
package mobile.fibra.canarybelga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs: play, pause, training, share and the spinner's rows. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Raw files in the order of the spinner rows 1 to 7, as canto1..canto7 name them. */
    static final int[] SONGS = {R.raw.canto_campainha, R.raw.canto_classico, R.raw.canto_flauta,
            R.raw.canto_salsa, R.raw.canto_liso, R.raw.chamado1, R.raw.chamado2};

    /**
     * Filled by the create listener; JUnit makes a new test instance for each test, so the list
     * always starts empty.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Button play;

    @Before
    public void setUp() {
        // The host's media setup: every raw file is a one-second sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The create listener is static on ShadowMediaPlayer, so setUp sets it again before each
        // test builds the activity.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // setup() runs create, start and resume, so the views and the spinner adapter exist before
        // the tests look them up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        play = activity.findViewById(R.id.btn_play);
    }

    static void choose(Spinner spinner, int row) {
        spinner.setSelection(row);
        // Runs what is queued on the paused main looper, so a selection callback posted there has
        // run before the caller clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int background(View view) {
        // Gives the resource id the background was inflated from, so it can be compared directly
        // with R.drawable values.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void playLoopsTheChosenSongAndPlayAgainStopsIt() {
        assertNull(ShadowDialog.getLatestDialog());
        Spinner spinner = activity.findViewById(R.id.spinner);
        for (int row = 1; row <= 7; row++) {
            choose(spinner, row);
            play.performClick();
            MediaPlayer player = players.get(players.size() - 1);
            // Each play click creates a new player: after row n exactly n players exist, which
            // shows that a stopped player is not reused.
            assertEquals(row, players.size());
            assertEquals(SONGS[row - 1], shadowOf(player).getSourceResId());
            assertTrue(player.isLooping());
            assertTrue(player.isPlaying());
            assertEquals(activity.getString(R.string.textStop), play.getText().toString());
            assertEquals(R.drawable.rounded_stop, background(play));

            play.performClick();
            assertFalse(player.isPlaying());
            // END is the shadow's state after release, so the second click releases the player
            // rather than only pausing it.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
            assertEquals(activity.getString(R.string.textPlay), play.getText().toString());
            assertEquals(R.drawable.roundedbutton_player, background(play));
        }
    }

    @Test
    public void playWithTheEmptyRowOnlyAsksForASong() {
        // Row 0 is the empty row, so play must ask for a song and create no player.
        play.performClick();
        assertEquals(activity.getString(R.string.escolha_canto), ShadowToast.getTextOfLatestToast());
        assertTrue(players.isEmpty());
    }

    @Test
    public void leavingTheScreenReleasesAPlayingSong() {
        choose(activity.findViewById(R.id.spinner), 2);
        play.performClick();
        // pause() runs onPause, which must release the playing player and put the play label back.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(activity.getString(R.string.textPlay), play.getText().toString());
    }

    @Test
    public void treinoOpensTheTrainingScreenAndStopsTheSong() {
        choose(activity.findViewById(R.id.spinner), 6);
        play.performClick();
        activity.findViewById(R.id.btn_treino).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimerTreinoSpinner2.class.getName(), started.getComponent().getClassName());
        // Opening training also ends the song from row 6 that was playing, and it resets the
        // button.
        assertFalse(players.get(0).isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(activity.getString(R.string.textPlay), play.getText().toString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        activity.findViewById(R.id.fab).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, and the store link is read from
        // that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=mobile.fibra.canarybelga",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void spinnerRowsShowTheLogoAndTheSongName() {
        Spinner spinner = activity.findViewById(R.id.spinner);
        android.widget.SpinnerAdapter adapter = spinner.getAdapter();
        // Eight rows: the empty row plus the seven songs of SONGS.
        assertEquals(8, adapter.getCount());
        String[] names = {activity.getString(R.string.spinner_vazio), activity.getString(R.string.canto1),
                activity.getString(R.string.canto7)};
        // Row 0 and rows 1 and 7 cover the empty row and the first and last songs, with names
        // giving the expected text for each.
        int[] rows = {0, 1, 7};
        for (int i = 0; i < rows.length; i++) {
            // The closed view and the drop-down view are each checked for the logo and the name.
            for (View row : new View[] {adapter.getView(rows[i], null, spinner), adapter.getDropDownView(rows[i], null, spinner)}) {
                ImageView image = row.findViewById(R.id.imagespinner);
                assertEquals(R.mipmap.logo, shadowOf(image.getDrawable()).getCreatedFromResId());
                assertEquals(names[i], ((TextView) row.findViewById(R.id.textspinner)).getText().toString());
            }
        }
    }
}
