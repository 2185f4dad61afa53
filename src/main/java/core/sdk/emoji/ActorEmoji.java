/*
 * An animated emoji sprite whose frames come from a named sequence in a texture atlas. create
 * turns the random type into one of the names in EmojiNames. It then builds the actor from the
 * shared emoji atlas at 0.04 s per frame.
 */
package core.sdk.emoji;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import core.classes.ActorSpriteAnimation;
import core.classes.Util;

import java.util.ArrayList;
import java.util.Arrays;

public class ActorEmoji extends ActorSpriteAnimation {
    public static String EmojiAngry = "angry";
    public static String EmojiBossMask = "bossmask";
    public static String EmojiBrain = "brain";
    public static String EmojiCry = "cry";
    public static String EmojiLikeit = "likeit";
    public static String EmojiRandom = "random";
    public static String EmojiShit = "shit";
    /**
     * 0.04 s per frame plays at 25 frames per second.
     */
    public static float FrameDuration = 0.04f;

    /**
     * The pool for random picks, which holds only three of the named emojis.
     */
    public static ArrayList<String> EmojiNames = new ArrayList<String>(Arrays.asList(
            EmojiShit,
            EmojiLikeit,
            EmojiBossMask
    ));

    public String emojiName;

    public ActorEmoji(TextureAtlas textureAtlas, String pathImages, float frameDuration) {
        super(textureAtlas, pathImages, frameDuration);

        // For a random request this stores the name that was picked, not "random".
        this.emojiName = pathImages;
    }

    public static ActorEmoji create(String type) {
        if (ActorEmoji.EmojiRandom.equals(type)) {
            type = EmojiNames.get(Util.getRandomNumberInRange(0, EmojiNames.size() - 1));
        }

        return new ActorEmoji(AssetsEmoji.emojiAtlas, type, FrameDuration);
    }
}
