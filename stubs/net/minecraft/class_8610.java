// Stand-in for Minecraft's configuration-phase packet listener (intermediary names kept).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_8610 extends class_8609 {
    private final GameProfile profile;

    public class_8610(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile method_52404() {
        return profile;
    }
}
