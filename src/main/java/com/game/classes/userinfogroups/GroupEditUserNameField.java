/*
 * Builds a full-screen name-entry overlay from a near-opaque backdrop, a title, a text field and a
 * confirm button, all added to this group so they are shown and hidden together. Confirming a
 * non-empty name hides the overlay, stores the name in the user data, sends it to the leaderboard
 * service and then runs the onClose action. Text is entered through the platform's text-input
 * dialog instead of the built-in on-screen keyboard.
 */
package com.game.classes.userinfogroups;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.data.GameData;
import com.game.screens.UserInfoScreen;

import core.classes.ActorBackgroundOpacity;
import core.classes.GUI;
import core.classes.Tweens;
import core.classes.Util;
import core.sdk.leaderboard.LeaderboardService;

public class GroupEditUserNameField extends Group {
    /**
     * Created in initTextField, which init calls last; the confirm handler reads it only at click
     * time, so it exists by then.
     */
    TextField textField;
    /**
     * Screen centre captured in init; every child is placed relative to it.
     */
    float x, y;
    UserInfoScreen screen;
    /**
     * Runs after a name is confirmed. The constructor sets it to ask the screen to refresh its
     * name display, and setOnCloseEvent replaces it.
     */
    RunnableAction onClose;

    public void setOnCloseEvent(RunnableAction onClose) {
        this.onClose = onClose;
    }

    public GroupEditUserNameField(final UserInfoScreen screen) {
        this.screen = screen;

        this.onClose = new RunnableAction() {
            @Override
            public void run() {
                screen.fireUpdateUserNameEvent();
            }
        };

        init();
    }

    public void init() {
        x = Config.CENTER.x;
        y = Config.CENTER.y;

        // Black at 0.95 alpha over the whole screen, added first so it is drawn beneath the other
        // children.
        final Actor bkg = new ActorBackgroundOpacity(0, 0, Config.WIDTH, Config.HEIGHT, new Color(0, 0, 0, 0.95f));
        Label title = GUI.createLabel(Assets.font, Util.locale.get("enterYourName"), Color.WHITE, 0.7f);
        title.setPosition(x, y + 120, Align.center);

        final Group btnClose = GUI.createButton(Assets.common.findRegion("btnBlue"), Util.locale.get("confirm"), Config.BTN_SIZE.x, Config.BTN_SIZE.y, Assets.font, 0.5f);
        btnClose.setPosition(x, y - 200, Align.center);
        btnClose.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float _x, float _y) {
                // The name is handled only after the touch effect finishes, because the runnable
                // is the second step of the sequence.
                btnClose.addAction(Actions.sequence(Tweens.touchEffect(), new RunnableAction() {
                    @Override
                    public void run() {
                        // An empty field leaves the overlay open and changes nothing.
                        if (textField.getText().isEmpty()) return;
                        hide();
                        GameData.getInstance().userData.updateName(textField.getText());
                        LeaderboardService.updateCurrentUserName(textField.getText());
                        onClose.run();
                    }
                }));
            }
        });


        addActor(bkg);
        addActor(title);
        addActor(btnClose);

        initTextField();
    }

    public void initTextField() {
        // Scales the skin's shared default font, so any other widget drawn with it also appears at
        // 0.7.
        Assets.skin.getFont("default-font").getData().setScale(0.7f,0.7f);

        textField = new TextField("", Assets.skin);
        textField.setPosition(x - 225, y, Align.center);
        textField.setSize(600, 90);
        textField.setMaxLength(15);

        // The platform dialog opens prefilled with the current text. A confirmed entry overwrites
        // the field, and a cancel leaves it unchanged.
        textField.setOnscreenKeyboard(new TextField.OnscreenKeyboard() {
            @Override
            public void show (boolean visible) {
                // Only requests to show are acted on; hide requests do nothing.
                if (!visible) return;
                Input.TextInputListener listener = new Input.TextInputListener() {
                    @Override
                    public void input (String text) {
                        textField.setText(text);
                    }

                    @Override
                    public void canceled () {
                        System.out.println("Aborted");
                    }
                };
                Gdx.input.getTextInput(listener, Util.locale.get("enterYourName"), textField.getText(), "");
            }
        });

        addActor(textField);
    }



    /**
     * Only toggles visibility, so the group and its field keep their state and can be shown again.
     */
    public void hide()
    {
        setVisible(false);
    }

    public void show()
    {
        setVisible(true);
    }
}
