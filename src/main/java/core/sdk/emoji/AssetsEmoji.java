/*
 * Loads both emoji atlases once, on first use of the class; emojiAtlas supplies the frames for
 * ActorEmoji.create.
 */
package core.sdk.emoji;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetsEmoji {
    public static TextureAtlas emojiAtlas, emojiContainerAtlas;

    static {
        emojiAtlas = new TextureAtlas("images/sdk/emoji/emoji.atlas");
        emojiContainerAtlas = new TextureAtlas("images/sdk/emoji/emoji_container.atlas");
    }
}
