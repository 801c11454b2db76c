// Stand-in for authlib's GameProfile: a player's id.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id) {
    public UUID getId() {
        return id;
    }
}
