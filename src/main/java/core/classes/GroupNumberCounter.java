/*
 * Shows a number as a centred label with an optional prefix and suffix, animated by a child
 * ActorNumberCounter. The group's act passes down to that child each frame, and the child's update
 * callback rewrites the label text. The group must therefore be on an acting stage for the number
 * to move.
 */
package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;

public class GroupNumberCounter extends Group {
    public String prefix;
    public String suffix;
    public Label label;
    ActorNumberCounter actorNumberCounter;
    public RunnableAction onUpdateNumber;

    public GroupNumberCounter(long number) {
        this(number, null, null);
    }

    public GroupNumberCounter(long number, String _prefix, String _suffix) {
        actorNumberCounter = new ActorNumberCounter();
        addActor(actorNumberCounter);
        // A null prefix or suffix becomes empty, so the text never contains the word null.
        prefix = _prefix == null ? "" : _prefix;
        suffix = _suffix == null ? "" : _suffix;

        String s = prefix + number + suffix;
        label = GUI.createLabel(Assets.font, "");
        label.setPosition(1, 0, Align.center);
        label.setText(s);
        addActor(label);
        onUpdateNumber = new RunnableAction() {
            @Override
            public void run() {

            }
        };

        // Completion does nothing by default; only the update callback is wired, to refresh the
        // label.
        actorNumberCounter.onCompleteCounter = new RunnableAction() {
            @Override
            public void run() {

            }
        };
        actorNumberCounter.onUpdateCounter = new RunnableAction() {
            @Override
            public void run() {
                updateUI();
            }
        };
    }

    @Override
    public void setColor(Color color) {
        // Colours only the label; the group's own colour is left unchanged.
        label.setColor(color);
    }

    public void setAlignment(int alignment) {
        label.setAlignment(alignment);
    }

    public void setFontScale(float scale) {
        label.setFontScale(scale);
    }

    public void start(long start, long end, long duration) {
        actorNumberCounter.start(start, end, duration);
        // Shows the start value at once instead of waiting for the first step; onUpdateNumber then
        // runs once per start, not per step.
        updateUI();
        onUpdateNumber.run();
    }

    public void updateUI() {
        label.setText(prefix + actorNumberCounter.counter + suffix);
    }
}
