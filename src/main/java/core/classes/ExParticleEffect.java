/*
 * Copies a particle effect and adds setScale, which writes the base class's protected x and y
 * size-scale fields.
 */
package core.classes;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class ExParticleEffect extends ParticleEffect {
    public ExParticleEffect(ParticleEffect effect) {
        super(effect);
    }

    public void setScale(float scaleXY) {
        xSizeScale = scaleXY;
        ySizeScale = scaleXY;
    }
}
