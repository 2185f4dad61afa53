/*
 * Shows a row of tappable emojis and a display spot where the chosen emoji pops up for about three
 * seconds. init either creates its own display group or uses one passed in, then builds the picker
 * row unless isShowListEmoji is false. Tapping an emoji runs onEmojiSelected, shows that emoji
 * through showEmoji and logs an analytics event named after it. showEmoji replaces the display
 * group's first child, so a new pick takes the place of the one on screen.
 */
package core.sdk.emoji;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Events;

import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupEmojiContainer extends Group {
    static float SIZE = 100;

    /**
     * The two-argument constructor sets this to a Runnable that does nothing; the tap handler runs
     * it before showing the emoji.
     */
    public Runnable onEmojiSelected;
    boolean isShowListEmoji = true;
    Group groupActorEmojiContainer, groupActorEmojiShow;

    public GroupEmojiContainer() {
        init();
    }

    /**
     * Passing a display group lets the shown emoji appear elsewhere in the scene, and initGroups
     * then skips creating its own.
     */
    public GroupEmojiContainer(Group groupActorEmojiShow, boolean isShowListEmoji) {
        this.groupActorEmojiShow = groupActorEmojiShow;
        this.isShowListEmoji = isShowListEmoji;

        onEmojiSelected = new Runnable() {
            @Override
            public void run() {}
        };

        init();
    }

    void init() {
        initGroups();

        if (isShowListEmoji) {
            initListEmoji();
        }
    }

    void initListEmoji() {
        List<String> listEmojiTypes = Arrays.asList(
                ActorEmoji.EmojiAngry,
                ActorEmoji.EmojiBossMask,
                ActorEmoji.EmojiBrain,
                ActorEmoji.EmojiCry,
                ActorEmoji.EmojiLikeit,
                ActorEmoji.EmojiShit
        );

        List<String> emojis = new ArrayList<String>(listEmojiTypes);

        final List<ActorEmoji> actorEmojis = new ArrayList<ActorEmoji>();

        for (int i = 0; i < emojis.size(); i++) {
            // Kept final so the tap handler below keeps this emoji's name.
            final String emojiName = emojis.get(i);
            ActorEmoji emoji = ActorEmoji.create(emojiName);
            // Emojis are spaced 72 apart but are 90 wide, so neighbours overlap by 18; for
            // example, the third emoji (i = 2) starts at x 194.
            emoji.setPosition(SIZE * 0.72f * i + 50, 0);
            emoji.setSize(SIZE * 0.9f, SIZE * 0.9f);
            Events.touchWithoutAnimation(emoji, new RunnableAction() {
                @Override
                public void run() {
                    onEmojiSelected.run();
                    showEmoji(emojiName);

                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("emoji_type_" + emojiName);
                }
            });

            actorEmojis.add(emoji);

            groupActorEmojiContainer.addActor(emoji);
        }
    }

    public void showEmoji(String type) {
        // Clears and removes the emoji on display, so a new tap replaces it at once instead of
        // stacking on top.
        if (groupActorEmojiShow.hasChildren()) {
            groupActorEmojiShow.getChild(0).clearActions();
            groupActorEmojiShow.getChild(0).remove();
        }

        final ActorEmoji showEmoji = ActorEmoji.create(type);

        showEmoji.setSize(SIZE, SIZE);
        showEmoji.setOrigin(Align.center);
        // Pops the emoji from zero to full size over 0.2 s, scaling around its centre.
        showEmoji.addAction(Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut)));
        // The delay is attached to the display group, not to the emoji, so removing the emoji
        // early does not cancel it. When the delay ends, it acts on the emoji this call captured.
        groupActorEmojiShow.addAction(Actions.delay(3, Actions.run(new Runnable() {
            @Override
            public void run() {
                // Resets the emoji to full scale, shrinks it to zero over 0.2 s, then detaches it.
                showEmoji.addAction(Actions.sequence(
                        Actions.scaleTo(1, 1),
                        Actions.scaleTo(0, 0, 0.2f, Interpolation.swingIn),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                showEmoji.remove();
                            }
                        })
                ));
            }
        })));

        groupActorEmojiShow.addActor(showEmoji);
    }


    void initGroups() {
        if (groupActorEmojiShow == null) {
            groupActorEmojiShow = new Group();
            // The group's own display spot sits 200 units above the picker row.
            groupActorEmojiShow.setPosition(0, 200, Align.center);
            addActor(groupActorEmojiShow);
        }

        groupActorEmojiContainer = new Group();
        groupActorEmojiContainer.setPosition(0, 0, Align.center);
        addActor(groupActorEmojiContainer);
    }
}
