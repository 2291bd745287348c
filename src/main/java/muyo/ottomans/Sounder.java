/*
 * Loads short audio clips into three SoundPool instances when constructed and offers one play
 * method per effect or voice group. Effect clips go to soundPool, ambient clips to ambientPool and
 * voice clips to talkPool. Each load returns a sound ID, which is kept in a field or appended to a
 * list. Voice methods pick a random ID from their list and play it once, at full volume or at a
 * per-group volume. An instance must be built with a Context before any play call, since the IDs
 * only exist after loading.
 */
package muyo.ottomans;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.Serializable;
import java.util.ArrayList;

public class Sounder implements Serializable {
    /**
     * Plays the ambient bird clip once (loop 0, rate 1) at 0.2 on both channels with priority 0.
     * It shares ambientPool's three streams only with the eagle clip.
     */
    public void playBird1() {
        ambientPool.play(streamIdBird1, 0.2f, 0.2f, 0, 0, 1);
    }

    public void playEagle1() {
        ambientPool.play(streamIdEagle1, 0.9f, 0.9f, 0, 0, 1);
    }

    /**
     * Effects pool: up to 10 clips can sound at once, and past that SoundPool stops a
     * lower-priority stream to make room. STREAM_MUSIC ties playback to the media volume.
     */
    SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    /**
     * Voice pool allows only three lines at once. Every voice call passes priority 1, so no voice
     * line outranks another.
     */
    SoundPool talkPool =new SoundPool(3, AudioManager.STREAM_MUSIC,0);
    /**
     * A separate pool means ambient clips never take a stream slot from effects or voices.
     */
    SoundPool ambientPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
    /**
     * In this class, only the constructor's load calls read it.
     */
    Context myContext;
    /**
     * These hold sound IDs returned by load, not stream IDs returned by play. Each must be played
     * on the same pool that loaded it.
     */
    int streamIdSwordHit, streamIdArrowFire, streamIdCannonFire, streamIdExplosion, streamIdDrawSword, streamIdHoldSword, streamIdBird1, streamIdEagle1;

    /**
     * Left and right volumes, in SoundPool's 0.0 to 1.0 range, for the 2-suffixed, 3-suffixed and
     * Halil voice groups. The unsuffixed Osman methods pass 1 instead.
     */
    float muyoVolume = 0.6f, mustafVolume = 0.45f, halilVolume = 0.6f;

    /**
     * Each list holds the talkPool sound IDs of one voice group, filled by the constructor. The
     * list's size sets the range of the random pick.
     */
    ArrayList<Integer> streamIdsOsmanMove = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsOsmanSelect = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsOsmanAttack = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsOsmanDie = new ArrayList<Integer>();

    ArrayList<Integer> streamIdsHalilMove = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsHalilSelect = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsHalilAttack = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsHalilDie = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsHalilFighting = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsHalilHelp = new ArrayList<Integer>();

    ArrayList<Integer> streamIdsOsmanMove2 = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsOsmanSelect2 = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsOsmanAttack2 = new ArrayList<Integer>();

    ArrayList<Integer> streamIdsOsmanMove3 = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsOsmanSelect3 = new ArrayList<Integer>();
    ArrayList<Integer> streamIdsOsmanAttack3 = new ArrayList<Integer>();

    /**
     * Each load returns its ID at once while decoding continues in the background. A play call
     * made before decoding ends can return 0 and produce no sound.
     */
    public Sounder(Context c) {
        myContext = c;
        streamIdSwordHit = soundPool.load(myContext, R.raw.klc2, 1);
        streamIdArrowFire = soundPool.load(myContext, R.raw.ok2, 1);
        streamIdCannonFire = soundPool.load(myContext, R.raw.top, 1);
        streamIdExplosion = soundPool.load(myContext, R.raw.explosion, 1);

        streamIdDrawSword = soundPool.load(myContext, R.raw.stancedrawsword, 1);
        streamIdHoldSword = soundPool.load(myContext, R.raw.stanceholdsword, 1);

        streamIdBird1 = ambientPool.load(myContext, R.raw.bird1, 1);
        streamIdEagle1 = ambientPool.load(myContext, R.raw.eagle1, 1);

        // Load order only fixes list indices; the random pick treats every entry alike. The lists
        // built here hold Select 6, Move 6 and Attack 3 IDs.
        streamIdsOsmanSelect.add(talkPool.load(myContext, R.raw.sec1, 1));
        streamIdsOsmanSelect.add(talkPool.load(myContext, R.raw.sec2, 1));
        streamIdsOsmanSelect.add(talkPool.load(myContext, R.raw.sec3, 1));
        streamIdsOsmanSelect.add(talkPool.load(myContext, R.raw.sec4, 1));
        streamIdsOsmanSelect.add(talkPool.load(myContext, R.raw.sec5, 1));
        streamIdsOsmanSelect.add(talkPool.load(myContext, R.raw.sec6, 1));

        streamIdsOsmanMove.add(talkPool.load(myContext, R.raw.yuru1, 1));
        streamIdsOsmanMove.add(talkPool.load(myContext, R.raw.yuru2, 1));
        streamIdsOsmanMove.add(talkPool.load(myContext, R.raw.yuru3, 1));
        streamIdsOsmanMove.add(talkPool.load(myContext, R.raw.yuru4, 1));
        streamIdsOsmanMove.add(talkPool.load(myContext, R.raw.yuru5, 1));
        streamIdsOsmanMove.add(talkPool.load(myContext, R.raw.yuru6, 1));

        streamIdsOsmanAttack.add(talkPool.load(myContext, R.raw.saldir1, 1));
        streamIdsOsmanAttack.add(talkPool.load(myContext, R.raw.saldir2, 1));
        streamIdsOsmanAttack.add(talkPool.load(myContext, R.raw.saldir3, 1));


        // The Halil lists hold Attack 6, Die 3, Fighting 4, Help 4, Move 5 and Select 8 IDs.
        streamIdsHalilAttack.add(talkPool.load(myContext, R.raw.halil_attack_00, 1));
        streamIdsHalilAttack.add(talkPool.load(myContext, R.raw.halil_attack_01, 1));
        streamIdsHalilAttack.add(talkPool.load(myContext, R.raw.halil_attack_02, 1));
        streamIdsHalilAttack.add(talkPool.load(myContext, R.raw.halil_attack_03, 1));
        streamIdsHalilAttack.add(talkPool.load(myContext, R.raw.halil_attack_04, 1));
        streamIdsHalilAttack.add(talkPool.load(myContext, R.raw.halil_attack_05, 1));


        streamIdsHalilDie.add(talkPool.load(myContext, R.raw.halil_die_00, 1));
        streamIdsHalilDie.add(talkPool.load(myContext, R.raw.halil_die_01, 1));
        streamIdsHalilDie.add(talkPool.load(myContext, R.raw.halil_die_02, 1));

        streamIdsHalilFighting.add(talkPool.load(myContext, R.raw.halil_fighting_00, 1));
        streamIdsHalilFighting.add(talkPool.load(myContext, R.raw.halil_fighting_01, 1));
        streamIdsHalilFighting.add(talkPool.load(myContext, R.raw.halil_fighting_02, 1));
        streamIdsHalilFighting.add(talkPool.load(myContext, R.raw.halil_fighting_03, 1));

        streamIdsHalilHelp.add(talkPool.load(myContext, R.raw.halil_help_00, 1));
        streamIdsHalilHelp.add(talkPool.load(myContext, R.raw.halil_help_01, 1));
        streamIdsHalilHelp.add(talkPool.load(myContext, R.raw.halil_help_02, 1));
        streamIdsHalilHelp.add(talkPool.load(myContext, R.raw.halil_help_03, 1));

        streamIdsHalilMove.add(talkPool.load(myContext, R.raw.halil_move_00, 1));
        streamIdsHalilMove.add(talkPool.load(myContext, R.raw.halil_move_01, 1));
        streamIdsHalilMove.add(talkPool.load(myContext, R.raw.halil_move_02, 1));
        streamIdsHalilMove.add(talkPool.load(myContext, R.raw.halil_move_03, 1));
        streamIdsHalilMove.add(talkPool.load(myContext, R.raw.halil_move_04, 1));

        streamIdsHalilSelect.add(talkPool.load(myContext, R.raw.halil_sec_00, 1));
        streamIdsHalilSelect.add(talkPool.load(myContext, R.raw.halil_sec_01, 1));
        streamIdsHalilSelect.add(talkPool.load(myContext, R.raw.halil_sec_02, 1));
        streamIdsHalilSelect.add(talkPool.load(myContext, R.raw.halil_sec_03, 1));
        streamIdsHalilSelect.add(talkPool.load(myContext, R.raw.halil_sec_04, 1));
        streamIdsHalilSelect.add(talkPool.load(myContext, R.raw.halil_sec_05, 1));
        streamIdsHalilSelect.add(talkPool.load(myContext, R.raw.halil_sec_06, 1));
        streamIdsHalilSelect.add(talkPool.load(myContext, R.raw.halil_sec_07, 1));

        // IDs in the 2-suffixed lists play at muyoVolume and IDs in the 3-suffixed lists at
        // mustafVolume.
        streamIdsOsmanSelect2.add(talkPool.load(myContext, R.raw.muyosec1, 1));
        streamIdsOsmanSelect2.add(talkPool.load(myContext, R.raw.muyosec2, 1));
        streamIdsOsmanSelect2.add(talkPool.load(myContext, R.raw.muyosec3, 1));

        streamIdsOsmanSelect3.add(talkPool.load(myContext, R.raw.mustafsec1,1));
        streamIdsOsmanSelect3.add(talkPool.load(myContext, R.raw.mustafsec2,1));
        streamIdsOsmanSelect3.add(talkPool.load(myContext, R.raw.mustafsec3,1));

        streamIdsOsmanMove2.add(talkPool.load(myContext, R.raw.muyomove1,1));
        streamIdsOsmanMove2.add(talkPool.load(myContext, R.raw.moyomove2,1));

        streamIdsOsmanMove3.add(talkPool.load(myContext, R.raw.mustafmove1,1));
        streamIdsOsmanMove3.add(talkPool.load(myContext, R.raw.mustafmove2,1));
        streamIdsOsmanMove3.add(talkPool.load(myContext, R.raw.mustafmove3,1));

        streamIdsOsmanAttack2.add(talkPool.load(myContext, R.raw.muyosaldir1,1));
        streamIdsOsmanAttack2.add(talkPool.load(myContext, R.raw.muyosaldir2,1));
        streamIdsOsmanAttack2.add(talkPool.load(myContext, R.raw.muyosaldir3,1));

        streamIdsOsmanAttack3.add(talkPool.load(myContext, R.raw.mustafsaldir1,1));
        streamIdsOsmanAttack3.add(talkPool.load(myContext, R.raw.mustafsaldir2,1));
        streamIdsOsmanAttack3.add(talkPool.load(myContext, R.raw.mustafsaldir3,1));


        // The four IDs in streamIdsOsmanDie play at full volume through playOsmanDie.
        streamIdsOsmanDie.add(talkPool.load(myContext, R.raw.geber1, 1));
        streamIdsOsmanDie.add(talkPool.load(myContext, R.raw.geber2, 1));
        streamIdsOsmanDie.add(talkPool.load(myContext, R.raw.geber3, 1));
        streamIdsOsmanDie.add(talkPool.load(myContext, R.raw.geber4, 1));
    }

    public void playOsmanMove() {
        // Math.random() lies in [0, 1), so truncating random times size gives an index from 0 to
        // size-1. For example, with six IDs, 0.99 * 6 = 5.94 truncates to 5.
        int selected = (int) (Math.random() * streamIdsOsmanMove.size());


        // The index equals size only when the list is empty (0 * 0 = 0), so this check avoids a
        // get that would throw. The play call uses full volume on both channels, priority 1, loop
        // 0 (play once) and rate 1 (normal speed).
        if (selected != streamIdsOsmanMove.size())
            talkPool.play(streamIdsOsmanMove.get(selected), 1, 1, 1, 0, 1);
    }

    public void playOsmanAttack() {
        // With three IDs, 0.5 * 3 = 1.5 truncates to index 1.
        int selected = (int) (Math.random() * streamIdsOsmanAttack.size());
        if (selected != streamIdsOsmanAttack.size())
            talkPool.play(streamIdsOsmanAttack.get(selected), 1, 1, 1, 0, 1);
    }

    public void playOsmanSelect() {
        // This uses the same pick-and-guard pattern over the six select IDs.
        int selected = (int) (Math.random() * streamIdsOsmanSelect.size());
        if (selected != streamIdsOsmanSelect.size())
            talkPool.play(streamIdsOsmanSelect.get(selected), 1, 1, 1, 0, 1);
    }

    public void playOsmanDie() {
        // Each of the four die IDs comes up with probability 1/4.
        int selected = (int) (Math.random() * streamIdsOsmanDie.size());
        if (selected != streamIdsOsmanDie.size())
            talkPool.play(streamIdsOsmanDie.get(selected), 1, 1, 1, 0, 1);
    }

    public void playOsmanMove2() {
        // With two IDs, a random value below 0.5 picks index 0 and any other value picks index 1.
        // Both channels play at muyoVolume (0.6).
        int selected = (int) (Math.random() * streamIdsOsmanMove2.size());
        if (selected != streamIdsOsmanMove2.size())
            talkPool.play(streamIdsOsmanMove2.get(selected), muyoVolume, muyoVolume, 1, 0, 1);
    }

    public void playOsmanAttack2() {
        // This uses muyoVolume over three attack IDs.
        int selected = (int) (Math.random() * streamIdsOsmanAttack2.size());
        if (selected != streamIdsOsmanAttack2.size())
            talkPool.play(streamIdsOsmanAttack2.get(selected), muyoVolume, muyoVolume, 1, 0, 1);
    }


    public void playOsmanSelect2() {
        // This uses muyoVolume over three select IDs.
        int selected = (int) (Math.random() * streamIdsOsmanSelect2.size());
        if (selected != streamIdsOsmanSelect2.size())
            talkPool.play(streamIdsOsmanSelect2.get(selected), muyoVolume, muyoVolume, 1, 0, 1);
    }

    public void playOsmanMove3() {
        // Both channels play at mustafVolume (0.45), the quietest of the three voice volumes.
        int selected = (int) (Math.random() * streamIdsOsmanMove3.size());
        if (selected != streamIdsOsmanMove3.size())
            talkPool.play(streamIdsOsmanMove3.get(selected), mustafVolume, mustafVolume, 1, 0, 1);
    }

    public void playOsmanAttack3() {
        // This uses mustafVolume over three attack IDs.
        int selected = (int) (Math.random() * streamIdsOsmanAttack3.size());
        if (selected != streamIdsOsmanAttack3.size())
            talkPool.play(streamIdsOsmanAttack3.get(selected), mustafVolume, mustafVolume, 1, 0, 1);
    }

    public void playOsmanSelect3() {
        // This uses mustafVolume over three select IDs.
        int selected = (int) (Math.random() * streamIdsOsmanSelect3.size());
        if (selected != streamIdsOsmanSelect3.size())
            talkPool.play(streamIdsOsmanSelect3.get(selected), mustafVolume, mustafVolume, 1, 0, 1);
    }

    public void playHalilSelect() {
        // With eight IDs, each one comes up about one time in eight. Both channels play at
        // halilVolume (0.6).
        int selected = (int) (Math.random() * streamIdsHalilSelect.size());
        if (selected != streamIdsHalilSelect.size())
            talkPool.play(streamIdsHalilSelect.get(selected), halilVolume, halilVolume, 1, 0, 1);
    }

    public void playHalilAttack() {
        // This uses halilVolume over six attack IDs.
        int selected = (int) (Math.random() * streamIdsHalilAttack.size());
        if (selected != streamIdsHalilAttack.size())
            talkPool.play(streamIdsHalilAttack.get(selected), halilVolume, halilVolume, 1, 0, 1);
    }

    public void playHalilMove() {
        // This uses halilVolume over five move IDs.
        int selected = (int) (Math.random() * streamIdsHalilMove.size());
        if (selected != streamIdsHalilMove.size())
            talkPool.play(streamIdsHalilMove.get(selected), halilVolume, halilVolume, 1, 0, 1);
    }

    public void playHalilDie() {
        // This uses halilVolume over three die IDs.
        int selected = (int) (Math.random() * streamIdsHalilDie.size());
        if (selected != streamIdsHalilDie.size())
            talkPool.play(streamIdsHalilDie.get(selected), halilVolume, halilVolume, 1, 0, 1);
    }

    public void playHalilFighting() {
        // This uses halilVolume over four fighting IDs.
        int selected = (int) (Math.random() * streamIdsHalilFighting.size());
        if (selected != streamIdsHalilFighting.size())
            talkPool.play(streamIdsHalilFighting.get(selected), halilVolume, halilVolume, 1, 0, 1);
    }

    public void playHalilHelp() {
        // This uses halilVolume over four help IDs.
        int selected = (int) (Math.random() * streamIdsHalilHelp.size());
        if (selected != streamIdsHalilHelp.size())
            talkPool.play(streamIdsHalilHelp.get(selected), halilVolume, halilVolume, 1, 0, 1);

    }


    public void playArrowFire() {
        // Effects pass priority 0, loop 0 and rate 1. This one plays at full volume.
        soundPool.play(streamIdArrowFire, 1, 1, 0, 0, 1);
    }

    public void playSwordHit() {
        // Played at 0.6, quieter than the arrow and cannon effects.
        soundPool.play(streamIdSwordHit, 0.6f, 0.6f, 0, 0, 1);
    }

    /**
     * Played at 0.5, the quietest effect in soundPool.
     */
    public void playDrawSword() {
        // Play the sound
        soundPool.play(streamIdDrawSword, 0.5f, 0.5f, 0, 0, 1);
    }

    public void playHoldSword() {
        // Played at 0.8 on both channels.
        soundPool.play(streamIdHoldSword, 0.8f, 0.8f, 0, 0, 1);
    }

    public void playCannonFire() {
        // Played at full volume once on soundPool.
        soundPool.play(streamIdCannonFire, 1, 1, 0, 0, 1);
    }

    public void playExplosion(){
        // Played at full volume once, like the cannon.
        soundPool.play(streamIdExplosion, 1, 1, 0, 0, 1);
    }
}
