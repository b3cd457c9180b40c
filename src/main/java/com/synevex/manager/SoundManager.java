/*
 * Loads and plays the game's music and sound effects through a lazily created singleton.
 * loadSounds must run first to queue every file on GameScreen.assets and fill the effect path
 * table. prepare must then run after those assets finish loading; it reads the on/off flags from
 * settings and fetches each loaded Sound and Music. Menu music and a two-track gameplay playlist
 * switch by scene, effects play by enum key, and a separate sound loops while time runs low.
 */
package com.synevex.manager;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.synevex.jewelsblast.GameScreen;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public final class SoundManager {

    public static enum Scene {
        Menu,
        Play
    }
    
    
    public static enum SoundEffect {
        None,
        Select,
        Fall,
        Match1,
        Explostion,
        Thunder,
        TargetComplete,
        LetGo,
        LetGo2,
        Break,
        GetTime,
        EffMission,
        GetGiftCookie,
        Good,
        Awesome,
        Perfect,
        WrongClick,
        CookieManAppear,
        FailMission,
        FailMission2,
        GetJelly,
        LowerTime,
        GetCookieMan,
        ColorPop,
        WinDialog,
    }
    
    
    
    private ArrayList<Music> playlist;
    private int playIndex;
    private Sound lowerTimeSound;
    /**
     * Filled by prepare from soundPaths. None, Fall and LowerTime have no entry, so playEffect
     * returns null for them.
     */
    private Hashtable<SoundEffect, Sound> effects;
    private Hashtable<SoundEffect, String> soundPaths;
    private Music menuMusic;

    private static SoundManager instance = null;
    
    private boolean musicOn;
    private boolean soundOn;
    /**
     * Holds the id returned by loop, with -1 meaning the low-time sound is not looping.
     */
    private long lowerTimeStart;
    
    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }
    
    public final void loadSounds() {
        lowerTimeStart = -1;
        soundPaths = new Hashtable<SoundEffect, String> ();
        soundPaths.put(SoundEffect.Select, "sounds/click.ogg");
        soundPaths.put(SoundEffect.Match1, "sounds/eff_match1.ogg");
        soundPaths.put(SoundEffect.FailMission, "sounds/eff_failmission.ogg");
        soundPaths.put(SoundEffect.FailMission2, "sounds/eff_failmisison2.ogg");
        soundPaths.put(SoundEffect.CookieManAppear, "sounds/eff_cookiemanappear.ogg");
        
        soundPaths.put(SoundEffect.Explostion, "sounds/explosion.ogg");
        soundPaths.put(SoundEffect.Thunder, "sounds/thunder.ogg");
        soundPaths.put(SoundEffect.TargetComplete, "sounds/target_complete.ogg");
        soundPaths.put(SoundEffect.GetTime, "sounds/eff_gettime.ogg");
        
        soundPaths.put(SoundEffect.LetGo, "sounds/let_go.ogg");
        soundPaths.put(SoundEffect.LetGo2, "sounds/eff_let_go2.ogg");
        
        soundPaths.put(SoundEffect.EffMission, "sounds/eff_mission.ogg");
        
        soundPaths.put(SoundEffect.GetJelly, "sounds/eff_getjelly.ogg");
        soundPaths.put(SoundEffect.GetCookieMan, "sounds/eff_getcookieman.ogg");
        soundPaths.put(SoundEffect.ColorPop, "sounds/eff_colorpop.ogg");
        soundPaths.put(SoundEffect.WinDialog, "sounds/win.ogg");
        
        soundPaths.put(SoundEffect.GetGiftCookie, "sounds/eff_getgift.ogg");
        soundPaths.put(SoundEffect.Good, "sounds/eff_good.ogg");
        soundPaths.put(SoundEffect.Awesome, "sounds/eff_awesome.ogg");
        soundPaths.put(SoundEffect.Perfect, "sounds/eff_perfect.ogg");
        
        soundPaths.put(SoundEffect.WrongClick, "sounds/eff_wrongclick.ogg");
        
        // Effects are queued from the path table, while the music tracks and the low-time sound
        // are queued by fixed path and looked up by that path in prepare.
        for (String path : soundPaths.values()) {
            GameScreen.assets.load(path, Sound.class);
        }
        GameScreen.assets.load("sounds/background.ogg", Music.class);
        GameScreen.assets.load("sounds/background2.ogg", Music.class);
        GameScreen.assets.load("sounds/menu_background.ogg", Music.class);
        GameScreen.assets.load("sounds/lowerTime.ogg", Sound.class);
    }
    
    public final void prepare() {
        musicOn = GameScreen.settings.getBoolean("Music");
        soundOn = GameScreen.settings.getBoolean("Sound");
        
        menuMusic = GameScreen.assets.get("sounds/menu_background.ogg", Music.class);
        lowerTimeSound = GameScreen.assets.get("sounds/lowerTime.ogg", Sound.class);
        
        playIndex = 0;
        playlist = new ArrayList<Music>();
        playlist.add(GameScreen.assets.get("sounds/background.ogg", Music.class));
        playlist.add(GameScreen.assets.get("sounds/background2.ogg", Music.class));
        
        effects = new Hashtable<SoundEffect, Sound>();
        
        for (Map.Entry<SoundEffect, String> entry : soundPaths.entrySet()) {
            effects.put(entry.getKey(), GameScreen.assets.get(entry.getValue(), Sound.class));
        }
        // The path table is emptied once its sounds are fetched, so calling prepare again without
        // loadSounds leaves the effect map empty.
        soundPaths.clear();
    }
    
    
    public SoundManager() {
    }
    
    /**
     * Picks an index from 0 to size-1 inclusive. With two tracks, moving from 0 to 1 stops track 0
     * before playMusic starts track 1, while drawing the same index leaves a playing track
     * running.
     */
    public final void playRandomTrack(Scene scene) {
        int previous = playIndex;
        playIndex = MathUtils.random(0, playlist.size() - 1);
        if (previous != playIndex) {
            if (playlist.get(previous).isPlaying())
                playlist.get(previous).stop();
        }
        
        playMusic(scene, true);
    }
    
    /**
     * With play true, nothing changes while music is off; otherwise the other scene's music is
     * stopped and this scene's music starts looping if it is not already playing. With play false,
     * the scene's music stops whatever the music flag says.
     */
    public final void playMusic(Scene scene, boolean play) {
        if (play) {
            if (musicOn) {
                if (scene == Scene.Menu) {
                    if (playlist.get(playIndex).isPlaying())
                        playlist.get(playIndex).stop();
                    if (!menuMusic.isPlaying()){
                        menuMusic.setLooping(true);
                        menuMusic.play();
                    }
                    
                }
                else if (scene == Scene.Play) {
                    if (menuMusic.isPlaying()) 
                        menuMusic.stop();
                    if (!playlist.get(playIndex).isPlaying()) {
                        playlist.get(playIndex).setLooping(true);
                        playlist.get(playIndex).play();
                    }
                }
            }
        }
        else {
            if (scene == Scene.Menu) {
                if (menuMusic.isPlaying())
                    menuMusic.stop();
            }
            else if (scene == Scene.Play) {
                if (playlist.get(playIndex).isPlaying())
                    playlist.get(playIndex).stop();
            }
        }
    }
    
    /**
     * Returns the Sound that was played, or null when sound is off or the effect has no loaded
     * entry, so callers must check for null before using it.
     */
    public final Sound playEffect(SoundEffect eff) {
        Sound eff_player = null;
        if (soundOn) {
            if (effects.containsKey(eff)) {
                effects.get(eff).play();
                eff_player = effects.get(eff);
            }
        }
        return eff_player;
    }
    
    /**
     * The -1 check keeps repeated calls from starting extra loops. Stopping ignores soundOn, so a
     * loop started earlier still ends after sound is turned off.
     */
    public final void setLowerTime(boolean setTime) {
        if (setTime) {
            if (soundOn) {
                if (lowerTimeStart == -1) {
                    lowerTimeStart = lowerTimeSound.loop();
                }
            }
        }
        else {
            lowerTimeSound.stop();
            lowerTimeStart = -1;
        }
    }
    
    /**
     * Only flips and persists the flag, without stopping or starting any track; the new value
     * takes effect on the next playMusic call.
     */
    public final void toggleMusic() {
        musicOn = !musicOn;
        GameScreen.settings.putBoolean("Music", musicOn);
        GameScreen.settings.flush();
    }
    
    public final boolean isMusicOn() {
        return musicOn;
    }
    
    public final void toggleSound() {
        soundOn = !soundOn;
        GameScreen.settings.putBoolean("Sound", soundOn);
        GameScreen.settings.flush();
    }
    
    public final boolean isSoundOn() {
        return soundOn;
    }
    
    /**
     * After clearing, every playEffect returns null until prepare runs again with paths reloaded
     * by loadSounds.
     */
    public final void clearEffects() {
        if (effects != null) effects.clear();
    }

    
}
