/*
 * Covers the two training screens: TimerTreinoSpinner2, and the earlier TimerTreinoSpinner. open
 * builds a screen from an explicit intent the manifest must resolve, and begin chooses a row,
 * types the pause and clicks start. With one-second songs, TimerTreinoSpinner2 plays the song,
 * counts "( N )" down to "( 1 )" once a second, and replays the same player, so one cycle lasts N
 * + 1 seconds. The earlier screen replays every N seconds counted from the song's start and
 * refuses a pause of 6. Other tests check stopping, back, and leaving and coming back mid-cycle.
 */
package mobile.fibra.canarybelga;

import static mobile.fibra.canarybelga.MainActivityTest.SONGS;
import static mobile.fibra.canarybelga.MainActivityTest.background;
import static mobile.fibra.canarybelga.MainActivityTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The two training screens: a song, a pause of N seconds, the song again, until stopped. */
@RunWith(RobolectricTestRunner.class)
public class TreinoTest {

    private final List<MediaPlayer> players = new ArrayList<>();
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private Button start;
    private EditText pause;
    private TextView time;

    @Before
    public void setUp() {
        // The host's media setup: every raw file is a one-second sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private void open(Class<? extends Activity> screen) {
        // Started by an explicit intent, as Android would: the manifest must declare the screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Fails when the manifest does not declare the screen, which a direct buildActivity alone
        // would not detect.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        controller = Robolectric.buildActivity(screen, intent).setup();
        activity = controller.get();
        start = activity.findViewById(R.id.btn_comecar);
        pause = activity.findViewById(R.id.edit_valor);
        time = activity.findViewById(R.id.text_time);
    }

    private void begin(int row, String seconds) {
        // choose idles the looper, so the row is selected before the pause is typed and start is
        // clicked.
        choose(activity.findViewById(R.id.spinner2), row);
        pause.setText(seconds);
        start.performClick();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text() {
        return time.getText().toString();
    }

    @Test
    public void treinoPlaysPausesCountingDownAndReplaysUntilStopped() {
        open(TimerTreinoSpinner2.class);
        // Traced with N = 2: the song plays until 1.0 s, the count shows "( 2 )" at 1.1 s and "( 1
        // )" at 2.1 s, and the song plays again by 3.1 s.
        begin(2, "2");
        MediaPlayer player = players.get(0);
        assertEquals(R.raw.canto_classico, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertEquals("Parar", start.getText().toString());
        assertEquals(R.drawable.rounded_stop, background(start));

        idle(100);
        assertTrue(text().contains(activity.getString(R.string.isplayer)));
        idle(1000);
        assertFalse(player.isPlaying());
        assertEquals("( 2 )", text());
        idle(1000);
        assertEquals("( 1 )", text());
        idle(1000);
        assertTrue(player.isPlaying());
        // The replay restarts the first player rather than creating a second one.
        assertEquals(1, players.size());
        idle(100);
        assertTrue(text().contains(activity.getString(R.string.isplayer)));
        idle(1000);
        assertEquals("( 2 )", text());

        // Stopping clears the text and restores the label and the bordas background, and 5 more
        // idle seconds show that no timer is left running.
        start.performClick();
        assertFalse(player.isPlaying());
        assertEquals("", text());
        assertEquals("Começar", start.getText().toString());
        assertEquals(R.drawable.bordas, background(start));
        idle(5000);
        assertFalse(player.isPlaying());
        assertEquals("", text());
    }

    @Test
    public void treinoPlaysTheSongOfEachRowAndCallsTheChamados() {
        open(TimerTreinoSpinner2.class);
        for (int row = 1; row <= 7; row++) {
            begin(row, "3");
            assertEquals(SONGS[row - 1], shadowOf(players.get(row - 1)).getSourceResId());
            idle(100);
            // Rows 6 and 7, chamado1 and chamado2, show ischamando while they play, and the song
            // rows show isplayer.
            int label = row >= 6 ? R.string.ischamando : R.string.isplayer;
            assertTrue(text(), text().contains(activity.getString(label)));
            // Each run is stopped before the next row starts, so players.get(row - 1) is the one
            // created for this row.
            start.performClick();
        }
    }

    @Test
    public void treinoRefusesAnEmptyOrZeroPauseAndAMissingSong() {
        open(TimerTreinoSpinner2.class);
        // An empty pause, a zero pause and the empty row each stop the start before any player is
        // created.
        begin(3, "");
        assertEquals(activity.getString(R.string.edittext_vazio), pause.getError().toString());
        begin(3, "0");
        assertEquals(activity.getString(R.string.valor_maior_zero), pause.getError().toString());
        begin(0, "5");
        assertEquals(activity.getString(R.string.escolha_canto), ShadowToast.getTextOfLatestToast());
        assertTrue(players.isEmpty());
    }

    @Test
    public void treinoBackStopsTheSongAndBothTimers() {
        open(TimerTreinoSpinner2.class);
        begin(1, "1");
        // Back must finish the screen, stop the song and clear the text within 0.1 s; 10 more
        // seconds show that neither the song timer nor the count timer replays it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(players.get(0).isPlaying());
        idle(100);
        assertEquals("", text());
        idle(10000);
        assertFalse(players.get(0).isPlaying());
    }

    @Test
    public void treinoLeftWhileASongPlaysKeepsCountingWithoutThePlayer() {
        open(TimerTreinoSpinner2.class);
        begin(4, "2");
        idle(300);
        // Left 0.3 s into the song: stop() ends playback, but the count timer keeps running
        // without the player.
        controller.pause().stop();
        assertFalse(players.get(0).isPlaying());
        idle(5000);
        // Five seconds on, either count is accepted, because the test does not fix where in the
        // cycle the count is at that moment.
        assertTrue(text(), text().matches("\\( [12] \\)"));
    }

    @Test
    public void treinoLeftDuringThePauseReplaysOnlyAfterComingBack() {
        open(TimerTreinoSpinner2.class);
        begin(3, "2");
        idle(1100);
        assertEquals("( 2 )", text());
        // Left at 1.1 s during the pause: the replay due at about 3.1 s must not happen while the
        // screen is away.
        controller.pause().stop();
        idle(2500);
        assertFalse(players.get(0).isPlaying());
        // After coming back, nothing plays for the first second, and the song plays within 2.1
        // seconds of the return, not at once.
        controller.restart().resume();
        idle(1000);
        assertFalse(players.get(0).isPlaying());
        idle(1100);
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void earlierTreinoReplaysEveryNSecondsUntilStopped() {
        open(TimerTreinoSpinner.class);
        // Traced with N = 7: "( ( ( 7 ) ) )" at 0.1 s, the song over and "( ( ( 6 ) ) )" at 1.1 s,
        // and the song playing again with the count back at 7 at 7.1 s, seven seconds after the
        // first start.
        begin(5, "7");
        MediaPlayer player = players.get(0);
        assertEquals(R.raw.canto_liso, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertEquals(activity.getString(R.string.textStop), start.getText().toString());
        idle(100);
        assertEquals("( ( ( 7 ) ) )", text());
        idle(1000);
        assertFalse(player.isPlaying());
        assertEquals("( ( ( 6 ) ) )", text());
        idle(6000);
        assertTrue(player.isPlaying());
        assertEquals("( ( ( 7 ) ) )", text());

        start.performClick();
        assertFalse(player.isPlaying());
        assertEquals(activity.getString(R.string.comecar_treino), start.getText().toString());
        // Stopping leaves "0 " in the text and restores the start label; 10 more seconds show that
        // no replay is left pending.
        assertEquals("0 ", text());
        idle(10000);
        assertFalse(player.isPlaying());
    }

    @Test
    public void earlierTreinoRefusesAnEmptyOrShortPause() {
        open(TimerTreinoSpinner.class);
        begin(1, "");
        assertEquals(activity.getString(R.string.edittext_vazio), pause.getError().toString());
        // A pause of 6 is refused: no player is created and the label still reads comecar_treino.
        begin(1, "6");
        assertTrue(players.isEmpty());
        assertEquals(activity.getString(R.string.comecar_treino), start.getText().toString());
    }

    @Test
    public void earlierTreinoLeftPlaysNothingUntilComingBack() {
        open(TimerTreinoSpinner.class);
        begin(1, "7");
        idle(1500);
        // Left 1.5 s into a 7-second cycle and kept away past the 7-second mark, so the due replay
        // is skipped while the screen is away.
        controller.pause().stop();
        idle(7000);
        assertFalse(players.get(0).isPlaying());
        controller.restart().resume();
        // Unlike TimerTreinoSpinner2, this screen plays at once on coming back, and a new 7-second
        // cycle is counted from that moment.
        assertTrue(players.get(0).isPlaying());
        idle(1100);
        assertFalse(players.get(0).isPlaying());
        idle(6000);
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void earlierTreinoBackStopsTheSong() {
        open(TimerTreinoSpinner.class);
        begin(7, "8");
        // Back finishes the screen and stops the song, and 10 idle seconds, more than one 8-second
        // cycle, show that no replay follows.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(players.get(0).isPlaying());
        idle(10000);
        assertFalse(players.get(0).isPlaying());
    }
}
