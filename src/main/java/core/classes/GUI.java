/*
 * Static factories for scene2d images, labels and button groups, each created centred on its
 * parent's origin so callers place it by moving it afterwards. Image overloads fill in native or
 * scaled sizes and delegate to the sized versions. Buttons stack a background image with a text or
 * image label in a Group, and label overloads default to white and a scale of one.
 */
package core.classes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class GUI {
    public static Image createImage(Texture texture, float width, float height) {
        Image image = new Image(texture);
        image.setWidth(width);
        image.setHeight(height);
        image.setOrigin(Align.center);
        // Centre alignment puts the middle at (0,0), so a 100 by 50 image lands at (-50, -25); the
        // centre origin makes rotation and scale pivot there.
        image.setPosition(0f, 0f, Align.center);
        return image;
    }

    public static Image createImage(Texture texture, float scale) {
        Image image = createImage(texture, texture.getWidth(), texture.getHeight());
        // Keeps the native layout size and scales drawing around the centre, unlike the region
        // version, which enlarges width and height.
        image.setScale(scale);
        return image;
    }

    public static Image createImage(Texture texture) {
        return createImage(texture, texture.getWidth(), texture.getHeight());
    }

    public static Image createImage(TextureAtlas.AtlasRegion region, float width, float height) {
        // Filtering is set on the whole atlas page texture, so it affects every region packed onto
        // that page.
        region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image image = new Image(region);
        image.setWidth(width);
        image.setHeight(height);
        image.setOrigin(Align.center);
        image.setPosition(0f, 0f, Align.center);

        return image;
    }

    public static Image createImage(TextureAtlas.AtlasRegion region, float scale) {
        // originalWidth and originalHeight are the region's size before whitespace stripping in
        // packing, so a factor of 2 on a 40 by 30 original makes an 80 by 60 image.
        return createImage(region, region.originalWidth * scale, region.originalHeight * scale);
    }

    public static Image createImage(TextureAtlas.AtlasRegion region) {
        return createImage(region, region.originalWidth, region.originalHeight);
    }

    public static Group createButton(TextureAtlas.AtlasRegion region, String str, float width, float height, BitmapFont bitmapFont, float fontScale, float x, float y) {
        Group group = new Group();
        Image image = createImage(region, width, height);
        image.setPosition(0f, 0f, Align.center);
        group.addActor(image);

        Label label = createLabel(bitmapFont, str, fontScale);
        // x and y offset the label's centre from the button's centre; the overload without them
        // passes (0, 0).
        label.setPosition(x, y, Align.center);
        group.addActor(label);
        // An empty Group has zero size, so centre alignment places it exactly at (0, 0).
        group.setPosition(0f, 0f, Align.center);

        return group;
    }

    public static Group createButton(TextureAtlas.AtlasRegion region, String str, float width, float height, BitmapFont bitmapFont, float fontScale) {
        return createButton(region, str, width, height, bitmapFont, fontScale, 0f, 0f);
    }

    public static Group createButton(TextureAtlas.AtlasRegion region, TextureAtlas.AtlasRegion labelRegion, float width, float height, float labelWidth, float labelHeight) {
        Group group = new Group();
        Image image = createImage(region, width, height);
        image.setPosition(0f, 0f, Align.center);
        group.addActor(image);

        // The label image is centred over the background and drawn after it because it is added
        // second.
        Image label = createImage(labelRegion, labelWidth, labelHeight);
        label.setPosition(0f, 0f, Align.center);
        group.addActor(label);
        group.setPosition(0f, 0f, Align.center);
        return group;
    }

    public static Label createLabel(BitmapFont font, String text, Color color, float fontScale) {
        Label label = new Label(text, new Label.LabelStyle(font, color));
        // Font scale changes the label's text size and preferred size; the actor scale is set to
        // the same value as well.
        label.setFontScale(fontScale);
        label.setScale(fontScale);
        label.setAlignment(Align.center);
        label.setPosition(0f, 0f, Align.center);
        return label;
    }

    public static Label createLabel(BitmapFont font, String text, Color color) {
        return createLabel(font, text, color, 1);
    }

    public static Label createLabel(BitmapFont font, String text, float fontScale) {
        return createLabel(font, text, Color.WHITE, fontScale);
    }

    public static Label createLabel(BitmapFont font, String text) {
        return createLabel(font, text, Color.WHITE, 1);
    }

    /**
     * Wraps a centred label in a zero-size group at (0, 0), so the group can be moved, scaled or
     * rotated as a unit around the label's centre.
     */
    public static Group createGroupLabel(BitmapFont font, String text, Color color, float fontScale) {
        Group group = new Group();
        Label label = createLabel(font, text, color, fontScale);
        label.setPosition(0, 0, Align.center);
        label.setAlignment(Align.center);
        group.addActor(label);
        group.setPosition(0f, 0f, Align.center);
        return group;
    }

    public static Group createGroupLabel(BitmapFont font, String text, float fontScale) {
        Group group = new Group();
        Label label = createLabel(font, text, fontScale);
        label.setPosition(0, 0, Align.center);
        label.setAlignment(Align.center);
        group.addActor(label);
        group.setPosition(0f, 0f, Align.center);
        return group;
    }

    public static Group createGroupLabel(BitmapFont font, String text, Color color) {
        Group group = new Group();
        Label label = createLabel(font, text, color);
        label.setPosition(0, 0, Align.center);
        label.setAlignment(Align.center);
        group.addActor(label);
        group.setPosition(0f, 0f, Align.center);
        return group;
    }

    public static Group createGroupLabel(BitmapFont font, String text) {
        Group group = new Group();
        Label label = createLabel(font, text);
        label.setPosition(0, 0, Align.center);
        label.setAlignment(Align.center);
        group.addActor(label);
        group.setPosition(0f, 0f, Align.center);
        return group;
    }
}
