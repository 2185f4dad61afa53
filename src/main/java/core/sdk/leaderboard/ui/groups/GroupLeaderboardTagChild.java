/*
 * A smaller two-state sub-tab. The selected look is only a label, while the unselected look draws
 * the tag background at scale 1.1 behind the same label. Each look runs onChange when clicked.
 * setSelected(Boolean) stores the state and shows one look.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import core.classes.GUI;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.ui.LeaderboardResource;
import core.sdk.leaderboard.ui.LeaderboardResourceName;

public class GroupLeaderboardTagChild extends Group {


    public Group groupSelected;
    public Group groupUnSelected;

    public Boolean isSelected = false;
    public String text;
    public RunnableAction onChange;

    public GroupLeaderboardTagChild(String text){
        this.text = text;
        // A do-nothing placeholder until the owner calls setOnChange.
        onChange = new GroupLeaderboardTagChildOnChangeEvent(this) {
            @Override
            public void run() {

            }
        };

        init();
    }

    public void init(){
        initSelected();
        initUnselected();
    }

    /**
     * Only the tag-child event type is accepted here, so the replacement action carries a
     * reference to this sub-tab.
     */
    public void setOnChange(GroupLeaderboardTagChildOnChangeEvent onChange) {
        this.onChange = onChange;
    }

    /**
     * Change state through this method, because owners check isSelected and the no-argument
     * variants never update it.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;

        if(isSelected) {
            setSelected();
        }else {
            setUnSelected();
        }
    }

    public void setSelected() {
        groupSelected.setVisible(true);
        groupUnSelected.setVisible(false);
    }

    public void setUnSelected(){
        groupSelected.setVisible(false);
        groupUnSelected.setVisible(true);
    }

    /**
     * The selected look has no background, so the selected sub-tab shows as bare text and only the
     * label takes clicks.
     */
    public void initSelected(){
        groupSelected = new Group();

        Label label = GUI.createLabel(LeaderboardConfig.FONT_TEXT, text, Color.WHITE, LeaderboardConfig.FONT_SCALE);
        label.setPosition(0,0,Align.center);
        label.setAlignment(Align.center);


        groupSelected.addActor(label);
        groupSelected.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                onChange.run();
            }
        });

        addActor(groupSelected);
    }

    public void initUnselected() {
        groupUnSelected = new Group();
        Image tagUnselectedBackground = LeaderboardResource.getInstance().createImage(LeaderboardResourceName.tagBackground);

        // Scale is applied around the origin at draw time, so setting the centred origin
        // afterwards still makes the image grow evenly about its middle.
        tagUnselectedBackground.setScale(1.1f);

        tagUnselectedBackground.setOrigin(Align.center);
        tagUnselectedBackground.setPosition(0, 0, Align.center);


        Label label = GUI.createLabel(LeaderboardConfig.FONT_TEXT, text, Color.WHITE, LeaderboardConfig.FONT_SCALE);
        label.setPosition(0, 0, Align.center);
        label.setAlignment(Align.center);

        groupUnSelected.addActor(tagUnselectedBackground);
        groupUnSelected.addActor(label);



        groupUnSelected.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Runs whichever onChange is current when the click happens.
                onChange.run();
            }
        });

        addActor(groupUnSelected);
    }
}
