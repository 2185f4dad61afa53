/*
 * Moves the target along a quarter-circle arc to the MoveToAction destination instead of in a
 * straight line.
 */
package core.classes;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

public class ArcToAction extends MoveToAction {
    private float endX, endY;
    private float startX, startY;
    private final Vector2 vec1 = new Vector2();
    private final Vector2 center = new Vector2();
    private final Vector2 startOffset = new Vector2();
    private float angle;

    @Override
    protected void begin() {
        super.begin();
        endX = getX();
        endY = getY();
        startX = target.getX(getAlignment());
        startY = target.getY(getAlignment());
        vec1.set(endX, endY).sub(startX, startY).scl(0.5f).add(startX, startY);

        System.out.println(startX + "-" + startY);
        System.out.println(endX + "-" + endY);
        System.out.println(vec1);
        // The centre sits beside the chord midpoint at half the chord's length, making the sweep
        // 90 degrees. Start (0,0) and end (2,0) give midpoint (1,0), centre (1,1), start offset
        // (-1,-1), end offset (1,-1) and angle 90.
        center.set(vec1).sub(startX, startY).rotate90(0);
        center.add(vec1);
        vec1.set(endX, endY).sub(center);
        startOffset.set(startX, startY).sub(center);
        angle = startOffset.angle(vec1);
    }

    @Override
    protected void update(float percent) {
        // The final step snaps exactly to the destination, avoiding rotation rounding.
        if (percent >= 1) {
            target.setPosition(getX(), getY(), getAlignment());
            return;
        }
        vec1.set(startOffset).rotate(percent * angle).add(center);
        target.setPosition(vec1.x, vec1.y, getAlignment());
    }
}
