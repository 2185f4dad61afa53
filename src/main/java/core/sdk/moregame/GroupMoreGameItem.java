/*
 * One tappable more-game entry: the atlas icon region looked up by name, a caption centered below
 * it, and a touch anywhere on the group opens url.
 */
package core.sdk.moregame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.game.Events;

import core.classes.GUI;
import core.classes.Util;

public class GroupMoreGameItem extends Group {
  /**
   * Shared by all items; only y is used here, placing the caption center iconSize.y + 10 below the
   * icon center, which is -110 with the default 100.
   */
  public static Vector2 iconSize = new Vector2(100, 100);
  public Image icon;
  public Label lblBottom;
  public String txtBottom = "Miễn phí";
  public String name, url;

  public GroupMoreGameItem(String name, String url) {
    this.name = name;
    this.url = url;
    init();
  }

  public void init() {
    icon = GUI.createImage(AssetsGroupMoreGame.iconAtlas.findRegion(name));
    icon.setPosition(0, 0, Align.center);
    addActor(icon);

    lblBottom = GUI.createLabel(AssetsGroupMoreGame.font, txtBottom);
    lblBottom.setPosition(0, -iconSize.y - 10, Align.center);
    lblBottom.setAlignment(Align.center);
    addActor(lblBottom);

    Events.touch(this, new RunnableAction() {
      @Override
      public void run() {
        // The url field is read at touch time, so a value assigned after construction is the one
        // that opens.
        Util.openUrl(url);
      }
    });
  }

}
