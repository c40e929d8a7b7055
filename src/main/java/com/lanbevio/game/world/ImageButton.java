/*
 * Every frame, update passes the touch point through camera.a, latches pressed when a click lands
 * inside the button's rectangle, and shows the hover region while a touch is held inside it. draw
 * renders whichever region update chose, plus an optional label. Callers poll isPressed and call
 * release to clear the latch.
 */
package com.lanbevio.game.world;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.b;
import com.badlogic.gdx.graphics.g2d.t;
import com.badlogic.gdx.graphics.h;
import com.badlogic.gdx.math.k;
import com.lanbevio.game.assets.AudioManager;
import com.lanbevio.game.assets.GameAssets;

/**
 * A button drawn centred on x, y. A press stays latched until release is called.
 */
public final class ImageButton {
    private ab currentRegion;
    private ab normalRegion;
    private ab hoverRegion;
    /**
     * label and its offsets have no setter in this class. When label is non-null, draw places it
     * at the centre plus the offsets.
     */
    private String label;
    private float labelOffsetX;
    private float labelOffsetY;
    
    k touchPoint;
    b font;

    public float x, y;
    private float width;
    private float height;

    private h camera;

    private boolean pressed;

    public ImageButton(ab normal,
                       ab hover,
                       float x,
                       float y,
                       float width,
                       float height,
                       h camera) {

        normalRegion = normal;
        currentRegion = normalRegion;
        hoverRegion = hover;
        this.x = x;
        this.y = y;
        this.camera = camera;
        this.width = width;
        this.height = height;
        touchPoint = new k();
        font = GameAssets.INSTANCE.screenAssets.font;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
    
    public void draw(t batch) {
	batch.b();
        // x and y are the centre: x = 100 with width 40 draws from 80 to 120.
        batch.a(currentRegion, x - width / 2, y - height / 2,
                width, height);

        if (label != null) {
            font.a(batch, label, x + labelOffsetX, y + labelOffsetY);
        }
	batch.c();
    }
    
    public boolean isPressed(){
	return pressed;
    }
    
    public void release(){
	pressed = false;
    }

    public void update() {
        // The touch coordinates go into touchPoint with z set to 0 and through camera.a before the
        // bounds test, so the test compares camera-space values with x and y.
        touchPoint.a(Input.touchX, Input.touchY, 0.0F);
        camera.a(touchPoint);

        if (Input.isClicked()) {
            // The bounds are strict: with x = 100 and width 40, a touch at 80 or 120 misses, and
            // one at 80.5 hits.
            if (touchPoint.a > x - width / 2
                    && touchPoint.a < x + width / 2
                    && touchPoint.b > y - height / 2
                    && touchPoint.b < y + height / 2) {
                AudioManager.playSound(GameAssets.INSTANCE.soundAssets.clickSound);
                // pressed stays true on later frames, even after the touch leaves, until release
                // is called.
                pressed = true;
            }
        }

        // The region is chosen again on every update, falling back to normal when there is no
        // touch or the touch lies outside.
        if (Input.isTouched()) {
            if (touchPoint.a > x - width / 2
                    && touchPoint.a < x + width / 2
                    && touchPoint.b > y - height / 2
                    && touchPoint.b < y + height / 2) {
                currentRegion = hoverRegion;
            } else {
                currentRegion = normalRegion;
            }

        } else {
            currentRegion = normalRegion;
        }
    }
}
