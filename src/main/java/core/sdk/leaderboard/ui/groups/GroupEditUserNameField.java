/*
 * Name editor overlay that GroupLeaderboard creates: a dark full-screen backdrop, a prompt label,
 * a 750-wide text field and a 200×100 confirm button placed around
 * LeaderboardConfig.TABLE_POSITION. Tapping the field routes input through the platform text
 * dialog. Confirming plays the touch effect, hides the group, submits the text through
 * LeaderboardService.updateCurrentUserName and then runs onClose.
 */
package core.sdk.leaderboard.ui.groups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Config;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Tweens;
import core.sdk.leaderboard.LeaderboardConfig;
import core.sdk.leaderboard.LeaderboardService;
import core.sdk.leaderboard.ui.LeaderboardResource;

public class GroupEditUserNameField extends GroupLeaderboardLoading {
    TextField textField;
    float x;
    float y;
    /**
     * No-op default keeps the confirm handler free of null checks; GroupLeaderboard installs its
     * own callback right after construction.
     */
    RunnableAction onClose  = new RunnableAction() {
        @Override
        public void run() {

        }
    };

    public GroupEditUserNameField(){
        init();
    }

    public void setOnCloseEvent(RunnableAction runnableAction){
        this.onClose = runnableAction;
    }

    /**
     * x and y come first because the label sits 100 above and the button 250 below this point,
     * with the field offset from it too.
     */
    public void init(){
        this.x = LeaderboardConfig.TABLE_POSITION.x;
        this.y = LeaderboardConfig.TABLE_POSITION.y;

        ActorBackgroundOpacity bg = new ActorBackgroundOpacity(0,0, Config.WIDTH, Config.HEIGHT, new Color(0,0,0, 0.95f));

        Label labelDescription = GUI.createLabel(LeaderboardConfig.FONT_TEXT, "Nhập vào tên của bạn", Color.WHITE, 0.7f);
        labelDescription.setPosition(x, y + 100, Align.center);

        Group btnConfirm = GUI.createButton(LeaderboardResource.getInstance().commonAtlas.findRegion("btnBlue"), "Xác nhận", 200, 100, LeaderboardConfig.FONT_TEXT, 0.7f, 0,0);
        btnConfirm.setPosition(x, y - 250, Align.center);
        btnConfirm.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // onClose runs only after hide and the name update, so a callback that reloads the
                // table sees this group already hidden.
                btnConfirm.addAction(Actions.sequence(Tweens.touchEffect(), new RunnableAction(){
                    @Override
                    public void run() {
                        GroupEditUserNameField.this.hide();
                        LeaderboardService.updateCurrentUserName(textField.getText());
                        onClose.run();
                    }
                }));
            }
        });

        // Children draw in add order: backdrop, label, button, then the text field from
        // initTextField on top.
        addActor(bg);
        addActor(labelDescription);
        addActor(btnConfirm);

        initTextField();
    }

    public void initTextField(){
        // Scales the skin's shared font, affecting every widget that draws with default-font.
        LeaderboardConfig.skin.getFont("default-font").getData().setScale(0.8f,0.8f);
        this.textField = new TextField("", LeaderboardConfig.skin);
        // Align.center uses the field's size before setSize(750, 100), so the later resize extends
        // from the resulting bottom-left corner.
        this.textField.setPosition(x-300, y, Align.center);
        this.textField.setSize(750, 100);
        this.textField.setMaxLength(15);
        this.textField.setOnscreenKeyboard(new TextField.OnscreenKeyboard() {
            @Override
            public void show(boolean visible) {
                // Only a show request opens the dialog; a hide request returns at once.
                if (!visible) return;
                Gdx.input.getTextInput(new Input.TextInputListener() {
                    @Override
                    public void input(String text) {
                        textField.setText(text);
                    }

                    @Override
                    public void canceled() {
                        // Cancelling keeps the previous field text and only logs to standard
                        // output.
                        System.out.println("Aborted");
                    }
                }, "Enter your name: ", textField.getText(), "");
            }
        });
        addActor(textField);
    }

    /**
     * hide and show only toggle visibility; the group stays in the tree and its field keeps its
     * text.
     */
    public void hide(){
        this.setVisible(false);
    }
    public void show(){
        this.setVisible(true);
    }
}
