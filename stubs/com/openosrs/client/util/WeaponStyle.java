// Stand-in for the client's weapon style kinds.
package com.openosrs.client.util;

public enum WeaponStyle {
    MELEE, RANGE, MAGIC
}
