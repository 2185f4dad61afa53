/*
 * Base libGDX screen that owns a stage on a fixed-size fit viewport and routes input to it. Each
 * render advances actors by the frame delta, then clears the screen and draws. showAlert floats a
 * fading text label over any group.
 */
package core.sdk.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.Assets;
import com.game.Config;

import core.classes.GUI;

public class BaseGdxScreen extends ScreenAdapter {
  public Viewport viewport;
  public Stage stage;
  
  public BaseGdxScreen(){
    // Keeps the Config.WIDTH by Config.HEIGHT world at its aspect ratio in any window, filling the
    // leftover space with bars.
    viewport = new FitViewport(Config.WIDTH, Config.HEIGHT);
    stage = new Stage(viewport);
    // Each constructor replaces the input processor, so input goes to the most recently
    // constructed screen.
    Gdx.input.setInputProcessor(stage);
  }
  
  public void update() {
    stage.act(Gdx.graphics.getDeltaTime());
  }
  
  public void draw(){
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    
    stage.draw();
  }
  
  @Override
  public void resize(int width, int height) {
    // Passing true centers the camera on the world, which puts world (0, 0) at the viewport's
    // bottom-left.
    viewport.update(width, height, true);
  }

  @Override
  public void pause() {
    
  }
  
  @Override
  public void render(float delta) {
    update();
    draw();
  }

  @Override
  public void dispose() {
    stage.dispose();
  }
  
  public void showAlert(String text, Vector2 position, Color color, float fontScale, final Group parent, float duration){
    final Label labelAlert = GUI.createLabel(Assets.font, text, color, fontScale);
    labelAlert.setPosition(position.x, position.y, Align.center);
    parent.addActor(labelAlert);

    // Over duration seconds the label fades out while sliding 30 units down, then removes itself
    // from parent; with a duration of 0.5 it drops 60 units per second.
    labelAlert.addAction(sequence(
    parallel(
      fadeOut(duration),
      moveBy(0, -30, duration)
    ),
    Actions.run(new Runnable() {
      @Override
      public void run() {
        labelAlert.remove();
      }
    })));
  }
}
