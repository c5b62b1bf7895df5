/*
 * Plays one of four prompt sounds chosen by a State value, keeping at most one MediaPlayer alive
 * at a time.
 */
package com.brireria.evcharing.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.brireria.evcharing.R;

import java.util.HashMap;

public class SoundPlayer{

    private HashMap<State,Integer> soundMap;
    private MediaPlayer mediaPlayer;
    private Context context;

    public SoundPlayer(Context context) {
        this.context=context;
        soundMap=new HashMap<>();
        soundMap.put(State.ONE, R.raw.one_available);
        soundMap.put(State.TWO, R.raw.two_available);
        soundMap.put(State.NO, R.raw.not_available);
        soundMap.put(State.MORE, R.raw.more_available);
    }

    public void player(State state){
        Integer rawId=soundMap.get(state);
        // A state with no mapping plays nothing; the constructor maps all four enum values.
        if (rawId!=null){
            playSound(rawId);
        }
    }

    private void playSound(int redId){
        // Stops and releases the previous player before creating the next, so a new sound cuts off
        // one that is still playing.
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer=MediaPlayer.create(context,redId);
        mediaPlayer.start();
    }

    public enum State{
        ONE,
        TWO,
        NO,
        MORE;
    }
}
