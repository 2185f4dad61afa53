/*
 * Holds every texture, atlas, particle effect, font, skin, sound and music track as public static
 * fields, so any screen can read them directly. load fills these fields once and marks them
 * loaded. Baucua calls it from the loading screen before any screen that draws them is shown. The
 * fields are null until load has run, and some effects are also wrapped in pools so they can be
 * reused instead of copied.
 */
package com.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import core.classes.Util;

public class Assets {
    /**
     * font draws outlined text and fontNumber draws numbers; both get linear filtering in load.
     */
    public static BitmapFont font,  fontNumber;
    public static TextureAtlas avatar, common, dailyGift, moreGame, frame, home,  playing, baucuasprite;
    public static Sound clickSound, bellSound, skipShootSound, FX57Sound, notBetSound;
    public static Sound spinRotationSound;
    public static Sound coinChangingSound;
    public static Sound coinStopChangeSound;
    public static Sound openRewardSound;
    public static Sound bellShowResult1Sound;
    public static Sound bellShowResult2Sound;
    public static Sound bellShowResult3Sound;
    public static Sound shakePlateSound;
    public static Sound openPlateSound;
    public static Sound countDownOneSecSound;
    public static Sound countDownHalfSecSound;
    /**
     * Music streams from the file, which suits long tracks; the Sound fields above are decoded
     * fully into memory for short effects that are replayed often.
     */
    public static Music backgroundSound, winSound, loseSound, lose2Sound;
    public static Texture logo, bgLoading, bg1,  dialog, dialogShort, tutorialLayer;
    /**
     * Guard read by load so that repeated calls keep the objects already created rather than
     * loading them again.
     */
    public static boolean loaded = false;
    public static Skin skin;

    public static ParticleEffect effectClaimReward, boom1Effect, flickerBoomEffect, flickerCircleEffect, boomCircleEffect,  baucuaxoayEffect;
    public static ParticleEffect sunshineEffect, victoryFireworkEffect, victoryEffect, defeatEffect, fireworkCircleEffect, flickerEffect, winxEffect;

    /**
     * Pools of copies of the template effects below, so that frequently spawned effects can be
     * obtained and freed rather than reparsed.
     */
    public static ParticleEffectPool poolBoom1Effect, poolFlickerBoomEffect, poolBoomCircleEffect, poolFireworkCircleEffect;


    public static Sound draw2Sound,draw4Sound,unoSound,laughSound, directChangeSound, colorChangeSound,
            cardFlipSound, cardsChangeSound, cardOpenPackage1Sound,cardOpenPackage2Sound,
            cardPlace1Sound,cardPlace2Sound,cardPlace3Sound,cardPlace4Sound, showPickColorsSound;

    /**
     * Must run on the rendering thread, because creating Texture and TextureAtlas objects needs
     * the graphics context. Later calls return at once once loaded is true.
     */
    public static void load() {
        if(loaded == true) {
            return;
        }

        logo        = new Texture(Gdx.files.internal("images/logo.png"));
        bgLoading        = new Texture(Gdx.files.internal("images/loading.jpg"));
        bg1        = new Texture(Gdx.files.internal("images/backgrounds/bg1.jpg"));

        dialog     = new Texture(Gdx.files.internal("images/dialog.png"));
        dialogShort     = new Texture(Gdx.files.internal("images/dialogShort.png"));
        tutorialLayer     = new Texture(Gdx.files.internal("images/tutorialLayer.png"));

        // The TextureAtlas string constructor resolves these as internal paths, just like the
        // explicit Gdx.files.internal calls above.
        avatar     = new TextureAtlas("images/avatar.atlas");
        common        = new TextureAtlas("images/common.atlas");
        dailyGift        = new TextureAtlas("images/dailygift.atlas");
        moreGame = new TextureAtlas("images/moregame.atlas");
        frame = new TextureAtlas("images/frame.atlas");
        home          = new TextureAtlas("images/home.atlas");
        playing          = new TextureAtlas("images/playing.atlas");

        // Must be loaded before baucuaxoayEffect below, which takes its images from this atlas.
        baucuasprite = new TextureAtlas("images/baucuasprite.atlas");

        // Every effect except baucuaxoayEffect is given the "particles" folder as its second
        // argument.
        boom1Effect        = Util.getParticleFromInternal("particles/boom1.p", "particles");
        flickerBoomEffect      = Util.getParticleFromInternal("particles/flickerBoom.p", "particles");
        flickerCircleEffect      = Util.getParticleFromInternal("particles/flickerCircle.p", "particles");
        boomCircleEffect  = Util.getParticleFromInternal("particles/boomCircle.p", "particles");
        flickerEffect      = Util.getParticleFromInternal("particles/flicker.p", "particles");
        victoryEffect      = Util.getParticleFromInternal("particles/victory.p", "particles");
        defeatEffect      = Util.getParticleFromInternal("particles/defeat.p", "particles");
        effectClaimReward = Util.getParticleFromInternal("particles/effectClaimReward.p", "particles");
        fireworkCircleEffect      = Util.getParticleFromInternal("particles/fireworkCircle.p", "particles");
        victoryFireworkEffect      = Util.getParticleFromInternal("particles/victoryFirework.p", "particles");
        sunshineEffect = Util.getParticleFromInternal("particles/sunshine.p", "particles");
        winxEffect = Util.getParticleFromInternal("particles/winx.p", "particles");
        // Unlike the others, this effect takes its images from the baucuasprite atlas loaded above
        // instead of a folder.
        baucuaxoayEffect = Util.getParticleFromInternal("images/baucuaxoay.p", baucuasprite);

        // Each pool copies its template effect, so the templates must already be loaded. Pools
        // start with 1 free object and keep at most 10 freed ones.
        poolBoom1Effect        = new ParticleEffectPool(boom1Effect, 1, 10);
        poolFlickerBoomEffect      = new ParticleEffectPool(flickerBoomEffect, 1, 10);
        poolBoomCircleEffect  = new ParticleEffectPool(boomCircleEffect, 1, 10);
        poolFireworkCircleEffect = new ParticleEffectPool(fireworkCircleEffect, 1, 10);

        font       = new BitmapFont(Gdx.files.internal("fonts/fontOutline.fnt"));
        // Linear filtering smooths the glyph texture when text is drawn at a scale other than 1.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        fontNumber       = new BitmapFont(Gdx.files.internal("fonts/number.fnt"));
        fontNumber.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // Skin built from a JSON description, separate from the two bitmap fonts above.
        skin       = new Skin(Gdx.files.internal("fonts/uiskin.json"));

        // The four Music tracks are opened here but not started; playback is left to the callers.
        backgroundSound  = Gdx.audio.newMusic(Gdx.files.internal("sounds/background.mp3"));
        winSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/win.mp3"));
        loseSound = Gdx.audio.newMusic(Gdx.files.internal("sounds/lose.mp3"));
        lose2Sound = Gdx.audio.newMusic(Gdx.files.internal("sounds/lose2.mp3"));
        clickSound  = Gdx.audio.newSound(Gdx.files.internal("sounds/click.ogg"));
        bellSound = Gdx.audio.newSound(Gdx.files.internal("sounds/bell.ogg"));
        FX57Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/FX57.ogg"));
        skipShootSound = Gdx.audio.newSound(Gdx.files.internal("sounds/skipShoot.ogg"));

        spinRotationSound = Gdx.audio.newSound(Gdx.files.internal("sounds/spinRotation.ogg"));
        coinChangingSound = Gdx.audio.newSound(Gdx.files.internal("sounds/coinChanging.ogg"));
        coinStopChangeSound = Gdx.audio.newSound(Gdx.files.internal("sounds/coinStopChange.ogg"));
        openRewardSound = Gdx.audio.newSound(Gdx.files.internal("sounds/openReward.ogg"));
        bellShowResult1Sound  = Gdx.audio.newSound(Gdx.files.internal("sounds/bellShowResult1.ogg"));
        bellShowResult2Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/bellShowResult2.ogg"));
        bellShowResult3Sound = Gdx.audio.newSound(Gdx.files.internal("sounds/bellShowResult3.ogg"));

        shakePlateSound = Gdx.audio.newSound(Gdx.files.internal("sounds/shakePlate.ogg"));
        openPlateSound = Gdx.audio.newSound(Gdx.files.internal("sounds/openPlate.ogg"));

        countDownOneSecSound = Gdx.audio.newSound(Gdx.files.internal("sounds/countdownonesec.ogg"));
        countDownHalfSecSound = Gdx.audio.newSound(Gdx.files.internal("sounds/countDownHalfSec.ogg"));
        notBetSound = Gdx.audio.newSound(Gdx.files.internal("sounds/notBet.ogg"));


        // Set only after every asset is created, so an exception partway through leaves this false
        // and the next call starts loading from the beginning again.
        loaded = true;
    }
}
