/*
 * Sorts each pair of fixtures in a Contact by their e() tags: "foot", "face", "box", "block",
 * "crystal", "powerup", "spike", "enemy" and "bullet". a() raises the foot and face tallies and
 * b() lowers them, so isOnGround and isBlocked follow contacts that are still open. Bodies the
 * level must act on are handed to the a_2 collections, which it reads through the getters. hit,
 * enemyBody and spikeBody stay set once set. How a box, block or enemy is handled depends on
 * level.flying and level.bossMode.
 */
package com.lanbevio.game.world;

import com.badlogic.gdx.g;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.f;
import com.badlogic.gdx.utils.a_2;
import com.lanbevio.game.screen.LevelScreen;

public final class ContactTracker implements f {
    /**
     * Counts open "foot" contacts, minus those whose other fixture is tagged "enemy".
     */
    private int footContacts;
    private int faceContacts;
    
    private a_2 crystals;
    private a_2 stompedEnemies;
    private a_2 powerups;
    private a_2 blocks;
    private a_2 bullets;
    private a_2 boxes;
    
    private Body enemyBody;
    private Body spikeBody;

    /**
     * Several cases in a() set this flag, and nothing in this class clears it.
     */
    private boolean hit;
    
    LevelScreen level;

    public ContactTracker(LevelScreen parent) {
        crystals = new a_2();
        stompedEnemies = new a_2();
        blocks = new a_2();
        bullets = new a_2();
        boxes = new a_2();
        powerups = new a_2();

        level = parent;
    }

    /**
     * Forcing the count to 0 while contacts are still open lets a later b() drive it negative. For
     * example, after a reset one b() gives -1, and the next foot contact in a() only brings it
     * back to 0, so isOnGround stays false.
     */
    public void resetFootContacts() {
        footContacts = 0;
        g.a.a("correct", "foot");
    }

    @Override
    public void a(Contact contact) {

        Fixture fx1 = contact.b();
        Fixture fx2 = contact.c();

        // b() skips the same null pairs, which keeps the increments here and the decrements there
        // balanced.
        if (fx1 == null || fx2 == null) {
            return;
        }

        // Each fixture is checked on its own, so a contact between two "foot" fixtures adds 2.
        if (fx1.e() != null) {
            if (fx1.e().equals("foot")) {
                footContacts++;
                // Any new foot contact also sets level.jumpCount to 0.
                level.jumpCount = 0;
            }
        }

        if (fx2.e() != null) {
            if (fx2.e().equals("foot")) {
                footContacts++;
                level.jumpCount = 0;
            }
        }

        if (fx1.e() != null) {
            if (fx1.e().equals("face")) {
                faceContacts++;
            }
        }

        if (fx2.e() != null) {
            if (fx2.e().equals("face")){
                faceContacts++;
            }
        }

        // A face touching a box counts as damage in normal play. While flying or in boss mode, the
        // box body goes to boxes instead. The mirrored check below covers the reverse order of the
        // two fixtures.
        if ("face".equals(fx1.e()) && "box".equals(fx2.e())) {
            if (!level.flying && !level.bossMode) {
                hit = true;
            } else {
                boxes.a(fx2.d());
            }
        }

        if ("face".equals(fx2.e()) && "box".equals(fx1.e())) {
            if (level.flying || level.bossMode) {
                boxes.a(fx1.d());
            } else {
                hit = true;
            }
        }

        // For blocks only level.flying matters. Unlike boxes and enemies, bossMode is not checked
        // here.
        if ("face".equals(fx1.e()) && "block".equals(fx2.e())) {
            if (level.flying) {
                blocks.a(fx2.d());
            } else {
                hit = true;
            }
        }

        if ("face".equals(fx2.e()) && "block".equals(fx1.e())) {
            if (level.flying) {
                blocks.a(fx1.d());
            } else {
                hit = true;
            }
        }

        if (fx1.e() != null) {
            if (fx1.e().equals("crystal")) {
                crystals.a(fx1.d());
            }
        }

        if (fx2.e() != null) {
            if (fx2.e().equals("crystal")) {
                crystals.a(fx2.d());
            }
        }

        if (fx1.e() != null) {
            if (fx1.e().equals("powerup")) {
                powerups.a(fx1.d());
            }
        }

        if (fx2.e() != null) {
            if (fx2.e().equals("powerup")) {
                powerups.a(fx2.d());
            }
        }

        /** Spike collisions **/
        if (fx1.e() != null) {
            // Spikes are ignored while flying. If both fixtures are spikes, the second one ends up
            // in spikeBody.
            if (fx1.e().equals("spike") && !level.flying) {
                hit = true;
                spikeBody = fx1.d();
            }
        }

        if (fx2.e() != null) {
            if (fx2.e().equals("spike") && !level.flying) {
                hit = true;
                spikeBody = fx2.d();
            }
        }

        //Stomp zombie
        if ("foot".equals(fx1.e()) && "enemy".equals(fx2.e())) {
            // This cancels the +1 the foot tag added above, so an enemy underfoot does not count
            // as ground. For example, a count of 1 on the floor goes +1 then -1 and stays at 1.
            stompedEnemies.a(fx2.d());
            footContacts--;
        }


        if ("foot".equals(fx2.e()) && "enemy".equals(fx1.e())) {
            stompedEnemies.a(fx1.d());
            footContacts--;
        }

        // stompedEnemies is shared by stomps, bullet hits, and face contacts made while flying or
        // in boss mode, so every one of these routes ends in the same collection.
        if ("bullet".equals(fx1.e()) && "enemy".equals(fx2.e())) {
            bullets.a(fx1.d());
            stompedEnemies.a(fx2.d());
        }

        if ("bullet".equals(fx2.e()) && "enemy".equals(fx1.e())) {
            bullets.a(fx2.d());
            stompedEnemies.a(fx1.d());
        }


        if ("bullet".equals(fx1.e()) && "box".equals(fx2.e())) {
            bullets.a(fx1.d());
            boxes.a(fx2.d());
        }

        if ("bullet".equals(fx2.e()) && "box".equals(fx1.e())) {
            bullets.a(fx2.d());
            boxes.a(fx1.d());
        }

        // In normal play enemyBody keeps only the most recent enemy that touched a face.
        if ("face".equals(fx1.e()) && "enemy".equals(fx2.e())) {
            if (!level.flying && !level.bossMode) {
                hit = true;
                enemyBody = fx2.d();
            } else {
                stompedEnemies.a(fx2.d());
            }
        }

        if ("face".equals(fx2.e()) && "enemy".equals(fx1.e())) {
            if (!level.flying && !level.bossMode) {
                hit = true;
                enemyBody = fx1.d();
            } else {
                stompedEnemies.a(fx1.d());
            }
        }

    }

    /**
     * Only blocks, the collection returned by getDamageContacts, is touched here.
     */
    public void resetDamage() {
        blocks.d();
    }

    @Override
    public void b(Contact contact) {
        Fixture fx1 = contact.b();
        Fixture fx2 = contact.c();

        if (fx1 == null || fx2 == null) {
            return;
        }

        // These decrements mirror the foot and face increments in a(), fixture by fixture.
        if (fx1.e() != null) {
            if (fx1.e().equals("foot")) {
                footContacts--;
            }
        }

        if (fx2.e() != null) {
            if (fx2.e().equals("foot")) {
                footContacts--;
            }
        }

        // The stomp's -1 in a() is matched here, so the foot count comes back to where it was.
        if ("foot".equals(fx1.e()) && "enemy".equals(fx2.e()) || "foot".equals(fx2.e()) && "enemy".equals(fx1.e())) {
            footContacts++;
        }

        if (fx1.e() != null) {
            if (fx1.e().equals("face")) {
                faceContacts--;
            }
        }

        if (fx2.e() != null) {
            if (fx2.e().equals("face")){
                faceContacts--;
            }
        }
    }

    public boolean isOnGround() {
        // The test is strictly greater than 0, so a negative count left after resetFootContacts
        // also reads as not on ground.
        return footContacts > 0;
    }

    public int getFootContacts() {
        return footContacts;
    }

    public boolean isBlocked() {
        return faceContacts > 0;
    }

    public Body getHitEnemy() {
        return enemyBody;
    }

    public a_2 getCollectedPowerups() {
        return powerups;
    }

    public a_2 getStompedEnemies() {
        return stompedEnemies;
    }

    public a_2 getDamageContacts() {
        return blocks;
    }

    public a_2 getBulletHits() {
        return bullets;
    }

    public a_2 getHitBoxes() {
        return boxes;
    }

    public Body getHitSpike() {
        return spikeBody;
    }

    public boolean isPlayerHit() {
        return hit;
    }
}
